/*
 * Serves text reads from a java.io reader set by init and refuses every write. Each read asks the
 * reader once for up to the requested number of characters and returns them as a string. An
 * IOException becomes a GeneralServiceExceptionHolder with its message.
 */
package com.ralnoro.svcs.streaming.impl;

import com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.streaming.client.TextStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.types.ExceptionType;
import com.ralnoro.svcs.streaming.client.types.ReadCharacters;
import com.ralnoro.svcs.streaming.client.types.ReadCharactersResponse;
import com.ralnoro.svcs.streaming.client.types.WriteLines;
import com.ralnoro.svcs.streaming.client.types.WriteLinesResponse;

import java.io.IOException;
import java.io.Reader;

/**
 * A text stream service over a java.io reader: it is read only. Destroying the service closes the
 * reader.
 */
public class ReaderTextStreamService implements TextStreamServiceInterface {

	/**
	 * Set by init; readCharacters and destroy use it without a null check.
	 */
	private Reader _reader;

	public void init(Reader reader) {
		_reader = reader;
	}

	/** Lines are not written through a reader, so the separator has nothing to separate. */
	public void setSeparator(String separator) {
	}

	public ReadCharactersResponse readCharacters(ReadCharacters readCharacters) throws GeneralServiceExceptionHolder {
		// A negative requested length throws NegativeArraySizeException before the reader is
		// touched.
		char[] buffer = new char[readCharacters.getRequestedLength()];
		try {
			// One read may return fewer characters than asked for: with 100 requested and 40 read,
			// the string holds 40.
			int read = _reader.read(buffer);
			ReadCharactersResponse response = new ReadCharactersResponse();
			// End of stream gives an empty string, not an error.
			response.setCharacters(read < 0 ? "" : new String(buffer, 0, read));
			return response;
		} catch (IOException e) {
			throw new GeneralServiceExceptionHolder(exceptionType(e.getMessage()));
		}
	}

	public WriteLinesResponse writeLines(WriteLines writeLines) throws GeneralServiceExceptionHolder {
		// Every write is refused with GeneralServiceExceptionHolder, whatever lines are passed.
		throw new GeneralServiceExceptionHolder(exceptionType("The stream is open for reading only."));
	}

	public void destroy() throws GeneralServiceExceptionHolder {
		try {
			// Closing failures are reported through the same holder exception as read failures.
			_reader.close();
		} catch (IOException e) {
			throw new GeneralServiceExceptionHolder(exceptionType(e.getMessage()));
		}
	}

	private static ExceptionType exceptionType(String message) {
		ExceptionType type = new ExceptionType();
		type.setMessage(message);
		return type;
	}
}
