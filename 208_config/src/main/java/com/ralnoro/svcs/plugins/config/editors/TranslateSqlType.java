package com.ralnoro.svcs.plugins.config.editors;

import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.exceptions.SqlTypeException;
import com.ralnoro.workspace.WAdminResource;

/**
 * TranslateSqlType is the class that interrogates the sqltype value and
 * returns an appropriate JDBC object populated with the values passed
 */
public final class TranslateSqlType
{
	private static final String NULL_STRING = "";
	private static final String BAD_NUMBER = "SqlTypeException.NumberException.Message.fmt";
	private static final WAdminResource baseBundle = ApplicationConfigurationPlugin.bundle;
	
    private Object value = null;

	private TranslateSqlType(final int sqlType, final String stringVal) throws SqlTypeException
	{
		// a null input yields a null value
		if(null == stringVal)
		{
			// Null and empty input return null and "" for any sqlType, even an unsupported one.
			return;
		}
		if(NULL_STRING.equals(stringVal))
		{ // inject an empty String
			value = NULL_STRING;
			return;
		}
		try 
		{
			// Only INTEGER, FLOAT, DOUBLE, VARCHAR and BOOLEAN are supported. Other codes throw
			// SqlTypeException.
			switch (sqlType)
			{
				case java.sql.Types.INTEGER:	//4
					// Integer does not trim, so " 5" fails here, while Float and Double accept
					// surrounding spaces.
					value = new Integer (stringVal);
					break;
				case java.sql.Types.FLOAT:		//6
					value = new Float (stringVal);
					break;
				case java.sql.Types.DOUBLE: 	// 8
					value = new Double (stringVal);
					break;
				case java.sql.Types.VARCHAR:	// 12
					value = stringVal;	// string is String type
					break;
				case java.sql.Types.BOOLEAN: 	// 16
					// True only for "true" in any case; "1" or "yes" give false.
					value = Boolean.valueOf(stringVal);
					break;
				default:
					throw new SqlTypeException(sqlType, this.getClass().getName());
			}
		} 
		catch (NumberFormatException nfe) 
		{
			// Bad numbers such as "12a" are rethrown with a localized message and the original
			// cause.
			throw new SqlTypeException(baseBundle.formatString(BAD_NUMBER, stringVal), nfe);
		}

	}

	public static Object getValue(final int sqlType, final String stringVal) throws SqlTypeException
	{
		// The instance only carries the result of the constructor's conversion.
		return new TranslateSqlType(sqlType, stringVal).value;
	}

}
