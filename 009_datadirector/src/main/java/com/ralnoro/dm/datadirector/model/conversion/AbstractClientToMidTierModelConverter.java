/*
 * Turns one client-side step and its directive into a node in a dataflow Flow that carries a
 * code-generation model and a code-execution model. convertModel drives the work: addNode creates
 * the node and attaches both model ids, the subclass's addGenerationModel fills the generation
 * model (the addCodeGeneration helpers are available for this), and addExecutionModel then wires
 * the execution model to it. Table inputs and outputs come from flat "_tmp_dataSource..." property
 * maps taken from the flow's directive or from the step itself. Each table URI is resolved to a
 * SAS library whose libref, engine, folder and options become typed parameters. The generation
 * model must be complete before addExecutionModel runs, because the execution outputs are copied
 * from it.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConversionService;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.ColumnExpression;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.Step;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactoryService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.SASLibraryUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractClientToMidTierModelConverter implements IClientToMidTierModelConverter {
	/**
	 * Built from getClass(), so log lines carry the concrete subclass name rather than this
	 * abstract class.
	 */
	protected Logger _logger = LoggerFactory.getLogger(this.getClass());
	
	protected static final String COLUMN_LIST_KEY = "columns";
	protected static final String COLUMN_EXPR_LIST_KEY = "columnExpressions";
	
	protected static final String FLOW_NODE_TYPE = "Transformation.SASCode.SubsetColumns";
	protected static final String COLUMN_PARAMTER_NAME_FORMAT = "CQS.Model.ColumnList.Column%1$d";
	protected static final String CQS_MODEL_COLUMN_PROPERTY = "CQS_Model_ColumnList_.Column";
	protected static final String USER_PROPERTY_FOR_INPUT = "UserPropertyForInput";
	
	protected static final String INPUTOUTPUT_PARAMETER_LIBENGINE_NAME = "libengine";
	protected static final String INPUTOUTPUT_PARAMETER_LIBENGINE_TYPE = "SAS.LIBENGINE";
	protected static final String INPUTOUTPUT_PARAMETER_LIBOPTIONS_TYPE = "SAS.LIBOPTIONS";
	protected static final String INPUT_URI_FORMAT = "%1$s.%2$s"; 
	
	protected static final String EXECUTE_SAS_CODE_TASK_NAME = "com.ralnoro.svcs.dm.batch.tasks.ExecuteSASCodeTask";

	protected static final String DUMMY_TRANSFORMATION_NAME = "Subset Columns";
	
	/**
	 * Used by getNodeName as the node name whenever the step has no name of its own.
	 */
	protected String _transformationName = DUMMY_TRANSFORMATION_NAME;
	
	@Autowired
	protected ConversionUtil conversionUtil;
	
	@Autowired
	protected IDirectiveFactory _flowFactory;
	
	@Autowired
	protected ISASLibraryFactoryService sasLibraryService;
	
	@Autowired
	protected IObjectFactoryManager factoryManager;
	
	@Autowired
	protected IClientToMidTierModelConversionService _converter;
	
	@Autowired
	private SASOptionConverter sasOptionConverter;
		
	public String getTransformationName() {
		return _transformationName;
	}
	
	
	/**
	 * Model type ids that addNode attaches to the node and that findModel later matches by
	 * equals(). Both ids must match exactly, or the execution model will not be found.
	 */
	public abstract String getGenerationModelId();
	public abstract String getExecutionModelId();

	@Override
	public Object convertModel(Object step, Map<String, Object> params) {
		IStep stepModel = (IStep) step;
		Flow flow = (Flow) params.get("flow");
		IDirective directive = (IDirective) params.get("directive");
		
		if(directive == null) {
			return null;
		}
		
		// Create a flow node
		Node stepNode = addNode(flow, stepModel, directive, params);
		
		Model generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);
		
		addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);
		
		return stepNode;
	}

	/**
	 * Creates the node, then registers the generation-model id before the execution-model id. The
	 * later model lookups depend on both being registered here.
	 */
	protected Node addNode(Flow flow, IStep step, IDirective directive, Map<String, Object> params) {
		if (null == step) {
			return null;
		}
		
		String name = this.getNodeName(flow, step, directive, params);
		Node stepNode = this._flowFactory.createStep(flow, this.getFlowNodeType(), name);
		stepNode.setDescription(step.getDescription());
		
		this._flowFactory.addModel(stepNode, this.getGenerationModelId());
		this._flowFactory.addModel(stepNode, this.getExecutionModelId());
		
		return stepNode;
	}
	
	/**
	 * Uses the step's own name when it has one. A null or empty name falls back to
	 * getTransformationName(), which is "Subset Columns" unless a subclass changes it.
	 */
	protected String getNodeName(Flow flow, IStep step, IDirective directive, Map<String, Object> params) {
		if (null == step) {
			return null;
		}
		String name = step.getName();
		if(Strings.isNullOrEmpty(name)) {
			name = this.getTransformationName();
		}
		return name;
	}

	
	protected String getFlowNodeType() {
		return FLOW_NODE_TYPE;
	}
	
	protected abstract Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params);

	/**
	 * Builds generation-model inputs from the "_tmp_dataSourceTable" keys and returns the model's
	 * full input list.
	 */
	protected List<Input> addCodeGenerationInputs(Model generationModel, Flow flow, IStep step, IDirective directive, Map<String, Object> params) {
		_logger.debug("adding code generation inputs");
		
		// Starts from the directive-level properties of the flow. A null table is replaced by an
		// empty map, so the containsKey checks below are safe.
		Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);
		if (null == propertyHash) {
			propertyHash = new HashMap<String, String>();
		}
		
		
		//This is the case where the step has baked in the table defn
		Map<String, String> stepHash = buildStepPropertyLookupTable(step);
		// The step's table replaces the directive table entirely, not key by key. This happens
		// only when the step defines its own input count.
		if (null != stepHash && stepHash.containsKey("_tmp_dataSourceTable.count")) {
			//we want to use these props instead.
			propertyHash = stepHash;
		}
		
		if(propertyHash.containsKey("_tmp_dataSourceTable.count")) {
			// Integer.valueOf throws NumberFormatException on a non-numeric count. The output path
			// below catches that case instead.
			int inputListLength = Integer.valueOf(propertyHash.get("_tmp_dataSourceTable.count"));
			for(int i = 0 ; i < inputListLength; i++) {
				// For a count of "2", this reads "_tmp_dataSourceTable.0.id"/".0.name" and then
				// ".1.id"/".1.name". A missing id skips that index, but later inputs keep their
				// own index as slot number.
				String uri = propertyHash.get(String.format("_tmp_dataSourceTable.%d.id", i));
				String tableName = propertyHash.get(String.format("_tmp_dataSourceTable.%d.name", i));
				if (uri != null) {
					addModelInputFromTableURI(generationModel, i, uri, tableName, 
							conversionUtil.getInputTableOptionsFromMap(propertyHash, i, sasOptionConverter));
				}
			}
		}
		
		_logger.debug("Successfully added {} inputs", generationModel.getInputs().size());
		
		return generationModel.getInputs();
	}

	/**
	 * Adds table-reference outputs to the generation model. Indexed outputs are tried first, and a
	 * single un-indexed output is the fallback.
	 */
	protected void addCodeGenerationOutputData(Model generationModel, Flow flow, IStep step) {
		Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);
		
		if(propertyHash == null) {
			propertyHash = new HashMap<String, String>();
		}
		
		//look up from step parameters
		Map<String, String> stepHash = buildStepPropertyLookupTable(step);
		// This switch keys on the un-indexed output id, not on the count. A step that only has
		// indexed output keys therefore still uses the directive's properties.
		if (null != stepHash && stepHash.containsKey("_tmp_dataSourceOutputTable.id")) {
			//our step has one or more outputs of our own, we want to use those instead.
			propertyHash = stepHash;
		}
		
		boolean outputTableAdded = false;
		//look for multiple outputs
		if(propertyHash.containsKey("_tmp_dataSourceOutputTable.count")) {
			
			int outputTableCount = 0;
			
			try {
				outputTableCount = Integer.parseInt(propertyHash.get("_tmp_dataSourceOutputTable.count"));
			}
			catch(NumberFormatException ex) {
				_logger.debug("Unexpected value stored in directive property {} : {}.  No output table count found.",
						"_tmp_dataSourceOutputTable.count", 
						propertyHash.get("_tmp_dataSourceOutputTable.count"));
			}
			
			if(outputTableCount > 0) {
				for(int i = 0; i < outputTableCount; i++) {
					String outputTableUriKey = String.format("_tmp_dataSourceOutputTable.%d.id", i);
					String uri = propertyHash.get(outputTableUriKey);
					_logger.debug("found output table at index: {} with uri: {}", i, uri);
					
					if(uri != null) {
						this.addModelOutputsFromTableURI(generationModel, propertyHash, uri, i, 
								conversionUtil.getOutputTableOptionsFromMap(propertyHash, i, sasOptionConverter));
						
						outputTableAdded = true;
					}
				}
			}
			else {
				_logger.debug("Output table count property is zero.  This is probably OK as long as a single output table is expected.");				
			}
		}
		
		//look for single output table
		if(false == outputTableAdded && propertyHash.containsKey("_tmp_dataSourceOutputTable.id")) {
			String uri = propertyHash.get("_tmp_dataSourceOutputTable.id");
			this.addModelOutputsFromTableURI(generationModel, propertyHash, uri, 
					conversionUtil.getOutputTableOptionsFromMap(propertyHash, sasOptionConverter));
		}
	}
	
	/**
	 * Adds the table outputs first, then a "Parameter" output in slot 0. addExecutionModelInputs
	 * regenerates the same dynamic slot name to link the two models.
	 */
	protected List<Output> addCodeGenerationOutputs(Model generationModel, Flow flow, IStep step, IDirective directive, Map<String, Object> params) {
		_logger.debug("adding code generation outputs...");

		// Add generation Model outputs
		addCodeGenerationOutputData(generationModel, flow, step);
		
		// Finally add table variable ref
		_flowFactory.addOutput(generationModel, 0, getCodeGenerationOutputType(), 
				_flowFactory.generateDynamicSlotParameterName(generationModel, "Output", 0));
		
		_logger.debug("Successfully added {} outputs", generationModel.getOutputs().size());
		return generationModel.getOutputs();
	}
	
	protected String getCodeGenerationOutputType() {
		return "Parameter";
	}
	
	/**
	 * Producer passed to the execution model together with the "executeAction" action.
	 */
	protected String getExecutionProducer() {
		return EXECUTE_SAS_CODE_TASK_NAME;
	}
	
	protected String getExecutionModelProducerType() {
		return "SASCode.Execution";
	}

	protected String getGenerationProducer() {
		return null;
	}
	
	
	protected String getGenerationProducerType() {
		return null;
	}
	
	/**
	 * Returns null when the node has no model of the execution type. In that case the producer,
	 * dependency, inputs and outputs are all skipped.
	 */
	protected Model addExecutionModel(Flow flow, Node node, IStep step, IDirective directive,  Map<String, Object> params, Model generationModel) {
		Model executionModel;
		
		_logger.debug("building execution model...");
		executionModel = this.findModel(node, this.getExecutionModelId());
		
		if(executionModel != null) {
			
			_logger.debug("adding producer to execution model");
			_flowFactory.addProducer(executionModel, getExecutionModelProducerType(), getExecutionProducer(),
					"executeAction", Priority.NORMAL);
			
			// The dependency and the input link both need the generation model. The outputs below
			// are still added without it, taken from the directive properties instead.
			if(generationModel != null) {
				_logger.debug("establishing dependency between execution and generation models");
			
				_flowFactory.addDependency(executionModel, generationModel);
				
				this.addExecutionModelInputs(executionModel, node, step, directive, params);
			}
			else {
				_logger.warn("unable to establish dependency between code execution and code generation models because the code generation model could not be found");
			}
		this.addExecutionModelOutputs(executionModel, flow, step, directive, params, generationModel);
		}
		else {
			_logger.warn("unable to locate execution model");
		}
		_logger.debug("execution model building complete");
		
		return executionModel;
	}
	
	/**
	 * Looks the generation model up again on the node by its id, rather than taking the one built
	 * earlier. The input gets the same type and generated name as the generation model's slot-0
	 * "Parameter" output, which ties execution to the generated code.
	 */
	protected List<Input> addExecutionModelInputs(Model executionModel, Node node, IStep step, IDirective directive, Map<String, Object> params) {
		_logger.debug("adding execution model inputs...");
		
		if(executionModel != null) {
			Model generationModel = this.findModel(node, this.getGenerationModelId());
			
			if(generationModel != null) { 
				_flowFactory.addInput(executionModel, 0, getCodeGenerationOutputType(), 
						_flowFactory.generateDynamicSlotParameterName(generationModel, "Output", 0));
			}
			else {
				_logger.warn("unable to add input reference to code generation model because the generation model was unable to be located");
			}
			_logger.debug("successfully added {} exection model inputs", executionModel.getInputs().size());
		}
		else {
			_logger.warn("skip adding execution model inputs because the provided model was null");
		}
		
		// A null model yields null rather than an empty list.
		return executionModel != null ? executionModel.getInputs() : null;
	}
	
	
    /**
     * With a generation model, its outputs are mirrored. Without one, a single output is built
     * from the directive's un-indexed output table keys.
     */
    protected List<Output> addExecutionModelOutputs(Model executionModel, Flow flow, IStep step, IDirective directive, Map<String, Object> params, Model generationModel) {
        _logger.debug("adding code execution outputs...");
        if (null != generationModel) {
            // ALL outputs for the execution model should come from the generation model
            List<Output> genOutputs = generationModel.getOutputs();

            // Slots are renumbered from 0 in list order, so gaps disappear. For example, table
            // refs at slots 0 and 2 become slots 0 and 1, and the "Parameter" output is dropped.
            int counter = 0;
            for (Output outGen : genOutputs) {
                // Only table reference outputs are carried over
                if ("SAS.DATA.TABLE_REF".equals(outGen.getType())) {
                    Output exeOut = _flowFactory.addOutput(executionModel, counter++, outGen.getType(), outGen.getUri());
                    List<Parameter> genParms = outGen.getParameters();
                    for (Parameter parameter : genParms) {
                        // Each parameter is copied by name, type and value onto the new output's
                        // own parameter list.
                        _flowFactory.addParameterWithType( exeOut.getParameters(), 
                                                           parameter.getName(),  
                                                           parameter.getType(), 
                                                           parameter.getValue() );
                    }
                }
            }
        }
        else {
            Map<String, String> propertyHash = this.buildDirectivePropertyLookupTable(flow);

            // String.format with no arguments returns the key unchanged.
            String uri = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
            this.addModelOutputsFromTableURI( executionModel, 
                                              propertyHash, 
                                              uri, 
                                              this.conversionUtil.getOutputTableOptionsFromMap(propertyHash, sasOptionConverter) );
        }

        _logger.debug("Successfully added {} outputs", executionModel.getOutputs().size());
        return executionModel.getOutputs();
    }
	    
	/**
	 * Adds one input table reference in slot i. Nothing is added when the URI is null, does not
	 * parse, or resolves to no SAS library.
	 */
	protected void addModelInputFromTableURI(Model generationModel, int i, String uri, String tableName, List<TableOptionKeyValue> options) {
		if ( null != uri) {
			IResourcePath path = ResourcePath.parse(uri);
			if(null != path) {
				
				SASLibrary library = sasLibraryService.getSASLibraryByPath(path);
				if (null != library) {
					// A library without a folder path gets a freshly generated unique libref. It
					// is set on the looked-up library object before that libref is written into
					// the parameters.
					if (StringUtils.isEmpty(library.getFolderPath())) {
						library.setLibref(SASLibraryUtil.getUniqueLibref());
					}
					
					Input input = _flowFactory.addInput(generationModel, i, "SAS.DATA.TABLE_REF", path.getResourceURI());
					_flowFactory.addParameterWithType(input.getParameters(), "libref", "SAS.LIBREF", library.getLibref());
					_flowFactory.addParameterWithType(input.getParameters(), "tablename", "SAS.TABLENAME", tableName);
					_flowFactory.addParameterWithType(input.getParameters(), INPUTOUTPUT_PARAMETER_LIBENGINE_NAME, INPUTOUTPUT_PARAMETER_LIBENGINE_TYPE, library.getEngine());
					_flowFactory.addParameterWithType(input.getParameters(), "sasfolder", "SAS.FOLDER", library.getFolderPath());
					_flowFactory.addParameterWithType(input.getParameters(), "OBJECT_ID", "object_id", library.getId());
					if (StringUtils.isNotEmpty(library.getPath())) {
						// The library path itself becomes the parameter name, with an empty value,
						// under the library-options type.
						_flowFactory.addParameterWithType(input.getParameters(), library.getPath(), INPUTOUTPUT_PARAMETER_LIBOPTIONS_TYPE, "");
					}
					
					for (Map.Entry<String, String> entry : library.getProperties().entrySet()) {
						_flowFactory.addParameterWithType(input.getParameters(), entry.getKey(), INPUTOUTPUT_PARAMETER_LIBOPTIONS_TYPE, entry.getValue());
					}
					
					// Add general options
					if(null != options) {
						for (TableOptionKeyValue entry : options) {
							// Options whose value is null are skipped, so only set table options
							// reach the parameter list.
							if(null != entry.getValue()) {
								_flowFactory.addParameterWithType(input.getParameters(), entry.getKey(), entry.getType(), entry.getValue());
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Uses the un-indexed option keys, equivalent to tableIndex -1.
	 */
	protected void addModelOutputsFromTableURI(Model generationModel, Map<String, String> propertyHash, String uri) {
		addModelOutputsFromTableURI(generationModel, 
									propertyHash, uri, 
									conversionUtil.getOutputTableOptionsFromMap(propertyHash, sasOptionConverter));
	}
	
	/**
	 * Uses options read for this table index, plus the indexed name keys.
	 */
	protected void addModelOutputsFromTableURI(Model generationModel, Map<String, String> propertyHash, String uri, int tableIndex) {
		addModelOutputsFromTableURI(generationModel, 
				propertyHash, uri, tableIndex, 
				conversionUtil.getOutputTableOptionsFromMap(propertyHash, tableIndex, sasOptionConverter));
	}
	
	protected void addModelOutputsFromTableURI(
			Model generationModel, 
			Map<String, String> propertyHash, 
			String uri, 
			List<TableOptionKeyValue> options) {
		// -1 marks the single, un-indexed output table.
		addModelOutputsFromTableURI(generationModel, propertyHash, uri, -1, options);
	}
	
	/**
	 * Writes one output table reference. The tableIndex value chooses both the property keys and
	 * the slot number.
	 */
	protected void addModelOutputsFromTableURI(
			Model generationModel, 
			Map<String, String> propertyHash, 
			String uri, 
			int tableIndex, 
			List<TableOptionKeyValue> options) {
		
		if ( null != uri) {
			IResourcePath path = ResourcePath.parse(uri);
			if(null != path) {
				
				int slotNumber = 0;
				SASLibrary library = sasLibraryService.getSASLibraryByPath(path);
				
				if (null != library) {
					String tableNameKey = "_tmp_dataSourceOutputTable.name";
					String tempTableNameKey = "_tmp_dataSourceOutputTable.tempname";
					
					// For -1, the keys stay "_tmp_dataSourceOutputTable.name"/".tempname" in slot
					// 0. For 0, they become ".0.name"/".0.tempname", still in slot 0. For 2, they
					// become ".2.name"/".2.tempname" in slot 2.
					if(tableIndex >= 0) {
						tableNameKey = String.format("_tmp_dataSourceOutputTable.%d.name", tableIndex);
						tempTableNameKey = String.format("_tmp_dataSourceOutputTable.%d.tempname", tableIndex);
						
						if(tableIndex > 0) {
							//zero is ok so only update if positive index
							slotNumber = tableIndex;
						}
					}
					
					// Same libref rule as for inputs: no folder path means a new unique libref.
					if (StringUtils.isEmpty(library.getFolderPath())) {
						library.setLibref(SASLibraryUtil.getUniqueLibref());
					}
					
					String realTableName = propertyHash.get(tableNameKey);
					String tempTableName = propertyHash.get(tempTableNameKey);

					Output output = _flowFactory.addOutput(generationModel, slotNumber, "SAS.DATA.TABLE_REF", path.getResourceURI());
					_flowFactory.addParameterWithType(output.getParameters(), "libref" , "SAS.LIBREF", library.getLibref());
					_flowFactory.addParameterWithType(output.getParameters(), "tablename" , "SAS.TABLENAME", realTableName);
					// Unlike inputs, outputs also carry the temporary table name, which may be
					// null when the key is absent.
					_flowFactory.addParameterWithType(output.getParameters(), "temptablename" , "temptablename", tempTableName);
					_flowFactory.addParameterWithType(output.getParameters(), INPUTOUTPUT_PARAMETER_LIBENGINE_NAME , INPUTOUTPUT_PARAMETER_LIBENGINE_TYPE, library.getEngine());
					_flowFactory.addParameterWithType(output.getParameters(), "sasfolder", "SAS.FOLDER", library.getFolderPath());
					_flowFactory.addParameterWithType(output.getParameters(), "OBJECT_ID", "object_id", library.getId());
					if (StringUtils.isNotEmpty(library.getPath())) {
						_flowFactory.addParameterWithType(output.getParameters(), library.getPath(), INPUTOUTPUT_PARAMETER_LIBOPTIONS_TYPE, "");
					}
					
					for (Map.Entry<String, String> entry : library.getProperties().entrySet()) {
						_flowFactory.addParameterWithType(output.getParameters(), entry.getKey(), INPUTOUTPUT_PARAMETER_LIBOPTIONS_TYPE, entry.getValue());
					}
					
					// Add general options
					if(null != options) {
						for (TableOptionKeyValue entry : options) {
							if(null != entry.getValue()) {
								_flowFactory.addParameterWithType(output.getParameters(), entry.getKey(), entry.getType(), entry.getValue());
							}
						}
					}
				}
			}
		}
		
	}
	
	protected List<ColumnExpression> findColumnExpressionList(IStep step, IDirective directive) {
		return this.findColumnExpressionList(step, directive, COLUMN_EXPR_LIST_KEY);
	}
	
	@SuppressWarnings("unchecked")
	protected List<ColumnExpression> findColumnExpressionList(IStep step, IDirective directive, String key) {
		_logger.debug("locating columnExpressions list in step...");
		List<ColumnExpression> columnExprList = null;
		
		Map<String, Object> directiveOutputs = directive.getOutputs();
		
		// locate column expression list in directive outputs
		// These are the outputs that are directly related to the step model
		columnExprList = (List<ColumnExpression>) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, key));
		
		if(columnExprList == null) {
			_logger.warn("unable to locate columnList in directive outputs");
		}
		
		return columnExprList;
	}
	
	protected List<ColumnMeta> findColumnList(IStep step, IDirective directive) {
		return this.findColumnList(step, directive, COLUMN_LIST_KEY);
	}
	
	@SuppressWarnings("unchecked")
	protected List<ColumnMeta> findColumnList(IStep step, IDirective directive, String key) {
		_logger.debug("locating columnList in step...");
		List<ColumnMeta> columnList = null;
		
		Map<String, Object> directiveOutputs = directive.getOutputs();
		
		// locate columnList in directive outputs

		// These are the outputs that are directly related to the step model
		columnList = (List<ColumnMeta>) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, key));
		
		if(columnList == null) {
			_logger.warn("unable to locate columnList in directive outputs");
		}
		
		return columnList;
	}
	
	/**
	 * Returns the first non-null model whose type equals the id, or null when none matches. This
	 * relies on addNode having registered the model ids.
	 */
	protected Model findModel(Node node, String type) {
		Model found = null;
		
		List<Model> models = node.getModels();
		
		for(Model model : models) {
			if(model!= null &&  model.getType().equals(type)) {
				found = model;
				break;
			}
		}
		
		return found;
	}
	
	/**
	 * Both property-table builders delegate to conversionUtil. The input and output methods call
	 * them through these methods, so a subclass can replace the source of properties.
	 */
	protected Map<String, String> buildStepPropertyLookupTable(IStep step) {
		return conversionUtil.buildStepPropertyLookupTable(step);
	}

	protected Map<String, String> buildDirectivePropertyLookupTable(Flow flow) {
		return conversionUtil.buildDirectivePropertyLookupTable(flow);
	}
	
	/**
	 * Builds a throwaway step named "Delete Temporary Tables" and routes it through the conversion
	 * service to the "sasTableDeleteConverter" bean. That bean adds its own node to the same flow
	 * under the same directive.
	 */
	protected void addTableDeleteModel(Flow flow, IDirective directive) {
		IStep step = new Step();
		step.setName("Delete Temporary Tables");
		step.setConverterBean("sasTableDeleteConverter");
		
		_converter.convertStepModel(step, flow, directive);
	}
	
	/**
	 * Maps column name to expression. Null entries and entries with an empty name or expression
	 * are skipped. A repeated column name keeps its last expression, and a null list gives an
	 * empty map.
	 */
	protected Map<String, String> createColumnExpressionMap(List<ColumnExpression> exprList) {
		Map<String, String> colExprMap = new HashMap<String,String>();
		
		if(exprList != null) {
			for(ColumnExpression colExpr : exprList) {
				if(colExpr != null
						&& StringUtils.isNotEmpty(colExpr.getColumnName())
						&& StringUtils.isNotEmpty(colExpr.getExpression())) {
					
					String colName = colExpr.getColumnName();
					String expression = colExpr.getExpression();
					
					colExprMap.put(colName, expression);
				}
			}
		}
		return colExprMap;
	}
}
