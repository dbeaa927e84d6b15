package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbDatabaseVersion;

/**
 * MyBatis mapper for database-wide metadata. The array return collects every row of the version
 * query.
 */
public interface IMiscMapper
{

	/**
	 * Get the database schema versions. This method retrieves all rows and
	 * populates a POJO version of each row.
	 * 
	 * @return POJO array of database schema versions
	 */
	public MbDatabaseVersion[] getDatabaseVersions();

	/**
	 * Update the database schema version.
	 * 
	 * @param ver
	 *            database schema version object
	 * @return number of affected rows
	 */
	public int updateDatabaseVersion(MbDatabaseVersion ver);

	/**
	 * Get the length of the Term name column.
	 * 
	 * @return length of the Term name column
	 */
	public int getTermNameColumnLength();
}
