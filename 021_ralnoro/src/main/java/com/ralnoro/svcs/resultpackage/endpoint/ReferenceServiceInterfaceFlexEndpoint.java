/*
 * Provides the same reference operations as a plain implementation of
 * ReferenceServiceInterfaceFlex, returning the delegate's values directly instead of XML elements.
 * Each method binds the id to StatefulServiceIdHolder, reads a URI string from the session under
 * that id and, if one is present, passes the parsed URI to StickyRandomPolicy. It then calls the
 * matching method on the injected service and clears the holder in a finally block. Because the
 * session lookup and URI parsing sit inside the try, the holder is cleared as well when the stored
 * value is malformed or fails the cast.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.ReferenceServiceInterface;
import com.ralnoro.svcs.resultpackage.client.ReferenceServiceInterfaceFlex;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public class ReferenceServiceInterfaceFlexEndpoint implements ReferenceServiceInterfaceFlex {
	/**
	 * Delegate injected through setService; it must be set before any method is called, because
	 * every method dereferences it.
	 */
	private ReferenceServiceInterface service;

    
	public void setService(ReferenceServiceInterface service) {
		this.service = service;
	}

	public String getReferenceType(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {
        // Set outside the try; everything after it, including the session read, runs inside the
        // try, so the finally clears the holder whatever the later steps throw.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String retArg;
        try {
        // A null entry skips the selection-target step; a non-String entry fails the cast with
        // ClassCastException, which still passes through the finally.
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		// Unchecked, so it can propagate alongside the declared
        		// GeneralServiceExceptionHolder; for example, a stored "a b" gives the message
        		// "Syntax error in URI: a b".
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			

		// The delegate's result is returned unchanged, with no element wrapping as in the
		// web-service endpoint.
		retArg = service.getReferenceType();
        } finally {
            StatefulServiceIdHolder.clear();
        }

    	return retArg;
	}

	public String getReference(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			

		retArg = service.getReference();
        } finally {
            StatefulServiceIdHolder.clear();
        }

    	return retArg;
	}

	/**
	 * Returns nothing, and the holder is cleared after the delegate's destroy completes or throws.
	 */
	public void destroy(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			

		service.destroy();
        } finally {
            StatefulServiceIdHolder.clear();
        }

	}

	/**
	 * Declares no checked exception; a RuntimeException from a bad URI or from the delegate still
	 * propagates, after the holder is cleared.
	 */
	public BigInteger getIndex(String packageEntryBaseServiceInterfaceId)  {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        BigInteger retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			

		retArg = service.getIndex();
        } finally {
            StatefulServiceIdHolder.clear();
        }

    	return retArg;
	}

	public String getDescription(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			

		retArg = service.getDescription();
        } finally {
            StatefulServiceIdHolder.clear();
        }

    	return retArg;
	}

	/**
	 * Returns the delegate's list directly, with no NameValueMapsList wrapper around it.
	 */
	public List<NameValueMapType> getNameValues(String packageEntryBaseServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        List<NameValueMapType> retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			

		retArg = service.getNameValues();
        } finally {
            StatefulServiceIdHolder.clear();
        }

    	return retArg;
	}

	public String getEntryId(String packageEntryBaseServiceInterfaceId) {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
        	try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e) {
        		throw new RuntimeException("Syntax error in URI: " + uriStr, e);
        	}
        }			

		retArg = service.getEntryId();
        } finally {
            StatefulServiceIdHolder.clear();
        }

    	return retArg;
	}

}
