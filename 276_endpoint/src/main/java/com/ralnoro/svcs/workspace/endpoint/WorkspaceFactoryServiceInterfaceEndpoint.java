/*
 * Spring Web Services endpoint that creates or reattaches stateful workspace instances and returns
 * their ids as SOAP payloads. Each request is routed to a method by its WS-Addressing action and
 * payload root element. The creating handlers clear the stateful id, call the wrapped
 * WorkspaceFactoryServiceInterface and take the new id from StatefulServiceResultIdHolder. When
 * StickyRandomPolicy reports a chosen URI, they store its string in the session under that id. The
 * utilities endpoint's methods read that stored string back under the same id to set their
 * selection target. getInfo is the only handler that skips these steps and returns a descriptor.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;
import com.ralnoro.svcs.workspace.client.types.WorkspaceFactoryServiceInfo;
import com.ralnoro.svcs.workspace.client.types.WorkspaceOptions;

import java.net.URI;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * Holds no state besides the injected factory, which every handler uses, so it must be set before
 * any request is handled.
 */
@Endpoint
public class WorkspaceFactoryServiceInterfaceEndpoint
{
  private WorkspaceFactoryServiceInterface workspaceFactoryServiceInterface;

  public WorkspaceFactoryServiceInterfaceEndpoint()
  {
  }

  public void setWorkspaceFactoryServiceInterface(WorkspaceFactoryServiceInterface workspaceFactoryServiceInterface)
  {
  	this.workspaceFactoryServiceInterface = workspaceFactoryServiceInterface;
  }

  /**
   * Passes the URI string from the request to the factory's reconnect and answers with the id the
   * factory records, saving the chosen URI under that id.
   */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceFactoryServiceInterface/reconnect")
  @PayloadRoot(namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", 
		  localPart="ReconnectWorkspaceFactoryServiceInterfaceRequest")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ReconnectWorkspaceFactoryServiceInterfaceRequest")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ReconnectWorkspaceFactoryServiceInterfaceResponse")
  public JAXBElement<String> reconnect(JAXBElement<String> reconnectURIElem)
  throws ConnectionExceptionHolder, MissingIdentityForDomainException
  {
    // No null check: whatever the element holds, null included, goes to the factory unchanged.
    String reconnectURI = reconnectURIElem.getValue(); 

  	// Clearing first means nothing left in the id holder from earlier is in force during the
  	// factory call.
  	StatefulServiceIdHolder.clear();

    workspaceFactoryServiceInterface.reconnect(reconnectURI);

  	// The new id is read only after the factory returns; if the factory throws, none of the
  	// session steps below run and the exception reaches the caller.
  	String retElem = StatefulServiceResultIdHolder.getId();

    // Cleared right after reading so the id is not seen by a later read of the holder.
    StatefulServiceResultIdHolder.clear();

    // A null choice skips the session write, so later calls with this id find no entry and set no
    // selection target.
    URI uri = StickyRandomPolicy.getRandomChoice();

    if(uri != null)
    {
      // With id "w1" and a chosen URI, the session now maps "w1" to the URI string, which the
      // utilities endpoint casts back to String and parses.
      SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    // Wraps the id as a global WorkspaceServiceInterfaceId element in the generated namespace; a
    // null scope in this JAXBElement constructor means global scope.
    JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", "WorkspaceServiceInterfaceId"), String.class, null, retElem);

    return retDoc;
  }

  /**
   * The only handler with no response schema annotation and no session work. It wraps the
   * factory's descriptor through the generated ObjectFactory and leaves both id holders untouched.
   */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceFactoryServiceInterface/getInfo")
  @PayloadRoot(namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", 
		  localPart="GetInfoWorkspaceFactoryServiceInterfaceRequest")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetInfoWorkspaceFactoryServiceInterfaceRequest")
  public JAXBElement<WorkspaceFactoryServiceInfo> getInfo()
  throws GeneralServiceExceptionHolder
  {
  	WorkspaceFactoryServiceInfo ret = workspaceFactoryServiceInterface.getInfo();

	ObjectFactory objFact = new ObjectFactory();
	JAXBElement<WorkspaceFactoryServiceInfo> retElem = objFact.createWorkspaceFactoryServiceInfo(ret);

    return retElem;
  }

  /**
   * Creates an instance with no arguments, then runs the same id, session and wrapping steps in
   * the same order as reconnect.
   */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceFactoryServiceInterface/newWorkspace")
  @PayloadRoot(namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", 
		  localPart="NewWorkspaceWorkspaceFactoryServiceInterfaceRequest")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}NewWorkspaceWorkspaceFactoryServiceInterfaceRequest")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}NewWorkspaceWorkspaceFactoryServiceInterfaceResponse")
  public JAXBElement<String> newWorkspace()
  throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder, MissingIdentityForDomainException, ConnectionExceptionHolder
  {
  	StatefulServiceIdHolder.clear();

    workspaceFactoryServiceInterface.newWorkspace();

  	String retElem = StatefulServiceResultIdHolder.getId();

    StatefulServiceResultIdHolder.clear();

    URI uri = StickyRandomPolicy.getRandomChoice();

    if(uri != null)
    {
      SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", "WorkspaceServiceInterfaceId"), String.class, null, retElem);

    return retDoc;
  }

  /**
   * Same flow as newWorkspace, with the logical name taken from the request element's value.
   */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceFactoryServiceInterface/newWorkspaceByLogicalName")
  @PayloadRoot(namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", 
		  localPart="NewWorkspaceByLogicalNameWorkspaceFactoryServiceInterfaceRequest")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}NewWorkspaceByLogicalNameWorkspaceFactoryServiceInterfaceRequest")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}NewWorkspaceByLogicalNameWorkspaceFactoryServiceInterfaceResponse")
  public JAXBElement<String> newWorkspaceByLogicalName(JAXBElement<String> newWorkspaceByLogicalNameElem)
  throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder, MissingIdentityForDomainException, ConnectionExceptionHolder
  {
    String newWorkspaceByLogicalName = newWorkspaceByLogicalNameElem.getValue(); 

  	StatefulServiceIdHolder.clear();

    workspaceFactoryServiceInterface.newWorkspaceByLogicalName(newWorkspaceByLogicalName);

  	String retElem = StatefulServiceResultIdHolder.getId();

    StatefulServiceResultIdHolder.clear();

    URI uri = StickyRandomPolicy.getRandomChoice();

    if(uri != null)
    {
      SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", "WorkspaceServiceInterfaceId"), String.class, null, retElem);

    return retDoc;
  }

  /**
   * Matched on a WorkspaceOptions root in the workspaceservice namespace instead of a generated
   * request wrapper. The unmarshalled options object therefore arrives directly as the parameter,
   * and the handler carries no request schema annotation.
   */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceFactoryServiceInterface/newWorkspaceWithOptions")
  @PayloadRoot(namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", 
		  localPart="WorkspaceOptions")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}NewWorkspaceWithOptionsWorkspaceFactoryServiceInterfaceResponse")
  public JAXBElement<String> newWorkspaceWithOptions(WorkspaceOptions objElem)
  throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder, MissingIdentityForDomainException, ConnectionExceptionHolder
  {
	WorkspaceOptions obj = objElem;

  	StatefulServiceIdHolder.clear();

    workspaceFactoryServiceInterface.newWorkspaceWithOptions(obj);

  	String retElem = StatefulServiceResultIdHolder.getId();

    StatefulServiceResultIdHolder.clear();

    URI uri = StickyRandomPolicy.getRandomChoice();

    if(uri != null)
    {
      SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", "WorkspaceServiceInterfaceId"), String.class, null, retElem);

    return retDoc;
  }

  /**
   * Passes the key from the request to the factory's retrieveConnection and returns the id it
   * records; only GeneralServiceExceptionHolder is declared here.
   */
  @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/WorkspaceFactoryServiceInterface/retrieveConnection")
  @PayloadRoot(namespace="http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", 
		  localPart="RetrieveConnectionWorkspaceFactoryServiceInterfaceRequest")
  @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}RetrieveConnectionWorkspaceFactoryServiceInterfaceRequest")
  @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}RetrieveConnectionWorkspaceFactoryServiceInterfaceResponse")
  public JAXBElement<String> retrieveConnection(JAXBElement<String> dropBoxKeyElem)
  throws GeneralServiceExceptionHolder
  {
    String dropBoxKey = dropBoxKeyElem.getValue(); 

  	StatefulServiceIdHolder.clear();

    workspaceFactoryServiceInterface.retrieveConnection(dropBoxKey);

  	String retElem = StatefulServiceResultIdHolder.getId();

    StatefulServiceResultIdHolder.clear();

    URI uri = StickyRandomPolicy.getRandomChoice();

    if(uri != null)
    {
      // The URI string is saved under the returned id exactly as in the other creating handlers,
      // so calls made later with this id set the same selection target.
      SessionUtils.putObjectInSession(retElem, uri.toString());
    }

    JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", "WorkspaceServiceInterfaceId"), String.class, null, retElem);

    return retDoc;
  }

}
