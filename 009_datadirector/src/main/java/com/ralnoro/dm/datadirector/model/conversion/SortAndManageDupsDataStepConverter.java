/*
 * Turns a sort-and-manage-duplicates step into flow nodes: convertModel builds the step node, then
 * fills the node's code generation model, and finally its execution model, which depends on the
 * generation model. The generation model gets a producer for the sort-and-dedup generation task.
 * It also gets one column per sort column taken from the directive outputs, each addressed under
 * the directive's first input table and carrying a predicate with its sort direction. Both model
 * ids come from one node type constant, and the directive outputs are read under a step-specific
 * key that conversionUtil resolves.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.SortAndManageDups;
import com.ralnoro.dm.datadirector.spi.model.ui.SortByColumn;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A data step converter for Sort And Manage Dups steps.
 */
public class SortAndManageDupsDataStepConverter extends AbstractClientToMidTierModelConverter {

	/**
	 * Base for both model ids: appending ".Generation" gives
	 * "Transformation.SASCode.SortAndDeDup.Generation".
	 */
	protected static final String FLOW_NODE_TYPE = "Transformation.SASCode.SortAndDeDup";

	/**
	 * Base key handed to conversionUtil.ResolveOutputKey; the resolved, step-specific key is what
	 * gets looked up in the directive outputs.
	 */
	private final String SORT_AND_MANAGE_DUPS_KEY = "sortAndManageDups";

	/**
	 * Expects params to hold the Flow under "flow" and the IDirective under "directive"; without a
	 * directive nothing is built and null is returned, otherwise the new step node is returned.
	 */
	@Override
	public Object convertModel(final Object step, final Map<String, Object> params) {
		// cast incoming objects to the expected types
		final IStep stepModel = (IStep) step;
		final Flow flow = (Flow) params.get("flow");
		final IDirective directive = (IDirective) params.get("directive");
		if (directive == null) {
			return null;
		}

		// build model nodes
		final Node stepNode = addNode(flow, stepModel, directive, params);
		// The generation model is looked up on stepNode by id, so the node has to be built first.
		final Model generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);
		// Runs last because the execution model is given the generation model, which may be null
		// if it was not found.
		addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);

		// return new step node
		return stepNode;
	}

	/**
	 * Returns null, after a warning, when the node holds no model with the generation id; sort
	 * columns, inputs and outputs are then skipped.
	 */
	@Override
	protected Model addGenerationModel(final Flow flow, final Node node, final IStep step, final IDirective directive, final Map<String, Object> params) {
		// build a new code generation model
		_logger.debug("building code generation model...");

		// retrieve the model for the node
		final Model generationModel = findModel(node, getGenerationModelId());

		// do some work if we found a valid model
		if (generationModel != null) {
			// add producer and sort columns with their direction
			addSortAndDeDupModel(flow, step, directive, generationModel);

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
	 * Adds the generation producer and, when the directive outputs hold a SortAndManageDups
	 * object, one column per non-null sort column; the producer is added even when there are no
	 * sort columns.
	 */
	private void addSortAndDeDupModel(final Flow flow, final IStep step, final IDirective directive, final Model generationModel) {

		// build property lookup table
		final Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);

		// get the URI of the input table
		String inputTableURI = propertyHash.get(String.format("_tmp_dataSourceTable.%d.id", 0));
		// Sort columns come from the first input table (index 0), so each column URI below is
		// built as a child of this path.
		IResourcePath inputTablePath = ResourcePath.parse(inputTableURI);

		// add new producer
		_logger.debug("adding producer to code generation model");
		_flowFactory.addProducer(generationModel, "SASCode.Generation", "com.ralnoro.svcs.dm.batch.tasks.GenerateSortAndManageDupsTask", "generate", Priority.NORMAL);

		// add column(s) to model
		SortAndManageDups model = findModel(step, directive);
		// A missing settings object or a null column list leaves the model holding only the
		// producer.
		List<SortByColumn> sortColumnsList = (null != model) ? model.getSortColumns() : null;
		if (null != sortColumnsList) {
			for (SortByColumn sortColumn : sortColumnsList) {
				if (null != sortColumn) {
					// add column
					Column col = _flowFactory.addColumn(generationModel, sortColumn.getColumn().getName(), sortColumn.getColumn().getName(), "");

					// set Uri for column
					IResourcePath colpath = new ResourcePath(null, col.getName(), "Column");
					// With the input table as parent, the column URI points at the existing column
					// in the input table.
					colpath.setParent(inputTablePath);
					col.setUri(colpath.getResourceURI());

					// set predicate information
					Predicate p = _flowFactory.createPredicate();
					// The predicate is added to the column first and filled in afterwards; the
					// column holds this same object, so the type and parameters set next still
					// reach it.
					col.getPredicates().add(p);
					p.setType("SortAndManageDups");
					// The sort direction is passed on unchanged from SortByColumn.getOrder as the
					// predicate's "direction" parameter.
					_flowFactory.addParameter(p.getParameters(), "direction", sortColumn.getOrder());
				}
			}
		}
	}

	/**
	 * Resolves the step-specific output key and returns the value stored under it only if it is a
	 * SortAndManageDups. An empty key, a missing value or a value of another type all give null,
	 * and only the missing value is logged.
	 */
	private SortAndManageDups findModel(final IStep step, final IDirective directive) {
		SortAndManageDups returnValue = null;

		_logger.debug("locating predicateList in step...");

		final Map<String, Object> directiveOutputs = directive.getOutputs();
		Iterator<String> itr = directiveOutputs.keySet().iterator();
		while (itr.hasNext()) {
			String key = itr.next();
			System.out.println("KEY : " + key);
		}

		final String key = conversionUtil.ResolveOutputKey(step, this.SORT_AND_MANAGE_DUPS_KEY);
		if (!Strings.isNullOrEmpty(key)) {
			final Object result = directiveOutputs.get(key);
			if (result == null) {
				_logger.warn("unable to locate sort columns and manage duplicates settings in directive outputs");
			} else {
				if (result instanceof SortAndManageDups) {
					returnValue = (SortAndManageDups) result;
				}
			}
		}

		return returnValue;
	}

	/**
	 * Gives "Transformation.SASCode.SortAndDeDup.Generation", the id used to find the node's
	 * generation model.
	 */
	@Override
	public String getGenerationModelId() {
		return this.FLOW_NODE_TYPE + ".Generation";
	}

	/**
	 * Gives "Transformation.SASCode.SortAndDeDup.Execution".
	 */
	@Override
	public String getExecutionModelId() {
		return this.FLOW_NODE_TYPE + ".Execution";
	}

	@Override
	public String getTransformationName() {
		return "Sort";
	}
}
