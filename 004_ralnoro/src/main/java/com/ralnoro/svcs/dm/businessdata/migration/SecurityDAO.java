/*
 * Rebuilds access control for business data terms. createSecurityForAllTerms deletes the root ACL
 * and recreates it with one entry that grants a fixed group all five permissions. It then takes
 * the ordered parent-child pairs from TermsDAO and creates one ACL per term, naming the parent
 * term's identity as parent, or the root identity when there is no parent. The order matters: the
 * root ACL is in place before any term refers to it, and TermsDAO's sort puts each parent ahead of
 * its children. Term ACLs are sent to the AclService in batches.
 */
package com.ralnoro.svcs.dm.businessdata.migration;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class SecurityDAO 
{
	// Security principal the root ACL grants permission to
	private static final String ROOT_ACL_TARGET_GROUP = "SAS_AUTHENTICATED_USERS";
	/**
	 * Owner principal used for the root ACL and for every term ACL.
	 */
	private static final String DEFAULT_ACL_OWNER = "sasadm";
	
	@Autowired private AclService _aclService;
	@Autowired private TermsDAO _termsDAO;
	@Autowired	private StatusLogger _statusLogger;
    @Log private Logger _log;
	
	/**
	 * Creates Access Control Lists (security) for the _root (MetadataConfiguration/_root) object and all Business Data terms.
	 */
	public void createSecurityForAllTerms()
	{
        _log.info("Creating security for all terms.");
        
        // The root ACL is replaced before any term ACL is created, because terms without a parent
        // name the root identity as their parent.
        deleteRootAcl();
        
        createRootAcl();
        
    	createAclsForAllTerms();
		
        _log.info("Created security for all terms.");
	}

    /**
     * Deletes the ACL for the root (MetadataConfiguration/_root) object.
     */
    private void deleteRootAcl()
    {
        _log.info("Deleting root ACL.");
                
        _aclService.deleteAcl(Term.ROOT_IDENTITY, true);
        
        _log.info("Deleted root ACL.");
    }

    /**
     * Creates the ACL for the root (MetadataConfiguration/_root) object.
     */
    private void createRootAcl()
	{
        _log.info("Creating root ACL.");
        
		final AuthorizationPrincipal publicPrincipal = 
			new AuthorizationPrincipal(ROOT_ACL_TARGET_GROUP, AuthorizationPrincipal.PrincipalType.Group);
		// All five permission arguments of the entry are GRANTED for the group principal.
		AccessControlEntry ace = new AccessControlEntry(publicPrincipal, 
			AccessControlEntry.PermissionValue.GRANTED,
			AccessControlEntry.PermissionValue.GRANTED, 
			AccessControlEntry.PermissionValue.GRANTED,  
			AccessControlEntry.PermissionValue.GRANTED,                
			AccessControlEntry.PermissionValue.GRANTED
			);
		List<AccessControlEntry> aces = new ArrayList<AccessControlEntry>(1);
		aces.add(ace);
		AuthorizationPrincipal ownerPrincipal =new AuthorizationPrincipal(DEFAULT_ACL_OWNER);				        	
		AccessControlList acl = new AccessControlList(aces, ownerPrincipal, null, true);
		_aclService.createAcl(Term.ROOT_IDENTITY, acl);
		
		_log.info("Created root ACL");
	}

    /**
     * Creates ACLs for all terms.
     */
	private void createAclsForAllTerms()
    {
        ParentChildPair[] idPairs = _termsDAO.getOrderedParentChildPairs();
        
        createAclsForTerms(idPairs);
	}
	
    /**
     * Creates ACLs for the Terms identified by the parent child soft links.
     * 
     * @param idPairs The parent and child links (represented as int-int pairs).
     */
	private void createAclsForTerms(final ParentChildPair[] idPairs) 
	{
	    // Batch size. Example: with 2500 pairs, the loop sends two batches of 1000 and the final
	    // flush sends 500, logging 1000, 2000 and 2500.
	    final int CACHE_SIZE = 1000;
	    
        _log.info("Creating {} ACLs", idPairs.length);
	    
        List<AccessControlList> aclsCache = new ArrayList<AccessControlList>(CACHE_SIZE);
        
	    // Every term ACL shares this empty entry list and the same owner principal.
	    List<AccessControlEntry> aces = new ArrayList<AccessControlEntry>(0);
        AuthorizationPrincipal ownerPrincipal = new AuthorizationPrincipal(DEFAULT_ACL_OWNER);   
                    
        int nAclsCreated = 0;
                    
        for (ParentChildPair idPair : idPairs) {
            ObjectIdentity termId = Term.getIdentity(idPair._id);
            // A null parent makes the term a direct child of the root ACL.
            ObjectIdentity parentId = (idPair._parent == null) ? Term.ROOT_IDENTITY : Term.getIdentity(idPair._parent.intValue()); 
            
            AccessControlList acl = new AccessControlList(termId, aces, ownerPrincipal, parentId, true);            
            aclsCache.add(acl);
            
            // Each full batch is sent in one createAcls call, then the list is emptied for the
            // next batch.
            if (aclsCache.size() >= CACHE_SIZE) {
                _aclService.createAcls(aclsCache);
                nAclsCreated += aclsCache.size();
                aclsCache.clear();                    
                
                _log.info("Created {} ACLs", nAclsCreated);
            }
        }
			        
        // Sends the last partial batch; with no pairs, no call is made and only the "Creating 0
        // ACLs" line is logged.
        if (! aclsCache.isEmpty() ) {
            _aclService.createAcls(aclsCache);
            nAclsCreated += aclsCache.size();
            
            _log.info("Created {} ACLs", nAclsCreated);
        }
	}
}
