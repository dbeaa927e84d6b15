package com.ralnoro.svcs.web.data.servers;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The Class Machines.
 */
@XmlRootElement(name = "machines")
public class Machines
{

	/** The machines. */
	Collection<MachineData>	machines;

	/**
	 * Instantiates a new machines.
	 */
	public Machines()
	{
		// Starts empty so the binder has a collection to add entries to.
		this.machines = new ArrayList<>();
	}

	/**
	 * Instantiates a new machines.
	 * 
	 * @param machineList
	 *            the machine list
	 */
	public Machines(Collection<MachineData> machineList)
	{
		// Stores the caller's collection, not a copy; null makes the getter return null.
		this.machines = machineList;
	}

	/**
	 * Get the list of Machine objects.
	 * 
	 * @return the machines
	 */
	@XmlElement(name = "machine")
	public Collection<MachineData> getMachines()
	{
		return this.machines;
	}

}
