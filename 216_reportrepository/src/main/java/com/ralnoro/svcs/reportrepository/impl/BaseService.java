/*
 * Resolves the report repository objects a service call works on, keyed by the calling user's
 * authentication, and turns repository and service exceptions into holder objects for clients.
 * Each lookup runs the same chain. It gets the local session context from the user-session
 * factory, then takes a repository factory from a shared cache under a key drawn from the thread's
 * security context. It rebuilds the path with the session's authentication server and finally
 * resolves the repository, directory or entry at that path. The collaborators are set through
 * setters before lookups run, and cached factories are dropped either by closeRepositoryFactory or
 * when a session-state event reports an ended session.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.ContentException;
import com.ralnoro.report.repository.ContentFileException;
import com.ralnoro.report.repository.ContentMalformedNameException;
import com.ralnoro.report.repository.ContentNameNotFoundException;
import com.ralnoro.report.repository.DirectoryInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.Repository;
import com.ralnoro.report.repository.RepositoryCreateException;
import com.ralnoro.report.repository.RepositoryDeleteException;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.report.repository.RepositoryIOException;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.report.repository.RepositoryNotDirectoryException;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.RemoteSessionContextStateChangedListener;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionContextStateChangedEvent;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.reportrepository.client.domain.ContentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentFileExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentMalformedNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentNameNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ExceptionType;
import com.ralnoro.svcs.reportrepository.client.domain.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryCreateExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDeleteExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotDirectoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ServiceExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.UnsupportedOperationExceptionHolder;
import com.ralnoro.svcs.security.authentication.web.RevokableAuthentication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;
import org.springframework.security.authentication.AuthenticationTrustResolver;
import org.springframework.security.authentication.AuthenticationTrustResolverImpl;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class BaseService implements RemoteSessionContextStateChangedListener {

	private static final Logger logger = Logger.getLogger(BaseService.class);
	
	/**
	 * Source of the local session context; every lookup reads it first, so a lookup made before it
	 * is set fails with a NullPointerException.
	 */
	private UserSessionFactory userSessionFactory;
	
	/**
	 * Decides whether the current authentication is anonymous in getCacheKey; it starts as the
	 * Spring Security standard resolver and can be replaced through setTrustResolver.
	 */
	private AuthenticationTrustResolver trustResolver = new AuthenticationTrustResolverImpl();
	
	/**
	 * Shared store of repository factories, read under the key from getCacheKey and cleared either
	 * by that key or by a session context.
	 */
	private RepositoryFactoryCache reposFactoryCache;
	
	/**
	 * Read on each factory lookup; when its flag is on, the fetched factory's own cache is cleared
	 * before the factory is handed back.
	 */
	private ClearCacheConfig clearCacheConfig;
	
	/**
	 * RepositoryFactory cache instance by the application context.
	 * 
	 * @param reposFactoryCache
	 */
    public void setRepositoryFactoryCache(RepositoryFactoryCache reposFactoryCache) {
    	this.reposFactoryCache = reposFactoryCache;
    }
    
    
    /**
	 * ClearCacheConfig instance by the application context.
	 * 
	 * @param clearCacheConfig
	 */
    public void setClearCacheConfig(ClearCacheConfig clearCacheConfig) {
    	this.clearCacheConfig = clearCacheConfig;
    }
    
    /**
     * 
     * @param userSessionFactory - Spring injection 
     */
	public void setUserSessionFactory(UserSessionFactory userSessionFactory) {
		this.userSessionFactory = userSessionFactory;
	}
	
	/**
	 * Lets a different anonymity check be wired in; getCacheKey rejects any authentication this
	 * resolver reports as anonymous.
	 */
	public void setTrustResolver(AuthenticationTrustResolver trustResolver) {
		this.trustResolver = trustResolver;
	}
	
	/**
	 * Returns the factory for the current caller without resolving any repository, with the same
	 * cache key and clear-cache handling as the path-based lookups.
	 */
	protected RepositoryFactory getRepositoryFactory() throws RepositoryException {
		SessionContextInterface sessionContext = getLocalSessionContext();
		
		RepositoryFactory reposFactory = getRepositoryFactory(sessionContext);
		
		return reposFactory;
	}
	
	/**
	 * Looks a repository up by name; unlike the PathUrl and string overloads, the name goes to the
	 * factory as is, with no authentication-server information added.
	 */
	protected Repository getRepository(String reposName) throws RepositoryException {
		SessionContextInterface sessionContext = getLocalSessionContext();
		
		RepositoryFactory reposFactory = getRepositoryFactory(sessionContext);
				
		Repository repos = reposFactory.getReportRepository(reposName);
		
		return repos;
	}
	
	/**
	 * The client's PathUrl is turned back into its string form so it can go through getPathUrl,
	 * which parses it again and attaches the session's authentication server.
	 */
	protected Repository getRepository(final PathUrl entryPathUrl) throws RepositoryException {
		SessionContextInterface sessionContext = getLocalSessionContext();
		RepositoryFactory reposFactory = getRepositoryFactory(sessionContext);
		
		//...need to create a new pathUrl which has authServer info for the PathUrl
		// that got passed to us from the client
		
		String _entryPathUrl = entryPathUrl.toString();
		
		PathUrl pathUrl = getPathUrl(sessionContext, _entryPathUrl);
		
		Repository repos = reposFactory.getReportRepository(pathUrl);
		
		return repos;
	}

	
	/**
	 * Resolves the repository that holds the path and then the directory at that same path; one
	 * rebuilt PathUrl is used for both steps so they agree on server and location.
	 */
	protected DirectoryInterface getRRDirectoryInterface(String dirPathUrl) throws RepositoryException  {
		DirectoryInterface di = null;
	
		SessionContextInterface sessionContext = getLocalSessionContext();
		
		RepositoryFactory reposFactory = getRepositoryFactory(sessionContext);

		PathUrl pathUrl = getPathUrl(sessionContext,dirPathUrl);
				
		Repository repos = reposFactory.getReportRepository(pathUrl);
		di = repos.getDirectory(pathUrl);

		return di;
	}
	
	/**
	 * Same chain as getRRDirectoryInterface but ending in an entry; every CacheItemService
	 * operation starts here. Failures while reaching the authentication server surface as
	 * unchecked exceptions from getPathUrl, not as RepositoryException.
	 */
	protected EntryInterface getRREntryInterface(final String entryPathUrl) throws RepositoryException {
		EntryInterface ei = null;
		
		SessionContextInterface sessionContext = getLocalSessionContext();
		
		RepositoryFactory reposFactory = getRepositoryFactory(sessionContext);
		
		PathUrl pathUrl = getPathUrl(sessionContext, entryPathUrl);
		
		Repository repos = reposFactory.getReportRepository(pathUrl);
		ei = repos.getEntry(pathUrl);	
		
		return ei;
	}
	
	/**
	 * Delegates to the injected user-session factory; the returned context supplies the user's
	 * authentication server for path rebuilding and is passed to the factory cache on lookup.
	 */
	protected SessionContextInterface getLocalSessionContext() {
		return userSessionFactory.getLocalSession();
	}
	
	/**
	 * Builds the factory cache key from the string form of the current authentication's
	 * credentials, so each distinct credential maps to its own cached factory; a stateless caller
	 * (a password, signed in anew with new credentials on each call) is keyed by name. Throws an unchecked
	 * exception when there is no security context, no authentication, or an anonymous one. Every
	 * factory lookup therefore needs an authenticated caller on this thread.
	 */
	private String getCacheKey() {
		SecurityContext secContext = SecurityContextHolder.getContext();
		
		if(secContext == null)
		{
			logger.error("Security Context not set");
			throw new RuntimeException("Security Context not set");
		}
		Authentication authentication = secContext.getAuthentication();
		if (null == authentication  ||  trustResolver.isAnonymous(authentication))
	    {
			logger.error("Security Context not set");
	        throw new RuntimeException("Authentication object not available");
	    }
		// A stateless RevokableAuthentication is keyed by its name, so two stateless calls by the
		// same user share one cached factory even when their credentials differ.
		if (authentication instanceof RevokableAuthentication && ((RevokableAuthentication) authentication).isStateless()) {
			return authentication.getName();
		}
		return authentication.getCredentials().toString();
	}

	/**
	 * Takes the factory from the shared cache under the caller's key, passing the session context
	 * along; getCacheKey throws before the cache is touched when the thread has no usable
	 * authentication.
	 */
	protected RepositoryFactory getRepositoryFactory(SessionContextInterface sessionContext) throws RepositoryException {
			
		RepositoryFactory reposFactory = reposFactoryCache.get(getCacheKey(),sessionContext);

		// Checked on every call, so with clearing on, each request drops the factory's cached
		// state while the factory itself stays in the shared cache.
		if(clearCacheConfig.getClearCache())
		{
			logger.debug("clearing report repository factory cache");
			reposFactory.clearCache();
		}
		
		return reposFactory;
	}
	
	
	//...need to create a new pathUrl which has authServer info for the PathUrl
	// that got passed to us from the client
	protected PathUrl getPathUrl(final SessionContextInterface sessionContext, String pathUrlStr) {
		// The session's user context names the authentication server, and
		// newPathUrlFromExistingUrl combines it with the parsed client string; both checked
		// failures of that lookup are logged and rethrown unchecked with the cause kept.
		try {
			ServerInterface server = sessionContext.getUserContext().getAuthServer();
			
			return PathUrl.newPathUrlFromExistingUrl(server, new PathUrl(pathUrlStr));
		}
		catch (RemoteException e) {
			logger.error("Failed to get PathUrl due to RemoteException",e);
			throw new RuntimeException("Failed to get PathUrl due to RemoteException",e);
		}
		catch (ServiceException e) {
			logger.error("Failed to get PathUrl due to ServiceException",e);
			throw new RuntimeException("Failed to get PathUrl due to ServiceException",e);
		}
	}
	
	
	/**
	 * A standard implementation of turning an {@link InputStream} into
	 * a <code>byte[]</code>.
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 */
	public static byte[] getBytes(InputStream is) throws IOException {
		 
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		 
		// The 4096-byte buffer bounds each read, while the output stream grows to hold everything
		// read, so memory use matches the full content size.
		int bufSize = 4096;
		byte[] buffer = new byte[bufSize];
		int numRead;
        // Copies while read returns a positive count, so -1 at end of stream ends the loop; the
        // stream is left open for the caller to close, as getContent does in its finally block.
        while((numRead=is.read(buffer))>0) {
    		baos.write(buffer, 0, numRead);
        }
        return baos.toByteArray();
    }
	
	
	
	/**
	 * This method will take a RepositoryException object and convert it to ( or populate )
	 * a RepositoryExceptionHolder object.
	 * 
	 * @param e
	 * @return
	 */
	// ========================================
	// ....Repository Exception handling.
	// ========================================
	
	protected RepositoryExceptionHolder convert(RepositoryException e, RepositoryExceptionHolder exHolder) {
		// Each overload only fixes the parameter and return types so call sites can throw the
		// result directly; the work is in convertInternal, and the cast cannot fail because the
		// holder passed in is the one returned.
		return (RepositoryExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected RepositoryIllegalNameExceptionHolder convert(RepositoryIllegalNameException e, RepositoryIllegalNameExceptionHolder exHolder) {
		return (RepositoryIllegalNameExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected RepositoryDuplicateNameExceptionHolder convert(RepositoryDuplicateNameException e, RepositoryDuplicateNameExceptionHolder exHolder) {
		return (RepositoryDuplicateNameExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected RepositoryNotDirectoryExceptionHolder convert(RepositoryNotDirectoryException e, RepositoryNotDirectoryExceptionHolder exHolder) {
		return (RepositoryNotDirectoryExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected RepositoryLockedExceptionHolder convert(RepositoryLockedException e, RepositoryLockedExceptionHolder exHolder) {
		return (RepositoryLockedExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected RepositoryDeleteExceptionHolder convert(RepositoryDeleteException e, RepositoryDeleteExceptionHolder exHolder) {
		return (RepositoryDeleteExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected RepositoryNotFoundExceptionHolder convert(RepositoryNotFoundException e, RepositoryNotFoundExceptionHolder exHolder) {
		return (RepositoryNotFoundExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected RepositoryIOExceptionHolder convert(RepositoryIOException e, RepositoryIOExceptionHolder exHolder) {
		return (RepositoryIOExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected RepositoryCreateExceptionHolder convert(RepositoryCreateException e, RepositoryCreateExceptionHolder exHolder) {
		return (RepositoryCreateExceptionHolder) convertInternal(e, exHolder );
	}
	
	/**
	 * The unchecked JDK exceptions here and below get holders too, so services can report them to
	 * clients in the same typed way as repository errors.
	 */
	protected UnsupportedOperationExceptionHolder convert(UnsupportedOperationException e, UnsupportedOperationExceptionHolder exHolder) {
		return (UnsupportedOperationExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected SecurityExceptionHolder convert(SecurityException e, SecurityExceptionHolder exHolder) {
		return (SecurityExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected IllegalArgumentExceptionHolder convert(IllegalArgumentException e, IllegalArgumentExceptionHolder exHolder) {
		return (IllegalArgumentExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected ServiceExceptionHolder convert(ServiceException e, ServiceExceptionHolder exHolder) {
		return (ServiceExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected ContentExceptionHolder convert(ContentException e, ContentExceptionHolder exHolder) {
		return (ContentExceptionHolder) convertInternal(e, exHolder );
	}

	protected ContentNameNotFoundExceptionHolder convert(ContentNameNotFoundException e, ContentNameNotFoundExceptionHolder exHolder) {
		return (ContentNameNotFoundExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected ContentFileExceptionHolder convert(ContentFileException e, ContentFileExceptionHolder exHolder) {
		return (ContentFileExceptionHolder) convertInternal(e, exHolder );
	}
	
	protected ContentMalformedNameExceptionHolder convert(ContentMalformedNameException e, ContentMalformedNameExceptionHolder exHolder) {
		return (ContentMalformedNameExceptionHolder) convertInternal(e, exHolder );
	}
	
	/**
	 * Used for failures that have no holder type in the calling method's throws clause; the
	 * original exception is logged and kept as the cause.
	 */
	protected RuntimeException convertToRuntime(Exception e) {
		logger.error(e);
		return new RuntimeException(e);
	}
	
	/**
	 * Copies only the message of the source exception into a new ExceptionType and sets it on the
	 * holder by reflection, so any holder class with a public setExceptionType(ExceptionType)
	 * method works here.
	 */
	private Exception convertInternal(Exception e, Exception exHolder) {
		
		try {
			logger.error(e);
			
			ExceptionType ex = new ExceptionType();
			ex.setMessage(e.getMessage());

			// Look up the holder's setExceptionType method.
			Method setMethod = exHolder.getClass().getMethod("setExceptionType", ExceptionType.class);
			
			// Now call the method with our desired value.
			setMethod.invoke(exHolder, ex);
		}
		catch (Exception exception) {
			// A holder lacking that method, or a setter that throws, is logged at warn level and
			// the holder is still returned, without the message set.
			logger.warn(exception);
		}
		
		return exHolder;
	}
	
	/**
	 * Drops the current caller's cached factory under the key getCacheKey derives, so the next
	 * lookup under that key finds no entry for it; like every lookup it throws when the thread has
	 * no authenticated caller.
	 */
	protected void closeRepositoryFactory() throws RepositoryException {
		reposFactoryCache.remove(getCacheKey());
	}

	/**
	 * Listener callback for session-state events; only the state change value 2 is acted on, and
	 * any other value leaves the cache untouched.
	 */
	@Override
	public void contextStateChanged(
			SessionContextStateChangedEvent sessionContext)
			throws RemoteException {
		
			// state change 2: the session is no longer active
			if(sessionContext.getStateChange() == 2)
			{				
				// The entries go by the ended session of the event, not by the authentication of the
				// thread delivering it, which may have none or another caller's.
				reposFactoryCache.remove(sessionContext.getSessionContext());
				logger.debug("Cache entry removed from RepositoryFactory cache as session no longer active");
			}
	}
}
