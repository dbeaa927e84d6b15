/*
 * Declares how the stored database version is read and written back as an MbDatabaseVersion
 * object.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbDatabaseVersion;

public interface IMiscMapper {


	MbDatabaseVersion getDatabaseVersion();
	int updateDatabaseVersion(MbDatabaseVersion mbRoleMod);

}
