/*
 * Stand-in for the platform's prompt data types (used by 208's console plug-in): a type turns a
 * value to and from the string a metadata property stores, and names the property's SQL type.
 */
package com.ralnoro.datatypes;

import com.ralnoro.prompts.InvalidPromptValueException;

public abstract class DataType
{
    /** The value of a stored string; an empty string is no value. */
    public abstract Object coerceValueFromPersistedString(String persisted) throws InvalidPromptValueException;

    /** The string a value is stored as. */
    public abstract String getPersistanceString(Object value);

    /** The java.sql.Types code of a property holding the value. */
    public abstract int getSQLType();

    /**
     * The type of a name as a prompt group's XML writes it: String, Integer, Double, Boolean, or
     * a list of one of these ("List(Integer)"); any other name is String.
     */
    public static DataType forName(String name)
    {
        if (null != name && name.startsWith("List(") && name.endsWith(")"))
        {
            return new CollectionType(forName(name.substring(5, name.length() - 1)));
        }
        return ScalarType.named(name);
    }
}
