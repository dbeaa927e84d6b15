/*
 * Builds the SAS code-generation inputs for a Summarize Rows step that runs through the SAS
 * Embedded Process. preGenerate first stops with a failed exit status if there is no model or the
 * Embedded Process is not enabled. Otherwise it builds the input and output table DTOs. Each model
 * column's predicates become data items, each carrying an integer aggregate code looked up in
 * getAggregateTypeMap; with no model columns, the SAS.COLUMN_NAME parameters become pass-through
 * items. Everything is then attached to the shared work unit DTO.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.JobSettingsDto;
import com.ralnoro.svcs.common.query.model.ProcDataSetsDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * Generates the code for the Summarize Rows transformation, which aggregates
 * input columns into output columns through the SAS Embedded Process.
 */
public class GenerateAggregateColumnsDS2IP extends AbstractCQSSASCodeGenerationTask 
{
	private static final String TRANSFORMATION_DISPLAY_NAME = "Summarize Rows";
	
	public static String ID = GenerateAggregateColumnsDS2IP.class.getName();
	
	
	@Override
	public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException 
	{	
		super.preGenerate(stepContext);

		// With no model, the step is marked failed and terminate-only, and FINISHED is returned so
		// the step does not repeat.
		if(null == this._model)
		{
			_logger.info("No model to generate, exiting");
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
			stepContext.getStepExecution().setExitStatus(returnStatus);
			stepContext.getStepExecution().setTerminateOnly();
			return RepeatStatus.FINISHED;
		}

		// See if EP is enabled
		boolean bEPEnabled = isEPEnabled();


		if(!bEPEnabled)
		{
			_logger.info("EP Not enabled, exiting");
			// The message is stored in the step's execution context under the model's log
			// parameter name, so the reason for the failure is kept with the step.
			String logParameterName = this.getLogParameterName(_model);

			stepContext.getStepExecution().getExecutionContext().put(logParameterName,"SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster.");
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no SAS EP enabled.");
			stepContext.getStepExecution().setExitStatus(returnStatus);
			// Unlike the no-model case, the failed status is also copied to the job execution, so
			// the whole job reports the failure.
			stepContext.getStepExecution().getJobExecution().setExitStatus(returnStatus);
			stepContext.getStepExecution().setTerminateOnly();
			return RepeatStatus.FINISHED;
		}

		// EP is enabled, generate the code
		_logger.info("EP enabled, generating code");
		
		// Create the documentation sections for the head and tail of the SAS code output.
		String header = this._parseCtx.getDocumentationHeader(TRANSFORMATION_DISPLAY_NAME, this._model);
		this._codeGenerationWorkUnitDTO.setDocumentHeader(header);
		String footer = this._parseCtx.getDocumentationFooter(TRANSFORMATION_DISPLAY_NAME, this._model);
		this._codeGenerationWorkUnitDTO.setDocumentFooter(footer);

		List<SasLibrefDto> librefDTOList = this._codeGenerationWorkUnitDTO.getLibrefDtos();
		// The work unit may not have a libref list yet, so a new one is used; it is written back
		// to the work unit near the end.
		if(null == librefDTOList)
			librefDTOList = new ArrayList<SasLibrefDto>();

		Input inData = _parseCtx.getModelInputByType(_model, "SAS.DATA.TABLE_REF");

		DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());
		String inputTableLibref = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", 
				"libref");
		String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME",
				"tablename");


		// getLibrefDTO is handed the shared libref list, so the input library is resolved against
		// the librefs already collected for this work unit.
		SasLibrefDto inputTableLibraryDTO = getLibrefDTO(inputTableLibref, inputDataParamMgr, librefDTOList);

		TableDto inputTableDTO = new TableDto.Builder(inputTableName, inputTableLibraryDTO).build();

		TableDto outputTableDTO = getOutputTableDTO(	librefDTOList, 
				inputTableLibref, 
				inputTableLibraryDTO);


		// The output table is derived from the input table's libref and library, so both tables
		// are tied to the same library context.
		this.dataSelectionDTO.setOutTable(outputTableDTO);

		ColumnDto outputAggColumnDTO;
		List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
		// The empty list is attached before it is filled; items added later are seen by the
		// selection DTO because it holds the same list.
		this.dataSelectionDTO.setSelectedDataItems(dataItems);

		
		/*
		 * Create an output ColumnDto and its data items for each column of the model
		 */
		List<Column> columnObjects = this._model.getColumns();
		if(columnObjects.size()>0)
		{
			for(Column col: columnObjects)
			{
				// The label is passed before the name, and every output column belongs to the
				// output table.
				outputAggColumnDTO = new ColumnDto.Builder(col.getLabel(),col.getName(),outputTableDTO).build();

				if(!Strings.isNullOrEmpty(col.getType()))
					outputAggColumnDTO.setTypeName(col.getType());
				
				List<Predicate> preds = col.getPredicates();
				if(null != preds && preds.size() >0)
				{
					for(Predicate p : col.getPredicates())
					{
						String aggregateTypeString = p.getType();
						
						// Predicate types missing from the map are logged and skipped. For
						// example, a type of "MODE" returns null, and the column gets no item for
						// it.
						Integer aggregationType = getAggregateType(aggregateTypeString);
						if(null == aggregationType)
						{
							_logger.error("Unable to get aggregate for: " + aggregateTypeString );
							continue;
						}

						String inputColumnName = null;

						DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(p.getParameters());
						
						// An input column name is taken only when the resourceURI parses to a
						// resource path whose type is "Column"; any other path type leaves the
						// name null.
						String inputColumnURI = predDirParamMgr.getParameterValue("resourceURI");
						if(null != inputColumnURI && inputColumnURI.length() > 0)
						{
							IResourcePath cPath = ResourcePath.parse(inputColumnURI);
							if("Column".equals(cPath.getType()))
								inputColumnName = cPath.getName();
						}
						
						if(null != inputColumnName && inputColumnName.length() > 0)
						{
							DataItemDto di = new DataItemDto.Builder()
							.aggregate(aggregationType)
							.column(inputColumnName, inputTableDTO)
							.outColumn(outputAggColumnDTO)
							.build();
							
							dataItems.add(di);
						}
						else
						{
							// A GROUP_BY predicate without a usable column URI still adds an item,
							// with code 100 and a null input column name. Other aggregates without
							// a column are dropped silently.
							if("GROUP_BY".equals(p.getType()))
							{
								DataItemDto di = new DataItemDto.Builder()
								.aggregate(aggregationType)
								.column(inputColumnName, inputTableDTO)
								.outColumn(outputAggColumnDTO)
								.build();

								dataItems.add(di);
							}
						}

					}
				}
				else
				{
					// Without predicates the column is passed through as is
					DataItemDto di = new DataItemDto.Builder(outputAggColumnDTO).build();
					dataItems.add(di);
				}
			}
		}
		else
		{
			/*
			 * Get the properties for the SAS.COLUMN_NAME prefix.
			 */
			// Add the list of selected columns to the Dto for code generation.
			Properties selectedColumnKeyNameMappings = this._modelParameters.getParametersAsProperties("SAS.COLUMN_NAME");
			// This branch runs only when the model has no columns; if there are also no
			// SAS.COLUMN_NAME parameters, the selection stays empty.
			if(selectedColumnKeyNameMappings.size() > 0)
			{
				// Keep the columns in key order
				List<String> selectedColumnKeysSorted = new ArrayList<String>(selectedColumnKeyNameMappings.stringPropertyNames());
				// Keys sort by the number they end in, so a key ending in 2 sorts before one ending in 10.
				sortColumnKeys(selectedColumnKeysSorted);
				for(String key:selectedColumnKeysSorted)
				{
					String columnName = selectedColumnKeyNameMappings.getProperty(key);


					// The parameter value is used as both label and name, and the column belongs
					// to the input table, not the output table.
					ColumnDto selectedColumnDTO = new ColumnDto.Builder(columnName, columnName, inputTableDTO).build();

					DataItemDto di = new DataItemDto.Builder(selectedColumnDTO).build();

					dataItems.add(di);
				}
			}
		}

		
		// These options feed the PROC DATASETS step for the output table's library.
		Properties configOptions = new Properties();
		configOptions.put("nolist", "");
		configOptions.put("nowarn", "");
		configOptions.put("memtype", "(data view)");

		// The cast assumes that the output table's schema is a SasLibrefDto.
		ProcDataSetsDto procDataSetsDto = new ProcDataSetsDto.Builder((SasLibrefDto) outputTableDTO.getSchema(), outputTableDTO)
		.configOptions(configOptions)
		.build();

		Properties sasOptions = new Properties();
		// dbidirectexec is passed as a SAS system option through the job settings.
		sasOptions.put("dbidirectexec", "");
		
		JobSettingsDto jobSettings = new JobSettingsDto.Builder()
		.sasOptions(sasOptions)
		.build();

		this._codeGenerationWorkUnitDTO.setJobSettings(jobSettings);
		this._codeGenerationWorkUnitDTO.setProcDataSetsDto(procDataSetsDto);
		this._codeGenerationWorkUnitDTO.setDataSelectionDto(dataSelectionDTO);
		this._codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);

		// The input table is set after the selection DTO is given to the work unit; because it is
		// the same object, the work unit still sees the input table.
		dataSelectionDTO.setInTable(inputTableDTO);
		
		
		_codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);
		
		
		return RepeatStatus.FINISHED;
	}

	
	/**
	 * Returns null for a null type or an unknown name; the map is rebuilt on every call.
	 */
	private Integer getAggregateType(String type)
	{
		if(null == type)
			return null;
		
		Map<String,Integer> aggMap = getAggregateTypeMap();
		return aggMap.get(type);
	}
	
	/**
	 * Maps each aggregate name to a distinct integer code for DataItemDto.aggregate. Names are
	 * case-sensitive, so "sum" is not found. The LinkedHashMap keeps the names in insertion order,
	 * and a new unmodifiable copy is returned on each call.
	 */
	public static Map<String, Integer> getAggregateTypeMap()
	{
		LinkedHashMap<String,Integer> aggregateNameMap = new LinkedHashMap<String,Integer>();
		aggregateNameMap.put("SUM", 1);
		aggregateNameMap.put("AVG", 2);
		aggregateNameMap.put("MIN", 3);
		aggregateNameMap.put("MAX", 4);
		aggregateNameMap.put("MEAN", 5);
		aggregateNameMap.put("N", 6);
		aggregateNameMap.put("COUNT", 7);
		aggregateNameMap.put("COUNT_DISTINCT", 21);
		aggregateNameMap.put("FREQ", 8);
		aggregateNameMap.put("CSS", 9);
		aggregateNameMap.put("CV", 10);
		aggregateNameMap.put("MEDIAN", 11);
		aggregateNameMap.put("NMISS", 12);
		aggregateNameMap.put("PRT", 13);
		aggregateNameMap.put("RANGE", 14);
		aggregateNameMap.put("STD", 15);
		aggregateNameMap.put("STDERR", 16);
		aggregateNameMap.put("SUMWGT", 17);
		aggregateNameMap.put("T", 18);
		aggregateNameMap.put("USS", 19);
		aggregateNameMap.put("VAR", 20);
		aggregateNameMap.put("GROUP_BY", 100);
		
		return Collections.unmodifiableMap(aggregateNameMap);
	}
}
