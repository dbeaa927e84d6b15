/*
 * Holds a snapshot of one server node's identity and resource use as plain fields. Each setter
 * stores its argument unchanged and each getter returns it, so this class checks, derives and
 * defaults no value.
 */
package com.ralnoro.svcs.metadata.mgmt.client;

import java.io.Serializable;
import java.util.Date;

/**
 * Information about this client node of a server
 * 
 * 
 */
public class ServerNode implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Fields that are never set keep Java defaults: zero for the numbers, and null for host, user,
	 * both dates and the platform version.
	 */
	private String            host;
	private int               port;
	private String            user;
	/**
	 * The date setters keep the given Date objects themselves, not copies, so changing a Date
	 * after passing it in also changes what the getter returns.
	 */
	private Date              started;
	private Date              currentTime;
	/**
	 * Memory and I/O byte counts are long, so values beyond the int range fit.
	 */
	private long              currentMemory;
	private long              highMemory;
	private int               currentThreads;
	private int               highThreads;
	private long              ioBytes;
	/**
	 * CPU time is split into user and system seconds as doubles, which keeps fractions of a
	 * second; their sum is not stored.
	 */
	private double            userCPUSeconds;
	private double            systemCPUSeconds;
	private String            platformVersion;
	
	public void setHost(String hostIn)
	{
		host = hostIn;
	}
	
	public String getHost()
	{
		return host;
	}
	
	public void setPort(int portIn)
	{
		port = portIn;
	}
	
	public int getPort()
	{
		return port;
	}
	
	public void setUser(String userIn)
	{
		user = userIn;
	}
	
	public String getUser()
	{
		return user;
	}
	
	public void setStarted(Date startedIn)
	{
		started = startedIn;
	}
	
	public Date getStarted()
	{
		return started;
	}
	
	public void setCurrentTime(Date currentTimeIn)
	{
		currentTime = currentTimeIn;
	}
	
	public Date getCurrentTime()
	{
		return currentTime;
	}
	
	public void setCurrentMemory(long currentMemoryIn)
	{
		currentMemory = currentMemoryIn;
	}
	
	public long getCurrentMemory()
	{
		return currentMemory;
	}
	
	public void setHighMemory(long highMemoryIn)
	{
		highMemory = highMemoryIn;
	}
	
	public long getHighMemory()
	{
		return highMemory;
	}
	
	public void setCurrentThreads(int currentThreadsIn)
	{
		currentThreads = currentThreadsIn;
	}
	
	public int getCurrentThreads()
	{
		return currentThreads;
	}
	
	public void setHighThreads(int highThreadsIn)
	{
		highThreads = highThreadsIn;
	}
	
	public int getHighThreads()
	{
		return highThreads;
	}
	
	public void setIoBytes(long ioBytesIn)
	{
		ioBytes = ioBytesIn;
	}
	
	public long getIoBytes()
	{
		return ioBytes;
	}
	
	public void setUserCPUSeconds(double userCPUSecondsIn)
	{
		userCPUSeconds = userCPUSecondsIn;
	}
	
	public double getUserCPUSeconds()
	{
		return userCPUSeconds;
	}
	
	public void setSystemCPUSeconds(double systemCPUSecondsIn)
	{
		systemCPUSeconds = systemCPUSecondsIn;
	}
	
	public double getSystemCPUSeconds()
	{
		return systemCPUSeconds;
	}
	
	public void setPlatformVersion(String platformVersionIn)
	{
		platformVersion = platformVersionIn;
	}
	
	public String getPlatformVersion()
	{
		return platformVersion;
	}
}
