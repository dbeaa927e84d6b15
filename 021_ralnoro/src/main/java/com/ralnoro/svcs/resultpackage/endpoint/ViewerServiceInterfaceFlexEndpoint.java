/*
 * Exposes a viewer service to callers who name the target instance by a string id on every call,
 * and forwards each call to one injected ViewerServiceInterface whose methods take no id. Each
 * method first hands the id to StatefulServiceIdHolder. It then looks up a URI string stored in
 * the session under that id and, when one exists, passes the parsed URI to StickyRandomPolicy as
 * the selection target before delegating. The id holder is cleared in a finally block. The two
 * open methods also collect the new instance's id from StatefulServiceResultIdHolder and store the
 * policy's chosen URI in the session under that new id, which is what later calls with that id
 * look up.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.resultpackage.client.ViewerServiceInterfaceFlex;

import java.net.URI;
import java.net.URISyntaxException;

public class ViewerServiceInterfaceFlexEndpoint implements
        ViewerServiceInterfaceFlex {
    //The version of this service which doesn't require worrying about marshalling and unmarshalling id's
    private com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface service;
    
    /**
     * Must be called before any other method. Every delegating method dereferences service without
     * a null check, so an unset service fails with a NullPointerException inside the try, and the
     * finally still clears the id holder.
     */
    public void setService(com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface service) {
    	this.service = service;
    }
    
    
    public java.lang.String getMIMEType(java.lang.String packageEntryBaseServiceInterfaceId) throws com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder {
	    // Set before the try so the finally below always has something to clear. The id must be in
	    // place before the delegate call at the end of the try, since that call takes no id
	    // argument of its own.
	    com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	    try {
	    // Session entries are keyed by instance id and hold the URI string that openViewer or
	    // openAppliedViewer stored under the id they returned. The cast assumes the stored value
	    // is a String.
	    String uriStr =  (String)com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		// No entry means nothing to pin. For example, an id that no open method in this class
		// returned, or one whose open produced no random choice, leaves the selection target
		// untouched, and the call proceeds.
		if( uriStr != null ) {
			try {
				URI uri = new URI( uriStr );
				com.ralnoro.svcs.cluster.balance.StickyRandomPolicy.setSelectionTarget( uri );
			} catch (URISyntaxException e) {
				// A stored string that is not a valid URI aborts the call with an unchecked
				// exception before the delegate runs. The finally still clears the id holder.
				throw new RuntimeException( "Syntax error in URI: " + uriStr, e );
			}
		}
        java.lang.String retArg = service.getMIMEType();
        return retArg;
	    } finally {
        // Runs on success, on a GeneralServiceExceptionHolder from the delegate, and on the
        // RuntimeException above alike.
        com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.clear();
	    }
    }
    /**
     * Same sequence as getMIMEType (set id, session lookup, optional target, delegate, clear),
     * delegating to getEncoding. The result is returned only after the finally has cleared the id
     * holder.
     */
    public java.lang.String getEncoding(java.lang.String packageEntryBaseServiceInterfaceId) throws com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder {
	    com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	    java.lang.String retArg;
	    try {
	    String uriStr =  (String)com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if( uriStr != null ) {
			try {
				URI uri = new URI( uriStr );
				com.ralnoro.svcs.cluster.balance.StickyRandomPolicy.setSelectionTarget( uri );
			} catch (URISyntaxException e) {
				throw new RuntimeException( "Syntax error in URI: " + uriStr, e );
			}
		}
        retArg = service.getEncoding();
	    } finally {
	    	com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.clear();
	    }
        return retArg;
    }
    /**
     * Same sequence as the methods above, returning the delegate's dependency list unchanged.
     */
    public com.ralnoro.svcs.resultpackage.client.types.ViwerDependenciesList getViewerDependencies(java.lang.String packageEntryBaseServiceInterfaceId) throws com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder {
	    com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	    com.ralnoro.svcs.resultpackage.client.types.ViwerDependenciesList retArg;
	    try {
	    String uriStr =  (String)com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if( uriStr != null ) {
			try {
				URI uri = new URI( uriStr );
				com.ralnoro.svcs.cluster.balance.StickyRandomPolicy.setSelectionTarget( uri );
			} catch (URISyntaxException e) {
				throw new RuntimeException( "Syntax error in URI: " + uriStr, e );
			}
		}
        retArg = service.getViewerDependencies();
	    } finally {
	    	com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.clear();
	    }
        return retArg;
    }
    /**
     * Opens a viewer on the instance named by the id and returns an id read from
     * StatefulServiceResultIdHolder after the delegate call, rather than a value returned by the
     * delegate.
     */
    public java.lang.String openViewer(java.lang.String packageEntryBaseServiceInterfaceId, com.ralnoro.svcs.resultpackage.client.types.OpenViewerInfo openViewerInfo) throws com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder {
	    com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	    java.lang.String retArgId;
	    try {
	    String uriStr =  (String)com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if( uriStr != null ) {
			try {
				URI uri = new URI( uriStr );
				com.ralnoro.svcs.cluster.balance.StickyRandomPolicy.setSelectionTarget( uri );
			} catch (URISyntaxException e) {
				throw new RuntimeException( "Syntax error in URI: " + uriStr, e );
			}
		}
        // Called for its effect only. The id handed back to the caller is taken from the result
        // holder in the finally.
        service.openViewer(openViewerInfo);
	    } finally {
        com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.clear();
        // Read and cleared inside the finally, so the result holder is emptied even when the
        // delegate throws. In that case the exception propagates, and retArgId is never returned
        // or stored.
        retArgId = com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder.getId();
        com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder.clear();
	    }
        // After the call, the policy's random choice, when there is one, is stored in the session
        // under the new id, so later calls passing that id find it at the session lookup and pin
        // the same target. For example, openViewer("p1", info) yielding "v7" leaves the session
        // mapping "v7" to that URI's string form.
        URI uri = com.ralnoro.svcs.cluster.balance.StickyRandomPolicy.getRandomChoice();
    	if( uri != null )
    		com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils.putObjectInSession( retArgId, uri.toString() );
        return retArgId;
    }
    /**
     * Identical to openViewer except that it delegates to openAppliedViewer. The same new-id
     * capture and session recording applies.
     */
    public java.lang.String openAppliedViewer(java.lang.String packageEntryBaseServiceInterfaceId, com.ralnoro.svcs.resultpackage.client.types.OpenViewerInfo openViewerInfo) throws com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder {
	    com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	    java.lang.String retArgId;
	    try {
	    String uriStr =  (String)com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if( uriStr != null ) {
			try {
				URI uri = new URI( uriStr );
				com.ralnoro.svcs.cluster.balance.StickyRandomPolicy.setSelectionTarget( uri );
			} catch (URISyntaxException e) {
				throw new RuntimeException( "Syntax error in URI: " + uriStr, e );
			}
		}
        service.openAppliedViewer(openViewerInfo);
	    } finally {
	    	com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.clear();
	    	retArgId = com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder.getId();
	    	com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder.clear();
	    }
        URI uri = com.ralnoro.svcs.cluster.balance.StickyRandomPolicy.getRandomChoice();
    	if( uri != null )
    		com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils.putObjectInSession( retArgId, uri.toString() );
        return retArgId;
    }
    /**
     * Applies the usual id and target steps, then delegates destroy. Nothing is returned, and the
     * id holder is cleared whether or not destroy throws.
     */
    public void destroy(java.lang.String packageEntryBaseServiceInterfaceId) throws com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder {
	    com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	    try {
	    String uriStr =  (String)com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if( uriStr != null ) {
			try {
				URI uri = new URI( uriStr );
				com.ralnoro.svcs.cluster.balance.StickyRandomPolicy.setSelectionTarget( uri );
			} catch (URISyntaxException e) {
				throw new RuntimeException( "Syntax error in URI: " + uriStr, e );
			}
		}
        service.destroy();
	    } finally {
        com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.clear();
	    }
    }
    /**
     * Same sequence as the others, but it declares no checked exception, so only unchecked
     * failures such as a malformed stored URI can escape.
     */
    public java.math.BigInteger getIndex(java.lang.String packageEntryBaseServiceInterfaceId) {
	    com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	    java.math.BigInteger retArg;
	    try {
	    String uriStr =  (String)com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if( uriStr != null ) {
			try {
				URI uri = new URI( uriStr );
				com.ralnoro.svcs.cluster.balance.StickyRandomPolicy.setSelectionTarget( uri );
			} catch (URISyntaxException e) {
				throw new RuntimeException( "Syntax error in URI: " + uriStr, e );
			}
		}
        retArg = service.getIndex();
	    } finally {
	    	com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.clear();
	    }
        return retArg;
    }
    /**
     * Same sequence, returning the delegate's description.
     */
    public java.lang.String getDescription(java.lang.String packageEntryBaseServiceInterfaceId) throws com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder {
	    com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	    java.lang.String retArg;
	    try {
	    String uriStr =  (String)com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if( uriStr != null ) {
			try {
				URI uri = new URI( uriStr );
				com.ralnoro.svcs.cluster.balance.StickyRandomPolicy.setSelectionTarget( uri );
			} catch (URISyntaxException e) {
				throw new RuntimeException( "Syntax error in URI: " + uriStr, e );
			}
		}
        retArg = service.getDescription();
	    } finally {
	    	com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.clear();
	    }
        return retArg;
    }
    /**
     * Same sequence, returning the delegate's list as is.
     */
    public java.util.List<com.ralnoro.svcs.resultpackage.client.types.NameValueMapType> getNameValues(java.lang.String packageEntryBaseServiceInterfaceId) throws com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder {
	    com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	    java.util.List<com.ralnoro.svcs.resultpackage.client.types.NameValueMapType> retArg;
	    try {
	    String uriStr =  (String)com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if( uriStr != null ) {
			try {
				URI uri = new URI( uriStr );
				com.ralnoro.svcs.cluster.balance.StickyRandomPolicy.setSelectionTarget( uri );
			} catch (URISyntaxException e) {
				throw new RuntimeException( "Syntax error in URI: " + uriStr, e );
			}
		}
        retArg = service.getNameValues();
	    } finally {
	    	com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.clear();
	    }
        return retArg;
    }
    /**
     * Same sequence. Like getIndex, it declares no checked exception.
     */
    public java.lang.String getEntryId(java.lang.String packageEntryBaseServiceInterfaceId) {
	    com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	    java.lang.String retArg;
	    try {
	    String uriStr =  (String)com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if( uriStr != null ) {
			try {
				URI uri = new URI( uriStr );
				com.ralnoro.svcs.cluster.balance.StickyRandomPolicy.setSelectionTarget( uri );
			} catch (URISyntaxException e) {
				throw new RuntimeException( "Syntax error in URI: " + uriStr, e );
			}
		}
        retArg = service.getEntryId();
	    } finally {
	    	com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder.clear();
	    }
        return retArg;
    }
}
