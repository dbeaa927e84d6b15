/*
 * Stand-in for the platform's folder node of a folder model: a folder (a Tree, favorites folders
 * included) as the model holds it.
 */
package com.ralnoro.services.information.sasfolders;

import com.ralnoro.services.information.metadata.FolderInterface;

public interface FolderNodeInterface extends ContainerNodeInterface, FolderInterface
{
}
