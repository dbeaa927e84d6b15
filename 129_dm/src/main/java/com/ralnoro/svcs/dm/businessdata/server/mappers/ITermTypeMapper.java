/*
 * Declares the MyBatis statements for term types: creation is split into two inserts of the same
 * MbTermType, one per table named in the methods, and the rest read, check, rename and delete term
 * types and set their enabled status or workflow ID.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermType;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ITermTypeMapper {


	// create
	void insertTermTypeIntoDGOBJS(MbTermType mbTermType);

	void insertTermTypeIntoDGOVR(MbTermType mbTermType);

	// TermType information

	MbTermType getTermType(int id);
	List<MbTermType> getTermTypes();
	boolean isTermTypeNameUsed(String strTermTypeName);
	boolean isTermType(int intLimitToTermType);

	void updateNameAndDescription(@Param("termTypeID") int iChosenTermType, @Param("name") String name,@Param("description") String description);

	// delete check
	int getTermTypeChildrenCnt(int intLimitToTermType);

	// delete
	int deleteTermType(int termTypeID);

	/**
	 * Enabled status is set separately on the term type and on its version row, each by its own
	 * statement.
	 */
	int updateTermTypeEnabledStatus(@Param("id")int id,  @Param("enabledStatus")String enabledStatus);
	int updateTermTypeVerEnabledStatus(@Param("id")int id, @Param("enabledStatus") String enabledStatus);
	int updateTermTypeWorkflowID(@Param("id") int id, @Param("workflowID") String workflowID);

}
