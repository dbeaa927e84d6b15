package com.ralnoro.svcs.backup.client;

import java.util.Map;
import java.util.Set;

import com.ralnoro.svcs.backup.client.CommandContext.CommandType;

/**
 * Holds one command: its name, its option values keyed by option name, its type, and the option
 * key that selects its handler.
 */
public class Command {

	// The command to be run

	private String commandName;

	// The Comamnd option parameters and their values in KV pairs.
	private Map<String, String> properties;

	// The type of the command.
	private CommandType type;
	// Configuration key that defines the handlers for this specific command and or its parameters.
	private String handlerdefiningparam;

	private Command(String command) {
	};

	private Command(String commandName, String handlerParam,
			Map<String, String> properties, CommandType type) {
		this.commandName = commandName;
		// The map is stored as passed, so later changes to it show through the getters.
		this.properties = properties;
		this.handlerdefiningparam = handlerParam;
		this.type = type;

	}

	public static Command getInstance(String commandName, String handlerParam,
			Map<String, String> properties, CommandType commandType)
			throws IllegalArgumentException {
		return new Command(commandName, handlerParam, properties, commandType);
	}

	public String getCommandName() {
		return commandName;
	}

	// The command specific parameters
	public Map<String, String> getParamaters() {
		return properties;
	}

	/**
	 * An absent key yields an empty string; use hasParameter to tell it apart from an option given
	 * with an empty value.
	 */
	public String getParameter(String param) {
		if (properties.containsKey(param))
			return properties.get(param);
		else
			return "";
	}

	public boolean hasParameter(String param) {
		return properties.containsKey(param);
	}

	/**
	 * Example: name "archive" with {backupid=42} gives "archive -backupid 42"; options follow the
	 * map's key order.
	 */
	public String getCommandLine() {
		Set<String> params = properties.keySet();
		StringBuffer commandLine = new StringBuffer(getCommandName());
		for (String param : params) {
			commandLine.append(" -" + param + " " + properties.get(param));
		}
		return commandLine.toString();
	}

	/**
	 * The command line, with the values of the password options (pw, pgpw, password) masked when
	 * mask is true.
	 */
	public String getCommandLine(boolean mask) {
		if (!mask) {
			return getCommandLine();
		}
		StringBuffer commandLine = new StringBuffer(getCommandName());
		for (String param : properties.keySet()) {
			boolean secret = param.toLowerCase().endsWith("pw") || param.toLowerCase().contains("password");
			commandLine.append(" -" + param + " " + (secret ? "********" : properties.get(param)));
		}
		return commandLine.toString();
	}

	public CommandType getCommandType() {
		return type;
	}

	public String getHandlerdefiningparam() {
		return handlerdefiningparam;
	}

}
