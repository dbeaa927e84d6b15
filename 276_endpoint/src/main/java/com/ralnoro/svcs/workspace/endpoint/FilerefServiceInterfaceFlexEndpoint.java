/*
 * Wraps a stateful file-reference service so that callers name the target instance by an id string
 * on every call, and it pins each call to a URI kept in the session. Each method sets the id in
 * StatefulServiceIdHolder, looks up a URI string stored in the session under that id and, if one
 * is found, passes it to StickyRandomPolicy as the selection target. It then calls the wrapped
 * FilerefServiceInterface method, which takes no id, and clears the holder in a finally block. The
 * three open*Stream methods and assignMember return a new id taken from
 * StatefulServiceResultIdHolder instead, and they save the URI reported by the policy in the
 * session under that new id. setService must run before any other method.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.streaming.client.types.TextStreamOpenMode;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterfaceFlex;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.AssignMember;
import com.ralnoro.svcs.workspace.client.types.FileInfo;
import com.ralnoro.svcs.workspace.client.types.FilerefServiceInfo;
import com.ralnoro.svcs.workspace.client.types.ListMembersOutputControlType;
import com.ralnoro.svcs.workspace.client.types.ListMembersResponse;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Wrapper class for FilerefServiceInterfaceFlex. 
 * Manages resource id in session.
 *
 */
public class FilerefServiceInterfaceFlexEndpoint implements FilerefServiceInterfaceFlex {

	/**
	 * Stays null until setService is called, so any endpoint method called before that fails with
	 * a NullPointerException inside the try block; the finally block still clears the id holder.
	 */
	private FilerefServiceInterface service;

	/**
	 * Set resource to be wrapped
	 * 
	 * @param r resource to be wrapped
	 */
	public void setService(FilerefServiceInterface r) {
		service = r;
	}	
	
	/**
	 * Pins the call to the session URI and then returns the delegate's destroy result unchanged.
	 */
	public java.lang.String destroy(java.lang.String filerefServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// Set first, because the delegate methods take no id argument and this holder is where the
		// method records which instance the call is for.
		StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
		String retArg;
		try {
		// The entry under this id is a URI string, such as the ones the id-returning methods below
		// save for the ids they hand out; a stored value that is not a String fails this cast with
		// ClassCastException.
		String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
	    // With no entry (null), nothing is pinned, the choice of target is left to the policy, and
	    // the delegate is still called.
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	// Example: a stored value that contains a space fails to parse and surfaces as an
	        	// unchecked RuntimeException naming the string; the delegate is skipped, but the
	        	// finally block still clears the holder.
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.destroy();
		} finally {
			// Runs on both normal return and exception, so a GeneralServiceExceptionHolder thrown
			// by the delegate propagates only after the holder is cleared.
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * Declares no checked exception, so only unchecked failures, such as the URI parse error
	 * above, can leave this method.
	 */
	public java.lang.String getFilerefName(java.lang.String filerefServiceInterfaceId) {
		StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
		String retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.getFilerefName();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	public com.ralnoro.svcs.workspace.client.types.FilerefServiceInfo getInfo(java.lang.String filerefServiceInterfaceId) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
		FilerefServiceInfo retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.getInfo();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * The delegate's own return value is ignored; the id given back to the caller is read from
	 * StatefulServiceResultIdHolder after the delegate finishes.
	 */
	public java.lang.String openBinaryStream(java.lang.String filerefServiceInterfaceId, com.ralnoro.svcs.streaming.client.types.StreamOpenModeType binaryStreamOpenMode) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		service.openBinaryStream(binaryStreamOpenMode);
		} finally {
			StatefulServiceIdHolder.clear();
			// Read and cleared inside finally so that a result id is never left in the holder. If
			// the delegate threw, this value is dropped because the exception propagates once the
			// finally block ends.
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// Reached only after a normal return. The URI the policy reports is saved under the new
		// id, so a later call carrying retArgId finds it through getObjectFromSession and is
		// pinned to the same target. If the policy reports null, nothing is saved and later calls
		// with that id go unpinned.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		return retArgId;
	}
	
	/**
	 * Same flow as openBinaryStream; both encoding names go to the delegate unchanged, and an
	 * IllegalArgumentExceptionHolder passes through after both holders are cleared.
	 */
	public java.lang.String openTranscodedBinaryStream(java.lang.String filerefServiceInterfaceId, com.ralnoro.svcs.streaming.client.types.StreamOpenModeType binaryStreamOpenMode, java.lang.String streamEncoding, java.lang.String callerEncoding) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
		StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		service.openTranscodedBinaryStream(binaryStreamOpenMode, streamEncoding, callerEncoding);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		return retArgId;
	}
	
	public java.lang.String openTextStream(java.lang.String filerefServiceInterfaceId, com.ralnoro.svcs.streaming.client.types.TextStreamOpenMode textStreamOpenMode) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		service.openTextStream(textStreamOpenMode);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		return retArgId;
	}
	
	public com.ralnoro.svcs.workspace.client.types.FileInfo getFileInfo(java.lang.String filerefServiceInterfaceId) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
		FileInfo retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.getFileInfo();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	public com.ralnoro.svcs.workspace.client.types.ListMembersResponse listMembers(java.lang.String filerefServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.ListMembersOutputControlType listMembers) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
		ListMembersResponse retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.listMembers(listMembers);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * Handled like the open*Stream methods: the delegate's result is not used, and the returned id
	 * and its saved URI come from the two holders and the policy.
	 */
	public java.lang.String assignMember(java.lang.String filerefServiceInterfaceId, AssignMember assignMember) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		service.assignMember(assignMember);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		return retArgId;
	}
	
	/**
	 * A void call, so only the id holder is cleared and no result id is read.
	 */
	public void deleteFile(java.lang.String filerefServiceInterfaceId) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		service.deleteFile();
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}	
}
