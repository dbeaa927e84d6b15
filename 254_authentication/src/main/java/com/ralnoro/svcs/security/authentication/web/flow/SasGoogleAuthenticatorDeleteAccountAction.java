/*
 * Deletes a stored one-time-token device record, but only for principals flagged as unrestricted.
 * Otherwise it throws instead of deleting.
 */
package com.ralnoro.svcs.security.authentication.web.flow;

import java.util.List;

import org.apereo.cas.authentication.Authentication;
import org.apereo.cas.authentication.principal.Principal;
import org.apereo.cas.gauth.web.flow.GoogleAuthenticatorDeleteAccountAction;
import org.apereo.cas.otp.repository.credentials.OneTimeTokenCredentialRepository;
import org.apereo.cas.web.support.WebUtils;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.webflow.execution.Event;
import org.springframework.webflow.execution.RequestContext;

public class SasGoogleAuthenticatorDeleteAccountAction extends GoogleAuthenticatorDeleteAccountAction {

    private OneTimeTokenCredentialRepository repository;
    
	public SasGoogleAuthenticatorDeleteAccountAction(
			OneTimeTokenCredentialRepository repository) {
		super(repository);
		this.repository = repository;
	} 
	
	
    @Override
    protected Event doExecuteInternal(final RequestContext requestContext) {
    	
    	boolean isUnrestricted = false;
    	
    	Authentication authentication = WebUtils.getAuthentication(requestContext);
    	if(authentication != null) {
    		Principal principal = authentication.getPrincipal();
    		// Only the first attribute value counts. ["TRUE"] grants access, while ["yes"], an
    		// empty list or a missing attribute leaves the flag false.
    		List<Object> list = principal.getAttributes().get("isUnrestricted");
    		if(list != null && list.size() >0) {
    			Object object = list.get(0);
    			if(object.toString().equalsIgnoreCase("true")) {
    				isUnrestricted = true;
    			}
    		}
    	}
    	
    	if(isUnrestricted) {
    		// getRequired fails when accountId is absent or not convertible to a Long, so nothing
    		// is deleted then.
    		final var id = requestContext.getRequestParameters().getRequired("accountId", Long.class);
            repository.delete(id);
            return success();    		
    	}
    	
		// Reached with no authentication or a false flag.
		throw new AccessDeniedException(
				"Only users have 'Unrestricted' role can delete device!");

    }

	
}
