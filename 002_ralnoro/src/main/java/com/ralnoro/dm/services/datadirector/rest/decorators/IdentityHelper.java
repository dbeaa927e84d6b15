/*
 * Resolves a set of user ids to display names through one search against the identity service,
 * filtered by an id expression built from the set. The returned map is keyed by user id, and
 * callers treat an absent key as "no name known".
 */
package com.ralnoro.dm.services.datadirector.rest.decorators;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.restsupport.query.QueryResult;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.identity.client.IdentityExpressionFactory;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.IdentityQueryOptions;
import com.ralnoro.svcs.identity.client.User;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Helper class to encapsulate fetching identities
 */
public class IdentityHelper {

    @Log
    private Logger logger;
    
    @Autowired
    private IdentityInformationService identityService;
    
    public Map<String, String> getUserIdMap(Set<String> userIds) {
        Expression expression = IdentityExpressionFactory.createIdExpression(userIds);
        
        IdentityQueryOptions options = new IdentityQueryOptions();
        options.setFilter(expression);
        options.setDescriptorBased(true);
        
        QueryResult<User> result = identityService.searchUsers(options);
        List<User> users = result.getResultList();
        
        // An empty result is logged and answered with an immutable empty map, so callers must only
        // read from it.
        if(users.size() == 0) {
            logger.warn("No users found for job executions");
            return Collections.emptyMap();
        }
        
        Map<String, String> ret = new HashMap<String, String>(users.size());
        for(User user : users) {
            // If the service returns the same id twice, the later user's display name wins.
            ret.put(user.getId(), user.getDisplayName());
        }
        
        return ret;
    }
}
