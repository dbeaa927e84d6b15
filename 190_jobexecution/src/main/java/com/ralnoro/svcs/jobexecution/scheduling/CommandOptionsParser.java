package com.ralnoro.svcs.jobexecution.scheduling;

import java.util.ArrayList;
import java.util.List;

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
		String[] words = splitWords(command.trim());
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

	private static String[] splitWords(String line) {
		List<String> words = new ArrayList<>();
		StringBuilder word = new StringBuilder();
		boolean quoted = false;
		for (char c : line.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
			}
			if (Character.isWhitespace(c) && !quoted) {
				if (word.length() > 0) {
					words.add(word.toString());
					word.setLength(0);
				}
			} else {
				word.append(c);
			}
		}
		if (word.length() > 0) {
			words.add(word.toString());
		}
		return words.toArray(new String[0]);
	}

	private static String unquote(String value) {
		return (value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
			? value.substring(1, value.length() - 1) : value;
	}
}
