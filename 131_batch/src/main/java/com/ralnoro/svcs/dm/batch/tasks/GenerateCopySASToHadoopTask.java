/*
 * Prepares and generates SAS code that copies a SAS input table into an output table, optionally
 * with expressions, aggregates, sorting, a filter, DISTINCT, a view, or CAS promotion. preGenerate
 * reads the model and its parameters, resolves the input and output tables, and fills the shared
 * dataSelectionDTO with one data item per selected column. Two maps are shared between steps:
 * _columnDtoMapping is passed to filterBuilder both when building column DTOs and when building
 * the where filter, and _columnURIDataItemDtoMap links column URIs to data items so OrderBy
 * clauses can find them. getCode later reuses the generation wrapper with the work unit that
 * preGenerate updated, and puts the library code ahead of the query code.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.CreateDto;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.SasPlatformCommunicationDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.StringExpressionDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.WorkspaceCommunicationDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.DataDirectorException;
import com.ralnoro.svcs.dm.batch.tasks.cqs.CQSFilterBuilderSAS;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The task will generate code for CopyDataTo Hadoop
 *
 */

public class GenerateCopySASToHadoopTask extends AbstractCQSSASCodeGenerationTask
{
    /**
     * unique identifier for this task
     */

    public static String ID = GenerateCopySASToHadoopTask.class.getName();
    /**
     * Cache handed to filterBuilder for every column DTO and again for the filter, so both calls
     * work from the same map.
     */
    private Map<String,  ColumnDto> _columnDtoMapping = new HashMap<String, ColumnDto>();
    /**
     * Maps a model column URI to the data item built for it; when one column yields several items,
     * the last one put wins. Only the model-column branch fills it, and the OrderBy loop reads it.
     */
    private Map<String, DataItemDto> _columnURIDataItemDtoMap = new HashMap<>();
    /**
     * Stays false unless the createTableAsView model parameter is non-empty and parses as true.
     */
    private boolean _bCreateTableAsView = false;
    /**
     * Stays false unless the distinct model parameter is non-empty and parses as true.
     */
    private boolean _bDistinctKeyword = false;
    /**
     * Compared case-sensitively with the output schema's engine to decide whether to add the
     * promote option.
     */
    private static final String LIBREF_TYPE_CAS = "CAS";
    /**
     * Post table option set when the output library engine is CAS
     **/
    private static final String CAS_CREATE_PROMOTE = "promote=yes";
    
    /**
     * Builds output column DTOs and the where-clause predicate, using _columnDtoMapping.
     */
    @Autowired
    private CQSFilterBuilderSAS filterBuilder;

    /**
     * Describes a SAS workspace-server connection with the sas dialect; setupGenerationDto pairs
     * it with the data selection, while getCode uses the parent's version instead.
     */
    @Override
    protected CommunicationDtoInterface getCommunicationDto() {
        WorkspaceCommunicationDto genCommunicationDto = new SasPlatformCommunicationDto();
        genCommunicationDto.setName("SasPlatformCommunicationDto");
        genCommunicationDto.setConnectionType("workspace_server");
        genCommunicationDto.setDialect("sas");
        return genCommunicationDto;
    }

    /**
     * Points the shared generation wrapper at this class's communication DTO and the data
     * selection built in preGenerate.
     */
    @Override
    protected void setupGenerationDto()
    {
        _generationWrapperDto.setCommunicationDto(getCommunicationDto());
        _generationWrapperDto.setActionDto(dataSelectionDTO);

    }

    /**
     * Gets its result in two parts: it first repoints the shared wrapper to the parent
     * communication DTO and the work unit, and generates the library code. It then appends the
     * given response's query code, so the library statements come before the query.
     */
    protected String getCode(GenServiceResponseDto response) throws com.ralnoro.svcs.dm.batch.AbstractDataDirectorException
    {
        String code = null;

        
        // This overwrites what setupGenerationDto put on the wrapper, so the wrapper afterwards
        // holds the work unit, not the data selection.
        _generationWrapperDto.setCommunicationDto(super.getCommunicationDto());
        _generationWrapperDto.setActionDto(_codeGenerationWorkUnitDTO);
        
        GenServiceResponseDto libnames = null;
        try {
            // A ServiceException is logged and rethrown as DataDirectorException, so the caller
            // never gets a partial code string.
            libnames =  _codeGenService.generateCode(_generationWrapperDto);
        } catch (ServiceException ex) {
            _logger.error("Error generating code", ex);
            throw new DataDirectorException(ex);
        }

        // Without a library response, code stays null and only the query code below is added.
        if (null !=libnames)
            code =  libnames.getQueryCode();

        // A null response leaves only the library code.
        if (null != response)
            code += response.getQueryCode();
        
        return code;
    }

    /**
     * Builds the data selection in order: options, tables, data items, sort order, filter, then
     * output and create options. The sort step depends on the data items already being in
     * _columnURIDataItemDtoMap.
     */
    @Override
    public RepeatStatus preGenerate(StepContext stepContext) throws com.ralnoro.svcs.dm.batch.AbstractDataDirectorException
    {
        super.preGenerate(stepContext);
        
        // A missing model marks the step FAILED through its exit status but still returns
        // FINISHED, so the step is not repeated.
        if (null == _model)
        {
            _logger.info("No model to generate, exiting");
            ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation Failed, no model specified.");
            stepContext.getStepExecution().setExitStatus(returnStatus);            
            return RepeatStatus.FINISHED;
        }
        else
        {
            /** get Distinct keyword from model parameters  And set it**/
            String strDistinctKeyword = this._modelParameters.getParameterValue("distinct");
            if (!Strings.isNullOrEmpty(strDistinctKeyword)){
                // Boolean.parseBoolean gives true only for "true" in any case, so a value such as
                // "yes" leaves the flag false.
                this._bDistinctKeyword = Boolean.parseBoolean(strDistinctKeyword);
            }
            
            /** get create table as view option from model parameters **/
            String strCreateTableAsView = this._modelParameters.getParameterValue("createTableAsView");
            if (!Strings.isNullOrEmpty(strCreateTableAsView))
                this._bCreateTableAsView = Boolean.parseBoolean(strCreateTableAsView);
            
            // A null list from the work unit is replaced by a new one. The list is passed to both
            // library helpers and then stored back on the work unit at the end.
            List<SasLibrefDto> librefDTOList = _codeGenerationWorkUnitDTO.getLibrefDtos();
            if (null == librefDTOList)
                librefDTOList = new ArrayList<>();
            
            // The input is chosen by its type, and its libref and table name are read by parameter
            // type together with name.
            Input inData = _parseCtx.getModelInputByType(_model, "SAS.DATA.TABLE_REF");    
            DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());
            String inputTableLibref = inputDataParamMgr.getParameterValueByType("SAS.LIBREF", "libref"); 
            String inputTableName = inputDataParamMgr.getParameterValueByType("SAS.TABLENAME", "tablename");
            
            // ...and library     
            SasLibrefDto inputTableLibraryDTO = getLibrefDTO(inputTableLibref, inputDataParamMgr, librefDTOList);  
            TableDto inputTableDTO = new TableDto.Builder(inputTableName, inputTableLibraryDTO).build();
            
            // The output table is derived from the input libref and library, and it is set on the
            // selection here and again after the filter.
            TableDto outputTableDTO = getOutputTableDTO(librefDTOList, inputTableLibref, inputTableLibraryDTO);
            dataSelectionDTO.setOutTable(outputTableDTO);
            
            // The list is attached first, and every branch below adds its items to this same list.
            List<DataItemDto> dataItems = new ArrayList<>();
            dataSelectionDTO.setSelectedDataItems(dataItems);
            
            List<Column> columnObjects = _model.getColumns();
            
            // When the model lists columns, each becomes one or more data items. Otherwise the
            // column names are taken from the SAS.COLUMN_NAME parameters.
            if (columnObjects.size() > 0 )
            {
                for (Column col : columnObjects)
                {
                    // The output column is resolved against the output table only, and the model's
                    // type, when present, overrides its type name.
                    ColumnDto  outputAggColumnDTO = filterBuilder.getColumnDto(col, Collections.singletonList(outputTableDTO), _columnDtoMapping);
                    if (!Strings.isNullOrEmpty(col.getType()))
                        outputAggColumnDTO.setTypeName(col.getType());
                    
                    List<Predicate> preds  = col.getPredicates();
                    if (null != preds && preds.size() >0 )
                    {
                        for (Predicate p : col.getPredicates())
                        {
                           String predicateType = p.getType();
                           
                           // The type match ignores case. A ColumnExpression with a non-empty
                           // expression becomes an expression data item; in every case continue
                           // then skips the aggregate handling for this predicate.
                           if (predicateType.equalsIgnoreCase("ColumnExpression"))
                           {
                             /** for column expression**/ 
                              DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(p.getParameters());
                              String expression = predDirParamMgr.getParameterValue("expression");
                              if (StringUtils.isNotEmpty(expression))
                              {
                                  StringExpressionDto strExprDto = new StringExpressionDto(expression);
                                  ColumnDto expressionTarget;
                                  // With a source name, the expression targets a column on the
                                  // output table; without one, it targets a column of the same
                                  // name on the input table.
                                  if (null != col.getSourceName() && col.getSourceName().length() >0)
                                      expressionTarget = new ColumnDto.Builder(col.getLabel(), col.getName(),outputTableDTO).build();
                                  else 
                                      expressionTarget = new ColumnDto.Builder(col.getLabel(), col.getName(),inputTableDTO).build();
                                  
                                  expressionTarget.setTypeName(col.getType());
                                  expressionTarget.setTypeLen(col.getLength());
                                  
                                  DataItemDto exprDataItem = new DataItemDto.Builder(strExprDto).outColumn(expressionTarget).build();
                                  dataItems.add(exprDataItem);
                                  _columnURIDataItemDtoMap.put(col.getUri(),exprDataItem);
                              }
                              continue;
                           }
                           
                           // The lookup is exact and case-sensitive, so "sum" gives null. The
                           // predicate is then logged and skipped, and no data item is added for
                           // it.
                           Integer aggregationType = this.getAggregateType(predicateType);
                           
                           if  (null == aggregationType){
                               _logger.error("Unable to get aggregate for: "+ predicateType );
                               continue;
                           }        
                           
                           String inputColumnName=null, inputColumnURI;

                           DirectiveParameterManager predDirParamMgr = new DirectiveParameterManager(p.getParameters());
                           
                           // An input column name is found only when the predicate's resourceURI
                           // parses to a Column or ColumnMetadata path. The column's source name
                           // takes precedence over the name in the path.
                           inputColumnURI =  predDirParamMgr.getParameterValue("resourceURI");
                           if (null != inputColumnURI && inputColumnURI.length() > 0)
                           {
                               IResourcePath cPath = ResourcePath.parse(inputColumnURI);
                               if ("Column".equals(cPath.getType()) || cPath.getType().equalsIgnoreCase("ColumnMetadata") )
                               {
                                   if (null != col.getSourceName() && col.getSourceName().length() >0)
                                       inputColumnName = col.getSourceName();
                                    else
                                        inputColumnName = cPath.getName();
                               }
                           }
                           
                           // Each matching predicate adds its own data item that writes to the
                           // same output column DTO.
                           if (null != inputColumnName && inputColumnName.length()>0)
                           {
                               DataItemDto di= new DataItemDto.Builder().aggregate(aggregationType).column(inputColumnName, inputTableDTO).outColumn(outputAggColumnDTO).build();
                               dataItems.add(di);
                               _columnURIDataItemDtoMap.put(col.getUri(),di);
                           }
                           else if ("GROUP_BY".equals(p.getType()))
                           {
                               DataItemDto di= new DataItemDto.Builder().aggregate(aggregationType).column(inputColumnName, inputTableDTO).outColumn(outputAggColumnDTO).build();
                               dataItems.add(di);
                               _columnURIDataItemDtoMap.put(col.getUri(),di);
                           }
                        }                        
                    }
                    else
                    {
                        // add regular column without predicate
                        DataItemDto di = null;
                        // A plain column with no predicates copies one input column into the
                        // output column, reading it by source name when one is given and by its
                        // own name otherwise.
                        if (null != col.getSourceName() && col.getSourceName().length()>0 ){
                            // The input column is read by its source name, and the output column
                            // keeps its name.
                            di= new DataItemDto.Builder().column(col.getSourceName(), inputTableDTO).outColumn(outputAggColumnDTO).build();
                        }
                        else
                            di= new DataItemDto.Builder().column(col.getName(), inputTableDTO).outColumn(outputAggColumnDTO).build();
                        
                        dataItems.add(di);
                        _columnURIDataItemDtoMap.put(col.getUri(),di);
                    }
                }
            }
            else
            {
                /**
                  columns are not part of the model.  So get all the column names from the model parameters,
                  sort them by key and add a data item for each of them
                 */ 
                Properties selectedColumnKeyNameMappings = _modelParameters.getParametersAsProperties("SAS.COLUMN_NAME");
                // When no column parameters are found, no data items are added, and the input
                // table is then set directly on the selection further down.
                if (selectedColumnKeyNameMappings.size() > 0 )
                {
                    List<String> selectedColumnKeysSorted = new ArrayList<>(selectedColumnKeyNameMappings.stringPropertyNames()); 
                    // Keys sort by the number they end in, so "c2" comes before "c10". These items
                    // are not stored in _columnURIDataItemDtoMap.
                    sortColumnKeys(selectedColumnKeysSorted);
                    for (String key:selectedColumnKeysSorted){
                        String columnName = selectedColumnKeyNameMappings.getProperty(key);
                        // The same name is used as both label and name, and the item has no
                        // separate output column.
                        ColumnDto selectedColumnDTO = new ColumnDto.Builder(columnName, columnName, inputTableDTO).build();
                        
                        DataItemDto di= new DataItemDto.Builder(selectedColumnDTO).build();
                        
                        dataItems.add(di);
                    }
                }
            }
            
            // Only clauses whose type is exactly "OrderBy" apply. Direction falls back from the
            // column, to the clause, to ASC.
            List<Clause> clauses = _model.getClauses();
            for(Clause clause:clauses)
            {
                if (!Strings.isNullOrEmpty(clause.getType()) && clause.getType().equals("OrderBy"))
                {
                    String sortDirection = "ASC";
                    String clauseDirection = _parseCtx.getFlowModelFactory().getModelUtil().getParameterValue(clause.getParameters(),"direction");
                    if (Strings.isNullOrEmpty(clauseDirection))
                    {
                       clauseDirection=sortDirection;
                    }
                    
                    List<Column> groupByColumns = clause.getColumns();
                    // Sort positions start at 1 in each OrderBy clause. i is incremented even when
                    // a column has no data item, so for three columns with the second missing, the
                    // others get positions 1 and 3.
                    int i =1;
                    for ( Column column:groupByColumns)
                    {
                        String columnDirection = _parseCtx.getFlowModelFactory().getModelUtil().getParameterValue(column.getParameters(),"direction");
                        if (Strings.isNullOrEmpty(columnDirection))
                        {
                            columnDirection=clauseDirection;
                        }
                            
                        // The lookup uses the column URI, so only items from the model-column
                        // branch can be sorted.
                        DataItemDto di = _columnURIDataItemDtoMap.get(column.getUri());
                        if (null!=di)
                        {
                            di.setSortOrder(i);
                            di.setSortDirection(columnDirection);
                        }
                        else
                        {
                            //skipping sort because the column will not be found in the map
                            _logger.error("Unable to sort by data item, because it is not found. ");
                        }
                        i++;
                    }
                    
                }
            }
            List<Predicate> predicates =  _model.getPredicates();
            // The filter is built against the input table and with the same column mapping that
            // was filled while the data items were built.
            PredicateDto filterCode =  filterBuilder.getFilterCode(predicates, Collections.singletonList(inputTableDTO), _columnDtoMapping);
            
            dataSelectionDTO.setWherePredicate(filterCode);
            

           // The input table is set directly only when there are no data items; otherwise each
           // data item already names the input table.
           if(dataSelectionDTO.getSelectedDataItems().isEmpty())
           {
               dataSelectionDTO.setInTable(inputTableDTO);
           }
           dataSelectionDTO.setOutTable(outputTableDTO);

            /** set create as view option **/
            if (_bCreateTableAsView) {
                // The option is set only when the flag is true, and otherwise is left untouched.
                dataSelectionDTO.setCreateAsView(this._bCreateTableAsView);
            }
            
            /** set distinct keyword option **/
            if (_bDistinctKeyword) {
                dataSelectionDTO.setDistinct(true);
            }
            
            /** 
             * Set the postTableOptions="promote=yes" in createOps 
             * when the target engine is CAS 
             **/
            SchemaDto schema = outputTableDTO.getSchema();
            if(schema != null){
                // Promotion applies only when the output schema is a SasLibrefDto whose engine is
                // exactly "CAS"; any other engine leaves the create options unset.
                if(schema instanceof SasLibrefDto && LIBREF_TYPE_CAS.equals(((SasLibrefDto)schema).getEngine())){
                   CreateDto createOps = new CreateDto();
                   createOps.setPostTableOptions(CAS_CREATE_PROMOTE);
                   dataSelectionDTO.setCreateOps(createOps);
                }
            }
            
            // Stores the libref list and output table on the work unit that getCode later sends to
            // generate the library code.
            _codeGenerationWorkUnitDTO.setLibrefDtos(librefDTOList);
            _codeGenerationWorkUnitDTO.setOutTable(outputTableDTO);
        }
        
        return RepeatStatus.FINISHED;

    }
    
    /**
     * A null type returns null without a lookup; otherwise the name is looked up exactly in a map
     * that is rebuilt on each call.
     */
    private Integer getAggregateType(String type)
    {
        Integer retval = null;
        if (null == type)
       {
            return retval;
        }
        Map<String, Integer> aggMap = getAggregateTypeMap();

        retval = aggMap.get(type);
        
        return retval;
    }
    
    /**
     * Builds a new read-only map from aggregate names to codes on each call, in insertion order.
     * Callers cannot change it, and the same names always give the same codes.
     */
    public static Map<String, Integer> getAggregateTypeMap()
    {
        Map<String,Integer> aggregateNameMap_1 = new LinkedHashMap<String,Integer>();
        aggregateNameMap_1.put("SUM", 1);
        aggregateNameMap_1.put("AVG", 2);
        aggregateNameMap_1.put("MIN", 3);
        aggregateNameMap_1.put("MAX", 4);
        aggregateNameMap_1.put("MEAN", 5);
        aggregateNameMap_1.put("N", 6);
        aggregateNameMap_1.put("COUNT", 7);
        aggregateNameMap_1.put("COUNT_DISTINCT", 21);
        aggregateNameMap_1.put("FREQ", 8);
        aggregateNameMap_1.put("CSS", 9);
        aggregateNameMap_1.put("CV", 10);
        aggregateNameMap_1.put("MEDIAN", 11);
        aggregateNameMap_1.put("NMISS", 12);
        aggregateNameMap_1.put("PRT", 13);
        aggregateNameMap_1.put("RANGE", 14);
        aggregateNameMap_1.put("STD", 15);
        aggregateNameMap_1.put("STDERR", 16);
        aggregateNameMap_1.put("SUMWGT", 17);
        aggregateNameMap_1.put("T", 18);
        aggregateNameMap_1.put("USS", 19);
        aggregateNameMap_1.put("VAR", 20);
        // Because GROUP_BY has an entry here, GROUP_BY predicates get a non-null code and reach
        // the data-item branches in preGenerate instead of being skipped.
        aggregateNameMap_1.put("GROUP_BY", 100);

        return Collections.unmodifiableMap(aggregateNameMap_1);
    }

}
