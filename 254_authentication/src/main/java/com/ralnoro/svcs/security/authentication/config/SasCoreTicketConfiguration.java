package com.ralnoro.svcs.security.authentication.config;

import com.google.common.base.Strings;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.data.caches.gemfire.ApplicationContextProvider;
import com.ralnoro.svcs.security.authentication.ticket.registry.GemFireTicketRegistry;
import com.ralnoro.svcs.security.authentication.ticket.registry.TicketRegistryDecorator;
import com.ralnoro.svcs.security.authentication.tickets.RetrieveTGTController;
import com.ralnoro.svcs.security.authentication.users.JdbcUserTicketDao;
import com.ralnoro.svcs.security.authentication.users.MemoryUserTicketDao;
import com.ralnoro.svcs.security.authentication.users.UserTicketDao;
import com.ralnoro.svcs.security.authentication.users.concurrent.ConcurrentUserHandler;
import com.ralnoro.svcs.security.authentication.users.concurrent.ConcurrentUserHandlerProxy;
import com.ralnoro.svcs.security.authentication.users.concurrent.DenyConcurrentUserHandler;
import com.ralnoro.svcs.security.authentication.users.concurrent.LogoffExistingConcurrentUserHandler;
import com.ralnoro.svcs.security.authentication.util.EncryptedMapDecorator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.geode.cache.Region;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apereo.cas.config.CasCoreTicketIdGeneratorsConfiguration;
import org.apereo.cas.config.CasCoreUtilConfiguration;
import org.apereo.cas.configuration.CasConfigurationProperties;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.core.env.Environment;
import org.springframework.jndi.JndiTemplate;

@Configuration(value = "sasCoreTicketsConfiguration", proxyBeanMethods = false) 
@EnableConfigurationProperties(CasConfigurationProperties.class)
@AutoConfigureAfter({
    CasCoreUtilConfiguration.class,
    CasCoreTicketIdGeneratorsConfiguration.class})
@ImportResource("classpath:/spring-configuration/cas-gemfire-config.xml") // this is the gemfire config
public class SasCoreTicketConfiguration {

	private static final Logger LOGGER = LogManager.getLogger(
			SasCoreTicketConfiguration.class);

    /**
	 * timeout in milliseconds (12 hours unless the sas.tgt.expiration.period system property is set)
	 */
	private String timeout = "43200000";

	/**
	 * Datasource datasource.
	 *
	 * @return the datasource
	 */
	@Bean
    DataSource datasource() {

		DataSource dataSource = null;

		JndiTemplate jndi = new JndiTemplate();
		// A NamingException is only logged and the method returns null. Startup continues, and the
		// null DataSource is what JdbcUserTicketDao and bootstrapProperties receive.
		try {
			// this is a hard coded JNDI entry
			dataSource = jndi.lookup("java:/comp/env/jdbc/SharedServices", DataSource.class);
		} catch (NamingException e) {
			LOGGER.error("NamingException for java:comp/env/jdbc/SharedServices", e);
		}

		return dataSource;
	}


    /**
 	 * Ticket registry ticket registry.
 	 *
 	 * @param userTicketDao the user ticket dao
 	 * @param concurrentUserHandler the concurrent user handler
 	 * @param ticketRegistryTarget the ticket registry target
 	 * @param credentialsCache the credentials cache
 	 * @return the ticket registry
 	 */
    @Bean(name = "ticketRegistry")
	@RefreshScope
    public TicketRegistryDecorator ticketRegistry(UserTicketDao userTicketDao, 
			ConcurrentUserHandlerProxy concurrentUserHandler, 
			GemFireTicketRegistry ticketRegistryTarget,
			EncryptedMapDecorator credentialsCache) {

		// Logged every time this bean is created, including after each refresh of the refresh
		// scope.
		LOGGER.warn("Runtime memory is used as the persistence storage for retrieving and managing tickets. Tickets that are issued during runtime will be LOST when the web server is restarted. This MAY impact SSO functionality.");

		// All four collaborators are set before the decorator is returned; none is checked for
		// null here.
		TicketRegistryDecorator decorator = new TicketRegistryDecorator();
		decorator.setUserTicketDao(userTicketDao);
		decorator.setConcurrentUserHandler(concurrentUserHandler);
		decorator.setTicketRegistry(ticketRegistryTarget);
		decorator.setCache(credentialsCache);

		return decorator;
	}

    /**
	 * User ticket dao user ticket dao.
	 *
	 * @param env the env
	 * @return the user ticket dao
	 */
    @Bean
	@RefreshScope
    public UserTicketDao userTicketDao(Environment env) {

		UserTicketDao userTicketDao;

		// The profile match ignores case. Only "memory-ticket-registry" selects the in-memory
		// store; any other set of profiles, including none, uses JDBC.
		if(Arrays.stream(env.getActiveProfiles())
				.anyMatch(profile -> profile.equalsIgnoreCase("memory-ticket-registry"))) {

			userTicketDao = new MemoryUserTicketDao();

		} else {

			// This calls datasource() directly, so it does a fresh JNDI lookup rather than using
			// the datasource bean.
			userTicketDao = new JdbcUserTicketDao(datasource());

		}

		return userTicketDao;
	}
    
    // This bean exists only under the "locators" profile. ticketRegistry requires a
    // GemFireTicketRegistry, so without that profile another bean of this type has to supply one.
    @Bean
    @RefreshScope
    @Profile("locators")
	public GemFireTicketRegistry ticketRegistryTarget(@Qualifier("ticket_granting_registry_region") Region ticket_granting_registry_region,
			@Qualifier("service_ticket_registry_region") Region service_ticket_registry_region,
			@Qualifier("mfa_ticket_registry_region") Region mfa_ticket_registry_region,
			@Value("${sas.logon.serialize.tickets:false}") Boolean serializeTickets) {

		GemFireTicketRegistry gemFireTicketRegistry = new GemFireTicketRegistry();

		gemFireTicketRegistry.setTgRegion(ticket_granting_registry_region);
		gemFireTicketRegistry.setStRegion(service_ticket_registry_region);
		gemFireTicketRegistry.setMfaRegion(mfa_ticket_registry_region);
		gemFireTicketRegistry.setSerializeTickets(serializeTickets);

		// If the provider has no context yet, the registry is still returned but no expiration
		// period is published to the region.
		ApplicationContext applicationContext = ApplicationContextProvider.getApplicationContext();
		
		if(null != applicationContext) {
			
			String gemfireRegionName = ApplicationContextProvider.getGemfireRegionName();
			Object object = applicationContext.getBean(gemfireRegionName);
			
			if(object != null) {
				
				@SuppressWarnings("unchecked")
				Region<Object, Object> sasGemfireRegion = (Region<Object, Object>)object;
				
				// This reads a JVM system property, not a Spring property. A value that is empty
				// or made only of spaces keeps the current timeout.
				String tgtExpirationPeriod = System.getProperty("sas.tgt.expiration.period");
				if (tgtExpirationPeriod != null && !tgtExpirationPeriod.replaceAll(" ", "").equals("")) {
					// This changes the field itself, so after a refresh the last value read stays
					// in place even if the property is later removed.
					this.timeout = tgtExpirationPeriod.trim();
				}
				
				// Stored as a Long in milliseconds. The default 43200000 is 12 × 60 × 60 × 1000,
				// i.e. 12 hours. Text that is not a plain number, such as a tab or "12h", makes
				// parseLong throw NumberFormatException.
				sasGemfireRegion.put("sas.tgt.expiration.period", Long.parseLong(this.timeout));
				
			}

		}

		return gemFireTicketRegistry;
	}
    
    
    
    /**
	 * Allowed concurrent users array list.
	 *
	 * @param adminUser       the admin user
	 * @param trustUser       the trust user
	 * @param additionalUsers the additional users
	 * @return the array list
	 */
    // admin, trust and additional users together form the allowedConcurrentUsers list
    @Bean
    @RefreshScope
    public ArrayList<String> allowedConcurrentUsers(@Value("${sas.allowConcurrentUser.admin:}") String adminUser, 
			@Value("${sas.allowConcurrentUser.trust:}") String trustUser, 
			@Value("${sas.allowConcurrentUser.additional:}") String additionalUsers) {
	
		// The capacity of 2 is only a starting size; the list grows as the additional users are
		// appended.
		ArrayList<String> acu = new ArrayList<String>(2);
	
		if (!Strings.isNullOrEmpty(adminUser)) {
			acu.add(adminUser);
		}
	
		if (!Strings.isNullOrEmpty(trustUser)) {
			acu.add(trustUser);
		}
	
		if(!Strings.isNullOrEmpty(additionalUsers)) {
			
			// Splitting on commas drops the whitespace around each one: "u1 , u2,u3" gives [u1,
			// u2, u3]. Whitespace at the very start or end of the whole string stays on the first
			// or last entry. "a,,b" yields an empty entry, and duplicates are kept.
			acu.addAll(Arrays.asList(additionalUsers.split("\\s*,\\s*")));
			
		}
		
		return acu;
	}

    /**
	 * Deny concurrent user handler deny concurrent user handler.
	 *
	 * @param userTicketDao            the user ticket dao
	 * @param allowedConcurrentUsers the allowed concurrent users
	 * @return the deny concurrent user handler
	 */
    @Bean
    @RefreshScope
    public DenyConcurrentUserHandler denyConcurrentUserHandler(UserTicketDao userTicketDao, 
    		ArrayList<String> allowedConcurrentUsers) {

		DenyConcurrentUserHandler handler = new DenyConcurrentUserHandler();
		handler.setUserTicketDao(userTicketDao);
		// The deny and logoff handlers both receive the same allowedConcurrentUsers bean.
		handler.setAllowedConcurrentUsers(allowedConcurrentUsers);

		return handler;
	}

	/**
	 * Logoff existing concurrent user handler logoff existing concurrent user handler.
	 *
	 * @param userTicketDao            the user ticket dao
	 * @param ticketRegistry         the ticket registry
	 * @param allowedConcurrentUsers the allowed concurrent users
	 * @return the logoff existing concurrent user handler
	 */
    @Bean
    @RefreshScope
    public LogoffExistingConcurrentUserHandler logoffExistingConcurrentUserHandler(UserTicketDao userTicketDao, 
    		TicketRegistryDecorator ticketRegistry, 
    		ArrayList<String> allowedConcurrentUsers) {

		LogoffExistingConcurrentUserHandler handler = new LogoffExistingConcurrentUserHandler();
		handler.setUserTicketDao(userTicketDao);
		handler.setTicketRegistry(ticketRegistry);
		handler.setAllowedConcurrentUsers(allowedConcurrentUsers);

		return handler;
	}

    /**
	 * Concurrent user handler concurrent user handler proxy.
	 *
	 * @param csi                                 the csi
	 * @param denyConcurrentUserHandler           the deny concurrent user handler
	 * @param logoffExistingConcurrentUserHandler the logoff existing concurrent user handler
	 * @return the concurrent user handler proxy
	 */
    @Bean
    @RefreshScope
    public ConcurrentUserHandlerProxy concurrentUserHandler(@Qualifier("svcs.configurationService") ConfigurationServiceInterface csi, 
    		DenyConcurrentUserHandler denyConcurrentUserHandler, 
    		LogoffExistingConcurrentUserHandler logoffExistingConcurrentUserHandler) {

		ConcurrentUserHandlerProxy proxy = new ConcurrentUserHandlerProxy();

		proxy.setConfigurationService(csi);

		// Handlers are keyed by the literal names "deny" and "logoff"; a lookup under any other
		// name finds nothing in this map.
		Map<String, ConcurrentUserHandler> handlerMap = new HashMap<String, ConcurrentUserHandler>();
		handlerMap.put("deny", denyConcurrentUserHandler);
		handlerMap.put("logoff", logoffExistingConcurrentUserHandler);

		proxy.setHandlers(handlerMap);

		return proxy;
	}

	/**
	 * Retrieve TGT controller.
	 *
	 * @return the retrieve TGT controller
	 */
    @Bean
    @RefreshScope
    @Scope("singleton")
    public RetrieveTGTController retrieveTGTController() {

		return new RetrieveTGTController();

	}

   
 
}
