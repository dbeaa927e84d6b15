/*
 * Creates the bean that handles REST authentication by building a SasRestAuthenticationService
 * from six collaborators and then applying three values read from configuration properties. Five
 * collaborators sit behind ObjectProvider fields and are resolved only when the bean method runs.
 * The credential factory is injected directly, so it must already exist when this configuration is
 * created. The bypass group name, the bypass-all-users flag and the global MFA provider id are set
 * after construction.
 */
package com.ralnoro.svcs.security.authentication.config;

import com.ralnoro.svcs.security.authentication.rest.SasRestAuthenticationService;

import org.apereo.cas.authentication.AuthenticationSystemSupport;
import org.apereo.cas.authentication.MultifactorAuthenticationTriggerSelectionStrategy;
import org.apereo.cas.authentication.principal.ServiceFactory;
import org.apereo.cas.authentication.principal.WebApplicationService;
import org.apereo.cas.configuration.CasConfigurationProperties;
import org.apereo.cas.rest.authentication.RestAuthenticationService;
import org.apereo.cas.rest.factory.RestHttpRequestCredentialFactory;
import org.apereo.cas.services.ServicesManager;
import org.apereo.cas.validation.RequestedAuthenticationContextValidator;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(value = "sasCasCoreRestConfiguration", proxyBeanMethods = true)
@EnableConfigurationProperties(CasConfigurationProperties.class) 
public class SasCoreRestConfiguration {

    /**
     * The Services manager.
     */
    @Autowired
    @Qualifier("servicesManager")
    private ObjectProvider<ServicesManager> servicesManager;

    /**
     * The Requested context validator.
     */
    @Autowired
    @Qualifier("requestedContextValidator")
    private ObjectProvider<RequestedAuthenticationContextValidator> requestedContextValidator;

    /**
     * The Authentication system support.
     */
    @Autowired
    @Qualifier("defaultAuthenticationSystemSupport")
    private ObjectProvider<AuthenticationSystemSupport>  authenticationSystemSupport;

    /**
     * The Web application service factory.
     */
    @Autowired
    @Qualifier("webApplicationServiceFactory")
    private ObjectProvider<ServiceFactory<WebApplicationService>>  webApplicationServiceFactory;

    /**
     * The Multifactor trigger selection strategy.
     */
    @Autowired
    @Qualifier("defaultMultifactorTriggerSelectionStrategy")
    private ObjectProvider<MultifactorAuthenticationTriggerSelectionStrategy> multifactorTriggerSelectionStrategy;

    /**
     * The Rest http request credential factory.
     */
    @Autowired
    @Qualifier("restHttpRequestCredentialFactory")
    private RestHttpRequestCredentialFactory restHttpRequestCredentialFactory;

    /**
     * The Mfa providers.
     */
    @Value("${cas.authn.mfa.triggers.global.global-provider-id:#{null}}")
    private  String mfaProviders;
    
    /**
     * place to bring in sas specific properties
     */
    /**
     * The Bypass group name.
     */
    @Value("${sas.authn.mfa.bypass.groupname:BypassMFAGroup}")
    private String bypassGroupName;
    /**
     * The Bypass all users.
     */
    @Value("${sas.authn.tgt.restendpoint.mfa.allow.allusers:true}")    
    private boolean bypassAllUsers;


    /**
     * Rest authentication service.
     *
     * @return the rest authentication service
     */
    @Bean(name = "restAuthenticationService")
    public RestAuthenticationService restAuthenticationService() {
        // Each getObject call looks the bean up at this point and throws if no matching bean is
        // registered, so a missing collaborator fails bean creation here rather than at first
        // request.
        SasRestAuthenticationService sasRestAuthenticationService = new SasRestAuthenticationService(
        		authenticationSystemSupport.getObject(),
        		restHttpRequestCredentialFactory,
        		webApplicationServiceFactory.getObject(),
        		multifactorTriggerSelectionStrategy.getObject(),
        		servicesManager.getObject(),
        		requestedContextValidator.getObject()
        		);
        // bypassGroupName falls back to BypassMFAGroup when sas.authn.mfa.bypass.groupname is
        // unset.
        sasRestAuthenticationService.setBypassGroupName(this.bypassGroupName);
        // bypassAllUsers is true unless sas.authn.tgt.restendpoint.mfa.allow.allusers is set;
        // Spring converts that text with its boolean rules, which accept forms such as true,
        // false, yes or no.
        sasRestAuthenticationService.setBypassAllUsers(this.bypassAllUsers);
        // mfaProviders is null, not an empty string, when the CAS global provider id property is
        // absent, because its default is the SpEL expression #{null}; that null is passed on as
        // is.
        sasRestAuthenticationService.setMfaProviders(this.mfaProviders);
        // Returned through the RestAuthenticationService interface and registered under the name
        // restAuthenticationService.
        return sasRestAuthenticationService;
    }


}
