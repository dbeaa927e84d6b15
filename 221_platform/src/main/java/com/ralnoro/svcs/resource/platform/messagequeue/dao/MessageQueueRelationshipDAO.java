/*
 * Reports which components a message queue is deployed to, reading the queue as a Transformation.
 * getTemplate offers the base class a template naming Transformation with its DeployedComponents,
 * the list loadRelationships walks; each deployed component whose public type resolves to a known
 * object type is passed to relationshipUtil as a relationship of the given model.
 */
package com.ralnoro.svcs.resource.platform.messagequeue.dao;

import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class MessageQueueRelationshipDAO extends BaseOMRRelationshipDAO<MetadataInterface> {

    private static final String TEMPLATE = "<Templates><Transformation><DeployedComponents/></Transformation></Templates>"; 

    @Override
    protected String getTemplate() {
        return TEMPLATE;
    }
              
    @Override
    protected List<RelationshipModel> loadRelationships(RelationshipModel model, MetadataInterface metadataObject) throws RelationshipException {
        // The returned list holds only the incoming model, the same object passed to each
        // addRelationship call below.
        List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
        models.add(model);
        
        try {
            Transformation mq = (Transformation)metadataObject.getRepositoryEntity();
            if (mq!= null) {
                List <DeployedComponent> servers = mq.getDeployedComponents();
                if (servers != null) {
                    for(int i=0; i < servers.size(); i++) {    
                        DeployedComponent dc = servers.get(i);
                        String typeName = dc.getPublicType();
                        ObjectType objectType = objectTypeService.getTypeByName(typeName);
                        // Components whose public type has no registered object type are skipped
                        // without any error.
                        if (objectType != null) {     
                            // The related id joins the component's FQID and metadata type with a
                            // slash, e.g. FQID A5.B2 and type ServerComponent give
                            // A5.B2/ServerComponent.
                            relationshipUtil.addRelationship(model, dc.getFQID() + "/" + dc.getCMetadataType(), dc.getName(),
                                objectType.getId(), "A");
                        }
                    }   
                }
            }
        } catch (MdException e) {
            // A metadata failure surfaces as the checked RelationshipException, while a remote
            // failure is wrapped in the unchecked ContentRuntimeException.
            throw new RelationshipException(e.getMessage(), e);
        } catch (RemoteException e) {
           throw new ContentRuntimeException(e);
        } 

        return models;
    }
}
