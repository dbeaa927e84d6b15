package com.ralnoro.svcs.authorization.impl.springframework.expression.method;

import com.ralnoro.svcs.authorization.client.ObjectIdentityUtilities;

import org.springframework.security.acls.domain.ObjectIdentityImpl;
import org.springframework.security.acls.model.MutableAclService;
import org.springframework.security.acls.model.NotFoundException;
import org.springframework.security.acls.model.ObjectIdentity;
import org.springframework.security.core.Authentication;

/**
 * A method-specific <tt>SecurityExpressionRoot</tt> for use with {@link SASMethodSecurityExpressionHandler}. Adds checks for the existence of ACLs.
 */
public class SASMethodSecurityExpressionRoot
  		extends
  			MethodSecurityExpressionRoot {

    private MutableAclService mutableAclService;

    public SASMethodSecurityExpressionRoot(Authentication a) {
    	super(a);
    }
    

    /**
     * @param mutableAclService the mutableAclService to set
     */
    public void setMutableAclService(MutableAclService mutableAclService) {
        this.mutableAclService = mutableAclService;
    }



    /**
     * @return <code>true</code> if an ACL exists for the given object
     */
    public boolean aclExists(Object target) {
        // A null target never has an ACL, and the service is not touched.
        if (target == null) {
            return false;
        }
        ObjectIdentity oid = ObjectIdentityUtilities.getSpringObjectIdentity(target);
        try {
            // Existence depends only on whether this throws NotFoundException; the returned ACL is
            // not used. Any other exception reaches the caller.
            this.mutableAclService.readAclById(oid);
            return true;
        } catch (NotFoundException e) {
            return false;
        }
    }

    /**
     * @return <code>true</code> if an ACL exists for the object with the given id and type
     */
    public boolean aclExists(Object targetId, String targetType) {
        // If either part is missing, no identity can be built, so the answer is false.
        if (targetId == null || targetType == null) {
            return false;
        }
        // The id is turned into a string, so an id of 42 and an id of "42" with the same type are
        // looked up as the same identity.
        ObjectIdentity oid = new ObjectIdentityImpl(targetType, targetId.toString());
        try {
            this.mutableAclService.readAclById(oid);
            return true;
        } catch (NotFoundException e) {
            return false;
        }
    }
}
