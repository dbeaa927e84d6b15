/*
 * Keeps the comments for one profile id as a single XML note document, stored through the report
 * data service, and lets callers list, add, edit and remove comments in it. Each operation reads
 * the whole document through getDMProfilenoteObject, changes its in-memory list of Note objects,
 * and writes the whole document back through writeNote. Comment ids are random UUID strings set on
 * create and matched ignoring case on update and delete. Failures surface as CommentException.
 */
package com.ralnoro.dm.services.profile.server.dao;

import com.ralnoro.dm.services.profile.server.util.ModelUtil;
import com.ralnoro.dm.services.profile.spi.ICommentsDAO;
import com.ralnoro.dm.services.profile.spi.exception.CommentException;
import com.ralnoro.dm.services.profile.spi.model.IComment;
import com.ralnoro.svcs.dm.profile.model.job.Dmprofilenote;
import com.ralnoro.svcs.dm.profile.model.job.ModelObjectFactory;
import com.ralnoro.svcs.dm.profile.model.job.Note;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileReportDataService;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobNotesMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ProfileJobNotesMeta;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.oxm.UnmarshallingFailureException;

public class CommentsDAO implements ICommentsDAO {

	private Logger _logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IProfileReportDataService _reportService;

	@Autowired
	private ModelObjectFactory _modelFactory;

	/**
	 * When nothing is stored for the id, returns a new document with an empty notes list, so the
	 * first comment can be added. When the stored XML cannot be unmarshalled it returns null. find
	 * treats that as no comments, and create rejects it.
	 */
	private Dmprofilenote getDMProfilenoteObject(int id) throws Exception {

		Dmprofilenote comment = null;

		IProfileJobNotesMeta noteMeta = _reportService.getNotesById(id);
		if (noteMeta != null) {
			try {
				comment = _modelFactory.fromXML(
						noteMeta.getContent(), Dmprofilenote.class);
			} catch (UnmarshallingFailureException ex) {
				_logger.trace("Exception for notes", noteMeta.getContent());
			}

		} else {
			comment = _modelFactory.createDmprofilenote();
			comment.setNotes(_modelFactory.createNotes());
		}

		return comment;
	}

	/**
	 * Replaces the stored content for the id with the serialized document. A failure in either
	 * serializing or saving becomes a CommentException.
	 */
	private void writeNote(int id, Dmprofilenote note) throws CommentException {
		String noteXML = null;
		try {
			IProfileJobNotesMeta notesMeta = new ProfileJobNotesMeta();
			notesMeta.setId(id);
			noteXML = _modelFactory.toXML(note);
			notesMeta.setContent(noteXML);
			_reportService.saveJobNotes(notesMeta);
		} catch (Exception ex) {
			_logger.error("Error writing note", ex);
			throw new CommentException(ex);
		}
	}

	/**
	 * Copies the comment into a Note and stores the numeric object type id as its decimal string.
	 * A comment with no creation date gets the current time.
	 */
	private Note convertCommentToNote(IComment comment) {
		Note note = new Note();
		note.setId(comment.getId());
		note.setSubject(comment.getSubject());
		note.setValue(comment.getText());
		note.setUser(comment.getAuthor());
		note.setType(Long.toString(comment.getObjectTypeId()));
		if (comment.getCreatedOn() == null)
			note.setDate(new Date());
		else
			note.setDate(comment.getCreatedOn());
		return note;
	}


	
    public List<IComment> find(int id) throws CommentException {

		List<IComment> profilecomments = new ArrayList<IComment>();

		try {
			Dmprofilenote comment = getDMProfilenoteObject(id);
			if (comment != null) {
				List<Note> comments = comment.getNotes().getNotes();
				for (Note dmcomment : comments) {
					profilecomments.add(ModelUtil.convertNoteXMLToProfileComment(dmcomment));
				}

			}

		} catch (Exception ex) {
			throw new CommentException(ex);
		}

		return profilecomments;
	}


	
    public String create(int id, IComment comment) throws CommentException {

		Dmprofilenote notes = null;
		try {
			notes = getDMProfilenoteObject(id);
			if (notes == null) {
				throw new IllegalStateException("Stored notes could not be read for id " + id);
			}
		} catch (Exception ex) {
			_logger.error("Error creating note", ex);
			throw new CommentException(ex);
		}

		// The id is assigned here and overwrites any id the caller set. It is also set on the
		// caller's comment object before conversion, so the stored note and the returned value
		// match.
		comment.setId(UUID.randomUUID().toString());

		notes.getNotes().getNotes().add(convertCommentToNote(comment));

		try {
			writeNote(id, notes);
		} catch (Exception ex) {
			_logger.error("Error creating note", ex);
			throw new CommentException(ex);
		}

		return comment.getId();
	}


	
    public void delete(int id, String commentId) throws CommentException {

		try {
			Dmprofilenote note = getDMProfilenoteObject(id);
			if (note != null) {
				List<Note> comments = note.getNotes().getNotes();
				for (Note dmComment : comments) {
					// Only the first note whose id matches is removed and written back. When none
					// matches, nothing is saved and the call returns normally. The break right
					// after the removal ends the loop before it steps over the changed list.
					if (dmComment.getId().equalsIgnoreCase(commentId)) {
						comments.remove(dmComment);
						writeNote(id, note);
						break;
					}
				}
			}
		} catch (Exception ex) {
			_logger.error("Error deleting note", ex);
		    throw new CommentException(ex);
		}

	}


	
    public void update(int id, IComment comment) throws CommentException {

		try {
			Dmprofilenote note = getDMProfilenoteObject(id);
			if (note != null) {
				List<Note> comments = note.getNotes().getNotes();
				for (Note dmcomment : comments) {
					// Only the subject and text change. Author, type and date keep their stored
					// values.
					if (dmcomment.getId().equalsIgnoreCase(comment.getId())) {
						dmcomment.setSubject(comment.getSubject());
						dmcomment.setValue(comment.getText());
						writeNote(id, note);
						break;
					}
				}
			}
		} catch (Exception ex) {
			_logger.error("Error updating note", ex);
			throw new CommentException(ex);
		}

	}

}
