package com.ralnoro.svcs.authorization.impl.audit;

import com.ralnoro.svcs.audit.aop.annotation.AuditEntryResolver;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.authorization.impl.AuthorizationPrincipalUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves Audit Entries used for events related to authority assignment Events such as assigning an Authority to a Principal or removing and Authority from a Principal
 * 
 * 
 */
public class AuthorityAssignmentAuditEntryResolver implements AuditEntryResolver
{
    
    /**
     * Nothing to prepare; the principal is read from the arguments passed to resolveEntries.
     */
    @Override
	public void initialize(Object[] args)
    {
	 //Do nothing.. no setup for now
    }

    @Override
    public List<AuditEntry> resolveEntries(Object[] args, Object returnValue)
    {
		List<AuditEntry> entries = new ArrayList<AuditEntry>();
		
		// We want the first Object (which is the "recipient" of the authority).
		entries.add(new AuditEntry("principal",AuthorizationPrincipalUtilities.getPrincipalName(args[0])));
		
		// Always exactly one entry, keyed "principal". args must have at least one element, or
		// indexing the first throws ArrayIndexOutOfBoundsException.
		return entries;
    }

}
