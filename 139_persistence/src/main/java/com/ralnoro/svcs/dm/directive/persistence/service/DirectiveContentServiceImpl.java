/*
 * Rewrites the JSON text in a PersistedDirective's directive content so that its top-level name,
 * and in one method also its id, match given values. Each method parses the text into a Jackson
 * ObjectNode with the shared mapper, overwrites fields with put, serializes the node back and
 * stores the result on the same object. Parse and write failures are rethrown wrapped in
 * RuntimeException.
 */
package com.ralnoro.svcs.dm.directive.persistence.service;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.slf4j.Logger;

public class DirectiveContentServiceImpl {
	
	@Log
    protected Logger _logger;
	/**
	 * Shared by both methods; reading into ObjectNode accepts only a top-level JSON object, so an
	 * array or scalar fails to parse.
	 */
	ObjectMapper _mapper = new ObjectMapper();
	
	/**
	 * Will update the name attribute in dbDirective.directiveContent
	 * to the given new name.
	 * 
	 * @param newName
	 * @param dbDirective
	 */
	public void updateDirectiveContentName(String newName, PersistedDirective dbDirective) {

		String directiveContents = dbDirective.getDirectiveContent();
		_logger.trace("Attempting to do basic deserialization with contents: \n{}", directiveContents);
        ObjectNode rootNode;
		try {
			rootNode = _mapper.readValue(directiveContents, ObjectNode.class);
		} catch(Exception e) {
			_logger.debug("Error while attempting basic deserialization of contents.  Ensure the json syntax is correct.");
			throw new RuntimeException(e);
		}
		
		// put replaces the field or adds it and leaves the other fields as they were, so
		// {"name":"a","x":1} with newName "b" becomes {"name":"b","x":1}.
		rootNode.put("name", newName);

		try {
			directiveContents = _mapper.writeValueAsString(rootNode);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// The content is replaced only after both parsing and writing succeed, so a failure leaves
		// the directive unchanged.
		dbDirective.setDirectiveContent(directiveContents);
	}
	
	/**
	 * Will update directive name and id from persistedDirective in persistedDirective.directiveContent
	 * and in the directive definition name/id attributes.
	 * 
	 * @param persistedDirective
	 */
	public void updateDirectiveContentAttributesfromPersistedDirective(PersistedDirective persistedDirective) {
	
		String directiveContents = persistedDirective.getDirectiveContent();
		// Missing content stays null rather than being parsed.
		if(directiveContents==null) return;
		_logger.trace("Attempting to do basic deserialization with contents: \n{}", directiveContents);
        ObjectNode rootNode;
		try {
			rootNode = _mapper.readValue(directiveContents, ObjectNode.class);
		} catch(Exception e) {
			_logger.debug("Error while attempting basic deserialization of contents.  Ensure the json syntax is correct.");
			throw new RuntimeException(e);
		}
		
		rootNode.put("name", persistedDirective.getName());
		rootNode.put("id", persistedDirective.getId());

		try {
			directiveContents = _mapper.writeValueAsString(rootNode);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		persistedDirective.setDirectiveContent(directiveContents);
	}

}
