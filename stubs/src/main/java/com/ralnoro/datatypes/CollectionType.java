/*
 * Stand-in for the platform's prompt data type of a list of values: each element is stored and
 * read by the element type; the caller joins and splits the list.
 */
package com.ralnoro.datatypes;

import com.ralnoro.prompts.InvalidPromptValueException;

import java.sql.Types;

public class CollectionType extends DataType
{
    private final DataType elementType;

    public CollectionType(DataType elementType)
    {
        this.elementType = elementType;
    }

    public DataType getElementType()
    {
        return elementType;
    }

    @Override
    public Object coerceValueFromPersistedString(String persisted) throws InvalidPromptValueException
    {
        return elementType.coerceValueFromPersistedString(persisted);
    }

    @Override
    public String getPersistanceString(Object value)
    {
        return elementType.getPersistanceString(value);
    }

    @Override
    public int getSQLType()
    {
        return Types.VARCHAR;
    }

    @Override
    public String toString()
    {
        return "List(" + elementType + ")";
    }
}
