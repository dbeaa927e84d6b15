/*
 * Copies the number-of-processes setting for a Sqoop export step from the directive's outputs into
 * the generation model. The task class name given in the constructor goes to the base converter.
 */
package com.ralnoro.dm.datadirector.model.conversion.sqoop;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;

import java.util.Map;

import org.apache.log4j.Logger;

public class SqoopExportOptionsConverter extends AbstractSqoopModelConverter {
    private static Logger log = Logger.getLogger(SqoopExportOptionsConverter.class);

    private static final String KEY_NUM_PROCESSES = "numberOfProcesses";

    public SqoopExportOptionsConverter() {
        // The fully qualified task class name is passed to the base converter. The import
        // converter passes no name and so uses the no-argument base constructor.
        super("com.ralnoro.svcs.dm.batch.tasks.oozie.GenerateSqoopExportTask");
    }

    @Override
    protected void processGenerationModel(Flow flow, Node node, IStep stepModel, IDirective directive,
    		Model generationModel) {
		
		log.debug("Processing generation model for SqoopOptions panel");
		
		Map<String, Object> directiveOutputs = directive.getOutputs();
		
		// The step value under "numberOfProcesses" is written under the generation-model name
		// SQOOP_NUM_PROCESSES.
		convertStringParameter(stepModel, generationModel, directiveOutputs, KEY_NUM_PROCESSES, "SQOOP_NUM_PROCESSES");
		
	}
}
