/*
 * Stores export packages as JCR node trees and converts them to and from zip files. A package node
 * holds content-log id properties, top-level content item nodes and nested subpackage collections;
 * mapContentObjectToJcrNode and mapJcrNodeToContentObject translate between that tree and the
 * ExportPackage object, and the create paths give new objects ACLs for the current user. makeZip
 * builds a zip once through writeoutPackage and keeps it as a child item named
 * EXPORT_PACKAGE_ZIP_CONTENT. importZip reads a zip in two passes: the first builds an empty
 * structure that update turns into nodes, and the second streams each entry's bytes into those
 * nodes and checks MD5 checksums. Packages created without a parent go into a per-user folder
 * under EXPORT_DEFAULT_DIR, which is created on first use.
 */
package com.ralnoro.svcs.content.transport.impl;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.acl.client.CreateAccessControl;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.common.client.dao.jcr.JcrContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.document.client.DocumentService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.logging.client.ContentLog;
import com.ralnoro.svcs.content.logging.client.ContentLoggingService;
import com.ralnoro.svcs.content.logging.client.LogItem;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportPackageLogResponse;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.jcr.Node;
import javax.jcr.NodeIterator;
import javax.jcr.Property;
import javax.jcr.PropertyIterator;
import javax.jcr.RepositoryException;
import javax.jcr.Session;
import javax.jcr.query.Query;
import javax.jcr.query.QueryManager;
import javax.jcr.query.QueryResult;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.DataAccessException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * JCR Implementation of an ExportPackage.
 */
@Repository
public class JcrExportPackageDAO extends JcrContentNodeDAO<ExportPackage>
        implements ExportPackageDAO {

    /**
     * The default directory for the storage of export packages.
     */
    private static final String EXPORT_DEFAULT_DIR = "/sascontent/Export";

    /**
     * A GUID in string form that will uniquely identify a package.
     */
    public static final String PACKAGE_GUID = "56a7e348-16f0-4a12-861c-69bc54efce5f";
    /**
     * The path expression for splitting up a path.
     */
    public static final String PATH_EXPRESSION = "[/\\\\]";
    /**
     * The property in the package node that holds the package id.
     */
    public static final String EXPORTPACKAGE_PACKAGEID = "packageid";
    /**
     * The property prefix for content log ids in an export package node.
     */
    public static final String EXPORTPACKAGE_CONTENTLOG = "sas:ContentLog_";
    /**
     * The property in subpackage nodes that contains attributes.
     */
    public static final String EXPORTPACKAGE_SUBPACKAGE_ATTRIBUTES = "attributes";
    /**
     * The property in item nodes that has the name of the specific file.
     */
    public static final String EXPORTPACKAGE_CONTENTITEM_CONTENTNAME = "contentname";
    /**
     * The property in item nodes that contains attributes.
     */
    public static final String EXPORTPACKAGE_CONTENTITEM_ATTRIBUTES = "attributes";

    /**
     * Setting on package nodes to indicate that they are package content (as
     * opposed to part of the deployed file system).
     */
    public static final String EXPORT_PACKAGE_CONTENT = "ispackagecontent";
    /**
     * The name of the item in the package that will contain the zip file.
     */
    public static final String EXPORT_PACKAGE_ZIP_CONTENT = "packagezip";
    /**
     * A logger.
     */
    private static final Logger log =
        Logger.getLogger(JcrExportPackageDAO.class);

    /**
     * The nt:davcollection type.
     */
    private static final String JCR_TYPE_DOCUMENT = "nt:davcollection";
    /**
     * A subpackage is also a nt:davcollection.
     */
    private static final String JCR_TYPE_SUBPACKAGE = "nt:davcollection";
    /**
     * A content item is a nt:davresource.
     */
    private static final String JCR_TYPE_CONTENTITEM = "nt:davresource";

    DocumentService documentService = null;
    StreamService streamService = null;
    FolderService folderService = null;
    ContentLoggingService loggingService = null;

    /**
     * Constructor.
     */
    public JcrExportPackageDAO() {
        // 159 is the object type code of export package nodes; findAll queries for the same value,
        // and mapContentObjectToJcrNode uses it as the parent type for item ACLs.
        super(ExportPackage.class,
                159L,
                "ExportPackage",
                JCR_TYPE_DOCUMENT);
    }

    /**
     * Used to create or re-save ACLs on packages, content items, content logs and per-user
     * folders.
     */
    private AclService aclService;

    /**
     * Sets the access control lists service.
     * @param aclService An Acl service.
     */
    @Autowired
    public void setAclService(final AclService aclService) {
        this.aclService = aclService;
    }
    /**
     * Sets the folder content service being used by this particular document
     * DAO.
     *
     * @param folderService The service for use by this DAO.
     */
    @Autowired
    public void setFolderService(
            @Qualifier("folderContentService")
                final FolderService folderService) {
        this.folderService = folderService;
    }

    /**
     * Sets a document service.
     * @param documentService A new service.
     */
    @Autowired
    public void setDocumentService(
            @Qualifier("documentContentService")
                final DocumentService documentService) {
        this.documentService = documentService;
    }
    /**
     * Sets the streaming service.
     * @param streamService The new service.
     */
    @Autowired
    public void setStreamService(
            final StreamService streamService) {
        this.streamService = streamService;
    }

    /**
     * Allows setting the content logging service being used by this
     * particular style of ExportPackage DAO.
     * @param loggingService The logging service.
     */
    @Autowired
    public void setContentLoggingService(
            final ContentLoggingService loggingService) {
        this.loggingService = loggingService;
    }

    /**
     * Gets the content logging service.
     * @return The logging service.
     */
    public ContentLoggingService getLoggingService() {
        return loggingService;
    }

    /**
     * Creates a package in the default folder for a user.
     */
    @Override
    public ExportPackage create(final ExportPackage object)
    throws ObjectNotFoundException, ObjectExistsException, ValidationException {
        ObjectIdentity parent = null;

        // Each call resolves, and on first use creates, the current user's folder before
        // delegating to the two-argument create.
        Folder userFolder = getDefaultUserFolder();
        parent = new ObjectIdentity(userFolder);

        return create(parent, object);
    }

    /**
     * Creates a content log for the package, records its id under the given name, gives the log an
     * ACL with the package as parent, and saves the package so the new log reference is stored.
     */
    @Override
    public ExportPackageLogResponse createLog(ExportPackage exportPackage,
            final Locale locale,
            final String name,
            final String application)
    throws ObjectNotFoundException, ObjectExistsException, ObjectModifiedException {

        // Timestamp for the description, so a name "Weekly" gives "Weekly", two spaces, then a
        // 17-digit timestamp.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");

        ContentLog log = new ContentLog();

        Date date = new Date();

        log.setApplication(application);
        log.setDate(date);
        log.setDescription(name + "  " + sdf.format(date));
        log.setName(name);
        // locale must be non-null; its toString form, such as en_US, is what toLocale parses back
        // when an "Export" log is rendered into a zip.
        log.setLocale(locale.toString());

        // The log returned by the logging service supplies the id that is recorded in the package
        // and used for the ACL below.
        log = loggingService.createContentLog(log);

        // add log to package
        exportPackage.addContentLog(name, log.getId());

        //set acls for export log
        String userName =
            SecurityContextHolder.getContext().getAuthentication()
                .getName();

        AccessControlList acl = null;

        List<AccessControlEntry> entries = new ArrayList<AccessControlEntry>();

        AuthorizationPrincipal principal = new AuthorizationPrincipal(userName,
                AuthorizationPrincipal.PrincipalType.User);

        // grant all permissions to the current user
        entries.add(new AccessControlEntry(
            principal,
            AccessControlEntry.PermissionValue.GRANTED,
            AccessControlEntry.PermissionValue.GRANTED,
            AccessControlEntry.PermissionValue.GRANTED,
            AccessControlEntry.PermissionValue.GRANTED,
            AccessControlEntry.PermissionValue.GRANTED));

        ObjectIdentity identity = new ObjectIdentity(172L, log.getId());
        ObjectIdentity parent = new ObjectIdentity(exportPackage);

        // A new log gets an ACL granting the current user all five permissions with the package as
        // parent; an existing ACL is read and written back unchanged. Unlike setAcls, the user
        // name is not trimmed here.
        if (!aclService.aclExists(identity)) {
            acl = new AccessControlList(entries, principal, parent, true);
            aclService.createAcl(identity, acl);
        } else {
            acl = aclService.getAcl(identity);
            aclService.updateAcl(identity, acl);
        }

        // update writes the new content-log property onto the package node through
        // mapContentObjectToJcrNode; without it the log id would be missing on the next load.
        exportPackage = update(exportPackage);

        return new ExportPackageLogResponse(exportPackage, log);
    }

    /**
     * Creates a package in the given parent, or in the default folder for a
     * user when no parent is given.
     */
    @Override
    @CreateAccessControl(parentId = "#parent.id", parentType="#parent.objectType",
            objectId = "returnObject.id", objectType = "returnObject.objectType")
    public ExportPackage create(ObjectIdentity parent, final ExportPackage object)
    throws ObjectNotFoundException, ObjectExistsException, ValidationException {

        // A null parent falls back to the current user's export folder, so callers may omit it.
        if (parent == null) {
            Folder userFolder = getDefaultUserFolder();
            parent = new ObjectIdentity(userFolder);
        }

        ExportPackage result = super.create(parent, object);

        // set acls for created export package
        ObjectIdentity identity = new ObjectIdentity(result);

        // The new package gets an explicit ACL with its folder as parent; if one already exists it
        // is only re-saved.
        setAcls(identity, parent);

        return result;
    }

    /**
     * Grants the trimmed current user all five permissions on identity when it has no ACL yet,
     * recording parent as the ACL's parent (addContentItemToNode passes null); an existing ACL is
     * fetched and written back as it is.
     */
    private void setAcls(final ObjectIdentity identity, final ObjectIdentity parent) {

        //set acls for export package
        String userName =
            SecurityContextHolder.getContext().getAuthentication()
                .getName();

        // strip leading and trailing spaces from the user name
        userName = userName.trim();

        AccessControlList acl = null;

        List<AccessControlEntry> entries = new ArrayList<AccessControlEntry>();

        AuthorizationPrincipal principal = new AuthorizationPrincipal(userName,
                AuthorizationPrincipal.PrincipalType.User);

        // grant all permissions to the current user
        entries.add(new AccessControlEntry(
            principal,
            AccessControlEntry.PermissionValue.GRANTED,
            AccessControlEntry.PermissionValue.GRANTED,
            AccessControlEntry.PermissionValue.GRANTED,
            AccessControlEntry.PermissionValue.GRANTED,
            AccessControlEntry.PermissionValue.GRANTED));

        if (!aclService.aclExists(identity)) {
            acl = new AccessControlList(entries, principal, parent, true);
            aclService.createAcl(identity, acl);
        } else {
            acl = aclService.getAcl(identity);
            aclService.updateAcl(identity, acl);
        }
    }

    /**
     * Deletes an export package.
     */
    @Override
    public boolean delete(final ExportPackage object)
    throws ObjectNotFoundException {
        return super.delete(object);
    }

    /**
     * Removes what the package refers to outside its own node, its content logs and the zip
     * document beside it, before deleting the node itself.
     */
    @Override
    public boolean deleteById(final String id)
    throws ObjectNotFoundException {
        ExportPackage exportPackage = findById(id);

        // delete content logs
        Map<String, String> logMap = exportPackage.getContentLogs();

        for (String nextKey: logMap.keySet()) {
            String logId = logMap.get(nextKey);
            loggingService.deleteContentLog(logId);
        }

        // delete zip file
        String path = exportPackage.getPath() + ".zip";
        // The zip document is looked up at the package path plus ".zip", so /a/b/pkg gives
        // /a/b/pkg.zip; when none is found nothing else is deleted.
        Document zipdoc = documentService.getDocumentByPath(path);

        if (zipdoc != null) {
            documentService.deleteDocument(zipdoc);
        }

        return super.deleteById(id);
    }

    /**
     * Updates an export package.
     */
    @Override
    public ExportPackage update(final ExportPackage object)
    throws ObjectNotFoundException, ObjectModifiedException {
        return super.update(object);
    }
    /**
     * Reads a zip file into a package, creating a contentlog for the export
     * package.
     */
    @Override
    public ExportPackage importZip(final ObjectIdentity exportPackageId,
            final File file)
    throws ObjectNotFoundException {
        // MD5 must be supported by every Java platform implementation, so the
        // NoSuchAlgorithmException branch is not expected to run.
        MessageDigest digest = null;

        ExportPackage exportPackage = findById(exportPackageId.getId());
        if (exportPackage == null) {
            throw new ObjectNotFoundException();
        }

        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }

        FileInputStream fis = null;
        ZipInputStream zis = null;
        try {
            fis = new FileInputStream(file);
            zis = new ZipInputStream(fis);

            ExportPackage result;

            // One log is created per import and passed to both passes; the first pass registers it
            // under the tag "ImportZip" and the second records checksum mismatches in it.
            ContentLog contentLog = new ContentLog();

            String packageName = exportPackage.getName();
            Date date = new Date();

            contentLog.setApplication("Export");
            contentLog.setDate(date);
            contentLog.setDescription("Export " + date.toString());
            contentLog.setName(packageName);
            contentLog.setLocale(Locale.getDefault().toString());

            contentLog = loggingService.createContentLog(contentLog);

            // First pass: builds a detached package with names, nesting and attributes only; no
            // content bytes are stored yet.
            result = readPackage(zis, digest, contentLog);

            // Id, path and internal version are taken from the stored package so that update
            // rewrites the existing package node instead of describing a new one.
            result.setId(exportPackage.getId());
            result.setName(exportPackage.getName());
            result.setInternalVersion(exportPackage.getInternalVersion());
            result.setPath(exportPackage.getPath());
            result.setObjectType(exportPackage.getObjectType());
            result.setObjectTypeName(exportPackage.getObjectTypeName());
            result.setDescription(exportPackage.getDescription());

            try {
              // update creates the item and subpackage nodes through mapContentObjectToJcrNode and
              // sets each item's id to its node UUID, which the second pass needs to locate the
              // nodes.
              result = update(result);
            } catch (ObjectModifiedException ex) {
                throw new RuntimeException(ex.getMessage(), ex);
            }

            // ZipInputStream only reads forward, so the file is reopened from its start for the
            // second pass.
            zis.close();
            fis.close();

            fis = new FileInputStream(file);
            zis = new ZipInputStream(fis);

            // Second pass: streams each entry's bytes into the matching node and compares MD5
            // checksums against the stored attributes.
            result = readPackage(result, zis, digest, contentLog);

            zis.close();
            // The uploaded file is deleted only after a successful import; when an exception is
            // thrown it is left on disk.
            file.delete();

            return result;
        } catch (IOException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        } finally {
            // closeQuietly accepts null and already-closed streams, so these calls cover every
            // exit path.
            IOUtils.closeQuietly(zis);
            IOUtils.closeQuietly(fis);
        }
    }

    /**
     * Returns the identity of the package's zip item, building and storing the zip only when no
     * such item exists yet.
     */
    @Override
    public ObjectIdentity makeZip(ObjectIdentity identity)
    throws ObjectNotFoundException {
        MessageDigest digest = null;

        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }

        ExportPackage exportPackage = findById(identity.getId());
        if (exportPackage == null) {
            throw new ObjectNotFoundException(
                    RB.getStringResource("JcrExportPackageDAO.nosuchpackage.txt"), identity.getId());
        }

        ContentItem zipItem;
        // Once built, the zip item is reused, and later calls return it without writing a new zip.
        zipItem = getZipContentItem(identity);
        if (zipItem != null) {
            return new ObjectIdentity(zipItem);
        }

        File file = null;
        FileOutputStream fos = null;
        ZipOutputStream zos = null;
        FileInputStream fis = null;
        try {
            // The zip is written to a temp file first and its bytes are then streamed into the
            // repository item.
            file = File.createTempFile("export", ".zip");

            fos = new FileOutputStream(file);
            zos = new ZipOutputStream(fos);

            // The zip stream must be closed before the file is read back, because ZipOutputStream
            // writes the central directory when it finishes.
            writeoutPackage(exportPackage, zos, digest);
            zos.close();

            fos.close();

            zipItem = new ContentItem();
            zipItem.setContentName(EXPORT_PACKAGE_ZIP_CONTENT);
            zipItem.setName(EXPORT_PACKAGE_ZIP_CONTENT);
            zipItem.setObjectType(160L);
            // saveZipContentItem creates the item node and sets zipItem's id, which docIdentity
            // below depends on.
            saveZipContentItem(identity, zipItem);

            fis = new FileInputStream(file);
            ObjectIdentity docIdentity = new ObjectIdentity(zipItem);
            // The temp file's bytes become the stream content of the zip item with a generic
            // binary MIME type.
            streamService.setStreamContents(docIdentity, "application/octet-stream", fis);

            fis.close();
            file.delete();

            return docIdentity;
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        } finally {
            IOUtils.closeQuietly(fis);
            IOUtils.closeQuietly(zos);
            IOUtils.closeQuietly(fos);
            // The temp file is removed on every exit path; File.delete on a file already removed
            // simply returns false.
            if (file != null) {
                file.delete();
            }
        }
    }

    @Override
    protected void initNewNode(Node jcrNode, Calendar cal, long objectType)
            throws RepositoryException {
        // The base initialization runs first, then jcr:lastModified is stamped with the same
        // Calendar instance.
        super.initNewNode(jcrNode, cal, objectType);
        // set last modified date on the new node
        jcrNode.setProperty("jcr:lastModified", cal);
    }

    /**
     * Reads only the direct children: collection nodes become subpackages through recursion,
     * resource nodes become top-level items except the stored zip item, and each property whose
     * name starts with EXPORTPACKAGE_CONTENTLOG becomes a content-log entry keyed by the rest of
     * the name.
     */
    @Override
    protected void mapJcrNodeToContentObject(final Node node,
            final ExportPackage exportPackage)
    throws RepositoryException {
        try {
            // add each sub package if there are any
            NodeIterator nodeIterator = node.getNodes();
            while (nodeIterator.hasNext()) {
                Node nextNode = nodeIterator.nextNode();

                // if this is a subpackage, add it
                if (nextNode.getPrimaryNodeType().getName().equals(JCR_TYPE_SUBPACKAGE)) {
                    // recurively load package objects
                    ExportTypeSubpackage subPackage = loadSubpackage(nextNode);
                    exportPackage.addTypeSubpackage(subPackage);
                } else // it is a content item
                    if (nextNode.getPrimaryNodeType().getName().equals(JCR_TYPE_CONTENTITEM)) {
                    ContentItem nextItem = loadContentItem(nextNode);
                    // The stored zip is kept out of the item list, so it never shows up as package
                    // content or gets written into a new zip.
                    if (!nextItem.getName().equals(EXPORT_PACKAGE_ZIP_CONTENT)) {
                        exportPackage.addContentItem(nextItem);
                    }
                }
            }

            // add all content logs
            PropertyIterator pit = node.getProperties();
            while (pit.hasNext()) {
                Property nextProp = pit.nextProperty();
                if (nextProp.getName().startsWith(EXPORTPACKAGE_CONTENTLOG)) {
                    // A property named EXPORTPACKAGE_CONTENTLOG followed by "Export" yields the
                    // tag "Export", which is the tag writeoutPackage looks for.
                    String tag = nextProp.getName().substring(EXPORTPACKAGE_CONTENTLOG.length());
                    String id = nextProp.getString();
                    exportPackage.addContentLog(tag, id);
                }
            }
        } catch (Exception ex) {
            log.error("", ex);
            // Failures are logged with their stack trace and rethrown unchecked, keeping only the
            // message.
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * Builds a subpackage from a collection node: the node name becomes the type name, the
     * attributes property is parsed as Properties text, collection children recurse, and every
     * other child is loaded as a content item whatever its node type.
     */
    private ExportTypeSubpackage loadSubpackage(final Node nextNode) {
        ExportTypeSubpackage result = new ExportTypeSubpackage();

        try {
            result.setTypeName(nextNode.getName());

            if (nextNode.hasProperty(EXPORTPACKAGE_SUBPACKAGE_ATTRIBUTES)) {
                String attributeString = nextNode.getProperty(EXPORTPACKAGE_SUBPACKAGE_ATTRIBUTES).getString();
                // The text was written by Properties.store in mapPackagesToParent, so loading it
                // restores the same keys and values.
                ByteArrayInputStream bis = new ByteArrayInputStream(attributeString.getBytes());
                Properties properties = new Properties();

                properties.load(bis);
                bis.close();
                result.setAttributes(properties);
            }

            NodeIterator nodeIterator = nextNode.getNodes();
            while (nodeIterator.hasNext()) {
                Node subNode = nodeIterator.nextNode();

                if (subNode.getPrimaryNodeType().getName().equals(JCR_TYPE_SUBPACKAGE)) {
                    ExportTypeSubpackage subsubPackage = loadSubpackage(subNode);
                    result.addSubpackage(subsubPackage);
                } else {
                    ContentItem contentItem = loadContentItem(subNode);
                    result.addContentItem(contentItem);
                }
            }

            return result;
        } catch (Exception ex) {
            log.error("", ex);
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * Maps an item node to a ContentItem: name, UUID as id, object type, and the optional
     * contentname and attributes properties; the content bytes are not read here.
     */
    private ContentItem loadContentItem(final Node subNode) {
        ContentItem result = new ContentItem();
        try {
            result.setName(subNode.getName());
            result.setId(subNode.getUUID());
            // getProperty throws when the object type is absent; addContentItemToPackage and
            // addContentItemToNode both set it to 160.
            result.setObjectType(subNode.getProperty("sas:objectType").getLong());

            if (subNode.hasProperty(EXPORTPACKAGE_CONTENTITEM_CONTENTNAME)) {
                result.setContentName(subNode.getProperty(EXPORTPACKAGE_CONTENTITEM_CONTENTNAME).getString());
            }

            if (subNode.hasProperty(EXPORTPACKAGE_CONTENTITEM_ATTRIBUTES)) {
                String attributeString = subNode.getProperty(EXPORTPACKAGE_CONTENTITEM_ATTRIBUTES).getString();
                ByteArrayInputStream bis = new ByteArrayInputStream(attributeString.getBytes());
                Properties properties = new Properties();

                properties.load(bis);
                result.setAttributes(properties);
            }

            return result;
        } catch (Exception ex) {
            log.error("", ex);
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * Recurively writes a package to a jcr node.
     * @param exportPackage A package object to save as a package.
     * @param node The package node to save it to.
     */

    @Override
    protected void mapContentObjectToJcrNode(final ExportPackage exportPackage,
            final Node node)
    throws RepositoryException {
        // Writes the object onto the node: one property per content log, top-level items through
        // addContentItemToPackage, then subpackages recursively. Items and subpackages are matched
        // by name and reused when present; child nodes whose names are absent from the object are
        // not removed.
        try {

            Map<String, String> contentLogs = exportPackage.getContentLogs();

            for (String key: contentLogs.keySet()) {
                String propName = EXPORTPACKAGE_CONTENTLOG + key;
                node.setProperty(propName, contentLogs.get(key));
            }

            // add the content of this package to the current node
            List<ContentItem> contentList = exportPackage.getContentItems();

            for (ContentItem nextContentItem: contentList) {
                addContentItemToPackage(nextContentItem, node);
                // set up acls
                ObjectIdentity identity = new ObjectIdentity(160L, nextContentItem.getId());
                // Top-level items get ACLs with the package node as parent, using the same type
                // code 159 that the constructor passes.
                ObjectIdentity parent = new ObjectIdentity(159L, node.getUUID());
                setAcls(identity, parent);
            }

            // add the subpackages of this package to the current node
            List<ExportTypeSubpackage> packageList = exportPackage.getTypeSubpackages();
            mapPackagesToParent(packageList, node);
        } catch (Exception ex) {
            log.error("", ex);
            throw new RuntimeException(ex.getClass().getName() + "  " + ex.getMessage());
        }
    }

    /**
     * Depth-first: each subpackage node is found or created by type name, its attributes are
     * stored as Properties text, its child subpackages recurse, and then its items are written
     * through addContentItemToNode.
     */
    private void mapPackagesToParent(final List<ExportTypeSubpackage> packageList,
            final Node parentNode)
    throws RepositoryException, IOException {
        for (ExportTypeSubpackage nextPackage: packageList) {
            Node typeNode = findOrCreateTypeNode(nextPackage.getTypeName(), parentNode, true);

            if (nextPackage.getAttributes() != null) {
                Properties properties = nextPackage.getAttributes();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Properties.store writes a blank comment line and a timestamp comment before the
                // pairs; Properties.load skips both when loadSubpackage reads the text back.
                properties.store(bos, "");
                typeNode.setProperty(EXPORTPACKAGE_SUBPACKAGE_ATTRIBUTES, bos.toString());
            }

            // get the subpackages of this package
            List<ExportTypeSubpackage> subpackageList = nextPackage.getSubpackages();
            mapPackagesToParent(subpackageList, typeNode);

            // get the content items of this package
            List<ContentItem> contentList = nextPackage.getContentItems();
            for (ContentItem nextContentItem: contentList) {
                addContentItemToNode(nextContentItem, typeNode);
            }
        }
    }

    /**
     * Top-level items are flagged with EXPORT_PACKAGE_CONTENT and object type 160; bytes are
     * written only when the item carries content, otherwise the empty data set at creation stays.
     * Unlike addContentItemToNode, contentname and attributes are not stored here and the ACL is
     * left to the caller.
     */
    private void addContentItemToPackage(final ContentItem contentItem,
            final Node parentNode) {
        try {
            Node contentNode;

            contentNode = findOrCreateContentItem(contentItem.getName(), parentNode, true);

            contentNode.setProperty(EXPORT_PACKAGE_CONTENT, "true");
            contentNode.setProperty("sas:objectType", 160L);

            if (contentItem.getContent() != null) {
                try {
                    Node cNode = contentNode.getNode("jcr:content");
                    cNode.setProperty("jcr:mimeType", "application/octet-stream");
                    cNode.setProperty("jcr:data",
                            new ByteArrayInputStream(contentItem.getContent()));
                } catch (Exception e) {
                    log.error("", e);
                    throw new RuntimeException(e.getMessage());
                }
            }

            // The item takes the node's UUID as its id, so later identity lookups reach this node.
            contentItem.setId(contentNode.getUUID());
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Used for subpackage items and for the stored zip item: stores contentname, object type 160
     * and the attributes as Properties text, writes content when present, takes the node UUID as
     * id, and gives the item an ACL with no parent.
     */
    private void addContentItemToNode(final ContentItem contentItem,
            final Node parentNode) {
        try {
            Node contentNode;

            contentNode = findOrCreateContentItem(contentItem.getName(), parentNode, true);

            // Under JCR rules a null value removes the property, and loadContentItem then leaves
            // contentName unset.
            contentNode.setProperty(EXPORTPACKAGE_CONTENTITEM_CONTENTNAME, contentItem.getContentName());

            Properties attributes = contentItem.getAttributes();

            contentNode.setProperty("sas:objectType", 160L);

            if (attributes != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                attributes.store(bos, "");
                contentNode.setProperty(EXPORTPACKAGE_CONTENTITEM_ATTRIBUTES, bos.toString());
            }

            if (contentItem.getContent() != null) {
                try {
                    Node cNode = contentNode.getNode("jcr:content");
                    cNode.setProperty("jcr:mimeType", "application/octet-stream");
                    cNode.setProperty("jcr:data",
                            new ByteArrayInputStream(contentItem.getContent()));
                } catch (Exception e) {
                    log.error("", e);
                    throw new RuntimeException(e.getMessage());
                }
            }

            contentItem.setId(contentNode.getUUID());
            // set up acls
            ObjectIdentity identity = new ObjectIdentity(160L, contentNode.getUUID());

            setAcls(identity, null);

        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Linear scan of parentNode's children for a collection with the given name; when none
     * matches, create false returns null, and create true adds a collection and initializes it
     * with object type -1.
     */
    private Node findOrCreateTypeNode(final String typeName,
            final Node parentNode,
            final boolean create) {
        try {
            NodeIterator nodeIterator = parentNode.getNodes();

            while (nodeIterator.hasNext()) {
                Node nextNode = nodeIterator.nextNode();
                if ((nextNode.getPrimaryNodeType().getName().equals(JCR_TYPE_SUBPACKAGE))
                        && (nextNode.getName().equals(typeName))) {
                    return nextNode;
                }
            }

            if (create) {
                Node result = parentNode.addNode(typeName, JCR_TYPE_SUBPACKAGE);
                Calendar cal = Calendar.getInstance();
                initNewNode(result, cal, -1L);
                // set last modified date on the newly minted package type
                result.setProperty("jcr:lastModified", cal);
                return result;
            } else {
                return null;
            }
        } catch (Exception ex) {
            log.error("", ex);
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * Same lookup for resource nodes. A created item gets a jcr:content child with empty data and
     * a generic MIME type, so later code can call getNode("jcr:content") and set jcr:data without
     * checking first.
     */
    private Node findOrCreateContentItem(final String itemName,
            final Node parentNode,
            final boolean create) {
        try {
            NodeIterator nodeIterator = parentNode.getNodes();

            while (nodeIterator.hasNext()) {
                Node nextNode = nodeIterator.nextNode();

                if ((nextNode.getPrimaryNodeType().getName().equals(JCR_TYPE_CONTENTITEM))
                        && nextNode.getName().equals(itemName)) {
                    return nextNode;
                }
            }
            if (create) {
                Node result = parentNode.addNode(itemName, JCR_TYPE_CONTENTITEM);
                Node cNode = result.addNode("jcr:content", "nt:resource");

                Calendar cal = Calendar.getInstance();

                initNewNode(result, cal, 160L);

                // With this empty stream jcr:data holds a value from the start, so getContent on
                // an item that was never filled returns a zero-length array instead of null.
                ByteArrayInputStream bais = new ByteArrayInputStream(new byte[0]);
                cNode.setProperty("jcr:data", bais);
                cNode.setProperty("jcr:mimeType", "application/octet-stream");
                cNode.setProperty("jcr:lastModified", cal);

                return result;
            } else {
                return null;
            }
        } catch (Exception ex) {
            log.error("", ex);
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * Looks only among the package node's direct children and never creates the item; null means
     * makeZip still has to build the zip.
     */
    public ContentItem getZipContentItem(final ObjectIdentity identity) {
        ContentItem result =
            getTemplate().execute(new JcrCallback<ContentItem>() {
                public ContentItem doInJcr(final Session session)
                throws RepositoryException {
                    Node packageNode = session.getNodeByUUID(identity.getId());
                    Node contentNode = findOrCreateContentItem(EXPORT_PACKAGE_ZIP_CONTENT, packageNode, false);

                    if (contentNode != null) {
                        return loadContentItem(contentNode);
                    } else {
                        return null;
                    }
                }
            });

        return result;
    }

    /**
     * Adds the zip item under the package node and saves the session, so the node exists before
     * streamService writes to it.
     */
    public void saveZipContentItem(final ObjectIdentity identity,
            final ContentItem zipItem) {
        getTemplate().execute(new JcrCallback<Boolean>() {
            public Boolean doInJcr(final Session session)
            throws RepositoryException {
                Node packageNode = session.getNodeByUUID(identity.getId());

                addContentItemToNode(zipItem, packageNode);

                session.save();
                return true;
            }
        });
    }

    /**
     * Replaces the bytes of an existing item found by walking typePath from the package node;
     * nothing is created, and a missing item makes the callback return false, which becomes
     * ObjectNotFoundException.
     */
    @Override
    public void setContent(final ObjectIdentity identity,
            final String typePath,
            final String name,
            final byte[] content)
    throws ObjectNotFoundException {
        Boolean result =
            getTemplate().execute(new JcrCallback<Boolean>() {
                public Boolean doInJcr(final Session session)
                throws RepositoryException {
                    Node packageNode = session.getNodeByUUID(identity.getId());
                    if (packageNode == null) {
                        return false;
                    }

                    // Each slash-separated token goes down one subpackage level, so
                    // "Reports/Daily" finds Reports under the package, then Daily under Reports;
                    // an empty typePath leaves the item lookup on the package node itself.
                    StringTokenizer st = new StringTokenizer(typePath, "/");
                    Node nextNode = packageNode;
                    while (st.hasMoreTokens()) {
                        String nextType = st.nextToken();
                        nextNode = findOrCreateTypeNode(nextType, packageNode, false);
                        packageNode = nextNode;
                    }

                    Node itemNode = findOrCreateContentItem(name, nextNode, false);

                    if (itemNode != null) {
                        try {
                            Node cNode = itemNode.getNode("jcr:content");
                            cNode.setProperty("jcr:mimeType", "application/octet-stream");
                            cNode.setProperty("jcr:data",
                                    new ByteArrayInputStream(content));
                        } catch (Exception e) {
                            log.error("", e);
                            throw new RuntimeException(e.getMessage());
                        }
                    } else {
                        return false;
                    }

                    session.save();
                    return true;
                }
            });

        if (!result) {
            throw new ObjectNotFoundException();
        }
    }

    /**
     * Reads an item's bytes by the same typePath walk as setContent; returns null when the item is
     * missing or has no jcr:data, and otherwise an array that may be empty.
     */
    @Override
    public byte[] getContent(final ObjectIdentity identity,
            final String typePath,
            final String name)
    throws ObjectNotFoundException {

        try {
            byte[] result =
                getTemplate().execute(new JcrCallback<byte[]>() {
                    public byte[] doInJcr(final Session session)
                    throws RepositoryException {
                        byte[] result = null;

                        Node packageNode = session.getNodeByUUID(identity.getId());
                        if (packageNode == null) {
                            // The callback may throw only RepositoryException, so
                            // ObjectNotFoundException travels wrapped inside one.
                            throw new RepositoryException(new ObjectNotFoundException());
                        }
                        StringTokenizer st = new StringTokenizer(typePath, "/");
                        Node nextNode = packageNode;
                        while (st.hasMoreTokens()) {
                            String nextType = st.nextToken();
                            nextNode = findOrCreateTypeNode(nextType, packageNode, false);
                            packageNode = nextNode;
                        }

                        Node itemNode = findOrCreateContentItem(name, nextNode, false);

                        if (itemNode != null) {
                            try {
                                Node cNode = itemNode.getNode("jcr:content");
                                if (!cNode.hasProperty("jcr:data")) {
                                    return result;
                                } else {
                                    result = IOUtils.toByteArray(cNode.getProperty("jcr:data").getStream());
                                    return result;
                                }
                            } catch (Exception e) {
                                log.error("", e);
                                throw new RuntimeException(e.getMessage());
                            }
                        }
                        return result;
                    }
                });
            return result;
        } catch (DataAccessException ex) {
            // When the DataAccessException's cause is an ObjectNotFoundException it is rethrown as
            // the checked exception; any other DataAccessException propagates unchanged.
            if (ex.getCause() instanceof ObjectNotFoundException) {
                throw (ObjectNotFoundException) ex.getCause();
            } else {
                throw ex;
            }
        }
    }

    @Override
    public List<ExportPackage> findAll() {
        List<ExportPackage> result = new ArrayList<ExportPackage>();

        // XPath over all collection nodes; the object type condition is what separates packages
        // from other collections, including subpackages that use the same node type.
        String statement = "//element(*,nt:davcollection)[@sas:objectType='159']";

        result = this.getTemplate().execute(new JcrCallback<List<ExportPackage>>() {
            public List<ExportPackage> doInJcr(final Session session) throws RepositoryException {
                String lang = "xpath";
                List<ExportPackage> result = new ArrayList<ExportPackage>();

                QueryManager manager = session.getWorkspace().getQueryManager();

                Query query = manager.createQuery(statement, lang);
                QueryResult qresult = query.execute();

                try {
                    NodeIterator nit = qresult.getNodes();

                    while (nit.hasNext()) {
                        Node node = nit.nextNode();
                        ExportPackage nextPackage = new ExportPackage();

                        populateContentObjectFromJCRNode(nextPackage, node);

                        result.add(nextPackage);
                    }

                    return result;
                } catch (Exception ex) {
                    throw new RuntimeException(ex.getMessage(), ex);
                }
            }
        });

        return result;
    }
    /**
     * Reads a package zip into the JCR, updating an existing package, keeping the
     * id.
     * @param result The existing package,
     * @param zis An import zip stream.
     * @param digest An MD5 digest.
     * @param contentLog A log for this process.
     * @return The updated package.
     */
    public ExportPackage readPackage(ExportPackage result,
            final ZipInputStream zis,
            final MessageDigest digest,
            final ContentLog contentLog) {

        // Second import pass: entry names containing a slash belong to subpackages and go to
        // readSubpackageContent; other entries fill the top-level item of the same name when the
        // first pass created one, so the root attributes.properties is skipped here.
        ZipEntry entry = null;

        try {
            while ((entry = zis.getNextEntry()) != null) {
                String entryName = entry.getName();
                // check if this entry is a subpackage, file, or attributes properties
                if (entryName.indexOf("/") > -1) {
                    // this is a package entry, so start a recursive read on the
                    // subpackages
                    ExportTypeSubpackage subpackage = getSubpackage(result, entryName);
                    // getSubpackage returns the subpackage built in the first pass, and creates
                    // one only if that pass produced none for this path.
                    readSubpackageContent(subpackage, entry, zis, digest, contentLog);
                } else {
                    ContentItem item = result.getContentItem(entryName);
                    if (item != null) {
                        // set the content in the item ad hoc
                        readPackageContentItem(item, entry, zis, digest, contentLog);
                    }
                }
            }
            return result;
        } catch (IOException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Reads a package import zip file, creating a new, empty package.
     * @param zis An input zip file stream.
     * @param digest An MD5 digest.
     * @param log The content log of the import.
     * @return A blank package with the metadata from the imported zip file.
     */
    public ExportPackage readPackage(final ZipInputStream zis,
            final MessageDigest digest,
            final ContentLog log) {
        // First import pass: builds a detached package holding names, nesting and attributes but
        // no bytes, and records the import log under the tag "ImportZip".
        ExportPackage result = new ExportPackage();

        // add the content log for the import to the new export package.
        result.addContentLog("ImportZip", log.getId());

        ZipEntry entry = null;

        try {
            Properties packageAttrs = new Properties();

            while ((entry = zis.getNextEntry()) != null) {
                String entryName = entry.getName();
                // first check if this is the attrobutes.properties
                if (entryName.equals("attributes.properties")) {
                    // ZipInputStream reports end of stream at the current entry's boundary, so
                    // load reads only this entry. A GUID other than PACKAGE_GUID, or none, aborts
                    // the import with an unchecked exception.
                    packageAttrs.load(zis);
                    if (!PACKAGE_GUID.equals(packageAttrs.getProperty("GUID"))) {
                        throw new RuntimeException(RB.getStringResource("JcrExportPackageDAO.notapackage.txt"));
                    }
                } else // check if the the current entry is in the package or
                    // is a subentry
                    if (entryName.indexOf("/") == -1) {
                        // just add to the package as a content item
                        ContentItem item = result.getContentItem(entryName);
                        // A repeated root entry name reuses the item created for its first
                        // occurrence.
                        if (item == null) {
                            item = new ContentItem();
                            item.setName(entryName);
                            result.addContentItem(item);
                        }
                    } else {
                        // this is a package entry, so start a recursive read on the
                        // subpackages
                        ExportTypeSubpackage subpackage = getSubpackage(result, entryName);
                        readSubpackage(subpackage, entry, zis, digest);
                    }
            }
            return result;
        } catch (IOException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Reads the nodes and attributes for a subpackage.
     *
     * @param subpackage
     * @param entry
     * @param zis
     * @param digest
     */
    public void readSubpackage(final ExportTypeSubpackage subpackage,
            final ZipEntry entry,
            final ZipInputStream zis,
            final MessageDigest digest) {

        // Entries under ContentItems create or reuse an item named by the second-to-last path
        // element; other entries ending in attributes.properties set the subpackage's attributes,
        // and any other entry is ignored.
        String entryName = entry.getName();

        if (entryName.contains("ContentItems")) {
            String[] entryPath = entryName.split(PATH_EXPRESSION);

            // For "/Reports/ContentItems/r1/r1.xml" the split gives ["", "Reports",
            // "ContentItems", "r1", "r1.xml"], so the item is r1 with content name r1.xml.
            // writeContentItem puts the data entry before the item's attributes.properties, so a
            // new item takes its content name from the data entry.
            ContentItem item = subpackage.getContentItem(entryPath[entryPath.length - 2]);
            // if this item has never been seen by this package,
            // create a new blank item and add it to the package
            if (item == null) {
                item = new ContentItem();
                item.setContentName(entryPath[entryPath.length - 1]);
                item.setName(entryPath[entryPath.length - 2]);
                subpackage.addContentItem(item);
            }

            // now read the attributes of the item already
            // in the package
            readContentItem(item, entry, zis, digest);
        } else {
            if (entryName.endsWith("attributes.properties")) {
                Properties attrs = new Properties();
                try {
                    attrs.load(zis);
                    subpackage.setAttributes(attrs);
                } catch (IOException ex) {
                    throw new RuntimeException(ex.getMessage(), ex);
                }
            }
        }
    }
    /**
     * Reads the content for a sub-package
     * @param subpackage The propper subpackage.
     * @param entry The current entry,
     * @param zis The actual zip input stream.
     * @param digest The MD5 digest object to use.
     * @param contentLog About the read/write process.
     */
    private void readSubpackageContent(final ExportTypeSubpackage subpackage,
            final ZipEntry entry,
            final ZipInputStream zis,
            final MessageDigest digest,
            final ContentLog contentLog) {

        // Attributes entries are skipped; for a data entry the item must already exist from the
        // first pass, otherwise the import stops with an unchecked exception.
        String entryName = entry.getName();

        if (!entryName.endsWith("attributes.properties")) {
            String[] entryPath = entryName.split(PATH_EXPRESSION);

            ContentItem item = subpackage.getContentItem(entryPath[entryPath.length - 2]);
            if (item == null) {
                throw new RuntimeException(Message.format(
                        RB.getStringResource("JcrExportPackageDAO.whereditgo.fmt.txt"), entryName));
            }

            try {
                // Reading through the DigestInputStream feeds every byte to the digest, and the
                // reset just below clears any state left by earlier entries.
                DigestInputStream dis = new DigestInputStream(zis, digest);
                // reset the digest before reading
                digest.reset();
                // read only the text of the file into a byte array output stream
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int inbyte;
                // Copies byte by byte until ZipInputStream returns -1 at the end of the current
                // entry.
                while ((inbyte = dis.read()) != -1) {
                    baos.write(inbyte);
                }

                // write the content of the resource item to the repository
                final ContentItem myItem = item;

                // final copies for use in the anonymous inner class
                final byte[] contentBytes = baos.toByteArray();
                final ByteArrayInputStream bais = new ByteArrayInputStream(contentBytes);

                boolean success = getTemplate().execute(new JcrCallback<Boolean>() {
                    public Boolean doInJcr(final Session session)
                    throws IOException, RepositoryException {
                        // The node is found by the item's id, which update set during importZip.
                        Node node = getNodeByObjectIdentity(new ObjectIdentity(myItem), session);

                        if (node == null) {
                            return false;
                        }

                        Node dataNode = node.getNode("jcr:content");

                        dataNode.setProperty("jcr:data", bais);
                        dataNode.setProperty("jcr:mimeType", "application/octet-stream");

                        session.save();
                        return true;
                    }
                });

                if (!success) {
                    throw new ObjectNotFoundException("Object not found", myItem.getId());
                }
                // get the value for the digest and validate it
                String digestString = makeDigestString(digest);

                Properties attributes = item.getAttributes();

                if (attributes != null) {
                    String itemDigest = attributes.getProperty("checksum");

                    // A mismatch is written to the import log and the server log but does not stop
                    // the import; the bytes are already saved by then.
                    if ((itemDigest != null) && !itemDigest.equals(digestString)) {
                        LogItem logItem = new LogItem(contentLog.getId());

                        logItem.setClassifier("zip");
                        logItem.setDate(new Date());
                        logItem.setPriority(200);
                        logItem.setText(Message.format(
                                RB.getStringResource("JcrExportPackageDAO.digestmismatch.fmt.txt"), entryName));

                        loggingService.addLogItem(logItem);

                        log.warn(Message.format(
                                RB.getStringResource("JcrExportPackageDAO.digestmismatch.fmt.txt"), entryName));
                    }
                }
            } catch (ObjectNotFoundException ex) {
                throw new RuntimeException(ex.getMessage(), ex);
            } catch (IOException ex) {
                throw new RuntimeException(ex.getMessage(), ex);
            }
        }
    }

    /**
     * Read the contents of a file into a ContentItem.
     * @param item
     * @param entry
     * @param zis
     * @param digest
     * @param contentLog
     * @return A digest string for the file.
     */
    public String readPackageContentItem(final ContentItem item,
            final ZipEntry entry,
            final ZipInputStream zis,
            final MessageDigest digest,
            final ContentLog contentLog) {
        // Same byte copy, storage and checksum test as readSubpackageContent, for top-level items,
        // returning the hex digest. The first pass sets no attributes on top-level items, so the
        // checksum test applies only to items that do have them.
        try {
            final ContentItem myItem = item;

            DigestInputStream dis = new DigestInputStream(zis, digest);

            // reset the digest before reading
            digest.reset();

            // read only the text of the file into a byte array output stream
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int inbyte;
            while ((inbyte = dis.read()) != -1) {
                baos.write(inbyte);
            }

            // write the content of the resource item to the repository

            // final copies for use in the anonymous inner class
            final byte[] contentBytes = baos.toByteArray();
            final ByteArrayInputStream bais = new ByteArrayInputStream(contentBytes);

            boolean success = getTemplate().execute(new JcrCallback<Boolean>() {
                public Boolean doInJcr(final Session session)
                throws IOException, RepositoryException {
                    Node node = getNodeByObjectIdentity(new ObjectIdentity(myItem), session);

                    if (node == null) {
                        return false;
                    }

                    Node dataNode = node.getNode("jcr:content");

                    dataNode.setProperty("jcr:data", bais);
                    dataNode.setProperty("jcr:mimeType", "application/octet-stream");

                    session.save();
                    return true;
                }
            });

            if (!success) {
                throw new ObjectNotFoundException("Object not found", myItem.getId());
            }

            // get the value for the digest and validate it
            String digestString = makeDigestString(digest);

            Properties attributes = item.getAttributes();

            if (attributes != null) {
                String itemDigest = attributes.getProperty("checksum");

                if ((itemDigest != null) && !itemDigest.equals(digestString)) {
                    LogItem logItem = new LogItem(contentLog.getId());

                    logItem.setClassifier("zip");
                    logItem.setDate(new Date());
                    logItem.setPriority(200);
                    logItem.setText(Message.format(
                            RB.getStringResource("JcrExportPackageDAO.digestmismatch.fmt.txt"), item.getName()));

                    loggingService.addLogItem(logItem);

                    log.warn(Message.format(
                            RB.getStringResource("JcrExportPackageDAO.digestmismatch.fmt.txt"), item.getName()));
                }
            }
            return digestString;
        } catch (ObjectNotFoundException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        } catch (IOException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Only attributes.properties entries are read here; data entries are left unread, the next
     * getNextEntry skips their bytes, and their content is stored in the second pass.
     */
    public void readContentItem(final ContentItem item,
            final ZipEntry entry,
            final ZipInputStream zis,
            final MessageDigest digest) {

        String entryName = entry.getName();

        if (entryName.endsWith("attributes.properties")) {
            Properties attrs = new Properties();
            try {
                attrs.load(zis);
                item.setAttributes(attrs);
            } catch (IOException ex) {
                throw new RuntimeException(ex.getMessage(), ex);
            }
        }
    }

    /**
     * Returns a subpackage without its content.
     *
     * @param exportPackage
     * @param path
     * @return
     */
    public ExportTypeSubpackage getSubpackage(final ExportPackage exportPackage,
            final String path) {

        // Below any leading empty elements, finds or creates one subpackage per path element until
        // ContentItems or the last element is reached. "/Reports/ContentItems/r1/r1.xml" yields
        // Reports, and "/Reports/Daily/attributes.properties" yields Daily under Reports.
        String[] pathElements = path.split(PATH_EXPRESSION);

        // skip the leading empty path elements
        int i = 0;
        // A leading slash makes the first split element empty, and this loop steps past it.
        while ((i < pathElements.length - 1 && pathElements[i] == null)
                || pathElements[i].length() == 0) {
            i++;
        }

        ExportTypeSubpackage result = exportPackage.getTypeSubpackage(pathElements[i]);

        if (result == null) {
            result = new ExportTypeSubpackage(pathElements[i]);
            exportPackage.addTypeSubpackage(result);
        }

        // create the package structure as long as they are new
        i++;
        // For ["", "Reports", "Daily", "attributes.properties"] the loop creates Daily at index 2,
        // then breaks at index 3 since that is the last element.
        while (!pathElements[i].equals("ContentItems")) {
            if (i >= pathElements.length - 1) {
                break;
            }
            ExportTypeSubpackage parent = result;
            result = result.getSubpackage(pathElements[i]);
            if (result == null) {
                result = new ExportTypeSubpackage(pathElements[i]);
                parent.addSubpackage(result);
            }

            i++;
        }

        return result;
    }

    /**
     * Writes out an export package to the given zip output stream.
     * @param exportPackage
     */
    public void writeoutPackage(final ExportPackage exportPackage,
            final ZipOutputStream zos,
            final MessageDigest digest) {

        // These three properties mark the zip as a package; readPackage rejects a zip whose GUID
        // is not PACKAGE_GUID.
        Properties packageAttributes = new Properties();

        packageAttributes.setProperty("contents", "ExportPackage");
        packageAttributes.setProperty("packageVersion", "1.0");
        packageAttributes.setProperty("GUID", PACKAGE_GUID);

        Map<String, String> logMap = exportPackage.getContentLogs();

        if (logMap != null) {
            // Only the log tagged "Export" is rendered, as ExportLog.html; failures in this block
            // are printed and the zip is written without that entry.
            if (logMap.get("Export") != null) {
                String logId = logMap.get("Export");

                ContentLog exportLog = loggingService.getContentLog(logId);

                try {
                    String xmlReport = loggingService.readContentLog(exportLog, 400);

                    StringReader reader = new StringReader(xmlReport);
                    StringWriter writer = new StringWriter();

                    TransformerFactory tFactory = TransformerFactory.newInstance();
                    // The stylesheet is loaded from the classpath; its output can still contain
                    // @@token@@ markers, which tokenReplace fills for the log's locale.
                    InputStream inputStream =
                        this.getClass().getResourceAsStream("/com/ralnoro/svcs/content/transport/impl/plainLog.xsl");

                    Transformer transformer = tFactory.newTransformer(new StreamSource(inputStream));
                    transformer.transform(new StreamSource(reader),
                            new StreamResult(writer));

                    String result = writer.toString();

                    result = tokenReplace(result, toLocale(exportLog.getLocale()));

                    ZipEntry logEntry = new ZipEntry("ExportLog.html");
                    zos.putNextEntry(logEntry);

                    // The writer is flushed but not closed, because closing an OutputStreamWriter
                    // closes the zip stream beneath it.
                    OutputStreamWriter bwriter = new OutputStreamWriter(zos, Charset.forName("UTF-8"));

                    bwriter.write(result);
                    bwriter.flush();

                    zos.closeEntry();
                } catch (ObjectNotFoundException ex) {
                    ex.printStackTrace();
                } catch (TransformerConfigurationException ex) {
                    ex.printStackTrace();
                } catch (TransformerException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        List<ContentItem> contentItems = exportPackage.getContentItems();

        for (ContentItem contentItem: contentItems) {
            // The stored zip item is skipped, so a zip never contains a previous zip of the same
            // package.
            if (contentItem.getName().equals(EXPORT_PACKAGE_ZIP_CONTENT)) {
                continue;
            }
            writePackageContentItem(contentItem, "", zos, packageAttributes, digest);
        }

        // The root attributes.properties comes after the top-level items because
        // writePackageContentItem adds a digest property for each of them to packageAttributes.
        ZipEntry attrEntry = new ZipEntry("attributes.properties");
        try {
            zos.putNextEntry(attrEntry);

            packageAttributes.store(zos, "export package " + exportPackage.getName());

            zos.closeEntry();
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }

        List<ExportTypeSubpackage> subpackages = exportPackage.getTypeSubpackages();

        for (ExportTypeSubpackage nextSubpackage: subpackages) {
            // Starting from "" gives subpackage entries a leading slash, as in
            // "/Reports/attributes.properties", and readPackage uses the slash to tell them from
            // root entries.
            writeSubpackage(nextSubpackage, "", zos, digest);
        }
    }

    /**
     * Writes one subpackage at packagePath plus "/" plus its type name: an optional
     * attributes.properties, one folder per item under ContentItems, then child subpackages below
     * its own path, as in "/Reports/Daily".
     */
    public void writeSubpackage(final ExportTypeSubpackage subpackage, final String packagePath,
            final ZipOutputStream zos, final MessageDigest digest) {
        String packageType = subpackage.getTypeName();
        String myPath = packagePath + "/" + packageType;

        // create an attributes.properties for this package if there are any
        Properties properties = subpackage.getAttributes();

        // Absent or empty attributes produce no entry, and readSubpackage then never sets this
        // subpackage's attributes.
        if ((properties != null) && (properties.size() > 0)) {
            try {
                ZipEntry ze = new ZipEntry(myPath + "/" + "attributes.properties");

                zos.putNextEntry(ze);

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                properties.store(bos, "");
                zos.write(bos.toByteArray());
                bos.close();

                zos.closeEntry();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        // create nodes for each of the content items
        List<ContentItem> contentList = subpackage.getContentItems();

        for (ContentItem nextContentItem: contentList) {
            writeContentItem(nextContentItem, myPath + "/" + "ContentItems", zos, digest);
        }

        // create the sub-nodes for each child subpackage
        List<ExportTypeSubpackage> subpackageList = subpackage.getSubpackages();

        for (ExportTypeSubpackage nextSubpackage: subpackageList) {
            writeSubpackage(nextSubpackage, myPath, zos, digest);
        }
    }

    /**
     * Writes a top-level item at the zip root under its content name, or its name when that is
     * null, streaming the bytes through the digest.
     */
    public void writePackageContentItem(final ContentItem contentItem,
            final String path,
            final ZipOutputStream zos,
            final Properties attributes,
            final MessageDigest digest) {

        String contentName = contentItem.getContentName();
        if (contentName == null) {
            contentName = contentItem.getName();
        }

        final String myPath = contentName;
        final ObjectIdentity contentIdentity = new ObjectIdentity(160L, contentItem.getId());

        try {
            // create a new entry for the current content item
            ZipEntry ze = new ZipEntry(myPath);

            // create a new entry in the zip file
            zos.putNextEntry(ze);

            // wrap the zip output stream in a digest stream
            DigestOutputStream dos = new DigestOutputStream(zos, digest);

            // reset the digest before reading only the content
            digest.reset();
            // get the text of the document from the streaming serivce
            streamService.getStreamContents(contentIdentity, dos);
            // now get/validate the digest
            if (!contentName.endsWith(".subprop")) {
                String digestString = makeDigestString(digest);
                // add the digest to the package attributes
                attributes.setProperty("digest." + contentName, digestString);
            }
            // close out the current entry
            dos.flush();
            zos.closeEntry();
        } catch (IOException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * An item r1 with content name r1.xml under "/Reports/ContentItems" produces
     * "/Reports/ContentItems/r1/r1.xml" for the bytes and
     * "/Reports/ContentItems/r1/attributes.properties" for its attributes.
     */
    public void writeContentItem(final ContentItem contentItem, final String path, final ZipOutputStream zos, final MessageDigest digest) {
        String myPath = path + "/" + contentItem.getName();

        // Null attributes are replaced by an empty set so the checksum can always be added.
        final Properties attributes = contentItem.getAttributes() == null ? new Properties() : contentItem.getAttributes();
        final ObjectIdentity contentIdentity = new ObjectIdentity(160L, contentItem.getId());

        // get the real file for the file object
        String contentName = contentItem.getContentName();
        if (contentName == null)
            {
                contentName = contentItem.getName();
            }
        try {

            // create a new entry for the current content item
            ZipEntry ze = new ZipEntry(myPath + "/" + contentName);

            // put a digest output stream inside a zip entry
            DigestOutputStream dos = new DigestOutputStream(zos, digest);

            // create a new entry in the zip file
            zos.putNextEntry(ze);

            // reset the digest before reading only the content
            digest.reset();
            // get the text of the document from the streaming serivce
            streamService.getStreamContents(contentIdentity, dos);
            // now get/validate the digest
            String digestString = makeDigestString(digest);
            // add the digest to the attributes for the current item
            attributes.setProperty("checksum", digestString);

            // close out the current item
            dos.flush();
            zos.closeEntry();

        } catch (IOException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }

        // create an attributes.properties for the content if there are any
        if ((attributes != null) && (attributes.size() > 0)) {
            // Once the checksum is set the attributes are not empty, so this entry follows each
            // data entry, and readSubpackageContent compares the imported bytes against that
            // checksum.
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                attributes.store(bos, "");
                ZipEntry ze = new ZipEntry(myPath + "/" + "attributes.properties");
                zos.putNextEntry(ze);
                zos.write(bos.toByteArray());
                zos.closeEntry();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /*
     *  Turns the locale string from the logs into a locale object
     * @return A Locale object
     */
    private Locale toLocale(final String localeString) {
        // Parses Locale.toString forms: "fr" gives language only, "en_US" gives language and
        // country, and a longer string such as "en_US_x" uses everything from index 6 as the
        // variant.
        if (localeString.length() == 2) {
            return new Locale(localeString, "");
        } else {
            String language = localeString.substring(0, 2);
            String country = localeString.substring(3, 5);
            if (localeString.length() == 5) {
                return new Locale(language, country);
            } else {
                String variant = localeString.substring(6);
                return new Locale(language, country, variant);
            }
        }
    }
    /**
     * Performs token replacement on a string of the type:
     * <br><code>@@<i>token</i>@@</code>
     * @param input An input string
     * @param locale The locale for looking up the token values.
     * @return An output string.
     */
    private String tokenReplace(final String input, final Locale locale) {
        // For "Hi @@greet@@ all", index2 finds the opening @@ at 3, index3 the closing one at 10,
        // the token is "greet", and scanning resumes at 12; an unpaired @@ and the rest after it
        // are copied unchanged.
        int index1 = 0, index2, index3;
        StringBuilder sb = new StringBuilder();

        while (index1 < input.length()) {
            index2 = input.indexOf("@@", index1);
            if (index2 < 0) {
                sb.append(input.substring(index1));
                break;
            } else {
                sb.append(input.substring(index1, index2));
                index3 = input.indexOf("@@", index2 + 2);
                if (index3 < 0) {
                    sb.append(input.substring(index2));
                    break;
                } else {
                    String token = input.substring(index2 + 2, index3);

                    String value = null;

                    try {
                        value = RB.getStringResource(token, locale);
                        sb.append(value);
                    } catch (MissingResourceException ex) {
                        sb.append(input.substring(index2, index3 + 2));
                    }
                    index1 = index3 + 2;
                }
            }
        }
        return sb.toString();
    }

    public String makeDigestString(final MessageDigest digest) {

        // digest() returns the hash and resets the digest; signum 1 reads the bytes as an unsigned
        // number.
        BigInteger bigInt = new BigInteger(1, digest.digest());

        // get a hex string from the big integer
        String digestString = bigInt.toString(16);
        // pad the string to 32 characters
        while (digestString.length() < 32) {
            // toString(16) drops leading zeros, so an MD5 whose first byte is 0x0a prints 31
            // characters and gets one "0" in front to reach 32.
            digestString = "0" + digestString;
        }

        return digestString;
    }

    public Folder getDefaultUserFolder()
    throws ObjectNotFoundException, ValidationException, ObjectExistsException {
        // The parent export folder must already exist; it is never created here.
        Folder parentFolder = folderService.getFolderByPath(EXPORT_DEFAULT_DIR, 79L);
        Folder userFolder = null;

        if (parentFolder == null) {
            throw new RuntimeException("The default folder for export packages does not exist.");
        }

        // get the username and make up a path for the expected folder
        String userName = SecurityContextHolder.getContext().getAuthentication().getName();
        String userPath = EXPORT_DEFAULT_DIR + "/" + userName;

        // check if the folder exists
//      if the folder exists, look it up
//      if the folder ddoes not exist, create the folder, making this
//      the current user the owner, while denying 'group - authenticated users'
//      access.
        if (!folderService.childExists(parentFolder, userName, 79L)) {
            // The first call for a user creates a folder named after the authentication name and
            // gives it an ACL granting that user all permissions and denying all of them to the
            // authenticated-users group, with the parent folder recorded and false where package
            // ACLs pass true.
            userFolder = folderService.createFolder(parentFolder, userName, "Folder for user " + userName);

            // now define access to the folder (only current user)
            ObjectIdentity identity = new ObjectIdentity(userFolder);

            AccessControlList acl = null;

            List<AccessControlEntry> entries = new ArrayList<AccessControlEntry>();

            AuthorizationPrincipal principal = new AuthorizationPrincipal(
                    userName, AuthorizationPrincipal.PrincipalType.User);

            // grant all permissions to the current owner
            entries.add(new AccessControlEntry(
                    principal,
                    AccessControlEntry.PermissionValue.GRANTED,
                    AccessControlEntry.PermissionValue.GRANTED,
                    AccessControlEntry.PermissionValue.GRANTED,
                    AccessControlEntry.PermissionValue.GRANTED,
                    AccessControlEntry.PermissionValue.GRANTED));

            // deny all permissions to authenticated users (general)
            AuthorizationPrincipal authGroup = new AuthorizationPrincipal(
                    "SAS_AUTHENTICATED_USERS", AuthorizationPrincipal.PrincipalType.Group);

            entries.add(new AccessControlEntry(
                    authGroup,
                    AccessControlEntry.PermissionValue.DENIED,
                    AccessControlEntry.PermissionValue.DENIED,
                    AccessControlEntry.PermissionValue.DENIED,
                    AccessControlEntry.PermissionValue.DENIED,
                    AccessControlEntry.PermissionValue.DENIED));

            if (!aclService.aclExists(identity)) {
                acl = new AccessControlList(entries, principal, new ObjectIdentity(parentFolder), false);
                aclService.createAcl((new ObjectIdentity(userFolder)), acl);
            } else {
                acl = aclService.getAcl(identity);
                // When the folder already has an ACL, both entries are appended to its list before
                // it is saved.
                acl.getAces().addAll(entries);
                aclService.updateAcl(identity, acl);
            }
        } else {
            // Later calls only look up the existing folder by its path.
            userFolder = folderService.getFolderByPath(userPath, 79L);
        }

        return userFolder;
    }
}
