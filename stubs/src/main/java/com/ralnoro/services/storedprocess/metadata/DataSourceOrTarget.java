/*
 * Stand-in for the platform's data source or target of a stored process: a data table or a stream
 * that it reads (a source) or writes, with its label and description (see
 * StoredProcessInterface.getDataSourcesAndTargets).
 */
package com.ralnoro.services.storedprocess.metadata;

public abstract class DataSourceOrTarget
{
    private boolean source;
    private String label;
    private String description;

    public boolean isSource()
    {
        return source;
    }

    public void setSource(boolean source)
    {
        this.source = source;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
}
