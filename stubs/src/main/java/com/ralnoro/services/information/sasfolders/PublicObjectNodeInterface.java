/*
 * Stand-in for the platform's node of a folder model (sasfolders): a public object as the model
 * holds it.
 */
package com.ralnoro.services.information.sasfolders;

import com.ralnoro.services.information.publicobject.PublicObjectInterface;

public interface PublicObjectNodeInterface extends PublicObjectInterface
{
}
