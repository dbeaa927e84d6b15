/*
 * Stand-in for the platform's result of an authorization request on metadata objects: for one
 * object, the asked permissions that its access controls grant the user and those they deny (an
 * asked permission in neither list is not granted). Part of the metadata-server stand-in.
 */
package com.ralnoro.services.information;

import com.ralnoro.services.information.metadata.MetadataInterface;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationObjectsResult
{
    private final MetadataInterface object;

    private final List<String> granted = new ArrayList<String>();

    private final List<String> denied = new ArrayList<String>();

    public AuthorizationObjectsResult(MetadataInterface object)
    {
        this.object = object;
    }

    /** The object the permissions are of. */
    public MetadataInterface getObject()
    {
        return object;
    }

    /** The asked permissions granted to the user. */
    public List<String> getGranted()
    {
        return granted;
    }

    /** The asked permissions denied to the user. */
    public List<String> getDenied()
    {
        return denied;
    }
}
