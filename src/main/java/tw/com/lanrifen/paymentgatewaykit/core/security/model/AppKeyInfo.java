/*
 * Immutable holder that pairs an encryption key string with its IV string; both are set once in
 * the constructor and afterwards only read.
 */
package tw.com.lanrifen.paymentgatewaykit.core.security.model;

/**
 * AppKey詳細內容物件
 */
public class AppKeyInfo {

    /**
     * Encryption Key
     */
    private String key;

    /**
     * Encryption IV
     */
    private String iv;

    public AppKeyInfo(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    public String getIv() {
        return iv;
    }

    public String getKey() {
        return key;
    }
}
