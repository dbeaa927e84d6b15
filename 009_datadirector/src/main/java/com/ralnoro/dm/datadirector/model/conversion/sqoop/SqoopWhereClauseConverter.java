/*
 * Adds a Sqoop step's where-clause content to the generation model by passing the flow, step,
 * directive and model to the inherited addWhereModel.
 */
package com.ralnoro.dm.datadirector.model.conversion.sqoop;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;

public class SqoopWhereClauseConverter extends AbstractSqoopModelConverter {

	@Override
	protected void processGenerationModel(Flow flow, Node node, IStep stepModel, IDirective directive, 
			Model generationModel) {
		addWhereModel(flow, stepModel, directive, generationModel);
	}
}
