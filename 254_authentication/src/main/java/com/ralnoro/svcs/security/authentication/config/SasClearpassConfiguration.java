/*
 * Sets up clearpass credential storage and retrieval. An EncryptedMapDecorator wraps a
 * GemFire-backed map to hold credentials, ClearPassController is built on such a decorator, and a
 * URL mapping sends /clearPass to that controller ahead of other mappings. A globally scoped
 * GemFire region shares one initialization vector across cache members. Under a distributed lock
 * the first creator stores random bytes, and each instance copies the stored value into a static
 * field on EncryptedMapDecorator.
 */
package com.ralnoro.svcs.security.authentication.config;

import com.ralnoro.svcs.data.caches.gemfire.GemFireBasedMap;
import com.ralnoro.svcs.data.caches.gemfire.springframework.GemfireCacheBean;
import com.ralnoro.svcs.data.caches.gemfire.springframework.GemfireRegionBean;
import com.ralnoro.svcs.security.authentication.clearpass.ClearPassController;
import com.ralnoro.svcs.security.authentication.util.EncryptedMapDecorator;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Properties;
import java.util.concurrent.locks.Lock;

import javax.crypto.spec.IvParameterSpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apereo.cas.configuration.CasConfigurationProperties;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.web.servlet.handler.SimpleUrlHandlerMapping;

@Configuration(value = "sasClearpassConfiguration", proxyBeanMethods = false)
@EnableConfigurationProperties(CasConfigurationProperties.class)
public class SasClearpassConfiguration {

	private static final Logger LOGGER = LogManager.getLogger(SasClearpassConfiguration.class);

	@Autowired
	private CasConfigurationProperties casProperties;

	@Autowired
	@Qualifier("sas_gemfire_cache")
	private GemfireCacheBean gemfireCacheBean;

	@Value("${sas.svcs.logon.clearpass.pbkdf.keypassword}")
	private String classpassKeyPass;

	@Value("${sas.svcs.logon.clearpass.pbkdf.keypassword}")
	private String classpassValPass;

	@Bean
	@RefreshScope
	@Scope("singleton")
	public EncryptedMapDecorator credentialsCache() throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException {
		// The decorator wraps a new GemFire map and takes a key password and a value password.
		// Both fields read the same property, so the two passwords are equal.
		EncryptedMapDecorator decorator = new EncryptedMapDecorator(credentialsCacheDelegate(), classpassKeyPass,
				classpassValPass);

		return decorator;
	}

	@Bean
	@RefreshScope
	@Scope("singleton")
	public ClearPassController clearPassController() throws NoSuchAlgorithmException, InvalidKeySpecException,
			InvalidKeyException {
		return new ClearPassController(credentialsCache());
	}

	@Bean
	public SimpleUrlHandlerMapping handlerMappingClearPass() {
		SimpleUrlHandlerMapping mapping = new SimpleUrlHandlerMapping();
		Properties prop = new Properties();
		// The handler is given as a bean name, so the mapping resolves "/clearPass" to the
		// clearPassController bean.
		prop.put("/clearPass", "clearPassController");
		
		// Matching uses the full path within the application rather than the path relative to the
		// servlet mapping.
		mapping.setAlwaysUseFullPath(true);
		mapping.setMappings(prop);
		// Integer.MIN_VALUE puts this mapping ahead of every other handler mapping that has a
		// higher order.
		mapping.setOrder(Integer.MIN_VALUE);
		return mapping;
	}

	// Backing map for the credentials cache
	public GemFireBasedMap credentialsCacheDelegate() {
		// This is a plain method, not a bean, so every call returns a new map bound to the same
		// named region.
		GemFireBasedMap map = new GemFireBasedMap();
		map.setRegionName("clearpass_credentials_region");

		return map;
	}

	// Bean definition to create passKey region and share its initialization vector
	@Bean
	public GemfireRegionBean passKeyRegion() {
		final int INITIALIZATION_VECTOR_LENGTH = 16;
		GemfireRegionBean<String, byte[]> grb = new GemfireRegionBean<String, byte[]>("passKeyRegion", false, false,
				gemfireCacheBean.getCache());
		// Global scope makes region updates distributed and synchronized across the members that
		// share the region.
		grb.setScope("global");
		try {
			// Initialization is triggered here because the region is needed right away. Any
			// failure is rethrown as IllegalStateException so the bean is not created.
			grb.afterPropertiesSet();
		} catch (Exception e) {
			throw new IllegalStateException("passKeyRegion afterPropertiesSet failed", e);
		}
		// A distributed lock named "passKey" makes the check-then-put below run on one member at a
		// time.
		Lock lock = grb.getRegion().getDistributedLock("passKey");
		try {
			lock.lock();
			// Only the first member to take the lock finds no value and stores 16 fresh seed bytes
			// from SecureRandom. Later members skip this branch.
			if (grb.getRegion().get("passKey") == null) {
				byte[] keys = new IvParameterSpec(SecureRandom.getSeed(INITIALIZATION_VECTOR_LENGTH)).getIV();
				grb.getRegion().put("passKey", keys);
			}
			// The value is read back so that the member that created it and members that joined
			// later all use the same stored bytes.
			byte[] keys = grb.getRegion().get("passKey");
			// This assignment is static, so it applies to every EncryptedMapDecorator in the JVM.
			EncryptedMapDecorator.FIXED_INITIALIZATION_VECTOR = keys;
		} finally {
			// Unlocking in finally frees the distributed lock even when a region call throws.
			lock.unlock();
		}
		return grb;
	}

}
