package com.ralnoro.dm.datadirector.service;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.service.IDataDirectorExecutionService;
import com.ralnoro.dm.datadirector.spi.service.IDataSampleService;
import com.ralnoro.dm.datadirector.spi.util.IScopedPropertiesManager;
import com.ralnoro.dm.datadirector.util.MiscUtils;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.BatchOutput;
import com.ralnoro.svcs.dm.batch.IBatchGenerationService;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.DataServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.slf4j.Logger;
import org.springframework.batch.core.ExitStatus;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implementation of the {@link IDataSampleService} interface.
 */
public class DataSampleService implements IDataSampleService {

	protected static final String INPUT_STEP_DATA_TYPE = "input";
	protected static final String OUTPUT_STEP_DATA_TYPE = "output";
	
	@Log
	protected Logger _logger;
	
	@Autowired
	protected IObjectFactoryManager objectFactoryManager;
	
	@Autowired
	protected IDataDirectorExecutionService _dataDirectorExecutionService;
	
	@Autowired 
	private IBatchGenerationService _batchGenerationService;
	
	@Autowired
	private DataServiceInterface _tableService;
	
	@Autowired
	private IServerDataService _serverDataService;
	
	@Autowired
	protected IDirectiveFactory _flowFactory;
	
	@Autowired
	private MiscUtils _miscUtils;
	
	/**
	 * Keeps at most the first five characters of the input name, then adds ten random letters and
	 * "_out". For example, "customers" gives "custo" plus ten letters plus "_out". A null name
	 * fails in sliceInputTableName.
	 */
	@Override
	public String generateOutputTableName(String inputTableName) {
		
		String inputTableNameSlice =  sliceInputTableName(inputTableName);
		
		return String.format("%s%s_out", inputTableNameSlice, _miscUtils.generateRandomAlpha(10));
		
	}
	
	/**
	 * Reuses the sample already recorded in the session for this input table unless
	 * forceSampleRefresh is set. If a sample is reused and no step needs server-side conversion,
	 * the sample is read directly. Otherwise the directive is tagged with sample properties,
	 * converted to a Flow and executed. Returns null when the job reports no output URI.
	 */
	@Override
	public ResultItemData generateSample(
			IDirective inputDirective, 
			Table inputTable, 
			boolean forceSampleRefresh,
			IScopedPropertiesManager sessionScopedPropertiesManager,
			Map<String,String> additionalDirectiveProperties) {
		
		if (inputTable == null) {
			throw new IllegalArgumentException("Input table is not specified in the request");
		}
		
		//check the session properties to see if we've already created a sample for this source table
		//in this session
		_logger.debug("Generating path information for input table");
		IResourcePath inputTableResourcePath = objectFactoryManager.getResourcePath(inputTable.getObjectType(), inputTable);
		
		String inputTableKey = null;
		boolean sampleCreationRequired = true;
		String sampleTableURI = null;
		String outputTableKey = null;
		
		if (inputTableResourcePath != null) {
			inputTableKey = inputTableResourcePath.getResourceURI();
			_logger.debug("Input table uri: {}", inputTableKey);
			
			// With a null input URI no table names are generated: the directive is still
			// converted, with isSampleCreationRequired "true" and null sample and output names.
			if (inputTableKey != null) {
				_logger.debug("Determining if a sample table already exists");
				Map<String,String> inputTableMap = sessionScopedPropertiesManager.getInputToSampleTableMap();
				
				sampleTableURI = inputTableMap.get(inputTableKey);
				if (sampleTableURI != null) {
					_logger.debug("found existing sample table {}", sampleTableURI);
					if (!forceSampleRefresh) {
						sampleCreationRequired = false;
					} else {
						_logger.debug("forcing refresh of existing sample");
					}
				}
				
				if (sampleCreationRequired) {
					//no usable sample table for this input table, so we need a new sample name
					String sampleTableKey = this.generateSampleTableName(inputTable.getName());
					_logger.debug("Generated new sample table name: {}", sampleTableKey);

					Table sampleTable = getSampleTableReference(inputTable, sampleTableKey);
					IResourcePath resourcePath = objectFactoryManager.getResourcePath(sampleTable.getObjectType(), sampleTable);
					sampleTableURI = resourcePath.getResourceURI();
					// The mapping is stored only after the flow has run successfully.

				} else if (!jobConversionRequiredBeyondInputStep(inputDirective)) {

					// The only path that skips flow execution is an existing sample combined with
					// no transforming steps.
					return getTableContents(sampleTableURI);
					
				}
				
				// A new output table name is generated on every run, even when the sample is
				// reused.
				outputTableKey = this.generateOutputTableName(inputTable.getName());
				_logger.debug("Generated output table name: {}", outputTableKey);
			}
			
			// The properties are written into the caller's directive, and a new map is attached to
			// it when it had none.
			Map<String,String> directiveProperties = inputDirective.getProperties();
			if (directiveProperties == null) {
				directiveProperties = new HashMap<String,String>();
				inputDirective.setProperties(directiveProperties);
			}
			
			directiveProperties.put("isSampleCreationRequired", String.valueOf(sampleCreationRequired));
			
			_logger.debug("adding property to directive isSampleCreationRequired value: {}", 
				directiveProperties.get("isSampleCreationRequired"));
			
			directiveProperties.put("sampleInputTableName", sampleTableURI);
			
			_logger.debug("adding property to directive sampleInputTableName value: {}", 
				directiveProperties.get("sampleInputTableName"));
			
			directiveProperties.put("sampleOutputTableName", outputTableKey);
	
			_logger.debug("adding property to directive sampleOutputTableName value: {}", 
				directiveProperties.get("sampleOutputTableName"));
			
			// Now that the properties for the sample table have been added to the directive, 
			// convert it to a Flow so the sample can be generated
			_logger.debug("converting sample directive to Flow");
			Flow flow = _dataDirectorExecutionService.convertClientDirectiveModel(inputDirective);
			
			// Iterate through additionalDirectiveProperties and add each entry as a property on the Flow
			for (Map.Entry<String,String> extraPropertyEntry : additionalDirectiveProperties.entrySet()) {
				_flowFactory.addProperty(flow.getProperties(), extraPropertyEntry.getKey(), extraPropertyEntry.getValue());
				_logger.trace("Adding property {} to flow properties: {}", extraPropertyEntry.getKey(), extraPropertyEntry.getValue());
			}
			
			// toXML runs even when debug logging is off, because the argument is evaluated before
			// the logger call.
			_logger.debug("post-conversion sample flow: {}", toXML(flow));
			
			//print generated code for the flow
			if (_logger.isTraceEnabled()) {
				try {
					_logger.trace(_batchGenerationService.generateCode(flow));
				} catch (AbstractDataDirectorException e) {
					_logger.trace("Exception encountered during TRACE of Batch Generation Service's generateCode()", e);
				}
			}
			
			String outputTableURI = executeSampleFlow(flow, sessionScopedPropertiesManager);
			
			if (sampleCreationRequired && inputTableKey != null) {
				sessionScopedPropertiesManager.getInputToSampleTableMap().put(inputTableKey, sampleTableURI);
			}
			
			// read back the complete output table using the URI that was returned
			if (null != outputTableURI) {
				return getTableContents(outputTableURI);
			}
		}
		else
		{
			throw new IllegalArgumentException("Path could not be resolved to the specified input table.  Make sure the input table is not null and has a valid name.");
		}
			
		return null;
	}
	

	/**
	 * Only directives with more than one step can qualify. A step forces conversion when its data
	 * type is neither "input" nor "output" and it has a converter bean. A null directive, null
	 * steps or a single step give false.
	 */
	protected boolean jobConversionRequiredBeyondInputStep(IDirective inputDirective) {
		if(null == inputDirective) {
			return false;
		}
		
		List<IStep> dirSteps = inputDirective.getSteps();
		if(null != dirSteps && dirSteps.size() > 1) {
			for(IStep step : dirSteps) {
				if(null != step) {
					if( !INPUT_STEP_DATA_TYPE.equals(step.getDataType()) &&
						!OUTPUT_STEP_DATA_TYPE.equals(step.getDataType()) &&
						null != step.getConverterBean() ) {
						
						// This step has to be run on the server, so the sample table can't be read directly
						return true;
					}
				}
			}
		}
	
		// No steps need to be run on the server, so the sample table can be read directly
		return false;
	}

	/**
	 * Returns null for a null URI or one that does not resolve to a Table; only the first case is
	 * silent.
	 */
	protected ResultItemData getTableContents(String outputTableURI) {
		if (outputTableURI != null) {
			Table outputTable = objectFactoryManager.getObjectByPath(outputTableURI, Table.class);
			
			if (outputTable != null) {
				ResultItemData tableContents = _tableService.getTableContents(outputTable, 0);
				
				return tableContents;
			} else {
				_logger.warn("unable to parse URI from output table back to resource definition: {}", outputTableURI);
			}
		}
		
		return null;
	}

	/**
	 * Runs the flow synchronously. On success every non-null output URI is remembered in the
	 * session and the last one iterated is returned, so the result follows the map's iteration
	 * order. On failure it throws with the message key, using the first failure exception as cause
	 * when there is one.
	 */
	protected String executeSampleFlow(Flow sampleFlow, IScopedPropertiesManager sessionScopedPropertiesManager) {
		_logger.debug("Sending flow model to batch model service");
		boolean jobSucceeded = true;
		JobStatusResponse response = _dataDirectorExecutionService.executeFlow(sampleFlow, false);
		
		if (!exitedSuccessfully(response.getExitStatus())) {
			jobSucceeded = false;
		}
		
		String outputTableURI = null;
		if (jobSucceeded) {
			Map<String, BatchOutput> outputTableURIMap = response.getJobDataOutputURIs();
			// Decremented once per non-null URI; a value below zero means a third URI arrived,
			// which is only logged.
			int maxExpectedTables = 2; //sample table and final output table
			
			//get the last table in the map
			for (Map.Entry<String, BatchOutput> entry : outputTableURIMap.entrySet()) {
				// If we have completely setup the outputtableurimap, the value URI string will not be null
				if (null != entry.getValue() &&
				    null != entry.getValue().getValue())
				{
					maxExpectedTables--;
					_logger.debug("found output table URI: {}", entry.getValue().getValue());
					
					if (maxExpectedTables < 0) {
						_logger.warn("multiple output table URIs returned; Only one is expected after the sample table (two total).  Last one out wins.");
					}
					
					sessionScopedPropertiesManager.rememberSampleTable(entry.getValue().getValue());
					
					
					outputTableURI = entry.getValue().getValue();
				}	
			}
				 
			_logger.info("Sample successfully generated at {}", outputTableURI);
			
		} else {
			List<Throwable> exceptionList = response.getAllFailureExceptions();
			if (exceptionList != null && exceptionList.size() > 0) {
				if (_logger.isDebugEnabled()) {
					for (Throwable ex : exceptionList) {
						_logger.debug("exception detected during execution", ex);
					}
				}
				
				throw new RuntimeException("dataSample_genericError_txt", exceptionList.get(0));
			}
			else
			{
				throw new RuntimeException("dataSample_genericError_txt");
			}
		}
		
		return outputTableURI;
	}
	
	/**
	 * Compares exit codes only, so the exit description does not matter. status must not be null.
	 */
	protected boolean exitedSuccessfully(ExitStatus status) {
			
		if (ExitStatus.COMPLETED.getExitCode().equals(status.getExitCode())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Creates a Table object for a sample of the specified prototypeTable, named with the specified
	 * sampleTableName and set with the following values: 
	 *     schemaId = prototypeTable.schemaId
	 *     serverId = prototypeTable.serverId
	 *     schema = the temp schema name of the server referenced by serverId
	 *     description = "sample table generated from " + prototypeTable.name
	 *     
	 * The object is then returned as a Table.
	 * 
	 * @param prototypeTable Table object 
	 * @param sampleTableName String value of the name for the sample table to be created.
	 * 
	 * @return Table the table object that represents a sample table for the specified prototypeTable and sampletableName.
	 */
	
	protected Table getSampleTableReference(Table prototypeTable, String sampleTableName) {
		Table sampleTable = new Table();

		if (prototypeTable != null) {
			sampleTable.setSchemaId(prototypeTable.getSchemaId());
			sampleTable.setServerId(prototypeTable.getServerId());
			sampleTable.setDescription("sample table generated from " + prototypeTable.getName());

			String tempSchemaName = null;
			// The lookup uses the server id just copied from the prototype. A missing server, or a
			// missing prototype, ends in IllegalStateException before any name is set.
			IHadoopServer server = _serverDataService.getServerById(IHadoopServer.class, sampleTable.getServerId());
			if (server != null) {
				tempSchemaName = server.getTempSchemaName();
				sampleTable.setSchema(tempSchemaName);
			}
			else
			{
				_logger.error("unable to retrieve reference to server defined in input table");
				throw new IllegalStateException("Unable to locate destination schema for data sample");
			}
		}	
		else
		{
			_logger.error("no prototype table specified in sample input converter");
			throw new IllegalStateException("no prototype table specified in sample input converter");
		}
		
		sampleTable.setName(sampleTableName);
		
		return sampleTable;
	}
	
	/**
	 * Generates a sample table name using the first five characters from the specified input table name and appending a randomly
	 * generated name of ten alphabetical characters and the suffix "_sample" to it.
	 * 
	 * @param inputTableName String value of the input table name the sample table name is derived from
	 * @return String the sample table name that is created from the specified inputTableName parameter
	 */
	public String generateSampleTableName(String inputTableName) {
		
		String inputTableNameSlice =  sliceInputTableName(inputTableName);
		
		return String.format("%s%s_sample", inputTableNameSlice, _miscUtils.generateRandomAlpha(10)); 
	}
	
	/**
	 * Keeps min(length, 5) characters: "abc" stays "abc" and "customers" becomes "custo".
	 * tableName must not be null.
	 */
	protected String sliceInputTableName(String tableName) {
		int sliceSize = 5;
		
		int inputTableLength = tableName.length();
		
		String inputTableNameSlice = tableName.substring(0, inputTableLength < sliceSize ? inputTableLength : sliceSize);
		return inputTableNameSlice;
	}
	
	/**
	 * Parses the specified instance of Object o into an xml string
	 * and returns the string.  If unable to convert, this implementation returns
	 * null
	 * 
	 * @param o the Object that is to be converted to an xml string
	 * @return String an xml string that is the converted value of the specified parameter object
	 */
	protected String toXML(Object o) {
		// A new JAXBContext is built per call. Any failure, including a null argument
		// (o.getClass() throws inside the try), is logged at debug and yields null.
		try {
			JAXBContext context = JAXBContext.newInstance(o.getClass());
			Marshaller marshaller = context.createMarshaller();
			
			StringWriter sw = new StringWriter();
			
			marshaller.marshal(o, sw);
			
			return sw.toString();
			
		} catch (Exception e) {
			_logger.debug("unable to convert object to xml due to the following exception: ", e);
			return null;
		}
	}
	
}
