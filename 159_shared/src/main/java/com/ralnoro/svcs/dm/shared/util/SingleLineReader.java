package com.ralnoro.svcs.dm.shared.util;

import au.com.bytecode.opencsv.CSVParser;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads delimited records one line at a time: a record never goes on past the end of its line,
 * even where a quoted field is left open.
 */
public class SingleLineReader implements Closeable {

	private final BufferedReader reader;

	private final CSVParser parser;

	public SingleLineReader(Reader reader, char separator, char quotechar, char escape) {
		this.reader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
		this.parser = new CSVParser(separator, quotechar, escape);
	}

	/**
	 * @return the fields of the next line, or null at the end of the input
	 */
	public String[] readNext() throws IOException {
		String line = reader.readLine();
		if (line == null) {
			return null;
		}
		return parser.parseLine(line);
	}

	public void close() throws IOException {
		reader.close();
	}
}
