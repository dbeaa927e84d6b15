/*
 * Makes the workspace server DAO match only the exact SASLibrary class, replacing the base class's
 * assignability check.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service.dao;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;

public class SASLibraryDAO extends WorkspaceServerDAO {

	@Override
	public Class<?> getServerType() {
		return SASLibrary.class;
	}

	@Override
	public boolean isTypeCompatible(Class<?> type) {
		if (type == null) {
			return false;
		}
		return type.equals(getServerType());
	}

}
