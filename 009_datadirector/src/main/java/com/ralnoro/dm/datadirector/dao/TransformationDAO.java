/*
 * Serves a fixed list of three transformation steps: Filter Data, Manage Columns and Summarize
 * Rows. The constructor builds the list once, and every request returns that same list. Each step
 * carries display text, an editor class path, an icon class and the output metadata its editor
 * produces. Two of the steps also name a converter bean, and the summarize step also declares a
 * URI endpoint it calls for table metadata.
 */
package com.ralnoro.dm.datadirector.dao;

import com.ralnoro.dm.datadirector.spi.model.ui.IOutputMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.IURIEndpoint;
import com.ralnoro.dm.datadirector.spi.model.ui.OutputMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.Step;
import com.ralnoro.dm.datadirector.spi.model.ui.URIEndpoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class currently returns mock data
 *
 */
public class TransformationDAO {

	/**
	 * Built once in the constructor and shared by all callers; it is never rebuilt.
	 */
	private List<IStep> _mockTransformSteps;

	public TransformationDAO() {
		initMockTransformations();
	}

	/**
	 * Returns the shared list instance itself for any `directiveId`. A change made by one caller
	 * to the list or its steps is seen by every later call.
	 */
	public List<IStep> getAllTransformations(final String directiveId) {
		return _mockTransformSteps;
	}


	/**
	 * Replaces the list with a new one holding the three steps, in the order they are added at the
	 * end.
	 */
	private void initMockTransformations() {
		_mockTransformSteps = new ArrayList<IStep>();
		IStep transformStep = new Step();
		transformStep.setName("Filter Data");
		transformStep.setDescription("Choose the rows of data to include");
		transformStep.setType("transform");
		transformStep.setId("FilterDataTransform");
		transformStep.setUiEditorClass("com/ralnoro/dm/datadirector/views/components/FilterColumns");
		transformStep.setIconClass("transformDataImg");
		// The filter step's editor outputs a single "filters" value of type "Predicate". No
		// converter bean is set for this step.
		List<IOutputMetadata> metaDataOutputs = new ArrayList<IOutputMetadata>();
		IOutputMetadata md1 = new OutputMetadata();
		md1.setKey("filters");
		md1.setType("Predicate");
		metaDataOutputs.add(md1);
		transformStep.setOutputMetadata(metaDataOutputs);

		IStep transformStep2 = new Step();
		transformStep2.setName("Manage Columns");
		transformStep2.setDescription("Choose the columns to include");
		transformStep2.setType("transform");
		transformStep2.setId("ColumnSubsetTransform");
		transformStep2.setUiEditorClass("com/ralnoro/dm/datadirector/views/components/SubsetColumns");
		transformStep2.setIconClass("transformDataImg");
		List<IOutputMetadata> metaDataOutputs2 = new ArrayList<IOutputMetadata>();
		IOutputMetadata md2 = new OutputMetadata();
		md2.setKey("columns");
		md2.setType("array");
		metaDataOutputs2.add(md2);
		transformStep2.setOutputMetadata(metaDataOutputs2);
		transformStep2.setConverterBean("ds2ColumnSubsetConverter");

		IStep transformStep3 = new Step();
		transformStep3.setName("Summarize Rows");
		transformStep3.setDescription("Create a new row with data summarized in selected columns");
		transformStep3.setType("transform");
		transformStep3.setId("SummarizeRowsTransform");
		transformStep3.setUiEditorClass("com/ralnoro/dm/datadirector/views/components/SummarizeRows");
		transformStep3.setIconClass("transformDataImg");
		List<IOutputMetadata> metaDataOutputs3 = new ArrayList<IOutputMetadata>();
		IOutputMetadata md3 = new OutputMetadata();
		md3.setKey("columns");
		md3.setType("array");
		metaDataOutputs3.add(md3);
		transformStep3.setOutputMetadata(metaDataOutputs3);
		// set some defaults for now.
		Map<String,IURIEndpoint> uriEps3 = new HashMap<String,IURIEndpoint>();
	    IURIEndpoint uriEp3 = new URIEndpoint();
	    uriEp3.setUri("data/hadoop/metadata");
	    uriEp3.setParams("${sourceTable}");
	    uriEp3.setMethod("POST");
	    uriEp3.setReturnValueType("com/ralnoro/dm/datadirector/models/db/TableMetadata");
	    uriEps3.put("tableMetadata",uriEp3);
	    transformStep3.setUriEndpointMap(uriEps3);
	    transformStep3.setConverterBean("ds2ColumnAggregationConverter");

	    // Add order fixes the order in which the UI receives the steps.
	    _mockTransformSteps.add(transformStep);
	    _mockTransformSteps.add(transformStep2);
	    _mockTransformSteps.add(transformStep3);
	}
}
