/*
 * Validates CAS tickets at /clearPassValidate and answers with a success or error view. A request
 * first passes a shared request check, and then its service and ticket id are extracted. A live
 * proxy ticket whose ticket-granting ticket has a chained authentication carrying the
 * clearpass.key attribute is validated and answered at once. Any other ticket goes through
 * handleTicketValidation, which may create a proxy-granting ticket from a callback credential,
 * validates the ticket, checks the assertion against the validation specifications and may deliver
 * a proxy IOU. Ticket, proxy and authorization exceptions become error views carrying a code and a
 * localized description.
 */
package com.ralnoro.svcs.security.authentication.web;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.apereo.cas.authentication.Authentication;
import org.apereo.cas.authentication.AuthenticationException;
import org.apereo.cas.authentication.AuthenticationResult;
import org.apereo.cas.authentication.Credential;
import org.apereo.cas.authentication.PrincipalException;
import org.apereo.cas.authentication.credential.HttpBasedServiceCredential;
import org.apereo.cas.authentication.principal.Principal;
import org.apereo.cas.authentication.principal.Service;
import org.apereo.cas.authentication.principal.WebApplicationService;
import org.apereo.cas.services.CasModelRegisteredService;
import org.apereo.cas.services.UnauthorizedProxyingException;
import org.apereo.cas.services.UnauthorizedServiceException;
import org.apereo.cas.ticket.AbstractTicketException;
import org.apereo.cas.ticket.AbstractTicketValidationException;
import org.apereo.cas.ticket.InvalidTicketException;
import org.apereo.cas.ticket.ServiceTicket;
import org.apereo.cas.ticket.Ticket;
import org.apereo.cas.ticket.TicketGrantingTicket;
import org.apereo.cas.ticket.proxy.ProxyGrantingTicket;
import org.apereo.cas.ticket.proxy.ProxyHandler;
import org.apereo.cas.ticket.proxy.ProxyTicket;
import org.apereo.cas.validation.Assertion;
import org.apereo.cas.validation.CasProtocolValidationSpecification;
import org.apereo.cas.web.ServiceValidateConfigurationContext;
import org.apereo.cas.web.support.ArgumentExtractor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.servlet.ModelAndView;

public class ClearPassValidateController extends org.apereo.cas.web.v2.ProxyValidateController {

    private static final Logger LOGGER = LoggerFactory.getLogger(ClearPassValidateController.class);

    /**
     * Kept in its own field so this class can reach the ticket registry, proxy handler, view
     * factory and validation specifications that the parent was built with.
     */
    final ServiceValidateConfigurationContext serviceValidateConfigurationContext;

    /**
     * Principal attribute name whose presence in a proxy ticket's chained authentications selects
     * the direct-answer path.
     */
    private static final String CLEAR_PASS_KEY = "clearpass.key";

    /**
     * The extractor and the checker are only passed to the shared request check, and they stay
     * null until the setters below are called.
     */
    ArgumentExtractor argumentExtractor;
    ServiceValidityChecker serviceValidityChecker;

    public ClearPassValidateController(ServiceValidateConfigurationContext serviceValidateConfigurationContext) {
        super(serviceValidateConfigurationContext);
        this.serviceValidateConfigurationContext = serviceValidateConfigurationContext;
    }

    /**
     * The extractor set here feeds only the shared check; the service itself is later extracted
     * with the configuration context's own extractor.
     */
    public void setSasArgumentExtractor(ArgumentExtractor argumentExtractor) {
        this.argumentExtractor = argumentExtractor;
    }

    public void setServiceValidityChecker(ServiceValidityChecker serviceValidityChecker) {
        this.serviceValidityChecker = serviceValidityChecker;
    }

    @Override
    @GetMapping(path = "/clearPassValidate")

    public ModelAndView handleRequestInternal(
            final HttpServletRequest request,
            final HttpServletResponse response) throws Exception {

        LOGGER.debug("Starting clearPass validation!");

        // A non-null view from the shared check is returned as is and stops processing; null means
        // the request may go on.
        ModelAndView errorView =
                ServiceValidateController.validateRequest(request, argumentExtractor, serviceValidityChecker, serviceValidateConfigurationContext, ProxyValidateController.class);
        if(errorView != null) {
            return errorView;
        }

        final var service = serviceValidateConfigurationContext.getArgumentExtractor().extractService(request);
        LOGGER.debug("service = " + service);

        // The artifact id of the extracted service is the ticket id to validate; Optional keeps it
        // null when no service was found.
        final String serviceTicketId = Optional.ofNullable(service).map(WebApplicationService::getArtifactId).orElse(null);
        LOGGER.debug("serviceTicketId = " + serviceTicketId);

        // A missing service or a blank ticket id such as "  " gives INVALID_REQUEST with an empty
        // description, before any registry lookup.
        if (service == null  || StringUtils.isBlank(serviceTicketId)) {
            return generateErrorView("INVALID_REQUEST", "", request, service);
        }
        try {
            // The lookup is untyped so that proxy tickets can be recognised; a null result falls
            // through to the normal path below.
            final Ticket ticket = serviceValidateConfigurationContext.getTicketRegistry().getTicket(serviceTicketId);

            // A live proxy ticket whose chain carries the clearpass key is answered directly once the ticket is validated
            if (null != ticket && ticket instanceof ProxyTicket && !ticket.isExpired()) {
                // The parent ticket-granting ticket's chained authentications are searched in
                // order, and the first one whose principal has the key ends the loop.
                final TicketGrantingTicket ticketGrantingTicket = ((ProxyTicket) ticket).getTicketGrantingTicket();
                final List<Authentication> chainedAuthentications = ticketGrantingTicket.getChainedAuthentications();
                for (Authentication authentication : chainedAuthentications) {
                    Principal principal = authentication.getPrincipal();
                    if (principal != null) {
                        final Map<String, List<Object>> attributes = principal.getAttributes();
                        if (attributes.containsKey(CLEAR_PASS_KEY)) {
                            LOGGER.debug("Found the clearPass key for proxy ticket: " + serviceTicketId);
                            // The ticket is still validated here; a validation failure is thrown
                            // into the catch blocks below.
                            final Assertion assertion = validateServiceTicket(service, serviceTicketId);
                            LOGGER.debug("Return directly after the validation for ticket: " + serviceTicketId);
                            // This path skips the specification checks, authorization enforcement
                            // and onSuccessfulValidation, and it puts the parent ticket-granting
                            // ticket's id into the model as the proxy-granting ticket.
                            return generateSuccessView(assertion, "", service, request, ticketGrantingTicket);
                        }
                    }
                }
            }

            // The parent's preparation hook runs only on the normal path, never for a proxy ticket
            // answered above.
            prepareForTicketValidation(request, service, serviceTicketId);
            LOGGER.debug("Prepared for ticket validation!");
            return handleTicketValidation(request, response, service, serviceTicketId);

        } catch (final AbstractTicketValidationException e) {
            final var code = e.getCode();
            final var description = getTicketValidationErrorDescription(code, new Object[]{serviceTicketId, e.getService().getId(), service.getId()}, request);
            return generateErrorView(code, description, request, service);
        } catch (final AbstractTicketException e) {
            final var description = getTicketValidationErrorDescription(e.getCode(), new Object[]{serviceTicketId}, request);
            return generateErrorView(e.getCode(), description, request, service);
        } catch (final UnauthorizedProxyingException e) {
            final var description = getTicketValidationErrorDescription("UNAUTHORIZED_SERVICE_PROXY", new Object[]{service.getId()}, request);
            return generateErrorView("UNAUTHORIZED_SERVICE_PROXY", description, request, service);
        } catch (final UnauthorizedServiceException | PrincipalException e) {
            // No description is looked up here, so the error view receives a null description.
            return generateErrorView("UNAUTHORIZED_SERVICE", null, request, service);
        } catch(Throwable t) {
            return generateErrorView("INVALID_REQUEST", "", request, service);
        }
    }

    /**
     * Normal validation path: builds an optional proxy-granting ticket, validates the ticket,
     * checks the assertion, then decides on proxy IOU delivery before the success view.
     */
    protected ModelAndView handleTicketValidation(final HttpServletRequest request, final HttpServletResponse response,
                                                  final WebApplicationService service, final String serviceTicketId) throws Throwable {
        ServiceTicket serviceTicket = null;
        ProxyGrantingTicket proxyGrantingTicketId = null;
        // Without a credential no service ticket is loaded and no proxy-granting ticket is
        // created, so the success view has neither an IOU nor a proxy-granting ticket id.
        final Credential serviceCredential = getServiceCredentialsFromRequest(service, request);

        LOGGER.debug("Got the service credential: " + serviceCredential);

        if (serviceCredential != null) {
            try {
                serviceTicket = serviceValidateConfigurationContext.getTicketRegistry().getTicket(serviceTicketId, ServiceTicket.class);
                LOGGER.debug("Got the service ticket!");
                // Failures while creating the proxy-granting ticket are mapped to error views
                // right here instead of reaching the caller's catch blocks.
                proxyGrantingTicketId = handleProxyGrantingTicketDelivery(serviceTicket, serviceTicketId, serviceCredential);
            } catch (final AuthenticationException e) {
                final String description = getTicketValidationErrorDescription("INVALID_PROXY_CALLBACK", new Object[]{serviceCredential.getId()}, request);
                LOGGER.debug("Got the authtication exception!");
                return generateErrorView("INVALID_PROXY_CALLBACK", description, request, service);
            } catch (final InvalidTicketException e) {
                final String description = getTicketValidationErrorDescription(e.getCode(), new Object[]{serviceTicketId}, request);
                LOGGER.debug("Got the invalid ticket exception!");
                return generateErrorView(e.getCode(), description, request, service);
            } catch (AbstractTicketException e) {
                final String description = getTicketValidationErrorDescription(e.getCode(), new Object[]{serviceCredential.getId()}, request);
                LOGGER.debug("Got the abstract ticket exception!");
                return generateErrorView(e.getCode(), description, request, service);
            }
        }
        // serviceTicket is null when no credential was given, so validation then uses the
        // requesting service.
        Service ticketService = serviceTicket != null ? serviceTicket.getService() : null;
        LOGGER.debug("Got the ticket service: " + ticketService);
        Assertion assertion = null;
        // When the stored ticket's service id equals the requested id ignoring case, for example
        // two ids differing only in letter case, the ticket's own service object is validated
        // instead of the request's.
        if (ticketService != null && ticketService instanceof WebApplicationService
                && ticketService.getId().equalsIgnoreCase(service.getId())) {
            assertion = validateServiceTicket((WebApplicationService) ticketService, serviceTicketId);
        } else {
            assertion = validateServiceTicket(service, serviceTicketId);
        }
        LOGGER.debug("Got the assertion: " + assertion);
        // Any unsatisfied specification makes the request fail with INVALID_TICKET.
        if (!validateAssertion(request, serviceTicketId, assertion, service)) {
            final String description = getTicketValidationErrorDescription("INVALID_TICKET", new Object[]{serviceTicketId}, request);
            return generateErrorView("INVALID_TICKET", description, request, service);
        }

        String proxyIou = "";
        final ProxyHandler proxyHandler = serviceValidateConfigurationContext.getProxyHandler();
        // canHandle guards the cast below to an HTTP-based credential.
        if (serviceCredential != null && proxyHandler != null && proxyHandler.canHandle(serviceCredential)) {
            final HttpBasedServiceCredential httpBasedServiceCredential = (HttpBasedServiceCredential) serviceCredential;
            final CasModelRegisteredService registeredService = httpBasedServiceCredential.getService();
            final boolean authorizedToReleaseProxyGrantingTicket = registeredService.getAttributeReleasePolicy().isAuthorizedToReleaseProxyGrantingTicket();
            // An IOU is requested only when the policy does not authorize release of the
            // proxy-granting ticket; an empty IOU then fails the request with
            // INVALID_PROXY_CALLBACK.
            if (!authorizedToReleaseProxyGrantingTicket) {
                proxyIou = handleProxyIouDelivery(serviceCredential, proxyGrantingTicketId);
                if (StringUtils.isEmpty(proxyIou)) {
                    final String description = getTicketValidationErrorDescription("INVALID_PROXY_CALLBACK", new Object[]{serviceCredential.getId()}, request);
                    return generateErrorView("INVALID_PROXY_CALLBACK", description, request, service);
                }
            }
        }
        LOGGER.debug("Got the proxyIou: " + proxyIou);
        // The success hook runs only after every check above has passed.
        onSuccessfulValidation(serviceTicketId, assertion);
        return generateSuccessView(assertion, proxyIou, service, request, proxyGrantingTicketId);
    }

    /**
     * Handle proxy granting ticket delivery proxy granting ticket.
     *
     * @param serviceTicket    the service ticket
     * @param serviceTicketId  the service ticket id
     * @param credential       the credential
     * @return the proxy granting ticket
     * @throws AuthenticationException the authentication exception
     */
    public ProxyGrantingTicket handleProxyGrantingTicketDelivery(final ServiceTicket serviceTicket, String serviceTicketId, final Credential credential) throws Throwable {
        // Authenticates the callback credential for the service ticket's service; any failure is
        // thrown to the caller, which maps it to an error view.
        final AuthenticationResult authenticationResult = serviceValidateConfigurationContext.getAuthenticationSystemSupport().finalizeAuthenticationTransaction(serviceTicket.getService(), credential);
        LOGGER.debug("Got the authentication result: " + authenticationResult);

        // The BypassMFAGroup attribute of the root authentication's principal is copied into the
        // new authentication's principal, so the proxy-granting ticket built from it carries that
        // attribute as well.
        final var attributes = serviceTicket.getTicketGrantingTicket().getRoot().getAuthentication().getPrincipal().getAttributes();
        if (attributes != null && attributes.containsKey("BypassMFAGroup")) {
            authenticationResult.getAuthentication().getPrincipal().getAttributes().put("BypassMFAGroup", attributes.get("BypassMFAGroup"));
        }

        // The proxy-granting ticket is created from the service ticket id together with the
        // finalized authentication result.
        final ProxyGrantingTicket proxyGrantingTicketId = serviceValidateConfigurationContext.getCentralAuthenticationService().createProxyGrantingTicket(serviceTicketId, authenticationResult);
        LOGGER.debug("Got the proxy granting ticket: " + proxyGrantingTicketId);
        return proxyGrantingTicketId;
    }

    /**
     * Each specification is reset, bound to the request parameters and then tested; the first one
     * that fails returns false, and authorization is enforced only after all of them pass.
     */
    private boolean validateAssertion(final HttpServletRequest request, final String serviceTicketId, final Assertion assertion, final Service service) {
        for (final CasProtocolValidationSpecification validationSpecification : this.serviceValidateConfigurationContext.getValidationSpecifications()) {
            // The specifications come from the shared context and are reused on every call, so
            // reset clears values bound by an earlier request.
            validationSpecification.reset();
            final ServletRequestDataBinder binder = new ServletRequestDataBinder(validationSpecification, "validationSpecification");
            initBinder(request, binder);
            binder.bind(request);
            if (!validationSpecification.isSatisfiedBy(assertion, request)) {
                return false;
            }
        }
        enforceTicketValidationAuthorizationFor(request, service, assertion);
        return true;
    }

    private ModelAndView generateSuccessView(final Assertion assertion, final String proxyIou,
                                             final WebApplicationService service, final HttpServletRequest request,
                                             final TicketGrantingTicket proxyGrantingTicket) {
        final ModelAndView modelAndView = this.serviceValidateConfigurationContext.getValidationViewFactory().getModelAndView(request, true, service, ProxyValidateController.class);
        modelAndView.addObject("assertion", assertion);
        modelAndView.addObject("service", service);
        // pgtIou is added only when it is non-blank, and the proxy-granting ticket id only when a
        // ticket exists.
        if (StringUtils.isNotBlank(proxyIou)) {
            modelAndView.addObject("pgtIou", proxyIou);
        }

        if (proxyGrantingTicket != null) {
            modelAndView.addObject("proxyGrantingTicket", proxyGrantingTicket.getId());
        }
        // The augmented objects are added last, so any entry with a key used above replaces the
        // earlier value.
        final Map<String, ?> augmentedModelObjects = this.augmentSuccessViewModelObjects(assertion);
        modelAndView.addAllObjects(augmentedModelObjects);
        LOGGER.debug("Finished the clearPass validation!");
        return modelAndView;
    }

    private String handleProxyIouDelivery(final Credential serviceCredential,
                                          final TicketGrantingTicket proxyGrantingTicketId) throws Throwable {
        // Delegates to the configured proxy handler; the caller treats an empty result as a failed
        // callback.
        return this.serviceValidateConfigurationContext.getProxyHandler().handle(serviceCredential, proxyGrantingTicketId);
    }

    private String getTicketValidationErrorDescription(final String code,
                                                       final Object[] attributes, final HttpServletRequest request) {
        // The code doubles as the default message, so a code with no message entry is shown as its
        // own description.
        return this.applicationContext.getMessage(code, attributes, code, request.getLocale());
    }

    private ModelAndView generateErrorView(final String code,
                                           final String description,
                                           final HttpServletRequest request,
                                           final WebApplicationService service) {
        final ModelAndView modelAndView = this.serviceValidateConfigurationContext.getValidationViewFactory().getModelAndView(request, false, service, ProxyValidateController.class);
        // Both values are HTML-escaped before they reach the view; a null description stays null.
        modelAndView.addObject("code", StringEscapeUtils.escapeHtml4(code));
        modelAndView.addObject("description", StringEscapeUtils.escapeHtml4(description));
        return modelAndView;
    }
}
