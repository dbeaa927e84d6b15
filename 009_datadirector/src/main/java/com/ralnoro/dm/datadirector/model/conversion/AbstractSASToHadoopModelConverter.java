package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Common base class for the SAS to Hadoop transformation. The generation task can be specified to this base class.
 *
 */
public abstract class AbstractSASToHadoopModelConverter extends AbstractProcSQLConverter
{

    private static final Logger log = Logger.getLogger(AbstractSASToHadoopModelConverter.class);
    private static final String FLOW_NODE_TYPE = "Transformation.CopySASDatasetToHadoop";
    /**
     * The default constructor uses this import task. The export task is only used when a subclass
     * passes it in.
     */
    protected static final String GENERATE_IMPORT_TASK = "com.ralnoro.svcs.dm.batch.tasks.GenerateCopySASToHadoopTask";
    protected static final String GENERATE_ExPORT_TASK = "com.ralnoro.svcs.dm.batch.tasks.GenerateCopyHadoopToSASTask";
    protected static final String EXECUTE_TASK = "com.ralnoro.svcs.dm.batch.tasks.ExecuteSASCodeTask";


    /**
     * Constructor using the default import generation task.
     */
    public AbstractSASToHadoopModelConverter(  )
    {
        // With no argument, the import generation task is used.
        super("SASCode.Generation" , GENERATE_IMPORT_TASK, "SASCode.Execution", EXECUTE_TASK, FLOW_NODE_TYPE );
    }
    
    /**
     * Constructor with the supplied generation task name.
     * 
     * @param task
     *            - Generation Task name
     */
    public AbstractSASToHadoopModelConverter( String task )
    {
        super("SASCode.Generation" , task, "SASCode.Execution", EXECUTE_TASK, FLOW_NODE_TYPE );
    }


    /**
     *
     * @inheritDoc
     */
    @Override
    public String getExecutionModelId()
    {
        return "Transformation.SASToHadoop.Execution";
    }

    /**
     *
     * @inheritDoc
     */
    @Override
    public String getGenerationModelId()
    {
        return "Transformation.SASToHadoop.Generation";
    }

    /**
     * Called only when the generation model is found, and always before the code generation inputs
     * and outputs are added.
     */
    protected abstract void processGenerationModel(final Flow flow, final Node node, final IStep step, final IDirective directive, final Model generationModel);

    /**
     * Builds the code generation model, letting subclasses process it through processGenerationModel
     * before the code generation inputs and outputs are added.
     *
     * {@inheritDoc}
     */
    @Override
    protected Model addGenerationModel( Flow flow, Node node, IStep step, IDirective directive,
                                        Map<String, Object> params )
    {
        log.debug("building code generation model...");
        // If the model is missing, a warning is logged and null is returned. No inputs or outputs
        // are added in that case.
        Model generationModel = conversionUtil.findModel(node, getGenerationModelId());
        if (generationModel != null)
        {
            processGenerationModel(flow, node, step, directive, generationModel);
            addCodeGenerationInputs(generationModel, flow, step, directive, params);
            addCodeGenerationOutputs(generationModel, flow, step, directive, params);
        }
        else
        {
            log.warn("unable to locate code generation model");
        }
        log.debug("generation model building complete");

        return generationModel;
    }


}
