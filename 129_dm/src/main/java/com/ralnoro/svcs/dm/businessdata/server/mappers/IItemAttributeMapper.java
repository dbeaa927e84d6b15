/*
 * Declares the MyBatis statements for a term's items, their attributes and attribute values, and
 * the version rows that tie each of these to a term version. The three copy statements carry all
 * three kinds of version rows from one term version to a new one, while the insert and update
 * version statements add or repoint single rows. Deletes work by item and term version, by item,
 * by item attribute or by whole term. Lookups resolve attribute IDs from names and read values and
 * term-type settings.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOObjectId;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IItemAttributeMapper {

	/**
	 * When mapped as an insert, MyBatis returns the number of rows copied; run with the next two
	 * statements it carries a whole version's item data forward.
	 */
	int copyItemVersions(
			@Param("currentTermVersionID") int currentTermVersionID,
			@Param("newTermVersionID") int newTermVersionID);

	int copyItemAttributeVersions(
			@Param("currentTermVersionID") int currentTermVersionID,
			@Param("newTermVersionID") int newTermVersionID);

	int copyItemAttributeValueVersions(
			@Param("currentTermVersionID") int currentTermVersionID,
			@Param("newTermVersionID") int newTermVersionID);

	/**
	 * The item and the attribute ID holders below are passed as objects, so the mapped SQL reads
	 * their properties by name, and a generated key can be written back into them if the statement
	 * is set to use generated keys.
	 */
	int insertItem(@Param("itemID") TermItem itemID,
			@Param("termID") int termID, @Param("parentID") int parentID,
			@Param("itemKey") String itemKey, @Param("itemValue") String value,
			@Param("userId") String userId,
			@Param("sessionID") String sessionID);

	int insertItemAttribute(@Param("itemAttributeID") DAOObjectId itemAttID,
			@Param("itemID") int itemID, @Param("attributeID") int attributeID);

	int insertItemAttributeValue(@Param("itemAttributeValueID") DAOObjectId iavID,
			@Param("itemAttributeValue") String itemAttributeValue);

	int insertItemVersion(@Param("termVersionID") int termVersionID,
			@Param("itemID") int itemID);

	int updateItemVersion(@Param("versionID") int versionID,
			@Param("oldItemID") int oldItemID, @Param("newItemID") int newItemID);

	/**
	 * These version statements take Integer rather than int, so a null ID can be passed, which the
	 * int parameters cannot take.
	 */
	int insertItemAttributeVersion(@Param("termVersionID") int termVersionID,
			@Param("itemAttributeID") Integer itemAttributeID);

	int updateItemAttributeVersion(@Param("versionID") int versionID,
			@Param("oldItemAttributeID") Integer oldItemAttributeID,
			@Param("newItemAttributeID") Integer newItemAttributeID);

	int insertItemAttributeValueVersion(
			@Param("termVersionID") int termVersionID,
			@Param("itemAttributeValueID") Integer itemAttributeValueID,
			@Param("itemAttributeID") Integer itemAttributeID);

	int updateItemAttributeValueVersion(@Param("versionID") int versionID,
			@Param("oldItemAttributeID") int oldItemAttributeID,
			@Param("newItemAttributeID") int newItemAttributeID,
			@Param("itemAttributeValueID") int itemAttributeValueID);

	int copyItemAttributeValueVerRows(
			@Param("termVersionID") Integer termVersionID,
			@Param("itemAttribID") int itemAttribID,
			@Param("templateVersionID") Integer templateVersionID);

	Integer getAttributeID(String attributeName);

	Integer getItemAttributeID(@Param("itemID") int itemID,
			@Param("attributeID") Integer attributeID);

	int getItemAttributeIDForVersionableValue(int versionableValueID);

	int getItemAttributeValueID(@Param("termVersionID") int termVersionID,
			@Param("itemAttributeID") Integer itemAttributeID,
			@Param("iaValueID") Integer iaValueID);

	String getItemAttributeValue(@Param("termVersionID") Integer termVersionID,
			@Param("itemAttribID") int itemAttribID);

	int getObjectVersionItemIdCount(@Param("termVersionID") int termVersionID,
			@Param("itemID") int itemID);

	String getItemAttributeValueValue(
			@Param("templateVersionID") int templateVersionID,
			@Param("attribName") String attribName, @Param("itemID") int itemID);

	int getDefaultAttributeID(String attributeName);

	int isCommonAttributeTextType(int commonAttributeID);

	int isTemplateItem(@Param("templateID") int templateID,
			@Param("context") String context);

	List<Integer> getTemplateItemIDs(@Param("termID") int termID,
			@Param("context") String context,
			@Param("termVersionID") int termVersionID);

	List<Integer> getItemIdForTemplate(
			@Param("templateTermID") int templateTermID,
			@Param("defaultAttribID") int defaultAttributeID);

	/**
	 * These three remove one item's rows from a single term version only, leaving the item's rows
	 * in other versions untouched.
	 */
	int deleteItemFromIAVR(@Param("termVersionID") int termVersionID,
			@Param("itemID") int itemID);

	int deleteItemFromIAVV(@Param("termVersionID") int termVersionID,
			@Param("itemID") int itemID);

	int deleteItemFromITVR(@Param("termVersionID") int termVersionID,
			@Param("itemID") int itemID);

	/**
	 * The term-wide and ID-wide deletes return void, so a caller gets no row count and cannot tell
	 * whether anything matched.
	 */
	void deleteFromITAVByTerm(int termID);

	void deleteIAFromIAVRByTerm(int termID);

	void deleteFromIAByTerm(int termID);

	void deleteFromIAVVByTerm(int termID);

	void deleteFromIAVRByItemAttributeID(int itemAttributeID);

	void deleteFromITVRByItemID(int itemID);

	List<Integer> getFromITAVByTermVer(int termVersionID);

	void deleteFromIT(int itemID);

	void deleteFromITAV(int itemID);

	void deleteFromIA(int itemAttributeID);

	void deleteFromIAVV(int itemAttributeID);

	int getStatusIDForTermType(int termTypeID);

	List<Integer> getIavIDs(int attributeID);

	List<Integer> getItemAttributeIDsForTermType(int termTypeID);

	/**
	 * The SQL sees the ID under id and the text under value, not under the Java names.
	 */
	void updateItemAttributeValue(@Param("termTypeVersionID") int termTypeVersionID,
			@Param("id") int iavID, @Param("value") String value);

	/**
	 * Each of these reads one setting ID for a term type; because the return is a primitive int, a
	 * term type with no such row makes the call throw rather than return zero.
	 */
	int getWorkflowCreateIDForTermType(int termTypeID);

	int getWorkflowEditIDForTermType(int termTypeID);

	int getWorkflowDeleteIDForTermType(int termTypeID);

	int getAllowCustomAttributesIDForTermType(int termTypeID);


}
