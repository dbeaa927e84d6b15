package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbBasicTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermItem;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermVersion;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ITermMapper
{

	/**
	 * Insert a new row to represent the specified Term.
	 * 
	 * @param term
	 *            Term object
	 */
	public void insertTerm(MbBasicTerm term);

	/**
	 * Insert a new row to represent the specified initial Term Version.
	 * 
	 * @param verObj
	 *            initial Term Version object
	 */
	public void insertTermVersion(MbTermVersion verObj);

	/**
	 * Get the IDs for the children of the specified parent ID.
	 * 
	 * @param pid
	 *            parent ID
	 * @return list of Term IDs
	 */
	public List<Integer> getChildren(@Param("pid") int pid);

	/**
	 * Get the Term information for the children of the specified parent ID.
	 * 
	 * @param pid
	 *            parent ID
	 * @return list of Term objects
	 */
	public List<MbTerm> getChildTermsInfo(@Param("pid") int pid);

	/**
	 * Get the child term IDs of the specified deleted terms.
	 * 
	 * @param termIDs
	 *            deleted term IDs
	 * @return a list of Integer term IDs
	 */
	public List<Integer> getChildIDsForDeletedTerms(@Param("termIDs") List<Integer> termIDs);

	/**
	 * Update the parent ID for the specified term.
	 * 
	 * @param termID
	 *            term ID
	 * @param parentID
	 *            new parent ID
	 * @return number of affected rows
	 */
	public int updateParentID(@Param("termID") int termID, @Param("parentID") int parentID);

	/**
	 * Clear out any term parent IDs that reference the specified parent ID.
	 * 
	 * @param parentID
	 *            term parent ID
	 * @return number of affected rows
	 */
	public int resetParentIDForChildren(@Param("parentID") int parentID);

	/**
	 * Get a Term ID for a Term that has the specified name and parent ID.
	 * 
	 * @param name
	 *            the name of the Term
	 * @param parentID
	 *            the parent ID of the Term
	 * @return the Term ID, or {@code null} if no such Term exists
	 */
	public Integer getTermIDByName(@Param("name") String name,@Param("parentID") Integer parentID);

	/**
	 * Determine if a Term already uses the specified name.
	 * 
	 * @param name
	 *            name to check
	 * @param parentID
	 *            parent Term ID to limit search
	 * @return {@code true} if another Term already uses the specified name,
	 *         {@code false} otherwise
	 */
	public boolean isTermNameUsed(@Param("name") String name,@Param("parentID") int parentID);

	/**
	 * Get the name of the specified Term.
	 * 
	 * @param termID
	 *            Term ID
	 * @return Term name, or {@code null} if no such Term exists
	 */
	public String getTermName(int termID);

	/**
	 * Get the name of the specified disabled Term.
	 * 
	 * @param termID
	 *            Term ID
	 * @return Term name, or {@code null} if no such disabled Term exists
	 */
	public String getDisabledTermName(int termID);

	/**
	 * Get object matching the given version ID.
	 * 
	 * @param termVersionID
	 *            Term Version ID
	 * @return {@link MbTerm} object for the specified version ID, or {@code null}
	 *         if no such version exists.
	 */
	public MbTerm getTermVersion(int termVersionID);

	/**
	 * Get the enabled Term that matches the given ID and version.
	 * 
	 * @param termID
	 *            Term ID
	 * @param version
	 *            version number
	 * @param minorVersion
	 *            minor version number
	 * @return {@link MbTerm} object for the specified enabled Term, or {@code null}
	 *         if no such Term exists with the required version.
	 */
	public MbTerm getEnabledTermByVersionNum(@Param("termID") int termID, @Param("version") int version, @Param("minorVersion") int minorVersion);

	/**
	 * Get the details of the current version of the specified Term.
	 * 
	 * @param ID
	 *            Term ID
	 * @return Term Version object, or {@code null} if no such object exists
	 */
	public MbTermVersion getCurrentTermVersionDetails(@Param("termID") int ID);

	/**
	 * Get the version IDs for all versions of the specified Term.
	 * 
	 * @param ID
	 *            Term ID
	 * @return a list of version IDs
	 */
	public List<Integer> getAllVersionsForTerm(final int ID);

	/**
	 * Get the count of children for the specified Term.
	 * 
	 * @param termID
	 *            Term ID
	 * @return child Term count
	 */
	public int getNumberOfChildrenForTerm(final int termID);

	/**
	 * Get information about all Terms.
	 * 
	 * @return a list of flat Term objects for all Terms
	 */
	public List<MbTerm> getAllTermsList();

	/**
	 * Get a list of all terms matching the search string using only the name as
	 * part of the search.
	 * 
	 * @param caseInsens
	 *            case insensitivity flag
	 * @param subStr
	 *            search string
	 * @return all terms match this string in the name
	 */
	public List<MbTerm> findTermsByName(@Param("caseInsensitive") boolean caseInsens, @Param("searchText") String subStr);

	/**
	 * Get a list of the terms matching the search string using only the values
	 * of the attributes as part of the search.
	 * 
	 * @param caseInsens
	 *            case insensitivity flag
	 * @param subStr
	 *            search string
	 * @param itemAttrValIDs
	 *            list of item attribute value IDs
	 * @return list of terms
	 */
	public List<MbTerm> findTermsByAttributeValues(@Param("caseInsensitive") boolean caseInsens, @Param("searchText") String subStr,
			@Param("itemAttrValueIDs") List<Integer> itemAttrValIDs);

	/**
	 * Get a list of terms matching the search string using only the notes as
	 * part of the search.
	 * 
	 * @param caseInsens
	 *            case insensitivity flag
	 * @param subStr
	 *            search string
	 * @return all terms matching this string in the notes
	 */
	public List<MbTerm> findTermsByNotes(@Param("caseInsensitive") boolean caseInsens, @Param("searchText") String subStr);

	/**
	 * Get a list of objects representing all Terms with the 'disabled' status.
	 * 
	 * @return a list of Term objects
	 */
	public List<MbTerm> getAllDisabledTermsInfo();

	/**
	 * Get a list of objects representing all Terms with the 'enabled' status.
	 * 
	 * @return a list of Term objects
	 */
	public List<MbTerm> getAllEnabledTermsInfo();

	/**
	 * Get a list of objects representing all Terms of the given Term Type.
	 * 
	 * @param termTypeID
	 *            Term Type ID to look for
	 * @return a list of Term objects
	 */
	public List<MbTerm> getTermsInfoForTermType(int termTypeID);

	/**
	 * Get a list of objects representing all Terms with the 'enabled' status
	 * of the given Term Type.
	 * 
	 * @param termTypeID
	 *            Term Type ID to look for
	 * @return a list of Term objects
	 */
	public List<MbTerm> getEnabledTermsInfoForTermType(int termTypeID);

	/**
	 * Get information, including items, for the enabled Terms with the given
	 * IDs.
	 * 
	 * @param validTermIDs
	 *            list of Term IDs
	 * @return a list of Term objects
	 */
	public List<MbTerm> getEnabledTermsInfo(@Param("termIDs") List<Integer> validTermIDs);

	/**
	 * Get a list of Terms from a list of IDs.
	 * 
	 * @param validTermIDs
	 *            list of IDs for the Terms we want
	 * @return a list of Terms
	 */
	public List<MbTerm> getEnabledTerms(@Param("termIDs") List<Integer> validTermIDs);

	/**
	 * Get a list of enabled Terms from a list of IDs.
	 * 
	 * @param validTermIDs
	 *            list of IDs for the Terms we want
	 * @return a list of Terms
	 */
	public List<MbTerm> getEnabledTermsInfoNoItems(@Param("termIDs") List<Integer> validTermIDs);

	/**
	 * Get the disabled Terms in the specified list.
	 * 
	 * @param validTermIDs
	 *            list of IDs for the Terms we want
	 * @return list of disabled Terms
	 */
	public List<MbTerm> getDisabledTermsInfo(@Param("termIDs") List<Integer> validTermIDs);

	/**
	 * Use the caseInsensitiveSearch string to find all Terms matching the
	 * string.
	 * 
	 * @param caseInsensitiveSearch
	 *            the string to search for (case insensitive)
	 * @return a list of Terms that match the string
	 */
	public List<MbTerm> getTermsInfoForSearch(@Param("search") String caseInsensitiveSearch);

	/**
	 * Get a list of all published Terms without items.
	 * 
	 * @return list of Terms
	 */
	public List<MbTerm> getAllPublishedTermsNoItems();

	/**
	 * Unlock the specified Term.
	 * 
	 * @param id
	 *            ID of object to unlock
	 * @return number of affected rows
	 */
	public int unlockTerm(int id);

	/**
	 * Unlock the specified Term Version.
	 * 
	 * @param id
	 *            ID of Term Version to unlock
	 * @return number of affected rows
	 */
	public int unlockTermVersion(int id);

	/**
	 * Lock the specified Term.
	 * 
	 * @param id
	 *            ID of Term to lock
	 * @return number of affected rows
	 */
	public int lockTerm(int id);

	/**
	 * Lock the specified Term Version.
	 * 
	 * @param id
	 *            ID of Term Version to lock
	 * @param userID
	 *            ID of user locking
	 * @param lockDate
	 *            lock date
	 * @return number of affected rows
	 */
	public int lockTermVersion(@Param("termVersionID") int id, @Param("userId") String userID, @Param("lockDate")Date lockDate);

	/**
	 * Determine if the given object exists and is not disabled.
	 * 
	 * @param id
	 *            Term ID
	 * @return {@code true} if an enabled Term exists with the specified ID,
	 *         {@code false} otherwise
	 */
	public boolean doesTermExist(int id);

	/**
	 * Determine if the specified Term exists but is disabled.
	 * 
	 * @param id
	 *            Term ID
	 * @return {@code true} if a disabled Term exists with the specified ID,
	 *         {@code false} otherwise
	 */
	public boolean doesDisabledTermExist(int id);

	/**
	 * Determine if the specified Term exists at all, disabled or not.
	 * 
	 * @param id
	 *            Term ID
	 * @return {@code true} if the specified Term exists, {@code false} otherwise
	 */
	public boolean doesTermExistAtAll(int id);

	/**
	 * Update whether the Term version is disabled.
	 * 
	 * @param versionID
	 *            ID of Term Version to update
	 * @param disable_string
	 *            enabled/disabled flag
	 * @return number of affected rows
	 */
	public int updateTermVersionEnabled(@Param("termVersionID") int versionID, @Param("enabled") String disable_string);

	/**
	 * Update whether the Term is disabled.
	 * 
	 * @param id
	 *            ID of Term to update
	 * @param disable_string
	 *            enabled/disabled flag
	 * @return number of affected rows
	 */
	public int updateTermEnabled(@Param("termID") int id, @Param("enabled") String disable_string);

	/**
	 * Get the IDs of related Terms for the given Term ID.
	 * 
	 * @param ID
	 *            Term ID
	 * @return the related Term IDs
	 */
	public List<Integer> getRelatedTermIDsForTerm(int ID);

	/**
	 * Get related Term association label of the specified Term and related Term
	 * IDs.
	 * 
	 * @param termID
	 *            Term ID
	 * @param relatedID
	 *            Related Term ID
	 * @return related Term association label, or {@code null} if no such
	 *         relation exists
	 */
	public String getRelatedTermLabel(@Param("termID") int termID, @Param("relatedID") int relatedID);

	/**
	 * Get a list of flat Term objects for Terms that are related to the
	 * specified Term ID.
	 * 
	 * @param id
	 *            the ID of a Term
	 * @return list of flat Term objects that are related to the Term with
	 *         {@code id}
	 */
	public List<MbTerm> getRelatedTermsInfoForTerm(int id);

	/**
	 * Get a list of flat Term objects, without items, for Terms that are
	 * related to the specified Term ID.
	 * 
	 * @param termID
	 *            Term ID of Term to get related Terms for
	 * @return list of flat Term objects that are related to the Term with
	 *         {@code termID}
	 */
	public List<MbTerm> getRelatedTermsInfoNoItemsForTerm(int termID);

	/**
	 * Get whether Terms are already related using the specified Term Ids.
	 * 
	 * @param termID
	 *            first related Term ID
	 * @param relatedID
	 *            second related Term ID
	 * @return {@code true} if the two Terms are already related, {@code false}
	 *         otherwise
	 */
	public boolean areTermsRelated(@Param("termID") int termID, @Param("relatedID") int relatedID);

	/**
	 * Create a Term association between the two specified Term IDs using label.
	 * 
	 * @param termID
	 *            Term ID
	 * @param asscTermID
	 *            associated Term ID
	 * @param label
	 *            association label
	 */
	public void insertRelatedTermAssociation(@Param("termID") int termID, @Param("relatedID") int asscTermID, @Param("label") String label);

	/**
	 * Update the label of a Term association for the two specified Term IDs.
	 * 
	 * @param termID
	 *            first Term ID
	 * @param asscTermID
	 *            second Term ID
	 * @param label
	 *            the associated Term label
	 */
	public void updateRelatedTermLabel(@Param("termID") int termID, @Param("relatedID") int asscTermID, @Param("label") String label);

	/**
	 * Remove a Term association for the specified Term IDs.
	 * 
	 * @param termID
	 *            first Term ID
	 * @param asscTermID
	 *            second Term ID
	 */
	public void removeRelatedTermAssociation(@Param("termID") int termID, @Param("relatedID") int asscTermID);

	/**
	 * Remove Term associations that reference the specified Term ID.
	 * 
	 * @param termID
	 *            Term ID to remove references to
	 */
	public void removeAllRelatedTermAssociations(@Param("termID") int termID);

	/**
	 * Update Term ID references with a new Term ID.
	 * 
	 * @param oldTermID
	 *            original Term ID
	 * @param newTermID
	 *            new Term ID to replace original Term ID with
	 * @return number of affected rows
	 */
	public int updateTermID(@Param("termID") int oldTermID, @Param("newTermID") int newTermID);

	/**
	 * Update Related Term IDs from one Term ID to another.
	 * 
	 * @param oldRTID
	 *            original related Term ID
	 * @param newRTID
	 *            new related Term ID
	 * @return number of affected rows
	 */
	public int updateRelatedTermID(@Param("relatedTermID") int oldRTID, @Param("newRelatedTermID") int newRTID);

	/**
	 * Update a Term's name.
	 * 
	 * @param id
	 *            ID of Term
	 * @param newName
	 *            new name of Term
	 * @return number of affected rows
	 */
	public int updateTermName(@Param("termId") int id, @Param("newTermName") String newName);

	/**
	 * Binds "termId" with a lower-case d, as updateTermName does, and the new scope as "scope".
	 * The int result is the affected-row count reported for the update.
	 */
	public int updateTermScope(@Param("termId") int id, @Param("scope") String newScope);

	/**
	 * Get a list of lean Term objects representing the list of IDs passed in.
	 * 
	 * @param idList
	 *            list of Term IDs
	 * @return a list of Term objects
	 */
	public List<MbBasicTerm> getBasicTermInfoList(@Param("termIDs") List<Integer> idList);

	/**
	 * Get a lean instance of a Term which can be used to check data common to
	 * all Terms in other DAO calls.
	 * 
	 * @param id
	 *            Term ID
	 * @return a lean (empty, version, and permissions only) instance of a Term
	 */
	public MbBasicTerm getBasicTermInfo(@Param("id") int id);
	
	/**
	 * Like getBasicTermInfo, but the ID may first be translated into a Term ID.
	 * 
	 * @param id - the possible Term ID/Term Version ID to translate into a Term ID and look up.
	 * @return a lean (empty, version, and permissions only) instance of a Term
	 */
	public MbBasicTerm getBasicTermInfoByRealTermId(@Param("id") int id);

	/**
	 * Like getBasicTermInfoByRealTermId, for a list of IDs.
	 * 
	 * @param answers
	 *            list of possible Term IDs/Term Version IDs
	 * @return a list of Term objects
	 */
	public List<MbBasicTerm> getBasicTermInfoByRealTermIds(@Param("termIDs") List<Integer> answers);

	/**
	 * Get a list of lean Term objects representing all Terms with the given
	 * Tag.
	 * 
	 * @param tagID
	 *            Tag ID
	 * @return a list of Term objects associated with the Tag
	 */
	public List<MbTerm> getTermsInfoForTag(@Param("tagID") int tagID);

	/**
	 * Get a list of all Items for the given object version.
	 * 
	 * @param versionID
	 *            object version ID
	 * @param context
	 *            context
	 * @return list of version Items
	 */
	public List<MbTermItem> getTermVersionItems(@Param("versionID") int versionID, @Param("context") String context);

	/**
	 * Determine if the specified Term is pending deletion.
	 * 
	 * @param id
	 *            Term ID
	 * @return {@code true} if the Term is pending deletion, {@code false}
	 *         otherwise
	 */
	public boolean isPendingDelete(int id);

	/**
	 * Set the pending delete status of the specified Terms.
	 * 
	 * @param termIDs
	 *            a list of Term IDs
	 * @param isDeleted
	 *            pending delete flag
	 */
	public void setPendingDelete(@Param("termIDs") List<Integer> termIDs, @Param("isPendingDelete") String isDeleted);

	/**
	 * Delete all rows in the specified table with the specified ID value.
	 * 
	 * @param table
	 *            the table containing the values to delete
	 * @param column
	 *            the column to match the id against
	 * @param id
	 *            the id of the value to delete
	 */
	public void deleteIdFromTable(@Param("tableName")String table, @Param("columnName")String column, @Param("id")int id);

	/**
	 * Update a Term's object type.
	 * 
	 * @param id
	 *            ID of Term
	 * @param objectType
	 *            new object type
	 * @return number of affected rows
	 */
	public int updateObjectType(@Param("termId")int id, @Param("objectType")String objectType);

	/**
	 * Get the source Term ID for a draft Term ID.
	 * 
	 * @param id
	 *            draft Term ID
	 * @return a Term ID
	 */
	public Integer getDraftsSrcTermId(@Param("draftTermId")int id);

	/**
	 * Update the given draft Term Version as published, assigning it the new
	 * Term ID and version numbers.
	 * 
	 * @param verID
	 *            the Term Version ID value to update
	 * @param newTermID
	 *            new Term ID for the Term Version
	 * @param newVersion
	 *            new version number for Term Version
	 * @param newMinorVersion
	 *            new minor version number for Term version
	 * @return update result
	 */
	public Integer updateTermVerDraftToPublished(@Param("targetTermVersionId")int verID, @Param("newTermId")int newTermID, 
			@Param("newVersion")int newVersion, @Param("newMinorVersion")int newMinorVersion);

	/**
	 * Update a Term's workflow ID.
	 * 
	 * @param id
	 *            ID of Term
	 * @param newWfID
	 *            new workflow ID
	 * @return number of affected rows
	 */
	public int updateWorkflowID(@Param("id")int id, @Param("workflowID")String newWfID);

	/**
	 * Get the full TermItems for a Template Item
	 * 
	 * @param itemID
	 *            Item ID for the Template Item
	 * @param versionID 
	 *            Term Version ID
	 * @return the full TermItems for the Template
	 */
	public List<MbTermItem> getSimplifiedTemplateItem(@Param("templateID")int itemID, @Param("termVersionID")int versionID);

	/**
	 * List form of getCurrentTermVersionDetails. The IDs are bound as "termIDs", the same name the
	 * other list queries use.
	 */
	public List<MbTermVersion> getCurrentTermVersionDetailsList(@Param("termIDs")List<Integer> termIDs);

	/**
	 * Get the IDs and values of all Items for the given object version.
	 * 
	 * @param versionID
	 *            object version ID
	 * @param context
	 *            context
	 * @return list of object version Items
	 */
	public List<MbTermItem> getTermVersionItemsIdsOnly(@Param("versionID") int versionID, @Param("context") String context);
}
