/*
 * Imports packaged favorites folders through two overridden hooks. preImportProcess looks up the
 * target folder of each node being overwritten and matches its nested group nodes to existing
 * groups by case-insensitive name. It records a transport state and, on a match, the existing
 * group's key as target id. importContent loads each node's XML document from the export package
 * and replays its Group and Favorite elements into the target folder, using a stack of containers
 * to track nesting. Repository access goes through the inherited metadataTemplate,
 * exportPackageService and streamService, and messages go through logMessage.
 */
package com.ralnoro.svcs.content.favorites.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.favorites.FavoritesContainer;
import com.ralnoro.services.information.metadata.favorites.FavoritesFolder;
import com.ralnoro.services.information.metadata.favorites.FavoritesGroup;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.client.TransportState;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Stack;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.springframework.stereotype.Repository;

/**
 * Handles the import lifecycle for favorites folders.
 */
@Repository
public class FavoritesImportDAO extends BaseOMRImportDAO {

    /**
     * Public constructor
     */
    public FavoritesImportDAO() {
        // Passes the type name this DAO handles to the base class.
        super("FavoritesFolder");
    }

    /** {@inheritDoc} */
    @Override
    protected void preImportProcess(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
        // The base processing runs before the empty check, so it happens even when there are no
        // nodes.
        super.preImportProcess(nodes, operation);

        // if there are no nodes, then nothing needs to be done
        if (nodes == null || nodes.isEmpty()) {
            return;
        }

        // at this point let's determine what needs to be done for each group
        for (ImportNode node : nodes) {
            // Only overwriting nodes are matched against existing groups; other nodes are left
            // untouched here.
            if (TransportUtil.isOverwriting(node)) {
                // isReplacingFavorites returns false, so every overwriting node takes the merge
                // path.
                if (!isReplacingFavorites(node)) {
                    mergeFavorites(operation, node);
                }
            }
        }
    }

    private boolean isReplacingFavorites(ImportNode node) {
        return false;
    }

    private void mergeFavorites(ImportOperation operation, ImportNode node) throws ContentException {
        // The target id must identify an existing favorites folder; a null or empty id skips the
        // node silently.
        String targetID = node.getTargetId();
        // target node id not provided, nothing to do here
        if (targetID == null || targetID.length() <= 0) {
            return;
        }
        // get the favorites folder, if it exists process as usual otherwise
        // error and do not process
        try {
            // see if the target node exists
            FavoritesFolder folder = (FavoritesFolder) metadataTemplate.searchMetadataObjectById(targetID);
            // A missing folder is logged and the import continues rather than failing the
            // operation.
            if (folder != null) {
                // folder exists so go ahead and import
                mergeFavoritesContainer(operation, folder, node.getNestedNodes());
            } else {
                // Folder not found
                String msg = Message.format(RB.getStringResource("FavoritesImportDAO.FolderNotFound.fmt.txt",
                                                                 operation.getLocale()),
                                            node.toString());
                logMessage(operation, 100, msg);
            }
        } catch (ServiceException e) {
            // Repository failures are rethrown as ContentException with the original as cause.
            throw new ContentException(e.getMessage(), e);
        } catch (RemoteException e) {
            throw new ContentException(e.getMessage(), e);
        }

    }

    /**
     * Recursively decides the state of each nested group node against targetContainer, which is
     * null when the parent group has no counterpart in the target.
     */
    private void mergeFavoritesContainer(ImportOperation operation,
                                         FavoritesContainer targetContainer,
                                         List<Nested> childGroups) throws ServiceException, RemoteException {
        if (childGroups == null || childGroups.isEmpty()) {
            return;
        }

        // Entries that are not ImportNode are skipped. Each processed child is recursed into with
        // its matched target group, or with null when there is no match, so the nested nodes of an
        // unmatched group get state 2.
        for (Nested childGroup : childGroups) {
            if (childGroup instanceof ImportNode) {
                ImportNode childNode = (ImportNode) childGroup;

                FavoritesGroup targetGroup = null;
                if (targetContainer == null) { // target container does not exist
                    childNode.setTransportState(new TransportState(2));
                } else {
                    // get the corresponding target group
                    targetGroup = getTargetGroupByName(targetContainer, childNode.getName());
                    // A case-insensitive name match reuses the existing group, setting state 4 and
                    // using its repository key as the node's target id.
                    if (targetGroup != null) {
                        childNode.setTransportState(new TransportState(4));
                        childNode.setTargetId(targetGroup.getReposKey());
                    } else {
                        // With no match, a duplicate-group report from the target is logged and
                        // the node is disabled; otherwise the group is marked with state 2.
                        if (targetContainer.hasDuplicateFavoritesGroup(childNode.getName())) {
                            String msg = Message.format(RB.getStringResource("FavoritesImportDAO.GroupExists.fmt.txt",
                                                                             operation.getLocale()),
                                                        childNode.getName(),
                                                        targetContainer.getName());
                            logMessage(operation, 200, msg);
                            disableFavoritesGroup(childNode);
                        } else {
                            childNode.setTransportState(new TransportState(2));
                        }
                    }
                }
                // do the next level
                mergeFavoritesContainer(operation, targetGroup, childNode.getNestedNodes());
            }
        }

    }

    /**
     * Sets state 1 on the node and, depth first, on every nested ImportNode below it.
     */
    private void disableFavoritesGroup(ImportNode node) {
        node.setTransportState(new TransportState(1));

        List<Nested> groups = node.getNestedNodes();

        // do the next level
        if (groups != null && !groups.isEmpty()) {
            for (Nested nestedNode : groups) {
                if (nestedNode instanceof ImportNode) {
                    disableFavoritesGroup((ImportNode) nestedNode);
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void importContent(List<ImportNode> importNodes, ImportOperation operation) throws ContentException {
        // As in preImportProcess, the base work runs before the empty check.
        super.importContent(importNodes, operation);

        // if there are no nodes, then nothing needs to be done
        if (importNodes == null || importNodes.isEmpty()) {
            return;
        }

        // get the package id for the operation
        String packageid = operation.getPackageId();
        // The package is fetched once, and its favorites subpackage is shared by every node in the
        // loop.
        ExportPackage exportPackage = this.exportPackageService.getPackageById(new ObjectIdentity(159L,
                                                                                                  packageid));
        ExportTypeSubpackage typeSubpackage = getSubpackage(exportPackage);

        // get the xml parser factory for reading the favorites contents
        XMLInputFactory inputFactory = XMLInputFactory.newInstance();
        // do not resolve external entities from imported content
        inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

        // Each node is handled independently; importFavorites logs its own exceptions instead of
        // throwing, so one failing node does not stop the rest.
        for (ImportNode node : importNodes) {
            String msg = Message.format(RB.getStringResource("FavoritesImportDAO.AddingFavorites.fmt.txt",
                                                             operation.getLocale()),
                                        node.toString());
            logMessage(operation, 400, msg);
            importFavorites(operation, typeSubpackage, inputFactory, node);
        }
    }

    /**
     * re-add the favorites to the favorites folder
     */
    private void importFavorites(ImportOperation operation,
                                 ExportTypeSubpackage typeSubpackage,
                                 XMLInputFactory inputFactory,
                                 ImportNode node) {
        XMLStreamReader streamReader = null;

        // only refresh the metadata when overwriting
        boolean isRefreshNeeded = false;

        // Overwrite mode refreshes the folder and each matched group from the repository before
        // favorites are added.
        if (TransportUtil.isOverwriting(node)) {
            isRefreshNeeded = true;
        }

        try {
            // get the contents
            byte[] contents = null;
            // The content item is looked up by the id part of the node's repository key, and its
            // stream is copied fully into memory.
            OMRRepositoryKey key = new OMRRepositoryKey(node.getId());
            ContentItem content = getContentItemFromPackage(typeSubpackage, key.getId());
            if (content != null) {
                // get the contents of the file
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                streamService.getStreamContents(new ObjectIdentity(content),
                                                baos);
                contents = baos.toByteArray();
            }
            // A missing item and an empty stream are treated alike: the node is logged and
            // skipped.
            if (contents == null || contents.length == 0) {
                // Could not find content info
                logMessage(operation, 500, "Could not find content item for \"" + node.toString() + "\"");
                return;
            }

            // look up the target favorites folder
            MetadataInterface mi = metadataTemplate.searchMetadataObjectById(node.getTargetId());
            // If the target id does not resolve to a favorites folder, nothing is imported and
            // nothing is logged.
            if (mi instanceof FavoritesFolder) {
                FavoritesFolder folder = (FavoritesFolder) mi;

                // if overwriting, refresh the metadata first
                if (isRefreshNeeded) {
                    folder.refresh();
                }

                // The folder stays at the bottom of the stack, so favorites outside any Group
                // element go straight into it.
                Stack<FavoritesContainer> containerStack = new Stack<FavoritesContainer>();

                // let's first put the folder on the stack as a default
                containerStack.add(folder);

                if (isReplacingFavorites(node)) {
                    folder.removeAllFavorites();
                }

                ByteArrayInputStream bais = new ByteArrayInputStream(contents);
                streamReader = inputFactory.createXMLStreamReader(bais);

                // Example: in Favorites, Group G holding Favorite /p, then Favorite /q after G
                // closes, /p is added to the matched group G and /q to the folder, because the
                // stack holds [folder, G] and then [folder].
                while (streamReader.hasNext()) {
                    // for each element we encounter
                    int event = streamReader.next();
                    switch (event) {
                        case XMLStreamConstants.START_ELEMENT:
                            // get the current element container
                            FavoritesContainer container = containerStack.get(containerStack.size() - 1);
                            // Tag names are compared case-insensitively; elements other than
                            // Favorite and Group, including the Favorites root, are ignored.
                            String name = streamReader.getLocalName();

                            if (FavoritesTransportUtil.TAG_FAVORITE.equalsIgnoreCase(name)) {
                                addFavorite(operation, container, streamReader.getAttributeValue(null,
                                                                                                 FavoritesTransportUtil.ATTRIBUTE_PATH));
                            } else if (FavoritesTransportUtil.TAG_GROUP.equalsIgnoreCase(name)) {
                                String groupName = streamReader.getAttributeValue(null,
                                                                                  FavoritesTransportUtil.ATTRIBUTE_NAME);
                                FavoritesGroup group = getTargetGroupByName(container, groupName);
                                // The lookup result is pushed even when null so the pop at the
                                // group's end element stays balanced; addFavorite ignores a null
                                // container, so favorites under a missing group are dropped.
                                containerStack.add(group);
                                if (group == null) {
                                    logMessage(operation,
                                               500,
                                               "The favorites group \""
                                                       + groupName
                                                       + "\" could not be found.  The favorites will not be added to it.");
                                } else if (isReplacingFavorites(node)) {
                                    group.removeAllFavorites();
                                } else if (isRefreshNeeded) {
                                    group.refresh();
                                }
                            }
                            break;
                        case XMLStreamConstants.END_ELEMENT:
                            // only pop groups off the stack
                            if (FavoritesTransportUtil.TAG_GROUP.equalsIgnoreCase(streamReader.getLocalName())) {
                                // Favorite end elements cause no pop because Favorite start
                                // elements never push.
                                containerStack.pop();
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Saved once after the whole document is read; if parsing or a lookup throws
                // first, this update is not reached.
                folder.update();
            }
        } catch (ServiceException e) {
            // Each exception type is turned into a logged message, using a resource text chosen by
            // type and the exception's localized message.
            String msg = Message.format(RB.getStringResource("FavoritesImportDAO.MetadataError.fmt.txt",
                                                             operation.getLocale()),
                                        e.getLocalizedMessage());
            logMessage(operation, 100, msg);
        } catch (XMLStreamException e) {
            String msg = Message.format(RB.getStringResource("FavoritesImportDAO.ParsingError.fmt.txt",
                                                             operation.getLocale()),
                                        e.getLocalizedMessage());
            logMessage(operation, 100, msg);
        } catch (IOException e) {
            String msg = Message.format(RB.getStringResource("FavoritesImportDAO.LoadContentsError.fmt.txt",
                                                             operation.getLocale()),
                                        e.getLocalizedMessage());
            logMessage(operation, 100, msg);
        } catch (Exception e) {
            String msg = Message.format(RB.getStringResource("FavoritesImportDAO.ContentError.fmt.txt",
                                                             operation.getLocale()),
                                        e.getLocalizedMessage());
            logMessage(operation, 100, msg);
        } finally {
            // Closing the reader is best effort; a failure to close is ignored so it cannot
            // replace the import result.
            try {
                if (streamReader != null) {
                    streamReader.close();
                }
            } catch (Exception e) {
            }
        }
    }

    private void addFavorite(ImportOperation operation,
                             FavoritesContainer container,
                             String path) throws RemoteException, ServiceException {
        // A Favorite element without a Path attribute, or one under an unmatched group, is skipped
        // without a message.
        if (path == null || container == null) {
            return;
        }
        ServerInterface server = metadataTemplate.getServer();

        // The path is resolved against the metadata template's server; an unresolved path is
        // logged in its absolute form and skipped.
        PathUrl url = PathUrl.newPathUrlFromAbsolutePath(server, path);
        MetadataInterface mi = server.getObjectByPath(url);
        if (mi == null) {
            String msg = Message.format(RB.getStringResource("FavoritesImportDAO.ObjectNotFound.fmt.txt",
                                                             operation.getLocale()),
                                        url.getAbsolutePath());
            logMessage(operation,
                       100,
                       msg);
            return;
        }
        // Checking first keeps a favorite already in the container from being added twice.
        if (!container.containsFavorite(mi)) {
            container.addFavorite(mi);
        }
    }

    /**
     * Returns the first group in the container whose name matches case-insensitively, or null for
     * a null container or no match.
     */
    private FavoritesGroup getTargetGroupByName(FavoritesContainer targetContainer,
                                                String groupName) throws ServiceException,
                                                                 RemoteException {
        if (targetContainer != null) {
            List<FavoritesGroup> groups = targetContainer.getFavoritesGroups();
            for (FavoritesGroup group : groups) {
                if (groupName.equalsIgnoreCase(group.getName())) {
                    return group;
                }
            }
        }
        return null;
    }
}
