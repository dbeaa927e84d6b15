/*
 * Exposes workspace operations as Spring-WS SOAP endpoint methods, each selected by a
 * WS-Addressing action and a payload root element and forwarded to an injected
 * WorkspaceServiceInterface. Each endpoint method publishes the incoming workspace id through
 * StatefulServiceIdHolder, looks up a URI string stored in the session under that id and, if one
 * exists, pins StickyRandomPolicy to it before calling the delegate. The id holder is cleared in a
 * finally block so it is reset whether the delegate returns or throws. The four methods that hand
 * out a child service (language, data, file, utilities) also take the child id from
 * StatefulServiceResultIdHolder and store the URI reported by StickyRandomPolicy in the session
 * under that child id. Results are wrapped as JAXB elements, either through ObjectFactory factory
 * methods or through a QName built in place.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.ArrayOfODSFileWorkspaceEvents;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.DisconnectInfo;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.ODSEventsProfile;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;
import com.ralnoro.svcs.workspace.client.types.WorkspaceServiceInfo;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * Holds no per-request state of its own; setWorkspaceServiceInterface must be called before the
 * first request, because every method dereferences the delegate field and would fail with a
 * NullPointerException if it were still null.
 */
@Endpoint
public class WorkspaceServiceInterfaceEndpoint {

	/**
	 * Delegate that receives every call after the routing target has been pinned; it is assigned
	 * only through the setter.
	 */
	private WorkspaceServiceInterface workspaceServiceInterface;

	/**
	 * Injection point for the delegate; the argument is stored as given, with no null check.
	 */
	public void setWorkspaceServiceInterface(WorkspaceServiceInterface ci) {
		workspaceServiceInterface = ci;
	}

	/**
	 * The Action value and the PayloadRoot element each map a request to this method, and
	 * StatefulSchemaElement names the element that carries the workspace id passed in as the first
	 * parameter.
	 */
	@Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceServiceInterface/getInfo")
	@PayloadRoot(localPart = "GetInfoWorkspaceServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetInfoWorkspaceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}WorkspaceServiceInterfaceId")
	public JAXBElement<WorkspaceServiceInfo> getInfo(
			String workspaceServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
		// Set before the session lookup and before the try block opens, so the finally block below
		// always has something to clear once this line has run.
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		WorkspaceServiceInfo ret;
		try {
		// Returns null when nothing was stored under this id, and then no target is pinned and the
		// policy is left to choose on its own.
		String uriStr = (String) SessionUtils
				.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				// A malformed stored string becomes a RuntimeException that wraps the
				// URISyntaxException; it is thrown inside the outer try, so the id holder is still
				// cleared.
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Runs only after the optional pinning, so the pinned target applies to this call.
		ret = this.workspaceServiceInterface.getInfo();
		} finally {
			// Clears the id even when the delegate throws GeneralServiceExceptionHolder or the URI
			// parse fails.
			StatefulServiceIdHolder.clear();
		}
		// Wrapping happens after the finally block, so it is reached only when the delegate
		// returned normally.
		JAXBElement<WorkspaceServiceInfo> retElem = new ObjectFactory()
				.createWorkspaceServiceInfo(ret);
		return retElem;
	}

	@Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceServiceInterface/disconnect")
	@PayloadRoot(localPart = "DisconnectWorkspaceServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DisconnectWorkspaceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}WorkspaceServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DisconnectWorkspaceServiceInterfaceResponse")
	public JAXBElement<String> disconnect(
			String workspaceServiceInterfaceId,
			DisconnectInfo disconnectInfoElem)
			throws GeneralServiceExceptionHolder, ConnectionExceptionHolder {
		// The DisconnectInfo payload is passed to the delegate unchanged; unlike the JAXBElement
		// parameters elsewhere, it needs no unwrapping.
		DisconnectInfo disconnectInfo = disconnectInfoElem;
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Can also fail with ConnectionExceptionHolder, which passes through unchanged after the
		// finally block has run.
		ret = this.workspaceServiceInterface
				.disconnect(disconnectInfo);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// The delegate's String result is sent back in the element produced by createReconnectURI.
		JAXBElement<String> retDoc = new ObjectFactory()
				.createReconnectURI(ret);
		return retDoc;
	}

	@Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceServiceInterface/getLanguageService")
	@PayloadRoot(localPart = "GetLanguageServiceWorkspaceServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetLanguageServiceWorkspaceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}WorkspaceServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetLanguageServiceWorkspaceServiceInterfaceResponse")
	public JAXBElement<String> getLanguageService(
			String workspaceServiceInterfaceId,
			JAXBElement<LanguageServiceEventsProfileType> languageServiceEventsProfileElem)
			throws GeneralServiceExceptionHolder {
		// Unwrapped before the id is set, so a null element fails here, before any holder state or
		// session lookup is touched.
		LanguageServiceEventsProfileType languageServiceEventsProfile = languageServiceEventsProfileElem
				.getValue();
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// The delegate's return value is ignored; the new child id is read from
		// StatefulServiceResultIdHolder in the finally block instead.
		this.workspaceServiceInterface
				.getLanguageService(languageServiceEventsProfile);
		} finally {
			StatefulServiceIdHolder.clear();
			// Read and cleared inside finally so the result holder is reset even on failure; when
			// an exception is propagating, the value read here is discarded.
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// Runs after the delegate call, so it sees whatever choice the policy holds at that point.
		// For example, if the result holder held "L1" and the choice is some URI u, the session
		// maps "L1" to u.toString(), and a later lookup with "L1" can pin the same target. When
		// the choice is null, nothing is stored.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}
		// The QName is built by hand rather than through an ObjectFactory method; the null
		// argument leaves the element without a declaring scope, and retElem may be null if the
		// result holder was empty.
		JAXBElement<String> retDoc = new JAXBElement<>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated",
						"LanguageServiceInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	@Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceServiceInterface/getDataService")
	@PayloadRoot(localPart = "GetDataServiceWorkspaceServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetDataServiceWorkspaceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}WorkspaceServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetDataServiceWorkspaceServiceInterfaceResponse")
	public JAXBElement<String> getDataService(
			String workspaceServiceInterfaceId,
			JAXBElement<DataServiceEventsProfileType> dataServiceEventsProfileElem)
			throws GeneralServiceExceptionHolder {
		// Same early unwrapping as in getLanguageService: a null element fails before the id
		// holder is set.
		DataServiceEventsProfileType dataServiceEventsProfile = dataServiceEventsProfileElem
				.getValue();
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// As with the language service, only the child id left in StatefulServiceResultIdHolder
		// matters, not the delegate's return value.
		this.workspaceServiceInterface.getDataService(dataServiceEventsProfile);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// Records the routing choice under the new data-service id so it can be found again by
		// that id.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}
		// Wrapped under the DataServiceInterfaceId element name.
		JAXBElement<String> retDoc = new JAXBElement<>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated",
						"DataServiceInterfaceId"), String.class, null, retElem);
		return retDoc;
	}

	@Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceServiceInterface/getFileService")
	@PayloadRoot(localPart = "GetFileServiceWorkspaceServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetFileServiceWorkspaceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}WorkspaceServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetFileServiceWorkspaceServiceInterfaceResponse")
	public JAXBElement<String> getFileService(
			String workspaceServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// The delegate result is ignored here too; the file-service id comes from the result
		// holder read in finally.
		this.workspaceServiceInterface.getFileService();
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// Stores the chosen URI under the file-service id only when the policy reports one.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}
		// Wrapped under the FileServiceInterfaceId element name.
		JAXBElement<String> retDoc = new JAXBElement<>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated",
						"FileServiceInterfaceId"), String.class, null, retElem);
		return retDoc;
	}

	@Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceServiceInterface/getUtilitiesService")
	@PayloadRoot(localPart = "GetUtilitiesServiceWorkspaceServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetUtilitiesServiceWorkspaceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}WorkspaceServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetUtilitiesServiceWorkspaceServiceInterfaceResponse")
	public JAXBElement<String> getUtilitiesService(
			String workspaceServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Follows the same child-id pattern as the other service getters; the returned value is
		// not used.
		this.workspaceServiceInterface.getUtilitiesService();
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}
		// Stores the chosen URI under the utilities-service id when one is reported.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}
		// Wrapped under the UtilitiesServiceInterfaceId element name.
		JAXBElement<String> retDoc = new JAXBElement<>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated",
						"UtilitiesServiceInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	@Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceServiceInterface/destroy")
	@PayloadRoot(localPart = "DestroyWorkspaceServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyWorkspaceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}WorkspaceServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyWorkspaceServiceInterfaceResponse")
	public JAXBElement<String> destroy(
			String workspaceServiceInterfaceId)
			throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Unlike the service getters, this uses the delegate's String result directly; the session
		// entry for this id is read but neither removed nor rewritten here.
		ret = this.workspaceServiceInterface.destroy();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// The fully qualified name refers to the same ObjectFactory class imported above;
		// createServiceID wraps the delegate's result.
		JAXBElement<String> retDoc = new com.ralnoro.svcs.workspace.client.types.ObjectFactory()
				.createServiceID(ret);
		return retDoc;
	}

	@Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceServiceInterface/setODSEventsProfile")
	@PayloadRoot(localPart = "SetODSEventsProfileWorkspaceServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetODSEventsProfileWorkspaceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}WorkspaceServiceInterfaceId")
	public void setODSEventsProfile(
			String workspaceServiceInterfaceId,
			ODSEventsProfile oDSEventsProfileElem) {
		// No ResponseSchemaElement is declared and the method returns void, so a successful call
		// sends back no payload.
		ODSEventsProfile oDSEventsProfile = oDSEventsProfileElem;
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Declares no checked exceptions, so only unchecked failures, including the URI syntax
		// RuntimeException, can leave this method.
		this.workspaceServiceInterface.setODSEventsProfile(oDSEventsProfile);
		} finally {
			StatefulServiceIdHolder.clear();
		}
	}

	@Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceServiceInterface/getODSEventsProfile")
	@PayloadRoot(localPart = "GetODSEventsProfileWorkspaceServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetODSEventsProfileWorkspaceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}WorkspaceServiceInterfaceId")
	public ODSEventsProfile getODSEventsProfile(
			String workspaceServiceInterfaceId) {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		ODSEventsProfile ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// The delegate's result is kept and returned after the id holder is cleared.
		ret = this.workspaceServiceInterface
				.getODSEventsProfile();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// Returned as the delegate gave it, with no JAXBElement wrapping, unlike the
		// String-returning methods.
		ODSEventsProfile retElem = ret;
		return retElem;
	}

	@Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceServiceInterface/getODSFileEvents")
	@PayloadRoot(localPart = "GetODSFileEventsWorkspaceServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetODSFileEventsWorkspaceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}WorkspaceServiceInterfaceId")
	public ArrayOfODSFileWorkspaceEvents getODSFileEvents(
			String workspaceServiceInterfaceId) {
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		ArrayOfODSFileWorkspaceEvents ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Fetched under the pinned target, then returned unwrapped after the finally block.
		ret = this.workspaceServiceInterface
				.getODSFileEvents();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// Passed through as is; a null from the delegate is returned as null.
		ArrayOfODSFileWorkspaceEvents retElem = ret;
		return retElem;
	}

	@Action(value = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceServiceInterface/storeConnection")
	@PayloadRoot(localPart = "StoreConnectionWorkspaceServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}StoreConnectionWorkspaceServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}WorkspaceServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}StoreConnectionWorkspaceServiceInterfaceResponse")
	public JAXBElement<String> storeConnection(
			String workspaceServiceInterfaceId,
			JAXBElement<BigInteger> timeoutMillisElem)
			throws GeneralServiceExceptionHolder {
		// The BigInteger is passed to the delegate unchanged; no range check is made, and a null
		// element fails here before the id holder is set.
		BigInteger timeoutMillis = timeoutMillisElem.getValue();
		StatefulServiceIdHolder.setId(workspaceServiceInterfaceId);
		String ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(workspaceServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// The delegate's String result is the value wrapped as the response.
		ret = this.workspaceServiceInterface
				.storeConnection(timeoutMillis);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// Uses the ObjectFactory from the resultsetviewing types package rather than the workspace
		// one; createDropBoxKey wraps the returned key.
		JAXBElement<String> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory()
				.createDropBoxKey(ret);
		return retDoc;
	}
}
