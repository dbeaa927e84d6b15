package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.server.mappers.INoteMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbNote;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.User;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Notes DAO class.
 */
public class NoteDAO extends BaseBusinessDataDAO
{
    /**
     * The type of the note
     */
    private static final String NOTE_TYPE = "C";

    @Autowired
    private ContactDAO _contactDAO;
    @Autowired
    private TermDAO _termDAO;
    @Autowired 
    private INoteMapper _mapper;
    @Autowired 
    private ITermMapper _termMapper;
    @Autowired
    private IdentityInformationService _identityService;

    /**
     * Used to query all the notes associated with a particular term.
     * @param termId The term id to use for querying the notes.
     */
    public Note[] query(int termId)
    {
        List<MbNote> mbNotes = _mapper.queryNotes(termId);
                
        Set<String> userIdSet = new HashSet<String>();
        
        // The result array keeps the mapper's row order, so callers see notes in the order
        // queryNotes returns them.
        Note[] notes = new Note[mbNotes.size()];
        for (int i = 0; i < notes.length; i++)
        {
            MbNote mbNote = mbNotes.get(i);
            Note note = toNote(mbNote);
            userIdSet.add(mbNote.userID);
            // set the userName from the model id first as the default value
            note.userName = mbNote.userID;
            note.createDate = mbNote.createDate;
           
            notes[i] = note;
        }
        
        // Find the user names for the user ids
        if (userIdSet.size() > 0) {
            Set<User> userSet = _identityService.getUsers(userIdSet);
            // If we have some user information - translate the user ids (which is what we get from the database) to literal strings that we'd like to show
            if (userSet != null) {
                for (Note note : notes) {                
                    User user = getUserByID(userSet, note.userId);
                    if (user != null) {
                        note.userName = user.getDisplayName();
                    }               
                }
            }
        }
        
        return notes;
    }

    /**
     * Creates the notes for a given term.
     * @param termId The term id to use for creating the notes.
     * @param notes The notes to insert into the specified term.
     * @param userId The user id of the user that is adding the notes.
     */
    public QueryResult create(int termId, Note[] notes, String userId)
    {
        // A term held in another user's workflow is rejected with code 51 before any note is
        // stamped or stored.
        if(_termDAO.isTermInAnotherUsersWorkflow(termId))
            return new QueryResult(51, "Term in workflow owned by another user");
                
        Date now = new Date();
        
        // Every note in one call gets the same timestamp and the calling user, replacing whatever
        // the caller put there.
        for(int i = 0; i < notes.length; i++)
        {
            notes[i].createDate = now;
            notes[i].userId = userId;
        }
        
        QueryResult result = QueryResult.collapse(this.createImpl(termId, notes, userId));
        // createImpl writes generated ids back into the caller's notes, so data carries those ids
        // only on success.
        if(result.succeeded())
        {
            result.data = notes;
        }
        
        return result;
    }

    /**
     * Creates the specified notes
     * @param termId The term id to use for creating the notes.
     * @param notes The notes to create.
     * @param userId The user id of the user that is adding the notes.
     */
    private QueryResult[] createImpl(int termId, Note[] notes, String userId)
    {
        try 
        { 
            QueryResult[] results = new QueryResult[notes.length];
            for (int i = 0; i < notes.length; i++)
            {
                results[i] = new QueryResult();
                if(StringUtils.isBlank(notes[i].text))
                {
                    results[i].code = 11;
                    results[i].message = "Invalid note: text is an empty or blank string";
                    results[i].data = notes[i];
                }
                else
                {
                    MbNote note = new MbNote();
                    note.termID = termId;
                    note.type = NOTE_TYPE;
                    // Text is stored trimmed, and the notification below quotes the trimmed text.
                    note.text = notes[i].text.trim();
                    note.userID = notes[i].userId;
                    note.createDate = notes[i].createDate;
                    
                    // The contact notification and id write-back happen only after the insert
                    // returns, one notification per stored note.
                    _mapper.insertNote(note);
                    
                    String name = _termMapper.getTermName(termId);
                    _contactDAO.notifyTermContacts(termId, MessageFormat.format(getLocalizedMessage("Term.Updated.Subject"), name),
                                                   MessageFormat.format(getLocalizedMessage("Note.Added.Message"), name, note.text), userId,
                                                   false);
                    
                    // insertNote is expected to fill noteID on the passed MbNote.
                    notes[i].id = note.noteID;
                }
            }
            return results;
        }
        catch (DataIntegrityViolationException ex)
        {
            // An integrity violation replaces all per-note results with a single code 11 entry, so
            // the results no longer line up with the notes by index.
            QueryResult[] results = new QueryResult[1];
            results[0] = new QueryResult(11, "Invalid term id: " + termId, null);
            return results;
        }
    }

    /**
     * Updates the specified notes
     * @param termId The term id to use for updating the notes.
     * @param notes The notes to update.
     * @param userId The user id of the user that is updating the notes.
     */
    public QueryResult update(int termId, Note[] notes, String userId)
    {
        if(_termDAO.isTermInAnotherUsersWorkflow(termId))
            return new QueryResult(51, "Term in workflow owned by another user");
                
        QueryResult[] results = new QueryResult[notes.length];
        for (int i = 0; i < notes.length; i++)
        {
            results[i] = new QueryResult();

            if(StringUtils.isBlank(notes[i].text))
            {
                results[i].code = 11;
                results[i].message = "Invalid note: text is an empty or blank string";
                results[i].data = notes[i];
            }
            else
            {
                MbNote note = new MbNote();
                note.noteID = notes[i].id;
                note.text = notes[i].text.trim();
                // The stored author becomes the updating user, not the userId carried in the note.
                note.userID = userId;

                // Any row count other than exactly one, including zero for an unknown id, is
                // reported as an invalid note id.
                if (_mapper.updateNote(note) != 1)
                {
                    results[i].code = 11;
                    results[i].message = "Invalid note id";
                    results[i].data = notes[i];
                }
                else
                {
                    String name = _termMapper.getTermName(termId);
                    _contactDAO.notifyTermContacts(termId, MessageFormat.format(getLocalizedMessage("Term.Updated.Subject"), name), 
                                                   MessageFormat.format(getLocalizedMessage("Note.Updated.Message"), name, notes[i].text), userId,
                                                   false);
                }
            }
        }
        
        return QueryResult.collapse(results);
    }

    /**
     * Deletes and then adds the specified notes
     * @param termId The term id to use for updating the notes.
     * @param notesToAdd The notes to add.
     * @param notesToDelete The notes to delete.
     * @param userId The user id of the user that is updating the notes.
     */
    public QueryResult insertDelete(int termId, Note[] notesToAdd, Note[] notesToDelete, String userId)
    {
	    if(_termDAO.isTermInAnotherUsersWorkflow(termId))
	        return new QueryResult(51, "Term in workflow owned by another user");
	    
	    QueryResult deleteResult;
	    
        // Deletes run before adds, and the adds run even if some deletes failed.
        if (notesToDelete != null)
        {
            QueryResult[] results = this.delete(termId, notesToDelete, userId);
            deleteResult = QueryResult.collapse(results);
        }
        else
        {
            deleteResult = new QueryResult();
        }
        
        if (notesToAdd == null)
        {
            return deleteResult;
        }
        
        QueryResult createResult = this.create(termId, notesToAdd, userId);
        // A delete failure takes precedence in the returned result, which hides the create result
        // even when the adds succeeded.
        if (deleteResult.code != 0)
        {
            return deleteResult;
        }

        return createResult;
    }

    /**
     * Deletes the specified notes
     * @param termId The term id to use for delete the notes.
     * @param notes The notes to remove.
     * @param userId The user id of the user that is deleting the notes.
     */
    public QueryResult[] delete(int termId, Note[] notes, String userId)
    {
        QueryResult[] results = new QueryResult[notes.length];
        for (int i = 0; i < notes.length; i++)
        {
            results[i] = new QueryResult();
            int rowsDeleted = _mapper.deleteNote(notes[i].id);
            // A note id that matches no row gets code 3, and the remaining notes are still
            // processed.
            if (rowsDeleted == 0)
            {
                results[i].code = 3;
                results[i].message = "No note deleted: note id=" + notes[i].id;
                results[i].data = notes[i];
            }
            else
            {
                String name = _termMapper.getTermName(termId);
                _contactDAO.notifyTermContacts(termId, MessageFormat.format(getLocalizedMessage("Term.Updated.Subject"), name), 
                                               MessageFormat.format(getLocalizedMessage("Note.Deleted.Message"), name, notes[i].text), userId,
                                               false);
            }
        }
        
        return results;
    }

    /**
     * Deletes all the notes associated with a term.
     * @param termID the term id to use for deleting all the associated notes
     */
    public QueryResult deleteAllNotesForTerm(int termID, String userId)
    {
        QueryResult result = new QueryResult();
        
        int rowsDeleted = _mapper.deleteNotesForTerm(termID);
        if (rowsDeleted == 0)
        {
            result.code = 3;
        }
        
        return result;
    }

    /**
     * Overwrites all the previous notes with new notes
     * 
     * @param termID the termID with notes
     * @param notesToAdd the notes that replace the existing ones
     * @param userId the user id of the user that is adding the notes
     */
    public QueryResult overwrite(int termID, Note[] notesToAdd, String userId)
    {
        // The delete result is ignored, so a term with no notes still gets the new ones, and no
        // workflow check is made.
        deleteAllNotesForTerm(termID, userId);
        
        Date now = new Date();
        for (int i = 0; i < notesToAdd.length; i++)
        {
            // Notes that already have a create date keep their original date and author; only new
            // notes are stamped.
            if(notesToAdd[i].createDate == null){
                notesToAdd[i].createDate = now;
                notesToAdd[i].userId = userId;
            }
        }
        
        // createImpl is called directly, so the collapsed result does not carry the notes as data.
        QueryResult[] resultsCreate = this.createImpl(termID, notesToAdd, userId);
        return QueryResult.collapse(resultsCreate);
    }
    
    /**
     * Convert an MbNote to a Note
     */
    private Note toNote(MbNote mbNote)
    {
        Note note = new Note();
        note.id = mbNote.noteID;
        // Text is trimmed on the way out as well, and null text stays null.
        note.text = mbNote.text != null ? mbNote.text.trim() : mbNote.text;
        note.userId = mbNote.userID;
        // A missing term id becomes 0.
        note.termID = mbNote.termID != null ? mbNote.termID : 0;
        note.createDate = mbNote.createDate;
        return note;
    }

    /*
     * Returns the user based on a user id contained in the user collection
     */
    private static User getUserByID(final Collection<User> userColl, final String userID) {
       // The first user whose id equals the given id wins; null means no match.
       User user = null;
       
       for (User userItem : userColl) {
           if (userItem.getId().equals(userID)) {
               user = userItem;
               break;
           }            
       }
      
       return user;
    }
}
