package com.ralnoro.svcs.common.client.dao;

import com.ralnoro.commons.restsupport.query.QueryOptions;
import com.ralnoro.commons.restsupport.query.QueryResult;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.util.List;

/**
 * The base DAO through which methods accessing folders/content should be contained.
 */
public interface BaseContentDAO<T extends ContentObject>
{
  /**
   * Find a paged subset of the DAOs that match specific criteria
   * @param options the criteria
   * @return the paged result
   */
  public QueryResult<T> findFiltered(QueryOptions options);

  /**
   * Finds the object with the specified id.
   *
   * @param id the id to find
   * @return the object to find
   */
  public T findById(String id);

  /**
   * Finds the object with the specified id, in the specified parent folder.
   *
   * @param id the id to find
   * @param parentId the parent folder to retrieve from
   * @return the content object
   */
  public T findById(String id, String parentId);

  /**
   * Find an object descriptor without full content
   * @param id the id to locate
   */
  public T findDescriptorById(String id);

  /**
   * Returns a list of all content objects.
   *
   * @return List of content objects.
   */
  public List<T> findAll();

  /**
   * Delete the given object
   *
   * @param dao content to delete
   * @return whether delete successful
   */
  public boolean delete(T dao) throws ObjectNotFoundException;

  /**
   * Delete the object with the given id
   *
   * @param id object id to delete
   * @return whether delete successful
   * @throws ObjectNotFoundException if not found
   */
  public boolean deleteById(String id) throws ObjectNotFoundException;

  /**
   * Update the content object information.
   *
   * @param dao the DAO containing the update
   * @return the updated dao
   */
  public T update(T dao) throws ObjectNotFoundException,
      ObjectModifiedException;

  /**
   * Renames the content  object.
   *
   * @param dao the DAO to rename
   * @param newName the new name
   * @return the resulting object, modified in place
   */
  public T rename(T dao, String newName) throws ObjectNotFoundException,
      ObjectExistsException, ObjectModifiedException, ValidationException;
}
