package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.framework.commons.util.HttpClientResponseRetriever;
import com.ralnoro.framework.commons.util.ResponseRetriever;
import com.ralnoro.iom.orb.AuthenticationTicketFactory;
import com.ralnoro.services.connection.PasswordCredential;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.util.BASE64;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jasig.cas.client.authentication.AttributePrincipal;
import org.jasig.cas.client.validation.Assertion;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class implements functionality to retrieve a user 
 * name and password of the application user.  This is done by sending a request via a proxy 
 * ticket to the clear pass web application.  
 */
public class PasswordRecoveryUtil implements InitializingBean {
    /**
     * Three levels are supported. With none, no parameters are sent and the response values are
     * used as they arrive. With encode and encrypt, a salt is sent and each returned value must
     * begin with it.
     */
    public static final String SECURITY_ENCRYPT = "encrypt";
    public static final String SECURITY_ENCODE  = "encode";
    public static final String SECURITY_NONE    = "none";
    
    /**
     * Each DEFAULT_ value applies only when neither the setter nor the system property named
     * <runtime class name>.<property> supplies a value.
     */
    public static final String DEFAULT_SECURITY          = SECURITY_ENCRYPT;
    public static final String DEFAULT_PRNG_ALGORITHM    = "SHA1PRNG";
    public static final String DEFAULT_ENCODING          = "sas002";
    public static final String DEFAULT_PKCS_ALGORITHM    = "RSA";
    public static final int    DEFAULT_PKCS_KEY_SIZE     = 2048;
    public static final String DEFAULT_CIPHER_TRANSFORM  = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";
    public static final String DEFAULT_CLEAR_PASS_URL_SUFFIX = "/clearPass";
    
    private static final String _clearPassFailure     = "cas:clearPassFailure";
    private static final String _clearPassUser        = "cas:user";
    private static final String _clearPassCredentials = "cas:credentials";
    private static final String _clearPassEncryptTag  = "{sas-clearpass-encrypt}";
    
    private static final Logger           _logger      = LogManager.getLogger(PasswordRecoveryUtil.class);
    private static final Charset          _utf8        = Charset.forName("utf8");
    
    private ResponseRetriever      _responseRetriever = new HttpClientResponseRetriever();
    private UrlGeneratorInterface  _urlGenerator;
    private String                 _clearPassSuffix   = DEFAULT_CLEAR_PASS_URL_SUFFIX;
    private String                 _clearPassUrl;
    private String                 _security;
    private String                 _prngAlgorithm;
    private String                 _encoding;
    private String                 _pkcsAlgorithm;
    private Integer                _pkcsKeySize;
    private String                 _cipherTransform;
    private SecureRandom           _prng;
    private KeyPair                _keyPair;

    /**
     * Sets the configuration service URL generator.  The URL generator is used to 
     * determine the clear pass application URL.  This mechanism
     * is not used when a URL is set with the {@link #setClearPassUrl(String)}
     * method.  Note that this setter is annotated with @Autowired(required = false)
     * meaning that it does not have to be identified in the Spring context.
     * 
     * @param urlGenerator the URL generator used to determine the clear pass URL.
     */
    @Autowired(required = false)
    public void setUrlGenerator(final UrlGeneratorInterface urlGenerator) {
        _urlGenerator = urlGenerator;
    }
    
    /**
     * Sets the suffix of the ClearPass servlet URL.  
     * This suffix is passed to the URL generator in order to 
     * determine the complete ClearPass servlet URL.
     * 
     * @param clearPassSuffix the suffix of the ClearPass servlet URL.  It is not
     * used when clearPassUrl is set.
     */
    public void setClearPassSuffix(final String clearPassSuffix) {
        _clearPassSuffix = clearPassSuffix;
    }
    
    /**
     * @param clearPassUrl contains the complete URL of the ClearPass servlet.
     * When set, the clearPassSuffix and the URL generator are not used.
     */
    public void setClearPassUrl(final String clearPassUrl) {
        _clearPassUrl = clearPassUrl;
    }
    
    /**
     * Sets the retriever of responses from the ClearPass servlet after it is contacted.
     * 
     * @param responseRetriever retrieves responses from the ClearPass servlet after it
     * is contacted.
     */
    public void setResponseRetriever(final ResponseRetriever responseRetriever) {
        _responseRetriever = responseRetriever;
    }
    
    /**
     * Sets the level of security used to protect the user's passwords in the clear pass
     * response.  Security can be set to: none, encode or encrypt.  If not set, the
     * system property com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil.security
     * is used, with encrypt as the default.
     *  
     * @param security establishes the level of security used to protect passwords in 
     * the ClearPass response.
     */
    public void setSecurity(final String security) {
        _security = security;
    }
    
    /**
     * Sets the algorithm used to generate the random numbers used for salts 
     * and to generate public/private key pairs.  If not set, the system
     * property com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil.prngAlgorithm
     * is used, with SHA1PRNG as the default.
     * 
     * @param prngAlgorithm used to generate random numbers.
     */
    public void setPrngAlgorithm(final String prngAlgorithm) {
        _prngAlgorithm = prngAlgorithm;
    }
    
    /**
     * Sets the user name and password encoding used to protect 
     * passwords from direct observation.  If not set, the system 
     * property com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil.encoding
     * is used, with sas002 as the default.
     * 
     * @param encoding used to protect user name and password from direct observation.
     */
    public void setEncoding(final String encoding) {
        _encoding = encoding;
    }
    
    /**
     * Sets the algorithm used to generate public/private key pairs.  This setting 
     * applies only when the security property is set to encrypt.  
     * If not set, the system property 
     * com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil.pkcsAlgorithm
     * is used, with RSA as the default.
     * 
     * @param pkcsAlgorithm used to generate public/private key pairs.
     */
    public void setPkcsAlgorithm(final String pkcsAlgorithm) {
        _pkcsAlgorithm = pkcsAlgorithm;
    }
    
    /**
     * Sets the size, in bits, of the public/private key pairs.  This setting 
     * applies only when the security property equals encrypt.  
     * If not set, the system property 
     * com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil.pkcsKeySize
     * is used, with 2048 as the default.
     * 
     * @param pkcsKeySize specifies the size of the key pair.
     */
    public void setPkcsKeySize(final int pkcsKeySize) {
        _pkcsKeySize = pkcsKeySize;
    }
    
    /**
     * Sets the cipher transform used to encrypt and decrypt user names and passwords.
     * This setting applies only when the security property equals encrypt.
     * If not set, the system property 
     * com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil.cipherTransform
     * is used, with RSA/ECB/OAEPWithSHA-1AndMGF1Padding as the default.
     * 
     * @param cipherTransform used to encrypt and decrypt user names and passwords.
     */
    public void setCipherTransform(final String cipherTransform) {
        _cipherTransform = cipherTransform;
    }
    
    /**
     * Sets a pseudo random generator.
     * 
     * @param prng will generate pseudo random numbers.
     */
    public void setPrng(final SecureRandom prng) {
        _prng = prng;
    }
    
    /**
     * Sets the pair of public/private keys used to encrypt and decrypt
     * user names and passwords.
     * 
     * @param keyPair pair of public/private keys.
     */
    public void setKeyPair(final KeyPair keyPair) {
        _keyPair = keyPair;
    }

    /**
     * Initializes the objects required by the configured security level.
     */
    public void afterPropertiesSet() throws Exception {
        String security = getSecurity();
        
        // Resolves the lazily configured values now, so an unknown security level, PRNG algorithm,
        // key algorithm or key size fails at startup rather than on the first request. With
        // encrypt, the key pair is generated here, which can take noticeable time. With none,
        // nothing is resolved; the PRNG is still created on the first request, because a salt is
        // always drawn.
        if (SECURITY_NONE.equals(security)) {
            // nothing to do
        }
        else {
            // obtain the PRNG
            getRandomNumberGenerator();
            
            if (SECURITY_ENCODE.equals(security)) {
                // obtain the encoding
                getEncoding();
            }
            else if (SECURITY_ENCRYPT.equals(security)) {
                // obtain public/private keys and the cipher transform
                getKeyPair();
                // This only reads the transform name. An unsupported transform is reported later,
                // when getCipher first runs on a decryption.
                getCipherTransform();
            }
            else {
                // security attribute value is not supported
                throw new IllegalArgumentException("security attribute value "+security+" is not supported");
            }
        }
    }
    
    /** 
     * Performs a lookup of the password for the authenticated user
     * from the current security context. The password is determined by obtaining 
     * a proxy ticket and calling the ClearPass web
     * application to get the password for the authenticated user.
     * 
     * This method is deprecated. Use {@link #recoverUserNameAndPassword(SecurityContext securityContext)} instead.
     * 
     * @return the password for a specified user.
     * @see PasswordCredential
     */
    @Deprecated
    public String recoverPassword() {
        SecurityContext ctx = SecurityContextHolder.getContext();
        
        // The overloads that take a context do not check it, so this entry point reports a missing
        // context explicitly.
        if (ctx == null || ctx.getAuthentication() == null) {
            throw new IllegalStateException("SecurityContextHolder is not populated. There must be a SecurityContext" +
                    " for the user in order to retrieve the user's password.");
        }
        
        return recoverPassword(ctx);
    }
    
    /** 
     * @param ctx
     * @return the password for the user specified by the SecurityContext
     * @see #recoverUserNameAndPassword(SecurityContext securityContext).
     */
    @Deprecated
    public String recoverPassword(final SecurityContext ctx) {
        PasswordCredential cred = recoverUserNameAndPassword(ctx);
        // null means no credential could be obtained, for example an unsupported token, no ticket
        // or a blank response.
        return (cred != null) ? cred.getPassword() : null;
    }
    
    /** 
     * Performs a lookup of the PasswordCredential for the user specified by the 
     * security context. The password is determined by obtaining the proxy ticket 
     * and calling the ClearPass web application to get the name and password for the user.
     * 
     * @param ctx
     * @return the user name and password for a specified user.
     * @see PasswordCredential
     */
    public PasswordCredential recoverUserNameAndPassword(final SecurityContext ctx) {
        Authentication token = ctx.getAuthentication();
        String name = token.getName();
        
        // Only CAS tokens can produce proxy tickets; any other authentication type yields null. A
        // null context or a null authentication throws NullPointerException on the lines above.
        if (! (token instanceof CasAuthenticationToken)) {
            _logger.debug("Cannot recover password for "+ name + ". Authentication token type is not supported: "
                    + token.getClass().getName());
            return null;
        }
        
        CasAuthenticationTokenTicketFactory ticketFactory = 
                new CasAuthenticationTokenTicketFactory((CasAuthenticationToken) token);

        return recoverUserNameAndPassword(ticketFactory, name);
    }
    
    /**
     * @param ticketFactory uses the authentication token to acquire service tickets.
     * @param name the name of the user to recover the password for.
     * @return the password for a specified user.
     * @see #recoverUserNameAndPassword(AuthenticationTicketFactory ticketFactory, String name)
     */
    @Deprecated
    protected String recoverPassword(final AuthenticationTicketFactory ticketFactory, final String name) {
        PasswordCredential cred = recoverUserNameAndPassword(ticketFactory, name);
        return (cred != null) ? cred.getPassword() : null;
    }
    
    /**
     * @param ticketFactory uses the authentication token to acquire service tickets.
     * @param name the name of the user to recover the password for.
     * @return the user name and password for a specified user.
     */
    protected PasswordCredential recoverUserNameAndPassword(final AuthenticationTicketFactory ticketFactory, 
            final String name) {
        
        // A fresh salt is drawn for every request. The returned name must start with that exact
        // value and the password with its reverse, so values from a response to another request
        // will not match.
        _logger.debug("Attempting to recover password for "+name);

        // generate a random salt to avoid replay attacks
        String salt = getSalt();

        // determine the security parameters string
        String param = getSecurityParameters(salt);
        // paramL is zero only when security is none. Without _clearPassUrl, a URL generator must
        // have been injected, or building the URL fails.
        int paramL = param.length();
        
        // determine the ClearPass servlet URL
        String clearPassUrl = (_clearPassUrl != null) ? _clearPassUrl + (paramL > 0 ? "?" + param : "") : 
            _urlGenerator.generateInternalUrl("Logon Manager 9.4", _clearPassSuffix, param);
        
        // obtain a service ticket
        String ticket = ticketFactory.acquireServiceTicket(clearPassUrl);
        
        // if a service ticket cannot be generated, then we cannot contact the ClearPass servlet
        if (ticket == null) {
            _logger.debug("Cannot generate a proxy ticket for "+name);
            return null;
        }
        
        // generate the request
        String request = clearPassUrl + (paramL > 0 ? "&" : "?") + "ticket="+ urlEncode(ticket);

        String body = null;

        // send a request to obtain the user name and password
        try {
            _logger.debug("Sending password recovery request for "+name+" to "+clearPassUrl);

            // CAS proxy tickets are validated against the service URL they were issued for. The
            // request is therefore clearPassUrl with only the ticket parameter added.
            URL requestUrl = new URL(request);

            // get the entire response text
            body = _responseRetriever.getResponseFromServer(requestUrl);            
        } catch (IOException ioe) {
            _logger.debug("Failed to recover password for "+name, ioe);
            throw new IllegalStateException(ioe);
        }

        // Network failures have already surfaced as IllegalStateException. A blank body or blank
        // values become null here, and any unsalting happens only after a successful round trip.
        return revealCredential(parseClearPassResponse(body, name), salt);
    }

    /**
     * @param body body returned by Clear Pass service.
     * @return name and password of the user whose password was recovered.
     * @param name the name of the user extracted from the service ticket.
     */
    private PasswordCredential parseClearPassResponse(final String body, final String name) {
        // if we got a non-empty response use it to determine the user name and password
        if (body == null || body.trim().length() == 0) {
            // A null or whitespace-only body is not an error; the caller gets null.
            _logger.debug("Attempt to recover password for "+name+" got empty response.");
            return null;
        }
        
        // obtain a document builder - xml isn't thread safe
        DocumentBuilder docBuilder = null;
        
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // the response must not contain a DTD or external entities
            docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            docBuilder = docBuilderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            _logger.debug("Failed to recover password for "+name, e);
            throw new IllegalStateException(e);
        }
        
        StringReader reader = new StringReader(body);
        InputSource input = new InputSource(reader);
        Document doc = null;
        
        try {
            doc = docBuilder.parse(input);
        } catch (SAXException saxe) {
            _logger.debug("Failed to recover password for "+name, saxe);
            throw new IllegalStateException(saxe);
        } catch (IOException ioe) {
            _logger.debug("Failed to recover password for "+name, ioe);
            throw new IllegalStateException(ioe);
        }
        
        Node root = doc.getDocumentElement();
        // Both elements are found by the same depth-first search, which stops at the first match.
        // A cas:clearPassFailure element visited before that match aborts the search with its
        // text.
        String userName = extractNode(root, name, _clearPassUser);
        String password = extractNode(root, name, _clearPassCredentials);

        // A missing element is treated as a failed recovery, not as an absent password.
        if (userName == null || password == null) {
            String msg = "Failed to recover user name and password for "+name;
            _logger.debug(msg);
            throw new IllegalStateException(msg);
        }
        
        // Both values present but blank yields null. If only one is blank, the credential is still
        // returned.
        return (userName.trim().length() > 0 || password.trim().length() > 0) ?  
                new PasswordCredential(userName, password) : null;
    }

    /**
     * @param node the node to search.
     * @param name the name of the user whose password is to be recovered.
     * @param element the element to find the text of
     * @return the text associated with the element.
     */
    private String extractNode(final Node node, final String name, final String element) {
        // Returns the text of the first node named element in document order, or null when there
        // is none. Names are compared as qualified names, so the response must use the "cas:"
        // prefix literally.
        String nodeName = node.getNodeName();

        if (element.equals(nodeName)) {
            return node.getTextContent();
        }
        else if (_clearPassFailure.equals(nodeName)) {
            String msg = "Failed to recover password for "+name+". "+node.getTextContent();
            _logger.debug(msg);

            
            throw new IllegalStateException(msg);
        }

        NodeList childNodeList = node.getChildNodes();
        int childNodeListL = childNodeList.getLength();
        
        for (int i=0; i < childNodeListL; i++) {
            Node childNode = childNodeList.item(i);
            
            String content = extractNode(childNode, name, element);
         
            if (content != null) {
                // we've found the element
                return content;
            }
        }

        return null;
    }
    
    /**
     * @return the cryptographic pseudorandom number generator used for 
     * generating salt strings and public/private key pairs.
     */
    private synchronized SecureRandom getRandomNumberGenerator() {
        // Created once per instance and shared by salt generation and key generation. A generator
        // given through setPrng skips creation and the algorithm lookup.
        if (_prng == null) {
            String prngAlgorithm = getPrngAlgorithm();

            if (_logger.isDebugEnabled()) {
                _logger.debug("creating random number generator for algorithm "+prngAlgorithm);
            }

            try {
                _prng = SecureRandom.getInstance(prngAlgorithm);
            } catch (GeneralSecurityException gse) {
                _logger.error("random number generator algorithm "+prngAlgorithm+" is not supported", gse);
                throw new IllegalArgumentException(gse);
            }
            
            // SecureRandom seeds itself on first use when no seed was supplied. Drawing one value
            // here moves that work into initialization instead of the first request.
            _prng.nextInt();
            
            if (_logger.isDebugEnabled()) {
                _logger.debug("random number generator created");
            }
        }
        
        return _prng;
    }
    
    /**
     * @return the public/private keys used to encrypt/decrypt the user name and password.
     */
    private synchronized KeyPair getKeyPair() {
        KeyPair keyPair = _keyPair;
        
        // Generated once per instance and reused for every request; a pair given through
        // setKeyPair is used as is. Only the public half is sent out, in the request parameters;
        // the private half is used by getCipher.
        if (keyPair == null) {
            SecureRandom prng = getRandomNumberGenerator();
            
            String pkcsAlgorithm = getPkcsAlgorithm();
            int pkcsKeySize = getPkcsKeySize();

            if (_logger.isDebugEnabled()) {
                _logger.debug("generating key pair of size "+pkcsKeySize+" for algorithm "+pkcsAlgorithm);
            }

            try {
                KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(pkcsAlgorithm);  
                // The same PRNG that produces salts also drives key generation.
                keyPairGen.initialize(pkcsKeySize, prng);  
                keyPair = keyPairGen.generateKeyPair(); 
                _keyPair = keyPair;
                
            } catch (GeneralSecurityException gse) {
                _logger.error("key pair algorithm "+pkcsAlgorithm+" is not supported", gse);
                throw new IllegalArgumentException(gse);
            }
            
            if (_logger.isDebugEnabled()) {
                PublicKey pubKey = keyPair.getPublic();
                String encodingFormat = pubKey.getFormat();
                
                _logger.debug("key pair generated - public key encoding format is "+encodingFormat);
            }
        }
        
        return keyPair;
    }
    
    /**
     * @return the algorithm used to encrypt/decrypt the user name and password.
     */
    private synchronized String getPkcsAlgorithm() {
        if (_pkcsAlgorithm == null) {
            // The key uses the runtime class name, so a subclass reads <subclass
            // name>.pkcsAlgorithm rather than
            // com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil.pkcsAlgorithm. The other
            // property lookups follow the same rule.
            String key = this.getClass().getName()+".pkcsAlgorithm";
            _pkcsAlgorithm = System.getProperty(key , DEFAULT_PKCS_ALGORITHM);
            
            if (_logger.isDebugEnabled()) {
                _logger.debug("setting pkcsAlgorithm to "+_pkcsAlgorithm);
            }
        }
        
        return _pkcsAlgorithm;
    }
    
    /**
     * @return the size, in bits, of the key pair used to encrypt/decrypt the 
     * user name and password.
     */
    private synchronized int getPkcsKeySize() {
        if (_pkcsKeySize == null) {
            String key = this.getClass().getName()+".pkcsKeySize";
            String pkcsKeySize = System.getProperty(key , Integer.toString(DEFAULT_PKCS_KEY_SIZE));
            // A non-numeric property value throws NumberFormatException. A value given through
            // setPkcsKeySize suppresses the lookup.
            _pkcsKeySize = Integer.parseInt(pkcsKeySize);
            
            if (_logger.isDebugEnabled()) {
                _logger.debug("setting pkcsKeySize to "+_pkcsKeySize);
            }
        }
        
        return _pkcsKeySize;
    }
    
    /**
     * @return a string identifying the cryptographic algorithm, the chaining mode 
     * and the padding used by the Cipher class.
     */
    private synchronized String getCipherTransform() {
        if (_cipherTransform == null) {
            String key = this.getClass().getName()+".cipherTransform";
            _cipherTransform = System.getProperty(key , DEFAULT_CIPHER_TRANSFORM);

            if (_logger.isDebugEnabled()) {
                _logger.debug("setting cipherTransform to "+_cipherTransform);
            }
        }
        
        return _cipherTransform;
    }
    
    /**
     * @return the level of security used to protect the user name and password.
     */
    private synchronized String getSecurity() {
        // Resolved once and cached, so a later change to the system property has no effect on this
        // instance.
        if (_security == null) {
            String key = this.getClass().getName()+".security";
            _security = System.getProperty(key , DEFAULT_SECURITY);
            
            if (_logger.isDebugEnabled()) {
                _logger.debug("setting security to "+_security);
            }
        }
        
        return _security;
    }
    
    /**
     * @return the algorithm used to generate pseudo random numbers.
     */
    private synchronized String getPrngAlgorithm() {
        if (_prngAlgorithm == null) {
            String key = this.getClass().getName()+".prngAlgorithm";
            _prngAlgorithm = System.getProperty(key , DEFAULT_PRNG_ALGORITHM);

            if (_logger.isDebugEnabled()) {
                _logger.debug("setting prngAlgorithm to "+_prngAlgorithm);
            }
        }
        
        return _prngAlgorithm;
    }
    
    /**
     * @return the algorithm used to encode the user name and password.
     */
    private synchronized String getEncoding() {
        if (_encoding == null) {
            String key = this.getClass().getName()+".encoding";
            _encoding = System.getProperty(key , DEFAULT_ENCODING);
            
            if (_logger.isDebugEnabled()) {
                _logger.debug("setting encoding to "+_encoding);
            }
        }
        
        return _encoding;
    }
    
    /**
     * @param salt originates from a pseudo random generator and is sent to the 
     * ClearPass servlet.
     * @return the string used to hold all security parameters. This string
     * encodes the security parameters to be sent to the ClearPass servlet.
     */
    private String getSecurityParameters(final String salt) {
        String security = getSecurity();
        
        // An empty result tells the caller to start the query string with the ticket.
        if (SECURITY_NONE.equals(security)) {
            return "";
        }
        
        StringBuffer paramBuf = new StringBuffer();
        
        // Example with encode: "security=encode&salt=x00001a2b&encoding=sas002". With encrypt, the
        // key is base64 text, and it is URL-encoded because base64 output may contain '+', '/' and
        // '='.
        paramBuf.append("security=").append(urlEncode(security));
        paramBuf.append("&salt=").append(urlEncode(salt));
        
        if (SECURITY_ENCODE.equals(security)) {
            String encoding = getEncoding();
            paramBuf.append("&encoding=").append(urlEncode(encoding));
        }
        else if (SECURITY_ENCRYPT.equals(security)) {
            String key                = getEncodedPublicKey();
            String pkcsAlgorithm      = getPkcsAlgorithm();
            String cipherTransform    = getCipherTransform();
            
            paramBuf.append("&key=").append(urlEncode(key));
            paramBuf.append("&algorithm=").append(urlEncode(pkcsAlgorithm));
            paramBuf.append("&transform=").append(urlEncode(cipherTransform));
        }
        else {
            // unexpected value for security attribute
            throw new IllegalStateException("unexpected security attribute value "+security);
        }
        
        return paramBuf.toString();
    }
    
    /**
     * @return the public key in its encoded format, encoded using BASE64.
     */
    private String getEncodedPublicKey() {
        KeyPair keyPair = getKeyPair();
        PublicKey pubKey = keyPair.getPublic();
        // For RSA keys, this is the X.509 encoding whose format name is logged in getKeyPair.
        byte[] encodedPubKey = pubKey.getEncoded();
        return BASE64.encode(encodedPubKey);
    }
    
    /**
     * @return a cipher used to decrypt the user name and password.
     */
    private Cipher getCipher() {
        // Decryption needs the private key from the same instance that sent the public key, so the
        // key pair must not change between building the request and reading the response.
        KeyPair keyPair = getKeyPair();
        PrivateKey privKey = keyPair.getPrivate();
        String cipherTransform = getCipherTransform();
        
        try {
            // A new Cipher is built for each value because Cipher objects carry state and are not
            // safe to share between threads.
            Cipher cipher = Cipher.getInstance(cipherTransform);  
            cipher.init(Cipher.DECRYPT_MODE, privKey);  
            return cipher;
        } catch (GeneralSecurityException gse) {
            _logger.error("cipher transform "+cipherTransform+" is not supported", gse);
            throw new IllegalArgumentException(gse);
        }
    }
    
    /**
     * Provide an 8 digit hex string, prefixed with "x", to use as a salt within a response.
     * @return a randomly generated salt string.
     */
    private String getSalt() {
        SecureRandom prng = getRandomNumberGenerator();
        
        // generates and return an 8 digit hex string
        int r = prng.nextInt();
        // The hex digits are padded to eight and prefixed with "x", so every salt is nine
        // characters. For example, nextInt() = 0x1a2b gives "1a2b" and the salt "x00001a2b". A
        // negative value such as -1 already gives eight digits, so the salt is "xffffffff".
        String s = Integer.toHexString(r);
        StringBuffer b = new StringBuffer(9);
        b.append("x");
        
        for (int i=0; i < 8-s.length(); i++) {
            b.append("0");
        }
        
        b.append(s);
        return b.toString();
    }
    
    /**
     * @param protectedCredential the encoded or encrypted user name and password.
     * @param salt the encoding or encryption salt used to preclude replay attacks.
     * @return the decoded or decrypted user name and password with the salt removed.
     */
    private PasswordCredential revealCredential(final PasswordCredential protectedCredential, 
            final String salt) {
        String protectedName, protectedPass, saltedName, saltedPass;
        
        if (protectedCredential == null) {
            return null;
        }
        
        String security = getSecurity();
        
        if (SECURITY_NONE.equals(security)) {
            _logger.debug("ClearPass response is not encoded or encrypted.");
            // With none, the salt was neither sent nor is it checked.
            return protectedCredential;
        }
        
        protectedName = protectedCredential.getUserName();
        protectedPass = protectedCredential.getPassword();
        saltedName = null;
        saltedPass = null;

        // decode or decrypt the encoded user name and password
        if (SECURITY_ENCODE.equals(security)) {
            _logger.debug("decoding ClearPass response");

            saltedName = decodeString(protectedName);
            saltedPass = decodeString(protectedPass);
        }
        else if (SECURITY_ENCRYPT.equals(security)) {
            _logger.debug("decrypting ClearPass response");

            saltedName = decryptString(protectedName);
            saltedPass = decryptString(protectedPass);
        }
        else {
            // unexpected value for security attribute
            throw new IllegalStateException("unexpected security attribute value "+security);
        }
        
        // remove the salt from the credential; the password uses the reversed salt
        String user = removeSalt(saltedName, salt);
        // Example: the salt "x00001a2b" reversed is "b2a10000x". A value lacking its expected
        // prefix is passed on unchanged with a warning, not rejected.
        String pass = removeSalt(saltedPass, reverse(salt));
        
        return new PasswordCredential(user, pass);
    }
    
    /**
     * Decode the password string.
     * @param code encoded password string.
     * @return the decoded password string.
     */
    private String decodeString(final String code) {
        try {
            // Unlike a decryption failure, a decoding failure is not tolerated and throws
            // IllegalStateException.
            return SasPasswordString.decode(code);
        } catch (SasPasswordEncodingException spee) {
            throw new IllegalStateException(spee);
        }
    }
    
    /**
     * Decrypt the password string.
     * @param code encrypted password string.
     * @return the decrypted password string.
     */
    private String decryptString(final String code) {
        // Encrypted values carry the tag "{sas-clearpass-encrypt}" ahead of base64 text. A missing
        // tag, text that does not decode, and failed decryption all return the input unchanged
        // with a warning instead of throwing.
        if (!code.startsWith(_clearPassEncryptTag)) {
            _logger.warn("encrypted string does not begin with the right tag - " +
            		"returning string unchanged");
            return code;
        }
        
        int tagL = _clearPassEncryptTag.length();
        byte[] encryptedData = BASE64.decode(code.substring(tagL));
        
        // A null result from BASE64.decode is taken to mean the text was not base64.
        if (encryptedData == null) {
            _logger.warn("encrypted string is not base64 encoded - " +
                    "returning string unchanged");
            return code;
        }
        
        Cipher cipher = getCipher();
        
        try {
            // With the default 2048-bit key and OAEP using SHA-1, one block holds at most 256 -
            // 2*20 - 2 = 214 bytes, so each salted plaintext must fit within that. The decrypted
            // bytes are read as UTF-8.
            byte[] data = cipher.doFinal(encryptedData);
            return new String(data, _utf8);
        } catch (GeneralSecurityException gse) {
            _logger.warn("encrypted string could not be decrypted - " +
            "returning string unchanged", gse);
            return code;
        }
    }
    
    /**
     * Remove the salt string from a decoded or decrypted string.
     * @param s decoded or decrypted string.
     * @param salt salt string used to preclude replay attacks.
     * @return the decoded or decrypted string with the salt string removed.
     */
    private static String removeSalt(final String s, final String salt) {
        if (!s.startsWith(salt)) {
            _logger.warn("encoded/encrypted string does not begin with salt - " +
            "return string unchanged");
            return s;
        }
        
        int saltL = salt.length();
        return s.substring(saltL);
    }
    
    /**
     * Reverse the string.
     * @param s string to be reversed.
     * @return the reversed string.
     */
    private static String reverse(final String s) {
        int sL = s.length();
        StringBuffer b = new StringBuffer(sL);
        
        for (int i=sL-1; i >= 0; i--) {
            b.append(s.charAt(i));
        }
        
        return b.toString();
    }
    
    /**
     * URL encode the specified string.
     * @param s string to be url encoded.
     * @return the url encoded string.
     */
    private static String urlEncode(final String s) {
        try {
            // Every Java platform must support UTF-8, so the checked exception is only rewrapped.
            return URLEncoder.encode(s, "utf8");
        } catch (UnsupportedEncodingException uee) {
            throw new IllegalStateException(uee);
        }
    }

    /**
     * Adapts a CAS authentication token to AuthenticationTicketFactory by asking the principal of
     * the token's assertion for a proxy ticket for the given URL. The caller treats a null ticket
     * as no credential.
     */
    private static final class CasAuthenticationTokenTicketFactory 
            implements AuthenticationTicketFactory {
        
        private final CasAuthenticationToken _token;
        private CasAuthenticationTokenTicketFactory(final CasAuthenticationToken token) {
            _token = token;
        }

        @Override
        public String acquireServiceTicket(String serviceUrl) {
            Assertion assertion = _token.getAssertion();
            AttributePrincipal principal = assertion.getPrincipal();
            return principal.getProxyTicketFor(serviceUrl);
        }
    }
}
