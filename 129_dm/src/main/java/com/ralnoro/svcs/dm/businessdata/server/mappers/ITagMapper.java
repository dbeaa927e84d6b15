/*
 * Declares the MyBatis statements for tags and their links to terms: creating, finding, renaming
 * and deleting tags, and adding, counting or removing tag-term associations.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTag;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ITagMapper {


	void insertTag(MbTag mbTag);
	MbTag getTagByID(int tagID);
	MbTag getTagByName(String tagName);
	List<MbTag> getAllTags();

	List<MbTag> getTagsForTerms(@Param("termIDs") List<Integer> termIDs);

	/**
	 * Removing a tag is split into two statements, one per table named in the method, and their
	 * void returns give no row counts.
	 */
	void deleteTagFromOTGS(int tagID);
	void deleteTagFromTAGS(int tagID);
	void renameTag(@Param("tagID") int tagID, @Param("newName") String strTagName);
	void removeTagForTerm(@Param("tagID") int tagID, @Param("termID")int termID);
	void removeAllTagsForTerm(@Param("termID")int termID);
	void removeAllTermsForTag(@Param("tagID")int tagID);

	void addTagForTerm(@Param("tagID") int tagID, @Param("termID")int termID);

	int countTermTagAssociations(@Param("tagID") int tagID, @Param("termID")int termID);

	/**
	 * Moves a term's tag links to its new ID; the contact, note and term mappers declare matching
	 * updateTermID statements for their own rows.
	 */
	int updateTermID(@Param("termID") int termID,@Param("newTermID") int newTermID);

}
