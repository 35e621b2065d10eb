package tw.com.lanrifen.paymentgatewaykit.core.api.model;

/**
 * AES key and IV of one request or reply; sent RSA-encrypted in the KeyInfo header.
 */
public class KeyInfo {
    public String key;
    public String iv;

    public KeyInfo(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }
}
