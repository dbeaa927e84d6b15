/*
 * Each instance is the server side of one command request. The constructor builds the run
 * environment through the preparator registered for the request's command. If that fails, it
 * writes a failure status and rethrows. execute journals the command start and runs the command
 * handler, either inline with a per-command log file or on a one-thread pool. In a finally block
 * it runs the command's post-processor and then this class's doPostProcess. doPostProcess journals
 * the end, may end the session and writes result.properties (and a serialized exception) to the
 * status area. execute sets lastCommandResult and backupException, and writeCommandResult reads
 * them back, so results depend on execute running first.
 */
package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;
import com.ralnoro.svcs.backup.server.util.ConstantsMapper;
import com.ralnoro.text.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.FileAppender;
import org.apache.logging.log4j.core.config.AbstractConfiguration;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.layout.PatternLayout;

/**
 * 
 * BackupServerSession is the Implementation of the BackupSession represents
 * BackupRun Session.<br>
 * run sessions are per run , validated and journaled.
 * 
 * Command can run in the context of Session, which will return back with the
 * result in same session.
 */
public class BackupServerSession implements BackupSession,
		CommandPostProcessor<RunEnvironment> {

	CommandRequestContext requestContext;
	BackupServer server;
	/**
	 * Built by the preparator in the constructor and left null when no preparator is registered
	 * for the command.
	 */
	RunEnvironment environment;
	boolean isNew;
	private Map<String, Object> userObjects;
	private Logger logger;
	public static final String SCS_SOURCE = "content";
	/**
	 * Set by execute when the command fails; when non-null, writeCommandResult serializes it next
	 * to result.properties.
	 */
	private BackupException backupException;
	public static final String FILE_SEPERATOR = "/";
	/**
	 * Returned by execute and written as the "status" property by doPostProcess; holds the
	 * handler's code or the error code of the failure.
	 */
	private int lastCommandResult;
	

	/**
	 * Delivers BackupException which caused the command failure
	 * 
	 * @return an instance of BackupException
	 */
	public BackupException getException() {
		return this.backupException;
	}

	/**
	 * Sets the BackupException.
	 */
	public void setBackupException(BackupException backupException) {
		this.backupException = backupException;
	}

	/**
	 * 
	 * Creates a session and prepares its run environment for the command of
	 * the request context.
	 * 
	 * @param context
	 * @param server
	 * @param isNew
	 * @throws BackupException
	 *             if the environment could not be prepared
	 */
	
	public BackupServerSession(CommandRequestContext context,
			BackupServer server, boolean isNew) throws BackupException {
		this.logger = LogManager.getLogger(BackupServerSession.class);
		this.requestContext = context;

		this.server = server;
		this.isNew = isNew;
		Command command = context.getCommand();

		EnvironmentPreparator preparator = server.getCommandContext()
				.getEnvironmentPreparator(command);

		try {
			if (preparator != null) {
				// The preparator gets this session so it can read the request context and its
				// command.
				this.environment = preparator.prepare(server, this);// Get run
																	// Env
			}
		} catch (BackupException backupException) {
			// A failure while writing the status is only logged, so the caller still receives the
			// original preparation exception and no session.
			try {
				logger.error("Error occured while preparing environment ", backupException);
				writeCommandResult(command, backupException.getErrorCode());
			} catch (RuntimeException e) {
				logger.error("Error occured while writing command result ", e);
			}
			throw backupException;
		}
		this.userObjects = new HashMap<String, Object>();
	}

	@Override
	public int execute(Command command) throws BackupException {
		ExecutorService pool = null;
		BackupJournal journal = null;
		int result = 0;
		this.logger.info(Message.format(
				RB.getStringResource("BackupServerSession.validating.command.fmt"),
				command.getCommandLine(true)));
		CommandHandler handler = this.server.getCommandContext()
				.getCommandHandler(command);
		CommandPostProcessor postProcessor = this.server.getCommandContext()
				.getPostProcessor(command);
		this.logger.info(Message.format(RB.getStringResource("BackupServerSession.command.validated.successfully.fmt"),
				command.getCommandLine(true)));
		// When the server reports a recover as running, nothing is journaled or executed and the
		// previous lastCommandResult is returned, which is 0 for a session that has run nothing.
		if (!this.server.alreadyRunning(command)) {
			journal = this.server.getJournal();
			// Session-ending commands get no start entry.
			if (!isSessionEnding(command)) {
				journal.addSessionCommandStart(this);
			}
			try {
				if (this.requestContext.runAsync()) {
					this.logger.info(Message.format(RB.getStringResource("BackupServerSession.command.will.run.asynch.fmt"),
							command.getCommandName()));
					// The command runs on a new single-thread pool. execute waits for its result,
					// so the post-processing below journals its end and writes its status.
					pool = Executors.newFixedThreadPool(1);
					// run.get blocks, so even the asynchronous path finishes before execute
					// reaches its finally block.
					Future<Integer> run = pool.submit(this.server.getCommandContext()
							.getCallableCommandHandler(this));
					// shutdown accepts no further tasks but lets the submitted one finish.
					pool.shutdown();
					try {
						this.lastCommandResult = run.get();
					} catch (ExecutionException e) {
						// The handler's own exception is unwrapped so a BackupException keeps its
						// error code in the catch below; any other cause, or an Error, ends up as
						// COMMAND_INTERNAL_ERROR.
						throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
					}
				} else {
					this.logger.info(Message.format(RB.getStringResource("BackupServerSession.runnig.command.in.same.session.fmt"),
							command.getCommandName()));
				 // Only the inline path logs to a per-command file, named after the subcommand or
				 // command, in the log area.
				 String logFileName = getLogFileName(command);
		         Boolean status = setAppenderLog4jFile(logFileName);
		         this.logger.debug("Appender log file is set "+status);
					this.lastCommandResult = handler.execute(this.environment,
							this);
				}
			} catch (BackupException e) {
				this.logger.error(Message.format(RB.getStringResource("BackupServerSession.backupException.running.command.fmt"),
						 e.getMessage()));
				// Both fields get the error code so the result written by post-processing reports
				// the failure.
				this.backupException = e;
				result = e.getErrorCode();
				this.lastCommandResult = e.getErrorCode();
				throw e;
			} catch (Exception e) {
				this.logger.error(Message.format(RB.getStringResource("BackupServerSession.backupException.running.command.fmt"),
						 e.getMessage()));
				result = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR.getErrorCode();
				this.lastCommandResult = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR
						.getErrorCode();
				// Non-backup exceptions are wrapped with COMMAND_INTERNAL_ERROR and stored so they
				// are serialized with the results.
				this.backupException = new BackupException(e,
						BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR.getErrorCode());
				throw backupException;
			} finally {

				// Post-processing runs after success and failure alike; an exception thrown here
				// replaces any exception from the command.
				try {
					if (postProcessor != null) {
						this.logger.info("Calling post processor : "
								+ postProcessor.getClass().getName());
						postProcessor.doPostProcess(this.environment, this);
					}
					this.doPostProcess(this.environment, this);
				} finally {
					// Only the inline path attached the "mylogger" appender; the nested finally
					// removes it even when post-processing fails.
					if (!this.requestContext.runAsync()) {
						removeAppenderLog4jFile("mylogger");
					}
				}
				
			}
			
		}
		return this.lastCommandResult;
	}

	/**
	 * Prefers a non-empty subcommand name over the command name, and uses ConstantsMapper's
	 * readable form when it has one. For example, an empty subcommand name falls back to the
	 * command name.
	 */
	private String getLogFileName(Command command) {
		String logFileName = null;
		String subCommandName = this.server.getCommandContext().getSubCommandName(command);
		if(subCommandName!=null && !subCommandName.equals("")){
			logFileName = ConstantsMapper.hasReadablecmdParams(subCommandName) ? ConstantsMapper.getReadablecmdParams(subCommandName) : subCommandName;
		} else {
			logFileName = ConstantsMapper.hasReadablecmdParams(command.getCommandName()) ? ConstantsMapper.getReadablecmdParams(command.getCommandName()) : command.getCommandName();
		}
		return logFileName;		
	}

	/**
	 * Same as setAppenderLog4jFile but uses the appender name "NewMyLogger1". doPostProcess uses
	 * it for ContentDetails.log and removes the appender by that name afterwards.
	 */
	public Boolean setAppenderLog4jFileNew(String srcType){
    	Boolean status = false;
        String logFileName = srcType+".log";
        String logpath = ((DefaultCommandEnvironment)getBackupEnvironment()).getLogAreaPath();
        String logFile = logpath+File.separator+logFileName;
    
        LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
        Configuration config = ctx.getConfiguration();
        PatternLayout layout = PatternLayout.newBuilder()
                        .withPattern("%d [%t] %-5p %c - %m%n").build();
    
        FileAppender fa1 = FileAppender.newBuilder()
                .setName("NewMyLogger1").withFileName(logFile)
                .setLayout(layout).setConfiguration(config).build();
        fa1.start();
        config.addAppender(fa1);
        // The appender is added to the root logger and to this class's logger; updateLoggers makes
        // running loggers use the change.
        ctx.getRootLogger().addAppender(ctx.getConfiguration().getAppender(fa1.getName()));
        ctx.getLogger(logger.getName()).addAppender(fa1);
        ctx.updateLoggers();
    	status = true;
        return status;
    }
    
    /**
     * Builds "<log area>/<srcType>.log". For example, srcType "backup" with log area "/ws/log"
     * gives "/ws/log/backup.log" on a '/' file system. Returns true whenever it returns at all.
     */
    public Boolean setAppenderLog4jFile(String srcType){
    	Boolean status = false;
        String logFileName = srcType+".log";
        String logpath = ((DefaultCommandEnvironment)getBackupEnvironment()).getLogAreaPath();
        String logFile = logpath+File.separator+logFileName;     
        LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
        Configuration config = ctx.getConfiguration();
        PatternLayout layout = PatternLayout.newBuilder()
                        .withPattern("%d [%t] %-5p %c - %m%n").build();         
        FileAppender fa = FileAppender.newBuilder()
                .setName("mylogger").withFileName(logFile)
                .setLayout(layout).setConfiguration(config).build();
        fa.start();
        config.addAppender(fa);
        ctx.getRootLogger().addAppender(ctx.getConfiguration().getAppender(fa.getName()));
        ctx.getLogger(logger.getName()).addAppender(fa);
        ctx.updateLoggers();
    	status = true;
        return status;
    }

    /**
     * Detaches the named appender from all loggers, drops it from the configuration and stops it.
     */
    private void removeAppenderLog4jFile(String appenderName) {
        LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
        ((AbstractConfiguration) ctx.getConfiguration()).removeAppender(appenderName);
        ctx.updateLoggers();
    }

	/**
	 * Writes the results to the result.properties file in the status area
	 * 
	 * @param command
	 * @param commandResult
	 *            is return value or result returned by the execute method
	 * @throws BackupException
	 *             if writing results fail.
	 */
	private void writeCommandResult(Command command, int commandResult)
			throws BackupException {
		String statusArea = ((DefaultCommandEnvironment) this.environment)
				.getStatusAreaPath();
		File resultFile = new File(statusArea,
				"result.properties");
		// Existing results are loaded first so keys written earlier survive; keys set below
		// overwrite them.
		InputStream commandRes = readCommandWrittenResults(resultFile);
		FileOutputStream stream = null;
		String targetPath = null;
		FileOutputStream serializedBackupException=null;
		ObjectOutputStream objectOutStream=null;
		IOException storeError = null;
		if (this.environment instanceof BackupRunEnvironment) {
			BackupRunEnvironment env = (BackupRunEnvironment) this.environment;
			targetPath = env.getTargetPath();
		}
		String logPath = ((DefaultCommandEnvironment) this.environment)
				.getLogAreaPath();
		Properties result = new Properties();
		try {
			if (commandRes != null)
				result.load(commandRes);
			result.setProperty("log.file.path", logPath);
			result.setProperty("status", String.valueOf(commandResult));
			// Session result properties are merged after "status" and "log.file.path" and can
			// replace them.
			addSessionResultProperties(result);

			if (targetPath != null) {
				result.setProperty("vault.location", targetPath);
				// If source is content server read the backup path from the
				// collected result properties
				if (command.getParameter("source").equals(SCS_SOURCE)) {
					logger.info("Setting the size of content server backup");
					String dropZonePath = result.getProperty("scs.Backup.Path");
					if (dropZonePath != null) {

						File contentBackup = new File(dropZonePath);
						logger.info("content server backup path : "
								+ dropZonePath);
						if (contentBackup.exists()) {
							result.setProperty("size", String.valueOf(BackupServerUtil.getDirectorySize(new File(dropZonePath))));
						}
					}
				}
				else {
			        	result.setProperty("size", String.valueOf(BackupServerUtil.getDirectorySize(new File(targetPath))));
				}
			}
			// Opening the stream truncates the file, which is safe because its contents were
			// already loaded. The properties are stored only in the finally block, after the
			// exception path has been added.
			stream = new FileOutputStream(resultFile);
            // The exception is enriched with operation and log details, then written to
            // BackupException.ser, and its canonical path goes into the results.
            if (backupException!=null){				
            	addDetailsToException(command);
				File backupExceptionFile = new File(statusArea, "BackupException.ser");
				serializedBackupException =new FileOutputStream(backupExceptionFile);
				objectOutStream = new ObjectOutputStream(serializedBackupException);
				objectOutStream.writeObject(backupException);
				result.setProperty("backup.exception.object.path", backupExceptionFile.getCanonicalPath());
			}
		} catch (IOException e) {
			// Read, size or serialization failures become ERROR_RESULT_NOT_WRITTEN; the finally
			// block still stores what was collected if the file was opened.
			throw new BackupException(e,
					BackupServer.ReturnCode.ERROR_RESULT_NOT_WRITTEN.getErrorCode());
		} finally {
			try {
				if (stream != null) {
					// An empty property set leaves the truncated file empty.
					if (!BackupServerUtil.isEmpty(result)) {
						try {
							result.store(stream, "Result Data for command");
						} catch (IOException e) {
							storeError = e;
						}
					}
					stream.close();
					
				}
				if (commandRes != null) {
					commandRes.close();
				}
				if (objectOutStream!=null) {
					objectOutStream.close();
				}
				if(serializedBackupException!=null) {
					serializedBackupException.close();
				}
				// A store failure is rethrown only after all streams are closed; the outer catch
				// handles only close errors.
				if (storeError != null) {
					throw new BackupException(storeError,
							BackupServer.ReturnCode.ERROR_RESULT_NOT_WRITTEN.getErrorCode());
				}
			} catch (IOException e) {

			}
		}
	}

	@SuppressWarnings("unchecked")
	private void addSessionResultProperties(Properties result) {
		// Any Properties put into the session under "result.properties" are added to the command
		// result.
		Properties userProps = getSessionData("result.properties",
				Properties.class);
		if (userProps != null) {
			logger.info("Found session result properties : " + userProps.size());
			result.putAll(userProps);
		}
	}

	/**
	 * Delivers InputStream out of command results, from res file. Returns null
	 * if the results file is not yet present
	 * 
	 * @param resultFile
	 * @return inputstream containing command results or NUll if the results
	 *         file doesn't exists
	 */
	private InputStream readCommandWrittenResults(File resultFile) {
		FileInputStream stream = null;
		// A missing or unopenable file yields null, and the caller then starts from empty
		// properties.
		if (resultFile.exists()) {
			try {
				stream = new FileInputStream(resultFile);
			} catch (IOException e) {
				this.logger.error(RB
						.getStringResource("BackupServerSession.error.reading.command.results.txt"));
			}
		}
		return stream;
	}

	/**
	 * Delivers BackupEnvironment of the server, maintained per session.
	 * 
	 * @return returns an instance BackupEnvironment.
	 */
	public RunEnvironment getBackupEnvironment() {
		return this.environment;
	}

	/**
	 * Delivers request context for the command
	 * 
	 * @return instance of requestcontext associated to the command
	 */
	public CommandRequestContext getRequestContext() {
		return requestContext;
	}

	/**
	 * delivers session id in the current context
	 * 
	 * @return string session id of current command
	 */
	public String getSessionId() {
		return requestContext.getSessinId();

	}

	/**
	 * Assertion method for whether the Session is a new one.
	 * 
	 * @return true if it is a new session
	 */
	public boolean isNew() {

		return this.isNew;

	}

	private void endSession() throws BackupException {
		BackupJournal journal = this.server.getJournal();
		// Ending is refused with SESSION_COMMAND_RUNNING while the journal shows a command running
		// in this session.
		if (!journal.sessionCommandRunning(this)) {
			journal.addSessionEnd(this);
		} else {
			throw new BackupException(
					BackupServer.ReturnCode.SESSION_COMMAND_RUNNING.getErrorCode());
		}
	}

	/**
	 * returns true if the command is session end,false otherwise
	 * 
	 * @param command
	 * @return true if the command ends the session
	 */
	private boolean isSessionEnding(Command command) {
		// The command counts as ending the session only when it is named "session" and carries an
		// "end" parameter.
		return command.getCommandName().equals("session")
				&& command.hasParameter("end");
	}

	/**
	 * Delivers list of commands which are executed in the current session
	 * command is searched from the journal.
	 * 
	 * @return list of journal entries performed in this session
	 */
	public List<BackupJournal.JournalEntry> getSessionCommands() {
		BackupJournal journal = this.server.getJournal();
		return journal.getSessionCommands(this);
	}

	@Override
	public void doPostProcess(RunEnvironment environment, BackupSession session)
			throws BackupException {
		BackupJournal journal = this.server.getJournal();
		// The command comes from the session's environment, not from the argument passed to
		// execute.
		Command commad = session.getBackupEnvironment().getCommand();
		// Any "session" command gets no end entry. Other commands are journaled as ended before
		// endSession checks for running commands.
		if (!commad.getCommandName().equals("session"))
			journal.addSessionCommandEnd(this);
		boolean endSession = session.getRequestContext().hasEndSessionHint();
		if (endSession) {
			endSession();
		}
		// This runs after the journal updates; if endSession throws, no result file is written.
		writeCommandResult(commad, lastCommandResult);
		// For archive, every file under the vault's content directory is logged to
		// ContentDetails.log. For example, with no shared vault base, vault base "/v" and session
		// "s1", the directory is "/v/s1/content".
		if(commad.getCommandName().equals("archive")){
			setAppenderLog4jFileNew("ContentDetails");
				String vaultPath=null;
			   if(((DefaultCommandEnvironment) environment).getSharedVaultBase()!=null){					   
				    vaultPath=((DefaultCommandEnvironment) environment).getSharedVaultBase()+"/"+SCS_SOURCE;
			    }else{
					vaultPath=((DefaultCommandEnvironment) environment).getVaultBase()+"/"+session.getSessionId()+"/"+SCS_SOURCE;
				}
			    logger.debug("Writing the content details from "+vaultPath);
				SCSContentFilesSubDirectories(vaultPath);
				removeAppenderLog4jFile("NewMyLogger1");
			}
		}

	@Override
	public void putSessionData(String key, Object value) {
		userObjects.put(key, value);
	}

	@Override
	public <T> T getSessionData(String key, Class<T> t) {
		// Missing keys give null. The Class argument is not checked, so a value of another type
		// fails only when the caller uses it.
		if (userObjects.containsKey(key)) {
			return (T) userObjects.get(key);
		}
		return null;
	}

	@Override
	public void removeSessionData(String key) {
		userObjects.remove(key);
	}

	@Override
	public boolean validate(Command command) throws BackupException {
		if (this.environment instanceof ArchiveRunEnvironment) {
			ArchiveRunEnvironment environ = (ArchiveRunEnvironment) this.environment;
			BackupServerUtil.presentAndAccessible(environ
					.getBackupConfigRootPath());
			if ((!command.getCommandName().equals("archive"))) {
				if (command.hasParameter("way")
						&& command.getParameter("way").equals("down")) {
					return true;
				}
				if (command.hasParameter("backupid")) {
					BackupServerUtil.presentAndAccessible(environ
							.getSourcePath(),
							BackupServer.ReturnCode.SOURCE_NOT_PRESENTACCESSIBLE);
				}
			}
			return true;
		}
		return false;
	}
	
	private void addDetailsToException(Command command) {
		
		// Adds the lower-cased command type, the log file name, the log area path and the full
		// command line to the error info. Each is set only when it is non-empty.
		if(this.backupException!=null){
			String operationType = command.getCommandType().toString();
			if(!BackupServerUtil.isEmpty(operationType))
				backupException.setErrorInfo("operationType", operationType.toLowerCase());
			String logFileName = getLogFileName(command) + ".log";
			if(!BackupServerUtil.isEmpty(logFileName))
				backupException.setErrorInfo("logName", logFileName);
			String logpath = ((DefaultCommandEnvironment)getBackupEnvironment()).getLogAreaPath();
			if(!BackupServerUtil.isEmpty(logpath))
				backupException.setErrorInfo("logFileLocation", logpath);
			String originalCommand = command.getCommandLine(true);
			if(!BackupServerUtil.isEmpty(originalCommand))
				backupException.setErrorInfo("originalMessage", originalCommand);
		}
	}

	// Logs all SCS file paths under a directory, recursively
	private void SCSContentFilesSubDirectories(String directoryName) {
		// Walks the tree depth-first; a null, missing or unlistable path logs nothing.
		if (directoryName != null) {
			File directory = new File(directoryName);
			if (directory.exists()) {
				File[] fList = directory.listFiles();
				if (fList != null && !BackupServerUtil.isEmpty(fList)) {
					for (File file : fList) {
						if (file.isFile()) {
							logger.info("FilePath@ " + file.getAbsolutePath());
						} else if (file.isDirectory()) {
							SCSContentFilesSubDirectories(file
									.getAbsolutePath());
						}
					}
				}
			}
		}
	}

}
