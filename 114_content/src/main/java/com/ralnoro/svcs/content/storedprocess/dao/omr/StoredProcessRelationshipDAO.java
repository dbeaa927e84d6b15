/*
 * Builds the relationship list for one stored process read from metadata, in the form the
 * relationship framework expects. loadRelationships attaches related objects to the given model
 * through relationshipUtil: the logical server for 9.2-usage stored processes, otherwise the
 * server context plus the template tables behind data-table sources and targets, and in both cases
 * a file-system source code directory. It then adds prompt relationships built by
 * promptContentUtil. The result holds those prompt models followed by the model itself. Every
 * related object's type is resolved through objectTypeService by its metadata type name.
 */
package com.ralnoro.svcs.content.storedprocess.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DirectoryInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PhysicalTableInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.storedprocess.metadata.DataSourceOrTarget;
import com.ralnoro.services.storedprocess.metadata.DataTable;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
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
 * DAO capable of providing authoritative stored process information from the
 * OMR.
 * 
 */
@Repository
public class StoredProcessRelationshipDAO extends BaseOMRRelationshipDAO<StoredProcessInterface> {
    @Autowired
    private PromptContentUtil promptContentUtil;

    /**
     * {@inheritDoc}
     */
    protected String getTemplate() {
        // Returns the fixed template string held in TEMPLATE, which names a ClassifierMap with
        // ComputeLocations, Documents and Prompts.
        return TEMPLATE;
    }

    private static final String TEMPLATE = "<Templates>"
        + "<ClassifierMap>"
        + "<ComputeLocations/>"
        + "<Documents/>"
        + "<Prompts/>"
        + "</ClassifierMap>"
        + "</Templates>";

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<RelationshipModel> loadRelationships(final RelationshipModel model, final StoredProcessInterface

    spi)
        throws RelationshipException {
        // The capacity of one covers the model that is always appended at the end; prompt models
        // make the list grow past that.
        final List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
        try {
            // The usage version picks which kind of server link applies, and only non-9.2 stored
            // processes also get data-table links.
            final boolean isNineTwo = spi.getUsageVersion().equals(StoredProcessInterface.NINETWO_VERSION);

            if (isNineTwo) {
                final LogicalServerInterface lsi = spi.getServer();
                if (lsi != null) {
                    // Each related object is linked only when it is non-null and its type name
                    // resolves to an ObjectType; otherwise it is skipped silently.
                    final ObjectType ot = this.getObjectType(lsi);
                    if (ot != null) {
                        relationshipUtil.addRelationship(model, lsi, ot.getId(), "A");
                    }
                }
            } else {
                final ServerContextInterface sci = spi.getServerContext();
                if (sci != null) {
                    final ObjectType ot = this.getObjectType(sci);
                    if (ot != null) {
                        relationshipUtil.addRelationship(model, sci, ot.getId(), "A");
                    }
                }

                // Only DataTable entries are used; other kinds of sources or targets add no
                // relationship.
                for (final DataSourceOrTarget dsot : spi.getDataSourcesAndTargets()) {
                    if (dsot instanceof DataTable) {
                        final PhysicalTableInterface pti = ((DataTable) dsot).getTemplateTable();
                        if (pti != null) {
                            final ObjectType ot = this.getObjectType(pti);
                            if (ot != null) {
                                relationshipUtil.addRelationship(model, pti, ot.getId(), "A");
                            }
                        }
                    }
                }
            }

            // The directory link applies only when the source code lives on the file system,
            // whatever the usage version.
            if (spi.getSourceCodeLocation() == StoredProcessInterface.SourceCodeLocation.FILE_SYSTEM) {
                final DirectoryInterface di = spi.getSourceCodeRepository();
                if (di != null) {
                    final ObjectType ot = this.getObjectType(di);
                    if (ot != null) {
                        // Directories are linked by repository key and file path rather than by
                        // passing the metadata object itself.
                        relationshipUtil.addRelationship(model, di.getReposKey(), di.getFilePath(), ot.getId(),
                            "A");
                    }
                }
            }

            // Prompt relationships come back as separate models, so they are placed ahead of the
            // main model in the result.
            final List<RelationshipModel> promptModels = this.promptContentUtil.addPromptRelationships(spi, model);
            models.addAll(promptModels);

        } catch (final ServiceException e) {
            // Service failures become the checked RelationshipException, keeping the message and
            // cause; remote failures below become unchecked.
            throw new RelationshipException(e.getMessage(), e);
        } catch (RemoteException e) {
            throw new ContentRuntimeException(e);
        }

        // The model is added after the try block, so it is present only when no exception was
        // thrown.
        models.add(model);
        return models;
    }

    /**
     * Looks up the content object type by the metadata type name; a null result makes callers skip
     * that relationship.
     */
    private ObjectType getObjectType(final MetadataInterface mi) throws RemoteException, ServiceException {
        return this.objectTypeService.getTypeByName(mi.getType());
    }
}
