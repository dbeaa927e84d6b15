package com.ralnoro.svcs.security.authentication.server;

import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.dao.properties.PropertiesApplicationDAO;
import com.ralnoro.svcs.config.impl.ConfigurationService;
import com.ralnoro.svcs.security.authentication.clearpass.ClearPassCas20ProxyTicketValidator;
import com.ralnoro.svcs.security.authentication.clearpass.ClearPassController;
import com.ralnoro.svcs.security.authentication.filters.SecureCookieFilter;
import com.ralnoro.svcs.security.authentication.filters.SecureTGTEndpointFilter;
import com.ralnoro.svcs.security.authentication.handler.support.SasJaasAuthenticationHandler;
import com.ralnoro.svcs.security.authentication.util.EncryptedMapDecorator;
import com.ralnoro.svcs.security.authentication.web.CsrfController;
import com.ralnoro.svcs.security.authentication.web.RedirectHomeToLoginController;
import com.ralnoro.svcs.security.authentication.web.RestEndpointController;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.apereo.cas.authentication.AuthenticationEventExecutionPlanConfigurer;
import org.apereo.cas.authentication.principal.PrincipalFactoryUtils;
import org.apereo.cas.client.validation.Cas20ProxyReceivingTicketValidationFilter;
import org.apereo.cas.configuration.CasConfigurationProperties;
import org.apereo.cas.configuration.model.support.jaas.JaasAuthenticationProperties;
import org.apereo.cas.web.flow.CasFlowHandlerAdapter;
import org.apereo.inspektr.common.web.ClientInfoExtractionOptions;
import org.apereo.inspektr.common.web.ClientInfoThreadLocalFilter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.util.ResourceUtils;
import org.springframework.web.servlet.HandlerAdapter;
import org.springframework.web.servlet.LocaleResolver;
import org.springframework.web.servlet.handler.SimpleUrlHandlerMapping;
import org.springframework.web.servlet.i18n.CookieLocaleResolver;
import org.springframework.webflow.context.servlet.FlowUrlHandler;
import org.springframework.webflow.executor.FlowExecutor;

/**
 * The logon server's parts of 254's configurations that are not built (README's logon server
 * section), joined to the CAS server as they do: the JAAS authentication handler with the ClearPass
 * credential cache (SasAuthenticationConfiguration; the cache's map is in memory, where
 * SasClearpassConfiguration's is a GemFire region), ClearPass at /clearPass behind the CAS client's
 * ticket validation filter with 254's ClearPass validator, at proxyValidate for the services' proxy
 * tickets (SasFilterConfiguration's filter builds on
 * copies of the client in no file), the secure-cookie and TGT-endpoint filters, the CSRF, REST and
 * home routes (SasServletConfiguration), the shared database (SasCoreTicketConfiguration's JNDI data
 * source), and the configuration service (090) over the program's
 * applications file, which 254's service registry and filters read; the locale resolver and the
 * client-info filter of CAS's web application, whose login flow sets the locale and whose cookie and
 * audit records take the client; and the Google Authenticator flow's handler adapter.
 */
@Configuration(value = "logonServerConfiguration", proxyBeanMethods = false)
@EnableConfigurationProperties(CasConfigurationProperties.class)
public class LogonServerConfiguration {

    /**
     * The services program's database (the shared services' one), with the table of its environment
     * properties that the login flow's actions read (the program's DDL, run as the program runs it).
     */
    @Bean
    public DataSource dataSource(@Value("${jdbc.url}") String url, @Value("${jdbc.username}") String user,
            @Value("${jdbc.password}") String password, @Value("${jdbc.ddl}") Resource ddl) {
        DataSource dataSource = new DriverManagerDataSource(url, user, password);
        new ResourceDatabasePopulator(ddl).execute(dataSource);
        return dataSource;
    }

    /** The applications file, which the properties DAO takes (autowired, as the only primary Properties). */
    @Bean
    @Primary
    public Properties applications(@Value("${config.properties.location}") Resource applications) throws Exception {
        return PropertiesLoaderUtils.loadProperties(applications);
    }

    @Bean
    public PropertiesApplicationDAO propertiesApplicationDAO() {
        return new PropertiesApplicationDAO();
    }

    /** The configuration service, on the DAO above (autowired). */
    @Bean(name = "svcs.configurationService")
    public ConfigurationService configurationService() {
        return new ConfigurationService();
    }

    @Bean
    public EncryptedMapDecorator credentialsCache(@Value("${sas.svcs.logon.clearpass.pbkdf.keypassword}") String password) throws Exception {
        EncryptedMapDecorator.FIXED_INITIALIZATION_VECTOR = SecureRandom.getSeed(16);
        return new EncryptedMapDecorator(new ConcurrentHashMap<>(), password, password);
    }

    @Bean
    public SasJaasAuthenticationHandler sasJaasAuthenticationHandler(CasConfigurationProperties casProperties,
            Map<String, String> credentialsCache) throws Exception {
        SasJaasAuthenticationHandler handler = new SasJaasAuthenticationHandler("sasJaasAuthenticationHandler", null,
                PrincipalFactoryUtils.newPrincipalFactory(), Integer.MAX_VALUE);
        JaasAuthenticationProperties jaas = casProperties.getAuthn().getJaas().get(0);
        handler.setRealm(jaas.getRealm());
        handler.setLoginConfigType(jaas.getLoginConfigType());
        handler.setLoginConfigurationFile(ResourceUtils.getFile(jaas.getLoginConfigurationFile()));
        handler.setCacheCredential(casProperties.getClearpass().isCacheCredential());
        handler.setCredentialsCache(credentialsCache);
        return handler;
    }

    @Bean
    public AuthenticationEventExecutionPlanConfigurer sasAuthenticationEventExecutionPlanConfigurer(
            SasJaasAuthenticationHandler sasJaasAuthenticationHandler) {
        return plan -> plan.registerAuthenticationHandler(sasJaasAuthenticationHandler);
    }

    @Bean
    public ClearPassController clearPassController(Map<String, String> credentialsCache) {
        return new ClearPassController(credentialsCache);
    }

    @Bean
    public SimpleUrlHandlerMapping handlerMappingClearPass() {
        Properties mappings = new Properties();
        mappings.put("/clearPass", "clearPassController");
        SimpleUrlHandlerMapping mapping = new SimpleUrlHandlerMapping();
        mapping.setMappings(mappings);
        mapping.setOrder(Integer.MIN_VALUE);
        return mapping;
    }

    @Bean
    public FilterRegistrationBean<Cas20ProxyReceivingTicketValidationFilter> clearPassValidationFilter(
            CasConfigurationProperties casProperties) {
        FilterRegistrationBean<Cas20ProxyReceivingTicketValidationFilter> registration =
                new FilterRegistrationBean<>(new Cas20ProxyReceivingTicketValidationFilter());
        registration.addUrlPatterns("/clearPass");
        registration.addInitParameter("casServerUrlPrefix", casProperties.getServer().getPrefix());
        // the service is the request's URL without its ticket (the caller's protection parameters with it)
        registration.addInitParameter("serverName", casProperties.getServer().getName());
        registration.addInitParameter("ticketValidatorClass", ClearPassCas20ProxyTicketValidator.class.getName());
        registration.addInitParameter("useSession", "false");
        registration.addInitParameter("redirectAfterValidation", "false");
        registration.addInitParameter("exceptionOnValidationFailure", "false");
        return registration;
    }

    @Bean
    public FilterRegistrationBean<SecureCookieFilter> secureCookieFilter() {
        return new FilterRegistrationBean<>(new SecureCookieFilter());
    }

    @Bean
    public FilterRegistrationBean<SecureTGTEndpointFilter> secureTGTEndpointFilter(ConfigurationServiceInterface configurationService,
            @Value("${cas.authn.mfa.triggers.global.global-provider-id:#{null}}") String mfaProviders,
            @Value("${sas.authn.tgt.restendpoint.mfa.allow.ips:#{null}}") String ipAllowList) {
        SecureTGTEndpointFilter filter = new SecureTGTEndpointFilter();
        filter.setMfaProviders(mfaProviders);
        filter.setIpAllowList(ipAllowList);
        filter.setConfigService(configurationService);
        FilterRegistrationBean<SecureTGTEndpointFilter> registration = new FilterRegistrationBean<>(filter);
        registration.addUrlPatterns("/v1/tickets");
        return registration;
    }

    /** Each request's client (address, user agent) for the ticket-granting cookie's value and the audit records (CAS's web application's filter, not built). */
    @Bean
    public FilterRegistrationBean<ClientInfoThreadLocalFilter> clientInfoThreadLocalFilter() {
        return new FilterRegistrationBean<>(new ClientInfoThreadLocalFilter(ClientInfoExtractionOptions.builder().build()));
    }

    /** The locale that the login flow's locale change interceptor sets (CAS's web application's resolver, not built). */
    @Bean
    public LocaleResolver localeResolver() {
        return new CookieLocaleResolver();
    }

    /** The Google Authenticator flow, whose pages post to it, on the login flow's executor (as CAS's login flow adapter). */
    @Bean
    public HandlerAdapter googleAuthenticatorHandlerAdapter(CasConfigurationProperties casProperties, FlowExecutor loginFlowExecutor,
            FlowUrlHandler loginFlowUrlHandler) {
        CasFlowHandlerAdapter adapter = new CasFlowHandlerAdapter(casProperties.getAuthn().getMfa().getGauth().getId());
        adapter.setFlowExecutor(loginFlowExecutor);
        adapter.setFlowUrlHandler(loginFlowUrlHandler);
        return adapter;
    }

    @Bean
    public CsrfController csrfController() {
        return new CsrfController();
    }

    @Bean
    public RestEndpointController restEndpointController() {
        return new RestEndpointController();
    }

    @Bean
    public RedirectHomeToLoginController redirectHomeToLogin() {
        return new RedirectHomeToLoginController();
    }
}
