/*
 * Describes a server reached over the bridge protocol, adding to the TCP/IP host, port and class
 * identifier an encryption policy, encryption content, an encryption algorithm list kept both as
 * given and normalized, an optional minimum protocol version, a server name, a version identifier
 * and an application name. toURI turns these settings and the caller's credential into a SASURI
 * with protocol "BRIDGE", and bridgeServerFromURI rebuilds a server from such a URI. Policy and
 * content pass through validating setters, so the URI path also rejects unknown values. Every
 * instance accessor is synchronized on the object, and equals and hashCode cover the same bridge
 * fields.
 */
package com.ralnoro.services.connection;

import com.ralnoro.codepolicy.BinaryCompatibilityOnly;
import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.iom.orb.SASURI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

@SASScope("ALL")
@BinaryCompatibilityOnly
public class BridgeServer extends TCPIPServer {
    /**
     * EncryptionPolicy identifies encryption requirements.
     */
    static public final String ENCRYPTION_POLICY_REQUIRED = "required";
    static public final String ENCRYPTION_POLICY_OPTIONAL = "optional";
    static public final String ENCRYPTION_POLICY_NONE = "none";

    /**
     * EncryptionContent specifies what flows should be encrypted.
     */
    static public final String ENCRYPTION_CONTENT_ALL = "all";
    static public final String ENCRYPTION_CONTENT_AUTHENTICATION = "authentication";

    /**
     * Algorithm names are not checked against these constants here: setEncryptionAlgorithms
     * accepts any string and only normalizes it.
     */
    static public final String ENCRYPTION_ALGORITHM_SASPROPRIETARY = "sasproprietary";
    static public final String ENCRYPTION_ALGORITHM_RC2 = "rc2";
    static public final String ENCRYPTION_ALGORITHM_RC4 = "rc4";
    static public final String ENCRYPTION_ALGORITHM_DES = "des";
    static public final String ENCRYPTION_ALGORITHM_TRIPLEDES = "tripledes";
    static public final String ENCRYPTION_ALGORITHM_AES = "aes";

    /**
     * These constants are separate from the optional _major/_minor minimum version, which toURI
     * sends only when it has been set.
     */
    public static final byte CURRENT_MAJOR_PROTOCOL_VERSION = 2;
    public static final byte CURRENT_MINOR_PROTOCOL_VERSION = 0;

    private static final long serialVersionUID = 7325217805525243858L;

    /**
     * The barebones constructor requires <var>classID</var> (the class identifier of a COM object suitable for
     * instantiation over this transport), <var>host</var> (the IP address or IP network name of the computer where you
     * want the object to run), and <var>port</var>.
     */
    public BridgeServer(String classID, String host, int port) {
        // The defaults go through the validating setters, so they must stay members of
        // encryptionPolicyEnum and encryptionContentEnum, or construction itself would fail.
        super(classID, host, port);
        setEncryptionPolicy(ENCRYPTION_POLICY_REQUIRED);
        setEncryptionContent(ENCRYPTION_CONTENT_AUTHENTICATION);
        setAuthService("Host");
    }

    /**
     * The encryption policy applies negotiation requirements to encryption. It defaults to
     * ENCRYPTION_POLICY_REQUIRED.
     */
    public synchronized void setEncryptionPolicy(String encryptionPolicy) {
        // Validation runs before the assignment, so a value that enumArgumentCheck does not accept
        // never replaces the current policy.
        validateEncryptionPolicy(encryptionPolicy);
        _encryptionPolicy = encryptionPolicy;
    }

    /**
     * Get the encryption policy. It defaults to ENCRYPTION_POLICY_REQUIRED.
     */
    public synchronized String getEncryptionPolicy() {
        return _encryptionPolicy;
    }

    /**
     * The initial authentication or ongoing traffic may be encrypted. It defaults to
     * ENCRYPTION_CONTENT_AUTHENTICATION.
     */
    public synchronized void setEncryptionContent(String encryptionContent) {
        // As with the policy, the check against encryptionContentEnum comes before the field is
        // written.
        validateEncryptionContent(encryptionContent);
        _encryptionContent = encryptionContent;
    }

    /**
     * Get the encryption content. It defaults to ENCRYPTION_CONTENT_AUTHENTICATION.
     */
    public synchronized String getEncryptionContent() {
        return _encryptionContent;
    }

    /**
     * Stores the encryption algorithms string as provided, together with its normalized form.
     */
    public synchronized void setEncryptionAlgorithms(String encryptionAlgorithms) {
        // A null argument sets both fields to null, because normalizeEncryptionAlgorithms returns
        // null for null. toURI and equals use only the normalized form.
        _origEncryptionAlgorithms = encryptionAlgorithms;
        _normEncryptionAlgorithms = normalizeEncryptionAlgorithms(encryptionAlgorithms);
    }

    /**
     * Get the originally provided encryption algorithms string.
     */
    public synchronized String getEncryptionAlgorithms() {
        return _origEncryptionAlgorithms;
    }

    /**
     * Get the normalized encryption algorithms attribute.
     */
    public synchronized String getNormalizedEncryptionAlgorithms() {
        return _normEncryptionAlgorithms;
    }

    /**
     * Get the major field of the minimum protocol version, or null if it is not provided.
     */
    public synchronized Byte getMajor() {
        return _major;
    }

    /**
     * Set the major field of the minimum protocol version.
     */
    public synchronized void setMajor(Byte major) {
        _major = major;
    }

    /**
     * Get the minor field of the minimum protocol version, or null if it is not provided.
     */
    public synchronized Byte getMinor() {
        return _minor;
    }

    /**
     * Set the minor field of the minimum protocol version.
     */
    public synchronized void setMinor(Byte minor) {
        _minor = minor;
    }

    public synchronized String getServerName() {
        return _serverName;
    }

    public synchronized void setServerName(String serverName) {
        _serverName = serverName;
    }

    public synchronized String getSASVersionID() {
        return _sasVersionID;
    }

    public synchronized void setSASVersionID(String sasVersionID) {
        _sasVersionID = sasVersionID;
    }

    /**
     * Return a URI that will reference this BridgeServer.
     *
     * @param credential the login credential.
     * @param cxID if not null, this String is stored off in the URI as the connectionID.
     * @return SASURI.
     */
    @Override
    @SASScope
    public synchronized SASURI toURI(Credential credential, String cxID) {
        // Attribute keys are lower-case names, and values are String, Integer, Boolean, Locale or
        // Byte, depending on the key.
        Map attrMap = new HashMap(16);

        String classID = getClassID();
        attrMap.put("classfactory", classID);

        String host = getHost();
        attrMap.put("host", host);

        int port = getPort();
        Integer portI = new Integer(port);
        attrMap.put("port", portI);

        String domain = getDomain();
        // The domain is stored even when it is null, unlike the optional attributes further down,
        // which are added only when present.
        attrMap.put("domain", domain);
        if (credential!=null) {
            if (credential instanceof PasswordCredential) {
                // Get userName and password from login credential.
                PasswordCredential login = (PasswordCredential) credential;
                String userName = login.getUserName();
                if (userName != null) {
                    attrMap.put("username", userName);
                }
                String password = login.getPassword();
                if (password != null) {
                    attrMap.put("password", password);
                }
            } else if (credential instanceof TrustedPeerCredential) {
                attrMap.put("trustedsas", Boolean.TRUE);
            } else if (credential instanceof SecurityPackageCredential) {
                // For a security package credential, the values come from this server's own
                // security package settings and SPN, not from the credential object.
                String securityPackage = getNormalizedSecurityPackage();
                if (securityPackage!=null) {
                    attrMap.put("securitypackage", securityPackage);
                }
                String securityPackageList = getNormalizedSecurityPackageList();
                if (securityPackageList!=null) {
                    attrMap.put("securitypackagelist", securityPackageList);
                }
                String spn = getSPN();
                if (spn!=null) {
                    attrMap.put("spn", spn);
                }
            } else {
                // Any other credential type ends the call here, before the locale is read, so no
                // URI is built.
                String msg = getClass().getName()
                        + " does not support authorization for credential type "
                        + credential.getClass().getName() + ".";
                throw new IllegalArgumentException(msg);
            }
            // Get the locale from login credential.
            Locale locale = credential.getLocale();
            // A credential's locale is added for every supported credential type. With a null
            // credential, no login attribute and no locale is added.
            if (locale != null) {
                attrMap.put("locale", locale);
            }
        }

        // The connectionID is there to serve as a tag.
        if (cxID != null) {
            attrMap.put("connectionid", cxID);
        }

        String cryptoAlgs = getNormalizedEncryptionAlgorithms();
        if (cryptoAlgs!=null) {
            attrMap.put("encryptionalgorithms", cryptoAlgs);
        }

        String cryptoPolicy = getEncryptionPolicy();
        attrMap.put("encryptionpolicy", cryptoPolicy);

        // The encryption content goes into the SASURI only when the policy is not none.
        if (!ENCRYPTION_POLICY_NONE.equals(cryptoPolicy)) {
            // Example: with policy "none" the map holds encryptionpolicy=none and no
            // encryptioncontent key. With "required" or "optional" it also holds the current
            // content, such as "authentication".
            String cryptoContent = getEncryptionContent();
            attrMap.put("encryptioncontent", cryptoContent);
        }

        Byte pvMajor = getMajor();
        if (pvMajor != null) {
            attrMap.put("major", pvMajor);
        }

        Byte pvMinor = getMinor();
        if (pvMinor != null) {
            attrMap.put("minor", pvMinor);
        }

        String srvName = getServerName();
        if (srvName != null) {
            attrMap.put("servername", srvName);
        }

        String sasVersionID = getSASVersionID();
        if (sasVersionID != null) {
            attrMap.put("svid", sasVersionID);
        }

        // An application name set on this instance wins. Only when it is null is the name looked
        // up through ClientApplicationNameHolder, which may also give null, and then no attribute
        // is written.
        String applicationName = _applicationName!=null ? _applicationName : ClientApplicationNameHolder.getName();
        if (applicationName!=null) {
            attrMap.put("applicationname", applicationName);
        }

        SASURI uri = new SASURI("BRIDGE", attrMap);
        return uri;
    }

    /**
     * Compares the bridge attributes in addition to those checked by the superclass.
     */
    @Override
    public synchronized boolean equals(Object that) {
        // The cast relies on super.equals having returned true, which is taken to mean that the
        // other object is a BridgeServer.
        if (!super.equals(that)) {
            return false;
        }
        BridgeServer thatBridgeServer = (BridgeServer)that;

        String thatEncryptionPolicy = thatBridgeServer.getEncryptionPolicy();
        // Each field is compared null-aware: two nulls match, a null and a non-null differ,
        // otherwise String or Byte equals decides.
        if (_encryptionPolicy!=null ? !_encryptionPolicy.equals(thatEncryptionPolicy) : thatEncryptionPolicy!=null) {
            return false;
        }
        String thatEncryptionContent = thatBridgeServer.getEncryptionContent();
        if (_encryptionContent!=null ? !_encryptionContent.equals(thatEncryptionContent) : thatEncryptionContent!=null) {
            return false;
        }
        String thoseNormEncryptionAlgorithms = thatBridgeServer.getNormalizedEncryptionAlgorithms();
        // The normalized algorithm list is compared, not the original, so two servers whose
        // original strings normalize to the same value count as equal here.
        if (_normEncryptionAlgorithms==null ? thoseNormEncryptionAlgorithms!=null : !_normEncryptionAlgorithms.equals(thoseNormEncryptionAlgorithms)) {
            return false;
        }
        Byte thatMajor = thatBridgeServer.getMajor();
        if (_major!=null ? !_major.equals(thatMajor) : thatMajor!=null) {
            return false;
        }
        Byte thatMinor = thatBridgeServer.getMinor();
        if (_minor!=null ? !_minor.equals(thatMinor) : thatMinor!=null) {
            return false;
        }
        String thatServerName = thatBridgeServer.getServerName();
        if (_serverName==null ? thatServerName!=null : !_serverName.equals(thatServerName)) {
            return false;
        }
        String thatSASVersionID = thatBridgeServer.getSASVersionID();
        if (_sasVersionID!=null ? !_sasVersionID.equals(thatSASVersionID) : thatSASVersionID!=null) {
            return false;
        }
        String thatApplicationName = thatBridgeServer.getApplicationName();
        if (_applicationName!=null ? !_applicationName.equals(thatApplicationName) : thatApplicationName!=null) {
            return false;
        }
        return true;
    }

    /**
     * Return the hash code.
     */
    @Override
    public synchronized int hashCode() {
        // The superclass hash is combined by XOR with the hash of each non-null bridge field.
        // These are the same fields equals compares, so equal servers get equal hash codes.
        int hc = super.hashCode();
        if (_encryptionPolicy!=null) {
            hc = hc ^ _encryptionPolicy.hashCode();
        }
        if (_encryptionContent!=null) {
            hc = hc ^ _encryptionContent.hashCode();
        }
        if (_normEncryptionAlgorithms!=null) {
            hc = hc ^ _normEncryptionAlgorithms.hashCode();
        }
        if (_major!=null) {
            hc = hc ^ _major.hashCode();
        }
        if (_minor!=null) {
            hc = hc ^ _minor.hashCode();
        }
        if (_serverName!=null) {
            hc = hc ^ _serverName.hashCode();
        }
        if (_sasVersionID!=null) {
            hc = hc ^ _sasVersionID.hashCode();
        }
        if (_applicationName!=null) {
            hc = hc ^ _applicationName.hashCode();
        }
        return hc;
    }

    /**
     * Normalizes the encryption algorithms attribute the way SASURI does; null stays null.
     */
    public static String normalizeEncryptionAlgorithms(String encryptionAlgorithms) {
        if (encryptionAlgorithms==null) {
            return null;
        }
        // Delegates to SASURI.normalizeAttribute under the "encryptionalgorithms" key, so a stored
        // value matches what a parsed URI would hold for that attribute.
        String result = (String)SASURI.normalizeAttribute("encryptionalgorithms", encryptionAlgorithms);
        return result;
    }

    public static void validateEncryptionPolicy(String encryptionPolicy) {
        String name = "encryptionPolicy";
        // The value is checked against none, optional and required through enumArgumentCheck,
        // which is not shown here.
        enumArgumentCheck(name, encryptionPolicy, encryptionPolicyEnum, true);
    }

    public static void validateEncryptionContent(String encryptionContent) {
        String name = "encryptionContent";
        enumArgumentCheck(name, encryptionContent, encryptionContentEnum, true);
    }

    /**
     * These static arrays are set when the class loads, which happens before any constructor can
     * call the validators.
     */
    private static final String[] encryptionPolicyEnum = new String[] {ENCRYPTION_POLICY_NONE, ENCRYPTION_POLICY_OPTIONAL, ENCRYPTION_POLICY_REQUIRED};
    private static final String[] encryptionContentEnum = new String[] {ENCRYPTION_CONTENT_ALL, ENCRYPTION_CONTENT_AUTHENTICATION};

    private static final Logger _logger = Logger.getLogger(BridgeServer.class);

    /**
     * Set to its default by the constructor. Afterwards it changes only through
     * setEncryptionPolicy, which validates the value.
     */
    private String _encryptionPolicy;
    private String _encryptionContent;
    /**
     * Returned by getEncryptionAlgorithms exactly as supplied. It is not used in equals, hashCode
     * or toURI.
     */
    private String _origEncryptionAlgorithms;
    private String _normEncryptionAlgorithms;
    /**
     * Both version fields are null until they are set. A null field is left out of the URI.
     */
    private Byte _major;
    private Byte _minor;
    private String _serverName;
    private String _sasVersionID;
    private String _applicationName;

    // Looks up the client application name reflectively for the applicationname attribute in toURI.
    @SASScope
    private static class ClientApplicationNameHolder {
        /**
         * The holder class is looked up by name at run time, so this code compiles and runs
         * whether or not that class is present.
         */
        private static final String _className = "com.ralnoro.framework.commons.holders.ClientApplicationNameHolder";
        private static final String _mthName = "getName";
        private static Method _getMth;
        static {
            try {
                // This runs once, when getName is first called from toURI. If the class is absent,
                // _getMth stays null without any log entry, and every later lookup gives null.
                Class<?> clazz = Class.forName(_className);
                _getMth = clazz.getMethod(_mthName);
            }
            catch (ClassNotFoundException cnfe) {
                // Ignore it. The application name will be null.
            }
            catch (NoSuchMethodException nsme) {
                String msg = _mthName + " method not found on "+_className;
                _logger.warn(msg, nsme);
            }
        }
        private static String getName() {
            String name = null;
            if (_getMth!=null) {
                try {
                    // The method is invoked as a static method (null receiver) and its result is
                    // cast to String. Access failures and exceptions thrown by the method are
                    // logged as warnings, and name stays null.
                    name = (String)_getMth.invoke(null);
                }
                catch (IllegalAccessException iae) {
                    String msg = "could not access "+_mthName;
                    _logger.warn(msg, iae);
                }
                catch (InvocationTargetException ite) {
                    String msg = _mthName+" method threw exception";
                    Throwable t = ite.getCause();
                    _logger.warn(msg, t);
                }
            }
            return name;
        }
    }

    /**
     * Used by bridgeServerFromURI. Once set, it takes precedence over the reflective lookup in
     * toURI.
     */
    protected void setApplicationName(String applicationName) {
        _applicationName = applicationName;
    }

    protected String getApplicationName() {
        return _applicationName;
    }

    @SASScope
    protected static BridgeServer bridgeServerFromURI(SASURI uri) {
        String protocol = uri.getProtocol();
        // A URI with no protocol is accepted as a bridge URI. Any other protocol raises
        // IllegalArgumentException without a message.
        if (protocol != null && !"BRIDGE".equals(protocol)) {
            throw new IllegalArgumentException();
        }
        String classID = uri.getClassFactory();
        if (classID == null) {
            // With no class factory in the URI, this fixed identifier is used as the class ID.
            classID = "440196d4-90f0-11d0-9f41-00a024bb830c";
        }
        String host = uri.getHost();
        int port = uri.getPort();

        // The server starts with the constructor defaults. Each step below overrides a setting
        // only when the URI supplies that attribute.
        BridgeServer server = new BridgeServer(classID, host, port);

        Map attrMap = uri.getAttributes();

        // server name
        String serverName = uri.getServerName();
        if (serverName!=null) {
            server.setServerName(serverName);
        }

        // spn
        String spn = uri.getSPN();
        if (spn!=null) {
            server.setSPN(spn);
        }

        // security package
        String securityPackage = uri.getSecurityPackage();
        if (securityPackage!=null) {
            server.setSecurityPackage(securityPackage);
        }

        // security package list
        String securityPackageList = uri.getSecurityPackageList();
        if (securityPackageList!=null) {
            server.setSecurityPackageList(securityPackageList);
        }

        // domain name
        String domain = uri.getDomain();
        if (domain!=null) {
            server.setDomain(domain);
        }

        // protocol version
        Byte major = (Byte)attrMap.get("major");
        // Major and minor are read from the raw attribute map and cast to Byte, matching the Byte
        // values that toURI puts under the same keys.
        if (major!=null) {
            server.setMajor(major);
        }
        Byte minor = (Byte)attrMap.get("minor");
        if (minor!=null) {
            server.setMinor(minor);
        }

        // encryption algorithm
        String encryptionAlgorithms = uri.getEncryptionAlgorithms();
        if (encryptionAlgorithms!=null) {
            // The URI's string becomes the original value, and a normalized copy is stored next to
            // it.
            server.setEncryptionAlgorithms(encryptionAlgorithms);
        }

        // encryption policy and content
        String encryptionPolicy = uri.getEncryptionPolicy();
        if (encryptionPolicy!=null) {
            // The policy and content from the URI pass the same validation as any setter call, so
            // an unrecognized value makes this method throw.
            server.setEncryptionPolicy(encryptionPolicy);
        }

        String encryptionContent = uri.getEncryptionContent();
        if (encryptionContent!=null) {
            server.setEncryptionContent(encryptionContent);
        }

        // sas version id
        String sasVersionID = uri.getSVID();
        if (sasVersionID!=null) {
            server.setSASVersionID(sasVersionID);
        }

        String applicationName = uri.getApplicationName();
        if (applicationName!=null) {
            server.setApplicationName(applicationName);
        }

        return server;
    }
}
