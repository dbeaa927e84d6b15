/*
 * Stand-in for the platform's prompt data types of one value: text, whole and decimal numbers,
 * true/false (see DataType).
 */
package com.ralnoro.datatypes;

import com.ralnoro.prompts.InvalidPromptValueException;

import java.sql.Types;

public class ScalarType extends DataType
{
    public static final ScalarType STRING = new ScalarType("String", Types.VARCHAR);
    public static final ScalarType INTEGER = new ScalarType("Integer", Types.INTEGER);
    public static final ScalarType DOUBLE = new ScalarType("Double", Types.DOUBLE);
    public static final ScalarType BOOLEAN = new ScalarType("Boolean", Types.BIT);

    private final String name;
    private final int sqlType;

    private ScalarType(String name, int sqlType)
    {
        this.name = name;
        this.sqlType = sqlType;
    }

    static ScalarType named(String name)
    {
        for (ScalarType type : new ScalarType[] { INTEGER, DOUBLE, BOOLEAN })
        {
            if (type.name.equalsIgnoreCase(name))
            {
                return type;
            }
        }
        return STRING;
    }

    @Override
    public Object coerceValueFromPersistedString(String persisted) throws InvalidPromptValueException
    {
        if (null == persisted || (this != STRING && persisted.trim().length() == 0))
        {
            return null;
        }
        String value = this == STRING ? persisted : persisted.trim();
        try
        {
            switch (sqlType)
            {
                case Types.INTEGER:
                    return Integer.valueOf(value);
                case Types.DOUBLE:
                    return Double.valueOf(value);
                case Types.BIT:
                    if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value))
                    {
                        throw new NumberFormatException(value);
                    }
                    return Boolean.valueOf(value);
                default:
                    return value;
            }
        }
        catch (NumberFormatException e)
        {
            throw new InvalidPromptValueException("'" + persisted + "' is no " + name + " value.");
        }
    }

    @Override
    public String getPersistanceString(Object value)
    {
        return null == value ? null : String.valueOf(value);
    }

    @Override
    public int getSQLType()
    {
        return sqlType;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
