package com.ralnoro.svcs.cluster.httpinvoker.content;

import com.ralnoro.svcs.cluster.httpinvoker.AutoDiscoveredHttpServiceExporter;

/**
 * Exports a content service: the service of its interface for one content object type.
 */
public class AutoDiscoveredContentServiceExporter extends AutoDiscoveredHttpServiceExporter
{
	private String objectType;

	public String getObjectType()
	{
		return objectType;
	}

	public void setObjectType(String objectType)
	{
		this.objectType = objectType;
	}
}
