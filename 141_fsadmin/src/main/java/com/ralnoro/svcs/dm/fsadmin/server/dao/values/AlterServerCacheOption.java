/*
 * Holds a cache name, property and value and renders them as one CACHE clause that uses the XSET
 * keyword.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

public class AlterServerCacheOption implements IAlterServerOption
{
	private String _name;
	private String _property;
	private String _value;
	
	@Override
	public String getName() {
		return _name;
	}

	public AlterServerCacheOption(String name,String property, String value)
	{
		_name = name;
		_property = property;
		_value = value;
	}
	
	@Override
	public String toAlterServerSyntax()
	{
		// Example: name C1, property SIZE and value 10 give CACHE(NAME C1, XSET SIZE 10).
		return String.format("CACHE(NAME %s, XSET %s %s)",_name, _property , _value);
	}

}
