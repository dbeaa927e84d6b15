package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConversionService;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IOutputMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.OutputMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.Step;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Property;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TempTable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Default directive model converter for converting the directive model coming from the Data Director client into the
 * directive object model consumed by the Data Director engine.
 */
public class DefaultClientToMidTierDirectiveModelConverter implements IClientToMidTierModelConverter {

	protected static final String INPUT_STEP_DATA_TYPE  = "input";
	protected static final String OUTPUT_STEP_DATA_TYPE = "output";
	/** Following are used for creating metadata for delete tables step */
	protected static final String DELETE_OUTPUT_TABLE_STEP_ID = "_deleteOutputTable_";
	@Autowired
	protected IClientToMidTierModelConversionService _converter;

	@Autowired
	protected IDirectiveFactory _flowFactory;

	@Autowired
	protected IObjectFactoryManager objectFactory;

	/** Standard logger used throughout the class */
	protected Logger _logger = LoggerFactory.getLogger(this.getClass());
	/** Utility class for step conversion */
	@Autowired
	private ConversionUtil conversionUtil;

	/**
	 * Adds the directive properties to the newly converted flow model, then adds the environment parameters.
	 *
	 * @param flow       the newly converted directive flow model
	 * @param steps      a collection of the steps contained in the directive
	 * @param directive  directive model being converted
	 * @param params     other parameters used by converters
	 */
	protected void preProcessSteps(Flow flow, List<IStep> steps, IDirective directive,
			Map<String, Object> params) {
		// add the directive properties to the List<Property> list of the flow object
		if (directive.getProperties() != null) {

			for (Map.Entry<String, String> propEntry : directive.getProperties().entrySet()) {
				_flowFactory.addProperty(flow.getProperties(), propEntry.getKey(), propEntry.getValue());
			}
		}
		// Runs after the directive properties have been added to the flow.
		addEnvironmentParameters(flow,directive);
	}

	/**
	 * Processes the steps contained in the directive being converted.
	 *
	 * @param steps a collection of the steps contained in the directive
	 * @param params other parameters used by converters
	 * @param directive  directive model being converted
	 */
	protected void processSteps(Flow flow, List<IStep> steps, Set<IStep> prioritySteps, Set<IStep> lowPrioritySteps,
			IDirective directive, Map<String, Object> params) {

		// The first pass runs even when steps is null, so a step added only to the priority set
		// (such as the Impala step) is still converted. Priority steps do not go through
		// preProcessStep.
		for (IStep step : prioritySteps) {
			if (step != null) {
				Object node = _converter.convertStepModel(step, flow, directive, params);
				postProcessStep(node, flow, step, directive);
			}
		}

		if (steps != null) {

			for (IStep step : steps) {
				// Priority steps were already converted in the first pass and are skipped here,
				// except SQLQueryConverter steps, which are converted a second time. Low-priority
				// steps are left for the last pass. So the order is priority steps, then ordinary
				// steps in directive order, then low-priority steps.
				if ( (step != null) && ((!prioritySteps.contains(step)) || "SQLQueryConverter".equalsIgnoreCase(step
				                .getConverterBean())) && (!lowPrioritySteps.contains(step))) {

					preProcessStep(flow, steps, step);

					Object node = _converter.convertStepModel(step, flow, directive, params);
					postProcessStep(node, flow, step, directive);
				}
			}

			// A step in both the priority and low-priority sets is converted in the first pass and
			// again here. This pass runs only when steps is non-null.
			for (IStep step : lowPrioritySteps) {

				preProcessStep(flow, steps, step);

				Object node = _converter.convertStepModel(step, flow, directive, params);
				postProcessStep(node, flow, step, directive);
			}
		} else {
			_logger.warn("No steps were found in the directive being converted");
		}
	}

	/**
	 * Adds to the portion of the model which is related to the most recently converted step.
	 *
	 * @param node      the node produced by converting the most recent step
	 * @param flow      the newly-converted directive flow model
	 * @param step      the client step model that was converted
	 * @param directive the bean containing the directive metadata used for performing the conversion
	 */
	protected void postProcessStep(Object node, Flow flow, IStep step, IDirective directive) {
		// Only Node results get STEP_REF_ID, which links the node back to the client step id. The
		// instanceof test also excludes null.
		if ((node == null) || !(node instanceof Node)) {
			_logger
			                .debug("No postprocessing done on node {} because it was null or not the expected type", node);
		} else {

			Node nodeAsNode = (Node) node;
			_flowFactory.addProperty(nodeAsNode.getProperties(), "STEP_REF_ID", step.getId());
		}

	}

	/**
	 * Accepts a collection of the steps being converted from their client-specific models into a common "flow" model.
	 * <p>
	 * This base implementation does nothing; subclasses may override it for any additional processing.
	 * </p>
	 *
	 * @param flow      model being used
	 * @param steps     a collection of the steps contained in the directive
	 * @param directive model of a directive created from the Data Director UI-based model to be understood by the Data Director engine
	 */
	protected void postProcessSteps(Flow flow, List<IStep> steps, IDirective directive) {
		// for particular subclasses, do any additional processing with flows that may be needed

	}

	/**
	 * For the supplied hadoop server create a Temp schema and the Temp table name
	 * @param server a sas hadoop server
	 * @return temp table in the temp schema for this server
	 */
	protected Table createTempTable(IHadoopServer server) {
		IResourcePath serverPath = objectFactory.getResourcePath("HadoopServer", server);
		// create temp schema with temp schema name
		Schema tempSchema = new Schema();
		tempSchema.setServerId(serverPath.getResourceURI());
		tempSchema.setName(server.getTempSchemaName());

		// The returned table carries the schema and server ids taken from the temp schema.
		TempTable temp = createTempTable(tempSchema);
		return temp;
	}

	/**
	 * Add explicit delete step at the end of the flow to drop temp table
	 * @param flow SSOT flow
	 * @param directive DD directive
	 * @param tempTables the temporary tables to delete
	 */
	protected void addTableDelete(Flow flow, IDirective directive, List<Table> tempTables) {
		// skip if there are no temp tables avail
		if ((null == tempTables) || (tempTables.isEmpty())) {
			// With no temp tables, no delete step is added to the flow.
			return;
		}

		IStep step = new Step();
		step.setName("Delete Temporary Tables");
		step.setConverterBean("sasTableDeleteConverter");
		step.setId(DELETE_OUTPUT_TABLE_STEP_ID);
		// get the outputs for this step
		List<IOutputMetadata> lst = new ArrayList<IOutputMetadata>();
		// Tables get indexes 0..n-1 under "_tmp_dataSourceTable.N.id" and ".name", and the count
		// holds n. For example, two tables give indexes 0 and 1 with count "2".
		int i = 0;
		for (Table table : tempTables) {
			String uriKey = String.format("_tmp_dataSourceTable.%d.id", i);
			String nameKey = String.format("_tmp_dataSourceTable.%d.name", i);

			// add table URI
			IOutputMetadata outputUri = new OutputMetadata();
			outputUri.setKey(uriKey);
			outputUri.setDefaultValue(objectFactory.getResourcePath(table.getObjectType(), table).getResourceURI());
			lst.add(outputUri);

			// add table name
			IOutputMetadata outputName = new OutputMetadata();
			outputName.setKey(nameKey);
			outputName.setDefaultValue(table.getName());
			lst.add(outputName);
			i++;
		}

		IOutputMetadata outputCount = new OutputMetadata();
		outputCount.setKey("_tmp_dataSourceTable.count");
		// i equals the number of tables processed.
		outputCount.setDefaultValue(Integer.toString(i));
		lst.add(outputCount);
		step.setOutputMetadata(lst);
		// The generated delete step is converted without the params map and with the fixed id
		// DELETE_OUTPUT_TABLE_STEP_ID.
		_converter.convertStepModel(step, flow, directive);
	}

	/**
	 * For the supplied hadoop server, create the temp metadata/step metadata properties for the given step.
	 * @param currentStep the step currently being converted
	 * @param server the hadoop server
	 * @return the Temp table to be used for this current step output.
	 */

	protected Table setupTempOutputs(IStep currentStep, IHadoopServer server) {
		Table temp = createTempTable(server);
		return setupTempOutputs(currentStep, temp);
	}

	/**
	 * For the supplied Temp table, create the temp metadata/step metadata properties for the given step.
	 * @param currentStep the step currently being converter
	 * @param temp Temporary resource.
	 * @return the Temp table to be used for this current step output (incoming value)
	 */
	protected Table setupTempOutputs(IStep currentStep, Table temp) {
		// Null options means only the name and id entries are written.
		return setupTempOutputs(currentStep, temp, null);
	}

	/**
	 * For the supplied step and values, add the _tmp_ properties to the step outputs.
	 * @param currentStep the step currently being converted
	 * @param tableName temporary table name to add
	 * @param tableUri temporary table URI to add
	 * @param options options to decorate the temporary table output
	 */
	protected void setupTempOutputs(IStep currentStep, String tableName, String tableUri, List<TableOptionKeyValue> options) {
		// create static output metadata for temp output table
		if (null == currentStep.getOutputMetadata()) {
			// Created on demand so the add() calls below always have a list.
			currentStep.setOutputMetadata(new ArrayList<IOutputMetadata>());
		}

		// add table name
		IOutputMetadata outputName = new OutputMetadata();
		outputName.setKey("_tmp_dataSourceOutputTable.name");
		outputName.setDefaultValue(tableName);
		currentStep.getOutputMetadata().add(outputName);

		// add table URI
		IOutputMetadata outputUri = new OutputMetadata();
		outputUri.setKey("_tmp_dataSourceOutputTable.id");
		outputUri.setDefaultValue(tableUri);
		currentStep.getOutputMetadata().add(outputUri);

		// Property entries, including the count, are written only for a non-empty options list.
		if (options != null && options.size() > 0) {
			// add table properties count
			IOutputMetadata outputCountProperty = new OutputMetadata();
			outputCountProperty.setKey("_tmp_dataSourceOutputTable.property.count");
			outputCountProperty.setDefaultValue(String.valueOf(options.size()));
			currentStep.getOutputMetadata().add(outputCountProperty);

			// loop through 'real' table options and add them to the step
			int optionCount = 0;
			for (TableOptionKeyValue option : options) {
				String name = option.getKey();
				if (name != null) {
					// add table property name
					IOutputMetadata outputNameProperty = new OutputMetadata();
					String nameKey = String.format("_tmp_dataSourceOutputTable.property.%d.name", optionCount);
					outputNameProperty.setKey(nameKey);
					outputNameProperty.setDefaultValue(name);
					currentStep.getOutputMetadata().add(outputNameProperty);

					// add table property value
					String value = option.getValue();
					IOutputMetadata outputValueProperty = new OutputMetadata();
					String valueKey = String.format("_tmp_dataSourceOutputTable.property.%d.value", optionCount);
					outputValueProperty.setKey(valueKey);
					outputValueProperty.setDefaultValue(value);
					currentStep.getOutputMetadata().add(outputValueProperty);

					// add table property type
					String type = option.getType();
					// The type entry is optional, but a value entry is written even when the value
					// is null.
					if (type != null) {
						IOutputMetadata outputTypeProperty = new OutputMetadata();
						String typeKey = String.format("_tmp_dataSourceOutputTable.property.%d.type", optionCount);
						outputTypeProperty.setKey(typeKey);
						outputTypeProperty.setDefaultValue(type);
						currentStep.getOutputMetadata().add(outputTypeProperty);
					}
				}
				// The index advances even when the key is null. For example, [a, null-key, b]
				// writes entries 0 and 2 under a count of 3.
				optionCount++;
			}
		}
	}

	/**
	 * For the supplied Temp table, create the temp metadata/step metadata properties for the given step.
	 * @param currentStep the step currently being converter
	 * @param temp Temporary resource.
	 * @param options options to decorate the temporary table output
	 * @return the Temp table to be used for this current step output (incoming value)
	 */
	protected Table setupTempOutputs(IStep currentStep, Table temp, List<TableOptionKeyValue> options) {
		setupTempOutputs(currentStep, temp.getName(), objectFactory.getResourcePath(temp.getObjectType(), temp)
		                .getResourceURI(), options);
		return temp;
	}

	/**
	 * For the supplied Temp table, create the temp metadata/step metadata properties for the given step.
	 * @param currentStep the step currently being converter
	 * @param tableName temporary table name to add
	 * @param tableUri temporary table URI to add
	 * @param options options to decorate the temporary table input
	 */
	protected void setupTempInputs(IStep currentStep, String tableName, String tableUri,
			List<TableOptionKeyValue> options) {
		// make sure the step has an output metadata list
		if (null == currentStep.getOutputMetadata()) {
			// Created on demand so the count lookup and add() calls below always have a list.
			currentStep.setOutputMetadata(new ArrayList<IOutputMetadata>());
		}
		// create static output metadata for temp input table
		String nameKey;
		// Temp input tables are recorded in the step's output metadata list, not in a separate
		// inputs list.
		String uriKey;
		// Decide the table index based on existing outputs if there are any
		int tableIndex = 0;
		// The next table index is the existing "_tmp_dataSourceTable.count". For example, a count
		// of "2" writes the table at index 2 and raises the count to "3". With no count yet, index
		// 0 is used and the count starts at "1".
		Map<String, String> propertyHash = conversionUtil.buildStepPropertyLookupTable(currentStep);
		String currentTableCount = propertyHash.get("_tmp_dataSourceTable.count");

		if (currentTableCount != null) {
			// Update outputMetadata to increase the table count
			IOutputMetadata foundMetadata = null;
			for (IOutputMetadata metadata : currentStep.getOutputMetadata()) {
				if ((metadata != null) && ("_tmp_dataSourceTable.count".equals(metadata.getKey()))) {
					foundMetadata = metadata;
					break;
				}
			}

			if (foundMetadata != null) {
				// Throws NumberFormatException if the stored count is not an integer string.
				int tableCount = Integer.valueOf(currentTableCount);
				tableIndex = tableCount;
				foundMetadata.setDefaultValue(String.valueOf(tableCount + 1));
			}
		} else {
			// add table index
			IOutputMetadata outputCount = new OutputMetadata();
			outputCount.setKey("_tmp_dataSourceTable.count");
			outputCount.setDefaultValue("1");
			currentStep.getOutputMetadata().add(outputCount);
		}

		// add table name
		IOutputMetadata outputName = new OutputMetadata();
		nameKey = String.format("_tmp_dataSourceTable.%d.name", tableIndex);
		outputName.setKey(nameKey);
		outputName.setDefaultValue(tableName);
		currentStep.getOutputMetadata().add(outputName);

		// add table URI
		IOutputMetadata outputUri = new OutputMetadata();
		uriKey = String.format("_tmp_dataSourceTable.%d.id", tableIndex);
		outputUri.setKey(uriKey);
		outputUri.setDefaultValue(tableUri);
		currentStep.getOutputMetadata().add(outputUri);

		if (options != null && options.size() > 0) {
			// add table properties count
			IOutputMetadata outputCountProperty = new OutputMetadata();
			outputCountProperty.setKey(String.format("_tmp_dataSourceTable.%d.property.count", tableIndex));
			outputCountProperty.setDefaultValue(String.valueOf(options.size()));
			currentStep.getOutputMetadata().add(outputCountProperty);

			// loop through 'real' table options and add them to the step
			int optionCount = 0;
			for (TableOptionKeyValue option : options) {
				String name = option.getKey();
				if (name != null) {
					// add table property name
					IOutputMetadata outputNameProperty = new OutputMetadata();
					nameKey = String.format("_tmp_dataSourceTable.%d.property.%d.name", tableIndex, optionCount);
					outputNameProperty.setKey(nameKey);
					outputNameProperty.setDefaultValue(name);
					currentStep.getOutputMetadata().add(outputNameProperty);

					// add table property value
					String value = option.getValue();
					IOutputMetadata outputValueProperty = new OutputMetadata();
					uriKey = String.format("_tmp_dataSourceTable.%d.property.%d.value", tableIndex, optionCount);
					outputValueProperty.setKey(uriKey);
					outputValueProperty.setDefaultValue(value);
					currentStep.getOutputMetadata().add(outputValueProperty);

					// add table property type
					String type = option.getType();
					if (type != null) {
						IOutputMetadata outputTypeProperty = new OutputMetadata();
						uriKey = String.format("_tmp_dataSourceTable.%d.property.%d.type", tableIndex, optionCount);
						outputTypeProperty.setKey(uriKey);
						outputTypeProperty.setDefaultValue(type);
						currentStep.getOutputMetadata().add(outputTypeProperty);
					}
				}
				// The index advances even for options with a null key, so indexes can have gaps.
				// For example, options [a, null-key, b] give property.count 3 but entries only at
				// indexes 0 and 2.
				optionCount++;
			}
		}
	}

	/**
	 * For the supplied Temp table, create the temp metadata/step metadata properties for the given step.
	 * @param currentStep the step currently being converter
	 * @param priorStep the step that preceeded the step currently being converted - this step should define output tables
	 * @param options options to decorate the temporary table input
	 */
	protected void setupTempInputs(IStep currentStep, IStep priorStep, List<TableOptionKeyValue> options) {
		// Without a prior step no temp input entries are written.
		if (priorStep == null) {
			return;
		}

		String priorName = null;
		String priorUri = null;
		// name and uri should exist in the prior steps output
		if (priorStep.getOutputMetadata() != null) {
			for (IOutputMetadata out : priorStep.getOutputMetadata()) {
				if ("_tmp_dataSourceOutputTable.name".equals(out.getKey())) {
					priorName = out.getDefaultValue();
				} else if ("_tmp_dataSourceOutputTable.id".equals(out.getKey())) {
					priorUri = out.getDefaultValue();
				}
			}
		}

		// now call overloaded setup method that takes name and uri
		setupTempInputs(currentStep, priorName, priorUri, options);
	}

	/**
	 * Create appropriate temp inputs based on the incoming steps and the steps prior output.
	 * @param steps all steps of the directive
	 * @param currentStep the current step being converted.
	 * @param options options to decorate the temporary table input
	 */
	protected void setupTempInputs(List<IStep> steps, IStep currentStep, List<TableOptionKeyValue> options) {
		// the prior index should already exist
		// get the index of the current step
		int currIndex = steps.indexOf(currentStep);
		// currentStep must be in the list and not first. Index 0 or -1 (not found) makes get()
		// throw IndexOutOfBoundsException.
		IStep prior = steps.get(currIndex - 1);

		setupTempInputs(currentStep, prior, options);
	}

	/**
	 * For the supplied schema, create and return a temp table to be used by client steps.
	 * @param s the temporary schema.
	 * @return a Temp table for a current step's output.
	 */
	protected TempTable createTempTable(Schema s) {
		IResourcePath schemaPath = objectFactory.getResourcePath("Schema", s);
		TempTable t = new TempTable();
		t.setSchemaId(schemaPath.getResourceURI());
		t.setServerId(s.getServerId());
		t.setSchema(s.getName());
		return t;
	}

	/**
	 * Converts an object model from a directive, specified using the Data Director client UI, into a directive flow
	 * model.
	 *
	 * @param directiveModel represents the original model of the directive
	 * @param params various parameters to assist conversion
	 * @return the converted directive flow
	 *
	 */
	@Override
	public Object convertModel(Object directiveModel, Map<String, Object> params) {

		// check null model
		if (directiveModel == null) {
			throw new IllegalArgumentException("The supplied model may not be null.");
		}

		Flow convertedDirective = _flowFactory.createDirectiveFlow();

		// cast to our SPI model
		IDirective directive = (IDirective) directiveModel;

		// handle 'primitive' parts of the copy first
		convertedDirective.setName(directive.getName());
		convertedDirective.setDescription(directive.getDescription());
		convertedDirective.setVersion(directive.getModelVersion());

		// DD Directive properties - used by multiple steps
		Map<String, Object> paramsMap = new TreeMap<>();
		if (directive.getProperties() != null) {
			Map<String, String> directiveProperties = directive.getProperties();
			for (Map.Entry<String, String> propEntry : directiveProperties.entrySet()) {
				_flowFactory.addProperty(convertedDirective.getProperties(), propEntry.getKey(), propEntry.getValue());
				paramsMap.put(propEntry.getKey(), propEntry.getValue());
			}
		}

		// get handle on the model steps for pre, convert, and post processing
		List<IStep> steps = directive.getSteps();
		Set<IStep> prioritySteps = buildPriorityStepSet(steps);
		Set<IStep> lowPrioritySteps = buildLowPriorityStepSet(steps);

		// The match is exact and case-sensitive against the directive property. paramsMap is used
		// only for this check.
		if (("Impala".equals(paramsMap.get("PREFERRED_SQL_ENVIRONMENT")))) {
			// With Impala as the preferred SQL environment, add a priority step for the Impala input/output converter
			IStep impalaUpdateStep = new Step();
			impalaUpdateStep.setName("Create Impala Metadata Steps");
			impalaUpdateStep.setConverterBean("impalaInputOutputConverter");
			// The synthetic step has no id and is appended after the input/output steps, so it is
			// converted last in the priority pass.
			prioritySteps.add(impalaUpdateStep);
		}

		preProcessSteps(convertedDirective, steps, directive, params);

		processSteps(convertedDirective, steps, prioritySteps, lowPrioritySteps, directive, params); // loop over steps

		postProcessSteps(convertedDirective, steps, directive);

		//clean up steps
		clearTemporaryProperties(convertedDirective, params);

		// now add the core properties DIRECTIVE_ID, DIRECTIVE_TYPE and DIRECTIVE_ICONNAME
		List<Property> directiveProperties = convertedDirective.getProperties();

		// add in DIRECTIVE_ID
		_flowFactory.addProperty(directiveProperties, "DIRECTIVE_ID", directive.getId());
		// add in DIRECTIVE_TYPE
		_flowFactory.addProperty(directiveProperties, "DIRECTIVE_TYPE", directive.getType());
		// add in DIRECTIVE_ICONNAME
		_flowFactory.addProperty(directiveProperties, "DIRECTIVE_ICONNAME", directive.getIconClass());


		return convertedDirective;

	} // convertModel

	/**
	 * Removes null properties and properties whose name starts with "_tmp_" from the converted directive.
	 *
	 * @param convertedDirective the converted directive flow
	 * @param params various parameters to assist conversion
	 */
	protected void clearTemporaryProperties(Flow convertedDirective, Map<String, Object> params) {
		List<Property> directiveProperties = convertedDirective.getProperties();
		Iterator<Property> directivePropertiesIterator = directiveProperties.iterator();
		while (directivePropertiesIterator.hasNext()) {
			Property curProperty = directivePropertiesIterator.next();
			if (curProperty != null) {
				String propertyName = curProperty.getName();
				// A null property name is kept. Only names with the "_tmp_" prefix are removed.
				if ((propertyName != null) && (propertyName.startsWith("_tmp_"))) {
					_logger.debug("Removing temporary property with key: {}", propertyName);
					directivePropertiesIterator.remove();
				}
			} else {
				_logger.debug("Removing null property from directive");
				directivePropertiesIterator.remove();
			}
		}
	}

	/**
	 * Builds a set of the steps that are "low priority" ones to be converted in a last pass. This base implementation
	 * does not treat any particular steps as low priority and so returns an empty set.
	 *
	 * @param steps the steps contained in the directive
	 *
	 * @return The set of "low priority" steps.
	 */
	protected Set<IStep> buildLowPriorityStepSet(List<IStep> steps) {
		return new LinkedHashSet<IStep>();
	}

	/**
	 * Subclasses may optionally override this method to do any additional processing of a step, e.g. just prior to conversion.
	 * This base implementation does nothing for a given step.
	 *
	 * @param flow          the newly converted directive flow model
	 * @param steps         the steps contained in the directive
	 * @param currentStep   the step that will be processed next
	 */
	protected void preProcessStep(Flow flow, List<IStep> steps, IStep currentStep) {
	}

	/**
	 * Hook for subclasses to add environment parameters to the flow. This base implementation does nothing.
	 */
	protected void addEnvironmentParameters(Flow flow, IDirective directive) {

	} // addEnvironmentParameters

	/**
	 * Builds a set of the steps that are "priority" ones to be converted in a first pass.
	 * The primary ones are initially input and output steps, However, subclasses may override
	 * this method to include all data provider steps.
	 *
	 * @param steps the steps contained in the directive
	 *
	 * @return The set of "priority" steps.
	 */
	protected Set<IStep> buildPriorityStepSet(Collection<IStep> steps) {
		// LinkedHashSet keeps directive order and drops steps that are equal to one already added.
		// The data type match is case-sensitive.
		Set<IStep> prioritySteps = new LinkedHashSet<IStep>();

		if (steps != null) {

			for (IStep step : steps) {
				if ((step != null)
				                && (INPUT_STEP_DATA_TYPE.equals(step.getDataType()) || OUTPUT_STEP_DATA_TYPE.equals(step
				                                .getDataType()))) {
					prioritySteps.add(step);
				}
			}
		}

		return prioritySteps;
	}

}
