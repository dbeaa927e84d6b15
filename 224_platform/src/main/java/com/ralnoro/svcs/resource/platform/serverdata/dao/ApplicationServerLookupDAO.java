package com.ralnoro.svcs.resource.platform.serverdata.dao;

import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.browse.BrowseMetadataUtil;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.common.client.Embeddable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.omr.EmbeddedObjectOMRLookupDAO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ApplicationServerLookupDAO extends EmbeddedObjectOMRLookupDAO {

    /**
     * The template's root element is the type read from the object's repository key, so it follows
     * whatever type the id names. UsedByComponents is requested because populateDescriptor reads
     * it to set the parent.
     */
    protected String constructTemplate(ObjectIdentity objectIdentity) {
        // The template only retrieves the keywords, responsible parties and parent components of the object
        String objectId = objectIdentity.getId();
        OMRRepositoryKey objectKey = new OMRRepositoryKey(objectId);
        String objectType = objectKey.getType();

        // @formatter:off
        String template = new StringBuilder()
                                  .append("<Templates>")
                                      // The template is centered on the requested object type
                                      .append("<").append(objectType).append(">")
                                      .append("<Keywords/>")
                                      .append("<ResponsibleParties/>")
                                      .append("<UsedByComponents/>")
                                      .append("</").append(objectType).append(">")
                                      // Expand the responsible party by one level
                                      // Note no expansion on the persons
                                      .append("<ResponsibleParty>")
                                        .append("<Persons />")
                                      .append("</ResponsibleParty>")
                                  .append("</Templates>")
                              .toString();
        // @formatter:on
        return template;
    }

    // Sets the embedded parent id from the OMI metadata.
    @Override
    protected ContentObjectDescriptor populateDescriptor(BrowseMetadata browse) {
        ContentObjectDescriptor descriptor = super.populateDescriptor(browse);

        if (descriptor != null) {
            // Call back point to update the embedded parentId
            ContentComponent comp = descriptor.getContentObject();
            if (!(comp instanceof Embeddable)) {
                // non-embedded object, all uses cases are handled by the super class
                return descriptor;
            }

            // Relies on UsedByComponents from constructTemplate. A null or empty list leaves the
            // parent unset.
            List<BrowseMetadataInterface> parents = (List<BrowseMetadataInterface>) browse.get("UsedByComponents");

            if (parents != null && !parents.isEmpty()) {
                // Only the first entry is taken as the parent, and its id is the repository id and
                // native type joined by "/".
                BrowseMetadataInterface parent = parents.get(0);
                String parentObjectId = parent.getReposId() + "/" + parent.getNativeType();
                String parentPublicType = BrowseMetadataUtil.getPublicType(parent);
                if (parentPublicType == null) {
                    // Without a public type the parent cannot be identified, so abandon the parent mapping.
                    return descriptor;
                }
                long parentTypeId = getObjectTypeId(parentPublicType);
                ObjectIdentity parentIdentity = new ObjectIdentity(parentTypeId, parentObjectId);
                ((Embeddable) comp).setParentId(parentIdentity);
            }
        }
        // Return the descriptor
        return descriptor;
    }
    
}
