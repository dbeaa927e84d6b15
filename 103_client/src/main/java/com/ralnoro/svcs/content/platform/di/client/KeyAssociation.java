package com.ralnoro.svcs.content.platform.di.client;

import com.ralnoro.svcs.content.framework.client.Node;

import java.io.Serializable;

/**
 * A KeyAssociation pairs one foreign-key column with one unique-key column. It holds the Column
 * objects directly, not references. Both stay null until set, and nothing requires both to be
 * present.
 */
public class KeyAssociation extends Node implements Serializable
{

    private static final long serialVersionUID = 1L;
    private Column foreignKeyColumn;
    private Column uniqueKeyColumn;


    /**
     *Default constructor
     */
    public KeyAssociation()
    {
    }


    /**
     * Returns the value for the given property
     * @return Column
     */
    public Column getForeignKeyColumn()
    {
        return foreignKeyColumn;
    }

    /**
     * Sets the value for the given property
     * @param value Column
     */
    public void setForeignKeyColumn(Column value)
    {
        foreignKeyColumn = value;
    }

    /**
     * Returns the value for the given property
     * @return Column
     */
    public Column getUniqueKeyColumn()
    {
        return uniqueKeyColumn;
    }

    /**
     * Sets the value for the given property
     * @param value Column
     */
    public void setUniqueKeyColumn(Column value)
    {
        uniqueKeyColumn = value;
    }

}
