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
 * Task for generating the SAS code to transpose data.
 */
public class GenerateTransposeTask extends AbstractCQSSASCodeGenerationTask {

  protected static final String TRANSPOSE_COLUMNS = "transposeColumns";
  protected static final String GROUP_COLUMNS = "groupColumns";
  protected static final String ID_COLUMNS = "idColumns";
  protected static final String COPY_COLUMNS = "copyColumns";

  protected static final String TRANSFORMATION_DISPLAY_NAME = "Transpose";

  public static String ID = GenerateTransposeTask.class.getName();

  /**
   * Replaces the base communication settings with a work unit that uses the transpose dialect.
   */
  @Override
  protected CommunicationDtoInterface getCommunicationDto() {
    WorkUnitCommunicationDto genCommunicationDto = new WorkUnitCommunicationDto();
    genCommunicationDto.setName("WorkUnitCommunicationDto");
    genCommunicationDto.setConnectionType("workUnit");
    genCommunicationDto.setDialect("client_DATALOADER_TRANSPOSE");

    return genCommunicationDto;
  }

  /**
   * We are really just building up a set of macros for this codegen case.
   */
  @Override
  public RepeatStatus preGenerate(StepContext stepContext)
    throws AbstractDataDirectorException {
    super.preGenerate(stepContext);

    // Unlike the standardize task, this path tolerates a null step context and does not set
    // terminate-only.
    if (null == this._model) {
      this._logger.info("No model to generate, exiting");
      ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
      if(null != stepContext){
        stepContext.getStepExecution().setExitStatus(returnStatus);
      }
      return RepeatStatus.FINISHED;
    }

    boolean bEPEnabled = isEPEnabled();
    if (!bEPEnabled) {
      this._logger.info("EP Not enabled, exiting");

      // Set Output parameter
      String logParameterName = getLogParameterName(this._model);

      ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no SAS EP enabled.");
      // With a null step context, the missing Embedded Process is only logged before returning.
      if(null != stepContext){
        StepExecution stepExecution = stepContext.getStepExecution();
        stepExecution.getExecutionContext().put(logParameterName,
            "SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster.");

        stepExecution.setExitStatus(returnStatus);
        stepExecution.getJobExecution().setExitStatus(returnStatus);
        stepExecution.setTerminateOnly();
      }
      return RepeatStatus.FINISHED;
    }

    this._logger.info("EP enabled, generating code");

    // Set documentation on dto
    String header = this._parseCtx.getDocumentationHeader(
        TRANSFORMATION_DISPLAY_NAME,
        this._model);
    this._codeGenerationWorkUnitDTO.setDocumentHeader(header);

    String footer = this._parseCtx.getDocumentationFooter(
        TRANSFORMATION_DISPLAY_NAME,
        this._model);

    this._codeGenerationWorkUnitDTO.setDocumentFooter(footer);

    // Set the librefs on dto
    List<SasLibrefDto> librefDTOList = this._codeGenerationWorkUnitDTO.getLibrefDtos();
    if (null == librefDTOList) {
      librefDTOList = new ArrayList<SasLibrefDto>();
    }
    Input inData = this._parseCtx.getModelInputByType(
        this._model,
        "SAS.DATA.TABLE_REF");
    DirectiveParameterManager inputDataParamMgr = this._objectFactoryUtil
        .createDirectiveParameterManager(inData.getParameters());

    String inputTableLibref = inputDataParamMgr.getParameterValueByType(
        "SAS.LIBREF",
        "libref");
    String inputTableName = inputDataParamMgr.getParameterValueByType(
        "SAS.TABLENAME",
        "tablename");

    SasLibrefDto inputTableLibraryDTO = getLibrefDTO(
        inputTableLibref,
        inputDataParamMgr,
        librefDTOList);

    // Input Table DTO:
    TableDto inputTableDTO = this._objectFactoryUtil
        .createTableDtoBuilder(inputTableName, inputTableLibraryDTO)
        .build();

    // Output Table DTO:
    Output outData = this._parseCtx.getModelOutputByType(
        this._model,
        "SAS.DATA.TABLE_REF");

    // Both DirectiveParameterManager and the table builders come from the object factory, not from
    // direct construction.
    DirectiveParameterManager outputDataParamMgr = this._objectFactoryUtil
        .createDirectiveParameterManager(outData.getParameters());

    String outputTableLibref = outputDataParamMgr.getParameterValueByType(
        "SAS.LIBREF",
        "libref");
    String outputTableName = outputDataParamMgr.getParameterValueByType(
        "SAS.TABLENAME",
        "tablename");
    SasLibrefDto outputTableLibraryDTO = null;
    if (!Strings.isNullOrEmpty(outputTableLibref)) {
      // Libref was specified
      outputTableLibraryDTO = getLibrefDTO(
          outputTableLibref,
          outputDataParamMgr,
          librefDTOList);
    } else {
      // Assume output libref is same as input libref since not specified
      outputTableLibref = inputTableLibref;
      if (null != inputTableLibraryDTO) {
        outputTableLibraryDTO = inputTableLibraryDTO;
      }
    }
    TableDto.Builder outputTableBuilder = this._objectFactoryUtil
        .createTableDtoBuilder(outputTableName, outputTableLibraryDTO);

    TableDto outputTableDTO = outputTableBuilder.build();

    // Output library name may be null if input table and output are in same/current library
    if(outputTableLibraryDTO != null){
      outputTableLibref = outputTableLibraryDTO.getLibref();
    }

    // The clause list for transpose contains several list, one per clause, each has a defined type.
    List<Column> lTransposeColumns = getColumnList(TRANSPOSE_COLUMNS);
    List<Column> lGroupByColumns = getColumnList(GROUP_COLUMNS);
    List<Column> lIDColumns = getColumnList(ID_COLUMNS);
    List<Column> lCopyColumns = getColumnList(COPY_COLUMNS);

    // Map for Client Code Dto,
    LinkedHashMap<String, String> transposeMacroConstants = new LinkedHashMap<String, String>();

    // standard data flow macro constants
    String sSourceTable2Level = inputTableLibref + "." + inputTableName;
    String sTargetTable2Level = outputTableLibref + "." + outputTableName;
    // Each list is space-separated with a trailing space, for example columns a and b give "a b ".
    // An empty list gives "".
    String sVarList = getColumnsForMacroVar(lTransposeColumns);
    String sByList = getColumnsForMacroVar(lGroupByColumns);
    String sIDList = getColumnsForMacroVar(lIDColumns);
    String sCopyList = getColumnsForMacroVar(lCopyColumns);

    transposeMacroConstants.put("srctbl", sSourceTable2Level);
    transposeMacroConstants.put("tgttbl", sTargetTable2Level);
    transposeMacroConstants.put("varlist", sVarList);
    transposeMacroConstants.put("bylist", sByList);
    transposeMacroConstants.put("idlist", sIDList);
    transposeMacroConstants.put("copylist", sCopyList);

    // Transpose data set options passed into macros
    String fileformat = getCreateTableOpts(stepContext);
    if (StringUtils.isNotEmpty(fileformat)) {
      // %nrstr masks macro triggers and quotes inside the options, so they are not resolved when
      // the macro variable is used. For example, "stored as parquet" becomes
      // "%nrstr(DBCREATE_TABLE_OPTS = 'stored as parquet')".
      fileformat = "%nrstr(DBCREATE_TABLE_OPTS = '" + fileformat + "')";
    }

    // Null options become an empty string, so this key is always present in the map.
    transposeMacroConstants.put("dbcreate_table_opts", (fileformat != null ? fileformat : ""));

    ClientCodeDto clientCodeDto = this._objectFactoryUtil
        .createClientCodeDtoBuilder()
        .codeMap(transposeMacroConstants)
        .build();

    this._codeGenerationWorkUnitDTO.setClientCodeDto(clientCodeDto);

    // Set the libref on the main dto, in case things downstream need them
    this._codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);

    // Set the input and output tables
    this.dataSelectionDTO.setInTable(inputTableDTO);
    this._codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);
    return RepeatStatus.FINISHED;
  }

  /**
   * Return a single list of all columns for a specific clause
   * 
   * @param sClauseType
   * @return lColumns
   */
  private List<Column> getColumnList(String sClauseType) {
    List<Column> lColumns = new ArrayList<Column>();
    List<Clause> clauses = this._model.getClauses();
    for (Clause clause : clauses) {
      // Clauses with a null or empty type never match.
      if (!Strings.isNullOrEmpty(clause.getType()) && clause.getType().equals(sClauseType)) {
        lColumns.addAll(clause.getColumns());
      }
    }
    // Prefer empty list rather than a possible null value
    return lColumns;
  }

  /**
   * Returns a compiled string of all columns in the given list, separated by a space
   * 
   * @param lColumns
   *          list of all columns that make up macro variable
   */
  private String getColumnsForMacroVar(List<Column> lColumns) {
    String sColumnsForMacroVariable = "";
    for (Column oColumn : lColumns) {
      // Every name is followed by one space, including the last.
      sColumnsForMacroVariable = sColumnsForMacroVariable.concat(oColumn.getName()).concat(" ");
      // trailing space added to prevent columns from being smashed togther if more than one
    }
    // returned list may be empty
    return sColumnsForMacroVariable;
  }

}
