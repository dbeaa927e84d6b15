package com.ralnoro.svcs.dm.shared.services.util;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.util.DefaultStringPlaceholderResolver;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Concrete StringPlaceholderResolver specifically for IJdbcServer to support common JDBC server specific values like
 * user and password by resolving from the {@link IdentityUtils} by using an instance of {@link IJdbcServer} for
 * possible resolution.
 * 
 * ${user} will attempt to return the user name - using the {@link SimpleIdentityInterface} from the
 * {@link IdentityUtils} using the models authdomain and localuser, returning the username returned ${password} will
 * attempt to return the password - using the {@link SimpleIdentityInterface} from the {@link IdentityUtils} using the
 * models authdomain and localuser, returning the password returned
 * 
 * Any other placeholder will look for the same property in the model as the placeholder and use the value returned - via
 * {@link IJdbcServer#getProperty(String)} Any other property conditions not handled by the
 * {@link DefaultStringPlaceholderResolver}will be handled by this resolver.
 * 
 */
public class JdbcServerStringPlaceholderResolver<T extends IJdbcServer> extends DefaultStringPlaceholderResolver {

	/**
	 * System Property key used to indicate that the password substitution obtained during connections should be URL
	 * encoded. The value for the property should be "true" when the password for accessing the
	 * data provider should be encoded, so that the following String:
	 * -----------------------------------------------------------------------------
	 * jdbc:somedriver://host.example:3333/?password=hello world
	 * -----------------------------------------------------------------------------
	 * uses an URL encoding that looks like: -----------------------------------------------------------------------------
	 * jdbc:somedriver://host.example:3333/?password=hello%20world
	 * -----------------------------------------------------------------------------
	 * should use the following system property: -----------------------------------------------------------------------------
	 *
	 * sas.dm.jdbc.passwordUrlEncode=true
	 * ------------------------------------------------------------------------------
	 */
	private static final String SAS_FEDERATION_PASSWORD_URL_ENCODE_PROPERTY = "sas.dm.jdbc.passwordUrlEncode";

	/**
	 * Default value for password URL encode.
	 * 
	 * @see #SAS_FEDERATION_PASSWORD_URL_ENCODE_PROPERTY
	 */
	private static final String DEFAULT_SAS_FEDERATION_PASSWORD_URL_ENCODE = "false";

	private static Logger logger = LoggerFactory.getLogger(JdbcServerStringPlaceholderResolver.class);

	/**
	 * Indicates if the System Property for Federation and Date Management has been enabled for password URL encoding via
	 * {@link JdbcServerStringPlaceholderResolver#SAS_FEDERATION_PASSWORD_URL_ENCODE_PROPERTY}
	 */
	private String urlEncodePassword = DEFAULT_SAS_FEDERATION_PASSWORD_URL_ENCODE;

	private T server;

	private IdentityUtils identityUtils;

	private UserSessionFactory usf;

	private Map<String, String> lookupMap;

	public JdbcServerStringPlaceholderResolver(T sm, IdentityUtils idu, UserSessionFactory usf) {
		super(null);
		// no dynamic prop finder is passed to the parent, lookups are handled here
		this.server = sm;
		this.identityUtils = idu;
		this.usf = usf;
		// Read once per instance, so later changes to the system property do not affect it.
		// Boolean.valueOf enables encoding only for "true", ignoring case.
		urlEncodePassword = System.getProperty(SAS_FEDERATION_PASSWORD_URL_ENCODE_PROPERTY,
				DEFAULT_SAS_FEDERATION_PASSWORD_URL_ENCODE);

	}

	protected T getModel() {
		return server;
	}

	protected IdentityUtils getIdentityUtils() {
		return identityUtils;
	}

	protected UserSessionFactory getUserSessionFactory() {
		return usf;
	}

	/**
	 * A null placeholder stays null. Otherwise the cached map is tried first, then the dynamic
	 * lookup.
	 */
	protected String lookupValue(String toLookup) {

		if (toLookup == null) {
			return null;
		}

		toLookup = findReplacement(toLookup, getLookupMap());

		return toLookup;
	}

	/**
	 * Returns null when nothing resolves the key, including when no identity is found for a
	 * password.
	 */
	protected String findDynamicReplacement(String key) {
		if (key == null) {
			return null;
		}
		// might be given a ${user} type of key , so always pass down the info to find based on
		// the server model
		if ("user".equals(key)) {
			String username = getIdentityUtils().getUsername(usf.getLocalUser(), server.getAuthDomain(),
					server.getAuthType());
			return username;
		} else {
			// Both keys use the same lookup and encoding. They differ only in the fourth argument
			// passed to getUsernameAndPassword.
			if ("password".equals(key) || "passwordenc".equals(key)) {
				SimpleIdentityInterface si = getIdentityUtils().getUsernameAndPassword(usf.getLocalUser(),
						server.getAuthDomain(), true, "password".equals(key), server.getAuthType());
				if (si == null) {
					return null;
				}
				String pw = (String) si.getCredential();
				// URLEncoder applies form encoding, so "hello world" becomes "hello+world" and
				// "a&b" becomes "a%26b".
				if (true == Boolean.valueOf(urlEncodePassword)) {
					try {
						return URLEncoder.encode((String) si.getCredential(), "UTF-8");
					} catch (UnsupportedEncodingException e) {
						logger.warn(
								"Exception while URL encoding the password.  Password field will not be url encoded",
								e);
						return pw;
					}
				} else {
					return pw;
				}

			} else {
				// some other key, if a url property, check there first, then .. just check in props
				// like normal impl.
				String urlProperty = server.getProperty("url." + key);
				logger.debug("checking for url property {}", key);
				if (urlProperty == null) {
					logger.debug("checking for jdbc property {}", key);
					urlProperty = server.getProperty("jdbc." + key);
				} else {
					logger.debug("found value for url property {}", key);
				}
				if (urlProperty == null) {
					logger.debug("checking for property {}", key);
					urlProperty = server.getProperty(key);
				} else {
					logger.debug("found value for jdbc property {}", key);
				}
				return urlProperty;
			}
		}
	}

	/**
	 * A map entry wins over the dynamic lookup. A missing key or a null value falls through to
	 * findDynamicReplacement.
	 */
	protected String findReplacement(String key, Map<String, String> lookupMap) {
		Object replacementObj = lookupMap.get(key);
		String replacement = null;
		if (replacementObj != null) {
			replacement = replacementObj.toString();
		}
		if (replacement == null) {
			replacement = findDynamicReplacement(key);
		}
		return replacement;
	}

	/**
	 * Built lazily on the first call and cached, so host and port reflect the model at that
	 * moment. The port is stored as decimal text, e.g. 5432 becomes "5432". Subclasses add entries
	 * to this same map instance.
	 */
	protected Map<String, String> getLookupMap() {
		if (lookupMap == null) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("host", server.getHostName());
			map.put("port", String.valueOf(server.getPort()));
			lookupMap = map;
		}
		return lookupMap;
	}

}
