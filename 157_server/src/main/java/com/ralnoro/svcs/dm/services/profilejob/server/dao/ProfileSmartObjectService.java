/*
 * Manages profile report metadata, which are Transformations of the profile report type or role,
 * in a metadata repository, keyed by an integer id held in a GUID-context external identity. Reads
 * go through searchForObject or objectExists, which build a Filter and query the local user's
 * foundation repository. Create, save and delete open a child server, change objects fetched
 * through it, then commit. On ServiceException they roll back, and the child is always destroyed.
 * Folder paths are resolved against the user's My Folder, and getFolderLocation rebuilds a parent
 * path by walking first parents upward.
 */
package com.ralnoro.svcs.dm.services.profilejob.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.publicobjects.etl.ProfileReport;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.browse.BrowseMetadataUtil;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.etl.ProfileReportInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.services.profilejob.spi.exception.ProfileJobException;
import com.ralnoro.svcs.dm.services.profilejob.spi.exception.ProfileReportPersistenceException;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMeta;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implements a smart object service for Profile metadata in the metadata repository.
 * 
 */
public class ProfileSmartObjectService
{

    /**
     * logger
     */
    private @Log
    Logger _logger;

    /**
     * Permission names checked with isAuthorized: WriteMetadata guards changes to an existing
     * report (save, delete, isWriteEnabled), and WriteMemberMetadata guards adding a new report to
     * a folder in createProfileReport.
     */
    public static final String WRITE_METADATA_PERMISSION = "WriteMetadata";
    public static final String WRITE_MEMBER_METADATA_PERMISSION = "WriteMemberMetadata";
    /**
     * Kept as a String so it can be concatenated into paths; getFolderLocation takes charAt(0) of
     * it for its separator.
     */
    public static final String PATH_SEPARATOR_CHAR = "/";

    /**
     * Matches only Transformations that carry both the profile report public type and the
     * ProfileReport transform role; used by the list and path-and-name lookups, which then filter
     * in memory.
     */
    private static final String PROFILEREPORT_XMLSELECT_REPORTS_ONLY = "<XMLSelect search=\"Transformation[@PublicType = 'ProfileReport.DL' and @TransformRole = 'ProfileReport']\"/>";
    // Public type of a profile report
    public static final String PUBLIC_TYPE = "ProfileReport.DL";

    // OMR template describing the associations returned with the browse metadata
    public static final String PROFILE_REPORT_OMR_QUERY_TEMPLATE = "<Templates><Transformation><ExternalIdentities/><Extensions/><Trees/><ResponsibleParties/></Transformation><ResponsibleParty><Persons/></ResponsibleParty><Tree><ParentTree/><SoftwareComponents/></Tree></Templates>";

    /**
     * Source of the local user context; every public method reaches the auth server and its
     * foundation repository through it, so the reads and writes below run as that user.
     */
    @Autowired
    private UserSessionFactory _userSessionFactory;

    /**
     * Searches for an object using the given template and type query. The BrowseMetadata is returned.
     * 
     * @param server
     *            - repository interface to use for the find.
     * @param omrFlags
     *            controls the search
     * @param finderTemplate
     *            the metadata type and the OMR metadata to return.
     * @param type
     *            metadata type to find
     * @param filterComponent
     *            an optional filter component to restrict the search
     * @return a list of BrowseMetadataInterface found that match the search criteria.
     * @throws RemoteException
     *             if the remote,server, or bridge throws an exception.
     * @throws ServiceException
     *             if the metadata service throws an exception.
     */
    private List<BrowseMetadataInterface> searchForObject(RepositoryInterface server, int omrFlags, String finderTemplate, String type,
            FilterComponent filterComponent)
            throws RemoteException, ServiceException
    {

        // A null repository is a caller error, so it fails fast with IllegalArgumentException
        // rather than a ServiceException.
        if (server == null)
        {
            throw new IllegalArgumentException("Server was null, unable to execute search.");
        }

        Filter filter = new Filter();
        // The fixed bits are OR-ed into whatever the caller passes, so a caller cannot clear them.
        // Every caller in this class passes 8, giving 8 | 4 | 0x80 | 0x100 | 0x2000 = 8588.
        filter.setOMRFlags(omrFlags | 4 | 0x80 | 0x100 | 0x2000);
        // The template string holds the XMLSelect query followed by the Templates block, so both
        // the selection and the associations to return travel in one string.
        filter.setOMRTemplate(finderTemplate);
        filter.setType(type);

        // Without a component the search relies on the type and the XMLSelect in the template
        // alone.
        if (filterComponent != null) filter.setFilterComponent(filterComponent);

        _logger.debug("Executing search with filter: " + filter);

        // The list is returned as the server gives it; callers check for null and empty themselves
        // and take index 0 as the match.
        List<BrowseMetadataInterface> outList = server.browseSearch(filter);

        return outList;
    }

    /**
     * Checks if the an object with the input filter exists, similar to paging search
     * 
     * @param finder
     *            - repository interface to use for the find.
     * @param omrFlags
     *            controls the search
     * @param finderTemplate
     *            the metadata type and the OMR metadata to return.
     * @param type
     *            metadata type to find
     * @param filterComponent
     *            an optional filter component to restrict the search
     * @return true if an object exists; false otherwise
     * @throws RemoteException
     *             if the remote,server, or bridge throws an exception.
     * @throws ServiceException
     *             if the metadata service throws an exception.
     */
    private boolean objectExists(RepositoryInterface finder, int omrFlags, String finderTemplate, String type,
            FilterComponent filterComponent)
            throws RemoteException, ServiceException
    {
        // Stays false when the repository is not an OMIRepositoryInterface, since only that type
        // offers the count call.
        boolean returnValue = false;

        if (finder == null)
        {
            throw new IllegalArgumentException("Server was null, unable to execute search.");
        }

        Filter filter = new Filter();
        // Same flag bits as searchForObject, so an existence check and a search see the same query
        // options.
        filter.setOMRFlags(omrFlags | 4 | 0x80 | 0x100 | 0x2000);
        filter.setOMRTemplate(finderTemplate);
        filter.setType(type);

        if (filterComponent != null) filter.setFilterComponent(filterComponent);

        _logger.debug("Executing search with filter: " + filter);

        if (finder instanceof OMIRepositoryInterface)
        {
            // Asks only for a count, with null as the second argument; any positive count means at
            // least one match.
            int count = ((OMIRepositoryInterface) finder).getCountNoSecurity(filter, null);

            if (count > 0) returnValue = true;
        }
        return returnValue;
    }

    /**
     * Returns true when a Transformation with the profile report public type has a GUID external
     * identity equal to id. A RemoteException is logged and reported as false, so false covers
     * both an absent report and a failed call.
     */
    public boolean doesProfileReportExistById(int id) throws ServiceException
    {
        boolean returnValue = false;

        try
        {
            // The id is an int, so concatenating it cannot break the quoting of the XMLSelect.
            // This query filters on PublicType, while getProfileReportById and
            // getBrowseMetadataProfileReportById filter on TransformRole.
            String xmlSelect = "<XMLSelect search=\"Transformation[@PublicType = 'ProfileReport.DL'][ExternalIdentities/ExternalIdentity[@Context = 'GUID'" + " and @Identifier = '"
                    + id + "']]\"/>";

            UserContextInterface uc = _userSessionFactory.getLocalUser();
            returnValue = objectExists(uc.getAuthServer().getFoundationRepository(), 8, xmlSelect + PROFILE_REPORT_OMR_QUERY_TEMPLATE,
                    "Transformation", null);

        }
        catch (RemoteException re)
        {
            _logger.error(re.getLocalizedMessage(), re);
        }
        return returnValue;
    }

    /**
     * Finds the first Transformation with the ProfileReport role whose GUID identity equals id and
     * fetches its full object through the auth server. Returns null when nothing matches or when a
     * RemoteException is logged, and throws ServiceException when a match is found but the fetch
     * yields null.
     */
    public ProfileReportInterface getProfileReportById(int id) throws ServiceException
    {
        ProfileReportInterface returnValue = null;
        try
        {
            String xmlSelect = "<XMLSelect search=\"Transformation[@TransformRole = 'ProfileReport'][ExternalIdentities/ExternalIdentity[@Context = 'GUID'" + " and @Identifier = '"
                    + id + "']]\"/>";

            UserContextInterface uc = _userSessionFactory.getLocalUser();
            List<BrowseMetadataInterface> objects = searchForObject(uc.getAuthServer().getFoundationRepository(), 8, xmlSelect
                    + PROFILE_REPORT_OMR_QUERY_TEMPLATE, "Transformation", null);

            if ((null != objects) && (objects.size() > 0))
            {

                // Only the first match is used; if several reports share the id, the rest are
                // ignored.
                BrowseMetadataInterface found = objects.get(0);

                // fetch the full metadata object for the first match
                MetadataInterface mi = uc.getAuthServer().fetch(found.getISEntityKey(), true);

                if (null != mi)
                {
                    // A fetched object of another interface is wrapped in a ProfileReport so
                    // callers always get a ProfileReportInterface.
                    if (mi instanceof ProfileReportInterface)
                    {
                        returnValue = (ProfileReportInterface) mi;
                        return returnValue;
                    }
                    else
                    {
                        returnValue = new ProfileReport(mi);
                        return returnValue;
                    }
                }
                else
                {
                    throw new ServiceException("Unable to find ProfileReport by id=" + id);
                }
            }
            else
            {
                _logger.error("Unable to find ProfileReport by id=" + id);
                return null;
            }

        }
        catch (RemoteException re)
        {
            _logger.error(re.getLocalizedMessage(), re);
        }

        return returnValue;
    }

    /**
     * Creates a report named profileReportName in the folder at profileReportFullLocation, or in
     * the user's My Folder when the location is null or empty, and tags it with the id. It then
     * returns the report's browse view looked up by id. Checks run in order: the parent exists, no
     * same-named object of the public type is there, and the user has write-member permission; the
     * first that fails throws. A RemoteException is logged and yields null.
     */
    public BrowseMetadataInterface createProfileReport(String profileReportName, int profileReportId, String profileReportFullLocation) throws ServiceException
    {
        BrowseMetadataInterface returnValue = null;

        try
        {
            _userSessionFactory.getLocalUser();

            FolderInterface parent = null;

            if ((profileReportFullLocation != null) && !profileReportFullLocation.isEmpty())
            {
                parent = getFolderByFolderPath(profileReportFullLocation);
            }
            else
            {
                // use the users folder by default
                parent = getUsersMyFolder();
            }

            if (null == parent)
            {
                throw new ServiceException("Unable to create object, parent folder does not exist: " + profileReportFullLocation);
            }

            // does a duplicate exist?
            if (parent.hasDuplicate(profileReportName, PUBLIC_TYPE))
            {
                throw new ServiceException("An object already exists with then name=" + profileReportName + " in the folder=" + parent.getPath());
            }

            // Checked after the duplicate test, so a name clash is reported even to a user who
            // could not write there.
            if (!parent.isAuthorized(WRITE_MEMBER_METADATA_PERMISSION))
            {
                Throwable e = new ServiceException("You do not have permission to write to: " + parent.getPath());
                // The ServiceException is only the cause; the thrown type is
                // ProfileReportPersistenceException with the PERMISSION_DENIED code, which callers
                // can tell apart from the plain ServiceException failures above.
                throw new ProfileReportPersistenceException("Unable to create profile report, you do not have permission to write to: " + parent.getPath(), e,
                        "PERMISSION_DENIED");
            }

            // create new profilereport entry
            ChildServerInterface txServer = parent.getRepository().getServer().newChild(true);
            try
            {
                // The parent is re-fetched by entity key through the child's repository, so the
                // new report is built against a folder from the transaction rather than the folder
                // object obtained outside it.
                RepositoryInterface txRepos = txServer.getRepository(parent.getRepositoryName());

                FolderInterface txParent = (FolderInterface) txRepos.fetch(parent.getEntityKey());

                ProfileReportInterface profileReportToWrite = new ProfileReport(txRepos, profileReportName, txParent);

                // The identity is written only when it is missing or differs from the decimal
                // string of the id; for example, id 42 is stored as "42".
                if ((profileReportToWrite.getInternalIdentity() == null) || !(profileReportToWrite.getInternalIdentity().equals(Integer.toString(profileReportId))))
                {
                    profileReportToWrite.setInternalIdentity(Integer.toString(profileReportId));
                }
                // Commit is the last step in the try, so a ServiceException from any earlier step
                // leaves the transaction to be rolled back below.
                txServer.commit();
            }
            catch (ServiceException se)
            {
                // Only ServiceException triggers rollback; a RemoteException goes straight to
                // finally and then to the outer catch.
                txServer.rollback();
                throw se; // rethrow it.
            }
            finally
            {
                // Runs on success and failure alike; errors from destroy are swallowed so they
                // cannot replace the rethrown exception.
                if ((txServer != null) && txServer.isConnected())
                {
                    try
                    {
                        txServer.destroy();
                    }
                    catch (Exception e1)
                    {
                    } // ignore close.
                }
            }

            // Looked up again by id after the child server is gone, through the local user's
            // foundation repository; null if that search finds nothing.
            returnValue = getBrowseMetadataProfileReportById(profileReportId);

        }
        catch (RemoteException re)
        {
            _logger.error(re.getLocalizedMessage(), re);
        }
        return returnValue;
    }

    /**
     * Updates the report whose GUID identity equals jobMeta.getId(): marks it modified, rewrites
     * its internal identity and, when jobMeta has no location, moves it into the user's My Folder.
     * A non-empty location keeps the current parent. Throws ProfileJobException when no report has
     * that id; a RemoteException is logged and null is returned.
     */
    public BrowseMetadataInterface saveProfileReport(IProfileJobMeta jobMeta) throws ServiceException
    {
        BrowseMetadataInterface returnValue = null;

        try
        {
            BrowseMetadataInterface bo = getBrowseMetadataProfileReportById(jobMeta.getId());
            if (null == bo)
            {
                throw new ProfileJobException("Unable to find profileReport with JobId=" + jobMeta.getId());
            }
            UserContextInterface uc = _userSessionFactory.getLocalUser();

            // The child comes from the auth server directly, unlike createProfileReport, which
            // takes it from the parent folder's repository.
            ChildServerInterface txServer = uc.getAuthServer().newChild(true);
            try
            {
                // Fetched through the child server so the changes below belong to its transaction.
                ProfileReportInterface currentProfileReport = (ProfileReportInterface) txServer.fetch(bo.getISEntityKey());

                // If the fetch yields null, nothing is changed, commit is skipped and the child is
                // only destroyed.
                if (null != currentProfileReport)
                {
                    if (!currentProfileReport.isAuthorized(WRITE_METADATA_PERMISSION))
                    {
                        Throwable e = new ServiceException("You do not have permission to modify : " + BrowseMetadataUtil.getDisplayPath(bo));
                        throw new ProfileReportPersistenceException("Unable to modify profile report", e, "PERMISSION_DENIED");
                    }
                    boolean bParentChange = false;
                    FolderInterface parent;
                    // A null or empty location means the report belongs in My Folder; for example,
                    // location "" targets the home folder and sets bParentChange so addItem runs
                    // below.
                    if ((jobMeta.getLocation() == null) || (jobMeta.getLocation().isEmpty()))
                    {
                        parent = txServer.getHomeFolder(null, UserFolderType.MYFOLDER, null, true);
                        bParentChange = true;

                        // does a duplicate exist? A report already in this folder would match itself.
                        FolderInterface currentParent = currentProfileReport.getParent();
                        // The name check runs only when the report has no parent or sits in
                        // another folder; a clash throws before any change is made.
                        if (((null == currentParent) || !parent.getEntityKey().equals(currentParent.getEntityKey()))
                                && parent.hasDuplicate(jobMeta.getName(), PUBLIC_TYPE))
                        {
                            throw new ServiceException("An profileReport already exists with then name=" + jobMeta.getName() + " in the folder=" + parent.getPath());
                        }
                    }
                    else
                    {
                        // The given location is not resolved here; the report stays in its current
                        // folder.
                        parent = currentProfileReport.getParent();
                    }
                    // Guards the case where the chosen parent is null, such as a report with no
                    // current parent.
                    if (null == parent)
                    {
                        throw new ServiceException("Unable to update profileReport, parent folder does not exist: " + jobMeta.getLocation());
                    }

                    // Called before the identity check, so the entity is touched even when the
                    // identity already matches.
                    setModified(currentProfileReport);

                    if ((currentProfileReport.getInternalIdentity() == null)
                            || !(currentProfileReport.getInternalIdentity().equals(Integer.toString(jobMeta.getId()))))
                    {
                        currentProfileReport.setInternalIdentity(Integer.toString(jobMeta.getId()));
                    }

                    if (bParentChange)
                    {
                        // Adds the report to the home folder within the same transaction, before
                        // commit.
                        parent.addItem(currentProfileReport);
                    }

                    txServer.commit();
                }
            }
            catch (ServiceException se)
            {
                txServer.rollback();
                throw se; // rethrow it.
            }
            finally
            {
                if ((txServer != null) && txServer.isConnected())
                {
                    try
                    {
                        txServer.destroy();
                    }
                    catch (Exception e1)
                    {
                    } // ignore close.
                }
            }

            // Re-read by id after the child server is destroyed, as in createProfileReport.
            returnValue = getBrowseMetadataProfileReportById(jobMeta.getId());

        }
        catch (RemoteException re)
        {
            _logger.error(re.getLocalizedMessage(), re);
        }
        return returnValue;
    }

    /**
     * True only when a report with this id exists and the user holds WriteMetadata on it. A
     * missing report, or one that getProfileReportById fails to load after logging a
     * RemoteException, gives false.
     */
    public boolean isWriteEnabled(int reportId) throws ServiceException, RemoteException
    {
        ProfileReportInterface pr = getProfileReportById(reportId);
        if (null != pr)
        {
            if (pr.isAuthorized(WRITE_METADATA_PERMISSION)) return true;
            return false;
        }
        return false;
    }

    // Re-sets the name so the repository entity is flagged as changed.
    private boolean setModified(ProfileReportInterface pr) throws RemoteException
    {
        // Cast to the metadata Root type so the name can be read and set; a null entity skips the
        // touch and makes the method return false.
        Root root = (Root) pr.getRepositoryEntity();
        if (null != root)
        {
            root.setName(root.getName());
        }
        return (null != root) && (root.getState() != 2);
    }

    private FolderInterface getUsersMyFolder() throws ServiceException, RemoteException
    {
        FolderInterface returnValue = null;
        // The auth server's home folder of type MYFOLDER for the local user; callers test the
        // result for null.
        returnValue = _userSessionFactory.getLocalUser().getAuthServer().getHomeFolder(null, UserFolderType.MYFOLDER, null, true);
        return returnValue;
    }

    /**
     * Resolves an absolute folder path and accepts a path starting with the My Folder name as
     * shorthand. Suppose My Folder is named "My Folder" at path "Users/u1/My Folder". Then "/My
     * Folder" and "/Users/u1/My Folder" return the home folder directly, and "/My Folder/Reports"
     * is rewritten to "/Users/u1/My Folder/Reports" before lookup.
     */
    private FolderInterface getFolderByFolderPath(String profileReportFullLocation) throws ServiceException, RemoteException
    {
        FolderInterface myFolder = getUsersMyFolder();
        if (null != myFolder)
        {
            String myFolderString = PATH_SEPARATOR_CHAR + myFolder.getName();
            if (myFolderString.equals(profileReportFullLocation))
            {
                return myFolder;
            }
            String fullPath = PATH_SEPARATOR_CHAR + myFolder.getPath();
            if (fullPath.equals(profileReportFullLocation))
            {
                return myFolder;
            }
            if (profileReportFullLocation.startsWith(myFolderString))
            {
                // Pattern.quote makes the folder name match literally even if it holds regex
                // characters; since the string starts with it, the first match is the prefix.
                profileReportFullLocation = profileReportFullLocation.replaceFirst(Pattern.quote(myFolderString), fullPath);
            }
        }

        FolderInterface returnValue = null;

        // path includes full path
        PathUrl pathUrl = PathUrl.newPathUrlFromAbsolutePath(_userSessionFactory.getLocalUser().getAuthServer(), profileReportFullLocation);
        pathUrl.setType("Folder");
        MetadataInterface found = _userSessionFactory.getLocalUser().getAuthServer().getObjectByPath(pathUrl);

        // No object, or one that is not a folder, yields null, which createProfileReport turns
        // into a ServiceException.
        if ((null != found) && (found instanceof FolderInterface))
        {
            returnValue = (FolderInterface) found;
        }

        return returnValue;
    }

    /**
     * Deletes the profileReport using the input jobMeta
     * 
     * @param jobMeta
     *            a job definition
     */
    public boolean deleteProfileReport(IProfileJobMeta jobMeta) throws ServiceException
    {
        boolean returnValue = false;
        try
        {
            // The child is opened before the lookup, so it is created and committed even when no
            // report matches.
            ChildServerInterface txServer = _userSessionFactory.getLocalUser().getAuthServer().newChild(true);
            try
            {
                // The id lookup runs through the local user's foundation repository; only the
                // fetch below goes through the child.
                BrowseMetadataInterface bo = getBrowseMetadataProfileReportById(jobMeta.getId());
                if (null != bo)
                {
                    ProfileReportInterface d = (ProfileReportInterface) txServer.fetch(bo.getISEntityKey());

                    // Permission is checked before delete; a fetched null skips both the check and
                    // the delete.
                    if ((null != d) && !d.isAuthorized(WRITE_METADATA_PERMISSION))
                    {
                        Throwable e = new ServiceException("You do not have permission to delete : " + BrowseMetadataUtil.getDisplayPath(bo));
                        throw new ProfileReportPersistenceException("Unable to delete profile report", e, "PERMISSION_DENIED");
                    }
                    if (null != d)
                    {
                        d.delete();

                        returnValue = true;
                    }
                }
                // Commit runs whether or not anything was deleted.
                txServer.commit();
            }
            catch (ServiceException se)
            {
                txServer.rollback();
                throw se; // rethrow it.
            }
            finally
            {
                if ((txServer != null) && txServer.isConnected())
                {
                    try
                    {
                        txServer.destroy();
                    }
                    catch (Exception e1)
                    {
                    } // ignore close.
                }
            }
        }
        catch (RemoteException re)
        {
            throw new ServiceException(re);
        }

        return returnValue;
    }

    /**
     * Lists all profile reports and returns the first whose name equals name ignoring case and
     * whose parent path from getFolderLocation equals path exactly, case included. A null name, or
     * no match, returns null. For example, name "sales" and path "/Shared Data" match a report
     * named "Sales" in a top-level folder "Shared Data".
     */
    public BrowseMetadataInterface getBrowseMetadataProfileReportByPathAndName(String path, String name) throws ServiceException, RemoteException
    {
        BrowseMetadataInterface returnValue = null;
        UserContextInterface uc = _userSessionFactory.getLocalUser();
        List<BrowseMetadataInterface> objects = searchForObject(uc.getAuthServer().getFoundationRepository(), 8, PROFILEREPORT_XMLSELECT_REPORTS_ONLY
                + PROFILE_REPORT_OMR_QUERY_TEMPLATE, "Transformation", null);
        if ((null != objects) && (objects.size() > 0) && (name != null))
        {
            for (BrowseMetadataInterface found : objects)
            {
                // The name test comes first, so the parent walk in getFolderLocation runs only for
                // candidates.
                if (!name.equalsIgnoreCase(found.getName()))
                {
                    continue;
                }

                String parentFolder = getFolderLocation(found);

                if (parentFolder.equals(path))
                {
                    return found;
                }
            }
        }
        _logger.debug("Unable to find ProfileReport by name=" + name + " and path=" + path);

        return returnValue;
    }

    /**
     * 
     * Returns the absolute path of the parent of the given
     * BrowseMetadataInterface
     * 
     * @param bo
     *            the object whose parent path is built
     * @return an absolute path
     */
    public String getFolderLocation(BrowseMetadataInterface bo)
    {

        // Only the first parent at each level is followed, so for an object with several parents
        // the path is built from index 0 of each list.
        List parents = bo.getParents();

        char pathSeparator = PATH_SEPARATOR_CHAR.charAt(0);

        // objects with no parents reside in the root of the repository.
        if ((parents != null) && (parents.size() > 0))
        {
            BrowseMetadataInterface parentFolder = (BrowseMetadataInterface) parents.get(0);

            StringBuffer path = new StringBuffer();
            while (parentFolder != null)
            {
                // Each step prepends the separator plus the name, so walking from Reports up to
                // its parent Shared Data gives "/Reports", then "/Shared Data/Reports".
                path.insert(0, pathSeparator + parentFolder.getName());

                List parentList = parentFolder.getParents();
                // walk up the tree while there is a parent
                if ((parentList != null) && (parentList.size() > 0))
                {
                    parentFolder = (BrowseMetadataInterface) parentList.get(0);
                }
                else
                {
                    parentFolder = null;
                }
            }
            return path.toString();
        }
        else if (bo.isAFolder())
        {
            // a folder without parents is located at the root
            return pathSeparator + "";
        }
        // A non-folder without parents gives an empty string, not "/".
        return "";
    }

    /**
     * Returns the id stored in the GUID external identity of the ProfileReport.
     * 
     * @param bo
     *            the profile report information
     * @return the identifier found, or -1 if none
     */
    public int getProfileReportId(BrowseMetadataInterface bo)
    {
        // -1 means no GUID identity was found; it is also the result for a null bo.
        int returnValue = -1;

        if (null != bo)
        {
            // Return the information for the ExternalID association
            Object assnObject = bo.get("ExternalIdentities");

            // The association is read untyped, so anything other than a List is treated as absent.
            if ((null != assnObject) && (assnObject instanceof List))
            {
                List<BrowseMetadataInterface> extIds = (List) assnObject;

                if (extIds.size() > 0)
                {
                    for (BrowseMetadataInterface nextExtId : extIds)
                    {
                        String ctx = (String) nextExtId.get("Context");
                        // The loop does not stop at a match, so when several GUID identities exist
                        // the last one with a non-empty identifier wins.
                        if ("GUID".equals(ctx))
                        {
                            String returnValueString = (String) nextExtId.get("Identifier");
                            if (returnValueString != null && returnValueString.length() > 0)
                            {
                                // For example, "17" gives 17; a non-numeric identifier makes
                                // parseInt throw NumberFormatException out of this method.
                                returnValue = Integer.parseInt(returnValueString);
                            }
                        }
                    }
                }
            }
        }

        return returnValue;
    }

    /**
     * Browse-level counterpart of getProfileReportById: it runs the same TransformRole and GUID
     * query but returns the first browse entry without fetching the full object, or null with an
     * error logged. RemoteException and ServiceException propagate to the caller.
     */
    public BrowseMetadataInterface getBrowseMetadataProfileReportById(int id) throws ServiceException, RemoteException
    {
        BrowseMetadataInterface returnValue = null;
        String xmlSelect = "<XMLSelect search=\"Transformation[@TransformRole = 'ProfileReport'][ExternalIdentities/ExternalIdentity[@Context = 'GUID'" + " and @Identifier = '"
                + id + "']]\"/>";

        UserContextInterface uc = _userSessionFactory.getLocalUser();
        List<BrowseMetadataInterface> objects = searchForObject(uc.getAuthServer().getFoundationRepository(), 8, xmlSelect
                + PROFILE_REPORT_OMR_QUERY_TEMPLATE, "Transformation", null);

        if ((null != objects) && (objects.size() > 0))
        {
            returnValue = objects.get(0);
            return returnValue;
        }
        else
        {
            _logger.error("Unable to find ProfileReport by id=" + id);
            return null;
        }
    }

    /**
     * Return the complete list of ProfileReport objects in the metadata
     * repository.
     * 
     * @return a list of objects found
     * @throws ServiceException
     *             if there is an error searching the metadata service.
     * @throws RemoteException
     *             if there is a problem with the bridge or remote call.
     */
    public List<BrowseMetadataInterface> getAllBrowseMetadataProfileReports() throws ServiceException, RemoteException
    {
        // The empty list is replaced by the search result, so the caller gets exactly what
        // browseSearch returns.
        List<BrowseMetadataInterface> returnValue = new ArrayList<BrowseMetadataInterface>();

        // Use the auth server for the find
        UserContextInterface uc = _userSessionFactory.getLocalUser();

        returnValue = searchForObject(uc.getAuthServer().getFoundationRepository(), 8, PROFILEREPORT_XMLSELECT_REPORTS_ONLY
                + PROFILE_REPORT_OMR_QUERY_TEMPLATE, "Transformation", null);

        return returnValue;
    }

    /**
     * Returns the id associated with the BrowseMetadataInterface by looking at
     * the external identities.
     * 
     * @param bo
     *            the profile report information
     * @return the identifier found in the GUID
     */
    public int getProfileIdFromBrowseMetadata(BrowseMetadataInterface bo)
    {
        // Same extraction as getProfileReportId: -1 when bo is null or has no GUID identity,
        // otherwise the last non-empty GUID identifier parsed as an int.
        int returnValue = -1;
        if (null != bo)
        {
            Object assnObject = bo.get("ExternalIdentities");
            if ((null != assnObject) && (assnObject instanceof List))
            {
                List<BrowseMetadataInterface> extIds = (List) assnObject;
                if (extIds.size() > 0)
                {
                    for (BrowseMetadataInterface nextExtId : extIds)
                    {
                        String ctx = (String) nextExtId.get("Context");
                        if ("GUID".equals(ctx))
                        {
                            String strInt = (String) nextExtId.get("Identifier");
                            if (null != strInt && strInt.length() > 0)
                            {
                                returnValue = Integer.parseInt(strInt);
                            }
                        }
                    }
                }
            }
        }
        return returnValue;
    }
}
