/*
 * Base for classes that own a fixed-capacity little-endian ByteBuffer and a tu built over it; a
 * passes the buffer to tu.c and returns this for chaining.
 */
package androidx;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ru
{
    public ByteBuffer b;
    public tu a;
    
    public ru(final int capacity) {
        (this.b = ByteBuffer.allocate(capacity)).order(ByteOrder.LITTLE_ENDIAN);
        this.a = new tu(this.b);
    }
    
    public ru a() {
        this.a.c(this.b);
        return this;
    }
}
