/*
 * MyBatis mapper for items, item attributes, attribute values and the rows that tie them to term
 * versions. Every method with more than one argument names each argument with @Param, and the
 * mapped statements see those names rather than the Java ones. Renaming a Java parameter is
 * therefore harmless, but changing a @Param string breaks the binding. In MyBatis an int returned
 * from an insert, update or delete statement is the affected row count, and the void delete
 * methods discard that count.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOObjectId;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IItemAttributeMapper
{
	/**
	 * The three copy methods share one argument pair: currentVersionID is bound as
	 * currentTermVersionID and versionID as newTermVersionID, so each statement sees the source
	 * and target versions under those names.
	 */
	public int copyItemVersions(@Param("currentTermVersionID") int currentVersionID, @Param("newTermVersionID") int versionID);
	public int copyItemAttributeVersions(@Param("currentTermVersionID") int currentVersionID, @Param("newTermVersionID") int versionID);
	public int copyItemAttributeValueVersions(@Param("currentTermVersionID") int currentVersionID, @Param("newTermVersionID") int versionID);	
	/**
	 * A whole TermItem object is bound under the name itemID, so the statement reads that object's
	 * properties through this name instead of receiving a plain number. The DAOObjectId arguments
	 * in the next two methods are bound the same way.
	 */
	public int insertItem(@Param("itemID") TermItem item, @Param("termID") int termID, @Param("parentID") int parentID, @Param("itemKey") String itemKey, @Param("itemValue") String itemValue, @Param("userId") String userId, @Param("sessionID") String sessionID );
	public int insertItemAttribute(@Param("itemAttributeID") DAOObjectId itemAttributeID, @Param("itemID") int itemID, @Param("attributeID") int attributeID);
	public int insertItemAttributeValue(@Param("itemAttributeValueID") DAOObjectId itemAttributeValueID, @Param("itemAttributeValue") String itemAttributeValue);
	public int insertItemVersion(@Param("termVersionID") int termVersionID, @Param("itemID") int itemID);
	public int updateItemVersion(@Param("versionID") int versionID, @Param("oldItemID") int oldItemID, @Param("newItemID") int newItemID);
	/**
	 * itemAttributeID is an Integer here, so a null can reach the statement, while the int
	 * parameters elsewhere cannot be null.
	 */
	public int insertItemAttributeVersion(@Param("termVersionID") int termVersionID, @Param("itemAttributeID") Integer itemAttributeID);
	public int updateItemAttributeVersion(@Param("versionID") int versionID, @Param("oldItemAttributeID") Integer oldItemAttributeID, @Param("newItemAttributeID") Integer newItemAttributeID);
	public int insertItemAttributeValueVersion(@Param("termVersionID") int termVersionID, @Param("itemAttributeValueID") Integer itemAttributeValueID, @Param("itemAttributeID") Integer itemAttributeID);
	public int updateItemAttributeValueVersion(@Param("versionID") int versionID, @Param("oldItemAttributeID") int oldItemAttributeID, @Param("newItemAttributeID") int newItemAttributeID, @Param("itemAttributeValueID") int itemAttributeValueID);
	public int copyItemAttributeValueVerRows(@Param("termVersionID") Integer termVersionID, @Param("itemAttribID") int itemAttribID, @Param("templateVersionID") Integer templateVersionID);
	/**
	 * With a single unannotated argument, MyBatis passes the value itself to the statement. The
	 * Integer return type lets a lookup that finds no row come back as null.
	 */
	public Integer getAttributeID(String attributeName);
	
	public Integer getItemAttributeID(@Param("itemID") int itemID, @Param("attributeID") Integer attributeID);
	/**
	 * MyBatis cannot map a missing result to a primitive int and raises an error instead. This
	 * differs from the Integer-returning lookups in this interface, which can return null.
	 */
	public int getItemAttributeIDForVersionableValue(int itemAttributeValueID);
	public List<Integer> getItemAttributeValueIDsByTermID(@Param("itemID") int itemID);
	
	public int getItemAttributeValueID(@Param("termVersionID") int termVersionID,
			@Param("itemAttributeID") Integer itemAttributeID,
			@Param("iaValueID") Integer iaValueID);
	
	public String getItemAttributeValue(@Param("termVersionID") Integer termVersionID,
			@Param("itemAttribID") int itemAttribID);
	
	public int getObjectVersionItemIdCount(@Param("termVersionID") int termVersionID,
			@Param("itemID") int itemID);
	
	public String getItemAttributeValueValue(@Param("templateVersionID") int templateVersionID,	
			@Param("attribName") String attribName,
			@Param("itemID") int itemID);
	
	public int getDefaultAttributeID(String attribSourceID);
	 
	public int isCommonAttributeTextType(int commonAttributeID);	
	public int isTemplateItem(@Param("templateID") int templateID, @Param("context") String context);	
	public List<Integer> getTemplateItemIDs(@Param("termID") int termID, @Param("context") String context, @Param("termVersionID") int termVersionID);
	public List<Integer> getItemIdForTemplate(@Param("templateTermID") int templateTermID, @Param("defaultAttribID") int defaultAttribID);
	
	public int deleteItemFromIAVR(@Param("termVersionID") int termVersionID,
			@Param("itemID") int itemID);
	
	public int deleteItemFromIAVV(@Param("termVersionID") int termVersionID,
			@Param("itemID") int itemID);	
	
	public int deleteItemFromITVR(@Param("termVersionID") int termVersionID,
			@Param("itemID") int itemID);	
	
	public void deleteFromITAVByTerm(int termID);
	public void deleteIAFromIAVRByTerm(int termID);
	public void deleteFromIAByTerm(int termID);
	public void deleteFromIAVVByTerm(int termID);
	public void deleteFromIAVRByItemAttributeID(int itemAttributeID);
	public void deleteFromITVRByItemID(int itemID);
	
	public List<Integer> getFromITAVByTermVer(int termVersionID);	 
	public void deleteFromIT(int id);
	public void deleteFromITAV(int id);
	public void deleteFromIA(int id);
	public void deleteFromIAVV(int id);	 
	public int getStatusIDForTermType(int termTypeID);
	public List<Integer> getIavIDs(int dgObjectID);
	public List<Integer> getItemAttributeIDsForTermType(int termTypeID);	
	public void  updateItemAttributeValue(@Param("termTypeVersionID") int termTypeVersionID, @Param("id") int id, @Param("value") String value);
	public int getWorkflowCreateIDForTermType(int termTypeID);
	public int getWorkflowEditIDForTermType(int termTypeID);
	public int getWorkflowDeleteIDForTermType(int termTypeID);
	public int getAllowCustomAttributesIDForTermType(int termTypeID);
	/**
	 * The Java parameter dgObjectID is bound as termVersionID, the same name that
	 * insertItemAttributeValueVerRows uses for its first argument.
	 */
	public List<Integer> getItemAttributeValueIDs(@Param("termVersionID") int dgObjectID, @Param("itemAttribID") int itemAttribID);	
	/**
	 * The whole ID list goes to the statement under the single name itemAttributeValueIDs,
	 * alongside the version and attribute IDs.
	 */
	public int insertItemAttributeValueVerRows(@Param("termVersionID") int dgObjectID, @Param("itemAttribID") int itemAttribID,@Param("itemAttributeValueIDs") List<Integer> itemAttributeValueIDs);

}
