/*
 * Declares the MyBatis statements for notes: insert, update, fetch and delete one note by ID, list
 * or delete every note of a term, and move a term's notes of a given type to a new term ID.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbNote;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface INoteMapper {
    void insertNote(MbNote item);
    int updateNote(MbNote item);
    int deleteNote(@Param("noteID")int noteID);
    int deleteNotesForTerm(@Param("termID")int termID);
    List<MbNote> queryNotes(@Param("termID")int termID);
    MbNote getNote(@Param("noteID")int noteID);
    int updateTermID( @Param("termID") int termID, @Param("type") String type, @Param("newTermID") int newTermID);

}
