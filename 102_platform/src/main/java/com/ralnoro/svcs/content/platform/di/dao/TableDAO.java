package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.platform.di.client.Table;

import java.util.List;

/**
 * DAO for the Table Object. Adds methods for centralized navigation.
 * 
 */
public interface TableDAO extends ContentNodeDAO<Table> {


     /**
     * Get the list of navigationNodes.
     * <p/>
     * A navigation node includes name, type, and security information. This
     * method will return children of the specified ContainerNode as a flat
     * list. The list shall at a minimum include all child objects to the
     * level specified by the effectiveVersionInfo. Any partial set of
     * child objects returned by this method must be disambiguated by its
     * effectiveVersionInfo
     * <p/>
     *
     * @param container The container node for which the navigation children
     *                  are to be retrieved
     * @return A list of NavigationNode objects that represent the child
     *         objects in the container. If any paging or filtering has been
     *         performed, set the effectiveVersionInfo to a non-empty value if
     *         the list is not a complete set of childObjects.
     * @throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException
     *          If any item specified in the targets can't be found
     * @see com.ralnoro.svcs.content.navigation.client.ContainerNode
     * @see com.ralnoro.svcs.content.navigation.client.NavigationNode
     * @see com.ralnoro.svcs.content.framework.client.VersionInfo
     */
    public List<NavigationNode> getNavigationChildren(ContainerNode container) throws ObjectNotFoundException;


   /**
    * Get the list of navigationNodes using a ContentFilterCriteria.
    * <p/>
    * A navigation node includes name, type, and security information.This
    * method will return children of the specified ContainerNode as a flat
    * list. The list shall at a minimum include all child objects to the
    * level specified by the effectiveVersionInfo. Any partial set of
    * child objects returned by this method must be disambiguated by its
    * effectiveVersionInfo.
    * <p/>
    *
    * @param container The container node for which the navigation children
    *                  are to be retrieved
    * @param criteria  An encapsulated object that represents optional list
    *                  filtering information.  This is an optional parameter
    *                  and may be null if not required.
    * @return A list of NavigationNode objects that represent the child
    *         objects in the container. If any paging or filtering has been
    *         performed, set the effectiveVersionInfo to a non-empty value if
    *         the list is not a complete set of childObjects.
    * @throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException
    *          If any item specified in the targets can't be found
    * @see com.ralnoro.svcs.content.navigation.client.ContainerNode
    * @see com.ralnoro.svcs.content.navigation.client.NavigationNode
    * @see ContentFilterCriteria
    * @see com.ralnoro.svcs.content.framework.client.VersionInfo
    */
   public List<NavigationNode> getNavigationChildren(ContainerNode container,
                                                     ContentFilterCriteria criteria) throws ObjectNotFoundException;

   /**
    * Gets a table by the schema, library and locale-specific table name.
    * Used for reverse lookup of SAS names.
    * @param library library name of the target table.
    * @param schema schema name of the target table.
    * @param sasName SAS name of the target table.
    * @return a ContentNode representation of the table or null if not found.
    */
   public Table getTableByNames(String library, String schema, String sasName);

   /**
    * Retrieves a list of Table instances that belong to the given library.
    * @param library library name of the parent schema
    * @param userId user name invoking service
    * @return List of Table instances that match the search criteria
    */
   public List<Table>  getTablesForLibraryName(String library, String userId);

}
