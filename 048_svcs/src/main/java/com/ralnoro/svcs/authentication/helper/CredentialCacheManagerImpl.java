package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.framework.commons.holders.SessionHolder;
import com.ralnoro.services.user.SimpleUserIdentity;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.services.util.Encryption;
import com.ralnoro.svcs.authentication.client.AuthenticationException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * User identities are transformed into a Map for persistence of their key attributes,
 * and the maps are stored in the cache as encrypted Strings.
 *
 */
public class CredentialCacheManagerImpl implements CredentialCacheManager {
	private static final Logger logger = LogManager.getLogger(CredentialCacheManagerImpl.class);

	public static final String PRINCIPAL = "principal";
	public static final String CREDENTIAL = "credential";
	public static final String DOMAIN = "domain";
	public static final String PRIMARY = "primary";
	public static final String STICKY = "sticky";
	public static final String RESOLVED_USER = "resolvedUserName";
	
	private final Map<String, String> credentialCache;

	/**
	 * Rebuilds one identity from the keys written by toMap. Without a primary entry the
	 * three-argument constructor is used, so its own default applies. A missing sticky or
	 * resolvedUserName entry likewise leaves the identity's default in place.
	 */
	public static UserIdentityInterface fromMap(final Map<String, String> map) {
		String primary  = map.get(PRIMARY);
		SimpleUserIdentity identity = null;
		if (null != primary) {
			identity = new SimpleUserIdentity(map.get(PRINCIPAL),
				map.get(CREDENTIAL), map.get(DOMAIN),
				Boolean.parseBoolean(primary));
		} else {
			identity = new SimpleUserIdentity(map.get(PRINCIPAL),
					map.get(CREDENTIAL), map.get(DOMAIN));
		}
		String sticky = map.get(STICKY);
		if (null != sticky) {
			identity.setSticky(Boolean.parseBoolean(sticky));
		}
		
		String resolvedUsername = map.get(RESOLVED_USER);
		if (null != resolvedUsername) {
			identity.setResolvedUserName(resolvedUsername);
		}
		
		return identity;
	}
	
	/**
	 * Identities that are equal collapse in the HashSet, so the result can be smaller than the
	 * input set.
	 */
	public static Set<UserIdentityInterface> fromMap(final Set<Map<String, String>> maps) {
		Set<UserIdentityInterface> set = new HashSet<UserIdentityInterface>(
				maps.size());
		for (Map<String, String> map : maps) {
			set.add(fromMap(map));
		}
		return set;
	}

	/**
	 * Principal and credential must be non-null because toString is called on them. Domain and
	 * resolved name may be stored as null values, which fromMap treats as absent. Sticky is only
	 * recorded for SimpleUserIdentity; other types come back with the default sticky flag.
	 */
	public static Map<String, String> toMap(final UserIdentityInterface uii) {
		Map<String, String> map = new HashMap<String, String>(6);
		map.put(PRINCIPAL, uii.getPrincipal().toString());
		map.put(CREDENTIAL, uii.getCredential().toString());
		map.put(DOMAIN, uii.getDomain());
		map.put(PRIMARY, Boolean.toString(uii.isPrimary()));
		map.put(RESOLVED_USER, uii.getResolvedUserName());
		if (uii instanceof SimpleUserIdentity) {
			map.put(STICKY, Boolean.toString(((SimpleUserIdentity) uii)
					.isSticky()));
		}
		return map;
	}

	public static Set<Map<String, String>> toMap(final Set<UserIdentityInterface> uiis) {		
		Set<Map<String, String>> set = new HashSet<Map<String, String>>(uiis.size());
		for (UserIdentityInterface uii : uiis) {
			set.add(toMap(uii));
		}
		return set;
	}

	/**
	 * Undoes encrypt in reverse order: decrypt to a hex string, convert hex to bytes, then
	 * Java-deserialize. The cast is unchecked, so content of another shape only fails later with a
	 * ClassCastException. An unknown class is rethrown unchecked rather than as IOException.
	 */
	@SuppressWarnings("unchecked")
	public static Set<Map<String, String>> decrypt(final String encrypted) throws IOException {
		String decryptedBytesAsHex = Encryption.decrypt(encrypted);
		byte[] bytes = Encryption.convertHexStringToByteArray(decryptedBytesAsHex);
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		ObjectInputStream ois = new ObjectInputStream(bais);
		Object obj = null;
		try {
			obj = ois.readObject();
		} catch (ClassNotFoundException e) {
			logger.error("Unexpected error deserializing cached identities", e);
			throw new RuntimeException(e);
		}
		ois.close();
		return (Set<Map<String, String>>) obj;
	}
	
	/**
	 * <p>
	 * Deserialize the encrypted {@link Map}s contained in <code>encrypted</code>, then convert them to
	 * {@link UserIdentityInterface} objects.
	 * </p>
	 * @param encrypted this string representation of the encrypted map
	 * @return the UserIdentityInterface objects
	 * @throws IOException if converting to UserIdentityInterfaces fails
	 */
	public static Set<UserIdentityInterface> fromEncryptedString(final String encrypted) throws IOException {
		Set<Map<String, String>> maps = decrypt(encrypted);
		return fromMap(maps);
	}

	/**
	 * <p>
	 * Serializes the set of identity maps and returns it as an encrypted string.
	 * </p>
	 * @param set a set of identity maps
	 * @return the serialized string
	 * @throws IOException if the serialization fails
	 */
	public static String encrypt(final Set<Map<String, String>> set) throws IOException {
		// Every element of the set must be Serializable; the HashSet and HashMaps built by toMap
		// are. Encryption works on Strings, so the serialized bytes are hex-encoded before
		// encrypting.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(set);
		oos.close();
		String encrypted = Encryption.encrypt(Encryption.convertByteArrayToHexString(baos.toByteArray()));
		baos.close();
		return encrypted;
	}
	
	/**
	 * <p>
	 * Gets the set of {@link UserIdentityInterface} objects and return an encrypted string
	 * contaiing the serialized collection of their map equivalents.
	 * </p>
	 * @param uiis a set of {@link UserIdentityInterface} objects
	 * @return the serialized string
	 * @throws IOException if the serialization fails
	 */
	public static String toEncryptedString(final Set<UserIdentityInterface> uiis) throws IOException {
		Set<Map<String, String>> set = toMap(uiis);
		return encrypt(set);
	}
	
	/**
	 * The given map is kept as is and becomes the shared store. Each entry maps an encrypted
	 * session key to an encrypted identity set.
	 */
	public CredentialCacheManagerImpl(final Map<String, String> credentialCache) {
		this.credentialCache = credentialCache;
	}

	/**
	 * @return a {@link String} to be used as a cache key for the user query cache
	 * @throws AuthenticationException if the call fails to populate the key with the SessionHolder
	 */
	protected String getUnencryptedKey() throws AuthenticationException {
		String session = SessionHolder.get();
		if (null == session) {
			logger.error("No session found in SessionHolder. Have security filters processed this request?");
			throw new AuthenticationException("No global session identifier found for the current request");
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Returning unencrypted key");
		}
		return session;
	}
		
	/**
	 * get and put only meet if Encryption.encrypt gives the same output for the same input every
	 * time.
	 */
	private String getKey() throws AuthenticationException {
		return Encryption.encrypt(getUnencryptedKey());
	}

	@Override
	public CachedCredentials getCurrent() throws AuthenticationException {
		String key = getKey();
		if (logger.isDebugEnabled()) {
			logger.debug("Fetching from distributed cache with key " + key);
		}
		String encrypted = credentialCache.get(key);
		if (null == encrypted) {
			if (logger.isDebugEnabled()) {
				logger.debug("Found no encrypted identities for key " + key);
			}
			// Empty credentials still carry the key, so a later makeCurrent stores under the same
			// entry without recomputing it.
			return new CachedCredentials(key);
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("Found encrypted identities for key " + key + " in distributed cache");
			}
		}
		try {
			Set<UserIdentityInterface> c = fromEncryptedString(encrypted);
			if (logger.isDebugEnabled()) {
				logger.debug("Found identities after unencrypting for key " + key);
			}
			
			return new CachedCredentials(key, c);
		} catch (IOException e) {
			logger.error("Error deserializing encrypted identities", e);
			throw new AuthenticationException("Error deserializing encrypted identities", e);
		}
	}
	
	@Override
	public void makeCurrent(final CachedCredentials credentials) throws AuthenticationException {
		// A key carried by the credentials takes precedence. The current session is only consulted
		// when none was set.
		String key = credentials.getKey();
		if (null == key) {
			key = getKey();
		}
		if (logger.isDebugEnabled()) {
			// getCredentials must be non-null here and in toEncryptedString.
			logger.debug("Making credentials with size " + credentials.getCredentials().size() + " current in distributed cache");
		}
		try {
			String encrypted = toEncryptedString(credentials.getCredentials());
			credentialCache.put(key, encrypted);
			if (logger.isDebugEnabled()) {
				logger.debug("Added encrypted credentials for key " + key);
			}
		} catch (IOException e) {
			logger.error("Error serializing encrypted identities", e);
			throw new AuthenticationException("Error serializing encrypted identities", e);
		}
	}
}
