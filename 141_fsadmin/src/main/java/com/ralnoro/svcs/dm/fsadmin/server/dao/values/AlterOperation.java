/*
 * Lists the four operation keywords an alter option can carry, each printing as its own word.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

public enum AlterOperation
{
	ADD("ADD"),
	SET("SET"),
	DROP("DROP"),
	XSET("XSET");
	
	private String _value;
	
	private AlterOperation(String value)
	{
		_value = value;
	}
	
	@Override
	public String toString() 
	{
		return _value;
	}
	

}
