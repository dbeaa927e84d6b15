package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;

import java.util.Map;

/**
 * This class handles the conversion of a SAS to Hadoop Query Edit step from the Data Director
 * JobGraph Model format to the midtier data flow model format.  It extends the
 * AbstractSASToHadoopModelConverter class to handle common step conversion work and provides
 * step specific methods when required.
 */
public class SASToHadoopQueryEditConverter extends AbstractSASToHadoopModelConverter{


	@Override
	protected void processGenerationModel(Flow flow, Node node, IStep stepModel,
			IDirective directive, Model generationModel) {

		// Assumes outputs is a String-keyed map. The whole map is passed on, and user-written code
		// is looked up in it for this step.
		Map <String, Object> directiveOutputs = directive.getOutputs();

		this.processUserWrittenCode(stepModel, generationModel, node, directiveOutputs);

	}
}
