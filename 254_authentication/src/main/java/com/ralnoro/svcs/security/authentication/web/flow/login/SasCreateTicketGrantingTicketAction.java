package com.ralnoro.svcs.security.authentication.web.flow.login;

import org.apereo.cas.web.flow.login.CreateTicketGrantingTicketAction;
import org.apereo.cas.web.flow.resolver.impl.CasWebflowEventResolutionConfigurationContext;

/**
 * The login flow's action that creates the ticket-granting ticket of a signed-in user, under the bean
 * name of the server's own (createTicketGrantingTicketAction).
 */
public class SasCreateTicketGrantingTicketAction extends CreateTicketGrantingTicketAction {

    public SasCreateTicketGrantingTicketAction(final CasWebflowEventResolutionConfigurationContext context) {
        super(context);
    }
}
