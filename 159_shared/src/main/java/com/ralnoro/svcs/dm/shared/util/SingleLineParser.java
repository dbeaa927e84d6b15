package com.ralnoro.svcs.dm.shared.util;

import au.com.bytecode.opencsv.CSVParser;

import java.io.IOException;

/**
 * A simple subclassed CSV line parser 
 */
public class SingleLineParser extends CSVParser {
	
	/**
	 * Parse a single line in a comma separated format
	 * @param nextLine The line to parse
	 * @return The parsed fields
	 * @throws IOException
	 */
	public String[] parseLineMulti(String nextLine) throws IOException {
		// This overrides the multi-line entry point so each line is parsed on its own via
		// parseLine.
		return parseLine(nextLine);
	}	
}
