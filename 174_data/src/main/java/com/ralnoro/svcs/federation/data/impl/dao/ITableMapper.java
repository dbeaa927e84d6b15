/*
 * Declares one mapper query that returns table names as strings.
 */
package com.ralnoro.svcs.federation.data.impl.dao;

import java.util.List;

public interface ITableMapper
{
	public List<String> getAllTableNames();
}
