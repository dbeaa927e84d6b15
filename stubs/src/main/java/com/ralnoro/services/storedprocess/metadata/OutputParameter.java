/*
 * Stand-in for the platform's stored process output parameter: a name, label, description and
 * the type of the value (see StoredProcessInterface.getOutputParameters; kept as an object of the
 * stored process's OutputParameters association in the metadata-server stand-in).
 */
package com.ralnoro.services.storedprocess.metadata;

public class OutputParameter
{
    public static final String TYPE_DATE = "Date";
    public static final String TYPE_DOUBLE = "Double";
    public static final String TYPE_INTEGER = "Integer";
    public static final String TYPE_STRING = "String";
    public static final String TYPE_TIME = "Time";
    public static final String TYPE_TIMESTAMP = "Timestamp";

    private String name;
    private String label;
    private String description;
    private String type;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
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

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
