/*
 * Runs one stored process, found by name in metadata, and returns the text it writes to its
 * "result" stream. execute picks a user context: the injected secured user when the caller is
 * anonymous, otherwise the factory's local user. It then locks that session, finds the process,
 * fills its parameter map from the non-empty arguments, runs it and reads the output as UTF-8. The
 * collaborators that the chosen path uses are dereferenced without checks, so the setters must be
 * called before execute. All resources are released in finally, and any caught failure is rethrown
 * afterwards as a GMSExceptionHolder.
 */
package com.ralnoro.svcs.gms.server.impl;

import com.ralnoro.prompts.InvalidPromptValueException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.TransportException;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.LockingException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.storedprocess.Execution2Interface;
import com.ralnoro.services.storedprocess.ExecutionException;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessFilter;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.gms.client.GMSExceptionHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.security.authentication.AuthenticationTrustResolver;
import org.springframework.security.authentication.AuthenticationTrustResolverImpl;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class GMSExecutor {
	/**
	 * The metadata search filters on this name and must return exactly one stored process, or
	 * execute fails.
	 */
	private static final String STP_NAME = "GeographicalMappingService";
	
	private UserSessionFactory _userSessionFactory;
	private InformationServiceInterface _localInformationService;
	private UserContextInterface _localSecuredUser;
	/**
	 * Decides whether the current authentication is anonymous, which selects the injected secured
	 * user instead of the factory's user.
	 */
	private final AuthenticationTrustResolver trustResolver = new AuthenticationTrustResolverImpl(); 

	/**
	 * Taken on the session context before the metadata search and released in finally, just before
	 * the session is destroyed.
	 */
	private static final String LOCK_NAME = "WIP-GMS-LOCK";

	/**
	 * Keys of the map passed to setParameterValues; each optional key is left out entirely when
	 * its argument is null or empty.
	 */
	private static final String STP_PARAMETER_NAME = "name";
	private static final String STP_PARAMETER_LOCATION = "location";
	private static final String STP_PARAMETER_SUBSET = "subset";
	private static final String STP_PARAMETER_ID = "id";
	private static final String STP_PARAMETER_PROJ = "proj";
	private static final String STP_PARAMETER_XRES  = "xres";
	private static final String STP_PARAMETER_YRES = "yres";

	/**
	 * Name of the output stream whose UTF-8 text becomes the return value.
	 */
	private static final String STP_STREAM_RESULT = "result";

	private final static Logger LOGGER = Logger.getLogger(GMSExecutor.class);

	// ================================================================
	/** 
	 * Sets the user session factory.
	 * 
	 * @param userSessionFactory the user session factory.
	 */
	public void setUserSessionFactory (final UserSessionFactory userSessionFactory) {
		_userSessionFactory = userSessionFactory;
	}
	
	public void setLocalInformationService(InformationServiceInterface localInformationService) {
		_localInformationService=localInformationService;
	}
	
	public void setLocalSecuredUser(final UserContextInterface localSecuredUser) {
		_localSecuredUser = localSecuredUser;
	}

	

	/**
	 * Returns the stored process output, or "" when it produces no result stream; for example, a
	 * call with only a name and xRes 100 sends a map of just those two keys.
	 */
	public String execute(String name, String location, String subset, String id, String projection, Integer xRes, Integer yRes) throws GMSExceptionHolder {
		String result = "";

		SessionContextInterface localSessionContext = null;
		Object localSessionContextLock = null;
		StoredProcess2Interface storedprocess = null;
		Execution2Interface execution = null;

		// Holds the caught exception so that it is rethrown only after finally has released the
		// execution, the stored process and the session.
		Exception ex = null;		

		try {
			UserContextInterface localUserContext = null;
			final SecurityContext securityContext = SecurityContextHolder.getContext();
            final Authentication authentication = securityContext.getAuthentication();
            
            // A null authentication is not treated as anonymous, so it falls through to the
            // factory's local user.
            if (null != authentication && trustResolver.isAnonymous(authentication)) {
            	localUserContext = _localSecuredUser;
            } else {
            	localUserContext = _userSessionFactory.getLocalUser();
            }
			localSessionContext = localUserContext.getSessionContext();
			localSessionContextLock = localSessionContext.lock(LOCK_NAME);

			final StoredProcessFilter filter = new StoredProcessFilter();
			filter.setName(STP_NAME);

			@SuppressWarnings("unchecked")
			final List<StoredProcessInterface> smartObjectList = 
				(List<StoredProcessInterface>)_localInformationService.searchProtocols(localSessionContext.getUserContext(), 
						Arrays.asList("omi"), filter);
            
			// Zero or several matches both throw; the GMSExceptionHolder catch below records the
			// exception, which is then rethrown unchanged after cleanup.
			if (smartObjectList.size() == 0) {
				throw new GMSExceptionHolder("Failed to find GMS storedprocess in metadata.");
			} else if (smartObjectList.size() > 1) {
				throw new GMSExceptionHolder("Found more than one GMS storedprocess in metadata.");
			}

			final StoredProcessInterface smartObject = smartObjectList.get(0);

			storedprocess = (StoredProcess2Interface) (smartObject.newServiceObject());

			final Map<String, Object> stpParametersMap = new HashMap<String, Object>();

			// name
			if (name == null) {
				// The check sits inside the try, so the already created stored process is still
				// destroyed in finally.
				throw new GMSExceptionHolder("Name is required.");
			}
			stpParametersMap.put(STP_PARAMETER_NAME, name);

			// id
			if (id != null && id.length() > 0) {
				stpParametersMap.put(STP_PARAMETER_ID, id);
			}

			// location
			if (location != null && location.length() > 0) {
				stpParametersMap.put(STP_PARAMETER_LOCATION, location);
			}

			// projection
			if (projection != null && projection.length() > 0) {
				stpParametersMap.put(STP_PARAMETER_PROJ, projection);
			}

			// subset
			if (subset != null && subset.length() > 0) {
				stpParametersMap.put(STP_PARAMETER_SUBSET, subset);
			}

			// xRes
			if (xRes != null) {
				stpParametersMap.put(STP_PARAMETER_XRES, xRes);
			}

			// yRes
			if (yRes != null) {
				stpParametersMap.put(STP_PARAMETER_YRES, yRes);
			}

			// Values must be set before validation, since validatePromptValues checks the values
			// just supplied.
			storedprocess.setParameterValues(stpParametersMap);
			storedprocess.validatePromptValues(); // throws InvalidPromptValueException

			execution = storedprocess.execute(true, null, false, null);

			int status = execution.getStatus();
			
			// Status 6 is reported as aborted; any status other than 3 logs each execution
			// exception and fails, so only status 3 reaches the output reading.
			if (status == 6) {
				throw new GMSExceptionHolder("GMS storedprocess execution was aborted.");
			}
			
			else if (status != 3) {
				final String exMsg = "GMS storedprocess execution completed with exceptions.";
				LOGGER.error(exMsg);
				final ExecutionException[] exceptions = execution.getExceptions();
				for (int i=0; i< exceptions.length; i++) {
					LOGGER.error(exceptions[i]);
				}
				throw new GMSExceptionHolder(exMsg);
			}
			
			// The log is read only when debug is on, and a failure to read it is printed without
			// failing the call.
			if (LOGGER.isDebugEnabled()) {
				try {
					LOGGER.debug(execution.readSASLog(1, -1));
				} catch (Exception e) {					
					e.printStackTrace();
				}
			}

			final InputStream resultStream = execution.getInputStream(STP_STREAM_RESULT);
			if (resultStream == null) { // no result; don't do anything
			}

			else {
				final StringBuilder sb = new StringBuilder();
				// Decodes as UTF-8 and appends 8192-character chunks until read returns -1, so
				// output of any length is kept whole.
				final BufferedReader rdr = new BufferedReader(new InputStreamReader(resultStream, "utf-8"));
				final char[] cbuf = new char[8192];
				final int cbuflen = cbuf.length;
				int len;
				while ((len = rdr.read(cbuf, 0, cbuflen)) != -1) {
					sb.append(cbuf, 0, len);
				}
				result = sb.toString();
			}
		}

		catch (RemoteException e) {
			ex = e;
		} catch (ServiceException e) {
			ex = e;
		} catch (InvalidPromptValueException e) {
			ex = e;
		} catch (ExecutionException e) {
			ex = e;
		} catch (IOException e) {
			ex = e;
		} catch (GMSExceptionHolder e) {
			ex = e;
		}

		finally {
			// Cleanup runs in order: execution, then stored process, then unlock and destroy the
			// session; failures here are printed or logged and never replace the recorded
			// exception.
			if (execution != null) {
				try {
					execution.destroy();
				} catch (RemoteException e) {
					e.printStackTrace();
				} catch (TransportException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (ConnectionFactoryException e) {
					e.printStackTrace();
				}
			}
			
			if (storedprocess != null) {
				try {
					storedprocess.destroy();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			
			if (localSessionContext != null) {
				try {
					// Unlocks only when the lock was actually obtained, since a failure before
					// lock() leaves it null.
					if (localSessionContextLock != null) {
						localSessionContext.unlock(localSessionContextLock);
					}
					localSessionContext.destroy();
				} catch (RemoteException e) {
					e.printStackTrace();
				} catch (LockingException e) {
					LOGGER.debug(e.getMessage(), e);
				}
			}
		}

		// Non-GMS exceptions are wrapped with their message and stack trace, so callers only ever
		// see GMSExceptionHolder.
		if (ex != null) {
			GMSExceptionHolder holder = null;
			if (ex instanceof GMSExceptionHolder) {
				holder = (GMSExceptionHolder)ex;
			} else {
				holder = new GMSExceptionHolder(ex.getMessage());
				holder.setStackTrace(ex.getStackTrace());
			}
			throw holder;
		}


		return result;

	}	
}
