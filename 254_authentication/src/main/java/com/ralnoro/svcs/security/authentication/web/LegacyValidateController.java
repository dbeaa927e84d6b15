/*
 * Serves /validate by first running the shared request check and, when that check returns no error
 * view, handing the request unchanged to the library's legacy validation handler. The extractor
 * and validity checker supplied through setters are used only by that check.
 */
package com.ralnoro.svcs.security.authentication.web;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.apache.commons.text.StringEscapeUtils;
import org.apereo.cas.authentication.principal.WebApplicationService;
import org.apereo.cas.web.ServiceValidateConfigurationContext;
import org.apereo.cas.web.support.ArgumentExtractor;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.servlet.ModelAndView;

public class LegacyValidateController extends org.apereo.cas.web.v1.LegacyValidateController {
    /**
     * Kept so that the shared check and the error view can reach the context that was also passed
     * to the parent.
     */
    final ServiceValidateConfigurationContext serviceValidateConfigurationContext;

    /**
     * Both stay null until the setters are called, and they are used only by the shared check.
     */
    ArgumentExtractor argumentExtractor;
    ServiceValidityChecker serviceValidityChecker;

    public LegacyValidateController(ServiceValidateConfigurationContext serviceValidateConfigurationContext) {
        super(serviceValidateConfigurationContext);
        this.serviceValidateConfigurationContext = serviceValidateConfigurationContext;
    }

    public void setSasArgumentExtractor(ArgumentExtractor argumentExtractor) {
        this.argumentExtractor = argumentExtractor;
    }

    public void setServiceValidityChecker(ServiceValidityChecker serviceValidityChecker) {
        this.serviceValidityChecker = serviceValidityChecker;
    }

    @GetMapping(path = "/validate")
    public ModelAndView handle(
            final HttpServletRequest request,
            final HttpServletResponse response) throws Exception {

        // The view key passed here is this object's runtime class, so a subclass gets views looked
        // up under its own class.
        ModelAndView errorView =
                ServiceValidateController.validateRequest(
                        request,
                        argumentExtractor,
                        serviceValidityChecker,
                        serviceValidateConfigurationContext,
                        this.getClass());
        if(errorView != null) {
            return errorView;
        }
        // Reached only when the shared check returned null; the parent then does the whole
        // validation.
        return super.handleRequestInternal(request, response);
    }

    private ModelAndView generateErrorView(final String code,
                                           final String description,
                                           final HttpServletRequest request,
                                           final WebApplicationService service) {
        final ModelAndView modelAndView = this.serviceValidateConfigurationContext.getValidationViewFactory().getModelAndView(request, false, service, this.getClass());
        modelAndView.addObject("code", StringEscapeUtils.escapeHtml4(code));
        modelAndView.addObject("description", StringEscapeUtils.escapeHtml4(description));
        return modelAndView;
    }
}
