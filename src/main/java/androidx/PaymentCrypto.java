/*
 * Wraps RSA and AES operations for the payment SDK around the platform key store from
 * KeyStoreHelper. loadAesKeyAndIv reads a Base64 RSA ciphertext from the preference file
 * pg_sdk_001, decrypts it with the private key under alias paymentGatewayMobileKey and parses the
 * JSON into an AppKeyInfo whose Base64 key and IV feed encryptAes and decryptAes, which reload it
 * on every call. Other helpers sign or encrypt with key-store aliases, or verify and encrypt with
 * a Base64 X.509 public key given as text. Cipher and Signature work runs under the
 * PaymentCrypto.class monitor, the same lock the two static synchronized block methods hold.
 */
package androidx;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import tw.com.lanrifen.paymentgatewaykit.core.security.model.AppKeyInfo;

public final class PaymentCrypto {

    /**
     * Throws IllegalStateException on any key-store or decryption failure, or when the JSON parse
     * yields null; when the alias is absent no decryption runs and the empty plaintext goes
     * straight to the parser.
     */
    public static AesKeyHolder loadAesKeyAndIv(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE);
        String encryptedProfile =
                sp.getString("KEY_001_001", "");

        byte[] plaintext = new byte[0];

        try {
            KeyStore keyStore = KeyStoreHelper.getKeyStore();
            if (keyStore.containsAlias("paymentGatewayMobileKey")) {
                PrivateKey privateKey = (PrivateKey) keyStore.getKey("paymentGatewayMobileKey", null);

                byte[] cipher = Base64.decode(encryptedProfile, Base64.DEFAULT);
                // The spec is consulted only on the multi-block branch, where rsaDecryptBlocks
                // splits by its decrypt block size.
                CryptoSpec.RsaKeySpec spec = CryptoSpec.RsaKeySpec.rsa2048;

                // Data longer than one RSA-2048 block is decrypted chunk by chunk
                if (cipher.length > 256) {
                    // The Base64 text, not the decoded bytes, is passed because rsaDecryptBlocks
                    // decodes it itself; 256 bytes is one RSA-2048 ciphertext block, so anything
                    // longer holds several blocks.
                    plaintext = rsaDecryptBlocks(privateKey, spec, encryptedProfile);
                } else {
                    synchronized (PaymentCrypto.class) {
                        javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
                        rsa.init(javax.crypto.Cipher.DECRYPT_MODE, privateKey);
                        // Single-block case: the text is decoded again and decrypted in one
                        // doFinal call under the class lock.
                        plaintext = rsa.doFinal(Base64.decode(encryptedProfile, Base64.DEFAULT));
                    }
                }
            }
        } catch (Exception ignored) {
            Log.getStackTraceString(ignored);
            // The cause is kept, and encryptAes and decryptAes, which catch Exception, turn a
            // failed key load into their empty-string result.
            throw new IllegalStateException("Unable to load AES key profile", ignored);
        }

        // The plaintext becomes a string in the platform default charset before JSON parsing.
        AppKeyInfo profile = JsonUtils2.fromJson(new String(plaintext), AppKeyInfo.class);
        if (profile == null) {
            throw new IllegalStateException("AES key profile is not available");
        }
        // Key and IV are stored as Base64 text; their decoded lengths must suit AES-CBC (16, 24 or
        // 32 key bytes, 16 IV bytes) or cipher init in the callers fails.
        byte[] key = Base64.decode(profile.getKey(), Base64.DEFAULT);
        byte[] iv = Base64.decode(profile.getIv(), Base64.DEFAULT);

        return new AesKeyHolder(key, iv);
    }

    /**
     * Returns the decrypted text in the default charset, or an empty string on any failure,
     * including a bad key profile, bad Base64 or a padding error.
     */
    public static String decryptAes(Context context, String ciphertext) {
        String result = "";

        try {
            AesKeyHolder holder = loadAesKeyAndIv(context);
            byte[] cipherBytes = Base64.decode(ciphertext, Base64.DEFAULT);
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(javax.crypto.Cipher.DECRYPT_MODE,
                    new SecretKeySpec(holder.key, "AES/CBC/PKCS5Padding"),
                    new IvParameterSpec(holder.iv));
            result = new String(aes.doFinal(cipherBytes), Charset.defaultCharset());
        } catch (Exception ignored) {
            Log.getStackTraceString(ignored);
        }

        return result;
    }

    /**
     * Returns NO_WRAP Base64 of the AES-CBC ciphertext; since PKCS5 padding turns even empty input
     * into one block, an empty result comes only from a failure.
     */
    public static String encryptAes(Context context, String data) {
        try {
            AesKeyHolder holder = loadAesKeyAndIv(context);

            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(holder.key, "AES/CBC/PKCS5Padding"),
                    new IvParameterSpec(holder.iv));

            byte[] encrypted = aes.doFinal(data.getBytes(Charset.defaultCharset()));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception ignored) {
            Log.getStackTraceString(ignored);
        }

        return "";
    }

    /**
     * Signs with SHA256withRSA using the private key stored under alias, read with a null
     * password, and returns NO_WRAP Base64; a missing alias or any failure gives an empty string.
     */
    public static String signWithKeyAlias(String alias, byte[] payload) {
        String signatureText = "";

        try {
            KeyStore keyStore = KeyStoreHelper.getKeyStore();

            if (keyStore.containsAlias(alias)) {
                PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, null);

                synchronized (PaymentCrypto.class) {
                    Signature signature = Signature.getInstance("SHA256withRSA");
                    signature.initSign(privateKey);
                    signature.update(payload);

                    byte[] signed = signature.sign();
                    signatureText = Base64.encodeToString(signed, Base64.NO_WRAP);
                }
            }
        } catch (Exception ignored) {
            Log.getStackTraceString(ignored);
        }

        return signatureText;
    }

    /**
     * Encrypts with the public key of the certificate under config.alias; payloads longer than
     * config.keySpec.encryptBlockSize are split by rsaEncryptBlocks, shorter ones take one
     * doFinal. Both paths yield NO_WRAP Base64, and a missing alias or any failure yields an empty
     * string.
     */
    public static String encryptWithKeyAlias(KeyAliases.KeyAliasConfig config, byte[] payload) {
        String result = "";

        try {
            KeyStore keyStore = KeyStoreHelper.getKeyStore();
            if (keyStore.containsAlias(config.alias)) {
                Certificate certificate = keyStore.getCertificate(config.alias);
                PublicKey publicKey = certificate.getPublicKey();

                if (payload.length > config.keySpec.encryptBlockSize) {
                    result = rsaEncryptBlocks(publicKey, config.keySpec, payload);
                } else {
                    synchronized (PaymentCrypto.class) {
                        javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
                        rsa.init(javax.crypto.Cipher.ENCRYPT_MODE, publicKey);
                        byte[] encrypted = rsa.doFinal(payload);
                        result = Base64.encodeToString(encrypted, Base64.NO_WRAP);
                    }
                }
            }
        } catch (Exception ignored) {
            Log.getStackTraceString(ignored);
        }

        return result;
    }

    /**
     * Initialising the factory with a null KeyStore loads the platform's default trust anchors;
     * only the first trust manager is used, and an empty array is returned when the factory offers
     * none.
     */
    public static X509Certificate[] getTrustManagerIssuers()
            throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory factory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);

        X509TrustManager trustManager = null;
        TrustManager[] trustManagers = factory.getTrustManagers();

        if (trustManagers.length > 0) {
            trustManager = (X509TrustManager) trustManagers[0];
        }

        if (trustManager == null) {
            return new X509Certificate[0];
        }

        return trustManager.getAcceptedIssuers();
    }

    /**
     * Parses X.509 certificate bytes with the standard certificate factory; malformed input
     * propagates as CertificateException.
     */
    public static Certificate parseCertificate(byte[] certBytes) throws CertificateException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(certBytes);
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        Certificate certificate = certificateFactory.generateCertificate(inputStream);
        Objects.toString(((X509Certificate) certificate).getSubjectDN());
        return certificate;
    }

    /**
     * Expects the key as Base64 of an X.509 SubjectPublicKeyInfo encoding and the signature as
     * Base64. A well-formed but mismatching signature returns false, while a malformed key or
     * signature throws, which the ServiceFactory interceptor treats as invalid.
     */
    public static boolean verifySignature(String publicKeyBase64, byte[] payload, String signatureBase64)
            throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, SignatureException {
        byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);
        X509EncodedKeySpec x509Spec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(x509Spec);

        boolean verified = false;
        synchronized (PaymentCrypto.class) {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(publicKey);
            signature.update(payload);
            byte[] signatureBytes = Base64.decode(signatureBase64, Base64.DEFAULT);
            verified = signature.verify(signatureBytes);
        }

        return verified;
    }

    public static String encryptRsaWithPublicKey(String publicKeyBase64, byte[] payload)
            throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException, IOException {
        byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);
        X509EncodedKeySpec x509Spec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(x509Spec);

        // Always goes through the block routine with the RSA-2048 spec, so short payloads give one
        // block and longer ones several, concatenated before Base64.
        String encrypted = rsaEncryptBlocks(publicKey, CryptoSpec.RsaKeySpec.rsa2048, payload);
        return encrypted;
    }

    /**
     * AES-CBC with a caller-supplied key and IV; returns NO_WRAP Base64, or an empty string on any
     * failure such as a key of the wrong length.
     */
    public static String aesEncrypt(byte[] data, byte[] keyBytes, byte[] ivBytes) {
        String encryptedText = "";

        try {
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding"),
                    new IvParameterSpec(ivBytes));
            byte[] encrypted = aes.doFinal(data);
            encryptedText = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception ignored) {
            Log.getStackTraceString(ignored);
        }

        return encryptedText;
    }

    /**
     * Reverses aesEncrypt by decoding the Base64 and decrypting; any failure, including bad
     * padding from a wrong key, returns an empty array.
     */
    public static byte[] aesDecrypt(String ciphertext, byte[] keyBytes, byte[] ivBytes) {
        byte[] payload = new byte[0];

        try {
            byte[] cipherBytes = Base64.decode(ciphertext, Base64.DEFAULT);
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(javax.crypto.Cipher.DECRYPT_MODE,
                    new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding"),
                    new IvParameterSpec(ivBytes));
            payload = aes.doFinal(cipherBytes);
        } catch (Exception ignored) {
            Log.getStackTraceString(ignored);
        }

        return payload;
    }

    // Encrypts the payload in chunks of the key's encrypt block size
    public static synchronized String rsaEncryptBlocks(PublicKey publicKey, CryptoSpec.RsaKeySpec spec,
                                                       byte[] payload)
            throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, IOException {
        byte[] data = payload;
        int dataLen = data.length;

        int chunkStart = 0;
        int chunkIndex = 0;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(javax.crypto.Cipher.ENCRYPT_MODE, publicKey);

        byte[] buffer;
        // Each chunk is a separate PKCS#1 encryption, so output grows by one full block per chunk;
        // with a block size of 100 and 250 payload bytes, chunks start at 0, 100 and 200 with
        // lengths 100, 100 and 50. An empty payload runs no iteration.
        while (dataLen - chunkStart > 0) {
            if (dataLen - chunkStart > spec.encryptBlockSize) {
                buffer = rsa.doFinal(data, chunkStart, spec.encryptBlockSize);
            } else {
                buffer = rsa.doFinal(data, chunkStart, dataLen - chunkStart);
            }

            stream.write(buffer, 0, buffer.length);
            ++chunkIndex;
            chunkStart = spec.encryptBlockSize * chunkIndex;
        }

        byte[] encryptedAll = stream.toByteArray();
        stream.close();
        return Base64.encodeToString(encryptedAll, Base64.NO_WRAP);
    }

    // Decrypts the Base64 text in chunks of the key's decrypt block size
    public static synchronized byte[] rsaDecryptBlocks(PrivateKey privateKey, CryptoSpec.RsaKeySpec spec,
                                                       String encryptedText)
            throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, IOException {
        byte[] data = Base64.decode(encryptedText, Base64.DEFAULT);
        int dataLen = data.length;

        int chunkStart = 0;
        int chunkIndex = 0;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(javax.crypto.Cipher.DECRYPT_MODE, privateKey);

        byte[] buffer;
        // decryptBlockSize must equal the key's ciphertext block length, since a chunk straddling
        // two blocks fails doFinal; decrypted chunks vary in length and are appended in order.
        while (dataLen - chunkStart > 0) {
            if (dataLen - chunkStart > spec.decryptBlockSize) {
                buffer = rsa.doFinal(data, chunkStart, spec.decryptBlockSize);
            } else {
                buffer = rsa.doFinal(data, chunkStart, dataLen - chunkStart);
            }

            stream.write(buffer, 0, buffer.length);
            ++chunkIndex;
            chunkStart = spec.decryptBlockSize * chunkIndex;
        }

        byte[] decryptedAll = stream.toByteArray();
        stream.close();
        return decryptedAll;
    }

    /**
     * Key and IV are fresh alphanumeric strings of 32 and 16 characters from randomString.
     */
    public static AppKeyInfo generateAppKeyInfo() {
        String key = randomString(32);
        String iv = randomString(16);
        return new AppKeyInfo(key, iv);
    }

    // Builds a string of random digits, upper-case and lower-case letters
    public static String randomString(int length) {
        String randomText;
        StringBuilder result = new StringBuilder();

        // A new SecureRandom is created per call; a length of 0 returns an empty string.
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < length; i += 1) {
            char c;
            // The character class is chosen first with equal odds, so a given digit appears with
            // probability 1/3 × 1/10 = 1/30 and a given letter with 1/3 × 1/26 = 1/78, not 1/62
            // each.
            int v = random.nextInt(3);
            switch (v) {
                case 0:
                    c = (char) ('0' + random.nextInt(10));
                    result.append(c);
                    break;
                case 1:
                    c = (char) ('A' + random.nextInt(26));
                    result.append(c);
                    break;
                case 2:
                    c = (char) ('a' + random.nextInt(26));
                    result.append(c);
                    break;
            }
        }

        randomText = result.toString();
        return randomText;
    }
}
