/*
 * Declares the statements MyBatis binds for labeled entities and their labels: entity rows are
 * read and written as LabeledEntityData, labels are handled separately by entity id or by their
 * own key, and owning-object calls select or delete all entities of one owner.
 */
package com.ralnoro.svcs.labeledentity.dao.mybatis;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.labeledentity.client.Label;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface LabeledEntityMapper
{
    int deleteByPrimaryKey(String id);

    int insert(LabeledEntityData record);

    LabeledEntityData selectByPrimaryKey(String id);

    int insertLabel(@Param("labeledEntityId") String labeledEntityId, @Param("label") Label label);

    int updateByPrimaryKey(LabeledEntityData record);

    List<Label> selectLabelsByLabeledEntityId(String labeledEntityId);

    void deleteByPrimaryKeys(Collection<String> ids);

    List<LabeledEntityData> selectByOwningObject(ObjectIdentity owningObject);

    int deleteByOwningObject(ObjectIdentity owningObject);

    List<LabeledEntityData> selectAll();

    int deleteLabelByPrimaryKey(Label label);

	int updateLabelByPrimaryKey(Label record);
}
