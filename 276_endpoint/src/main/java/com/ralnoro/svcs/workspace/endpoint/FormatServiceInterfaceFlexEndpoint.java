/*
 * Wraps a stateful format service whose instance callers identify by an id string on every
 * request. Every method runs the same sequence: store the id in StatefulServiceIdHolder, fetch the
 * URI string saved in the session under that id, and, when one is present, parse it and give it to
 * StickyRandomPolicy as the selection target. It then calls the matching no-id method on the
 * wrapped FormatServiceInterface, passing any request object through unchanged, and clears the
 * holder in a finally block. No method here returns a new stateful id, so the session is only read
 * and never written. setService must be called before any endpoint method.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.workspace.client.FormatServiceInterface;
import com.ralnoro.svcs.workspace.client.FormatServiceInterfaceFlex;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.FormatCharacterValues;
import com.ralnoro.svcs.workspace.client.types.FormatDateTimeValuesType;
import com.ralnoro.svcs.workspace.client.types.FormatNumericValuesType;
import com.ralnoro.svcs.workspace.client.types.FormatServiceInfo;
import com.ralnoro.svcs.workspace.client.types.FormattedValuesType;
import com.ralnoro.svcs.workspace.client.types.GetFormats;
import com.ralnoro.svcs.workspace.client.types.GetFormatsResponse;
import com.ralnoro.svcs.workspace.client.types.InformatCharacterValues;
import com.ralnoro.svcs.workspace.client.types.InformatCharacterValuesResponse;
import com.ralnoro.svcs.workspace.client.types.InformatDateTimeValues;
import com.ralnoro.svcs.workspace.client.types.InformatDateTimeValuesResponse;
import com.ralnoro.svcs.workspace.client.types.InformatNumericValues;
import com.ralnoro.svcs.workspace.client.types.InformatNumericValuesResponse;
import com.ralnoro.svcs.workspace.client.types.LoadFormats;
import com.ralnoro.svcs.workspace.client.types.LoadFormatsResponse;
import com.ralnoro.svcs.workspace.client.types.SearchPathType;
import com.ralnoro.svcs.workspace.client.types.UnloadFormats;
import com.ralnoro.svcs.workspace.client.types.YearCutoffType;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Wrapper class for FormatServiceInterfaceFlex. 
 * Manages resource id in session.
 *
 */
public class FormatServiceInterfaceFlexEndpoint implements FormatServiceInterfaceFlex {

	/**
	 * Null until setService runs; a call made earlier throws a NullPointerException from inside
	 * the try block, after the id has been set, and the finally block then clears it.
	 */
	private FormatServiceInterface service;

	/**
	 * Set resource to be wrapped
	 * 
	 * @param r resource to be wrapped
	 */
	public void setService(FormatServiceInterface r) {
		service = r;
	}
	
	/**
	 * The target is pinned from the session before destroy, as for every other call, and the
	 * delegate's String result is returned as it is.
	 */
	public java.lang.String destroy(java.lang.String formatServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// Must come before the delegate call, since none of the delegate methods receive the id as
		// an argument.
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		String retArg;
		try {
		// A lookup keyed by the caller's id; a missing entry gives null, and a non-String entry
		// fails the cast with ClassCastException before the delegate runs.
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    // Without a stored URI the call still proceeds, with no selection target set by this
	    // method.
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	// Example: a stored string with a space in it cannot be parsed, so the call ends
	        	// with this unchecked exception wrapping the URISyntaxException, and the delegate
	        	// is never reached.
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.destroy();
		} finally {
			// Clearing in finally covers all three exits: a normal return, a
			// GeneralServiceExceptionHolder from the delegate, and the unchecked URI or cast
			// failures above.
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * The GetFormats request goes to the delegate unchanged, and its response comes back
	 * unchanged.
	 */
	public com.ralnoro.svcs.workspace.client.types.GetFormatsResponse getFormats(java.lang.String formatServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.GetFormats getFormats) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		GetFormatsResponse retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.getFormats(getFormats);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * Takes no request object; only the id decides the session lookup and the holder value.
	 */
	public com.ralnoro.svcs.workspace.client.types.FormatServiceInfo getInfo(java.lang.String formatServiceInterfaceId) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		FormatServiceInfo retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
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
	 * Passes the LoadFormats request through and returns the delegate's response after the holder
	 * is cleared.
	 */
	public com.ralnoro.svcs.workspace.client.types.LoadFormatsResponse loadFormats(java.lang.String formatServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.LoadFormats loadFormats) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		LoadFormatsResponse retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.loadFormats(loadFormats);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * A void delegate call, so the only work after it returns is clearing the holder.
	 */
	public void unloadFormats(java.lang.String formatServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.UnloadFormats unloadFormats) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		service.unloadFormats(unloadFormats);
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}
	
	/**
	 * This method and the two that follow return the same FormattedValuesType; they differ only in
	 * the request type handed to the delegate.
	 */
	public com.ralnoro.svcs.workspace.client.types.FormattedValuesType formatNumericValues(java.lang.String formatServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.FormatNumericValuesType formatNumericValues) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		FormattedValuesType retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.formatNumericValues(formatNumericValues);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * Same pinned pass-through as formatNumericValues, with the date-time request object.
	 */
	public com.ralnoro.svcs.workspace.client.types.FormattedValuesType formatDateTimeValues(java.lang.String formatServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.FormatDateTimeValuesType formatDateTimeValues) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		FormattedValuesType retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.formatDateTimeValues(formatDateTimeValues);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * Same pinned pass-through, with the character request object.
	 */
	public com.ralnoro.svcs.workspace.client.types.FormattedValuesType formatCharacterValues(java.lang.String formatServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.FormatCharacterValues formatCharacterValues) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		FormattedValuesType retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.formatCharacterValues(formatCharacterValues);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * This method and the two informat methods after it each return their own response type
	 * straight from the delegate.
	 */
	public com.ralnoro.svcs.workspace.client.types.InformatNumericValuesResponse informatNumericValues(java.lang.String formatServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.InformatNumericValues informatNumericValues) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		InformatNumericValuesResponse retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.informatNumericValues(informatNumericValues);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * Pinned pass-through for date-time input values.
	 */
	public com.ralnoro.svcs.workspace.client.types.InformatDateTimeValuesResponse informatDateTimeValues(java.lang.String formatServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.InformatDateTimeValues informatDateTimeValues) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		InformatDateTimeValuesResponse retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.informatDateTimeValues(informatDateTimeValues);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * Pinned pass-through for character input values.
	 */
	public com.ralnoro.svcs.workspace.client.types.InformatCharacterValuesResponse informatCharacterValues(java.lang.String formatServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.InformatCharacterValues informatCharacterValues) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		InformatCharacterValuesResponse retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.informatCharacterValues(informatCharacterValues);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * Reads through the same session entry as setSearchPath, so with the entry unchanged a get
	 * after a set with the same id is given the same selection target.
	 */
	public com.ralnoro.svcs.workspace.client.types.SearchPathType getSearchPath(java.lang.String formatServiceInterfaceId) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		SearchPathType retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.getSearchPath();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * The search path object is handed to the delegate unchanged; nothing is stored in the session
	 * by this endpoint.
	 */
	public void setSearchPath(java.lang.String formatServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.SearchPathType searchPathType) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		service.setSearchPath(searchPathType);
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}
	
	/**
	 * Reads through the same session entry and pinning as setYearCutoff for a given id.
	 */
	public com.ralnoro.svcs.workspace.client.types.YearCutoffType getYearCutoff(java.lang.String formatServiceInterfaceId) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		YearCutoffType retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		retArg = service.getYearCutoff();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}
	
	/**
	 * A void setter: the delegate receives the YearCutoffType unchanged, and the finally block
	 * clears the holder.
	 */
	public void setYearCutoff(java.lang.String formatServiceInterfaceId, com.ralnoro.svcs.workspace.client.types.YearCutoffType yearCutoffType) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(formatServiceInterfaceId);
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(formatServiceInterfaceId);
	    if (uriStr != null) {
	    	try {
	    		URI uri = new URI(uriStr);
	    		StickyRandomPolicy.setSelectionTarget(uri);
	    	}
	        catch (URISyntaxException e) {
	        	throw new RuntimeException("Syntax error in URI: " + uriStr, e);
	        }
	    }
		service.setYearCutoff(yearCutoffType);
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}
}
