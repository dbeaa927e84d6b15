/*
 * Exposes the data-service operations as Spring-WS SOAP endpoint methods, each selected by its
 * WS-Addressing action and payload root element, that delegate to the injected
 * DataServiceInterface. Every method runs one sequence: put the incoming stateful id in
 * StatefulServiceIdHolder, fetch the URI string stored in the session under that id and, when one
 * exists, pin StickyRandomPolicy to it, call the delegate, then clear the holder in a finally
 * block. The three methods that create an object (assignLibref, useLibref, createDataConnection)
 * also take the new object's id from StatefulServiceResultIdHolder and store the policy's chosen
 * URI in the session under it, which is what the lookup step of later calls reads. Results are
 * then wrapped as JAXB response elements.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.ArrayOfDataServiceEventsType;
import com.ralnoro.svcs.workspace.client.types.AssignLibrefType;
import com.ralnoro.svcs.workspace.client.types.CreateDataConnection;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.DataServiceInfo;
import com.ralnoro.svcs.workspace.client.types.DeassignLibrefType;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariables;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariablesResponse;
import com.ralnoro.svcs.workspace.client.types.ListLibrefsResponse;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;
import com.ralnoro.svcs.workspace.client.types.UseLibref;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * Holds no per-request fields: call state travels through static holder and policy calls and the
 * session, so each holder set in a method is cleared in that method's finally block.
 */
@Endpoint
public class DataServiceInterfaceEndpoint {
    // The service this endpoint delegates to
    private DataServiceInterface dataServiceInterface;

    /**
     * Setter injection; every operation calls the delegate without a null check, so it must be set
     * before the first request.
     */
    public void setDataServiceInterface(DataServiceInterface dataServiceInterface) {
        this.dataServiceInterface = dataServiceInterface;
    }

	/**
	 * Action and PayloadRoot select this method; the schema-element annotations name the request
	 * element, the element carrying the stateful id, and the response element. The other methods
	 * repeat this pattern with their own names.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataServiceInterface/destroy")
	@PayloadRoot(localPart = "DestroyDataServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyDataServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DataServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyDataServiceInterfaceResponse")
	public JAXBElement<String> destroy(String dataServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
		// Set before the try so the finally below always pairs it with a clear, even when the URI
		// lookup or the delegate throws.
		StatefulServiceIdHolder.setId(dataServiceInterfaceId);
		String ret;
		try {
		// Reads the URI string stored in the session under this id, as the create methods below do
		// for the ids they return; the cast assumes a String value. A null entry skips pinning, so
		// the delegate runs with the policy left as this method found it.
		String uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
		if (uriStr != null) {
		    try {
		        URI uri = new URI(uriStr);
		        StickyRandomPolicy.setSelectionTarget(uri);
		    } catch (URISyntaxException e) {
		        // A stored string that is not a valid URI aborts the request with an unchecked
		        // exception naming the string; the finally still clears the id holder.
		        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		    }
		}
		// The delegate takes no id argument, so the holder and the pinned policy are the only
		// per-call context this method gives it.
		ret = dataServiceInterface.destroy();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// Wrapping happens after the finally, by which point the id holder is already cleared.
		JAXBElement<String> retDoc = new ObjectFactory().createServiceID(ret);
		return retDoc;
	}
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataServiceInterface/getInfo")
	@PayloadRoot(localPart = "GetInfoDataServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetInfoDataServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DataServiceInterfaceId")
	public JAXBElement<DataServiceInfo> getInfo(String dataServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
		// Same pin, call and clear sequence as destroy; with no ResponseSchemaElement, the
		// response element name comes from the DataServiceInfo element built below.
		StatefulServiceIdHolder.setId(dataServiceInterfaceId);
		DataServiceInfo ret;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
		if (uriStr != null) {
		    try {
		        URI uri = new URI(uriStr);
		        StickyRandomPolicy.setSelectionTarget(uri);
		    } catch (URISyntaxException e) {
		        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		    }
		}
		ret = dataServiceInterface.getInfo();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// The ObjectFactory method sets the DataServiceInfo element name around the delegate's
		// result.
		JAXBElement<DataServiceInfo> retElem = new ObjectFactory().createDataServiceInfo(ret);
		return retElem;
	}
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataServiceInterface/listLibrefs")
	@PayloadRoot(localPart = "ListLibrefsDataServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ListLibrefsDataServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DataServiceInterfaceId")
	public ListLibrefsResponse listLibrefs(String dataServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
		// Unlike the create methods, listLibrefs writes nothing to the session; it only reads the
		// stored URI.
		StatefulServiceIdHolder.setId(dataServiceInterfaceId);
		List<String> ret;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
		if (uriStr != null) {
		    try {
		        URI uri = new URI(uriStr);
		        StickyRandomPolicy.setSelectionTarget(uri);
		    } catch (URISyntaxException e) {
		        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		    }
		}
		ret = dataServiceInterface.listLibrefs();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// The delegate returns a bare list, so a ListLibrefsResponse is created and the list set
		// as its librefName values.
		ListLibrefsResponse retArg = new ObjectFactory().createListLibrefsResponse();
		retArg.setLibrefName(ret);
		ListLibrefsResponse retArgElem = retArg;
		return retArgElem;
	}
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataServiceInterface/assignLibref")
	@PayloadRoot(localPart = "AssignLibrefDataServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}AssignLibrefDataServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DataServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}AssignLibrefDataServiceInterfaceResponse")
	public JAXBElement<String> assignLibref(String dataServiceInterfaceId, JAXBElement<AssignLibrefType> assignLibrefElem)
			throws GeneralServiceExceptionHolder {
		// The request payload is unwrapped first; a null element fails here, before the id holder
		// is set, so nothing needs clearing.
		AssignLibrefType assignLibref = assignLibrefElem.getValue();
		StatefulServiceIdHolder.setId(dataServiceInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
		if (uriStr != null) {
		    try {
		        URI uri = new URI(uriStr);
		        StickyRandomPolicy.setSelectionTarget(uri);
		    } catch (URISyntaxException e) {
		        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		    }
		}
		// The delegate returns nothing; the resulting libref id is read back from
		// StatefulServiceResultIdHolder in the finally below.
		dataServiceInterface.assignLibref(assignLibref);
		} finally {
			StatefulServiceIdHolder.clear();
			// Reading and clearing the result holder in finally empties it even when assignLibref
			// throws; in that case retElem is assigned but the exception still propagates.
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// The URI the policy picked for this call is saved under the new id, so a later
		// getObjectFromSession with that id pins the same target. A null choice stores nothing,
		// and later calls on the id skip pinning.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
		    SessionUtils.putObjectInSession(retElem, uri.toString());
		}
		// Built directly with a QName rather than through the ObjectFactory; the null scope makes
		// JAXB treat it as a global element named LibrefServiceInterfaceId.
		JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", "LibrefServiceInterfaceId"), String.class, null,
		        retElem);
		return retDoc;
	}
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataServiceInterface/deassignLibref")
	@PayloadRoot(localPart = "DeassignLibrefDataServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DeassignLibrefDataServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DataServiceInterfaceId")
	public void deassignLibref(String dataServiceInterfaceId, JAXBElement<DeassignLibrefType> deassignLibrefElem)
			throws GeneralServiceExceptionHolder {
		// Unlike assignLibref, no result id is collected and nothing is written to the session.
		DeassignLibrefType deassignLibref = deassignLibrefElem.getValue();
		StatefulServiceIdHolder.setId(dataServiceInterfaceId);
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
		if (uriStr != null) {
		    try {
		        URI uri = new URI(uriStr);
		        StickyRandomPolicy.setSelectionTarget(uri);
		    } catch (URISyntaxException e) {
		        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		    }
		}
		dataServiceInterface.deassignLibref(deassignLibref);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		
	}
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataServiceInterface/useLibref")
	@PayloadRoot(localPart = "UseLibrefDataServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UseLibrefDataServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DataServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UseLibrefDataServiceInterfaceResponse")
	public JAXBElement<String> useLibref(String dataServiceInterfaceId, UseLibref useLibrefElem)
			throws GeneralServiceExceptionHolder {
		// UseLibref arrives as the element class itself rather than a JAXBElement, so there is no
		// getValue unwrap.
		UseLibref useLibref = useLibrefElem;
		StatefulServiceIdHolder.setId(dataServiceInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
		if (uriStr != null) {
		    try {
		        URI uri = new URI(uriStr);
		        StickyRandomPolicy.setSelectionTarget(uri);
		    } catch (URISyntaxException e) {
		        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		    }
		}
		dataServiceInterface.useLibref(useLibref);
		} finally {
			StatefulServiceIdHolder.clear();
			// Same result-id handoff as assignLibref; the response below uses the same
			// LibrefServiceInterfaceId element name.
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
		    // Session entry keyed by the new id, as in assignLibref; skipped when the policy made
		    // no choice.
		    SessionUtils.putObjectInSession(retElem, uri.toString());
		}
		JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", "LibrefServiceInterfaceId"), String.class, null,
		        retElem);
		return retDoc;
	}
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataServiceInterface/setEventsProfile")
	@PayloadRoot(localPart = "SetEventsProfileDataServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetEventsProfileDataServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DataServiceInterfaceId")
	public void setEventsProfile(String dataServiceInterfaceId, JAXBElement<DataServiceEventsProfileType> dataServiceEventsProfileElem)
			throws GeneralServiceExceptionHolder {
		// The void return means the endpoint sends no response payload; the call otherwise follows
		// the shared pin, call and clear sequence.
		DataServiceEventsProfileType dataServiceEventsProfile = dataServiceEventsProfileElem.getValue();
		StatefulServiceIdHolder.setId(dataServiceInterfaceId);
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
		if (uriStr != null) {
		    try {
		        URI uri = new URI(uriStr);
		        StickyRandomPolicy.setSelectionTarget(uri);
		    } catch (URISyntaxException e) {
		        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		    }
		}
		dataServiceInterface.setEventsProfile(dataServiceEventsProfile);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		
	}
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataServiceInterface/getDataEvents")
	@PayloadRoot(localPart = "GetDataEventsDataServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetDataEventsDataServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DataServiceInterfaceId")
	public JAXBElement<ArrayOfDataServiceEventsType> getDataEvents(String dataServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(dataServiceInterfaceId);
		ArrayOfDataServiceEventsType ret;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
		if (uriStr != null) {
		    try {
		        URI uri = new URI(uriStr);
		        StickyRandomPolicy.setSelectionTarget(uri);
		    } catch (URISyntaxException e) {
		        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		    }
		}
		// The result is held in ret so it can be wrapped after the finally has cleared the id
		// holder.
		ret = dataServiceInterface.getDataEvents();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// The events array is wrapped by the factory's GetDataServiceEventsResponse method, which
		// fixes the response element name.
		JAXBElement<ArrayOfDataServiceEventsType> retElem = new ObjectFactory().createGetDataServiceEventsResponse(ret);
		return retElem;
	}
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataServiceInterface/getOutputVariables")
	@PayloadRoot(localPart = "GetOutputVariablesDataServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetOutputVariablesDataServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DataServiceInterfaceId")
	public GetOutputVariablesResponse getOutputVariables(String dataServiceInterfaceId, GetOutputVariables getOutputVariablesElem)
			throws GeneralServiceExceptionHolder {
		// Taken as the element class itself, like UseLibref, and passed to the delegate unchanged.
		GetOutputVariables getOutputVariables = getOutputVariablesElem;
		StatefulServiceIdHolder.setId(dataServiceInterfaceId);
		GetOutputVariablesResponse ret;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
		if (uriStr != null) {
		    try {
		        URI uri = new URI(uriStr);
		        StickyRandomPolicy.setSelectionTarget(uri);
		    } catch (URISyntaxException e) {
		        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		    }
		}
		ret = dataServiceInterface.getOutputVariables(getOutputVariables);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// The delegate already returns the response element type, so its result is returned as is.
		GetOutputVariablesResponse retElem = ret;
		return retElem;
	}
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataServiceInterface/createDataConnection")
	@PayloadRoot(localPart = "CreateDataConnectionDataServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}CreateDataConnectionDataServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DataServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}CreateDataConnectionDataServiceInterfaceResponse")
	public JAXBElement<String> createDataConnection(String dataServiceInterfaceId, CreateDataConnection createDataConnectionElem)
			throws GeneralServiceExceptionHolder {
		// Creates a data connection object; the flow matches assignLibref, including the session
		// entry for the new id.
		CreateDataConnection createDataConnection = createDataConnectionElem;
		StatefulServiceIdHolder.setId(dataServiceInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
		if (uriStr != null) {
		    try {
		        URI uri = new URI(uriStr);
		        StickyRandomPolicy.setSelectionTarget(uri);
		    } catch (URISyntaxException e) {
		        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		    }
		}
		dataServiceInterface.createDataConnection(createDataConnection);
		} finally {
			StatefulServiceIdHolder.clear();
			// The connection's id is taken from the result holder and the holder emptied, even if
			// the delegate throws.
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// The picked URI is stored so that later calls passing this connection id can be pinned to
		// it.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
		    SessionUtils.putObjectInSession(retElem, uri.toString());
		}
		// Unlike the libref responses, the id goes out as DatabaseConnectionInterfaceId in the
		// resultSetViewing namespace, not the workspace-service namespace used by the other
		// methods.
		JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null,
		        retElem);
		return retDoc;
	}

}
