package com.ralnoro.svcs.security.authentication.web;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.List;
import java.util.Map;

import lombok.val;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apereo.cas.authentication.AuthenticationException;
import org.apereo.cas.authentication.Credential;
import org.apereo.cas.authentication.credential.HttpBasedServiceCredential;
import org.apereo.cas.authentication.principal.Service;
import org.apereo.cas.authentication.principal.WebApplicationService;
import org.apereo.cas.services.CasModelRegisteredService;
import org.apereo.cas.ticket.AbstractTicketException;
import org.apereo.cas.ticket.InvalidTicketException;
import org.apereo.cas.ticket.ServiceTicket;
import org.apereo.cas.ticket.TicketGrantingTicket;
import org.apereo.cas.ticket.proxy.ProxyGrantingTicket;
import org.apereo.cas.validation.Assertion;
import org.apereo.cas.web.ServiceValidateConfigurationContext;
import org.apereo.cas.web.support.ArgumentExtractor;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * Proxy validation controller that checks the request before delegating to the CAS controller and carries the
 * BypassMFAGroup attribute over to the validated authentication.
 * </p>
 */
public class ProxyValidateController extends org.apereo.cas.web.v2.ProxyValidateController {

	/** Logger */
	private static final Logger LOGGER = LogManager.getLogger(ProxyValidateController.class);

	/**
	 * Kept alongside the superclass copy because this class's own helpers read the ticket
	 * registry, view factory and proxy handler from it.
	 */
	final ServiceValidateConfigurationContext serviceValidateConfigurationContext;

	ArgumentExtractor argumentExtractor;

	ServiceValidityChecker serviceValidityChecker;

	public ProxyValidateController(final ServiceValidateConfigurationContext serviceValidateConfigurationContext) {
		super(serviceValidateConfigurationContext);
		this.serviceValidateConfigurationContext = serviceValidateConfigurationContext;
	}

	/**
	 * The setter name differs from the field name, so wiring must use sasArgumentExtractor. Until
	 * it is called, null is handed to the shared request check.
	 */
	public void setSasArgumentExtractor(final ArgumentExtractor argumentExtractor) {
		this.argumentExtractor = argumentExtractor;
	}

	public void setServiceValidityChecker(final ServiceValidityChecker serviceValidityChecker) {
		this.serviceValidityChecker = serviceValidityChecker;
	}

	@GetMapping(path = "/proxyValidate")
	@Override
	public ModelAndView handleRequestInternal(final HttpServletRequest request,
			final HttpServletResponse response) throws Exception {
		// Runs the shared request checks first. A non-null view is an error response, and the CAS
		// validation is then never reached.
		ModelAndView errorView = ServiceValidateController.validateRequest(request, argumentExtractor, serviceValidityChecker,
				serviceValidateConfigurationContext, getClass());
		if (errorView != null) {
			return errorView;
		}

		return super.handleRequestInternal(request, response);
	}

	private ModelAndView generateErrorView(final String code, final String description, final HttpServletRequest request,
			final WebApplicationService service) {
		// The false flag selects the failure view. Code and description are HTML-escaped because
		// the description can carry request values such as the service ticket id.
		var modelAndView = serviceValidateConfigurationContext.getValidationViewFactory().getModelAndView(request, false, service, getClass());
		modelAndView.addObject("code", StringEscapeUtils.escapeHtml4(code));
		modelAndView.addObject("description", StringEscapeUtils.escapeHtml4(description));
		return modelAndView;
	}

	/**
	 * This is needed so we can bypass validation of MFA when the SAS BypassMFA parameter is set with a valid group. Gets
	 * the original attributes from the ticket grant ticket and create a PGT ticket for the proxy id out of the ticket
	 * grant ticket that validated the ST. This takes care to insure that all the necessary attributes are
	 * fetched/recreated.
	 *
	 * @param serviceTicketId Servce ticket id.
	 * @param credential Credentials.
	 * @return The created PGT.
	 * @throws Throwable On Errors.
	 */
	public ProxyGrantingTicket handleProxyGrantingTicketDelivery(final String serviceTicketId,
			final Credential credential) throws Throwable {
		// The service ticket is read before the PGT is created from the same id. Its service
		// drives the authentication transaction and its root TGT supplies the copied attribute.
		val serviceTicket = (ServiceTicket) serviceValidateConfigurationContext.getTicketRegistry()
				.getTicket(serviceTicketId, ServiceTicket.class);

		val authenticationResult = serviceValidateConfigurationContext
				.getAuthenticationSystemSupport().finalizeAuthenticationTransaction(serviceTicket.getService(),
						credential);
		// Copy the BypassMFAGroup attribute from the root ticket granting ticket onto the new authentication
		Map<String, List<Object>> tgtAttributes = serviceTicket.getTicketGrantingTicket().getRoot()
				.getAuthentication().getPrincipal().getAttributes();
		// The attribute is copied only when present, and the same list object is put, not a copy.
		if (tgtAttributes != null && tgtAttributes.containsKey("BypassMFAGroup")) {
			authenticationResult.getAuthentication().getPrincipal().getAttributes().put("BypassMFAGroup",
					tgtAttributes.get("BypassMFAGroup"));
		}

		// Despite the name, this holds the ticket itself; its id is read only for logging.
		val proxyGrantingTicketId = serviceValidateConfigurationContext
				.getCentralAuthenticationService()
				.createProxyGrantingTicket(serviceTicketId, authenticationResult);

		LOGGER.debug("Generated proxy-granting ticket [{}] off of service ticket [{}] and credential [{}]",
				proxyGrantingTicketId.getId(),
				serviceTicketId, credential);
		return proxyGrantingTicketId;
	}

	/**
	 * The PGT is created from the service ticket before that ticket is validated. Every failure
	 * here returns an error view instead of throwing.
	 */
	protected ModelAndView handleTicketValidation(final HttpServletRequest request, final HttpServletResponse response,
			final WebApplicationService service, final String serviceTicketId) throws Throwable {

		// Stays null when the request has no service credential, and the success view then omits
		// proxyGrantingTicket.
		ProxyGrantingTicket proxyGrantingTicketId = null;
		val serviceCredential = getServiceCredentialsFromRequest(service, request);
		if (serviceCredential != null) {
			try {
				proxyGrantingTicketId = handleProxyGrantingTicketDelivery(serviceTicketId, serviceCredential);
			} catch (final AuthenticationException e) {
				LOGGER.warn("Failed to authenticate service credential [{}]", serviceCredential);
				// A rejected callback credential is reported with the same code as an empty PGTIOU
				// below.
				val code = "INVALID_PROXY_CALLBACK";
				val description = getTicketValidationErrorDescription(code,
						new Object[]{serviceCredential.getId()}, request);
				return generateErrorView(code, description, request, service);
			} catch (final InvalidTicketException e) {
				// Only this failure reports the service ticket id; the other two report the
				// callback credential id.
				LOGGER.error("Failed to create proxy granting ticket due to an invalid ticket for [{}]",
						serviceCredential);
				val code = e.getCode();
				val description = getTicketValidationErrorDescription(code, new Object[]{serviceTicketId}, request);
				return generateErrorView(code, description, request, service);
			} catch (final AbstractTicketException e) {
				LOGGER.error("Failed to create proxy granting ticket for [{}]",
						serviceCredential);
				val code = e.getCode();
				val description = getTicketValidationErrorDescription(code,
						new Object[]{serviceCredential.getId()}, request);
				return generateErrorView(code, description, request, service);
			}
		}

		// Validation runs only after any PGT delivery has succeeded.
		val assertion = validateServiceTicket(service, serviceTicketId);

		// Copy the BypassMFAGroup attribute from the original authentication onto the primary authentication
		Map<String, List<Object>> tgtAttributes = assertion.getOriginalAuthentication().getPrincipal().getAttributes();
		// Copied before validateAssertion and the success view, so both see the attribute on the
		// primary principal.
		if (tgtAttributes != null && tgtAttributes.containsKey("BypassMFAGroup")) {
			assertion.getPrimaryAuthentication().getPrincipal().getAttributes().put("BypassMFAGroup",
					tgtAttributes.get("BypassMFAGroup"));
		}

		// Any unsatisfied validation specification ends here with INVALID_TICKET.
		if (!validateAssertion(request, serviceTicketId, assertion, service)) {
			val code = "INVALID_TICKET";
			val description = getTicketValidationErrorDescription(code,
					new Object[]{serviceTicketId}, request);
			return generateErrorView(code, description, request, service);
		}

		// Stays empty unless a callback is made. A blank value keeps pgtIou out of the success
		// view.
		var proxyIou = StringUtils.EMPTY;
		val proxyHandler = serviceValidateConfigurationContext.getProxyHandler();
		if (serviceCredential != null && proxyHandler != null && proxyHandler.canHandle(serviceCredential)) {
			//When the CAS server is configured to hide the PGT on the service's attribute release policy,
			//do not receive the PGT from the appropriate callback server to obtain a PGTIOU. Instead,
			//obtain a PGT and use that to create the PGTIOU, after skipping the external HTTP callback.

			//The callback is made to external services and this is in direct conflict with services that would
			// not receive the PGT back because they are not authorized. In order to determine the authorization and the configuration,
			//the service definition should be checked. But at this point, we have no service defined as such.
			//We have a service ticket which indirectly points to a service. Time to dig!
			CasModelRegisteredService registeredService = ((HttpBasedServiceCredential) serviceCredential).getService();
			val authorizedToReleaseProxyGrantingTicket = registeredService.getAttributeReleasePolicy()
					.isAuthorizedToReleaseProxyGrantingTicket();

			if (!authorizedToReleaseProxyGrantingTicket) {
				LOGGER.debug(
						"Service [{}] is not authorized to release the PGT directly, make a proxy callback",
						registeredService);
				proxyIou = handleProxyIouDelivery(serviceCredential, proxyGrantingTicketId);
				// An empty PGTIOU fails the whole request with INVALID_PROXY_CALLBACK, even though
				// the service ticket itself passed.
				if (StringUtils.isEmpty(proxyIou)) {
					val code = "INVALID_PROXY_CALLBACK";
					val description = getTicketValidationErrorDescription(code,
							new Object[]{serviceCredential.getId()}, request);
					return generateErrorView(code, description, request, service);
				}
			} else {
				// On this path proxyIou stays empty and only the PGT id reaches the success view.
				LOGGER.debug(
						"Service [{}] is authorized to release the PGT directly, skip the proxy callback",
						registeredService);
			}
		} else {
			LOGGER.debug(
					"No service credentials specified, and/or the proxy handler [{}] cannot handle credentials",
					proxyHandler);
		}

		// Reached only after every check and any callback have succeeded.
		onSuccessfulValidation(serviceTicketId, assertion);
		LOGGER.debug("Successfully validated service ticket [{}] for service [{}]", serviceTicketId,
				service.getId());
		return generateSuccessView(assertion, proxyIou, service, request, proxyGrantingTicketId);
	}

	private String getTicketValidationErrorDescription(final String code, final Object[] args,
			final HttpServletRequest request) {
		// The code doubles as the default text when no localized message exists for it.
		return this.applicationContext.getMessage(code, args, code, request.getLocale());
	}

	private boolean validateAssertion(final HttpServletRequest request, final String serviceTicketId,
			final Assertion assertion, final Service service) {
		// Each shared specification is reset and rebound from the request before use, so values
		// from an earlier request do not carry over. The first unsatisfied one fails validation.
		for (val spec : serviceValidateConfigurationContext.getValidationSpecifications()) {
			spec.reset();
			val binder = new ServletRequestDataBinder(spec, "validationSpecification");
			this.initBinder(request, binder);
			binder.bind(request);
			if (!spec.isSatisfiedBy(assertion, request)) {
				LOGGER.warn("Service ticket [{}] does not satisfy validation specification.",
						serviceTicketId);
				return false;
			}
		}
		// Check service access
		enforceTicketValidationAuthorizationFor(request, service, assertion);
		return true;
	}

	private String handleProxyIouDelivery(final Credential serviceCredential,
			final TicketGrantingTicket proxyGrantingTicketId) throws Throwable {
		return serviceValidateConfigurationContext.getProxyHandler().handle(serviceCredential,
				proxyGrantingTicketId);
	}

	private ModelAndView generateSuccessView(final Assertion assertion, final String proxyIou,
			final WebApplicationService service, final HttpServletRequest request,
			final TicketGrantingTicket proxyGrantingTicket) {
		// The true flag selects the success view.
		var modelAndView = serviceValidateConfigurationContext.getValidationViewFactory().getModelAndView(request, true, service, getClass());
		modelAndView.addObject("assertion", assertion);
		modelAndView.addObject("service", service);
		if (StringUtils.isNotBlank(proxyIou)) {
			modelAndView.addObject("pgtIou", proxyIou);
		}
		if (proxyGrantingTicket != null) {
			modelAndView.addObject("proxyGrantingTicket", proxyGrantingTicket.getId());
		}
		// Added last, so these entries replace any same-named ones set above.
		var augmentedModelObjects = augmentSuccessViewModelObjects(assertion);
		modelAndView.addAllObjects(augmentedModelObjects);
		return modelAndView;
	}
}
