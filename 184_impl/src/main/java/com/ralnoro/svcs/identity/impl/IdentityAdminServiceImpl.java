/*
 * Routes each administrative call for users, groups, internal accounts and memberships to the
 * admin DAO of the provider that owns the identity, taking providers from an
 * IdentityProviderCache. The provider is found from the identity's own provider id. If that id is
 * missing, the identity is searched for by id through the IdentityInformationService, or, for
 * creates, the default provider is used. Creates first require a non-empty id and then copy the
 * chosen provider's id onto the result when the DAO left it unset. Membership changes require the
 * group and the member to resolve to the same provider. Both setters must be called before any
 * operation, since the fields are used without null checks.
 */
package com.ralnoro.svcs.identity.impl;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.restsupport.query.QueryResult;
import com.ralnoro.svcs.identity.client.ErrorCondition;
import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.Identity;
import com.ralnoro.svcs.identity.client.IdentityAdminService;
import com.ralnoro.svcs.identity.client.IdentityExistsException;
import com.ralnoro.svcs.identity.client.IdentityExpressionFactory;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.IdentityNotFoundException;
import com.ralnoro.svcs.identity.client.IdentityProvider;
import com.ralnoro.svcs.identity.client.IdentityQueryOptions;
import com.ralnoro.svcs.identity.client.IdentityRuntimeException;
import com.ralnoro.svcs.identity.client.IdentityType;
import com.ralnoro.svcs.identity.client.IllegalOperationException;
import com.ralnoro.svcs.identity.client.InternalAccount;
import com.ralnoro.svcs.identity.client.InvalidPermissionException;
import com.ralnoro.svcs.identity.client.InvalidRequestException;
import com.ralnoro.svcs.identity.client.ResourceExistsException;
import com.ralnoro.svcs.identity.client.ResourceNotFoundException;
import com.ralnoro.svcs.identity.client.User;
import com.ralnoro.svcs.identity.dao.IdentityProviderCache;
import com.ralnoro.svcs.identity.dao.ProviderHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * An implementation of the {@link IdentityAdminService} interface, which
 * performs all operations directly on the provider DAOs.
 */
@Service
@PreAuthorize("isAuthenticated()")
public class IdentityAdminServiceImpl implements IdentityAdminService {

   /**
    * Used only by getProviderId, to find the provider of an identity that carries no provider id.
    */
   public void setIdentityInformationService(IdentityInformationService identityInformationService) {
      this.identityInformationService = identityInformationService;
   }
   
   /**
    * The cache supplies every ProviderHolder used here, including the default provider and the
    * full provider list.
    */
   public void setIdentityProviderCache(IdentityProviderCache providerCache) {
      this.providerCache = providerCache;
   }
   
   // -- IDENTITYADMINSERVICE --
   
   @Override
   public void deleteUser(User user) throws IdentityNotFoundException, InvalidPermissionException {
      // No default fallback here: a user without a provider id is looked up by id, and an unknown
      // id ends in IdentityNotFoundException.
      ProviderHolder provider = getProviderForIdentity(user);
      provider.getAdminDAO().deleteUser(user);
   }

   @Override
   public User updateUser(User user) throws IdentityNotFoundException, InvalidPermissionException {
      ProviderHolder provider = getProviderForIdentity(user);
      return provider.getAdminDAO().updateUser(user);
   }

   @Override
   public User createUser(User user) throws IdentityExistsException, InvalidPermissionException {

      // Runs before provider resolution, so a null or empty id fails with code 2001 before any
      // cache or search call.
      validateIdentity(user);
      
      // Passing true sends a new user without a provider id to the default provider instead of
      // searching for it by id.
      ProviderHolder provider = getProviderForIdentity(user, true);
      user = provider.getAdminDAO().createUser(user);
      
      // The DAO may return null or leave the provider id unset. Stamping the id of the provider
      // that stored the user lets later calls with this object go straight to the cache without a
      // search.
      if((user != null) && (user.getProviderId() == null)) {
         final String providerId = provider.getIdentityProvider().getId();
         user.setProviderId(providerId);
      }
      return user;
   }

   @Override
   public void deleteGroup(Group group) throws IdentityNotFoundException, InvalidPermissionException {
      ProviderHolder provider = getProviderForIdentity(group);
      provider.getAdminDAO().deleteGroup(group);
   }

   @Override
   public Group updateGroup(Group group) throws IdentityNotFoundException, InvalidPermissionException {
      ProviderHolder provider = getProviderForIdentity(group);
      return provider.getAdminDAO().updateGroup(group);
   }

   @Override
   public Group createGroup(Group group) throws IdentityExistsException, InvalidPermissionException {
      
      validateIdentity(group);
      
      // Same routing as createUser: with no provider id, the default provider receives the new
      // group.
      ProviderHolder provider = getProviderForIdentity(group, true);
      group = provider.getAdminDAO().createGroup(group);
      
      // Mirrors createUser, so the returned group carries the id of the provider that created it.
      if((group != null) && (group.getProviderId() == null)) {
         final String providerId = provider.getIdentityProvider().getId();
         group.setProviderId(providerId);
      }
      return group;
   }

   @Override
   public InternalAccount getInternalAccount(User user) throws IdentityNotFoundException, InvalidPermissionException {
      ProviderHolder provider = getProviderForIdentity(user);
      return provider.getAdminDAO().getInternalAccount(user);
   }

   @Override
   public boolean internalAccountExists(User user) {
      // Nothing is declared here, yet resolution can still throw IdentityNotFoundException or
      // IllegalOperationException, because both are raised unchecked by the lookup helpers.
      ProviderHolder provider = getProviderForIdentity(user);
      return provider.getAdminDAO().internalAccountExists(user);
   }

   @Override
   public void deleteInternalAccount(User user) throws ResourceNotFoundException, InvalidPermissionException {
      ProviderHolder provider = getProviderForIdentity(user);
      provider.getAdminDAO().deleteInternalAccount(user);
   }

   @Override
   public InternalAccount createInternalAccount(User user, InternalAccount internalAccount) throws ResourceExistsException, InvalidPermissionException {
      ProviderHolder provider = getProviderForIdentity(user);
      return provider.getAdminDAO().createInternalAccount(user, internalAccount);      
   }

   @Override
   public InternalAccount updateInternalAccount(User user, InternalAccount internalAccount) throws ResourceNotFoundException, InvalidPermissionException {
      ProviderHolder provider = getProviderForIdentity(user);
      return provider.getAdminDAO().updateInternalAccount(user, internalAccount);
   }

   @Override
   public void unlockInternalAccount(User user) throws ResourceNotFoundException, InvalidPermissionException {
      ProviderHolder provider = getProviderForIdentity(user);
      provider.getAdminDAO().unlockInternalAccount(user);
   }

   @Override
   public void setInternalAccountPassword(User user, String newPassword) throws ResourceNotFoundException, InvalidPermissionException {
      ProviderHolder provider = getProviderForIdentity(user);
      provider.getAdminDAO().setInternalAccountPassword(user, newPassword);
   }

   @Override
   public void changeInternalAccountPassword(User user, String currentPassword, String newPassword) throws ResourceNotFoundException, InvalidPermissionException {
      ProviderHolder provider = getProviderForIdentity(user);
      provider.getAdminDAO().changeInternalAccountPassword(user, currentPassword, newPassword);
   }

   @Override
   public void addMembership(Group group, Identity identity) throws IdentityNotFoundException {
      
      ProviderHolder groupProvider = getProviderForIdentity(group);
      // A null identity reuses the group's provider, so the check below passes and the DAO
      // receives the null member.
      ProviderHolder memberProvider = (identity == null) ? groupProvider : getProviderForIdentity(identity);
      // Providers are compared with equals. For example, a group in provider A and a user in
      // provider B give IllegalOperationException 5200, with both provider ids added as details.
      if(groupProvider.equals(memberProvider) == false) {
         final ErrorCondition error = new ErrorCondition("An identity can only be added to a group if they exist within the same provider.", 5200);
         error.addDetails("Group Provider Id: " + groupProvider.getIdentityProvider().getId());
         error.addDetails("Member Provider Id: " + memberProvider.getIdentityProvider().getId());
         throw new IllegalOperationException(error);
      }
      
      groupProvider.getAdminDAO().addMembership(group, identity);
   }

   @Override
   public void removeMembership(Group group, Identity identity) throws IdentityNotFoundException {

      ProviderHolder groupProvider = getProviderForIdentity(group);
      // As in addMembership, a null identity is treated as belonging to the group's provider.
      ProviderHolder memberProvider = (identity == null) ? groupProvider : getProviderForIdentity(identity);
      // Same provider rule as addMembership, reported with code 5200.
      if(groupProvider.equals(memberProvider) == false) {
         final ErrorCondition error = new ErrorCondition("An identity can only be removed from a group if they exist within the same provider.", 5200);
         error.addDetails("Group Provider Id: " + groupProvider.getIdentityProvider().getId());
         error.addDetails("Member Provider Id: " + memberProvider.getIdentityProvider().getId());
         throw new IllegalOperationException(error);
      }

      groupProvider.getAdminDAO().removeMembership(group, identity);
   }
   
   // -- UTILITY METHODS --
   
   /**
    * Retrieves the <code>ProviderHolder</code> for the specified identity, looking up
    * the provider id if the identity has not specified one.
    * 
    * @param identity the identity
    * @return ProviderHolder
    */
   protected ProviderHolder getProviderForIdentity(Identity identity) {
      // Passing false means an identity without a provider id is always resolved by searching for
      // its id.
      return getProviderForIdentity(identity, false);
   }
   
   /**
    * Retrieves the <code>ProviderHolder</code> for the specified identity, optionally
    * utilizing the default provider if the identity has not specified a provider id.
    * 
    * @param identity the identity
    * @param useDefaultProvider use the default provider if the identity has not specified a provider id
    * @return ProviderHolder
    */
   protected ProviderHolder getProviderForIdentity(Identity identity, boolean useDefaultProvider) {
      
      String providerId = null;
      ProviderHolder provider;
      
      // The default provider is taken only when both conditions hold. An identity with an explicit
      // provider id always goes through the cache, even on create.
      if((identity.getProviderId() == null) && useDefaultProvider) {
         provider = getDefaultProviderHolder();
      } else {
         // This may trigger a search, and it returns null when the found identity also has no
         // provider id.
         providerId = getProviderId(identity);
         provider = providerCache.getProvider(providerId);
      }
      
      // Only the cache lookup can yield null here, because getDefaultProviderHolder throws
      // instead. The provider id detail is left out when the search returned an identity without a
      // provider id.
      if(provider == null) {
         final ErrorCondition error = new ErrorCondition("A provider for the identity does not exist.", 5000);
         if(providerId != null) {
            error.addDetails("Provider Id: " + providerId);
         }
         throw new IllegalOperationException(error);
      }
      
      return provider;
   }
   
   /**
    * Returns the identity's own provider id. Otherwise it searches with a filter on the identity's
    * id and takes the provider id of the first result, which may itself be null.
    */
   private String getProviderId(Identity identity) {
      
      String providerId = identity.getProviderId();
      if(providerId == null) {
         
         // A set with exactly one element, the id being resolved.
         final Set<String> ids = new HashSet<String>(1);
         ids.add(identity.getId());
         final Expression expression = IdentityExpressionFactory.createIdExpression(ids);
         
         final IdentityQueryOptions options = new IdentityQueryOptions();
         options.setFilter(expression);
         
         // Try to get the resource.
         final QueryResult<Identity> result = identityInformationService.searchIdentities(options);
         final List<Identity> identities = result.getResultList();
         // A null or empty result list is reported as IdentityNotFoundException, typed from the
         // identity passed in.
         if((identities == null) || identities.isEmpty()) {
            throw new IdentityNotFoundException("The identity could not be found.", IdentityType.fromIdentity(identity), identity.getId());
         }
         // Only the first result counts; if several identities match the id, the list's order
         // decides.
         Identity thisIdentity = identities.iterator().next();
         providerId = thisIdentity.getProviderId();
      }
      
      return providerId;
   }
   
   // -- IDENTITY PROVIDERS --
   
   @Override
   public List<IdentityProvider> getIdentityProviders() {
      final List<ProviderHolder> providers = providerCache.getProviders();
      // Sized to the cache list, and it keeps the cache's order, with one IdentityProvider per
      // holder.
      final List<IdentityProvider> values = new ArrayList<IdentityProvider>(providers.size());
      for(ProviderHolder provider: providers) {
         values.add(provider.getIdentityProvider());
      }
      return values;
   }

   @Override
   public IdentityProvider getDefaultIdentityProvider() {
      // Throws IdentityRuntimeException 5001 when no default provider is set.
      final ProviderHolder provider = getDefaultProviderHolder();
      return (provider == null) ? null : provider.getIdentityProvider();
   }

   @Override
   public IdentityProvider getIdentityProvider(String providerId) {
      // An unknown id gives null here, whereas identity operations given an unknown provider id
      // throw IllegalOperationException 5000.
      final ProviderHolder provider = getProviderHolder(providerId);
      return (provider == null) ? null : provider.getIdentityProvider();
   }

   @Override
   public boolean isIdentityAdministrator(User user) {
      // The user serves only to pick the provider. The DAO call takes no arguments, so the answer
      // comes from that DAO alone.
      ProviderHolder provider = getProviderForIdentity(user);
      return provider.getAdminDAO().isIdentityAdministrator();
   }
   
   /**
    * Retrieves the ProviderHolder for the default provider.
    * 
    * @return the default provider holder.
    * @throws IdentityRuntimeException if the ProviderHolder is null
    */
   private ProviderHolder getDefaultProviderHolder() {
      // The null check turns a missing default into an explicit error (code 5001) instead of a
      // later NullPointerException.
      final ProviderHolder provider = providerCache.getDefaultProvider();
      if(provider == null) {
         throw new IdentityRuntimeException(new ErrorCondition("The default provider has not been established.", 5001));
      }
      return provider;
   }
   
   /**
    * Retrieves the <code>ProviderHolder</code> for the specified identifier from the
    * provider cache.
    * 
    * @param providerId the provider identifier
    * @return ProviderHolder the provider holder, or null if none exists
    */
   private ProviderHolder getProviderHolder(String providerId) {
      // Returns null for an unknown id rather than throwing.
      return providerCache.getProvider(providerId);
   }
   
   /**
    * Ensures that the identity is valid.
    * 
    * @param identity the identity
    */
   private void validateIdentity(Identity identity) {
      
      // Only null and empty are rejected, so a whitespace-only id such as " " passes.
      final String id = identity.getId();
      if((id == null) || id.isEmpty()) {
         throw new InvalidRequestException("The identity id property is required.", 2001);
      }
   }

   // -- FIELDS --
   
   private IdentityInformationService identityInformationService;
   private IdentityProviderCache providerCache;
}
