package com.ralnoro.svcs.web.data.servers;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The Class InitProcesses.
 */
@XmlRootElement(name = "initProcesses")
public class InitProcesses
{

	/** The init processes. */
	Collection<InitProcessData>	initProcesses;

	/**
	 * Instantiates a new inits the processes.
	 */
	public InitProcesses()
	{
		// Starts empty so the binder has a collection to add entries to.
		this.initProcesses = new ArrayList<>();
	}

	/**
	 * Instantiates a new inits the processes.
	 * 
	 * @param initProcessList
	 *            the init process list
	 */
	public InitProcesses(Collection<InitProcessData> initProcessList)
	{
		// Stores the caller's collection as is; null makes the getter return null.
		this.initProcesses = initProcessList;
	}

	/**
	 * Gets the init processes.
	 * 
	 * @return the init processes
	 */
	@XmlElement(name = "initprocess")
	public Collection<InitProcessData> getInitProcesses()
	{
		return this.initProcesses;
	}

}
