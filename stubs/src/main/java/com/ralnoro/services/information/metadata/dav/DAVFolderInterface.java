/*
 * Stand-in for the platform's DAV folder entity (see DAVEntityInterface).
 */
package com.ralnoro.services.information.metadata.dav;

public interface DAVFolderInterface extends DAVEntityInterface
{
}
