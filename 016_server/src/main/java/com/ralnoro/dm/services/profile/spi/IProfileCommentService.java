/*
 * The same four comment operations as ICommentsDAO, keyed the same way, but declaring no checked
 * exception.
 */
package com.ralnoro.dm.services.profile.spi;

import com.ralnoro.dm.services.profile.spi.model.IComment;
import java.util.List;

/**
 * Implemented by ProfileCommentService.
 */
public interface IProfileCommentService {

	List<IComment> find(int id);

	String create(int id, IComment comment);

	void delete(int id, String commentId);

	void update(int id, IComment comment);
}
