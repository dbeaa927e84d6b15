package com.ralnoro.svcs.registry.client;

import java.io.Serializable;
import java.util.List;

/**
 * What to look for in the registry: a service by name and type, or by interface, optionally of a
 * version (exactly, or at least) and with one of some keywords. A major version of 0 asks for no
 * version; a negative minor or micro version matches any.
 */
public class ServiceParameters implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** How a requested version is compared. */
	public enum VersionPrecision
	{
		EXACT, AT_LEAST
	}

	private String name;
	private String serviceInterface;
	private ServiceType serviceType = ServiceType.JAVA;
	private int majorVersion;
	private int minorVersion = -1;
	private int microVersion = -1;
	private VersionPrecision versionPrecision = VersionPrecision.AT_LEAST;
	private List<String> keywords;

	/** Looks for the service of the name and type. */
	public ServiceParameters(String name, ServiceType serviceType)
	{
		this.name = name;
		this.serviceType = serviceType;
	}

	/** Looks for the service of the interface. */
	public ServiceParameters(String serviceInterface)
	{
		this.serviceInterface = serviceInterface;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getInterface()
	{
		return serviceInterface;
	}

	public void setInterface(String serviceInterface)
	{
		this.serviceInterface = serviceInterface;
	}

	public ServiceType getServiceType()
	{
		return serviceType;
	}

	public void setServiceType(ServiceType serviceType)
	{
		this.serviceType = serviceType;
	}

	public int getMajorVersion()
	{
		return majorVersion;
	}

	public void setMajorVersion(int majorVersion)
	{
		this.majorVersion = majorVersion;
	}

	public int getMinorVersion()
	{
		return minorVersion;
	}

	public void setMinorVersion(int minorVersion)
	{
		this.minorVersion = minorVersion;
	}

	public int getMicroVersion()
	{
		return microVersion;
	}

	public void setMicroVersion(int microVersion)
	{
		this.microVersion = microVersion;
	}

	public VersionPrecision getVersionPrecision()
	{
		return versionPrecision;
	}

	public void setVersionPrecision(VersionPrecision versionPrecision)
	{
		this.versionPrecision = versionPrecision;
	}

	public List<String> getKeywords()
	{
		return keywords;
	}

	public void setKeywords(List<String> keywords)
	{
		this.keywords = keywords;
	}
}
