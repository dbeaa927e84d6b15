/*
 * Declares the operations on Machine records: list all, fetch one by ObjectIdentity either in full
 * or as a descriptor, create, update and delete. Each failure a caller must handle is a checked
 * exception named on that method.
 */
package com.ralnoro.svcs.resource.platform.machine.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.util.List;

public interface MachineService {
	
	List<Machine> getMachines();
	
    Machine getMachineById(ObjectIdentity id);
    
    Machine getMachineDescriptorById(ObjectIdentity id);    
	
	Machine updateMachine(Machine item) throws ObjectModifiedException;
	
	Machine createMachine(Machine item) throws ObjectExistsException, ValidationException;
	
	void deleteMachine(ObjectIdentity itemId) throws ObjectNotFoundException;
	
}
