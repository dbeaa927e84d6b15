package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.common.client.ChildReferenceList;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.content.framework.client.ContentNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Table describes a table, with its library, keys, columns and roles.
 */
public class Table extends ContentNode implements Serializable 
{
	private static final long serialVersionUID = 1L;

	private Reference<Library> library;
	/**
	 * These three fields are public, so code reading them directly bypasses the lazy getters and
	 * can see null.
	 */
	public ChildReferenceList<RelationalKey> keys;
	public ChildReferenceList<Column> columns;
	/**
	 * roles has no lazy default, so getRoles returns null until setRoles is called, unlike the
	 * other lists here.
	 */
	public List<TableRole> roles;
	
	private Properties extendedAttributes;
	private boolean compressed;
	private boolean encrypted;
	private boolean dbmsView;
	private String dbmsType;
	private String sasTableName;
	private String memberType;
	private String tableName;
	/**
	 * The row count is a double, so it can exceed the int and long range, at the cost of exactness
	 * for very large counts.
	 */
	private double numRows;
	private boolean caseSensitiveNames;
	private boolean specialCharacterNames;
	private List<String> notes;


	/**
	 * Default constructor
	 */
	public Table()
	{
	}

	
	
	/**
	 * Returns the value for the given property
	 * @return Reference<Library>
	 */
	public Reference<Library> getLibrary()
	{
		// This getter never returns null. setLibrary(null) makes the next call create and keep a
		// fresh empty Reference.
		if (this.library == null)
		{
			this.library = new Reference<>();
		}
		return this.library;
	}

	/**
	 * Sets the value for the given property
	 * @param library Reference<Library>
	 */
	public void setLibrary(Reference<Library>  library)
	{
		this.library = library;
	}

	/**
	 * Returns the value for the given property
	 * @return Properties
	 */
	public Properties getExtendedAttributes()
	{
		if (this.extendedAttributes == null)
		{
			this.extendedAttributes = new Properties();
		}
		return this.extendedAttributes;
	}

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isCompressed()
	{
		return compressed;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setCompressed(boolean value)
	{
		compressed = value;
	}

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isEncrypted()
	{
		return encrypted;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setEncrypted(boolean value)
	{
		encrypted = value;
	}

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isDBMSView()
	{
		// The capital letters in isDBMSView and setDBMSView give a bean property named DBMSView,
		// not dbmsView. Renaming these methods changes that property name for any bean-based
		// mapping.
		return dbmsView;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setDBMSView(boolean value)
	{
		dbmsView = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getDbmsType()
	{
		return dbmsType;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setDbmsType(String value)
	{
		dbmsType = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getSasTableName()
	{
		return sasTableName;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setSasTableName(String value)
	{
		sasTableName = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getMemberType()
	{
		return memberType;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setMemberType(String value)
	{
		memberType = value;
	}

	/**
	 * Returns the value for the given property
	 * @return String
	 */
	public String getTableName()
	{
		return tableName;
	}

	/**
	 * Sets the value for the given property
	 * @param value String
	 */
	public void setTableName(String value)
	{
		tableName = value;
	}

	/**
	 * Returns the value for the given property
	 * @return double
	 */
	public double getNumRows()
	{
		return numRows;
	}

	/**
	 * Sets the value for the given property
	 * @param value double
	 */
	public void setNumRows(double value)
	{
		numRows = value;
	}

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isCaseSensitiveNames()
	{
		return caseSensitiveNames;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setCaseSensitiveNames(boolean value)
	{
		caseSensitiveNames = value;
	}

	/**
	 * Returns the value for the given property
	 * @return boolean
	 */
	public boolean isSpecialCharacterNames()
	{
		return specialCharacterNames;
	}

	/**
	 * Sets the value for the given property
	 * @param value boolean
	 */
	public void setSpecialCharacterNames(boolean value)
	{
		specialCharacterNames = value;
	}

	/**
	 * Returns the value for the given property
	 * @return List<String>
	 */
	public List<String> getNotes()
	{
		// The notes list is created on first use and kept, so additions through the returned list
		// persist.
		if (this.notes == null)
		{
			this.notes = new ArrayList<String>();
		}
		return this.notes;
	}

	/**
	 * Sets the value for the given property
	 * @param extendedAttributes Properties
	 */
	public void setExtendedAttributes(Properties extendedAttributes)
	{
		this.extendedAttributes = extendedAttributes;
	}

	/**
	 * Sets the value for the given property
	 * @param notes List<String>
	 */
	public void setNotes(List<String> notes)
	{
		this.notes = notes;
	}

	public ChildReferenceList<RelationalKey> getKeys()
	{
		if (this.keys == null)
		{
			// The keys list is created on first use and kept, so keys added through the returned
			// list stay on the table.
			this.keys = new ChildReferenceList<RelationalKey>();
		}
		return this.keys;
	}

	public void setKeys(ChildReferenceList<RelationalKey> keys)
	{
		this.keys = keys;
	}

	public List<TableRole> getRoles()
	{
		return roles;
	}

	public void setRoles(List<TableRole> roles)
	{
		this.roles = roles;
	}	
	
	/**
	 * Returns the value for the given property
	 * @return ChildReferenceList<Column>
	 */
	public ChildReferenceList<Column> getColumns()
	{
		if (this.columns  == null)
		{
			// The columns list is created on first use and kept, and direct reads of the public
			// field still see null before that first call.
			this.columns = new ChildReferenceList<Column>();
		}		
		return  this.columns;
	}


	/**
	 * Sets the value for the given property
	 * @param columns ChildReferenceList<Column>
	 */
	public void setColumns(ChildReferenceList<Column> columns)
	{
		this.columns = columns;
	}

}
