/*
 * Intercepts each call on a user context and, before letting it run, brings the context's
 * identities in line with the credentials the cache manager reports as current. The first time
 * credentials arrive they are all added to the context. Later calls go through processDifferences,
 * which drops identities no longer supplied, keeps shared ones and adds new ones. cachedIdentities
 * records what this interceptor has added and is shared across calls, with invoke synchronized to
 * guard it.
 */
package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Method interceptor which keeps the identities of the user context in line
 * with the credentials held in the distributed cache.
 */
public class UserContextIdentityInterceptor implements MethodInterceptor
{    
	private static final Logger logger = LogManager.getLogger(UserContextIdentityInterceptor.class);

	private final CredentialCacheManager cacheManager;
    private final String id;
    
    /**
     * Null until the first non-null credential set arrives; after that it mirrors the identities
     * this interceptor has successfully added to userContext.
     */
    private Set<UserIdentityInterface> cachedIdentities;
    private final UserContextInterface userContext;

    /**
     * Constructor
     */
    public UserContextIdentityInterceptor(final CredentialCacheManager cacheManager, final UserContextInterface userContext)
                                          throws ServiceException, RemoteException
    {
        this.cacheManager = cacheManager;
        this.userContext = userContext;
        // Read once here and used only in log messages; a ServiceException or RemoteException from
        // this call propagates out of the constructor.
        this.id = userContext.getResolvedUserId();
    }
    
    /**
     * Adds identities to the local cache of identities.
     * 
     * @param identities The list of {@code UserIdentityInterface} objects to add to the user context.
     */
    private void addIdentities(final Collection<UserIdentityInterface> identities)
    {
    	boolean isDebug = logger.isDebugEnabled();
    	
    	if (isDebug)
    		logger.debug("Attempting to add " + identities.size() + " identities for cached context");
    	
    	// Created lazily, so invoke can tell the first reconciliation (null) from later ones.
    	if (null == cachedIdentities)
    	{
    		if (logger.isDebugEnabled())
    			logger.debug("Creating new cached identities set");
    		cachedIdentities = new HashSet<UserIdentityInterface>();
    	}
    	
    	for (UserIdentityInterface id : identities)
    	{
    		try
    		{
    			if (isDebug)
    				logger.debug("Adding identity to cached context");
    			userContext.addIdentity(id);
    			// Recorded only after addIdentity succeeds, so an identity whose add throws
    			// RemoteException stays out of the local set and is tried again on a later
    			// reconciliation.
    			cachedIdentities.add(id);
    		}
    		catch (RemoteException e)
    		{
    			logger.error("Unable to add identity ", e);
    		}
    	}
    }
    
    /**
     * Processes the differences between the local cache of identities and the
     * identities added from the distributed cache which scope the session attribute.
     * 
     * @param ids Identities added for session attribute.
     */
    private void processDifferences(final Collection<UserIdentityInterface> ids)
    {
    	boolean isDebug = logger.isDebugEnabled();
    		
    	if (isDebug)
    		logger.debug("Processing differences between cached identities and supplied identities");
    	
    	// Only reached once cachedIdentities is non-null, since invoke calls addIdentities first.
    	Iterator<UserIdentityInterface> iter = cachedIdentities.iterator();
    	while (iter.hasNext())
    	{
    		UserIdentityInterface identity = iter.next();
    		if (isDebug)
    			logger.debug("Processing differences for identity " + identity.getPrincipal().toString() + "@" + identity.getDomain());
    		// remove both tests membership and strips matches from ids, mutating the collection
    		// passed in. For example, cached {A,B} and ids {B,C}: A is removed from the context, B
    		// is kept, and ids is left as {C}, which addIdentities then adds.
    		if (!ids.remove(identity))
    		{
        		if (isDebug)
        			logger.debug("Local cached identity " + identity.getPrincipal().toString() + "@" + identity.getDomain() + " does not exist in new identity list, removing from local cache");
    			try
    			{
    				userContext.removeIdentity(identity);
    				// Dropped locally only after the context removal succeeds; on RemoteException
    				// it stays cached and is retried on the next call.
    				iter.remove();
    			}
    			catch (RemoteException e)
    			{
    				logger.error("Could not remove identity " + identity.getResolvedUserName() + " for user " + id);
    			}
    		}
    		else
    		{
        		if (isDebug)
        			logger.debug("Local cached identity " + identity.getPrincipal().toString() + "@" + identity.getDomain() + " was present in new identity list, keeping it in the local cache");
    		}
    	}
    	
    	// ids now has what we haven't processed yet... add them.
    	addIdentities(ids);
    }

    /* (non-Javadoc)
     * @see org.aopalliance.intercept.MethodInterceptor#invoke(org.aopalliance.intercept.MethodInvocation)
     */
	@Override
	public synchronized Object invoke(final MethodInvocation mi) throws Throwable
	{
		boolean isDebug = logger.isDebugEnabled();
		
		if (isDebug)
			logger.debug("Processing intercepted method " + mi.toString());
		
		try
		{
	        CachedCredentials cached = cacheManager.getCurrent();
	        Set<UserIdentityInterface> creds = cached.getCredentials();
	        if (isDebug)
	        	logger.debug("For session " + cached.getKey() + ", got " + (null == creds ? " 0(null)" : creds.size()) + " credentials from distributed cache for processing");
	
	        // A null credential set leaves the context's identities exactly as they were rather
	        // than clearing them.
	        if (null != creds)
	        {
	        	if (null == cachedIdentities)
	        	{
	        		// Just add them all.
	        		addIdentities(creds);
	        	}
	        	else
	        	{
	        		processDifferences(creds);
	        	}
	        }
		}
		catch (Throwable t)
		{
			// Any failure in the lookup or reconciliation is logged without its stack trace and
			// swallowed, so the call still runs with whatever identities are currently set.
			logger.error("Error on dynamic identity lookup for method invocation " + mi.getMethod().getName() + " for user " + id);
		}
        
        // This sits outside the try, so exceptions from the target method reach the caller;
        // because invoke is synchronized, calls through this interceptor, target included, run one
        // at a time.
        return mi.proceed();
	}
}
