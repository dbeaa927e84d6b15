/*
 * Builds the relationship graph of a physical table. getMetadataObject fetches the table by id
 * using TEMPLATE. loadRelationships then records on the table's own model its library, the tables
 * owning the unique keys its foreign keys reference, and the transformation steps of its target
 * classifier maps. Column and prompt relationships come back as separate models. The returned list
 * always holds the table's model first, then the column models, then the prompt models.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.DataTableInterface;
import com.ralnoro.services.information.metadata.ForeignKeyInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PhysicalTableInterface;
import com.ralnoro.services.information.metadata.RelationalKeyInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;
import com.ralnoro.svcs.resource.platform.prompt.dao.util.PromptContentUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TableRelationshipDAO extends BaseOMRRelationshipDAO<PhysicalTableInterface>
{

    /**
     * loadRelationships calls this without a null check, so the setter must have run first.
     */
    private PromptContentUtil promptContentUtil;

    @Autowired
    public void setPromptContentUtil(PromptContentUtil promptContentUtil)
    {
        this.promptContentUtil = promptContentUtil;
    }

    @Override
    protected List<RelationshipModel> loadRelationships(RelationshipModel model, PhysicalTableInterface metadataObject) throws RelationshipException
    {
        List<RelationshipModel> models = new ArrayList<RelationshipModel>();
        models.add(model);
        try {
            SASLibraryInterface library = metadataObject.getLibrary();
            // A table without a library simply gets no library relationship.
            if (library != null)
                relationshipUtil.addRelationship(model, library, 31, "D");

            // Add Column EMBEDs
			List<RelationshipModel> columnModels = TableRelationshipUtil.addColumnRelationships(model, metadataObject, relationshipUtil);
			models.addAll(columnModels);


            // add relationship of table attached to a referenced primary key (definition if a foreign key)
            List<ForeignKeyInterface> foreignKeys = metadataObject.getForeignKeys();
            // Foreign keys whose partner key or owning table is missing are skipped without error.
            for ( ForeignKeyInterface fk : foreignKeys ){
                RelationalKeyInterface uk = fk.getPartnerUniqueKey();
                if ( uk != null ){
                    DataTableInterface ti = uk.getOwningTable();
                    if ( ti != null ){
                        relationshipUtil.addRelationship(model, ti, 32, "D");
                    }
                }
            }

            // add embedded prompts relationships
            List<RelationshipModel> embeddedPromptModels = this.promptContentUtil.addPromptRelationships(metadataObject, model);
            models.addAll(embeddedPromptModels);

			// get associated transformation steps
			List<MetadataInterface> trgCMs = metadataObject.getTargetClassifierMaps();
			for ( MetadataInterface mi : trgCMs ){
				CMetadata md = (CMetadata) mi.getRepositoryEntity();
				// Only maps whose repository entity is a ClassifierMap are walked, and only
				// TransformationStep entries among their steps are recorded.
				if ( md instanceof ClassifierMap){
					AssociationList steps = ((ClassifierMap) md).getSteps();
					for ( Object step : steps ){
						if ( step instanceof TransformationStep ){
							// The id is built as repository id, slash, metadata type, the same
							// form UniqueKeyMapping builds for table ids.
							String id = (((TransformationStep) step).getId()) + "/" + (((TransformationStep) step).getCMetadataType());
							relationshipUtil.addRelationship(model, id, ((TransformationStep) step).getName(), 228, "D");
						}
					}
				}
			}

			return models;

        } catch (MdException e) {
            // Repository and remote failures become unchecked ContentRuntimeException, while a
            // ServiceException is reported as a RelationshipException carrying its message.
            throw new ContentRuntimeException(e);
        } catch (ServiceException e) {
            throw new RelationshipException(e.getMessage(), e);
        } catch (RemoteException e) {
            throw new ContentRuntimeException(e);
        }
    }

    /**
     * Names, per metadata type, the associations this class and TableRelationshipUtil walk. These
     * are columns with their target feature maps and feature sources, foreign keys with partner
     * keys and owning tables, prompts, and target classifier maps. Keep it in step when adding a
     * traversal.
     */
    private static final String TEMPLATE =
            "<Templates>" +
			"<PhysicalTable><Columns/><Documents/><ForeignKeys/><TablePackage/><Prompts/><TargetClassifierMaps/></PhysicalTable>" +
			"<Column><Documents/><TargetFeatureMaps/></Column>" +
			"<ForeignKey><PartnerUniqueKey/></ForeignKey>" +
			"<UniqueKey><Table/></UniqueKey>" +
			"<DatabaseSchema><UsedByPackages/></DatabaseSchema>" +
			"<ClassifierMap><ClassifierSources/></ClassifierMap>" +
			"<FeatureMap><FeatureSources/></FeatureMap>" +
			"</Templates>";


    @Override
    protected String getTemplate()
    {
        return TEMPLATE;
    }

    @Override
    protected PhysicalTableInterface getMetadataObject(ServerInterface server, ObjectIdentity objectIdentity) throws ObjectNotFoundException {
        try {
            InformationServiceInterface service = metadataTemplate.getInformationService();
            OMRRepositoryKey reposKey = new OMRRepositoryKey(objectIdentity.getId());
            // OMRRepositoryKey splits the identity's id into the repository id searched on and the
            // type set on the filter.
            String ident = reposKey.getId();
            String type = reposKey.getType();

            Filter filter = new Filter("Id", 0, ident);
            // OMR search flags
            filter.setOMRFlags(67633664);
            filter.setType(type);
            filter.setOMRTemplate(TEMPLATE);

            //
            // Search for the table object
            //
            List<MetadataInterface> miList = service.search(metadataTemplate.getUserContext(), filter);

            PhysicalTableInterface mi = null;
            // Only the first search result is used, and an empty result leads to
            // ObjectNotFoundException.
            if (miList.size() > 0) {
                mi = (PhysicalTableInterface) miList.get(0);
            }

            if (mi == null) {
                throw new ObjectNotFoundException("Metadata object not found: " + objectIdentity, objectIdentity.getId());
            }

            return mi;

        } catch (ObjectNotFoundException e) {
            // Rethrown unchanged so callers can tell a missing table from other failures, which
            // are wrapped with the id in the message.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Exception getting metadata object: " + objectIdentity.getId() + " - " + e.getMessage(), e);
        }
    }

}
