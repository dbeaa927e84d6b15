/*
 * Builds the relationship list for a prompt. The given model is returned as the single list entry,
 * after a relationship is added to it for each value source whose object type the type service
 * recognizes. Service failures become RelationshipException, while remote failures become the
 * unchecked ContentRuntimeException.
 */
package com.ralnoro.svcs.resource.platform.prompt.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.prompt.BaseOMRPromptInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Relationship DAO for prompts. This implementation
 * loads the relationships to the value sources of a prompt.
 */
@Repository
public class PromptRelationshipDAO extends BaseOMRRelationshipDAO<BaseOMRPromptInterface> {

    @Override
    protected List<RelationshipModel> loadRelationships(RelationshipModel model, BaseOMRPromptInterface sasObject) throws RelationshipException {
        // The list only ever holds the incoming model; relationships are attached to that model,
        // not added as new list entries.
        List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
        models.add(model);

        try {
            List<MetadataInterface> valueSources = sasObject.getValueSources();

            for (MetadataInterface mobj : valueSources) {
                ObjectType objType = objectTypeService.getTypeByName(getObjectTypeName(mobj));
                // A value source whose type name has no registered object type is skipped rather
                // than failing the whole load.
                if (objType == null) {
                    continue;
                }
                relationshipUtil.addRelationship(model, mobj, objType.getId(), "D");
            }

        } catch (ServiceException ex) {
            throw new RelationshipException(ex.getMessage(), ex);
        } catch (RemoteException ex) {
            throw new ContentRuntimeException(ex);
        }
        return models;
    }
}
