package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;

/**
 * A request to the backup server: the command and what its global options ask for (the session,
 * the backup server's workspace, asynchronous run, the end of the session).
 */
public class CommandRequestContext {

	private final Command command;

	private CommandRequestContext(Command command) {
		this.command = command;
	}

	public static CommandRequestContext getRequestContext(Command command) {
		return new CommandRequestContext(command);
	}

	public Command getCommand() {
		return command;
	}

	public String getSessinId() {
		return command.getParameter(CommandGobalParam.SESSIONID.param());
	}

	/** The backup server's workspace (-configbase). */
	public String getConfigPath() {
		return command.getParameter(CommandGobalParam.CONFIGBASE.param());
	}

	public boolean runAsync() {
		return command.hasParameter(CommandGobalParam.ASYNC.param());
	}

	public boolean hasEndSessionHint() {
		return command.hasParameter(CommandGobalParam.SESSIONEND.param());
	}

	/** The client that sent the request (-client). */
	public String getUser() {
		return command.getParameter(CommandGobalParam.CLIENT.param());
	}

	public String getSASHome() {
		return command.getParameter(CommandGobalParam.SASHOME.param());
	}

	public String getSASRoot() {
		return command.getParameter(CommandGobalParam.SASROOT.param());
	}
}
