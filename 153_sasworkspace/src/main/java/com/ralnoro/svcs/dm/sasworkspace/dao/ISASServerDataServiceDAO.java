/*
 * Declares the data-access operations for browsing SAS workspace servers: listing catalogs, SAS
 * libraries, schemas and tables, reading table rows and table metadata, and looking up data source
 * information. Many lookups come as overloads, one with a server name or server object and one
 * without. Some overloads add a flag for extra detail. Only some operations declare
 * InternalServerErrorException; the rest declare no checked exception.
 */
package com.ralnoro.svcs.dm.sasworkspace.dao;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;

import java.util.List;

public interface ISASServerDataServiceDAO 
{
	public List<Catalog>			getAllCatalogs();

    public List<SASLibrary>    		getSASLibraries();
    public List<SASLibrary>    		getSASLibraries(String serverName);

    public SASLibrary          		getSASLibraryById(String serverName, String libraryId);
    public SASLibrary          		getSASLibraryById(String libraryId);

    /**
     * The added boolean chooses whether the count of accessible tables is also fetched with the
     * library.
     */
    public SASLibrary          		getSASLibraryById(String serverName, String libraryId, boolean getAccessibleTablesCount);
    public SASLibrary          		getSASLibraryById(String libraryId, boolean getAccessibleTablesCount);
    
    /**
     * Unlike the catalog and library listings above, this one declares
     * InternalServerErrorException.
     */
    public List<Schema>				getAllSchemas()					throws InternalServerErrorException;
    	
    public List<Catalog>			getCatalogs(ISASWorkspaceServer server);
    	
    public String					getResourcePath(String serverName, String libraryId);
        
    public List<Schema>				getSchemas(ISASWorkspaceServer server, Catalog parent, boolean loadExtendedData);
            
    /**
     * The three getTableContents overloads differ only in the filter: none, a String, or an
     * Expression. Each caps the rows at maxRows. Only the Expression form declares
     * InternalServerErrorException.
     */
    public ResultItemData			getTableContents(Table table, int maxRows);
    
    public ResultItemData   		getTableContents(Table table, int maxRows, String filter);
            
    public List<Table>				getTableDefinitions(Catalog parent, Schema parentSchema);
    /**
     * Like getSchemas, this overload takes a flag for loading extended data.
     */
    public List<Table>				getTableDefinitions(Catalog parent, Schema parentSchema, boolean loadExtendedData);

    public TableMeta        		getTableMetadata(Table table) 	throws InternalServerErrorException;
    
    public boolean					supportsCatalogs(ISASWorkspaceServer server);
    
    public boolean					supportsSchemas(ISASWorkspaceServer server);
    
    public ResultItemData           getTableContents(Table table, int maxRows, Expression filter) throws InternalServerErrorException;
    
    /**
     * Retrieve the full definition of the passed in Table
     */
    public Table					getExtendedTableDefinition(Table table)
																throws InternalServerErrorException;

	public DataSourceMeta			getDataSource(String dataSourceSvcsInfo);
}
