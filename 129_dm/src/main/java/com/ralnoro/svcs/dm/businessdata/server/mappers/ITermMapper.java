/*
 * Declares the MyBatis statements behind terms: term and version rows, parent-child links, locks,
 * enabled and pending-delete flags, related-term links with labels, and the listings for the term
 * lists. Most reads are keyed by term ID or version ID, and several statements take a list of term
 * IDs bound as termIDs for the mapped SQL to iterate. updateTermVerDraftToPublished rewrites a
 * version row with a new term ID and new major and minor version numbers, and getDraftsSrcTermId
 * reads a draft's source term.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbBasicTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermItem;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermVersion;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ITermMapper {

	/* -------------------------------------------------------
	 * Term information
	 * ------------------------------------------------------- */

	void insertTerm(MbBasicTerm mbBasicTerm);
	/**
	 * Whole model objects are passed, so the mapped SQL reads their properties by name.
	 */
	void insertTermVersion(MbTermVersion termVersion);

	// Children

	List<Integer> getChildren(@Param("pid") int pid);
	List<Integer> getChildIDsForDeletedTerms(@Param("termIDs") List<Integer> termIDs);

	/**
	 * The SQL sees termID and parentID, not the Java names termIDOfInterest and intParent.
	 */
	int updateParentID(@Param("termID") int termIDOfInterest,@Param("parentID") int intParent);

	/**
	 * Updates the parent of every child of the given term in one statement rather than one call
	 * per child.
	 */
	int resetParentIDForChildren(@Param("parentID") int devID);


	// Term name, term ID

	Integer getTermIDByName(@Param("name") String strName, @Param("parentID") Integer iTermParent);
	/**
	 * A primitive boolean cannot hold null, so if the query yields no row MyBatis throws rather
	 * than returning false.
	 */
	boolean isTermNameUsed(@Param("name") String strNodeNameToAdd, @Param("parentID") int iNodeAddParent);
	String getTermName(int devID);
	String getDisabledTermName(int termID);

	// Term Version information

	MbTerm getTermVersion(int devID);
	/**
	 * Picks one enabled version by its major and minor numbers; MyBatis returns null on no match
	 * and throws if more than one row matches.
	 */
	MbTerm getEnabledTermByVersionNum(@Param("termID") int termID, @Param("version") int version, @Param("minorVersion") int minorVersion);
	MbTermVersion getCurrentTermVersionDetails(int termID);
	List<Integer> getAllVersionsForTerm(int termID);

	// Detailed info about a term

	int getNumberOfChildrenForTerm(int termID);

	// UI list

	List<MbTerm> getAllTermsList();
	List<MbTerm> getAllDisabledTermsInfo();
	List<MbTerm> getAllEnabledTermsInfo();
	List<MbTerm> getAllEnabledWorkflowTermsInfo();

	List<MbTerm> getMyDraftTermsInfo(@Param("userId") String userId);

	List<MbTerm> getTermsInfoForTermType(int devTermTypeID);
	List<MbTerm> getEnabledTermsInfoForTermType(int devTermTypeID);

	List<MbTerm> getEnabledTermsInfo(@Param("termIDs") List<Integer> termIDs);
	List<MbTerm> getDisabledTermsInfo(@Param("termIDs") List<Integer> termIDs);
	List<MbTerm> getTermsInfoForSearch(@Param("search") String strSearchQuery);


	// Locking

	int unlockTerm(int termID);
	int unlockTermVersion(int versionID);
	int lockTerm(int termID);
	int lockTermVersion(@Param("termVersionID") int termVersionID, @Param("userId") String userId,
			@Param("lockDate") Date sqlDate);

	// Enabled, disabled
	boolean doesTermExist(int intTermToCheck);
	boolean doesDisabledTermExist(int intTermToCheck);
	boolean doesTermExistAtAll(int intTermToCheck);
	/**
	 * The enabled flag travels as a String, so callers must pass exactly the value the column
	 * stores.
	 */
	int updateTermVersionEnabled(@Param("termVersionID") int termVersionID, @Param("enabled") String enabled);
	int updateTermEnabled(@Param("termID") int termID, @Param("enabled") String enabled);

	// Related term
	List<Integer> getRelatedTermIDsForTerm(int termIDOfInterest);
	/**
	 * Related terms are keyed by the pair termID and relatedID, and the label stored by
	 * insertRelatedTermAssociation is what getRelatedTermLabel reads back.
	 */
	String getRelatedTermLabel(@Param("termID") int termID, @Param("relatedID") int relatedTermID);
	boolean areTermsRelated(@Param("termID") int termID, @Param("relatedID") int relatedTermID);
	void insertRelatedTermAssociation(@Param("termID") int termID, @Param("relatedID") int relatedID, @Param("label") String strLabel);
	void removeRelatedTermAssociation(@Param("termID") int termID, @Param("relatedID") int relatedTermIDToRemove);
	void removeAllRelatedTermAssociations(@Param("termID") int termID);

	// Term ID changes
	int updateTermID(@Param("termID") int iOldTermID, @Param("newTermID") int newTermID);
	int updateRelatedTermID(@Param("relatedTermID") int iOldRelatedTermID, @Param("newRelatedTermID") int iNewRelatedTermID);

	// Name/Scope
	int updateTermName(@Param("termId") int termID,@Param("newTermName") String strNewName);
	int updateTermScope(@Param("termId") int termID, @Param("scope") String scope);

	// Basic term info

	List<MbBasicTerm> getBasicTermInfoList(@Param("termIDs") List<Integer> termIDs);

	MbBasicTerm getBasicTermInfo(@Param("id") int termID);
	MbBasicTerm getBasicTermInfoByRealTermId(@Param("id") int realTermID);

	List<MbBasicTerm> getBasicTermInfoByRealTermIds(@Param("termIDs") List<Integer> realTermIDs);

	// For Tag fetching
	List<MbTerm> getTermsInfoForTag(@Param("tagID") int iTagID);

	// Items

	List<MbTermItem> getTermVersionItems(@Param("versionID") int versionID, @Param("context") String strContext);


	// pending delete

	boolean isPendingDelete(int verid);
	/**
	 * One flag string is applied to every ID in the list.
	 */
	void setPendingDelete(@Param("termIDs") List<Integer> termIDs,@Param("isPendingDelete") String isPendingDelete);
	/**
	 * Deletes by ID from whichever table and column the caller names, so one statement serves many
	 * tables.
	 */
	void deleteIdFromTable(@Param("tableName") String strTableName,@Param("columnName") String strColumnName,@Param("id") int intID);


	int updateObjectType(@Param("termId") int termId, @Param("objectType") String objectType);

	/**
	 * Returns Integer, so a draft with no source term gives null rather than an exception.
	 */
	Integer getDraftsSrcTermId(@Param("draftTermId") int draftTermId);
	Integer updateTermVerDraftToPublished(@Param("targetTermVersionId") int targetTermVersionId, @Param("newTermId") int newTermId,
			@Param("newVersion") int newVersion, @Param("newMinorVersion") int newMinorVersion);

	/**
	 * The workflow ID is a String here, unlike the int IDs used elsewhere in this mapper.
	 */
	int updateWorkflowID(@Param("id")int id,@Param("workflowID") String workflowID);

}
