package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.StringExpressionDto;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * This class generates the code for the manage column transformation
 */
public class GenerateManageColumnsDS2IP extends AbstractCQSSASCodeGenerationTask {
	private static final String TRANSFORMATION_DISPLAY_NAME = "Manage Columns (Subset)";
	public static String ID = GenerateManageColumnsDS2IP.class.getName();

	public GenerateManageColumnsDS2IP() {
		super();
	}

	/**
	 * Pre Generation task for Manage Columns (Subset) transforms. This method populates any additional data prior
	 * to starting code generation.
	 * <p/>
	 */
	@Override
	public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException
	{
		super.preGenerate(stepContext);
		
		// Without a model, the failure goes into the step exit status rather than an exception.
		// FINISHED still ends the step, and with no step context only the log records the failure.
		if (null == _model)
		{
			_logger.info("No model to generate, exiting");
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
			if (null != stepContext) {
				stepContext.getStepExecution().setExitStatus(returnStatus);
			}
			return RepeatStatus.FINISHED;
		}

		boolean bEPEnabled = isEPEnabled();
			
		// A missing Embedded Process fails both the step and the job, stores a message under the
		// model's log parameter, and marks the step terminate-only so no later steps run.
		if (!bEPEnabled)
		{
			_logger.info("EP Not enabled, exiting");
			String logParameterName = getLogParameterName(_model);
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no SAS EP enabled.");
			if (null != stepContext) {
				stepContext.getStepExecution().getExecutionContext().put(logParameterName, "SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster.");
				stepContext.getStepExecution().setExitStatus(returnStatus);
				stepContext.getStepExecution().getJobExecution().setExitStatus(returnStatus);				
				stepContext.getStepExecution().setTerminateOnly();
			}
			return RepeatStatus.FINISHED;
		}		
		else
		{
			_logger.info("EP enabled, generating code");
		}

        // Populate the header
		String header = _parseCtx.getDocumentationHeader(TRANSFORMATION_DISPLAY_NAME, _model);
		_codeGenerationWorkUnitDTO.setDocumentHeader(header);
        
        // populate the footer
		String footer = _parseCtx.getDocumentationFooter(TRANSFORMATION_DISPLAY_NAME, _model);
		_codeGenerationWorkUnitDTO.setDocumentFooter(footer);		

		// A missing list is replaced by an empty one, and that list is set back on the work unit
		// at the end.
		List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
		if (null == librefDTOList)
		{
			librefDTOList = new ArrayList<SasLibrefDto>();
		}

		Input inData = _parseCtx.getModelInputByType(_model, "SAS.DATA.TABLE_REF");
		DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());
		String inputTableLibref = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
		String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
		SasLibrefDto inputTableLibraryDTO = getLibrefDTO(inputTableLibref, inputDataParamMgr, librefDTOList);		
		TableDto inputTableDTO = new TableDto.Builder(inputTableName, inputTableLibraryDTO).build();

		Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
		DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(outData.getParameters());
		String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
		String outputTableName = outputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
		SasLibrefDto outputTableLibraryDTO = null;

		// Use the output table libref if it is present in the model.
		// Otherwise, default to the input table libref.
		if (!Strings.isNullOrEmpty(outputTableLibref))
		{
			outputTableLibraryDTO = getLibrefDTO(outputTableLibref, outputDataParamMgr, librefDTOList);
		}
		else
		{
			outputTableLibref = inputTableLibref;
			// With no output libref and no input libref DTO, the output table is built with a null
			// library.
			if (null != inputTableLibraryDTO)
			{
				outputTableLibraryDTO = inputTableLibraryDTO;
			}
		}
		TableDto outputTableDTO = new TableDto.Builder(outputTableName, outputTableLibraryDTO).build();

		List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
		dataSelectionDTO.setSelectedDataItems(dataItems);

		List<Column> columnObjects = _model.getColumns();
		if (columnObjects.size() > 0)
		{
			for (Column col : columnObjects)
			{
				ColumnDto selectedColumnDTO = null;
				DataItemDto di = null;
				boolean hasExpression = false;
				// loop through the predicates looking for expressions
				// if an expression is found then output the target value
				List<Predicate> preds = col.getPredicates();
				
				// Only the first ColumnExpression predicate with a non-empty expression is used;
				// the break skips any later ones. Other predicate types are ignored.
				if (null != preds && preds.size() > 0){
					 
					for (Predicate p : preds)
					{
						String predicateType = p.getType();
						
						// only handling expressions
						if (!predicateType.equalsIgnoreCase("ColumnExpression"))
						{
							_logger.debug("DS2 Subset Columns ignoring unknown predicate type: " + predicateType);
							continue;
						}
						// this is an expression, handle it
						DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(
								p.getParameters());
						String expression = predDirParamMgr.getParameterValue("expression");
						
						if (StringUtils.isNotEmpty(expression))
						{
							// Generate the expression value
			 				StringExpressionDto strExprDto = new StringExpressionDto(expression);
							ColumnDto expressionTarget;
							// Choose the output table or the input table as the target
							if (col.getSourceName() != null && col.getSourceName().length() > 0){
								expressionTarget = new ColumnDto.Builder(col.getLabel(), col.getName(), outputTableDTO).build();
							} else {
								expressionTarget = new ColumnDto.Builder(col.getLabel(), col.getName(), inputTableDTO).build();
							}

							// Add the type information to the target column
							if(columnHasType(col))
							{
								expressionTarget.setTypeName(getColumnType(col));
							}
							if(columnHasLength(col))
							{
								expressionTarget.setTypeLen(Integer.toString(getColumnLength(col)));
							}
							DataItemDto exprDataItem = new DataItemDto.Builder(strExprDto).outColumn(expressionTarget).build();
							dataItems.add(exprDataItem);
							hasExpression = true;
							break;
						}
					}
				}
				if (col.getSourceName() != null && col.getSourceName().length() > 0){	
					// if an expression already targets a column with the source name then do not output,
					// otherwise map the source column to the new column name
					if (!hasExpression || col.getName().compareTo(col.getSourceName()) != 0) {
						selectedColumnDTO = new ColumnDto.Builder(col.getLabel(), col.getSourceName(), inputTableDTO).build();
						ColumnDto newColumn = new ColumnDto.Builder(col.getLabel(), col.getName(), outputTableDTO).build();
						di = new DataItemDto.Builder(selectedColumnDTO).outColumn(newColumn).build();
					}
				} else {
					// if there's no expression then add as a data item
					if (!hasExpression) {
						selectedColumnDTO = new ColumnDto.Builder(col.getLabel(), col.getName(), inputTableDTO).build();
						di = new DataItemDto.Builder(selectedColumnDTO).build();
					}
				}
				
				// Update the column with type information
				if (selectedColumnDTO != null) {
					if(columnHasType(col))
					{
						selectedColumnDTO.setTypeName(getColumnType(col));
					}
					if(columnHasLength(col))
					{
						selectedColumnDTO.setTypeLen(Integer.toString(getColumnLength(col)));
					}
				}
				
				if (di != null) {
					dataItems.add(di);
				}
			}
		}
		// fall back to use SAS macro parameters to identify selected columns if the model has no columns
		else
		{
			Properties selectedColumnKeyNameMappings = _modelParameters.getParametersAsProperties("SAS.COLUMN_NAME");
			if (selectedColumnKeyNameMappings.size() > 0)
			{
				// Sorting makes the column order the same on every run. Keys sort by the number
				// they end in, so a key ending in 2 sorts before one ending in 10.
				List<String> selectedColumnKeysSorted = new ArrayList<String>(selectedColumnKeyNameMappings.stringPropertyNames());
				sortColumnKeys(selectedColumnKeysSorted);

				for (String key : selectedColumnKeysSorted)
				{
					String columnName = selectedColumnKeyNameMappings.getProperty(key);
					// This column's name is used for both its label and its name.
					ColumnDto selectedColumnDTO = new ColumnDto.Builder(columnName, columnName, inputTableDTO).build();
					DataItemDto di = new DataItemDto.Builder(selectedColumnDTO).build();

					dataItems.add(di);
				}
			}
		}

		_codeGenerationWorkUnitDTO.setDataSelectionDto(dataSelectionDTO);
		_codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
		dataSelectionDTO.setInTable(inputTableDTO);
		_codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);
		
  		return RepeatStatus.FINISHED;
	}
	
	private boolean columnHasType(Column col)
	{
		return !Strings.isNullOrEmpty(getColumnType(col));
	}
	
	private boolean columnHasLength(Column col)
	{
		return getColumnLength(col) > 0;
	}
	
	/**
	 * STRING in any case becomes VARCHAR. Other names are returned unchanged, and null stays null.
	 */
	private  String getColumnType(Column col)
	{
		String typeName = col.getType();
		// Convert STRING to VARCHAR
		if(!Strings.isNullOrEmpty(typeName) && typeName.equalsIgnoreCase("STRING"))
		{
			typeName = "VARCHAR";
		}
		return typeName;
	}
	
	/**
	 * A result of 0 means "no length", so columnHasLength is false; a negative parsed value is
	 * treated the same way. "20" gives 20, and "abc" gives 0.
	 */
	private  int getColumnLength(Column col)
	{
		int length = 0;
		String lengthStr = col.getLength();
		String typeName = col.getType();
		
		if(Strings.isNullOrEmpty(typeName))
		{
			length = 0;
		}
		else if (typeName.equalsIgnoreCase("STRING"))
		{
			// STRING ignores any stated length, so it ends up as VARCHAR with length 32767.
			length = 32767; // Default length used for STRING
		}
		else if (typeName.equalsIgnoreCase("CHAR") || typeName.equalsIgnoreCase("NCHAR") || typeName.equalsIgnoreCase("VARCHAR") || typeName.equalsIgnoreCase("NVARCHAR"))
		{
			// Only character types take the model's length; all other types get 0.
			if(!Strings.isNullOrEmpty(lengthStr))
			{
				try
				{
					length = Integer.parseInt(lengthStr);
				}				
				catch (NumberFormatException nfe)
				{
					length = 0;
				}
			}
		}
		else
		{
			length = 0;
		}

		return length;
	}
}
