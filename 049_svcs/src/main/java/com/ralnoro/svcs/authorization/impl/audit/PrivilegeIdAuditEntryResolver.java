package com.ralnoro.svcs.authorization.impl.audit;

import com.ralnoro.svcs.audit.aop.annotation.AuditEntryResolver;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.authorization.client.Privilege;
import com.ralnoro.svcs.authorization.client.PrivilegeService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Resolves Audit Entries containing information about an invoked Privilege
 *
 */
public class PrivilegeIdAuditEntryResolver implements AuditEntryResolver
{
	/**
	 * Injected through setPrivilegeManager and needed by every resolveEntries call.
	 */
	PrivilegeService privileges;
	
	@Autowired
	public void setPrivilegeManager(PrivilegeService privs){
		privileges = privs;
	}
	
	@Override
	public void initialize(Object[] args)
	{
		// Do nothing. No initialization for the privilege resolvers.
	}

	@Override
	public List<AuditEntry> resolveEntries(Object[] args, Object returnValue)
	{
		// The second argument to the method is the privilege id.
		String id = (String)args[1];
		
		// The entries come from the stored privilege looked up by id, so the logged name is the
		// one the service holds. The cast above needs a String at index 1.
		Privilege priv = privileges.getPrivilegeById(id);
		
		// Two entries, id then name, the same pair AssignmentAuditEntryResolver writes per
		// privilege.
		List<AuditEntry> entries = new ArrayList<AuditEntry>();
		entries.add(new AuditEntry("privilegeId",priv.getId()));		
		entries.add(new AuditEntry("privilegeName",priv.getAuthority()));
		
		return entries;
	}
	
}
