/*
 * Stand-in for the platform's REST selection body (application/vnd.sas.selection+json): the ids of
 * the selected resources.
 */
package com.ralnoro.commons.rest.representations;

import java.util.ArrayList;
import java.util.List;

public class ResourceSelection
{
    private String type;
    private List<String> resources = new ArrayList<String>();

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public List<String> getResources()
    {
        return resources;
    }

    public void setResources(List<String> resources)
    {
        this.resources = resources;
    }
}
