/*
 * Builds a SystemValidationService by hand, outside the Spring context. Its configuration service
 * is a dynamic proxy that answers every call from the applications map and logs the first argument
 * of each, and its mail service is a lambda that collects each mail. Its setinit verifier provider
 * reads from the in-process metadata server. The size of the lookups list therefore shows how
 * often a check went to the configuration rather than to the service's cache.
 */
package com.ralnoro.svcs.validation.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.user.UserService;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.mail.client.Mail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The licence check's rules: its answer when the licence verifier refuses, and the caching of
 * its answers. The check reads the setinit from the metadata server through the program's
 * provider; the applications and the mail are the configuration and mail services' part.
 */
class SystemValidationServiceTest {

	private final Map<String, Application> applications = new HashMap<String, Application>();
	private final List<String> lookups = new ArrayList<String>();
	private final List<Mail> mails = new ArrayList<Mail>();
	private SystemValidationService service;

	@BeforeEach
	void setUp() throws Exception {
		// Fixes the default locale to English so that locale-dependent texts such as the mail
		// subject match the English strings asserted below.
		Locale.setDefault(Locale.ENGLISH);
		service = new SystemValidationService();
		service.setConfigurationService((ConfigurationServiceInterface) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { ConfigurationServiceInterface.class },
				(proxy, method, args) -> {
					// Each call, whatever its method, is logged by its first argument and answered
					// from the map, so an unregistered name gets null.
					lookups.add((String) args[0]);
					return applications.get(args[0]);
				}));
		service.setMailService(mails::add);
		MetadataTextSetinitVerifierProvider provider = new MetadataTextSetinitVerifierProvider();
		provider.setInformationService(new InformationService());
		provider.setUser(new UserService().newUser("sastrust", null, "DefaultAuth"));
		service.setSetinitVerifierProvider(provider);
	}

	/**
	 * Registers an application under its name with the given product id, the admin address the
	 * licence mail is sent to, and a sender address.
	 */
	private void register(String name, String productId) {
		ApplicationConfiguration configuration = new ApplicationConfiguration();
		configuration.setProductId(productId);
		Application application = new Application();
		application.setName(name);
		application.setConfiguration(configuration);
		Properties settings = new Properties();
		settings.setProperty("Email.AdminEmailAddress", "admin@localhost");
		settings.setProperty("Email.DefaultFrom", "services@localhost");
		application.setSettings(settings);
		applications.put(name, application);
	}

	@Test
	void aProductIsNotLicensedWhenTheVerifierRefusesItsSetinit() {
		MetadataServer server = MetadataServer.get();
		String repository = server.foundationRepositoryId();
		// A Document with text role setinit, associated through Notes with a TextStore that holds
		// the text, is what the provider reads, and the verifier refuses this text, as the asserts
		// below show.
		MdRecord document = server.create("Document", repository, null, "SAS Setinit Location");
		document.setAttribute("TextRole", "setinit");
		MdRecord text = server.create("TextStore", repository, null, "setinit");
		text.setAttribute("StoredText", "setinit data");
		server.associate(document, "Notes", text);
		register("Reports", "12");

		assertFalse(service.check("Reports"));
		assertEquals(1, mails.size());
		assertEquals("Licence expired", mails.get(0).getSubject());
		assertEquals("admin@localhost", mails.get(0).getTo());
		assertTrue(mails.get(0).getTextMessage().contains("Reports"), mails.get(0).getTextMessage());
		// The product information for id 12 also records the product as not licensed.
		assertFalse(service.getProductInformation("12").isLicensed());

		// refusals are not cached: the next check asks again, and mails again
		assertFalse(service.check("Reports"));
		assertEquals(2, lookups.size());
		assertEquals(2, mails.size());
		// Deletes both records so that later tests on the shared metadata server find no setinit.
		server.delete(text.getId());
		server.delete(document.getId());
	}

	@Test
	void validAnswersAreCachedUntilCleared() {
		// A product id of a single space makes the check pass with no setinit in place and no mail
		// sent.
		register("Portal", " ");
		assertTrue(service.check("Portal"));
		assertTrue(service.check("Portal"));
		assertEquals(1, lookups.size());
		// clear empties the cache, so the next check goes to the configuration again and the
		// lookup count rises to 2.
		service.clear();
		assertTrue(service.check("Portal"));
		assertEquals(2, lookups.size());
		assertTrue(mails.isEmpty());
	}

	@Test
	void anUnknownApplicationIsNotLicensed() {
		// An application missing from the map gets false, and that answer is also looked up again
		// on the second check.
		assertFalse(service.check("Unknown"));
		assertFalse(service.check("Unknown"));
		assertEquals(2, lookups.size());
	}
}
