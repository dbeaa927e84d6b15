package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.CreateDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.JobSettingsDto;
import com.ralnoro.svcs.common.query.model.LasrActionDto;
import com.ralnoro.svcs.common.query.model.ProcDataSetsDto;
import com.ralnoro.svcs.common.query.model.ProcMetalibDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.DataDirectorException;
import com.ralnoro.svcs.dm.batch.service.BatchGenerationService;
import com.ralnoro.svcs.dm.batch.utils.GenerateSASCodeUtils;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactoryService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASServerDataService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Abstract class to provide base class to help build code generation task classes for CQS.
 */
public abstract class AbstractCQSSASCodeGenerationTask extends GenerateSASCodeTask
{
	private static final String SAS_LOG = "SAS_LOG";
	
	/**
	 * This is used to contain all that are needed for generation.
	 * Set up via dependency injection.
	 */
	@Autowired
    protected ClientGenerationWrapperDto _generationWrapperDto;
	
	/**
	 * This is used to contain all that are needed to obtain code.
	 * Set up via dependency injection.
	 */
	@Autowired
	protected WorkUnitDto _codeGenerationWorkUnitDTO;
	
	@Autowired
	protected DataSelectionDto dataSelectionDTO;
	
	@Autowired(required=false)	
	protected IServerDataService  _serverDataService =null;

	@Resource(name = "batchGenerationService")
	protected BatchGenerationService _batchGenerationService=null;
	
	public AbstractCQSSASCodeGenerationTask()
	{		
		super();	
	}	
	
	/**
     * Autowired GenerateSASCodeUtils
     */
	@Autowired
	@Qualifier("dmGenerateSASCodeUtils")
	private GenerateSASCodeUtils generateSASCodeUtils;
	
	/**
	 * Used to generate the libname statement for a library.
	 */
	@Autowired
	private ISASLibraryFactoryService	sasLibraryFactorySvc;	
	
	@Resource(name = "dmSASServerDataService")
	private ISASServerDataService	isasServerDataService;
	
	
	/**
	 *  Used to obtain the local user's folders.
	 */
	@Autowired
	private UserSessionFactory _userSessionFactory;	
	
	// This is setup so it can be overridden in the preGenerate method in the overriding class.
	protected WorkUnitDto setupWorkUnit(WorkUnitDto unit)
	{
		return unit;
	}

	
	/**
	 * Obtain the required options used for creating the output table when using the create dto.
	 * @param stepContext
	 * @return Returns the table creation options, without the semi-colon at the end.
	 */
	protected String getCreateTableOpts(StepContext stepContext)
	{
		StringBuilder opts = new StringBuilder();
		Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
		if(null != outData) {
			DirectiveParameterManager outputDataParamMgr = createDirectiveParameterManager(outData.getParameters());
			String fileType = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "outputTableFormat");
			String fileDelimiter = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "outputTableDelimiter");
			String hiveTableLocation = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "hdfsTableLocation");

			// Boolean.parseBoolean gives true only for "true" in any case. Any other non-empty
			// value is treated as false.
			boolean _bCreateTableAsView = false;			
			String strCreateTableAsView = _modelParameters.getParameterValue("createTableAsView");
			if(StringUtils.isNotEmpty(strCreateTableAsView))
			{
			   	_bCreateTableAsView = Boolean.parseBoolean(strCreateTableAsView);
			}
						
			// A table created as a view gets no STORED AS or ROW FORMAT clause. The LOCATION
			// clause below is still added.
			if (!_bCreateTableAsView){

				if (StringUtils.isNotEmpty(fileType) || StringUtils.isNotEmpty(fileDelimiter) )	{
				 
				 String storedAs=StringUtils.isNotEmpty(fileType) ? "STORED AS "+fileType+" " : "";
				  
				 // The delimiter is written only for TEXTFILE. For example, "TEXTFILE" with ","
				 // gives: ROW FORMAT DELIMITED fields TERMINATED BY "," STORED AS TEXTFILE .
				 if ( "TEXTFILE".equalsIgnoreCase(fileType) ) {
					 if (StringUtils.isNotEmpty(fileDelimiter))
					   opts.append("ROW FORMAT DELIMITED fields TERMINATED BY \"" + fileDelimiter+"\" ");
				 }
			     
				 opts.append(storedAs);				 
			   }
			}
			
			// Each clause ends with a space so the clauses can be joined and the caller can append
			// the final semicolon.
			if (StringUtils.isNotEmpty(hiveTableLocation)){
			  opts.append("LOCATION \"").append(generateSASCodeUtils.getTableLocationFromRootLocation(outData,"SAS.TABLENAME") ).append("\" ");
			}
		}
		return opts.toString();
	}

	/**
	 * This creates a new communicationDto associated with the workUnit.
	 * This will be used by the client service for routing the request for a dto to be processed correctly.
	 * @return Returns the new communicationDto.
	 */
	protected CommunicationDtoInterface getCommunicationDto()
	{
		// Each call returns a new DTO. The client service routes the request by the "workUnit"
		// connection type and dialect.
		WorkUnitCommunicationDto genCommunicationDto = new  WorkUnitCommunicationDto();		
		genCommunicationDto.setName("WorkUnitCommunicationDto");
		genCommunicationDto.setConnectionType("workUnit");
		genCommunicationDto.setDialect("workUnit");
		return genCommunicationDto;
	}

	/**
	 * This method prepares for generate and will construct the dtos and other setup as required for processing.
	 * Subclasses can adjust the work unit by overriding setupWorkUnit().
	 * 
	 * @param stepContext
	 * @return Returns this status as complete only.
	 */
	@Override
	public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException 
	{
		// The value returned by setupWorkUnit is ignored. An override must change the unit it is
		// given in place; returning a different WorkUnitDto has no effect.
		setupWorkUnit(_codeGenerationWorkUnitDTO);
		codegenSetup();
		return RepeatStatus.FINISHED;
	}
	
	protected void setupGenerationDto()
	{
		_generationWrapperDto.setCommunicationDto(getCommunicationDto());
		_generationWrapperDto.setActionDto(_codeGenerationWorkUnitDTO);
	}
	
	protected void codegenSetup()
	{
		JobSettingsDto jobSettingsDTO = new JobSettingsDto();
		LinkedHashMap<String,String> macros = new LinkedHashMap<String, String>();
		// The macro map is filled from getSasMacroVariables; a null result gives an empty map.
		Properties macroProperties = getSasMacroVariables();
		if (macroProperties != null)
		{
			for (String key : macroProperties.stringPropertyNames())
			{
				macros.put(key, macroProperties.getProperty(key));
			}
		}
		jobSettingsDTO.setSasMacros(macros);
		jobSettingsDTO.setSasOptions(getSasOptions());
		jobSettingsDTO.setHostEnvironmentVars(getSasEnvironmentOptions());
		
		// Job settings are attached to the work unit before setupGenerationDto places that unit in
		// the generation wrapper.
		_codeGenerationWorkUnitDTO.setJobSettings(jobSettingsDTO);

		setupGenerationDto();
		
		Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
		
		if(null != outData) { 
			DirectiveParameterManager outputDataParamMgr = createDirectiveParameterManager(outData.getParameters());
			String fileType = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "outputTableFormat");
			String fileDelimiter = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "outputTableDelimiter");
			String hiveTableLocation = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "hdfsTableLocation");
			
			boolean _bCreateTableAsView = false;			
			String strCreateTableAsView = _modelParameters.getParameterValue("createTableAsView");
			if(StringUtils.isNotEmpty(strCreateTableAsView))
			{
			   	_bCreateTableAsView = Boolean.parseBoolean(strCreateTableAsView);
			}
			
			if (!_bCreateTableAsView){
			
				// A CreateDto is set only when the table is not a view and at least one Hadoop
				// property is present. Otherwise any existing create options on dataSelectionDTO
				// are left as they were.
				if (StringUtils.isNotEmpty(fileType) || StringUtils.isNotEmpty(fileDelimiter) || StringUtils.isNotEmpty(hiveTableLocation))
				{
					CreateDto createDto = _objectFactoryUtil.createCreateDto();
					createDto.setOutTable(dataSelectionDTO.getOutTable());
					if( StringUtils.isNotEmpty(fileType))
						createDto.setFileFormat(fileType);
					if (StringUtils.isNotEmpty(fileDelimiter))
					{
						LinkedHashMap<String, String> delims = new LinkedHashMap<String, String>();
						// The delimiter is keyed as "fields", matching the "fields TERMINATED BY"
						// clause built in getCreateTableOpts.
						delims.put("fields", fileDelimiter);
						createDto.setDelimited(delims);
					}
					if (StringUtils.isNotEmpty(hiveTableLocation)){
						createDto.setHdfsPath(generateSASCodeUtils.getTableLocationFromRootLocation(outData,"SAS.TABLENAME") );
					}
					dataSelectionDTO.setCreateOps(createDto);
				}
			}
		}
	}


	/**
	 * This is used to retrieve the code based with a call to the code generation service.
	 *
	 * @param response Contains the genServiceResponseWrapperDTO that was obtained from a call to the code gen service.
	 * @return Returns the SAS code associated with this task.
	 */
	protected String getCode(GenServiceResponseDto response) throws AbstractDataDirectorException
	{
		// A null response gives null code rather than an exception.
		if (null != response)
		{
			return response.getQueryCode();
		}		
		return null;
	}

	/**
	 * Generates code and returns it in a string
	 */
	@Override
	public String generateCodeOnly() throws AbstractDataDirectorException
	{
		String returnValue="/* ERROR */";

		// preGenerate already runs codegenSetup once, and it runs again below. codegenSetup must
		// therefore stay repeatable: each call replaces the job settings and rebuilds the create
		// options. Overrides of preGenerate must also accept a null step context here.
		preGenerate(null);
		
		_logger.trace("Enter generateCodeOnly() for " + ID);
				
		codegenSetup();		
		
		GenServiceResponseDto response = null;
		
		try
		{
			response = _codeGenService.generateCode(_generationWrapperDto);						
		}
		catch (ServiceException ex)
		{						
			_logger.error("Error generating code", ex);
			throw new DataDirectorException(ex);
		}
				
		String key = _outputCodeGenParameter;						
		
		// A null response or a status other than "OK" (case-insensitive) always throws. This
		// differs from generate(), which records the failure on the step instead.
		if(null != response)
		{										
		    String output = getCode(response);
		    
			if("OK".equalsIgnoreCase(response.getResponseStatusCode()))
			{								
				_logger.debug("Generation Status=" + response.getResponseStatusCode());
				_logger.trace("Generation Status Text=" + response.getResponseStatusText());
				_logger.trace("Generation Error Text=" + response.getErrorMessage());
				_logger.trace("Generated Code: \n" + output);												
				returnValue=output;							
			}
			else
			{
				_logger.error("Generation Status=" + response.getResponseStatusCode());
				_logger.error("Generation Status Text=" + response.getResponseStatusText());
				_logger.error("Generation Error Text=" + response.getErrorMessage());			
				throw new DataDirectorException("Generation failed: "+response.getErrorMessage());
			}				
			
			_logger.trace("Set key=" + key);			
			
		}
		else
		{
			throw new DataDirectorException("Generation failed, no response.");
		}
			
		return returnValue;
	}
	
	/**
	 * This is used to generate code via the code generation service.
	 * The step context will be used to store the generated code in the step execution context under the _outputCodeGenParameter key.
	 *
	 * The response status is checked before the generated code is stored.
	 * 
	 * @param stepContext The context of the step, used to store the generated code in the step execution context.
	 */
	@Override
	public RepeatStatus generate(StepContext stepContext) throws AbstractDataDirectorException
	{
		RepeatStatus returnValue=RepeatStatus.FINISHED;

		_logger.trace("Enter generate() for " + ID);
						
		// When generation is disabled, nothing is stored under the output key in the execution
		// context.
		if (_bDisableGeneration == true)
		{
			_logger.info("Generation was disabled, skipping generation");
			return returnValue;
		}
		
		
		GenServiceResponseDto response = null;
		
		// The request sent here is the wrapper filled by preGenerate/codegenSetup, so preGenerate
		// must have run first.
		try
		{
			response = _codeGenService.generateCode(_generationWrapperDto);

						
		}
		catch (ServiceException ex)
		{						
			_logger.error("Error generating code", ex);
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation failed: "+ex.getLocalizedMessage());
			stepContext.getStepExecution().setExitStatus(returnStatus);
			stepContext.getStepExecution().setTerminateOnly();
			return returnValue;
		}
				
		String key = _outputCodeGenParameter;						
		
		if(null != response)
		{										
		    String output = null;
		    try 
		    {
				output = getCode(response);
		    }
		    catch (DataDirectorException ex)
		    {					    	
				_logger.error("Error generating code", ex);
				ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation failed: "+ex.getLocalizedMessage());
				stepContext.getStepExecution().setExitStatus(returnStatus);
				stepContext.getStepExecution().setTerminateOnly();
				return returnValue;
		    }
		    
		    		    
			if("OK".equalsIgnoreCase(response.getResponseStatusCode()))
			{								
				_logger.debug("Generation Status=" + response.getResponseStatusCode());
				_logger.trace("Generation Status Text=" + response.getResponseStatusText());
				_logger.trace("Generation Error Text=" + response.getErrorMessage());
				_logger.trace("Generated Code: \n" + output);	
				
				// The generated code is stored only when the status is "OK". Later steps read it
				// under _outputCodeGenParameter.
				stepContext.getStepExecution().getExecutionContext().put(key, output);
										
			}
			else
			{
				_logger.error("Generation Status=" + response.getResponseStatusCode());
				_logger.error("Generation Status Text=" + response.getResponseStatusText());
				_logger.error("Generation Error Text=" + response.getErrorMessage());			
				ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation failed: "+response.getErrorMessage());
				stepContext.getStepExecution().setExitStatus(returnStatus);
				stepContext.getStepExecution().setTerminateOnly();
			}				
		}
		else
		{
		    ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation failed, no response.");
			stepContext.getStepExecution().setExitStatus(returnStatus);
		}
		
		_logger.trace("Set key=" + key);			
					
		return returnValue;
	}

	
	/**
	 * Used to obtain a sas library DTO object, uses default option for clear ref flag.
	 * @param libref Contains the libref to create with this dto.
	 * @param engine Contains the engine to create with this dto.
	 * @param options Contains the properties that have the options for the libref.
	 * @return Returns the newly created dto associated with the parameters given.
	 */
	protected SasLibrefDto createSASLibrefDto(String libref, String engine, Properties options, String id, String sasFolder)
	{			
		return createSASLibrefDto(libref, engine, options, false, id, sasFolder);
	}

	/**
	 * Used to obtain a sas library DTO object.
	 * @param libref Contains the libref to create with this dto.
	 * @param engine Contains the engine to create with this dto.
	 * @param options Contains the properties that have the options for the libref.
	 * @param bClearExistingReference Indicates whether the clear existing reference flag should be set for this dto.
	 * @return Returns the newly created dto associated with the parameters given.
	 */
	protected SasLibrefDto createSASLibrefDto(String libref, String engine, Properties options, boolean bClearExistingReference, String id, String sasFolder)
	{			
		return createSASLibrefDto(new SasLibrefDto(), libref, engine, options, bClearExistingReference, id, sasFolder);
	}

	/**
	 * Used to obtain a sas library DTO object.
	 * @param libref Contains the libref to create with this dto.
	 * @param engine Contains the engine to create with this dto.
	 * @param options Contains the properties that have the options for the libref.
	 * @param bClearExistingReference Indicates whether the clear existing reference flag should be set for this dto.
	 * @return Returns the newly created dto associated with the parameters given.
	 */
	protected <T extends SasLibrefDto> T createSASLibrefDto(T returnValue, String libref, String engine, Properties options, boolean bClearExistingReference, String id, String sasFolder)
	{
   		returnValue.setLibref(libref);
   		
   		// A null engine and "BASE" in any case are both sent as an empty engine string. Every
   		// other engine name is passed through unchanged.
   		if( (engine == null) || (engine.compareToIgnoreCase("BASE") == 0) )
   			engine = "";   		
   		returnValue.setEngine(engine);
   		returnValue.setLibrefOptions(options);
   		if (bClearExistingReference == true)
   		{
	   		returnValue.setClear("CLEAR");
   		}
   		
   		// See if we can retrieve and set the library statement
		if (StringUtils.isNotEmpty(sasFolder) && StringUtils.isNotEmpty(id)){
   	        SASLibrary library = this.isasServerDataService.getSASLibraryById(id);
   	        if (null != library){
   		    		returnValue.setLibnameStatement(this.sasLibraryFactorySvc.generateLibname(library));   		    	   		
   	        }   			
		}
   		
   		return returnValue;
	}
	

	/**
	 * Used to created a proc call as a string.
	 * 
	 * @param procName Contains the name of the proc this call will be for (ex. the example Slected/Sort would use the proc name of "sort").
	 * @param procOptions Contains the options for the proc, where each key contains the proc option to use, and the value is the value that will be used for that option.
	 * @return Returns the String that contains the code needed for the proc.
	 */
	protected String createProcAsString(String procName, Map<String, String> procOptions)
	{
		// Positional format indexes are 1-based, so the first value becomes %1$s. Each key goes
		// into the format string as written and each value is passed as an argument. A '%' is
		// therefore literal in a value but is read as a format specifier in a key, so keys must
		// not contain '%'.
		final int startParameterIndex = 1;
		StringBuffer codeFormatBuffer = new StringBuffer("proc ");
		
		codeFormatBuffer.append(procName);
		codeFormatBuffer.append(" ");
		
		List<String> parmeters = new ArrayList<String>();
		int parameterCount = startParameterIndex;
		for (String key : procOptions.keySet())
		{
			codeFormatBuffer.append("\n   ");
			codeFormatBuffer.append(key);
			
			String value = procOptions.get(key);
			
			// A key with a null value is written bare, with no "=". For example, procName "sort"
			// with {"data"->"a.b", "nodupkey"->null} produces "proc sort \n   data=a.b\n
			// nodupkey;\nrun;". Options appear in the map's iteration order.
			if (null != value)
			{
				codeFormatBuffer.append("=%");
				codeFormatBuffer.append(parameterCount++);
				codeFormatBuffer.append("$s");					
				parmeters.add(value);
			}
		}
		codeFormatBuffer.append(";\nrun;");
		// the code will be set to the string constructed from what has been constructed above.
		String code=String.format(codeFormatBuffer.toString(), parmeters.toArray());
		return code;
	}

	/**
	 * Used to get the sas library dto that corresponds to the libref passed in.
	 * 
	 * If the library is not yet registered with the parse context, the created dto is added to the list and the libref is registered.
	 * Otherwise a dto is created using the libref name already registered for the library.
	 * 
	 * @param libref Contains the libref of interest.
	 * @param inputDataParamMgr Contains the manager of the parameters associated with the input data. This is used to create the libref if does not already exist.
	 * @param librefDTOList Contains the list of librefs available.
	 * @return Returns the sas library object.
	 */
	protected SasLibrefDto getLibrefDTO(String libref, DirectiveParameterManager inputDataParamMgr, List<SasLibrefDto> librefDTOList)
	{
		return getLibrefDTO(libref, inputDataParamMgr, librefDTOList, true);
	}
	
	/**
	 * Used to get the sas library dto that corresponds to the libref passed in.
	 * 
	 * If caching is used and the library is not yet registered with the parse context, the created dto is added to the list and the libref is registered.
	 * Otherwise a dto is created using the registered libref name (with caching) or the given libref (without caching).
	 * 
	 * @param libref Contains the libref of interest.
	 * @param inputDataParamMgr Contains the manager of the parameters associated with the input data. This is used to create the libref if does not already exist.
	 * @param librefDTOList Contains the list of librefs available.
	 * @param useCache Indicates whether libref caching is used.
	 * @return Returns the sas library object.
	 */
	protected SasLibrefDto getLibrefDTO(String libref, DirectiveParameterManager inputDataParamMgr, List<SasLibrefDto> librefDTOList, boolean useCache)
	{
		SasLibrefDto returnValue = null;
		// Returns null for an empty libref. A null libref is not accepted, because length() is
		// called on it.
		if (libref.length() > 0)
		{	
			String inputLibEngine = inputDataParamMgr.getParameterValueByType("SAS.LIBENGINE", "libengine");
			// Get the library 'id'. This will be used to generate the library statement
		   	String id = inputDataParamMgr.getParameterValueByType("object_id", "OBJECT_ID");
	   		String sasFolder = inputDataParamMgr.getParameterValueByType("SAS.FOLDER", "sasfolder");   	   		
	   		Properties inputLibrefOptions = inputDataParamMgr.getParametersAsProperties("SAS.LIBOPTIONS");
			
		   	// With caching, a libref is keyed by engine plus options, not by name. The first
		   	// request for a combination adds its DTO to librefDTOList and registers the given
		   	// name. Later requests reuse the registered name and add nothing, so the list holds
		   	// each combination once.
		   	if (useCache && !_parseCtx.isLibrefRegistered(inputLibEngine, inputLibrefOptions))
		   	{				
		   		returnValue = createSASLibrefDto(libref, inputLibEngine, inputLibrefOptions, id, sasFolder);		
		   		
		   		librefDTOList.add(returnValue);
	
				if (!_parseCtx.isLibrefRegistered(inputLibEngine, inputLibrefOptions))
				{
					if (_logger.isTraceEnabled())
					{
						_logger.trace("Registering libref: "+libref+", ENGINE="+inputLibEngine+", Options="+inputLibrefOptions.toString());
					}
					_parseCtx.registerLibref(libref, inputLibEngine, inputLibrefOptions);
				}
		   	}
		   	else
		   	{
		   		// Without caching, the given libref is always used as is, and the DTO is never
		   		// added to the list.
		   		String setuplibref=useCache ? _parseCtx.getLibrefName(inputLibEngine, inputLibrefOptions, libref): libref;
		   		returnValue =  createSASLibrefDto(setuplibref, inputLibEngine, inputLibrefOptions, id, sasFolder);
		   		
		   	}		
		}
		return returnValue;
	}

	/**
	 * Obtain the proc dataset dto.
	 * @param sasLib Contains the sas library associated with this procDatasetsDto.
	 * @param outputTableDTO Contains the output table dto associated with this procDatasetsDto.
	 * @param procDatasetsOptions Contains the procDatsets options.
	 * @param action Indicates the action to be performed.
	 * @return Returns the proc datasets dto.
	 */
	protected ProcDataSetsDto createProcDatasetsDto(SasLibrefDto sasLib, TableDto outputTableDTO, Properties procDatasetsOptions, String action)
	{
		ProcDataSetsDto procDataSetsDto = null;
		// The action is set on the builder only when it is non-empty.
		if(Strings.isNullOrEmpty(action))
		{
			procDataSetsDto = new ProcDataSetsDto.Builder(sasLib, outputTableDTO).configOptions(procDatasetsOptions).build();
		}
		else
		{
			procDataSetsDto = new ProcDataSetsDto.Builder(sasLib, outputTableDTO).configOptions(procDatasetsOptions).action(action).build();
		}
		return procDataSetsDto;
	}

	/**
	 * Obtain the lasr action dto that will contain the name of the output table to create the dto with along with the options and table dto for the input table to lasr load into.
	 * @param inputTableDTO Contains the input table that is being loaded into the lasr server.
	 * @param lasrActionOptions Contains the options associated with the lasr action that is being created.
	 * @param lasrPerfomOptions Contains the options associated with the lasr preform that is being created.
	 * @param compress Indicates whether the data should be compressed when loading.
	 * @return Returns the lasr action object that contains the options and action name to name the lasr create dto appropriately and allow for the action to be performed.
	 */
	protected LasrActionDto createLasrCreateActionDto(TableDto inputTableDTO,
															Properties lasrActionOptions,
															Properties lasrPerfomOptions,
															boolean compress)
	{
		final LasrActionDto.Builder lasrCreateDtoBld = new LasrActionDto.Builder().serverOptions(lasrActionOptions).perfOptions(lasrPerfomOptions).table(inputTableDTO);
		// Every load carries the "add" server option; "compress" is added only on request. Both
		// are flags with empty values.
		lasrCreateDtoBld.serverOption("add", "");
		if (compress)
		{
			lasrCreateDtoBld.serverOption("compress","");
		}
		return lasrCreateDtoBld.build();
	}

	private FolderInterface getUsersMyFolder() throws ServiceException, RemoteException
	{
		FolderInterface returnValue =  _userSessionFactory.getLocalUser().getAuthServer().getHomeFolder(null, UserFolderType.MYFOLDER, null, true);
		return returnValue;
	}
	
	// Expands a path that starts with the user's My Folder name to the folder's full path.
	private String fixFolderPath(String originalPath) throws AbstractDataDirectorException
	{
		try
		{
			FolderInterface myFolder = getUsersMyFolder();
			// If there is no My Folder, the path is returned unchanged. A null or empty path is
			// also returned unchanged.
			if (null == myFolder)
			{
				return originalPath;
			}
			// The path is expanded only when it starts with "/" plus the My Folder name. For
			// example, if the name is "F" and the folder path is "R/F", then "/F/t" becomes
			// "/R/F/t".
			String myFolderString = PATH_SEPARATOR_CHAR+myFolder.getName();
			String fullPath = PATH_SEPARATOR_CHAR+myFolder.getPath();
			
			if (StringUtils.isNotEmpty(originalPath) && originalPath.startsWith(myFolderString))
			{
				String returnValue = originalPath.replaceFirst(myFolderString, fullPath);
				return returnValue;
			}
		}
		catch (RemoteException e)
		{
			throw new DataDirectorException(e);
		}
		catch (ServiceException e)
		{
			throw new DataDirectorException(e);
		}
		
		return originalPath;
	}


	/**
	 * Used to ensure the options for the created dto are formatted correctly.
	 * Library path and folder values that start with the user's My Folder name are expanded to the full folder path.
	 * @param inputTableDTO Contains the input table of data.
	 * @param procMetaLibProps Contains the meta library properties.
	 * @return Returns the newly created dto.
	 */
	protected ProcMetalibDto createProcMetalibDto(TableDto inputTableDTO, Properties procMetaLibProps)
	{		
		// Only libpath and folder go through My Folder expansion; repname is passed as is.
		final ProcMetalibDto procMetalibDto = new ProcMetalibDto.Builder()
				.libpath(fixFolderPath(procMetaLibProps.getProperty("libpath")))
				.reposName(procMetaLibProps.getProperty("repname"))
				.folder(fixFolderPath(procMetaLibProps.getProperty("folder")))
				.table(inputTableDTO).build();
		return procMetalibDto;
	}

	/**
	 * This method is used to check to see if the embedded process is enabled. This will only check whether the embedded process is available.
	 * 
	 * @return Returns true if the embedded process appears enabled.
	 */
	protected boolean isEPEnabled() 
	{
		boolean bEPEnabled = false;
		
		// When pinging is disabled, the embedded process is reported as enabled without contacting
		// any server.
		if (_bDisableEpPing)
		{
			return true;
		}

		// _serverDataService is optional (required=false), so it may be null. In that case the
		// result is false.
		if (null != this._serverDataService)
		{
			List<IHadoopServer> servers = this._serverDataService.getServersByType(IHadoopServer.class);
			if (null != servers && servers.size() > 0)
			{
				// Only the first Hadoop server returned is pinged.
				IHadoopServer server = servers.get(0);
				if (null != this._batchGenerationService && null != server)
				{
					try
					{
						bEPEnabled = this._batchGenerationService.pingEmbeddedProcess(server);
					}
					catch (ServiceException ex)
					{
						_logger.error("Error attempting EP Ping",ex);
						bEPEnabled = false;
					}
				}
			}
			else
			{
				_logger.warn("Unable to obtain hadoop server, assume EP disabled.");				
			}
		}
		
		return bEPEnabled;
	}
	
	/**
	 * Utility to consistently obtain the name of the log parameter.
	 */
	protected String getLogParameterName(Model model)
	{
		// For example, a model with id "n1" gives "n1.SAS_LOG".
		return new StringBuilder().append(model.getId()).append(".").append(SAS_LOG).toString();
	}
	
	
	/**
	 * Obtain the table dto that is associated with the node output.
	 * @param librefDTOList Contains the list of librefs.
	 * @param inputTableLibref Contains the libref associated with the input table if no libref exists on the output table. 
	 * @param inputTableLibraryDTO Contains the libref dto associated with the input table.
	 * @return Returns the table dto that is associated with the node's output.
	 */
	protected TableDto getOutputTableDTO(List<SasLibrefDto> librefDTOList, String inputTableLibref, SasLibrefDto inputTableLibraryDTO)
	{
		Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
		
		// This expects the model to have a SAS.DATA.TABLE_REF output; outData is not checked for
		// null here.
		DirectiveParameterManager outputDataParamMgr = createDirectiveParameterManager(outData.getParameters());
		String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
		String outputTableName = outputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
		SasLibrefDto outputTableLibraryDTO = null;
		// An output libref goes through the cached lookup, so it may be renamed to an already
		// registered libref and may be added to librefDTOList.
		if (!Strings.isNullOrEmpty(outputTableLibref))
		{
			outputTableLibraryDTO = this.getLibrefDTO(outputTableLibref, outputDataParamMgr, librefDTOList);
		}
		else
		{
			outputTableLibref = inputTableLibref;
			// Without its own libref, the output table uses the input table's library DTO, which
			// may be null.
			if (null != inputTableLibraryDTO)
			{
				outputTableLibraryDTO = inputTableLibraryDTO;
			}
		}
		
		TableDto outputTableDTO = new TableDto.Builder(outputTableName, outputTableLibraryDTO).build();
		return outputTableDTO;				
	}
	
	/**
     * the static dir string for path
     */
	public static final String PATH_SEPARATOR_CHAR = "/";
}
