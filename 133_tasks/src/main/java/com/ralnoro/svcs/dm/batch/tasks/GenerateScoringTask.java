package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.model.ClientCodeDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.StepExecution;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 *         Tasklet that builds the code generation DTOs for the "Scoring" transform.
 */
public class GenerateScoringTask extends AbstractCQSSASCodeGenerationTask {

	// model clause type definitions
    protected static final String TRANSPOSE_COLUMNS = "transposeColumns";
    
    protected static final String TRANSFORMATION_DISPLAY_NAME = "Scoring";

	public static String ID = GenerateScoringTask.class.getName();

	/**
	 * Define the WorkUnitCommunicationDto used to invoke the Data Loader in scoring mode.
	 */
	@Override
	protected CommunicationDtoInterface getCommunicationDto() {
		WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();
		genCommunicationDto.setName("WorkUnitCommunicationDto");
		genCommunicationDto.setConnectionType("workUnit");
		//dialect here will tell Data Director which dataloader to invoke (score vs generic)
		genCommunicationDto.setDialect("client_DATALOADER_SCORE");
		return genCommunicationDto;
	}

	@Override
	public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
		super.preGenerate(stepContext);

		// Without a model nothing can be generated. The failure is recorded on the step only, and
		// FINISHED keeps the tasklet from running again. A null stepContext is tolerated here.
		if (null == _model) {
			_logger.info("No model to generate, exiting");
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
			
			// record the exit status on the step execution
			if (null != stepContext) {
				stepContext.getStepExecution().setExitStatus(returnStatus);
			}
			
			return RepeatStatus.FINISHED;
		}
		
		boolean bEPEnabled = isEPEnabled();
		// A missing Embedded Process fails both the step and the job. The user-facing message is
		// stored in the step execution context under the model's log parameter name, and
		// setTerminateOnly stops the job.
		if (!bEPEnabled) {
			_logger.info("EP Not enabled, exiting");
			
			String logParameterName = getLogParameterName(_model);
			
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no SAS EP enabled.");
			
			// record the exit status and log message on the step and job executions
			if (null != stepContext) {
				StepExecution stepExecution = stepContext.getStepExecution();
				stepExecution.getExecutionContext()
								.put(logParameterName,
										"SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster.");
				stepExecution.setExitStatus(returnStatus);
				stepExecution.getJobExecution().setExitStatus(returnStatus);
				stepExecution.setTerminateOnly();
			}
			
			return RepeatStatus.FINISHED;
		}

		_logger.info("EP enabled, generating code");
		
		String header = _parseCtx.getDocumentationHeader(TRANSFORMATION_DISPLAY_NAME, _model);
		_codeGenerationWorkUnitDTO.setDocumentHeader(header);
		String footer = _parseCtx.getDocumentationFooter(TRANSFORMATION_DISPLAY_NAME, _model);
		_codeGenerationWorkUnitDTO.setDocumentFooter(footer);
		List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
		if (null == librefDTOList) {
			librefDTOList = new ArrayList<SasLibrefDto>();
		}

		// Input data
		Input inData =  _parseCtx.getModelInputByType(_model, "SAS.DATA.TABLE_REF");
		DirectiveParameterManager inputDataParamMgr =  _objectFactoryUtil.createDirectiveParameterManager(inData.getParameters());
		String inputTableLibref = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
		String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
		SasLibrefDto inputTableLibraryDTO = getLibrefDTO(inputTableLibref, inputDataParamMgr, librefDTOList);
		TableDto inputTableDTO = _objectFactoryUtil.createTableDtoBuilder(inputTableName, inputTableLibraryDTO).build();

		// Model output
		Output outData =  _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
		
		DirectiveParameterManager outputDataParamMgr =  _objectFactoryUtil.createDirectiveParameterManager(outData.getParameters());

		String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
		String outputTableName = outputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");

		// now create output table code model DTO
		SasLibrefDto outputTableLibraryDTO = null;
		// With no output libref given, the output table falls back to the input libref and its
		// already resolved library DTO.
		if (!Strings.isNullOrEmpty(outputTableLibref)) {
			outputTableLibraryDTO = getLibrefDTO(outputTableLibref, outputDataParamMgr, librefDTOList);
		} else {
			outputTableLibref = inputTableLibref;
			if (null != inputTableLibraryDTO) {
				outputTableLibraryDTO = inputTableLibraryDTO;
			}
		}

		TableDto.Builder outputTableBuilder = _objectFactoryUtil.createTableDtoBuilder(outputTableName, outputTableLibraryDTO);
		TableDto outputTableDTO = outputTableBuilder.build();
		
		// use the libref of the library resolved for the output table
		if (outputTableLibraryDTO != null) {
			// The target macro value takes the libref from the resolved library DTO, so tgttbl
			// names the same library as the output TableDto. The source table keeps the raw input
			// libref.
			outputTableLibref = outputTableLibraryDTO.getLibref();
		}

		// model clause specific:  transposeColumns
		List<Column> lTransposeColumns = getColumnList(TRANSPOSE_COLUMNS);


	    // Macro constants: a key value map.
	    // Keys have NO whitespace and unnecessary punctuation.
		LinkedHashMap<String, String> transposeMacroConstants = new LinkedHashMap<>();
		 
	    // Two-level names are libref.table. For example, libref "work" and table "scores" give
	    // "work.scores".
	    String sSourceTable2Level = inputTableLibref+"."+inputTableName;
	    String sTargetTable2Level = outputTableLibref+"."+outputTableName;
	    // Every name carries a trailing blank, so columns a and b give "a b ", and no transpose
	    // clauses give "".
	    String sVarList = getColumnsForMacroVar(lTransposeColumns);
	    
		transposeMacroConstants.put("srctbl", sSourceTable2Level);
		transposeMacroConstants.put("tgttbl", sTargetTable2Level);
		transposeMacroConstants.put("varlist", sVarList);

		//Get the create_table_options from step

		String fileformat = getCreateTableOpts(stepContext);
		if (StringUtils.isNotEmpty(fileformat)) {
			// The options are wrapped in %nrstr so the macro processor leaves them unresolved. For
			// example, "stored as parquet" becomes %nrstr(DBCREATE_TABLE_OPTS = 'stored as
			// parquet').
			fileformat = "%nrstr(DBCREATE_TABLE_OPTS = '"+fileformat + "')";
		}

		// The key is always present and is empty when no create-table options were found.
		transposeMacroConstants.put("dbcreate_table_opts",(fileformat != null) ? fileformat : "");

		// Create the clientCodeDto
		ClientCodeDto clientCodeDto = _objectFactoryUtil.createClientCodeDtoBuilder()
														.codeMap(transposeMacroConstants)
														.build();
		
		_codeGenerationWorkUnitDTO.setClientCodeDto(clientCodeDto);
		
		// The list is set back because it may be new (see above) and getLibrefDTO has been handed
		// it for both tables.
		_codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
		// The input table goes on the data selection DTO, while the output table goes on the work
		// unit itself.
		dataSelectionDTO.setInTable(inputTableDTO);
		_codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);

		return RepeatStatus.FINISHED;
	}

	/**
	 * Get the column list referred by the clause type.
	 *
	 * @param sClauseType the clause type to match
	 * @return the columns of all matching clauses
	 */
	private List<Column> getColumnList(String sClauseType) {

		List<Column> lColumns = new ArrayList<Column>();
		List<Clause> clauses = _model.getClauses();

		// The clause type is matched case-sensitively. Columns from every matching clause are
		// appended in clause order, duplicates included.
		for (Clause clause : clauses) {

			// If the clause matches the requested clause type
			if (!Strings.isNullOrEmpty(clause.getType())
					&& clause.getType().equals(sClauseType)) {

				// Add all columns from this clause to the list (allows for
				// zero, one, or more matching clauses)
				lColumns.addAll(clause.getColumns());
			}
		}

		return lColumns;
	}

	/**
	 * Parse the list of columns and returns a string of blank separated columns
	 * which can be used in macro facility.
	 *
	 * @param lColumns the columns to list
	 * @return the column names, each followed by a blank
	 */
	private String getColumnsForMacroVar(List<Column> lColumns) {

		String sColumnsForMacroVariable = "";

		// Column order follows the list, and it ends up in the varlist macro value.
		for (Column oColumn : lColumns) {
			sColumnsForMacroVariable = sColumnsForMacroVariable
					.concat(oColumn.getName()).concat(" ");
		}

		return sColumnsForMacroVariable;
	}
}
