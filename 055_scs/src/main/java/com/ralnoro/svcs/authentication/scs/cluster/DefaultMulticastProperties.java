/*
 * Builds the JGroups protocol stack configuration as a DOM element. getPropertiesElement first
 * refreshes most tuning fields from JVM system properties. It then loads an XML template, either
 * from the URL in the multicast.config.file system property or from one of three bundled resources
 * chosen by multicast.security, and fills the template from a field dictionary through
 * SimpleTemplate. Finally it logs the result with the AUTH element masked and parses it. Address,
 * port, TTL and authentication token come from setters and must be set before that call, and
 * getProperties is not supported.
 */
package com.ralnoro.svcs.authentication.scs.cluster;

import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;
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
 * No field is guarded by a lock, and every getPropertiesElement call rewrites most of them in
 * place.
 */
public class DefaultMulticastProperties implements MulticastPropertiesInterface {
   private final static Logger logger = Logger.getLogger(DefaultMulticastProperties.class);
   
   private static final String BASIC_CONFIG = "/com/ralnoro/svcs/authentication/scs/cluster/config/default-config.xml";
   private static final String ENCRYPT_CONFIG = "/com/ralnoro/svcs/authentication/scs/cluster/config/encrypt-config.xml";
   private static final String ENCRYPT_AUTH_CONFIG = "/com/ralnoro/svcs/authentication/scs/cluster/config/encrypt-auth-config.xml";
   private static final String DEFAULT_CONFIG = ENCRYPT_AUTH_CONFIG;
   
   /**
    * Holds the address with colons already backslash-escaped by setAddress; it stays null until
    * setAddress is called and is passed to the dictionary as is.
    */
   private String multicastAddress;
   /**
    * Has no default of its own; it is zero until setPort is called.
    */
   private int multicastPort;
   /**
    * The value -1 marks the TTL as not set; setTtl only accepts 0 to 255, and any such value then
    * overrides the multicast_udp_ip_ttl system property in initializeValues.
    */
   private int ttl = -1;
   /**
    * The effective IP TTL placed in the template is recomputed on each build from ttl or the
    * system property, and otherwise keeps its previous value (64 at first).
    */
   private int udpIPTTL = 64;
   private int pingTimeout = 3000;
   private int pingInitialMembers = 2;
   /**
    * Has no default, so it stays null unless the multicast_fd_sock_bind_addr system property is
    * set; the null is still put into the dictionary.
    */
   private String fdsockBindAddr;
   private int fdTimeout = 10000;
   private int fdMaxTries = 5;
   private int verifySuspectTimeout = 2000;
   /**
    * This comma-separated list is kept as a string and substituted into the template unchanged, as
    * is unicastTimeout below.
    */
   private String nakackRetransmitTimeout = "600,1200,2400,4800";
   private String unicastTimeout = "800,1600,3200,6400";
   private int pbcastGMSJoinTimeout = 5000;
   private int pbcastGMSJoinRetryTimeout = 2000;
   private int pbcastGMSLeaveTimeout = 5000;
   private int pbcastGMSDigestTimeout = 5000;
   private int pbcastGMSMergeTimeout = 10000;
   private boolean pbcastGMSPrintLocalAddress = true;
   private int encryptSymInit = 128;
   private String encryptSymAlgorithm = "AES/ECB/PKCS5Padding";
   private int encryptAsymInit = 2048;
   private String encryptAsymAlgorithm = "RSA";
   private String authAuthClass = "org.jgroups.auth.SimpleToken";
   /**
    * setAuthenticationToken replaces this default, and a set multicast_auth_auth_properties system
    * property overrides both on every build.
    */
   private String authAuthProperties = "auth_value=\"CHANGE_ME\"";
   private int frag2FragSize = 8192;
   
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
   private static final String PBCAST_GMS_PRINT_LOCAL_ADDRESS_PROPERTY = "multicast_pbcast_gms_print_local_addr";
   private static final String ENCRYPT_SYM_INIT_PROPERTY = "multicast_encrypt_sym_init";
   private static final String ENCRYPT_SYM_ALGORITHM_PROPERTY = "multicast_encrypt_sym_algorithm";
   private static final String ENCRYPT_ASYM_INIT_PROPERTY = "multicast_encrypt_asym_init";
   private static final String ENCRYPT_ASYM_ALGORITHM_PROPERTY = "multicast_encrypt_asym_algorithm";
   private static final String AUTH_AUTH_CLASS = "multicast_auth_auth_class";
   private static final String AUTH_AUTH_PROPERTIES = "multicast_auth_auth_properties";
   private static final String FRAG2_FRAG_SIZE = "multicast_frag2_frag_size";
   
   /* (non-Javadoc)
    * @see com.ralnoro.svcs.authentication.scs.cluster.MulticastPropertiesInterface#setAddress(java.lang.String)
    */
   @Override
   public void setAddress(String theAddress) {
      String address = theAddress;
      // Escapes every colon with a backslash, so "ff0e::1" becomes "ff0e\:\:1". The string is left
      // untouched if it already contains an escaped colon anywhere, or if it begins with a colon,
      // because indexOf must be greater than zero. A null address throws NullPointerException
      // here.
      if ( (address.indexOf(":") > 0) && (address.indexOf("\\:") < 0) ) {
         address = address.replace(":", "\\:");
      }
      multicastAddress = address;
   }

   /* (non-Javadoc)
    * @see com.ralnoro.svcs.authentication.scs.cluster.MulticastPropertiesInterface#setPort(int)
    */
   @Override
   public void setPort(int port) {
      multicastPort = port;
   }
   
   public void setTtl(int ttl) {
      // Values outside 0 to 255 are rejected before storing, so ttl is either the -1 sentinel or a
      // valid TTL.
      if ( (ttl > 255) || (ttl < 0) ) throw new IllegalArgumentException("ttl must be between 0 and 255");
      this.ttl = ttl;
   }
   
   /* (non-Javadoc)
    * @see com.ralnoro.svcs.authentication.scs.cluster.MulticastPropertiesInterface#setAuthenticationToken(java.lang.String)
    */
   @Override
   public void setAuthenticationToken(String theAuthenticationToken) {
      String token = theAuthenticationToken;
      // A null or blank token is ignored, and the previous AUTH properties are kept.
      if (null != token && token.trim().length() > 0) {
         try {
			// The token is expected in SasPasswordString encoded form; if decoding fails, the
			// error is logged and the undecoded input is used instead.
			token = SasPasswordString.decode(token);
		} catch (SasPasswordEncodingException e) {
			logger.error("Unable to decode authentication token...", e);
		}
		
         // The trimmed token is wrapped as auth_value="..." to form the AUTH properties string.
         authAuthProperties = "auth_value=\"" + token.trim() + "\"";
      }
   }
   

   /**
    * This setting only lasts until the next build if the multicast_pbcast_gms_print_local_addr
    * system property is set, because initializeValues then overwrites it.
    */
   public void setPrintLocalAddress(boolean printLocalAddress) {
      pbcastGMSPrintLocalAddress = printLocalAddress;
   }
   
   /**
    * Obtains the dom element for the current multicast properties.  This ensures that values based on 
    * system properties are re-parsed.
    * @return the root element of the JGroups configuration
    */
   @Override
   public Element getPropertiesElement() {
	   try  {
	      // This must run before getDictionary so the dictionary sees refreshed values. Fields are
	      // overwritten in place, so a value read once persists after its property is cleared. A
	      // non-numeric integer property throws NumberFormatException, which none of the catch
	      // blocks below handle, so it reaches the caller unwrapped.
	      initializeValues();
		   String template = getConfigPattern();
		   Map<String, Object> dictionary = getDictionary();
		   // Fills the template's placeholders from the dictionary; which placeholders exist
		   // depends on the template that was chosen.
		   SimpleTemplate t = new SimpleTemplate(template, dictionary);
		   String configuration = t.format();
		   if (logger.isInfoEnabled()) {
			  String logConfiguration = configuration; 
		      // Unless multicast.security is exactly "show", the logged copy hides authentication.
		      // The first text from "<AUTH " up to the last ">" on that same line is replaced,
		      // since "." does not match line breaks.
		      String security = System.getProperty("multicast.security");
		      if (!"show".equals(security)) {
		         Pattern p = Pattern.compile("<AUTH .+>", Pattern.MULTILINE);
		         Matcher m = p.matcher(logConfiguration);
		         logConfiguration = m.replaceFirst("<AUTH ****** />");
		      }
		      logger.info("Using JGroups configuration: " + logConfiguration);
		   }
	       DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	       // external entities are not resolved
	       dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	       dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	       dbf.setExpandEntityReferences(false);
	       DocumentBuilder builder = dbf.newDocumentBuilder();
	       StringReader reader = new StringReader(configuration);
	       InputSource source = new InputSource( reader );
	       // The filled template is parsed from memory, so malformed output surfaces as
	       // SAXException.
	       Document document = builder.parse(source);
	       return document.getDocumentElement();
	   } catch (IOException ioX) {
		   // All three checked parse failures are wrapped in IllegalStateException, so callers
		   // only have to handle an unchecked exception.
		   throw new IllegalStateException("Unable to parse JGroups configuration", ioX);
	   } catch (ParserConfigurationException pcX) {
	       throw new IllegalStateException("Unable to parse JGroups configuration", pcX);
	   } catch (SAXException saxX) {
	       throw new IllegalStateException("Unable to parse JGroups configuration", saxX);
	   }
}
   
   /**
    * Maps each template placeholder name to the current field value, boxing numbers and booleans.
    * The keys repeat the system property names read by initializeValues, except the address and
    * port entries, which come only from the setters.
    */
   private Map<String, Object> getDictionary() {
      Map<String, Object> results = new HashMap<String, Object> ();
      results.put("multicast_udp_mcast_address", multicastAddress);
      results.put("multicast_udp_mcast_port", multicastPort);
      results.put("multicast_udp_ip_ttl", udpIPTTL);
      results.put("multicast_ping_timeout", pingTimeout);
      results.put("multicast_ping_num_initial_members", pingInitialMembers);
      results.put("multicast_fd_sock_bind_addr", fdsockBindAddr);
      results.put("multicast_fd_timeout", fdTimeout);
      results.put("multicast_fd_max_tries", fdMaxTries);
      results.put("multicast_verify_suspect_timeout", verifySuspectTimeout);
      results.put("multicast_pbcast_nakack_retransmit_timeout", nakackRetransmitTimeout);
      results.put("multicast_unicast_timeout", unicastTimeout);
      results.put("multicast_pbcast_gms_join_timeout", pbcastGMSJoinTimeout);
      results.put("multicast_pbcast_gms_join_retry_timeout", pbcastGMSJoinRetryTimeout);
      results.put("multicast_pbcast_gms_leave_timeout", pbcastGMSLeaveTimeout);
      results.put("multicast_pbcast_gms_digest_timeout", pbcastGMSDigestTimeout);
      results.put("multicast_pbcast_gms_merge_timeout", pbcastGMSMergeTimeout);
      results.put("multicast_pbcast_gms_print_local_addr", pbcastGMSPrintLocalAddress);
      results.put("multicast_encrypt_sym_init", encryptSymInit);
      results.put("multicast_encrypt_sym_algorithm", encryptSymAlgorithm);
      results.put("multicast_encrypt_asym_init", encryptAsymInit);
      results.put("multicast_encrypt_asym_algorithm", encryptAsymAlgorithm);
      results.put("multicast_auth_auth_class", authAuthClass);
      results.put("multicast_auth_auth_properties", authAuthProperties);
      results.put("multicast_frag2_frag_size", frag2FragSize);
      // Masking a copy keeps the real AUTH properties in the map that is returned.
      if (logger.isDebugEnabled()) {
         // the authentication token is masked in the logged copy
         Map<String, Object> logResults = new HashMap<String, Object> (results);
         logResults.put("multicast_auth_auth_properties", "******");
         logger.debug("Using dictionary: " + logResults + ", to perform string substitution.");
      }
      return results;
   }
   
   /**
    * Returns the raw template text. A non-blank multicast.config.file system property is treated
    * as a URL and takes priority over the bundled resources; a malformed URL or a read failure is
    * thrown as IOException.
    */
   private String getConfigPattern() throws IOException {
      String configPattern = null;
      String configUrl = System.getProperty("multicast.config.file");
      if (null != configUrl && configUrl.trim().length() != 0) {
         URL url = new URL(configUrl.trim());
         InputStream is = url.openStream();
         try {
            configPattern = IOUtils.toString(is);
         } finally {
            IOUtils.closeQuietly(is);
         }
      }
      else {
    	  String configFileName = ENCRYPT_AUTH_CONFIG;
    	  // Picks the bundled template by multicast.security: "none" selects the basic one,
    	  // "encrypt" the encrypted one, and any other value, including unset or "show", the
    	  // encrypted and authenticated one.
    	  String security = System.getProperty("multicast.security");
    	  if ("none".equals(security)) configFileName = BASIC_CONFIG;
    	  else if ("encrypt".equals(security)) configFileName = ENCRYPT_CONFIG;
          InputStream is = DefaultMulticastProperties.class.getResourceAsStream(configFileName);
          try {
             configPattern = IOUtils.toString(is);
          } finally {
             IOUtils.closeQuietly(is);
          }
      }
      return configPattern;
   }

   /* (non-Javadoc)
    * @see com.ralnoro.svcs.authentication.scs.cluster.MulticastPropertiesInterface#getProperties()
    */
   @Override
   public String getProperties() {
      // Callers must use getPropertiesElement, because the string form always throws.
      throw new UnsupportedOperationException("Only getPropertiesElement is supported by DefaultMulticastProperties...");
   }
   
   private void initializeValues() {
	   // An explicit setTtl value wins over the system property; while ttl is still -1, the
	   // property is read, and if it is absent the last value stays.
	   if (ttl >= 0) {
		   udpIPTTL = ttl;
	   }
	   else {
		   udpIPTTL = getInt("multicast_udp_ip_ttl", udpIPTTL); 
	   }
	   pingTimeout = getInt("multicast_ping_timeout", pingTimeout);
	   pingInitialMembers = getInt("multicast_ping_num_initial_members", pingInitialMembers);
	   fdsockBindAddr = getString("multicast_fd_sock_bind_addr", fdsockBindAddr);
	   fdTimeout = getInt("multicast_fd_timeout", fdTimeout);
	   fdMaxTries = getInt("multicast_fd_max_tries", fdMaxTries);
	   verifySuspectTimeout = getInt("multicast_verify_suspect_timeout", verifySuspectTimeout);
	   nakackRetransmitTimeout = getString("multicast_pbcast_nakack_retransmit_timeout", nakackRetransmitTimeout);
	   unicastTimeout = getString("multicast_unicast_timeout", unicastTimeout);
	   pbcastGMSJoinTimeout = getInt("multicast_pbcast_gms_join_timeout", pbcastGMSJoinTimeout);
	   pbcastGMSJoinRetryTimeout = getInt("multicast_pbcast_gms_join_retry_timeout", pbcastGMSJoinRetryTimeout);
	   pbcastGMSLeaveTimeout = getInt("multicast_pbcast_gms_leave_timeout", pbcastGMSLeaveTimeout);
	   pbcastGMSDigestTimeout = getInt("multicast_pbcast_gms_digest_timeout", pbcastGMSDigestTimeout);
	   pbcastGMSMergeTimeout = getInt("multicast_pbcast_gms_merge_timeout", pbcastGMSMergeTimeout);
	   pbcastGMSPrintLocalAddress = getBoolean("multicast_pbcast_gms_print_local_addr", pbcastGMSPrintLocalAddress);
	   encryptSymInit = getInt("multicast_encrypt_sym_init", encryptSymInit);
	   encryptSymAlgorithm = getString("multicast_encrypt_sym_algorithm", encryptSymAlgorithm);
	   encryptAsymInit = getInt("multicast_encrypt_asym_init", encryptAsymInit);
	   encryptAsymAlgorithm = getString("multicast_encrypt_asym_algorithm", encryptAsymAlgorithm);
	   authAuthClass = getString("multicast_auth_auth_class", authAuthClass);
	   // Whenever this system property is set, it overrides any token given through
	   // setAuthenticationToken.
	   authAuthProperties = getString("multicast_auth_auth_properties", authAuthProperties);
	   frag2FragSize = getInt("multicast_frag2_frag_size", frag2FragSize);
   }
   
   private int getInt(String key, int defaultValue) {
	   // Reads the property twice; a non-numeric value throws NumberFormatException from
	   // Integer.parseInt.
	   return (null == System.getProperty(key)) ? defaultValue : Integer.parseInt(System.getProperty(key));
   }
   
   private String getString(String key, String defaultValue) {
	   return (null == System.getProperty(key)) ? defaultValue : System.getProperty(key);
   }
   
   private boolean getBoolean(String key, boolean defaultValue) {
	   // Boolean.getBoolean re-reads the same property and returns true only for "true" in any
	   // letter case, so any other set value, such as "yes", yields false rather than the default.
	   return (null == System.getProperty(key)) ? defaultValue : Boolean.getBoolean(key);
   }
}
