/*
 * Reads command definitions from an XML stream once, then turns command lines into Command objects
 * and supplies each command's handler, post processor and environment preparator by instantiating
 * the classes the definitions name. getXMLConfigCommandContext builds the definitions map, and
 * parse and getCommandTemplate consult it. getCommandHandler creates a handler and caches it per
 * Command object. getPostProcessor and getCallableCommandHandler go through that cache, so a
 * command's post processor is the same object as its handler. Preparators are made anew on each
 * call.
 */
package com.ralnoro.svcs.backup.client;

import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CallableCommandHandler;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.CommandPostProcessor;
import com.ralnoro.svcs.backup.server.EnvironmentPreparator;
import com.ralnoro.svcs.backup.server.RunEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The command context of the backup server read from its XML definition (commandContext.xml):
 *
 * <pre>
 * &lt;commandContext&gt;
 *   &lt;command name="backup" type="BACKUP" handlerParam="source" preparator="class"&gt;
 *     &lt;handler key="db" class="class"/&gt;    (the handler for -source db)
 *   &lt;/command&gt;
 *   &lt;command name="configure" type="CONFIGURE" preparator="class" handler="class"/&gt;
 * &lt;/commandContext&gt;
 * </pre>
 *
 * A command has one handler instance; a handler that is also a post processor is the command's
 * post processor.
 */
public class XMLConfigCommandContext implements CommandContext {

	/** One command's definition. */
	private static class Definition {
		String name;
		CommandType type;
		/**
		 * The option whose value picks one of the keyed handlers; null when the command names a
		 * single handler class.
		 */
		String handlerParam;
		String preparator;
		String handler;
		/**
		 * Keyed handler classes by option value, in document order; a repeated key keeps the later
		 * class.
		 */
		Map<String, String> handlers = new LinkedHashMap<String, String>();
	}

	/** The value that stands for an empty one on the command line. */
	private static final String EMPTY_STRING_PARAM = "emptystring";

	/**
	 * Definitions by command name; a later command element with the same name replaces the earlier
	 * definition.
	 */
	private final Map<String, Definition> definitions = new LinkedHashMap<String, Definition>();

	/** The handler of each command (one per command, its post processor too). */
	private final Map<Command, CommandHandler> handlers = new IdentityHashMap<Command, CommandHandler>();

	/**
	 * Private so that instances come only from the factory method, which fills the definitions.
	 */
	private XMLConfigCommandContext() {
	}

	public static XMLConfigCommandContext getXMLConfigCommandContext(InputStream stream) throws BackupException {
		if (stream == null) {
			throw new BackupException("No command context.", BackupServer.ReturnCode.ERROR_FORMING_COMMAND_DEFINITIONS.getErrorCode());
		}
		XMLConfigCommandContext context = new XMLConfigCommandContext();
		try {
			// getElementsByTagName finds command elements at any depth, in document order.
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement();
			NodeList commands = root.getElementsByTagName("command");
			for (int i = 0; i < commands.getLength(); i++) {
				Element command = (Element) commands.item(i);
				Definition definition = new Definition();
				definition.name = command.getAttribute("name");
				// valueOf needs the exact enum name; an unknown or missing type throws, and the
				// catch below turns that into a BackupException.
				definition.type = CommandType.valueOf(command.getAttribute("type"));
				// getAttribute gives "" for a missing attribute, and empty() turns that into null,
				// so absent and empty attributes read the same.
				definition.handlerParam = empty(command.getAttribute("handlerParam"));
				definition.preparator = empty(command.getAttribute("preparator"));
				definition.handler = empty(command.getAttribute("handler"));
				// Finds only nested handler elements; the handler attribute read above is
				// separate.
				NodeList keyed = command.getElementsByTagName("handler");
				for (int j = 0; j < keyed.getLength(); j++) {
					Element handler = (Element) keyed.item(j);
					definition.handlers.put(handler.getAttribute("key"), handler.getAttribute("class"));
				}
				context.definitions.put(definition.name, definition);
			}
		} catch (Exception e) {
			throw new BackupException(e, BackupServer.ReturnCode.ERROR_FORMING_COMMAND_DEFINITIONS.getErrorCode());
		}
		return context;
	}

	@Override
	public Command parse(String[] args) throws BackupException {
		// Rejects a null or empty array and an unknown first word with ERROR_INVALID_COMMAND.
		if (args == null || args.length == 0 || !definitions.containsKey(args[0])) {
			throw new BackupException("Unknown command " + (args == null || args.length == 0 ? "" : args[0]),
					BackupServer.ReturnCode.ERROR_INVALID_COMMAND.getErrorCode());
		}
		Definition definition = definitions.get(args[0]);
		Map<String, String> options = new LinkedHashMap<String, String>();
		// Walks the options: for backup -Source db -full the map becomes source=db, full=""; a
		// later option with the same name overwrites the earlier one.
		for (int i = 1; i < args.length; i++) {
			if (!args[i].startsWith("-")) {
				throw new BackupException("Not an option: " + args[i], BackupServer.ReturnCode.ERROR_INVALID_COMMAND.getErrorCode());
			}
			String name = args[i].substring(1).toLowerCase();
			String value = "";
			// A word that begins with "-" is never taken as a value, so a negative number is read
			// as the next option's name.
			if (i + 1 < args.length && !args[i + 1].startsWith("-")) {
				value = args[++i];
			}
			// the backup service sends this placeholder for an empty value
			if (EMPTY_STRING_PARAM.equals(value)) {
				value = "";
			}
			options.put(name, value);
		}
		return Command.getInstance(definition.name, definition.handlerParam, options, definition.type);
	}

	@Override
	public Command getCommandTemplate(String commandStr, String startTime) throws BackupException {
		List<String> args = new ArrayList<String>();
		// Splits on runs of whitespace after trimming, so a value that contains spaces is split
		// into separate words.
		for (String token : commandStr.trim().split("\\s+")) {
			args.add(token);
		}
		Command command = parse(args.toArray(new String[args.size()]));
		// A non-null start time is put under starttime after parsing.
		if (startTime != null) {
			command.getParamaters().put("starttime", startTime);
		}
		return command;
	}

	@Override
	public synchronized CommandHandler getCommandHandler(Command cmd) throws BackupException {
		// The cache is keyed by identity, so two Command objects parsed from the same line each
		// get their own handler instance.
		CommandHandler handler = handlers.get(cmd);
		if (handler == null) {
			Definition definition = definitions.get(cmd.getCommandName());
			// With a handlerParam the class comes from the keyed handlers by that option's value,
			// otherwise from the handler attribute; for backup -source db with handlerParam
			// source, it is the class keyed db.
			String className = definition == null ? null
					: definition.handlerParam == null ? definition.handler
							: definition.handlers.get(cmd.getParameter(definition.handlerParam));
			// Covers an unknown command, a missing handler attribute and an option value that has
			// no keyed handler.
			if (className == null) {
				throw new BackupException("No handler for " + cmd.getCommandLine(true),
						BackupServer.ReturnCode.NO_COMMNAD_HANDLER.getErrorCode());
			}
			handler = (CommandHandler) newInstance(className);
			handlers.put(cmd, handler);
		}
		return handler;
	}

	@Override
	public CommandPostProcessor getPostProcessor(Command cmd) throws BackupException {
		CommandHandler handler = getCommandHandler(cmd);
		// Null when the handler doesn't also implement CommandPostProcessor.
		return handler instanceof CommandPostProcessor ? (CommandPostProcessor) handler : null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public CallableCommandHandler getCallableCommandHandler(BackupSession session) throws BackupException {
		// Uses the command held by the session's request context, so it gets the cached handler
		// for that Command object.
		return new CallableCommandHandler((CommandHandler<RunEnvironment>) getCommandHandler(session.getRequestContext().getCommand()), session);
	}

	@Override
	public EnvironmentPreparator getEnvironmentPreparator(Command cmd) {
		Definition definition = definitions.get(cmd.getCommandName());
		// A new preparator on each call; null when the command is unknown or names no preparator.
		return definition == null || definition.preparator == null ? null
				: (EnvironmentPreparator) newInstance(definition.preparator);
	}

	@Override
	public String getSubCommandName(Command cmd) {
		Definition definition = definitions.get(cmd.getCommandName());
		// "" when the command has no handlerParam; otherwise that option's value, such as db.
		return definition == null || definition.handlerParam == null ? "" : cmd.getParameter(definition.handlerParam);
	}

	private static Object newInstance(String className) {
		try {
			// Needs a no-argument constructor that the code can reach; reflection failures become
			// a BackupException.
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new BackupException(e, BackupServer.ReturnCode.ERROR_FORMING_COMMAND_DEFINITIONS.getErrorCode());
		}
	}

	private static String empty(String value) {
		return value == null || value.isEmpty() ? null : value;
	}
}
