package com.ralnoro.svcs.dm.sasworkspace.dao;

import com.ralnoro.svcs.federation.data.core.DataCoreDAO;
import com.ralnoro.svcs.federation.data.model.BaseResultItemDefintion;
import com.ralnoro.svcs.federation.data.model.ColumnDefinition;
import com.ralnoro.svcs.federation.data.model.TableData;
import com.ralnoro.svcs.federation.data.model.TableMetadata;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.lang.StringUtils;

/**
 * Reads SAS result sets into federation table models and tolerates driver metadata calls that
 * fail.
 */
public class SASDataCoreDAO extends DataCoreDAO 
{	    
	@Override
	protected void populateColumnDefinition(ResultSetMetaData rsMeta,
															 int columnIndex,
													ColumnDefinition colDef)
			                                                 throws SQLException 
	{
    	// Each property is read in its own try block, so one failing metadata call only logs a
    	// warning and leaves that property unset while the rest are still filled.
    	try
		{
    		colDef.setCatalogName(rsMeta.getCatalogName(columnIndex));
		} 
    	catch (SQLException missMessage) 
    	{
    		_logger.warn("UnableToGetMessage", missMessage);
        }

    	try
		{
    		colDef.setDisplaySize(rsMeta.getColumnDisplaySize(columnIndex));
		}
    	catch (SQLException missMessage) 
    	{
    		_logger.warn("UnableToGetMessage", missMessage);
        }

    	try
		{
    		colDef.setLabel(rsMeta.getColumnLabel(columnIndex));
		} 
    	catch (SQLException missMessage) 
    	{
    		_logger.warn("UnableToGetMessage", missMessage);
        }
 
    	try
		{
    		colDef.setName(rsMeta.getColumnName(columnIndex));
		}
    	catch (SQLException missMessage) 
    	{
    		_logger.warn("UnableToGetMessage", missMessage);
        }
 
    	try
		{
    		colDef.setSchemaName(rsMeta.getSchemaName(columnIndex));
		}
    	catch (SQLException missMessage) 
    	{
    		_logger.warn("UnableToGetMessage", missMessage);
        }
 
    	try
		{
    		colDef.setTableName(rsMeta.getTableName(columnIndex));
		}
    	catch (SQLException missMessage) 
    	{
    		_logger.warn("UnableToGetMessage", missMessage);
        }

    	try
		{
    		colDef.setType(rsMeta.getColumnType(columnIndex));
		}
    	catch (SQLException missMessage) 
    	{
    		_logger.warn("UnableToGetMessage", missMessage);
        }
    	
    	try
		{
    		// Keeps only the simple class name, so "java.lang.Double" becomes "Double". A null or
    		// empty name becomes "String".
    		String columnClassName = rsMeta.getColumnClassName(columnIndex);
    		String type = "String";
    		if (StringUtils.isNotEmpty(columnClassName))
    		{
    			// The dot is escaped because split takes a regex. The length guard matters because
    			// "..." splits to an empty array.
    			String [] pkg = columnClassName.split("\\.");
    			if (pkg.length > 0)
    			{
    				type = pkg[pkg.length-1];
    			}
    		}
    		colDef.setTypeName(type);
		}
    	catch (SQLException missMessage) 
    	{
    		_logger.warn("UnableToGetMessage", missMessage);
        }
    }

	
    /**
     * Retrieve the table metadata and table data from the passed in ResultSet and populate them into the passed in ResultItem. 
     * If the ResultItem already contains TableData then the table data retrieved from the result set will be appended to
     * the existing TableData.
     * 
     * @param	rs
     * 				SQL result set to extract metadata and table data from
     * @param	ri
     * 				The ResultItem to populate with a TableData object
     * @throws 	SQLException
     * 				if the SQL Result set is not initialized
     */
    @Override
	protected void populateResultItem(ResultSet rs, BaseResultItemDefintion ri, String idQuoteString) throws SQLException
    {
    	TableMetadata tm =  getTableMetadata(rs, idQuoteString);
    	// An existing TableData is reused so rows from several result sets append, and one is
    	// created and attached only when absent.
    	TableData data = ri.getTableData();
    	if (null == data)
    	{
    		data = _dataModelFactory.createTableData();
    		ri.setTableData(data);
    	}

    	populateTableData(rs, tm, data);
    }
    
    /**
     * Set the passed in table metadata on the TableData and append the rows of the passed in ResultSet to it.
     * Non-null INTEGER values are read as long.
     * 
     * @param	rs
     * 				SQL result set to extract table data from
     * @param	tm
     * 				The table metadata; when null no rows are read
     * @param	data
     * 				The TableData to populate
     * @throws 	SQLException
     * 				if the SQL Result set is not initialized
     */
	protected void populateTableData(ResultSet rs, TableMetadata tm, TableData data) throws SQLException
    {
    	// Metadata is replaced even when tm is null. In that case the result set is not advanced
    	// and no rows are added.
    	data.setMetadata(tm);
   			
    	int [] columnTypes = null;
    	if (tm != null)
    	{
    		while (rs.next() )
    		{
    			// Column types are cached on the first row, so an empty result set never reads
    			// column metadata.
    			if (columnTypes == null)
    			{
    				columnTypes = new int[tm.getColumnCount()];
    				for (int c=0; c < tm.getColumnCount(); c++)
    				{
        				columnTypes[c]= tm.getColumnMetadata(c).getType();
    				}
    			}
    			Object[] row = new Object[tm.getColumnCount()];
    			// ResultSet columns are 1-based while the metadata and row arrays are 0-based.
    			for (int i = 1; i <= tm.getColumnCount(); i++) 
    			{
    				Object cellValue  = rs.getObject(i);
    				// Non-null INTEGER cells are re-read as Long whatever object the driver
    				// returns. Nulls stay null, since getLong would turn them into 0.
    				if (cellValue != null && 
    					columnTypes[i-1] == Types.INTEGER)
    				{
    					cellValue = rs.getLong(i);
    				}
    				row[i-1] = cellValue;
       			}
    			data.addDataRow(row);
    		}
    	}
    }


}
