package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.util.List;

/**
 * Methods here either look up tables or act on a Table object, and failures are reported through
 * the listed checked exceptions.
 */
public interface TableService
{
	/**
	 * Gets List of All Tables in the repository
	 * @return List of Tables
	 */
	public List<Table> getAllTables ();

	/**
	 * Gets a Table by given id. The id can be for either table descriptor
	 * or for table itself
	 * @param id
	 * @return Table
	 */
	public Table getTableById (ObjectIdentity id);

	/**
	 * Gets a Table Descriptor by given id
	 * @param id
	 * @return Table
	 */
	public Table getTableDescriptor (ObjectIdentity id);

	/**
	 * Creates  and returns Table
	 * @param folder folder to create the table in
	 * @param table on input the table to create
	 * @return internally created table object
	 * @throws ObjectNotFoundException
	 * @throws ObjectExistsException
	 * @throws ValidationException
	 */
	public Table createTable (Folder folder, Table table) throws ObjectNotFoundException,
			ObjectExistsException, ValidationException;

	/**
	 * Updates given table and returns internally updated Table
	 * @param table
	 * @return internally updated Table
	 * @throws ObjectNotFoundException
	 * @throws ObjectModifiedException
	 */
	public Table updateTable (Table table) throws ObjectNotFoundException,
			ObjectModifiedException;

	/**
	 * Renames Table
	 * @param table
	 * @param name
	 * @return Table
	 * @throws ObjectNotFoundException
	 * @throws ObjectModifiedException
	 * @throws ObjectExistsException
	 * @throws ValidationException
	 */
	public Table renameTable (Table table, String name)
			throws ObjectNotFoundException, ObjectModifiedException,
			ObjectExistsException, ValidationException;

	/**
	 * Deletes given Table
	 * @param table Table to delete
	 * @throws ObjectNotFoundException
	 */
	public void deleteTable (Table table) throws ObjectNotFoundException;

	/**
	 * Gets a Table by given path
	 * @param path
	 */
	public Table getTableByPath (String path);

}
