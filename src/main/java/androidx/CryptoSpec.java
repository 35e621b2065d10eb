package androidx;

/**
 * RSA key sizes the gateway uses, with the largest plaintext block (PKCS#1 v1.5 padding) and the cipher block.
 */
public class CryptoSpec {
    public enum RsaKeySpec {
        rsa2048(245, 256);

        public final int encryptBlockSize;
        public final int decryptBlockSize;

        RsaKeySpec(int encryptBlockSize, int decryptBlockSize) {
            this.encryptBlockSize = encryptBlockSize;
            this.decryptBlockSize = decryptBlockSize;
        }
    }
}
