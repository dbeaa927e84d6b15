/*
 * Builds the JGroups protocol configuration as a DOM element. getPropertiesElement first refreshes
 * the overridable fields from JVM system properties, then picks an XML template: a URL from
 * multicast.config.file, or one of three bundled resources chosen by multicast.security. It fills
 * that template from a dictionary built from the fields, logs the result with the AUTH element
 * masked, and parses it. The address, port and token setters only change fields, so they must be
 * called before getPropertiesElement to take effect. Each call re-reads system properties, and for
 * the auth properties a system property wins over setAuthenticationToken. The string form is not
 * supported.
 */
package com.ralnoro.svcs.cluster;

import com.ralnoro.util.SimpleTemplate;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>
 * This class implements {@link MulticastPropertiesInterface} and provides a
 * limited API for accepting multicast properties 
 * </p>
 */
public class DefaultMulticastProperties implements MulticastPropertiesInterface {
    private static final Logger logger = Logger
            .getLogger(DefaultMulticastProperties.class);
    private static final String BASIC_CONFIG = "/com/ralnoro/svcs/cluster/config/default-config.xml";
    private static final String ENCRYPT_CONFIG = "/com/ralnoro/svcs/cluster/config/encrypt-config.xml";
    private static final String ENCRYPT_AUTH_CONFIG = "/com/ralnoro/svcs/cluster/config/encrypt-auth-config.xml";
    /**
     * Used when neither multicast.config.file nor a recognized multicast.security value is set, so
     * the default bundled template includes encryption and authentication.
     */
    private static final String DEFAULT_CONFIG = ENCRYPT_AUTH_CONFIG;
    /* variables that store the settable values */
    
    private String multicastAddress;
    /**
     * Stays 0 unless setPort is called; unlike the fields below, no system property overrides the
     * port or the address.
     */
    private int multicastPort;
    /**
     * Defaults for the fields from here on. On every getPropertiesElement call, initializeValues
     * may replace each one with its matching system property. The two comma-separated timeout
     * strings are passed to the template as they are.
     */
    private int udpIPTTL = 64;
    private int pingTimeout = 3000;
    private int pingInitialMembers = 2;
    /**
     * Null unless the multicast_fd_sock_bind_addr system property is set, so the dictionary may
     * hold null under this key.
     */
    private String fdsockBindAddr;
    private int fdTimeout = 2500;
    private int fdMaxTries = 4;
    private int verifySuspectTimeout = 2000;
    private String nakackRetransmitTimeout = "600,1200,2400,4800";
    private String unicastTimeout = "800,1600,3200,6400";
    private int pbcastGMSJoinTimeout = 5000;
    private int pbcastGMSJoinRetryTimeout = 2000;
    private int pbcastGMSLeaveTimeout = 5000;
    private int pbcastGMSDigestTimeout = 5000;
    private int pbcastGMSMergeTimeout = 10000;
    private int encryptSymInit = 128;
    private String encryptSymAlgorithm = "AES/ECB/PKCS5Padding";
    private int encryptAsymInit = 2048;
    private String encryptAsymAlgorithm = "RSA";
    private String authAuthClass = "org.jgroups.auth.SimpleToken";
    private String authAuthProperties = "auth_value=\"PLACEHOLDER_TOKEN\"";
    /* constants used for keys and defaults to configuration read from config file */
    private static final String UDP_IP_TTL = "multicast_udp_ip_ttl";
    private static final String PING_TIMEOUT_PROPERTY = "multicast_ping_timeout";
    private static final String PING_INITIAL_MEMBERS_PROPERTY = "multicast_ping_num_initial_members";
    private static final String FD_SOCK_BIND_ADDR_PROPERTY = "multicast_fd_sock_bind_addr";
    private static final String FD_TIMEOUT_PROPERTY = "multicast_fd_timeout";
    private static final String FD_MAX_TRIES_PROPERTY = "multicast_fd_max_tries";
    private static final String VERIFY_SUSPECT_TIMEOUT_PROPERTY = "multicast_verify_suspect_timeout";
    private static final String PBCAST_NAKACK_RETRANSMIT_TIMEOUT_PROPERTY = "multicast_pbcast_nakack_retransmit_timeout";
    private static final String UNICAST_TIMEOUT = "multicast_unicast_timeout";
    private static final String PBCAST_GMS_JOIN_TIMEOUT_PROPERTY = "multicast_pbcast_gms_join_timeout";
    private static final String PBCAST_GMS_JOIN_RETRY_TIMEOUT_PROPERTY = "multicast_pbcast_gms_join_retry_timeout";
    private static final String PBCAST_GMS_LEAVE_TIMEOUT_PROPERTY = "multicast_pbcast_gms_leave_timeout";
    private static final String PBCAST_GMS_DIGEST_TIMEOUT_PROPERTY = "multicast_pbcast_gms_digest_timeout";
    private static final String PBCAST_GMS_MERGE_TIMEOUT_PROPERTY = "multicast_pbcast_gms_merge_timeout";
    private static final String ENCRYPT_SYM_INIT_PROPERTY = "multicast_encrypt_sym_init";
    private static final String ENCRYPT_SYM_ALGORITHM_PROPERTY = "multicast_encrypt_sym_algorithm";
    private static final String ENCRYPT_ASYM_INIT_PROPERTY = "multicast_encrypt_asym_init";
    private static final String ENCRYPT_ASYM_ALGORITHM_PROPERTY = "multicast_encrypt_asym_algorithm";
    private static final String AUTH_AUTH_CLASS = "multicast_auth_auth_class";
    private static final String AUTH_AUTH_PROPERTIES = "multicast_auth_auth_properties";

    public void setAddress(String address) {
        if ( address.indexOf(":")>0 && address.indexOf("\\:")<0 )
        {
            address = address.replace(":", "\\:");
        }
        multicastAddress = address;
    }

    public void setPort(int port) {
        multicastPort = port;
    }

	public void setAuthenticationToken(String token) {
		// A null or blank token leaves the previous auth properties untouched; otherwise the
		// trimmed token is quoted, so " abc " gives auth_value="abc". A
		// multicast_auth_auth_properties system property still replaces this when
		// getPropertiesElement runs.
		if ( null!=token && token.trim().length()>0 )
		{
 		  authAuthProperties = new StringBuffer().append("auth_value=\"")
	       .append(token.trim()).append("\"").toString();
		}
	}

    public Element getPropertiesElement() {
        try {
            // Must run first, because the dictionary built below reads the fields this refreshes;
            // a system property set after construction still applies on the next call.
            initializeValues();
            String configPattern = getConfigPattern();
            Map dictionary = getDictionary();
            SimpleTemplate template = new SimpleTemplate(configPattern,
                    dictionary);
            String configuration = template.format();
            if ( logger.isInfoEnabled() )
            {
                /* mask auth in logs */
                String logConfiguration = configuration;
                // Unless multicast.security is exactly "show", the first AUTH element is masked.
                // Since "." does not match line breaks, the replacement spans from "<AUTH " to the
                // last ">" on that same line. Only the logged copy changes; the parsed
                // configuration keeps the real token.
                String security = System.getProperty("multicast.security");
                if ( !"show".equals(security) ) {
                    Pattern p = Pattern.compile("<AUTH .+>", Pattern.MULTILINE);
                    Matcher m = p.matcher(logConfiguration);
                    logConfiguration = m.replaceFirst("<AUTH ****** />");
                }
                logger.info(new StringBuffer().append("Using JGroups configuration: ").append(logConfiguration).toString());
            }

            // A new parser is built on each call with external entity expansion turned off, and it
            // parses the filled-in string rather than the raw template.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            /* keep external entities out of the parsed configuration */
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setExpandEntityReferences(false);
            DocumentBuilder builder = dbf.newDocumentBuilder();
            StringReader reader = new StringReader(configuration);
            InputSource source = new InputSource(reader);
            Document document = builder.parse(source);
            return document.getDocumentElement();
        } catch (IOException e) {
            // Also catches MalformedURLException from a bad multicast.config.file value, since it
            // extends IOException. A non-numeric system property instead escapes from getInt as
            // NumberFormatException.
            throw new IllegalStateException(
                    "Unable to parse JGroups configuration", e);
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(
                    "Unable to parse JGroups configuration", e);
        } catch (SAXException e) {
            throw new IllegalStateException(
                    "Unable to parse JGroups configuration", e);
        }
    }

    /**
     * Create a special mapping dictionary object to do string
     * replacement in configuration.
     * 
     * @return Map Dictionary for use with {@link SimpleTemplate}
     */
    private Map getDictionary() {
        // Keys must match the placeholders in the template text. The address and port keys are
        // literals because they have no system property counterpart, while every other key is also
        // the system property name read in initializeValues.
        Map results = new HashMap();
        results.put("multicast_udp_mcast_address", this.multicastAddress);
        results.put("multicast_udp_mcast_port", new Integer(this.multicastPort));
        results.put(this.UDP_IP_TTL, new Integer(this.udpIPTTL));
        results
                .put(this.PING_TIMEOUT_PROPERTY, new Integer(this.pingTimeout));
        results.put(this.PING_INITIAL_MEMBERS_PROPERTY, new Integer(
                this.pingInitialMembers));
        results.put(this.FD_SOCK_BIND_ADDR_PROPERTY, this.fdsockBindAddr);
        results.put(this.FD_TIMEOUT_PROPERTY, new Integer(this.fdTimeout));
        results.put(this.FD_MAX_TRIES_PROPERTY, new Integer(this.fdMaxTries));
        results.put(this.VERIFY_SUSPECT_TIMEOUT_PROPERTY, new Integer(
                this.verifySuspectTimeout));
        results.put(this.PBCAST_NAKACK_RETRANSMIT_TIMEOUT_PROPERTY,
                this.nakackRetransmitTimeout);
        results.put(this.UNICAST_TIMEOUT, this.unicastTimeout);
        results.put(this.PBCAST_GMS_JOIN_TIMEOUT_PROPERTY, new Integer(
                this.pbcastGMSJoinTimeout));
        results.put(this.PBCAST_GMS_JOIN_RETRY_TIMEOUT_PROPERTY, new Integer(
                this.pbcastGMSJoinRetryTimeout));
        results.put(this.PBCAST_GMS_LEAVE_TIMEOUT_PROPERTY, new Integer(
                this.pbcastGMSLeaveTimeout));
        results.put(this.PBCAST_GMS_DIGEST_TIMEOUT_PROPERTY, new Integer(
                this.pbcastGMSDigestTimeout));
        results.put(this.PBCAST_GMS_MERGE_TIMEOUT_PROPERTY, new Integer(
                this.pbcastGMSMergeTimeout));
        results.put(this.ENCRYPT_SYM_INIT_PROPERTY, new Integer(this.encryptSymInit));
        results.put(this.ENCRYPT_SYM_ALGORITHM_PROPERTY, this.encryptSymAlgorithm);
        results.put(this.ENCRYPT_ASYM_INIT_PROPERTY, new Integer(this.encryptAsymInit));
        results.put(this.ENCRYPT_ASYM_ALGORITHM_PROPERTY, this.encryptAsymAlgorithm);
        results.put(this.AUTH_AUTH_CLASS, this.authAuthClass);
        results.put(this.AUTH_AUTH_PROPERTIES, this.authAuthProperties);
        
        // The copy hides the auth properties in the log while the returned map keeps the real
        // value; all other values, including the address, are logged as they are.
        if (logger.isDebugEnabled()) {
            /* mask auth in logs */
            Map logResults = new HashMap(results);
            logResults.put(AUTH_AUTH_PROPERTIES, "******");
            logger
                    .debug(new StringBuffer().append("Using dictionary: ")
                            .append(logResults).append(
                                    ", to perform string substitution.")
                            .toString());
        }
        return results;
    }

    /**
     * @return String configuration pattern to parse an populate.
     */
    private String getConfigPattern() throws IOException {
        String configPattern = null;

        /* check for configuration properties file url */
        String configUrl = System.getProperty("multicast.config.file");

        // A non-blank multicast.config.file is trimmed and opened as a URL, and it takes
        // precedence over multicast.security entirely. The stream is closed quietly whether or not
        // reading succeeds.
        if (null != configUrl && configUrl.trim().length() != 0) {
            /*
             * retrieve the user provided configuration from the provided url
             * (hopefully file://)
             */
            URL url = new URL(configUrl.trim());
            InputStream is = url.openStream();
            try {
                configPattern = IOUtils.toString(is);
            } finally {
                IOUtils.closeQuietly(is);
            }
        } else {
        	String configFileName = DEFAULT_CONFIG;
        	
            /* check for pre-defined config to use and load it as config pattern */
        	String security = System.getProperty("multicast.security");
        	// Only the exact values "none" and "encrypt" pick the other bundled templates; any
        	// other value, or no value, keeps DEFAULT_CONFIG. The same property also controls log
        	// masking in getPropertiesElement, where "show" turns masking off.
        	if ( "none".equals(security) )
        	{
        		configFileName = BASIC_CONFIG;
        	}
        	else if ( "encrypt".equals(security) )
        	{
        		configFileName = ENCRYPT_CONFIG;
        	}
            // The leading "/" makes the path resolve from the classpath root rather than this
            // class's package.
            InputStream is = DefaultMulticastProperties.class.getResourceAsStream(configFileName);
            try {
                configPattern = IOUtils.toString(is);
            } finally {
                IOUtils.closeQuietly(is);
            }
        }

        return configPattern;
    }

    /**
     * @return String properties string.
     * @throws UnsupportedOperationException
     *             If this method is called. Only support for
     *             {@link DefaultMulticastProperties#getPropertiesElement()} is
     *             provided by this implementation.
     */
    public String getProperties() {
        throw new UnsupportedOperationException(
                "Only getPropertiesElement is supported by DefaultMulticastProperties...");
    }

    /**
     * Initialize all values that are allowed to be overridden.
     */
    private void initializeValues() {
        // Each field keeps its current value when its property is absent. So if a property is set
        // for one call and removed before the next, the field keeps the overridden value, not the
        // original default.
        this.udpIPTTL = getInt(UDP_IP_TTL, this.udpIPTTL);
        this.pingTimeout = getInt(PING_TIMEOUT_PROPERTY, this.pingTimeout);
        this.pingInitialMembers = getInt(PING_INITIAL_MEMBERS_PROPERTY, this.pingInitialMembers);
        this.fdsockBindAddr = getString(FD_SOCK_BIND_ADDR_PROPERTY, this.fdsockBindAddr);
        this.fdTimeout = getInt(FD_TIMEOUT_PROPERTY, this.fdTimeout);
        this.fdMaxTries = getInt(FD_MAX_TRIES_PROPERTY, this.fdMaxTries);
        this.verifySuspectTimeout = getInt(VERIFY_SUSPECT_TIMEOUT_PROPERTY, this.verifySuspectTimeout);
        this.nakackRetransmitTimeout = getString(PBCAST_NAKACK_RETRANSMIT_TIMEOUT_PROPERTY, this.nakackRetransmitTimeout);
        this.unicastTimeout = getString(UNICAST_TIMEOUT, this.unicastTimeout);
        this.pbcastGMSJoinTimeout = getInt(PBCAST_GMS_JOIN_TIMEOUT_PROPERTY, this.pbcastGMSJoinTimeout);
        this.pbcastGMSJoinRetryTimeout = getInt(PBCAST_GMS_JOIN_RETRY_TIMEOUT_PROPERTY, this.pbcastGMSJoinRetryTimeout);
        this.pbcastGMSLeaveTimeout = getInt(PBCAST_GMS_LEAVE_TIMEOUT_PROPERTY, this.pbcastGMSLeaveTimeout);
        this.pbcastGMSDigestTimeout = getInt(PBCAST_GMS_DIGEST_TIMEOUT_PROPERTY, this.pbcastGMSDigestTimeout);
        this.pbcastGMSMergeTimeout = getInt(PBCAST_GMS_MERGE_TIMEOUT_PROPERTY, this.pbcastGMSMergeTimeout);
        this.encryptSymInit = getInt(ENCRYPT_SYM_INIT_PROPERTY, this.encryptSymInit);
        this.encryptSymAlgorithm = getString(ENCRYPT_SYM_ALGORITHM_PROPERTY, this.encryptSymAlgorithm);
        this.encryptAsymInit = getInt(ENCRYPT_ASYM_INIT_PROPERTY, this.encryptAsymInit);
        this.encryptAsymAlgorithm = getString(ENCRYPT_ASYM_ALGORITHM_PROPERTY, this.encryptAsymAlgorithm);
        this.authAuthClass = getString(AUTH_AUTH_CLASS, this.authAuthClass);
        this.authAuthProperties = getString(AUTH_AUTH_PROPERTIES, this.authAuthProperties);
    }

    private int getInt(String key, int defaultValue) {
        // Reads the property twice. If it is absent the default is returned;
        // -Dmulticast_fd_timeout=4000 yields 4000; a non-numeric value throws
        // NumberFormatException.
        return System.getProperty(key) == null ? defaultValue : Integer
                .parseInt(System.getProperty(key));
    }

    private String getString(String key, String defaultValue) {
        // An empty-string property counts as set and replaces the default, unlike
        // multicast.config.file, where blanks are ignored.
        return System.getProperty(key) == null ? defaultValue : System
                .getProperty(key);
    }
}
