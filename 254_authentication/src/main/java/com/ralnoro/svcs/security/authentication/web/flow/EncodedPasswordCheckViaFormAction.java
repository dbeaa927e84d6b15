package com.ralnoro.svcs.security.authentication.web.flow;

import com.ralnoro.util.SasPasswordString;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

import org.apereo.cas.authentication.Credential;
import org.apereo.cas.authentication.credential.UsernamePasswordCredential;
import org.springframework.webflow.action.AbstractAction;
import org.springframework.webflow.core.collection.MutableAttributeMap;
import org.springframework.webflow.execution.Event;
import org.springframework.webflow.execution.RequestContext;

/**
 * Marks a password that is encoded already. The purpose of this class
 * is to be injected into web flow and check whether the password of the flow scope
 * 'credential' object is encoded already.
 * 
 * This action checks http header for Accept-Encoded-Password, if its value equals
 * to "Yes", means it accepts encoded password, this action will not check the password string.
 * 
 */
@Slf4j
public class EncodedPasswordCheckViaFormAction extends AbstractAction {

    public final void checkPassword(final Credential credentials) throws Exception {
        UsernamePasswordCredential upc = (UsernamePasswordCredential) credentials;
        // mark the password if it is already encoded
        if(null != upc.getPassword() && SasPasswordString.isEncoded(String.valueOf(upc.getPassword()))){
        	upc.setPassword((String.valueOf(upc.getPassword()) + "_Encoded_").toCharArray());
        } 
    }

    @Override
    protected Event doExecute(final RequestContext requestContext) throws Exception {
        final MutableAttributeMap<Object> flowScope = requestContext.getFlowScope();
        final Object crede = flowScope.get("credential");
        if(Objects.isNull(crede)){
        	return null;
        }
        
        // check Accept-Encoded-Password http header
        Object obj =  requestContext.getExternalContext().getNativeRequest();
    	boolean shouldCheckPassword = true;
    	
    	if( (null != obj)) {
    		if(obj instanceof HttpServletRequest) {
    			HttpServletRequest httpServletRequest = (HttpServletRequest) obj;
    			String acceptEncodedPassword = httpServletRequest.getHeader("Accept-Encoded-Password");
    			if((acceptEncodedPassword != null) && acceptEncodedPassword.equals("Yes")) {
    				shouldCheckPassword = false;
    			}
    		}   		
    	}

		if (shouldCheckPassword) {
			checkPassword((Credential) crede);
		}    	
    	   	
        
        return new Event(requestContext.getCurrentEvent().getSource(), "success");
    }
}
