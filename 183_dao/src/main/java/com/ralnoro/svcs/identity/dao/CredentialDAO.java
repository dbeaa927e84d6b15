/*
 * Declares the contract for storing password credentials and the domains they belong to, along
 * with paging and filter option classes, the exceptions the operations raise, and the Type tag.
 * Credential methods address an owner by a Type and its typeId, and most also take a domainId, so
 * one owner can hold credentials in several domains. The nested option classes are plain holders
 * whose constructors set a default page size on the inherited QueryOptions.
 */
package com.ralnoro.svcs.identity.dao;

import com.ralnoro.commons.restsupport.query.QueryOptions;
import com.ralnoro.svcs.identity.client.InvalidRequestException;
import com.ralnoro.svcs.identity.rest.model.DomainData;
import com.ralnoro.svcs.identity.rest.model.PasswordCredentialData;
import com.ralnoro.svcs.identity.rest.model.SecretRequestData;

import java.util.List;

/**
 * Defines the credential and domain operations available in an identity source.
 */
public interface CredentialDAO extends IdentityDAO {
	/**
	 * Names a kind of item: it selects the owner kind in credential calls and is carried by
	 * ItemExistsException and ItemNotFoundException so a caller can tell which item was the
	 * problem, for example a missing DOMAIN rather than a missing USER.
	 */
	enum Type {CREDENTIAL, DOMAIN, GROUP, USER}

	class CredentialQueryOptions extends QueryOptions {
		public static final String DEFAULT_PAGING_START = "0";
		public static final String DEFAULT_PAGING_LIMIT = "10";

		private List<String> userNames;
		private List<String> domains;

		public CredentialQueryOptions() {
			// The limit is parsed from the string constant, so "10" gives a page size of 10; the
			// start value is not touched here, and a non-numeric constant would make this
			// constructor throw NumberFormatException.
			setLimit(Integer.parseInt(DEFAULT_PAGING_LIMIT));
		}

		public List<String> getUserNames() {
			return userNames;
		}

		public void setUserNames(List<String> userNames) {
			this.userNames = userNames;
		}

		public List<String> getDomains() {
			return domains;
		}

		public void setDomains(List<String> domains) {
			this.domains = domains;
		}
	}

	class DomainQueryOptions extends QueryOptions {
		public static final String DEFAULT_PAGING_START = "0";
		public static final String DEFAULT_PAGING_LIMIT = "50";

		/**
		 * Boxed Boolean so a filter can be left null, distinct from true or false.
		 */
		private Boolean outbound;
		private Boolean trusted;
		private List<String> ids;

		public DomainQueryOptions() {
			setLimit(Integer.parseInt(DEFAULT_PAGING_LIMIT));
		}

		public Boolean getOutbound() {
			return outbound;
		}

		public void setOutbound(Boolean outbound) {
			this.outbound = outbound;
		}

		public Boolean getTrusted() {
			return trusted;
		}

		public void setTrusted(Boolean trusted) {
			this.trusted = trusted;
		}

		public List<String> getIds() {
			return ids;
		}

		public void setIds(List<String> ids) {
			this.ids = ids;
		}
	}

	class DomainCredentialsQueryOptions extends QueryOptions {
		public static final String DEFAULT_PAGING_START = "0";
		public static final String DEFAULT_PAGING_LIMIT = "50";

		private List<String> userNames;

		public DomainCredentialsQueryOptions() {
			setLimit(Integer.parseInt(DEFAULT_PAGING_LIMIT));
		}

		public List<String> getUserNames() {
			return userNames;
		}

		public void setUserNames(List<String> userNames) {
			this.userNames = userNames;
		}
	}

	/**
	 * Carries the Type of the item that already exists, as declared by createCredential and
	 * createDomain.
	 */
	class ItemExistsException extends Exception {
		private Type type;

		public ItemExistsException(Type type) {
			this.type = type;
		}

		public Type getType() {
			return type;
		}
	}

	class ItemNotFoundException extends Exception {
		private Type type;

		public ItemNotFoundException(Type type) {
			this.type = type;
		}

		public Type getType() {
			return type;
		}
	}

	/**
	 * Declared by the calls that address one credential by owner and domainId, and by
	 * updateCredential.
	 */
	class MultipleCredentialsForIdentityInDomainException extends Exception {}

	class NonOutboundOnlyDomainCredentialExistsUnderADifferentIdentityException extends Exception {}

	PasswordCredentialData createCredential(Type type, String typeId,
											PasswordCredentialData passwordCredential)
			throws CredentialDAO.ItemExistsException,
			ItemNotFoundException, NonOutboundOnlyDomainCredentialExistsUnderADifferentIdentityException, InvalidRequestException;

	void deleteCredential(Type type, String typeId, String domainId)
			throws ItemNotFoundException, MultipleCredentialsForIdentityInDomainException;

	PasswordCredentialData findCredential(Type type, String typeId, String domainId)
			throws ItemNotFoundException, MultipleCredentialsForIdentityInDomainException;

	List<PasswordCredentialData> findAllCredentials(Type type, String typeId,
													CredentialQueryOptions options)
			throws ItemNotFoundException;

	PasswordCredentialData updateCredential(Type type, String typeId,
											PasswordCredentialData passwordCredential)
			throws ItemNotFoundException, MultipleCredentialsForIdentityInDomainException,
			NonOutboundOnlyDomainCredentialExistsUnderADifferentIdentityException, InvalidRequestException;

	void updateCredentialSecret(Type type, String typeId, String domainId, SecretRequestData secret)
			throws ItemNotFoundException, MultipleCredentialsForIdentityInDomainException, InvalidRequestException;

	DomainData createDomain(DomainData domain) throws CredentialDAO.ItemExistsException,
			IllegalArgumentException, InvalidRequestException;

	void deleteDomain(String domainId) throws ItemNotFoundException, IllegalArgumentException;

	boolean domainExists(String id) throws IllegalArgumentException;

	List<DomainData> findAllDomains(DomainQueryOptions options);

	DomainData findDomain(String domainId) throws ItemNotFoundException;

	/**
	 * Takes a domainId plus options whose only filter is userNames, unlike findAllCredentials,
	 * which is keyed by owner.
	 */
	List<PasswordCredentialData> findDomainCredentials(String domainId, DomainCredentialsQueryOptions options)
			throws ItemNotFoundException;

	DomainData updateDomain(DomainData domain) throws ItemNotFoundException;
}
