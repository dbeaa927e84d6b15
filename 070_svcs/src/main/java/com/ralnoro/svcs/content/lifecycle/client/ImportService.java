/*
 * Declares the import steps. createModel builds an ImportOperation against a target ContainerNode,
 * validateModel checks it, and then importObjects runs it at once or importObjectsAsynchronously
 * queues it.
 */
package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPrompt;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;

/**
 * Imports the objects of packages: the model of what comes, its validation, the mapping prompts and the import itself, at once or queued.
 */
public interface ImportService
{
	ImportOperation createModel(ContainerNode targetContainer, ImportOperation operation) throws ObjectNotFoundException, ContentException;

	ImportOperation validateModel(ImportOperation operation) throws ContentException;

	ImportDescriptor importObjects(ImportOperation operation) throws ContentException;

	/**
	 * Returns a String request id, the type that getImportStatus takes, and the ImportStatus holds
	 * an ImportDescriptor once one is set.
	 */
	String importObjectsAsynchronously(ImportOperation operation) throws ContentException;

	ImportStatus getImportStatus(String requestId) throws ContentException;

	/**
	 * Prompts are read for an operation and a MappingContext, and mapPrompt answers one
	 * TransportPrompt with a MappingResponse that holds the operation, the prompt and a
	 * ValidationResponse.
	 */
	TransportPromptModel getTransportMappingPrompts(ImportOperation operation, MappingContext context) throws ContentException;

	MappingResponse mapPrompt(TransportPrompt prompt, ImportOperation operation) throws ContentException;
}
