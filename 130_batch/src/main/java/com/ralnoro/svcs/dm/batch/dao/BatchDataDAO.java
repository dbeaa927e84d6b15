/*
 * Holds the DataSource that the container injects under the resource name dataSource.
 */
package com.ralnoro.svcs.dm.batch.dao;

import jakarta.annotation.Resource;

import javax.sql.DataSource;

public class BatchDataDAO
{
	@Resource(name = "dataSource")
	private DataSource _localDS = null;

}
