/*
 * Given a parsed Command, supplies what the server needs to run it: its handler, environment
 * preparator, post processor and sub-command name. It can also build a Command from a command
 * string and start time, and give a callable handler for a whole session.
 */
package com.ralnoro.svcs.backup.client;

import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CallableCommandHandler;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.CommandPostProcessor;
import com.ralnoro.svcs.backup.server.EnvironmentPreparator;

public interface CommandContext extends CommandParser {
	
	/**
	 * Categories stored in each Command and returned by Command.getCommandType.
	 */
	public enum CommandType {
		BACKUP,	RECOVER,PURGE,	ADMIN,	ARCHIVE,	CONFIGURE,SESSION,UTIL
	}
	
	
	public CommandHandler getCommandHandler(Command cmd) throws BackupException;
	
	public CallableCommandHandler getCallableCommandHandler(BackupSession session) throws BackupException;

	public Command getCommandTemplate (String commandStr, String startTime) throws BackupException;
	
	public EnvironmentPreparator getEnvironmentPreparator (Command cmd);

	/**
	 * The post processor of the command's handler, or null when it has none.
	 */
	public CommandPostProcessor getPostProcessor (Command cmd) throws BackupException;
	
	public String getSubCommandName (Command cmd);
}
