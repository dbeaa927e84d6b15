/*
 * find, create, delete and update work on the comments filed under an int id, with a single
 * comment named by a String id. Every failure is thrown as CommentException.
 */
package com.ralnoro.dm.services.profile.spi;

import com.ralnoro.dm.services.profile.spi.exception.CommentException;
import com.ralnoro.dm.services.profile.spi.model.IComment;
import java.util.List;

/**
 * Implemented by CommentsDAO.
 */
public interface ICommentsDAO {

	List<IComment> find(int id) throws CommentException;

	String create(int id, IComment comment) throws CommentException;

	void delete(int id, String commentId) throws CommentException;

	void update(int id, IComment comment) throws CommentException;
}
