/*
 * Looks up, creates, saves, renames and deletes directive metadata objects through the server of
 * the local user that _userSessionFactory returns. Reads build an XMLSelect search string, append
 * a fixed template and run the result through searchForObject or objectExists against the
 * foundation repository. They then either return the browse objects or fetch full metadata,
 * wrapping anything that is not a DirectiveInterface in a Directive. Save, rename and delete first
 * find the directive's browse object by its GUID external identity; create and save first resolve
 * the target folder. They then open a child server with newChild(true), fetch the object through
 * that child, check permission and duplicate names, apply changes and commit, rolling back on
 * ServiceException and destroying the child in finally. Most methods log a RemoteException and
 * return null, false or an empty list rather than throwing it.
 */
package com.ralnoro.svcs.dm.directive.persistence.service;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.publicobjects.etl.Directive;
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
import com.ralnoro.services.information.metadata.RootFolderInterface;
import com.ralnoro.services.information.metadata.etl.DirectiveInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.util.Names;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.directive.persistence.spi.exception.DirectiveNotFoundException;
import com.ralnoro.svcs.dm.directive.persistence.spi.exception.DirectivePersistenceException;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * No server or repository is held between calls; each operation asks
 * _userSessionFactory.getLocalUser() again, so the only fields are the injected logger and
 * factory.
 */
public class DirectiveSmartObjectServiceImpl implements DirectiveSmartObjectServiceInterface {
	
	@Log
	protected Logger _logger;
	
	/**
	 * Source of the user context and authentication server for every lookup and every child server
	 * opened here.
	 */
	@Autowired
	private UserSessionFactory _userSessionFactory;
	
	/**
	 * Template text appended after an XMLSelect string to form the argument passed to
	 * searchForObject; doesDirectiveExistById builds an identical string inline.
	 */
	private static final String DIRECTIVE_OMR_QUERY_TEMPLATE = "<Templates><Transformation><ExternalIdentities/><Extensions/><Trees/><ResponsibleParties/></Transformation><ResponsibleParty><Persons/></ResponsibleParty><Tree><ParentTree/><SoftwareComponents/></Tree></Templates>";
	/**
	 * Matches only Directive.DL transformations whose TransformRole is Directive.Template, for the
	 * two template list methods.
	 */
	private static final String DIRECTIVE_XMLSELECT_DIRECTIVE_TEMPLATES = "<XMLSelect search=\"Transformation[@PublicType = 'Directive.DL' and @TransformRole = 'Directive.Template']\"/>";
	/**
	 * Matches Directive.DL transformations of every TransformRole, so getDirectives returns both
	 * templates and plain directives.
	 */
	private static final String DIRECTIVE_XMLSELECT_DIRECTIVES_ALL_TYPES = "<XMLSelect search=\"Transformation[@PublicType = 'Directive.DL']\"/>";
	/**
	 * Matches only TransformRole Directive, which excludes templates; used by the
	 * persisted-directive list methods.
	 */
	private static final String DIRECTIVE_XMLSELECT_DIRECTIVES_ONLY = "<XMLSelect search=\"Transformation[@PublicType = 'Directive.DL' and @TransformRole = 'Directive']\"/>";
	/**
	 * Used as a String prefix when getFolderByFolderPath compares folder paths; getFolderLocation
	 * uses its own char separator.
	 */
	public static final String PATH_SEPARATOR_CHAR = "/";

    /**
     * Executes a browse search of the repository for the given xml select filter and template.
     *
     * @param server     The repository to be searched; must not be null.
     * @param omrFlags   {@link com.ralnoro.services.information.Filter#setOMRFlags}
     * @param template   {@link com.ralnoro.services.information.Filter#setOMRTemplate}
     * @param filterComponent Filter component.
     *
     * @return List of browse metadata objects returned by the search.
     *
     * @throws com.ralnoro.services.ServiceException ServiceException
     * @throws java.rmi.RemoteException          RemoteException
     */
    protected List<BrowseMetadataInterface> searchForObject(RepositoryInterface server,
        int omrFlags,
        String template,
        String objectType,
        FilterComponent filterComponent)
        throws RemoteException, ServiceException {

        // Checked before any Filter is built, so a null server fails fast with no repository call.
        if (server == null) {
            throw new IllegalArgumentException("Server was null, unable to execute search.");
        }
        Filter filter = new Filter();
        // The caller's flags are ORed with fixed bits, so a caller can add bits but cannot clear
        // these four; every caller here passes 8.
        filter.setOMRFlags(omrFlags | 4 | 0x80 | 0x100 | 0x2000);
        filter.setOMRTemplate(template);
        filter.setType(objectType);
        // A null component leaves the filter without one; every caller in this class passes null.
        if (filterComponent != null) {
            filter.setFilterComponent(filterComponent);
        }
        _logger.debug("Executing search with filter: " + filter);
        // The server's list is returned as is; callers here test both for null and for an empty
        // list.
        return server.browseSearch(filter);
    }

    /**
     * Counts the objects in the repository matching the given xml select filter and template. Only
     * repositories implementing OMIRepositoryInterface are counted; the count ignores metadata security.
     *
     * @param server     The repository to be searched; must not be null.
     * @param omrFlags   {@link com.ralnoro.services.information.Filter#setOMRFlags}
     * @param template   {@link com.ralnoro.services.information.Filter#setOMRTemplate}
     * @param filterComponent Filter component.
     *
     * @return boolean, true if the object exists
     *
     * @throws com.ralnoro.services.ServiceException ServiceException
     * @throws java.rmi.RemoteException          RemoteException
     */
    protected boolean objectExists(RepositoryInterface server,
                                         int omrFlags,
                                         String template,
                                         String objectType,
                                         FilterComponent filterComponent)
    throws RemoteException, ServiceException {
        // Stays false when the server is not an OMIRepositoryInterface, so such repositories
        // always report that nothing exists.
        boolean returnValue = false;
        if (server == null) {
            throw new IllegalArgumentException("Server was null, unable to execute search.");
        }
        Filter filter = new Filter();
        // Same flag bits and filter setup as searchForObject, so the count covers the same objects
        // a browse search would select.
        filter.setOMRFlags(omrFlags | 4 | 0x80 | 0x100 | 0x2000);
        filter.setOMRTemplate(template);
        filter.setType(objectType);
        if (filterComponent != null) {
            filter.setFilterComponent(filterComponent);
        }
        _logger.debug("Executing search with filter: " + filter);
    	if (server instanceof OMIRepositoryInterface) {
    		// Any positive count gives true; the count itself is not returned.
    		int count = ((OMIRepositoryInterface)server).getCountNoSecurity(filter, null);
        	if (count > 0) returnValue = true;
    	}
        return returnValue;
    }


	@Override
	public String getObjectLocation(BrowseMetadataInterface browseObject) {
    	// Example: an object named D1 inside folder B, inside top folder A, gives "/A/B" here and
    	// "/A/B/D1" in total; an object with no parents that is not a folder gives "" here and
    	// "/D1" in total.
    	String os = getFolderLocation(browseObject);
    	return ("" + os + '/' + browseObject.getName());
    }

	@Override
	public String getFolderLocation(BrowseMetadataInterface browseObject) {
		// Only the first parent is followed at each level, so an object with several parents gets
		// the path of the first chain.
		List parents = browseObject.getParents();
		char pathSeparator = '/';
    	if (parents != null && parents.size() > 0) {
    		BrowseMetadataInterface parentFolder = (BrowseMetadataInterface)parents.get(0);
    		StringBuffer path = new StringBuffer();
    		while (parentFolder != null) {
    			// Inserting at position 0 builds the path outward from the nearest folder.
    			// Example: a first pass with parent B gives "/B", and a second pass with A gives
    			// "/A/B".
    			path.insert(0, pathSeparator + parentFolder.getName());
    			List parentList = parentFolder.getParents();
    			if (parentList != null && parentList.size() > 0) {
    				parentFolder = (BrowseMetadataInterface)parentList.get(0);
    			} else {
    				parentFolder = null;
    			}
    		}
    		return path.toString();	
    	} else if (browseObject.isAFolder()) {
    		return "/";
    	}
    	return "";
	}

	@Override
	public BrowseMetadataInterface getBrowseObjectDirectiveByMetadataId(RepositoryInterface server, String sFQID) throws RemoteException, ServiceException {
		// The key is the id followed by "/Transformation"; for example, "abc" becomes
		// "abc/Transformation". The result is whatever browseFetch returns for that key.
		String sKey = sFQID + "/" + "Transformation";
	    BrowseMetadataInterface returnValue = server.browseFetch(sKey, null);
	    return returnValue;
	}

	@Override
	public DirectiveInterface getDirectiveByPath(String path) throws ServiceException {
		DirectiveInterface returnValue = null;
		try {
			// The root folder's repository is the one searched, with the type fixed to
			// "Directive.DL"; a RemoteException is logged and null is returned.
			RootFolderInterface rootFolder = _userSessionFactory.getLocalUser().getAuthServer().getRootFolder();
			rootFolder.getRepository();
			returnValue = getDirectiveByPath(rootFolder.getRepository(), path, "Directive.DL");
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return returnValue;
	}

	@Override
	public DirectiveInterface getDirectiveByPath(RepositoryInterface server, String absolutePath, String smartType) throws RemoteException, ServiceException {
		// The absolute path is resolved against the repository's server; the type is set only when
		// smartType is non-null and non-empty.
		PathUrl pathurl = PathUrl.newPathUrlFromAbsolutePath(server.getServer(), absolutePath);
		if (null != smartType && smartType.length() > 0) pathurl.setType(smartType);
		MetadataInterface mi = server.getServer().getObjectByPath(pathurl);
		// A missing object raises DirectiveNotFoundException instead of returning null.
		if (null == mi) throw new DirectiveNotFoundException("Directive not found at path: " + absolutePath);
		DirectiveInterface returnValue = null;
		// A result that is not already a DirectiveInterface is wrapped in a new Directive built
		// from the metadata.
		if (mi instanceof DirectiveInterface) returnValue = (DirectiveInterface)mi;
		else returnValue = new Directive(mi);
		return returnValue;
	}

	@Override
	public List<DirectiveInterface> getDirectivesByName(String name) throws ServiceException {
		List<DirectiveInterface> returnValue = new ArrayList<DirectiveInterface>();
		try {
			UserContextInterface uc = _userSessionFactory.getLocalUser();
			// getBrowseObjectDirectivesByName throws a ServiceException when nothing matches, so
			// an unknown name ends in an exception, not an empty list.
			List<BrowseMetadataInterface> objects = getBrowseObjectDirectivesByName(name);
			addDirectiveObjectsToListFromBrowse(returnValue, uc, objects);
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return returnValue;
	}

	@Override
	public BrowseMetadataInterface createDirective(PersistedDirective persistedDirective)
			throws ServiceException {
		BrowseMetadataInterface returnValue = null;
		try {
			FolderInterface parent;
			// A null or empty folder path places the new directive in the user's My Folder; any
			// other value goes through getFolderByFolderPath.
			if (null == persistedDirective.getFolderPath() || persistedDirective.getFolderPath().isEmpty()) {
				parent = getUsersMyFolder();
			} else {
				parent = getFolderByFolderPath(persistedDirective.getFolderPath());
			}
			if (null == parent) {
				throw new ServiceException("Unable to create object, parent folder does not exist: " + persistedDirective.getFolderPath());
			} else {
				// The duplicate check looks for the name among Directive.DL objects in the parent
				// and runs before the permission check.
				if (parent.hasDuplicate(persistedDirective.getName(), "Directive.DL")) {
					throw new ServiceException("An object already exists with then name=" + persistedDirective.getName() + " in the folder=" + parent.getPath());
				}
			}
				
			// Creating needs WriteMemberMetadata on the parent folder, not write access on a
			// directive.
			if (!parent.isAuthorized("WriteMemberMetadata")) {
                Throwable t = new ServiceException("You do not have permission to write to: " + parent.getPath());
                throw new DirectivePersistenceException("Unable to create directive", t, "PERMISSION_DENIED");
            }
            
            // All writes go through a child of the parent repository's server, which is committed
            // at the end or rolled back on ServiceException.
            ChildServerInterface txServer = parent.getRepository().getServer().newChild(true);
            try {
                RepositoryInterface txRepos = txServer.getRepository(parent.getRepositoryName());
                // The parent is fetched again through the child repository by its entity key, so
                // the new Directive is attached to an object of the child.
                FolderInterface txParent = (FolderInterface) txRepos.fetch(parent.getEntityKey());                              
                DirectiveInterface directiveToWrite = new Directive(txRepos, persistedDirective.getName(), txParent);
                directiveToWrite.setTemplate(persistedDirective.getIsTemplate());
                // The persisted id becomes the internal identity when it is not already set to
                // that value; the same id is used afterwards for the GUID lookup.
                if (directiveToWrite.getInternalIdentity() == null || !directiveToWrite.getInternalIdentity().equals(persistedDirective.getId())) {
                	directiveToWrite.setInternalIdentity(persistedDirective.getId());
                }
                txServer.commit();
            }
            catch (ServiceException se) {
                // A RemoteException is not caught at this level; it passes through finally to the
                // outer handler, which logs it and returns null.
                txServer.rollback();
                throw se;
            }
            finally {
                // Clean up a bit
                if (txServer != null && txServer.isConnected()) {
                    try {
                        txServer.destroy();
                    } catch (Exception e) {
                        // Do nothing
                    }
                }
            }
            
			// Read after the child is destroyed; it is null when the GUID search finds nothing.
			returnValue = getBrowseObjectDirectiveByGUID(persistedDirective.getId());
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return returnValue;
	}

	@Override
	public BrowseMetadataInterface saveDirective(PersistedDirective persistedDirective) throws ServiceException {
		BrowseMetadataInterface returnValue = null;
		try {
			// A GUID search that finds nothing stops the save before any child server is opened.
			BrowseMetadataInterface bo = getBrowseObjectDirectiveByGUID(persistedDirective.getId());
			if (null == bo) throw new DirectiveNotFoundException("Unable to find directive with GUID=" + persistedDirective.getId());
			// Unlike createDirective, the child comes from the authentication server rather than
			// from the parent folder's repository.
			ChildServerInterface txServer =  _userSessionFactory.getLocalUser().getAuthServer().newChild(true);
			try {
				// The browse object's entity key is used to fetch an object that belongs to the
				// child, so changes go through the child's commit.
				DirectiveInterface currentDirective = (DirectiveInterface)txServer.fetch(bo.getISEntityKey());
				 if (!currentDirective.isAuthorized("WriteMetadata")) {
                     Throwable t = new ServiceException("You do not have permission to save : " + BrowseMetadataUtil.getDisplayPath(bo));
                     throw new DirectivePersistenceException("Unable to save directive", t, "PERMISSION_DENIED");
                 }
				if (null != currentDirective) {
					boolean bParentChange = false;
					FolderInterface parent = null;
					// An empty or null folder path always moves the directive into the user's My
					// Folder, even when it is already there. The duplicate check is then made
					// against that folder, unless the directive is already there under that name.
					if (null == persistedDirective.getFolderPath() || persistedDirective.getFolderPath().isEmpty()) {
						parent = txServer.getHomeFolder(null, UserFolderType.MYFOLDER, null, true);
						bParentChange = true;
						if (null == parent) {
							throw new ServiceException("Unable to update object, parent folder does not exist: " + persistedDirective.getFolderPath());
						} else {
							FolderInterface currentParent = currentDirective.getParent();
							// Folders are compared by their path strings, not by object identity,
							// and the name check uses the current name before it is changed.
							boolean bSelf = null != currentParent && parent.getPath().equals(currentParent.getPath()) && currentDirective.getName().equals(persistedDirective.getName());
							if (!bSelf && parent.hasDuplicate(persistedDirective.getName(), "Directive.DL")) {
								throw new ServiceException("An object already exists with then name=" + persistedDirective.getName() + " in the folder=" + parent.getPath());
							}
						}
					} else {
						// With an explicit folder path, the current parent is kept unless the
						// requested folder has a different path string.
						parent = currentDirective.getParent();
						if (null == parent) {
							throw new ServiceException("Unable to update object, parent folder does not exist: " + persistedDirective.getFolderPath());
						} else {
							FolderInterface newParentFolder = this.getFolderByFolderPath(persistedDirective.getFolderPath());
							if (newParentFolder == null) {
								throw new ServiceException("Unable to update object, parent folder does not exist: " + persistedDirective.getFolderPath());
							} else if (!parent.getPath().equals(newParentFolder.getPath())) {
								parent = newParentFolder;
								bParentChange = true;
								// The duplicate check in this branch runs only when the directive
								// moves to a different folder.
								if (parent.hasDuplicate(persistedDirective.getName(), "Directive.DL")) {
									throw new ServiceException("An object already exists with then name=" + persistedDirective.getName() + " in the folder=" + parent.getPath());
								}
							}
						}
					}
					// Name and template flag are written on every save, even when they have not
					// changed.
					currentDirective.setName(persistedDirective.getName());
					currentDirective.setTemplate(persistedDirective.getIsTemplate());
					// setGUID is called only when the internal identity is missing or differs from
					// the persisted id.
					if (currentDirective.getInternalIdentity() == null || !currentDirective.getInternalIdentity().equals(persistedDirective.getId())) {
						currentDirective.setGUID(persistedDirective.getId());
					}
					// The move comes after the rename, so the object arrives in its new folder
					// under its new name.
					if (bParentChange) {
						currentDirective.moveTo(parent);
					}
					txServer.commit();
				}
			} catch (ServiceException se) {
                txServer.rollback();
                throw se;
            }
            finally {
                // Clean up a bit
                if (txServer != null && txServer.isConnected()) {
                    try {
                        txServer.destroy();
                    } catch (Exception e) {
                        // Do nothing
                    }
                }
            }
			// The browse object is read again after the child server is destroyed, so the returned
			// object comes from a fresh search.
			returnValue = getBrowseObjectDirectiveByGUID(persistedDirective.getId());
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return returnValue;
	}

	private FolderInterface getUsersMyFolder() throws ServiceException, RemoteException {
		// Returns the home folder of type MYFOLDER for the local user's authentication server.
		FolderInterface returnValue = _userSessionFactory.getLocalUser().getAuthServer().getHomeFolder(null, UserFolderType.MYFOLDER, null, true);
		return returnValue;
	}

	private FolderInterface getFolderByFolderPath(String folderPath) throws ServiceException, RemoteException {
		// Three forms of a folder path refer to the user's My Folder. Example: with a My Folder
		// named Mine whose path is "Home/Mine", both "/Mine" and "/Home/Mine" return it directly,
		// and "/Mine/Sub" is rewritten to "/Home/Mine/Sub".
		FolderInterface myFolder = this.getUsersMyFolder();
		if (null != myFolder) {
			String myFolderString = PATH_SEPARATOR_CHAR + myFolder.getName();
			if (myFolderString.equals(folderPath)) {
				return myFolder;
			} else {
				String fullPath = PATH_SEPARATOR_CHAR + myFolder.getPath();
				if (fullPath.equals(folderPath)) {
					return myFolder;
				} else if (folderPath.startsWith(myFolderString)) {
					// Pattern.quote keeps characters of the folder name from being read as regular
					// expression syntax; only the first occurrence is replaced.
					folderPath = folderPath.replaceFirst(Pattern.quote(myFolderString), fullPath);
				}
			}
		}
		
		FolderInterface returnValue = null;
		PathUrl pathUrl = PathUrl.newPathUrlFromAbsolutePath(_userSessionFactory.getLocalUser().getAuthServer(), folderPath);
		// The lookup is limited to type Folder, and any result that is not a FolderInterface
		// yields null.
		pathUrl.setType("Folder");
		MetadataInterface found = _userSessionFactory.getLocalUser().getAuthServer().getObjectByPath(pathUrl);
		if (null != found && found instanceof FolderInterface) {
			returnValue = (FolderInterface)found;
		}
		return returnValue;
	}

	@Override
	public BrowseMetadataInterface renameDirective(String id, String newName) throws ServiceException {
		BrowseMetadataInterface returnValue = null;
		try {
			// A GUID search that finds nothing stops the rename before any child server is opened.
			BrowseMetadataInterface bo = getBrowseObjectDirectiveByGUID(id);
			if (null == bo) throw new DirectiveNotFoundException("Unable to find directive with GUID=" + id);
			ChildServerInterface txServer =  _userSessionFactory.getLocalUser().getAuthServer().newChild(true);
			try {
				DirectiveInterface currentDirective = (DirectiveInterface)txServer.fetch(bo.getISEntityKey());
				if (null != currentDirective) {
					if (!currentDirective.isAuthorized("WriteMetadata")) {
						Throwable t = new ServiceException("You do not have permission to rename : " + BrowseMetadataUtil.getDisplayPath(bo));
						throw new DirectivePersistenceException("Unable to rename directive", t, "PERMISSION_DENIED");
					}
					FolderInterface parent = currentDirective.getParent();
					if (null == parent) throw new ServiceException("Unable to update object, parent folder does not exist");
					// The duplicate check runs in the current parent folder before the name rules
					// are validated.
					if (parent.hasDuplicate(newName, "Directive.DL")) {
						throw new ServiceException("An object named " + newName + " already exists in this folder.");
					}
					// Names.validateOMRObjectName(newName, false) must accept the name; a rejected
					// name raises an error with code GENERIC_ERROR_001.
					if (!Names.validateOMRObjectName(newName, false)) {
                        DirectivePersistenceException ex = new DirectivePersistenceException("Unable to rename " + currentDirective.getName() + " to " + newName);
                        ex.setErrorCode("GENERIC_ERROR_001");
                        throw ex;
					}
					currentDirective.setName(newName);
					// When the fetch through the child returns null, nothing is changed and commit
					// is not called, but the GUID lookup still runs afterwards.
					txServer.commit();
				}
			} catch (ServiceException se) {
                txServer.rollback();
                throw se;
            }
            finally {
                // Clean up a bit
                if (txServer != null && txServer.isConnected()) {
                    try {
                        txServer.destroy();
                    } catch (Exception e) {
                        // Do nothing
                    }
                }
            }
		returnValue = getBrowseObjectDirectiveByGUID(id);
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return returnValue;
	}

	@Override
	public boolean deleteDirective(String id) throws ServiceException {
		boolean returnValue = false;
		try {
			// The child server is opened before the lookup, while the GUID search itself goes
			// through the authentication server.
			ChildServerInterface txServer =  _userSessionFactory.getLocalUser().getAuthServer().newChild(true);
			try {
				BrowseMetadataInterface bo = getBrowseObjectDirectiveByGUID(id);
				// An unknown id deletes nothing and still commits, so the method returns false.
				if (null != bo) {
					DirectiveInterface d = (DirectiveInterface)txServer.fetch(bo.getISEntityKey());
					if (!d.isAuthorized("WriteMetadata")) {
						Throwable t = new ServiceException("You do not have permission to delete : " + BrowseMetadataUtil.getDisplayPath(bo));
						throw new DirectivePersistenceException("Unable to delete directive", t, "PERMISSION_DENIED");
					}
					if (null != d) {
						d.delete();
						returnValue = true;
					}
				}
				txServer.commit();
			} catch (ServiceException se) {
                txServer.rollback();
                throw se;
            }
            finally {
                // Clean up a bit
                if (txServer != null && txServer.isConnected()) {
                    try {
                        txServer.destroy();
                    } catch (Exception e) {
                        // Do nothing
                    }
                }
            }
			return returnValue;
		} catch (RemoteException re) {
			// Unlike most methods here, a RemoteException is rethrown as a ServiceException rather
			// than only logged.
			throw new ServiceException(re);
		}
	}
	
	@Override
	public boolean doesDirectiveExistByName(String name) throws ServiceException {
		boolean returnValue = false;
		try {
			FolderInterface myFolder = this.getUsersMyFolder();
			// Only the user's My Folder is checked, not the whole repository.
			returnValue = myFolder.hasDuplicate(name, "Directive.DL");
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return returnValue;
	}
	

	@Override
	public boolean doesDirectiveExistByNameInFolder(String name, String folderPath) throws ServiceException {
		boolean returnValue = false;
		try {
			// getFolderByFolderPath applies the same My Folder path forms, so "/Mine" and the full
			// My Folder path both check that folder.
			FolderInterface myFolder = this.getFolderByFolderPath(folderPath);
			// If the folder path does not resolve, getFolderByFolderPath returns null and no
			// directive exists there.
			returnValue = null != myFolder && myFolder.hasDuplicate(name, "Directive.DL");
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return returnValue;
	}

	@Override
	public boolean doesDirectiveExistById(String id) throws ServiceException {
		boolean returnValue = false;
		try {
			// Matches Directive.DL transformations of any TransformRole by their GUID external
			// identity, so templates count as well; the id is quoted by toSearchLiteral.
			String xmlSelect = "<XMLSelect search=\"Transformation[@PublicType = \'Directive.DL\'][ExternalIdentities/ExternalIdentity[@Context = \'GUID\' and @Identifier = " + toSearchLiteral(id) + "]]\"/>";
			String template = "<Templates><Transformation><ExternalIdentities/><Extensions/><Trees/><ResponsibleParties/></Transformation><ResponsibleParty><Persons/></ResponsibleParty><Tree><ParentTree/><SoftwareComponents/></Tree></Templates>";
			UserContextInterface uc = _userSessionFactory.getLocalUser();
			_logger.error("Template: " + xmlSelect + template);
	        // objectExists returns a count result, so no browse objects are built for this check.
	        returnValue = objectExists(uc.getAuthServer().getFoundationRepository(),
	                8,
	                xmlSelect + template,
	                "Transformation", null);
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return returnValue;
	}

	@Override
	public List<DirectiveInterface> getDirectiveTemplates() throws ServiceException {
		// Each list method returns fetched DirectiveInterface objects, and its BrowseObject pair
		// returns browse objects for the same search. All of them throw a ServiceException when
		// the search matches nothing.
		return getDirectivesWithXMLSelectAndTemplate(DIRECTIVE_XMLSELECT_DIRECTIVE_TEMPLATES, DIRECTIVE_OMR_QUERY_TEMPLATE);
	}
	
	@Override
	public List<BrowseMetadataInterface> getBrowseObjectDirectiveTemplates() throws ServiceException {
		return getBrowseObjectDirectivesWithXMLSelectAndTemplate(DIRECTIVE_XMLSELECT_DIRECTIVE_TEMPLATES, DIRECTIVE_OMR_QUERY_TEMPLATE);
	}

	
	@Override
	public List<DirectiveInterface> getDirectives() throws ServiceException {
		return getDirectivesWithXMLSelectAndTemplate(DIRECTIVE_XMLSELECT_DIRECTIVES_ALL_TYPES, DIRECTIVE_OMR_QUERY_TEMPLATE);
	}

	@Override
	public List<BrowseMetadataInterface> getBrowseObjectDirectives() throws ServiceException {
		return getBrowseObjectDirectivesWithXMLSelectAndTemplate(DIRECTIVE_XMLSELECT_DIRECTIVES_ALL_TYPES, DIRECTIVE_OMR_QUERY_TEMPLATE);
	}

	@Override
	public List<DirectiveInterface> getPersistedDirectives() throws ServiceException {
		return getDirectivesWithXMLSelectAndTemplate(DIRECTIVE_XMLSELECT_DIRECTIVES_ONLY, DIRECTIVE_OMR_QUERY_TEMPLATE);
	}


	@Override
	public List<BrowseMetadataInterface> getBrowseObjectPersistedDirectives() throws ServiceException {
		return getBrowseObjectDirectivesWithXMLSelectAndTemplate(DIRECTIVE_XMLSELECT_DIRECTIVES_ONLY, DIRECTIVE_OMR_QUERY_TEMPLATE);
	}

	@Override
	public BrowseMetadataInterface getBrowseObjectDirectiveByGUID(String id) throws ServiceException {
		// Only TransformRole Directive is searched, so a template's GUID gives null here; the
		// write methods rely on this lookup.
		BrowseMetadataInterface returnValue = null;
		try {
			String xmlSelect = "<XMLSelect search=\"Transformation[@TransformRole = 'Directive'][ExternalIdentities/ExternalIdentity[@Context = 'GUID' and @Identifier = " + toSearchLiteral(id) + "]]\"/>";
			UserContextInterface uc = _userSessionFactory.getLocalUser();
	        List<BrowseMetadataInterface> objects = searchForObject(uc.getAuthServer().getFoundationRepository(),
	                8,
	                xmlSelect + DIRECTIVE_OMR_QUERY_TEMPLATE,
	                "Transformation", null);
	        if (null != objects && objects.size() > 0) {
	        	// When several objects carry the same GUID, the first one in the search result is
	        	// used.
	        	returnValue = objects.get(0);
	        } else {
	        	_logger.error("Unable to find directive by GUID=" + id);
				returnValue = null;
	        }
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return returnValue;
	}

	@Override
	public BrowseMetadataInterface getBrowseObjectDirectiveTemplateByGUID(String id) throws ServiceException {
		// The same lookup as getBrowseObjectDirectiveByGUID, limited to TransformRole
		// Directive.Template.
		BrowseMetadataInterface returnValue = null;
		try {
			String xmlSelect = "<XMLSelect search=\"Transformation[@TransformRole = 'Directive.Template'][ExternalIdentities/ExternalIdentity[@Context = 'GUID' and @Identifier = " + toSearchLiteral(id) + "]]\"/>";
			UserContextInterface uc = _userSessionFactory.getLocalUser();
	        List<BrowseMetadataInterface> objects = searchForObject(uc.getAuthServer().getFoundationRepository(),
	                8,
	                xmlSelect + DIRECTIVE_OMR_QUERY_TEMPLATE,
	                "Transformation", null);
	        if (null != objects && objects.size() > 0) {
	        	returnValue = objects.get(0);
	        } else {
	        	_logger.error("Unable to find directive template by GUID=" + id);
				returnValue = null;
	        }
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return returnValue;
	}

	@Override
	public DirectiveInterface getDirectiveByGUID(String id) throws ServiceException {
		DirectiveInterface returnValue = null;
		try {
			String xmlSelect = "<XMLSelect search=\"Transformation[@TransformRole = 'Directive'][ExternalIdentities/ExternalIdentity[@Context = 'GUID' and @Identifier = " + toSearchLiteral(id) + "]]\"/>";
			UserContextInterface uc = _userSessionFactory.getLocalUser();
	        List<BrowseMetadataInterface> objects = searchForObject(uc.getAuthServer().getFoundationRepository(),
	                8,
	                xmlSelect + DIRECTIVE_OMR_QUERY_TEMPLATE,
	                "Transformation", null);
	        if (null != objects && objects.size() > 0) {
	        	BrowseMetadataInterface found = objects.get(0);
	        	// A search match whose full fetch returns null raises a ServiceException, while no
	        	// search match at all returns null.
	        	MetadataInterface mi = uc.getAuthServer().fetch(found.getISEntityKey(), true);
	        	if (null != mi) {
		        	if (mi instanceof DirectiveInterface) {
		        		returnValue = (DirectiveInterface)mi;
		        	} else {
		        		returnValue = new Directive(mi);
		        	}
		        } else {
		        	 throw new ServiceException("Unable to find directive by GUID=" + id);
		        }
	        } else {
	        	_logger.error("Unable to find directive by GUID=" + id);
				returnValue = null;
	        }
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
		}
		return returnValue;
	}

	private List<DirectiveInterface> getDirectivesWithXMLSelectAndTemplate(String xmlSelect, String template) throws ServiceException {
		// An empty search result raises a ServiceException instead of giving an empty list, and a
		// RemoteException is rethrown wrapped.
		List<DirectiveInterface> returnValue = new ArrayList<DirectiveInterface>();
		UserContextInterface uc = _userSessionFactory.getLocalUser();
		_logger.error("Search: " + xmlSelect + template);
		try {
			List<BrowseMetadataInterface> objects = searchForObject(uc.getAuthServer().getFoundationRepository(),
	                8,
	                xmlSelect + template,
	                "Transformation", null);
			if (null != objects && objects.size() > 0) {
				// The fetched objects are added to returnValue, the list this method returns.
				addDirectiveObjectsToListFromBrowse(returnValue, uc, objects);
			} else {
				throw new ServiceException("No directives found in OMR");
			}
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
			throw new ServiceException(re);
		}
		return returnValue;
	}

	private List<BrowseMetadataInterface> getBrowseObjectDirectivesWithXMLSelectAndTemplate(String xmlSelect, String template) throws ServiceException {
		List<BrowseMetadataInterface> returnValue = new ArrayList<BrowseMetadataInterface>();
		UserContextInterface uc = _userSessionFactory.getLocalUser();
		_logger.error("Search: " + xmlSelect + template);
		try {
			List<BrowseMetadataInterface> objects = searchForObject(uc.getAuthServer().getFoundationRepository(),
	                8,
	                xmlSelect + template,
	                "Transformation", null);
			if (null != objects && objects.size() > 0) {
				// Elements that are not BrowseMetadataInterface instances are skipped rather than
				// cast.
				for (Object o : objects) {
					if (o instanceof BrowseMetadataInterface) {
						returnValue.add((BrowseMetadataInterface)o);
					}
				}
			} else {
				throw new ServiceException("No directives found in OMR");
			}
		} catch (RemoteException re) {
			_logger.error(re.getLocalizedMessage(), re);
			throw new ServiceException(re);
		}
		return returnValue;
	}

	@Override
	public List<BrowseMetadataInterface> getBrowseObjectDirectivesByName(String name) throws ServiceException, RemoteException {
		List<BrowseMetadataInterface> returnValue = new ArrayList<BrowseMetadataInterface>();
		// Exact name match on TransformRole Directive only; the name is quoted by toSearchLiteral.
		String xmlSelect = "<XMLSelect search=\"Transformation[@TransformRole='Directive' and @Name=" + toSearchLiteral(name) + "]\"/>";
		UserContextInterface uc = _userSessionFactory.getLocalUser();
        List<BrowseMetadataInterface> objects = searchForObject(uc.getAuthServer().getFoundationRepository(),
                8,
                xmlSelect + DIRECTIVE_OMR_QUERY_TEMPLATE,
                "Transformation", null);
        if (null != objects && 0 != objects.size()) {
			returnValue.addAll(objects);
		} else {
			// No match raises an exception, and a RemoteException from the search reaches the
			// caller unchanged.
			throw new ServiceException("No directives found with name = " + name);
		}
		return returnValue;
	}

	/**
	 * Builds a quoted string literal for use inside an XMLSelect search attribute.
	 */
	private static String toSearchLiteral(String value) {
		String text = String.valueOf(value);
		String literal;
		// String.valueOf turns null into the text "null". Plain single quotes are used when the
		// text has no single quote, double quotes when it has a single but no double quote, and
		// concat otherwise. Example: a'b"c becomes concat('a',"'",'b"c').
		if (text.indexOf('\'') < 0) {
			literal = "'" + text + "'";
		} else if (text.indexOf('"') < 0) {
			literal = "\"" + text + "\"";
		} else {
			literal = "concat('" + text.replace("'", "',\"'\",'") + "')";
		}
		// The result sits inside a double-quoted XML attribute, so the markup characters must be
		// escaped as entities. The ampersand has to be replaced first, or the ampersands of the
		// later entities would be escaped again. For example "x'y" becomes &quot;x'y&quot;.
		return literal.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private void addDirectiveObjectsToListFromBrowse(
			List<DirectiveInterface> returnValue, UserContextInterface uc,
			List<BrowseMetadataInterface> objects) throws ServiceException,
			RemoteException {
		// Each browse object is fetched in full through the authentication server with true;
		// fetches that return null are skipped, so the list can be shorter than the search result.
		for (BrowseMetadataInterface o : objects) {
			MetadataInterface mi = uc.getAuthServer().fetch(o.getISEntityKey(), true);
			if (null != mi) {
				if (mi instanceof DirectiveInterface) {
					returnValue.add((DirectiveInterface)mi);
				} else {
					returnValue.add(new Directive(mi));
				}
			}
		}
	}

	@Override
	public List<BrowseMetadataInterface> getBrowseObjectsWithParentPaths(List<String> paths) throws ServiceException {
		List<BrowseMetadataInterface> returnValue = new ArrayList<BrowseMetadataInterface>();
		// Every directive of every role is loaded and then filtered, so this throws when no
		// directives exist at all.
		List<BrowseMetadataInterface> allDirectives = getBrowseObjectDirectives();
		for(BrowseMetadataInterface b : allDirectives) {
			String bPath = getFolderLocation(b);
			// Paths must match the getFolderLocation format exactly, for example "/A/B", with no
			// trailing separator.
			if (paths.contains(bPath)) returnValue.add(b);
		}
		return returnValue;
	}
	
	@Override
	public String getDirectiveGUIDFromBrowseMetadata(BrowseMetadataInterface bo) {
		String returnValue = null;
		if (null != bo) {
			// Reads the ExternalIdentities association of the browse object; a missing value or
			// one that is not a List gives null.
			Object assnObject = bo.get("ExternalIdentities");
			if (null != assnObject && assnObject instanceof List) {
				List<BrowseMetadataInterface> extIds = (List)assnObject;
				if (extIds.size() > 0) {
					for (BrowseMetadataInterface nextExtId : extIds) {
						String ctx = (String)nextExtId.get("Context");
						// All entries are scanned, so when several have Context GUID, the
						// Identifier of the last one is returned.
						if ("GUID".equals(ctx)) {
							returnValue = (String)nextExtId.get("Identifier");
						}
					}
				}
			}
		}
		return returnValue;
	}

}
