/*
 * Describes one table node: a back reference to its library, child lists of keys and columns,
 * roles, naming and storage flags, a row count and notes, in a serializable bean. The getters for
 * library, keys, columns, notes and extendedAttributes create an empty container when the field is
 * null, while roles, responsibilities and keywords stay null until set. The keys, columns and
 * roles fields are public, so direct field access skips that lazy creation. Serialization matches
 * Library: apiVersion is reset to 0 before default reading.
 */
package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.common.client.Assignable;
import com.ralnoro.svcs.common.client.ChildReferenceList;
import com.ralnoro.svcs.common.client.Extendable;
import com.ralnoro.svcs.common.client.Keyable;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.Responsibility;
import com.ralnoro.svcs.content.framework.client.ContentNode;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class Table extends ContentNode
    implements Keyable, Assignable, Extendable, Serializable
{
    
    private static final long serialVersionUID = 1L;
    
    public int apiVersion = VERSION_ADDED_KEY_ASSIGNABLE;
    
    private List<Responsibility> responsibilities;
    
    private List<String> keywords;
    
    public static final int VERSION_ADDED_KEY_ASSIGNABLE = 2;
    
    /**
     * Links back to the owning library; setting it does not change the tables list held by that
     * library.
     */
    private Reference<Library> library;
    
    /**
     * Public, so code reading table.keys directly can see null where getKeys would return an empty
     * list.
     */
    public ChildReferenceList<RelationalKey> keys;
    
    public ChildReferenceList<Column> columns;
    
    /**
     * Also public, and getRoles never creates a list, so both paths return null until setRoles is
     * called or the field is assigned.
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
     * Held as a double and 0.0 until set, so callers wanting a whole count must convert it.
     */
    private double numRows;
    
    private boolean caseSensitiveNames;
    
    private boolean specialCharacterNames;
    
    private List<String> notes;
    
    /**
     * Never returns null: a missing reference is replaced by a new empty one that is kept for
     * later calls.
     */
    public Reference<Library> getLibrary()
    {
        if (library == null)
        {
            library = new Reference<Library>();
        }
        return library;
    }
    
    public void setLibrary(Reference<Library> library)
    {
        this.library = library;
    }
    
    public Properties getExtendedAttributes()
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new Properties();
        }
        return extendedAttributes;
    }
    
    public boolean isCompressed()
    {
        return compressed;
    }
    
    public void setCompressed(boolean value)
    {
        compressed = value;
    }
    
    public boolean isEncrypted()
    {
        return encrypted;
    }
    
    public void setEncrypted(boolean value)
    {
        encrypted = value;
    }
    
    /**
     * Accessor names use DBMSView while the field is dbmsView, so bean tools deriving property
     * names from methods see DBMSView.
     */
    public boolean isDBMSView()
    {
        return dbmsView;
    }
    
    public void setDBMSView(boolean value)
    {
        dbmsView = value;
    }
    
    public String getDbmsType()
    {
        return dbmsType;
    }
    
    public void setDbmsType(String value)
    {
        dbmsType = value;
    }
    
    public String getSasTableName()
    {
        return sasTableName;
    }
    
    public void setSasTableName(String value)
    {
        sasTableName = value;
    }
    
    public String getMemberType()
    {
        return memberType;
    }
    
    public void setMemberType(String value)
    {
        memberType = value;
    }
    
    public String getTableName()
    {
        return tableName;
    }
    
    public void setTableName(String value)
    {
        tableName = value;
    }
    
    public double getNumRows()
    {
        return numRows;
    }
    
    public void setNumRows(double value)
    {
        numRows = value;
    }
    
    public boolean isCaseSensitiveNames()
    {
        return caseSensitiveNames;
    }
    
    public void setCaseSensitiveNames(boolean value)
    {
        caseSensitiveNames = value;
    }
    
    public boolean isSpecialCharacterNames()
    {
        return specialCharacterNames;
    }
    
    public void setSpecialCharacterNames(boolean value)
    {
        specialCharacterNames = value;
    }
    
    public List<String> getNotes()
    {
        if (notes == null)
        {
            notes = new ArrayList<String>();
        }
        return notes;
    }
    
    public void setExtendedAttributes(Properties extendedAttributes)
    {
        this.extendedAttributes = extendedAttributes;
    }
    
    public void setNotes(List<String> notes)
    {
        this.notes = notes;
    }
    
    /**
     * Returns the field itself, so additions made through the returned list are kept in this
     * table.
     */
    public ChildReferenceList<RelationalKey> getKeys()
    {
        if (keys == null)
        {
            keys = new ChildReferenceList<RelationalKey>();
        }
        return keys;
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
     * After setColumns(null) this creates and stores a new empty list instead of returning null.
     */
    public ChildReferenceList<Column> getColumns()
    {
        if (columns == null)
        {
            columns = new ChildReferenceList<Column>();
        }
        return columns;
    }
    
    public void setColumns(ChildReferenceList<Column> columns)
    {
        this.columns = columns;
    }
    
    public List<Responsibility> getResponsibilities()
    {
        return responsibilities;
    }
    
    public void setResponsibilities(List<Responsibility> responsibilities)
    {
        this.responsibilities = responsibilities;
    }
    
    public List<String> getKeywords()
    {
        return keywords;
    }
    
    public void setKeywords(List<String> keywords)
    {
        this.keywords = keywords;
    }
    
    private void readObject(ObjectInputStream stream)
        throws IOException, ClassNotFoundException
    {
        // As in Library, a stream without apiVersion leaves it at 0, and a stream that has it
        // restores the written value.
        apiVersion = 0;
        stream.defaultReadObject();
    }
    
    private void writeObject(ObjectOutputStream stream)
        throws IOException
    {
        // Default serialization writes every non-transient field, including the public keys,
        // columns and roles lists.
        stream.defaultWriteObject();
    }
    
}
