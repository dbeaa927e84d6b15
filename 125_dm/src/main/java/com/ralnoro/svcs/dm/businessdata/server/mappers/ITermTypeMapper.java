package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermType;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for term types. Both insert methods take the same MbTermType, one for the objects
 * table and one for the versions table.
 */
public interface ITermTypeMapper
{

	/**
	 * Insert a Term Type into the objects table.
	 * 
	 * @param termType
	 *            to insert
	 */
	public void insertTermTypeIntoDGOBJS(MbTermType termType);

	/**
	 * Insert a Term Type Version into the object versions table.
	 * 
	 * @param termType
	 *            to insert
	 */
	public void insertTermTypeIntoDGOVR(MbTermType termType);

	/**
	 * Get the Term Type with the specified ID.
	 * 
	 * @param termTypeID
	 *            the Term Type ID of the Term Type that is being searched for
	 * @return the Term Type object
	 */
	public MbTermType getTermType(int termTypeID);

	/**
	 * Get a list of all Term Types, whether they are disabled or enabled.
	 * 
	 * @return a list of Term Type objects
	 */
	public List<MbTermType> getTermTypes();

	/**
	 * Determine if a Term Type already uses the specified name.
	 * 
	 * @param name
	 *            name to check
	 * @return {@code true} if another Term Type already uses the specified
	 *         name, {@code false} otherwise
	 */
	public boolean isTermTypeNameUsed(String name);

	/**
	 * Determine if the specified Term Type exists.
	 * 
	 * @param id
	 *            type to check
	 * @return {@code true} if the specified type exists, {@code false}
	 *         otherwise
	 */
	public boolean isTermType(int id);

	/**
	 * Update the name and description of the specified Term Type.
	 * 
	 * @param id
	 *            ID of Term Type to update
	 * @param name
	 *            new name
	 * @param description
	 *            new description
	 */
	public void updateNameAndDescription(@Param("termTypeID")int id, @Param("name")String name, @Param("description")String description);

	/**
	 * Get the number of children the specified TermType ID has.
	 * 
	 * @param termTypeID
	 *            the term type to get the children of
	 * @return the number of children the type ID has, 0 means none
	 */
	public int getTermTypeChildrenCnt(int termTypeID);

	/**
	 * Delete a Term Type.
	 * 
	 * @param termTypeID
	 *            ID of term type to delete
	 * @return number of affected rows
	 */
	public int deleteTermType(int termTypeID);

	/**
	 * Update the enabled status of the specified Term Type.
	 * 
	 * @param id
	 *            ID of Term Type to update
	 * @param status
	 *            new enabled status
	 * @return number of affected rows
	 */
	public int updateTermTypeEnabledStatus(@Param("id")int id, @Param("enabledStatus")String status);

	/**
	 * Update the enabled status of the specified Term Type version.
	 * 
	 * @param id
	 *            ID of Term Type to update
	 * @param status
	 *            new enabled status
	 * @return number of affected rows
	 */
	public int updateTermTypeVerEnabledStatus(@Param("id")int id, @Param("enabledStatus")String status);

	/**
	 * Update the workflow ID of the specified Term Type.
	 * 
	 * @param id
	 *            ID of Term Type to update
	 * @param wfID
	 *            new workflow ID
	 * @return number of affected rows
	 */
	public int updateTermTypeWorkflowID(@Param("id")int id, @Param("workflowID")String wfID);

	/**
	 * Takes no arguments, so it acts on all term types at once. The int result is whatever count
	 * the mapped statement reports.
	 */
	public int createSelectAttributeValues();

	/**
	 * Same shape as createSelectAttributeValues: no arguments, and an int count from the
	 * statement.
	 */
	public int refreshSelectAttributeValues();
}
