package com.ralnoro.svcs.cluster.httpinvoker.content;

/**
 * Declares that the content services of a service interface for one object type are those of
 * another object type (the alias type).
 */
public class ContentAliasExporter
{
	private String serviceInterface;

	private String objectType;

	private String aliasType;

	public String getServiceInterface()
	{
		return serviceInterface;
	}

	public void setServiceInterface(String serviceInterface)
	{
		this.serviceInterface = serviceInterface;
	}

	public String getObjectType()
	{
		return objectType;
	}

	public void setObjectType(String objectType)
	{
		this.objectType = objectType;
	}

	public String getAliasType()
	{
		return aliasType;
	}

	public void setAliasType(String aliasType)
	{
		this.aliasType = aliasType;
	}
}
