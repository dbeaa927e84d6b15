package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.ArrayOfLibrefWorkspaceEventsType;
import com.ralnoro.svcs.workspace.client.types.CreateDatasetType;
import com.ralnoro.svcs.workspace.client.types.DatasetList;
import com.ralnoro.svcs.workspace.client.types.DeleteMember;
import com.ralnoro.svcs.workspace.client.types.LevelInfoResponseType;
import com.ralnoro.svcs.workspace.client.types.LevelInfoType;
import com.ralnoro.svcs.workspace.client.types.LibrefServiceInfo;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;
import com.ralnoro.svcs.workspace.client.types.OpenDatasetType;
import com.ralnoro.svcs.workspace.client.types.RenameMember;

import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * A service endpoint class that delegates to a LibrefServiceInterface managed bean instance. Services are resolved based on the
 * operation action as defined in the operation definitions of a wsdl file.
 */
@Endpoint
public class LibrefServiceInterfaceEndpoint {
	// An instance of the service interface we delegate to for service execution.
	private LibrefServiceInterface librefServiceInterface;

	/**
	 * This must be set before any operation is dispatched, because every method calls through this
	 * field without a null check.
	 */
	public void setLibrefServiceInterface(LibrefServiceInterface librefServiceInterface) {
		this.librefServiceInterface = librefServiceInterface;
	}

	/**
	 * Delegate execution of "destroy" operation to user specified service implementation.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LibrefServiceInterface/destroy")
	@PayloadRoot(localPart = "DestroyLibrefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyLibrefServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LibrefServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyLibrefServiceInterfaceResponse")
	public JAXBElement<String> destroy(String librefServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// Stateful interfaces need an id that can be used to look up the correct instance to call.
		StatefulServiceIdHolder.setId(librefServiceInterfaceId);

		String ret;
		try {
		// If a target URI is stored in the session for this id, route the call to it.
		String uriStr = (String)SessionUtils.getObjectFromSession(librefServiceInterfaceId);
		// Null means no target is stored under this id, for example when the id was never returned
		// by createDataset or openDataset. The call then runs with no selection target set here.
		if(null!=uriStr) {
			try{
				URI uri = new URI(uriStr);
				// The target has to be set before the delegate call below. If it were set later,
				// this call would not reach the instance holding the state for this id.
				StickyRandomPolicy.setSelectionTarget(uri);
			} 
			catch(URISyntaxException e) {
				// A stored string that does not parse aborts the call with an unchecked exception
				// before the delegate runs. The URISyntaxException is kept as the cause.
				throw new RuntimeException("Syntax error in URI: "+uriStr,e);
			}
		}

		// Delegate to the user service implementation class for execution.
		ret = librefServiceInterface.destroy();
		} finally {
			// Clear the stateful service id once the call has returned.
			StatefulServiceIdHolder.clear();
		}
		
		// Create the correct return value as defined in wsdl.
        JAXBElement<String> retDoc = new ObjectFactory().createServiceID(ret);

		// ObjectFactory.createServiceID chooses the response element. The string from destroy goes
		// out under that element, not under a destroy-specific name.
		return retDoc;
	}

	/**
	 * Delegate execution of "getInfo" operation to user specified service implementation.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LibrefServiceInterface/getInfo")
	@PayloadRoot(localPart = "GetInfoLibrefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetInfoLibrefServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LibrefServiceInterfaceId")
	public JAXBElement<LibrefServiceInfo> getInfo(String librefServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// Stateful interfaces need an id that can be used to look up the correct instance to call.
		StatefulServiceIdHolder.setId(librefServiceInterfaceId);

		LibrefServiceInfo ret;
		try {
		// If a target URI is stored in the session for this id, route the call to it.
		String uriStr = (String)SessionUtils.getObjectFromSession(librefServiceInterfaceId);
		// This is the same routing step as in destroy. A null entry leaves the call unrouted here.
		if(null!=uriStr) {
			try{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} 
			catch(URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr,e);
			}
		}

		// Delegate to the user service implementation class for execution.
		ret = librefServiceInterface.getInfo();
		} finally {
			// Clear the stateful service id once the call has returned.
			StatefulServiceIdHolder.clear();
		}
		
		// Create the correct return value as defined in wsdl.
        JAXBElement<LibrefServiceInfo> retElem = new ObjectFactory().createLibrefServiceInfo(ret);

		// The info object is wrapped as returned by the delegate, without any check here.
		return retElem;
	}

	/**
	 * Delegate execution of "getName" operation to user specified service implementation.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LibrefServiceInterface/getName")
	@PayloadRoot(localPart = "GetNameLibrefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetNameLibrefServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LibrefServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetNameLibrefServiceInterfaceResponse")
	public JAXBElement<String> getName(String librefServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// Stateful interfaces need an id that can be used to look up the correct instance to call.
		StatefulServiceIdHolder.setId(librefServiceInterfaceId);

		String ret;
		try {
		// If a target URI is stored in the session for this id, route the call to it.
		String uriStr = (String)SessionUtils.getObjectFromSession(librefServiceInterfaceId);
		// This is the same routing step as in destroy. A null entry leaves the call unrouted here.
		if(null!=uriStr) {
			try{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} 
			catch(URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr,e);
			}
		}

		// Delegate to the user service implementation class for execution.
		ret = librefServiceInterface.getName();
		} finally {
			// Clear the stateful service id once the call has returned.
			StatefulServiceIdHolder.clear();
		}
		
		// Create the correct return value as defined in wsdl.
        JAXBElement<String> retDoc = new ObjectFactory().createLibrefName(ret);

		// createLibrefName chooses the element that carries the name.
		return retDoc;
	}

	/**
	 * Delegate execution of "levelInfo" operation to user specified service implementation.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LibrefServiceInterface/levelInfo")
	@PayloadRoot(localPart = "LevelInfoLibrefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LevelInfoLibrefServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LibrefServiceInterfaceId")
	public JAXBElement<LevelInfoResponseType> levelInfo(String librefServiceInterfaceId, JAXBElement<LevelInfoType> levelInfoElem) throws GeneralServiceExceptionHolder {
		// Get the method argument types.
		LevelInfoType levelInfo = levelInfoElem.getValue();
		
		// Stateful interfaces need an id that can be used to look up the correct instance to call.
		StatefulServiceIdHolder.setId(librefServiceInterfaceId);

		LevelInfoResponseType ret;
		try {
		// If a target URI is stored in the session for this id, route the call to it.
		String uriStr = (String)SessionUtils.getObjectFromSession(librefServiceInterfaceId);
		// The request value has already been unwrapped before the id is set. The routing below
		// matches destroy.
		if(null!=uriStr) {
			try{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} 
			catch(URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr,e);
			}
		}

		// Delegate to the user service implementation class for execution.
		ret = librefServiceInterface.levelInfo(levelInfo);
		} finally {
			// Clear the stateful service id once the call has returned.
			StatefulServiceIdHolder.clear();
		}
		
		// Create the correct return value as defined in wsdl.
        JAXBElement<LevelInfoResponseType> retElem = new ObjectFactory().createLevelInfoResponse(ret);

		// createLevelInfoResponse wraps the delegate's result for the levelInfo operation.
		return retElem;
	}

	/**
	 * Delegate execution of "deleteMember" operation to user specified service implementation.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LibrefServiceInterface/deleteMember")
	@PayloadRoot(localPart = "DeleteMemberLibrefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DeleteMemberLibrefServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LibrefServiceInterfaceId")
	public void deleteMember(String librefServiceInterfaceId, DeleteMember deleteMember) throws GeneralServiceExceptionHolder {
		// Stateful interfaces need an id that can be used to look up the correct instance to call.
		StatefulServiceIdHolder.setId(librefServiceInterfaceId);

		try {
		// If a target URI is stored in the session for this id, route the call to it.
		String uriStr = (String)SessionUtils.getObjectFromSession(librefServiceInterfaceId);
		// This void operation routes the same way, so a member change reaches the instance that
		// holds this id.
		if(null!=uriStr) {
			try{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} 
			catch(URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr,e);
			}
		}

		// Delegate to the user service implementation class for execution.
		librefServiceInterface.deleteMember(deleteMember);
		} finally {
			// Clear the stateful service id once the call has returned.
			StatefulServiceIdHolder.clear();
		}
		
	}

	/**
	 * Delegate execution of "renameMember" operation to user specified service implementation.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LibrefServiceInterface/renameMember")
	@PayloadRoot(localPart = "RenameMemberLibrefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}RenameMemberLibrefServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LibrefServiceInterfaceId")
	public void renameMember(String librefServiceInterfaceId, RenameMember renameMember) throws GeneralServiceExceptionHolder {
		// Stateful interfaces need an id that can be used to look up the correct instance to call.
		StatefulServiceIdHolder.setId(librefServiceInterfaceId);

		try {
		// If a target URI is stored in the session for this id, route the call to it.
		String uriStr = (String)SessionUtils.getObjectFromSession(librefServiceInterfaceId);
		// This void operation routes the same way, so a rename reaches the instance that holds
		// this id.
		if(null!=uriStr) {
			try{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} 
			catch(URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr,e);
			}
		}

		// Delegate to the user service implementation class for execution.
		librefServiceInterface.renameMember(renameMember);
		} finally {
			// Clear the stateful service id once the call has returned.
			StatefulServiceIdHolder.clear();
		}
		
	}

	/**
	 * Delegate execution of "setListeningForEvents" operation to user specified service implementation.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LibrefServiceInterface/setListeningForEvents")
	@PayloadRoot(localPart = "SetListeningForEventsLibrefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetListeningForEventsLibrefServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LibrefServiceInterfaceId")
	public void setListeningForEvents(String librefServiceInterfaceId, JAXBElement<Boolean> listeningForEventsElem) throws GeneralServiceExceptionHolder {
		// Get the method argument types.
		Boolean listeningForEvents = listeningForEventsElem.getValue();
		
		// Stateful interfaces need an id that can be used to look up the correct instance to call.
		StatefulServiceIdHolder.setId(librefServiceInterfaceId);

		try {
		// If a target URI is stored in the session for this id, route the call to it.
		String uriStr = (String)SessionUtils.getObjectFromSession(librefServiceInterfaceId);
		// The routing target is set before the flag is passed on, so listening is switched on the
		// instance that holds this id.
		if(null!=uriStr) {
			try{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} 
			catch(URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr,e);
			}
		}

		// Delegate to the user service implementation class for execution.
		librefServiceInterface.setListeningForEvents(listeningForEvents);
		} finally {
			// Clear the stateful service id once the call has returned.
			StatefulServiceIdHolder.clear();
		}
		
	}

	/**
	 * Delegate execution of "getLibrefEvents" operation to user specified service implementation.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LibrefServiceInterface/getLibrefEvents")
	@PayloadRoot(localPart = "GetLibrefEventsLibrefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetLibrefEventsLibrefServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LibrefServiceInterfaceId")
	public JAXBElement<ArrayOfLibrefWorkspaceEventsType> getLibrefEvents(String librefServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// Stateful interfaces need an id that can be used to look up the correct instance to call.
		StatefulServiceIdHolder.setId(librefServiceInterfaceId);

		ArrayOfLibrefWorkspaceEventsType ret;
		try {
		// If a target URI is stored in the session for this id, route the call to it.
		String uriStr = (String)SessionUtils.getObjectFromSession(librefServiceInterfaceId);
		// The events are read from the routed instance. Without a stored target, nothing is set
		// here.
		if(null!=uriStr) {
			try{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} 
			catch(URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr,e);
			}
		}

		// Delegate to the user service implementation class for execution.
		ret = librefServiceInterface.getLibrefEvents();
		} finally {
			// Clear the stateful service id once the call has returned.
			StatefulServiceIdHolder.clear();
		}
		
		// Create the correct return value as defined in wsdl.
        JAXBElement<ArrayOfLibrefWorkspaceEventsType> retElem = new ObjectFactory().createGetLibrefWorkspaceEventsResponse(ret);

		// The events array is wrapped by createGetLibrefWorkspaceEventsResponse, whose element
		// name differs from the operation name getLibrefEvents.
		return retElem;
	}

	/**
	 * Delegate execution of "createDataset" operation to user specified service implementation.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LibrefServiceInterface/createDataset")
	@PayloadRoot(localPart = "CreateDatasetLibrefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}CreateDatasetLibrefServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LibrefServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}CreateDatasetLibrefServiceInterfaceResponse")
	public JAXBElement<String> createDataset(String librefServiceInterfaceId, JAXBElement<CreateDatasetType> createDatasetElem) throws GeneralServiceExceptionHolder {
		// Get the method argument types.
		CreateDatasetType createDataset = createDatasetElem.getValue();
		
		// Stateful interfaces need an id that can be used to look up the correct instance to call.
		StatefulServiceIdHolder.setId(librefServiceInterfaceId);

		try {
		// If a target URI is stored in the session for this id, route the call to it.
		String uriStr = (String)SessionUtils.getObjectFromSession(librefServiceInterfaceId);
		// This routes to the instance for librefServiceInterfaceId. The dataset created there gets
		// its own id and session entry below.
		if(null!=uriStr) {
			try{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} 
			catch(URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr,e);
			}
		}

		// Delegate to the user service implementation class for execution.
		librefServiceInterface.createDataset(createDataset);
		} finally {
			// Clear the stateful service id once the call has returned.
			StatefulServiceIdHolder.clear();
		}
		
		// Get the id of the object created by this call.
		String retElem = StatefulServiceResultIdHolder.getId();
		// The result id is read only after the delegate has returned, and the holder is cleared
		// straight away. Otherwise a later call that creates nothing could pick up this id as its
		// own result.
		StatefulServiceResultIdHolder.clear();
		
		// Store the chosen target URI in the session under the new id, so later calls reach the same instance.
		URI uri = StickyRandomPolicy.getRandomChoice();
		// A null choice means the policy picked no target, so nothing is stored. Later calls that
		// pass the returned id then find no session entry and skip the routing step.
		if(null!=uri) {
			// The session key is the id of the newly created object, not librefServiceInterfaceId,
			// because later calls on that object look the target up by their own id. The URI is
			// kept as a string and parsed again on each of those calls.
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		// Create the correct return value as defined in wsdl.
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"),String.class,null,retElem);

		// The id is wrapped here under an explicit QName, ResultSetViewerInterfaceId in the
		// resultSetViewing-9.3-generated namespace, instead of through ObjectFactory. Changing
		// this literal changes the element the response carries.
		return retDoc;
	}

	/**
	 * Delegate execution of "openDataset" operation to user specified service implementation.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LibrefServiceInterface/openDataset")
	@PayloadRoot(localPart = "OpenDatasetLibrefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}OpenDatasetLibrefServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LibrefServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}OpenDatasetLibrefServiceInterfaceResponse")
	public JAXBElement<String> openDataset(String librefServiceInterfaceId, JAXBElement<OpenDatasetType> openDatasetElem) throws GeneralServiceExceptionHolder {
		// Get the method argument types.
		OpenDatasetType openDataset = openDatasetElem.getValue();
		
		// Stateful interfaces need an id that can be used to look up the correct instance to call.
		StatefulServiceIdHolder.setId(librefServiceInterfaceId);

		try {
		// If a target URI is stored in the session for this id, route the call to it.
		String uriStr = (String)SessionUtils.getObjectFromSession(librefServiceInterfaceId);
		// This routes to the instance for librefServiceInterfaceId. The opened dataset gets its
		// own id and session entry below.
		if(null!=uriStr) {
			try{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} 
			catch(URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr,e);
			}
		}

		// Delegate to the user service implementation class for execution.
		librefServiceInterface.openDataset(openDataset);
		} finally {
			// Clear the stateful service id once the call has returned.
			StatefulServiceIdHolder.clear();
		}
		
		// Get the id of the object created by this call.
		String retElem = StatefulServiceResultIdHolder.getId();
		// The result id is read and the holder cleared in the same way as in createDataset, so no
		// later call on this thread sees this id as its result.
		StatefulServiceResultIdHolder.clear();
		
		// Store the chosen target URI in the session under the new id, so later calls reach the same instance.
		URI uri = StickyRandomPolicy.getRandomChoice();
		// With no choice from the policy, nothing is stored, and calls with the returned id
		// proceed without a routing target.
		if(null!=uri) {
			// The returned id is the key here, so the session maps the new object to the URI that
			// served this call.
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		// Create the correct return value as defined in wsdl.
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"),String.class,null,retElem);

		// The response uses the same explicit QName as createDataset, so both operations return
		// the new id under one element name.
		return retDoc;
	}

	/**
	 * Delegate execution of "listDatasets" operation to user specified service implementation.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/LibrefServiceInterface/listDatasets")
	@PayloadRoot(localPart = "ListDatasetsLibrefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ListDatasetsLibrefServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}LibrefServiceInterfaceId")
	public DatasetList listDatasets(String librefServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// Stateful interfaces need an id that can be used to look up the correct instance to call.
		StatefulServiceIdHolder.setId(librefServiceInterfaceId);

		DatasetList ret;
		try {
		// If a target URI is stored in the session for this id, route the call to it.
		String uriStr = (String)SessionUtils.getObjectFromSession(librefServiceInterfaceId);
		// This is the same routing step as in destroy. A null entry leaves the call unrouted here.
		if(null!=uriStr) {
			try{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} 
			catch(URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: "+uriStr,e);
			}
		}

		// Delegate to the user service implementation class for execution.
		ret = librefServiceInterface.listDatasets();
		} finally {
			// Clear the stateful service id once the call has returned.
			StatefulServiceIdHolder.clear();
		}
		
		// Create the correct return value as defined in wsdl.
        DatasetList retElem = ret;

		// DatasetList is returned as is and is not wrapped in a JAXBElement like the other
		// results.
		return retElem;
	}

}
