package com.ralnoro.svcs.backup.server.handler;

import org.apache.commons.lang3.StringUtils;

public class PostgresLogParser 
{
	/**
	 * Entries are lowercased once here so that parse can match them against a lowercased line
	 * regardless of case. A match anywhere in the line counts.
	 */
	private static String[] errors = { "aborted because of error".toLowerCase(),
		"error=13, Permission denied".toLowerCase(), 
		"error=2, No such file or directory".toLowerCase(),
		"Connection refused (0x0000274D/10061)".toLowerCase(),
		"could not connect to server: Connection refused".toLowerCase(),
		"invalid option".toLowerCase(),
		"authentication failed".toLowerCase(),
		"no space left on device".toLowerCase(),
		"could not write to output file".toLowerCase(),
		"could not open input file".toLowerCase()
	};

	private static String[] warnings = {"WARNING: errors ignored on".toLowerCase()};
	
	/**
	 * Analyze log for error and return true if erorr
	 * @param inputString
	 * @return boolean
	 */
	public boolean hasError(String inputString) {
		return parse(inputString, errors);
	}

	/**
	 * Analyze log for Warning and return true if it exist
	 * @param inputString
	 * @return boolean
	 */
	public boolean hasWarning(String inputString) 
	{
		return parse(inputString, warnings);
	}


	/**
	 * Returns true when any entry occurs as a substring of inputString. inputString must not be
	 * null because toLowerCase is called on it first.
	 */
	private boolean parse(String inputString, String[] matcher) 
	{
		int index = StringUtils.indexOfAny(inputString.toLowerCase(), matcher);
		if (index == -1)
		{
			return false;
		}
		 else
		 {
			 return true;
		 }
	}
}
