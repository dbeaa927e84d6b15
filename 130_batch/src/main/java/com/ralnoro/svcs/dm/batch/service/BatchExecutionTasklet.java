package com.ralnoro.svcs.dm.batch.service;

import com.ralnoro.svcs.dm.dataflow.model.client.Model;

import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.context.annotation.Scope;

/**
 * Declares prototype scope. Callers initialize each tasklet with the context and its model before
 * it generates or runs code.
 */
@Scope("prototype")
public interface BatchExecutionTasklet extends Tasklet {
	
	/**
	 * Initialize the tasklet with the specified execution context and model. 
	 *  
	 * @param inExecutionContext the model execution context to initialize the tasklet.
	 * @param inModel the model handled by the tasklet.
	 */
	void initialize(DirectiveParseContext inExecutionContext, Model inModel);

}
