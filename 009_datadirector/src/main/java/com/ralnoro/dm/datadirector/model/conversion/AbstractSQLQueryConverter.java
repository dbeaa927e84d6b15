/*
 * Turns one UI step and its directive into a flow node that carries a code-generation model and an
 * execution model. convertModel is the entry point. It reuses an existing node of the configured
 * type unless duplicates are allowed. For a new node it creates both models, adds table inputs,
 * outputs and producers, then links the execution model to the generation model and copies the
 * table outputs across. The helpers read step settings from directive outputs, mostly under keys
 * that ConversionUtil resolves per step, and read table facts from a flat property table built
 * from the flow. The addSelectModel, addWhereModel, addGroupByAggModel, addOrderByModel and
 * codeEditorModel helpers fill the generation model but are never invoked by convertModel itself.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.Aggregation;
import com.ralnoro.dm.datadirector.spi.model.ui.ColumnExpression;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.SortByColumn;
import com.ralnoro.svcs.dm.batch.util.IUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.dataflow.model.client.Table;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.UIOperand;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.UIParameter;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.UIPredicate;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Shared state is the injected collaborators plus five strings fixed at construction. Subclasses
 * supply the two model ids, and every lookup and creation goes through those ids, so the ids must
 * stay stable between calls.
 */
public abstract class AbstractSQLQueryConverter implements IClientToMidTierModelConverter
{

	/**
	 * The name of the parameter of a filter list
	 */
	private static final String FILTER_PARAMETER_NAME_FORMAT = "CQS.Model.FilterList";

	/**
	 * The key for retrieving filters from the directive outputs
	 */
	private static final String FILTER_LIST_KEY = "filters";
	
	/**
	 * The key for retrieving a filter expression from the directive outputs
	 */
	private static final String EXPRESSION_KEY = "filterExpression";

	/**
	 * The key for retrieving orderBycolumns from the directive outputs
	 */
	protected static final String ORDER_BY_COLUMN_LIST_KEY = "sortBy";

	/**
	 * The key used to store original column list in the directive in the case
	 * of ExpressionLibraries
	 */
	protected static final String ORIGINAL_COLUMN_LIST_KEY = "columns";

	/**
	 * The key used to store column list in the directive
	 */
	protected static final String COLUMN_LIST_KEY = "columns";

	/**
	 * The key used to store column expression list in the directive
	 */
	protected static final String COLUMN_EXPR_LIST_KEY = "columnExpressions";
	
	/**
	 * The key used to store the list of aggregations
	 */
	private final String AGGREGATIONS_LIST_KEY = "aggregations";
	
	/**
	 * The key used to store the list of group by columns
	 */
	private final String GROUP_BY_LIST = "groupByList";
	
	/**
	 * The name of select transformation
	 */
	protected static final String SELECT_CLAUSE_TRANSFORMATION_NAME = "Subset Columns";

	/**
	 * The name of the parameter of a columnList
	 */
	protected static final String COLUMN_PARAMTER_NAME_FORMAT = "CQS.Model.ColumnList.Column%1$d";

	/**
	 * The name of the column
	 */
	protected static final String CQS_MODEL_COLUMN_PROPERTY = "CQS_Model_ColumnList_.Column";

	/**
	 * Information about table to use id name format
	 */
	protected static final String USER_PROPERTY_FOR_INPUT = "UserPropertyForInput";

	/**
	 * Identifier name for execution model libengine parameter
	 */
	protected static final String INPUTOUTPUT_PARAMETER_LIBENGINE_NAME = "libengine";
	
	/**
	 * Identifier type for executino model libengine parameter
	 */
	protected static final String INPUTOUTPUT_PARAMETER_LIBENGINE_TYPE = "SAS.LIBENGINE";
	
	/**
	 * Constant value used as the libengine for generating sql code 
	 */
	protected static final String INPUTOUTPUT_PARAMETER_LIBENGINE_VALUE = "hadoop";
	
	/**
	 * Libray options parameter name
	 */
	protected static final String INPUTOUTPUT_PARAMETER_LIBOPTIONS_NAME = "liboptions";
	
	/**
	 * Libray options parameter type
	 */
	protected static final String INPUTOUTPUT_PARAMETER_LIBOPTIONS_TYPE = "SAS.LIBOPTIONS";
	
	/**
	 * Library options parameter value format
	 */
	protected static final String INPUTOUTPUT_PARAMETER_LIBOPTIONS_VALUE = "options";
	
	/**
	 * Format of URI generated for an input to a CQL model
	 */
	protected static final String INPUT_URI_FORMAT = "%1$s.%2$s"; 
	
	/**
	 * Temporary code generation feature detected in Output options
	 */
	protected static final String TEMP_FIELD_DELIMITER = "||";
	
	/**
	 * Temporary code generation feature detected in Output options
	 */
	protected static final String TEMP_FILE_FORMAT = "TEXTFILE";
	
	/**
	 * Temporary code generation feature detected in Output options
	 */
	protected static final String TEMP_LINE_DELIMITER = "\\n";
	
	/**
	 * Temporary code generation feature detected in Output options
	 */
	protected static final String TEMP_VALUE = "true";
	
	/** Configures the logging service for the class
	 */
	Logger _logger = LoggerFactory.getLogger(getClass());

	/**
	 * Reference to the utility class
	 */
	@Autowired
	protected ConversionUtil conversionUtil;

	/**
	 * Reference to the flow factory
	 */
	@Autowired
	protected IDirectiveFactory _flowFactory;
	
	/**
	 * Resolves resource paths for UI columns and looks up the Schema of an output table path.
	 */
	@Autowired
	protected IObjectFactoryManager factoryManager;
	
	/**
	 * Optional. When it is absent, addModelOutputsFromTableURI cannot obtain a JDBC server, so no
	 * table output is added and an error is logged instead.
	 */
	@Autowired (required=false)
	protected IServerDataService _serverDataService = null;
	
	/**
	 * Used only to build the connectionURI parameter from the JDBC server of an output table.
	 */
	@Autowired
	protected IUtil _util;
	
	/**
	 * Constituent components that this converter works with to accomplish its
	 * task
	 */
	protected String _producerGenerationType;
	/**
	 * convertModel passes the generation and execution producer types and actions straight to
	 * addProducer, once per newly created node.
	 */
	protected String _producerGenerationAction;
	protected String _producerExecutionType;
	protected String _producerExecutionAction;
	/**
	 * Used both to search the flow for an existing node and as the type of any node this converter
	 * creates, so reuse depends on this value matching.
	 */
	protected String _flowNodeType;
	
	/**
	 * The constructor
	 */
	public AbstractSQLQueryConverter(String producerGenerationType
		, String producerGenerationAction
		, String producerExecutionType
		, String producerExecutionAction
		, String flowNodeType
		
	)
	{
		// The constructor stores all five values as given, with no validation; a null simply
		// reaches the factory calls later.
		_producerGenerationType = producerGenerationType;
		_producerGenerationAction = producerGenerationAction;
		_producerExecutionType = producerExecutionType;
		_producerExecutionAction = producerExecutionAction;
		_flowNodeType = flowNodeType;
	}

	/** Converts step UI as specified in the create analytic instance directive
	 *  stepper into the equivalent mid-tier object model
	 * @param step The step for which the mid-tier node representation will be created.
	 * @param params A Map<String, Object> containing any required conversion parameters
	 * 
	 * @returns The Node object representation of the step
	 */
	@Override public Object convertModel(Object step, Map<String, Object> params)
	{
		// The casts assume params holds a Flow under "flow" and an IDirective under "directive";
		// any other value type throws ClassCastException here.
		IStep stepModel = (IStep) step;
		Flow flow = (Flow) params.get("flow");
		IDirective directive = (IDirective) params.get("directive");

		// A missing directive stops conversion before the flow is touched, and the caller gets
		// null instead of a node.
		if (directive == null)
			return null;

		/* Find if we have node for this type already */
		Node stepNode = conversionUtil.findNode(flow, _flowNodeType);
		// If a node of this type already exists and duplicates are not allowed, that node is
		// reused. Its inputs, outputs and producers are then left as they are, and only the
		// execution-to-generation linking below runs again.
		if ((stepNode == null) || allowDuplicateNodeType())
		{
			/* We are adding a new node */
			stepNode = addNode(flow, stepModel, directive, params);
			// Both models are looked up again by id right after addNode creates them, so
			// subclasses that override the create methods must keep the same ids.
			Model genModel = conversionUtil.findModel(stepNode,getGenerationModelId());
			Model exeModel = conversionUtil.findModel(stepNode,getExecutionModelId());
			// Inputs and outputs are added only when the generation model was found, but the
			// producers below are registered either way.
			if(null != genModel)
			{
				addCodeGenerationInputs(genModel,flow,stepModel,params);
				addCodeGenerationOutputs(genModel,flow,stepModel,params);
			}
			_logger.debug("adding producer to code generation model");
			// The generation producer is registered with the action label "generate" and the
			// execution producer with "executeAction", both at NORMAL priority.
			_flowFactory.addProducer(genModel,_producerGenerationType,_producerGenerationAction,"generate",Priority.NORMAL);
			_flowFactory.addProducer(exeModel,_producerExecutionType,_producerExecutionAction,"executeAction",Priority.NORMAL);
		}

		/* Create code generation model */
		Model generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);
		
		/* Create execution model */
		addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);

		// Returns the node whether it was just created or reused; the caller cannot tell which
		// case occurred.
		return stepNode;
	}

	/** Locates the code generation model of the node
	 */
	protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params)
	{
		_logger.debug("building code generation model...");
		
		// Only looks up the model that addNode created and builds nothing. A null result makes
		// addExecutionModel skip the dependency and fall back to flow properties for its outputs.
		Model generationModel = conversionUtil.findModel(node,getGenerationModelId());

		if (generationModel == null)
		{
			_logger.warn("unable to locate code generation model");
		}
		
		_logger.debug("generation model building complete");

		return generationModel;
	}

	/**
	 * @return whether or not this template allows to add another node of the same type
	 */
	protected boolean allowDuplicateNodeType()
	{
		// A subclass that returns true gets a fresh node on every convertModel call, even when a
		// node of the same type is already in the flow.
		return false;
	}
	
	/** Adds the node representing the step in the flow
	 */
	protected Node addNode(Flow flow, IStep step, IDirective directive, Map<String, Object> params)
	{
		// With no step there is nothing to name, so no node or model is created.
		if (null == step)
			return null;

		String name = step.getName();

		// A null or empty step name falls back to a fixed placeholder name, so the factory never
		// receives an empty name.
		if (Strings.isNullOrEmpty(name))
			name = "TRANSFORMATION_NAME";

		Node stepNode = _flowFactory.createStep(flow, _flowNodeType, name);

		stepNode.setDescription(step.getDescription());

		// Both models are created here so that convertModel's findModel calls, which use the same
		// ids, succeed immediately afterwards.
		createGenerationModel(stepNode);

		createExecutionModel(stepNode);
		
		return stepNode;
	}

	/**
	 * @param stepNode - where to create a Generation Model 
	 * @return The generation model added to the node
	 */
	protected Model createGenerationModel(Node stepNode)
	{
		// The model is keyed by the subclass id; later lookups must pass the same id to find it.
		return _flowFactory.addModel(stepNode, getGenerationModelId());
	}

	/**
	 * @param stepNode - where to create an Execution Model 
	 * @return The execution model added to the node
	 */
	protected Model createExecutionModel(Node stepNode)
	{
		return _flowFactory.addModel(stepNode, getExecutionModelId());
	}

	/**
	 * @return The Model ID for an Execution Model
	 */
	protected abstract String getExecutionModelId();
	
	/**
	 * @return The Model ID for a Generation Model
	 */
	protected abstract String getGenerationModelId();
	
	/** Finds all the filters with the step
	 */
	protected UIPredicate findPredicateList(IStep step,IDirective directive, String filterKey)
	{
		_logger.debug("locating predicateList in step...");
		UIPredicate oPredicate = null;

		Map<String, Object> directiveOutputs = directive.getOutputs();
		// The key is resolved per step. A UIPredicate value is returned, a String value only logs
		// a warning, and a missing value or any other type yields null.
		if ((directiveOutputs.get(conversionUtil.ResolveOutputKey(step, filterKey))) instanceof UIPredicate)
		{
			 oPredicate = (UIPredicate) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, filterKey));	
		}
		else if (directiveOutputs.get(conversionUtil.ResolveOutputKey(step, filterKey)) instanceof String)
		{
			_logger.warn("Expecting a predicate.  Found a string.");		
		}

		if (oPredicate == null)
		{
			_logger.warn("unable to locate filters (predicate) in directive outputs");
		}

		return oPredicate;
	}

	
	/** Finds a filter expression
	 */
	protected String findWhereExpression(IStep step,IDirective directive, String expressionKey)
	{
		_logger.debug("locating where expression in step...");
		String expression = null;

		Map<String, Object> directiveOutputs = directive.getOutputs();
		// Only String values count; a missing key or a value of another type gives null, which
		// addWhereModel treats as having no expression.
		if (directiveOutputs.get(conversionUtil.ResolveOutputKey(step, expressionKey)) instanceof String)
		{
			expression = (String) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, expressionKey));
		}

		if (expression == null)
		{
			_logger.warn("unable to locate where expression in directive outputs");
		}
		return expression;
	}

	/** Finds all the selected columns within the step
	 */
	protected List<ColumnMeta> findSelectColumnsList(IStep step, IDirective directive, String columnKeyName)
	{
		// Delegates with key resolution switched on, so the plain column key is made specific to
		// this step.
		return findSelectColumnsList(step, directive, columnKeyName, true);
	}
	
	/**
	 * Retrieves a "list" of selected columns from within the step
	 * @param step  The step for which columns will be retrieved
	 * @param directive The containing directive
	 * @param columnKeyName  The key name of the columnsList entry in the directive outputs
	 * @param resolveKeyName If false the columnKeyName is used without modifications
	 * @return The column list or null
	 */
	protected List<ColumnMeta> findSelectColumnsList(IStep step, IDirective directive, String columnKeyName, boolean resolveKeyName)
	{
		_logger.debug("locating columnList in step...");
		List<ColumnMeta> columnList = null;

		Map<String, Object> directiveOutputs = directive.getOutputs();
		// Unchecked cast: a non-List value throws ClassCastException, while list elements are not
		// checked until a caller reads them as ColumnMeta.
		columnList = (List<ColumnMeta>) directiveOutputs.get(resolveKeyName ? conversionUtil.ResolveOutputKey(step, columnKeyName) : columnKeyName);
		if (columnList == null)
		{
			_logger.warn("unable to locate columnList in directive outputs");
		}

		return columnList;
	}
	
	
	/** 
	 * Finds the order by columns within the step
	 */
	protected List<SortByColumn> findOrderByColumnsList(IStep step, IDirective directive)
	{
		_logger.debug("locating columnList in step...");
		List<SortByColumn> columnList = null;

		Map<String, Object> directiveOutputs = directive.getOutputs();
		// Unlike the other finders, this reads the raw "sortBy" key without per-step resolution,
		// so any step reading it gets the same value.
		columnList = (List<SortByColumn>) directiveOutputs.get(ORDER_BY_COLUMN_LIST_KEY);

		if (columnList == null)
		{
			_logger.warn("unable to locate columnList in directive outputs");
		}

		return columnList;
	}
	
	/** Adds execution model
	 */
	protected Model addExecutionModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params, Model generationModel)
	{
		_logger.debug("building execution model...");
		
		// The execution model must already exist on the node, since this method never creates it.
		Model executionModel = conversionUtil.findModel(node,getExecutionModelId());

		if (executionModel != null)
		{
			_logger.debug("adding producer to execution model");
						
			// The dependency and the Parameter input both need the generation model; without it
			// only the outputs step below runs.
			if (generationModel != null)
			{
				_logger.debug("establishing dependency between execution and generation models");
				_flowFactory.addDependency(executionModel,generationModel);
				addExecutionModelInputs(executionModel, node, params);
			}
			else
			{
				_logger.warn("unable to establish dependency between code execution and code generation models because the code generation model could not be found");
			}

			// Outputs are added in both branches. With a null generation model they come from the
			// flow's output-table properties rather than from generation outputs.
			addExecutionModelOutputs(executionModel, flow, params, generationModel);
		}
		else
		{
			_logger.warn("unable to locate execution model");
		}
		
		_logger.debug("execution model building complete");		

		return executionModel;
	}

	protected List<Input> addExecutionModelInputs(Model executionModel, Node node, Map<String, Object> params)
	{
		_logger.debug("adding execution model inputs...");
		if(executionModel != null){
			// The generation model is fetched from the node again rather than passed in, so it is
			// found by id even when called outside addExecutionModel.
			Model generationModel = conversionUtil.findModel(node,getGenerationModelId());
			
			if (generationModel != null)
			{
				
				/* get existing parameters */
				boolean bParameterInputAlreadyAdded = false;
				List<Input> execInputs = executionModel.getInputs();
				
				// Scans every existing input so that repeated conversion of a reused node does not
				// add a second Parameter input.
				for (Input input : execInputs) 
				{
					if (input.getType().equals("Parameter"))
					{
						bParameterInputAlreadyAdded = true;
					}
				}
				if (bParameterInputAlreadyAdded == false)
				{
					// Slot 0 of the execution model's input is named after slot 0 of the
					// generation model's "Output" slot parameter, which ties execution input to
					// generation output.
					_flowFactory.addInput(executionModel, 0,"Parameter",_flowFactory.generateDynamicSlotParameterName(generationModel, "Output", 0));
				}
				else
				{
					_logger.debug("Parameter input already found, not adding.");
				}
			}
			else
			{
				_logger.warn("unable to add input reference to code generation model because the generation model was unable to be located");
			}
			_logger.debug("successfully added {} exection model inputs",executionModel.getInputs().size());
			
			// Returns the model's own input list, not a copy made here.
			return executionModel.getInputs();
		}
		else {
			_logger.warn("skip adding execution model inputs because the provided model was null");
			return null;
		}
	}
	
	/** Adds the execution model outputs
	 */
	protected List<Output> addExecutionModelOutputs(Model executionModel, Flow flow, Map<String, Object> params, Model generationModel)
	{
		_logger.debug("adding code execution outputs...");
		if(null != generationModel){
			/* get outputs from generation model */
			List<Output> genOutputs = generationModel.getOutputs();
		
			int counter=0;
			// Only outputs of type JDBC.DATA.TABLE_REF are carried over; Parameter outputs of the
			// generation model are ignored.
			for (Output outGen : genOutputs) 
			{
				if ("JDBC.DATA.TABLE_REF".equals(outGen.getType()))
				{
					String outputURI = outGen.getUri() ;
					
					boolean bOutputExists = false;
					List<Output> execOutputs = executionModel.getOutputs();
					for (Output output : execOutputs) 
					{
						// Duplicates are detected by URI alone, so an output already present keeps
						// its existing parameters and is not refreshed.
						if (outputURI.equals(output.getUri()))
						{
							bOutputExists = true;
						}
					}
					
					if (bOutputExists == false)
					{
						// counter advances only when an output is actually added. For example,
						// generation outputs [Parameter, TABLE_REF A, TABLE_REF B] on an empty
						// execution model give A slot 0 and B slot 1.
						Output exeOut = _flowFactory.addOutput(executionModel, counter++, outGen.getType(), outGen.getUri());
	
						List<Parameter> genParms = outGen.getParameters();
						for (Parameter parameter : genParms) 
						{
							// Each generation parameter is copied by name, type and value onto the
							// new execution output.
							_flowFactory.addParameterWithType(exeOut.getParameters(), parameter.getName(),parameter.getType(), parameter.getValue());
						}
					}
				}
			}
		}
		else {
			// Fallback when no generation model exists: the output table id comes straight from
			// the flow's property table, and the method below adds a Parameter output and a table
			// output.
			Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
			String uri = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
			addModelOutputsFromTableURI(executionModel, propertyHash, uri);
		}
		
		_logger.debug("Successfully added {} outputs", executionModel.getOutputs().size());
		return executionModel.getOutputs();
	}
	
	/** Adds the code generation inputs to the model
	 */
	protected List<Input> addCodeGenerationInputs(Model generationModel, Flow flow, IStep step, Map<String, Object> params)
	{
		_logger.debug("adding code generation inputs");
		
		// Builds one lookup table in which step properties override flow properties with the same
		// key, because putAll runs second.
		Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
		if (null == propertyHash)
			propertyHash = new HashMap<String, String>();
		Map<String, String> stepHash = conversionUtil.buildStepPropertyLookupTable(step);
		if (null != stepHash)
			propertyHash.putAll(stepHash);

		String inputCountProperty = propertyHash.get("_tmp_dataSourceTable.count");
		// A missing count means no inputs, while a non-numeric count throws NumberFormatException.
		// For example, count "2" reads _tmp_dataSourceTable.0.id and _tmp_dataSourceTable.1.id.
		int inputListLength = (inputCountProperty!= null) ? Integer.valueOf(inputCountProperty) : 0;
		for(int i=0; i < inputListLength; i++){
			String uri = propertyHash.get(String.format("_tmp_dataSourceTable.%d.id",i));
			String tableName = propertyHash.get(String.format("_tmp_dataSourceTable.%d.name",i));
			// Entries without an id are skipped, but i still advances, so the slot numbers of
			// later inputs keep their original index and gaps can appear.
			if(uri != null){
				addModelInputFromTableURI(generationModel, i, uri,tableName);
			}			
		}
		
		_logger.debug("Successfully added {} inputs", generationModel.getInputs().size());
		
		return generationModel.getInputs();		
	}	

	/**
	 * Finds the list of aggregates from the UI
	 * @param step The Step
	 * @param directive The directive
	 * @return A list of Aggregation (if any) or null;
	 */
	protected List<Aggregation> findAggregatesList(IStep step,IDirective directive)
	{
		List<Aggregation> returnValue = null;
		
		_logger.debug("locating predicateList in step...");
		Map<String, Object> directiveOutputs = directive.getOutputs();
		// The key is resolved per step. An empty resolved key skips the lookup, and a value that
		// is not a List is ignored, leaving null.
		String key = conversionUtil.ResolveOutputKey(step, this.AGGREGATIONS_LIST_KEY);
		if(!Strings.isNullOrEmpty(key))
		{
			Object result = directiveOutputs.get(key);
			if (result == null)
			{
				_logger.warn("unable to locate aggregations in directive outputs");
			} 
			else if (result instanceof List)
			{
				// Unchecked cast; the elements are treated as Aggregation only when
				// addGroupByAggModel iterates them.
				returnValue = (List<Aggregation>) result;	
			}	
			
		}
		return returnValue;
	}
	
	/**
	 * Finds the group by list, if any
	 * @param step The step
	 * @param directive The directic.
	 * @return The list or null.
	 */
	protected List<ColumnMeta> findGroupByList(IStep step,IDirective directive)
	{
		_logger.debug("locating columnList in step...");
		List<ColumnMeta> columnList = null;

		Map<String, Object> directiveOutputs = directive.getOutputs();
		// Same pattern as findSelectColumnsList: per-step key and unchecked cast, with a non-List
		// value throwing ClassCastException.
		columnList = (List<ColumnMeta>) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, this.GROUP_BY_LIST));

		if (columnList == null)
		{
			_logger.warn("unable to locate columnList in directive outputs");
		}	
		return columnList;
	}
	
	/** Adds code generation outputs to the model
	 */
	protected List<Output> addCodeGenerationOutputs(Model generationModel, Flow flow, IStep step, Map<String, Object> params)
	{
		_logger.debug("adding code generation outputs...");

		// Step properties override flow properties here as well, so a step can supply its own
		// output table id.
		Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
		Map<String, String> stepHash = conversionUtil.buildStepPropertyLookupTable(step);
		if (null != stepHash)
			propertyHash.putAll(stepHash);

		// Without an output table id the generation model gets no outputs, and the method still
		// returns its current output list.
		String uri = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
		
		if(null != uri){
			addModelOutputsFromTableURI(generationModel, propertyHash, uri);
		}
		
		_logger.debug("Successfully added {} outputs", generationModel.getOutputs().size());
		return generationModel.getOutputs();		
	}
	
	
	protected void addModelInputFromTableURI(Model generationModel, int iSlot, String uri, String tableName)
	{
		// Delegates to ConversionUtil, passing this converter's factories and the optional server
		// service so that the input is described the same way as elsewhere.
		conversionUtil.addModelInputFromTableURI(generationModel, iSlot, uri, tableName, this.factoryManager, this._flowFactory, this._serverDataService);
	}
	
	
	protected void addModelOutputsFromTableURI(Model executionModel, Map<String, String> propertyHash, String uri)
	{	
				
		IJdbcServer hadoopServer = null;

		// A null or empty URI adds nothing, not even the Parameter output, and only logs an error.
		if (!Strings.isNullOrEmpty(uri)) 
		{		
			
			List<Output> modelOutputs = executionModel.getOutputs();
			boolean isParameterAdded = false;
			boolean isTableAdded = false;
			
			// One pass records both whether this table URI is already an output and whether any
			// Parameter output exists, so repeated calls stay idempotent.
			for(Output output: modelOutputs){
				if(uri.equals(output.getUri())){
					isTableAdded = true;
				}
				
				if(output.getType().equals("Parameter")){
					isParameterAdded = true;
				}
			}
			
			
			if(isParameterAdded == false){
				// The Parameter output at slot 0 is named from this same model's "Output" slot 0.
				_flowFactory.addOutput(executionModel, 0, "Parameter", _flowFactory.generateDynamicSlotParameterName(executionModel, "Output", 0));
			}
			else {
				_logger.debug("Parameter already found, not adding");
			}
			
			if (isTableAdded == false)
			{	
			
				// An unparseable URI stops here, after the Parameter output may already have been
				// added.
				IResourcePath path = ResourcePath.parse(uri);
				if(null != path)
				{
					if(null != this._serverDataService){
						// Without the optional server service the server stays null, and the error
						// branch below leaves the model with only a Parameter output.
						hadoopServer= this._serverDataService.getServer(IJdbcServer.class, path);
					}
					if(null != hadoopServer)
					{
						// The table output also takes slot 0 and uses the parsed path's resource
						// URI, which may differ in form from the raw uri used for the duplicate
						// check above.
						Output output = _flowFactory.addOutput(executionModel, 0, "JDBC.DATA.TABLE_REF", path.getResourceURI());
						// The real and temporary table names come from the property table as they
						// are, so either may be null when the flow does not define it.
						String realTableName = propertyHash.get("_tmp_dataSourceOutputTable.name");
						String tempTableName = propertyHash.get("_tmp_dataSourceOutputTable.tempname");
						// A missing schema only omits the schema parameter; the output is still
						// added with its other connection details.
						Schema schema = this.factoryManager.getObject(path, Schema.class);
						
						_flowFactory.addParameterWithType(output.getParameters(), "tablename", "JDBC.TABLENAME", realTableName);
						_flowFactory.addParameterWithType(output.getParameters(), "temptablename", "temptablename", tempTableName);
						_flowFactory.addParameterWithType(output.getParameters(), "server", "JDBC.OPTIONS", hadoopServer.getHostName());
						_flowFactory.addParameterWithType(output.getParameters(), "port", "JDBC.OPTIONS", Integer.toString(hadoopServer.getPort()));
						
						
						if(null != schema){
							_flowFactory.addParameterWithType(output.getParameters(), "schema", "JDBC.OPTIONS", schema.getName());
						}
						
						_flowFactory.addParameterWithType(output.getParameters(), "authDomain", "JDBC.OPTIONS", hadoopServer.getAuthDomain());
						_flowFactory.addParameterWithType(output.getParameters(), "connectionURI", "JDBC.OPTIONS", _util.getConnectionString(hadoopServer));
				 		_flowFactory.addParameterWithType(output.getParameters(), "authType", "JDBC.OPTIONS", hadoopServer.getAuthType());
						_flowFactory.addParameterWithType(output.getParameters(), "className", "JDBC.OPTIONS", hadoopServer.getDriverClassName());

						// The connection-manager parameter is optional and added only when the
						// server defines one.
						if (hadoopServer.getConnectionManager() != null)
						{
							_flowFactory.addParameterWithType(output.getParameters(), "sqoopClassName", "JDBC.OPTIONS", hadoopServer.getConnectionManager());
						}
						
						// The mere presence of the temp key switches on the four temporary-table
						// parameters, whatever its value.
						String tempTable = propertyHash.get("_tmp_dataSourceOutputTable.temp");
						if(null != tempTable)
						{
							 _flowFactory.addParameterWithType(output.getParameters(), "skipCodeGeneration", "Temp", TEMP_VALUE);
							 _flowFactory.addParameterWithType(output.getParameters(), "outputTableFormat", "HADOOP.PROPERTY", TEMP_FILE_FORMAT);
							 _flowFactory.addParameterWithType(output.getParameters(), "outputTableDelimiter", "HADOOP.PROPERTY", TEMP_FIELD_DELIMITER );
							 _flowFactory.addParameterWithType(output.getParameters(), "outputTableLineDelimiter", "HADOOP.PROPERTY", TEMP_LINE_DELIMITER );
						}
						 
						 String countKey = "_tmp_dataSourceOutputTable.property.count";
						 if(propertyHash.containsKey(countKey)){
							 // Extra properties are read as indexed name and value pairs. For
							 // example, count "2" reads property.0.name/value and
							 // property.1.name/value, and a pair missing either half is skipped. A
							 // non-numeric count throws NumberFormatException.
							 int count = Integer.valueOf(propertyHash.get(countKey)).intValue();
							 for(int i=0; i < count; i++){
								 String name = propertyHash.get(String.format("_tmp_dataSourceOutputTable.property.%d.name", i));
								 String value = propertyHash.get(String.format("_tmp_dataSourceOutputTable.property.%d.value", i));
								 if(null != name && null != value){
									 _flowFactory.addParameterWithType(output.getParameters(), name, "HADOOP.PROPERTY", value); 
									 
								 }
							 }
						 }
						 
						 // Further JDBC connection parameters for the same server are appended by
						 // ConversionUtil after all the named ones.
						 conversionUtil.addJdbcConnectionParameters(this._flowFactory, hadoopServer, output.getParameters());
							
					} 
					else {
						_logger.error("Unable to obtain Hadoop Server information");
					}
				}
				else {
					_logger.error("Unable to create resource path for URI: " + uri);
				}
				
			} 
			else
			{
				_logger.debug("Output table already found, not adding output: " + uri);
			}
			
		 }
		 else {
			 _logger.error("Invalid URI specified for output table");
		 }
	}
	
	
	/**
	 * Determines if a Column is already part of the model
	 * @param generationModel The model in which to look
	 * @param colURI The URI of the column
	 * @return True if the column is part of the model
	 */
	protected boolean isColumnInModel(Model generationModel, String colURI)
	{
		boolean bColumnExistsInModel = false;
		// A linear scan compares URIs with equals and keeps looping after a match; the result is
		// true if any column matches.
		List<Column> existingColumns = generationModel.getColumns();
		
		//TODO: Make this more efficient
		for (Column existingColumn : existingColumns) 
		{
			if (existingColumn.getUri().equals(colURI))
			{
				bColumnExistsInModel = true;
			}
		}
		
		return bColumnExistsInModel;
	}
	
	/**
	 * Gets a table that is part of a clause
	 * @param generationModel The model.
	 * @param clause The clause
	 * @param tableURI The URI of the table
	 * @return Either a Table or null.
	 */
	protected Table getTableInClauseFromModel(Model generationModel, Clause clause, String tableURI)
	{
		// Only the clause's own tables are searched, and the first table whose URI matches is
		// returned.
		List<Table> existingTables = clause.getTables();

		//TODO: Make this more efficient
		for (Table table : existingTables) 
		{
			if (table.getUri().equals(tableURI))
			{		
				return table;
			}
		}
		
		return null;
	}
	
	/**
	 * Creates the filters
	 */
	protected void addWhereModel(Flow flow, IStep step, IDirective directive, Model generationModel)
	{
		// Uses the default "filters" key, which findPredicateList resolves per step.
		this.addWhereModel(flow, step, directive, generationModel, FILTER_LIST_KEY);
	}

	/**
	 * Creates the filters
	 */
	protected void addWhereModel(Flow flow, IStep step, IDirective directive, Model generationModel,String filterKey)
	{
		_logger.debug("building where clause ...");
		if (generationModel != null)
		{
			Map<String, Object> directiveOutputs = directive.getOutputs();
			// The distinct flag must be a Boolean if present; a missing flag means false. The
			// "distinct" parameter is always written when the model exists.
			Object oDistinct = directiveOutputs.get(conversionUtil.ResolveOutputKey(step, "noDuplicateRows"));
			boolean bDistinctKeyword = false;
			if (oDistinct != null)
			{
				bDistinctKeyword = (Boolean)oDistinct;
			}
			
			if (bDistinctKeyword)
			{
				_flowFactory.addParameter(generationModel.getParameters(), "distinct",	Boolean.TRUE.toString());
			}
			else 
			{
				_flowFactory.addParameter(generationModel.getParameters(), "distinct",	Boolean.FALSE.toString());				
			}
				
			// A structured predicate takes precedence, and the free-text expression is read only
			// when no UIPredicate is found.
			UIPredicate  oUIRootPredicate = findPredicateList(step,directive,filterKey);
			if (oUIRootPredicate != null)
			{								
				/* Add filter list predicate */								
				Predicate oModelRootPredicate = new Predicate();
				oModelRootPredicate.setType(oUIRootPredicate.getType());
				
				// Each non-null child of the UI root becomes one child predicate of the model
				// root; null children are skipped.
				List<UIPredicate> lPredicates = oUIRootPredicate.getPredicates();								
				for (int i = 0; i < lPredicates.size(); i++) 
				{
					UIPredicate oUIFilterPredicate = lPredicates.get(i);
					if (oUIFilterPredicate != null)
					{
						List<UIOperand> lOperands = oUIFilterPredicate.getOperands(); 
						List<UIParameter> lParameters = oUIFilterPredicate.getParameters(); //includes the case insensitivity parameter
											
						// Matching defaults to case-insensitive. Only a parameter named
						// IsCaseInsensitive, with the name compared ignoring case, can change it:
						// exact "true" keeps it, any other value turns it off, and the last such
						// parameter wins.
						boolean isCaseInsensitive = true; //case insensitive unless a parameter says otherwise
						for (UIParameter oParameter : lParameters) {
							if (oParameter.getName().compareToIgnoreCase("IsCaseInsensitive") == 0)
							{
								if (oParameter.getValue().compareTo("true") == 0) 
								{
									isCaseInsensitive = true;
								}
								else {
									isCaseInsensitive = false;
								}
								
							}
						}
						
						/* Add filter Predicate */					
						Predicate oModelFilterPredicate = new Predicate();
						oModelFilterPredicate.setType(oUIFilterPredicate.getType());
						// Every operand copies its expression type, reference and type, then gets
						// the handling for its position below.
						for (int iOperand = 0 ; iOperand < lOperands.size(); iOperand++) {
							
							UIOperand oUIOperand = lOperands.get(iOperand);
							
							Operand oModelOperand = new Operand();
							oModelOperand.setExpressionType(oUIOperand.getExpressionType());
							oModelOperand.setReference(oUIOperand.getReference());
							oModelOperand.setType(oUIOperand.getType());
									
							//Add date parameters
							if (oUIOperand.getDates() != null)
							{
								// Dates are converted one by one into XMLGregorianCalendar values
								// for the model operand.
								List<Date> lDates = oUIOperand.getDates();
								for (int iDates = 0 ; iDates < lDates.size(); iDates++) 
								{			
									Date oCurrentDate = lDates.get(iDates);			
									// A null date returns from the whole method. The distinct
									// parameter stays, but no root predicate or filter-list
									// parameter is added.
									if (oCurrentDate != null)
									{
										GregorianCalendar oGregorianCalendar = new GregorianCalendar();
										oGregorianCalendar.setTime(oCurrentDate);
										try 
										{
											XMLGregorianCalendar oXMLGregorianCalendar = DatatypeFactory.newInstance()
												.newXMLGregorianCalendar(oGregorianCalendar);
											oModelOperand.getDates().add(oXMLGregorianCalendar);	
										} 
										catch (DatatypeConfigurationException e) 
										{
											_logger.error("Error creating date argument for WHERE clause",e);
										}								
									}
									else 
									{
										_logger.warn("No date entered for filter condition.  Need to enter date.");
										return;
									}
								}
							}
							
							// The raw value is first copied as a string. The second operand may
							// overwrite it below with an upper-cased form.
							if (oUIOperand.getValue() != null)
							{
								oModelOperand.setValue(oUIOperand.getValue().toString());							
							}
													
							// The first operand is always treated as a column reference, with its
							// URI resolved through factoryManager, so it must carry a column.
							if (iOperand == 0)
							{
								ColumnMeta oUIColumn = oUIOperand.getColumn();
								Column oModelColumn = new Column();
								oModelColumn.setName(oUIColumn.getName());
								oModelColumn.setType(oUIColumn.getTypeName());
								oModelColumn.setUri(this.factoryManager.getResourcePath(oUIColumn.getObjectType(), oUIColumn).getResourceURI());
								oModelOperand.setColumn(oModelColumn);
								oModelOperand.setType(oUIOperand.getType());
							}
							else if (iOperand == 1) //the compared value
							{
								if (isCaseInsensitive == true)
								{
									//case insensitive comparisons use the upper-cased value
									if (oUIOperand.getValue() != null)
									{
										oModelOperand.setValue(oUIOperand.getValue().toString().toUpperCase());
									}								
								}
							}
							
							oModelFilterPredicate.getOperands().add(oModelOperand);				
						}
						
						/* Add filter parameters */	
						for(int iParameter = 0; iParameter < lParameters.size(); iParameter++)
						{
							UIParameter oUIParameter = lParameters.get(iParameter);
							Parameter oModelParameter = new Parameter();						
							oModelParameter.setName(oUIParameter.getName());
							oModelParameter.setType(oUIParameter.getType());
							oModelParameter.setValue(oUIParameter.getValue());
							oModelFilterPredicate.getParameters().add(oModelParameter);
						}
			
						oModelRootPredicate.getPredicates().add(oModelFilterPredicate);
					}
				}
				
				// The root predicate is added even if every child was null and it ended up empty.
				generationModel.getPredicates().add(oModelRootPredicate);
				_logger.debug("located predicateList containing {} filters", 1);
				
				String filterParameterName = FILTER_PARAMETER_NAME_FORMAT;
				_logger.debug("adding parameter {}, {}", filterParameterName, oModelRootPredicate.getType());
					
				// The filter-list parameter carries the root predicate's type as its value, typed
				// SAS.FILTER.
				_flowFactory.addParameterWithType(generationModel.getParameters(), filterParameterName ,  "SAS.FILTER", oModelRootPredicate.getType()); 
			}
			else
			{
				// In the expression fallback the root predicate has no type, only an "expression"
				// parameter, and no filter-list parameter is added.
				String expression = findWhereExpression(step, directive, EXPRESSION_KEY);
				if(expression != null && expression.length() > 0)
				{
					/* Add filter list predicate */								
					Predicate oModelRootPredicate = new Predicate();
					Parameter param = new Parameter();
					param.setName("expression");
					param.setValue(expression);
					oModelRootPredicate.getParameters().add(param);
					generationModel.getPredicates().add(oModelRootPredicate);
				}				
			}
		}
		else
		{
			_logger.warn("unable to locate code generation model");
		}	
	}

	
	/**
	 * Adds select clause to model and must be called after {@link #addCodeGenerationInputs}
	 */
	protected void addSelectModel(Flow flow, IStep step, IDirective directive, Model generationModel, boolean supportOrderBy, String columnKey)
	{
		_logger.debug("building Select statement in converter ...");
		
		if (generationModel != null)
		{
			// Reads only flow properties, not step properties, to find the output table, and
			// nothing is added unless its id exists and parses.
			Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
       
			String outputTableURI = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
			if(null != outputTableURI){
				IResourcePath outputTablePath = ResourcePath.parse(outputTableURI);
				if(null != outputTablePath){
				
					Map<String, Object> directiveOutputs = directive.getOutputs();
					// allColumns may be the string "true" or "false" or a Boolean; any other type
					// fails the Boolean cast.
					Object oAllColumns = directiveOutputs.get(conversionUtil.ResolveOutputKey(step, "allColumns"));
					boolean bAllColumns = false;
					if (oAllColumns != null)
					{
						if ("true".equals(oAllColumns))
							bAllColumns = true;
						else if ("false".equals(oAllColumns))
							bAllColumns = false;
						else
							bAllColumns = (Boolean)oAllColumns;
					}
					
					// Sort columns force an explicit select list. For example, allColumns true
					// with one sort column still adds the columns, so the order-by clause can
					// refer to them.
					if (supportOrderBy)
					{
						List<SortByColumn> sortColumnList = findOrderByColumnsList(step, directive);
						if (sortColumnList != null && sortColumnList.size() > 0)
						{
							bAllColumns = false;
						}
					}
					
					// Selecting all columns returns early, which also skips the closing debug log.
					if (bAllColumns) {
						// All columns are selected, so no select list is added
						return;
					}
					
					//get select columns list
					List<ColumnMeta> columnList = findSelectColumnsList(step,directive, columnKey);
					
					 // Check for expressions if the same column exists multiple times with different expressions
					 List<ColumnExpression> columnExprList = findColumnExpressionList(step,directive);
					 // Expressions are keyed by ColumnExpression column name but looked up below
					 // by ColumnMeta fully qualified name, so an expression applies only when the
					 // two strings match.
					 Map<String, String> columnExprMap = createColumnExpressionMap(columnExprList);
					
					
					if (columnList != null)
					{
						_logger.debug("located columnList containing {} columns", columnList.size());
						for(ColumnMeta column: columnList)
						{
							IResourcePath colpath = this.factoryManager.getResourcePath(column.getObjectType(), column);
							String colURI = colpath.getResourceURI();
							// A column whose URI is already in the model is skipped entirely, so a
							// second entry for the same column gets no expression or marker.
							boolean bColumnExistsInModel = isColumnInModel(generationModel, colURI);
							
							if (bColumnExistsInModel == false)
							{						
								Column flowCol = null;
								// Table qualified column name used when composing new column name
								// in order to distinguish between same columns names from eg. 2 tables
								// or the same column from the same table used multiple times 
								// with different expressions
								String fullyQualifiedName = column.getFullyQualifiedName(); 
								// The overload that takes the original name is used only when the
								// column carries one.
								if (column.getOriginalColumnName() == null)
								{
									flowCol = _flowFactory.addColumn(generationModel, column.getName(), column.getLabel(), column.getTypeName());
								}
								else
								{
									flowCol = _flowFactory.addColumn(generationModel, column.getName(), column.getLabel(), column.getTypeName(), column.getOriginalColumnName());
								}
								// The length comes from the column's display size, stored as a
								// decimal string.
								flowCol.setLength(Integer.toString(column.getDisplaySize()));						
								flowCol.setUri(colURI);
								
								String expression = columnExprMap.get(fullyQualifiedName);
								
								// A non-empty expression becomes a ColumnExpression predicate with
								// an "expression" parameter on that column.
								if (StringUtils.isNotEmpty(expression))		
								{
									Predicate p = _flowFactory.createPredicate();
									flowCol.getPredicates().add(p);
									p.setType("ColumnExpression");
									_flowFactory.addParameter(p.getParameters(), "expression", expression);
								}
								
								// Name, type and value all hold the same marker, which flags the
								// column as part of the select list.
								Parameter oColumnParameter = new Parameter();
								oColumnParameter.setName("PARAMETER_COLUMN_IN_SELECT_STATEMENT");
								oColumnParameter.setType("PARAMETER_COLUMN_IN_SELECT_STATEMENT");
								oColumnParameter.setValue("PARAMETER_COLUMN_IN_SELECT_STATEMENT");
								flowCol.getParameters().add(oColumnParameter);
							}
						}
					}
				}
			}
		}
		else
		{
			_logger.warn("unable to locate code generation model");
		}	
		
		_logger.debug("building Select statement in converter complete ...");
	}

	/**
	 * Handles user written SQL code and the save as view option
	 */
	protected void codeEditorModel(Flow flow, IStep step, IDirective directive, Model generationModel, Node node)
	{
		_logger.debug("see if user edited code ...");
		if (generationModel != null)
		{
			Map<String, Object> directiveOutputs = directive.getOutputs();
			// User code is handled first. With the default overload, the code lands in the
			// execution model and the generation model gets a "disabled" flag.
			processUserWrittenCode(step, generationModel,node, directiveOutputs);
			// This flag is read with its raw key, not resolved per step, and must be a Boolean if
			// present; a missing flag means false.
			Object oQuerySaveAsView = directiveOutputs.get("QuerySaveAsView");
			boolean bQuerySaveAsView = false;
			if (oQuerySaveAsView != null)
			{
				bQuerySaveAsView = (Boolean)oQuerySaveAsView;
			}
			
			// The view flag is written in both cases, as "true" or "false".
			if (bQuerySaveAsView)
			{
				_flowFactory.addParameter(generationModel.getParameters(), "createTableAsView",	Boolean.TRUE.toString());
			}
			else 
			{
				_flowFactory.addParameter(generationModel.getParameters(), "createTableAsView",	Boolean.FALSE.toString());				
			}
		}
		else
		{
			_logger.warn("unable to locate code generation model");
		}	
		
		_logger.debug("building code editor converter complete ...");
	}
	
	/** Creates the group by columns and aggregation functions
	 */
	protected void addGroupByAggModel(Flow flow, IStep step, IDirective directive, Model generationModel)
	{
		// Only input slot 0 is used; its table path becomes the parent of every aggregation input
		// column URI below.
		Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
		String inputTableURI = propertyHash.get(String.format("_tmp_dataSourceTable.%d.id", 0));
		IResourcePath inputTablePath = ResourcePath.parse(inputTableURI);
		
		// Each group-by column becomes a new output column with a marker parameter and a GROUP_BY
		// predicate whose resourceURI points at the column's own path.
		List<ColumnMeta> groupByList = this.findGroupByList(step, directive);
		if(null != groupByList)
		{
			for(ColumnMeta groupByColumnMeta : groupByList)
			{
				if(groupByColumnMeta != null)
				{
					Column outCol = _flowFactory.addColumn(generationModel, groupByColumnMeta.getName(), groupByColumnMeta.getLabel(), groupByColumnMeta.getTypeName());
																			
					IResourcePath colpath = this.factoryManager.getResourcePath(groupByColumnMeta.getObjectType(), groupByColumnMeta);
					outCol.setUri(colpath.getResourceURI());
					
					
					Parameter oColumnParameter = new Parameter();
					oColumnParameter.setName("PARAMETER_COLUMN_IN_GROUP_BY_CLAUSE");
					oColumnParameter.setType("PARAMETER_COLUMN_IN_GROUP_BY_CLAUSE");
					oColumnParameter.setValue("PARAMETER_COLUMN_IN_GROUP_BY_CLAUSE");
					outCol.getParameters().add(oColumnParameter); 
					
					Predicate p = _flowFactory.createPredicate();
					outCol.getPredicates().add(p);
					p.setType("GROUP_BY");
					
					// This recomputes the same path as colpath above, so the GROUP_BY predicate
					// and the output column share one URI.
					IResourcePath inColPath = this.factoryManager.getResourcePath(groupByColumnMeta.getObjectType(), groupByColumnMeta);
					_flowFactory.addParameter(p.getParameters(), "resourceURI", inColPath.getResourceURI());					
				}
			}
		}
		
		List<Aggregation> aggregationList = this.findAggregatesList(step, directive);
		if(null != aggregationList){
			Map<String, String> aggNameMap = this.getAggregationNameMapping();
			for(Aggregation aggregation : aggregationList)
			{
				if(null != aggregation){
					// The aggregated column uses the new name as both its name and its label, with
					// an empty type.
					Column outCol = _flowFactory.addColumn(generationModel, aggregation.getNewColumnName(), aggregation.getNewColumnName(), "");
							
					Parameter oColumnParameter = new Parameter();
					oColumnParameter.setName("PARAMETER_FOR_AGGREGATED_COLUMN");
					oColumnParameter.setType("PARAMETER_FOR_AGGREGATED_COLUMN");
					oColumnParameter.setValue("PARAMETER_FOR_AGGREGATED_COLUMN");
					outCol.getParameters().add(oColumnParameter); 
					ColumnMeta aggregationColumn = aggregation.getColumn();
					IResourcePath colpath = this.factoryManager.getResourcePath(aggregationColumn.getObjectType(), aggregationColumn);
					// The output URI reuses the source column's path, renamed when the new name
					// differs. For example, source "price" with new name "avg_price" yields a path
					// named avg_price.
					if(aggregation.getNewColumnName() != null && aggregation.getNewColumnName().compareTo(colpath.getName()) != 0){
						colpath.setName(aggregation.getNewColumnName());
					}
					outCol.setUri(colpath.getResourceURI());
				
					// An aggregation id missing from the mapping is logged, and its output column
					// stays in the model without an aggregation predicate.
					String aggregationName = aggNameMap.get(aggregation.getAggregation());
					if(null != aggregationName){
						Predicate p = _flowFactory.createPredicate();
						outCol.getPredicates().add(p);
						p.setType(aggregationName);
	
						// The input URI is built fresh from the source column's own name under the
						// slot 0 input table, so it points at the input column, not at the renamed
						// output.
						IResourcePath inColPath = new ResourcePath(null,aggregation.getColumn().getName(),"Column");
						inColPath.setParent(inputTablePath);
						_flowFactory.addParameter(p.getParameters(), "resourceURI", inColPath.getResourceURI());				
					}
					else
					{
						_logger.error("Unable to convert aggregate: " + aggregation.getAggregation());
					}
				}
			}
		}
	}
	
	/**
	 * Creates the orderBy model
	 */
	protected void addOrderByModel(Flow flow, IStep step, IDirective directive, Model generationModel)
	{
		
		_logger.debug("building order by clause in converter ...");
		if (generationModel != null)
		{		
			Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
			String outputTableURI = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
			if(null != outputTableURI){
				IResourcePath outputTablePath = ResourcePath.parse(outputTableURI);
				if(null != outputTablePath){
					//get order by columns list
					List<SortByColumn> columnList = findOrderByColumnsList(step,directive);
					// The first pass compares every order with the first one, ignoring case. For
					// example, ["asc","ASC"] counts as the same order, while ["ASC","DESC"] does
					// not.
					boolean bSameSortOrder = true; //If all sort orders are the same then just set the clause direction so the column can be reused
					String sSortOrder = "";
					if (columnList != null && columnList.size() > 0)
					{
						Clause sortClause = _flowFactory.createClause();
						sortClause.setType("OrderBy");
		
						_logger.debug("located columnList containing {} columns", columnList.size());
						for (int iSortCol = 0; iSortCol < columnList.size(); iSortCol++) 
						{
							SortByColumn sortByColumn = columnList.get(iSortCol);
							String sColumnSortOrder = sortByColumn.getOrder();
							if (iSortCol == 0)
							{
								sSortOrder = sColumnSortOrder;
							}
							else if (sSortOrder.compareToIgnoreCase(sColumnSortOrder) != 0)
							{
								bSameSortOrder = false;
							}
						}
						
						if (bSameSortOrder)
						{
							// When all orders agree, anything other than DESC, compared ignoring
							// case, including an empty order, becomes ASC on the clause.
							if(sSortOrder.compareToIgnoreCase("DESC") == 0)
							{
								_flowFactory.addParameter(sortClause.getParameters(), "direction", "DESC");
							}
							else									
							{
								_flowFactory.addParameter(sortClause.getParameters(), "direction", "ASC");
							}
						}
		
						for(SortByColumn sortByColumn: columnList)
						{
							ColumnMeta column = sortByColumn.getColumn();
							String sColumnSortOrder = sortByColumn.getOrder();						
							// Sort entries without a column are skipped, but their order still
							// took part in the same-order check above.
							if (column != null)
							{					
								IResourcePath colpath = this.factoryManager.getResourcePath(column.getObjectType(), column);
								String colURI = colpath.getResourceURI();
								// An existing model column with the same URI is reused, so a sort
								// column that is also selected is shared between the select list
								// and the clause.
								Column flowCol = conversionUtil.getColumnFromModelHive(generationModel, colURI);
								if (flowCol == null)
								{
									// A new column is attached only to the clause, not to the
									// model's column list. Its URI is first set from the source
									// and then replaced by one re-parented under the output table.
									flowCol = _flowFactory.createColumn();
		
									flowCol.setName(column.getName());
									flowCol.setLabel(column.getLabel());
									flowCol.setType(column.getTypeName());
									flowCol.setUri(colURI);
									colpath.setParent(outputTablePath);
									flowCol.setUri(colpath.getResourceURI());
									
									Parameter oColumnParameter = new Parameter();
									oColumnParameter.setName("PARAMETER_COLUMN_IN_ORDER_BY_CLAUSE");
									oColumnParameter.setType("PARAMETER_COLUMN_IN_ORDER_BY_CLAUSE");
									oColumnParameter.setValue("PARAMETER_COLUMN_IN_ORDER_BY_CLAUSE");
									flowCol.getParameters().add(oColumnParameter); 
									
																
								}										
								
								// With mixed orders each column gets its own direction parameter.
								// On a reused model column this adds to the select column's
								// parameters too.
								if (bSameSortOrder == false)
								{
									//add parameter
									Parameter oModelParameter = new Parameter();
									oModelParameter.setName("direction");
									oModelParameter.setType("ORDERBY");
									oModelParameter.setValue(sColumnSortOrder);
									flowCol.getParameters().add(oModelParameter);
								}
								
								sortClause.getColumns().add(flowCol);
							}
						}
						
						// The clause is added only when there is at least one sort entry.
						generationModel.getClauses().add(sortClause);
					}
				}
			}
		}
		else
		{
			_logger.warn("unable to locate code generation model");
		}
		
		_logger.debug("building order by clause in converter complete ...");
	}
	
	protected Map<String, String> getAggregationNameMapping()
	{
		 // A new map is built on each call, with UI aggregation ids as keys and predicate type
		 // names as values. Ids not listed here make addGroupByAggModel log an error.
		 Map<String, String> returnValue = new LinkedHashMap<String, String>();
		returnValue.put("avg", "AVG");
		returnValue.put("count","COUNT");
		returnValue.put("countDistinct","COUNT_DISTINCT");
		returnValue.put("covariance","CV");
		returnValue.put("css","CSS");
		returnValue.put("freq","FREQ");
		returnValue.put("max","MAX");
		returnValue.put("mean","MEAN");
		returnValue.put("median","MEDIAN");
		returnValue.put("min","MIN");
		returnValue.put("n","N");
		returnValue.put("nmiss","NMISS");
		returnValue.put("prt","PRT");
		returnValue.put("range","RANGE");
		returnValue.put("stdDev","STD");
		returnValue.put("stdErr","STDERR");
		returnValue.put("sum","SUM");
		returnValue.put("sumwgt","SUMWGT");
		returnValue.put("t","T");
		returnValue.put("variance","VAR");
		
		return returnValue;	
	}
	
	protected void processUserWrittenCode(IStep step, Model generationModel, Node node,Map<String, Object> directiveOutputs)
	{
		// Defaults to putting the user's SQL on the execution model.
		processUserWrittenCode(step,generationModel,node,directiveOutputs,true);
	}
	
	protected void processUserWrittenCode(IStep step, Model generationModel, Node node,Map<String, Object> directiveOutputs, boolean putCodeParamInExecutionModel)
	{
		// The flag may be a Boolean or a String. Boolean.valueOf is true only for "true" in any
		// case, and any other type counts as false.
		Object oUserModifiedCode = directiveOutputs.get(conversionUtil.ResolveOutputKey(step, "userModifiedCode"));			
		boolean bUserModifiedCode = false;
		if (oUserModifiedCode != null)
		{
			if (oUserModifiedCode instanceof Boolean)
			{
				bUserModifiedCode = (Boolean)oUserModifiedCode;
			}
			else if (oUserModifiedCode instanceof String)
			{
				bUserModifiedCode = Boolean.valueOf((String)oUserModifiedCode);					
			}			
		}
		
		if (bUserModifiedCode)
		{
			// Marks the generation model as disabled, since the user's code replaces generated
			// code.
			_flowFactory.addParameter(generationModel.getParameters(), "disabled", Boolean.TRUE.toString());
			// The "code" output is preferred and "expression" is the fallback; if both are
			// missing, an empty string is stored.
			Object oUserWrittenCode = directiveOutputs.get(conversionUtil.ResolveOutputKey(step, "code"));	
			
			if(oUserWrittenCode == null){
				oUserWrittenCode = directiveOutputs.get(conversionUtil.ResolveOutputKey(step, "expression"));
			}
			
			String sUserWrittenCode = "";
			if(oUserWrittenCode!= null) {
				sUserWrittenCode = oUserWrittenCode.toString();
			}
			
			if (putCodeParamInExecutionModel)
			{
				// The execution model is looked up by id from the node, so it must already exist
				// there.
				Model executionModel = conversionUtil.findModel(node, getExecutionModelId());
				_flowFactory.addParameter(executionModel.getParameters(), "SQL_CODE", sUserWrittenCode);
			}
			else
			{
				_flowFactory.addParameter(generationModel.getParameters(), "SQL_CODE", sUserWrittenCode);
			}
			
		}
		else 
		{
			// When the code was not modified, the "disabled" parameter is still written, as
			// "false", so it is always present.
			_flowFactory.addParameter(generationModel.getParameters(), "disabled", Boolean.FALSE.toString());
		}
	}
	
	/**
	 * Retrieves a "list" of column expressions from within the step
	 * @param step  The step for which column expressions will be retrieved
	 * @param directive The containing directive
	 * @return The list or null
	 */
	protected List<ColumnExpression> findColumnExpressionList(IStep step,IDirective directive)
	{
		// Uses the default columnExpressions key, resolved per step.
		return findColumnExpressionList(step, directive, COLUMN_EXPR_LIST_KEY);
	}

	/**
	 * Retrieves a "list" of selected columns expressions from within the step
	 * @param step  The step for which columns will be retrieved
	 * @param directive The containing directive
	 * @param key  The key name of the column expressions entry in the directive outputs
	 * @return null or the column expression list
	 */
	protected List<ColumnExpression> findColumnExpressionList(IStep step, IDirective directive,  String key)
	{
		_logger.debug("locating columnExpressions list in step...");
		List<ColumnExpression> columnExprList = null;

		Map<String, Object> directiveOutputs = directive.getOutputs();
		// Unchecked cast; a non-List value throws ClassCastException, and elements are cast only
		// when createColumnExpressionMap reads them.
		columnExprList = (List<ColumnExpression>) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, key));

		if (columnExprList == null)
		{
			_logger.warn("unable to locate columnList in directive outputs");
		}

		return columnExprList;
	}

	private Map<String, String> createColumnExpressionMap(List<ColumnExpression> exprList)
	{
		// A null list gives an empty map, so lookups in addSelectModel simply return null.
		Map<String, String> colExprMap = new HashMap<String, String>();
		
		if (exprList != null)
		{						
			for (ColumnExpression colExpr : exprList)
			{
				// Null entries and entries lacking a name or expression are skipped. For a
				// duplicate column name the last expression wins.
				if (colExpr != null && 
					StringUtils.isNotEmpty(colExpr.getColumnName()) &&
					StringUtils.isNotEmpty(colExpr.getExpression()))
				{
					String colName = colExpr.getColumnName();
					String expression = colExpr.getExpression();
										
					colExprMap.put(colName, expression);					
				}
			}
		}		
		return colExprMap;
	}
}
