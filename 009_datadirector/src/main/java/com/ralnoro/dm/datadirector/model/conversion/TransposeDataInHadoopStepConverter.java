/*
 * Fills the generation and execution models of a transpose step's flow node, both located on the
 * node by fixed ids. The generation model gets a producer for the transpose generation task and
 * four clauses, typed transposeColumns, groupColumns, idColumns and copyColumns, each holding the
 * columns findColumnList returns for that key. The execution model gets a producer that runs SAS
 * code, a dependency on the generation model, and an input slot reading the generation model's
 * first output parameter. The dependency and the input are added only when the generation model
 * exists.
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

/**
 * A data step converter for the Transpose step.
 */
public class TransposeDataInHadoopStepConverter extends
		AbstractClientToMidTierModelConverter {

	/**
	 * Each of these four keys is both passed to findColumnList and used as the type of the clause
	 * that holds its columns, so renaming one changes both.
	 */
	protected static final String TRANSPOSE_COLUMNS = "transposeColumns";
	protected static final String GROUP_COLUMNS = "groupColumns";
	protected static final String ID_COLUMNS = "idColumns";
	protected static final String COPY_COLUMNS = "copyColumns";

	/**
	 * Used for producers, clauses, the model dependency and the execution input.
	 */
	@Autowired
	private IDirectiveFactory _flowFactory;

	/**
	 * Supplies the resource path, and so the URI, for each clause column from its object type.
	 */
	@Autowired
	private IObjectFactoryManager factoryManager;

	/**
	 * Returns the generation model, or null with a warning when the node has none; in that case no
	 * producer, clauses, inputs or outputs are added.
	 */
	@Override
	protected Model addGenerationModel(Flow flow, Node node, IStep step,
			IDirective directive, Map<String, Object> params) {
		// build a new code generation model
		_logger.debug("building code generation model...");
		// retrieve the model for the node
		final Model generationModel = findModel(node, getGenerationModelId());
		// do some work if we found a valid model
		if (generationModel != null) {
			// add new producer
			_logger.debug("adding producer to code generation model");
			// The producer is added before the clauses; its method name is "generate".
			_flowFactory.addProducer(generationModel, "SASCode.Generation",
					"com.ralnoro.svcs.dm.batch.tasks.GenerateTransposeTask",
					"generate", Priority.NORMAL);
			// add column(s) to model
			final List<ColumnMeta> transposeColumnsList = findColumnList(step,
					directive, TRANSPOSE_COLUMNS);
			final List<ColumnMeta> groupColumnsList = findColumnList(step,
					directive, GROUP_COLUMNS);
			final List<ColumnMeta> idColumnsList = findColumnList(step,
					directive, ID_COLUMNS);
			final List<ColumnMeta> copyColumnsList = findColumnList(step,
					directive, COPY_COLUMNS);
			// A clause is added for each of the four kinds even when its column list is null, so a
			// found generation model always ends up with all four clause types, possibly empty.
			addClauseForTransposeColumns(transposeColumnsList, generationModel,
					TRANSPOSE_COLUMNS);
			addClauseForTransposeColumns(groupColumnsList, generationModel,
					GROUP_COLUMNS);
			addClauseForTransposeColumns(idColumnsList, generationModel,
					ID_COLUMNS);
			addClauseForTransposeColumns(copyColumnsList, generationModel,
					COPY_COLUMNS);
			// add input(s) and output(s)
			addCodeGenerationInputs(generationModel, flow, step, directive,
					params);
			addCodeGenerationOutputs(generationModel, flow, step, directive,
					params);
		} else {
			_logger.warn("unable to locate code generation model");
		}
		// return the generation model
		_logger.debug("generation model building complete");
		return generationModel;
	}

	/**
	 * Returns the execution model, or null with a warning when the node has none. Outputs are
	 * added whether or not a generation model was passed in; the dependency and inputs are added
	 * only when it was.
	 */
	@Override
	protected Model addExecutionModel(Flow flow, Node node, IStep step,
			IDirective directive, Map<String, Object> params,
			Model generationModel) {
		// build a new execution model
		_logger.debug("building execution model...");
		// retrieve the execution model for the node
		final Model executionModel = findModel(node, getExecutionModelId());
		// do some work if we found a valid model
		if (executionModel != null) {
			// add new producer
			_logger.debug("adding producer to execution model");
			// Producer whose method is "executeAction" on the SAS code execution task.
			_flowFactory.addProducer(executionModel, "SASCode.Execution",
					"com.ralnoro.svcs.dm.batch.tasks.ExecuteSASCodeTask",
					"executeAction", Priority.NORMAL);
			// establish dependency
			if (generationModel != null) {
				_logger.debug("establishing dependency between execution and generation models");
				// The dependency is set before the inputs are added; the input added next refers
				// to an output slot of this same generation model.
				_flowFactory.addDependency(executionModel, generationModel);
				// locate and add input(s)
				addExecutionModelInputs(executionModel, node, step, directive,
						params);
			} else {
				_logger.warn("unable to establish dependency between code execution and code generation models because the code generation model could not be found");
			}
			// add output(s)
			addExecutionModelOutputs(executionModel, flow, step, directive,
					params, generationModel);
		} else {
			_logger.warn("unable to locate execution model");
		}
		// return the execution model
		_logger.debug("execution model building complete");
		return executionModel;
	}

	/**
	 * Finds the generation model on the node again by id rather than taking it as a parameter.
	 * When found, it adds input slot 0 of kind "Parameter" whose value is the dynamic slot
	 * parameter name of the generation model's "Output" 0. Returns the model's whole input list,
	 * or null when the execution model is null.
	 */
	@Override
	protected List<Input> addExecutionModelInputs(Model executionModel,
			Node node, IStep step, IDirective directive,
			Map<String, Object> params) {
		_logger.debug("adding execution model inputs...");
		if (executionModel != null) {
			final Model generationModel = findModel(node,
					getGenerationModelId());
			if (generationModel != null) {
				_flowFactory.addInput(
						executionModel,
						0,
						"Parameter",
						_flowFactory.generateDynamicSlotParameterName(
								generationModel, "Output", 0));
			} else {
				_logger.warn("unable to add input reference to code generation model because the generation model was unable to be located");
			}
			// The count covers every input on the model, including any that were added before this
			// call.
			_logger.debug("successfully added {} exection model inputs",
					executionModel.getInputs().size());
			return executionModel.getInputs();
		}
		_logger.warn("skip adding execution model inputs because the provided model was null");
		return null;
	}

	@Override
	public String getGenerationModelId() {
		return "Transformation.SASCode.Transpose.Generation";
	}

	@Override
	public String getExecutionModelId() {
		return "Transformation.SASCode.Transpose.Execution";
	}

	/**
	 * Creates a clause of type sType and adds it to the model before filling it. It then appends
	 * one Column per non-null ColumnMeta with its name, type name and a URI from factoryManager; a
	 * null list leaves the clause empty.
	 */
	private void addClauseForTransposeColumns(
			final List<ColumnMeta> lColumnMetaList,
			final Model generationModel, final String sType) {
		// add clause
		final Clause oMT_Clause = _flowFactory.createClause();
		oMT_Clause.setType(sType);
		generationModel.getClauses().add(oMT_Clause);
		// add column(s) to model
		if (lColumnMetaList != null) {
			for (final ColumnMeta column : lColumnMetaList) {
				if (column != null) {
					// add column
					final Column oMT_Column = new Column();
					oMT_Column.setName(column.getName());
					oMT_Column.setType(column.getTypeName());
					// The path is derived from the column metadata and its object type; no table
					// path is set as parent here.
					final IResourcePath oResourcePath = factoryManager
							.getResourcePath(column.getObjectType(), column);
					oMT_Column.setUri(oResourcePath.getResourceURI());
					oMT_Clause.getColumns().add(oMT_Column);
				}
			}
		}
	}
}
