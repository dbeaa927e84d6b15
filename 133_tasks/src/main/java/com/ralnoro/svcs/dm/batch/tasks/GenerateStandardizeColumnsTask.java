/*
 * Builds the code-generation work unit for a standardize step inside the batch framework.
 * preGenerate first runs the base setup. It then ends the step with a failed exit status when
 * there is no model or the embedded process is not enabled. Otherwise it sets the documentation
 * header and footer and resolves the input and output tables from the model's table-reference
 * parameters. Each model column becomes one or more data items: a DQ function expression per
 * matching predicate, or a plain column mapping. The locale, a PROC DATASETS description, the
 * librefs and both tables are then stored on the shared work unit and selection DTOs.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.DQDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DqFunctionDto;
import com.ralnoro.svcs.common.query.model.ExpressionDtoInterface;
import com.ralnoro.svcs.common.query.model.ProcDataSetsDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.StepExecution;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * Subclasses can reuse the whole generation flow and change only the predicate type, DQ function
 * name, display name and task name through the protected hooks at the end of the class.
 */
public class GenerateStandardizeColumnsTask extends AbstractCQSSASCodeGenerationTask {

  public static String ID = GenerateStandardizeColumnsTask.class.getName();

  /**
   * getDqFunctionName returns this value whatever definition type it receives, so every predicate
   * expression uses it.
   */
  protected static final String DQ_FUNCTION__NAME = "standardize";

  @Override
  public RepeatStatus preGenerate(StepContext stepContext)
      throws AbstractDataDirectorException {

    super.preGenerate(stepContext);

    // Without a model nothing can be generated, so the step is marked failed and terminate-only,
    // and FINISHED stops the repeat loop; the job exit status is left alone here.
    if (null == this._model) {
      this._logger.info("No model to generate, exiting");
      ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
      stepContext.getStepExecution().setExitStatus(returnStatus);
      stepContext.getStepExecution().setTerminateOnly();
      return RepeatStatus.FINISHED;
    }

    // When the embedded process is unavailable, a readable message is stored in the step's
    // execution context under the model's log parameter name, and both the step and the job exit
    // statuses are set to failed.
    boolean bEPEnabled = isEPEnabled();
    if (!bEPEnabled) {
      this._logger.info("EP Not enabled, exiting");

      // Set Output parameter
      String logParameterName = getLogParameterName(this._model);

      StepExecution stepExecution = stepContext.getStepExecution();
      stepExecution.getExecutionContext().put(logParameterName,
          "SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster.");

      ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no SAS EP enabled.");
      stepExecution.setExitStatus(returnStatus);
      stepExecution.getJobExecution().setExitStatus(returnStatus);
      stepExecution.setTerminateOnly();
      return RepeatStatus.FINISHED;
    }

    this._logger.info("EP enabled, generating code");

    // Set documentation on dto
    String header = this._parseCtx.getDocumentationHeader(getTransformationDisplayName(),
        this._model);
    this._codeGenerationWorkUnitDTO.setDocumentHeader(header);

    String footer = this._parseCtx.getDocumentationFooter(getTransformationDisplayName(),
        this._model);
    this._codeGenerationWorkUnitDTO.setDocumentFooter(footer);

    // Set librefs on dto
    List<SasLibrefDto> librefDTOList = this._codeGenerationWorkUnitDTO.getLibrefDtos();
    // This one list is passed to getLibrefDTO for the input and output libraries and is set back
    // on the work unit near the end.
    if (null == librefDTOList) {
      librefDTOList = new ArrayList<SasLibrefDto>();
    }

    // Get input data info
    Input inData = this._parseCtx.getModelInputByType(this._model,
        "SAS.DATA.TABLE_REF");
    // Libref and table name are looked up by parameter type first, with the plain parameter name
    // as the second argument.
    DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(
        inData.getParameters());
    String inputTableLibref = inputDataParamMgr.getParameterValueByType(
        "SAS.LIBREF",
        "libref");
    String inputTableName = inputDataParamMgr.getParameterValueByType(
        "SAS.TABLENAME",
        "tablename");

    // Create input libref, Table DTOs
    SasLibrefDto inputTableLibraryDTO = getLibrefDTO(inputTableLibref, inputDataParamMgr,
        librefDTOList);
    TableDto inputTableDTO = new TableDto.Builder(inputTableName, inputTableLibraryDTO).build();

    // Get output data info
    TableDto outputTableDTO = getOutputTableDTO(librefDTOList, inputTableLibref,
        inputTableLibraryDTO);

    // Stays null unless a matching predicate sets it; with several predicates the last one
    // processed wins, and the DQ DTO built later receives that value.
    String locale = null;

    // Create Output DTO's
    this.dataSelectionDTO.setOutTable(outputTableDTO);

    List<DataItemDto> dataItems = new ArrayList<>();
    this.dataSelectionDTO.setSelectedDataItems(dataItems);

    List<Column> columnObjects = this._model.getColumns();
    // Model columns take priority; the parameter-based fallback in the else branch runs only when
    // the column list is empty.
    if (columnObjects.size() > 0) {
      for (Column col : columnObjects) {

        // The label becomes the output column name and the column's own name its alias.
        String outColumnName = col.getLabel();
        String outColumnAliasName = col.getName();
        ColumnDto outputColumnDTO = new ColumnDto.Builder(outColumnName, outColumnAliasName,
            outputTableDTO).build();

        if (!Strings.isNullOrEmpty(col.getType())) {
          outputColumnDTO.setTypeName(col.getType());
        }

        // Each column can have one or more predicates
        List<Predicate> preds = col.getPredicates();
        // Each predicate whose type matches produces its own data item, so a column with two
        // matching predicates yields two expressions writing the same output column; a column
        // whose predicates all mismatch yields no item at all.
        if ((null != preds) && (preds.size() > 0)) {

          for (Predicate p : col.getPredicates()) {
            String predicateType = p.getType();
            // Matching ignores case, so "standardize" and "Standardize" are both accepted.
            if (!predicateType.equalsIgnoreCase(getPredicateType())) {
              this._logger
                  .error(getTaskName() + " encountered unknown predicate type: " + predicateType);
              continue;
            }

            DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(
                p.getParameters());

            String inputColumnName = null;

            // Get the input column name - from resourceURI
            String inputColumnURI = predDirParamMgr.getParameterValue("resourceURI");
            // The input column name is taken only when the URI parses to a path of type "Column";
            // otherwise it stays null and the input ColumnDto is built with a null name.
            if ((null != inputColumnURI) && (inputColumnURI.length() > 0)) {
              IResourcePath cPath = ResourcePath.parse(inputColumnURI);
              if ("Column".equals(cPath.getType())) {
                inputColumnName = cPath.getName();
              }
            }
            locale = predDirParamMgr.getParameterValue("locale");
            String qkbDefinition = predDirParamMgr.getParameterValue("definition");
            // Length is passed through as a string to outLen, and the definition type only feeds
            // getDqFunctionName.
            String columnLength = predDirParamMgr.getParameterValue("length");
            String definitionType = predDirParamMgr.getParameterValue("type");

            ColumnDto inputColumnDTO = new ColumnDto.Builder(inputColumnName, inputTableDTO).build();
            ExpressionDtoInterface expression = new DqFunctionDto.Builder(
                getDqFunctionName(definitionType)).definition(qkbDefinition)
                    .inColumn(inputColumnDTO).outColumn(outputColumnDTO).outLen(columnLength).build();
            DataItemDto item = new DataItemDto.Builder(expression).build();
            dataItems.add(item);
          }
        } else {

          // if there are no predicates, just map the input column to the output column
          String inputColumnName = col.getSourceName();
          DataItemDto di = new DataItemDto.Builder().column(inputColumnName, inputTableDTO).build();
          dataItems.add(di);

        }
      }
    } else {

      // Here the columns list wasn't set , but the parameters were, so use them by default
      Properties selectedColumnKeyNameMappings = this._modelParameters
          .getParametersAsProperties("SAS.COLUMN_NAME");
      if (selectedColumnKeyNameMappings.size() > 0) {
        List<String> selectedColumnKeysSorted = new ArrayList<String>(
            selectedColumnKeyNameMappings.stringPropertyNames());
        // Keys are sorted by the number they end in, so "col2" comes before "col10". Data
        // items follow that order.
        sortColumnKeys(selectedColumnKeysSorted);
        for (String key : selectedColumnKeysSorted) {
          String columnName = selectedColumnKeyNameMappings.getProperty(key);
          // assume target column name is same as input column name
          ColumnDto selectedColumnDTO = new ColumnDto.Builder(columnName, columnName, inputTableDTO)
              .build();
          DataItemDto di = new DataItemDto.Builder(selectedColumnDTO).build();
          dataItems.add(di);
        }
      }
    }

    // Set DQ on selectDTO
    DQDto dq = new DQDto.Builder().locale(locale).build();
    this.dataSelectionDTO.setDq(dq);

    // create the outTableProcDataSets
    Properties configOptions = new Properties();
    // nolist and nowarn are flags and take empty values, while memtype carries its value in
    // parentheses.
    configOptions.put("nolist", "");
    configOptions.put("nowarn", "");
    configOptions.put("memtype", "(data view)");

    // The cast relies on the output table's schema being the SasLibrefDto given to it in
    // getOutputTableDTO.
    ProcDataSetsDto procDataSetsDto = new ProcDataSetsDto.Builder(
        (SasLibrefDto) outputTableDTO.getSchema(), outputTableDTO).configOptions(configOptions)
            .build();
    this._codeGenerationWorkUnitDTO.setProcDataSetsDto(procDataSetsDto);

    // Set on dto
    this._codeGenerationWorkUnitDTO.setDataSelectionDto(this.dataSelectionDTO);
    this._codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);

    // Set the input and output tables
    this.dataSelectionDTO.setInTable(inputTableDTO);
    this._codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);

    return RepeatStatus.FINISHED;
  }

  /**
   * Resolves the output table: a non-empty output libref is resolved through getLibrefDTO with the
   * shared list; an empty one reuses the input library DTO. For example, with no output libref and
   * an input library WORK, the output table is placed in WORK; if the input library DTO is also
   * null, the table is built with a null library.
   */
  @Override
  protected TableDto getOutputTableDTO(List<SasLibrefDto> librefDTOList, String inputTableLibref,
      SasLibrefDto inputTableLibraryDTO) {
    Output outData = this._parseCtx.getModelOutputByType(this._model,
        "SAS.DATA.TABLE_REF");
    DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(
        outData.getParameters());

    String outputTableLibref = outputDataParamMgr.getParameterValueByType(
        "SAS.LIBREF",
        "libref");
    String outputTableName = outputDataParamMgr.getParameterValueByType(
        "SAS.TABLENAME",
        "tablename");
    SasLibrefDto outputTableLibraryDTO = null;
    if (!Strings.isNullOrEmpty(outputTableLibref)) {
      // Libref was specified
      outputTableLibraryDTO = getLibrefDTO(outputTableLibref, outputDataParamMgr, librefDTOList);
    } else {
      outputTableLibref = inputTableLibref;
      if (null != inputTableLibraryDTO) {
        outputTableLibraryDTO = inputTableLibraryDTO;
      }
    }
    TableDto.Builder outputTableBuilder = new TableDto.Builder(outputTableName,
        outputTableLibraryDTO);

    TableDto outputTableDTO = outputTableBuilder.build();
    return outputTableDTO;
  }

  /**
   * Compared case-insensitively against each predicate's type in preGenerate; predicates of any
   * other type are logged and skipped.
   */
  protected String getPredicateType() {
    return "Standardize";
  }

  /**
   * The definition type argument is not used, so the result is always DQ_FUNCTION__NAME.
   */
  protected String getDqFunctionName(String cleanseType) {
    // TODO - find out how to figure out what function you
    // really want based on pattern analysis results
    return DQ_FUNCTION__NAME;
  }

  /**
   * Passed to the parse context when building the documentation header and footer.
   */
  protected String getTransformationDisplayName() {
    return "Standardize Data";
  }

  /**
   * Used as the prefix of the error logged for predicates of an unknown type.
   */
  protected String getTaskName() {
    return "GenerateStandardizeColumnsTask";
  }
}
