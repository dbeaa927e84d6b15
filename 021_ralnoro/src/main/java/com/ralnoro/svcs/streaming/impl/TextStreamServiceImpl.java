/*
 * Serves text reads and writes on a workspace server text stream set by init. A read passes the
 * requested length to the stream's ReadText and returns its text. A write passes the request's
 * lines as an array to WriteLines. A GenericError caught from reading, writing or closing becomes
 * a GeneralServiceExceptionHolder with its message.
 */
package com.ralnoro.svcs.streaming.impl;

import com.ralnoro.iom.SAS.ITextStream;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.svcs.streaming.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.streaming.client.TextStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.types.ExceptionType;
import com.ralnoro.svcs.streaming.client.types.ReadCharacters;
import com.ralnoro.svcs.streaming.client.types.ReadCharactersResponse;
import com.ralnoro.svcs.streaming.client.types.WriteLines;
import com.ralnoro.svcs.streaming.client.types.WriteLinesResponse;

/**
 * The text stream service over a text stream of the workspace server. Destroying the service
 * closes the stream.
 */
public class TextStreamServiceImpl implements TextStreamServiceInterface {

	private ITextStream _stream;

	public void init(ITextStream stream) {
		_stream = stream;
	}

	/**
	 * Passed straight to the server stream; unlike the other calls, it wraps no error.
	 */
	public void setSeparator(String separator) {
		_stream.Separator(separator);
	}

	public ReadCharactersResponse readCharacters(ReadCharacters readCharacters) throws GeneralServiceExceptionHolder {
		try {
			ReadCharactersResponse response = new ReadCharactersResponse();
			// The requested length goes to the server stream as it is, and its text is returned
			// unchanged.
			response.setCharacters(_stream.ReadText(readCharacters.getRequestedLength()));
			return response;
		} catch (GenericError e) {
			throw new GeneralServiceExceptionHolder(exceptionType(e.getMessage()));
		}
	}

	public WriteLinesResponse writeLines(WriteLines writeLines) throws GeneralServiceExceptionHolder {
		try {
			// The request's list is copied into an array for the server call; an empty list sends
			// an empty array.
			_stream.WriteLines(writeLines.getLines().toArray(new String[0]));
			// A fresh response is returned with nothing set on it.
			return new WriteLinesResponse();
		} catch (GenericError e) {
			throw new GeneralServiceExceptionHolder(exceptionType(e.getMessage()));
		}
	}

	public void destroy() throws GeneralServiceExceptionHolder {
		try {
			// If closing fails, the error is reported and the service still refers to the stream.
			_stream.Close();
		} catch (GenericError e) {
			throw new GeneralServiceExceptionHolder(exceptionType(e.getMessage()));
		}
	}

	private static ExceptionType exceptionType(String message) {
		ExceptionType type = new ExceptionType();
		type.setMessage(message);
		return type;
	}
}
