package com.ralnoro.svcs.content.platform.secureddata.dao;

import com.ralnoro.metadata.remote.ExternalIdentity;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SASPassword;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.secureddata.SecuredLibrary;
import com.ralnoro.services.information.metadata.secureddata.SecuredTable;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.NestedNodeMerger;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Repository;

/**
 * The SecuredLibraryImportDAO class imports SecuredLibrary objects and keeps
 * the passwords and GUIDs of overwritten libraries and tables.
 */
@Repository public class SecuredLibraryImportDAO extends BaseOMRImportDAO {
    /**
     * The pre-import phase fills these two caches on the import operation and the post-import
     * phase reads them back, so both phases must use the same keys. The password map is keyed by
     * node target id and the GUID map by metadata object id.
     */
    private static final String PASSWORD_CACHE_KEY = "SecuredLibrary.PasswordCache"; //$NON-NLS-1$
    private static final String GUID_CACHE_KEY = "SecuredLibrary.GUIDCache"; //$NON-NLS-1$

    /**
     * Constructs an instance of this class.
     */
    public SecuredLibraryImportDAO() {
        super("SecuredLibrary"); //$NON-NLS-1$
    }

    /**
     * Get the node merger.
     * 
     * @param op
     *            the import Operation
     * 
     * @return the node merger
     */
    protected NestedNodeMerger getNodeMerger(ImportOperation op) {
        SecuredLibraryTableMerger merger = new SecuredLibraryTableMerger(op);
        merger.setMetadataTemplate(getMetadataTemplate());
        return merger;
    }

    /**
     * Validate information on the tree nodes. This checks to make sure that the
     * target parent location of each node is the same as the parent location
     * of its source.
     * 
     * @param nodes
     *            the top-level nodes being imported
     * @param op
     *            the import operation
     */
    public void validateContents(List<ImportNode> nodes, ImportOperation op) throws ContentException {
        super.validateContents(nodes, op);

        // Only ContentNode sources have a path to compare. The check stops at the first mismatch,
        // which fails the whole validation.
        for (ImportNode node : nodes) {
            ContentComponent comp = node.getContentObject();
            if (comp instanceof ContentNode) {
                String sourcePath = getParentPath(((ContentNode) comp).getPath());
                String targetPath = getParentPath(node.getTargetPath());
                // Case is ignored, so "/Shared Data" and "/shared data" count as the same parent.
                if (!sourcePath.equalsIgnoreCase(targetPath)) {
                    String msg = Message.format(
                            RB.getStringResource("SecuredLibraryImportDAO.InvalidTargetLocation.fmt.txt", op.getLocale()), //$NON-NLS-1$
                            node.toString(), sourcePath);
                    throw new com.ralnoro.svcs.content.framework.client.ContentException(msg);
                }
            }
        }
    }

    /**
     * Utility method returning the parent path from a full path.
     * 
     * @param path
     *            Full path string
     * 
     * @return parent path or the same path if there is no expanded path
     */
    private String getParentPath(String path) {
        // For "/Shared Data/Lib" the result is "/Shared Data". For "/Lib" the slash is at index 0,
        // and for "Lib" there is no slash, so both return the path unchanged.
        int index = path.lastIndexOf('/');
        return index > 0 ? path.substring(0, index) : path;
    }

    /**
     * Save the passwords and GUIDs of the libraries that are overwritten.
     * 
     * @param nodes
     *            the import operation nodes
     * @param op
     *            the import operation
     */
    protected void preImportProcess(List<ImportNode> nodes, ImportOperation op) throws ContentException {
        // The saved values must be captured here, while the target still holds them, because the
        // import replaces the target's passwords and external identities.
        super.preImportProcess(nodes, op);

        for (ImportNode node : nodes) {
            // Only nodes that overwrite an existing target have anything to keep. Created nodes
            // are handled in the post-import phase without saved data.
            if (TransportUtil.isOverwriting(node)) {
                analyzeObjectForOverwrite(node, op);
            }
        }
    }

    /**
     * Update the passwords and GUIDs identities.
     * 
     * @param nodes
     *            the import operation nodes
     * @param op
     *            the import operation
     * 
     * @throws ContentException
     *             if an error occurs during the post-import process
     */
    protected void postImportProcess(List<ImportNode> nodes, ImportOperation op) throws ContentException {
        super.postImportProcess(nodes, op);

        for (ImportNode node : nodes) {
            try {
                // The target id is read from the node after the import, so the search finds the
                // library as it now exists.
                SecuredLibrary targetLibrary = (SecuredLibrary) metadataTemplate.searchMetadataObjectById(node.getTargetId());

                if (targetLibrary != null) {
                    // Refresh reloads the library so the passwords and identities read next
                    // reflect the imported state rather than a stale copy.
                    targetLibrary.refresh();
                    updatePasswords(op, node, targetLibrary);
                    updateGUIDs(op, node, targetLibrary);
                } else {
                    String msg = Message.format(RB.getResources(), "SecuredLibraryImportDAO.TargetLibraryNotFound.fmt.txt", //$NON-NLS-1$
                            node.getTargetPath());
                    logMessage(op, 200, msg);
                    continue;
                }
            } catch (Exception e) {
                // Errors are logged per node at level 200 and not rethrown, so the remaining nodes
                // are still processed.
                logMessage(op, 200, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Find the target library and save its passwords and table GUIDs.
     * 
     * @param node
     *            the import node.
     * @param op
     *            The import operation.
     */
    private void analyzeObjectForOverwrite(ImportNode node, ImportOperation op) {
        // Any failure while saving is logged and swallowed. The import then goes ahead, and that
        // node simply has no saved entries in the caches.
        try {
            SecuredLibrary targetLibrary = (SecuredLibrary) metadataTemplate.searchMetadataObjectById(node.getTargetId());
            if (targetLibrary != null) {
                preservePasswords(op, node, targetLibrary);
                preserveGUIDs(op, node, targetLibrary);
            } else {
                String msg = Message.format(RB.getResources(), "SecuredLibraryImportDAO.TargetLibraryNotFound.fmt.txt", //$NON-NLS-1$
                        node.getTargetPath());
                logMessage(op, 200, msg);
            }
        } catch (Exception e) {
            logMessage(op, 200, e.getLocalizedMessage());
        }
    }

    /**
     * Preserve the passwords in the target library, this information is
     * restored after an overwriting import.
     * 
     * @param op
     *            Current Import Operation
     * @param node
     *            Import node
     * @param targetLibrary
     *            target SecuredLibrary
     * 
     * @throws RemoteException
     *             communications exception
     * @throws MdException
     *             metadata exception
     */
    private void preservePasswords(ImportOperation op, ImportNode node, SecuredLibrary targetLibrary) throws RemoteException, MdException {
        com.ralnoro.metadata.remote.SecuredLibrary library = (com.ralnoro.metadata.remote.SecuredLibrary) targetLibrary.getRepositoryEntity();
        // The passwords are copied into a separate list so that clearing the library's password
        // list after the import does not empty the cached one. The password objects themselves are
        // shared, not copied.
        List<SASPassword> saveList = new ArrayList<SASPassword>(3);
        List<SASPassword> passwords = library.getDefaultPasswords();
        for (SASPassword password : passwords) {
            saveList.add(password);
        }
        savePasswordInfo(node.getTargetId(), op, saveList);
    }

    /**
     * Save of the password information for overriding import.
     * 
     * @param targetId
     *            target id to retrieve password info
     * @param op
     *            current import Operation
     * @param saveList
     *            password list to save
     */
    private void savePasswordInfo(String targetId, ImportOperation op, List<SASPassword> saveList) {
        // The map is created on first use and stored on the operation. A second save for the same
        // target id replaces the earlier list.
        Map<String, List<SASPassword>> passwordCache = (Map<String, List<SASPassword>>) op.getObjectFromCache(PASSWORD_CACHE_KEY);
        if (passwordCache == null) {
            passwordCache = new HashMap<String, List<SASPassword>>();
            op.addObjectToCache(PASSWORD_CACHE_KEY, passwordCache);
        }
        passwordCache.put(targetId, saveList);
    }

    /**
     * Saved password information is retrieved and returned.
     * 
     * @param targetId
     *            target id from the nodes.
     * @param op
     *            current ImportOperation
     * 
     * @return List of saved passwords, null may be returned.
     */
    private List<SASPassword> getSavedPasswordInfo(String targetId, ImportOperation op) {
        Map<String, List<SASPassword>> passwordCache = (Map<String, List<SASPassword>>) op.getObjectFromCache(PASSWORD_CACHE_KEY);
        // A null result means nothing was saved for this id, either because the cache was never
        // created or because the id was never put into it.
        return passwordCache != null ? passwordCache.get(targetId) : null;
    }

    /**
     * Saved GUID information is retrieved and returned.
     * 
     * @param targetId
     *            target id from the nodes.
     * @param op
     *            current ImportOperation
     * 
     * @return saved GUID, null may be returned.
     */
    private String getSavedGUIDInfo(String targetId, ImportOperation op) {
        Map<String, String> guidCache = (Map<String, String>) op.getObjectFromCache(GUID_CACHE_KEY);
        return guidCache != null ? guidCache.get(targetId) : null;
    }

    /**
     * Save the GUIDs of the target library and its tables.
     * 
     * @param op
     *            Current Import Operation
     * @param node
     *            Import node
     * @param targetLibrary
     *            target SecuredLibrary
     * 
     * @throws RemoteException
     *             communications exception
     * @throws MdException
     *             metadata exception
     * @throws ServiceException
     *             metadata exception
     */
    private void preserveGUIDs(ImportOperation op, ImportNode node, SecuredLibrary targetLibrary) throws RemoteException, MdException, ServiceException {
        // The library's own GUID is cached as well as each table's, so both can be restored after
        // an overwrite.
        saveGUIDInfo(targetLibrary, op);
        List<SecuredTable> tables = targetLibrary.getTables();
        for (SecuredTable table : tables) {
            saveGUIDInfo(table, op);
        }
    }

    /**
     * Save of the GUID information for overriding import.
     * 
     * @param mi
     *            the metadata interface whose GUID is saved
     * @param op
     *            the import operation
     * 
     * @throws RemoteException
     *             communications exception
     * @throws MdException
     *             metadata layer exception
     */
    private void saveGUIDInfo(MetadataInterface mi, ImportOperation op) throws RemoteException, MdException {
        Root root = (Root) mi.getRepositoryEntity();
        List<ExternalIdentity> identities = root.getExternalIdentities();
        // Only the first external identity is kept. Objects with no identities get no cache entry,
        // so their imported GUID is left as it is.
        if (identities != null && !identities.isEmpty()) {
            ExternalIdentity tableIdentity = identities.get(0);
            Map<String, String> guidCache = (Map<String, String>) op.getObjectFromCache(GUID_CACHE_KEY);
            if (guidCache == null) {
                guidCache = new HashMap<String, String>();
                op.addObjectToCache(GUID_CACHE_KEY, guidCache);
            }
            // The entry is keyed by root.getId(). preserveOriginalGUID looks it up with
            // getIdentifier(), so it only finds a value when the two return the same id.
            guidCache.put(root.getId(), tableIdentity.getIdentifier());
        }
    }

    /**
     * Update the passwords in the library. If this is an override import then
     * the savedPasswords after analysis are set to the new library, otherwise
     * there are no passwords on the library.
     * 
     * @param op
     *            the import operation
     * @param node
     *            the import node
     * @param targetLibrary
     *            the target library
     */
    private void updatePasswords(ImportOperation op, ImportNode node, SecuredLibrary targetLibrary) {
        try {
            com.ralnoro.metadata.remote.SecuredLibrary library = (com.ralnoro.metadata.remote.SecuredLibrary) targetLibrary.getRepositoryEntity();
            List<SASPassword> newPasswords = library.getDefaultPasswords();
            // A newly created library keeps none of the passwords carried in the import.
            if (TransportUtil.isCreating(node)) {
                newPasswords.clear();
            } else if (TransportUtil.isOverwriting(node)) {
                // When no passwords were saved for this target, the imported passwords are left in
                // place.
                List<SASPassword> originalPasswords = getSavedPasswordInfo(node.getTargetId(), op);
                if (originalPasswords != null) {
                    newPasswords.clear(); // clear the imported passwords
                    MdObjectStore store = library.getObjectStore();
                    MdFactory factory = store.getFactory();
                    // The first eight characters of the target id are used as the repository id
                    // for the new password objects. An id shorter than eight characters throws,
                    // and the catch below logs it.
                    String reposId = node.getTargetId().substring(0, 8); // pull
                                                                         // off
                                                                         // last
                                                                         // type
                                                                         // and
                                                                         // id
                    for (SASPassword originalPassword : originalPasswords) {
                        // New password objects are created rather than reusing the saved ones.
                        // Only name, type and password value are copied across.
                        SASPassword newPassword = (SASPassword) factory.createComplexMetadataObject(store, originalPassword.getName(),
                                originalPassword.getCMetadataType(), reposId);
                        newPassword.setType(originalPassword.getType());
                        newPassword.setPassword(originalPassword.getPassword());
                        newPasswords.add(newPassword);
                    }
                }
            }
            // The update persists the password list changes to the library. If anything before it
            // throws, nothing is written and the error is logged at level 100.
            targetLibrary.update();
        } catch (Exception e) {
            String msg = Message.format(RB.getResources(), "SecuredLibraryImportDAO.PasswordError.fmt.txt", //$NON-NLS-1$
                    node.toString(), e.getLocalizedMessage());
            logMessage(op, 100, msg);
        }
    }

    /**
     * Update the GUIDs of the imported library and tables. When a library is
     * created and is not sharing data, new GUID identities are generated for
     * the library and its tables. When a library is overwritten, the GUIDs
     * saved before the import are restored and newly created tables get new
     * GUIDs.
     * 
     * @param op
     *            the import operation
     * @param node
     *            the import node
     * @param targetLibrary
     *            the target library
     */
    private void updateGUIDs(ImportOperation op, ImportNode node, SecuredLibrary targetLibrary) {
        try {
            com.ralnoro.metadata.remote.SecuredLibrary library = (com.ralnoro.metadata.remote.SecuredLibrary) targetLibrary.getRepositoryEntity();
            List<ExternalIdentity> extIdentities = library.getExternalIdentities();
            if (TransportUtil.isCreating(node)) {
                // Each created library and each of its tables gets a fresh random UUID in its
                // first external identity. Objects without an identity are skipped.
                if (!isSharingData(node) && extIdentities != null && !extIdentities.isEmpty()) {
                    ExternalIdentity identity = extIdentities.get(0);
                    identity.setIdentifier(UUID.randomUUID().toString());
                    List<SecuredTable> tables = targetLibrary.getTables();
                    for (SecuredTable table : tables) {
                        com.ralnoro.metadata.remote.SecuredTable st = (com.ralnoro.metadata.remote.SecuredTable) table.getRepositoryEntity();
                        List<ExternalIdentity> identities = st.getExternalIdentities();
                        if (identities != null && !identities.isEmpty()) {
                            ExternalIdentity tableIdentity = identities.get(0);
                            tableIdentity.setIdentifier(UUID.randomUUID().toString());
                        }
                    }
                }
            } else if (TransportUtil.isOverwriting(node)) {
                if (extIdentities != null && !extIdentities.isEmpty()) {
                    // The library's GUID is restored from the pre-import cache. If no GUID was
                    // saved, the imported identifier stays.
                    preserveOriginalGUID(targetLibrary, extIdentities.get(0), op);
                }
                List<SecuredTable> targetTables = targetLibrary.getTables();
                List<Nested> importTables = node.getNestedNodes();
                for (Nested importTable : importTables) {
                    // Nested nodes that are not ImportNode instances are skipped.
                    if (importTable instanceof ImportNode) {
                        ImportNode tableNode = (ImportNode) importTable;
                        SecuredTable targetTable = getTargetTable(op, tableNode, targetTables);
                        if (null != targetTable) {
                            targetTable.refresh();
                            com.ralnoro.metadata.remote.SecuredTable st = (com.ralnoro.metadata.remote.SecuredTable) targetTable.getRepositoryEntity();
                            List<ExternalIdentity> tableIdentities = st.getExternalIdentities();
                            if (tableIdentities != null && !tableIdentities.isEmpty()) {
                                ExternalIdentity identity = tableIdentities.get(0);
                                // A table that is new inside an overwritten library gets a fresh
                                // UUID. A table that overwrites an existing one gets its saved
                                // GUID back.
                                if (TransportUtil.isCreating(tableNode)) {
                                    identity.setIdentifier(UUID.randomUUID().toString());
                                } else if (TransportUtil.isOverwriting(tableNode)) {
                                    preserveOriginalGUID(targetTable, identity, op);
                                }
                            }
                        } else {
                            String msg = Message.format(RB.getResources(), "SecuredLibraryImportDAO.TargetTableNotFound.fmt.txt", //$NON-NLS-1$
                                    tableNode.toString());
                            logMessage(op, 100, msg);
                            continue;
                        }
                    }
                }
            }
            targetLibrary.update();
        } catch (Exception e) {
            String msg = Message.format(RB.getResources(), "SecuredLibraryImportListener.GUIDError.fmt", //$NON-NLS-1$
                    node.toString(), e.getLocalizedMessage());
            logMessage(op, 100, msg);
            logMessage(op, 500, "Setting unique identifiers", e); //$NON-NLS-1$
        }
    }

    /**
     * Retrieve the old external identity information and update the external
     * identity.
     * 
     * @param mi
     *            the metadata object whose saved GUID is looked up
     * @param extIdentity
     *            ExternalIdentity which needs to be updated with the previous
     *            GUID.
     * @param op
     *            import operation
     * 
     * @throws RemoteException
     *             communications exception
     * @throws ServiceException
     *             information service exception
     */
    private void preserveOriginalGUID(MetadataInterface mi, ExternalIdentity extIdentity, ImportOperation op) throws RemoteException, ServiceException {
        String originalGUID = getSavedGUIDInfo(mi.getIdentifier(), op);
        // update the ExternalIdentity with the saved off GUID
        if (originalGUID != null) {
            // When nothing was saved, the identity keeps whatever value it already has.
            extIdentity.setIdentifier(originalGUID);
        }
    }

    /**
     * See if the table in the import exists in the target list.
     * 
     * @param op
     *            the import Operation
     * @param importTable
     *            the import table node
     * @param tables
     *            the list of tables
     * 
     * @throws ServiceException
     *             information service exception
     * @throws RemoteException
     *             communications exception
     * 
     * @return the SecuredTable to overwrite, if one exists
     */
    private SecuredTable getTargetTable(ImportOperation op, ImportNode importTable, List<SecuredTable> tables) throws ServiceException, RemoteException {
        SecuredTable targetTable = null;

        // A target id takes priority. The name lookup is only used when the table node has no
        // target id.
        if (importTable.getTargetId() != null) {
            targetTable = (SecuredTable) metadataTemplate.searchMetadataObjectById(importTable.getTargetId());
        } else {
            targetTable = findTableByName(tables, importTable.getName());
        }
        return targetTable;
    }

    /**
     * Match an existing table to the import node by name.
     * 
     * @param tables
     *            the list of tables on the library
     * @param tableName
     *            the name of the table to match
     * 
     * @return the matched secured table
     * 
     * @throws RemoteException
     *             communications exception
     */
    private SecuredTable findTableByName(List<SecuredTable> tables, String tableName) throws RemoteException {
        SecuredTable targetTable = null;
        // Returns null for a null or empty list or when no name matches. Names are compared
        // ignoring case, and the first match wins.
        if (tables != null && !tables.isEmpty()) {
            for (SecuredTable table : tables) {
                if (tableName.equalsIgnoreCase(table.getName())) {
                    targetTable = table;
                    break;
                }
            }
        }
        return targetTable;
    }

    /**
     * Return true if this library is sharing data. Currently always false.
     * 
     * @param node
     *            The import node.
     * 
     * @return true if data is shared
     */
    private boolean isSharingData(ImportNode node) {
        return false;
    }

}
