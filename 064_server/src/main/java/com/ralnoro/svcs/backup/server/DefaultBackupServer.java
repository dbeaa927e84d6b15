package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.client.CommandContext;
import com.ralnoro.svcs.backup.client.XMLConfigCommandContext;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.text.Message;

import java.io.InputStream;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * BackupServer implementation that initializes the Command context from
 * commandContext.xml delivered as input stream and delivers the command
 * context to the other artifacts.
 * 
 */
public class DefaultBackupServer implements BackupServer {
	/**
	 * Loaded once in the constructor from the classpath resource.
	 */
	private CommandContext context;
	/**
	 * Created by the first getJournal(String) call. Paths given later are ignored.
	 */
	private BackupJournal journal;
	private Logger logger;

	/**
	 * Intitilizes the crucial component of the backup server i.e
	 * CommandContext
	 * 
	 * @throws BackupException
	 */
	private void initilize() throws BackupException {
		InputStream stream = DefaultBackupServer.class
				.getResourceAsStream("/com/ralnoro/svcs/backup/client/commandContext.xml");
		this.context = XMLConfigCommandContext
				.getXMLConfigCommandContext(stream);// Loads the context from
													// the xml file

	}

	/**
	 * This is the only constructor, initilizes the each instance of the server.
	 * 
	 * @throws BackupException
	 */
	public DefaultBackupServer() throws BackupException {
		this.logger = LogManager.getLogger(DefaultBackupServer.class);
		initilize();
	}

	/**
	 * Checks in the journal whether a recover operation is already running.
	 * 
	 * @param command
	 *            for which the check has to be made.
	 * @return true if it is running.
	 */
	public boolean alreadyRunning(Command command) {
		// The parameter name is CONFIGBASE lower-cased. Only RECOVER entries are checked, whatever
		// the command's type.
		BackupJournal journal = getJournal(command
				.getParameter(CommandGobalParam.CONFIGBASE.name()
						.toLowerCase()));

		boolean alreadyRunning = false;
		alreadyRunning = journal.alreadyRunning(BackupJournal.EntryType.RECOVER);
		return alreadyRunning;
	}

	/**
	 * Delivers the Command context which is Intitilized at the startup.
	 * 
	 * @return command context instance from the BackupServer.
	 */
	public CommandContext getCommandContext() {
		return this.context;
	}

	/**
	 * returns object of type BackupSession for the RequestContext.
	 */
	public BackupSession getSession(CommandRequestContext context)
			throws BackupException {
		BackupJournal journal = getJournal(context.getConfigPath());
		String sessionId = context.getSessinId();
		BackupJournal.SessionStatus sessionStatus = journal.getSessionStatus(sessionId);
		// The session, including its environment preparation, is built before the invalidation
		// check.
		BackupSession session = new BackupServerSession(context, this,
				BackupJournal.SessionStatus.NEW.equals(sessionStatus));
		if (sessionStatus == BackupJournal.SessionStatus.INVALIDATED) {
			throw new BackupException(
					RB.getStringResource("DefaultBackupServer.exception.sesseion.invalidated.txt"),
					ReturnCode.SESSION_INVALIDATED.getErrorCode());
		}
		return session;
	}

	private BackupJournal getJournal(String configPath) {
		if (this.journal == null) {
			this.journal = new BackupJournal(configPath);
		}
		return this.journal;

	}

	/*
	 * Delivers the journal instance, null until it has been created.
	 */
	public BackupJournal getJournal() {
		// Null until alreadyRunning or getSession has run for this server.
		return this.journal;
	}

	/**
	 * Not supported by this server.
	 * 
	 * @return always null
	 */
	public Properties getInitOptions() {
		return null;
	}

	@Override
	/**
	 * Boot strapping happens when the request is for the configure command.
	 */
	public boolean isBootStrapping(CommandRequestContext command) {
		// Only CONFIGURE commands bootstrap.
		return command.getCommand().getCommandType().equals(CommandContext.CommandType.CONFIGURE);
		}

	@Override
	public int bootStrap(CommandRequestContext context) throws BackupException {
		CommandContext commandContext = getCommandContext();
		RunEnvironment environemnt = null;
		int rc = 0;
		try {
			BackupSession session = getSession(CommandRequestContext
					.getRequestContext(context.getCommand()));
			if (session != null) {
				environemnt = session.getBackupEnvironment();
				if (environemnt != null) {
					CommandHandler<RunEnvironment> handler = commandContext
							.getCommandHandler(context.getCommand());
					if (handler == null) {
						throw new BackupException(
								ReturnCode.NO_COMMNAD_HANDLER.getErrorCode());
					} else {
						// Handlers reached here must accept a null session.
						rc = handler.execute(environemnt, null);
					}
				}

			}
		} catch (BackupException e) {
			throw e;
		} catch (Exception e) {
			// Non-BackupException failures are wrapped with COMMAND_INTERNAL_ERROR.
			e.printStackTrace();
			this.logger
					.error(Message
							.format(RB.getStringResource("DefaultBackupServer.exception.running.command.fmt"),
									 e.getMessage()));
			throw new BackupException(
					ReturnCode.COMMAND_INTERNAL_ERROR.getErrorCode());
		}
		return rc;
	}
	
	

}
