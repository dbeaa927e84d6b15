package com.ralnoro.svcs.identity.impl;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.expr.SortKey;
import com.ralnoro.commons.restsupport.query.QueryResult;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.identity.client.ChildIdentityProvider;
import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.GroupMember;
import com.ralnoro.svcs.identity.client.GroupMembership;
import com.ralnoro.svcs.identity.client.Identity;
import com.ralnoro.svcs.identity.client.IdentityExpressionFactory;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.IdentityNotFoundException;
import com.ralnoro.svcs.identity.client.IdentityProvider;
import com.ralnoro.svcs.identity.client.IdentityQueryOptions;
import com.ralnoro.svcs.identity.client.IdentityService;
import com.ralnoro.svcs.identity.client.IdentityType;
import com.ralnoro.svcs.identity.client.MembershipOptions;
import com.ralnoro.svcs.identity.client.User;
import com.ralnoro.svcs.identity.dao.IdentityDAOHolder;
import com.ralnoro.svcs.identity.dao.IdentityInformationDAO;
import com.ralnoro.svcs.identity.dao.IdentityProviderCache;
import com.ralnoro.svcs.identity.dao.ProviderHolder;
import com.ralnoro.svcs.identity.impl.helper.CollectionUtil;
import com.ralnoro.svcs.identity.impl.helper.GroupMemberSortProcessor;
import com.ralnoro.svcs.identity.impl.helper.GroupMembershipSortProcessor;
import com.ralnoro.svcs.identity.impl.helper.IdentitySortProcessor;
import com.ralnoro.svcs.identity.impl.helper.SortProcessor;
import com.ralnoro.svcs.identity.impl.helper.UserSortProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The implementation of the IdentityInformationService and IdentityService.  This implementation
 * iterates through all the identity providers and issues requests via the appropriate
 * IdentityInformationDAO.  The results of the queries are combined and returned.
 */
@Publishable
@PreAuthorize("isAuthenticated()")
public class IdentityInformationServiceImpl implements IdentityInformationService, IdentityService {
	private static final Logger log = Logger.getLogger(IdentityInformationServiceImpl.class);

	private IdentityProviderCache providerCache;
	private IdentityDAOHolder<IdentityInformationDAO> daoHolder;

	/**
	 * These sort processors are shared by every call. Membership lookups create new ones per call
	 * instead.
	 */
	private SortProcessor<User> userSortProcessor = new UserSortProcessor();
	private SortProcessor<Group> groupSortProcessor = new IdentitySortProcessor<Group>();
	private SortProcessor<Identity> identitySortProcessor = new IdentitySortProcessor<Identity>();

	/**
	 * Sets the Identity provider cache.
	 *
	 * @param providerCache Holder for identity providers and the ability an identity
	 * provider to inherit operations from another provider.
	 */
	public void setIdentityProviderCache(IdentityProviderCache providerCache) {
		this.providerCache = providerCache;
	}

	/**
	 * Sets the provider holder used to get an instance of an IdentityInformationDAO.
	 *
	 * @param daoHolder Holder for IdentityInformationDAO.
	 */
	public void setIdentityDAOHolder(IdentityDAOHolder<IdentityInformationDAO> daoHolder) {
		this.daoHolder = daoHolder;
	}

	public QueryResult<GroupMember> getGroupMembers(final String groupId,
													MembershipOptions options)
													throws IdentityNotFoundException {
		// Members come from the first provider that knows the group. They are not merged across
		// providers.
		QueryResult<GroupMember> members = executeMethod(new MemberCallback<GroupMember>(options,
							new GroupMemberSortProcessor()) {
			@Override
			public QueryResult<GroupMember> executeSearch(IdentityInformationDAO dao,
															MembershipOptions options)
															throws IdentityNotFoundException {
				return dao.getGroupMembers(groupId, options);
			}
		});
		// Null here means every provider reported the group as unknown, or no provider was asked.
		if (members == null) {
			throw new IdentityNotFoundException("The group does not exist",
					IdentityType.GROUP, groupId);
		}
		return members;
	}

	public QueryResult<GroupMembership> getMemberships(final String identityId,
														final IdentityType type,
														MembershipOptions options)
														throws IdentityNotFoundException {
		// Memberships come from the first provider that knows the identity. They are not merged
		// across providers.
		QueryResult<GroupMembership> memberships =
				executeMethod(new MemberCallback<GroupMembership>(options,
						new GroupMembershipSortProcessor()) {
					@Override
					public QueryResult<GroupMembership> executeSearch(IdentityInformationDAO dao,
																		MembershipOptions options)
																		throws IdentityNotFoundException {
						return dao.getGroupMemberships(identityId, type, options);
					}
		});
		if (memberships == null) {
			throw new IdentityNotFoundException("The identity does not exist",
					type, identityId);
		}
		return memberships;
	}

	public User getUser(String userid) {
		return getUser(userid, false);
	}

	public User getUser(final String userId, final boolean descriptorBased) {
		// Null is returned when no provider has the user.
		return executeMethod(new FetchCallback<User>(userId, descriptorBased) {
			@Override
			public User executeFetch(IdentityInformationDAO dao, String userId,
										boolean descriptorBased) {
				return dao.findUser(userId, descriptorBased);
			}
		});
	}

	public Group getGroup(String groupId) {
		return getGroup(groupId, false);
	}

	public Group getGroup(final String groupId, final boolean descriptorBased) {
		return executeMethod(new FetchCallback<Group>(groupId, descriptorBased) {
			@Override
			public Group executeFetch(IdentityInformationDAO dao, String groupId,
										boolean descriptorBased) {
				return dao.findGroup(groupId, descriptorBased);
			}
		});
	}

	/**
	 * Queries all registered user providers for all users using the specified query options.
	 * These results are combined and returned.  The entire collection is not required to be
	 * the same size across provider requests.
	 *
	 * @param options The query restrictions, if any.
	 * @return The query results for a set of users.
	 */
	public QueryResult<User> getAllUsers(final IdentityQueryOptions options) {
		return executeMethod(new SearchCallback<User>(options, userSortProcessor) {
			@Override
			public QueryResult<User> executeSearch(IdentityInformationDAO dao,
												    IdentityQueryOptions options) {
				return dao.findAllUsers(options);
			}
		});
	}

	/**
	 * Queries all registered user providers for all groups using the specified query options.
	 * These results are combined and returned.  The entire collection is not required to be
	 * the same size across provider requests.
	 *
	 * @param options The query restrictions, if any.
	 * @return The query results for a set of groups.
	 */
	public QueryResult<Group> getAllGroups(final IdentityQueryOptions options) {
		return executeMethod(new SearchCallback<Group>(options, groupSortProcessor) {
			@Override
			public QueryResult<Group> executeSearch(IdentityInformationDAO dao,
													IdentityQueryOptions options) {
				return dao.findAllGroups(options);
			}
		});
	}

	/**
	 * Queries all registered user providers for all identities using the specified query options.
	 * These results are combined and returned.  The entire collection is not required to be
	 * the same size across provider requests.
	 *
	 * @param options The query restrictions, if any.
	 * @return The query results for a set of identities.
	 */
	public QueryResult<Identity> getAllIdentities(final IdentityQueryOptions options) {
		return executeMethod(new SearchCallback<Identity>(options, identitySortProcessor) {
			@Override
			public QueryResult<Identity> executeSearch(IdentityInformationDAO dao,
														IdentityQueryOptions options) {
				return dao.findAllIdentities(options);
			}
		});
	}

	/**
	 * Queries all registered user providers for groups matching a specified set of
	 * query options.  If the query options do not include a filter, all groups will
	 * be returned.  The filter expressions accepted by the each provider depends on
	 * the implementation of the DAO, but must at a minimum support the group attributes
	 * id, displayName and description.  For example, the expression:<p>
	 * IdentityFactory.createAttributeExpression(IdentityAttribute.DISPLAYNAME, "John%",
	 *     ExpressionOperator.CONTAINS);<p>
	 * would result in all groups whose names start with "John" being returned.<p>
	 *
	 * If a pagination restriction is included, that restriction will be applied independently
	 * to each provider.
	 * The entire collection is not required to be the same size across provider requests.
	 *
	 * @param options The query restrictions, if any.
	 * @return The query result containing the groups.  If no groups match, the result list
	 * will be empty.
	 */
	public QueryResult<Group> searchGroups(final IdentityQueryOptions options) {
		Expression filter = options.getFilter();
		// Without a filter, this falls back to the full listing, so the DAO search methods always
		// receive a filter. The options must not be null.
		if (filter == null) {
			return getAllGroups(options);
		}
		return executeMethod(new SearchCallback<Group>(options, groupSortProcessor) {
			@Override
			public QueryResult<Group> executeSearch(IdentityInformationDAO dao,
													IdentityQueryOptions options) {
				return dao.searchGroups(options);
			}
		});
	}

	/**
	 * Queries all registered user providers for users matching a specified set of
	 * query options.  If the query options do not include a filter, all users will
	 * be returned.  The filter expressions accepted by the each provider depends on
	 * the implementation of the DAO, but must at a minimum support the group attributes
	 * id, displayName and description.  For example, the expression:<p>
	 * IdentityFactory.createAttributeExpression(IdentityAttribute.DISPLAYNAME, "John%",
	 *     ExpressionOperator.CONTAINS);<p>
	 * would result in all users whose names start with "John" being returned.<p>
	 *
	 * If a pagination restriction is included, that restriction will be applied independently
	 * to each provider.
	 * The entire collection is not required to be the same size across provider requests.
	 *
	 * @param options The query restrictions, if any.
	 * @return The query result containing the users.  If no users match, the result list
	 * will be empty.
	 */
	public QueryResult<User> searchUsers(final IdentityQueryOptions options) {
		Expression filter = options.getFilter();
		// Without a filter, this falls back to the full listing, so the DAO search methods always
		// receive a filter. The options must not be null.
		if (filter == null) {
			return getAllUsers(options);
		}
		return executeMethod(new SearchCallback<User>(options, userSortProcessor) {
			@Override
			public QueryResult<User> executeSearch(IdentityInformationDAO dao,
													IdentityQueryOptions options) {
				return dao.searchUsers(options);
			}
		});
	}

	/**
	 * Queries all registered user providers for identities matching a specified set of
	 * query options.  If the query options do not include a filter, all identities will
	 * be returned.  The filter expressions accepted by the each provider depends on
	 * the implementation of the DAO, but must at a minimum support the group attributes
	 * id, displayName and description.  For example, the expression:<p>
	 * IdentityFactory.createAttributeExpression(IdentityAttribute.DISPLAYNAME, "John%",
	 *     ExpressionOperator.CONTAINS);<p>
	 * would result in all identities whose names start with "John" being returned.<p>
	 *
	 * If a pagination restriction is included, that restriction will be applied independently
	 * to each provider.
	 * The entire collection is not required to be the same size across provider requests.
	 *
	 * @param options The query restrictions, if any.
	 * @return The query result containing the identities.  If no identities match, the result list
	 * will be empty.
	 */
	@Override
	public QueryResult<Identity> searchIdentities(final IdentityQueryOptions options) {
		Expression filter = options.getFilter();
		// Without a filter, this falls back to the full listing, so the DAO search methods always
		// receive a filter. The options must not be null.
		if (filter == null) {
			return getAllIdentities(options);
		}
		return executeMethod(new SearchCallback<Identity>(options, identitySortProcessor) {
			@Override
			public QueryResult<Identity> executeSearch(IdentityInformationDAO dao,
														IdentityQueryOptions options) {
				return dao.searchIdentities(options);
			}
		});
	}

	public boolean userExists(final String userId) {
		// This is true as soon as one provider reports the user, and false otherwise.
		return executeMethod(new ExistsCallback(userId) {
			@Override
			public boolean executeExists(IdentityInformationDAO dao, String userId) {
				return dao.userExists(userId);
			}
		});
	}

	public boolean groupExists(final String groupId) {
		return executeMethod(new ExistsCallback(groupId) {
			@Override
			public boolean executeExists(IdentityInformationDAO dao, String groupId) {
				return dao.groupExists(groupId);
			}
		});
	}

	public User getCurrentUser() {
		// The authentication name from the Spring Security context is used as the user id.
		return getUser(SecurityContextHolder.getContext().getAuthentication().getName());
	}

	/**
	 * Get a set of groups for the current user, including nested and implicit
	 * group membership.
	 *
	 * @return  A set of groups to which this user is a member
	 */
	public Set<Group> getGroupsForCurrentUser() {
		// The authentication name from the Spring Security context is used as the user id.
		return getGroupsForUser(SecurityContextHolder.getContext().getAuthentication().getName());
	}

	/**
	 * Only the filter and descriptor flag are set, so sorting and paging stay at the
	 * IdentityQueryOptions defaults.
	 */
	private IdentityQueryOptions createDefaultQueryOptions(Expression filter,
															boolean descriptorBased) {
		IdentityQueryOptions options = new IdentityQueryOptions();
		options.setDescriptorBased(descriptorBased);
		if (filter != null) {
			options.setFilter(filter);
		}
		return options;
	}

	/**
	 * Providers are tried in the order the cache returns them. A callback that returns on
	 * completion stops at the first provider whose result is non-null. Otherwise every provider is
	 * visited and the combined result is returned after the loop. With no eligible provider, a
	 * search yields an empty result with a total of 0, a fetch yields null, an exists check yields
	 * false and a membership lookup yields null.
	 */
	private <T> T executeMethod(MethodCallback<T> callback) {
		List<ProviderHolder> providers = providerCache.getProviders();
		for (ProviderHolder provider : providers) {
			IdentityProvider identityProvider = provider.getIdentityProvider();
			//Providers that inherit read operations from another provider are skipped.
			if (identityProvider instanceof ChildIdentityProvider) {
				if (((ChildIdentityProvider) identityProvider).doesInheritReadOperations()) {
					continue;
				}
			}
			IdentityInformationDAO dao = provider.getInfoDAO();
			// A provider without an information DAO takes no part in any lookup.
			if (dao != null) {
				callback.invokeMethod(dao, provider);
				if (callback.isReturnOnCompletion()) {
					T result = callback.getResult();
					if (result != null) {
						return result;
					}
				}
			}
		}
		return callback.getResult();
	}

	/*
	 * Adds the provider id to the specified identity instance if it has not been set.
	 */
	private void setProviderId(Identity identity, ProviderHolder provider) {
		// An id the provider already set is kept, not overwritten. The identity object returned by
		// the DAO is changed in place.
		if (identity != null && identity.getProviderId() == null) {
			identity.setProviderId(provider.getIdentityProvider().getId());
		}
	}

	/*
	 * Adds the Provider ids to a list of identity instances if it has not been set.
	 */
	private <T extends Identity> void setProviderIds(List<T> identities, ProviderHolder provider) {
		for (T identity : identities) {
			setProviderId(identity, provider);
		}
	}

	/**
	 * Get a list of all users who are members of the specified group, nested to any
	 * depth.  The returned collection will not include nested groups.
	 *
	 * @param groupid The identifier of the group containing the members
	 * @return  A set of users who are members of this group via direct membership
	 * or nested groups
	 */
	public Set<User> getGroupMembership(String groupid) {
		MembershipOptions options = new MembershipOptions();
		// Depth -1 requests the full nesting, as this method promises users at any depth.
		options.setDepth(-1);
		QueryResult<GroupMember> result;
		try {
			result = getGroupMembers(groupid, options);
		} catch (IdentityNotFoundException e) {
			return Collections.emptySet();
		}
		List<GroupMember> members = result.getResultList();
		Map<String, User> users = new LinkedHashMap<String, User>();
		for (GroupMember member : members) {
			populateGroupMembers(users, member);
		}
		return new LinkedHashSet<User>(users.values());
	}

	/*
	 * Adds the users from the group member association to the map.  If the
	 * group member association contains nested groups, all user associations are
	 * returned.  If their are duplicate user members, they are filtered
	 * using the identity id.
	 */
	private void populateGroupMembers(Map<String, User> users, GroupMember member) {
		// Users are deduplicated by id. Nested groups are only walked, never added, and identities
		// that are neither users nor groups are ignored.
		Identity identity = member.getIdentity();
		if (identity instanceof User) {
			String id = identity.getId();
			if (!users.containsKey(id)) {
				// Each distinct user is fetched again through the providers. A user that no
				// provider returns is left out.
				User user = getUser(id, false);
				if (user != null) {
					users.put(id, user);
				}
			}
		} else if (identity instanceof Group) {
			List<GroupMember> childMembers = member.getMembers();
			if (childMembers != null) {
				for (GroupMember childMember : childMembers) {
					populateGroupMembers(users, childMember);
				}
			}
		}
	}

	/**
	 * Return a list of the groups to which the specified user belongs, including
	 * nested and implicit group membership.
	 *
	 * @param userid The user name
	 * @return  The list containing the groups to which this user is a member
	 */
	public Set<Group> getGroupsForUser(String userid) {
		MembershipOptions options = new MembershipOptions();
		options.setDepth(-1);
		// Implicit memberships are included, so the set covers more than explicit group
		// assignments.
		options.setIncludeImplicit(true);
		try {
			Map<String, Group> groups = new LinkedHashMap<String, Group>();
			QueryResult<GroupMembership> result = getMemberships(userid, IdentityType.USER,
																options);
			List<GroupMembership> memberships = result.getResultList();
			for (GroupMembership membership : memberships) {
				populateGroupMembership(groups, membership);
			}
			return new LinkedHashSet<Group>(groups.values());
		} catch (IdentityNotFoundException e) {
			return Collections.emptySet();
		}
	}

	/*
	 * Adds the group memberships to the map.  If the membership contains one or
	 * more levels of nested group membership, all group memberships are returned.
	 */
	private void populateGroupMembership(Map<String, Group> groups, GroupMembership membership) {
		Group group = membership.getGroup();
		// The first occurrence of a group id is kept. The walk still descends through a group seen
		// before, so its parents are visited again but added only once.
		if (!groups.containsKey(group.getId())) {
			groups.put(group.getId(), group);
		}
		// These are the memberships of the group itself, so the recursion climbs from the user
		// towards the outermost groups.
		List<GroupMembership> parentMemberships = membership.getMemberships();
		if (parentMemberships != null) {
			for (GroupMembership parentMembership : parentMemberships) {
				populateGroupMembership(groups, parentMembership);
			}
		}
	}

	/**
	 * Searches for a set of all identities (users and groups) where the display name contains
	 * the specified name.
	 *
	 * @param containsString The substring to search for.
	 * @return The set of identities matching the specified search string.
	 */
	public Set<Identity> searchIdentities(String containsString) {
		Expression filter = IdentityExpressionFactory.createDisplayNameExpression(containsString,
																				IdentityExpressionFactory.ExpressionOperator.CONTAINS);
		QueryResult<Identity> result =
			searchIdentities(createDefaultQueryOptions(filter, false));
		return new LinkedHashSet<Identity>(result.getResultList());
	}

	/**
	 * Searches for a set of all users where the display name contains the specified name.
	 *
	 * @param containsString The substring to search for.
	 * @return The set of users matching the specified search string.
	 */
	public Set<User> searchUsers(String containsString) {
		Expression filter = IdentityExpressionFactory.createDisplayNameExpression(containsString,
																				IdentityExpressionFactory.ExpressionOperator.CONTAINS);
		QueryResult<User> result =
			searchUsers(createDefaultQueryOptions(filter, false));
		return new LinkedHashSet<User>(result.getResultList());
	}

	/**
	 * Searches for a set of all groups where the display name contains the specified name.
	 *
	 * @param containsString The substring to search for.
	 * @return The set of groups matching the specified search string.
	 */
	public Set<Group> searchGroups(String containsString) {
		Expression filter = IdentityExpressionFactory.createDisplayNameExpression(containsString,
																				IdentityExpressionFactory.ExpressionOperator.CONTAINS);
		QueryResult<Group> result =
			searchGroups(createDefaultQueryOptions(filter, false));
		return new LinkedHashSet<Group>(result.getResultList());
	}

	/**
	 * Get a collection of users whose identifiers are contained in the specified collection.
	 *
	 * @param userIds The set of user identifiers to retrieve.
	 * @return The set of users identified by the specified identifiers.
	 */
	public Set<User> getUsers(Set<String> userIds) {
		// Ids that no provider matches are simply missing from the returned set.
		Expression filter = IdentityExpressionFactory.createIdExpression(userIds);
		QueryResult<User> result =
				searchUsers(createDefaultQueryOptions(filter, false));
		return new LinkedHashSet<User>(result.getResultList());
	}

	public Set<Group> getAllGroups() {
		QueryResult<Group> result = getAllGroups(createDefaultQueryOptions(null, false));
		return new LinkedHashSet<Group>(result.getResultList());
	}

	public Set<User> getAllUsers() {
		QueryResult<User> result = getAllUsers(createDefaultQueryOptions(null, false));
		return new LinkedHashSet<User>(result.getResultList());
	}

	/*
	 * Interface representing the API call that retrieves information
	 */
	interface MethodCallback<T> {
		/*
		 * Method that invokes one operation on a DAO.
		 */
		void invokeMethod(IdentityInformationDAO dao, ProviderHolder provider);
		/*
		 * Returns the results from the DAO.  Processors may be enforced for sorting
		 * impose by this class, the implementation of the DAO or the server.
		 */
		T getResult();
		/*
		 * If the identity is found in a DAO, this method specifies whether the
		 * the result is returned or the search continues to the next DAO.
		 */
		boolean isReturnOnCompletion();
	}

	/*
	 * Abstract class implementing MethodCallback to retrieve information records.
	 * Information records typically return paged results.
	 */
	abstract class SearchCallback<T extends Identity> implements MethodCallback<QueryResult<T>> {
		private IdentityQueryOptions options;
		private long overallCollectionSize;
		private Map<String, T> results;
		private SortProcessor<T> sortProcessor;

		SearchCallback(IdentityQueryOptions options, SortProcessor<T> sortProcessor) {
			this.options = options;
			this.sortProcessor = sortProcessor;
			results = new LinkedHashMap<String, T>();
		}
		/*
		 * Method that invokes one operation on a dao.
		 */
		public abstract QueryResult<T> executeSearch(IdentityInformationDAO dao,
														IdentityQueryOptions options);

		/*
		 * Returns the combined results, sorted by the sort keys and paged.
		 */
		public QueryResult<T> getResult() {
			// The list keeps provider order before sorting. Paging is applied to the combined list
			// with the same options each provider received.
			List<T> candidateList = new ArrayList<T>(results.values());
			List<SortKey> sortKeys = options.getSortKeys();
			candidateList = CollectionUtil.sortCollection(candidateList, sortKeys,
					options.getLocale(), sortProcessor);
			List<T> resultList = CollectionUtil.pageCollection(candidateList, options);
			// The total comes from the summed provider counts, not from the size of the combined
			// list.
			return new QueryResult<T>(options, resultList, (int) overallCollectionSize);
		}

		/*
		 * Results from every provider are combined, so the search never stops early.
		 */
		public boolean isReturnOnCompletion() {
			return false;
		}

		/*
		 * Executes the search and caches the results if return values were found.
		 */
		public void invokeMethod(IdentityInformationDAO dao, ProviderHolder provider) {
			// Null options are replaced on the first provider call. The replacement is also what
			// getResult sorts and pages with.
			if (options == null) {
				options = IdentityQueryOptions.DEFAULT_OPTIONS;
			}
			QueryResult<T> result = executeSearch(dao, options);
			List<T> identities = result.getResultList();
			// A provider that returns an empty list adds nothing, not even its count, so its total
			// is left out of the combined size.
			if (identities != null && !identities.isEmpty()) {
				setProviderIds(identities, provider);
				cacheResults(provider, identities, result.getCount());
			}
		}

		/*
		 * When combining identity results, the user and group identity ids are
		 * considered separate entities.
		 */
		private void cacheResults(ProviderHolder provider, List<T> returnValue, long count) {
			// A total of -1 from any provider makes the combined total -1 for good, because later
			// counts are then ignored. For example, counts 10 and 5 give 15, while counts 10, -1
			// and 5 give -1.
			if (overallCollectionSize != -1) {
				if (count == -1) {
					overallCollectionSize = -1;
				} else {
					// This sums each provider's reported count. Identities later dropped as
					// duplicates still add to it, so the total can exceed the number of distinct
					// identities.
					overallCollectionSize += count;
				}
			}
			// Keys are unique within a single provider's list only when that provider returns no
			// repeated ids, so this shortcut relies on that.
			if (results.isEmpty()) {
				//As an optimization, we implicitly know that we have
				//no duplicates in our results yet.  Therefore, we can
				//bypass further checks and just add the results.
				for (T identity : returnValue) {
					results.put(createKey(identity), identity);
				}
			} else {
				for (T identity : returnValue) {
					String key = createKey(identity);
					// The first provider to return an id keeps it. Later providers' copies are
					// dropped, so provider order decides which copy wins.
					if (results.containsKey(key)) {
						if (log.isDebugEnabled()) {
							String msg = "The identity \"" + identity.getDisplayName()
								+ "\" (" + identity.getId() + ") in provider "
								+ provider.getIdentityProvider().getName() + " is excluded."
								+ "  An identity with the same id was processed by another provider.";
							log.debug(msg);
						}
					} else {
						results.put(key, identity);
					}
				}
			}
		}

		/**
		 * The type prefix keeps a user and a group with the same id as separate entries. For
		 * example, user "admin" becomes "User-admin" and group "admin" becomes "Group-admin". Any
		 * other Identity type is keyed by its bare id and could collide with neither.
		 */
		private String createKey(Identity identity) {
			String id = identity.getId();
			if (identity instanceof User) {
				return "User-" + id;
			} else if (identity instanceof Group) {
				return "Group-" + id;
			} else {
				return id;
			}
		}
	}

	/*
	 * Abstract class implementing MethodCallback to retrieve group membership records.
	 * These records may represent a hierachical data series and are not paged.
	 */
	abstract class MemberCallback<T> implements MethodCallback<QueryResult<T>> {
		private MembershipOptions options;
		private QueryResult<T> results;
		private SortProcessor<T> sortProcessor;

		MemberCallback(MembershipOptions options, SortProcessor<T> sortProcessor) {
			this.options = options;
			this.sortProcessor = sortProcessor;
		}
		/*
		 * Method that invokes one operation on a dao.
		 */
		public abstract QueryResult<T> executeSearch(IdentityInformationDAO dao,
													MembershipOptions options)
													throws IdentityNotFoundException;

		/*
		 * Returns the results from the DAO, sorted by the sort keys and paged.
		 */
		public QueryResult<T> getResult() {
			// Null means no provider found the identity. The public callers turn that into
			// IdentityNotFoundException.
			if (results == null) {
				return null;
			}
			List<T> candidateList = results.getResultList();
			List<SortKey> sortKeys = options.getSortKeys();
			candidateList = CollectionUtil.sortCollection(candidateList, sortKeys,
					options.getLocale(), sortProcessor);
			List<T> resultList = CollectionUtil.pageCollection(candidateList, options);
			// The total is the size of the whole sorted list, taken before paging.
			return new QueryResult<T>(options, resultList, candidateList.size());
		}

		/*
		 * If the query returns the entire result set, this method returns true.
		 */
		public boolean isReturnOnCompletion() {
			return true;
		}

		/*
		 * Executes the search and keeps the results if the identity was found.
		 */
		public void invokeMethod(IdentityInformationDAO dao, ProviderHolder provider) {
			if (options == null) {
				options = new MembershipOptions();
			}
			// Not found at one provider is not an error here. The results stay null, so
			// executeMethod moves on to the next provider.
			try {
				results = executeSearch(dao, options);
			} catch (IdentityNotFoundException e) {
				//Do nothing, since returning null indicates the user may not exist.
			}
		}
	}

	/*
	 * Abstract class implementing MethodCallback to retrieve whether a user
	 * or group exists.  Being the first positive result, it returns on
	 * completion.
	 */
	abstract class ExistsCallback implements MethodCallback<Boolean> {
		private boolean exists;
		private String identityId;

		ExistsCallback(String identityId) {
			this.identityId = identityId;
		}
		/*
		 * Method that invokes one operation on a dao.
		 */
		public abstract boolean executeExists(IdentityInformationDAO dao, String identityId);

		/*
		 * Executes the exists call and caches result.
		 */
		public void invokeMethod(IdentityInformationDAO dao, ProviderHolder provider) {
			exists = executeExists(dao, identityId);
		}

		/*
		 * Returns true if the user or group was found.
		 */
		public Boolean getResult() {
			// This never returns null, so unboxing in userExists and groupExists is safe. It is
			// false when every provider answered false.
			return exists;
		}

		/*
		 * If the identity was found, this method returns true.
		 */
		public boolean isReturnOnCompletion() {
			// This stops at the first provider that reports the identity. A false answer lets the
			// next provider overwrite the result.
			return exists;
		}
	}

	/*
	 * Abstract class implementing MethodCallback to retrieve a specific
	 * identity.  This operation returns on completion, since only one
	 * identity is requested.
	 */
	abstract class FetchCallback<T extends Identity> implements MethodCallback<T> {
		private T identity = null;
		private String identityId;
		private boolean descriptorBased;

		FetchCallback(String identityId) {
			this(identityId, false);
		}
		FetchCallback(String identityId, boolean descriptorBased) {
			this.identityId = identityId;
			this.descriptorBased = descriptorBased;
		}
		/*
		 * Method that invokes one operation on a dao.
		 */
		public abstract T executeFetch(IdentityInformationDAO dao, String identityId,
										boolean descriptorBased);

		/*
		 * Executes the fetch and caches the results.
		 */
		public void invokeMethod(IdentityInformationDAO dao, ProviderHolder provider) {
			// Each provider call replaces the previous value. Only a non-null value ends the loop,
			// so the final value is null or comes from the last provider tried.
			identity = executeFetch(dao, identityId, descriptorBased);
			setProviderId(identity, provider);
		}

		/*
		 * Returns the user or group.
		 */
		public T getResult() {
			return identity;
		}

		/*
		 * Always returns true; the first identity found is returned.
		 */
		public boolean isReturnOnCompletion() {
			// Fetching stops at the first non-null identity. If every provider returns null, the
			// result is null.
			return true;
		}
	}
}
