/*
 * Builds the service-ticket validation controllers (proxy, service, legacy, clear-pass and SAML)
 * as project subclasses in place of the CAS classes, and gives each the same two extra
 * collaborators. Every bean method takes the same path: it takes the CAS collaborators as
 * parameters, builds a ServiceValidateConfigurationContext from them plus the outer class's
 * application context, constructs the subclass from that context, and then injects an argument
 * extractor and a service validity checker through setters. The nested configuration classes are
 * inner classes, not static ones, so they reach the outer instance's autowired fields and its
 * checker factory through SasValidationConfiguration.this. The checker is built from the two other
 * outer fields, the ticket registry and the service matching strategy.
 */
package com.ralnoro.svcs.security.authentication.config;

import com.ralnoro.svcs.security.authentication.web.ClearPassValidateController;
import com.ralnoro.svcs.security.authentication.web.ServiceValidityChecker;
import com.ralnoro.svcs.security.authentication.web.ServiceValidityCheckerImpl;

import org.apereo.cas.CentralAuthenticationService;
import org.apereo.cas.authentication.AuthenticationSystemSupport;
import org.apereo.cas.authentication.principal.ServiceMatchingStrategy;
import org.apereo.cas.config.CasValidationConfiguration;
import org.apereo.cas.config.SamlConfiguration;
import org.apereo.cas.configuration.CasConfigurationProperties;
import org.apereo.cas.services.ServicesManager;
import org.apereo.cas.support.saml.web.SamlValidateController;
import org.apereo.cas.ticket.proxy.ProxyHandler;
import org.apereo.cas.ticket.registry.TicketRegistry;
import org.apereo.cas.util.CollectionUtils;
import org.apereo.cas.validation.CasProtocolValidationSpecification;
import org.apereo.cas.validation.RequestedAuthenticationContextValidator;
import org.apereo.cas.validation.ServiceTicketValidationAuthorizersExecutionPlan;
import org.apereo.cas.web.ServiceValidateConfigurationContext;
import org.apereo.cas.web.ServiceValidationViewFactory;
import org.apereo.cas.web.support.ArgumentExtractor;
import org.apereo.cas.web.v1.LegacyValidateController;
import org.apereo.cas.web.v2.ProxyValidateController;
import org.apereo.cas.web.v2.ServiceValidateController;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ScopedProxyMode;

/**
 * Initializes beans used during validation of service tickets. Extends various beans defined in CAS
 * to provide specializations for SAS.
 */

@Configuration(value = "sasValidationConfiguration", proxyBeanMethods = false)
@EnableConfigurationProperties(CasConfigurationProperties.class)
public class SasValidationConfiguration {

    /**
     * Read only by serviceValidityChecker. Inside each controller bean method, a parameter
     * qualified as ticketRegistry shadows this field, and that parameter is what goes into the
     * controller's context.
     */
    @Autowired
    private TicketRegistry ticketRegistry;

    /**
     * Used only to configure the service validity checker; no controller context receives it
     * directly.
     */
    @Autowired
    private ServiceMatchingStrategy serviceMatchingStrategy;

    /**
     * Handed to every controller context through SasValidationConfiguration.this, because none of
     * the bean methods takes an application context parameter of its own.
     */
    @Autowired
    private ConfigurableApplicationContext applicationContext;

    /**
     * A class that just extends the standard CasValidationControllerConfiguration
     * so that the SAS validation controllers are created instead of the default ones.
     */
    public class SasValidationControllerConfiguration
            extends CasValidationConfiguration.CasValidationControllerConfiguration {

        /**
         * The bean name comes from the method name, and the declared return type is the CAS class,
         * yet the object returned is the project subclass. Refresh scope with the default proxy
         * mode lets the controller be recreated after a configuration refresh. It is wired with
         * proxy20Handler and the proxy-validate specification.
         */
        @Bean
        @RefreshScope(proxyMode = ScopedProxyMode.DEFAULT)
        public ProxyValidateController proxyValidateController(
                final RequestedAuthenticationContextValidator requestedContextValidator,
                final ServiceTicketValidationAuthorizersExecutionPlan serviceValidationAuthorizers,
                final ServicesManager servicesManager,
                final ArgumentExtractor argumentExtractor,
                @Qualifier("proxy20Handler")
                final ProxyHandler proxy20Handler,
                final CentralAuthenticationService centralAuthenticationService,
                final CasConfigurationProperties casProperties,
                @Qualifier("ticketRegistry")
                final TicketRegistry ticketRegistry,
                final AuthenticationSystemSupport authenticationSystemSupport,
                @Qualifier("proxyValidateControllerValidationSpecification")
                final CasProtocolValidationSpecification proxyValidateControllerValidationSpecification,
                final ServiceValidationViewFactory serviceValidationViewFactory) {
            // Sets twelve values on the builder. The single qualified specification bean is
            // wrapped into a one-element set, because the context holds a set of specifications.
            final ServiceValidateConfigurationContext context = ServiceValidateConfigurationContext.builder()
                    .ticketRegistry(ticketRegistry)
                    .authenticationSystemSupport(authenticationSystemSupport)
                    .servicesManager(servicesManager)
                    .centralAuthenticationService(centralAuthenticationService)
                    .argumentExtractor(argumentExtractor)
                    .requestedContextValidator(requestedContextValidator)
                    .validationAuthorizers(serviceValidationAuthorizers)
                    .casProperties(casProperties)
                    .validationViewFactory(serviceValidationViewFactory)
                    .validationSpecifications(CollectionUtils.wrapSet(proxyValidateControllerValidationSpecification))
                    .proxyHandler(proxy20Handler)
                    .applicationContext(SasValidationConfiguration.this.applicationContext)
                    .build();
            // The name is written out in full because the imported simple name
            // ProxyValidateController refers to the CAS class of the same name.
            final com.ralnoro.svcs.security.authentication.web.ProxyValidateController proxyValidateController =
                    new com.ralnoro.svcs.security.authentication.web.ProxyValidateController(context);
            // The extractor already placed in the context is also passed to the subclass's own
            // setter, so both paths use one extractor instance.
            proxyValidateController.setSasArgumentExtractor(argumentExtractor);
            // The configuration sets proxyBeanMethods to false, so this is a plain Java call and
            // not a container lookup. Each controller therefore gets its own new checker, and
            // every one of them is built from the same registry and matching strategy fields.
            proxyValidateController.setServiceValidityChecker(SasValidationConfiguration.this.serviceValidityChecker());
            // Returned only after both setters have run, so the container never receives a
            // controller without its extractor and checker.
            return proxyValidateController;
        }

        /**
         * Follows the same steps as the proxy controller and also uses proxy20Handler. The only
         * difference is the qualified specification,
         * serviceValidateControllerValidationSpecification.
         */
        @Bean
        @RefreshScope(proxyMode = ScopedProxyMode.DEFAULT)
        public ServiceValidateController serviceValidateController(
                final RequestedAuthenticationContextValidator requestedContextValidator,
                final AuthenticationSystemSupport authenticationSystemSupport,
                final ServicesManager servicesManager,
                final ServiceTicketValidationAuthorizersExecutionPlan serviceValidationAuthorizers,
                @Qualifier("proxy20Handler")
                final ProxyHandler proxy20Handler,
                final CasConfigurationProperties casProperties,
                @Qualifier("ticketRegistry")
                final TicketRegistry ticketRegistry,
                final CentralAuthenticationService centralAuthenticationService,
                final ArgumentExtractor argumentExtractor,
                @Qualifier("serviceValidateControllerValidationSpecification")
                final CasProtocolValidationSpecification serviceValidateControllerValidationSpecification,
                final ServiceValidationViewFactory serviceValidationViewFactory) {
            // Has the same twelve settings as the proxy controller's context. Only the wrapped
            // specification bean differs.
            final ServiceValidateConfigurationContext context = ServiceValidateConfigurationContext.builder()
                    .ticketRegistry(ticketRegistry)
                    .authenticationSystemSupport(authenticationSystemSupport)
                    .servicesManager(servicesManager)
                    .centralAuthenticationService(centralAuthenticationService)
                    .argumentExtractor(argumentExtractor)
                    .requestedContextValidator(requestedContextValidator)
                    .validationAuthorizers(serviceValidationAuthorizers)
                    .casProperties(casProperties)
                    .validationViewFactory(serviceValidationViewFactory)
                    .validationSpecifications(CollectionUtils.wrapSet(serviceValidateControllerValidationSpecification))
                    .proxyHandler(proxy20Handler)
                    .applicationContext(SasValidationConfiguration.this.applicationContext)
                    .build();
            // The name is written out in full for the same reason as the proxy controller, since
            // the imported ServiceValidateController is the CAS type.
            final com.ralnoro.svcs.security.authentication.web.ServiceValidateController serviceValidateController =
                    new com.ralnoro.svcs.security.authentication.web.ServiceValidateController(context);
            serviceValidateController.setSasArgumentExtractor(argumentExtractor);
            // Another call to the outer factory method, which yields a checker separate from the
            // one given to the proxy controller.
            serviceValidateController.setServiceValidityChecker(SasValidationConfiguration.this.serviceValidityChecker());
            return serviceValidateController;
        }

        /**
         * The only controller here wired with proxy10Handler instead of proxy20Handler. It pairs
         * that handler with the legacy specification bean.
         */
        @Bean
        @RefreshScope(proxyMode = ScopedProxyMode.DEFAULT)
        public LegacyValidateController legacyValidateController(
                final RequestedAuthenticationContextValidator requestedContextValidator,
                @Qualifier("proxy10Handler")
                final ProxyHandler proxy10Handler,
                final ServiceTicketValidationAuthorizersExecutionPlan serviceValidationAuthorizers,
                final ServicesManager servicesManager,
                @Qualifier("ticketRegistry")
                final TicketRegistry ticketRegistry,
                final ArgumentExtractor argumentExtractor,
                final CentralAuthenticationService centralAuthenticationService,
                final CasConfigurationProperties casProperties,
                final AuthenticationSystemSupport authenticationSystemSupport,
                @Qualifier("legacyValidateControllerValidationSpecification")
                final CasProtocolValidationSpecification legacyValidateControllerValidationSpecification,
                final ServiceValidationViewFactory serviceValidationViewFactory) {
            // Same shape as the other contexts, except that its proxy handler is proxy10Handler
            // and its specification set wraps legacyValidateControllerValidationSpecification.
            final ServiceValidateConfigurationContext context = ServiceValidateConfigurationContext.builder()
                    .ticketRegistry(ticketRegistry)
                    .authenticationSystemSupport(authenticationSystemSupport)
                    .servicesManager(servicesManager)
                    .centralAuthenticationService(centralAuthenticationService)
                    .argumentExtractor(argumentExtractor)
                    .requestedContextValidator(requestedContextValidator)
                    .validationAuthorizers(serviceValidationAuthorizers)
                    .casProperties(casProperties)
                    .validationViewFactory(serviceValidationViewFactory)
                    .validationSpecifications(CollectionUtils.wrapSet(legacyValidateControllerValidationSpecification))
                    .proxyHandler(proxy10Handler)
                    .applicationContext(SasValidationConfiguration.this.applicationContext)
                    .build();
            // The name is written out in full because the imported LegacyValidateController is the
            // CAS class.
            final com.ralnoro.svcs.security.authentication.web.LegacyValidateController legacyValidateController =
                    new com.ralnoro.svcs.security.authentication.web.LegacyValidateController(context);
            legacyValidateController.setSasArgumentExtractor(argumentExtractor);
            // A checker built in the same way as for the other controllers, again as a separate
            // instance.
            legacyValidateController.setServiceValidityChecker(SasValidationConfiguration.this.serviceValidityChecker());
            return legacyValidateController;
        }

        /**
         * The declared return type is the project class itself, since this controller has no CAS
         * type imported here. It reuses serviceValidateControllerValidationSpecification and
         * proxy20Handler, so it is built from exactly the same specification bean and handler as
         * serviceValidateController.
         */
        @Bean
        @RefreshScope(proxyMode = ScopedProxyMode.DEFAULT)
        public ClearPassValidateController clearPassValidateController(
                final RequestedAuthenticationContextValidator requestedContextValidator,
                final AuthenticationSystemSupport authenticationSystemSupport,
                final ServicesManager servicesManager,
                final ServiceTicketValidationAuthorizersExecutionPlan serviceValidationAuthorizers,
                @Qualifier("proxy20Handler")
                final ProxyHandler proxy20Handler,
                final CasConfigurationProperties casProperties,
                @Qualifier("ticketRegistry")
                final TicketRegistry ticketRegistry,
                final CentralAuthenticationService centralAuthenticationService,
                final ArgumentExtractor argumentExtractor,
                @Qualifier("serviceValidateControllerValidationSpecification")
                final CasProtocolValidationSpecification serviceValidateControllerValidationSpecification,
                final ServiceValidationViewFactory serviceValidationViewFactory) {
            // Identical in content to the context built for serviceValidateController. It is still
            // built separately, so the two controllers do not share a context object.
            final ServiceValidateConfigurationContext context = ServiceValidateConfigurationContext.builder()
                    .ticketRegistry(ticketRegistry)
                    .authenticationSystemSupport(authenticationSystemSupport)
                    .servicesManager(servicesManager)
                    .centralAuthenticationService(centralAuthenticationService)
                    .argumentExtractor(argumentExtractor)
                    .requestedContextValidator(requestedContextValidator)
                    .validationAuthorizers(serviceValidationAuthorizers)
                    .casProperties(casProperties)
                    .validationViewFactory(serviceValidationViewFactory)
                    .validationSpecifications(CollectionUtils.wrapSet(serviceValidateControllerValidationSpecification))
                    .proxyHandler(proxy20Handler)
                    .applicationContext(SasValidationConfiguration.this.applicationContext)
                    .build();
            // Constructed directly from the context, like the other controllers. No qualified name
            // is needed because only the project's ClearPassValidateController is imported.
            final ClearPassValidateController clearPassValidateController = new ClearPassValidateController(context);
            clearPassValidateController.setSasArgumentExtractor(argumentExtractor);
            // Gets its own checker through the outer factory method, like the other four
            // controllers.
            clearPassValidateController.setServiceValidityChecker(SasValidationConfiguration.this.serviceValidityChecker());
            return clearPassValidateController;
        }
    }

    /**
     * A class that just extends the standard SamlWebConfiguration
     * so that the SAS SAML validation controller is configured instead of the default one.
     */
    public class SasSamlConfiguration extends SamlConfiguration.SamlWebConfiguration {

        /**
         * Unlike the four controllers above, this bean has no refresh scope annotation, so the
         * container keeps it under its default scope. Its specification comes from the bean
         * qualified as samlValidateControllerValidationSpecification.
         */
        @Bean
        public SamlValidateController samlValidateController(
                final CasConfigurationProperties casProperties,
                final ServiceValidationViewFactory serviceValidationViewFactory,
                final ArgumentExtractor argumentExtractor,
                @Qualifier("proxy20Handler")
                final ProxyHandler proxy20Handler,
                final ServicesManager servicesManager,
                @Qualifier("ticketRegistry")
                final TicketRegistry ticketRegistry,
                final CentralAuthenticationService centralAuthenticationService,
                final RequestedAuthenticationContextValidator requestedContextValidator,
                final AuthenticationSystemSupport authenticationSystemSupport,
                @Qualifier("samlValidateControllerValidationSpecification")
                final CasProtocolValidationSpecification samlValidateControllerValidationSpecification,
                final ServiceTicketValidationAuthorizersExecutionPlan validationAuthorizers) {
            // Unlike the other controllers, this context sets no validation specifications and no
            // proxy handler. Those two are added below.
            final ServiceValidateConfigurationContext serviceValidateConfigurationContext =
                    ServiceValidateConfigurationContext.builder()
                    .ticketRegistry(ticketRegistry)
                    .authenticationSystemSupport(authenticationSystemSupport)
                    .servicesManager(servicesManager)
                    .centralAuthenticationService(centralAuthenticationService)
                    .argumentExtractor(argumentExtractor)
                    .requestedContextValidator(requestedContextValidator)
                    .validationAuthorizers(validationAuthorizers)
                    .casProperties(casProperties)
                    .applicationContext(SasValidationConfiguration.this.applicationContext)
                    .validationViewFactory(serviceValidationViewFactory)
                    .build();
            // Built as the superclass method builds the CAS controller, with the SAML specification
            // and the proxy handler added to the context.
            final com.ralnoro.svcs.security.authentication.web.SamlValidateController samlValidateController =
                    new com.ralnoro.svcs.security.authentication.web.SamlValidateController(serviceValidateConfigurationContext
                            .withValidationSpecifications(CollectionUtils.wrapSet(samlValidateControllerValidationSpecification))
                            .withProxyHandler(proxy20Handler));
            // The same extractor parameter used in the context is set on the subclass, as in the
            // other controllers.
            samlValidateController.setSasArgumentExtractor(argumentExtractor);
            // A fresh checker from the outer factory method; the SAML path uses the same registry
            // and matching strategy as the others.
            samlValidateController.setServiceValidityChecker(SasValidationConfiguration.this.serviceValidityChecker());
            return samlValidateController;
        }
    }

    /**
     * Builds the checker from the outer instance's autowired fields. Bean methods run on an
     * instance whose fields are already injected, so both setters receive the injected values. It
     * returns the interface type while constructing the Impl class.
     */
    @Bean
    private ServiceValidityChecker serviceValidityChecker() {
        // A new object is created on every call, whether the container calls this method or a
        // controller bean method does.
        ServiceValidityCheckerImpl serviceValidityChecker = new ServiceValidityCheckerImpl();
        // Uses the autowired field, not the qualified ticketRegistry parameter that the controller
        // contexts receive.
        serviceValidityChecker.setTicketRegistry(ticketRegistry);
        // Supplies the matching strategy field, the only place in this configuration where it is
        // used.
        serviceValidityChecker.setServiceMatchingStrategy(serviceMatchingStrategy);
        // Returned as the ServiceValidityChecker interface, which is the type the controllers'
        // setters are given.
        return serviceValidityChecker;
    }
}
