package com.ralnoro.svcs.backup.client;

import com.ralnoro.svcs.backup.common.definitions.BackupException;

/**
 * Turns the backup server's command line (a command name and its -option value pairs) into a
 * Command.
 */
public interface CommandParser {

	/**
	 * @param args
	 *            the command name, then its options: "-name value", or "-name" alone for a flag
	 *            (its value is empty; so is the value "emptystring"). Option names are taken in lower
	 *            case.
	 */
	Command parse(String[] args) throws BackupException;
}
