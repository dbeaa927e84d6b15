/*
 * Builds the code generation work unit for the sort transform. preGenerate runs the inherited
 * setup, then validateInitialState, and stops there if no model is loaded or the Embedded Process
 * is unavailable. Otherwise it resolves the input and output tables into one shared libref list
 * and derives sort data items from the inherited _model. It then fills the inherited
 * dataSelectionDTO and _codeGenerationWorkUnitDTO with the tables, the data items and a
 * ProcDataSetsDto for the output table. getOutputTableDTO and getDataItems both read _model, so
 * they must only run after validation has passed.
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
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.StepExecution;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 *         Tasklet that builds the code generation DTOs for the "Sort" transform.
 */
public class GenerateSortAndManageDupsTask extends AbstractCQSSASCodeGenerationTask {

	/**
	 * Passed to the documentation header and footer builders to name this transform in the
	 * generated code.
	 */
	protected static final String TRANSFORMATION_DISPLAY_NAME = "Sort";
	/**
	 * Compared case-insensitively with a predicate's direction parameter; any other value,
	 * including a missing one, gives a data item built without calling byGroupAsc or byGroupDesc.
	 */
	protected static final String ASCENDING_DIRECTION = "ASCENDING";
	protected static final String DESCENDING_DIRECTION = "DESCENDING";

	public static String ID = GenerateSortAndManageDupsTask.class.getName();

	@Override
	public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
		

		// Runs before validation, so the inherited setup happens even when the model turns out to
		// be missing.
		super.preGenerate(stepContext);
		
		RepeatStatus repeatStatus = validateInitialState(stepContext);
		// CONTINUABLE only means validation passed; it is replaced with FINISHED below, so the
		// method returns FINISHED on every path.
		if (RepeatStatus.CONTINUABLE == repeatStatus) {
			String header = _parseCtx.getDocumentationHeader(TRANSFORMATION_DISPLAY_NAME, _model);
			_codeGenerationWorkUnitDTO.setDocumentHeader(header);
			String footer = _parseCtx.getDocumentationFooter(TRANSFORMATION_DISPLAY_NAME, _model);
			_codeGenerationWorkUnitDTO.setDocumentFooter(footer);

			// Reuses the list already on the work unit so librefs registered earlier are kept;
			// getLibrefDTO may add entries, and the list is written back at the end.
			List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
			if (null == librefDTOList) {
				librefDTOList = new ArrayList<SasLibrefDto>();
			}

			Input inData =  _parseCtx.getModelInputByType(_model, "SAS.DATA.TABLE_REF");

			DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());
			String inputTableLibref = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
			String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");

			SasLibrefDto inputTableLibraryDTO = getLibrefDTO(inputTableLibref, inputDataParamMgr, librefDTOList);

			TableDto.Builder inputTableDTOBuilder = _objectFactoryUtil.createTableDtoBuilder(inputTableName, inputTableLibraryDTO);
			TableDto inputTableDTO = _objectFactoryUtil.build(inputTableDTOBuilder);
			// Column DTOs are built against the input table, so every sort column refers to the
			// source table.
			List<DataItemDto> dataItems = getDataItems(inputTableDTO);

			// The input libref and library DTO are passed in so the output table can fall back to
			// them.
			TableDto outputTableDTO = getOutputTableDTO(librefDTOList, inputTableLibref, inputTableLibraryDTO);

			dataSelectionDTO.setOutTable(outputTableDTO);
			dataSelectionDTO.setSelectedDataItems(dataItems);
			dataSelectionDTO.setInTable(inputTableDTO);

			// Options sent to the ProcDataSetsDto builder together with the output table; nolist
			// and nowarn carry empty values.
			Properties configOptions = new Properties();
			configOptions.put("nolist", "");
			configOptions.put("nowarn", "");
			configOptions.put("memtype", "(data view)");
			
			ProcDataSetsDto.Builder procDataSetsDtoBuilder = _objectFactoryUtil.createProcDataSetsDtoBuilder(outputTableDTO, configOptions);
			ProcDataSetsDto procDataSetsDto = _objectFactoryUtil.build(procDataSetsDtoBuilder);

			_codeGenerationWorkUnitDTO.setProcDataSetsDto(procDataSetsDto);
			_codeGenerationWorkUnitDTO.setDataSelectionDto(dataSelectionDTO);
			_codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
			_codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);

			repeatStatus = RepeatStatus.FINISHED;
		}
		
		return repeatStatus;
	}
	
	
	@Override
	protected TableDto getOutputTableDTO(List<SasLibrefDto> librefDTOList, String inputTableLibref,
			SasLibrefDto inputTableLibraryDTO) {
		Output outData =  _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");

		DirectiveParameterManager outputDataParamMgr =  _objectFactoryUtil.createDirectiveParameterManager(outData.getParameters());
		String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
		String outputTableName = outputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");

		// resolve the output library, falling back to the input library
		SasLibrefDto outputTableLibraryDTO = null;
		// A null or empty output libref reuses the input library: with no output libref and input
		// libref LIB1, the output table is built with the LIB1 library DTO.
		if (!Strings.isNullOrEmpty(outputTableLibref)) {
			outputTableLibraryDTO = getLibrefDTO(outputTableLibref, outputDataParamMgr, librefDTOList);
		} else {
			outputTableLibref = inputTableLibref;
			if (null != inputTableLibraryDTO) {
				outputTableLibraryDTO = inputTableLibraryDTO;
			}
		}

		TableDto outputTableDTO = new TableDto.Builder(outputTableName, outputTableLibraryDTO).build();
		return outputTableDTO;
	}	
	
	
	/**
	 * Retrieve the input table's  columns/data items
	 * 
	 * @param inputTableDTO the input table DTO
	 * @return List of data item DTOs
	 */
	protected List<DataItemDto> getDataItems(TableDto inputTableDTO) {

		List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
		
	    // Model columns take precedence; the SAS.COLUMN_NAME parameters are read only when the
	    // model has no columns at all.
	    List<com.ralnoro.svcs.dm.dataflow.model.client.Column> columnObjects = _model.getColumns();
	    if (columnObjects.size() > 0) {
	        for (Column col : columnObjects) {
	        	ColumnDto.Builder columnDtoBuilder = _objectFactoryUtil.createColumnDtoBuilder(col.getLabel(), col.getName(), inputTableDTO);
	        	ColumnDto sortColumnDTO = _objectFactoryUtil.build(columnDtoBuilder);
	  
	        	if (!Strings.isNullOrEmpty(col.getType())) {
	        		sortColumnDTO.setTypeName(col.getType());
	        	}
	       
	        	// Each SortAndManageDups predicate adds one data item, so a column with two such
	        	// predicates yields two items and a column with none yields none.
	        	List<Predicate> preds = col.getPredicates();
				if (null != preds && preds.size() > 0) {
					for (Predicate p : preds) {
						String predicateType = p.getType();

						if (!predicateType
								.equalsIgnoreCase("SortAndManageDups")) {
							_logger.error("GenerateSortAndManageDupsTask encountered unknown predicate type: "
									+ predicateType);
							// Unknown predicate types are logged and skipped without failing the
							// step.
							continue;
						}

						DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(p.getParameters());
						
						// The direction comes from the predicate's own parameters, not from the
						// column.
						String direction = predDirParamMgr.getParameterValue("direction");
						
						DataItemDto.Builder builder = _objectFactoryUtil.createDataItemDtoBuilder(sortColumnDTO);
						
						DataItemDto dataItem = null;
						
						// For example, direction "descending" matches DESCENDING_DIRECTION and
						// produces a descending by-group item.
						if (ASCENDING_DIRECTION.equalsIgnoreCase(direction)) {
							dataItem = _objectFactoryUtil.build(builder.byGroupAsc("NONE"));
						} else if (DESCENDING_DIRECTION.equalsIgnoreCase(direction)) {
							dataItem = _objectFactoryUtil.build(builder.byGroupDesc("NONE"));
						} else {
							dataItem = _objectFactoryUtil.build(builder);
						}
						
						dataItems.add(dataItem);
					}
				}
	        }
	    } else {
	        // Maps each parameter key to a column name; the keys only decide the order of the data
	        // items.
	        Properties selectedColumnKeyNameMappings =  _modelParameters.getParametersAsProperties("SAS.COLUMN_NAME");
	        if (selectedColumnKeyNameMappings.size() > 0) {
	            List<String> selectedColumnKeysSorted = new ArrayList<String>(selectedColumnKeyNameMappings.stringPropertyNames());
	            
	            // Keys sort by the number they end in: "2" comes before "10". That order is the
	            // order of the data items.
	            sortColumnKeys(selectedColumnKeysSorted);

	            for (String key : selectedColumnKeysSorted) {
	                String columnName = selectedColumnKeyNameMappings.getProperty(key);
	                // The column name serves as both label and name, and these data items carry no
	                // sort direction.
	                ColumnDto.Builder columnBuilder = _objectFactoryUtil.createColumnDtoBuilder(columnName, columnName, inputTableDTO);
	                ColumnDto selectedColumnDTO = columnBuilder.build();
	                DataItemDto.Builder dataItemBuilder = _objectFactoryUtil.createDataItemDtoBuilder(selectedColumnDTO);
	                DataItemDto di = _objectFactoryUtil.build(dataItemBuilder);
	                dataItems.add(di);
	            }
	        }
	    }
		return dataItems;
	}
	
	/**
	 * Validate that the required prerequisites are available.
	 * 
	 * @param stepContext the current step context
	 * @return CONTINUABLE if generation can proceed, otherwise FINISHED
	 */
	protected RepeatStatus validateInitialState(StepContext stepContext) {
		// Both failure branches mark the step terminate-only and return FINISHED, so preGenerate
		// skips all DTO building.
		if (null == _model) {
			_logger.info("No model to generate, exiting");
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
			
			// record the exit status on the step execution
            StepExecution stepExecution = stepContext.getStepExecution();
            stepExecution.setExitStatus(returnStatus);
            stepExecution.setTerminateOnly();
            
			return RepeatStatus.FINISHED;
		}
		
		boolean bEPEnabled = isEPEnabled();
		if (!bEPEnabled) {
			_logger.info("EP Not enabled, exiting");
			
			// The failure message is stored in the step execution context under this model-derived
			// name.
			String logParameterName = getLogParameterName(_model);
			
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no SAS EP enabled.");
			
			// record the exit status and log message on the step and job executions
            StepExecution stepExecution = stepContext.getStepExecution();
            stepExecution.getExecutionContext()
                            .put(logParameterName,
                                            "SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster.");
            stepExecution.setExitStatus(returnStatus);
            // Setting the exit status on the job as well as the step makes the whole job report
            // the failure.
            stepExecution.getJobExecution().setExitStatus(returnStatus);
            stepExecution.setTerminateOnly();
			
			return RepeatStatus.FINISHED;
		}

		_logger.info("EP enabled, generating code");
		// CONTINUABLE tells preGenerate that both checks passed and generation can go ahead.
		return RepeatStatus.CONTINUABLE;
	}
}
