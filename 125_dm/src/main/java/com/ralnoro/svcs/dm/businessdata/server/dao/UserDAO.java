package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.User;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Data access object for {@link User} objects, backed by the identity service
 * and a short-lived in-memory cache.
 */
public class UserDAO extends BaseBusinessDataDAO
{

	/**
	 * Inner (non-static) class so it can use the outer _identitySvc. Entries expire five minutes
	 * after they are written and at most 10000 are kept, so a changed display name can take up to
	 * five minutes to show.
	 */
	class UserCache
	{

		/**
		 * Expiration time, in minutes, for entries in the user cache
		 */
		private static final int USER_CACHE_TTL = 5;

		/**
		 * Maximum user cache size
		 */
		private static final int USER_CACHE_SIZE = 10000;

		/**
		 * User object cache
		 */
		private Cache<String, User> usersCache = CacheBuilder.newBuilder()
				.maximumSize(USER_CACHE_SIZE).expireAfterWrite(USER_CACHE_TTL, TimeUnit.MINUTES).build();

		/**
		 * A null or blank ID returns null with no lookup. Other IDs go through getUsers as a
		 * one-element set, so the single-user path shares the cache and the lock.
		 */
		public User getUser(final String userId)
		{

			User user = null;

			if (StringUtils.hasText(userId))
			{
				Set<String> userIds = new HashSet<>(1);
				userIds.add(userId);
				Set<User> users = getUsers(userIds);
				if (!CollectionUtils.isEmpty(users))
				{
					user = users.iterator().next();
				}
			}

			return user;
		}

		/**
		 * The whole method, including the identity-service call, runs under this object's monitor.
		 * Concurrent callers therefore wait on each other's fetches. userIds must not be null,
		 * because size() is called on it. IDs the service does not return are left out of the
		 * result and are not cached, so an unknown ID causes a service call every time.
		 */
		public synchronized Set<User> getUsers(final Set<String> userIds)
		{

			Set<User> users = new HashSet<>(userIds.size());
			Set<String> missingUserIds = new HashSet<>();

			/*
			 *  Try to find users in existing cache
			 */
			for (String userId : userIds)
			{
				// Guava caches reject null keys, so a null entry in userIds throws here.
				// getMapOfUsers strips nulls before calling this method.
				User cachedUser = usersCache.getIfPresent(userId);
				if (cachedUser == null)
				{
					missingUserIds.add(userId);
				}
				else
				{
					users.add(cachedUser);
				}
			}

			/*
			 *  Fetch any missing users from identity service
			 *  and add to cache
			 */
			if (!missingUserIds.isEmpty())
			{
				Set<User> fetchedUsers = _identitySvc.getUsers(missingUserIds);
				if (fetchedUsers != null)
				{
					users.addAll(fetchedUsers);
					for (User user : fetchedUsers)
					{
						if (user != null)
						{
							// Cached under the ID the returned user reports, not the requested ID.
							// A request using a different string for the same user misses the
							// cache every time.
							usersCache.put(user.getId(), user);
						}
					}
				}
			}

			return users;
		}

	}

	/**
	 * Logging object
	 */
	private @Log
	Logger _logger;

	/**
	 * Identity Service
	 */
	@Autowired
	private IdentityInformationService _identitySvc;

	/**
	 * Cache of user objects
	 */
	private UserCache _userCache = new UserCache();

	/**
	 * Get the {@link User} object for the specified user ID.
	 * 
	 * @param userId
	 *            user ID
	 * @return user object, or {@code null} if no such user exists
	 */
	public User getUser(final String userId)
	{
		// Only null is handled here; blank IDs are turned away inside UserCache.getUser.
		return userId != null ? _userCache.getUser(userId) : null;
	}

	/**
	 * Get the {@link User} objects for the specified user IDs. The returned set
	 * will contain user objects only for the legitimate, known user IDs that
	 * are present in the input set. If the input set contains any invalid user
	 * IDs, those entries will be ignored.
	 * 
	 * @param userIds
	 *            set of user IDs
	 * @return set of zero or more users
	 */
	public Set<User> getUsers(final Set<String> userIds)
	{
		// A null or empty set returns a new mutable empty set without taking the cache lock.
		if (CollectionUtils.isEmpty(userIds))
		{
			return new HashSet<>(0);
		}
		return _userCache.getUsers(userIds);
	}

	/**
	 * Get the {@link User} objects for the specified user IDs, mapped by user
	 * ID. The returned map will contain user objects only for the legitimate,
	 * known user IDs that are present in the input set. If the input set
	 * contains any invalid user IDs, those entries will be ignored. A
	 * {@code null} entry is removed from the input set.
	 * 
	 * @param userIds
	 *            set of user IDs
	 * @return map of user ID to user object for each known user
	 */
	public Map<String, User> getMapOfUsers(final Set<String> userIds)
	{
		if (userIds != null)
		{
			// Modifies the caller's set in place. This is needed because a null key would make the
			// Guava cache lookup throw.
			userIds.remove(null);
		}
		if (CollectionUtils.isEmpty(userIds))
		{
			return new HashMap<>(0);
		}
		Set<User> users = _userCache.getUsers(userIds);
		Map<String, User> userMap = new HashMap<>(users.size());
		for (User user : users)
		{
			// Keyed by the ID the user object reports. Lookups by the requested ID only match when
			// that is the same string.
			userMap.put(user.getId(), user);
		}
		return userMap;
	}

	/**
	 * Adds the display names for the users associated to 'createdByName',
	 * 'modifiedByName', and 'lockedByName' of the specified Term object.
	 * 
	 * @param term
	 *            Term object
	 */
	public void addUserNamesToTerm(final Term term)
	{

		// Get user names
		Set<String> userIds = new HashSet<>();
		// Any of these IDs may be null; getMapOfUsers drops it. Repeated IDs collapse in the set,
		// so one user is looked up once.
		userIds.add(term.createdByID);
		userIds.add(term.modifiedByID);
		userIds.add(term.lockedByID);

		Map<String, User> userMap = getMapOfUsers(userIds);

		updateTermWithDisplayNames(term, userMap);
	}

	/**
	 * Adds the display names for the users associated to 'createdByName',
	 * 'modifiedByName', and 'lockedByName' of each Term in the specified
	 * array.
	 * 
	 * @param terms
	 *            array of Term objects
	 */
	public void addUserNamesToTerms(final Term[] terms)
	{

		Set<String> userIds = new HashSet<>();
		// Collects every ID from all terms so the cache and identity service are hit once for the
		// whole array. The array and its elements must not be null.
		for (Term term : terms)
		{
			userIds.add(term.createdByID);
			userIds.add(term.modifiedByID);
			userIds.add(term.lockedByID);
		}

		Map<String, User> userMap = getMapOfUsers(userIds);

		for (Term term : terms)
		{
			updateTermWithDisplayNames(term, userMap);
		}
	}

	/**
	 * When no user is found, the name falls back to the raw ID, so a null ID leaves the name null.
	 */
	private void updateTermWithDisplayNames(Term term, Map<String, User> userMap)
	{

		User createdByUser = userMap.get(term.createdByID);
		term.createdByName = createdByUser != null ? createdByUser.getDisplayName() : term.createdByID;

		User modifiedByUser = userMap.get(term.modifiedByID);
		term.modifiedByName = modifiedByUser != null ? modifiedByUser.getDisplayName() : term.modifiedByID;

		User lockedByUser = userMap.get(term.lockedByID);
		term.lockedByName = lockedByUser != null ? lockedByUser.getDisplayName() : term.lockedByID;
	}

	/**
	 * Adds the display names for the users associated to 'userName' of each
	 * HistoryItem in the specified array.
	 * 
	 * @param historyItems
	 *            array of HistoryItem objects
	 */
	public void addUserNamesToHistoryItems(final HistoryItem[] historyItems)
	{
		Set<String> userIds = new HashSet<>();
		for (HistoryItem historyItem : historyItems)
		{
			userIds.add(historyItem.userId);
		}

		Map<String, User> userMap = getMapOfUsers(userIds);

		for (HistoryItem historyItem : historyItems)
		{
			// Same fallback as for terms: an unknown user shows the raw ID as the name.
			User commentingUser = userMap.get(historyItem.userId);
			if (commentingUser != null)
			{
				historyItem.userName = commentingUser.getDisplayName();
			}
			else
			{
				historyItem.userName = historyItem.userId;
			}
		}
	}

}
