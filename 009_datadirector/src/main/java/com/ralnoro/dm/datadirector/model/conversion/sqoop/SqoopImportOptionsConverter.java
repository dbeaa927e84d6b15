/*
 * Copies two Sqoop import settings for a step from the directive's outputs into the generation
 * model. These are the number of processes and the split column.
 */
package com.ralnoro.dm.datadirector.model.conversion.sqoop;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;

import java.util.Map;

import org.apache.log4j.Logger;

public class SqoopImportOptionsConverter extends AbstractSqoopModelConverter {
    private static Logger log = Logger.getLogger(SqoopImportOptionsConverter.class);

    private static final String KEY_NUM_PROCESSES = "numberOfProcesses";
    private static final String KEY_SPLIT_COLUMN = "splitColumn";

    @Override
    protected void processGenerationModel(Flow flow, Node node, IStep stepModel, IDirective directive, 
    		Model generationModel) {
		log.debug("Processing generation model for SqoopOptions panel");
		
		Map<String, Object> directiveOutputs = directive.getOutputs();
		
		// Each call pairs a step key with a generation-model name. Supporting another import
		// option takes one more key constant and one more call like these.
		convertStringParameter(stepModel, generationModel, directiveOutputs, KEY_NUM_PROCESSES, "SQOOP_NUM_PROCESSES");
		convertStringParameter(stepModel, generationModel, directiveOutputs, KEY_SPLIT_COLUMN, "SQOOP_SPLIT_COLUMN");
	}
}
