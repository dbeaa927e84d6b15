package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.net.crypto.SealedString;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.StringUtils;

/**
 * A password-based, reversible cryptographic primitive that applies a Password-Based Encryption (PBE)
 * algorithm to perform (default) key derivation and AES encryption and decryption.
 */
public class PasswordBasedEncryptor implements InitializingBean {
  /**
   * Set the password to use for key derivation.
   * @param password The key derivation password.
   */
  public void setPassword(final String password) {
    // An empty or null string is stored as null, so afterPropertiesSet() then fails in
    // deriveKey().
    _password = (StringUtils.hasLength(password) ? new SealedString(password) : null);
  }

  /**
   * Return the password for key derivation.
   * @return The key derivation password or null.
   */
  public String getPassword() {
    return (_password != null ? _password.toString() : null);
  }

  /**
   * Set the password character array to use for key derivation.
   * @param password The character array of the key derivation password.
   */
  public void setPasswordAsChars(final char[] password) {
    // An empty array is stored as null, the same as an empty string.
    _password = (StringUtils.hasLength(CharBuffer.wrap(password)) ? new SealedString(password) : null);
  }

  /**
   * Return the password character array for key derivation.
   * @return The password character array or null.
   */
  public char[] getPasswordAsChars() {
    return (_password != null ? _password.getCharacters() : null);
  }

  /**
   * Set the salt to use for key derivation.
   * @param salt The salt.
   */
  public void setSalt(final String salt) {
    _salt = salt;
  }

  /**
   * Return the salt for key derivation as a String.
   * @return The key derivation salt.
   */
  public String getSalt() {
    return _salt;
  }

  /**
   * Set the random number generator algorithm to use. A platform specific default
   * will be used if not set.
   *
   * @param prgnAlgorithm The random number generator algorithm.
   */
  public void setRandomNumberGeneratorAlgorithm(final String prgnAlgorithm) {
    _prngAlgorithm = prgnAlgorithm;
  }

  /**
   * Return the algorithm specified to use for random number generation or null.
   * @return The random number generation algorithm, or null.
   */
  public String getRandomNumberGeneratorAlgorithm() {
    return _prngAlgorithm;
  }

  /**
   * Set the key derivation algorithm to use. The default is PBKDF2WithHmacSHA256.
   * @param keyDerivationAlgorithm The key derivation algorithm.
   */
  public void setKeyDerivationAlgorithm(final String keyDerivationAlgorithm) {
    _keyDerivationAlgorithm = keyDerivationAlgorithm;
  }

  /**
   * Return the configured password-based encryption (PBE) algorithm for key derivation.
   * @return The PBE algorithm, or null if not set.
   */
  public String getKeyDerivationAlgorithm() {
    return _keyDerivationAlgorithm;
  }

  /**
   * Set the number of iterations to use for key derivation (default: 10000).
   * @param iterationCount The number of iterations.
   */
  public void setIterationCount(final int iterationCount) {
    _iterationCount = iterationCount;
  }

  /**
   * Return the iteration count for key derivation.
   * @return The iteration count, or 0 if not set.
   */
  public int getIterationCount() {
    // 0 means unset here, even though 10000 or the system property value is what derivation
    // actually uses.
    return _iterationCount != null ? _iterationCount : 0;
  }

  /**
   * Set the key size to use for the derived key and AES cipher (default: 128).
   * @param keySize The key size.
   */
  public void setKeySize(final int keySize) {
    _keySize = keySize;
  }

  /**
   * Return the configured key size.
   * @return The key size, or 0 if not set.
   */
  public int getKeySize() {
    // 0 means unset here, while derivation uses 128 or the system property value.
    return _keySize != null ? _keySize : 0;
  }

  /**
   * Set the cipher transformation to use.
   * @param cipherTransformation The cipher transformation to use (e.g "AES/CBC/PKCS5Padding").
   */
  public void setCipherTransformation(final String cipherTransformation) {
    _cipherTransformation = cipherTransformation;
  }

  /**
   * Return the cipher transformation
   * @return transformation
   */
  public String getCipherTransformation() {
    return _cipherTransformation;
  }

  /**
   * Set the initialization vector size to use.
   * @param initializationVectorSize The initialization vector size in bytes.
   */
  public void setInitializationVectorSize(final int initializationVectorSize) {
    _initializationVectorSize = initializationVectorSize;
  }

  /**
   * Return the initialization vector size used
   * @return initializationVectorSize The initialization vector size (IV size), or 0 if not set.
   */
  public int getInitializationVectorySize() {
    // 0 means unset here, while encrypt and decrypt use 16 or the system property value.
    return _initializationVectorSize != null ? _initializationVectorSize : 0;
  }

  /**
   * Initialize the random number generator and AES key.
   * @throws Exception If key derivation fails, because a PBE algorithm could not be found or
   *   the configured password is invalid.
   */
  @Override
  public void afterPropertiesSet() throws Exception {
    // The generator is created only once, and later calls keep the existing instance.
    if (_prng == null) {
      _prng = getRandomNumberGenerator();
    }

    // The key is derived only once. Setting a new password or salt after initialization does not
    // re-derive it.
    if (_key == null) {
      _key = deriveKey();
    }
  }

  /**
   * Encrypt a byte array with AES.
   * @param clearText A byte array containing the raw unencrypted data.
   * @return A byte array containing the encrypted data.
   * @throws GeneralSecurityException If the encryption algorithm is not available.
   */
  public byte[] encrypt(final byte[] clearText) throws GeneralSecurityException {
    // A null array throws NullPointerException when its length is read.
    return encrypt(clearText, 0, clearText.length);
  }

  /**
   * Encrypt a byte array with AES.
   * @param clearText The plain text to be encrypted.
   * @param offset The offset of the bytes in the clear text to be encrypted.
   * @param length The length of the encrypted data.
   * @return The encrypted data.
   * @throws GeneralSecurityException If the encryption algorithm is not available or data cannot be encrypted.
   */
  public byte[] encrypt(final byte[] clearText, final int offset, final int length) throws GeneralSecurityException {
    // Both fields are set only by afterPropertiesSet().
    if (_prng == null || _key == null) {
      throw new IllegalStateException("afterPropertiesSet() must be called before encrypt().");
    }

    String transformation = getCipherTransformationInternal();
    // The transformation is resolved on each call, including from a system property. Encrypt and
    // decrypt must resolve to the same value.
    Cipher cipher = Cipher.getInstance(transformation);

    int ivSize = getInitializationVectorSizeInternal();
    // A new random IV is drawn on every call, so encrypting the same clear text twice gives
    // different output.
    byte[] ivBytes = getRandomBytes(ivSize);
    IvParameterSpec parameter = new IvParameterSpec(ivBytes);
    cipher.init(Cipher.ENCRYPT_MODE, _key, parameter);

    byte[] cipherText = cipher.doFinal(clearText, offset, length);

    // A null result from doFinal is treated as empty cipher text, so the output then holds only
    // the header and IV.
    int cipherTextLength = (cipherText == null ? 0 : cipherText.length);
    // Output layout is the 16-byte version header, then the IV, then the cipher text. With the
    // defaults, 20 bytes of clear text pad to 32 bytes under PKCS5 padding, so the result is 16 +
    // 16 + 32 = 64 bytes.
    byte[] ivAndCipherText = new byte[SAS_PBE_SIZE + ivSize + cipherTextLength];
    System.arraycopy(SAS_PBE_V1, 0, ivAndCipherText, 0, SAS_PBE_SIZE);
    System.arraycopy(ivBytes, 0, ivAndCipherText, SAS_PBE_SIZE, ivSize);

    if (cipherTextLength > 0) {
      System.arraycopy(cipherText, 0, ivAndCipherText, SAS_PBE_SIZE + ivSize, cipherTextLength);
    }

    return ivAndCipherText;
  }

  /**
   * Decrypt a byte array with AES.
   * @param cipherText A byte array containing the encrypted data.
   * @return A byte array containing the decrypted data.
   * @throws GeneralSecurityException If a decryption error occurs.
   */
  public byte[] decrypt(final byte[] cipherText) throws GeneralSecurityException {
    // A null array throws NullPointerException when its length is read.
    return decrypt(cipherText,0,cipherText.length);
  }

  /**
   * Decrypt a byte array with AES.
   * @param cipherText A byte array containing the encrypted data.
   * @param offset The start offset in the encrypted data.
   * @param length The number of bytes in the encrypted data to decrypt.
   * @return A byte array containing the decrypted clear text.
   */
  public byte[] decrypt(final byte[] cipherText, final int offset, final int length) throws GeneralSecurityException {
    // The generator is not used for decryption, but both fields are still required here.
    if (_prng == null || _key == null) {
      throw new IllegalStateException("afterPropertiesSet() must be called before decrypt().");
    }

    int ivSize = getInitializationVectorSizeInternal();
    // This guarantees that the header and IV can be read before any array access. With the
    // defaults the minimum is 32 bytes, and an empty cipher text after them is left to doFinal to
    // reject.
    if (length < ivSize + SAS_PBE_SIZE) {
      throw new IllegalArgumentException("The cipher text is not long enough.");
    }

    byte[] pbe = new byte[SAS_PBE_SIZE];
    System.arraycopy(cipherText, offset, pbe, 0, SAS_PBE_SIZE);
    // Input that does not start with the exact version header is rejected before any cipher work
    // is done.
    if (!Arrays.equals(SAS_PBE_V1, pbe)) {
      throw new IllegalArgumentException("The cipher text is invalid or was encrypted with an unsupported encryptor version.");
    }

    String transformation = getCipherTransformationInternal();
    Cipher cipher = Cipher.getInstance(transformation);

    // The IV is read from the same position that encrypt() writes it to, right after the header.
    // The IV size in effect must therefore match the one used at encryption, or decryption fails
    // or yields garbage.
    IvParameterSpec parameter = new IvParameterSpec(cipherText, offset + SAS_PBE_SIZE, ivSize);
    cipher.init(Cipher.DECRYPT_MODE, _key, parameter);

    // The cipher text length is the remaining bytes, length - 16 - ivSize. This is 32 bytes in the
    // 64-byte example above.
    return cipher.doFinal(cipherText, offset + SAS_PBE_SIZE + ivSize, length - SAS_PBE_SIZE - ivSize);
  }

  // Constants
  private static final Integer DEFAULT_KEY_DERIVATION_ITERATIONS = 10000;
  private static final String DEFAULT_KEY_DERIVATION_ALGORITHM   = "PBKDF2WithHmacSHA256";
  private static final String DEFAULT_CIPHER_TRANSFORMATION      = "AES/CBC/PKCS5Padding";
  private static final Integer DEFAULT_KEY_SIZE                  = 128;
  private static final Integer DEFAULT_INITIALIZATION_VECTOR_SIZE = 16;
  private static final String ENCRYPTION_ALGORITHM_AES           = "AES";
  /**
   * Must equal the length of the header array, because both encrypt() and decrypt() copy exactly
   * this many bytes.
   */
  private static final int    SAS_PBE_SIZE                       = 16;
  private static final byte[] SAS_PBE_V1 = new byte[] { (byte) 0xB9, (byte) 0xB0, (byte) 0x16, (byte) 0xBD, (byte) 0x11, (byte) 0xFC,
      (byte) 0xAB, (byte) 0xE9, (byte) 0x65, (byte) 0xEF, (byte) 0x4B, (byte) 0xCF, (byte) 0x8E, (byte) 0x40, (byte) 0xFF, (byte) 0xAE };

  // Member Variables
  private SealedString       _password;
  private String             _salt;
  private String             _cipherTransformation;
  private String             _prngAlgorithm;
  private String             _keyDerivationAlgorithm;
  private Integer            _iterationCount;
  private Integer            _keySize;
  private Integer            _initializationVectorSize;
  private SecureRandom       _prng;
  private Key                _key;

  /**
   * Create the random number generator, using the configured algorithm if any,
   * otherwise the platform default.
   *
   * @return A SecureRandom RNG instance.
   * @throws NoSuchAlgorithmException If the RNG algorithm does not appear to be available.
   */
  private SecureRandom getRandomNumberGenerator() throws NoSuchAlgorithmException {
    String prngAlgorithm = getRandomNumberGeneratorAlgorithmInternal();

    // With no algorithm configured by setter or system property, the platform default SecureRandom
    // is used.
    return (prngAlgorithm != null ? SecureRandom.getInstance(prngAlgorithm) : new SecureRandom());
  }

  /**
   * Derive the encryption key from the configured password and salt.
   * @return The derived AES encryption key.
   * @throws NoSuchAlgorithmException If the PBE algorithm is unknown.
   * @throws InvalidKeySpecException If the configured password is unusable.
   */
  private Key deriveKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
    // A null or empty password is stored as null by the setters, so either case ends up here.
    if (_password == null) {
      throw new IllegalArgumentException("the key derivation password must not be null or empty");
    }
    final char[] passwordChars = _password.getCharacters();

    try {
      // When no salt is set, the salt is the UTF-8 encoding of the password itself. Changing the
      // salt setting later changes the key, and data encrypted under the old key no longer
      // decrypts.
      final byte[] saltBytes = (_salt != null ? _salt.getBytes(StandardCharsets.UTF_8) : getBytes(passwordChars));
      final int interationCount = getIterationCountInternal();
      final int keySize = getKeySizeInternal();

      final String keyDerivationAlgorithm = getKeyDerivationAlgorithmInternal();

      // keySize is in bits, so the default of 128 yields a 16-byte key.
      final PBEKeySpec pbeKeySpec = new PBEKeySpec(passwordChars, saltBytes, interationCount, keySize);
      final Key derivedKey = SecretKeyFactory.getInstance(keyDerivationAlgorithm).generateSecret(pbeKeySpec);

      byte[] derivedKeyMaterial = derivedKey.getEncoded();
      // The derived bytes are used directly as an AES key. The key size therefore has to be one
      // AES accepts (128, 192 or 256 bits), or cipher.init() fails later.
      return new SecretKeySpec(derivedKeyMaterial, ENCRYPTION_ALGORITHM_AES);
    }
    finally {
      // Runs whether derivation succeeds or throws, overwriting the password characters used here.
      Arrays.fill(passwordChars,'\0');
    }
  }

  /**
   * Create a random byte array of the specified length.
   * @param count The length of the byte array.
   * @return The array of random bytes.
   */
  private byte[] getRandomBytes(final int count) {
    byte[] bytes = new byte[count];
    _prng.nextBytes(bytes);
    return bytes;
  }

  /**
   * Return the number of iterations to use for key derivation. Defaults to 10,000.
   * @return The number of iterations for key derivation.
   */
  private int getIterationCountInternal() {
    if (_iterationCount == null) {
      String key = PasswordBasedEncryptor.class.getName() + ".keyDerivationIterations";
      // A field set through the setter takes precedence over the system property. A non-numeric
      // property value throws NumberFormatException.
      return Integer.parseInt(System.getProperty(key, DEFAULT_KEY_DERIVATION_ITERATIONS.toString()));
    }
    return _iterationCount;
  }

  /**
   * Return the key size.
   * @return keySize The key size. Defaults to 128.
   */
  private int getKeySizeInternal() {
    if (_keySize == null) {
      String key = PasswordBasedEncryptor.class.getName() + ".keySize";
      return Integer.parseInt(System.getProperty(key, DEFAULT_KEY_SIZE.toString()));
    }
    return _keySize;
  }

  /**
   * Return the initialization vector size (IV size).
   * @return The initialization vector size.
   */
  private int getInitializationVectorSizeInternal() {
    if (_initializationVectorSize == null) {
      String key = PasswordBasedEncryptor.class.getName() + ".initializationVectorSize";
      return Integer.parseInt(System.getProperty(key, DEFAULT_INITIALIZATION_VECTOR_SIZE.toString()));
    }
    return _initializationVectorSize;
  }
  /**
   * Return the random number generator algorithm.
   * @return The String representation of the RNG algorithm, or null.
   */
  private String getRandomNumberGeneratorAlgorithmInternal() {
    if (_prngAlgorithm == null) {
      String key = PasswordBasedEncryptor.class.getName() + ".prngAlgorithm";
      return System.getProperty(key);
    }
    return _prngAlgorithm;
  }

  /**
   * Return the PBE algorithm to be used for key derivation.
   * @return The PBE algorithm (e.g., PBKDF2WithHmacSHA256).
   */
  private String getKeyDerivationAlgorithmInternal() {
    if (_keyDerivationAlgorithm == null) {
      String key = PasswordBasedEncryptor.class.getName() + ".keyDerivationAlgorithm";
      return System.getProperty(key, DEFAULT_KEY_DERIVATION_ALGORITHM);
    }
    return _keyDerivationAlgorithm;
  }

  /**
   * Return the cipher transformation.
   * @return transformation The cipher transformation String.
   */
  private String getCipherTransformationInternal() {
    if (_cipherTransformation == null) {
      String key = PasswordBasedEncryptor.class.getName() + ".transformation";
      return System.getProperty(key, DEFAULT_CIPHER_TRANSFORMATION);
    }
    return _cipherTransformation;
  }

  /**
   * Return a UTF-8 byte array from the char array, clearing the intermediate buffer.
   * @param chars The accepted character array.
   * @return The UTF-8 byte representation.
   */
  private static byte[] getBytes(final char[] chars) {
    final ByteBuffer bb = StandardCharsets.UTF_8.encode(CharBuffer.wrap(chars));
    final int bbL = bb.remaining();
    final byte[] b = new byte[bbL];

    bb.get(b);
    // Overwrite the encoded bytes left in the buffer.
    bb.clear();
    // Writes bbL zero bytes from position 0, which covers exactly the encoded password bytes
    // produced above.
    bb.put(new byte[bbL]);

    return b;
  }
}
