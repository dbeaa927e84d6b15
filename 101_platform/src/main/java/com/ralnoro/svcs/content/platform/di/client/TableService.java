package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.util.List;

/**
 * Lookups by identity, path or name return null when nothing matches. getAllTables and
 * getTablesForLibrary return an empty list instead, so only single results need a null check.
 * getTable treats a null argument as no filter, so a null library and member type with table name
 * X match X in any library. A name change goes through renameTable, which declares
 * ObjectExistsException for a name clash in the folder and ValidationException for an invalid
 * name. updateTable and renameTable report out-of-date metadata with ObjectModifiedException.
 */
public interface TableService
{
    
    /**
     * Retrieve a list of all tables in the metadata
     * 
     * @return the list of all Tables, or an empty list when not found
     */
    List<Table> getAllTables();
    
    /**
     * Get the full contents of the table with the given identity.
     * 
     * @param identity the table's identity
     * @return the full Table, or null when not found
     */
    public Table getTableById(ObjectIdentity identity);
    
    /**
     * Get a descriptor of the table with the given identity.
     * 
     * @param identity the table's identity
     * @return the descriptor for the Table, or null when not found
     */
    public Table getTableDescriptor(ObjectIdentity identity);
    
    /**
     * Create a new table metadata object.
     * 
     * @param parent the folder that will contain the table
     * @param table the table to be created
     * @return the created table
     * @throws ObjectNotFoundException if there is an issue with a sub object
     * @throws ObjectExistsException if a table of the same name exists in the parent folder
     * @throws ValidationException if there is a problem with the table values
     */
    public Table createTable(Folder parent, Table table)
    throws ObjectNotFoundException, ObjectExistsException, ValidationException;
    
    /**
     * Updates a table's metadata. Does not permit changing a table's name.
     * 
     * @param table the table to change
     * @return the updated table
     * @throws ObjectNotFoundException if a sub object is not found
     * @throws ObjectModifiedException if the table metadata is out of date
     */
    public Table updateTable(Table table)
    throws ObjectNotFoundException, ObjectModifiedException;
    
    /**
     * Renames a table.
     * 
     * @param table the table to rename
     * @param name the new name of the table
     * @return the renamed table
     * @throws ObjectNotFoundException if a sub object is not found
     * @throws ObjectModifiedException if the table metadata is out of date
     * @throws ObjectExistsException if the name is already used by a table in the same folder
     * @throws ValidationException if the new name is invalid
     */
    public Table renameTable(Table table, String name)
    throws ObjectNotFoundException, ObjectModifiedException, ObjectExistsException, ValidationException;
    
    /**
     * Delete a Table from the metadata repository.
     * 
     * @param table the table to delete
     * @throws ObjectNotFoundException if a sub object is not found
     */
    public void deleteTable(Table table)
    throws ObjectNotFoundException;
    
    /**
     * Get the table at the given path.
     * 
     * @param tablePath full table path.
     * @return the metadata for the Table. Null if not found.
     */
    public Table getTableByPath(String tablePath);
    
    /**
     * Get the descriptor of the table with the given name associated with the given library. Use null for values
     * that do not matter for filtering the results.
     * 
     * @param library the library of the table
     * @param table table name.
     * @param memberType the member type of the table.
     * @return the metadata for the Table. Null if not found.
     */
    public Table getTable(String library, String table, String memberType);
    
    /**
     * Get the tables related to a given library.
     * 
     * @param libraryName the name of the library to retrieve the tables of
     * @param libraryPath the path of the library to retrieve the tables of
     * @return the tables of the library. An empty list if not found.
     */
    public List<Table> getTablesForLibrary(String libraryName, String libraryPath);
    
}
