package com.ralnoro.svcs.authorization.impl.audit;

import com.ralnoro.svcs.audit.aop.annotation.AuditEntryResolver;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.authorization.client.Privilege;
import com.ralnoro.svcs.authorization.client.Role;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Resolves the audit entries for the privileges held by the Role arguments
 * of an audited method.
 * 
 */
public class AssignmentAuditEntryResolver implements AuditEntryResolver
{
	/**
	 * Nothing to prepare here; resolveEntries reads everything it needs from its own arguments.
	 */
	@Override
	public void initialize(Object[] args)
	{
		// Do nothing. No initialization for the privilege resolvers.
	}

	@Override
	public List<AuditEntry> resolveEntries(Object[] args, Object returnValue)
	{
		List<AuditEntry> entries = new ArrayList<AuditEntry>();
		
		// Loop through all the arguments to the method. Only the Role
		// arguments contribute entries, one pair per privilege.
		for(Object object : args){
			if(object instanceof Role){
				Role r = (Role) object;
				Set<Privilege> privs = r.getPrivileges();
				// Each privilege adds its id entry and then its name entry, so two privileges give
				// four entries. The order across privileges follows the set's iteration order.
				for(Privilege priv : privs){
					entries.add(new AuditEntry("privilegeId", priv.getId()));
					entries.add(new AuditEntry("privilegeName", priv.getAuthority()));
				}
			}
		}
		
		// Empty when no argument is a Role.
		return entries;
	}
}
