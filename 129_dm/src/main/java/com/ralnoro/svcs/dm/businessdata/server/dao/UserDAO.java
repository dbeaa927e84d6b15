package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.User;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * Data access object class for retrieving user information
 */
public class UserDAO extends BaseBusinessDataDAO {

    @Autowired
    private IdentityInformationService _identitySvc;


    public User getUser(String userId) {
        // A null id returns null without calling the identity service.
        return (userId != null) ? _identitySvc.getUser(userId) : null;
    }


    /**
     * Get user information for each of the provided userIds.
     * @param userIds
     * @return Set of User objects
     */
    public Set<User> getUsers(Set<String> userIds) {
        // Null or empty input returns a new empty set without a service call.
        if (CollectionUtils.isEmpty(userIds)) {
            return new HashSet<User>(0);
        }

        // Marshall REST call to pull in users & associated names
        return _identitySvc.getUsers(userIds);
    }

    /**
     * Get user information for each of the provides userIds.
     * null userIds will be ignored and not sent to the Identity service.
     */
    public Map<String, User> getMapOfUsers(Set<String> userIds) {
        if ( userIds != null ) {
            // Null is removed from the caller's own set, so the set passed in is modified.
            userIds.remove(null);
        }

        if (CollectionUtils.isEmpty(userIds)) {
            return new HashMap<String, User>(0);
        }

        // Marshall REST call to pull in users & associated names
        Set<User> users = _identitySvc.getUsers(userIds);
        // Users are keyed by getId(). Ids the service does not return are absent from the map, and
        // callers then fall back to the raw id.
        Map<String, User> userMap = new HashMap<String, User>(users.size());
        for (User user : users)
           userMap.put(user.getId(), user);

        return userMap;
    }


    public void addUserNamesToTerm(Term term) {

        // The set merges duplicate ids, so a creator who is also the modifier is looked up once.
        // Null ids are dropped in getMapOfUsers.
        Set<String> userIds = new HashSet<String>();

        // Marshall REST call to pull in all of the users & associated names
        userIds.add(term.createdByID);
        userIds.add(term.modifiedByID);
        userIds.add(term.lockedByID);
        Map<String, User> userMap = getMapOfUsers(userIds);

        updateTermWithDisplayNames(term, userMap);
    }

    
    public void addUserNamesToTerms(Term[] terms) {

        Set<String> userIds = new HashSet<String>();
        
        // Marshall REST call to pull in all of the users & associated names
        for (Term term : terms ) {
           // Ids from all terms are gathered first, so one service call covers every term.
           userIds.add(term.createdByID);
           userIds.add(term.modifiedByID);
           userIds.add(term.lockedByID);
        }
        Map<String, User> userMap = getMapOfUsers(userIds);

        for (Term term : terms ) {
            updateTermWithDisplayNames(term, userMap);
        }
    }


    private void updateTermWithDisplayNames(Term term, Map<String, User> userMap) {
        User user;
        user = userMap.get(term.createdByID);
        // An unknown user falls back to the raw id. A null id leaves the name null.
        term.createdByName = (user != null) ? user.getDisplayName() : term.createdByID;

        user = userMap.get(term.modifiedByID);
        term.modifiedByName = (user != null) ? user.getDisplayName() : term.modifiedByID;

        user = userMap.get(term.lockedByID);
        term.lockedByName = (user != null) ? user.getDisplayName() : term.lockedByID;
    }


    /**
     * Adding user names into term history.
     * @param items
     */
    public void addUserNamesToHistoryItems( HistoryItem[] items ) {
        // Marshall REST calls to pull in all of the users & associated names

        Set<String> userIds = new HashSet<String>();
        for( HistoryItem item : items ) {
            // Duplicate and null user ids are merged or dropped before the single lookup.
            userIds.add(item.userId);
        }

        Map<String, User> userMap = getMapOfUsers( userIds );

        for( HistoryItem item : items ) {
            User user = userMap.get(item.userId);
            // Unknown users keep their raw id as the displayed name.
            if ( user != null )
                item.userName = user.getDisplayName();
            else
                item.userName = item.userId;
        }
    }
}
