/*
 * Exposes a stateful file entry service through methods that take the caller's instance id as a
 * plain argument. Each method puts that id in StatefulServiceIdHolder for the length of the
 * delegated call and clears it in a finally block. Before delegating, a URI stored in the session
 * under that id, if any, is handed to StickyRandomPolicy as the selection target, so the call is
 * routed to the same target as earlier calls. The three open methods work the other way round:
 * after the call they read the new instance id from StatefulServiceResultIdHolder. They then store
 * the URI that StickyRandomPolicy chose under that new id, so later calls made with the returned
 * id follow the opened stream to the same place.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterfaceFlex;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.UnsupportedOperationExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.StreamOpen;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public class FileEntryServiceInterfaceFlexEndpoint implements
		FileEntryServiceInterfaceFlex {
	/**
	 * Every method calls this delegate, so it must be injected through setService before any
	 * request arrives; while it is null, each method fails with a NullPointerException.
	 */
	private FileEntryServiceInterface service;
    public void setService(FileEntryServiceInterface service) {
		this.service = service;
	}

	public String getMIMEType(String packageEntryBaseServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
        // The id is published before the session lookup, so it is already in the holder when the
        // routing target is chosen and when the delegate runs.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        // Check session for a previous call
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        // A null entry means no earlier open call recorded a target for this id, so no selection
        // target is set for this call.
        if(uriStr != null){
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                // A stored value that does not parse as a URI is wrapped in an unchecked
                // exception, since the method signature allows only GeneralServiceExceptionHolder
                // as a checked exception.
                throw new RuntimeException("Syntax error in URI: "+uriStr,e);
            }
        }
        String retArg;
        try {
            retArg = service.getMIMEType();
        } finally {
		// Clearing in finally removes the id from the holder whether the delegate returns or
		// throws.
		StatefulServiceIdHolder.clear();
        }
		return retArg;
	}

	public String getOriginalFileName(String packageEntryBaseServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
        // Unlike getMIMEType, the session lookup here sits inside the try, so a bad stored URI
        // still reaches the finally block that clears the id.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String retArg;
        try {
        // Check session for a previous call
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if(uriStr != null){
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: "+uriStr,e);
            }
        }
        // The delegate takes no id argument; it can identify the instance only through
        // StatefulServiceIdHolder, which is why the holder is set first.
        retArg = service.getOriginalFileName();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return retArg;
	}

	public String open(String packageEntryBaseServiceInterfaceId,
			StreamOpen streamOpen) throws GeneralServiceExceptionHolder {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String retArgId;
        try {
        // Check session for a previous call
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if(uriStr != null){
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: "+uriStr,e);
            }
        }
        // The call returns nothing; the id of the newly opened stream is published in
        // StatefulServiceResultIdHolder and picked up in the finally block.
        service.open(streamOpen);
        } finally {
            StatefulServiceIdHolder.clear();
            // The result id is read and its holder cleared inside finally, so neither holder keeps
            // a value after the call, even when open throws.
            retArgId = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        //record the return address
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null)
            SessionUtils.putObjectInSession(retArgId, uri.toString());
		return retArgId;
	}

	/**
	 * Follows the same steps as open: route by the incoming id, delegate, collect the result id,
	 * then record the chosen URI under that result id.
	 */
	public String openAsBinary(String packageEntryBaseServiceInterfaceId,
			StreamOpen streamOpen) throws GeneralServiceExceptionHolder,
			UnsupportedOperationExceptionHolder {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String retArgId;
        try {
        // Check session for a previous call
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if(uriStr != null){
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: "+uriStr,e);
            }
        }
        service.openAsBinary(streamOpen);
        } finally {
            StatefulServiceIdHolder.clear();
            retArgId = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        //record the return address
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null)
            SessionUtils.putObjectInSession(retArgId, uri.toString());
		return retArgId;
	}

	/**
	 * Follows the same steps as openAsBinary, delegating to the text variant of the stream open.
	 */
	public String openAsText(String packageEntryBaseServiceInterfaceId,
			StreamOpen streamOpen) throws GeneralServiceExceptionHolder,
			UnsupportedOperationExceptionHolder {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String retArgId;
        try {
        // Check session for a previous call
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if(uriStr != null){
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: "+uriStr,e);
            }
        }
        service.openAsText(streamOpen);
        } finally {
            StatefulServiceIdHolder.clear();
            retArgId = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        //record the return address
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null)
            SessionUtils.putObjectInSession(retArgId, uri.toString());
		return retArgId;
	}

	/**
	 * Routed like the getter methods, so the destroy request reaches the target recorded for this
	 * id when one exists.
	 */
	public void destroy(String packageEntryBaseServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        try {
        // Check session for a previous call
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if(uriStr != null){
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: "+uriStr,e);
            }
        }
        service.destroy();
        } finally {
            StatefulServiceIdHolder.clear();
        }
	}

	/**
	 * Declares no checked exception, so only unchecked failures from the delegate or from URI
	 * parsing can leave this method.
	 */
	public BigInteger getIndex(String packageEntryBaseServiceInterfaceId) {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        BigInteger retArg;
        try {
        // Check session for a previous call
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if(uriStr != null){
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: "+uriStr,e);
            }
        }
        retArg = service.getIndex();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return retArg;
	}

	public String getDescription(String packageEntryBaseServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String retArg;
        try {
        // Check session for a previous call
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if(uriStr != null){
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: "+uriStr,e);
            }
        }
        retArg = service.getDescription();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return retArg;
	}

	public List<NameValueMapType> getNameValues(String packageEntryBaseServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        List<NameValueMapType> retArg;
        try {
        // Check session for a previous call
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if(uriStr != null){
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: "+uriStr,e);
            }
        }
        retArg = service.getNameValues();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return retArg;
	}

	/**
	 * Same routing and holder handling as the other getters; the entry id comes from the delegate,
	 * not from the id argument.
	 */
	public String getEntryId(String packageEntryBaseServiceInterfaceId) {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String retArg;
        try {
        // Check session for a previous call
        String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if(uriStr != null){
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: "+uriStr,e);
            }
        }
        retArg = service.getEntryId();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return retArg;
	}

}
