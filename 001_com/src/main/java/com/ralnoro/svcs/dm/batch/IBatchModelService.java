package com.ralnoro.svcs.dm.batch;

import com.ralnoro.svcs.dm.dataflow.model.client.Flow;

import org.springframework.batch.core.Job;

/**
 * 
 * This service model service provides PI and DM services with a way to convert 
 * Flows into Spring Batch objects and extract information about the Flow and its
 * contents used for monitoring or UI purposes.<br/><br/>
 * 
 * Methods return data relevant to the Flow provided and when possible return values
 * in the order expected to complete the flow.  
 */

public interface IBatchModelService {

	/**
	 * Generate a Spring Batch Job from a Flow model.
	 * 
	 * Each Task in the Flow gets transformed into a step. However, 
	 * the Job instance is completely outside of any data changes, path changes, UI changes or
	 * JobParameter changes in the Flow or calls to the framework. The Tasks in the Flow object must
	 * conform to the naming convention of a Directive.
	 * 
	 * Not all Outputs may have URIs and Logs may not exist based on Job status or Job implementation.
	 *
	 * @param flowModel The Process Flow to convert to Batch Steps. Cannot be null.
	 * @return A valid {@link org.springframework.batch.core.Job Job} containing the Process Flow tasks 
	 * defined by flow object. 
	 * @throws BatchServiceException
	 */
	public Job generateBatchModelFromFlow(Flow flowModel) throws BatchServiceException;

	/** This method calls generateBatchModelFromFlow to generate a Job and then creates a 
	 * BatchExecution object from a valid Job and the Flow. The BatchExecution is used  
	 * to execute a Job and ensure correct environment data such as Libnames, Input Files, or logged on user is used.
	 * 
	 * @param model
	 * @return Never null
	 * @throws BatchServiceException
	 */
	public BatchExecution generateBatchExecutionFromFlow(Flow model) throws BatchServiceException;
	
	/**
	 * Generates a BatchExecution object from a Flow object found by Id using the
	 * Model Service. The BatchExecution is used to execute a Job
	 * and ensure correct environment data such as Libnames, Input Files, or logged on user
	 * is used.
	 * 
	 * @param flowId
	 * @return Never null
	 * @throws BatchServiceException
	 */
	public BatchExecution generateBatchExecutionFromFlow(String flowId) throws BatchServiceException;
}
