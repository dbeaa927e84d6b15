package com.ralnoro.svcs.web.data.content;

/**
 * The type of a validation property's value.
 */
public enum ValidationPropertyType
{
    STRING, INTEGER, DECIMAL, BOOLEAN;

    /**
     * @return the type of the name, ignoring case ("string", "INTEGER"), or null for a name that is
     *         none of them
     */
    public static ValidationPropertyType fromString(String name)
    {
        for (ValidationPropertyType type : values())
        {
            if (type.name().equalsIgnoreCase(name))
            {
                return type;
            }
        }
        return null;
    }
}
