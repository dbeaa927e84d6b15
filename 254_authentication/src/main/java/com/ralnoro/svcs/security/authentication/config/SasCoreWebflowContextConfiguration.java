/*
 * Defines the login webflow beans: a webflow configurer built from the injected flow registries, a
 * property set loaded from a data source, and four actions used during login. The check-user-id
 * and guest-access actions read their settings from the Properties object named
 * bootstrapProperties, which the bootstrapProperties bean method supplies. The create-TGT action
 * is assembled from fourteen collaborators, most held in ObjectProvider fields and resolved only
 * when that bean is built. Five of the six beans are refresh scoped, so a context refresh discards
 * them and the next use rebuilds them with current values.
 */
package com.ralnoro.svcs.security.authentication.config;

import com.ralnoro.framework.services.config.dao.PropertySetFactoryBean;
import com.ralnoro.svcs.security.authentication.web.flow.CheckGuestAccessAction;
import com.ralnoro.svcs.security.authentication.web.flow.CheckUserIdAction;
import com.ralnoro.svcs.security.authentication.web.flow.EncodedPasswordCheckViaFormAction;
import com.ralnoro.svcs.security.authentication.web.flow.configurer.SasDefaultLoginWebflowConfigurer;
import com.ralnoro.svcs.security.authentication.web.flow.login.SasCreateTicketGrantingTicketAction;

import java.util.List;
import java.util.Properties;

import javax.sql.DataSource;

import lombok.extern.slf4j.Slf4j;

import org.apereo.cas.CentralAuthenticationService;
import org.apereo.cas.audit.AuditableExecution;
import org.apereo.cas.authentication.AuthenticationEventExecutionPlan;
import org.apereo.cas.authentication.AuthenticationServiceSelectionPlan;
import org.apereo.cas.authentication.AuthenticationSystemSupport;
import org.apereo.cas.authentication.MultifactorAuthenticationContextValidator;
import org.apereo.cas.configuration.CasConfigurationProperties;
import org.apereo.cas.services.ServicesManager;
import org.apereo.cas.ticket.registry.TicketRegistry;
import org.apereo.cas.ticket.registry.TicketRegistrySupport;
import org.apereo.cas.web.cookie.CasCookieBuilder;
import org.apereo.cas.web.flow.CasWebflowConfigurer;
import org.apereo.cas.web.flow.SingleSignOnParticipationStrategy;
import org.apereo.cas.web.flow.resolver.impl.CasWebflowEventResolutionConfigurationContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.webflow.definition.registry.FlowDefinitionRegistry;
import org.springframework.webflow.engine.builder.support.FlowBuilderServices;
import org.springframework.webflow.execution.Action;

@Slf4j
@Configuration(value = "sasCoreWebflowConfiguration")
@EnableConfigurationProperties(CasConfigurationProperties.class) 
public class SasCoreWebflowContextConfiguration {

    /**
     * Flow builder services.
     */
    @Autowired
    private FlowBuilderServices flowBuilderServices;

    /**
     * Login flow definition registry.
     */
    @Autowired
    private FlowDefinitionRegistry loginFlowRegistry;

    /**
     * Application context.
     */
    @Autowired
    private ConfigurableApplicationContext applicationContext;

    /**
     * Cas properties.
     */
    @Autowired
    private CasConfigurationProperties casProperties;

    /**
     * Logout flow definition registry.
     */
    @Autowired
    private FlowDefinitionRegistry logoutFlowRegistry;

    /**
     * The Ticket registry.
     */
    @Autowired
    private TicketRegistry ticketRegistry;

    /**
     * The Authentication context validator.
     */
    @Autowired
    @Qualifier("authenticationContextValidator")
    private ObjectProvider<MultifactorAuthenticationContextValidator> authenticationContextValidator;

    /**
     * The Central authentication service.
     */
    @Autowired
    @Qualifier("centralAuthenticationService")
    private ObjectProvider<CentralAuthenticationService> centralAuthenticationService;

    /**
     * The Services manager.
     */
    @Autowired
    @Qualifier("servicesManager")
    private ObjectProvider<ServicesManager> servicesManager;

    /**
     * The Ticket registry support.
     */
    @Autowired
    @Qualifier("defaultTicketRegistrySupport")
    private ObjectProvider<TicketRegistrySupport> ticketRegistrySupport;

    /**
     * The Authentication system support.
     */
    @Autowired
    @Qualifier("defaultAuthenticationSystemSupport")
    private ObjectProvider<AuthenticationSystemSupport> authenticationSystemSupport;


    /**
     * The Warn cookie generator.
     */
    @Autowired
    @Qualifier("warnCookieGenerator")
    private ObjectProvider<CasCookieBuilder> warnCookieGenerator;

    /**
     * The Webflow single sign on participation strategy.
     */
    @Autowired
    @Qualifier("singleSignOnParticipationStrategy")
    private ObjectProvider<SingleSignOnParticipationStrategy> webflowSingleSignOnParticipationStrategy;

    /**
     * The Authentication event execution plan.
     */
    @Autowired
    @Qualifier("authenticationEventExecutionPlan")
    private ObjectProvider<AuthenticationEventExecutionPlan> authenticationEventExecutionPlan;

    /**
     * The Ticket granting ticket cookie generator.
     */
    @Autowired
    @Qualifier("ticketGrantingTicketCookieGenerator")
    private ObjectProvider<CasCookieBuilder> ticketGrantingTicketCookieGenerator;

    /**
     * The Authentication service selection plan.
     */
    @Autowired
    @Qualifier("authenticationServiceSelectionPlan")
    private ObjectProvider<AuthenticationServiceSelectionPlan> authenticationServiceSelectionPlan;
    /**
     * The Registered service access strategy enforcer.
     */
    @Autowired
    @Qualifier("registeredServiceAccessStrategyEnforcer")
    private ObjectProvider<AuditableExecution> registeredServiceAccessStrategyEnforcer;

    /**
     * The Disable system logins.
     */
    @Value("${sas.logon.disable.system.logins:false}")
    private String disableSystemLogins;

    private static final Logger LOGGER = LoggerFactory.getLogger(SasCoreWebflowContextConfiguration.class);

    /**
     * Bean instantiation for the custom login webflow configurer
     * @return the default webflow configurer
     */
    @Bean(name = "defaultWebflowConfigurer")
    @Order(value = 0)
    @RefreshScope
    @Lazy(false)
    public CasWebflowConfigurer defaultWebflowConfigurer() {
    	
        // The configurer receives flow builder services, the login registry, the application
        // context and CAS properties through its constructor, and @Lazy(false) makes the container
        // create it at startup rather than on first lookup.
        SasDefaultLoginWebflowConfigurer c = new SasDefaultLoginWebflowConfigurer(
        		flowBuilderServices, 
        		loginFlowRegistry, 
        		applicationContext, 
        		casProperties 
        		);
        c.setLogoutFlowDefinitionRegistry(logoutFlowRegistry);
        // Ordered.HIGHEST_PRECEDENCE is Integer.MIN_VALUE, so sorting by getOrder places this
        // configurer ahead of any configurer with a larger order; this value is set on the object
        // itself, apart from the @Order(0) on the method.
        c.setOrder(Ordered.HIGHEST_PRECEDENCE);
        
        return c;
    }
    
    /**
	 * Bootstrap properties read from the data source
	 * 
	 * @param dataSource the data source holding the properties
	 * @return the property set factory bean
	 * @throws Exception if the factory bean cannot be created
	 */
    @Bean
	PropertySetFactoryBean bootstrapProperties(DataSource dataSource) throws Exception {
		
		// Spring resolves the DataSource parameter by type; this bean has no @RefreshScope, so it
		// lives for the whole context while the actions reading its properties are rebuilt on
		// refresh.
		PropertySetFactoryBean propertySetFactoryBean= new PropertySetFactoryBean();
		propertySetFactoryBean.setDataSource(dataSource);
		// Only the data source is set here; the beans that take a Properties qualified as
		// bootstrapProperties receive the properties this bean yields.
		return propertySetFactoryBean;
		
	}

    /**
     * Action that checks the user id against the user ids to deny
     * 
     * @param bootstrapProperties the bootstrap properties
     * @return the check user id action
     */
    @Bean
    @RefreshScope
    public CheckUserIdAction checkUserIdAction(@Qualifier("bootstrapProperties") Properties bootstrapProperties) { 

        CheckUserIdAction c = new CheckUserIdAction();
        // Boolean.valueOf yields true only for the text true in any letter case, so the default
        // false, a blank value or something like yes all pass false.
        c.setDisableSystemLogins(Boolean.valueOf(this.disableSystemLogins));
        // getProperty returns null when metadata.user is absent from the bootstrap properties.
        String metadataUser = bootstrapProperties.getProperty("metadata.user");
        if (null != metadataUser && !metadataUser.isEmpty()) {
        	// A non-empty metadata.user becomes the only denied id: metadata.user=svcadmin gives a
        	// deny list of exactly [svcadmin], and the fallback id below is not added.
        	c.setUserIdsToDeny(List.of(metadataUser));
        } else { // old default since main default may be null
        	// Reached when metadata.user is null or empty; List.of gives an unmodifiable
        	// one-element list in both branches.
        	c.setUserIdsToDeny(List.of("sasadm@saspw"));
        }
        return c;
     }

    @Bean
    @RefreshScope
    public EncodedPasswordCheckViaFormAction checkEncodedPasswordAction() {
        // Needs no settings: the action is built with its no-argument constructor and rebuilt on
        // each refresh like the other actions.
        return new EncodedPasswordCheckViaFormAction();
    }

    /**
     * This bean is needed to check if a guest request actually has access
     * permission to make the request through the web apps
     * 
     * @param bootstrapProperties the bootstrap properties
     * @return the check guest access action
     */
    @Bean
    @RefreshScope
    @Lazy
    public CheckGuestAccessAction checkGuestAccessAction(@Qualifier("bootstrapProperties") Properties bootstrapProperties) {

		// @Lazy delays creating this action, and so reading its bootstrap properties, until
		// something first asks for it.
		CheckGuestAccessAction c = new CheckGuestAccessAction();
		String webAnonymousUserid = bootstrapProperties.getProperty("web.anonymous.userid");
		// Unlike the metadata.user check, only null is tested, so an empty web.anonymous.userid is
		// still passed on, while a missing key leaves the action's own default.
		if (null != webAnonymousUserid) {		
			c.setWebanonUserId(webAnonymousUserid);
		}
        String webAnonymousPassword = bootstrapProperties.getProperty("web.anonymous.password");  
        // Same rule as the user id: an empty password is set, a missing one is skipped, and the
        // two keys are checked independently.
        if (null != webAnonymousPassword) {		
            c.setWebanonPassword(webAnonymousPassword); 
        }
        return c;
    }

    /**
     * Create ticket granting ticket action.
     *
     * @return the action
     */
     @RefreshScope
    @Bean(name = "createTicketGrantingTicketAction")
     public Action createTicketGrantingTicketAction() {
        // Each getObject call resolves its bean when this method runs, so after a refresh the
        // rebuilt context picks up the beans current at that time; the service selection plan
        // fills the builder's authenticationRequestServiceSelectionStrategies slot.
        CasWebflowEventResolutionConfigurationContext context = CasWebflowEventResolutionConfigurationContext.builder()
                .authenticationContextValidator(authenticationContextValidator.getObject())
                .authenticationSystemSupport(authenticationSystemSupport.getObject())
                .centralAuthenticationService(centralAuthenticationService.getObject())
                .servicesManager(servicesManager.getObject())
                .ticketRegistrySupport(ticketRegistrySupport.getObject())
                .warnCookieGenerator(warnCookieGenerator.getObject())
                .ticketGrantingTicketCookieGenerator(ticketGrantingTicketCookieGenerator.getObject())
                .authenticationRequestServiceSelectionStrategies(authenticationServiceSelectionPlan.getObject())
                .registeredServiceAccessStrategyEnforcer(registeredServiceAccessStrategyEnforcer.getObject())
                .casProperties(casProperties)
                .singleSignOnParticipationStrategy(webflowSingleSignOnParticipationStrategy.getObject())
                .ticketRegistry(this.ticketRegistry)
                .authenticationEventExecutionPlan(authenticationEventExecutionPlan.getObject())
                .applicationContext(this.applicationContext)
                .build();
        // The action is exposed only as the webflow Action interface under the name
        // createTicketGrantingTicketAction and gets all its collaborators through the one built
        // context.
        return new SasCreateTicketGrantingTicketAction(context);
    }


}
