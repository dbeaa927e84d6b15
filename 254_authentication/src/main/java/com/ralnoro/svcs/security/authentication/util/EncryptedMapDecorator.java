package com.ralnoro.svcs.security.authentication.util;

import com.ralnoro.util.anno.NotNull;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.StringUtils;

/**
 * Decorates a <code>Map</code> of strings so that its keys and values are
 * stored encrypted.  Keys are encrypted with the key key and the fixed
 * initialization vector (IV), so equal keys give equal encrypted text and
 * lookups work; values are encrypted with the value key and a random IV.
 * <p>
 * The encryption is reversible, so the original keys and values can be
 * recovered.  Each encrypted string holds the 16-byte IV followed by the
 * cipher text, written as lowercase hexadecimal digits.
 */
public final class EncryptedMapDecorator implements Map<String,String>
{
	public static final String DEFAULT_PRNG_ALGORITHM = "SHA1PRNG";
	public static final String DEFAULT_HASH_ALGORITHM = "SHA-512";
	public static final String DEFAULT_KEY_DERIVATION_ALGORITHM = "PBKDF2WithHmacSHA256";

	// A higher iteration count makes brute-force attacks on the derived key slower.
	public static final Integer DEFAULT_KEY_DERIVATION_ITERATIONS = 10000;
	
	public static final String DEFAULT_CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
		
	public static final Integer DEFAULT_KEY_SIZE = 128;
	
	public static final String ENCRYPTION_ALGORITHM_AES = "AES";
	public static final String ENCRYPTION_ALGORITHM_DES = "DES";
	
	public static final String DEFAULT_ENCRYPTION_ALGORITHM = ENCRYPTION_ALGORITHM_AES;
	
	private static final int INITIALIZATION_VECTOR_LENGTH = 16;
	
	private static final char[] HEX_DIGITS =
	{
		'0', '1', '2', '3',
		'4', '5', '6', '7',
		'8', '9', 'a', 'b',
		'c', 'd', 'e', 'f'
	};
	
	private static final Charset UTF8 = Charset.forName("utf8");
	
	private static final Log _log = LogFactory.getLog(EncryptedMapDecorator.class);

	// fixed initialization vector used when encrypting map keys.
	public static byte[] FIXED_INITIALIZATION_VECTOR = new byte[INITIALIZATION_VECTOR_LENGTH];

	private static String _prngAlgorithm;
	private static String _hashAlgorithm;
	private static String _keyDerivationAlgorithm;
	private static Integer _keyDerivationIterations;
	private static String _cipherTransformation;
	private static Integer _keySize;
	private static SecureRandom _prng;
	
	private class EncryptedCollectionDecorator extends AbstractCollection<String>
	{
		private Collection<String> _decoratedCollection;
		private Key _key;

		private EncryptedCollectionDecorator(final Collection<String> decoratedCollection,
					final Key key)
		{
			super();

			_decoratedCollection = decoratedCollection;
			_key = key;
		}

		@Override
		public Iterator<String> iterator()
		{
			return new EncryptedIteratorDecorator(
				_decoratedCollection.iterator(), _key);
		}

		@Override
		public int size()
		{
			return _decoratedCollection.size();
		}
	}
	
	private class EncryptedSetDecorator extends EncryptedCollectionDecorator
		implements Set<String>
	{
		private EncryptedSetDecorator(final Set<String> decoratedSet, final Key key)
		{
			super(decoratedSet, key);
		}
	}
	
	private class EncryptedIteratorDecorator implements Iterator<String>
	{
		private Iterator<String> _decoratedIterator;
		private Key _key;

		private EncryptedIteratorDecorator(
			final Iterator<String> decoratedIterator, final Key key)
		{
			super();

			_decoratedIterator = decoratedIterator;
			_key = key;
		}
		
		public boolean hasNext()
		{
			return _decoratedIterator.hasNext();
		}

		public String next()
		{
			final String decoratedNext = _decoratedIterator.next();
			return decrypt(decoratedNext, _key);
		}

		public void remove()
		{
			_decoratedIterator.remove();			
		}	
	}
	
	private class EncryptedEntrySetDecorator
		extends AbstractSet<Map.Entry<String,String>>
	{
		private Set<Map.Entry<String,String>> _decoratedEntrySet;

		private EncryptedEntrySetDecorator(
			final Set<Map.Entry<String,String>> decoratedEntrySet)
		{
			super();

			_decoratedEntrySet = decoratedEntrySet;
		}

		@Override
		public Iterator<Map.Entry<String,String>> iterator()
		{
			final Iterator<Map.Entry<String,String>> decoratedEntrySetIterator =
				_decoratedEntrySet.iterator();

			return new EncryptedEntrySetIteratorDecorator(decoratedEntrySetIterator);
		}

		@Override
		public int size()
		{
			return _decoratedEntrySet.size();
		}
	}
	
	private class EncryptedEntrySetIteratorDecorator
		implements Iterator<Map.Entry<String,String>>
	{
		private Iterator<Map.Entry<String,String>> _decoratedEntrySetIterator;

		private EncryptedEntrySetIteratorDecorator(
			final Iterator<Map.Entry<String,String>> decoratedEntrySetIterator)
		{
			super();
			
			_decoratedEntrySetIterator = decoratedEntrySetIterator;
		}

		public boolean hasNext()
		{
			return _decoratedEntrySetIterator.hasNext();
		}

		public Map.Entry<String,String> next()
		{
			Map.Entry<String,String> decoratedMapEntry = 
				_decoratedEntrySetIterator.next();

			return new EncryptedMapEntryDecorator(decoratedMapEntry);
		}

		public void remove()
		{
			_decoratedEntrySetIterator.remove();
		}
	}

	private class EncryptedMapEntryDecorator
		implements Map.Entry<String,String>
	{
		private Map.Entry<String,String> _decoratedMapEntry;

		private EncryptedMapEntryDecorator(
			Map.Entry<String, String> decoratedMapEntry)
		{
			super();

			_decoratedMapEntry = decoratedMapEntry;
		}

		public String getKey()
		{
			final String decoratedKey = _decoratedMapEntry.getKey();
			return decrypt(decoratedKey);
		}

		public String getValue()
		{
			final String decoratedValue = _decoratedMapEntry.getValue();

			return decrypt(decoratedValue);
		}

		public String setValue(String value)
		{
			String decoratedValue = encrypt(value, _valueKey,
				getRandomBytes(INITIALIZATION_VECTOR_LENGTH));
			
			final String decoratedOldValue = _decoratedMapEntry.setValue(decoratedValue);

			return (decoratedOldValue != null) ? (decrypt(decoratedOldValue)) : (null);
		}
	}

	/**
	 * The decrypt implementation for <code>String</code>
	 * @param encodedText the encoded string representing the stored byte array
	 * @return the decrypted string using either the key key (fixed IV) or the value key
	 */
	protected String decrypt(final String encodedText)
	{
		if (encodedText == null)
			return null;

		final byte[] ivAndCipherText = decodeFormattedText(encodedText);
		final byte[] iv = new byte[INITIALIZATION_VECTOR_LENGTH];

		System.arraycopy(ivAndCipherText, 0, iv, 0, INITIALIZATION_VECTOR_LENGTH);
	
		final Key key = (Arrays.equals(FIXED_INITIALIZATION_VECTOR, iv))
			? (_keyKey) : (_valueKey);
	
		return decrypt(encodedText, key);
	}

	/**
	 * The main decrypt implementation that takes the encrypted string and given
	 * key (e.g. value, key) and tries to recreate the original string.
	 * @param encodedText the encoded string representing the stored byte array
	 * @param key the cryptographic key to use.
	 * @return the decoded string
	 */
	protected String decrypt(final String encodedText, final Key key)
	{
		if (encodedText == null)
			return null;
			
		try
		{
			final String transformation = getCipherTransformation();
			final Cipher cipher = Cipher.getInstance(transformation);
			final byte[] ivAndCipherText = decodeFormattedText(encodedText);
			final IvParameterSpec parameter = new IvParameterSpec(
				ivAndCipherText, 0, INITIALIZATION_VECTOR_LENGTH);
				
			cipher.init(Cipher.DECRYPT_MODE, key, parameter);

			return byte2char(cipher.doFinal(ivAndCipherText,
				INITIALIZATION_VECTOR_LENGTH,
				(ivAndCipherText.length-INITIALIZATION_VECTOR_LENGTH)));
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	protected String encryptObject(final Object obj)
	{
		return encrypt((obj != null) ? (obj.toString()) : (null));		
	}

	/**
	 * Encrypt the String -- typically a name but also anything else
	 * -- using the fixed initialization vector (IV) and key.
	 * @param mapKey the plain text to encode
	 * @return the encrypted string with the IV at the front
	 */
	protected String encrypt(final String mapKey)
	{
		return encrypt(mapKey, _keyKey, FIXED_INITIALIZATION_VECTOR);
	}

	/**
	 * Encrypt plain text with the given initialization vector (IV); the key key
	 * is used for the fixed IV, the value key otherwise.
	 * @param value the plain text to encode
	 * @param initializationVector the 16-byte IV to use
	 * @return the encrypted string
	 */
	protected String encrypt(final String value, final byte[] initializationVector)
	{
		final Key key = (Arrays.equals(initializationVector, FIXED_INITIALIZATION_VECTOR))
			? (_keyKey) : (_valueKey);
			
		return encrypt(value, key, initializationVector);
	}

	/**
	 * Given some plain text, cryptographic key (e.g., value), and initialization vector (IV)
	 * @param plainText the plain text to encode
	 * @param key the value to use for the encryption
	 * @param initializationVector the 16-byte IV to use
	 * @return the encrypted string, which includes the IV
	 */
	protected String encrypt(final String plainText, final Key key,
				final byte[] initializationVector)
	{
		if (plainText == null)
			return null;

		try
		{
			final String transformation = getCipherTransformation();
			final Cipher cipher = Cipher.getInstance(transformation);
			final IvParameterSpec parameter = new IvParameterSpec(initializationVector);

			cipher.init(Cipher.ENCRYPT_MODE, key, parameter);

			final byte[] cipherText = cipher.doFinal(char2byte(plainText));
			final int cipherTextLength = (cipherText != null) ? (cipherText.length) : (0);
			final byte[] encryptedBytes = new byte[INITIALIZATION_VECTOR_LENGTH + cipherTextLength];

			System.arraycopy(initializationVector, 0, encryptedBytes, 0, INITIALIZATION_VECTOR_LENGTH);

			if (cipherTextLength > 0)
				System.arraycopy(cipherText, 0, encryptedBytes, INITIALIZATION_VECTOR_LENGTH,
					encryptedBytes.length-INITIALIZATION_VECTOR_LENGTH);
	
			return getFormattedText(encryptedBytes);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Convert an array of bytes into a string.
	 * @param bytes the bytes to convert.
	 * @return the converted array of bytes
	 */
	protected String byte2char(final byte[] bytes)
	{
		return new String(bytes, UTF8);
	}

	/**
	 * Given a string, return its UTF-8 bytes.
	 * @param chars the characters to convert.
	 * @return the converted bytes.
	 */
	protected byte[] char2byte(final String chars)
	{
		return chars.getBytes(UTF8);
	}

	/**
	 * Return a string of hexadecimal digits for the given number of random bytes.
	 * @param size the number of random bytes to use
	 * @return the random string
	 */
	private static String getRandomString(final int size)
	{
		final byte[] bytes = getRandomBytes(size);
		return getFormattedText(bytes);			
	}

	/**
	 * Return a formatted string containing the hexadecimal digits corresponding
	 * to the array of bytes.
	 * @param bytes the bytes to convert
	 * @return the hexadecimal digits (two per byte, representing the 0-255 range of bytes)
	 */
	private static String getFormattedText(final byte[] bytes)
	{
		final StringBuilder buf = new StringBuilder(bytes.length * 2);

		for (byte byteValue : bytes)
		{
			buf.append(HEX_DIGITS[(byteValue >> 4) & 0x0f]);
			buf.append(HEX_DIGITS[byteValue & 0x0f]);
		}

		return buf.toString();
	}

	/**
	 * Given an encoded text representing a list of byte values, convert the
	 * text into the equivalent bytes.
	 * @param encodedText text consisting of a series of bytes represented as
	 * hexadecimal digits.  Thus, two hex digits map to one byte.
	 * @return the converted bytes
	 */
	private static byte[] decodeFormattedText(final String encodedText)
	{
		final int encodedLength = encodedText.length();

		if ((encodedLength % 2) != 0)
			throw new IllegalArgumentException("encoded string must have an even number of characters");

		final byte[] bytes = new byte[encodedLength/2];

		for (int i = 0; i < bytes.length; i++)
		{
			char digit = encodedText.charAt(i*2);

			int value = hexDigitToInt(digit) * 16;

			digit = encodedText.charAt(i*2+1);
			value += hexDigitToInt(digit);

			bytes[i] = (byte) value;
		}

		return bytes;
	}

	/**
	 * Translate a hexadecimal digit to its numeric value.
	 * @param hex the hexadecimal digit
	 * @return the integer value of the digit
	 */
	private static int hexDigitToInt(char hex)
	{
		for (int i = 0; i < HEX_DIGITS.length; i++)
		{
			if (hex == HEX_DIGITS[i])
				return i;
		}

		throw new IllegalArgumentException(hex + " is not a hex digit");
	}

	/**
	 * Derives an AES key from a password.
	 * @param password the password to derive the key from
	 * @return the derived key
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 */
	private static Key deriveKey(final String password)
		throws NoSuchAlgorithmException, InvalidKeySpecException
	{
		if (!StringUtils.hasLength(password))
		{
			throw new IllegalArgumentException(
				"the key derivation password must not be null or empty");
		}

		// the salt is a hash of the password itself
		final String hashAlgorithm = getHashAlgorithm();
		final MessageDigest messageDigest = MessageDigest.getInstance(hashAlgorithm);
		final byte[] salt = messageDigest.digest(password.getBytes(UTF8));
		final int keySize = getKeySize();
		final String keyDerivationAlgorithm = getKeyDerivationAlgorithm();
		final int keyDerivationIterations = getKeyDerivationIterations();
		final PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt,
			keyDerivationIterations, keySize);
		final Key derivedKey = SecretKeyFactory.getInstance(keyDerivationAlgorithm)
			.generateSecret(pbeKeySpec);
		final byte[] derivedKeyMaterial = derivedKey.getEncoded();
		
		return new SecretKeySpec(derivedKeyMaterial, ENCRYPTION_ALGORITHM_AES);
	}

	/**
	 * Return a number of pseudo-random bytes
	 * @param count the number of random bytes to return
	 * @return a series of random bytes 
	 */
	static private synchronized byte[] getRandomBytes(final int count)
	{
		if (count == 0)
			return new byte[]{};

		if (_prng == null)
		{
			if (_prngAlgorithm == null)
			{
				final String key = EncryptedMapDecorator.class.getName() +
					".prngAlgorithm";

				_prngAlgorithm = System.getProperty(key);

				if ((_prngAlgorithm != null) && (_log.isDebugEnabled()))
					_log.debug("requested random number generator algorithm is " + _prngAlgorithm);
			}

			try
			{
				_prng = (_prngAlgorithm != null)
					? (SecureRandom.getInstance(_prngAlgorithm)) :
					(new SecureRandom());

				if (_log.isDebugEnabled())
					_log.debug("random number generator algorithm is " + _prng.getAlgorithm());
			}
			catch (NoSuchAlgorithmException e)
			{
				throw new IllegalArgumentException(e);
			}
		}

		final byte[] bytes = new byte[count];
		
		_prng.nextBytes(bytes);
	  
		return bytes;
	}
	
	/**
	 * Get the hashing algorithm for key derivation.  Defaults to {@link #DEFAULT_HASH_ALGORITHM}
	 * @return the hash algorithm to use.
	 */
	static private synchronized String getHashAlgorithm()
	{
		if (_hashAlgorithm == null)
		{
			final String key = EncryptedMapDecorator.class.getName() +
				".hashAlgorithm";

			_hashAlgorithm = System.getProperty(key, DEFAULT_HASH_ALGORITHM);

			if (_log.isDebugEnabled())
				_log.debug("hash algorithm is " + _hashAlgorithm);
		}
		
		return _hashAlgorithm;
	}

	/**
	 * Get the key derivation algorithm for key derivation.
	 * Defaults to {@link #DEFAULT_KEY_DERIVATION_ALGORITHM}
	 * @return the key derivation algorithm to use.
	 */
	static private synchronized String getKeyDerivationAlgorithm()
	{
		if (_keyDerivationAlgorithm == null)
		{
			final String key = EncryptedMapDecorator.class.getName() +
				".keyDerivationAlgorithm";

			_keyDerivationAlgorithm = System.getProperty(key, DEFAULT_KEY_DERIVATION_ALGORITHM);

			if (_log.isDebugEnabled())
				_log.debug("key derivation algorithm is " + _keyDerivationAlgorithm);
		}
		
		return _keyDerivationAlgorithm;
	}

	/**
	 * Get the key derivation iterations for the algorithm.  Defaults to {@link #DEFAULT_KEY_DERIVATION_ITERATIONS}.
	 * Runs the key derivation algorithm a set number of times to slow down brute-force attempts
	 * on cracking the algorithm.
	 * @return the number of iterations.
	 */
	static private synchronized int getKeyDerivationIterations()
	{
		if (_keyDerivationIterations == null)
		{
			final String key = EncryptedMapDecorator.class.getName() +
				".keyDerivationIterations";
 
			_keyDerivationIterations = Integer.valueOf(System.getProperty(key,
				DEFAULT_KEY_DERIVATION_ITERATIONS.toString()));

			if (_log.isDebugEnabled())
				_log.debug("key derivation iterations is " + _keyDerivationIterations);
		}

		return _keyDerivationIterations;
	}

	/**
	 * Get the cipher transformation.  Defaults to {@link #DEFAULT_CIPHER_TRANSFORMATION}.
	 * @return the transformation
	 */
	static private synchronized String getCipherTransformation()
	{
		if (_cipherTransformation == null)
		{
			final String key = EncryptedMapDecorator.class.getName() +
				".transformation";

			_cipherTransformation = System.getProperty(key, DEFAULT_CIPHER_TRANSFORMATION);

			if (_log.isDebugEnabled())
				_log.debug("cipher transformation is " + _cipherTransformation);
		}

		return _cipherTransformation;
	}

	/**
	 * Get the key size.
	 * @return the key size in bits
	 */
	static private int getKeySize()
	{
		if (_keySize == null)
		{
			final String key = EncryptedMapDecorator.class.getName() +
				".keySize";

			_keySize = Integer.valueOf(System.getProperty(key, DEFAULT_KEY_SIZE.toString()));

			if (_log.isDebugEnabled())
				_log.debug("key size is " + _keySize);
		}

		return _keySize;
	}
	
	/**
	 * The decorated map that is being protected
	 */
	@NotNull
	private final Map<String, String> _decoratedMap;

	/**
	 * The key used for keying the decorated map
	 */
	@NotNull
	private final Key _keyKey;

	/**
	 * The key used for mapped data values
	 */
	@NotNull
	private final Key _valueKey;

	/**
	 * Constructor using derived keys from random passwords.
	 * @param decoratedMap the map to protect
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 * @throws InvalidKeyException
	 */
	public EncryptedMapDecorator(final Map<String, String> decoratedMap)
		throws NoSuchAlgorithmException, InvalidKeySpecException,
		InvalidKeyException
	{
		this(decoratedMap,
			getRandomString(36), /* keyPassword */
			getRandomString(36) /* valuePassword */);
	}
	
	/**
	 * Constructor using derived keys from a single password.
	 * @param decoratedMap the map to protect.
	 * @param password the password to use for both the key and value.
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 * @throws InvalidKeyException
	 */
	public EncryptedMapDecorator(final Map<String, String> decoratedMap,
		final String password)
		throws NoSuchAlgorithmException, InvalidKeySpecException,
		InvalidKeyException
	{
		this(decoratedMap, password, password);
	}
	
	/**
	 * Constructor using derived keys from separate passwords.
	 * @param decoratedMap the decorated map
	 * @param keyPassword the password for the map keys.
	 * @param valuePassword the password for the map values.
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 * @throws InvalidKeyException
	 */
	public EncryptedMapDecorator(final Map<String, String> decoratedMap,
		final String keyPassword, final String valuePassword)
		throws NoSuchAlgorithmException, InvalidKeySpecException,
		InvalidKeyException
	{
		this(decoratedMap,
			deriveKey(keyPassword), deriveKey(valuePassword));
	}
	
	/**
	 * Constructor using derived keys from separate passwords; the first two
	 * string arguments are ignored.
	 * @param decoratedMap the decorated map
	 * @param ignored1 ignored
	 * @param ignored2 ignored
	 * @param keyPassword the password for the map keys
	 * @param valuePassword the password for the map values
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 * @throws InvalidKeyException
	 */
	public EncryptedMapDecorator(final Map<String, String> decoratedMap, final String ignored1,
		final String ignored2, final String keyPassword, final String valuePassword)
		throws NoSuchAlgorithmException, InvalidKeySpecException,
		InvalidKeyException
	{
		this(decoratedMap,
			deriveKey(keyPassword), deriveKey(valuePassword));
	}
	
	/**
	 * Constructor using one secret key for both keys and values; the other
	 * arguments are ignored.
	 * @param decoratedMap the decorated map
	 * @param ignored1 ignored
	 * @param ignored2 ignored
	 * @param ignored3 ignored
	 * @param secretKey the secret key to use
	 * @throws NoSuchAlgorithmException
	 */
	public EncryptedMapDecorator(final Map<String, String> decoratedMap, final String ignored1,
		final byte[] ignored2, final String ignored3, final Key secretKey)
		throws NoSuchAlgorithmException
	{
		this(decoratedMap, secretKey, secretKey);
	}
	
	/**
	 * Constructor using one secret key for both keys and values.
	 * @param decoratedMap the decorated map
	 * @param ignored ignored
	 * @param secretKey the secret key to use
	 */
	public EncryptedMapDecorator(final Map<String, String> decoratedMap, final String ignored,
		final Key secretKey)
	{
		this(decoratedMap, secretKey, secretKey);
	}
	
	/**
	 * Main constructor using fixed keys.
	 * @param decoratedMap the map to protect (non-<code>null</code>).
	 * @param keyKey the key to use for the key to the map
	 * @param valueKey the key to use for the value in the map
	 */
	protected EncryptedMapDecorator(final Map<String, String> decoratedMap,
		final Key keyKey, final Key valueKey)
	{
		super();
		
		_decoratedMap = decoratedMap;
		_keyKey = keyKey;
		_valueKey = valueKey;
	}

	/**
	 * @return the size of the decorated map
	 */
	@Override
	public int size()
	{
		return _decoratedMap.size();
	}

	/**
	 * @return true if the decorated map is empty
	 */
	@Override
	public boolean isEmpty()
	{
		return _decoratedMap.isEmpty();
	}

	/**
	 * @param key the plain key to look for in the decorated map
	 * @return true if the decorated map contains the encrypted key
	 */
	@Override
	public boolean containsKey(final Object key)
	{
		final String decoratedKey = encryptObject(key);
		return _decoratedMap.containsKey(decoratedKey);
	}

	/**
	 * Search for the value among the decrypted values of the decorated map
	 * @param value the plain value to look for
	 * @return true if the map contains the requested string value
	 */
	@Override
	public boolean containsValue(final Object value)
	{
		if (!(value instanceof String))
			return false;

		final Collection<String> valueSet = values();

		for (String valueToTest : valueSet)
		{
			final boolean equal = (value == null) ? (valueToTest == null) : 
				(value.equals(valueToTest));

			if (equal)
				return true;
		}

		return false;
	}

	/**
	 * Retrieve a value from the decorated map using a plain object key.
	 * @param key the object key to look for in the decorated map
	 * @return the decoded value
	 */
	@Override
	public String get(final Object key)
	{
		final String decoratedKey = encryptObject(key);
		final String decoratedValue = _decoratedMap.get(decoratedKey);
		final String value = decrypt(decoratedValue, _valueKey);
		
		return value;
	}

	/**
	 * Add a new key and value to the decorated map
	 * @param key the unencrypted key
	 * @param value the unencrypted value
	 * @return the decrypted previous value, if it exists
	 */
	@Override
	public String put(final String key, final String value)
	{
		if (_log.isTraceEnabled())
			_log.trace("encrypting key " + key + " and its associated value");

		final String decoratedKey = encryptObject(key);
		final String decoratedValue = encrypt(value, _valueKey, getRandomBytes(INITIALIZATION_VECTOR_LENGTH));
		final String decoratedOldValue = _decoratedMap.put(decoratedKey, decoratedValue);
		final String oldValue = decrypt(decoratedOldValue, _valueKey);

		return oldValue;
	}

	/**
	 * Remove an entry from the decorated map
	 * @param key the unencrypted key
	 * @return the value already in map that was removed
	 */
	@Override
	public String remove(final Object key)
	{
		if (_log.isTraceEnabled())
			_log.trace("removing " + key);

		final String hashedKey = encryptObject(key);

		return decrypt(_decoratedMap.remove(hashedKey), _valueKey);
	}

	/**
	 * Put all of the entries from a specified map into the decorated map
	 * @param m the map containing the entries to copy
	 */
	@Override
	public void putAll(final Map<? extends String, ? extends String> m)
	{
		for (Map.Entry<? extends String, ? extends String> entry : m.entrySet())
			put(entry.getKey(), entry.getValue());
	}

	/**
	 * Clear all entries from the decorated map
	 */
	@Override
	public void clear()
	{
		_decoratedMap.clear();
	}

	/**
	 * @return a view of the keys for this map
	 */
	@Override
	public Set<String> keySet()
	{
		final Set<String> decoratedKeySet = _decoratedMap.keySet();
		return new EncryptedSetDecorator(decoratedKeySet, _keyKey);
	}

	/**
	 * @return a collection-view (a bag) of the values for this map
	 */
	@Override
	public Collection<String> values()
	{
		final Collection<String> decoratedValuesBag = _decoratedMap.values();
		return new EncryptedCollectionDecorator(decoratedValuesBag, _valueKey);
	}

	/**
	 * @return the entry set for this map
	 */
	@Override
	public Set<Map.Entry<String, String>> entrySet()
	{
		final Set<Map.Entry<String, String>> decoratedEntrySet =
			_decoratedMap.entrySet();

		return new EncryptedEntrySetDecorator(decoratedEntrySet);
	}
}
