/*
 * Fills in a readable user display name on execution responses before they are returned. Both
 * decorate paths first gather the user ids of all the responses, resolve them in one call to
 * IdentityHelper, and then set each response's display name from that shared id-to-name map. A
 * collection therefore costs one identity query rather than one per item. The canDecorate checks
 * decide which inputs a caller should route here.
 */
package com.ralnoro.dm.services.datadirector.rest.decorators;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.datadirector.spi.model.ui.IExecutionResponse;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * This class handles adding UI specific information like the user's display name to
 * the {@link IExecutionResponse} class it is given.
 */
public class ExecutionResponseDecorator implements Decorator<IExecutionResponse> {

    @Log
    private Logger logger;
    
    @Autowired
    private IdentityHelper identityHelper;
    
    
    /** {@inheritDoc} */
    @Override
    public Collection<IExecutionResponse> decorateCollection(Collection<IExecutionResponse> objs) {
        Map<String, String> userIdMap = getUserIdMap(objs);
        
        if(!objs.isEmpty()) {
            for(IExecutionResponse exec : objs) {
                decorateSingle(exec, userIdMap);
            }
        }
        
        return objs;
    }

    /** {@inheritDoc} */
    @Override
    public IExecutionResponse decorate(IExecutionResponse obj) {
        decorateSingle(obj, getUserIdMap(Collections.singleton(obj)));
        return obj;
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean canDecorateCollection(Collection<?> objs) {
        Class<?> clazz = CollectionUtils.findCommonElementType(objs);
        // Spring's findCommonElementType yields null for an empty collection or for one whose
        // non-null elements differ in class, so such collections are refused. A list holding only
        // one concrete response class passes when that class implements IExecutionResponse.
        return clazz != null ? IExecutionResponse.class.isAssignableFrom(clazz) : false;
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean canDecorate(Object obj) {
        return obj instanceof IExecutionResponse;
    }
    
    
    private void decorateSingle(IExecutionResponse exec, Map<String, String> userIdMap) {
        String userId = exec.getUser();
        if(userId != null) {
            // Falls back to the raw user id when the lookup returned no name, so a response with a
            // user never ends up with an empty display name; responses with no user are left
            // untouched.
            String displayName = userIdMap.get(userId);
            exec.setUserDisplayName(displayName != null ? displayName : userId);
        }
    }
    
    private Map<String, String> getUserIdMap(Collection<IExecutionResponse> execs) {
        Map<String, String> userIdMap = new HashMap<String, String>();
        
        Set<String> userIds = new HashSet<String>();
        for(IExecutionResponse exec : execs) {
            userIds.add(exec.getUser());
        }
        
        return identityHelper.getUserIdMap(userIds);
    }
}
