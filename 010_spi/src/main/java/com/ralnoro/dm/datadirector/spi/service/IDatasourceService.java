package com.ralnoro.dm.datadirector.spi.service;

import com.ralnoro.dm.datadirector.spi.model.ui.hierarchy.Node;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ObjectTypeInterface;

import java.util.List;

/**
 * Browses the server hierarchy as nodes. The two getChildren overloads differ only in the type of
 * the first argument, so a bare null literal there does not compile and needs a cast.
 * hideTypesList is varargs, so callers may omit it to hide nothing. decorateObjects and
 * decorateObjectsInDirectory return the object list rather than void.
 */
public interface IDatasourceService {
    /**
     * Return a list of configured server root nodes.
     *
     * @return A list of root types.
     */
    List<Node<DataServiceServerInterface>> getRootNodes();

    /**
     * Return a list of configured server root nodes for a given
     * environment.
     *
     * @param environment qualifier for a specific workspace server
     * @return A list of root types.
     */
    List<Node<DataServiceServerInterface>> getRootNodes(String environment);

    /**
     * Get the children for the given node in the hierarchy.
     *
     * @param parentId the id indicating the node to expand
     * @param hideTypesList the types of child objects to hide
     *
     * @return a list of nodes
     */
    List<Node<? extends ObjectTypeInterface>> getChildren(String parentId, String... hideTypesList);

    /**
     * Get the children for the given node in the hierarchy.
     *
     * @param parentId the path indicating the node to expand
     * @param hideTypesList the types of child objects to hide
     *
     * @return a list of nodes
     */
    List<Node<? extends ObjectTypeInterface>> getChildren(IResourcePath parentId, String... hideTypesList);

    /**
     * Calculate any field metadata for objects whose properties define one.
     *
     * @param rootObjects the parent objects
     * @return the decorated object list
     */
    List<ObjectTypeInterface> decorateObjects(List<ObjectTypeInterface> rootObjects);

    /**
     * Calculate any field metadata for objects whose properties define one.
     *
     * @param directoryPath root path we're requesting for
     * @param rootObjects the parent objects
     * @return the decorated object list
     */
    List<ObjectTypeInterface> decorateObjectsInDirectory(String directoryPath, List<ObjectTypeInterface> rootObjects);
}
