/*
 * Coordinates one backup service session at a time across backup source nodes. Starting a session
 * sends a start event to each node whose backup server is configured, and on primary nodes it
 * pulls the backup server's config folder into the local app home. Ending a session pushes the
 * local config files back to the server and sends end events. The shared state is the session
 * field, whose presence alone means a session is running, plus the immutableSessionStarted flag;
 * isImmutableSessionStarted treats either one as started. Callers start a session, end it through
 * endSession with the same operation name, and resetSession clears both.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.solstice.platform.core.access.IResults;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServerContext;
import com.ralnoro.svcs.backup.dao.BackupServerHelperDAO;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.backup.dao.DeploymentAgentClient;
import com.ralnoro.svcs.backup.dao.DeploymentBackupConfiguration;
import com.ralnoro.svcs.backup.dao.OMRDeploymentBackupConfiguration;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * Manager to handle the session events
 *
 */
@Component
public class SessionManager {

	/**
	 * Sends the session start and end events to each configured node.
	 */
	@Autowired
	private BackupServerHelperDAO helperDAO;

	private Logger logger = Logger.getLogger(SessionManager.class);

	/**
	 * Deployment backup configuration used to get the appdata config
	 * dir
	 */
	@Autowired
	@Qualifier("DeploymentBackupConfiguration")
	private DeploymentBackupConfiguration configuration;
	
	/**
	 * Used only by the tier overload of startImmutableSessionOn, to turn a tier into a backup
	 * source node.
	 */
	@Autowired
	ConfigBeanConverter configBeanConverter;
	
	/**
	 * Added last to the synchronized file list, so the tiers file is pushed at session end like
	 * the other config files.
	 */
	private static final String SAS_TIERS_XML = "SASTiers.xml";
	/**
	 * Names of the files, relative to the app home, that syncBackupServerForEndSession copies to
	 * the config folder of the backup server drop zone; a name is skipped at push time when the
	 * local file does not exist.
	 */
	private static final List<String> FILES_TO_BE_SYNCHRONIZED = new ArrayList<>();

	/**
	 * Set by primary-node pulls in startImmutableSessionOn and by startImmutableSession, and
	 * cleared by resetImmutableSession and resetSession. Readers see it only through
	 * isImmutableSessionStarted, which ORs it with a stored session.
	 */
	private boolean immutableSessionStarted = false;

	/**
	 * List of backup files pulled by primary backupserver  or present in
	 * appdata configuration folder
	 */
	static
	{
		FILES_TO_BE_SYNCHRONIZED.add("BackupHistory.xml");
		FILES_TO_BE_SYNCHRONIZED.add("BackupConfiguration.xml");
		// One entry per BackupSource value, named by its toString plus ".xml".
		for (BackupSourceConfig.BackupSource backupSource : BackupSourceConfig.BackupSource.values())
		{
			FILES_TO_BE_SYNCHRONIZED.add(backupSource.toString()+".xml");
		}
		FILES_TO_BE_SYNCHRONIZED.add(SAS_TIERS_XML);
	}

	/**
	 * A non-null value is what makes isSessionAlreadyRunning true, whatever the session's state;
	 * only resetSession sets it back to null.
	 */
	BackupServiceSession session = null;
	
	public BackupServiceSession<?> getSession() {
		return session;
	}

	/**
	 * Starts an immutable session on the given nodes. Primary nodes also
	 * synchronize the config files from the backup server.
	 * @param backupServerNodes
	 * @param operation
	 * @throws BackupException
	 */
	public boolean startImmutableSession(Set<BackupSourceNode> backupServerNodes, String operation) throws BackupException
	{
		// This branch is taken only when no session is stored and the flag is false, so the
		// session field stays null throughout the loop.
		if( !isImmutableSessionStarted() )
		{
			String sessionId = createSessionId();
			// This session is handed to each node but is not stored in the session field, so
			// getSession and isSessionAlreadyRunning do not see it.
			BackupServiceSession<?> session = new BackupServiceSession(sessionId, operation);
			logger.info("Starting a backup service session for operation : " + operation + " with immutable session." );
			try {
				// With null nodes nothing is contacted, the flag stays false and the method
				// returns false.
				if (backupServerNodes != null && backupServerNodes != null) 
				{
					boolean started = true;
					for (BackupSourceNode node : backupServerNodes) 
					{
						// The flag is cleared before each node because a primary node sets it to
						// true, and startImmutableSessionOn returns early without contacting the
						// node when it is set. The call comes before && started, so every node is
						// still contacted after a failure. Example: a non-primary node returns
						// true, then a primary whose pull fails returns false, so the flag ends
						// false.
						immutableSessionStarted = false;
						started = startImmutableSessionOn(node, session, operation) && started;
					}
					// If no configured node is primary, every call returns true, so the flag ends
					// true.
					immutableSessionStarted = started;
				}
			} 
			catch (BackupException e) {
				logger.error("Error while starting the immutable service session ");
				// Only the flag is cleared; the session field is left as it was.
				resetImmutableSession();
				throw e;
			} 
			catch (Exception exception) {
				logger.error("Error while starting the immutable service session ");
				resetImmutableSession();
				throw new BackupException("Failed to start immutable session.", 
						exception,
						BackupErrorConstants.ErrorCodes.ERROR_CODE_SESSION_START_FAILED.getErrorCode());
			}	
		}
		else if(immutableSessionStarted)
		{
			logger.info("An immutable session already started.");
		}
		else
		{
			logger.info("Session already running with id: " + session.getSessionId());
		}
		// True when the flag is set or a session is stored.
		return isImmutableSessionStarted();
	}

	/**
	 * Starts immutable session on a single node
	 * @param node
	 * @param session
	 * @param operation
	 */
	public boolean startImmutableSessionOn(BackupSourceNode node, BackupServiceSession<?> session, String operation)
	{
		boolean sessionStarted = true;
		
		// Returns true without contacting the node when either the flag or a stored session is
		// present.
		if( isImmutableSessionStarted() )
		{
			logger.debug("Immutable session is already running");
			return true;
		}

		if (configuration.isBackupServerAlreadyConfigured(node)) 
		{
			logger.debug("Backupserver found configured. Sending session start event to backup server node : "
							+ node.getHostName());
			// The extra true argument is passed only on this immutable path; the plain session
			// starts use the three-argument form.
			helperDAO.initSessionStart(node, operation, session, true);
			if (node.isPrimary()) 
			{
				logger.debug("Starting immutable session as node is primary");
				// A non-primary or unconfigured node returns true and leaves the flag as it was;
				// only a primary node's pull result sets it.
				sessionStarted = syncBackupServerForStartSession(node, session,
						operation);
				
				immutableSessionStarted = sessionStarted;
			}
			else
			{
				logger.debug("Immutable session not started as node isn't primary");
			}
		}
		else
		{
			logger.debug("Immutable session not started as backup server is not configured on this node");
			
		}
		return sessionStarted;
	}
	
	public boolean startImmutableSessionOn(SASTier tier, BackupServiceSession<?> session, String operation)
	{
		BackupSourceNode node = configBeanConverter.sasTierToBackupSourceNode(tier);
		return startImmutableSessionOn(node, session, operation);
	}

	public void resetSession()
	{

		// With both cleared, isSessionAlreadyRunning and isImmutableSessionStarted report false
		// afterwards, so a new session can be started.
		resetImmutableSession();
		logger.info("resetting the session");
		session = null;
	}
	
	public void resetImmutableSession()
	{

		logger.info("resetting the immutable session ");
		immutableSessionStarted = false;
	}

	/**
	 * Starts the session and pulls the config files from the primary
	 * backup server
	 * @param backupServerNodes
	 * @param operation
	 * @throws BackupException
	 */
	public <T> BackupServiceSession<T> startSession(Set<BackupSourceNode> backupServerNodes, String operation) throws BackupException
	{
		return startSession(backupServerNodes, operation, true);
	}
	
	public <T> BackupServiceSession<T> startSession(Set<BackupSourceNode> backupServerNodes, String operation, boolean pullConfigFiles) throws BackupException
	{
		// Holds the running session's id only for the log message in the already-running branch.
		String sessionId= session == null ? null : session.getSessionId() ;
		
		if(!isSessionAlreadyRunning())
		{
			sessionId = createSessionId();
			// Stored before any node is contacted, so isSessionAlreadyRunning is already true
			// while the loop runs.
			session = new BackupServiceSession(sessionId, operation);

			boolean sessionStarted = true;
			// Stored as given, including null.
			session.setActiveNodes(backupServerNodes);

			logger.info("Starting a session for operation : " + operation + " with session id " + sessionId );
			try {
				if (backupServerNodes != null) 
				{
					if (backupServerNodes != null) 
					{
						for (BackupSourceNode node : backupServerNodes) 
						{
							if (configuration.isBackupServerAlreadyConfigured(node)) 
							{
								logger.info("Sending session start event to backup server node : "
												+ node.getHostName());

								helperDAO.initSessionStart(node, operation,
										session);
								if (node.isPrimary() && pullConfigFiles) 
								{

									// The pull runs before && sessionStarted, so every configured
									// primary node pulls even after an earlier pull failed;
									// non-primary nodes, or pullConfigFiles false, leave the
									// result untouched.
									sessionStarted = syncBackupServerForStartSession(node, session,
											operation) && sessionStarted;
								}
							}
						}
					}
					// A failed pull leaves the state unset but keeps the session stored and
					// returns it, so the caller must check the state; with null nodes the state is
					// not set either.
					if (sessionStarted) {
						session.setState(BackupServiceSession.State.RUNNING);
					}

				}

			} catch (BackupException e) {
				session.setState(BackupServiceSession.State.FAILED_TO_START);
				logger.error("Error while starting the session : " + sessionId);
				// Clears the stored session so a later start can create a new one; the session
				// marked FAILED_TO_START is not returned.
				resetSession();
				throw e;
			} catch (Exception exception) {
				session.setState(BackupServiceSession.State.FAILED_TO_START);
				logger.error("Error while starting the session : " + sessionId);
				resetSession();
				throw new BackupException(exception,BackupErrorConstants.ErrorCodes.ERROR_CODE_SESSION_START_FAILED.getErrorCode());			
			}
			return session;
		}
		else
		{
			logger.info("Session already running with id: " + sessionId);
			// Returning null rather than the running session tells the caller that no new session
			// was made.
			return null;
		}
	}
	
	/**
	 * Start session on one backup source node
	 * @param node
	 * @param operation
	 * @param pullConfigFiles
	 */
	public <T> BackupServiceSession<T> startSessionOn(BackupSourceNode node,
			String operation, boolean pullConfigFiles) {
		boolean sessionStarted = true;
		
		String sessionId= session == null ? null : session.getSessionId() ;
		
		if(!isSessionAlreadyRunning())
		{
			sessionId = createSessionId();
			session = new BackupServiceSession(sessionId, operation);

			HashSet<BackupSourceNode> activeNode = new HashSet<BackupSourceNode>(); 
			activeNode.add(node);
			session.setActiveNodes(activeNode);
			
			
			// A RuntimeException from the configuration check, the start event or the pull marks
			// the session FAILED_TO_START, clears the stored session and is rethrown unchanged.
			try {
				if (configuration.isBackupServerAlreadyConfigured(node)) {
					logger.info("Sending session start event to backup server node : "+ node.getHostName());
					helperDAO.initSessionStart(node, operation,session);
					
					if (node.isPrimary() && pullConfigFiles)
					{

						sessionStarted = syncBackupServerForStartSession(node, session,
								operation) && sessionStarted;
					}
				}
			} catch (RuntimeException e) {
				session.setState(BackupServiceSession.State.FAILED_TO_START);
				logger.error("Error while starting the session : " + sessionId);
				resetSession();
				throw e;
			}
			// As in startSession, a failed pull still returns the stored session, with no RUNNING
			// state set.
			if (sessionStarted) {
				session.setState(BackupServiceSession.State.RUNNING);
			}
			return session;
		}
		else
		{
			logger.info("Session already running with id: " + sessionId);
			return null;
		}
	}

	
	public static String createSessionId() {
		Date currentDate = new Date();
		// The pattern resolves to whole seconds and puts underscores between the time fields
		// instead of colons, so two ids created within the same second are equal. A new formatter
		// per call means no SimpleDateFormat is shared between threads.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH_mm_ss");
		return formatter.format(currentDate);
	}

	public boolean isSessionAlreadyRunning() {
		// Checks only presence, not state, so a stored session whose pull failed still counts as
		// running.
		return session == null ? false : true;
	}
	
	/**
	 * Pulls the config folder from the backup server drop zone
	 * @param node
	 * @param session
	 * @param operationName
	 * @throws BackupException
	 */
	private boolean syncBackupServerForStartSession(BackupSourceNode node, BackupServiceSession<?> session, 
			String operationName) 
		throws BackupException
	{
		boolean syncBackSurverSuccessful = true;
		String dropZoneConfigSubdir = null;
		BackupServerContext context = null;
		String hostName = null;

		hostName = node.getHostName();


		// The cast requires the injected configuration to be an OMRDeploymentBackupConfiguration;
		// any other type throws ClassCastException here.
		context = BackupServerContext.getInstance(
				(OMRDeploymentBackupConfiguration) configuration, node);
		// A drop zone D gives D/config as the folder to pull.
		dropZoneConfigSubdir = context.getBackupDropZone() + "/"  + "config";
		
		logger.info("Pulling files from : " + node.getHostName() +  " : " +  dropZoneConfigSubdir);

		
		// The whole folder is pulled into the app home path in a single pullFolder call, with the
		// drop zone as the source.
		syncBackSurverSuccessful = callDAtoMoveFile(dropZoneConfigSubdir,configuration.getAppHomePath(), hostName, "pullFolder");
		
		return syncBackSurverSuccessful;
	}
	

	/**
	 * Pushes the files which are being updated by the session to backup 
	 * server
	 * @param node
	 * @param session
	 * @param operationName
	 * @throws BackupException
	 */
	private boolean syncBackupServerForEndSession(BackupSourceNode node, BackupServiceSession<?> session, 
			String operationName) 
		throws BackupException
	{
		boolean syncBackSurverSuccessful = true;
		String dropZoneFile = null;
		BackupServerContext context = null;
		String hostName = null;

		hostName = node.getHostName();

		context = BackupServerContext.getInstance(
				(OMRDeploymentBackupConfiguration) configuration, node);
		String appHome = configuration.getAppHomePath();
		// Each listed file is copied only if it exists locally, and the copy call comes before &&,
		// so a failed copy does not stop later files. Example: with two files present and the
		// second failing, both copies are tried and the result is false.
		for (String fileTobeMoved : FILES_TO_BE_SYNCHRONIZED) {
			String appHomeFile = appHome + "/" + fileTobeMoved;
			if (new File(appHomeFile).exists() ) {
				dropZoneFile = context.getBackupDropZone() + "/"  + "config" + "/" + fileTobeMoved;
				syncBackSurverSuccessful = callDAtoMoveFile(appHomeFile, dropZoneFile, hostName, "copyFile") && syncBackSurverSuccessful;
			}
		}
		return syncBackSurverSuccessful;
	}
	
	private boolean callDAtoMoveFile(String source, String dest, String host, String operation)
	{
		// The arguments go in the order operation, host, source, destination, and the same array
		// is passed for both parameters of handleArgLine.
		String[] paramsGetResult ={operation,host,source,dest};
		logger.debug("Trying to copy "+source+" at location " + dest);
		IResults copyResult = DeploymentAgentClient.handleArgLine( paramsGetResult, paramsGetResult );
		// Status 0 counts as success; any other value is failure, which is only logged here and
		// left for the caller to act on.
		boolean syncBackSurverSuccessful  =  copyResult.getStatus() == 0;
		if(!syncBackSurverSuccessful )
		{
			logger.error("An error occurred while copying the  " + source);
		}
		else
		{
			logger.debug(source +" copied at " + dest);
		}
		return syncBackSurverSuccessful;
	}
	
	public boolean endSession(BackupServiceSession<?> session, String operationName, boolean onlySync) throws BackupException 
	{
		// A null session returns true without doing anything.
		if (session != null) 
		{
			String operation = session.getOperationName();
			// The operation names must match ignoring case; a null name never matches, and a
			// mismatch only logs a warning and still returns true.
			if (operationName != null && operationName.equalsIgnoreCase(operation)) {
							
				if (onlySync) {
					logger.info("Synchronizing session which was started by operation "
									+ operation);
				} else {
					logger.info("Ending session which was started by operation "
									+ operation);
				}
				
				try {
					Set<BackupSourceNode> sourceNodes = session.getActiveNodes();
					boolean configPushed = true;

					// Nodes whose backup server is not configured get neither a push nor an end
					// event.
					if (sourceNodes != null) {
						if (sourceNodes != null) {
							for (BackupSourceNode node : sourceNodes) {
								if (configuration.isBackupServerAlreadyConfigured(node)) {

									// the primary node pushes the updated
									// config files back to the backup server
									if (node.isPrimary()) {
										// A primary node pushes its local config files to the
										// backup server before its own session end event is sent.
										// A failed push still ends the session on every node, and
										// then fails the end below.
										configPushed = syncBackupServerForEndSession(node, session,operationName) && configPushed;
									}

									// This runs after the push, so an exception thrown by the
									// push, unlike a false result, skips this node's end event and
									// those of all later nodes.
									helperDAO.initSessionEnd(node, operation, session, onlySync);
								}

							}
						}

					}
					if (!configPushed) {
						throw new BackupException("Failed to push the updated configuration files to the backup server.",
								BackupErrorConstants.ErrorCodes.ERROR_CODE_SESSION_END_FAILED.getErrorCode());
					}
				} catch (BackupException e) {
					session.setState(BackupServiceSession.State.FAILED_TO_END);
					throw e;
				} catch (Exception exception) {
					session.setState(BackupServiceSession.State.FAILED_TO_END);
					throw new BackupException(exception, BackupErrorConstants.ErrorCodes.ERROR_CODE_SESSION_END_FAILED.getErrorCode());
				} 
				finally {
					// This runs after the catch blocks too, so when onlySync is false a failed end
					// finishes with state ENDED rather than FAILED_TO_END. The stored session is
					// also cleared even if it is a different object from the one passed in. With
					// onlySync true the session stays stored, and its state is unchanged on
					// success.
					if (!onlySync) {
						session.setState(BackupServiceSession.State.ENDED);
						resetSession();
					}
				}
				
				
			} else {
				logger.warn("Unable to end session "
								+ session
								+ " because it was started by another operation which is "
								+ operation
								+ " and session end requested by "
								+ operationName);
			}
		}
		// True is returned on every path that does not throw, including a null session or a name
		// mismatch.
		return true;
	}
	
	public boolean isImmutableSessionStarted() {
		// A plain running session therefore also counts as immutable-started, which keeps
		// startImmutableSession from starting another.
		return immutableSessionStarted || this.isSessionAlreadyRunning();
	}
	
	public <T> BackupServiceSession<T> getMockSession(String operationName)
	{
		// The mock session is neither stored nor sent to any node, and its state is not set here.
		String sessionId = createSessionId();
		logger.info("Creating a mock session for operation : " + operationName
						+ " with session id " + sessionId);
		BackupServiceSession<T> session= new BackupServiceSession(sessionId, operationName);
		return session;
		
	}
}
