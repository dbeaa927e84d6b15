/*
 * Builds the generation and execution models of a scoring node in a flow. The generation model
 * gets a SAS code generation producer, a "transposeColumns" clause listing the step's transpose
 * columns, and then its inputs and outputs. The execution model gets a SAS execution producer.
 * When the generation model exists, it also gets a dependency on it and a single input pointing at
 * the generation model's first output slot. The execution model's input therefore relies on the
 * generation model already being present on the node.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class ScoringStepConverter extends AbstractClientToMidTierModelConverter {
    /**
     * Key under which the transpose column list is looked up; it is also used as the clause type.
     */
    protected static final String TRANSPOSE_COLUMNS = "transposeColumns";

    /**
     * Injected by Spring; creates clauses and adds producers, dependencies and inputs to models.
     */
    @Autowired
    private IDirectiveFactory _flowFactory;
    /**
     * Injected by Spring; resolves the resource URI of each transpose column.
     */
    @Autowired
    private IObjectFactoryManager factoryManager;

    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params) {
        _logger.debug("building code generation model...");
        Model generationModel = findModel(node, getGenerationModelId());
        if (generationModel != null) {
            _logger.debug("adding producer to code generation model");
            _flowFactory.addProducer(generationModel, "SASCode.Generation", "com.ralnoro.svcs.dm.batch.tasks.GenerateScoringTask",
                    "generate", Priority.NORMAL);
            // The column list comes from the step and directive under the transpose key. A null
            // result still yields an empty clause on the model.
            List<ColumnMeta> transposeColumnsList = findColumnList(step, directive, TRANSPOSE_COLUMNS);
            addClauseForTransposeColumns(transposeColumnsList, generationModel, TRANSPOSE_COLUMNS);
            addCodeGenerationInputs(generationModel, flow, step, directive, params);
            addCodeGenerationOutputs(generationModel, flow, step, directive, params);

        } else {
            _logger.warn("unable to locate code generation model");
        }
        _logger.debug("generation model building complete");
        return generationModel;
    }

    @Override
    protected Model addExecutionModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params,
            Model generationModel) {
        _logger.debug("building execution model...");
        Model executionModel = findModel(node, getExecutionModelId());
        if (executionModel != null) {
            _logger.debug("adding producer to execution model");
            _flowFactory.addProducer(executionModel, "SASCode.Execution", "com.ralnoro.svcs.dm.batch.tasks.ExecuteSASCodeTask",
                    "executeAction", Priority.NORMAL);
            // Inputs are wired only when a generation model exists, because the single input
            // refers to its output slot. Outputs are added in both cases, with the possibly null
            // generation model passed along.
            if (generationModel != null) {
                _logger.debug("establishing dependency between execution and generation models");
                _flowFactory.addDependency(executionModel, generationModel);
                addExecutionModelInputs(executionModel, node, step, directive, params);
            } else {
                _logger.warn("unable to establish dependency between code execution and code generation models because the code generation model could not be found");
            }
            addExecutionModelOutputs(executionModel, flow, step, directive, params, generationModel);
        } else {
            _logger.warn("unable to locate execution model");
        }
        _logger.debug("execution model building complete");
        return executionModel;
    }

    @Override
    protected List<Input> addExecutionModelInputs(Model executionModel, Node node, IStep step, IDirective directive,
            Map<String, Object> params) {
        _logger.debug("adding execution model inputs...");
        if (executionModel != null) {
            // The generation model is looked up again from the node rather than passed in. Without
            // it no input is added, but the current inputs are still returned.
            Model generationModel = findModel(node, getGenerationModelId());
            if (generationModel != null) {
                // Input 0, typed "Parameter", carries the name of the generation model's dynamic
                // slot parameter for output 0. This ties the execution input to the generation
                // model's first output.
                _flowFactory.addInput(executionModel, 0, "Parameter",
                        _flowFactory.generateDynamicSlotParameterName(generationModel, "Output", 0));
            } else {
                _logger.warn("unable to add input reference to code generation model because the generation model was unable to be located");
            }
            _logger.debug("successfully added {} exection model inputs", executionModel.getInputs().size());
            return executionModel.getInputs();
        } else {
            _logger.warn("skip adding execution model inputs because the provided model was null");
            return null;
        }
    }

    @Override
    public String getGenerationModelId() {
        return "Transformation.SASCode.Scoring.Generation";
    }

    @Override
    public String getExecutionModelId() {
        return "Transformation.SASCode.Scoring.Execution";
    }

    /**
     * The clause is attached to the model before it is filled, so a null list leaves an empty
     * clause of the given type on the model. Null entries in the list are skipped.
     */
    private void addClauseForTransposeColumns(List<ColumnMeta> lColumnMetaList, Model generationModel, String sType) {
        Clause oMT_Clause = _flowFactory.createClause();
        oMT_Clause.setType(sType);
        generationModel.getClauses().add(oMT_Clause);

        if (lColumnMetaList != null) {
            for (ColumnMeta column : lColumnMetaList) {
                if (column != null) {
                    // Each column carries its name, type name and resource URI; the label is not
                    // copied here.
                    Column oMT_Column = new Column();
                    oMT_Column.setName(column.getName());
                    oMT_Column.setType(column.getTypeName());
                    IResourcePath oResourcePath = factoryManager.getResourcePath(column.getObjectType(), column);
                    oMT_Column.setUri(oResourcePath.getResourceURI());
                    oMT_Clause.getColumns().add(oMT_Column);
                }
            }
        }
    }
}
