/*
 * Client-side proxy that runs the project-content operations of a report repository over
 * web-service calls: get, write, delete, exists and renameTo. Each method wraps its arguments in a
 * JAXB request element from ObjectFactory, builds a new ProxyHelper for that one call, hands it
 * the stored STS client and a digest security policy, and posts to the stored URL with a fixed
 * SOAP action. Afterwards helper.getFault() decides the outcome: null means success, a JAXBElement
 * fault is matched by qualified name to a checked holder exception, and any other fault becomes a
 * RuntimeException. The url and stsClient fields are the only state, read anew by every call.
 */
package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.svcs.commons.webservice.client.ProxyHelper;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.reportrepository.client.ProjectContentServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ContentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentFileExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentMalformedNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentNameNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.DeleteProjectContentServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ExceptionType;
import com.ralnoro.svcs.reportrepository.client.domain.ExistsProjectContentServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ExistsProjectContentServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.GetProjectContentServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetProjectContentServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;
import com.ralnoro.svcs.reportrepository.client.domain.RenameToProjectContentServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.WriteProjectContentServiceInterfaceRequestType;

import javax.xml.bind.JAXBElement;

import java.io.Serializable;

import javax.xml.namespace.QName;

/**
 * Java-WSDL proxy for operations of the "ProjectContentServiceInterface"
 * 
 */
public class ProjectContentServiceInterfaceProxy implements Serializable,
  ProjectContentServiceInterface {

  private static final long serialVersionUID = 1L;
  /** Service URL */
  private String url;
  /** Security Token Service Client */
  private SecurityTokenServiceClient stsClient;

  /**
   * Constructor using Service Registry for establishing the URL
   * 
   * @param serviceRegistryUrl Service Registry URL
   */
  public ProjectContentServiceInterfaceProxy(String serviceRegistryUrl) {
    // The registry lookup happens once, inside the constructor, so the URL is fixed at
    // construction until setServiceUrl replaces it; this constructor never sets stsClient, which
    // stays null until setStsClient is called.
    ServiceRegistryClient srClient = new ServiceRegistryClient(
      serviceRegistryUrl);
    // The registry's service list is fetched before the lookup below, which then resolves the URL
    // by the repository-wide service name rather than by this interface's name.
    srClient.obtainServices();
    // Whatever getServiceURL returns is stored unchecked; a missing entry would only show up when
    // an operation tries to call the URL.
    this.url = srClient.getServiceURL("ReportRepositoryService");
  }

  /**
   * Constructor specifying URL and Security Token Service Client
   * 
   * @param serviceUrl Service URL
   * @param stsClient Security Token Service Client
   */
  public ProjectContentServiceInterfaceProxy(String serviceUrl,
    SecurityTokenServiceClient stsClient) {
    // Neither argument is validated here, so a null URL or client is only noticed, if at all, when
    // an operation runs.
    this.url = serviceUrl;
    this.stsClient = stsClient;
  }

  /**
   * Set Security Token Service Client
   * 
   * @param stsClient Security Token Service Client
   */
  public void setStsClient(SecurityTokenServiceClient stsClient) {
    // Takes effect from the next operation on, because each operation reads this field when it
    // builds its ProxyHelper.
    this.stsClient = stsClient;
  }

  /**
   * Set Service URL
   * 
   * @param serviceUrl Service URL
   */
  public void setServiceUrl(String serviceUrl) {
    // Like setStsClient, this only affects calls started after it, since the URL is read at call
    // time.
    this.url = serviceUrl;
  }

  /**
   * Implementation of get operation
   */
  public byte[] get(String projectPathUrl, String projectName)
    throws ContentNameNotFoundExceptionHolder,
    ContentFileExceptionHolder, ContentExceptionHolder {

    // Operation name
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/ProjectContentServiceInterface/get";

    // Method argument
    GetProjectContentServiceInterfaceRequestType arg = (new ObjectFactory())
      .createGetProjectContentServiceInterfaceRequestType();
    // The path and name together identify the project whose content is fetched; both are copied
    // into the request type as given.
    arg.setProjectPathUrl(projectPathUrl);
    arg.setProjectName(projectName);
    // The request type must be wrapped in its JAXBElement so the marshaller knows the root element
    // name to send.
    JAXBElement argDoc = (new ObjectFactory())
      .createGetProjectContentServiceInterfaceRequest(arg);

    // Call to service operation
    ProxyHelper helper = new ProxyHelper("jaxbAttachmentMarshaller",
      "com.ralnoro.svcs.reportrepository.client.domain");
    // A fresh helper per call means no fault or response from one operation can leak into another;
    // the shared STS client is the only object passed along.
    helper.setSecurityTokenServiceClient(this.stsClient);
    // The policy is named by a classpath resource path, and every operation in this class uses the
    // same digest policy.
    helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
    // get uses the attachment marshaller, matching the byte content it receives; the returned
    // document is only used when no fault was recorded.
    Object retDoc = helper.call(this.url, action, argDoc);

    // getFault() is called again in each branch below, so the helper must keep returning the same
    // fault object for the checks and casts to agree.
    if (helper.getFault() == null) {
      // Operation does receive return type argument, so let's
      // return it
      JAXBElement retDocType = (JAXBElement) retDoc;
      // The cast assumes the response element wraps a
      // GetProjectContentServiceInterfaceResponseType; any other payload would surface as a
      // ClassCastException, not as one of the declared holders.
      GetProjectContentServiceInterfaceResponseType retType = (GetProjectContentServiceInterfaceResponseType) retDocType
        .getValue();

      // The byte array is handed back as the response object holds it, without copying in this
      // method.
      byte[] retArg = retType.getContent();

      return retArg;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentNameNotFoundException"))) {
      // The fault element's qualified name, namespace plus local part, picks the holder; each
      // branch checks a different local name, so at most one matches.
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      // The element's value is cast to the shared ExceptionType, the fault detail that every
      // holder carries.
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      // The holder is a checked exception declared by the interface, so callers can catch each
      // repository fault kind separately.
      ContentNameNotFoundExceptionHolder e = new ContentNameNotFoundExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentFileException"))) {
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      ContentFileExceptionHolder e = new ContentFileExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentException"))) {
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      ContentExceptionHolder e = new ContentExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof RuntimeException) {
      // Only the message survives; the original exception's class, cause and stack trace are
      // dropped.
      throw new RuntimeException(((RuntimeException) helper.getFault())
        .getMessage());

    } else {
      // Any other fault, for example a JAXBElement with an unlisted name, lands here and is
      // reported through its toString() text.
      throw new RuntimeException("Unknown Exception thrown: "
        + helper.getFault().toString());
    }

  }

  /**
   * Implementation of write operation
   */
  public void write(String projectPathUrl, String projectName,
    byte[] content) throws ContentNameNotFoundExceptionHolder,
    ContentFileExceptionHolder, ContentExceptionHolder {

    // Operation name
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/ProjectContentServiceInterface/write";

    // Method argument
    WriteProjectContentServiceInterfaceRequestType arg = (new ObjectFactory())
      .createWriteProjectContentServiceInterfaceRequestType();
    // write sends the same path and name pair as get, plus the content to store.
    arg.setProjectPathUrl(projectPathUrl);
    arg.setProjectName(projectName);
    // The caller's byte array is set directly into the request and sent through the attachment
    // marshaller below.
    arg.setContent(content);
    JAXBElement argDoc = (new ObjectFactory())
      .createWriteProjectContentServiceInterfaceRequest(arg);

    // Call to service operation
    ProxyHelper helper = new ProxyHelper("jaxbAttachmentMarshaller",
      "com.ralnoro.svcs.reportrepository.client.domain");
    helper.setSecurityTokenServiceClient(this.stsClient);
    helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
    // The call's return value is ignored because write has no result; success is judged solely by
    // the absence of a fault.
    helper.call(this.url, action, argDoc);

    // The fault-to-holder mapping below repeats get's three names in the same order.
    if (helper.getFault() == null) {
      // Operation does not receive return type argument, so let's
      // return nothing
      return;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentNameNotFoundException"))) {
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      // A missing project name maps to ContentNameNotFoundExceptionHolder, the same as in get and
      // delete.
      ContentNameNotFoundExceptionHolder e = new ContentNameNotFoundExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentFileException"))) {
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      ContentFileExceptionHolder e = new ContentFileExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentException"))) {
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      ContentExceptionHolder e = new ContentExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof RuntimeException) {
      throw new RuntimeException(((RuntimeException) helper.getFault())
        .getMessage());

    } else {
      // As in get, unlisted faults become an unchecked exception rather than one of the declared
      // holders.
      throw new RuntimeException("Unknown Exception thrown: "
        + helper.getFault().toString());
    }

  }

  /**
   * Implementation of delete operation
   */
  public void delete(String projectPathUrl, String projectName)
    throws ContentNameNotFoundExceptionHolder,
    ContentFileExceptionHolder, ContentExceptionHolder {

    // Operation name
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/ProjectContentServiceInterface/delete";

    // Method argument
    DeleteProjectContentServiceInterfaceRequestType arg = (new ObjectFactory())
      .createDeleteProjectContentServiceInterfaceRequestType();
    // delete identifies the project with the same two fields as get and write.
    arg.setProjectPathUrl(projectPathUrl);
    arg.setProjectName(projectName);
    JAXBElement argDoc = (new ObjectFactory())
      .createDeleteProjectContentServiceInterfaceRequest(arg);

    // Call to service operation
    ProxyHelper helper = new ProxyHelper("jaxbMarshaller",
      "com.ralnoro.svcs.reportrepository.client.domain");
    helper.setSecurityTokenServiceClient(this.stsClient);
    helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
    // No response body is read; the helper's fault decides success.
    helper.call(this.url, action, argDoc);

    if (helper.getFault() == null) {
      // Operation does not receive return type argument, so let's
      // return nothing
      return;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentNameNotFoundException"))) {
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      // The checks below keep get's order: name not found, file, then general content fault.
      ContentNameNotFoundExceptionHolder e = new ContentNameNotFoundExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentFileException"))) {
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      ContentFileExceptionHolder e = new ContentFileExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentException"))) {
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      ContentExceptionHolder e = new ContentExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof RuntimeException) {
      throw new RuntimeException(((RuntimeException) helper.getFault())
        .getMessage());

    } else {
      // Reached also when the fault is a non-runtime Throwable or any other object, since only
      // RuntimeException gets the message-only rethrow.
      throw new RuntimeException("Unknown Exception thrown: "
        + helper.getFault().toString());
    }

  }

  /**
   * Implementation of exists operation
   */
  public boolean exists(String projectPathUrl, String projectName)
    throws ContentExceptionHolder {

    // Operation name
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/ProjectContentServiceInterface/exists";

    // Method argument
    ExistsProjectContentServiceInterfaceRequestType arg = (new ObjectFactory())
      .createExistsProjectContentServiceInterfaceRequestType();
    // exists needs only the path and name; it does not fetch the content.
    arg.setProjectPathUrl(projectPathUrl);
    arg.setProjectName(projectName);
    JAXBElement argDoc = (new ObjectFactory())
      .createExistsProjectContentServiceInterfaceRequest(arg);

    // Call to service operation
    ProxyHelper helper = new ProxyHelper("jaxbAttachmentMarshaller",
      "com.ralnoro.svcs.reportrepository.client.domain");
    helper.setSecurityTokenServiceClient(this.stsClient);
    helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
    // The response document carries the boolean result once no fault is recorded.
    Object retDoc = helper.call(this.url, action, argDoc);

    if (helper.getFault() == null) {
      // Operation does receive return type argument, so let's
      // return it
      JAXBElement retDocType = (JAXBElement) retDoc;
      // The cast depends on the service answering with the exists response type for this action.
      ExistsProjectContentServiceInterfaceResponseType retType = (ExistsProjectContentServiceInterfaceResponseType) retDocType
        .getValue();

      // isProjectExists() supplies the answer; if it returns a Boolean wrapper, a null would fail
      // on unboxing here.
      boolean retArg = retType.isProjectExists();

      return retArg;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentException"))) {
      // exists declares only ContentExceptionHolder, so only the ContentException name is mapped
      // here.
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      ContentExceptionHolder e = new ContentExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof RuntimeException) {
      throw new RuntimeException(((RuntimeException) helper.getFault())
        .getMessage());

    } else {
      // For example, a ContentNameNotFoundException fault, mapped in get but not here, ends up in
      // this branch as a RuntimeException carrying the JAXBElement's toString().
      throw new RuntimeException("Unknown Exception thrown: "
        + helper.getFault().toString());
    }

  }

  /**
   * Implementation of rename to operation
   */
  public void renameTo(String projectPathUrl, String projectName,
    String newName) throws ContentMalformedNameExceptionHolder,
    ContentNameNotFoundExceptionHolder, ContentExceptionHolder {

    // Operation name
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/ProjectContentServiceInterface/renameTo";

    // Method argument
    RenameToProjectContentServiceInterfaceRequestType arg = (new ObjectFactory())
      .createRenameToProjectContentServiceInterfaceRequestType();
    // renameTo keeps the existing path and name fields and adds the new name as a third field.
    arg.setProjectPathUrl(projectPathUrl);
    arg.setProjectName(projectName);
    // newName is passed as given; malformed names are rejected by the service, not checked here.
    arg.setNewName(newName);
    JAXBElement argDoc = (new ObjectFactory())
      .createRenameToProjectContentServiceInterfaceRequest(arg);

    // Call to service operation
    ProxyHelper helper = new ProxyHelper("jaxbAttachmentMarshaller",
      "com.ralnoro.svcs.reportrepository.client.domain");
    helper.setSecurityTokenServiceClient(this.stsClient);
    helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
    // The return value is not used; only the recorded fault matters for this void operation.
    helper.call(this.url, action, argDoc);

    if (helper.getFault() == null) {
      // Operation does not receive return type argument, so let's
      // return nothing
      return;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentMalformedNameException"))) {
      // renameTo checks ContentMalformedNameException first, a fault name that no other operation
      // in this class maps.
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      // The malformed-name holder lets callers tell a rejected new name apart from a missing
      // source project.
      ContentMalformedNameExceptionHolder e = new ContentMalformedNameExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentNameNotFoundException"))) {
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      ContentNameNotFoundExceptionHolder e = new ContentNameNotFoundExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName().equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ContentException"))) {
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      ContentExceptionHolder e = new ContentExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof RuntimeException) {
      // As in the other operations, only the message text of a runtime fault is kept.
      throw new RuntimeException(((RuntimeException) helper.getFault())
        .getMessage());

    } else {
      // Any fault not matched above, including a ContentFileException element, which renameTo does
      // not map, is reported here with its toString() text.
      throw new RuntimeException("Unknown Exception thrown: "
        + helper.getFault().toString());
    }

  }

}
