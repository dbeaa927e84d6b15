/*
 * Lists the children of a Channel container for navigation by asserting the container is not null
 * and delegating to the shared PublishOMRDao. getChildrenOfTypes filters only coarsely: it returns
 * either nothing or every child.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.spi.ContainerNavigationSupportService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Publishable
@Content(objectTypes = {"Channel"})
@Service
@PreAuthorize("isAuthenticated()")
public class ChannelNavigationService implements ContainerNavigationSupportService 
{
	// Package-visible and null until setDao runs; every listing call dereferences it.
	PublishOMRDao dao = null;
	
	@Autowired
	public void setDao(PublishOMRDao dao)
	{
		this.dao = dao;
	}
	
    /** 
     * {@inheritDoc}
     */
    public List<NavigationNode> getChildren(ContainerNode containerNode) throws ObjectNotFoundException 
    {
    	Assert.notNull(containerNode);
    	return dao.getChildren(containerNode);
    }

    /** 
     * {@inheritDoc}
     */
    public List<NavigationNode> getChildren(ContainerNode containerNode, ContentFilterCriteria filter) throws ObjectNotFoundException 
    {
    	Assert.notNull(containerNode);
    	return dao.getChildren(containerNode, filter);
    }

    /** 
     * {@inheritDoc}
     */
    public List<NavigationNode> getChildrenOfTypes(ContainerNode containerNode, String... objectTypes) throws ObjectNotFoundException 
    {
    	// Only a request naming PublishPackage yields children: types {"Folder"} give an empty
    	// list, while {"PublishPackage", "Folder"} give every child from getChildren with no
    	// further filtering by type.
    	if(!Arrays.asList(objectTypes).contains("PublishPackage")) 
        {
            return new ArrayList<NavigationNode>(0);
        }
        // Reuses the unfiltered overload, so the null assertion on containerNode applies here too.
        return getChildren(containerNode);
    }
}
