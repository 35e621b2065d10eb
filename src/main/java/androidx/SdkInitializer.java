/*
 * Prepares the SDK's persistent state. Method a creates the RSA key pairs and, only once, a random
 * AES key and IV, which it stores RSA-encrypted under the mobile key. Method b records the gateway
 * environment, and c stores the settings AES-encrypted.
 */
package androidx;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;

import tw.com.lanrifen.paymentgatewaykit.core.config.model.ConfigInfo;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.AppKeyInfo;

/**
 * The SDK's set-up at initialize: its RSA keys in the key store, the AES key that protects its stored values,
 * the gateway environment and the SDK settings.
 */
public class SdkInitializer {
    /**
     * Both pairs are checked on every call to a, so a pair deleted from the store is recreated
     * while an existing one is kept.
     */
    private static final String[] KEY_ALIASES = {"paymentGatewayMobileKey", "paymentGatewayAPIKey"};

    /** Creates the missing RSA keys, and the AES storage key (KEY_001_001, RSA-encrypted) when none is stored. */
    public static void a(Context context) throws Exception {
        KeyStore keyStore = KeyStoreHelper.getKeyStore();
        for (String alias : KEY_ALIASES) {
            if (!keyStore.containsAlias(alias)) {
                // Using the key store's own provider makes the pair be generated inside that store
                // under its alias, with PKCS1 padding for both encryption and signatures.
                KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, keyStore.getProvider());
                generator.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT
                        | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                        .setKeySize(2048)
                        .setDigests(KeyProperties.DIGEST_SHA256)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .build());
                generator.generateKeyPair();
            }
        }
        SharedPreferences sp = context.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE);
        // A missing entry reads as empty, so a new key is made only on first set-up; once stored,
        // later calls leave it and anything encrypted with it intact.
        if (sp.getString("KEY_001_001", "").isEmpty()) {
            SecureRandom random = new SecureRandom();
            // 32 random bytes give a 256-bit key, and the IV is 16 bytes, one AES block.
            byte[] key = new byte[32];
            byte[] iv = new byte[16];
            random.nextBytes(key);
            random.nextBytes(iv);
            AppKeyInfo keyInfo = new AppKeyInfo(Base64.encodeToString(key, Base64.NO_WRAP), Base64.encodeToString(iv, Base64.NO_WRAP));
            // This runs after the loop because it needs the paymentGatewayMobileKey pair created
            // there.
            String encrypted = PaymentCrypto.encryptWithKeyAlias(
                    new KeyAliases.KeyAliasConfig("paymentGatewayMobileKey", CryptoSpec.RsaKeySpec.rsa2048),
                    JsonUtils2.toJson(keyInfo).getBytes());
            sp.edit().putString("KEY_001_001", encrypted).apply();
        }
    }

    /** The gateway environment (ServerType value) that DeviceHelper.getEnv reads. */
    public static void b(Context context, int serverType) {
        // The value is held in memory at once, while apply writes it to disk in the background.
        context.getSharedPreferences("pg_sdk_003", Context.MODE_PRIVATE).edit().putInt("KEY_003_001", serverType).apply();
    }

    /** The SDK settings, stored encrypted (KEY_001_015). */
    public static void c(Context context, ConfigInfo configInfo) {
        // The settings are serialized to JSON before encryption, and a later call overwrites them.
        context.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE).edit()
                .putString("KEY_001_015", PaymentCrypto.encryptAes(context, JsonUtils2.toJson(configInfo))).apply();
    }
}
