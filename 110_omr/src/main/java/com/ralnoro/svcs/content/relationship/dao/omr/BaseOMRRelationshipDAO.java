/*
 * Builds the list of relationship models for one metadata object inside a single transaction from
 * the metadata template. getRelationships opens the transaction, loads the object and resolves its
 * type name to an ObjectType. It then builds a top-level resource and base model, and attaches the
 * object's notes and documents to it. Last it hands the base model to the subclass's
 * loadRelationships and closes the transaction in a finally block. Subclasses supply
 * loadRelationships and may override getTemplate to choose the search template used when loading
 * the object.
 */
package com.ralnoro.svcs.content.relationship.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.DocumentInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.spi.RelationshipDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public abstract class BaseOMRRelationshipDAO<T extends MetadataInterface> implements RelationshipDAO
{
    /**
     * relationshipUtil is rebuilt on every getRelationships call and created lazily by
     * createResource; getMetadataObject and addDefaultRelationships read it without a null check,
     * so they depend on one of those two having run first.
     */
    protected ObjectTypeService objectTypeService;
    protected MetadataTemplate metadataTemplate;
    protected MetadataRelationshipUtil relationshipUtil;

    @Autowired
    public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate)
    {
        this.metadataTemplate = metadataTemplate;
    }

    @Autowired
    public void setObjectTypeService(ObjectTypeService objectTypeService)
    {
        this.objectTypeService = objectTypeService;
    }

    @Override
    public List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity) throws ObjectNotFoundException, RelationshipException
    {
        relationshipUtil = new MetadataRelationshipUtil(metadataTemplate, objectTypeService);

        ChildServerInterface childServer = null;

        try
        {
            // The transaction is opened inside the try so the finally block closes it; if
            // createNewTransaction itself throws, childServer stays null and nothing is closed.
            childServer = createNewTransaction();
            T metadataObject = getMetadataObject(childServer, objectIdentity);
            String typeName = getObjectTypeName(metadataObject);

            // A missing type descriptor or type name yields an empty list, not even the base
            // model.
            if (typeName == null) {
                return Collections.emptyList();
            }
            ObjectType objectType = objectTypeService.getTypeByName(typeName);
            // A type whose id is -1 likewise yields an empty list.
            if (objectType.getId() == -1L) {
                return Collections.emptyList();
            }

            // The top-level resource is stamped with the current analysis date, unlike ordinary
            // related resources.
            Resource resource = relationshipUtil.createTopLevelResource(metadataObject, objectType.getId());
            RelationshipModel baseModel = new RelationshipModel(resource);

            // Notes and documents are attached before the subclass runs, so loadRelationships
            // already sees them in baseModel.
            addDefaultRelationships(metadataObject, baseModel);

            List<RelationshipModel> models = loadRelationships(baseModel, metadataObject);
            // A null result from the subclass is treated as an empty list.
            if (models == null) {
                models = new ArrayList<RelationshipModel>();
            }

            // The base model is appended last unless the subclass already returned it, judged by
            // RelationshipModel.equals; for example a subclass result of [m1] becomes [m1,
            // baseModel].
            if (!models.contains(baseModel)) {
                models.add(baseModel);
            }

            return models;
        }
        finally
        {
            if (childServer != null)
            {
                closeTransaction(childServer);
            }
        }
    }

    /**
     * Receives the already populated base model and returns the models to report; the list may
     * include baseModel itself or be null.
     */
    protected abstract List<RelationshipModel> loadRelationships(RelationshipModel baseModel, T metadataObject) throws RelationshipException;

    /**
     * Null means no search template is passed to the metadata lookup; subclasses override this to
     * pick one.
     */
    protected String getTemplate()
    {
        return null;
    }

    /**
     * Notes go in with object type 141 and documents with 222, both as relationship type "A"; the
     * utility skips any entry already present with the same id, type and relationship type.
     */
    private void addDefaultRelationships(T mi, RelationshipModel model) throws RelationshipException
    {
        List<DocumentInterface> notes = relationshipUtil.getAssociatedNotes(mi);
        for (DocumentInterface note : notes)
        {
            relationshipUtil.addRelationship(model, note, 141L, "A");
        }

        List<DocumentInterface> documents = relationshipUtil.getAssociatedDocuments(mi);
        for (DocumentInterface document : documents)
        {
            relationshipUtil.addRelationship(model, document, 222L, "A");
        }
    }

    protected T getMetadataObject(ServerInterface server, ObjectIdentity objectIdentity) throws ObjectNotFoundException
    {
        String template = getTemplate();
        // Unchecked cast to T; the object returned by the search is assumed to be of the
        // subclass's metadata type.
        return (T) relationshipUtil.getMetadataObject(server, objectIdentity, template);
    }

    /**
     * Returns null when there is no type descriptor and wraps any exception from the metadata
     * calls in an unchecked ContentRuntimeException.
     */
    protected final String getObjectTypeName(MetadataInterface mi)
    {
        try
        {
            TypeDescriptorInterface tdi = mi.getTypeDescriptor();
            return tdi == null ? null : tdi.getTypeName();
        }
        catch (Exception e)
        {
            throw new ContentRuntimeException(e);
        }
    }

    protected final ChildServerInterface createNewTransaction()
    {
        return metadataTemplate.createNewTransaction();
    }

    protected final void closeTransaction(ChildServerInterface server)
    {
        metadataTemplate.closeTransaction(server);
    }

    /**
     * Creates the utility lazily because subclasses may call this outside getRelationships;
     * returns null when the object's type cannot be resolved.
     */
    protected final Resource createResource(MetadataInterface mi) throws RelationshipException
    {
        if (relationshipUtil == null) {
            relationshipUtil = new MetadataRelationshipUtil(metadataTemplate, objectTypeService);
        }
        try {
            ObjectType type = relationshipUtil.getObjectType(mi);
            return type == null ? null : relationshipUtil.createResource(mi, type.getId());
        }
        catch (ServiceException e)
        {
            throw new ContentRuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new ContentRuntimeException(e.getMessage(), e);
        }
    }
}
