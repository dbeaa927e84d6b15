/*
 * Keeps a registry of identity providers, each a ProviderHolder pairing provider metadata with its
 * admin, information and credential DAOs, keyed by provider id in insertion order. Providers come
 * in through setProviders or addProvider, and once the container has set the properties,
 * afterPropertiesSet adds one more default provider whose DAOs are those each holder returns for
 * the name "omr". Lookups return a provider by id, the first one marked default, or a copy of all.
 */
package com.ralnoro.svcs.identity.dao;

import com.ralnoro.svcs.identity.client.IdentityProvider;
import com.ralnoro.svcs.identity.client.IdentityType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.InitializingBean;

public class IdentityProviderCache implements InitializingBean {

	private IdentityDAOHolder<IdentityAdminDAO> adminDAOHolder;
	private IdentityDAOHolder<IdentityInformationDAO> infoDAOHolder;
	private IdentityDAOHolder<CredentialDAO> credentialDAOHolder;
	/**
	 * LinkedHashMap keeps registration order, which decides which default provider
	 * getDefaultProvider finds first; adding a provider with an existing id replaces the old one
	 * in its old position.
	 */
	private Map<String, ProviderHolder> providers = new LinkedHashMap<String, ProviderHolder>();

	public void setIdentityAdminDAOHolder(IdentityDAOHolder<IdentityAdminDAO> adminDAOHolder) {
		this.adminDAOHolder = adminDAOHolder;
	}

	public void setIdentityInfoDAOHolder(IdentityDAOHolder<IdentityInformationDAO> infoDAOHolder) {
		this.infoDAOHolder = infoDAOHolder;
	}

	public void setCredentialDAOHolder(IdentityDAOHolder<CredentialDAO> credentialDAOHolder) {
		this.credentialDAOHolder = credentialDAOHolder;
	}

	public List<ProviderHolder> getProviders() {
		// A copy, so callers cannot add or remove entries in the map.
		return new ArrayList<ProviderHolder>(providers.values());
	}

	public ProviderHolder getProvider(String id) {
		return providers.get(id);
	}

	public ProviderHolder getDefaultProvider() {
		for (Map.Entry<String, ProviderHolder> entry : providers.entrySet()) {
			ProviderHolder provider = entry.getValue();
			IdentityProvider identityProvider = provider.getIdentityProvider();
			if (identityProvider.isDefault()) {
				return provider;
			}
		}
		return null;
	}

	public void addProvider(ProviderHolder provider) {
		providers.put(provider.getIdentityProvider().getId(), provider);
	}

	public void setProviders(List<ProviderHolder> providers) {
		for (ProviderHolder provider : providers) {
			addProvider(provider);
		}
	}

	/**
	 * Needs all three DAO holders set before it runs; the id is a fresh random UUID on each start,
	 * so it will not clash with an injected provider's id.
	 */
	public void afterPropertiesSet() throws Exception {
		// register the omr provider as the default one
		IdentityProvider metadataProvider = new IdentityProvider(UUID.randomUUID().toString(),
																 "omr",
																 "SAS Metadata Server - Foundation");
		metadataProvider.setDefault(true);
		metadataProvider.setSupportedTypes(Arrays.asList(IdentityType.USER,
														 IdentityType.GROUP));
		metadataProvider.setCapabilities(Arrays.asList(IdentityProvider.Capability.ADD,
													   IdentityProvider.Capability.READ,
													   IdentityProvider.Capability.UPDATE,
													   IdentityProvider.Capability.DELETE));
		ProviderHolder metadataHolder = new ProviderHolder(metadataProvider);
		metadataHolder.setAdminDAO(adminDAOHolder.getIdentityDAO("omr"));
		metadataHolder.setInfoDAO(infoDAOHolder.getIdentityDAO("omr"));
		metadataHolder.setCredentialDAO(credentialDAOHolder.getIdentityDAO("omr"));
		addProvider(metadataHolder);
	}
}
