/*
 * Stand-in for the platform's data provider of dynamic prompt values, as the user of its user
 * context: it queries information maps and OLAP cubes, which need the platform's information map
 * engine and an OLAP server. The program has neither, so every query is refused with a
 * ValueProviderException that says so.
 */
package com.ralnoro.prompts.valueprovider.dynamic;

import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.valueprovider.SearchCriteria;
import com.ralnoro.storage.valueprovider.ValueProviderException;

import java.util.List;

public class DataProvider implements DataProviderInterface
{
    private UserContextInterface user;

    public DataProvider(UserContextInterface user)
    {
        this.user = user;
    }

    public void setUserContext(UserContextInterface user)
    {
        this.user = user;
    }

    /** The path of the information map that holds the item. */
    public static String getPathUrl(DataItem item)
    {
        return item.getInfoMapPath();
    }

    /**
     * The values of the information map's item (or its items' names where item is null, or a cube's
     * members where olap), that the search and the filter item keep.
     */
    public List<Object> query(String infoMapPath, String item, boolean olap, SearchCriteria criteria, String filterItemId)
            throws ValueProviderException
    {
        if (null == user)
        {
            throw new IllegalStateException("The data provider is closed.");
        }
        throw new ValueProviderException("The values of " + infoMapPath + (null == item ? "" : " (" + item + ")")
                + " cannot be queried: the program has no " + (olap ? "OLAP server" : "information map engine") + ".");
    }

    @Override
    public void close() throws com.ralnoro.storage.exception.ServerConnectionException
    {
        user = null;
    }
}
