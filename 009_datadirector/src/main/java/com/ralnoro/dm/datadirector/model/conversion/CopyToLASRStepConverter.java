/*
 * Converts a copy-to-LASR step into mid-tier flow models: convertModel adds the step node, fills
 * its code generation model, and then adds the execution model and a table delete model. The
 * generation model gets a producer task, an input for each source table and an IOLA output for
 * each named target table. It then gets LASR, PROC DATASETS and PROC METALIB parameters taken from
 * the selected LASR server, with the step's LASR configuration overriding some of them. The server
 * name, the configuration and the target list are all read from the directive outputs, under keys
 * resolved for each step.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.LASRconfig;
import com.ralnoro.dm.datadirector.spi.model.ui.LASRtargetTable;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ILASRServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Tag;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IdentityService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.SASLibraryUtil;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.UsernamePasswordUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Spring fills the three autowired services below; they must be injected before convertModel is
 * called.
 */
public class CopyToLASRStepConverter extends AbstractClientToMidTierModelConverter 
{
	
    /**
     * getGenerationModelId appends ".Generation" to this, so the generation model is found on the
     * node under the id "Transformation.SASCode.CopyToLASR.Generation".
     */
    protected static final String FLOW_NODE_TYPE = "Transformation.SASCode.CopyToLASR";
    
    /**
     * These three base keys are passed to conversionUtil.ResolveOutputKey, which turns each one
     * into the directive-output key for the current step.
     */
    private final String CONFIGURATION_NAME_KEY = "selectedLASRServer";
    
    private final String LASR_CONFIG_KEY = "LASRconfig";
    
    private final String LASR_TARGETS_KEY = "LASRtargetTableNames";
    
    /**
     * Looks up both the selected LASR server and, when the first source resolves to one, a Hadoop
     * server.
     */
    @Autowired
    private IServerDataService serverDataService;
    
    @Autowired
    private IdentityService identityService;
    
    /**
     * Builds resource paths for tables, servers and tags, and loads objects and tags from those
     * paths.
     */
    @Autowired
    private IObjectFactoryManager factoryManager;

 
    
    /**
     * Expects params to carry a "flow" and a "directive". The node is added first because
     * addGenerationModel finds its model on that node, and the execution model is then given the
     * generation model that was built.
     */
    @Override
    public Object convertModel(Object step,Map<String, Object> params)
    {
    	// 第一个参数是IStep
        // 参数中有flow 和 directive
    	
        IStep stepModel = (IStep)step;               
        Flow flow = (Flow)params.get("flow");        
        IDirective directive =(IDirective)params.get("directive"); 
        
        // With no directive there are no outputs to read, so nothing is added to the flow.
        if (directive==null)
            return null;

        // add the flow model
        
        Node stepNode = addNode(flow,stepModel,directive,params);
                
        // Add the generation model
        Model generationModel = addGenerationModel(flow,stepNode,stepModel,directive,params);
        
        // Add the execution model
        addExecutionModel(flow,stepNode,stepModel,directive,params,generationModel);
        
        // Add the delete model
        addTableDeleteModel(flow, directive);

        return stepNode;
    }
  	
    @Override
    protected Model addGenerationModel(Flow flow,Node node,IStep step,IDirective directive,Map<String, Object> params)
    {
        _logger.debug("building code generation model...");
        // If no model with the generation id exists on the node, only a warning is logged and null
        // is returned.
        Model generationModel = findModel(node, getGenerationModelId()); 
        
        if (generationModel != null)
        {
            // Flat map of the flow's properties, handed to every IOLA output built below.
            Map<String,String> propertyHash = buildDirectivePropertyLookupTable(flow);  
            String configuration =findConfigurationName(step, directive);

            // With no selected server name, the model is returned without a producer or any
            // parameters.
            if(Strings.isNullOrEmpty(configuration)) 
            {
                _logger.error("Unable to find configuration in model for copy to lasr.");
                
                return generationModel;
            }
            
            // 要去服务器上找服务器的信息
            // 收集服务器对象，文件夹，端口，用户id ，名字,  Tag.....
            
            ILASRServer server = serverDataService.getServer(ILASRServer.class, new ResourcePath(configuration,null,"LASRServer"));
            
            // The server is looked up by a resource path built from the configuration name with
            // type "LASRServer"; if it is not found, the model again comes back unpopulated.
            if(null == server) 
            {
                _logger.error("Unable to find server in model for copy to lasr.");
                
                return generationModel;
            }

            // targets is null when the key does not resolve, the entry is missing or the value is
            // not a List; the target loop is then skipped.
            List<LASRtargetTable> targets = findLASRTargets(step,directive);  
            LASRconfig lasrConfig = findLASRConfiguration(step,directive);
            
            // The producer, inputs, outputs and LASR parameters all depend on a LASR
            // configuration, but the Hadoop temp-schema block and addCodeGenerationInputs after
            // this block run either way.
            if(null != lasrConfig)
            {
                _logger.debug("adding producer to code generation model");
                
                // Registers the task class and its "generate" method as the producer for
                // "SASCode.Generation".
                _flowFactory.addProducer(generationModel ,"SASCode.Generation", "com.ralnoro.svcs.dm.batch.tasks.GenerateCopyToLASRTask", "generate", Priority.NORMAL);

    			if(null != targets)
    			{
    				// i is the slot shared by a target's input and output, and it advances for
    				// every entry. For example, with targets [A: source and target name, B: target
    				// name only], A fills input 0 and output 0 and B fills output 1.
    				int i = 0;
    				for(LASRtargetTable lasRtargetTable : targets)
    				{
    					// handle input if present

    					Table t = lasRtargetTable.getSourceTable();
    					if(null != t)
    					{
    						// The source table's URI comes from its "Table" resource path, and the
    						// input in slot i is named after the table.
    						IResourcePath rpath = factoryManager.getResourcePath("Table", t);
    						final String uri = rpath.getResourceURI();

    						addModelInputFromTableURI(generationModel, i, uri, t.getName(),null);
    					}
    					// handle output if present

    					String targetTableName = lasRtargetTable.getTargetTableName();
    					if(!Strings.isNullOrEmpty(targetTableName))
    					{
    						// The tag gets this server's resource path as its server id and the
    						// configured tag as its name; its path then becomes the parent of the
    						// output table path.
    						Tag tag = factoryManager.getObjectByType("LASRTag", Tag.class); // is already returned

    						tag.setServerId(factoryManager.getResourcePath(server.getObjectType(), server).toString());

    						tag.setName(lasrConfig.getTag());
    						IResourcePath libpath = factoryManager.getResourcePath("LASRTag", tag);

    						// Builds a "Table" path from the target name alone, so the output URI
    						// places the table under the LASR tag.
    						IResourcePath outTablePath = new ResourcePath(null, targetTableName, "Table");
    						outTablePath.setParent(libpath);   

    						String outputTableURI = outTablePath.getResourceURI();
    						// Adds the IOLA output for this target in slot i.
    						addModelOutputsFromTableURIIOLA(generationModel,propertyHash,outputTableURI,lasrConfig,i);
    					}
    					i++;
    				}
    			}

    			// meta server stuff 
    			String omrRepository = server.getMetadataRepository();
    			server.getMetadataServer();
    			Integer.toString(server.getMetadataPort());
    			server.getSshUserId();
    			SimpleIdentityInterface id = identityService.getIdentityByDomain(server.getAuthDomain());

    			UsernamePasswordUtil.getUsername(id);
    			UsernamePasswordUtil.getPassword(id);

    			// LASR server stuff
    			final String lasrServerHost = server.getHostName();
    			// The port is turned into a string here, so the "port" parameter below carries it
    			// as plain digits.
    			final String lasrServerPort =Integer.toString( server.getPort());	
    			String omrPathToLibrary = server.getFolderForLibraryOfTables();
    			String omrPathToTableFolder = server.getFolderForNewTables();
    			Boolean replaceExistingTables = Boolean.FALSE;
    			Boolean compressExistingTables = Boolean.FALSE;

    			// The configured folder and path replace the server's defaults only when they are
    			// non-empty.
    			if(!Strings.isNullOrEmpty(lasrConfig.getFolder()))
    				omrPathToTableFolder = lasrConfig.getFolder();

    			if(!Strings.isNullOrEmpty(lasrConfig.getPath()))
    				omrPathToLibrary = lasrConfig.getPath();

    			// The two flags are taken from the configuration as they are;
    			// compressExistingTables is then unboxed in the test below.
    			replaceExistingTables = lasrConfig.getReplaceExistingTables();
    			compressExistingTables = lasrConfig.getCompressTables();

    			// Plain TAG parameter that holds the configured tag.
    			_flowFactory.addParameter(generationModel.getParameters(), "TAG", lasrConfig.getTag());

    			// The signer option is added only when the server defines a signer service path.
    			if (StringUtils.isNotEmpty(server.getSignerServicePath()))
    			{
    				_flowFactory.addParameterWithType(generationModel.getParameters(), "signer", "SAS.LASR_ACTION_OPTIONS", server.getSignerServicePath());
    			}

    			if (compressExistingTables){
    				_flowFactory.addParameterWithType(generationModel.getParameters(), "compress", "SAS.LASR_ACTION_OPTIONS", Boolean.toString(true));
    			}			

    			_flowFactory.addParameterWithType(generationModel.getParameters(), "port", "SAS.LASR_ACTION_OPTIONS", lasrServerPort);
    			_flowFactory.addParameterWithType(generationModel.getParameters(), "noclass", "SAS.LASR_ACTION_OPTIONS", "");
    			// The host is wrapped in double quotes (lasr01 becomes "lasr01" with quotes),
    			// while the port above stays unquoted.
    			_flowFactory.addParameterWithType(generationModel.getParameters(), "host", "SAS.LASR_PERF_OPTIONS", "\"" + lasrServerHost + "\"");
    			_flowFactory.addParameterWithType(generationModel.getParameters(), "nolist", "SAS.PROC_DATASETS_OPTIONS", "");
    			_flowFactory.addParameterWithType(generationModel.getParameters(), "nowarn", "SAS.PROC_DATASETS_OPTIONS", "");
    			_flowFactory.addParameterWithType(generationModel.getParameters(), "memtype", "SAS.PROC_DATASETS_OPTIONS", "(data view)");
    			_flowFactory.addParameter(generationModel.getParameters(), "replace", replaceExistingTables.toString());

    			// These METALIB parameters use the library path and table folder after the
    			// configuration overrides above.
    			_flowFactory.addParameterWithType(generationModel.getParameters(), "libpath", "SAS.PROC_METALIB", omrPathToLibrary);
    			_flowFactory.addParameterWithType(generationModel.getParameters(), "repname", "SAS.PROC_METALIB", omrRepository);
    			_flowFactory.addParameterWithType(generationModel.getParameters(), "folder", "SAS.PROC_METALIB", omrPathToTableFolder);
            }
    			
    			// HADOOP.TEMP_SCHEMA
    			
    			final Map<String, String> inputHash = buildDirectivePropertyLookupTable(flow);
                // Only the first data source table's id is used; the Hadoop temp schema is added
                // only when that id resolves to a Hadoop server.
                int inputListLength =Integer.valueOf( inputHash.get("_tmp_dataSourceTable.count"));
                
                if(inputListLength > 0)
                {
	    	        String uri = inputHash.get(String.format("_tmp_dataSourceTable.%d.id", 0));
	                IHadoopServer hadoopServer= serverDataService.getServer(IHadoopServer.class, ResourcePath.parse(uri));
	                if(null != hadoopServer)
	                	 _flowFactory.addParameterWithType(generationModel.getParameters(), "HADOOP.TEMP_SCHEMA", "HADOOP.PROPERTY", hadoopServer.getTempSchemaName());
                }
    			
	            // Adds the code generation inputs after all of the outputs and parameters above.
	            addCodeGenerationInputs(generationModel, flow, step, directive, params);
          }
        else
        {
            _logger.warn("unable to locate code generation model");
        }

        _logger.debug("generation model building complete");
        return generationModel;
    }    
    
    /**
     * Adds the code generation outputs
     * @param generationModel The generation model
     * @param flow Flow node
     * @param step The Step
     * @param directive The Directive for the Step
     * @param params Parameter map
     * @param lasrConfig The LASR configuration
     * @return List of outputs for a code generation model
     */    
    protected List<Output> addCodeGenerationOutputs(Model generationModel,Flow flow, IStep step, IDirective directive, Map<String, Object> params,LASRconfig lasrConfig)
    {
        _logger.debug("adding code generation outputs...");                   

        // Construct output table
        final Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);  
        // String.format with no arguments returns the key unchanged, so this reads the single
        // "_tmp_dataSourceOutputTable.id" property and adds its output in slot 0.
        String uri = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
        
        addModelOutputsFromTableURIIOLA(generationModel, propertyHash, uri,lasrConfig,0);
        
        _logger.debug("Successfully added {} outputs", generationModel.getOutputs().size());
        
        return generationModel.getOutputs();
    }  
	
	/**
	 * Adds one IOLA table output at slot index iSlot, with its library, LASR server and tag
	 * parameters. Does nothing when the URI is null, cannot be parsed, or resolves to no SAS
	 * library.
	 */
	private void addModelOutputsFromTableURIIOLA(Model generationModel,final Map<String, String> propertyHash, final String uri,final LASRconfig lasrConfig, final int iSlot )
	{
		// A null URI, an unparsable path or a path with no SAS library each leave the model as it
		// is.
		if(null != uri)
		{
			IResourcePath path = ResourcePath.parse(uri);
			
			if(null != path)
			{
				SASLibrary library =sasLibraryService.getSASLibrary(path.getType(), factoryManager.getObject(path));
			
				if(null != library)
				{
					// TODO: Ensures libref doesn't match current workspace; remove or refactor
					library.setLibref(SASLibraryUtil.getUniqueLibref());                
					String tableName = path.getName();
					// Output in slot iSlot that references the table URI; the parameters below are
					// attached to this output.
					Output output = _flowFactory.addOutput(generationModel, iSlot, "SAS.DATA.TABLE_REF", path.getResourceURI());
	
					// Adding library engine parameter
					_flowFactory.addParameterWithType(output.getParameters(), "libengine", "SAS.LIBENGINE", library.getEngine());
	
					// Adding every parameter in the library definition
					for(Map.Entry<String,String> entry : library.getProperties().entrySet())
						_flowFactory.addParameterWithType(output.getParameters(), entry.getKey(), "SAS.IOLALIB_OPTIONS", entry.getValue());
	
					// TODO: BuildCodeGenerationOutputs FROM abstract base, refactor here
					_flowFactory.addOutput(generationModel, 0, "Parameter", _flowFactory.generateDynamicSlotParameterName(generationModel, "Output", 0));
	
					// Adding the tablename parameter for completeness
					_flowFactory.addParameterWithType(output.getParameters(), "tablename", "SAS.TABLENAME", tableName);
					
					// The LASR server is resolved from the first entry of the path's parents, and
					// its host, port and signer go onto the output.
					ILASRServer server =factoryManager.getObject(path.getAllParents().get(0), ILASRServer.class);
					
					final String lasrHost =server.getHostName(); 
					final String lasrPort =Integer.toString(server.getPort()); 
					// The server's useSasIola flag is stored as "true" or "false".
					final String useSasIola =Boolean.toString(server.getUseSasIola()); 
					
					_flowFactory.addParameterWithType(output.getParameters(), "host", "SAS.IOLALIB_OPTIONS", lasrHost);
					_flowFactory.addParameterWithType(output.getParameters(), "port", "SAS.IOLALIB_OPTIONS", lasrPort);
					_flowFactory.addParameterWithType(output.getParameters(), "useSasIola", "useSasIola", useSasIola);
					
					// The tag defaults to the new libref, and a non-empty configured tag replaces
					// it. For example, a configuration tag "HPS" wins, while an empty tag leaves
					// the libref in place.
					String tag = library.getLibref(); 
					
					if(null != lasrConfig && !Strings.isNullOrEmpty(lasrConfig.getTag()))
						tag = lasrConfig.getTag();
					
					_flowFactory.addParameterWithType(output.getParameters(), "sasfolder", "SAS.FOLDER", library.getFolderPath());
			   
					// Records the library's id so the output can be linked back to its library
					// definition.
					_flowFactory.addParameterWithType(output.getParameters(), "OBJECT_ID", "object_id", library.getId());
					
					_flowFactory.addParameterWithType(output.getParameters(), "TAG", "SAS.IOLALIB_OPTIONS", tag);
					
					final String  iolaSigner= server.getSignerServicePath(); 
					
					_flowFactory.addParameterWithType(output.getParameters(), "signer", "SAS.IOLALIB_OPTIONS",iolaSigner);
					
					// Adding the libref parameter for completeness
					_flowFactory.addParameterWithType(output.getParameters(), "libref", "SAS.IOLALIB", library.getLibref());
				}
			}
		}
	} 
    
    /**
     * Finds the name of the selected LASR server in the directive outputs
     */    
    private String findConfigurationName(IStep step, IDirective directive)
    {    
        // Returns null when the key does not resolve, the entry is missing or the value is not a
        // String; a warning is logged only for a missing entry.
        String returnValue = null;

        _logger.debug("locating predicateList in step...");
        
        Map<String,Object> directiveOutputs = directive.getOutputs();
        
        String key=conversionUtil.ResolveOutputKey(step, CONFIGURATION_NAME_KEY);
        
        if(!Strings.isNullOrEmpty(key))
        {
            Object result = directiveOutputs.get(key);

            if(result == null)
                _logger.warn("unable to locate configuration in directive outputs.");
            else if(result instanceof String)
                returnValue = (String) result;
        }

        return returnValue;
    }   
    
    
    /**
     * Same lookup as findConfigurationName, but it accepts only a LASRconfig value.
     */
    private LASRconfig  findLASRConfiguration(IStep step, IDirective directive)
    {    
        LASRconfig returnValue = null;

        _logger.debug("locating predicateList in step...");
        
        Map<String,Object> directiveOutputs = directive.getOutputs();
        
        String key=conversionUtil.ResolveOutputKey(step, LASR_CONFIG_KEY);
        
        if(!Strings.isNullOrEmpty(key))
        {
            Object result = directiveOutputs.get(key);

            if(result == null)
                _logger.warn("unable to locate configuration in directive outputs.");
            else if(result instanceof LASRconfig)
                returnValue = (LASRconfig) result;
        }

        return returnValue;
    }   
    
    /**
     * Only the List type is checked here; each element is treated as a LASRtargetTable when the
     * generation loop iterates over it.
     */
    @SuppressWarnings("unchecked")
	private List<LASRtargetTable>  findLASRTargets(IStep step, IDirective directive)
    {    
        List<LASRtargetTable> returnValue = null;

        _logger.debug("locating predicateList in step...");
        
        Map<String,Object> directiveOutputs = directive.getOutputs();
        
        String key=conversionUtil.ResolveOutputKey(step, LASR_TARGETS_KEY);
        
        if(!Strings.isNullOrEmpty(key))
        {
            Object result = directiveOutputs.get(key);

            if(result == null)
                _logger.warn("unable to locate configuration in directive outputs.");
            else if(result instanceof List)
                returnValue = (List<LASRtargetTable>) result;
        }

        return returnValue;
    }  

 
	@Override
	public String getGenerationModelId() 
	{
		// Yields "Transformation.SASCode.CopyToLASR.Generation".
		return FLOW_NODE_TYPE + ".Generation";
	}

	@Override
	public String getExecutionModelId()
	{
		// The execution model id is a fixed SAS code id and does not use FLOW_NODE_TYPE.
		return "Transformation.SASCode.Execution";
	}
	
}
