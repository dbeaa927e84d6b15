package com.ralnoro.svcs.common.client.dao.jcr;

import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.jcr.Node;
import javax.jcr.NodeIterator;
import javax.jcr.PathNotFoundException;
import javax.jcr.RepositoryException;
import javax.jcr.Session;
import javax.jcr.UnsupportedRepositoryOperationException;
import javax.jcr.version.Version;
import javax.jcr.version.VersionHistory;
import javax.jcr.version.VersionIterator;

import org.apache.jackrabbit.util.SpecialNameChars;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/** Helper for performing common JCR operations. */
@Repository("sasJcrTemplate")
public class SASJcrTemplate
{
  /** Constructor. */
  public SASJcrTemplate()
  {
    //
    // Nothing to do.
    //
  }

  /**
   * Sets the JCR template for making JCR calls.
   * 
   * @param jcrTemplate a JCR template
   */
  @Autowired
  public void setJcrTemplate(final JcrTemplate jcrTemplate)
  {
    // Every public operation runs through this template, so it must be set before first use.
    this.jcrTemplate =jcrTemplate;
  }

  /**
   * Sets the JCR Content Utilities.
   * 
   * @param jcrContentUtils JCR content utilities
   */
  public void setJcrContentUtils(final JcrContentUtils jcrContentUtils)
  {
    // jcrUtils starts as a new JcrContentUtils; this setter replaces it and is not autowired.
    this.jcrUtils = jcrContentUtils;
  }

  /**
   * Gets an object via JCR by ID.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param objectId object ID
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return an object of type to which the JCR node mapper maps
   */
  public <T extends Identifiable> T findById(final ObjectIdentity objectId, final JcrNodeMapper<T> mapper)
  {
    // The finders return null when no node is found; they do not throw ObjectNotFoundException.
    return this.jcrTemplate.execute(this.new FindByIdCallback<T>(objectId, mapper));
  }

  /**
   * Gets a specific version of an object via JCR by ID.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param id object ID
   * @param versionName version name
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return an object of type to which the JCR node mapper maps
   */
  public <T extends Identifiable> T findVersionById(final ObjectIdentity id, final String versionName,
                                                    final JcrNodeMapper<T> mapper)
  {
    // Null is returned when either the node or the named version does not exist.
    return this.jcrTemplate.execute(this.new FindVersionByIdCallback<T>(id, versionName, mapper));
  }

  /**
   * Gets all versions of a node via JCR by ID.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param id object ID
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return a list of objects of the given mapper type
   */
  public <T extends Identifiable> List<T> findAllVersionsById(final ObjectIdentity id, final JcrNodeMapper<T> mapper)
  {
    // Null means no node was found. An empty list means a node with no versions beyond the root.
    return this.jcrTemplate.execute(this.new FindAllVersionsByIdCallback<T>(id, mapper));
  }

  /**
   * Deletes an object via JCR by ID.
   * 
   * @param objectId object ID
   * @return true if the delete was successful
   * @throws ObjectNotFoundException if the object to be deleted could not be found
   */
  public boolean deleteById(final ObjectIdentity objectId)
    throws ObjectNotFoundException
  {
    // recurse is always true here, so a node with children is deleted along with them. The
    // callback returns false only when the node is not found.
    final boolean ret = this.jcrTemplate.execute(this.new DeleteByIdCallback(objectId,true));
    if (!ret)
    {
      // ObjectNotFoundException is the only failure mapped here; a ContainerNotEmptyException
      // raised inside the callback propagates unchanged.
      throw new ObjectNotFoundException("Object not found for delete: " + objectId, objectId.getId());
    }
    return true;
  }

  /**
   * Deletes a container object, optionally recursively, via JCR by ID.
   * 
   * @param objectId container object ID
   * @param recurse if true, will delete the container without throwing an exception when it is not empty
   * @return true if the container was deleted
   * @throws ObjectNotFoundException if the object to be deleted could not be found
   * @throws ContainerNotEmptyException if recursion is false and the container has one or more children
   */
  public boolean deleteContainerById(final ObjectIdentity objectId, final boolean recurse)
    throws ObjectNotFoundException, ContainerNotEmptyException
  {
    // The method never returns false: it either returns true or throws.
    final boolean ret = this.jcrTemplate.execute(this.new DeleteByIdCallback(objectId, recurse));
    if (!ret)
    {
      throw new ObjectNotFoundException("Object not found for delete: " + objectId, objectId.getId());
    }
    return true;
  }

  /**
   * Deletes an object via JCR by path.
   * 
   * @param path path to the object to be deleted
   * @param objectType long representing the sas:objectType of the object to be deleted
   * @return true if the object was deleted
   * @throws ObjectNotFoundException if the object to be deleted could not be found
   */
  public boolean deleteByPath(final String path, final long objectType)
    throws ObjectNotFoundException
  {
    // recurse is always true, so children are removed along with the node.
    final boolean ret = this.jcrTemplate.execute(this.new DeleteByPathCallback(path, objectType, true));
    if (!ret)
    {
      throw new ObjectNotFoundException("Object not found for delete: " + path, path);
    }
    return true;
  }

  /**
   * Deletes a container object via JCR by path.
   * 
   * @param path path to the container object to be deleted
   * @param objectType long representing the sas:objectType of the container object to be deleted
   * @param recurse if true, will delete the container without throwing an exception when it is not empty
   * @return true if the object was deleted
   * @throws ObjectNotFoundException if the object to be deleted could not be found
   */
  public boolean deleteContainerByPath(final String path, final long objectType, final boolean recurse)
    throws ObjectNotFoundException, ContainerNotEmptyException
  {
    // With recurse false, a node with children raises ContainerNotEmptyException from the callback
    // before anything is removed.
    final boolean ret = this.jcrTemplate.execute(this.new DeleteByPathCallback(path, objectType, recurse));
    if (!ret)
    {
      throw new ObjectNotFoundException("Object not found for delete: " + path, path);
    }
    return true;
  }

  /**
   * Updates existing properties from the {@link Identifiable} on the main node of
   *   its associated JCR node and returns an {@link Identifiable} containing all
   *   of the updated JCR properties.
   *
   * @param <T> the type of JCR node mapper's content object
   * @param object the object with properties being updated
   * @param mapper the mapper that performs the update
   * @return an object with updated properties
   * @throws ObjectNotFoundException if the object to be updated could not be found
   * @throws ObjectModifiedException if the object to be updated has been modified
   *         since it was retrieved
   */
  public <T extends Identifiable> T update(final T object, final long incomingInternalVersion,
                                           final MutableJcrNodeMapper<T> mapper)
    throws ObjectNotFoundException, ObjectModifiedException
  {
    T ret;
    try
    {
      ret = this.jcrTemplate.execute(this.new UpdateCallback<T>(object, incomingInternalVersion, mapper));
    }
    catch (JcrContentUtils.InternalModifiedException e)
    {
      throw new ObjectModifiedException("Object has been modified since it was retrieved.", object.getId());
    }
    // Null comes only from a node not found for update; a version conflict has already been turned
    // into ObjectModifiedException above.
    if (null == ret)
    {
      throw new ObjectNotFoundException("Object node found for update: " + object, object.getId());
    }
    return ret;
  }

  /**
   * Renames an object via JCR.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param contentObject the object with updated properties
   * @param newName the new name for the object
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return an object of type to which the JCR node mapper maps
   * @throws ObjectNotFoundException if the object to be renamed could not be found
   * @throws ValidationException if the object to be renamed cannot be validated
   * @throws ObjectModifiedException if the object to be renamed has been modified
   *         since it was retrieved
   */
  public <T extends Identifiable> T rename(final T contentObject, final long incomingInternalVersion, final String newName,
                                           final JcrNodeMapper<T> mapper)
    throws ObjectNotFoundException,ValidationException, ObjectModifiedException
  {
    T ret;
    try
    {
      ret = this.jcrTemplate.execute(this.new RenameCallback<T>(contentObject, incomingInternalVersion, newName, mapper));
    }
    catch (JcrContentUtils.InternalModifiedException e)
    {
      throw new ObjectModifiedException("Can't rename object: " + contentObject + " - Object has been modified externally.",
                                        contentObject.getId());
    }
    // Null means the node was not found for the given identity and internal version.
    if (null == ret)
    {
      throw new ObjectNotFoundException("Object not found to rename: " + contentObject.getId(), contentObject.getId());
    }
    return ret;
  }

  /**
   * Creates a new object via JCR.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param parentPath path to the parent node
   * @param object the object with updated properties
   * @param name new name for the object
   * @param jcrTypeName name of the JCR type
   * @param versioned true if the object should be versioned
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return an object of type to which the JCR node mapper maps
   * @throws ObjectExistsException if the object to be created already exists in the container
   * @throws ValidationException if the object to be created cannot be validated
   */
  public <T extends Identifiable> T create(final String parentPath, final T object, final String name,
                                           final String jcrTypeName, final boolean versioned,
                                           final MutableJcrNodeMapper<T> mapper)
    throws ObjectExistsException, ValidationException
  {
    // The name is checked before any repository access, so an invalid name creates nothing.
    this.jcrUtils.validateName(name);

    final T ret = this.jcrTemplate.execute(this.new CreateByPathCallback<T>(parentPath,object, name, jcrTypeName, versioned, mapper));
    // Null from the callback means a child with the encoded name already exists. A missing parent
    // path surfaces as RuntimeException from getParentNode, not ObjectNotFoundException.
    if (null == ret)
    {
      throw new ObjectExistsException("Content object already exists: " + name, name);
    }
    return ret;
  }

  /**
   * Creates a new object via JCR.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param parent object identifier for the parent
   * @param object the object with updated properties
   * @param name new name for the object
   * @param jcrTypeName name of the JCR type
   * @param versioned true if the object should be versioned
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return an object of type to which the JCR node mapper maps
   * @throws ObjectNotFoundException if the parent object could not be found
   * @throws ObjectExistsException if the object to be created already exists in the container
   * @throws ValidationException if the object to be created cannot be validated
   */
  public <T extends Identifiable> T create(final ObjectIdentity parent, final T object, final String name,
                                           final String jcrTypeName, final boolean versioned,
                                           final MutableJcrNodeMapper<T> mapper)
      throws ObjectNotFoundException,ObjectExistsException,ValidationException
  {
     this.jcrUtils.validateName(name);
     this.jcrUtils.validateContainer(name, object.getObjectType(), parent);
     // A parent whose object type is not 79 is rejected as not found, even if its node exists. The
     // check runs after validateName and validateContainer, so those failures take precedence and
     // no repository call is made for a rejected parent.
     if (79L != parent.getObjectType())
     {
       throw new ObjectNotFoundException("Parent folder not found: "+ parent.getId(), parent.getId());
     }

    final T ret = this.jcrTemplate.execute(this.new CreateByIdCallback<T>(parent, object, name, jcrTypeName, versioned, mapper));
    // Null means the name is taken. A parent whose node cannot be found after the type check
    // raises RuntimeException from getParentNode.
    if (null == ret)
    {
      throw new ObjectExistsException("Content object already exists: " + name, name);
    }
    return ret;
  }

  /**
   * Gets an object via JCR by path.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param path path to the object
   * @param objectType long representing the sas:objectType
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return an object of type to which the JCR node mapper maps
   */
  public <T extends Identifiable> T findByPath(final String path, final long objectType, final JcrNodeMapper<T> mapper)
  {
    return this.jcrTemplate.execute(this.new FindByPathCallback<T>(path, objectType, mapper));
  }

  /**
   * Gets a specific version of an object via JCR by path.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param path path to the object
   * @param objectType long representing the sas:objectType
   * @param versionName version name
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return an object of type to which the JCR node mapper maps
   */
  public <T extends Identifiable> T findVersionByPath(final String path, final long objectType,
                                                      final String versionName, final JcrNodeMapper<T> mapper)
  {
    return this.jcrTemplate.execute(this.new FindVersionByPathCallback<T>(path, versionName, objectType, mapper));
  }

  /**
   * Gets all versions of an object via JCR by path.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param path path to the object
   * @param objectType long representing the sas:objectType
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return a list of objects of the given mapper type
   */
  public <T extends Identifiable> List<T> findAllVersionsByPath(final String path, final long objectType,
                                                                final JcrNodeMapper<T> mapper)
  {
    return this.jcrTemplate.execute(this.new FindAllVersionsByPathCallback<T>(path, objectType, mapper));
  }

  /**
   * Gets an object contents via JCR by path.
   * 
   * @param path path to the object
   * @return an input stream with the contents of the node
   */
  public InputStream findFileContentsByPath(final String path)
  {
    return this.jcrTemplate.execute(new JcrCallback<InputStream>()
    {
      @Override
      public InputStream doInJcr(final Session session)
        throws IOException, RepositoryException
      {
        try
        {
          // This lookup takes no object type, so a node of any type at the path is read.
          final Node node = SASJcrTemplate.this.jcrUtils.getNodeByPath(path, session);
          if (null == node)
          {
            return null;
          }
          // getNode throws PathNotFoundException when there is no jcr:content child, and the catch
          // below turns that into null. Null therefore means a missing node, a missing content
          // child, or no jcr:data.
          final Node cNode = node.getNode("jcr:content");
          if (!cNode.hasProperty("jcr:data"))
          {
            return null;
          }
          return cNode.getProperty("jcr:data").getStream();
        }
        catch (PathNotFoundException e)
        {
          return null;
        }
      }
    });
  }

  /**
   * Gets children objects of the given type via JCR by path.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param path path to the object
   * @param parentObjectType long representing the sas:objectType of the object whose path is given
   * @param objectType long representing the sas:objectType of the desired objects
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return a list of objects of the given mapper type
   */
  public <T extends Identifiable> List<T> getChildrenOfTypeByPath(final String path, final long parentObjectType,
                                                                  final long objectType, final JcrNodeMapper<T> mapper)
  {
    // Null is returned when the parent is not found at the path with parentObjectType. An empty
    // list means no child of objectType.
    return this.jcrTemplate.execute(this.new GetChildrenOfTypeByPathCallback<T>(path,parentObjectType, objectType,mapper));
  }

  /**
   * Gets children objects of the given type via JCR by ID.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param id object ID
   * @param objectType long representing the sas:objectType of the desired objects
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return a list of objects of the given mapper type
   */
  public <T extends Identifiable> List<T> getChildrenOfTypeById(final ObjectIdentity id, final long objectType,
                                                                final JcrNodeMapper<T> mapper)
  {
    return this.jcrTemplate.execute(this.new GetChildrenOfTypeByIdCallback<T>(id, objectType, mapper));
  }

  /**
   * Gets a specific version of an object via JCR.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param node JCR node
   * @param versionName version name
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return an object of type to which the JCR node mapper maps
   * @throws RepositoryException if there is a repository error
   * @throws UnsupportedRepositoryOperationException if the operation could
   *         not be completed
   */
  protected <T extends Identifiable> T getVersion(final Node node, final String versionName,
                                                  final JcrNodeMapper<T> mapper)
    throws RepositoryException, UnsupportedRepositoryOperationException, IOException
  {
    // Null from getJcrVersion means no version of that name, and null is passed on to the caller.
    final Version version = this.jcrUtils.getJcrVersion(node, versionName);

    if (null == version)
    {
      return null;
    }
    return mapper.mapFromJcrVersion(node, version);
  }

  /**
   * Gets the ID of the current user.
   *
   * @return the ID of the current user.
   */
  private String getCurrentUserId()
  {
    // An Authentication must be present in the current security context; getAuthentication()
    // returns null otherwise and this line throws. It is reached only for versioned, checked-out
    // nodes.
    return SecurityContextHolder.getContext().getAuthentication().getName();
  }

  /**
   * Figures out what version of a node we need to use.  If the node is versioned
   *   and checked out by another user, that's the base version.  Otherwise there
   *   will be no version and we'll map from node instead of version.
   *
   * @param node the JCR node
   * @return the base version if necessary; null otherwise.
   * @throws RepositoryException if there is a repository error
   * @throws UnsupportedRepositoryOperationException if the operation could
   *         not be completed
   */
  private Version getCorrectVersion(final Node node)
    throws RepositoryException, UnsupportedRepositoryOperationException
  {
    Version version = null;
    if (this.jcrUtils.isVersioned(node))
    {
      if (node.isCheckedOut())
      {
        String checkedOutBy = this.jcrUtils.getCheckedOutBy(node);
        String currentUser = this.getCurrentUserId();
        if (!currentUser.equals(checkedOutBy))
        {
          // The base version is the last checked-in state. Other users therefore see that state
          // instead of pending edits made by the user who holds the checkout. A null checkedOutBy
          // never equals the current user, so it also yields the base version. Unversioned or
          // checked-in nodes return null, and callers then map the live node.
          version = node.getBaseVersion();
        }
      }
    }
    return version;
  }

  /**
   * Gets all versions of a node via JCR.
   *
   * @param <T> type of JCR node mapper's content object
   * @param node JCR node
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @return a list of objects of the given mapper type
   * @throws RepositoryException if there is a repository error
   * @throws UnsupportedRepositoryOperationException if the operation could
   *         not be completed
   */
  private <T extends Identifiable> List<T> getAllVersions(final Node node, final JcrNodeMapper<T> mapper)
    throws UnsupportedRepositoryOperationException, RepositoryException, IOException
  {
    // getVersionHistory throws UnsupportedRepositoryOperationException for a node that is not
    // versionable. An unversioned object therefore fails instead of yielding an empty list.
    final VersionHistory vh = node.getVersionHistory();
    final VersionIterator v_iter = vh.getAllVersions();
    // Every version history starts with jcr:rootVersion, which holds no content state, so it is
    // skipped. An object that was never checked in yields an empty list.
    final List<T> ret = new ArrayList<T>();
    while (v_iter.hasNext())
    {
      final Version version = v_iter.nextVersion();
      //
      // Don't add the root version.
      //
      if (!version.getName().equals("jcr:rootVersion"))
      {
        ret.add(mapper.mapFromJcrVersion(node, version));
      }
    }
    return ret;
  }

  /**
   * Gets children objects of the given type via JCR.
   * 
   * @param <T> type of JCR node mapper's content object
   * @param parentNode parent JCR node
   * @param mapper JCR node mapper with mapping from JCR to the object type
   * @param objectType long representing the sas:objectType of the desired objects
   * @return a list of objects of the given mapper type
   */
  private <T extends Identifiable> List<T> getChildrenOfType(final Node parentNode, final JcrNodeMapper<T> mapper,
                                                             final long objectType)
    throws RepositoryException, IOException
  {
    final List<T> ret = new ArrayList<T>();
    final NodeIterator kids = parentNode.getNodes();
    while (kids.hasNext())
    {
      final Node kid = kids.nextNode();
      final Long fetchedObjectType = this.jcrUtils.getLongProperty(kid, "sas:objectType");
      // Children with no sas:objectType are skipped. objectType is boxed to Long, so equals
      // compares values; both sides must stay Long for this to match.
      if ((null != fetchedObjectType) && fetchedObjectType.equals(objectType))
      {
        ret.add(mapper.mapFromJcrNode(kid));
      }
    }
    return ret;
  }

  /** JCR callback for finding child objects of a given type by path. */
  protected final class GetChildrenOfTypeByPathCallback<T extends Identifiable> implements JcrCallback<List<T>>
  {
    /** Constructor. */
    protected GetChildrenOfTypeByPathCallback(String path, long parentObjectType, final long objectType,
                                              final JcrNodeMapper<T> mapper)
    {
      this.parentObjectType = parentObjectType;
      this.objectType = objectType;
      this.mapper = mapper;
      this.path = path;
    }

    /** {@inheritDoc} */
    @Override
    public List<T> doInJcr(final Session session)
      throws IOException,RepositoryException
    {
      final Node parentNode = SASJcrTemplate.this.jcrUtils.getNodeByPath(this.path, this.parentObjectType, session);
      if (null == parentNode)
      {
        return null;
      }
      return SASJcrTemplate.this.getChildrenOfType(parentNode, this.mapper, this.objectType);
    }

    /** Parent object type. */
    private final long parentObjectType;

    /** Object type. */
    private final long objectType;
    
    /** JCR node mapper with mapping from JCR to the object type. */
    private final JcrNodeMapper<T> mapper;

    /** Path to the parent object. */
    private final String path;
  }

  /** JCR callback for finding child objects of a given type by ID. */
  protected final class GetChildrenOfTypeByIdCallback<T extends Identifiable> implements JcrCallback<List<T>>
  {
    /** Constructor. */
    protected GetChildrenOfTypeByIdCallback(final ObjectIdentity id, final long objectType,
                                            final JcrNodeMapper<T> mapper)
    {
      this.objectType = objectType;
      this.mapper = mapper;
      this.id = id;
    }

    /** {@inheritDoc} */
    @Override
    public List<T> doInJcr(final Session session)
      throws IOException,RepositoryException
    {
      final Node parentNode = SASJcrTemplate.this.jcrUtils.getNodeByObjectIdentity(this.id, session);
      if (null == parentNode)
      {
        return null;
      }
      return SASJcrTemplate.this.getChildrenOfType(parentNode, this.mapper, this.objectType);
    }

    /** Object type. */
    private final long objectType;
    
    /** JCR node mapper with mapping from JCR to the object type. */
    private final JcrNodeMapper<T> mapper;

    /** ID of the parent object. */
    private final ObjectIdentity id;
  }
  
  /** JCR callback for finding specific versions of objects by path. */
  protected final class FindVersionByPathCallback<T extends Identifiable> implements JcrCallback<T>
  {
    /** Constructor. */
    protected FindVersionByPathCallback(final String path, final String versionName, final long objectType,
                                        final JcrNodeMapper<T> mapper)
    {
      this.objectType = objectType;
      this.mapper = mapper;
      this.versionName = versionName;
      this.path = path;
    }

    /** {@inheritDoc} */
    @Override
    public T doInJcr(final Session session)
      throws IOException,RepositoryException
    {
      final Node node = SASJcrTemplate.this.jcrUtils.getNodeByPath(this.path, this.objectType, session);
      if (null == node)
      {
        return null;
      }
      return SASJcrTemplate.this.getVersion(node, this.versionName, this.mapper);
    }

    /** Object type. */
    private final long objectType;
    
    /** JCR node mapper with mapping from JCR to the object type. */
    private final JcrNodeMapper<T> mapper;

    /** Name of the version to be found. */
    private final String versionName;

    /** Path to the object. */
    private final String path;
  }


  /** JCR callback for finding all versions of objects by path. */
  protected final class FindAllVersionsByPathCallback<T extends Identifiable> implements JcrCallback<List<T>>
  {
    /** Constructor. */
    protected FindAllVersionsByPathCallback(final String path, final long objectType, final JcrNodeMapper<T> mapper)
    {
      this.objectType = objectType;
      this.mapper = mapper;
      this.path = path;
    }

    /** {@inheritDoc} */
    @Override
    public List<T> doInJcr(final Session session)
      throws IOException,RepositoryException
    {
      final Node node = SASJcrTemplate.this.jcrUtils.getNodeByPath(this.path, this.objectType, session);
      if (null == node)
      {
        return null;
      }
      return SASJcrTemplate.this.getAllVersions(node, this.mapper);
    }

    /** Object type. */
    private final long objectType;
    
    /** JCR node mapper with mapping from JCR to the object type. */
    private final JcrNodeMapper<T> mapper;

    /** Path to the object. */
    private final String path;
  }

  /** JCR callback for finding objects by path. */
  protected final class FindByPathCallback<T> implements JcrCallback<T>
  {
    /** Constructor. */
    protected FindByPathCallback(String path, long objectType, JcrNodeMapper<T> mapper)
    {
      this.path = path;
      this.objectType = objectType;
      this.mapper = mapper;
    }

    /** {@inheritDoc} */
    @Override
    public T doInJcr(final Session session) throws IOException, RepositoryException
    {
      final Node node = SASJcrTemplate.this.jcrUtils.getNodeByPath(this.path, this.objectType, session);
      if (null == node)
      {
        return null;
      }
      final Version version = SASJcrTemplate.this.getCorrectVersion(node);

      return (version == null ? this.mapper.mapFromJcrNode(node) : this.mapper.mapFromJcrVersion(node, version));
    }
    
    /** Path to the object. */
    private final String path;

    /** Object type. */
    private final long objectType;
    
    /** JCR node mapper with mapping from JCR to the object type. */
    private final JcrNodeMapper<T> mapper;
  }

  /** Callback for creating objects via JCR by path. */
  protected final class CreateByPathCallback<T extends Identifiable> extends CreateCallback<T>
  {
    protected CreateByPathCallback(final String parentPath, final T object, final String name, final String jcrTypeName,
                                   final  boolean versioned, final MutableJcrNodeMapper<T> mapper)
    {
      super(object, name, jcrTypeName, versioned, mapper);
      this.parentPath = parentPath;
    }

    /**
     * Gets the parent node.
     */
    @Override
    protected Node getParentNode(final Session session)
      throws RepositoryException
    {
      final Node ret = SASJcrTemplate.this.jcrUtils.getNodeByPath(this.parentPath, session);
      if (null == ret)
      {
        // This method is declared to throw only RepositoryException, so a missing parent is
        // reported unchecked.
        throw new RuntimeException("Parent path not found: " + this.parentPath);
      }
      return ret;
    }

    /** Parent path. */
    private String parentPath;
  }

  /** Callback for creating objects via JCR by ID. */
  protected final class CreateByIdCallback<T extends Identifiable> extends CreateCallback<T>
  {
    protected CreateByIdCallback(final ObjectIdentity parentId, final T object, final String name,
                                 final String jcrTypeName, final  boolean versioned, 
                                 final MutableJcrNodeMapper<T> mapper)
    {
      super(object, name, jcrTypeName, versioned, mapper);
      this.parentId = parentId;
    }

    /**
     * Gets the parent node.
     */
    @Override
    protected Node getParentNode(final Session session)
      throws RepositoryException
    {
      final Node ret = SASJcrTemplate.this.jcrUtils.getNodeByObjectIdentity(this.parentId, session);
      if (null == ret)
      {
        // Same as the path variant: a missing parent is an unchecked exception, not
        // ObjectNotFoundException.
        throw new RuntimeException("Parent not found: " + this.parentId);
      }
      return ret;
    }

    /** Parent ID. */
    private ObjectIdentity parentId;
  }

  /** Abstract callback for creating objects via JCR. */
  protected abstract class CreateCallback<T extends Identifiable> implements JcrCallback<T>
  {
    /** Constructor. */
    protected CreateCallback(final T object, final String name, final String jcrTypeName, final boolean versioned,
                             final MutableJcrNodeMapper<T> mapper)
    {
      this.name = name;
      this.object = object;
      this.jcrTypeName = jcrTypeName;
      this.versioned = versioned;
      this.mapper = mapper;
    }

    /**
     * Gets the parent node.
     * 
     * @param session JCR session
     * @return parent JCR node
     * @throws RepositoryException if there is a repository error
     */
    protected abstract Node getParentNode(final Session session)
      throws RepositoryException;
    
    /** {@inheritDoc} */
    @Override
    public T doInJcr(final Session session) throws IOException, RepositoryException
    {
      final Node parentNode = this.getParentNode(session);
      // The same encoding is used for the existence check and for addNode, so a raw name with
      // special characters is compared against its stored form. Returning null is how create
      // learns the name is taken.
      if (parentNode.hasNode(SpecialNameChars.encode(this.name)))
      {
        // Return null if the node already exists
        return null;
      }
      final Node jcrNode =  parentNode.addNode(SpecialNameChars.encode(this.name), this.jcrTypeName);
      this.mapper.mapToJcrNode(this.object, jcrNode);

      if (this.versioned)
      {
        // When versioned is false, the later save is the only one. When it is true, the node is
        // written twice: once bare, then again after enableVersioning.
        session.save(); // Have to save before making it versionable
        SASJcrTemplate.this.jcrUtils.enableVersioning(jcrNode, false);
      }
      // This save persists the mapped properties for unversioned nodes and the versioning change
      // for versioned ones.
      session.save();

      // The node has already been saved at this point, so a failure here leaves the new node in
      // the repository. getUUID only works on referenceable nodes, so jcrTypeName must give one.
      // The node is fetched again by UUID so the mapper reads the saved state, not the transient
      // node that was just built.
      final Node node = session.getNodeByUUID(jcrNode.getUUID());
      return this.mapper.mapFromJcrNode(node);
    }

    /** Name for the new object */
    private final String name;

    /** The object to save to JCR. */
    private final T object;

    /** JCR type name */
    private final String jcrTypeName;

    /** True if versioned, otherwise false. */
    private final boolean versioned;

    /** JCR node mapper with mapping from the object type to JCR */
    private final MutableJcrNodeMapper<T> mapper;
  }

  /** Callback for renaming objects via JCR. */
  protected final class RenameCallback<T extends Identifiable> implements JcrCallback<T>
  {
    /** Constructor. */
    protected RenameCallback(final T contentObject, final long incomingInternalVersion,
                             final String newName, final JcrNodeMapper<T> mapper)
    {
      this.newName = newName;
      this.mapper = mapper;
      this.contentObject = contentObject;
      this.incomingInternalVersion = incomingInternalVersion;
    }

    /** {@inheritDoc} */
    @Override
    public T doInJcr(final Session session) throws IOException, RepositoryException
    {
      // The identity is built from the content object itself, so its id and type select the node
      // to move.
      final ObjectIdentity objectId = new ObjectIdentity(this.contentObject); // try to find the object
      Node node = null;
      try
      {
        // A stale incomingInternalVersion surfaces in rename as
        // JcrContentUtils.InternalModifiedException, which is converted there to
        // ObjectModifiedException. A null node means the object was not found.
        node = SASJcrTemplate.this.jcrUtils.getNodeForUpdateByObjectIdentity(objectId, this.incomingInternalVersion, session);
        if (null == node)
        {
          return null;
        }

        // Only the last path segment changes; the node stays under the same parent. The new name
        // is encoded the same way create encodes names, so lookups by name keep matching. The move
        // is transient until the save below.
        session.move(node.getPath(), node.getParent().getPath() + "/" + SpecialNameChars.encode(this.newName));
        session.save();

        // We need to re-retrieve the node so we actually return the new location
        node = SASJcrTemplate.this.jcrUtils.getNodeByObjectIdentity(objectId, session);
        return this.mapper.mapFromJcrNode(node);
      }
      finally
      {
        // Unlocking runs whether the move succeeds or throws. After the re-fetch, node refers to
        // the moved node, so the unlock targets its new path. If the lookup itself throws, node is
        // still null and nothing is unlocked.
        if (null != node)
        {
          node.unlock();
        }
      }
    }

    /** The content object to be renamed. */
    private final T contentObject;

    /** Internal version of the object. */
    private final long incomingInternalVersion;

    /** New name for the object. */
    private final String newName;

    /** JCR node mapper with mapping from JCR to the object type. */
    private final JcrNodeMapper<T> mapper;
  }

  /**
   * Callback that writes an object's properties onto its existing node, guarded by an
   * internal-version check. It returns null when the node is not found.
   */
  protected final class UpdateCallback<T extends Identifiable> implements JcrCallback<T>
  {
    protected UpdateCallback(final T object, final long incomingInternalVersion, 
                             final MutableJcrNodeMapper<T> mapper)
    {
      this.mapper = mapper;
      this.object = object;
      this.incomingInternalVersion = incomingInternalVersion;
    }

    /** {@inheritDoc} */
    @Override
    public T doInJcr(final Session session)
      throws IOException,RepositoryException
    {
      // The lookup sits outside the try, so an exception here skips the unlock in finally. A
      // version mismatch reaches update as JcrContentUtils.InternalModifiedException.
      final Node node = SASJcrTemplate.this.jcrUtils.getNodeForUpdateByObjectIdentity(new ObjectIdentity(this.object),
                                                                                      this.incomingInternalVersion,
                                                                                      session);
      try
      {
        if (null == node)
        {
          return null;
        }
        this.mapper.mapToJcrNode(this.object,node);
        // The result is mapped from the transient node before saving. It therefore reflects the
        // just-written values. If save fails, the exception propagates and no result is returned.
        final T ret = this.mapper.mapFromJcrNode(node);
        session.save();
        return ret;
      }
      finally
      {
        // A node returned for update is unlocked on every path, including a failed save.
        if (null != node)
        {
          node.unlock();
        }
      }
    }

    /** The content object to be updated. */
    private final T object;

    /** Internal version of the object. */
    private final long incomingInternalVersion;

    /** JCR node mapper with mapping to JCR from the object type. */
    private final MutableJcrNodeMapper<T> mapper;
  }

  /** Callback for deleting objects via JCR by ID. */
  protected final class DeleteByIdCallback implements JcrCallback<Boolean>
  {
    /**
     * Constructor.
     * 
     * @param objectId object identifier
     * @param recurse if true, will delete the node without throwing an exception when it has children
     */
    protected DeleteByIdCallback(final ObjectIdentity objectId, boolean recurse)
    {
      this.objectId = objectId;
      this.recurse = recurse;
    }

    /**
     * Tries to remove the node by its ID.
     * 
     * @param session JCR session
     * @throws ContainerNotEmptyException If the container is not a recursed delete
     *         and has children.
     */
    @Override
    public Boolean doInJcr(final Session session) throws IOException, RepositoryException
    {
      final Node node = SASJcrTemplate.this.jcrUtils.getNodeByObjectIdentity(this.objectId, session);
      if (null == node)
      {
        return false;
      }

      // Without recurse, a node with any child is refused before anything is removed. With
      // recurse, remove() drops the whole subtree in one save.
      if (!this.recurse && node.hasNodes())
      {
        throw new ContainerNotEmptyException("Container must be empty to delete it.");
      }

      node.remove();
      session.save();
      return true;
    }

    /** Object ID. */
    private final ObjectIdentity objectId;
    /**
     * If true, the node is deleted even when it has children.
     */
    private boolean recurse;
  }

  /** Callback for deleting objects via JCR by path. */
  protected final class DeleteByPathCallback implements JcrCallback<Boolean>
  {
    /**
     * Constructor.
     * 
     * @param path path to delete
     * @param objectType the object type to be deleted
     * @param recurse if true, will delete the container without throwing an exception when it is not empty
     */
    protected DeleteByPathCallback(final String path, final long objectType, boolean recurse)
    {
      this.path = path;
      this.objectType = objectType;
      this.recurse = recurse;
    }

    /**
     * Tries to remove the node by path.
     * 
     * @param session JCR session
     * @throws ContainerNotEmptyException If the container is not a recursed delete
     *         and has children.
     */
    @Override
    public Boolean doInJcr(final Session session) throws IOException, RepositoryException
    {
      final Node node = SASJcrTemplate.this.jcrUtils.getNodeByPath(this.path, this.objectType, session);
      if (null == node)
      {
        return false;
      }

      // Same rule as the ID variant: without recurse, any child node blocks the delete and nothing
      // is removed.
      if (!this.recurse && node.hasNodes())
      {
        throw new ContainerNotEmptyException("Container must be empty to delete it.");
      }

      node.remove();
      session.save();
      return true;
    }

    /** Path to delete. */
    private final String path;

    /** Object type to delete. */
    private final long objectType;

    /** If true, deletes a container without worrying about children. */
    private final boolean recurse;
  }

  /** Callback for finding objects via JCR by ID. */
  protected final class FindByIdCallback<T extends Identifiable> implements JcrCallback<T>
  {
    /** Constructor. */
    protected FindByIdCallback(final ObjectIdentity objectId, final JcrNodeMapper<T> mapper)
    {
      this.objectId = objectId;
      this.mapper = mapper;
    }

    /** {@inheritDoc} */
    @Override
    public T doInJcr(final Session session) throws IOException, RepositoryException
    {
      final Node node = SASJcrTemplate.this.jcrUtils.getNodeByObjectIdentity(this.objectId, session);
      if (null == node)
      {
        return null;
      }
      final Version version = SASJcrTemplate.this.getCorrectVersion(node);

      return (version == null ? this.mapper.mapFromJcrNode(node) : this.mapper.mapFromJcrVersion(node, version));
    }

    /** Object ID. */
    private final ObjectIdentity objectId;

    /** JCR node mapper with mapping from JCR to the object type. */
    private final JcrNodeMapper<T> mapper;
  }

  /** Callback for finding specific versions of objects by ID. */
  protected final class FindVersionByIdCallback<T extends Identifiable> implements JcrCallback<T>
  {
    /** Constructor. */
    protected FindVersionByIdCallback(final ObjectIdentity id, final String versionName,
                                      final JcrNodeMapper<T> mapper)
    {
      this.mapper = mapper;
      this.versionName = versionName;
      this.id = id;
    }

    /** {@inheritDoc} */
    @Override
    public T doInJcr(final Session session) throws IOException, RepositoryException
    {
      final Node node = SASJcrTemplate.this.jcrUtils.getNodeByObjectIdentity(this.id, session);
      if (null == node)
      {
        return null;
      }
      return SASJcrTemplate.this.getVersion(node, this.versionName, this.mapper);
    }

    /** JCR node mapper with mapping from JCR to the object type. */
    private final JcrNodeMapper<T> mapper;

    /** Version name to find. */
    private final String versionName;

    /** Object ID. */
    private final ObjectIdentity id;
  }

  /** Callback for finding all versions of objects by ID. */
  protected final class FindAllVersionsByIdCallback<T extends Identifiable> implements JcrCallback<List<T>>
  {
    /** Constructor. */
    protected FindAllVersionsByIdCallback(final ObjectIdentity id, final JcrNodeMapper<T> mapper)
    {
      this.mapper = mapper;
      this.id = id;
    }

    /** {@inheritDoc} */
    @Override
    public List<T> doInJcr(final Session session) throws IOException,RepositoryException
    {
      final Node node = SASJcrTemplate.this.jcrUtils.getNodeByObjectIdentity(this.id, session);
      if (null == node)
      {
        return null;
      }
      return SASJcrTemplate.this.getAllVersions(node, this.mapper);
    }

    /** JCR node mapper with mapping from JCR to the object type. */
    private final JcrNodeMapper<T> mapper;

    /** Object ID. */
    private final ObjectIdentity id;
  }


  /** JCR utilities. */
  private JcrContentUtils jcrUtils = new JcrContentUtils();

  /** JCR template. */
  private JcrTemplate jcrTemplate;
}
