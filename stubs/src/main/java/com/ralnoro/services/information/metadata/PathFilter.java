/*
 * Stand-in for the platform's PathFilter: a search filter that selects the object at a path URL
 * (its folder path and name, and its type where the URL names one: the public or metadata type).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;

import java.rmi.RemoteException;

public class PathFilter extends Filter
{
    private final PathUrl pathUrl;

    public PathFilter(PathUrl pathUrl)
    {
        this.pathUrl = pathUrl;
    }

    @Override
    public boolean matches(MdRecord record)
    {
        String type = pathUrl.getType();
        if (!super.matches(record) || !pathUrl.getName().equals(record.getName())
                || type != null && !type.equals(record.attribute("PublicType")) && !MdTypes.isA(record.getType(), type))
        {
            return false;
        }
        try
        {
            return ((MetadataInterface) MdTypes.soi(record)).getPathUrl().getPath().equals(pathUrl.getPath());
        }
        catch (ServiceException | RemoteException e)
        {
            return false;
        }
    }
}
