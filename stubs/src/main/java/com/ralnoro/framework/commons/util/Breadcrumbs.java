/*
 * Stand-in for the platform's breadcrumbs: the back links of one page, in order.
 */
package com.ralnoro.framework.commons.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Breadcrumbs implements Serializable
{
    private static final long serialVersionUID = 1L;

    private List<BackToLink> links = new ArrayList<BackToLink>();

    public void add(BackToLink link)
    {
        links.add(link);
    }

    public int size()
    {
        return links.size();
    }

    public BackToLink getLink(int index)
    {
        return links.get(index);
    }

    public List<BackToLink> getLinks()
    {
        return links;
    }

    public void setLinks(List<BackToLink> links)
    {
        this.links = new ArrayList<BackToLink>(links);
    }
}
