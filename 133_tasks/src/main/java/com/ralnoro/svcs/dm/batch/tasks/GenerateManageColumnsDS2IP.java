/*
 * Builds, during the pre-generation step, the query description from which SAS code for a column
 * subset is generated. It reads the model's input and output table references, resolves their
 * librefs and fills the inherited data selection with one data item per chosen column. It then
 * attaches that selection, the libref list and both tables to the work unit. preGenerate first
 * calls the parent's preGenerate, then stops with a failed exit status when there is no model or
 * the embedded process is not enabled. Columns come from the model's column list or, when that
 * list is empty, from SAS.COLUMN_NAME parameters. Private helpers map each column's type and
 * length onto the selected column DTOs.
 */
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

import org.apache.commons.lang.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * This class supports the Manage Columns (Subset) transformation with column expression
 * predicates in the SAS Embedded Process.
 * 
 */
public class GenerateManageColumnsDS2IP extends AbstractCQSSASCodeGenerationTask {

    /**
     * Passed to both the documentation header and footer builders so the generated code names the
     * transformation.
     */
    private static final String TRANSFORMATION_DISPLAY_NAME = "Manage Columns (Subset)";
    /**
     * Holds this class's fully qualified name for use as the task identifier.
     */
    public static String ID = GenerateManageColumnsDS2IP.class.getName();
        
    public GenerateManageColumnsDS2IP() {
        
    }
    
    @Override
    public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
        
        // Runs before anything else so the inherited fields used below, such as _model, _parseCtx
        // and the work unit, are read only after it returns.
        super.preGenerate(stepContext);
        
        // Without a model the step gets the FAILED exit code and a message, but the job status is
        // left alone and no termination is requested; a null stepContext skips even that. FINISHED
        // tells Spring Batch not to repeat the step.
        if(null==_model) {
            _logger.info("No model to generate, exiting");
            ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
            if(null != stepContext) {
                stepContext.getStepExecution().setExitStatus(returnStatus);
            }
            return RepeatStatus.FINISHED;
        }
        
        boolean bEPEnabled = isEPEnabled();
        
        // On this path the log message is stored in the step's execution context under the model's
        // log parameter name, both the step and the job are marked FAILED, and the step is flagged
        // to terminate so the job stops.
        if (!bEPEnabled) {
            _logger.info("EP Not enabled, exiting");

            String logParameterName = getLogParameterName(_model);
            ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no SAS EP enabled.");
            if (null != stepContext) {
                stepContext.getStepExecution().getExecutionContext()
                        .put(logParameterName,
                                "SAS code generation failed, SAS Embedded Process is not installed or not available on the Hadoop cluster.");
                stepContext.getStepExecution().setExitStatus(returnStatus);
                stepContext.getStepExecution().getJobExecution().setExitStatus(returnStatus);
                stepContext.getStepExecution().setTerminateOnly();
            }

            return RepeatStatus.FINISHED;
        }
        
        _logger.info("EP enabled, generating code");
        
        String header = _parseCtx.getDocumentationHeader(TRANSFORMATION_DISPLAY_NAME, _model);
        _codeGenerationWorkUnitDTO.setDocumentHeader(header);

        String footer = _parseCtx.getDocumentationFooter(TRANSFORMATION_DISPLAY_NAME, _model);
        _codeGenerationWorkUnitDTO.setDocumentFooter(footer);

        // Starts from any libref list the work unit already holds, so earlier librefs are kept;
        // the list is set back on the work unit near the end.
        List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
        if(null == librefDTOList) {
            librefDTOList = new ArrayList<SasLibrefDto>();
        }
        
        // Input and output tables are located by the SAS.DATA.TABLE_REF type, and their libref and
        // table name are read from the reference's parameters by type.
        Input inData = _parseCtx.getModelInputByType(_model, "SAS.DATA.TABLE_REF");
        DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());
        String inputTableLibref = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
        String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");

        // Get the input table libref DTO
        SasLibrefDto inputTableLibraryDTO = getLibrefDTO(inputTableLibref, inputDataParamMgr, librefDTOList);
        
        // now create the input table
        TableDto inputTableDTO = new TableDto.Builder(inputTableName, inputTableLibraryDTO).build();
    
        // get output data
        Output outData = _parseCtx.getModelOutputByType(_model, "SAS.DATA.TABLE_REF");
        DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(outData.getParameters());
        String outputTableLibref = outputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref");
        String outputTableName = outputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
        
        SasLibrefDto outputTableLibraryDTO = null;
        
        // An empty output libref makes the output table reuse the input table's libref DTO, so the
        // result lands in the input library.
        if (!Strings.isNullOrEmpty(outputTableLibref)) {
            outputTableLibraryDTO = getLibrefDTO(outputTableLibref, outputDataParamMgr, librefDTOList);
        } else {
            outputTableLibref = inputTableLibref;
            if (null != inputTableLibraryDTO) {
                outputTableLibraryDTO = inputTableLibraryDTO;
            }
        }
        
        TableDto outputTableDTO = new TableDto.Builder(outputTableName, outputTableLibraryDTO).build();
        
        // Collects the data items in model column order; each column may contribute an expression
        // item, a select item, or both.
        List<DataItemDto> dataItems = new ArrayList<DataItemDto>();
        dataSelectionDTO.setSelectedDataItems(dataItems);
        
        ColumnDto selectedColumnDTO = null;
        DataItemDto diDTO = null;
        
     // loop through the collected columns
        List<Column> columnObjects = _model.getColumns();
        // The model's column list takes priority; the parameter-based selection below is used only
        // when that list is empty.
        if (columnObjects.size() > 0) {
            
            // boolean logic flag set when expression was added (e.g. UPPER) for column instead of a simple rename
            boolean bHasExpression = false;
            
            for (Column col : columnObjects) {

                // Per-column state is reset so an expression or DTO from the previous column
                // cannot leak into this one.
                bHasExpression = false;
                selectedColumnDTO = null;
                diDTO = null;
                
                // Process any MODEL predicates
                List<Predicate> preds = col.getPredicates();
                if (null != preds && preds.size() > 0) {
                    for (Predicate p : preds) {
                        String predicateType = p.getType();
                        // Predicates of any type other than ColumnExpression (case-insensitive)
                        // are logged at debug level and skipped.
                        if (!predicateType.equalsIgnoreCase("ColumnExpression")) {
                            _logger.debug("DS2 Subset Columns ignoring unknown predicate type: " + predicateType);
                        } else {
                            DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(p.getParameters());
                            String expression = predDirParamMgr.getParameterValue("expression");
                            // An empty expression falls through to the next predicate; the first
                            // non-empty ColumnExpression produces the item and the break ends the
                            // predicate loop, so later predicates are ignored.
                            if (StringUtils.isNotEmpty(expression)) {
                                StringExpressionDto strExprDto = new StringExpressionDto(expression);
                                ColumnDto expressionTarget;
                                
                                // Both targets use the column's name; with a source name the
                                // target belongs to the output table, otherwise to the input
                                // table.
                                if(col.getSourceName()!=null && col.getSourceName().length()>0) {
                                    // use new target name
                                    expressionTarget = new ColumnDto.Builder(col.getLabel(), col.getName(), outputTableDTO).build();
                                } else {
                                    // use original target name, no rename
                                    expressionTarget = new ColumnDto.Builder(col.getLabel(), col.getName(), inputTableDTO).build();
                                }
                                
                                if(columnHasType(col)) {
                                    expressionTarget.setTypeName(getColumnType(col));
                                }
                                if(columnHasLength(col)) {
                                    expressionTarget.setTypeLen(Integer.toString(getColumnLength(col)));
                                }
                                
                                DataItemDto exprDataItem = new DataItemDto.Builder(strExprDto).outColumn(expressionTarget).build();
                                dataItems.add(exprDataItem);
                                
                                // must reset di
                                bHasExpression = true;
                                // Keeps diDTO null so only the expression item is added unless the
                                // rename logic below builds another.
                                diDTO = null;
                                
                                break;
                            }

                        }
                    }
                }
                
                // With a source name, a select-with-rename item is added unless an expression
                // exists and name equals source name; for example name "CUST", source "CUSTOMER"
                // plus an expression yields both an expression item and a renaming item. Without a
                // source name, a plain select item is added only when no expression was built.
                if(col.getSourceName()!=null && col.getSourceName().length()>0) {
                    if(!bHasExpression || col.getName().compareTo(col.getSourceName())!=0) {
                        // If a rename has changed the column, we need a separate select and dataItem which includes an AS clause
                        selectedColumnDTO = new ColumnDto.Builder(col.getLabel(), col.getSourceName(), inputTableDTO).build();
                        ColumnDto newColumn = new ColumnDto.Builder(col.getLabel(), col.getName(), outputTableDTO).build();
                        diDTO = new DataItemDto.Builder(selectedColumnDTO).outColumn(newColumn).build();
                    }
                } else {
                    if(!bHasExpression) {
                        // no rename and no expression: plain select of the input column
                        selectedColumnDTO = new ColumnDto.Builder(col.getLabel(), col.getName(), inputTableDTO).build();
                        diDTO = new DataItemDto.Builder(selectedColumnDTO).build();
                    }
                }
            
                // Type and length go on the input-side column, and only when one of the branches
                // above built it.
                if(selectedColumnDTO!=null) {
                    if(columnHasType(col)) {
                        selectedColumnDTO.setTypeName(getColumnType(col));
                    }                
                    if(columnHasLength(col)) {
                        selectedColumnDTO.setTypeLen(Integer.toString(getColumnLength(col)));
                    }
                }
                
                if(diDTO != null) {    
                    dataItems.add(diDTO);
                }
                
            }
            
        } else {
        
            // Fallback selection built from the model's SAS.COLUMN_NAME parameters; an empty
            // property set leaves the item list empty.
            Properties selectedColumnKeyNameMappings = _modelParameters.getParametersAsProperties("SAS.COLUMN_NAME");
    
            if(selectedColumnKeyNameMappings.size()>0) {
                
                List<String> selectedColumnKeysSorted = new ArrayList<String>(selectedColumnKeyNameMappings.stringPropertyNames());
                // Keys sort by the number they end in, so a key "col2" comes before "col10",
                // and the selection follows this order.
                sortColumnKeys(selectedColumnKeysSorted);
    
                // Iterate through the sorted column key names
                for(String key : selectedColumnKeysSorted)  {
                    String columnName = selectedColumnKeyNameMappings.getProperty(key);
                    
                    // The property value serves as both label and name and is taken from the input
                    // table with no rename.
                    selectedColumnDTO = new ColumnDto.Builder(columnName, columnName, inputTableDTO).build();
                    
                    DataItemDto di = new DataItemDto.Builder(selectedColumnDTO).build();
                    dataItems.add(di);
                }
            }
        }
        
        // The selection, libref list and output table go on the work unit, while the input table
        // is attached to the selection itself.
        _codeGenerationWorkUnitDTO.setDataSelectionDto(dataSelectionDTO);
        _codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
        dataSelectionDTO.setInTable(inputTableDTO);
        
        _codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);
        
        return RepeatStatus.FINISHED;
    }
    
    
    /**
     * True when the mapped type is neither null nor empty.
     */
    private boolean columnHasType(Column col) {
        return (! Strings.isNullOrEmpty(getColumnType(col)));
    }

    /**
     * Zero, from a parse failure, a missing length or a non-character type, means no length is set
     * on the column.
     */
    private boolean columnHasLength(Column col) {
        return (getColumnLength(col) > 0);
    }


    /**
     * A STRING type in any case becomes VARCHAR; other types are returned unchanged, and null or
     * empty stays as it is.
     */
    private String getColumnType(Column col) {
        String typeName = null;
        
        typeName = col.getType();        

        if(!Strings.isNullOrEmpty(typeName)) {
            
            if(typeName.equalsIgnoreCase("STRING")) {
                typeName = "VARCHAR";
            }
        }
        
        return typeName;
    }
    
    /**
     * Examples: type "char" with length "20" gives 20; "varchar" with "abc" hits the
     * NumberFormatException and gives 0; "STRING" gives 32767 whatever the length says; any other
     * type gives 0. A parsed "-5" is returned as -5, which columnHasLength treats as no length.
     */
    private int getColumnLength(Column col) {
    
        int length = 0;
        int varcharMaxLength = 32767;  // STRING columns are treated as VARCHAR of maximum length
        String lengthStr = null;
        
        lengthStr = col.getLength();
        String typeName = col.getType();        

        if(Strings.isNullOrEmpty(typeName)) {
            length = 0;
        } else if(typeName.equalsIgnoreCase("STRING")) {
            length = varcharMaxLength;
        } else if(typeName.equalsIgnoreCase("CHAR") || typeName.equalsIgnoreCase("NCHAR") || typeName.equalsIgnoreCase("VARCHAR") || typeName.equalsIgnoreCase("NVARCHAR")) {
            if(!Strings.isNullOrEmpty(lengthStr)) {
                try {
                    length = Integer.parseInt(lengthStr);
                } catch(java.lang.NumberFormatException nfe) {
                    length = 0;
                }
            }
        } else {
             length = 0;
        }
        
        return length;
    }
    

}
