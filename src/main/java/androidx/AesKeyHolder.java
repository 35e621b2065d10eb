package androidx;

/**
 * AES key and IV (raw bytes) that protect the SDK's stored values.
 */
public class AesKeyHolder {
    public final byte[] key;
    public final byte[] iv;

    public AesKeyHolder(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }
}
