package com.ralnoro.svcs.web.data.servers;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.resource.platform.machine.client.Machine;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.web.data.content.ContentObjectAttrData;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;

/**
 * The Class MachineData.
 */
@XmlRootElement(name = "machine")
public class MachineData extends ContentObjectAttrData
{

	/** The Constant MACHINE_DATA_VERSION. */
	private static final String	MACHINE_DATA_VERSION	= "1";

	/** The machine. */
	Machine						machine;

	/**
	 * Instantiates a new machine data.
	 */
	public MachineData()
	{
		this(new Machine());
	}

	/**
	 * Instantiates a new machine data.
	 * 
	 * @param machine
	 *            the machine
	 */
	public MachineData(Machine machine)
	{
		super(machine);
		this.machine = machine;
	}

	/**
	 * Get the memory installed on this machine.
	 * 
	 * @return the memory size
	 */
	@XmlElement
	public Long getMemorySize()
	{
		// Returned as a Long, so the value may be null.
		return this.machine.getMemorySize();
	}

	/**
	 * Get the list of servers installed on this machine.
	 * 
	 * @return the servers
	 */
	public ServerComponents getServers()
	{
		ServerComponents result = null;
		ArrayList<ServerComponentData> scDataList;
		ArrayList<ServerComponent> scList;
		// Servers come from the machine's server data references. With no reference or no target
		// list, the method returns null.
		ReferenceList<ServerComponent> scRef = this.machine.getServerData();
		if(scRef != null && scRef.getTargetList() != null) {
			scDataList = new ArrayList<ServerComponentData>();
			// The cast expects the target list to be an ArrayList; any other List type throws
			// ClassCastException.
			scList = (ArrayList<ServerComponent>) scRef.getTargetList();
			for(ServerComponent sc : scList) {
				// Uses the one-argument ServerComponentData, unlike LogicalServerData, which also
				// passes doFull.
				scDataList.add(new ServerComponentData(sc));
			}
			result = new ServerComponents(scDataList);
		}
		return result;
	}

	/**
	 * Gets the version.
	 * 
	 * @return the version
	 */
	public final String getVersion()
	{
		return MACHINE_DATA_VERSION;
	}

}
