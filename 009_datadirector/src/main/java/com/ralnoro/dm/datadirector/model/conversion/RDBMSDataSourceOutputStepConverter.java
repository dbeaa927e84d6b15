package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Converter used when a user is writing data directly to an RDBMS. This class
 * builds only the execution processor (dubbed the execution model); there is
 * no generation model.
 * 
 * @see AbstractClientToMidTierModelConverter
 */
public class RDBMSDataSourceOutputStepConverter extends AbstractSQLQueryConverter {
    @Autowired
    private IObjectFactoryManager factoryManager;
    @Autowired
    private ConversionUtil conversionUtil;
    @Autowired
    private IDirectiveFactory flowFactory;
    @Autowired
    private SASOptionConverter optionConverter;

    protected static final String EXECUTE_TASK = "com.ralnoro.svcs.dm.batch.tasks.ExecuteJDBCDDLAction";
    private static final String FLOW_NODE_TYPE = "Transformation.DDL_Translate";


    /**
     * Default constructor, sets up the model ids, the execution task and the
     * flow node type.
     */
    public RDBMSDataSourceOutputStepConverter() {
        // The null generation task matches the null generation models returned below; only the
        // execution task is set.
        super("DDL.Generation", null, "DDL.Execution", EXECUTE_TASK, FLOW_NODE_TYPE);
    }

    @Override
    public String getGenerationModelId() {
        return "DDL.Generation";
    }

    @Override
    public String getExecutionModelId() {
        return "DDL.Execution";
    }

    /**
     * With no generation model, addExecutionModel receives null as its generationModel and does
     * not use it.
     */
    @Override
    protected Model createGenerationModel(Node stepNode) {
        // there is no generation model so return null
        return null;
    }

    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params) {
        // there is no generation model so return null
        return null;
    }
    
    @Override
    protected Model addExecutionModel(Flow flow, Node node, IStep step, IDirective directive,
            Map<String, Object> params, Model generationModel) {
    	// The execution model must already exist on the node under "DDL.Execution".
    	Model exeModel = conversionUtil.findModel(node, this.getExecutionModelId());
    	// Directive outputs are processed into the flow before the execution model's own parameter
    	// and inputs are added.
    	conversionUtil.processDirectiveOutputs(directive, step, flow, flowFactory, factoryManager, optionConverter);

        // pass on how an already existing target table is to be handled
        Object existing = directive.getOutputs().get(conversionUtil.ResolveOutputKey(step, "existingTableOption"));
        // An absent option is passed on as a null parameter value; any other value is passed as
        // its toString().
        String existingTableHandling = (existing != null ? existing.toString() : null);

        _flowFactory.addParameter(exeModel.getParameters(), "existingTableOption", existingTableHandling);

        // These overloads take no directive, unlike the ones used by the SAS code converters.
        addCodeGenerationInputs(exeModel, flow, step, params);
        addCodeGenerationOutputs(exeModel, flow, step, params);
        return exeModel;
    }
}
