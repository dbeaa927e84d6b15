/*
 * Resolves folder identities into content descriptors, choosing the path by object type. Type 29
 * gets a root folder node built locally with no server call, type 30 is fetched from the metadata
 * server and labelled as a virtual folder, other folder types go to the inherited lookup, and any
 * other type yields null. It also supplies the fixed metadata template used by the inherited
 * lookup.
 */
package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.FolderTypeUtil;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.omr.DefaultOMRLookupDAO;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * Provides lookup logic required for Folder import operations to an OMR content service.
 */
@Repository
public class OMRFolderLookupDAO extends DefaultOMRLookupDAO {
    
    private static final Logger logger = Logger.getLogger(OMRFolderLookupDAO.class);

    /**
     * Fetches a folder's descriptor matching the OMR folder identifier specified by the identity parameter. If
     * the identity is not of a folder type, then null is returned.
     * 
     * @param identity the folder's OMR identifier.
     * 
     * @return the ContentObjectDescriptor describing the folder's content.
     */
    @Override
    public ContentObjectDescriptor findObject(final ObjectIdentity identity) {
        // Stays null when the type matches no branch, so a non-folder identity returns null.
        ContentObjectDescriptor descriptor = null;
        
        long objectType = identity.getObjectType();
        // Types 29 and 30 are tested before the generic folder check, so they never reach
        // super.findObject even if FolderTypeUtil counts them as folder types.
        if (objectType == 29L) {
            descriptor = getRootFolderDescriptor(identity); 
        } else if (objectType == 30L) {
            descriptor = getVirtualFolderDescriptor(identity);
        } else if (FolderTypeUtil.isFolderType(objectType)) {
            descriptor = super.findObject(identity);
        }
        
        return descriptor;
    }
    

    /**
     * @see com.ralnoro.svcs.content.lookup.dao.omr.DefaultOMRLookupDAO#constructTemplate
     */
    protected String constructTemplate(ObjectIdentity objectIdentity) {
        // The same template is returned for every identity; it asks for keywords, responsible
        // parties, the parent tree and software components of the tree, plus persons of the
        // responsible party.
        String template = "<Templates><Tree><Keywords/><ResponsibleParties/><ParentTree/><SoftwareComponents/></Tree><ResponsibleParty><Persons /></ResponsibleParty></Templates>";
        return template;
    }

    /**
     * Fetches the root folder's descriptor.
     * 
     * @return the ContentObjectDescriptor describing the folder's content.
     */
    private ContentObjectDescriptor getRootFolderDescriptor(final ObjectIdentity identity) {

        // The root node is built from constants: path "/", the fixed id "ROOT_FOLDER_ID", and
        // empty name, creator and modifier strings.
        ContentNode node = new ContentNode();

        // Create the descriptor object and set the content.
        ContentObjectDescriptor descriptor = new ContentObjectDescriptor();
        descriptor.setContentObject(node);

        node.setPath("/");
        node.setCreatedBy("");
        node.setModifiedBy("");
        node.setId("ROOT_FOLDER_ID");
        node.setName("");
        node.setObjectType(29L);
        node.setObjectTypeName("RootFolder");
        return descriptor;
    }

    
    private ContentObjectDescriptor getVirtualFolderDescriptor(final ObjectIdentity identity) {
        ContentObjectDescriptor descriptor = null;
        try {
            ServerInterface server = getMetadataTemplate().getServer();
            // If the server returns no metadata, descriptor stays null and findObject returns null
            // for this identity.
            MetadataInterface mi = server.fetch(identity.getId(), true);
            
            if (mi != null) {
                ContentNode node = new ContentNode();

                // Create the descriptor object and set the content.
                descriptor = new ContentObjectDescriptor();                
                descriptor.setContentObject(node);
                
                // Id, type and type name are set after populating, so these values win over
                // anything the populate step wrote.
                populateContentNodeFromMetadata(node, mi);
                String id = getMetadataUtils().getContentId(mi);
                node.setId(id);
                node.setObjectType(30L);
                node.setObjectTypeName("Folder.Virtual");
                
                PathUrl path = mi.getPathUrl();
                // Without a PathUrl, the node keeps whatever path the populate step left.
                if (path != null) {
                    node.setPath(path.getDisplayPath());
                }

            }
            
        } catch (ServiceException e) {
            // Each checked failure is logged with its stack trace and rethrown unchecked; the
            // RuntimeException carries only the id and the message text.
            logger.error("Service exception fetching virtual folder: " + identity.getId(), e);
            throw new RuntimeException("Service exception fetching virtual folder: " + identity.getId() + " - " + e.getMessage());
        } catch (RemoteException e) {
            logger.error("Remote exception fetching virtual folder: " + identity.getId(), e);
            throw new RuntimeException("Remote exception fetching virtual folder: " + identity.getId() + " - " + e.getMessage());
        }
        
        return descriptor;
    }
}
