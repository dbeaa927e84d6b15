/*
 * Exposes the stateful result package service to Flex clients, where each call carries the string
 * id of the stateful object as an extra first argument. Every method binds that id through
 * StatefulServiceIdHolder and looks up the node URI stored in the session under the id. If one is
 * found, it parses the URI and passes it to StickyRandomPolicy.setSelectionTarget. It then calls
 * the matching method on the wrapped service without the id and clears the binding. Methods that
 * produce a new stateful object ignore the service's return value: they read the new id from
 * StatefulServiceResultIdHolder, clear that holder, and store the URI from
 * StickyRandomPolicy.getRandomChoice() in the session under the new id, so later calls on that id
 * are routed to the same node. setService must run before any call.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultpackage.client.EntryTypeMismatchExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.ResultPackageServiceInterface;
import com.ralnoro.svcs.resultpackage.client.ResultPackageServiceInterfaceFlex;
import com.ralnoro.svcs.resultpackage.client.types.AddEntry;
import com.ralnoro.svcs.resultpackage.client.types.EntryDescriptionType;
import com.ralnoro.svcs.resultpackage.client.types.FileEntryDescriptorType;
import com.ralnoro.svcs.resultpackage.client.types.HTMLEntryDescriptor;
import com.ralnoro.svcs.resultpackage.client.types.LibraryMemberEntryDescriptor;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.NameValuePairsList;
import com.ralnoro.svcs.resultpackage.client.types.PublishGeneric;
import com.ralnoro.svcs.resultpackage.client.types.ReferenceEntryDescriptor;
import com.ralnoro.svcs.resultpackage.client.types.ViewerEntryDescriptor;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.List;

/**
 * Flex endpoint for the result package service. Each call binds the stateful
 * service id, routes to the cluster node stored in the session for that id,
 * and delegates to the service. Calls returning a new stateful object record
 * the selected node in the session under the returned id.
 */
public class ResultPackageServiceInterfaceFlexEndpoint implements ResultPackageServiceInterfaceFlex {
	/**
	 * Delegate that receives every call without the id argument; it is assigned only by setService
	 * and each method dereferences it with no null check.
	 */
	private ResultPackageServiceInterface service;

	/**
	 * Setter injection point and the only place the field is written, so an endpoint used before
	 * this runs fails at the first delegated call.
	 */
	public void setService(ResultPackageServiceInterface service) {
		this.service = service;
	}

	/**
	 * Ends the stateful object named by the id, routed to the node recorded for it. Here the
	 * session lookup and URI parsing sit before the try block, so only the service call itself is
	 * covered by the finally that clears the id. The session entry for this id is not removed by
	 * this method.
	 */
	public void destroy(String resultPackageServiceInterfaceId) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		// ------------------------------ begin routing section
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		// A null value means no node URI was ever stored under this id, for example an id that did
		// not come from one of the id-returning methods below; setSelectionTarget is then skipped.
		if (uriStr != null)
			try {
				// The stored value is the string form written by putObjectInSession below; one
				// that cannot be parsed, such as a string containing a space, throws
				// URISyntaxException here.
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				// Rewrapped as an unchecked exception so the declared exception list stays the
				// same; the message includes the unparsable string to show which session value was
				// bad.
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing section
		try {
			// The id is not passed as an argument; the only link between this call and the id is
			// the binding set at the start of the method.
			service.destroy();
		} finally {
			// Runs whether or not destroy throws, so the next call handled here does not start
			// with this id still bound.
			StatefulServiceIdHolder.clear();
		}
	}
	/**
	 * Reads the object's creation time with the same bind, route and delegate steps, but with the
	 * session lookup inside the try, so a bad stored URI still reaches the finally and unbinds the
	 * id.
	 */
	public Calendar getCreationTime(String resultPackageServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		// Declared before the try so it can be returned after the finally; every path that skips
		// the assignment ends in an exception, which keeps it definitely assigned.
		Calendar retArg;
		try {
		// The cast assumes the session holds a String under this id, which is what the
		// id-returning methods store; each stateful object has its own entry keyed by its id.
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		retArg = service.getCreationTime();
		} finally {
			// Unbinds before returning; the result is already held in retArg, so nothing after
			// this depends on the binding.
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}

	/**
	 * Reads the object's expiration time with exactly the same routing and binding flow as
	 * getCreationTime.
	 */
	public Calendar getExpirationTime(String resultPackageServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		Calendar retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		retArg = service.getExpirationTime();
		} finally {
			// Clears the binding on both the normal path and when the service throws
			// GeneralServiceExceptionHolder.
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}

	/**
	 * Reads the description string and returns it exactly as the service gives it.
	 */
	public String getDescription(String resultPackageServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		retArg = service.getDescription();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}

	/**
	 * Reads the abstract description; the routing and binding steps match the other single-value
	 * reads.
	 */
	public String getAbstractDescription(String resultPackageServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		retArg = service.getAbstractDescription();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}

	/**
	 * Returns a primitive boolean, so retArg has no null state; the finally still unbinds the id
	 * before the value is returned.
	 */
	public boolean isBrowseOnly(String resultPackageServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		boolean retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		retArg = service.isBrowseOnly();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}

	/**
	 * Returns the count as a BigInteger, the same type the entry getters below take as their
	 * index; nothing in this class checks an index against this count.
	 */
	public BigInteger getEntryCount(String resultPackageServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		BigInteger retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		retArg = service.getEntryCount();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}

	/**
	 * Declares no checked exception, unlike most methods here; a bad stored URI still surfaces as
	 * the unchecked RuntimeException from the routing block.
	 */
	public String getTransport(String resultPackageServiceInterfaceId) {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		retArg = service.getTransport();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}

	/**
	 * Same unchecked-only contract as getTransport, with the identical bind, route, delegate and
	 * clear sequence.
	 */
	public String getTransportInformation(String resultPackageServiceInterfaceId) {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		retArg = service.getTransportInformation();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}

	/**
	 * Returns the properties list exactly as the service gives it, after routing on the id.
	 */
	public NameValuePairsList getProperties(String resultPackageServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		NameValuePairsList retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		retArg = service.getProperties();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}

	/**
	 * Returns the service's list of name/value maps; an empty or null list from the service passes
	 * through unchanged.
	 */
	public List <NameValueMapType> getNameValuePairs(String resultPackageServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		List<NameValueMapType> retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		retArg = service.getNameValuePairs();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}

	/**
	 * The filter is forwarded untouched, including null; only the id takes part in routing and
	 * binding.
	 */
	public List<EntryDescriptionType> listEntries(String resultPackageServiceInterfaceId, String filter) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		List<EntryDescriptionType> retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		retArg = service.listEntries(filter);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return retArg;
	}

	/**
	 * Returns the id of a new stateful object for the nested package at the given index, not the
	 * package itself. The service's own return value is discarded and the new id is taken from
	 * StatefulServiceResultIdHolder once the call finishes.
	 */
	public String getNestedPackageEntry(String resultPackageServiceInterfaceId, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		// Assigned inside the finally, so it holds a value on every path that reaches the session
		// write after the try.
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.getNestedPackageEntry(index);
		} finally {
			StatefulServiceIdHolder.clear();
			// Read inside the finally so the result holder is emptied even when the service
			// throws; in that case this value is dropped as the exception propagates.
			retArgId = StatefulServiceResultIdHolder.getId();
			// Clearing here stops a later call from reading this id as its own result.
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		// Runs only after a successful service call. If the policy reports a choice U and the new
		// id is X, the session maps X to U's string, so any later call passing X sets U as
		// selection target. With no choice, nothing is stored and later calls on X skip the
		// routing step.
		if (uri != null){
			// The key is the new id, not the incoming one; the entry for the incoming id is left
			// as it was.
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Returns the new object id for the HTML set entry at the index, using the same result-id and
	 * session steps as getNestedPackageEntry. EntryTypeMismatchExceptionHolder from the service
	 * passes straight through once both holders are cleared.
	 */
	public String getHTMLSetEntry(String resultPackageServiceInterfaceId, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.getHTMLSetEntry(index);
		} finally {
			StatefulServiceIdHolder.clear();
			// Taken from the result holder rather than from the service call, whose return value
			// is not kept.
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Returns the new object id for the library member entry at the index, recording its node in
	 * the session the same way.
	 */
	public String getLibraryMemberEntry(String resultPackageServiceInterfaceId, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.getLibraryMemberEntry(index);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		// Skipped when the policy gives no choice, so later calls with the returned id run without
		// a selection target.
		if (uri != null){
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Returns the new object id for the text file entry at the index; a type mismatch surfaces as
	 * EntryTypeMismatchExceptionHolder after cleanup.
	 */
	public String getTextFileEntry(String resultPackageServiceInterfaceId, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.getTextFileEntry(index);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			// The URI is stored in string form, and the routing block re-parses it with new URI on
			// the next call that passes this id.
			SessionUtils.putObjectInSession(retArgId, uri.toString());}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Returns the new object id for the binary file entry at the index, with the same result-id
	 * capture and session write.
	 */
	public String getBinaryFileEntry(String resultPackageServiceInterfaceId, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.getBinaryFileEntry(index);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			SessionUtils.putObjectInSession(retArgId, uri.toString());}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Returns the new object id for the reference entry at the index, routed and recorded like the
	 * other entry getters.
	 */
	public String getReferenceEntry(String resultPackageServiceInterfaceId, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.getReferenceEntry(index);
		} finally {
			StatefulServiceIdHolder.clear();
			// Read even if getReferenceEntry threw, which keeps the result holder empty for the
			// next call; the value is only used on success.
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Returns the new object id for the viewer entry at the index, routed and recorded like the
	 * other entry getters.
	 */
	public String getViewerEntry(String resultPackageServiceInterfaceId, BigInteger index) throws EntryTypeMismatchExceptionHolder, GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.getViewerEntry(index);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Adds an entry and returns the id of the new stateful object for it, bound in the session to
	 * the node that handled the add. IllegalArgumentExceptionHolder from the service propagates
	 * after both holders are cleared, and no session entry is written.
	 */
	public String  addEntry(String resultPackageServiceInterfaceId, AddEntry addEntry) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.addEntry(addEntry);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Adds a file entry from the descriptor and returns the new object id, with its node stored
	 * under that id.
	 */
	public String  addFileEntry(String resultPackageServiceInterfaceId, FileEntryDescriptorType fileEntryDescriptor) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.addFileEntry(fileEntryDescriptor);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Adds an HTML entry and returns the new object id, recording the chosen node exactly as
	 * addEntry does.
	 */
	public String  addHTMLEntry(String resultPackageServiceInterfaceId, HTMLEntryDescriptor hTMLEntryDescriptor) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.addHTMLEntry(hTMLEntryDescriptor);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Adds a library member entry and returns the new object id, with its node recorded under that
	 * id.
	 */
	public String  addLibraryMemberEntry(String resultPackageServiceInterfaceId, LibraryMemberEntryDescriptor libraryMemberEntryDescriptor) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.addLibraryMemberEntry(libraryMemberEntryDescriptor);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Adds a reference entry and returns the new object id, routed and recorded like the other add
	 * methods.
	 */
	public String  addReferenceEntry(String resultPackageServiceInterfaceId, ReferenceEntryDescriptor referenceEntryDescriptor) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.addReferenceEntry(referenceEntryDescriptor);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Adds a viewer entry and returns the new object id, routed and recorded like the other add
	 * methods.
	 */
	public String  addViewerEntry(String resultPackageServiceInterfaceId, ViewerEntryDescriptor viewerEntryDescriptor) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.addViewerEntry(viewerEntryDescriptor);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Expands a viewer from the descriptor into a new stateful object and returns its id, recorded
	 * in the session like the add methods.
	 */
	public String  expandViewer(String resultPackageServiceInterfaceId, ViewerEntryDescriptor viewerEntryDescriptor) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.expandViewer(viewerEntryDescriptor);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}

	/**
	 * Publishes without returning a new object: only the incoming id is bound and cleared, and
	 * neither the result holder nor the session is touched, so no new routing entry appears.
	 */
	public void  publish(String resultPackageServiceInterfaceId, PublishGeneric publishGeneric) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.publish(publishGeneric);
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}

	/**
	 * Publishing variant that does yield a new object id; the id and its node are captured and
	 * stored exactly as in the add methods.
	 */
	public String  publishAndReturn(String resultPackageServiceInterfaceId, PublishGeneric publishGeneric) throws GeneralServiceExceptionHolder {
		// ------------------------------ begin routing
		StatefulServiceIdHolder.setId(resultPackageServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(resultPackageServiceInterfaceId);
		if (uriStr != null)
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e1) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e1);
			}
		// ------------------------------ end routing
		service.publishAndReturn(publishGeneric);
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// ------------------------------ begin routing
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null){
			// Reached only when publishAndReturn returned normally; when it throws, retArgId has
			// no session entry.
			SessionUtils.putObjectInSession(retArgId, uri.toString());
		}
		// ------------------------------- end routing
		return retArgId;
	}


}
