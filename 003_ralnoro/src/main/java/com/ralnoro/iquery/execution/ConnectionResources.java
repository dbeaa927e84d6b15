/*
 * Wraps the individual steps of reaching a server and building OLAP objects. The first
 * getConnection chains three public steps: build a configuration, fetch a factory for it from the
 * manager, then ask that factory for a connection. Both configuration builders wrap their work in
 * a RetryUtil actor. One private method runs that actor and turns a failure back into the checked
 * exception it came from. The OLAP helpers are independent of the connection path and of each
 * other.
 */
package com.ralnoro.iquery.execution;

import com.ralnoro.iquery.metadata.business.impl.ExtraLoggingContexts;
import com.ralnoro.iquery.strategies.sas.oma.olap.util.IQMetadata;
import com.ralnoro.iquery.strategies.sas.oma.olap.util.IQOLAPDataSet;
import com.ralnoro.iquery.util.RetryUtil;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryConfiguration;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryManager;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.sasmdx.Metadata;

import java.rmi.RemoteException;
import java.util.ConcurrentModificationException;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Static helpers that acquire, create and close server connections and OLAP objects. Each helper
 * times its step on the "com.ralnoro.iquery.perf.Connections" logger, but only while that logger is at
 * debug level.
 */
public class ConnectionResources {

	private static final Logger _logger = Logger
	.getLogger(ConnectionResources.class);
	
	private static final Logger _perfCLogger = Logger
	.getLogger("com.ralnoro.iquery.perf.Connections");

	/**
	 * Takes the session context from the user context to build the configuration, but hands the
	 * user context itself to the factory. Only the configuration step is retried.
	 */
	public static ConnectionInterface getConnection(
			LogicalServerInterface logicalServer, UserContextInterface userContext)
	throws com.ralnoro.services.ServiceException, RemoteException,
	ConnectionFactoryException {
		// start stays 0 unless performance logging is on, and the elapsed time is computed only
		// under the same check.
		long start = 0L;
		if (_perfCLogger.isDebugEnabled()) {
			ExtraLoggingContexts.debugLogConnectionPerformance("> Getting server connection.");
			start = System.currentTimeMillis();
		}
		PlatformConnectionFactoryConfiguration config = 
			createPlatformConnectionFactoryConfiguration(
					logicalServer, userContext.getSessionContext());

		PlatformConnectionFactoryInterface factory = 
			getPlatformConnectionFactory(config);
		ConnectionInterface connection = 
			getConnection(factory, userContext);
		logConnectionAcquired(connection);
		if (_perfCLogger.isDebugEnabled()) {
			long end = System.currentTimeMillis();
			 // The server name falls back to an empty string when the configuration carries no
			 // logical server.
			 String serverName = "";
	            LogicalServerInterface lsi = config.getLogicalServer();
	            if (lsi != null) {
	                serverName = lsi.getName();
	            }
			ExtraLoggingContexts.debugLogConnectionPerformance("< done ("
					+ (end - start) + "ms).  Connection is to " + serverName
					+ ".  Connection is: " + connection.toString());
		}
		return connection;
	}

	/**
	 * Logs only for a non-null connection at debug level. The second message also shows the object
	 * the connection wraps, through getObject.
	 */
	private static void logConnectionAcquired(
    		ConnectionInterface connection) {

		if(null != connection && _logger.isDebugEnabled())
		{

			_logger.debug("A Connection to the server was acquired. "+
						connection.getClass().getName());

			_logger.debug("[ConnectionResouces] new connection = ("+
	        		connection.getClass().getName()+ ") "
	        		+ connection
	        		+", getObject()=("
	        		+ connection.getObject().getClass().getName()+") "
	        		+connection.getObject());
		}
	}

	/**
	 * A null connection is ignored, so callers may pass one that was never acquired.
	 */
	public static void close(
			ConnectionInterface connection ) {
		if (connection != null) {
			long start = 0L;
			if (_perfCLogger.isDebugEnabled()) {
				ExtraLoggingContexts.debugLogConnectionPerformance("> Closing connection: " + connection.toString());
				start = System.currentTimeMillis();
			}
			connection.close();
			if (_perfCLogger.isDebugEnabled()) {
				long end = System.currentTimeMillis();
				ExtraLoggingContexts.debugLogConnectionPerformance("< done ("
						+ (end - start) + "ms)");
			}
		}
	}

	public static com.ralnoro.storage.olap.MetadataInterface newOLAPMetadataInterface(com.ralnoro.iom.SASMDX.ISession iSession) 
	throws com.ralnoro.storage.olap.OLAPException {
		long start = 0L;
		if (_perfCLogger.isDebugEnabled()) {
			ExtraLoggingContexts.debugLogConnectionPerformance("> Creating new com.ralnoro.storage.olap.sasmdx.Metadata object");
			start = System.currentTimeMillis();
		}
		MetadataInterface
    		metaI = new Metadata(iSession);
		if (_perfCLogger.isDebugEnabled()) {
			long end = System.currentTimeMillis();
			ExtraLoggingContexts.debugLogConnectionPerformance("< done ("
					+ (end - start) + "ms)");
		}
		return metaI;
	}

	public static IQMetadata newIQMetadata(
			com.ralnoro.iom.SASMDX.ISession iSession) throws OLAPException {

		long start = 0L;
		if (_perfCLogger.isDebugEnabled()) {
			ExtraLoggingContexts.debugLogConnectionPerformance("> Creating new IQMetadata object");
			start = System.currentTimeMillis();
		}

		final IQMetadata out = new IQMetadata(iSession);
		
		if (_perfCLogger.isDebugEnabled()) {
			long end = System.currentTimeMillis();
			ExtraLoggingContexts.debugLogConnectionPerformance("< done ("
					+ (end - start) + "ms)");
		}
		return out;
	}

	/**
	 * The server receives the locale in its toString form, for example "en_US" for Locale.US.
	 */
	public static com.ralnoro.iom.SASMDX.ISession newISession(
			com.ralnoro.iom.SASMDX.IMDXServer mdxServer, 
			Locale locale) throws com.ralnoro.iom.SASIOMDefs.GenericError {
		long start = 0L;
		if (_perfCLogger.isDebugEnabled()) {
			ExtraLoggingContexts.debugLogConnectionPerformance("> Creating new ISession via IMDXServer.CreateSession()");
			start = System.currentTimeMillis();
		}
		
		com.ralnoro.iom.SASMDX.ISession iSession = 
			mdxServer.CreateSession(locale.toString());
		
		if (_perfCLogger.isDebugEnabled()) {
			long end = System.currentTimeMillis();
			ExtraLoggingContexts.debugLogConnectionPerformance("< done ("
					+ (end - start) + "ms)");
		}
		return iSession;
	}
	
	/**
	 * Binds the MDX session and the connection together in one IQOLAPDataSet.
	 */
	public static IQOLAPDataSet newOLAPDataSet(
			com.ralnoro.iom.SASMDX.ISession iSession, ConnectionInterface ci)
	throws OLAPException {
		long start = 0L;
		if (_perfCLogger.isDebugEnabled()) {
			ExtraLoggingContexts.debugLogConnectionPerformance("> Creating new OLAPDataSet object");
			start = System.currentTimeMillis();
		}
		
		IQOLAPDataSet out = new IQOLAPDataSet(iSession, ci);
		
		if (_perfCLogger.isDebugEnabled()) {
			long end = System.currentTimeMillis();
			ExtraLoggingContexts.debugLogConnectionPerformance("< done ("
					+ (end - start) + "ms)");
		}
		return out;
	}
	
	public static PlatformConnectionFactoryConfiguration createPlatformConnectionFactoryConfiguration(
			final LogicalServerInterface lsi, final SessionContextInterface session) 
		throws com.ralnoro.services.ServiceException,
        RemoteException, ConnectionFactoryException {
			
		// A ConcurrentModificationException is reported to RetryUtil as a RedoAction. The three
		// declared checked exceptions are reported as a FailAction, which carries the original
		// exception so the private overload can rethrow it.
		RetryUtil.Actor<PlatformConnectionFactoryConfiguration> actor = 
			new RetryUtil.Actor<PlatformConnectionFactoryConfiguration>(){
			@Override
			public PlatformConnectionFactoryConfiguration action() 
				throws RetryUtil.RedoAction, RetryUtil.FailAction {
				try {
					return PlatformConnectionFactoryConfiguration.createFactoryConfiguration(
						lsi, session);
				} catch (ConcurrentModificationException e) {
					throw new RetryUtil.RedoAction(e);
				} catch (com.ralnoro.services.ServiceException e) {
					throw new RetryUtil.FailAction(e);
				} catch (RemoteException e) {
					throw new RetryUtil.FailAction(e);
				} catch (ConnectionFactoryException e) {
					throw new RetryUtil.FailAction(e);
				}
			}
		};
		
		return createPlatformConnectionFactoryConfiguration(actor);
	}
	
	/**
	 * Unlike the other public helpers, this lookup and the factory-based getConnection below are
	 * not timed.
	 */
	public static PlatformConnectionFactoryInterface getPlatformConnectionFactory(
			PlatformConnectionFactoryConfiguration config) 
		throws ConnectionFactoryException {

		PlatformConnectionFactoryInterface factory = PlatformConnectionFactoryManager
		.getPlatformConnectionFactory(config);
		
		return factory;
		
	}
	
	/**
	 * Lets the factory decide how the connection for this user context is produced. The result is
	 * returned unchanged, with no logging.
	 */
	public static ConnectionInterface getConnection(
			PlatformConnectionFactoryInterface factory, UserContextInterface userContext) 
		throws ConnectionFactoryException {
		
		ConnectionInterface connection = factory.getConnection(userContext);
		
		return connection;
		
	}
	
	/**
	 * Builds a workspace server configuration from a server context, with the same retry and
	 * exception mapping as the logical-server variant.
	 */
	public static PlatformConnectionFactoryConfiguration createWorkspaceServerFactoryConfiguration(
			final ServerContextInterface serverContext, final SessionContextInterface session) 
		throws com.ralnoro.services.ServiceException,
        RemoteException, ConnectionFactoryException {
			
		RetryUtil.Actor<PlatformConnectionFactoryConfiguration> actor = 
			new RetryUtil.Actor<PlatformConnectionFactoryConfiguration>(){
			@Override
			public PlatformConnectionFactoryConfiguration action() 
				throws RetryUtil.RedoAction, RetryUtil.FailAction {
				try {
					return PlatformConnectionFactoryConfiguration.createWorkspaceServerFactoryConfiguration(
							serverContext, session);
				} catch (ConcurrentModificationException e) {
					throw new RetryUtil.RedoAction(e);
				} catch (com.ralnoro.services.ServiceException e) {
					throw new RetryUtil.FailAction(e);
				} catch (RemoteException e) {
					throw new RetryUtil.FailAction(e);
				} catch (ConnectionFactoryException e) {
					throw new RetryUtil.FailAction(e);
				}
			}
		};
		
		return createPlatformConnectionFactoryConfiguration(actor);
	}
	
	/**
	 * Shared by both configuration builders. It runs the actor through RetryUtil.tryAction with
	 * this class's logger. When ActionFailed comes back, its cause is rethrown under its own
	 * declared type, so callers see the original ServiceException, RemoteException or
	 * ConnectionFactoryException rather than the wrapper.
	 */
	private static PlatformConnectionFactoryConfiguration createPlatformConnectionFactoryConfiguration(
			final RetryUtil.Actor<PlatformConnectionFactoryConfiguration> actor) throws com.ralnoro.services.ServiceException,
	RemoteException, ConnectionFactoryException {
		
		PlatformConnectionFactoryConfiguration config = null;
		
		try {
			config = RetryUtil.tryAction(actor, _logger);
		} catch (RetryUtil.ActionFailed e) {
			// A null cause falls through to the final branch, because instanceof is false for
			// null.
			Throwable cause = e.getCause();
			if (cause instanceof com.ralnoro.services.ServiceException) {
				throw (com.ralnoro.services.ServiceException) cause;
			} else if (cause instanceof RemoteException) {
				throw (RemoteException) cause;
			} else if (cause instanceof ConnectionFactoryException) {
				throw (ConnectionFactoryException) cause;
			} else {
				// Unexpected cause; wrap it in an IllegalStateException.
				throw new IllegalStateException(e.getCause());
			}
		}
		
		return config;
	}
	
}
