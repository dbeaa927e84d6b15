/*
 * Turns a posted login form into a single username and password string pair for Spring Security's
 * username/password login. Both obtainUsername and obtainPassword parse the request parameters
 * into a CredentialSet independently and pass it to the injected CredentialStringBuilder, taking
 * the key or the value of the composed pair. The form either gives one master username and
 * password for all search providers, or, with credentialSelect set to "unique", separate
 * credentials per provider in fields named like "p1___username". The password path also swaps any
 * placeholder "dummy" password for the matching password of the authentication already stored in
 * the HTTP session.
 */
package com.ralnoro.svcs.dm.businessdata.search.security;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.search.util.CredentialStringBuilder;
import com.ralnoro.svcs.dm.search.client.model.CredentialSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.MessageSource;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

public class CustomAuthenticationFilter extends UsernamePasswordAuthenticationFilter {

    /**
     * Suffixes appended to a provider key to form the per-provider parameter names; a field ending
     * in OVERRIDDEN_USERNAME_SUFFIX is what marks a provider as having its own credentials.
     */
    private static final String OVERRIDDEN_USERNAME_SUFFIX = "___username";
    private static final String OVERRIDDEN_PASSWORD_SUFFIX = "___password";
    /**
     * "share", or leaving the field out, selects master credentials and "unique" selects
     * per-provider credentials; any other value, or an empty value array, leaves the credential
     * set empty.
     */
    private static final String FORM_CREDENTIAL_SELECT_FIELD = "credentialSelect";
    private static final String FORM_SHARE_CREDENTIALS_VALUE = "share";
    private static final String FORM_UNIQUE_CREDENTIALS_VALUE = "unique";

    /**
     * Parameter names of the master credentials, read only when credentials are shared or
     * credentialSelect is absent.
     */
    private String masterUsernameKey = "j_username";
    private String masterPasswordKey = "j_password";

    @Autowired
    private CredentialStringBuilder _credentialStringBuilder;

    @Log
    private Logger _logger;

    @Autowired
    @Qualifier("messageSource")
    private MessageSource _messageSource;

    /**
     * Does not call fixDummyPasswords, which keeps every username as posted and only changes
     * passwords.
     */
    @Override
    protected String obtainUsername(HttpServletRequest request) {
        Map<String, String[]> params = request.getParameterMap();
        CredentialSet cs = this.constructCredentialSet(params);
        Pair<String, String> credentials = this._credentialStringBuilder.compose(cs);

        this._logger.debug("Using username parameter string: {}", credentials.getKey());
        return credentials.getKey();
    }

    @Override
    protected String obtainPassword(HttpServletRequest request) {
        Map<String, String[]> params = request.getParameterMap();
        CredentialSet cs = this.constructCredentialSet(params);

        // Must run before compose so the composed password string carries the restored stored
        // passwords instead of the placeholder.
        this.fixDummyPasswords(cs, request);

        Pair<String, String> credentials = this._credentialStringBuilder.compose(cs);

        this._logger.debug("Using composed password parameter string");
        return credentials.getValue();
    }

    /**
     * Delegates unchanged to the superclass, which obtains the credentials through obtainUsername
     * and obtainPassword above.
     */
    @Override
    public Authentication attemptAuthentication(HttpServletRequest request, HttpServletResponse response) throws AuthenticationException {

        Authentication authentication = super.attemptAuthentication(request, response);

        return authentication;
    }

    /**
     * Replaces dummy passwords in the posted credentials with the matching passwords of the authentication currently stored
     * in the session.
     * 
     * @param cs the credentials posted with the form
     * @param request the current request
     */
    private void fixDummyPasswords(CredentialSet cs, HttpServletRequest request) {
        // Default attribute under which Spring Security's HttpSessionSecurityContextRepository
        // keeps the security context; nothing is replaced unless a SecurityContext is stored
        // there.
        String storedSecurityContextSessionKey = "SPRING_SECURITY_CONTEXT";

        // getSession() creates a session when none exists, in which case the attribute is null and
        // the method does nothing.
        Object storedContext = request.getSession().getAttribute(storedSecurityContextSessionKey);
        if (storedContext instanceof SecurityContext) {
            // The placeholder is resolved for the request locale, so a posted value only counts as
            // dummy if it equals the message for that locale.
            String dummyPassword = this._messageSource.getMessage("value.DUMMY_PASSWORD", null, request.getLocale());

            // use old password if in dummy password mode
            Authentication currentlyStoredAuthentication = ((SecurityContext) storedContext).getAuthentication();
            CredentialSet currentCredentialSet = null;

            // The stored principal may be a UserDetails, as CustomAuthenticationProvider produces,
            // or a plain String; both are decomposed back into a CredentialSet from the stored
            // username and password.
            if (currentlyStoredAuthentication.getPrincipal() instanceof UserDetails) {
                UserDetails userDetails = (UserDetails) currentlyStoredAuthentication.getPrincipal();
                currentCredentialSet = this._credentialStringBuilder.decompose(userDetails.getUsername(), userDetails.getPassword());
            } else if (currentlyStoredAuthentication.getPrincipal() instanceof String) {
                currentCredentialSet = this._credentialStringBuilder.decompose((String) currentlyStoredAuthentication.getPrincipal(),
                        (String) currentlyStoredAuthentication.getCredentials());
            }

            if (currentCredentialSet == null) {
                // bail out, since we don't have a current credential set to work with
                return;
            }

            Pair<String, String> newMasterCredentials = cs.getMasterCredentials();
            Pair<String, String> oldMasterCredentials = currentCredentialSet.getMasterCredentials();

            // The master password is replaced only when both sets have master credentials and the
            // posted one equals the placeholder; the posted username is kept. Example: posted
            // ("bob", placeholder) with stored ("bob", "s3") becomes ("bob", "s3").
            if (oldMasterCredentials != null && newMasterCredentials != null && dummyPassword.equals(newMasterCredentials.getValue())) {
                cs.setMasterCredentials(newMasterCredentials.getKey(), oldMasterCredentials.getValue());
            }

            Map<String, Pair<String, String>> newOverriddenCredentials = cs.getOverriddenCredentials();
            if (newOverriddenCredentials != null) {
                for (Map.Entry<String, Pair<String, String>> entry : newOverriddenCredentials.entrySet()) {
                    String newProviderKey = entry.getKey();
                    Pair<String, String> newCredentials = entry.getValue();

                    // Each override whose password is the placeholder takes the stored set's
                    // resolved password for the same provider key; if the stored set resolves
                    // none, the placeholder stays.
                    if (newCredentials != null && dummyPassword.equals(newCredentials.getValue())) {
                        Pair<String, String> oldCredentials = currentCredentialSet.getResolvedCredentials(newProviderKey);

                        if (oldCredentials != null) {
                            // Writes the replacement back into the map returned by
                            // getOverriddenCredentials, keeping the posted username.
                            newOverriddenCredentials.put(newProviderKey, new ImmutablePair<String, String>(newCredentials.getKey(),
                                    oldCredentials.getValue()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first value of each parameter is used.
     */
    private CredentialSet constructCredentialSet(Map<String, String[]> params) {
        CredentialSet cs = new CredentialSet();

        // determine if master/overlay credentials have been used
        String[] credentialSelectValues = params.get(FORM_CREDENTIAL_SELECT_FIELD);
        boolean shareCredentialsSelected = credentialSelectValues != null && credentialSelectValues.length > 0
                && FORM_SHARE_CREDENTIALS_VALUE.equals(credentialSelectValues[0]);
        // omitting FORM_CREDENTIAL_SELECT_FIELD value also implies that just a single set of credentials has
        // been supplied for use with all search providers
        boolean singleSearchProvider = credentialSelectValues == null;

        // Example: credentialSelect absent, j_username "bob" and j_password "pw" give master
        // ("bob", "pw") and no overrides.
        if (shareCredentialsSelected || singleSearchProvider) {
            cs.setMasterCredentials(
                    // note that these may be *empty* if this was a single search provider call and there was no data
                    // to look up
                    params.get(this.masterUsernameKey)[0], params.get(this.masterPasswordKey)[0]);
        } else {
            // Example: "unique" with p1___username "a" and p1___password "b" gives master ("", "")
            // plus override p1 ("a", "b"); a provider with only a username field gets an empty
            // password.
            if (credentialSelectValues != null && credentialSelectValues.length > 0
                    && FORM_UNIQUE_CREDENTIALS_VALUE.equals(credentialSelectValues[0])) {
                // set up "dummy" credential entry to force unique flow
                cs.setMasterCredentials("", "");

                // Providers are found from username fields only, so a password field without a
                // matching username field is ignored.
                List<String> providers = this.getProvidersWithOverriddenCredentials(params);
                for (String providerKey : providers) {
                    if (StringUtils.isEmpty(providerKey)) {
                        continue;
                    }

                    // A missing field or an empty value array defaults to an empty string rather
                    // than null.
                    String overrideUsername = "";
                    String[] usernameEntry = params.get(providerKey + OVERRIDDEN_USERNAME_SUFFIX);
                    if (usernameEntry != null && usernameEntry.length > 0) {
                        overrideUsername = usernameEntry[0];
                    }

                    String overridePassword = "";
                    String[] passwordEntry = params.get(providerKey + OVERRIDDEN_PASSWORD_SUFFIX);
                    if (passwordEntry != null && passwordEntry.length > 0) {
                        overridePassword = passwordEntry[0];
                    }

                    cs.addOverriddenCredentials(providerKey, overrideUsername, overridePassword);
                }
            }
        }
        return cs;
    }

    /**
     * Collects the prefix of every parameter name ending in "___username"; the prefix needs at
     * least one character, and the order follows the map's key iteration.
     */
    private List<String> getProvidersWithOverriddenCredentials(Map<String, String[]> params) {
        List<String> providersWithOverriddenCredentials = new ArrayList<String>();
        // pattern to select overridden username fields
        Pattern selectedKeyPattern = Pattern.compile("^(.+)" + OVERRIDDEN_USERNAME_SUFFIX + "$");

        // return group of provider keys that appear to have overridden credentials included in the params
        for (String param : params.keySet()) {
            Matcher selectedKeyMatcher = selectedKeyPattern.matcher(param);

            // group(1) is the text before the suffix, for example "p1" for "p1___username".
            if (selectedKeyMatcher.matches() && selectedKeyMatcher.groupCount() > 0) {
                providersWithOverriddenCredentials.add(selectedKeyMatcher.group(1));
            }
        }

        return providersWithOverriddenCredentials;
    }

}
