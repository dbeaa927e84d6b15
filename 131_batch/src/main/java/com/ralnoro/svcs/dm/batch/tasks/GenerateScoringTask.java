/*
 * Prepares a Spring Batch step that generates SAS scoring code, on top of the shared
 * code-generation task. preGenerate runs the base preparation, then ends with a FAILED status if
 * there is no model or the embedded-process check fails. Otherwise it reads the input and output
 * table references from the model, builds their table DTOs, and fills an ordered map of macro
 * constants that it stores on the work-unit DTO with the libref list and output table.
 */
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.StepExecution;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

public class GenerateScoringTask extends AbstractCQSSASCodeGenerationTask {

	/**
	 * Clause type whose columns become the varlist macro value; scoring reads no other clause
	 * type.
	 */
	protected static final String TRANSPOSE_COLUMNS = "transposeColumns";

	protected static final String TRANSFORMATION_DISPLAY_NAME = "Scoring";

	public static String ID = GenerateScoringTask.class.getName();

	/**
	 * Builds a new work-unit communication DTO on each call; only the dialect string differs from
	 * the transpose task's version.
	 */
	@Override
	protected CommunicationDtoInterface getCommunicationDto() {
		WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();
		genCommunicationDto.setName("WorkUnitCommunicationDto");
		genCommunicationDto.setConnectionType("workUnit");
		genCommunicationDto.setDialect("client_DATALOADER_SCORE");
		return genCommunicationDto;
	}

	@Override
	public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
		// The base preparation runs before anything below reads _model or the other inherited
		// fields.
		super.preGenerate(stepContext);

		// A missing model only sets the step's exit status, and only when a step context exists;
		// returning FINISHED stops the step from being repeated.
		if (null == _model) {
			_logger.info("No model to generate, exiting");
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
					"Generation Failed, no model specified.");
			if (null != stepContext) {
				stepContext.getStepExecution().setExitStatus(returnStatus);
			}
			return RepeatStatus.FINISHED;
		}

		boolean bEPEnabled = isEPEnabled();
		if (!bEPEnabled) {
			_logger.info("EP Not enabled, exiting");
			String logParameterName = this.getLogParameterName(_model);
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
					"Generation Failed, no SAS EP enabled.");
			// Unlike the missing-model case, this records a message under the model's log
			// parameter name, fails both step and job, and flags the step to terminate.
			if (null != stepContext) {
				StepExecution stepExecution = stepContext.getStepExecution();
				stepExecution.getExecutionContext().put(logParameterName,
						"SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster.");
				stepExecution.setExitStatus(returnStatus);
				stepExecution.getJobExecution().setExitStatus(returnStatus);
				stepExecution.setTerminateOnly();

			}
			return RepeatStatus.FINISHED;
		}

		_logger.info("EP enabled, generating code");

		// Process header and footer information.
		String header = _parseCtx.getDocumentationHeader(TRANSFORMATION_DISPLAY_NAME, _model);
		_codeGenerationWorkUnitDTO.setDocumentHeader(header);

		String footer = _parseCtx.getDocumentationFooter(TRANSFORMATION_DISPLAY_NAME, _model);
		_codeGenerationWorkUnitDTO.setDocumentFooter(footer);

		// A null list is replaced by a new one, which is written back to the work unit at the end,
		// so the work unit keeps the list passed to getLibrefDTO.
		List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
		if (null == librefDTOList) {
			librefDTOList = new ArrayList<>();
		}

		Input inData = _parseCtx.getModelInputByType(_model, "SAS.DATA.TABLE_REF");

		DirectiveParameterManager inputDataParamMgr = _objectFactoryUtil
				.createDirectiveParameterManager(inData.getParameters());
		String inputTableLibref = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
		String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
		SasLibrefDto inputTableLibraryDTO = getLibrefDTO(inputTableLibref, inputDataParamMgr, librefDTOList);
		TableDto inputTableDTO = _objectFactoryUtil.createTableDtoBuilder(inputTableName, inputTableLibraryDTO).build();

		Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
		DirectiveParameterManager outputDataParamMgr = _objectFactoryUtil
				.createDirectiveParameterManager(outData.getParameters());
		String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
		String outputTableName = outputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
		SasLibrefDto outputTableLibraryDTO = null;
		// An empty or missing output libref falls back to the input libref and its DTO, so the
		// output goes to the input's library.
		if (!Strings.isNullOrEmpty(outputTableLibref)) {
			outputTableLibraryDTO = getLibrefDTO(outputTableLibref, outputDataParamMgr, librefDTOList);
		} else {
			outputTableLibref = inputTableLibref;
			if (null != inputTableLibraryDTO) {
				outputTableLibraryDTO = inputTableLibraryDTO;
			}
		}
		TableDto.Builder outputTableBuilder = _objectFactoryUtil.createTableDtoBuilder(outputTableName,
				outputTableLibraryDTO);
		TableDto outputTableDTO = outputTableBuilder.build();

		// When a libref DTO exists its libref replaces the parameter value, so the target name
		// below uses the DTO's libref.
		if (outputTableLibraryDTO != null) {
			outputTableLibref = outputTableLibraryDTO.getLibref();
		}

		List<Column> lTransposeColumns = getColumnList(TRANSPOSE_COLUMNS);

		LinkedHashMap<String, String> transposeMacroConstants = new LinkedHashMap<>();

		// Two-level names join libref and table with a dot, e.g. libref src and table cust give
		// src.cust.
		String sSourceTable2Level = inputTableLibref + "." + inputTableName;
		String sTargetTable2Level = outputTableLibref + "." + outputTableName;
		// Keeps clause order and ends in a space, e.g. columns a and b give "a b "; with no
		// transposeColumns clause it is empty.
		String sVarList = getColumnsForMacroVar(lTransposeColumns);

		transposeMacroConstants.put("srctbl", sSourceTable2Level);
		transposeMacroConstants.put("tgttbl", sTargetTable2Level);
		transposeMacroConstants.put("varlist", sVarList);

		String fileformat = getCreateTableOpts(stepContext);

		// Non-empty options are wrapped in %nrstr so the macro processor leaves % and & in them
		// alone, e.g. X becomes %nrstr(DBCREATE_TABLE_OPTS = 'X'); null options are stored as an
		// empty string.
		if (StringUtils.isNotEmpty(fileformat)) {
			fileformat = "%nrstr(DBCREATE_TABLE_OPTS = '" + fileformat + "')";
		}

		transposeMacroConstants.put("dbcreate_table_opts", fileformat != null ? fileformat : "");
		ClientCodeDto clientCodeDto = _objectFactoryUtil.createClientCodeDtoBuilder().codeMap(transposeMacroConstants)
				.build();
		_codeGenerationWorkUnitDTO.setClientCodeDto(clientCodeDto);
		_codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);

		// The input table goes to the inherited data selection DTO, while the output table goes to
		// the work unit.
		dataSelectionDTO.setInTable(inputTableDTO);
		_codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);

		return RepeatStatus.FINISHED;
	}

	// Collects the columns of all model clauses of the given type
	private List<Column> getColumnList(String sClauseType) {
		// Clauses are scanned in model order and each match adds all its columns, so several
		// clauses of one type concatenate.
		List<Column> lColumns = new ArrayList<>();
		List<Clause> clauses = _model.getClauses();
		for (Clause clause : clauses) {
			// Take columns only from clauses of the requested type
			if (!Strings.isNullOrEmpty(clause.getType()) && clause.getType().equals(sClauseType))
				lColumns.addAll(clause.getColumns());
		}
		return lColumns;
	}

	// Joins the column names, each followed by a space, for use as a macro
	// variable value
	private String getColumnsForMacroVar(List<Column> lColumns) {
		String sColumnsForMacroVariable = "";
		for (Column oColumn : lColumns) {
			sColumnsForMacroVariable = sColumnsForMacroVariable.concat(oColumn.getName()).concat(" ");
		}
		return sColumnsForMacroVariable;
	}
}
