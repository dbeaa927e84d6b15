package com.ralnoro.svcs.audit.client;

/**
 * This class represents predefined names for Audit contexts. Using these names
 * helps to ensure that auditing will be consistently plugged-into the
 * supporting service level.
 */
public final class AuditContexts {
    // This class can not be instantiated.
    private AuditContexts() {
    }

    /**
     * Represents the context of an Audit type used for all auditable events.
     */
    public static final String AUDIT = "Audit";

    /**
     * Represents the context of auditable Security events
     */
    public static final String SECURITY = AUDIT + ".Security";

    /**
     * Represents the context of auditable Security Authentication events.
     */
    public static final String AUTHENTICATION = SECURITY + ".Authentication";

    /**
     * Represents the context of auditable Security Authorization events.
     */
    public static final String AUTHORIZATION = SECURITY + ".Authorization";
}
