package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Converts a data-sample input step. It can add a node that materializes a sample table, and it
 * always records that table on the flow under "_tmp_dataSourceTable.0.*".
 * HiveDataSampleOutputStepConverter and HiveTableCreationConverter read those keys back.
 */
public class HiveDataSampleInputStepConverter implements
	IClientToMidTierModelConverter {
    protected static final String DATA_SOURCE_OUTPUT_KEY = "sourceTables";
    protected static final String SAMPLE_TABLE_GENERATION_STEP_NAME = "GenerateSampleTable";
    protected static final String FLOW_NODE_TYPE = "Input.SQL.GenerateSampleTable";

    @Autowired
    private IObjectFactoryManager factoryManager;
    
    @Autowired
    private IServerDataService serverDataService;
    
    @Autowired
    private ConversionUtil conversionUtil;
    
    @Resource(name="dataSampleCodeGenerationTask")
    private String codeGenerationProducerTask;
    
    @Resource(name="dataSampleCodeExecutionTask")
    private String executionProducerTask;
    
    @Log
    protected Logger _logger;

    @Override
    @SuppressWarnings("unchecked")
	public Object convertModel(Object clientModel, Map<String, Object> params) {
	// Input Tables Step Converter
	// Method handles the addition of nodes and models to the flow.
	// The generation model should receive all necessary link table inputs
	// from the step elements stored in the containing IStep
	IStep step = (IStep) clientModel;
	// The "flow", "directive" and "flowFactory" entries in params are read by these exact names.
	Flow flow = (Flow) params.get("flow");
	IDirective directive = (IDirective) params.get("directive");
	
	// A missing directive ends conversion before the flow factory is checked, so nothing is added
	// to the flow.
	if (directive == null) {
	    // No directive means no table inputs, simply return in this case
	    return null;
	}
	
	// Find the exports specified by this directive
	Map<String,Object> directiveOutputs = directive.getOutputs();
	String convertedOutputKey = conversionUtil.ResolveOutputKey(step, DATA_SOURCE_OUTPUT_KEY);
	List<Table> sourceTables = (List<Table>) directiveOutputs
		.get(convertedOutputKey);

	// Get copy of connected Table object to get column and type information
	// For data directors there should be only a single input table
	Table prototypeTable = null;
	// Only the first source table is used. An empty or absent list leaves the prototype null,
	// which is an error only when a sample table is to be generated.
	if (sourceTables != null && sourceTables.size() > 0) {
	    prototypeTable = sourceTables.get(0);
	}

	// Get flow factory
	IDirectiveFactory flowFactory = (IDirectiveFactory) params
		.get("flowFactory");
	// This check runs before the sample-generation flag is read, so a missing factory fails even
	// when no node would be added.
	if (flowFactory == null) {
	    throw new IllegalStateException(
		    "No IDirectiveFactory specified as an input parameter to converter");
	}

	// Generate sample tables
	// Get the name of the target table for the sample table
	Map<String, String> directiveProperties = directive.getProperties();
	// This runs before the flag is read, so a missing "sampleInputTableName" throws even when
	// sample creation is turned off.
	Table sampleSourceTable = getSampleTableReference(directiveProperties);
	
	// Defaulting the boolean to true since our application currently assumes there
	// is a step to generate the intermediate sample table
        boolean generateSampleTable = true;
        
        // An absent property keeps the default of true. Boolean.valueOf yields true only for
        // "true" in any case, so "yes", "1" or "" turn generation off.
        if (directiveProperties != null) {
            String createSampleRequiredObj =
                directiveProperties
                 .get("isSampleCreationRequired");

            if (createSampleRequiredObj != null) {
                generateSampleTable = 
                    Boolean.valueOf(createSampleRequiredObj).booleanValue();
            }
        } 

        if (generateSampleTable) {
            if (prototypeTable == null) { // throw error if prototype table was not defined
                 throw new IllegalStateException("No Input tables defined for sample generation");
            }
            
            // The prototype is the source and the sample table is the destination of the generated
            // node.
            addSampleTableGenerationNode(flow, flowFactory,
        	    prototypeTable, sampleSourceTable);
        }
	
	// Add necessary flow properties to 
	// saved flow to be able to associate the flow to the temp table
        addTableInputInformation(flow, flowFactory,
            sampleSourceTable);
	
	// No need to return any data
	return null;
    }

    /**
     * Resolves the "sampleInputTableName" directive property, read as a path, to a Table. Throws
     * when the property map or the entry is missing.
     */
    protected Table getSampleTableReference(Map<String, String> directiveProperties) {
	String sampleTableURI = null;
	if (directiveProperties != null) {
	    sampleTableURI = directiveProperties.get("sampleInputTableName");
	}
	
	if (sampleTableURI == null) {
	    throw new IllegalStateException("No sample table URI was found");
	}
	
	// TODO: Add check for object exists
	Table sampleTable = 
	    factoryManager.getObjectByPath(sampleTableURI, Table.class);
	
	return sampleTable;
    }
    
    /**
     * Builds one node with two models. The generation model reads the source table and declares
     * the sample table as its output. The execution model depends on the generation model and
     * copies its table output.
     */
    protected Node addSampleTableGenerationNode(Flow flow,
	    IDirectiveFactory flowFactory, Table sourceTable, Table destTable) {
	// Add a step to materialize the sample generation request into a table
	// The query for the ExecuteSQLCode and GenerateHiveCode steps come from
	// different locations on the flow since the query to generate a sample
	// table is available much earlier on in the data flow than the query to
	// register/import a file to Hive
	Node stepNode = flowFactory.createStep(flow,
	    FLOW_NODE_TYPE, SAMPLE_TABLE_GENERATION_STEP_NAME);

	// Set optional step description to be generated by this ability
	stepNode.setDescription("Generation of a sample table based on "
		+ sourceTable.getName());

	// [HIVE-CODE-GENERATION]
	Model generationModel = flowFactory.addModel(stepNode,
	    "Transformation.JDBC.SQL.Generation");
	
	// Create a producer associated with the code generation
        _logger.debug("adding producer to code generation model");
	// The task name comes from the "dataSampleCodeGenerationTask" bean. The execution producer
	// uses "dataSampleCodeExecutionTask".
	flowFactory.addProducer(generationModel, "JDBCCode.Generation",
		codeGenerationProducerTask, "generate", Priority.NORMAL);
	
	//	Add input for source table in generation model
	// Get id of the source table
	IResourcePath sourcePath = factoryManager.getResourcePath(sourceTable.getObjectType(), sourceTable);
	String sourceTableURI = sourcePath.getResourceURI();
	
	// Add input to generation model based on source table URI
	// Create a link between model and actual table input.
	conversionUtil.addModelInputFromTableURI(generationModel, 0, sourceTableURI,
	    sourceTable.getName(), factoryManager, flowFactory, serverDataService);
	
	// [HIVE-CODE-GENERATION]
	// Find the destination table id to retrieve necessary metadata
	// from the relational service
	IResourcePath destPath = factoryManager.getResourcePath(destTable.getObjectType(), destTable);
	String destTableURI = destPath.getResourceURI();
	
	// Add an output to represent the resource to be materialized
        conversionUtil.addModelOutputsFromTableURI(generationModel, destTable.getName(),
            destTableURI, factoryManager, flowFactory, serverDataService);
        
        // [HIVE-CODE-EXECUTION]
        Model executionModel = flowFactory.addModel(stepNode, "Transformation.JDBC.SQL.Execution");
        // The returned model is the same instance that was passed in, or null if addModel gave
        // null.
        executionModel = addExecutionModel(executionModel, generationModel, flowFactory);
	
	return stepNode;
    }
    
    /**
     * Adds the execution producer, the dependency and the generated-code input when the generation
     * model exists. Outputs are still copied when it is null, in which case only the existing
     * outputs are returned.
     */
    protected Model addExecutionModel(Model executionModel, Model generationModel, IDirectiveFactory flowFactory) {
	// if executionModel is null, then return null
	// producer and model name information should already be set
       _logger.debug("building execution model...");
       if (executionModel != null) {
           // [HIVE-CODE-EXECUTION] Add model producer information
           _logger.debug("adding producer to execution model");
           flowFactory.addProducer(executionModel, "JDBCCode.Execution",
                   executionProducerTask, "executeAction", Priority.NORMAL);
           
           // [HIVE-CODE-EXECUTION] Add dependency from code generation (hiveGenerationModel)
           if (generationModel != null) {
               _logger.debug("establishing dependency between execution and generation models");
               // The dependency makes code generation finish before execution runs.
               flowFactory.addDependency(executionModel, generationModel);

               // [HIVE-CODE-EXECUTION] Add inputs from code generation model
               addExecutionModelInputs(executionModel, generationModel, flowFactory);
           } else {
               // log non-success
               _logger.warn("unable to establish dependency between code execution and code generation models because the code generation model could not be found");
           }
           
           addExecutionModelOutputs(executionModel, generationModel, flowFactory);
       } else {
           // log non-success
           _logger.warn("unable to locate execution model");
       }
       _logger.debug("execution model building complete");
       
       return executionModel;
    }

    /**
     * Links the execution model to the first "Output" slot of the generation model. At most one
     * "Parameter" input is kept, so repeated calls do not add duplicates. Returns null when the
     * execution model is null.
     */
    protected List<Input> addExecutionModelInputs(Model executionModel, Model generationModel, IDirectiveFactory flowFactory) {
	_logger.debug("adding execution model inputs...");
        if (executionModel != null) {
            if (generationModel != null) {
                // check to see if Parameter input has already been added
                boolean bParameterInputAlreadyAdded = false;
                List<Input> execInputs = executionModel.getInputs();
                for(Input input : execInputs)
                {
                    // Any existing "Parameter" input counts, whatever it points to.
                    if (input.getType().equals("Parameter"))
                    {
                        bParameterInputAlreadyAdded = true;
                    }
                }
                
                // [HIVE EXECUTION MODEL] Add input to code execution model that handles the actual generated code
                if (!bParameterInputAlreadyAdded)
                {
                    flowFactory.addInput(executionModel, 0, "Parameter", flowFactory
                            .generateDynamicSlotParameterName(generationModel, "Output", 0));
                }
                else
                {
                    _logger.debug("Parameter input already found, not adding.");
                }
            } else {
                // log non-success
                _logger.warn("unable to add input reference to code generation model because the generation model was unable to be located");
            }

            // log success
            _logger.debug("successfully added {} exection model inputs", executionModel.getInputs().size());
            return executionModel.getInputs();
        } else {
            // skipped
            _logger.warn("skip adding execution model inputs because the provided model was null");
            return null;
        }
    }
    
    /**
     * Copies only the generation model's "JDBC.DATA.TABLE_REF" outputs, together with their
     * parameters, so the execution model exposes the table the same way an upstream table source
     * would.
     */
    protected List<Output> addExecutionModelOutputs(Model executionModel, Model generationModel, IDirectiveFactory flowFactory) {
	// Populate the table output such that it looks like the upstream model for table data source inputs. [EXECUTION MODEL]
	int counter = 0;
	
	_logger.debug("adding code execution outputs...");
	if (null != generationModel) {
	    // Because we need to add only the Table output we will be iterating over the
	    // generation models outputs and take the input schema location and table name to store in
	    // the execution model
	    List<Output> genOutputs = generationModel.getOutputs();
	    for (Output outGen : genOutputs) {
		if ("JDBC.DATA.TABLE_REF".equals(outGen.getType())) {
		    // Found reference to table output
		    String outputURI = outGen.getUri();
		    
		    // check to see if output already added to flow
		    boolean bOutputExists = false;
		    List<Output> execOutputs = executionModel.getOutputs();
		    for (Output output : execOutputs)
		    {
		        // Outputs are de-duplicated by URI, so calling this again does not add the same
		        // table twice.
		        if (outputURI.equals(output.getUri()))
		        {
		            bOutputExists = true;
		        }
		    }
		    if (!bOutputExists)
		    {
    		    // The counter grows only when an output is added, so new slot indexes run 0, 1, 2…
    		    // with no gaps even when other outputs are skipped.
    		    Output exeOut = 
    			flowFactory.addOutput(executionModel, counter++, outGen.getType(),outGen.getUri());
		    
    		    // Copy the reference to the parameter list
    		    List<Parameter> genParms = outGen.getParameters();
    		    for (Parameter parameter : genParms) {
        			flowFactory.addParameterWithType(exeOut.getParameters(),
        				parameter.getName(), parameter.getType(), parameter.getValue());
    		    }
		    }
		}
	    }
	}

	// log success
        _logger.debug("Successfully added {} outputs", executionModel.getOutputs().size());
	return executionModel.getOutputs();
    }

    /**
     * Writes the count as "1" and the entries at index 0 only. The id is skipped when no resource
     * path resolves, but the name is always written.
     */
    protected void addTableInputInformation(Flow flow,
            IDirectiveFactory flowFactory,
            Table inputTable) {
        if (flowFactory != null) {
            Table table = inputTable;
            if (table != null) {
                // add the sample table information to the flow so it can be rediscovered and used later on
                int counter = 0;
                flowFactory.addProperty(flow.getProperties(), "_tmp_dataSourceTable.count", "1");
                IResourcePath path = factoryManager.getResourcePath(table.getObjectType(), table);
                if (null != path) {
                    flowFactory.addProperty(flow.getProperties(),
                	    String.format("_tmp_dataSourceTable.%d.id",counter), path.getResourceURI());
                }
                flowFactory.addProperty(flow.getProperties(), 
                	String.format("_tmp_dataSourceTable.%d.name",counter), table.getName());
            } else {
                _logger.warn("No sample table created during model conversion");
            }
        }
    }
}
