/*
 * Serves directive and directive-template records by combining rows from a database mapper with
 * metadata objects from an optional smart-object service. Two flags read from system properties
 * decide whether each call goes through the smart-object service first or straight to the mapper.
 * When the service is used, a database row is returned only if a smart object with the same GUID
 * exists, and the folder path, dates and creator/modifier on the row are overwritten from that
 * smart object. Writes call the service first, then insert or update the row under a shared static
 * lock, then copy the smart object's attributes onto the result. Service failures are logged and
 * rethrown as DirectivePersistenceException.
 */
package com.ralnoro.svcs.dm.directive.persistence.service;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.browse.BrowseMetadataUtil;
import com.ralnoro.services.information.metadata.etl.DirectiveInterface;
import com.ralnoro.svcs.dm.directive.persistence.mapper.PersistedDirectiveMapper;
import com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.exception.DirectiveNotFoundException;
import com.ralnoro.svcs.dm.directive.persistence.spi.exception.DirectivePersistenceException;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirectiveInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class DirectivePersistenceServiceImpl implements DirectivePersistenceService {

    @Log
    protected Logger _logger;

    @Autowired
    private PersistedDirectiveMapper mapper;
    @Autowired
    private DirectiveContentServiceImpl _contentSvc;
    /**
     * Injected only when a matching bean exists; every flag-on branch calls it, and so does
     * getPersistedDirectiveInfoByPaths whatever the flags say.
     */
    @Autowired(required = false)
    private DirectiveSmartObjectServiceInterface smartService;

    /**
     * Read once per instance from a system property that defaults to "true". Boolean.parseBoolean
     * returns true only for "true" in any letter case, so a value such as "yes" or "1" turns
     * template filtering off.
     */
    boolean _bLoadTemplatesFromOMR = Boolean.parseBoolean(System.getProperty("sas.svcs.dm.directive.templates.omr.enable", "true"));
    /**
     * Parsed the same way as the template flag; it controls directive reads, writes, renames,
     * deletes, moves and existence checks.
     */
    boolean _bEnableOMRDirectives = Boolean.parseBoolean(System.getProperty("sas.svcs.dm.directive.omr.enable", "true"));

    /**
     * Returns true if the persistence service is to load templates from the SAS
     * Open Metadata Repository, rather than the persistence service database
     * store
     *
     * @return
     */
    private boolean isLoadTemplatesFromOMREnabled() {
        return _bLoadTemplatesFromOMR;
    }

    /**
     * Returns true if the persistence service is to load directives from the
     * SAS Open Metadata Repository, rather than the persistence service
     * database store
     *
     * @return
     */
    private boolean isLoadDirectivesFromOMREnabled() {
        return _bEnableOMRDirectives;
    }

    /**
     * Returns a Set of all of the persisted directives
     *
     * @return
     */
    @Override
    public Set<PersistedDirectiveInfo> getDirectives() {
        // With the flag on, a new set is filled with only the rows that have a matching smart
        // object; with it off, the mapper's set is returned as is.
        Set<PersistedDirectiveInfo> returnValue = new HashSet<PersistedDirectiveInfo>();
        // All rows are loaded before the flag is checked, so the flag-on path filters this full
        // set in memory.
        Set<PersistedDirectiveInfo> dbObjects = mapper.getDirectives();
        if (isLoadDirectivesFromOMREnabled()) {
            addObjectsToSetFromSmartObjectsAndDatabaseObjects(returnValue, dbObjects);
            return returnValue;
        } else {
            return dbObjects;
        }
    }

    /**
     * Returns a Set of the directives from the passed in List
     *
     * @param input
     */
    @Override
    public Set<PersistedDirectiveInfo> getDirectivesFromList(List<PersistedDirectiveInfo> input) {
        // Defaults to strict mode, so the first id with no row throws DirectiveNotFoundException.
        return getDirectivesFromList(input, true);
    }

    /**
     * Returns a Set of the directives from the passed in List.
     *
     * @param input
     * @param throwIfNotFound If true, throws an error if any input directive is
     * not found.
     */
    @Override
    public Set<PersistedDirectiveInfo> getDirectivesFromList(List<PersistedDirectiveInfo> input, boolean throwIfNotFound) {
        Set<PersistedDirectiveInfo> returnValue = new HashSet<>();
        Set<PersistedDirectiveInfo> dbObjects = new HashSet<>();
        // Only the id of each input element is used; the returned elements are fresh objects from
        // the mapper, not the caller's instances.
        for (PersistedDirectiveInfo inDir : input) {
            PersistedDirectiveInfo dbFound = mapper.getDirectiveInfo(inDir.getId());
            // In lenient mode a missing id is only logged and skipped, so the result can be
            // smaller than the input.
            if (null == dbFound) {
                _logger.error("Directive, " + inDir.getId() + ", was not found.");
                if (throwIfNotFound) {
                    // Thrown on the first missing id, before any smart-object lookup is made.
                    throw new DirectiveNotFoundException();
                }
            } else {
                dbObjects.add(dbFound);
            }
        }
        if (isLoadDirectivesFromOMREnabled()) {
            addObjectsToSetFromSmartObjectsAndDatabaseObjects(returnValue, dbObjects);
            // Compares counts after filtering: if 3 rows were found but only 2 have smart objects,
            // sizes 2 and 3 differ, so strict mode throws and lenient mode logs and returns the 2.
            if (returnValue.size() != dbObjects.size()) {
                _logger.error("Directives by list metadata does not match database list.  Permissions issue in chained?");
                if (throwIfNotFound) {
                    throw new DirectiveNotFoundException();
                }
            }
        } else {
            returnValue.addAll(dbObjects);
        }
        return returnValue;
    }

    /**
     * Keeps each row whose id equals the GUID of some smart object, copying that object's
     * attributes onto the row in place. It compares every smart object with every row, so the work
     * grows with the product of the two counts. It checks the directive flag again and copies all
     * rows when the flag is off.
     */
    private void addObjectsToSetFromSmartObjectsAndDatabaseObjects(Set<PersistedDirectiveInfo> returnValue, Set<PersistedDirectiveInfo> dbObjects) {
        if (isLoadDirectivesFromOMREnabled()) {
            try {
                List<BrowseMetadataInterface> directives = smartService.getBrowseObjectDirectives();
                for (BrowseMetadataInterface so : directives) {
                    String soGUID = smartService.getDirectiveGUIDFromBrowseMetadata(so);
                    String folderPath = smartService.getFolderLocation(so);
                    for (PersistedDirectiveInfo db : dbObjects) {
                        // Rows with no matching smart object are dropped. Matched rows are changed
                        // in place, so the same instances in dbObjects carry the new values too.
                        if (db.getId().equals(soGUID)) {
                            sloshAttributesFromBrowseObject(so, db, folderPath);
                            returnValue.add(db);
                        }
                    }
                }
            } catch (ServiceException se) {
                // Every service failure in this class is logged with its stack trace and rethrown
                // unchecked as DirectivePersistenceException.
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        } else {
            returnValue.addAll(dbObjects);
        }
    }

    @Override
    public Set<PersistedDirectiveInfo> getDirectiveTemplates() {
        // Defaults to filtering templates against smart objects.
        return getDirectiveTemplates(false);
    }

    /**
     * Returns a Set of all of the persisted directive templates
     *
     * @param bWithOutSecurityEnabled If true, the database templates are
     * returned without being checked against the smart objects.
     *
     * @return
     */
    @Override
    public Set<PersistedDirectiveInfo> getDirectiveTemplates(boolean bWithOutSecurityEnabled) {
        Set<PersistedDirectiveInfo> returnValue = new HashSet<PersistedDirectiveInfo>();
        Set<PersistedDirectiveInfo> dbTemplates = mapper.getDirectiveTemplates();
        // Filtering happens only when the template flag is on and the caller has not asked to skip
        // it. For example, flag true and bWithOutSecurityEnabled true returns the raw mapper set.
        if (isLoadTemplatesFromOMREnabled() && !bWithOutSecurityEnabled) {
            try {
                List<BrowseMetadataInterface> templates = smartService.getBrowseObjectDirectiveTemplates();
                for (BrowseMetadataInterface so : templates) {
                    String soGUID = smartService.getDirectiveGUIDFromBrowseMetadata(so);
                    String folderPath = smartService.getFolderLocation(so);
                    // Same GUID match as for directives, but against the template smart objects.
                    for (PersistedDirectiveInfo db : dbTemplates) {
                        if (db.getId().equals(soGUID)) {
                            sloshAttributesFromBrowseObject(so, db, folderPath);
                            returnValue.add(db);
                        }
                    }
                }
                return returnValue;
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        } else {
            return dbTemplates;
        }
    }

    /**
     * Returns the persisted directive
     *
     * @param id DirectiveInterface ID
     * @return Persisted Directive instance
     */
    @Override
    public PersistedDirective getDirective(String id) {
        // Stays null when no smart object exists for the id or no row exists for it.
        PersistedDirective returnValue = null;
        if (isLoadDirectivesFromOMREnabled()) {
            try {
                BrowseMetadataInterface directiveSmartObject = smartService.getBrowseObjectDirectiveByGUID(id);
                // The row is fetched only after the smart object is found. If the smart object is
                // absent, the method writes a log entry and returns null without querying the
                // mapper.
                if (null != directiveSmartObject) {
                    returnValue = mapper.getDirectiveNoTemplate(id);
                    if (returnValue != null) {
                        String folderPath = smartService.getFolderLocation(directiveSmartObject);
                        sloshAttributesFromBrowseObject(directiveSmartObject, returnValue, folderPath);
                    }
                } else {
                    _logger.error("Smart object not found for GUID=" + id + ", loading from database...");
                }
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        } else {
            // With the flag off, no smart-object check is made and the row is returned without
            // attribute copying.
            returnValue = mapper.getDirectiveNoTemplate(id);
        }
        return returnValue;
    }

    /**
     * Returns the persisted directive template
     *
     * @param id
     * @return
     */
    @Override
    public PersistedDirective getDirectiveTemplate(String id) {
        // Follows the same steps as getDirective, but uses the template flag and the template
        // lookups on both sides.
        PersistedDirective returnValue = null;
        if (isLoadTemplatesFromOMREnabled()) {
            try {
                BrowseMetadataInterface directiveSmartObject = smartService.getBrowseObjectDirectiveTemplateByGUID(id);
                if (null != directiveSmartObject) {
                    returnValue = mapper.getDirectiveTemplate(id);
                    if (returnValue != null) {
                        String folderPath = smartService.getFolderLocation(directiveSmartObject);
                        sloshAttributesFromBrowseObject(directiveSmartObject, returnValue, folderPath);
                    }
                } else {
                    _logger.error("Smart object not found for template with GUID=" + id + ", loading from database...");
                }
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        } else {
            returnValue = mapper.getDirectiveTemplate(id);
        }
        return returnValue;
    }

    /**
     * Returns the PersistedDirectiveInfo object for the Id, excluding the
     * content.
     *
     * @param id DirectiveInterface ID
     * @return
     */
    @Override
    public PersistedDirectiveInfo getDirectiveInfo(String id) {
        // With the flag on, the row comes from mapper.getDirective, whose PersistedDirective
        // result is assigned to this PersistedDirectiveInfo variable. With the flag off,
        // mapper.getDirectiveInfo is used.
        PersistedDirectiveInfo returnValue = null;
        if (isLoadDirectivesFromOMREnabled()) {
            try {
                BrowseMetadataInterface directiveSmartObject = smartService.getBrowseObjectDirectiveByGUID(id);
                // A missing smart object returns null without a log entry, unlike getDirective.
                if (null != directiveSmartObject) {
                    returnValue = mapper.getDirective(id);
                    if (returnValue != null) {
                        String folderPath = smartService.getFolderLocation(directiveSmartObject);
                        sloshAttributesFromBrowseObject(directiveSmartObject, returnValue, folderPath);
                    }
                }
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        } else {
            returnValue = mapper.getDirectiveInfo(id);
        }
        return returnValue;
    }

    /**
     * Returns the PersistedDirective, if one, by path
     *
     * @param path
     * @return
     */
    @Override
    public PersistedDirective getPersistedDirectiveByPath(String path) {
        // Returns null whenever the directive flag is off, because only the smart-object service
        // can resolve a path.
        PersistedDirective returnValue = null;
        if (isLoadDirectivesFromOMREnabled()) {
            try {
                DirectiveInterface foundDirective = smartService.getDirectiveByPath(path);
                if (null != foundDirective) {
                    PersistedDirective dbObject = mapper.getDirective(foundDirective.getGUID());
                    if (null != dbObject) {
                        // The lookup returns a DirectiveInterface rather than a browse object, so
                        // the DirectiveInterface variant copies the attributes.
                        sloshAttributesFromSmartObject(foundDirective, dbObject);
                        returnValue = dbObject;
                    }
                }
            } catch (RemoteException re) {
                _logger.error(re.getLocalizedMessage(), re);
                throw new DirectivePersistenceException(re);
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se); 
                throw new DirectivePersistenceException(se);
            }
        }
        return returnValue;
    }

    /**
     * Returns PersistedDirectiveInfo object by path
     *
     * @param path
     * @return
     */
    @Override
    public PersistedDirectiveInfo getDirectiveByPath(String path) {
        // Delegates to getPersistedDirectiveInfoByPath, so both names behave the same.
        return getPersistedDirectiveInfoByPath(path);
    }

    /**
     * Returns PersistedDirectiveInfo object by path
     *
     * @param path
     * @return
     */
    @Override
    public PersistedDirectiveInfo getPersistedDirectiveInfoByPath(String path) {
        PersistedDirectiveInfo returnValue = null;
        if (isLoadDirectivesFromOMREnabled()) {
            try {
                DirectiveInterface foundDirective = smartService.getDirectiveByPath(path);
                if (null != foundDirective) {
                    // Same steps as getPersistedDirectiveByPath, but reads the row through
                    // getDirectiveInfo.
                    PersistedDirectiveInfo dbObject = mapper.getDirectiveInfo(foundDirective.getGUID());
                    if (null != dbObject) {
                        sloshAttributesFromSmartObject(foundDirective, dbObject);
                        returnValue = dbObject;
                    }
                }
            } catch (RemoteException re) {
                _logger.error(re.getLocalizedMessage(), re);
                throw new DirectivePersistenceException(re);
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        }
        return returnValue;
    }

    /**
     * Returns a Set of Persisted Directives, matching the input by name
     *
     * @param name
     * @return
     */
    @Override
    public Set<PersistedDirective> getDirectivesByName(String name) {
        Set<PersistedDirective> returnValue = new HashSet<PersistedDirective>();
        if (isLoadDirectivesFromOMREnabled()) {
            try {
                // Looks up the name on both sides, then keeps only the rows whose id equals the
                // GUID of one of the named smart objects.
                List<DirectiveInterface> directiveSmartObjects = smartService.getDirectivesByName(name);
                Set<PersistedDirective> persisted = mapper.getDirectivesByName(name);
                for (DirectiveInterface so : directiveSmartObjects) {
                    for (PersistedDirective p : persisted) {
                        if (p.getId().equals(so.getGUID())) {
                            sloshAttributesFromSmartObject(so, p);
                            returnValue.add(p);
                        }
                    }
                }
                return returnValue;
            } catch (RemoteException re) {
                _logger.error(re.getLocalizedMessage(), re);
                throw new DirectivePersistenceException(re);
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        } else {
            // With the flag off, the mapper's result is returned without filtering.
            return mapper.getDirectivesByName(name);
        }
    }

    /**
     * Static, so every instance of this class in the same class loader shares it. It guards the
     * exists-then-insert-or-update step in persistDirectiveInfo and the row deletes; smart-object
     * calls and renames run outside it.
     */
    private static final Object crudLock = new Object();

    /**
     * Saves the Persisted Directive. If a directive already exists with the
     * same id, the existing one will be updated.
     *
     * @param persistedDirective
     * @return
     */
    @Override
    public PersistedDirectiveInfo saveDirective(PersistedDirective persistedDirective) {
        PersistedDirectiveInfo returnValue = null;

        // Bring the content attributes in line with the persisted directive
        _contentSvc.updateDirectiveContentAttributesfromPersistedDirective(persistedDirective);

        // Templates always skip the smart-object service and go straight to the database, even
        // with the flag on.
        if (isLoadDirectivesFromOMREnabled() && !persistedDirective.getIsTemplate()) {
            try {
                // A directive unknown to the smart-object service is sent to createDirective
                // instead of being updated.
                if (smartService.doesDirectiveExistById(persistedDirective.getId())) {
                    BrowseMetadataInterface smartObject = smartService.saveDirective(persistedDirective);
                    if (null != smartObject) {
                        // Copies folder path and creator/modifier onto the input so they reach the
                        // row. The dates copied here are replaced with the current time inside
                        // persistDirectiveInfo, and the smart object's dates are put back only on
                        // the returned info two steps later.
                        sloshAttributesFromBrowseObject(smartObject, persistedDirective, persistedDirective.getFolderPath());
                        returnValue = persistDirectiveInfo(persistedDirective);
                        sloshAttributesFromBrowseObject(smartObject, returnValue, persistedDirective.getFolderPath());
                    }
                    // If the service returns no smart object, the result is null and no row is
                    // written.
                    return returnValue;
                } else {
                    return createDirective(persistedDirective);
                }
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        } else {
            returnValue = persistDirectiveInfo(persistedDirective);
            return returnValue;
        }
    }

    /**
     * Creates the Persisted Directive. If a directive already exists in the
     * database with the same id, the existing one will be updated.
     *
     * @param persistedDirective
     * @return
     */
    @Override
    public PersistedDirectiveInfo createDirective(PersistedDirective persistedDirective) {
        PersistedDirectiveInfo returnValue = null;
        // Creates the smart object first; the row is written only if the service returns an
        // object, so a null result leaves the database unchanged and returns null.
        if (isLoadDirectivesFromOMREnabled() && !persistedDirective.getIsTemplate()) {
            try {
                BrowseMetadataInterface smartObject = smartService.createDirective(persistedDirective);
                if (null != smartObject) {
                    sloshAttributesFromBrowseObject(smartObject, persistedDirective, persistedDirective.getFolderPath());
                    returnValue = persistDirectiveInfo(persistedDirective);
                    sloshAttributesFromBrowseObject(smartObject, returnValue, persistedDirective.getFolderPath());
                }
            } catch (ServiceException se) {
                // Wrapped without a log entry, unlike the other service failures.
                throw new DirectivePersistenceException(se);
            }
        } else {
            returnValue = persistDirectiveInfo(persistedDirective);
        }
        return returnValue;
    }

    /**
     * Persists the Directive Info and returns the persisted directive
     *
     * @param persistedDirective
     * @return
     */
    private PersistedDirectiveInfo persistDirectiveInfo(PersistedDirective persistedDirective) {
        // One timestamp is used for both dates, so created and modified are equal on the object
        // passed to the mapper, whether the row is inserted or updated.
        Date now = new Date();
        persistedDirective.setCreatedDate(now);
        persistedDirective.setModifiedDate(now);
        PersistedDirectiveInfo returnValue;
        // The existence check and the write must not be split. Without the lock, two concurrent
        // saves of a new id could both find it absent and both insert.
        synchronized (crudLock) {
            if (mapper.doesDirectiveExist(persistedDirective.getId())) {
                mapper.updateExistingDirective(persistedDirective);
            } else {
                mapper.insertNewDirective(persistedDirective);
            }
            // The row is read back inside the lock, so the result reflects this write and not one
            // made by another thread after it.
            returnValue = mapper.getDirectiveInfo(persistedDirective.getId());
        }
        return returnValue;
    }

    /**
     * Renames a directive
     *
     * @param id DirectiveInterface ID
     * @param newName New directive name
     */
    @Override
    public PersistedDirectiveInfo renameDirective(String id, String newName) throws DirectiveNotFoundException {
        PersistedDirectiveInfo returnValue = null;
        // With the flag on, the smart object is renamed first. The database changes only if the
        // returned object is non-null and already has newName; otherwise the method returns null
        // without an error.
        if (isLoadDirectivesFromOMREnabled()) {
            try {
                BrowseMetadataInterface smartObject = smartService.renameDirective(id, newName);
                if (null != smartObject && smartObject.getName().equals(newName)) {
                    // A count of 0 throws DirectiveNotFoundException, even though the smart object
                    // has already been renamed by this point.
                    int rowsUpdated = mapper.renameDirective(id, newName);
                    if (rowsUpdated == 0) {
                        throw new DirectiveNotFoundException();
                    }
                    String folderPath = smartService.getFolderLocation(smartObject);
                    // The row is reloaded and given the new name and the smart object's
                    // attributes, so the content-name update and the second row update see the
                    // renamed state.
                    PersistedDirective dbDirective = mapper.getDirective(id);
                    dbDirective.setName(newName);
                    sloshAttributesFromBrowseObject(smartObject, dbDirective, folderPath);
                    _contentSvc.updateDirectiveContentName(newName, dbDirective);
                    int affectedRows = mapper.updateExistingDirective(dbDirective);
                    _logger.trace("Updated directive, rows=" + affectedRows);

                    // Read back from the database, which holds the stored dates, so the smart
                    // object's attributes are applied again before returning.
                    returnValue = mapper.getDirectiveInfo(id);
                    sloshAttributesFromBrowseObject(smartObject, returnValue, folderPath);
                }
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        } else {
            // With the flag off, the rename goes to the database alone, then the content name is
            // updated and the row is rewritten.
            int rowsUpdated = mapper.renameDirective(id, newName);
            if (rowsUpdated == 0) {
                throw new DirectiveNotFoundException();
            }
            PersistedDirective dbDirective = mapper.getDirective(id);
            _contentSvc.updateDirectiveContentName(newName, dbDirective);
            int affectedRows = mapper.updateExistingDirective(dbDirective);
            _logger.trace("Updated directive, rows=" + affectedRows);

            returnValue = mapper.getDirectiveInfo(id);
        }
        return returnValue;
    }

    /**
     * Deletes a directive
     *
     * @param id DirectiveInterface ID
     */
    @Override
    public void deleteDirective(String id) throws DirectiveNotFoundException {
        if (isLoadDirectivesFromOMREnabled()) {
            try {
                // The row is deleted only if the smart object was deleted. A false result deletes
                // nothing and returns without an error.
                boolean bDeletedSmartObject = smartService.deleteDirective(id);
                if (bDeletedSmartObject) {
                    synchronized (crudLock) {
                        // A count of 0 throws DirectiveNotFoundException after the smart object is
                        // already gone.
                        int rowsUpdated = mapper.deleteDirective(id);
                        if (rowsUpdated == 0) {
                            throw new DirectiveNotFoundException();
                        }
                    }
                }
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        } else {
            synchronized (crudLock) {
                int rowsUpdated = mapper.deleteDirective(id);
                if (rowsUpdated == 0) {
                    throw new DirectiveNotFoundException();
                }
            }
        }
    }

    /**
     * Move directives to the target directory
     *
     * @param ids DirectiveInterface IDs
     * @param parentPath New folder path
     */
    @Override
    public void moveDirectives(List<String> ids, String parentPath) throws DirectiveNotFoundException {
        // Moving is a no-op with the flag off, since folder paths come only from the smart-object
        // service.
        if (!isLoadDirectivesFromOMREnabled()) {
            return;
        }

        List<PersistedDirective> directives = new ArrayList<>();
        // Every id is resolved before anything is saved, so one missing id throws before any
        // directive moves. A failure in the save loop below leaves the earlier directives already
        // moved.
        for (String id : ids) {
            PersistedDirective found = getDirective(id);
            if (null == found) {
                _logger.error("Directive, " + id + ", was not found.");
                throw new DirectiveNotFoundException();
            }
            directives.add(found);
        }
        for (PersistedDirective directive : directives) {
            directive.setFolderPath(parentPath);
            // Each save goes through saveDirective, so the new folder path goes to the
            // smart-object service first and then to the row.
            saveDirective(directive);
        }
    }

    /**
     * Determines whether a DirectiveInterface exists with the passed in id
     *
     * @param id
     * @return
     */
    @Override
    public boolean doesDirectiveExist(String id) {
        if (isLoadDirectivesFromOMREnabled()) {
            try {
                boolean bSmartObjectExists = smartService.doesDirectiveExistById(id);
                // Both stores must agree. Because && short-circuits, the database is not queried
                // when the smart object is absent.
                boolean returnValue = bSmartObjectExists && mapper.doesDirectiveExist(id);
                return returnValue;
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        } else {
            return mapper.doesDirectiveExist(id);
        }
    }

    /**
     * Determines whether a DirectiveInterface exists with the passed in name in
     * any folder
     *
     * @param name
     * @return
     */
    @Override
    public boolean doesDirectiveNameExist(String name) {
        if (isLoadDirectivesFromOMREnabled()) {
            try {
                boolean bSmartObjectExists = smartService.doesDirectiveExistByName(name);
                // Same both-stores rule as doesDirectiveExist, applied to the name.
                boolean returnValue = bSmartObjectExists && mapper.doesDirectiveNameExist(name);
                return returnValue;
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        } else {
            return mapper.doesDirectiveNameExist(name);
        }
    }

    /**
     * Determines whether a DirectiveInterface exists with the passed in name in
     * the given folder
     *
     * @param name Directive name
     * @param folderPath Folder to check - full path
     * @return
     */
    @Override
    public boolean doesDirectiveNameExistInFolder(String name, String folderPath) {
        if (isLoadDirectivesFromOMREnabled()) {
            try {
                boolean bSmartObjectExists = smartService.doesDirectiveExistByNameInFolder(name, folderPath);
                // The folder is checked only on the smart-object side; the database check matches
                // the name in any folder.
                boolean returnValue = bSmartObjectExists && mapper.doesDirectiveNameExist(name);
                return returnValue;
            } catch (ServiceException se) {
                _logger.error(se.getLocalizedMessage(), se);
                throw new DirectivePersistenceException(se);
            }
        } else {
            return mapper.doesDirectiveNameExist(name);
        }
    }

    /**
     * Returns the persisted directives without templates
     *
     * @return
     */
    @Override
    public Set<PersistedDirectiveInfo> getPersistedDirectives() {
        Set<PersistedDirectiveInfo> returnValue = new HashSet<PersistedDirectiveInfo>();
        // Same filtering as getDirectives, but the mapper's query for directives without templates
        // supplies the rows.
        Set<PersistedDirectiveInfo> dbObjects = mapper.getDirectivesNoTemplates();
        if (isLoadDirectivesFromOMREnabled()) {
            addObjectsToSetFromSmartObjectsAndDatabaseObjects(returnValue, dbObjects);
            return returnValue;
        } else {
            return dbObjects;
        }

    }

    /**
     * Modifies DB Object attributes based on information within the Smart
     * Object.
     *
     * @param smartObject
     * @param dbObject
     */
    private void sloshAttributesFromSmartObject(DirectiveInterface smartObject, PersistedDirectiveInfo dbObject) throws ServiceException, RemoteException {
        // A null smart object leaves the row untouched. A null parent keeps the row's existing
        // folder path, but the dates and creator/modifier are still overwritten.
        if (null != smartObject) {
            if (null != smartObject.getParent()) {
                dbObject.setFolderPath(smartObject.getParent().getPathUrl().getDisplayPath());
            }
            dbObject.setCreatedDate(smartObject.getCreateDate());
            dbObject.setModifiedDate(smartObject.getModifyDate());
            dbObject.setCreatedBy(smartObject.getCreatedBy());
            dbObject.setModifiedBy(smartObject.getModifiedBy());
        }
    }

    /**
     * Returns the persisted directives found under the given parent paths,
     * grouped by folder path
     *
     * @param paths
     * @return
     */
    @Override
    public Map<String, List<PersistedDirectiveInfo>> getPersistedDirectiveInfoByPaths(List<String> paths) {
        Map<String, List<PersistedDirectiveInfo>> returnValue = new HashMap<>();
        // Not gated by the directive flag; it always queries the smart-object service.
        try {
            List<BrowseMetadataInterface> smos = smartService.getBrowseObjectsWithParentPaths(paths);
            for (BrowseMetadataInterface smo : smos) {
                String folderPath = smartService.getFolderLocation(smo);
                // The folder's list is created before the row lookup, so a folder whose smart
                // objects have no rows still appears as a key. For example, a smart object in "/A"
                // with no row yields "/A" mapped to an empty list.
                List<PersistedDirectiveInfo> pdsByPath = returnValue.get(folderPath);
                if (null == pdsByPath) {
                    pdsByPath = new ArrayList<>();
                    returnValue.put(folderPath, pdsByPath);
                }
                String directiveId = smartService.getDirectiveGUIDFromBrowseMetadata(smo);
                PersistedDirectiveInfo dbObject = mapper.getDirectiveInfo(directiveId);
                if (null != dbObject) {
                    sloshAttributesFromBrowseObject(smo, dbObject, folderPath);
                    pdsByPath.add(dbObject);
                }
            }
            return returnValue;
        } catch (ServiceException se) {
            _logger.error(se.getLocalizedMessage(), se);
            throw new DirectivePersistenceException(se);
        }
    }

    /**
     * This methods ONLY updates the PersistedDirectiveInfo with attributes from
     * the Browse Metadata object
     *
     * @param smo Browse Metadata object
     * @param dbObject
     * @param path
     */
    private void sloshAttributesFromBrowseObject(BrowseMetadataInterface smo, PersistedDirectiveInfo dbObject, String path) {
        // Unlike the DirectiveInterface variant, the folder path is set whenever smo is non-null,
        // even to a null path, and the user names come from BrowseMetadataUtil rather than from
        // the object itself.
        if (null != smo) {
            dbObject.setFolderPath(path);
            dbObject.setCreatedDate(smo.getCreateDateAsDate());
            dbObject.setModifiedDate(smo.getModifyDateAsDate());
            dbObject.setCreatedBy(BrowseMetadataUtil.getCreatedBy(smo));
            dbObject.setModifiedBy(BrowseMetadataUtil.getModifiedBy(smo));
        }
    }
}
