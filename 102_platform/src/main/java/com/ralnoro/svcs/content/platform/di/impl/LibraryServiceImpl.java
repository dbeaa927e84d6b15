/*
 * Offers create, read, update, rename and delete for libraries, plus the generic lifecycle hooks
 * for them. The argument checks are done here and the data work is handed to one LibraryDAO
 * autowired by type. Lifecycle calls arrive as an ObjectIdentity. deleteObject and renameObject
 * first compare its object type with the library code. renameObject then reloads the library
 * through getLibraryById, so the DAO renames the stored copy. The ContentAliases annotation also
 * lists two aliased object types, each paired with a data replacement support interface.
 */
package com.ralnoro.svcs.content.platform.di.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.spi.DataLocalizationSupportService;
import com.ralnoro.svcs.content.datareplacement.spi.DataSubstitutionSupportService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.content.platform.di.client.Library;
import com.ralnoro.svcs.content.platform.di.client.LibraryService;
import com.ralnoro.svcs.content.platform.di.client.MissingCredentialException;
import com.ralnoro.svcs.content.platform.di.dao.LibraryDAO;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Implementation of the Library Service interface. Delegates to a LibraryDAO
 * for the actual service work.
 * <p>
 * The DAO is injected by Spring based on the names of the DAOs. We'll find it
 * by name via "libraryDAO"
 */
@Service
@Publishable
@Content(objectTypes="Library")
@ContentAliases({
	@ContentAlias(objectType = "omrDataLocalization",
		supportServices = DataLocalizationSupportService.class),
	@ContentAlias(objectType = "omrDataSubstitution",
		supportServices = DataSubstitutionSupportService.class)
})
@PreAuthorize("isAuthenticated()")
public class LibraryServiceImpl implements LibraryService, LifecycleSupportService {

  // The only state. setDao has no qualifier, so Spring resolves it by type, and the context must
  // hold one unambiguous LibraryDAO bean.
  private LibraryDAO dao;

  @Autowired
  public void setDao(LibraryDAO dao) {
    this.dao = dao;
  }

  /**
   * @see LibraryService#createLibrary(Folder, Library)
   */
  @Override
  public Library createLibrary(Folder folder, Library library) throws ObjectNotFoundException, ObjectExistsException,
      ValidationException {

    // Spring's Assert throws IllegalArgumentException on null, so a missing folder or library
    // fails here before any identity is built.
    Assert.notNull(folder);
    Assert.notNull(library);
    
    // The DAO creates the library under the folder's identity, not under the Folder object. The
    // caller gets the DAO's returned library, which replaces the argument.
    ObjectIdentity objectIdentity = ObjectIdentityUtils.createObjectIdentity(folder);
    library = dao.create(objectIdentity, library);

    return library;
  }

  @Override
  public void deleteLibrary(Library library) throws ObjectNotFoundException {
    // The whole Library goes to the DAO, whereas deleteObject deletes by id only.
    Assert.notNull(library);
    dao.delete(library);
  }

  /**
   * @see LibraryService#generateLibname(Library, String, String, boolean,
   *      boolean, boolean)
   */
  @Override
  public String generateLibname(Library library, String username, String password, boolean encodePasswords,
      boolean genFilenameForXMLLibs, boolean ignorePreassigned) throws MissingCredentialException {
    Assert.notNull(library);
    // All credential and flag handling happens in the DAO. A MissingCredentialException from it
    // passes through unchanged.
    return dao.generateLibname(library, username, password, encodePasswords, genFilenameForXMLLibs,
        ignorePreassigned);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ralnoro.svcs.content.platform.di.client.LibraryService#getLibraryById(com
   * .sas.svcs.commons.ObjectIdentity)
   */
  @Override
  public Library getLibraryById(ObjectIdentity objectIdentity) {
    // Only the id reaches the DAO. The object type is not checked here, unlike in deleteObject and
    // renameObject.
    Assert.notNull(objectIdentity);
    return dao.findById(objectIdentity.getId());
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ralnoro.svcs.content.platform.di.client.LibraryService#getLibraryDescriptor(com
   * .sas.svcs.commons.ObjectIdentity)
   */
  @Override
  public Library getLibraryDescriptor(ObjectIdentity objectIdentity) {
    Assert.notNull(objectIdentity);
    // The same id-only lookup as getLibraryById, but through the DAO's descriptor query.
    return dao.findDescriptorById(objectIdentity.getId());
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ralnoro.svcs.content.platform.di.client.LibraryService#updateLibrary(com.ralnoro.svcs.content.platform.di.client.Library)
   */
  @Override
  public Library updateLibrary(Library library) throws ObjectNotFoundException, ObjectModifiedException {
    Assert.notNull(library);
    // Callers should use the returned Library, which is the DAO's result and not necessarily the
    // argument.
    return dao.update(library);
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see com.ralnoro.svcs.content.platform.di.client.LibraryService#getLibraries()
   */
  @Override
  public List<Library> getLibraries() {
    // The DAO's list is returned as is, with no filtering here.
    List<Library> libs = dao.findAll();
    return libs;
  }

/*
 * (non-Javadoc)
 * 
 * @see com.ralnoro.svcs.content.platform.di.client.LibraryService#getLibraryByName(java.lang.String)
 */
@Override
public Library getLibraryByName(String name) {
    throw new RuntimeException("NOT YET IMPLEMENTED");
}

	@Override
	public Library getLibrary(String librefName, String serverName) {
		// No null checks guard the two names. Both go straight to the DAO's name-and-server
		// lookup.
		return dao.getLibraryByName(librefName, serverName);
	}

  @Override
  public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity, Folder parentFolder)
      throws ObjectNotFoundException, ObjectExistsException {
    throw new RuntimeException("NOT YET IMPLEMENTED: LibraryService.copy");
  }

  @Override
  public boolean deleteObject(ObjectIdentity objectIdentity) throws ObjectNotFoundException {

    Assert.notNull(objectIdentity);

    // 31 is the object type code of a library
    if (objectIdentity.getObjectType() != 31L) {
      // A non-library identity is reported as not found and carries its id. For example, type 30
      // gives "LibraryService doesn't handle type: 30".
      throw new ObjectNotFoundException("LibraryService doesn't handle type: " + objectIdentity.getObjectType(),
          objectIdentity.getId());
    }
    // Returns the DAO's boolean outcome directly.
    return dao.deleteById(objectIdentity.getId());
  }

  @Override
  public boolean moveObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException,
      ObjectExistsException {
    throw new RuntimeException("NOT YET IMPLEMENTED");
  }

  @Override
  public boolean renameObject(ObjectIdentity objectIdentity, String newName) throws ObjectNotFoundException,
      ObjectExistsException, ValidationException {

    Assert.notNull(objectIdentity);
    // hasText rejects null, empty and whitespace-only names such as "  ".
    Assert.hasText(newName);

    // 31 is the object type code of a library
    if (objectIdentity.getObjectType() != 31L) {
      // Unlike deleteObject, a wrong type here raises an unchecked RuntimeException rather than
      // ObjectNotFoundException.
      throw new RuntimeException("LibraryService doesn't handle type: " + objectIdentity.getObjectType());
    }

    // Reloading gives the DAO a current copy. A null result becomes ObjectNotFoundException just
    // below.
    Library library = getLibraryById(objectIdentity);
    if (library == null) {
      throw new ObjectNotFoundException("No library found for id: " + objectIdentity, objectIdentity.getId());
    }

    // ObjectModifiedException is wrapped unchecked because this method does not declare it. The
    // renamed Library from the DAO is discarded, and success is reported as true.
    try {
      dao.rename(library, newName);
      return true;
    } catch (ObjectModifiedException e) {
      // not expected: the object was just retrieved so it will have the most
      // up-to-date modification timestamp
      throw new RuntimeException(e);
    }
  }

  @Override
  public List<OperationName> getSupportedOperations(long objectType) throws ObjectNotFoundException {
    // The same three operations are returned for any objectType, since the argument is not
    // consulted.
    return Arrays.asList(OperationName.RENAME, OperationName.DELETE, OperationName.COPY);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ralnoro.svcs.content.platform.di.client.LibraryService#renameLibrary(com
   * .sas.svcs.content.platform.di.client.Library, java.lang.String)
   */
  @Override
  public Library renameLibrary(Library library, String newName) throws ObjectNotFoundException,
      ObjectModifiedException, ObjectExistsException, ValidationException {
    Assert.notNull(library);
    Assert.hasText(newName);
    // Unlike renameObject, there is no type check or reload. The caller's Library goes to the DAO
    // as given, so a stale copy can surface as ObjectModifiedException.
    return dao.rename(library, newName);
  }
}
