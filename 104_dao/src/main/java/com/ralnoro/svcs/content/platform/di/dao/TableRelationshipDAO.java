/*
 * Collects the relationships of a relational table into relationship models, starting from the
 * caller's model for the table. It links the table to its library, to the tables whose unique keys
 * its foreign keys reference, and to the transformation steps of classifier maps that target it.
 * It also appends the models that the column and prompt helpers return. The direct links are
 * passed to relationshipUtil against the table's model. Metadata and remote errors surface as
 * ContentRuntimeException, while ServiceException becomes RelationshipException.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DataTableInterface;
import com.ralnoro.services.information.metadata.ForeignKeyInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PhysicalTableInterface;
import com.ralnoro.services.information.metadata.RelationalKeyInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;
import com.ralnoro.svcs.resource.platform.prompt.dao.util.PromptContentUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * This class is used to retrieve and manage the relationships between relational tables and
 * other metadata objects. Relational table relationships include the library, columns,
 * tables referenced through foreign keys, prompts, and transformation steps.
 */
@Repository
public class TableRelationshipDAO extends BaseOMRRelationshipDAO<PhysicalTableInterface> {

    /**
     * The element names mirror the associations walked in loadRelationships: columns, foreign keys
     * with their partner unique keys, prompts and target classifier maps.
     */
    private static final String TEMPLATE = "<Templates><PhysicalTable><Columns/><Documents/><ForeignKeys/><TablePackage/><Prompts/><TargetClassifierMaps/></PhysicalTable><Column><Documents/><TargetFeatureMaps/></Column><ForeignKey><PartnerUniqueKey/></ForeignKey><UniqueKey><Table/></UniqueKey><DatabaseSchema><UsedByPackages/></DatabaseSchema><ClassifierMap><ClassifierSources/></ClassifierMap><FeatureMap><FeatureSources/></FeatureMap></Templates>";
    /**
     * Set only through the setter below and used in loadRelationships without a null check, so it
     * must be injected before any load.
     */
    private PromptContentUtil promptContentUtil;

    /**
     * Injection point for prompt content utility class.
     * @param promptContentUtil prompt content utility class
     */
    @Autowired
    public void setPromptContentUtil(final PromptContentUtil promptContentUtil) {
        this.promptContentUtil = promptContentUtil;
    }

    /**
     * Returns the same constant template on every call.
     */
    protected String getTemplate() {
        return TEMPLATE;
    }

    @Override
    protected List<RelationshipModel> loadRelationships(final RelationshipModel model,
    final PhysicalTableInterface metadataObject) throws RelationshipException {
        List<RelationshipModel> models = new ArrayList<RelationshipModel>();
        // The input model always comes first in the result, ahead of any column or prompt models
        // appended later.
        models.add(model);
        try {
            SASLibraryInterface library = metadataObject.getLibrary();
            if (library != null) {
                // Tables without a library get no library link.
                relationshipUtil.addRelationship(model, library, 31L, "D");
            }
            List<RelationshipModel> columnModels =
                    TableRelationshipUtil.addColumnRelationships(model, metadataObject,
                            relationshipUtil);
            models.addAll(columnModels);
            List<ForeignKeyInterface> foreignKeys = metadataObject.getForeignKeys();
            // A key adds a link only when it has a partner unique key with an owning table, and
            // other keys are skipped silently; two keys referencing the same table each pass it to
            // addRelationship.
            for (ForeignKeyInterface fk : foreignKeys) {
                RelationalKeyInterface uk = fk.getPartnerUniqueKey();
                if (uk != null) {
                    DataTableInterface ti = uk.getOwningTable();
                    if (ti != null) {
                        relationshipUtil.addRelationship(model, ti, 32L, "D");
                    }
                }
            }
            // Prompt models come from the injected utility and are appended after the column
            // models.
            List<RelationshipModel> embeddedPromptModels =
                    promptContentUtil.addPromptRelationships(metadataObject, model);
            models.addAll(embeddedPromptModels);

            // add relationships to the transformation steps of the target classifier maps
            List<MetadataInterface> trgCMs = metadataObject.getTargetClassifierMaps();
            for (MetadataInterface mi : trgCMs) {
                // Entities that are not ClassifierMap instances are ignored, as are step entries
                // that are not TransformationStep objects.
                CMetadata md = (CMetadata) mi.getRepositoryEntity();
                if (md instanceof ClassifierMap) {
                    AssociationList steps = ((ClassifierMap) md).getSteps();
                    for (Object step : steps) {
                        if (step instanceof TransformationStep) {
                            // The identifier joins the step id and its metadata type with a slash,
                            // so id A5 with type TransformationStep gives A5/TransformationStep.
                            String id =
                                    ((TransformationStep) step).getId() + "/"
                                            + ((TransformationStep) step).getCMetadataType();
                            relationshipUtil.addRelationship(model, id,
                                    ((TransformationStep) step).getName(), 228L,
                                    "D");
                        }
                    }
                }
            }

            return models;
        } catch (MdException e) {
            throw new ContentRuntimeException(e);
        } catch (ServiceException e) {
            throw new RelationshipException(e.getMessage(), e);
        } catch (RemoteException e) {
            throw new ContentRuntimeException(e);
        }
    }

}
