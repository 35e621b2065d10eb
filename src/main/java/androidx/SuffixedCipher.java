/*
 * Appends "||1" to the input read as a string, then turns it back into bytes.
 */
package androidx;

public final class SuffixedCipher extends CipherStage {
	public SuffixedCipher(CipherStage nextStage) {
		super(nextStage);
	}

	@Override
	public final byte[] transform(byte[] data) {
		return StreamUtil.stringToBytes(StreamUtil.bytesToString(data) + "||1");
	}
}
