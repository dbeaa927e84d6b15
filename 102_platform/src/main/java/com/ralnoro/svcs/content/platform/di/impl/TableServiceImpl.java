/*
 * Spring service that manages Table content objects. It creates, reads, updates, renames and
 * deletes tables and lists their navigation children, and it also answers the content framework's
 * lifecycle and container-navigation calls. Most methods first check their arguments with Spring's
 * Assert, which throws IllegalArgumentException on null or blank input, and then hand the work to
 * the one TableDAO injected through setDao and shared by all calls. renameObject builds on
 * getTableById, and getChildrenOfTypes builds on getChildren.
 */
package com.ralnoro.svcs.content.platform.di.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.spi.DataLocalizationSupportService;
import com.ralnoro.svcs.content.datareplacement.spi.DataSubstitutionSupportService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.spi.ContainerNavigationSupportService;
import com.ralnoro.svcs.content.platform.di.client.Table;
import com.ralnoro.svcs.content.platform.di.client.TableService;
import com.ralnoro.svcs.content.platform.di.dao.TableDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Registers the class for the Table object type and for two alias types, each tied to a data
 * localization or data substitution support service. The class-level PreAuthorize requires an
 * authenticated caller on each public method reached through the Spring proxy.
 */
@Service
@Publishable
@Content(objectTypes = { "Table" })
@ContentAliases({
	@ContentAlias(objectType = "omrDataLocalization", supportServices = {DataLocalizationSupportService.class}),
	@ContentAlias(objectType = "omrDataSubstitution", supportServices = {DataSubstitutionSupportService.class})
})
@PreAuthorize("isAuthenticated()")
public class TableServiceImpl implements TableService,LifecycleSupportService,ContainerNavigationSupportService{
	
	private TableDAO dao;
	
	@Autowired
	public void setDao(TableDAO dao) {
		this.dao = dao;
	}
	
	// Turns the folder into an ObjectIdentity and passes it to the DAO as the parent of the new
	// table, then returns the Table the DAO gives back.
	public Table createTable(Folder folder, Table table)
		throws ObjectNotFoundException, ObjectExistsException, ValidationException {
		
		Assert.notNull(folder);
		Assert.notNull(table);
		Table result = dao.create(ObjectIdentityUtils.createObjectIdentity(folder),table);
		return result;
	}

	public void deleteTable(Table table) throws ObjectNotFoundException {
		Assert.notNull(table);
		dao.delete(table);
	}

	
	public List<Table> getAllTables() {
		return dao.findAll();
	}

	
	// Only the id string of the identity reaches the DAO, and the result may be null, which
	// renameObject treats as not found.
	public Table getTableById(ObjectIdentity objectIdentity) {
		Assert.notNull(objectIdentity);
		return dao.findById(objectIdentity.getId());
	}
	
	@Override
	public Table getTableDescriptor(ObjectIdentity objectIdentity) {
		Assert.notNull(objectIdentity);
		return dao.findDescriptorById(objectIdentity.getId());
	}

	public Table updateTable(Table table) throws ObjectNotFoundException,ObjectModifiedException {
		Assert.notNull(table);
		return dao.update(table);
	}

	
	public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity,
			Folder destination) throws ObjectNotFoundException,
			ObjectExistsException {
		return null;
	}

	
	// Deletes by id alone and reports true whenever the DAO call returns without throwing.
	public boolean deleteObject(ObjectIdentity objectIdentity)
			throws ObjectNotFoundException {
        Assert.notNull(objectIdentity);
        dao.deleteById(objectIdentity.getId());
        return true;    
    }

		
	public boolean moveObject(ObjectIdentity objectIdentity, Folder destination)
			throws ObjectNotFoundException, ObjectExistsException {
		throw new RuntimeException("NOT YET IMPLEMENTED");
	}

	
	public boolean renameObject(ObjectIdentity objectIdentity, String newName)
			throws ObjectNotFoundException, ObjectExistsException,
			ValidationException {
		Assert.notNull(objectIdentity);
		Assert.hasText(newName);
		
		// first get the table, to ensure it is there and to deal with the
		// ObjectNotFound condition
		Table table = getTableById(objectIdentity);
		if(table==null) {
			throw new ObjectNotFoundException("No table found for id: " + objectIdentity,objectIdentity.getId());
		}
		
		// now rename the table
		try {
			// rename declares ObjectModifiedException but this method's signature does not, so the
			// exception is wrapped in an unchecked RuntimeException.
			dao.rename(table, newName);
			return true;
		} catch (ObjectModifiedException e) {
			throw new RuntimeException(e);
		}
	}
	

	
	// The objectType argument is ignored, so every type gets the same three operations.
	public List<OperationName> getSupportedOperations(long objectType)
			throws ObjectNotFoundException {

		return Arrays.asList(OperationName.RENAME, OperationName.DELETE, OperationName.COPY);
	}
	
	
	
	public List<NavigationNode> getChildren(ContainerNode containerNode)
			throws ObjectNotFoundException {
		Assert.notNull(containerNode);
		return dao.getNavigationChildren(containerNode);
	}
	
	
	// Works like the one-argument form but hands the filter to the DAO unchanged.
	public List<NavigationNode> getChildren(ContainerNode containerNode,ContentFilterCriteria filter)
		throws ObjectNotFoundException {
		Assert.notNull(containerNode);
		return dao.getNavigationChildren(containerNode, filter);
	}

	// Unlike renameObject, this does no lookup first and lets every DAO exception propagate. It
	// returns the table the DAO gives back.
	public Table renameTable(Table table, String newName) 
		throws ObjectNotFoundException, ObjectModifiedException, ObjectExistsException, ValidationException {
		Assert.notNull(table);
		Assert.hasText(newName);
		return dao.rename(table,newName);
	}
	
	
	// There is no argument check here, so the path goes straight to the DAO.
	public Table getTableByPath(String path) {
		return dao.findByPath(path);
	}

	// Returns children only when "Column" is among the requested types, matched exactly and
	// case-sensitively. For ("Column", "Index") the full, unfiltered list from getChildren comes
	// back, while for ("Index") a new empty list is returned.
	public List<NavigationNode> getChildrenOfTypes(
			ContainerNode containerNode, String... objectTypes)
			throws ObjectNotFoundException {
		if(!Arrays.asList(objectTypes).contains("Column")) {
			return new ArrayList<NavigationNode>(0);
		}
		return getChildren(containerNode);
	}

	// Looks a table up by its own name together with its library and server names, with no
	// argument checks.
	public Table getTable(String tableName, String libraryName, String serverName) {
		return dao.getTableByNames(tableName, libraryName, serverName);
	}

	public List<Table> getTablesForLibrary(String libraryName, String serverName) {
		return dao.getTablesForLibraryName(libraryName, serverName);
	}


}
