package com.ralnoro.svcs.security.authentication.clearpass;

import com.ralnoro.svcs.security.authentication.clearpass.helper.ClearPassHelper;
import com.ralnoro.util.BASE64;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apereo.cas.client.authentication.AttributePrincipal;
import org.apereo.cas.client.validation.Assertion;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

/**
 * ClearPassController is responsible for handling requests to retrieve
 * credentials. The clients must
 * provide a services ticket which has been assigned to the ClearPass key.
 * Post authentication, the user name and password will be retrieved and provided 
 * to the caller.
 */
public final class ClearPassController extends AbstractController {

    /**
     * User name suffix to be concatenated with keyId to generate user name
     * key.
     */
    public static final String USER_NAME_SUFFIX = "user";

    /**
     * Password suffix to be concatenated with keyId to generate password key.
     */
    public static final String PASSWORD_SUFFIX = "pass";


    /**
     * Default name of the service failure view.
     */
    private static final String DEFAULT_SERVICE_FAILURE_VIEW_NAME =
            "protocol/clearPass/clearPassFailure";

    /**
     * Default name of the service success view.
     */
    private static final String DEFAULT_SERVICE_SUCCESS_VIEW_NAME =
            "protocol/clearPass/clearPassSuccess";

    // model constants

    /**
     * Model name where the credentials will be stored.
     */
    private static final String MODEL_CLEARPASS = "credentials";

    /**
     * Model name where the user name will be stored.
     */
    private static final String MODEL_USER_NAME = "userName";

    /**
     * Model name where the failure description will be stored.
     */
    private static final String MODEL_FAILURE_DESCRIPTION = "description";

    // query parameter names

    /** QUERY PARAM - Security protection model */
    private static final String QUERY_PARAM_SECURITY = "security";

    /** QUERY PARAM - Password encoding. */
    private static final String QUERY_PARAM_ENCODING = "encoding";

    /** QUERY PARAM - BASE64 encoded public key used for encryption */
    private static final String QUERY_PARAM_KEY = "key";

    /** QUERY PARAM - Salt used for credential protection */
    private static final String QUERY_PARAM_SALT = "salt";

    /** QUERY PARAM - Algorithm for public key encryption */
    private static final String QUERY_PARAM_ALGORITHM = "algorithm";

    /** QUERY PARAM - Transform for public key encryption */
    private static final String QUERY_PARAM_TRANSFORM = "transform";

    // query parameter values

    /** SECURITY VALUE - Salt and encrypt credentials */
    private static final String SECURITY_ENCRYPT = "encrypt";

    /** SECURITY VALUE - Salt and encode credentials */
    private static final String SECURITY_ENCODE = "encode";

    /** Value prefix for encrypted password */
    private static final String CLEAR_PASS_ENCRYPT_TAG =
        "{sas-clearpass-encrypt}";

    /**
     * Logger instance.
     */
    private static final Logger LOGGER =
            LogManager.getLogger(ClearPassController.class);
    
    /** UTF8 encoding */
    private static final Charset UTF8 = Charset.forName("utf8");

    /**
     * Cache containing credentials. The cache's key/value pairs are
     * keyId/credentials.
     */
    private final Map<String, String> credentialsCache;

    /**
     * The view to redirect to on a successful validation.
     */
    private String successView = DEFAULT_SERVICE_SUCCESS_VIEW_NAME;

    /**
     * The view to redirect to on a validation failure.
     */
    private String failureView = DEFAULT_SERVICE_FAILURE_VIEW_NAME;

    /**
     * Constructs an instance of the ClearPass controller with the
     * credentials cache.
     *
     * @param credentialsCache
     * Shared cache of credentials.
     */
    public ClearPassController(final Map<String, String> credentialsCache) {
        this.credentialsCache = credentialsCache;
    }

    /* (non-Javadoc)
     * @see org.springframework.web.servlet.mvc.AbstractController
     * #handleRequestInternal(jakarta.servlet.http.HttpServletRequest,
     * jakarta.servlet.http.HttpServletResponse)
     */
    public ModelAndView handleRequestInternal(
            final HttpServletRequest request,
            final HttpServletResponse response) throws Exception {
        // expect the assertion to have been stored on the request by the CAS client
        Assertion assertion = (Assertion) request.getAttribute(
                "_const_cas_assertion_");

        if (assertion != null) {
            String[] credentials = getCredentials(assertion);
            protectCredentials(credentials, request);

            Map<String, String> modelMap = new HashMap<String, String>();
            modelMap.put(MODEL_USER_NAME, credentials[0]);
            modelMap.put(MODEL_CLEARPASS, credentials[1]);

            return new ModelAndView(this.successView, modelMap);
        }

        String httpMethod = request.getMethod();
        if ("GET".equals(httpMethod)) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("handling request with no CAS assertion" +
                    " - returning failure view");
            }
        }

        return returnError("No authentication information provided.");
    }

    /**
     *
     * @param description
     * String description of the error.
     *
     * @return
     * returns a {@link ModelAndView} containing view {@link #failureView}
     * and model {@link #MODEL_FAILURE_DESCRIPTION} mapped to
     * <code>description</code>
     */
    protected ModelAndView returnError(final String description) {
        ModelAndView mv = new ModelAndView(this.failureView);
        mv.addObject(MODEL_FAILURE_DESCRIPTION, description);
        return mv;
    }

    /**
     * Sets {@link #successView}.
     *
     * @param successView
     * String contains name of success view to be returned.
     */
    public void setSuccessView(final String successView) {
        this.successView = successView;
    }

    /**
     * Sets {@link #failureView}.
     *
     * @param failureView
     * String contains name of failure view to be returned.
     */
    public void setFailureView(final String failureView) {
        this.failureView = failureView;
    }

    /**
     * Retrieves credentials based on assertion from CAS.
     *
     * @param assertion
     * Assertion from CAS.
     *
     * @return
     * two element String array with user name at index 0 and clear pass
     * at index 1. If no credentials were found, the resulting array
     * contains empty strings.
     */
    protected String[] getCredentials(final Assertion assertion) {
        String[] credentials = {"", ""};

        AttributePrincipal principal = assertion.getPrincipal();

        if (LOGGER.isDebugEnabled()) {
            String name = principal.getName();
            LOGGER.debug("handling request for user " + name);
        }

        // retrieve the clearpass key - if not found return empty response
        String clearPassKey = (String) principal.getAttributes().get(
                "clearpass.key");

        if (StringUtils.hasText(clearPassKey)) {
            String userNameKey = ClearPassHelper.createUserNameKey(clearPassKey);
            String passwordKey = ClearPassHelper.createPasswordKey(clearPassKey);

            synchronized (credentialsCache) {
                String userName = credentialsCache.get(userNameKey);
                String password = credentialsCache.get(passwordKey);

                if (userName != null && password != null) {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("retrieved user name " + userName);
                    }
                    credentials[0] = userName;
                    credentials[1] = password;
                } else {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("did not find credentials"
                            + " - returning empty response");
                    }
                }
            }
        } else {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("did not find key - returning empty response");
            }
        }

        return credentials;
    }

    /**
     * Protects credentials from the credentials array following
     * QUERY_PARAM_SECURITY onward. Credentials may not be protected in any
     * manner, salted and encoded, or salted and encrypted. If both elements of
     * the credentials array are <code>null</code>, empty string, or white space
     * only, no action is taken.
     *
     * @param credentials
     * credentials array from which the user name and password are retrieved.
     * Index 0, user name, index 1, password. Once access is complete, this
     * method updates the array with the protected values.
     * @param request
     * request carrying the protection parameters.
     * This method adheres to the following protocol:
     * <ul>
     *   <li> if the request contains no value for QUERY_PARAM_SECURITY,
     *        the credentials are returned in the clear.</li>
     *   <li> if QUERY_PARAM_SECURITY is set to "encode", the credentials
     *        are salted and encoded with the requested encoding.</li>
     *   <li> if QUERY_PARAM_SECURITY is set to "encrypt", the credentials
     *        are salted and encrypted with the supplied public key.</li>
     *   <li> any other value results in an exception.</li>
     * </ul>
     */
    private static void protectCredentials(final String[] credentials,
            final HttpServletRequest request) {

        // if no protection model specified return clear text response
        String security = getRequestParam(
            request, QUERY_PARAM_SECURITY, false);
        if (security == null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("no security parameter on request"
                        + " - returning response in the clear");
            }

            return;
        }

        // if the user name and password are empty skip encryption/encoding
        if (   (credentials[0] == null || credentials[0].trim().length() == 0)
            && (credentials[1] == null || credentials[1].trim().length() == 0)
        ) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("response is empty"
                    + " - skipping encryption/encoding");
            }

            return;
        }

        // retrieve and do the salt
        String salt = getRequestParam(request, QUERY_PARAM_SALT, true);
        String saltedUser = salt + credentials[0];
        String saltedPass = reverse(salt) + credentials[1];

        if (SECURITY_ENCODE.equals(security)) {

            if (LOGGER.isDebugEnabled()) {
                String encoding = getRequestParam(
                        request, QUERY_PARAM_ENCODING, false);
                LOGGER.debug("encoding response with " + encoding);
            }

            credentials[0] = encodeString(saltedUser, request);
            credentials[1] = encodeString(saltedPass, request);

        } else if (SECURITY_ENCRYPT.equals(security)) {

            if (LOGGER.isDebugEnabled()) {
                String transform = getRequestParam(
                        request, QUERY_PARAM_TRANSFORM, false);
                LOGGER.debug("encrypting response with " + transform);
            }

            credentials[0] = encryptString(saltedUser, request);
            credentials[1] = encryptString(saltedPass, request);

        } else {

            String msg = "unexpected security parameter value " + security;
            LOGGER.error(msg);
            throw new IllegalStateException(msg);

        }
    }

    /**
     * Encodes the specified string in accordance with the QUERY_PARAM_SECURITY
     * encoding method specified by the user.
     *
     * @param s
     * String to encode
     * @param request
     * request containing the encoding name
     *
     * @return
     * String encoded contents of <code>s</code>
     */
    private static String encodeString(final String s,
            final HttpServletRequest request) {
        try {
            String encoding = getRequestParam(
                    request, QUERY_PARAM_ENCODING, true);

            return SasPasswordString.encode(encoding, s);
        } catch (SasPasswordEncodingException spee) {
            LOGGER.error("unable to encode response", spee);
            throw new IllegalStateException(spee);
        }
    }

    /**
     * Encrypts the specified string in accordance with the specified request
     * parameters.
     *
     * @param s
     * String to encrypt.
     * @param request
     * request instance which determines the encryption process.
     *
     * @return
     * a tagged BASE64 String containing the encrypted value of <code>s</code>
     */
    private static String encryptString(final String s,
            final HttpServletRequest request) {

        byte[] data = s.getBytes(UTF8);

        String key = getRequestParam(request, QUERY_PARAM_KEY, true);
        String algorithm = getRequestParam(
            request, QUERY_PARAM_ALGORITHM, true);
        String transform = getRequestParam(
            request, QUERY_PARAM_TRANSFORM, true);

        byte[] keyData = BASE64.decode(key);

        if (keyData == null) {
            String msg = "unable to decode public key data";
            LOGGER.error("unable to decode public key data");
            throw new IllegalStateException("unable to decode public key data");
        }

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyData);

        try {
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            PublicKey pubKey = keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance(transform);
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            byte[] encryptedData = cipher.doFinal(data);

            return CLEAR_PASS_ENCRYPT_TAG + BASE64.encode(encryptedData);

        } catch (GeneralSecurityException gse) {
            LOGGER.error("unable to encrypt response", gse);
            throw new IllegalStateException(gse);
        }
    }

    /**
     * Returns the string reversed.
     *
     * @param s
     * String to reverse
     *
     * @return
     * reversed string
     */
    private static String reverse(final String s) {
        int sL = s.length();

        StringBuffer b = new StringBuffer(sL);
        for (int i = sL - 1; i >= 0; i--) {
            b.append(s.charAt(i));
        }

        return b.toString();
    }

    /**
     * Retrieves the specified parameter from the request. If the parameter
     * is required and not found, this method throws an exception.
     *
     * @param request
     * HTTP request instance
     * @param name
     * name of parameter to retrieve
     * @param required
     * is the parameter required?
     *
     * @return
     * value of the parameter or <code>null</code> if the parameter is not
     * required and not specified.
     *
     * @throws IllegalStateException
     * if the parameter is required and not specified
     */
    private static String getRequestParam(final HttpServletRequest request,
            final String name, final boolean required) {

        String value = request.getParameter(name);

        if (value == null && required) {
            String msg = "required request parameter " + name + " not found";
            LOGGER.error(msg);
            throw new IllegalStateException(msg);
        }

        return value;
    }

}
