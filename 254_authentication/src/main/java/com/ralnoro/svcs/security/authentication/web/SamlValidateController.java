/*
 * Extends the CAS SAML validation endpoint so that POST /samlValidate first runs the shared
 * request check in ServiceValidateController.validateRequest and only then delegates to the CAS
 * handling. The argument extractor and validity checker reach that check only through the two
 * setters, so they are expected to be set before requests are served. Any non-null view the check
 * returns is sent back in place of the CAS result.
 */
package com.ralnoro.svcs.security.authentication.web;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.apache.commons.text.StringEscapeUtils;
import org.apereo.cas.authentication.principal.WebApplicationService;
import org.apereo.cas.web.ServiceValidateConfigurationContext;
import org.apereo.cas.web.support.ArgumentExtractor;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.servlet.ModelAndView;

public class SamlValidateController extends org.apereo.cas.support.saml.web.SamlValidateController {

	/**
	 * Kept alongside the superclass copy so this class can hand the context to the shared request
	 * check and to the validation view factory.
	 */
	final ServiceValidateConfigurationContext serviceValidateConfigurationContext;

	ArgumentExtractor argumentExtractor;

	ServiceValidityChecker serviceValidityChecker;

	public SamlValidateController(final ServiceValidateConfigurationContext serviceValidateConfigurationContext) {
		super(serviceValidateConfigurationContext);
		this.serviceValidateConfigurationContext = serviceValidateConfigurationContext;
	}

	public void setSasArgumentExtractor(final ArgumentExtractor argumentExtractor) {
		this.argumentExtractor = argumentExtractor;
	}

	public void setServiceValidityChecker(final ServiceValidityChecker serviceValidityChecker) {
		this.serviceValidityChecker = serviceValidityChecker;
	}

	@PostMapping(path = "/samlValidate")
	@Override
	public ModelAndView handleRequestInternal(final HttpServletRequest request,
			final HttpServletResponse response) throws Exception {
		// A null result means the request passed the check.
		ModelAndView errorView = ServiceValidateController.validateRequest(request, argumentExtractor, serviceValidityChecker,
				serviceValidateConfigurationContext, getClass());
		if (errorView != null) {
			return errorView;
		}
		return super.handleRequestInternal(request, response);
	}

	/**
	 * Builds the failure view by asking the validation view factory for its non-success view, then
	 * HTML-escapes code and description, so a description such as <b>x</b> is shown as text rather
	 * than markup.
	 */
	private ModelAndView generateErrorView(final String code, final String description,
			final HttpServletRequest request, final WebApplicationService service) {
		var modelAndView = serviceValidateConfigurationContext.getValidationViewFactory().getModelAndView(request, false, service, getClass());
		modelAndView.addObject("code", StringEscapeUtils.escapeHtml4(code));
		modelAndView.addObject("description", StringEscapeUtils.escapeHtml4(description));
		return modelAndView;
	}
}
