package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class representing table information
 * 
 */
@XmlRootElement(name = "dmtableInfo")
@XmlType(name = "dmtableInfo")
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "NM_SAME_SIMPLE_NAME_AS_SUPERCLASS", justification = "legacy object that is externally visible and already used by this name in prior version of product")
public class TableInfo implements ObjectTypeInterface {
	/**
	 * The name is kept separately from the table's own name and may differ from it or be null.
	 */
	private static final long serialVersionUID = -1450943010205522268L;

	/** Type name */
    public static final String TYPE = "TableInfo"; //$NON-NLS-1$

    private Table _table;
    private List<String> _warningIds;
    private String _name;

    /**
     * Public constructor
     */
    public TableInfo() {
        super();
    }

    /**
     * Public constructor
     * 
     * @param table
     * @param warningIds
     */
    public TableInfo(Table table, List<String> warningIds) {
        // Leaves the name null.
        this(null, table, warningIds);
    }

    /**
     * Public constructor
     * 
     * @param name
     * @param table
     * @param warningIds
     */
    public TableInfo(String name, Table table, List<String> warningIds) {
        // The table and the warning list are stored by reference; later changes made through the
        // caller's list show up here.
        _name = name;
        _table = table;
        _warningIds = warningIds;
    }

    @Override
    public String getObjectType() {
        return TYPE;
    }

    @Override
    public String getName() {
        return _name;
    }

    @Override
    public void setName(String name) {
        _name = name;
    }

    /**
     * @return the table
     */
    public Table getTable() {
        return _table;
    }

    /**
     * @param table
     *            the table to set
     */
    public void setTable(Table table) {
        _table = table;
    }

    /**
     * @return the warningIds
     */
    public List<String> getWarningIds() {
        // May be null when built by the default constructor or given null.
        return _warningIds;
    }

    /**
     * @param warningIds
     *            the warningIds to set
     */
    public void setWarningIds(List<String> warningIds) {
        _warningIds = warningIds;
    }

}
