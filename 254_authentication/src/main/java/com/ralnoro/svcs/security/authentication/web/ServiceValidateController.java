package com.ralnoro.svcs.security.authentication.web;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.apereo.cas.authentication.principal.WebApplicationService;
import org.apereo.cas.web.ServiceValidateConfigurationContext;
import org.apereo.cas.web.support.ArgumentExtractor;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * Service validation controller that checks the request's service against its ticket before
 * delegating to the CAS controller. Its {@link #validateRequest} is the check that the other
 * validation controllers run first.
 */
public class ServiceValidateController extends org.apereo.cas.web.v2.ServiceValidateController {

    final ServiceValidateConfigurationContext serviceValidateConfigurationContext;

    ArgumentExtractor argumentExtractor;

    ServiceValidityChecker serviceValidityChecker;

    public ServiceValidateController(final ServiceValidateConfigurationContext serviceValidateConfigurationContext) {
        super(serviceValidateConfigurationContext);
        this.serviceValidateConfigurationContext = serviceValidateConfigurationContext;
    }

    public void setSasArgumentExtractor(final ArgumentExtractor argumentExtractor) {
        this.argumentExtractor = argumentExtractor;
    }

    public void setServiceValidityChecker(final ServiceValidityChecker serviceValidityChecker) {
        this.serviceValidityChecker = serviceValidityChecker;
    }

    @GetMapping(path = "/serviceValidate")
    @Override
    public ModelAndView handleRequestInternal(final HttpServletRequest request,
            final HttpServletResponse response) throws Exception {
        ModelAndView errorView = validateRequest(request, argumentExtractor, serviceValidityChecker,
                serviceValidateConfigurationContext, getClass());
        if (errorView != null) {
            return errorView;
        }
        return super.handleRequestInternal(request, response);
    }

    /**
     * The failure view (INVALID_SERVICE) when the request's ticket was issued for a service that the
     * request's service does not match; null when the request may go on to the validation, which also
     * reports a request without a service or ticket.
     */
    public static ModelAndView validateRequest(final HttpServletRequest request, final ArgumentExtractor argumentExtractor,
            final ServiceValidityChecker serviceValidityChecker,
            final ServiceValidateConfigurationContext serviceValidateConfigurationContext, final Class<?> controllerClass) {
        final WebApplicationService service = argumentExtractor.extractService(request);
        if (service == null || StringUtils.isBlank(service.getArtifactId())
                || serviceValidityChecker.isValid(service, service.getArtifactId())) {
            return null;
        }
        final String code = "INVALID_SERVICE";
        final String description = serviceValidateConfigurationContext.getApplicationContext().getMessage(code,
                new Object[] {service.getArtifactId(), "", service.getId()}, code, request.getLocale());
        final ModelAndView modelAndView = serviceValidateConfigurationContext.getValidationViewFactory()
                .getModelAndView(request, false, service, controllerClass);
        modelAndView.addObject("code", StringEscapeUtils.escapeHtml4(code));
        modelAndView.addObject("description", StringEscapeUtils.escapeHtml4(description));
        return modelAndView;
    }
}
