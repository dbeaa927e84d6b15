/*
 * Adapts a stateful workspace service to calls that pass the instance id as an explicit string,
 * delegating each call to an injected WorkspaceServiceInterface. Every method follows one pattern.
 * It puts the id in StatefulServiceIdHolder, looks up a URI string stored in the session under
 * that id, and passes it to StickyRandomPolicy as the selection target. It then calls the delegate
 * and clears the id holder in a finally block. The four methods that obtain a subordinate service
 * return the id left in StatefulServiceResultIdHolder. They also store the URI picked by
 * StickyRandomPolicy under that new id, so later calls with it can be steered to the same target.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterfaceFlex;
import com.ralnoro.svcs.workspace.client.types.ArrayOfODSFileWorkspaceEvents;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.DisconnectInfo;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.ODSEventsProfile;
import com.ralnoro.svcs.workspace.client.types.WorkspaceServiceInfo;

import java.math.BigInteger;
import java.net.URISyntaxException;

/**
 * Implementation of WorkspaceServiceInterfaceFlex that delegates to a WorkspaceServiceInterface,
 * routing each call to the target URI remembered in the session for the given stateful service id.
 */
public class WorkspaceServiceInterfaceFlexEndpoint implements WorkspaceServiceInterfaceFlex {
	/**
	 * Delegate that receives every call; setService must run before any method here, or the
	 * delegate call throws a NullPointerException.
	 */
	private WorkspaceServiceInterface service;
	
	public void setService(WorkspaceServiceInterface service) {
		this.service = service;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.workspace.client.WorkspaceServiceInterfaceFlex#getInfo(java.lang.String)
	 */
	public WorkspaceServiceInfo getInfo(String workspaceServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// The id is set before the delegate call so the call runs against this workspace instance;
		// the finally block below clears it whether the call succeeds or throws.
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		WorkspaceServiceInfo retArg;
		try {
		// The session maps a service id to the string form of a URI. A null result means no target
		// was recorded for this id, so the selection target is left as it is.
		String uriStr = (String) SessionUtils.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				java.net.URI uri = new java.net.URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException ue) { 
				// A malformed stored URI becomes an unchecked exception before the delegate is
				// called; the enclosing finally still clears the id holder.
				throw new RuntimeException("Syntax error in URI: " + uriStr, ue); 
			}
		}

		retArg = service.getInfo();
		} finally {
			// Clearing here, not after the call, keeps a failed call from leaving this id in the
			// holder.
			StatefulServiceIdHolder.clear();
		}

		return retArg; 
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.workspace.client.WorkspaceServiceInterfaceFlex#disconnect(java.lang.String, com.ralnoro.svcs.workspace.client.types.DisconnectInfo)
	 */
	public String disconnect(String workspaceServiceInterfaceId, DisconnectInfo disconnectInfo)
			throws GeneralServiceExceptionHolder, ConnectionExceptionHolder {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String retArg;
		try {
		// Same session lookup and target selection as in getInfo.
		String uriStr = (String) SessionUtils.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				java.net.URI uri = new java.net.URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException ue) { 
				throw new RuntimeException("Syntax error in URI: " + uriStr, ue); 
			}
		}

		// The disconnect info is passed to the delegate unchanged, and its string result is
		// returned as is.
		retArg = service.disconnect(disconnectInfo);
		} finally {
			StatefulServiceIdHolder.clear();
		}

		return retArg; 
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.workspace.client.WorkspaceServiceInterfaceFlex#getLanguageService(java.lang.String, com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType)
	 */
	public String getLanguageService(String workspaceServiceInterfaceId, LanguageServiceEventsProfileType languageServiceEventsProfile)
			throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				java.net.URI uri = new java.net.URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException ue) { 
				throw new RuntimeException("Syntax error in URI: " + uriStr, ue); 
			}
		}

		// The delegate's return value is ignored; the caller gets the new service id, which the
		// delegate call leaves in StatefulServiceResultIdHolder.
		service.getLanguageService(languageServiceEventsProfile);
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// This read sits after the finally block, so if the delegate throws, the result holder is
		// neither read nor cleared here, unlike in getDataService.
		String retArgId = StatefulServiceResultIdHolder.getId();
		StatefulServiceResultIdHolder.clear();
		
		// The URI chosen for this call is stored under the new id. A later call passing that id
		// finds it in the session and sets it as the selection target, like the lookup at the top
		// of each method here.
		java.net.URI uri = StickyRandomPolicy.getRandomChoice();
		// With no chosen URI, nothing is stored, and later lookups by the new id return null and
		// set no target.
		if (uri != null) { SessionUtils.putObjectInSession(retArgId, uri.toString()); }
		
		return retArgId; 
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.workspace.client.WorkspaceServiceInterfaceFlex#getDataService(java.lang.String, com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType)
	 */
	public String getDataService(String workspaceServiceInterfaceId, DataServiceEventsProfileType dataServiceEventsProfile)
			throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				java.net.URI uri = new java.net.URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException ue) { 
				throw new RuntimeException("Syntax error in URI: " + uriStr, ue); 
			}
		}

		// As in getLanguageService, only the side effect on StatefulServiceResultIdHolder is used,
		// not the return value.
		service.getDataService(dataServiceEventsProfile);
		} finally {
			StatefulServiceIdHolder.clear();
			// Reading and clearing the result id inside finally empties the result holder even
			// when the delegate throws. In that case the exception propagates and retArgId is
			// never returned.
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		
		// Records the chosen target under the new data service id, as in getLanguageService.
		java.net.URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) { SessionUtils.putObjectInSession(retArgId, uri.toString()); }
		
		return retArgId; 
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.workspace.client.WorkspaceServiceInterfaceFlex#getFileService(java.lang.String)
	 */
	public String getFileService(String workspaceServiceInterfaceId) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				java.net.URI uri = new java.net.URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException ue) { 
				throw new RuntimeException("Syntax error in URI: " + uriStr, ue); 
			}
		}

		// The file service id is taken from the result holder in the finally block, not from this
		// call's return value.
		service.getFileService();
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		
		// Maps the new file service id to the chosen URI so calls with it reuse that target.
		java.net.URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) { SessionUtils.putObjectInSession(retArgId, uri.toString()); }
		
		return retArgId; 
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.workspace.client.WorkspaceServiceInterfaceFlex#getUtilitiesService(java.lang.String)
	 */
	public String getUtilitiesService(String workspaceServiceInterfaceId) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String retArgId;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				java.net.URI uri = new java.net.URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException ue) { 
				throw new RuntimeException("Syntax error in URI: " + uriStr, ue); 
			}
		}

		// The utilities service id reaches the caller only through StatefulServiceResultIdHolder.
		service.getUtilitiesService();
		} finally {
			StatefulServiceIdHolder.clear();
			retArgId = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		
		// Maps the new utilities service id to the chosen URI; nothing is stored when no URI was
		// chosen.
		java.net.URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) { SessionUtils.putObjectInSession(retArgId, uri.toString()); }
		
		return retArgId; 
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.workspace.client.WorkspaceServiceInterfaceFlex#destroy(java.lang.String)
	 */
	public String destroy(String workspaceServiceInterfaceId) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				java.net.URI uri = new java.net.URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException ue) { 
				throw new RuntimeException("Syntax error in URI: " + uriStr, ue); 
			}
		}

		// Only the id holder is cleared afterwards; the session entry for this id stays as it was.
		retArg = service.destroy();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		return retArg; 
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.workspace.client.WorkspaceServiceInterfaceFlex#setODSEventsProfile(java.lang.String, com.ralnoro.svcs.workspace.client.types.ODSEventsProfile)
	 */
	public void setODSEventsProfile(String workspaceServiceInterfaceId, ODSEventsProfile oDSEventsProfile) {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				java.net.URI uri = new java.net.URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException ue) { 
				throw new RuntimeException("Syntax error in URI: " + uriStr, ue); 
			}
		}

		// Has no return value and declares no checked exceptions; a URI error still surfaces as a
		// RuntimeException.
		service.setODSEventsProfile(oDSEventsProfile);
		} finally {
			StatefulServiceIdHolder.clear();
		}

	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.workspace.client.WorkspaceServiceInterfaceFlex#getODSEventsProfile(java.lang.String)
	 */
	public ODSEventsProfile getODSEventsProfile(String workspaceServiceInterfaceId) {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		ODSEventsProfile retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				java.net.URI uri = new java.net.URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException ue) { 
				throw new RuntimeException("Syntax error in URI: " + uriStr, ue); 
			}
		}

		// The profile comes from the instance selected through the id holder and routing target
		// set above.
		retArg = service.getODSEventsProfile();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		return retArg; 
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.workspace.client.WorkspaceServiceInterfaceFlex#getODSFileEvents(java.lang.String)
	 */
	public ArrayOfODSFileWorkspaceEvents getODSFileEvents(String workspaceServiceInterfaceId) {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		ArrayOfODSFileWorkspaceEvents retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				java.net.URI uri = new java.net.URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException ue) { 
				throw new RuntimeException("Syntax error in URI: " + uriStr, ue); 
			}
		}

		// Result is returned as the delegate produced it.
		retArg = service.getODSFileEvents();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		return retArg; 
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.workspace.client.WorkspaceServiceInterfaceFlex#storeConnection(java.lang.String, java.math.BigInteger)
	 */
	public String storeConnection(String workspaceServiceInterfaceId, BigInteger timeoutMillis) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String retArg;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				java.net.URI uri = new java.net.URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException ue) { 
				throw new RuntimeException("Syntax error in URI: " + uriStr, ue); 
			}
		}

		// The timeout is forwarded unchanged as a BigInteger; no range check is made here.
		retArg = service.storeConnection(timeoutMillis);
		} finally {
			StatefulServiceIdHolder.clear();
		}

		return retArg; 
	}

}
