/*
 * Enumerates named privileges, each holding the authority string that toString returns and that
 * the checks look for among a user's granted authorities, wrapped as a PRIVILEGE-typed
 * TypedGrantedAuthority. Checks on the current user ask the AuthorizationService for the user's
 * details. Enum constants cannot receive that service by injection, so the nested BeanInjector,
 * once Spring calls its autowired setter, pushes one service into every constant. Until then
 * _authSvc is null and the current-user methods cannot work. The verify methods turn a false
 * result into a ServiceCapabilityException carrying the capability string and the caller's
 * context.
 */
package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.dm.services.common.exception.ServiceCapabilityException;
import com.ralnoro.svcs.authorization.client.AuthorityType;
import com.ralnoro.svcs.authorization.client.AuthorizationService;
import com.ralnoro.svcs.authorization.client.TypedGrantedAuthority;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

public enum Capability {

    // View Capabilities
    VIEW_APPLICATION("ViewApplication"),
    VIEW_TERM_ATTRIBUTES("ViewTermAttributes"),
    VIEW_TERM_STATUS("ViewTermStatus"),
    VIEW_TERM_IMPORTANCE("ViewTermImportance"),
    VIEW_TERM_LINKS("ViewTermLinks"),
    VIEW_TERM_RELATEDTAGS("ViewTermRelatedTags"),
    VIEW_TERM_RELATEDTERMS("ViewTermRelatedTerms"),
    VIEW_TERM_HIERARCHY("ViewTermHierarchy"),
    VIEW_TERM_ASSOCIATEDITEMS("ViewTermAssociatedItems"),
    VIEW_TERM_NOTES("ViewTermNotes"),
    VIEW_TERM_CONTACTS("ViewTermContacts"),
    VIEW_TERM_HISTORY("ViewTermHistory"),
    VIEW_TERM_COMMENTS("ViewTermComments"),

    // Edit Capabilities
    EDIT_TERM_TYPES("EditTermTypes"),
    SECURE_TERM_TYPES("SecureTermTypes"),
    SECURE_TERMS("SecureTerms"),
    UNLOCK_ANOTHER_USERS_TERMS("UnlockAnotherUsersTerms"),
    VIEW_ANOTHER_USERS_DRAFTS("ViewAnotherUsersDrafts"),
    MANAGE_DELETED_TERMS("ManageDeletedTerms"),
    NOTIFY_CONTACTS("NotifyContacts"),
    EDIT_TAGS("EditTags"),
    EDIT_TERMS("EditTerms"),
    EDIT_TERM_CONTENTS("EditTermContents"),
    EDIT_TERM_ATTRIBUTES("EditTermAttributes"),
    EDIT_TERM_STATUS("EditTermStatus"),
    EDIT_TERM_IMPORTANCE("EditTermImportance"),
    EDIT_TERM_LINKS("EditTermLinks"),
    EDIT_TERM_RELATED_TAGS("EditTermRelatedTags"),
    EDIT_TERM_RELATED_TERMS("EditTermRelatedTerms"),
    EDIT_TERM_HIERARCHY("EditTermHierarchy"),
    EDIT_TERM_ASSOCIATEDITEMS("EditTermAssociatedItems"),
    EDIT_TERM_NOTES("EditTermNotes"),
    EDIT_TERM_CONTACTS("EditTermContacts"),
    RESTORE_TERM_VERSION("RestoreTermVersion"),
    REPUBLISH_TERMS_TO_RELATIONSHIPS("RepublishTermsToRelationships"),
    VIEW_TERMS_FROM_BROWSER("ViewTermsFromBrowser"),
    WORKFLOW_PUBLISH("WorkflowPublish"),
    WORKFLOW_DELETE("WorkflowDelete"),
    
    // Migration Capability
    MIGRATE( "Migrate" ),

    // Snapshot Capabilities
    VIEW_SNAPSHOTS("ViewSnapshots"),
    EDIT_SNAPSHOTS("EditSnapshots"),
    RESTORE_SNAPSHOTS( "RestoreSnapshots" );

    /**
     * Authority string matched against a user's authorities and reported in exceptions and logs.
     */
    private String _capability;
    /**
     * Null until BeanInjector.setAuthSvc has run.
     */
    private AuthorizationService _authSvc;
    /**
     * No constant has a body, so getClass() is Capability and every constant logs under that one
     * name.
     */
    private Logger _log = LoggerFactory.getLogger(getClass());

    Capability(String capability) {
        _capability = capability;
    }

    /**
     * Gives the authority string, not the constant name: EDIT_TERMS prints "EditTerms", while
     * valueOf still needs "EDIT_TERMS".
     */
    @Override
    public String toString() {
        return _capability;
    }

    public boolean currentUserHasCapability() {
        // Fails here if BeanInjector has not wired the service yet.
        UserDetails user = _authSvc.getUserDetails();

        return userHasCapability(user);
    }

    public void verifyCurrentUserHasCapability(String context) throws ServiceCapabilityException {
        if (!currentUserHasCapability()) {
            // The context string is passed through so the exception can say where the check
            // failed.
            throw new ServiceCapabilityException(_capability, context);
        }
    }

    public boolean userHasCapability(UserDetails user) {
        // A new probe is built on each call and found with contains, so the result rests on how
        // the user's authorities compare by equals; for EDIT_TAGS the probe is ("EditTags",
        // PRIVILEGE).
        TypedGrantedAuthority tga = new TypedGrantedAuthority(_capability, AuthorityType.PRIVILEGE);

        // The guard keeps the authority loop from running when trace logging is off.
        if (_log.isTraceEnabled()) {
            _log.trace("Granted capabilities for user '{}':", user.getUsername());
            for (GrantedAuthority auth : user.getAuthorities()) {
                _log.trace("\t{} ({})", auth.getAuthority(), auth.getClass());
            }
        }

        boolean hasCapability = user.getAuthorities().contains(tga);

        if (hasCapability) {
            _log.debug("Verified user '{}' has {} capability", user.getUsername(), _capability);
        } else {
            _log.debug("User '{}' does not have {} capability.", user.getUsername(), _capability);
        }

        return hasCapability;
    }

    public void verifyUserHasCapability(UserDetails user, String context) throws ServiceCapabilityException {
        if (!userHasCapability(user)) {
            throw new ServiceCapabilityException(_capability, context);
        }
    }

    /**
     * Private, so only code inside this enum, such as BeanInjector, can set the service.
     */
    private void setAuthSvc(AuthorizationService authSvc) {
        _authSvc = authSvc;
    }

    /**
     * The private constructor leaves getInstance as the only way to get an instance, and the
     * autowired setter only takes effect once Spring wires that instance.
     */
    public static final class BeanInjector {
        private static BeanInjector _instance;

        @Autowired
        public void setAuthSvc(AuthorizationService authSvc) {
            // Every constant gets the same service object.
            for (Capability capability : Capability.values()) {
                capability.setAuthSvc(authSvc);
            }
        }

        public static BeanInjector getInstance() {
            // Created on the first call; later calls return that same instance.
            if (_instance == null) {
                _instance = new BeanInjector();
            }
            return _instance;
        }

        private BeanInjector() {
        }
    }
}
