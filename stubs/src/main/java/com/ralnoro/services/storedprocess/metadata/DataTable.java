/*
 * Stand-in for the platform's data table of a stored process: a table bound to a parameter by
 * name, with an optional template table.
 */
package com.ralnoro.services.storedprocess.metadata;

import com.ralnoro.services.information.metadata.PhysicalTableInterface;

public class DataTable extends DataSourceOrTarget
{
    private String parameterName;
    private PhysicalTableInterface templateTable;

    public String getParameterName()
    {
        return parameterName;
    }

    public void setParameterName(String parameterName)
    {
        this.parameterName = parameterName;
    }

    public PhysicalTableInterface getTemplateTable()
    {
        return templateTable;
    }

    public void setTemplateTable(PhysicalTableInterface templateTable)
    {
        this.templateTable = templateTable;
    }
}
