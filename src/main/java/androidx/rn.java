/*
 * Abstract base with two byte fields, a byte array and one abstract method that may throw
 * UnsupportedEncodingException.
 */
package androidx;

import java.io.UnsupportedEncodingException;

public abstract class rn
{
    public byte a;
    public byte b;
    public byte[] c;
    
    public abstract void a() throws UnsupportedEncodingException;
}
