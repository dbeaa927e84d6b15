package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IOutputMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Property;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TempTable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A directive converter for Hadoop which adds Intermediate table deletes in the post processing model stage, and
 * Intermediate table connection inputs/outputs in the pre processing model stage.
 */
public class TransformDataInHadoopDirectiveModelConverter
		extends DefaultClientToMidTierDirectiveModelConverter {

	@Autowired
	protected IServerDataService serverService;

	@Autowired
	private ConversionUtil conversionUtil;

	/**
	 * At the end of the process, add intermediate table deletes to the flow.
	 * 
	 * @param flow
	 * @param steps
	 * @param directive
	 */
	@Override
	protected void postProcessSteps(final Flow flow, final List<IStep> steps,
			final IDirective directive) {

		// Gather all Hadoop temp tables. Deletes for these will be added later.
		final List<Table> tempTables = new ArrayList<>();

		// Tracks URIs already seen so each temp table gets one delete even when several steps
		// report the same output table.
		final Set<String> uris = new HashSet<>();
		for (final IStep step : steps) {
			final Map<String, String> stepHash = buildStepPropertyLookupTable(step);
			// Only steps that expose an output table name are treated as producing a temp table;
			// the table itself is looked up by its id.
			if (null != stepHash && stepHash.containsKey("_tmp_dataSourceOutputTable.name")) {
				final String uri = stepHash.get("_tmp_dataSourceOutputTable.id");
				if (!uris.contains(uri)) {
					uris.add(uri);
					final TempTable temp = objectFactory.getObjectByPath(uri,
							TempTable.class);
					// A URI that resolves to no TempTable is left out of the deletes.
					if (null != temp) {
						tempTables.add(temp);
					}
				}
			}
		}

		// Add delete for table(s)
		addTableDelete(flow, directive, tempTables);
	}

	/**
	 * Never returns null; a null step or null metadata list gives an empty map, and a later
	 * duplicate key overwrites an earlier one.
	 */
	protected Map<String, String> buildStepPropertyLookupTable(final IStep step) {
		final Map<String, String> propertyHash = new HashMap<String, String>();
		if (null != step) {
			// get a list of property objects
			final List<IOutputMetadata> stepProperties = step.getOutputMetadata();
			if (stepProperties != null) {
				for (final IOutputMetadata property : stepProperties) {
					if (null != property) {
						propertyHash.put(property.getKey(), property.getDefaultValue());
					}
				}
			}
		}
		return propertyHash;
	}

	/**
	 * Process Hadoop steps prior to forwarding results to the step generation model builder
	 * 
	 * @param flow
	 * @param steps
	 * @param currentStep
	 */
	@Override
	protected void preProcessStep(final Flow flow, final List<IStep> steps,
			final IStep currentStep) {

		// ensure we have a non null step to process
		if (currentStep == null || StringUtils.isBlank(currentStep.getConverterBean())) {
			// Steps without a converter bean produce no models, so they need no temp table wiring.
			return;
		}

		final IStep firstStep = getFirstStepTask(steps);
		final IStep lastStep = getLastStepTask(steps);
		// Also true when neither end step is found (both null). With a single transformation there
		// are no intermediate tables to link.
		if (firstStep == lastStep) {
			// there is no need to process a single step
			return;
		}

		// create a lookup table from the directive properties
		Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);

		// Retrieve the number of tables used as inputs for the directive
		int inputListLength = Integer.valueOf(propertyHash.get("_tmp_dataSourceTable.count"));

		// initialize inputTable/outputTable
		Table inputTable = null;
		Table outputTable = null;

		// loop through the list of input tables; the last one looked up is kept
		for (int i = 0; i < inputListLength; i++) {
			// Each pass overwrites inputTable, so only the table at the last index decides the
			// null check below.
			String uri = propertyHash.get(String.format("_tmp_dataSourceTable.%d.id", i));
			inputTable = this.objectFactory.getObject(ResourcePath.parse(uri), Table.class);
		}

		// retrieve the output table from the directive
		String uri = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
		outputTable = this.objectFactory.getObject(ResourcePath.parse(uri), Table.class);

		// continue only if we have an input or output table
		if (null == inputTable && null == outputTable) {
			return;
		}

		// get the server from the server url from the server service
		IHadoopServer server = serverService.getServer(IHadoopServer.class,
				ResourcePath.parse(uri));
		// The server is looked up from the output table URI; without one no temp inputs or outputs
		// are set up.
		if (null == server) {
			return;
		}

		// Get list of tableOptions
		List<TableOptionKeyValue> optionsList = this.conversionUtil.getInputTableOptionsFromMap(propertyHash,
				0, null);

		// If this is the first step, then we have no inputs, but must create the output tables.
		// If this is the last step, then we link back to the previous steps' outputs.
		// If this is a mid-step, then we must create outputs and link back to previous outputs (from the prior step).
		if (currentStep == firstStep) { // Current step is the first step.
			// The first step only creates temp outputs for the next step to read.
			setupTempOutputs(currentStep, server);
		} else if (currentStep == lastStep) { // Current step is the last step.
			setupTempInputs(steps, currentStep, optionsList);
		} else { // Current step is in the middle of the list.
			// Inputs are linked to the prior step's outputs before this step's own outputs are
			// created.
			setupTempInputs(steps, currentStep, optionsList);
			setupTempOutputs(currentStep, server);
		}
	}

	/**
	 * Build a lookup table (hashtable) from the directive properties
	 * 
	 * @param flow
	 * @return
	 */
	protected Map<String, String> buildDirectivePropertyLookupTable(final Flow flow) {
		// A null flow gives an empty map; a later property with the same name overwrites an
		// earlier one.
		final Map<String, String> propertyHash = new HashMap<String, String>();
		if (flow != null) {
			// get a list of property objects
			final List<Property> flowProperties = flow.getProperties();
			for (final Property property : flowProperties) {
				if (property != null) {
					propertyHash.put(property.getName(), property.getValue());
				}
			}
		}
		return propertyHash;
	}

	/**
	 * Returns the first step with a converter after the step whose data type is "input". Steps
	 * before the input step are ignored, and null is returned when no input step exists.
	 */
	protected IStep getFirstStepTask(List<IStep> steps) {
		if (null != steps) {
			boolean foundInput = false;
			for (final IStep step : steps) {
				// skip past the first step if it is an input, and return the next step that has a converter
				if (foundInput && StringUtils.isNotEmpty(step.getConverterBean())) {
					return step;
				} else if (!foundInput) {
					foundInput = (step != null && "input".equals(step.getDataType()));
				}
			}
		}
		return null;
	}

	/**
	 * Mirror of getFirstStepTask, scanning backwards from the end: the nearest converter step
	 * before the "output" step, or null when no output step exists.
	 */
	protected IStep getLastStepTask(List<IStep> steps) {
		if (null != steps) {
			boolean foundOutput = false;
			// loop through the list, starting at the end of the list
			for (int i = steps.size() - 1; i >= 0; i--) {
				IStep step = steps.get(i);
				// skip past the last step if it is an output, and return the previous step that has a converter
				if (foundOutput && StringUtils.isNotEmpty(step.getConverterBean())) {
					return step;
				} else if (!foundOutput) {
					foundOutput = (step != null && "output".equals(step.getDataType()));
				}
			}
		}
		return null;
	}
}
