/*
 * Declares the calls on an open text stream, which the client ends with destroy from the base
 * interface.
 */
package com.ralnoro.svcs.streaming.client;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.Stateful;

import com.ralnoro.svcs.streaming.client.types.ReadCharacters;
import com.ralnoro.svcs.streaming.client.types.ReadCharactersResponse;
import com.ralnoro.svcs.streaming.client.types.WriteLines;
import com.ralnoro.svcs.streaming.client.types.WriteLinesResponse;

/**
 * A stream of text, read in characters and written in lines that the separator ends.
 */
@Publishable
@Stateful
public interface TextStreamServiceInterface extends StreamBaseInterface {

	void setSeparator(String separator) throws GeneralServiceExceptionHolder;

	/**
	 * Reads up to the length that the request asks for and returns the characters in the response.
	 */
	ReadCharactersResponse readCharacters(ReadCharacters readCharacters) throws GeneralServiceExceptionHolder;

	/**
	 * The unsupported-operation fault is raised when the stream does not allow writing, for
	 * example one that was opened for reading.
	 */
	WriteLinesResponse writeLines(WriteLines writeLines) throws GeneralServiceExceptionHolder, UnsupportedOperationExceptionHolder;
}
