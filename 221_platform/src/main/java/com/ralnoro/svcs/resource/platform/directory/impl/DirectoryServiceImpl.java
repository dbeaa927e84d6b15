/*
 * Exposes create, delete, lookup and update of directories as a Spring service open only to
 * authenticated callers, passing each call unchanged to the injected DirectoryDAO and returning
 * its result. Full objects come from getDirectoryById and descriptor objects from
 * getDirectoryDescriptor.
 */
package com.ralnoro.svcs.resource.platform.directory.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.directory.client.DirectoryService;
import com.ralnoro.svcs.resource.platform.directory.dao.DirectoryDAO;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * Implementation of the {@link DirectoryService} interface.
 *
 */
@Service
@Publishable
@Content(objectTypes = "Directory")
@PreAuthorize("isAuthenticated()")
public class DirectoryServiceImpl implements DirectoryService {
  
  /**
   * Set by Spring through setDao; every method dereferences it, so a call made before injection
   * fails with a NullPointerException.
   */
  private DirectoryDAO dao;

  @Autowired
  public void setDao(final DirectoryDAO dao) {
    this.dao = dao;
  }

  @Override
  public Directory createDirectory(final Directory directory)
      throws ValidationException {

    return dao.createObject(directory);
  }

  @Override
  public void delete(final ObjectIdentity objectIdentity)
      throws ObjectNotFoundException {

    dao.delete(objectIdentity);

  }

  @Override
  public List<Directory> getDirectories() {

    return dao.findAll();
  }

  @Override
  public Directory getDirectoryById(final ObjectIdentity objectIdentity) {

    Directory result = dao.findById(objectIdentity);
    return result;
  }

  @Override
  public Directory getDirectoryDescriptor(ObjectIdentity objectIdentity) {
    // Returns the descriptor form of the directory; FileDAO uses this call to fill a file's
    // directory references, one call per referenced directory.
    return dao.getDescriptorById(objectIdentity);
    
  }

  @Override
  public Directory updateDirectory(final Directory directory)
      throws ObjectNotFoundException, ObjectModifiedException {

    return (Directory) dao.updateObject(directory);
  }

}
