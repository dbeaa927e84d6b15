package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.spi.model.ui.ICleanseColumn;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.Standard;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.List;
import java.util.Map;

/**
 * A data step converter for Standardize steps.
 */
public class StandardizeDataStepConverter extends AbstractClientToMidTierModelConverter {

	protected final String NEW_COLUMN_WIDTH = "256";

	@Override
	public Object convertModel(final Object step, final Map<String, Object> params) {
		// cast incoming objects to the expected types
		final IStep stepModel = (IStep) step;
		final Flow flow = (Flow) params.get("flow");
		final IDirective directive = (IDirective) params.get("directive");
		// No directive means no selected columns can be read, so no node is built and the caller
		// gets null.
		if (directive == null) {
			return null;
		}

		// build model nodes
		final Node stepNode = addNode(flow, stepModel, directive, params);
		final Model generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);
		addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);

		// return new step node
		return stepNode;
	}

	@Override
	protected Model addGenerationModel(final Flow flow, final Node node, final IStep step, final IDirective directive, final Map<String, Object> params) {
		// build a new code generation model
		_logger.debug("building code generation model...");

		// retrieve the model for the node
		final Model generationModel = findModel(node, getGenerationModelId());

		// do some work if we found a valid model
		if (generationModel != null) {

			// add the producer and the output columns to the model
			addTransformModel(flow, step, directive, generationModel);

			// add input(s) and output(s)
			addCodeGenerationInputs(generationModel, flow, step, directive, params);
			addCodeGenerationOutputs(generationModel, flow, step, directive, params);
		} else {
			_logger.warn("unable to locate code generation model");
		}

		// return the generation model
		_logger.debug("generation model building complete");
		return generationModel;
	}

	/**
	 * Adds the generation producer and one output column with a predicate for each selected column.
	 *
	 * @param flow
	 * @param step
	 * @param directive
	 * @param generationModel
	 */
	protected void addTransformModel(final Flow flow, final IStep step, final IDirective directive, final Model generationModel) {

		// build property lookup table
		final Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);

		// get the URI of the input/output tables
		String outputTableURI = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
		// Output columns are parented to the output table; the predicate's resourceURI points back
		// at the source column in the first input table (index 0).
		String inputTableURI = propertyHash.get(String.format("_tmp_dataSourceTable.%d.id", 0));
		IResourcePath outputTablePath = ResourcePath.parse(outputTableURI);
		IResourcePath inputTablePath = ResourcePath.parse(inputTableURI);

		// add new producer
		_logger.debug("adding producer to code generation model");
		// Producer type and task come from overridable getters, so subclasses reuse this method
		// for other cleanse transformations.
		_flowFactory.addProducer(generationModel, getGenerationProducerType(), getGenerationProducer(), "generate", Priority.NORMAL);

		// add column(s) to model
		List<ICleanseColumn> columnList = getSelectedColumns(step, directive);

		if (null != columnList) {
			for (ICleanseColumn cleanseColumn : columnList) {
				// Null entries are skipped; every other selected column yields exactly one output
				// column named by getNewColumnName.
				if (null != cleanseColumn) {
					// add column
					// TODO -- should have a check for duplicate names
					Column outCol = _flowFactory.addColumn(generationModel, cleanseColumn.getNewColumnName(), cleanseColumn.getNewColumnName(), "");

					// set Uri for column
					IResourcePath colpath = new ResourcePath(null, outCol.getName(), "Column");
					colpath.setParent(outputTablePath);
					// The URI is set before updateOutputColumn runs, so overrides see a column
					// that already has its name and URI.
					outCol.setUri(colpath.getResourceURI());

					// update the to-be-created column's attributes
					updateOutputColumn(cleanseColumn, outCol);

					// set predicate information
					Predicate p = _flowFactory.createPredicate();
					outCol.getPredicates().add(p);
					// Predicate type is overridable so subclasses emit their own type while
					// keeping the same parameter set.
					p.setType(getPredicateType());

					// set column uri
					IResourcePath inColPath = new ResourcePath(null, cleanseColumn.getColumn().getName(), "Column");
					inColPath.setParent(inputTablePath);
					_flowFactory.addParameter(p.getParameters(), "resourceURI", inColPath.getResourceURI());

					// set predicate parameter values
					_flowFactory.addParameter(p.getParameters(), "locale", cleanseColumn.getDefinition().getLocale().getName());
					_flowFactory.addParameter(p.getParameters(), "definition", cleanseColumn.getDefinition().getName());
					// add predicate parameters supplied by overridable methods
					_flowFactory.addParameter(p.getParameters(), "length", getLength(cleanseColumn));
					// Both values come from overridable methods. Here the type is always null and
					// the length is the character limit, so subclasses override whichever their
					// columns need.
					_flowFactory.addParameter(p.getParameters(), "type", getDefinitionType(cleanseColumn));
				}
			}
		}
	}

	/**
	 * Subclasses may override to make additional updates to the output column.
	 * 
	 * @param inputColumn
	 * @param outputColumn
	 * 
	 */
	protected void updateOutputColumn(ICleanseColumn inputColumn, Column outputColumn) {

		// retain output columns with same type as input table
		outputColumn.setType(inputColumn.getColumn().getTypeName());
	}

	/**
	 * Returns null when the key is unresolved, nothing is stored under it, or the value is not a
	 * List. Element types are not checked, so a list of other objects only fails later when its
	 * entries are used as ICleanseColumn.
	 */
	protected List<ICleanseColumn> getSelectedColumns(final IStep step, final IDirective directive) {
		List<ICleanseColumn> cleanseCol = null;

		_logger.debug("locating predicateList in step...");

		final Map<String, Object> directiveOutputs = directive.getOutputs();

		// resolve the step-specific key of the directive output
		final String key = conversionUtil.ResolveOutputKey(step, getDirectiveKey());
		if (!Strings.isNullOrEmpty(key)) {
			final Object result = directiveOutputs.get(key);
			if (result == null) {
				_logger.warn("unable to locate aggregations in directive outputs");
			} else {
				if (result instanceof List<?>) {
					cleanseCol = (List<ICleanseColumn>) result;
				}
			}
		}

		return cleanseCol;
	}

	protected String getDefinitionType(ICleanseColumn col) {
		return null;
	}

	protected String getLength(ICleanseColumn col) {
		// Only valid for Standard columns; a subclass whose columns are another ICleanseColumn
		// type must override this. A limit of 40 yields "40".
		Standard standardizeColumn = (Standard) col;
		return new Integer(standardizeColumn.getCharacterLimit()).toString();
	}

	@Override
	protected String getExecutionProducer() {
		return "com.ralnoro.svcs.dm.batch.tasks.ExecuteSASCodeTask";
	}

	@Override
	protected String getExecutionModelProducerType() {
		return "SASCode.Execution";
	}

	@Override
	protected String getGenerationProducer() {
		// Indirection through getTaskName lets subclasses swap only the generation task class.
		return getTaskName();
	}

	@Override
	protected String getGenerationProducerType() {
		return "SASCode.Generation";
	}

	protected String getTaskName() {
		return "com.ralnoro.svcs.dm.batch.tasks.GenerateStandardizeColumnsTask";
	}

	protected String getDirectiveKey() {
		return "standards";
	}

	@Override
	protected String getFlowNodeType() {
		return "Transformation.SASCode.Standardize";
	}

	protected String getPredicateType() {
		return "Standardize";
	}

	@Override
	public String getGenerationModelId() {
		// These ids are literals rather than built from getFlowNodeType, so all three must be kept
		// in step.
		return "Transformation.SASCode.Standardize.Generation";
	}

	@Override
	public String getExecutionModelId() {
		return "Transformation.SASCode.Standardize.Execution";
	}

	@Override
	public String getTransformationName() {
		return "Standardize";
	}
}
