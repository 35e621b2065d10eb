/*
 * Single-method contract mapping one Transformable value to another.
 */
package androidx;

public interface Transformer {
    Transformable transform(Transformable value);
}
