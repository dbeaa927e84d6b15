/*
 * Decides whether the current caller may use the backup REST API and builds the 403 response for
 * when it may not. A caller passes when any authority in the Spring Security context matches one
 * of the two names in AUTHORITIES, ignoring case. The forbidden response takes its message and
 * detail text from rbUtils, looked up by the resource keys declared here, and carries those keys
 * too.
 */
package com.ralnoro.svcs.admin.backup.rest;

import com.ralnoro.svcs.admin.backup.rest.model.BackupErrorData;

import java.util.Collection;
import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component
public class ServiceAccessControlUtil {
    private static final Logger logger = LogManager.getLogger(ServiceAccessControlUtil.class);

    public static final String UNRESTRICTED_ADMIN_AUTHORITY_ROLE = "META: Unrestricted Users Role";
    public static final String ADMIN_AUTHORITY_GROUP = "GROUP_SASAdministrators";
    public static final String AUTHORIZATION_FORBIDDEN_KEY = "BackupController.api.access.forbidden.txt";
    public static final String UNRESTRICTED_ROLE_OR_ADMIN_AUTHORIZATION_REQUIRED_KEY = "BackupController.api.access.forbidden.unrestricted.admin.role.required.txt";

    /**
     * Checked in order by isUserAuthorizedForRequest; a match on either entry is enough.
     */
    public static final String[] AUTHORITIES = {UNRESTRICTED_ADMIN_AUTHORITY_ROLE, ADMIN_AUTHORITY_GROUP};

    @Autowired
    RBUtils rbUtils;

    /**
     * isUserAuthorizedForRequest validates if the  user is authorized to invoke the REST API.
     *
     * @return Boolean
     **/
    public boolean isUserAuthorizedForRequest() {
        logger.trace("Inside isUserAuthorizedForRequest");

        // Expects an authentication in the current security context; getAuthentication() returning
        // null would fail here with a NullPointerException.
        Collection<? extends GrantedAuthority> auths = SecurityContextHolder.getContext().getAuthentication().getAuthorities();

        // A fresh iterator is needed for each configured authority, and the first case-insensitive
        // match returns true straight away, so the loop order does not change the result.
        for (String authority : AUTHORITIES) {
            final Iterator<? extends GrantedAuthority> itr = auths.iterator();
            while (itr.hasNext()) {
                final GrantedAuthority obj = itr.next();

                if (authority.equalsIgnoreCase(obj.getAuthority())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Return new ResponseEntity of BackupErrorData type with details of message and code to the REST client
     * for a request that is forbidden
     *
     */
    public ResponseEntity<BackupErrorData> getBackupErrorForForbiddenAccessForRESTApi(){

        HttpHeaders responseHeaders = new HttpHeaders();

        // Both the body code and the HTTP status are 403, and the body pairs each looked-up text
        // with the key it came from.
        ResponseEntity<BackupErrorData> restAPIForbiddenError = new ResponseEntity<BackupErrorData>(new BackupErrorData(HttpStatus.FORBIDDEN.value(),
                rbUtils.getPropertyValueFromRB(AUTHORIZATION_FORBIDDEN_KEY), AUTHORIZATION_FORBIDDEN_KEY, rbUtils.getPropertyValueFromRB(UNRESTRICTED_ROLE_OR_ADMIN_AUTHORIZATION_REQUIRED_KEY),
                UNRESTRICTED_ROLE_OR_ADMIN_AUTHORIZATION_REQUIRED_KEY), responseHeaders, HttpStatus.FORBIDDEN);

        return restAPIForbiddenError;
    }
}
