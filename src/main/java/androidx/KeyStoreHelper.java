package androidx;

import java.security.KeyStore;

/**
 * The platform key store that holds the SDK's private keys.
 */
public class KeyStoreHelper {
    public static KeyStore getKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }
}
