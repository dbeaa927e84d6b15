/*
 * Base for converters that turn a step into a flow node of type
 * "Transformation.Oozie.CopyDataToHadoop", backed by Oozie generation and execution tasks. Both
 * constructors pass the generation and execution model names, task class names and node type to
 * AbstractSQLQueryConverter. The no-argument form fixes the import generation task, and the other
 * form lets a subclass supply one such as GENERATE_ExPORT_TASK. addGenerationModel finds the
 * generation model on the node and hands it to the subclass's processGenerationModel.
 * convertStringParameter is a helper for copying directive outputs into model parameters.
 */
package com.ralnoro.dm.datadirector.model.conversion.sqoop;

import com.ralnoro.dm.datadirector.model.conversion.AbstractSQLQueryConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This is the abstract base class for building a conversion routine from sqoop.
 */

public abstract class AbstractSqoopModelConverter extends AbstractSQLQueryConverter
{
	private static final Logger log = Logger.getLogger(AbstractSqoopModelConverter.class);
	protected static final String GENERATE_IMPORT_TASK = "com.ralnoro.svcs.dm.batch.tasks.oozie.GenerateSqoopImportTask";
	protected static final String GENERATE_ExPORT_TASK = "com.ralnoro.svcs.dm.batch.tasks.oozie.GenerateSqoopExportTask";
	protected static final String EXECUTE_TASK = "com.ralnoro.svcs.dm.batch.tasks.oozie.ExecuteOozieTask";
	private static final String FLOW_NODE_TYPE = "Transformation.Oozie.CopyDataToHadoop";

	/**
	 * Subclass hook that fills the generation model's parameters. It is called only when the model
	 * was found on the node.
	 */
	protected abstract void processGenerationModel(Flow flow, Node node, IStep stepModel, IDirective directive, Model model);

    public AbstractSqoopModelConverter()
    {
        super("Oozie.Generation", GENERATE_IMPORT_TASK,
              "Oozie.Execution", EXECUTE_TASK,
              FLOW_NODE_TYPE);
    }

	/**
	 * Only the generation task differs from the no-argument constructor. The execution task and
	 * node type stay fixed.
	 */
	public AbstractSqoopModelConverter(String generateTask)
	{
		super("Oozie.Generation", generateTask,
			  "Oozie.Execution", EXECUTE_TASK,
			  FLOW_NODE_TYPE);
	}

    @Override
    protected String getExecutionModelId() {
        return "Transformation.Oozie.Execution";
    }

    @Override
    protected String getGenerationModelId() {
        return "Transformation.Oozie.Generation";
    }


    /**
     * Looks up the model with id "Transformation.Oozie.Generation" on the node. If none exists, it
     * logs a warning, skips processGenerationModel and returns null, so callers must allow for a
     * null model.
     */
    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep stepModel, IDirective directive, Map<String, Object> directiveOutputs)
    {
        log.debug("building code generation model...");
        Model model = conversionUtil.findModel(node, getGenerationModelId());
        if(model != null)
        {
            processGenerationModel(flow, node, stepModel, directive, model);
        }
        else
        {
            log.warn("unable to locate code generation model");
        }
        log.debug("generation model building complete");
        
        return model;
    }

    /**
     * Adds nothing when the key resolves to null or the directive outputs have no value under it.
     * Otherwise the value's toString() becomes the parameter, so an Integer 5 is stored as "5".
     */
    protected void convertStringParameter(IStep stepModel, Model model,
            Map<String, Object> directiveOutputs, String directivePropKey,
            String modelPropKey) 
    {
        String key = conversionUtil.ResolveOutputKey(stepModel, directivePropKey);
        if (key != null)
        {
            Object paramStr = directiveOutputs.get(key);
            if (paramStr != null)
            {
                _flowFactory.addParameter(model.getParameters(), modelPropKey, paramStr.toString());
            }
        }
    }
	
}
