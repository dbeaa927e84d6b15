package com.ralnoro.svcs.cluster.httpinvoker.content;

import com.ralnoro.svcs.cluster.httpinvoker.AutoDiscoveredHttpService;

/**
 * Calls the content service of its interface for one content object type, wherever one is
 * published.
 */
public class AutoDiscoveredContentService extends AutoDiscoveredHttpService
{
	private String contentObjectType;

	public void setContentObjectType(String contentObjectType)
	{
		this.contentObjectType = contentObjectType;
	}

	/**
	 * The key the content services of this interface and object type are published under.
	 */
	@Override
	protected String getKey()
	{
		return ContentServicePublisher.getKey(getServiceInterface().getName(), contentObjectType);
	}
}
