package com.ralnoro.svcs.security.authentication.web;

import org.apereo.cas.authentication.principal.Service;

/**
 * Checks, before a ticket is validated, that the service of the validation request is one that the
 * ticket may be validated for.
 */
public interface ServiceValidityChecker {

    /**
     * @param service the service of the validation request
     * @param ticketId the ticket to validate
     * @return false when the ticket was issued for a service that the request's service does not match
     */
    boolean isValid(Service service, String ticketId);
}
