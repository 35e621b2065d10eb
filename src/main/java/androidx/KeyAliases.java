package androidx;

/**
 * Key store aliases of the SDK's own RSA keys.
 */
public class KeyAliases {
    public static class KeyAliasConfig {
        public final String alias;
        public final CryptoSpec.RsaKeySpec keySpec;

        public KeyAliasConfig(String alias, CryptoSpec.RsaKeySpec keySpec) {
            this.alias = alias;
            this.keySpec = keySpec;
        }
    }
}
