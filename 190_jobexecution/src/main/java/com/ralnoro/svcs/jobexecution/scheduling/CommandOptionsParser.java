package com.ralnoro.svcs.jobexecution.scheduling;

/**
 * Reads the options of a scheduler job's command line.
 */
public final class CommandOptionsParser {

	private CommandOptionsParser() {
	}

	/**
	 * Returns the value of an option of the command: the word after the option, or the text
	 * after "option=" (a value may be quoted with double quotes).
	 *
	 * @param command the command line
	 * @param option the option, such as --jobid
	 * @return the option's value, or null if the command has no such option
	 */
	public static String getArgValue(String command, String option) {
		if (null == command) {
			return null;
		}
		String[] words = command.trim().split("\\s+");
		for (int i = 0; i < words.length; i++) {
			String word = words[i];
			if (word.equals(option)) {
				return (i + 1 < words.length) ? unquote(words[i + 1]) : null;
			}
			if (word.startsWith(option + '=')) {
				return unquote(word.substring(option.length() + 1));
			}
		}
		return null;
	}

	private static String unquote(String value) {
		return (value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
			? value.substring(1, value.length() - 1) : value;
	}
}
