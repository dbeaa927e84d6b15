/*
 * Offers the same library member operations as plain Java calls for a Flex client, returning the
 * delegate's results without any XML wrapper. Each method takes the stateful service id and
 * registers it on StatefulServiceIdHolder. When the session holds a URI under that id, the method
 * pins StickyRandomPolicy to it, then forwards to the same-named method on the injected delegate.
 * The whole body sits in one try whose finally clears the holder, so the id is removed on every
 * exit, including a failed session lookup or URI parse. The methods share no state beyond the
 * delegate and these static helper calls.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.LibraryMemberServiceInterface;
import com.ralnoro.svcs.resultpackage.client.LibraryMemberServiceInterfaceFlex;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Its signatures are fixed by LibraryMemberServiceInterfaceFlex; each adds the stateful id as an
 * extra first argument to the delegate's method.
 */
public class LibraryMemberServiceInterfaceFlexEndpoint implements LibraryMemberServiceInterfaceFlex
{
	/**
	 * Set only through setService. A call made before injection fails with NullPointerException
	 * inside the try, and the holder is still cleared.
	 */
	private LibraryMemberServiceInterface service;
	
	public void setService(LibraryMemberServiceInterface service) {
		this.service = service;
	}
	
	public java.lang.String getMemberType(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder 
	{
		try {
		// Register the stateful service id
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);                        
        
        // Determine session uri and set selection policy accordingly                                                                                            
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        // A null session entry skips target selection, so the delegate runs with no target set by
        // this method.
        if (uriStr != null)
        {
        	try {
        		// A value the URI parser rejects becomes a RuntimeException naming the value. The
        		// finally block still clears the id, because the registration sits inside the same
        		// try.
        		URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr, e);
			}
        }        
        
        // The delegate's value, null included, is returned unchanged.
        java.lang.String result = service.getMemberType();
        return result;
		} finally {
			// Cleared once the call ends, however it ends, so the id stays registered for the whole call.
			StatefulServiceIdHolder.clear();
		}
	}

	public java.lang.String getLibname(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
		try {
		// Register the stateful service id
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);                        
        
        // Determine session uri and set selection policy accordingly                                                                                            
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
        	try {
        		URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr, e);
			}
        }        
        
        // Same steps as getMemberType; only the delegate method differs.
        java.lang.String result = service.getLibname();
        return result;
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}

	public java.lang.String getMemberName(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
		try {
		// Register the stateful service id
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);                        
        
        // Determine session uri and set selection policy accordingly                                                                                            
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
        	try {
        		URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr, e);
			}
        }        
        
        // Same steps again; the member name is returned as the delegate gives it.
        java.lang.String result = service.getMemberName();
        return result;
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}

	public java.lang.String storeDatasetEntry(String packageEntryBaseServiceInterfaceId, java.math.BigInteger timeoutMillis) throws GeneralServiceExceptionHolder
	{
		try {
		// Register the stateful service id
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);                        
        
        // Determine session uri and set selection policy accordingly                                                                                            
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
        	try {
        		URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr, e);
			}
        }        
        
        // The timeout is passed to the delegate as given, with no null or range check here.
        java.lang.String result = service.storeDatasetEntry(timeoutMillis);
        return result;
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}

	public void destroy(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
		try {
		// Register the stateful service id
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);                        
        
        // Determine session uri and set selection policy accordingly                                                                                            
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
        	try {
        		URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr, e);
			}
        }        
        
        // No result; a checked exception from the delegate propagates after the finally clears the
        // id.
        service.destroy();
        return;
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}

	public java.math.BigInteger getIndex(String packageEntryBaseServiceInterfaceId)
	{
		try {
		// Register the stateful service id
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);                        
        
        // Determine session uri and set selection policy accordingly                                                                                            
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
        	try {
        		URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr, e);
			}
        }        
        
        // getIndex declares no checked exception, so only unchecked failures from the delegate can
        // escape here.
        java.math.BigInteger result = service.getIndex();
        return result;
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}

	public java.lang.String getDescription(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
		try {
		// Register the stateful service id
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);                        
        
        // Determine session uri and set selection policy accordingly                                                                                            
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
        	try {
        		URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr, e);
			}
        }        
        
        // The description string is passed through as the delegate returns it.
        java.lang.String result = service.getDescription();
        return result;
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}

	public java.util.List<NameValueMapType> getNameValues(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
		try {
		// Register the stateful service id
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);                        
        
        // Determine session uri and set selection policy accordingly                                                                                            
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
        	try {
        		URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr, e);
			}
        }        
        
        // The method returns the same list reference the delegate produced. No NameValueMapsList
        // wrapper is built, unlike in the SOAP endpoint.
        java.util.List<NameValueMapType> result = service.getNameValues();
        return result;
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}

	public java.lang.String getEntryId(String packageEntryBaseServiceInterfaceId)
	{
		try {
		// Register the stateful service id
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);                        
        
        // Determine session uri and set selection policy accordingly                                                                                            
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
        	try {
        		URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr, e);
			}
        }        
        
        // Like getIndex, this method declares no checked exception; the entry id is passed
        // straight through.
        java.lang.String result = service.getEntryId();
        return result;
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}
}
