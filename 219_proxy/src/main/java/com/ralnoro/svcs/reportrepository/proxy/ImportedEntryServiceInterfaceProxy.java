package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.svcs.commons.webservice.client.ProxyHelper;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.reportrepository.client.ImportedEntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.DeleteTransientDataImportedEntryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ExceptionType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ServiceExceptionHolder;

import javax.xml.bind.JAXBElement;

import java.io.Serializable;

import javax.xml.namespace.QName;

/**
 * Java-WSDL proxy for operations of the "ImportedEntryServiceInterface"
 * 
 */
public class ImportedEntryServiceInterfaceProxy implements Serializable,
  ImportedEntryServiceInterface {

  /**
   * The version id is fixed at 1L; the url and stsClient fields are serialized along with the
   * proxy.
   */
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
  public ImportedEntryServiceInterfaceProxy(String serviceRegistryUrl) {
    ServiceRegistryClient srClient = new ServiceRegistryClient(
      serviceRegistryUrl);
    // Services must be obtained before getServiceURL is asked. On this path stsClient stays null
    // until setStsClient is called.
    srClient.obtainServices();
    this.url = srClient.getServiceURL("ReportRepositoryService");
  }

  /**
   * Constructor specifying URL and Security Token Service Client
   * 
   * @param serviceUrl Service URL
   * @param stsClient Security Token Service Client
   */
  public ImportedEntryServiceInterfaceProxy(String serviceUrl,
    SecurityTokenServiceClient stsClient) {
    this.url = serviceUrl;
    this.stsClient = stsClient;
  }

  /**
   * Set Security Token Service Client
   * 
   * @param stsClient Security Token Service Client
   */
  public void setStsClient(SecurityTokenServiceClient stsClient) {
    this.stsClient = stsClient;
  }

  /**
   * Set Service URL
   * 
   * @param serviceUrl Service URL
   */
  public void setServiceUrl(String serviceUrl) {
    this.url = serviceUrl;
  }

  /**
   * Implementation of delete transient data operation
   */
  public void deleteTransientData(String entryPathUrl)
    throws RepositoryExceptionHolder, ServiceExceptionHolder {

    // Operation name
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/ImportedEntryServiceInterface/deleteTransientData";

    // Method argument
    DeleteTransientDataImportedEntryServiceInterfaceRequestType arg = (new ObjectFactory())
      .createDeleteTransientDataImportedEntryServiceInterfaceRequestType();
    arg.setEntryPathUrl(entryPathUrl);
    JAXBElement argDoc = (new ObjectFactory())
      .createDeleteTransientDataImportedEntryServiceInterfaceRequest(arg);

    // Call to service operation
    ProxyHelper helper = new ProxyHelper("jaxbMarshaller",
      "com.ralnoro.svcs.reportrepository.client.domain");
    // A new helper is built per call, so getFault below reflects only this request. stsClient is
    // handed over as held, null included.
    helper.setSecurityTokenServiceClient(this.stsClient);
    helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
    helper.call(this.url, action, argDoc);

    // A null fault is the only success signal; this operation has no response body to read.
    if (helper.getFault() == null) {
      // Operation does not receive return type argument, so let's
      // return nothing
      return;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName()
      .equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "RepositoryException"))) {
      // The fault detail is an ExceptionType, rethrown inside the checked holder the interface
      // declares. The QName namespace is the same one used in the action URI.
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      RepositoryExceptionHolder e = new RepositoryExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof JAXBElement && ((JAXBElement) helper
      .getFault()).getName()
      .equals(
        new QName(
          "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2",
          "ServiceException"))) {
      JAXBElement exDoc = (JAXBElement) helper.getFault();
      ExceptionType ex = (ExceptionType) exDoc.getValue();

      ServiceExceptionHolder e = new ServiceExceptionHolder();
      e.setExceptionType(ex);
      throw e;

    } else if (helper.getFault() instanceof RuntimeException) {
      // Only the message is kept; the original exception type and stack trace are not chained.
      throw new RuntimeException(((RuntimeException) helper.getFault())
        .getMessage());

    } else {
      // Reached for any non-runtime fault, including a JAXBElement whose name matches neither
      // declared exception. The fault is never null here because the first branch handled null.
      throw new RuntimeException("Unknown Exception thrown: "
        + helper.getFault().toString());
    }

  }

}
