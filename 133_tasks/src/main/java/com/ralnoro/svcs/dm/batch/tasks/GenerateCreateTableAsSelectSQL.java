/*
 * Fills a code-generation work unit for a create-table-as-select step. It sets the documentation
 * header and footer, the input table and its libref from the model's table-reference input, an
 * output table from getOutputTableDTO, the selected data items, and a datasets-procedure step for
 * the output library. Columns with predicates become aggregate items, and columns without them
 * become plain items on the output column. With no columns, the column-name parameters supply
 * input columns in numeric key order. The libref list used by the lookups is stored back on the
 * work unit at the end.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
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

public class GenerateCreateTableAsSelectSQL extends AbstractCQSSASCodeGenerationTask {
	/**
	 * Title passed to both the documentation header and footer builders.
	 */
	private static final String TRANSFORMATION_DISPLAY_NAME = "Create Table As Select";
	public static String ID = GenerateCreateTableAsSelectSQL.class.getName();


	@Override
	public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
		super.preGenerate(stepContext);
		// With no model, the exit status is set to FAILED but the method returns FINISHED, so the
		// step ends without throwing.
		if (null == _model) {
			_logger.info("No model to generate, exiting");
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
			stepContext.getStepExecution().setExitStatus(returnStatus);
			return RepeatStatus.FINISHED;
		}

		// generate documentation header
		String header=_parseCtx.getDocumentationHeader(TRANSFORMATION_DISPLAY_NAME,_model);
		_codeGenerationWorkUnitDTO.setDocumentHeader(header);
		// generate doc footer
		String footer=_parseCtx.getDocumentationFooter(TRANSFORMATION_DISPLAY_NAME, _model);
		_codeGenerationWorkUnitDTO.setDocumentFooter(footer);

		List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
		// A null libref list is replaced with an empty one, so the lookups below have a list to
		// work with. That list is written to the work unit near the end.
		if(null == librefDTOList) {
			librefDTOList = new ArrayList<SasLibrefDto>();
		}
		
		//build data selection
		//in table
		Input inData = _parseCtx.getModelInputByType(_model, "SAS.DATA.TABLE_REF");
		DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());
		String inputTableLibref = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
		String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
		SasLibrefDto inputTableLibraryDTO = getLibrefDTO(inputTableLibref, inputDataParamMgr, librefDTOList);
		TableDto inputTableDTO = new TableDto.Builder(inputTableName, inputTableLibraryDTO).build();
		
		//out table
		TableDto outputTableDTO = getOutputTableDTO(librefDTOList, inputTableLibref, inputTableLibraryDTO);

		dataSelectionDTO.setOutTable(outputTableDTO);

		List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
		dataSelectionDTO.setSelectedDataItems(dataItems);
		List<Column> columnObjects = _model.getColumns();
		if (columnObjects.size() > 0) {
			for (Column col : columnObjects) {
				// build output column dto
				//outputAggColumnDTO could be used by multiple dataitems
				ColumnDto outputAggColumnDTO = new ColumnDto.Builder(col.getLabel(), col.getName(), outputTableDTO).build();
				if (!Strings.isNullOrEmpty(col.getType())) {
					outputAggColumnDTO.setTypeName(col.getType());
				}
				// select column has predicates.
				// two cases has to be handled
				// Case 1: aggregate
				// Case 2: column expression
				// simple column will not have predicates
				// if nothing is specified, follow Table model
				List<Predicate> preds = col.getPredicates();
	
				
				if(null != preds && preds.size() > 0) {
					for(Predicate p: col.getPredicates()) {
						//get aggregate type
						String aggregateTypeString = p.getType();
						// Exact-case lookup: "SUM" gives 1, while "sum" or an unknown type is
						// logged and the predicate is skipped.
						Integer aggregationType = getAggregateType(aggregateTypeString);
						
						if(null == aggregationType) {
							_logger.error("Unable to get aggregate for: " + aggregateTypeString);
							continue;
						}
						
						String inputColumnName = null;
						
						DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(p.getParameters());
	
						//URI has precedence
						String inputColumnURI  = predDirParamMgr.getParameterValue("resourceURI");
						if(null != inputColumnURI &&
								inputColumnURI.length() > 0) {
							IResourcePath cPath =  ResourcePath.parse(inputColumnURI);
							// Only a URI whose type is exactly "Column" supplies an input name,
							// and no source-name override applies here.
							if("Column".equals(cPath.getType())) {
								inputColumnName = cPath.getName();
							}
						} 
						
						// With a named input column, the item aggregates it from the input table
						// into the shared output column.
						if(null != inputColumnName && 
								inputColumnName.length() > 0) {
								//input column exists
								DataItemDto di = new DataItemDto.Builder()
										.aggregate(aggregationType)
										.column(inputColumnName, inputTableDTO)						
										.outColumn(outputAggColumnDTO)
										.build();
								dataItems.add(di);
						} else if("GROUP_BY".equals(p.getType())) {
							//missing input column is okay, only when it's group_by
							DataItemDto di = new DataItemDto.Builder()
									.aggregate(aggregationType)
									.column(inputColumnName, inputTableDTO)						
									.outColumn(outputAggColumnDTO)
									.build();
							// This GROUP_BY item is built with a null input column name.
							dataItems.add(di);
						}
	
					}
				} else {
						// With no predicates, the item's expression is the output column itself,
						// with no separate input column.
						DataItemDto di = new DataItemDto.Builder(outputAggColumnDTO).build();
						dataItems.add(di);
				}
			}
		} else {
			// Fallback when the model lists no columns. Each name becomes a bare input column used
			// as both name and label.
			Properties selectedColumnKeyNameMappings = _modelParameters.getParametersAsProperties("SAS.COLUMN_NAME");
			if (selectedColumnKeyNameMappings.size() > 0) { // get selected column names sorted by property key
				List<String> selectedColumnKeysSorted = new ArrayList<String>(selectedColumnKeyNameMappings.stringPropertyNames());
		    	// Keys sort by the number they end in, so "Column2" comes before "Column10".
		    	sortColumnKeys(selectedColumnKeysSorted);
		    	for (String key : selectedColumnKeysSorted) {
		        	String columnName = selectedColumnKeyNameMappings.getProperty(key);
					ColumnDto selectedColumnDTO = new ColumnDto.Builder(columnName, columnName, inputTableDTO).build();
					DataItemDto di = new DataItemDto.Builder(selectedColumnDTO).build();
					dataItems.add(di);
		    	}
			}
		}
		
		//extra config options
		//		proc datasets nolist nowarn memtype=(data view);
		Properties configOptions = new Properties();
		// Empty values mark options that take no value.
		configOptions.put("nolist", "");
		configOptions.put("nowarn", "");
		configOptions.put("memtype", "(data view)");
		// The output table's schema is cast to SasLibrefDto, so any other schema type throws
		// ClassCastException here.
		ProcDataSetsDto procDataSetsDto = new ProcDataSetsDto.Builder( (SasLibrefDto)outputTableDTO.getSchema(), outputTableDTO )
		.configOptions(configOptions)
		.build();

		_codeGenerationWorkUnitDTO.setProcDataSetsDto(procDataSetsDto);
		_codeGenerationWorkUnitDTO.setDataSelectionDto(dataSelectionDTO);
		_codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
		// The input table is set on every run.
		dataSelectionDTO.setInTable(inputTableDTO);
		_codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);

		return RepeatStatus.FINISHED;
	}
	
	
	/**
	 * A null type gives null; otherwise the map is rebuilt and looked up by exact key.
	 */
	private Integer getAggregateType(String type) {
		
		if (null == type) return null;
		Map<String, Integer> aggMap = getAggregateTypeMap();
		return aggMap.get(type);
		
	}	
	
	/**
	 * Returns a new unmodifiable map on each call, ordered as inserted, with 22 entries.
	 * COUNT_DISTINCT (21) comes right after COUNT, and GROUP_BY maps to 100.
	 */
	public static Map<String, Integer> getAggregateTypeMap() {
		Map<String, Integer> aggregateNameMap = new LinkedHashMap<String, Integer>();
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
