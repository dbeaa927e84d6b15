/*
 * Each endpoint turns one form request into calls on the CAS collaborators injected through the
 * constructor, which are the only state the controller holds. Signing in runs a username and
 * password credential through the authentication system, creates a ticket-granting ticket from the
 * result and returns its id. Granting resolves the service URL through the web application service
 * factory and asks CAS for a service ticket, using the authentication already stored with the
 * ticket-granting ticket. Signing out deletes the ticket straight from the registry. A client must
 * pass the id returned by signing in to the other two endpoints.
 */
package com.ralnoro.svcs.security.authentication.server;

import jakarta.servlet.http.HttpServletRequest;

import org.apereo.cas.CentralAuthenticationService;
import org.apereo.cas.authentication.AuthenticationSystemSupport;
import org.apereo.cas.authentication.DefaultAuthenticationResult;
import org.apereo.cas.authentication.credential.UsernamePasswordCredential;
import org.apereo.cas.authentication.principal.Service;
import org.apereo.cas.authentication.principal.ServiceFactory;
import org.apereo.cas.authentication.principal.WebApplicationService;
import org.apereo.cas.ticket.registry.TicketRegistry;
import org.apereo.cas.ticket.registry.TicketRegistrySupport;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The part of the CAS server's REST module (cas-server-support-rest and its core, which Maven Central
 * does not serve in the 7.0 line) that the program's sign-in clients use, on the server's own
 * authentication and tickets: POST /v1/tickets with username and password signs in (201, Location
 * of the ticket-granting ticket; 401 when refused), POST /v1/tickets/{tgt} with service grants a
 * service ticket (its id; 404 for an unknown ticket-granting ticket), DELETE /v1/tickets/{tgt} signs
 * out.
 */
@RestController("ticketsRestController")
public class TicketsRestController {

    private final CentralAuthenticationService centralAuthenticationService;

    private final AuthenticationSystemSupport authenticationSystemSupport;

    private final TicketRegistrySupport ticketRegistrySupport;

    private final TicketRegistry ticketRegistry;

    /**
     * The qualifier picks the web application service factory, so a plain service URL becomes the
     * service that CAS matches against its registry when it validates a ticket.
     */
    private final ServiceFactory<WebApplicationService> serviceFactory;

    public TicketsRestController(final CentralAuthenticationService centralAuthenticationService,
            final AuthenticationSystemSupport authenticationSystemSupport,
            final TicketRegistrySupport ticketRegistrySupport,
            @Qualifier("ticketRegistry") final TicketRegistry ticketRegistry,
            @Qualifier("webApplicationServiceFactory") final ServiceFactory<WebApplicationService> serviceFactory) {
        this.centralAuthenticationService = centralAuthenticationService;
        this.authenticationSystemSupport = authenticationSystemSupport;
        this.ticketRegistrySupport = ticketRegistrySupport;
        this.ticketRegistry = ticketRegistry;
        this.serviceFactory = serviceFactory;
    }

    @PostMapping(path = "/v1/tickets", produces = "text/plain")
    public ResponseEntity<String> signIn(@RequestParam final String username, @RequestParam final String password,
            final HttpServletRequest request) {
        try {
            // Authentication runs through the handlers that CAS has registered, and a refused
            // credential ends in an exception. The ticket-granting ticket is created only after
            // the transaction has produced a result.
            String tgt = centralAuthenticationService.createTicketGrantingTicket(authenticationSystemSupport
                    .finalizeAuthenticationTransaction(new UsernamePasswordCredential(username, password))).getId();
            String location = request.getRequestURL() + "/" + tgt;
            return ResponseEntity.status(HttpStatus.CREATED).header("Location", location).body(tgt);
        } catch (final Throwable e) {
            // Any Throwable from authentication or ticket creation is answered as 401, with the
            // exception's message as the body.
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).body(e.getMessage());
        }
    }

    /**
     * The .+ pattern keeps the whole path segment as the ticket id, including any dots.
     */
    @PostMapping(path = "/v1/tickets/{tgt:.+}", produces = "text/plain")
    public ResponseEntity<String> grantServiceTicket(@PathVariable final String tgt, @RequestParam final String service) {
        try {
            Service target = serviceFactory.createService(service);
            // The authentication result pairs the authentication stored with the ticket-granting
            // ticket with the target service, so this call never asks for the password again.
            return ResponseEntity.ok(centralAuthenticationService.grantServiceTicket(tgt, target,
                    new DefaultAuthenticationResult(ticketRegistrySupport.getAuthenticationFrom(tgt), target)).getId());
        } catch (final Throwable e) {
            // An unknown or expired ticket-granting ticket, like any other failure here, is
            // answered as 404.
            return ResponseEntity.status(HttpStatus.NOT_FOUND).body(e.getMessage());
        }
    }

    @DeleteMapping(path = "/v1/tickets/{tgt:.+}", produces = "text/plain")
    public ResponseEntity<String> signOut(@PathVariable final String tgt) throws Exception {
        // The response body echoes the id it was given.
        ticketRegistry.deleteTicket(tgt);
        return ResponseEntity.ok(tgt);
    }
}
