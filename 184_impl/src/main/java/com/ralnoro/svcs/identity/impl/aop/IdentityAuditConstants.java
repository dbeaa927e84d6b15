/*
 * Holds the string keys and values used for audit entries across the identity audit advices. The
 * keys name entry fields such as provider id, group id or domain id. The ResourceType values tell
 * domain, credential and credential secret records apart.
 */
package com.ralnoro.svcs.identity.impl.aop;

public class IdentityAuditConstants {

    public static final String AUDIT_ENTRY_PROVIDER_ID = "ProviderId";
    public static final String AUDIT_ENTRY_IDENTITY_NAME = "IdentityName";
    public static final String AUDIT_ENTRY_GROUP_ID = "GroupId";
    public static final String AUDIT_ENTRY_GROUP_NAME = "GroupName";
    public static final String AUDIT_ENTRY_INTERNAL_ACCOUNT_ID = "InternalAccountId";
    public static final String AUDIT_ENTRY_DOMAIN_ID = "DomainId";
    public static final String AUDIT_ENTRY_OPERATION = "Operation";
    public static final String AUDIT_ENTRY_RESOURCE_TYPE = "ResourceType";
    public static final String AUDIT_ENTRY_RESOURCE_TYPE_CREDENTIAL = "Credential";
    public static final String AUDIT_ENTRY_RESOURCE_TYPE_CREDENTIAL_SECRET = "Credential Secret";
    public static final String AUDIT_ENTRY_RESOURCE_TYPE_DOMAIN = "Domain";

    /**
     * Private, so the holder cannot be instantiated.
     */
    private IdentityAuditConstants() {
        // do nothing
    }

}
