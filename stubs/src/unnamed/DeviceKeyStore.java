// Stand-in for the device's AndroidKeyStore: JCA providers keeping RSA key pairs in memory by alias.
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;

public final class DeviceKeyStore extends Provider {
    /** The device's keys: alias to key pair. */
    static final ConcurrentHashMap<String, KeyPair> KEYS = new ConcurrentHashMap<>();

    private DeviceKeyStore(String name) {
        super(name, "1.0", "Device keystore stand-in");
        if (name.equals("AndroidKeyStore")) {
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyPairGenerator.RSA", Generator.class.getName());
        } else {
            put("Cipher.RSA/ECB/PKCS1Padding", RsaCipher.class.getName());
        }
    }

    /** Installs "AndroidKeyStore" and its cipher provider "AndroidKeyStoreBCWorkaround" once. */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new DeviceKeyStore("AndroidKeyStore"));
            Security.addProvider(new DeviceKeyStore("AndroidKeyStoreBCWorkaround"));
        }
    }

    /** A certificate that only carries the key pair's public key. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override
        public byte[] getEncoded() {
            // Gives the public key's encoding, not a DER certificate as an X.509 getEncoded does.
            return key.getEncoded();
        }

        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "KeyCertificate[" + key + "]";
        }

        @Override
        public PublicKey getPublicKey() {
            return key;
        }
    }

    /** Keys are read by alias; the rest of a keystore's API is not used. */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // Keys live only in this process's map and vanish when it ends; Android keeps keystore
            // keys across restarts.
            KeyPair pair = KEYS.get(alias);
            // Returns the plain private key, whose bytes can be read; Android's keystore private
            // keys give null from getEncoded.
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = KEYS.get(alias);
            return pair == null ? null : new KeyCertificate(pair.getPublic());
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        /**
         * These throw here; Android's keystore lists, checks and deletes aliases.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { throw new UnsupportedOperationException(); }
        @Override public Date engineGetCreationDate(String alias) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { throw new UnsupportedOperationException(); }
        @Override public Enumeration<String> engineAliases() { throw new UnsupportedOperationException(); }
        @Override public boolean engineContainsAlias(String alias) { throw new UnsupportedOperationException(); }
        @Override public int engineSize() { throw new UnsupportedOperationException(); }
        @Override public boolean engineIsKeyEntry(String alias) { throw new UnsupportedOperationException(); }
        @Override public boolean engineIsCertificateEntry(String alias) { throw new UnsupportedOperationException(); }
        @Override public String engineGetCertificateAlias(Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
    }

    /** Generates a 2048-bit RSA pair with the JDK and keeps it under the spec's alias. */
    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        private SecureRandom random;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("Unsupported params class: " + params);
            }
            // Only the alias is read; Android's generator also honours the spec's key size,
            // purposes and paddings.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            this.random = random;
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(2048, random);
                KeyPair pair = generator.generateKeyPair();
                KEYS.put(alias, pair);
                return pair;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The keystore's RSA cipher, done by the JDK's; only unwrapping is used. */
    public static final class RsaCipher extends CipherSpi {
        private final Cipher cipher;

        public RsaCipher() throws GeneralSecurityException {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE");
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws java.security.InvalidKeyException, InvalidAlgorithmParameterException {
            cipher.init(opmode, key, params, random);
        }

        @Override
        protected Key engineUnwrap(byte[] wrappedKey, String algorithm, int type) throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException {
            return cipher.unwrap(wrappedKey, algorithm, type);
        }

        /**
         * These throw here, so update, doFinal and sizing fail; Android's keystore RSA cipher
         * supports encrypt and decrypt.
         */
        @Override protected void engineSetMode(String mode) { throw new UnsupportedOperationException(); }
        @Override protected void engineSetPadding(String padding) { throw new UnsupportedOperationException(); }
        @Override protected int engineGetBlockSize() { throw new UnsupportedOperationException(); }
        @Override protected int engineGetOutputSize(int inputLen) { throw new UnsupportedOperationException(); }
        @Override protected byte[] engineGetIV() { throw new UnsupportedOperationException(); }
        @Override protected AlgorithmParameters engineGetParameters() { throw new UnsupportedOperationException(); }
        @Override protected void engineInit(int opmode, Key key, SecureRandom random) { throw new UnsupportedOperationException(); }
        @Override protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) { throw new UnsupportedOperationException(); }
        @Override protected byte[] engineUpdate(byte[] input, int offset, int length) { throw new UnsupportedOperationException(); }
        @Override protected int engineUpdate(byte[] input, int offset, int length, byte[] output, int outputOffset) { throw new UnsupportedOperationException(); }
        @Override protected byte[] engineDoFinal(byte[] input, int offset, int length) { throw new UnsupportedOperationException(); }
        @Override protected int engineDoFinal(byte[] input, int offset, int length, byte[] output, int outputOffset) { throw new UnsupportedOperationException(); }
    }
}
