package com.ralnoro.svcs.security.authentication.web;

import org.apereo.cas.authentication.principal.Service;
import org.apereo.cas.authentication.principal.ServiceMatchingStrategy;
import org.apereo.cas.ticket.ServiceTicket;
import org.apereo.cas.ticket.Ticket;
import org.apereo.cas.ticket.registry.TicketRegistry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Matches the service of a validation request against the service that the ticket registry holds for
 * the ticket, with the server's service matching strategy. A ticket that the registry does not hold is
 * left to the validation itself, which refuses it.
 */
public class ServiceValidityCheckerImpl implements ServiceValidityChecker {

    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceValidityCheckerImpl.class);

    private TicketRegistry ticketRegistry;

    private ServiceMatchingStrategy serviceMatchingStrategy;

    public void setTicketRegistry(final TicketRegistry ticketRegistry) {
        this.ticketRegistry = ticketRegistry;
    }

    public void setServiceMatchingStrategy(final ServiceMatchingStrategy serviceMatchingStrategy) {
        this.serviceMatchingStrategy = serviceMatchingStrategy;
    }

    @Override
    public boolean isValid(final Service service, final String ticketId) {
        final Ticket held = ticketRegistry.getTicket(ticketId);
        if (!(held instanceof ServiceTicket)) {
            return true;
        }
        final ServiceTicket ticket = (ServiceTicket) held;
        final boolean matches = serviceMatchingStrategy.matches(ticket.getService(), service);
        if (!matches) {
            LOGGER.warn("Ticket [{}] was issued for [{}], not for [{}]", ticketId, ticket.getService().getId(), service.getId());
        }
        return matches;
    }
}
