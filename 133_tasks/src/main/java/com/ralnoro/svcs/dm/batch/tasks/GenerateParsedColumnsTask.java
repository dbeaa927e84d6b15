/*
 * Builds the code-generation work unit for a column-parsing transformation during the batch step's
 * pre-generation phase. preGenerate first checks that a model is present and the embedded process
 * is enabled. It then sets the documentation header and footer, resolves the input table from the
 * model's table-reference input and derives the output table. Finally it builds the data selection
 * and copies everything into the work unit. Each clause of the expected type becomes one data
 * item: a DQ function call on the clause's first column, with one parse-column entry for each
 * usable predicate. The small hook methods at the end supply the function name, clause type and
 * display names, so subclasses can reuse the flow.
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
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

public class GenerateParsedColumnsTask extends AbstractCQSSASCodeGenerationTask {
  
  @Override
  public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
    super.preGenerate(stepContext);
    // When the state is invalid, the exit status has already been set to FAILED, and the step
    // still returns FINISHED without filling the work unit.
    if (isPreGenerateStateValid(stepContext)) {

      final String transformationDisplayName = getTransformationDisplayName();
      String header = _parseCtx.getDocumentationHeader(transformationDisplayName, _model);
      _codeGenerationWorkUnitDTO.setDocumentHeader(header);
      String footer = _parseCtx.getDocumentationFooter(transformationDisplayName, _model);
      _codeGenerationWorkUnitDTO.setDocumentFooter(footer);

      List<SasLibrefDto> librefDTOList = getSasLibrefDtoList();

      /**
       * Create the input dto from the input parameters.
       */
      Input inData = _parseCtx.getModelInputByType(_model, "SAS.DATA.TABLE_REF");
      // The input table's libref and name are read from the typed parameters of the model's
      // table-reference input; this input must exist, or the parameter lookup fails on null.
      DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());
      String inputTableLibref = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
      String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
      SasLibrefDto inputTableLibraryDTO = getLibrefDTO(inputTableLibref, inputDataParamMgr, librefDTOList);
      TableDto.Builder builder = _objectFactoryUtil.createTableDtoBuilder(inputTableName, inputTableLibraryDTO);
      TableDto inputTableDTO = _objectFactoryUtil.build(builder);

      // The output table is resolved before the data selection because both the selection and the
      // work unit refer to it.
      TableDto outputTableDTO = getOutputTableDTO(librefDTOList, inputTableLibref, inputTableLibraryDTO);
      // Must run before initializeCodeGenerationWorkUnitDTO, which copies the dataSelectionDTO
      // field this call fills.
      initializeDataSelectionDTO(inputTableDTO, outputTableDTO);
      initializeCodeGenerationWorkUnitDTO(outputTableDTO, librefDTOList);
    }
    return RepeatStatus.FINISHED;
  }

  /**
   * Fills the code generation work unit with the output table, data selection and librefs.
   * @param outputTableDTO The output table.
   * @param librefDTOList The list of librefs.
   */
  protected void initializeCodeGenerationWorkUnitDTO(TableDto outputTableDTO, List<SasLibrefDto> librefDTOList) {
    /**
     * Set up the target table in the work unit.  Must set it as a view so that it doesn't really take 
     * up the hard drive space.  Must do that because we always must create an "out" dataset in SAS.
     */
    java.util.Properties configOptions = new java.util.Properties();
    // These are PROC DATASETS options: suppress the listing and warnings, and limit the operation
    // to data and view members.
    configOptions.put("nolist", "");
    configOptions.put("nowarn", "");
    configOptions.put("memtype", "(data view)");
    // The output table's schema must be a SasLibrefDto, otherwise the cast throws
    // ClassCastException.
    ProcDataSetsDto.Builder builder = _objectFactoryUtil.createProcDataSetsDtoBuilder((SasLibrefDto)(outputTableDTO.getSchema()), outputTableDTO).configOptions(configOptions);
    ProcDataSetsDto procDataSetsDto = _objectFactoryUtil.build(builder);
    _codeGenerationWorkUnitDTO.setProcDataSetsDto(procDataSetsDto);
    _codeGenerationWorkUnitDTO.setDataSelectionDto(dataSelectionDTO);
    _codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
    _codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);
  }
  
  /**
   * Set up data items to parse columns from in the output table.
   * @param inputTableDTO
   * @param outputTableDTO
   */
  protected void initializeDataSelectionDTO(TableDto inputTableDTO, TableDto outputTableDTO) {
    // Filled by getClauseData as an out-parameter, since that method returns only the data items.
    StringBuilder sbLocale = new StringBuilder();
    List<DataItemDto> dataItems = getClauseData(inputTableDTO, outputTableDTO, sbLocale);
    dataSelectionDTO.setSelectedDataItems(dataItems);

    // If no clause supplies a locale, the DQ settings get an empty locale string rather than null.
    String locale = "";
    if (sbLocale.length() > 0) {
      locale = sbLocale.toString();
    }
    DQDto.Builder builder = _objectFactoryUtil.createDQDtoBuilder()
    .locale(locale.toString());
    DQDto dq = _objectFactoryUtil.build(builder);
    
    dataSelectionDTO.setInTable(inputTableDTO);
    dataSelectionDTO.setOutTable(outputTableDTO);
    dataSelectionDTO.setDq(dq);
  }

  /**
   * Returns one data item per clause whose type matches getClauseType and that has at least one
   * column, in clause order; the locale buffer receives the first non-empty locale text found.
   */
  protected List<DataItemDto> getClauseData(TableDto inputTableDTO, TableDto outputTableDTO,
      StringBuilder locale) {
    List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
    // Clears the buffer so that a locale from an earlier call cannot leak into this one.
    locale.setLength(0);
    List<Clause> clauses = _model.getClauses();
    if (CollectionUtils.isNotEmpty(clauses)) {
      for (Clause clause : clauses) {
        // Clauses of any other type are logged as errors and produce no data item.
        if (!clause.getType().equalsIgnoreCase(getClauseType())) {
          _logger.error(getTaskName() + " encountered unknown clause type: " + clause.getType());
          continue;
        }
        List<Column> columns = clause.getColumns();
        // A matching clause with no columns is skipped without a log entry.
        if (CollectionUtils.isNotEmpty(columns)) {
          // Only the first column is used as the input column.
          Column inputColumn = columns.get(0);
          String inputColumnURI = inputColumn.getUri();
          String inputColumnName = "";
          // The column name is set only when the URI parses to a resource path of type Column;
          // otherwise the input column gets an empty name.
          if (null != inputColumnURI && inputColumnURI.length() > 0) {
            IResourcePath cPath = ResourcePath.parse(inputColumnURI);
            if (cPath != null && "Column".equals(cPath.getType())) {
              inputColumnName = cPath.getName();
            }
          }
          ColumnDto.Builder columnDtoBuilder = _objectFactoryUtil.createColumnDtoBuilder(inputColumnName, inputTableDTO);
          ColumnDto inputColumnDTO = _objectFactoryUtil.build(columnDtoBuilder);
          DirectiveParameterManager clauseParams = new DirectiveParameterManager(clause.getParameters());
          String definition = clauseParams.getParameterValue("definition");
          // Only the first clause that yields a non-empty value sets the locale; later clauses
          // keep their own definitions but not their locales.
          if (locale.length() == 0) {
            locale.append(clauseParams.getParameterValue("locale"));
          }

          // For example, a clause with definition "D" and two predicates becomes one data item
          // whose function has two parse-column entries on the same input column.
          ExpressionDtoInterface parseExp = separateColumn(inputColumnDTO, definition,
              clause.getPredicates(), outputTableDTO);

          DataItemDto.Builder dataItemDtoBuilder = _objectFactoryUtil.createDataItemDtoBuilder(parseExp);
          DataItemDto item = _objectFactoryUtil.build(dataItemDtoBuilder);
          dataItems.add(item);
        }
      } // end clause loop
    } else {
      _logger.error(getTaskName() + " found no clauses.  Expected at least one.");
    }
    return dataItems;
  }
  
  /**
   * The work unit's existing libref list is reused so that librefs resolved here are added to it;
   * a fresh list is used only when none is set.
   */
  protected List<SasLibrefDto> getSasLibrefDtoList() {
    List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
    if(null == librefDTOList) {
        librefDTOList = new ArrayList<SasLibrefDto>();
      }
    return librefDTOList;
  }

  /**
   * Returns the name of the first operand's column, or null when the predicate is null, has no
   * operands, or its first operand has no column.
   */
  protected String getOutColumnName(Predicate pred) {
    String outColumnName = null;
    if (pred != null) {
      List<Operand> operands = pred.getOperands();
      if (CollectionUtils.isNotEmpty(operands)) {
        Column col = operands.get(0).getColumn();
        if (col != null) {
          outColumnName = col.getName();
        }
      }
    }
    return outColumnName;
  }

  protected ExpressionDtoInterface separateColumn(ColumnDto inColumn, String extractDefinition,
      List<Predicate> predicates, TableDto outTableDTO) {
    DqFunctionDto.Builder dqBuilder = _objectFactoryUtil.createDqDqFunctionDtoBuilder(getDqFunctionName())
        .definition(extractDefinition).inColumn(inColumn);
    
    // Each predicate adds at most one output column; only its first parameter's value is read, as
    // the token name.
    for (Predicate pred : predicates) {
      List<Parameter> parsePars = pred.getParameters();
      if (CollectionUtils.isNotEmpty(parsePars)) {
        boolean calledParseColumns = false;
        String tokenName = parsePars.get(0).getValue();
        if (StringUtils.isNotEmpty(tokenName)) {
          String outColumnName = getOutColumnName(pred);
          if (StringUtils.isNotEmpty(outColumnName)) {
            // For a predicate with token "GivenName" whose first operand column is "FIRST", this
            // adds ("FIRST", "256", "GivenName").
            dqBuilder.dqParseColumns(
                outColumnName,
                OUTPUT_COLUMN_WIDTH, tokenName);
            calledParseColumns = true;
          }
        }
        // A predicate with parameters but no token or no output column name adds nothing and only
        // logs a warning.
        if (!calledParseColumns) {
          _logger.warn("failed to call dqBuilder.dqParseColumns");
        }
      } else {
        // Found no parameters - unexpected. put message in log
        _logger.info("found empty parameters");
      }
    }
    // The function is built even if no predicate added a column, leaving just the definition and
    // input column.
    return dqBuilder.build();
  }
  
  @Override
  protected TableDto getOutputTableDTO(List<SasLibrefDto> librefDTOList,
      String inputTableLibref, SasLibrefDto inputTableLibraryDTO) {
    Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
    DirectiveParameterManager outputDataParamMgr = _objectFactoryUtil.createDirectiveParameterManager(outData.getParameters());
    String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
    String outputTableName = outputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
    SasLibrefDto outputTableLibraryDTO=null;
    // With no output libref, the output table reuses the input table's library DTO, which may
    // itself be null.
    if(!Strings.isNullOrEmpty(outputTableLibref)) {
      outputTableLibraryDTO = getLibrefDTO(outputTableLibref, outputDataParamMgr, librefDTOList);
    } else {
        outputTableLibref = inputTableLibref;
        if (null != inputTableLibraryDTO) {
          outputTableLibraryDTO = inputTableLibraryDTO;
        }
    }
    TableDto.Builder builder = _objectFactoryUtil.createTableDtoBuilder(outputTableName, outputTableLibraryDTO);
    return _objectFactoryUtil.build(builder);
  }

  // This code generation will only work if Embedded Process is enabled.
  protected boolean isPreGenerateStateValid(StepContext stepContext) {
    boolean isStateValid = false;

    if (null == _model) {
      _logger.info("No model to generate, exiting");
      ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
          "Generation Failed, no model specified.");
      stepContext.getStepExecution().setExitStatus(returnStatus);
      stepContext.getStepExecution().setTerminateOnly();
    } else {
      boolean bEPEnabled = isEPEnabled();
      if (!bEPEnabled) {

        _logger.info("EP Not enabled, exiting");
        String logParameterName = getLogParameterName(_model);
        stepContext.getStepExecution().getExecutionContext().put(logParameterName, "SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster.");
        ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
            "Generation Failed, no SAS EP enabled.");
        stepContext.getStepExecution().setExitStatus(returnStatus);
        stepContext.getStepExecution().getJobExecution().setExitStatus(returnStatus);
        stepContext.getStepExecution().setTerminateOnly();
      } else {
        isStateValid = true;
        _logger.info("EP enabled, generating code");
      }
    }
    return isStateValid;
  }

  /**
   * The hooks below are the points subclasses override to reuse this flow for other DQ functions.
   */
  protected String getDqFunctionName() {
    return "parse";
  }
  protected String getClauseType() {
    return "ParseColumn";
  }
  protected String getTransformationDisplayName() {
    return "Parse Column";
  }
  protected String getTaskName() {
    return "GenerateParsedColumnsTask";
  }
  
  /**
   * Passed as the width of every parsed output column, as a string.
   */
  protected static final String OUTPUT_COLUMN_WIDTH = "256";
  public static String ID = GenerateParsedColumnsTask.class.getName();
}
