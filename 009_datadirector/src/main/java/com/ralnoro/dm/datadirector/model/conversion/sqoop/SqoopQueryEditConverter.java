/*
 * Passes a Sqoop step's user-written code to the inherited processUserWrittenCode, together with
 * the node, the generation model and the directive's outputs, with the last flag set to false.
 */
package com.ralnoro.dm.datadirector.model.conversion.sqoop;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;

import java.util.Map;

public class SqoopQueryEditConverter extends AbstractSqoopModelConverter {
    @Override
    protected void processGenerationModel(Flow flow, Node node, IStep stepModel, IDirective directive, 
    		Model generationModel) {
		Map<String, Object> directiveOutputs = directive.getOutputs();
		processUserWrittenCode(stepModel, generationModel, node, directiveOutputs, false);
	}
}
