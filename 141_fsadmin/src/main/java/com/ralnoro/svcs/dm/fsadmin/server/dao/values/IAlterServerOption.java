/*
 * Common contract for options that render themselves as alter-statement text and report a name.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

public interface IAlterServerOption 
{
	public String toAlterServerSyntax();
	public String getName();
}
