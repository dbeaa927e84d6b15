/*
 * Lists profile objects and deletes jobs by id, failing with ExplorerJobException.
 * cleanupProfileReports takes a Date cutoff and declares no checked exception.
 */
package com.ralnoro.dm.services.profile.spi;

import com.ralnoro.dm.services.profile.spi.exception.ExplorerJobException;
import com.ralnoro.dm.services.profile.spi.model.IProfileObject;
import java.util.Date;
import java.util.List;

/**
 * Implemented by ExplorerJobDAO.
 */
public interface IExplorerJobDAO {

	List<IProfileObject> getProfileObjects() throws ExplorerJobException;

	void deleteProfileJob(int jobId) throws ExplorerJobException;

	void cleanupProfileReports(Date maxAge);
}
