/*
 * CipherStage whose transform returns the given array itself, unmodified.
 */
package androidx;

public final class PassThroughCodec extends CipherStage {
   @Override
   public final byte[] transform(byte[] bytes) {
      return bytes;
   }
}
