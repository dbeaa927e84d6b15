/*
 * Prepares a Hive JDBC code-generation request and sends it to the code generation service, then
 * returns the generated query code or stores it for the batch step. initialize reads the JDBC
 * driver class from the model's JDBC.DATA.TABLE_REF input. preGenerate then fills the shared
 * _generationWrapperDto with a hive JDBC communication object and _dataSelectionDTO. When the
 * model output has Hadoop table properties and createTableAsView is not true, it also attaches a
 * CreateDto to _dataSelectionDTO. generate and generateCodeOnly both send the wrapper, so
 * preGenerate has to run first: the base execute calls it before generate, and generateCodeOnly
 * calls it itself.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.lookup.utils.Strings;
import com.ralnoro.svcs.common.query.model.CreateDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.JdbcCommunicationDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.DataDirectorException;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.utils.GenerateSASCodeUtils;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public abstract class AbstractCQSSQLCodeGenerationTask extends GenerateSQLCodeTask  {

	@Autowired
	protected ClientGenerationWrapperDto _generationWrapperDto;
	
	@Autowired
	protected DataSelectionDto _dataSelectionDTO;	
	/**
	 * Starts at the Hive driver, but initialize overwrites it with whatever className option the
	 * input carries, which may be empty.
	 */
	private String jdbcClassName = HIVE_DEFAULT_CLASS;
	private static final String HIVE_DEFAULT_CLASS = "org.apache.hive.jdbc.HiveDriver";	
	
	@Autowired
	@Qualifier("dmGenerateSASCodeUtils")
	protected GenerateSASCodeUtils generateSASCodeUtils;

	protected void setJdbcClassName(String className){
		this.jdbcClassName = className;
	}
	
	/**
	 * Falls back to the Hive driver whenever Strings.isNotEmpty rejects the stored name, so an
	 * empty className option still yields a usable driver class.
	 */
	protected String getJdbcClassName(){
		if(Strings.isNotEmpty(this.jdbcClassName)){
			return this.jdbcClassName;
		}else{
			return HIVE_DEFAULT_CLASS;
		}
	}	
	
	/**
	 * The stepContext argument is never read, which is why generateCodeOnly can pass null.
	 */
	@Override
	public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {

		JdbcCommunicationDto genCommunicationDto = new JdbcCommunicationDto();
		genCommunicationDto.setName("JDBCCommunicationDto");
		genCommunicationDto.setConnectionType("JDBC");
		genCommunicationDto.setDialect("hive");
		genCommunicationDto.setJdbcClassName(getJdbcClassName());
		_generationWrapperDto.setCommunicationDto(genCommunicationDto);
		_generationWrapperDto.setActionDto(_dataSelectionDTO);

		// Without a JDBC.DATA.TABLE_REF output, only the communication and action objects are set
		// and no CreateDto is attached.
		Output outData = _parseCtx.getModelOutputByType(_model, "JDBC.DATA.TABLE_REF");
		if(null != outData){
			DirectiveParameterManager outputDataParamMgr = createDirectiveParameterManager(outData.getParameters());
			
			String fileType = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "outputTableFormat");
			String fileDelimiter = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "outputTableDelimiter");
			String lineDelimiter = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "outputTableLineDelimiter");		
			String hiveTableLocation = outputDataParamMgr.getParameterValueByType("HADOOP.PROPERTY", "hdfsTableLocation");

			boolean createTableAsView = false;
			// Boolean.parseBoolean makes only "true" (in any case) select a view; any other
			// non-empty text, such as "yes", counts as false.
			String createTableAsViewText = _modelParameters.getParameterValue("createTableAsView");
			
			if(StringUtils.isNotEmpty(createTableAsViewText)){
				createTableAsView = Boolean.parseBoolean(createTableAsViewText);
			}
			// A line delimiter alone does not trigger a CreateDto. For example,
			// outputTableLineDelimiter "\n" with no format, field delimiter or location leaves
			// createOps unset.
			if(!createTableAsView && (StringUtils.isNotEmpty(fileType) || StringUtils.isNotEmpty(fileDelimiter) || StringUtils.isNotEmpty(hiveTableLocation))){
				
				CreateDto createDto = new CreateDto();
				createDto.setOutTable(_dataSelectionDTO.getOutTable());
				
				if(StringUtils.isNotEmpty(fileType)){
					createDto.setFileFormat(fileType);
				}
				
				// LinkedHashMap keeps "fields" ahead of "lines" in the order they are put. An
				// empty map is never set, so delimited stays unset when neither delimiter is
				// given.
				LinkedHashMap<String, String> delims = new LinkedHashMap<String, String>();
				if(StringUtils.isNotEmpty(fileDelimiter)){
					delims.put("fields", fileDelimiter);
				}

				if(StringUtils.isNotEmpty(lineDelimiter)){
					delims.put("lines", lineDelimiter);
				}
				
				if(!delims.isEmpty()){
					createDto.setDelimited(delims);
				}
				
				// hdfsTableLocation only decides whether a path is set; its own value is not
				// passed to getTableLocationFromRootLocation.
				if(StringUtils.isNotEmpty(hiveTableLocation)){
					//the path is derived from the root location and the table name
					createDto.setHdfsPath( generateSASCodeUtils.getTableLocationFromRootLocation(outData, "JDBC.TABLENAME") );
				}
				
				// The CreateDto goes on _dataSelectionDTO, the same object passed to the wrapper
				// as its action above.
				_dataSelectionDTO.setCreateOps(createDto);
				
			}
		}
		return RepeatStatus.FINISHED;
	}

	/**
	 * Initialize this instance with the parse context and model object.
	 */
	@Override
	public void initialize(DirectiveParseContext ctx, Model model)  
    {		
		super.initialize(ctx, model);
		
		// A null model leaves jdbcClassName at the Hive default.
		if (null == model) {
			_logger.error("Invalid model");
			return;
		} 		
		
		Input inData = _parseCtx.getModelInputByType(_model, "JDBC.DATA.TABLE_REF");
		// A missing input still gets a parameter manager over an empty list. Any empty className
		// it returns is covered by the fallback in getJdbcClassName.
		List<Parameter> parameters = (null != inData) ? inData.getParameters() : new ArrayList<Parameter>();
		DirectiveParameterManager inputDataParamMgr = createDirectiveParameterManager(parameters);
		setJdbcClassName(inputDataParamMgr.getParameterValueByType("JDBC.OPTIONS", "className"));
	}	
	
	/**
	 * Returns the generated code, or "" when the output's Temp parameter skipCodeGeneration is
	 * set. A failed service call or a non-OK status throws DataDirectorException instead of
	 * returning.
	 */
	@Override
	public String generateCodeOnly() throws AbstractDataDirectorException {
		Output outData = _parseCtx.getModelOutputByType(_model, "JDBC.DATA.TABLE_REF");
		String tempStep = null;
		if (null != outData) {
			DirectiveParameterManager outputDataParamMgr = createDirectiveParameterManager(outData.getParameters());
			tempStep = outputDataParamMgr.getParameterValueByType("Temp", "skipCodeGeneration");
		}

		// Any non-empty value skips generation, even "false", and the method falls through to
		// return "".
		if (null == tempStep || tempStep.isEmpty()) {
		preGenerate(null);
		String returnValue = "/* ERROR */";
		_logger.trace("Enter generateCodeOnly() for " + ID);

		GenServiceResponseDto response = null;

		try {
			// Service failures are rethrown as DataDirectorException, so callers only handle the
			// task's exception types.
			response = _codeGenService.generateCode(_generationWrapperDto);
		} catch (ServiceException ex) {
			_logger.error("Error generating code", ex);
			throw new DataDirectorException(ex);
		}

		String key = _outputCodeGenParameter;

		if (null != response) {
			String output = response.getQueryCode();
			// A null status code fails equalsIgnoreCase and takes the error branch.
			if ("OK".equalsIgnoreCase(response.getResponseStatusCode())) {
				_logger.debug("Generation Status=" + response.getResponseStatusCode());
				_logger.trace("Generation Status Text=" + response.getResponseStatusText());
				_logger.trace("Generation Error Text=" + response.getErrorMessage());
				_logger.trace("Generated Code: \n" + output);

				returnValue = output;
				_logger.trace("Set key=" + key);
				return returnValue;
			} else {
				_logger.error("Generation Status=" + response.getResponseStatusCode());
				_logger.error("Generation Status Text=" + response.getResponseStatusText());
				_logger.error("Generation Error Text=" + response.getErrorMessage());
				throw new DataDirectorException("Generation failed: " + response.getErrorMessage());
			}
		} else {
			throw new DataDirectorException("Generation failed, no response.");
		}
		}
		return "";
	}

	/**
	 * Does not call preGenerate itself; it relies on execute having done so. Failures are reported
	 * through the step's exit status, not by exceptions.
	 */
	@Override
	public RepeatStatus generate(StepContext stepContext) {

		RepeatStatus returnValue = RepeatStatus.FINISHED;
		String key = _outputCodeGenParameter;		
		_logger.trace("Enter generate() for " +ID);
		
		if (this.bDisableGeneration == true){
			_logger.info("Generation was disabled, skipping generation");
			// Storing "" under the output key gives later readers of that key an empty value
			// rather than a missing one.
			stepContext.getStepExecution().getExecutionContext().put(key, "");
			return returnValue;
		}		
		
		GenServiceResponseDto response = null;
		
		try {
			
		 response =_codeGenService.generateCode(_generationWrapperDto);
         
		} catch (ServiceException ex){
			_logger.error("Error generating code",ex);
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation failed: " + ex.getLocalizedMessage());
			stepContext.getStepExecution().setExitStatus( returnStatus);
			// FINISHED is still returned so the tasklet is not repeated; the FAILED exit status
			// carries the error. No code is stored under the key.
			return returnValue;
		}
		
		if (null != response) {
			String output = response.getQueryCode();
			if ("OK".equalsIgnoreCase(response.getResponseStatusCode())) {
				_logger.debug("Generation Status=" + response.getResponseStatusCode());
				_logger.trace("Generation Status Text=" + response.getResponseStatusText());
				_logger.trace("Generation Error Text=" + response.getErrorMessage());
				_logger.trace("Generated Code: \n" + output);

				// The generated code is stored in the step execution context under
				// _outputCodeGenParameter, but only on an OK status.
				stepContext.getStepExecution().getExecutionContext().put(key, output);
				
			} else {
				_logger.error("Generation Status=" +response.getResponseStatusCode());
				_logger.error("Generation Status Text=" +response.getResponseStatusText());
				_logger.error("Generation Error Text=" +response.getErrorMessage());
				ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation failed: " + response.getErrorMessage());
				stepContext.getStepExecution().setExitStatus( returnStatus);
			}
		}
		else {
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation failed, no response.");
			stepContext.getStepExecution().setExitStatus(returnStatus);
		}
		_logger.trace("Set key=" + key);

		return returnValue;
	}
	
	/**
	 * Returns null when neither the JDBC.SCHEMA nor the JDBC.OPTIONS schema is set, so callers
	 * must allow for no schema.
	 */
	protected SchemaDto getSchemaDTO(DirectiveParameterManager inputDataParamMgr) {
	
		SchemaDto returnValue = null;
		
		//try using the first JDBC.SCHEMA
		String schemaName = inputDataParamMgr.getParameterValueByType("JDBC.SCHEMA", "schema");
		if(Strings.isNotEmpty(schemaName)){
			returnValue = new SchemaDto.Builder().name(schemaName).build();
		}else{
			//if that was not set, fall back to the schema on the options
			schemaName = inputDataParamMgr.getParameterValueByType("JDBC.OPTIONS", "schema");
			if(Strings.isNotEmpty(schemaName)){
				returnValue = new SchemaDto.Builder().name(schemaName).build();
			}
		}
		
		return returnValue;
	}		
	
}
