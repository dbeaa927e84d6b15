/*
 * Turns a step into an identification analysis node. It adds the node to the flow, fills the
 * node's code generation model, then builds the execution model from that result. For each
 * identification analysis in the directive outputs, the generation model gains an output column
 * named after the analysis, with its URI placed under the output table. Each column also gets a
 * predicate carrying the input column URI, the locale name and the definition name. Table URIs
 * come from temporary flow properties for the output table and the first input table. The getters
 * at the end supply the producer types, task classes and model ids.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.IdentificationAnalysis;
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
 * Converts a transformation step into an identification analysis
 *
 */
public class IdentificationAnalysisDataStepConverter extends AbstractClientToMidTierModelConverter {

	protected static final String FLOW_NODE_TYPE = "Transformation.SASCode.IDAnalysis";

	/**
	 * Logical key that the step resolves into the real directive output key under which the
	 * analysis list is stored.
	 */
	private final String ID_ANALYSES_LIST_KEY = "identificationAnalysis";
	
	public IdentificationAnalysisDataStepConverter() {
	}

	@Override
	public Object convertModel(Object step, Map<String, Object> params) {
		// The casts assume the caller passes an IStep and puts the flow and directive into params
		// under these keys.
		IStep stepModel = (IStep) step;
		Flow flow = (Flow) params.get("flow");
		IDirective directive = (IDirective) params.get("directive");
		// Without a directive there are no outputs to read, so nothing is added to the flow and
		// null is returned.
		if (null == directive)
			return null; // directive not defined
		Node stepNode = addNode(flow, stepModel, directive, params);
		// Generation must run before execution, because the execution model is built from the
		// generation model returned here, which may be null.
		Model generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);
		addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);
		return stepNode;

	}

	@Override
	protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params) {

		_logger.debug("building code generation model...");

		Model generationModel = null;
		// The model is looked up on the node that addNode just created, using the generation model
		// id.
		generationModel = findModel(node, getGenerationModelId());
		if (null != generationModel) {
			// The producer and the analysis columns go in first, then the code generation inputs
			// and outputs for the same flow, step and directive.
			addIdentificationAnalysisModel(flow, step, directive, generationModel);
			addCodeGenerationInputs(generationModel, flow, step, directive, params);
			addCodeGenerationOutputs(generationModel, flow, step, directive, params);
		} else {
			_logger.warn("unable to locate code generation model");
		}
		_logger.debug("generation model building complete");
		return generationModel;
	}

	private void addIdentificationAnalysisModel(Flow flow, IStep step, IDirective directive, Model generationModel) {

		// Flow properties become a name-to-value table so that table ids can be fetched by key.
		Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);
		// The output table id comes from one fixed key, while the input table id is that of data
		// source index 0. A missing key yields null, which is handed to ResourcePath.parse as it
		// is.
		String outputTableURI = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
		String inputTableURI = propertyHash.get(String.format("_tmp_dataSourceTable.%d.id", 0));
		IResourcePath outputTablePath = ResourcePath.parse(outputTableURI);
		IResourcePath inputTablePath = ResourcePath.parse(inputTableURI);

		_logger.debug("adding producer to code generation model");
		// The generation producer is registered once per model, whether or not any analyses are
		// found.
		_flowFactory
				.addProducer(generationModel, getGenerationProducerType(), getGenerationProducer(), "generate", Priority.NORMAL);

		List<IdentificationAnalysis> identificationAnalysisList = findIdentificationAnalysisList(step, directive);		
		// A null list leaves the model with only its producer; this covers an unresolved key, a
		// missing value or a value that is not a List.
		if (null != identificationAnalysisList) {
			for(IdentificationAnalysis identificationAnalysis :identificationAnalysisList) {
				// Null entries are skipped; every other entry yields exactly one output column
				// with one predicate.
				if (null == identificationAnalysis) { continue; }
				// Add the output column
				Column outCol = _flowFactory.addColumn
						(generationModel, identificationAnalysis.getNewColumnName(), identificationAnalysis.getNewColumnName(), "");
				// Each new column is addressed as a Column resource that is a child of the output
				// table path.
				IResourcePath colpath = new ResourcePath(null, outCol.getName(), "Column");
				colpath.setParent(outputTablePath);
				outCol.setUri(colpath.getResourceURI());

				// Add the transformation for the column
				Predicate predicate = _flowFactory.createPredicate();
				// The predicate is attached to the column first, and its type and parameters are
				// then set on that same object.
				outCol.getPredicates().add(predicate);
				predicate.setType("IdentificationAnalysis");

				// resourceURI
				IResourcePath inColPath = new ResourcePath(null, identificationAnalysis.getColumn().getName(), "Column");
				// The input column path is parented under the first input table, so resourceURI
				// names the source column that the analysis reads.
				inColPath.setParent(inputTablePath);
				_flowFactory.addParameter(predicate.getParameters(), "resourceURI", inColPath.getResourceURI());

				// locale
				_flowFactory.addParameter(predicate.getParameters(),"locale", identificationAnalysis.getDefinition().getLocale().getName());
				
				// definition
				_flowFactory.addParameter(predicate.getParameters(),"definition", identificationAnalysis.getDefinition().getName());
			}
		}
	}

	@SuppressWarnings("unchecked")
	private List<IdentificationAnalysis> findIdentificationAnalysisList(IStep step, IDirective directive) {
		List<IdentificationAnalysis> returnValue = null;
		_logger.debug("locating predicateList in step...");
		Map<String, Object> directiveOutputs = directive.getOutputs();
		
		// Each directive output key is printed to standard output; the loop has no effect on the
		// result.
		Iterator<String> itr = directiveOutputs.keySet().iterator();
		String key;
		while(itr.hasNext()){
			  key=itr.next();
			  System.out.println("KEY : "+key);
		}
		
		// The step turns the logical key into the actual output key. A null or empty result skips
		// the lookup, and the method returns null.
		key = conversionUtil.ResolveOutputKey(step, ID_ANALYSES_LIST_KEY);
		if (!Strings.isNullOrEmpty(key)) {
			Object result = directiveOutputs.get(key);
			if (null == result) {
				_logger.warn("unable to locate identification analyses in directive outputs");
			} else {
				// Only a List value is accepted, and its elements are cast without checking; any
				// other type leaves the result null with no warning.
				if (result instanceof List) {
					returnValue = (List<IdentificationAnalysis>) result;
				}
			}
		}
		return returnValue;
	}

	/**
	 * SAS code execution uses the generic SAS code task, while generation uses the identification
	 * analysis task.
	 */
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
		return "com.ralnoro.svcs.dm.batch.tasks.GenerateIdentificationAnalysisTask";
	}

	@Override
	protected String getGenerationProducerType() {
		return "SASCode.Generation";
	}

	@Override
	public String getGenerationModelId() {
		return  "Transformation.SASCode.IDAnalysis.Generation";
	}

	@Override
	public String getExecutionModelId() {
		return "Transformation.SASCode.IDAnalysis.Execution";
	}

	@Override
	public String getTransformationName() {
		return "Identification Analysis";
	}
}
