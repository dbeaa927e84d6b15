package com.ralnoro.svcs.dm.batch.tasks.sqoop;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.common.query.core.PredicateDto;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationService;
import com.ralnoro.svcs.common.query.model.DataItemDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.JdbcCommunicationDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.dm.batch.sqoop.ISqoopOptionsProvider;
import com.ralnoro.svcs.dm.batch.tasks.cqs.CQSFilterBuilder;
import com.ralnoro.svcs.dm.batch.tasks.cqs.FilterBuilderFactory;
import com.ralnoro.svcs.dm.batch.tasks.oozie.JdbcData;
import com.ralnoro.svcs.dm.batch.utils.cqs.CodeGenerationUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base Sqoop options. Most getters throw IllegalStateException until initialize or setJdbcData
 * supplies a non-null JdbcData.
 */
public class SqoopOptionsProvider implements ISqoopOptionsProvider {


    /**
     * Sqoop replaces $CONDITIONS in a free-form query with each mapper's split range, so every
     * generated where clause must contain it.
     */
    protected static final String OOZIE_WHERE_CONDITIONS_TOKEN = "$CONDITIONS" ;
    protected static final String OOZIE_WHERE_CLAUSE_SUFFIX = " AND " + OOZIE_WHERE_CONDITIONS_TOKEN + " )" ;
    /**
     * Used when there is no filter: the clause becomes " WHERE ( $CONDITIONS )".
     */
    protected static final String OOZIE_DEFAULT_WHERE_CLAUSE = " WHERE ( "+ OOZIE_WHERE_CONDITIONS_TOKEN +" )" ;

    @Autowired
    private FilterBuilderFactory filterBuilderFactory;
    
    @Resource(name="cqsCodeGenerationService")
    protected CodeGenerationService codeGenerationService;
    
    @Log
    protected Logger _logger;

	protected JdbcData _jdbcData = null;
    protected List<Column> _columns = null;
    protected List<Predicate> _predicates = null;
    protected Table _inputTable = null;
    protected CQSFilterBuilder _filterBuilder = null;     
    protected String _splitByColumn = null;
    
    /** Names of the columns to be transferred, or null if no columns were given. */
    public List<String> getColumnNames() {
        if( _jdbcData == null ) {
            throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");
        }
        if (_columns != null ) {
            List<String> columnNamesList = new ArrayList<String>();
            for (Column col : _columns) {                
                columnNamesList.add(col.getName());              
            }
            return columnNamesList; 
        }
        return null;
    }
    
	/** {@inheritDoc} */
	@Override
    public String getConnectString() {
        if( _jdbcData == null ) {
            throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");
        }
		return _jdbcData.jdbcConnectString;
	}

	
    /** {@inheritDoc} */
    @Override
    public String getConnectionManagerClass() {
        if( _jdbcData == null ) {
            throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");
        }
        // Requires the injected _logger.
        _logger.debug("Checking for configured sqoop connection managers");
        
        //By default not connection manager to be used  
        Map<String, String> availableConnectors = _jdbcData.availableSqoopConnectors;
        // A null map means no connection manager is set, and Sqoop falls back to its default.
        if( availableConnectors == null ) {
            _logger.debug("No sqoop connection managers configured.  Attempt will be made using default.");
            return null;
        }        

        //Based on configuration sqoop connection manager will be used 
        String connector = availableConnectors.get(getConnectionManagerPropertyKey());
        if( connector == null ) {
            // No match found, try matching against JDBC driver class
            connector = availableConnectors.get(getRawJdbcDriverClass());
        }
        
        if ( connector != null ) {
            _logger.debug("Found configured sqoop connection manager {}" , connector);
        }
        else {
            _logger.debug("No configured sqoop connection manager found. Attempt will be made using default");
        }
        return connector;               
    }

    
    /** {@inheritDoc} */
    @Override
    public Map<String,String> getConnectionManagerOptions() {
        // Null means no connection manager options are passed.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public Map<String,String> getCustomOptions() {
        if( _jdbcData == null ) {
            throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");
        }
    	return null;
    }

    
    /** {@inheritDoc} */
    @Override
    public String getDriverClass() {
        if( _jdbcData == null ) {
            throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");
        }
        return getJdbcDriverClass();
    }

    
    /** {@inheritDoc} */
    @Override
    public String getSplitByColumnName() {
        if( _jdbcData == null ) {
            throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");
        }
		return _splitByColumn;
    }
    

    /** {@inheritDoc} */
    @Override
    public String getTableName() {
        if( _jdbcData == null ) {
            throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");
        }
        return _inputTable.getFullyQualifiedName();
    }

    
    
    /** Key used to look up the configured sqoop connection manager. */
    public  String  getConnectionManagerPropertyKey() {
        // Subclasses whose getJdbcDriverClass calls getConnectionManagerClass must override this
        // method. Otherwise the two calls recurse without end.
        return getDriverClass();
    }
    
   /** {@inheritDoc} */
    @Override
    public  String getWhereClause() {
        if( _jdbcData == null ) {
            throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");
        }
        
    	// A null PredicateDto means no filter, and the default $CONDITIONS clause is appended
    	// instead.
    	TableDto table = createTableDto(_jdbcData) ;
        PredicateDto predDto = createPredicateDto(table, _predicates);
        boolean hasWhereClause = (predDto != null); 
        
        DataSelectionDto dataSelectionDto = createDataSelectionDto(_columns, table, predDto);
        ClientGenerationWrapperDto generationWrapperDto = createClientGenerationWrapperDto(getJdbcDriverClass(), dataSelectionDto) ;

        String whereClause = CodeGenerationUtil.GenerateCode(generationWrapperDto, codeGenerationService, true, _logger);
        if (hasWhereClause) {
        	whereClause = postProcessWhereClause(whereClause) ;
        }
        else {
        	// Appended after the generated code because no filter parenthesis exists to hold
        	// $CONDITIONS.
        	whereClause = whereClause + OOZIE_DEFAULT_WHERE_CLAUSE ;
        }
        
        return whereClause;
    }

    
    /** Creates a TableDto instance describing the input table
     * @param jdbcData Stores information on the table
     * @return Handle to constructed TableDto instance
     */
    protected TableDto createTableDto(JdbcData jdbcData){
        
        return new TableDto.Builder(jdbcData.jdbcTableName, jdbcData.jdbcSchemaName).build(); 
    }
  
    
    /** Creates PredicateDto instance from a list of predicate components (e.g. filter builder Builtin or UserDefined Function, filter builder expression, logical, etc)
    * @param table DataBase Table for which one or more predicate expressions need to be created
    * @param predicates Model object for preparing predicate expression.  This uniquely identifies this predicate and links the predicate expression dto to the appropriate PredicateDto
    * @return Handle to the PredicateDto node expression
    */
    protected PredicateDto createPredicateDto(TableDto table, List<Predicate> predicates) {
        
    	List<TableDto> fromTableList = Collections.singletonList(table);
		Map<String, String> pluginsVarMappings = new HashMap<String, String>();
    	// Requires _filterBuilder, which setJdbcData creates whenever JdbcData is present.
    	return _filterBuilder.getFilterCode(_predicates, fromTableList, pluginsVarMappings);    		
    }

    
	/** Creates DataSelectionDto from the column list output in the oozie workflow
     * @param columns collection of jdbcColumnDefinitions passed to the sqoop task in workflow
     * @param table database table to get the data from
     * @param predDto where clause predicate 
     * @return DataSelectionDto instance created
     */
	protected DataSelectionDto createDataSelectionDto(List<Column> columns, TableDto table, PredicateDto predDto) {

		DataSelectionDto dataSelectionDTO = new DataSelectionDto();
		dataSelectionDTO.setWherePredicate(predDto);
		dataSelectionDTO.setInTable(table);
		dataSelectionDTO.setName(table.getName());
		List<DataItemDto> items = new ArrayList<DataItemDto>();
		// Null or empty columns give an empty selection list. Null entries are skipped.
		int columnsSize = (columns != null) ? columns.size() : 0;

		if (columnsSize > 0) {
			for (Column col: _columns) {
				if (col != null) {
					items.add(new DataItemDto.Builder().column(col.getName(), table).build());
				}
			}
		}
 		dataSelectionDTO.setSelectedDataItems(items);
 		
 		return dataSelectionDTO;
	}
	
	/** Create client generation wrapper tree 
	 */
	protected ClientGenerationWrapperDto createClientGenerationWrapperDto(String jdbcDriverClass, DataSelectionDto dataSelectionDTO) {

		ClientGenerationWrapperDto generationWrapperDto = new ClientGenerationWrapperDto();
 		JdbcCommunicationDto genCommunicationDto = new JdbcCommunicationDto();
 		//Add the required elements to the DTOs
 		genCommunicationDto.setName("JDBCCommunicationDto");
 		genCommunicationDto.setConnectionType("JDBC");
 		genCommunicationDto.setDialect(getSQLDialect());
 		genCommunicationDto.setJdbcClassName(jdbcDriverClass);
 		generationWrapperDto.setCommunicationDto(genCommunicationDto);
 		generationWrapperDto.setActionDto(dataSelectionDTO);
 		
 		return generationWrapperDto ;
	}

	/** Get jdbc driver class name used to connect database.
	 */
	protected String getJdbcDriverClass() {
		return getRawJdbcDriverClass();
	}

	protected String getRawJdbcDriverClass() {
		return _jdbcData.jdbcDriverClass;
	}


	protected String getSQLDialect() {
		return "common"; 
	}

	/** Appends the oozie $CONDITIONS token to a generated where clause.
	 */
	protected String postProcessWhereClause(String whereClause) {

		String modifiedWhereClause = whereClause;
    	// A null clause is returned as null.
    	if (whereClause != null) {
    		// Insert $CONDITIONS for oozie sqoop integration
    		// Code generation generates open paren and filter condition.  e.g.
    		// ( "CUSTOMER.ID" IN (101, 122, 142, 143) )
    		// - Here $CONDITIONS can inserted before the last close parena joined by ' AND ' 
    		modifiedWhereClause = replaceLast(modifiedWhereClause, ")", OOZIE_WHERE_CLAUSE_SUFFIX) ;
    	}
		return modifiedWhereClause;
	}

	
	public JdbcData getJdbcData() {
    	return _jdbcData ;
    }


    /** Jdbc data class hold information about the input
     * @param value the jdbcData to set
     */
    public void setJdbcData(JdbcData value) {
    	_jdbcData = value ;
        // The filter builder is rebuilt on every call, so it always matches the current driver
        // class (the default builder when there is none). It is null when there is no JdbcData.
        if( _jdbcData != null ) {
            _filterBuilder = (CQSFilterBuilder) filterBuilderFactory.create(value.jdbcDriverClass);
        } else {
            _filterBuilder = null;
        }
	}


            
	@Override
	public void initialize(Table inputTable, List<Column> columns, List<Predicate> predicates, JdbcData jdbcData, String splitByColumn) {
		// Fields are assigned before setJdbcData, which also rebuilds the filter builder.
		_splitByColumn = splitByColumn;
		_inputTable = inputTable;
		_columns = columns;
		_predicates = predicates;
		setJdbcData(jdbcData) ;
	}
	
	
    /** Replace the last occurrence of a substring with a replacement subject
     * @param src source string
     * @param substring substring to be finally replaced
     * @param replacement replace string
     * @return replaced string
     */
    protected String replaceLast(String src, String substring, String replacement) {
    	String val = src ;
        // With no occurrence, src is returned unchanged. For example, replaceLast("a)b)", ")",
        // "]") gives "a)b]".
        int index = src.lastIndexOf(substring);
        if (index >= 0) {
            val = src.substring(0, index) + replacement + src.substring(index + substring.length());
        }
        return val ;
    }

	

}
