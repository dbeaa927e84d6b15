/*
 * Builds, during the pre-generation step, the query description from which SAS code computing
 * match codes is generated. Each model column with a MatchCodeGeneration predicate becomes a DQ
 * match function item that reads an input column named by a resource URI and writes the model
 * column. preGenerate calls the parent's preGenerate, then stops with a failed status when there
 * is no model or the embedded process is not enabled. It then resolves the input table and,
 * through the overridden getOutputTableDTO, the output table, and fills the inherited data
 * selection. If the model has no columns, SAS.COLUMN_NAME parameters are selected as plain columns
 * instead. A PROC DATASETS description for the output library and a DQ element carrying the locale
 * are also attached.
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
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * This class supports the Generate Match Codes transformation.
 * 
 */
public class GenerateMatchCodesTask extends AbstractCQSSASCodeGenerationTask 
{

    /**
     * Output length handed to every match function, kept as a string because the builder takes it
     * that way.
     */
    private static final String MATCHCODE_COLUMN_WIDTH = "256";

    private static final String TRANSFORMATION_DISPLAY_NAME = "Generate Match Codes";
    public static String ID = GenerateMatchCodesTask.class.getName();
        
    public GenerateMatchCodesTask() 
    {        
    }
    
    @Override
    public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException 
    {        
        super.preGenerate(stepContext);
        
        // The step is marked FAILED and flagged to terminate, but the job status is left
        // unchanged; stepContext must be non-null here.
        if (null == _model) 
        {
                _logger.info("No model to generate, exiting");
                ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
                stepContext.getStepExecution().setExitStatus(returnStatus);
                stepContext.getStepExecution().setTerminateOnly();
                return RepeatStatus.FINISHED;
        }

        boolean bEPEnabled = isEPEnabled();
        
        if (!bEPEnabled) {
            _logger.info("EP Not enabled, exiting");

            String logParameterName = getLogParameterName(_model);
            // The log message is stored under the model's log parameter name, then both step and
            // job are marked FAILED and the step is flagged to terminate.
            stepContext.getStepExecution().getExecutionContext()
                    .put(logParameterName,
                            "SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster.");
            ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
                    "Generation Failed, no SAS EP enabled.");
            stepContext.getStepExecution().setExitStatus(returnStatus);
            stepContext.getStepExecution().getJobExecution().setExitStatus(returnStatus);
            stepContext.getStepExecution().setTerminateOnly();

            return RepeatStatus.FINISHED;
        }
        
        _logger.info("EP enabled, generating code");
        
        String header = _parseCtx.getDocumentationHeader(TRANSFORMATION_DISPLAY_NAME, _model);
        _codeGenerationWorkUnitDTO.setDocumentHeader(header);

        String footer = _parseCtx.getDocumentationFooter(TRANSFORMATION_DISPLAY_NAME, _model);
        _codeGenerationWorkUnitDTO.setDocumentFooter(footer);

        List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
        if(null == librefDTOList)
        {
            librefDTOList = new ArrayList<SasLibrefDto>();
        }
        
        Input inData = _parseCtx.getModelInputByType(_model, "SAS.DATA.TABLE_REF");
        DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());
        String inputTableLibref = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
        String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");

        // global locale for DQ matching
        String locale = "";

        // Get the input table libref DTO
        SasLibrefDto inputTableLibraryDTO = getLibrefDTO(inputTableLibref, inputDataParamMgr, librefDTOList);
        
        // now create the input table
        TableDto inputTableDTO = new TableDto.Builder(inputTableName, inputTableLibraryDTO).build();
        
        // Uses the override below: the output table takes its own libref when given, otherwise the
        // input table's libref DTO.
        TableDto outputTableDTO = getOutputTableDTO(librefDTOList, inputTableLibref, inputTableLibraryDTO);
        
        // The output table is set on the data selection here and on the work unit at the end.
        dataSelectionDTO.setOutTable(outputTableDTO);
        
        // Items are added in model column order, one per match predicate.
        List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
        dataSelectionDTO.setSelectedDataItems(dataItems);

        // DQ element of the data selection, built once the locale is known
        DQDto dqDTO = null;

        ColumnDto selectedColumnDTO = null;
        
        
        // loop through the collected columns
        List<Column> columnObjects = _model.getColumns();
        if (columnObjects.size() > 0) 
        {
            for (Column col : columnObjects) 
            {

                // output column receiving the match code
                ColumnDto outputColumnDTO = new ColumnDto.Builder(col.getLabel(), col.getName(), outputTableDTO).build();
                // The model type is copied verbatim and only when present; no length is set on the
                // output column.
                if(!Strings.isNullOrEmpty(col.getType())) {
                    outputColumnDTO.setTypeName(col.getType());
                }

                // grab the parameters for the particular matchcode column

                List<Predicate> preds = col.getPredicates();
                // Every MatchCodeGeneration predicate adds its own item, so a column with two of
                // them gets two match items for the same output column. Other predicate types are
                // logged at error level and skipped.
                if (null != preds && preds.size() > 0) 
                {
                    for (Predicate p : col.getPredicates())
                    {
                        String predicateType = p.getType();
                        if (!predicateType.equalsIgnoreCase("MatchCodeGeneration")) 
                        {
                                _logger.error("GenerateMatchCodesTask encountered unknown predicate type: " + predicateType);
                        }
                        else
                        {
                            // Get the input column
                            String inputColumnName = null;
                            DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(p.getParameters());
                            // The input column name is taken only from a non-empty URI whose
                            // parsed path type is "Column"; otherwise it stays null and the input
                            // column DTO is built with a null name and label.
                            String inputColumnURI = predDirParamMgr.getParameterValue("resourceURI");
                            if (null != inputColumnURI && inputColumnURI.length() > 0) 
                            {
                                IResourcePath cPath = ResourcePath.parse(inputColumnURI);
                                if ("Column".equals(cPath.getType())) 
                                {
                                    inputColumnName = cPath.getName();
                                }
                            }
                            
                            ColumnDto inputColumnDTO = new ColumnDto.Builder(inputColumnName, inputColumnName, inputTableDTO).build();

                            // Get common modifiers

                            locale = predDirParamMgr.getParameterValue("locale");

                            // Definition and sensitivity are read per predicate; sensitivity
                            // becomes the single extra argument of the match function.
                            String definition = predDirParamMgr.getParameterValue("definition");
                            String sensitivty = predDirParamMgr.getParameterValue("sensitivity");

                            // Builds the match call from the definition, the input column, the
                            // output column and the 256 output length.
                            ExpressionDtoInterface matchExpr = new DqFunctionDto.Builder("match").definition(definition)
                                    .inColumn(inputColumnDTO).outColumn(outputColumnDTO).outLen(MATCHCODE_COLUMN_WIDTH).functionArgs(new Object[]{sensitivty}).build();
                                
                            DataItemDto dqMatch = new DataItemDto.Builder(matchExpr).build();
                            dataItems.add(dqMatch);
                        }
                    }
                }
            }
        } else 
        {    
            // Fallback selection from SAS.COLUMN_NAME parameters, used only when the model has no
            // columns.
            Properties selectedColumnKeyNameMappings = _modelParameters.getParametersAsProperties("SAS.COLUMN_NAME");

            if(selectedColumnKeyNameMappings.size()>0) 
            {
                
                List<String> selectedColumnKeysSorted = new ArrayList<String>(selectedColumnKeyNameMappings.stringPropertyNames());
                // Sorts keys by their trailing number, so "col2" precedes "col10" and the items
                // follow that order.
                sortColumnKeys(selectedColumnKeysSorted);
    
                // Iterate through the sorted column key names
                for(String key : selectedColumnKeysSorted)  {
                    String columnName = selectedColumnKeyNameMappings.getProperty(key);
                    
                    // The property value is both label and name, read from the input table without
                    // a match function.
                    selectedColumnDTO = new ColumnDto.Builder(columnName, columnName, inputTableDTO).build();
                    
                    DataItemDto di = new DataItemDto.Builder(selectedColumnDTO).build();
                    dataItems.add(di);
                }
            }
        }
        
        
        
        // Each option is stored with an empty value, so only its keyword matters; memtype limits
        // the procedure to data sets and views.
        Properties configOptions = new Properties();
        // disable printed output and warnings
        configOptions.put("nolist", "");
        configOptions.put("nowarn", "");
        configOptions.put("memtype", "(data view)");
        // The output table's schema is cast back to the SasLibrefDto it was built from, so the
        // procedure works on the output library.
        ProcDataSetsDto procDataSetsDto = new ProcDataSetsDto.Builder((SasLibrefDto)outputTableDTO.getSchema(), outputTableDTO)
                .configOptions(configOptions)
                .build();
        _codeGenerationWorkUnitDTO.setProcDataSetsDto(procDataSetsDto);
        
        // Selection and libref list go on the work unit, and the input table is set on the
        // selection.
        _codeGenerationWorkUnitDTO.setDataSelectionDto(dataSelectionDTO);
        _codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
        dataSelectionDTO.setInTable(inputTableDTO);
        // Attach the global DQ locale
        dqDTO = new DQDto.Builder().locale(locale).build();
        // The locale comes from the last match predicate processed, each one overwriting the
        // previous; with no such predicate it keeps its initial value.
        dataSelectionDTO.setDq(dqDTO);
        
        // The output table is also recorded on the work unit, besides the selection.
        _codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);
        
        return RepeatStatus.FINISHED;
    }

    /**
     * Reads the model's SAS.DATA.TABLE_REF output and resolves its libref through getLibrefDTO
     * with the shared libref list. When the output libref is null or empty, the input table's
     * libref DTO is reused, so the output table is created in the input library. The table name is
     * used as read, and the built table DTO is returned.
     */
    @Override
    protected TableDto getOutputTableDTO(List<SasLibrefDto> librefDTOList, String inputTableLibref, SasLibrefDto inputTableLibraryDTO)
    {
        // get output data
        Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
        DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(outData.getParameters());
        String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
        String outputTableName = outputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
    
        SasLibrefDto outputTableLibraryDTO = null;
        
        if (!Strings.isNullOrEmpty(outputTableLibref)) 
        {
                outputTableLibraryDTO = getLibrefDTO(outputTableLibref, outputDataParamMgr, librefDTOList);
        }
        else 
        {
                outputTableLibref = inputTableLibref;
                if (null != inputTableLibraryDTO) 
                {
                        outputTableLibraryDTO = inputTableLibraryDTO;
                }
        }
        
        TableDto outputTableDTO = new TableDto.Builder(outputTableName, outputTableLibraryDTO).build();
        return outputTableDTO;
    }
}
