/*
 * Lists profile objects and deletes one by job id, with no checked exceptions, unlike
 * IExplorerJobDAO.
 */
package com.ralnoro.dm.services.profile.spi;

import com.ralnoro.dm.services.profile.spi.model.IProfileObject;
import java.util.List;

/**
 * Implemented by ProfileExplorerService.
 */
public interface IProfileExplorerService {

	List<IProfileObject> getProfileObjects();

	void deleteProfileObject(int jobId);
}
