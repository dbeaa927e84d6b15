/*
 * Defines the MVC controllers and the URL mapping for login, timeout and unlicensed pages. The
 * handler mapping routes paths to controller bean names: the form-login and unlicensed paths go to
 * a view controller that builds view names from the URL, and the two timeout paths go to
 * timeoutController. The refresh-scoped controllers are rebuilt on a context refresh.
 */
package com.ralnoro.svcs.security.authentication.config;

import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.security.authentication.logon.TimeoutController;
import com.ralnoro.svcs.security.authentication.users.UserTicketDao;
import com.ralnoro.svcs.security.authentication.users.UsersController;
import com.ralnoro.svcs.security.authentication.web.CsrfController;
import com.ralnoro.svcs.security.authentication.web.RedirectHomeToLoginController;
import com.ralnoro.svcs.security.authentication.web.RestEndpointController;
import com.ralnoro.svcs.webapp.servlet.http.DirectorServlet;

import java.util.Properties;

import org.apereo.cas.configuration.CasConfigurationProperties;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.handler.SimpleUrlHandlerMapping;
import org.springframework.web.servlet.mvc.UrlFilenameViewController;

@Configuration(value = "sasServletConfiguration", proxyBeanMethods = false)
@EnableConfigurationProperties(CasConfigurationProperties.class)
public class SasServletConfiguration {

    /**
     * Injected by qualifier and passed to UsersController each time that bean is built.
     */
    @Autowired
    @Qualifier("userTicketDao")
    private UserTicketDao userTicketDao;

    @Bean
    @RefreshScope
    public TimeoutController timeoutController(UrlGeneratorInterface urlGenerator) {
        TimeoutController controller = new TimeoutController();
        controller.setUrlGenerator(urlGenerator);
        return controller;
    }

    @Bean
    @RefreshScope
    public UsersController usersController() {
        UsersController controller = new UsersController();
        controller.setUserTicketDao(userTicketDao);
        return controller;
    }

    @Bean
    public DirectorServlet directorServlet() {
        // Not refresh-scoped, so one instance lives for the whole context.
        return new DirectorServlet();
    }

    @Bean
    public UrlFilenameViewController passThroughViewController() {
        UrlFilenameViewController viewController = new UrlFilenameViewController();
        // The view name is the request's file name plus "View": "/formLogin" becomes
        // "formLoginView" and "/unlicensed" becomes "unlicensedView".
        viewController.setSuffix("View");
        return viewController;
    }

    @Bean
    public SimpleUrlHandlerMapping handlerMappingFormBasedLogin() {
        SimpleUrlHandlerMapping mapping = new SimpleUrlHandlerMapping();
        Properties prop = new Properties();
        // Values are bean names, so renaming passThroughViewController or timeoutController
        // requires updating these entries.
        prop.put("/formLogin", "passThroughViewController");
        prop.put("/formLoginError", "passThroughViewController");
        prop.put("/timeout", "timeoutController");
        // Both the "/timeout" and "/TimedOut.do" paths reach the same timeout controller.
        prop.put("/TimedOut.do", "timeoutController");
        prop.put("/unlicensed", "passThroughViewController");
        mapping.setMappings(prop);
        // Matching uses the full path inside the application rather than the path relative to the
        // servlet mapping.
        mapping.setAlwaysUseFullPath(true);
        // Integer.MIN_VALUE puts this mapping ahead of every other handler mapping, so these five
        // paths are claimed here first.
        mapping.setOrder(Integer.MIN_VALUE);
        return mapping;
    }

    @Bean
    @RefreshScope
    public CsrfController csrfController() {
        // Created with no collaborators; any wiring would come from the controller's own
        // annotations.
        CsrfController controller = new CsrfController();
        return controller;
    }

    @Bean
    @RefreshScope
    public RestEndpointController restEndpointController() {
        RestEndpointController controller = new RestEndpointController();
        return controller;
    }

    @Bean
    @RefreshScope
    public RedirectHomeToLoginController redirectHomeToLogin() {
        // Refresh-scoped like the other controllers and built with no setters.
        RedirectHomeToLoginController controller = new RedirectHomeToLoginController();
        return controller;
    }
}
