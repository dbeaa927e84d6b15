/*
 * On each request with an authenticated principal, asks the identity REST service whether a user
 * with the principal's name exists. If not, it creates one and, if a group is configured, adds the
 * user to it; the chain then continues in every case. afterPropertiesSet must run before the first
 * request: it checks settings, decodes an encoded admin password and builds the RestTemplate used
 * by every call. The identity service URL is derived from the URL generator on the first
 * authenticated request, guarded by double-checked locking on initLock. All calls send HTTP Basic
 * credentials from getAuthHeaders, and REST failures are logged instead of failing the request.
 */
package com.ralnoro.svcs.security.authentication.filters;

import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.Principal;

import org.apache.commons.codec.binary.Base64;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apereo.cas.client.util.CommonUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * The auto provision filter will automatically create an account when the user first logs on.
 *
 */
public final class UserAutoProvisioningFilter extends OncePerRequestFilter {
    private static final Logger _logger = LogManager.getLogger(UserAutoProvisioningFilter.class);
    /**
     * Service name handed to the URL generator to derive identityServiceUrl.
     */
    private final String WIP_IDENTITY_SERVICE = "Web Infra Platform Identity Services 9.4";
    private String adminUser = null;
    private String adminPassword = null;
    private String groupName = null;
    private String nameHeader = null;
    private String emailHeader = null;
    private UrlGeneratorInterface urlGenerator;
    private String identityServiceUrl = null;
    /**
     * Volatile, so once one thread sets it, other threads skip the lock and also see the URL
     * written before it.
     */
    volatile boolean isInitialized = false;
    final Object initLock = new Object();
    /**
     * Created in afterPropertiesSet and null until then.
     */
    RestTemplate restTemplate;
    /**
     * Optional; when null, afterPropertiesSet builds a RestTemplate with its default request
     * factory.
     */
    private ClientHttpRequestFactory clientHttpRequestFactory = null;

    public void setClientHttpRequestFactory(ClientHttpRequestFactory clientHttpRequestFactory) {
        this.clientHttpRequestFactory = clientHttpRequestFactory;
    }

    public String getAdminUser() {
        return this.adminUser;
    }

    public void setAdminUser(final String adminUser) {
        this.adminUser = adminUser;
    }

    public String getAdminPassword() {
        return this.adminPassword;
    }

    public void setAdminPassword(final String adminPassword) {
        this.adminPassword = adminPassword;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(final String groupName) {
        this.groupName = groupName;
    }

    public String getNameHeader() {
        return this.nameHeader;
    }

    public void setNameHeader(final String nameHeader) {
        this.nameHeader = nameHeader;
    }

    public String getEmailHeader() {
        return this.emailHeader;
    }

    public void setEmailHeader(final String emailHeader) {
        this.emailHeader = emailHeader;
    }

    /**
     * Requires a URL source plus both credentials. A password that SasPasswordString reports as
     * encoded is replaced here by its decoded form, so getAuthHeaders sends the decoded value. A
     * decode failure becomes an IllegalStateException naming the admin user.
     */
    public void afterPropertiesSet() {
        CommonUtils.assertTrue(CommonUtils.isNotBlank(identityServiceUrl) || urlGenerator != null, "identityServiceUrl or urlGenerator must be set");
        CommonUtils.assertTrue(CommonUtils.isNotBlank(adminUser) && CommonUtils.isNotBlank(adminPassword), "adminUser and adminPassword must be set");
        if(SasPasswordString.isEncoded(adminPassword)) {
            try {
                adminPassword = SasPasswordString.decode(adminPassword);
            } catch (SasPasswordEncodingException ex) {
                throw new IllegalStateException("Unable to decode password for " + adminUser + ": " + ex.getMessage());
            }
        }
        if (clientHttpRequestFactory != null) {
            restTemplate = new RestTemplate(clientHttpRequestFactory);
        } else {
            restTemplate = new RestTemplate();
        }
    }

    @Override
    public synchronized void destroy() {
        // nothing to clean up
    }

    public void setUrlGenerator(UrlGeneratorInterface urlGenerator) {
        this.urlGenerator = urlGenerator;
    }

    public void doFilterInternal(final HttpServletRequest request, final HttpServletResponse response, final FilterChain filterChain)
            throws IOException, ServletException
    {
        // Requests without a principal skip provisioning but still reach the chain.
        Principal principal = request.getUserPrincipal();

        if (principal != null) {
            if (!isInitialized) {
                synchronized (initLock) {
                    if (!isInitialized) {
                        // The URL is written before isInitialized becomes true, so any thread that
                        // reads true also sees the URL.
                        this.identityServiceUrl = this.urlGenerator.generateInternalUrl(this.WIP_IDENTITY_SERVICE, "", "");
                        _logger.debug("Identity service URL is " + this.identityServiceUrl);
                        isInitialized = true;
                    }
                }
            }
            try {
                // Each authenticated request makes at least one HEAD call, keyed by the
                // principal's name.
                if (!sessionExists(principal.getName())) {
                    String displayName = null;
                    // Display name and email come from request headers named by nameHeader and
                    // emailHeader; an unset header name or a missing header leaves the value null.
                    if (CommonUtils.isNotBlank(nameHeader)) {
                        displayName = request.getHeader(nameHeader);
                    }
                    String emailAddress = null;
                    if (CommonUtils.isNotBlank(emailHeader)) {
                        emailAddress = request.getHeader(emailHeader);
                    }
                    createUser(principal.getName(), displayName, emailAddress);

                    // Group membership is attempted only right after creation, so users that
                    // already exist are never added here.
                    if (CommonUtils.isNotBlank(groupName)) {
                        addGroupMemmber(principal.getName(), groupName);
                    }
                }
            } catch (HttpClientErrorException ex) {
                // This catch must come before the RestClientException one, because
                // HttpClientErrorException is a subclass of it. A 401 also logs a hint about the
                // admin user's role.
                _logger.error(ex.getMessage());
                if (HttpStatus.UNAUTHORIZED == ex.getStatusCode()) {
                    _logger.error("Try giving " + this.adminUser + " the user administration or unrestricted role");
                }
            } catch (RestClientException ex) {
                _logger.error(ex.getMessage());
            }
        }

        // Reached whether provisioning succeeded, failed or was skipped.
        filterChain.doFilter(request, response);
    }

    /**
     * Sends HEAD to /rest/users/{username}, with the username expanded into the URI template by
     * RestTemplate. A 200 gives true; another non-error status or a 404 gives false. Any other
     * client error is rethrown to doFilterInternal, and server errors surface there as
     * RestClientException.
     */
    private boolean sessionExists(String username) throws HttpClientErrorException {
        try {
            ResponseEntity<String> response = this.restTemplate.exchange(
                    identityServiceUrl + "/rest/users/{username}",
                    HttpMethod.HEAD,
                    new HttpEntity<>("parameters", getAuthHeaders()),
                    String.class,
                    username);

            if (response.getStatusCode() == HttpStatus.OK) {
                if (_logger.isDebugEnabled()) {
                    _logger.debug("User '" + username + "' already exists");
                }
                return true;
            } else {
                return false;
            }
        } catch (HttpClientErrorException ex) {
            if (ex.getStatusCode().value() == 404) {
                if (_logger.isDebugEnabled()) {
                    _logger.debug("User '" + username + "' does not exist");
                }
                return false;
            } else {
                throw ex;
            }
        }
    }

    /**
     * Builds the user JSON with id, a fixed description, externalLoginIds holding the username, a
     * name and an optional email entry. For example, user "u1" with no name header gets name "u1".
     * The JSON is then POSTed to /rest/users.
     */
    private void createUser(String username, String displayName, String emailAddress) {
        String postContent = null;

        try {
            JSONObject jUser = new JSONObject();
            jUser.put("description", "Auto-Provisioned User");
            jUser.put("name", CommonUtils.isNotBlank(displayName)? displayName : username);
            jUser.put("id", username);

            JSONArray externalLoginIds = new JSONArray();
            externalLoginIds.put(username);
            jUser.put("externalLoginIds", externalLoginIds);

            if (CommonUtils.isNotBlank(emailAddress)) {
                JSONObject jEmailAddress = new JSONObject();
                jEmailAddress.put("value", emailAddress);
                jEmailAddress.put("type", "custom");
                jEmailAddress.put("label", "primary");
                JSONArray jEmailAddresses = new JSONArray();
                jEmailAddresses.put(jEmailAddress);
                jUser.put("emailAddresses", jEmailAddresses);
            }

            postContent = jUser.toString();
        } catch (JSONException e) {
            _logger.error("JSONException creating JSON object: " + e.getMessage());
            return;
        }

        HttpHeaders headers = getAuthHeaders();
        headers.set("Content-Type", "application/vnd.sas.identity.user+json");

        HttpEntity<String> entity = new HttpEntity<String>(postContent, headers);
        ResponseEntity<String> response = this.restTemplate.exchange(identityServiceUrl + "/rest/users", HttpMethod.POST, entity, String.class);

        if (response.getStatusCode() == HttpStatus.OK) {
            _logger.debug("Created new user " + username);
        } else {
            // Logs errorCode and message when the body parses as JSON, otherwise only the status
            // code.
            try {
                JSONObject error = new JSONObject(response.getBody());
                _logger.error("Attempt to create user '" + username + "' returned error code " + error.get("errorCode") + ": " + error.get("message"));
            } catch (JSONException ex) {
                _logger.error("Attempt to create user '" + username + "' returned HTTP status code " + response.getStatusCode());
            }
        }
    }

    /**
     * Looks up the group, takes the href of its link whose rel is "members", and POSTs a user
     * member request to that href. Every failure is logged and ends the method without throwing.
     */
    private void addGroupMemmber(String username, String groupName) {
        URI membersHref = null;

        // Look up the group to find the href of its members relation
        HttpHeaders headers = getAuthHeaders();
        headers.set("Accept", "application/json");

        HttpEntity<String> entity = new HttpEntity<>("parameters", headers);
        ResponseEntity<String> response = this.restTemplate.exchange(
                identityServiceUrl + "/rest/groups/{groupName}",
                HttpMethod.GET,
                entity,
                String.class,
                groupName);

        try {
            if (response.getStatusCode() == HttpStatus.OK) {
                JSONObject group = new JSONObject(response.getBody());
                JSONArray links = group.getJSONArray("links");
                
                if (links != null) {
                    // The first link with rel "members" wins.
                    for (int i=0; i<links.length(); i++) {
                        JSONObject link = links.getJSONObject(i);
                        if ("members".equals(link.get("rel"))) {
                            membersHref = new URI(link.getString("href"));
                            break;
                        }
                    }
                }
            } else {
                // If this body is not JSON, the JSONException catch below logs the parse failure.
                JSONObject error = new JSONObject(response.getBody());
                _logger.error("Attempt to get group '" + groupName + "' returned error code " + error.get("errorCode") + ": " + error.get("message"));
                return;
            }
        } catch (URISyntaxException use) {
            _logger.error("Invalid URI syntax for href: " + use.getMessage());
            return;
        } catch (JSONException je) {
            _logger.error("Unable to parse JSON from response: " + je.getMessage());
            return;
        }

        // Without a members link the user stays out of the group.
        if (membersHref == null) {
            _logger.error("Could not locate href for the members relation of group " + groupName);
            return;
        }

        String postContent = null;
        try {
            JSONObject json = new JSONObject();
            json.put("id", username);
            json.put("type", "user");
            postContent = json.toString();
        } catch (JSONException e) {
            _logger.error("JSONException creating JSON object: " + e.getMessage());
            return;
        }

        // The header object from the lookup is reused, so this POST carries Authorization, Accept
        // and Content-Type.
        headers.set("Content-Type", "application/vnd.sas.identity.group.member.request+json");
        entity = new HttpEntity<>(postContent, headers);
        // Posts to the href taken from the group resource, not to a URL built from
        // identityServiceUrl.
        response = this.restTemplate.exchange(membersHref, HttpMethod.POST, entity, String.class);

        if (response.getStatusCode() == HttpStatus.OK) {
            _logger.debug("Added " + username + " to group " + groupName);
        } else {
            try {
                JSONObject error = new JSONObject(response.getBody());
                _logger.error("Attempt to add user '" + username + "' to group '" + groupName + "' returned error code " + error.get("errorCode") + ": " + error.get("message"));
            } catch (JSONException ex) {
                _logger.error("Attempt to add user '" + username + "' to group '" + groupName + "' returned HTTP status code " + response.getStatusCode());
            }
        }
    }

    /**
     * Encodes "user:password" as UTF-8 and then Base64 for the Basic scheme; for example, "a:b"
     * gives "Basic YTpi". Each call returns a new header object, so callers may add headers to it.
     */
    private HttpHeaders getAuthHeaders() {
        String auth = this.adminUser + ":" + this.adminPassword;
        byte[] encodedAuth;

        try {
            encodedAuth = Base64.encodeBase64(auth.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            // Java guarantees UTF-8 support, so this branch is not expected to run.
            throw new IllegalStateException(ex.getMessage());
        }

        String authHeader = "Basic " + new String(encodedAuth);
        HttpHeaders headers = new HttpHeaders();
        headers.set("Authorization", authHeader);

        return headers;
    }
}
