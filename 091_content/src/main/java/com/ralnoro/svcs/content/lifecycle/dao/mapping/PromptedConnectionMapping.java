package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.transport.client.mapping.PromptProperties;
import com.ralnoro.svcs.content.transport.client.mapping.PromptType;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPrompt;

import java.util.List;
import java.util.Locale;

/**
 * The PromptedConnectionMapping interface defines the methods that are needed by mappings that
 * require prompting, or by any mappings that require additional mapping post-processing
 * 
 */
public interface PromptedConnectionMapping extends ConnectionMapping {
	/**
	 * Returns a string with the connection type that can be assigned to a GUI label
	 */
	public String getTypeLabel(Locale locale);
	
	/**
	 * Returns the type of prompting that should be handled
	 */
	public PromptType getConnectionPromptType();
	
	/**
	 * Initializes a prompt with the data that is needed for the prompt.
	 */
	public <T extends TransportNode> TransportPrompt initializePrompt(TransportPrompt prompt,
			ConnectionPoint connection, ContentOperation<T> operation) throws ContentException;
	
	/**
	 * Returns the list of connection properties for the specified connection.
	 */
	public List<PromptProperties> getConnectionProperties(ConnectionPoint connection, Locale locale) throws ContentException;

	/**
	 * Performs any default mapping that needs to be performed for this connection.
	 *
	 * @param connection Connection to be mapped
	 * @param promptValue If the value that the connection should be mapped to is already
	 *        known, the value is passed in
	 * @param operation Operation that is being performed
	 * 
	 * @return Connection point with the expected mapping name
	 */
	public <T extends TransportNode> ConnectionPoint mapConnection(ConnectionPoint connection, String promptValue,
			ContentOperation<T> operation) throws ConnectionNotMappedException;
}
