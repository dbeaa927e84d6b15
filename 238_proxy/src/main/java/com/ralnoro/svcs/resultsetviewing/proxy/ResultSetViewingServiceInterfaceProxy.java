package com.ralnoro.svcs.resultsetviewing.proxy;

import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperException;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperHttpInvokerHolder;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperNewStateful;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceInterface;
import com.ralnoro.svcs.resultsetviewing.types.DataSourcePropertiesType;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * Remote proxy implementation of {@link com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceInterface}
 */
public class ResultSetViewingServiceInterfaceProxy implements
		java.io.Serializable, ResultSetViewingServiceInterface {

  /**
   * Fixed at 1 so the serialized form keeps a stable version identifier across recompiles of this
   * class.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Endpoint resolved from the registry under the name ResultSetViewingService in SOAP mode. It
   * stays null in invoker mode and is passed to every child proxy built by the SOAP branches.
   */
  private String url;

  /**
   * Picks the transport for every service method: true routes to bean, false builds SOAP requests
   * through helper. Only the constructors write it, so the mode cannot change after construction.
   */
  private boolean useHttpInvokerRemoting;

  /**
   * Remote stub used in invoker mode, taken from the invoker holder by the URL constructor or set
   * through setBean. The no-arg constructor leaves it null, so setBean must come before any
   * service call.
   */
  private ResultSetViewingServiceInterface bean;

  /**
   * Created only in the registry branch of the URL constructor. The same instance is handed to
   * every child proxy, so settings made on it later also reach proxies already returned.
   */
  private ProxyHelperNewStateful helper;

  private SecurityTokenServiceClient stsClient;

  /**
   * Installed into SecurityContextHolder before each invoker-mode call and copied, even when null,
   * onto each child proxy those calls return.
   */
  private SecurityContext secContext;

  /**
   * Only a non-null URL that contains the fixed marker string selects SOAP mode. Any other value,
   * null included, takes the invoker branch. For example, a URL without the marker leaves url and
   * helper null, sets the flag to true and fetches the bean.
   */
  public ResultSetViewingServiceInterfaceProxy(String serviceRegistryURL) {
    if (serviceRegistryURL != null && serviceRegistryURL.contains("SASWIPSoapServices")) {
      ServiceRegistryClient srClient = new ServiceRegistryClient(serviceRegistryURL);
      // Fills the registry client before getServiceURL looks the service up by name on the next
      // line.
      srClient.obtainServices();
      url = srClient.getServiceURL("ResultSetViewingService");
      helper = new ProxyHelperNewStateful();
      // Loads the digest client policy resource from the classpath. Together with the
      // optional-security flag below, this configuration travels with helper to every child proxy.
      helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
      helper.setSecurityOptional(true);
    }
    else
    {
      useHttpInvokerRemoting = true;

      // The holder is keyed by "wip" and the given URL, and the bean is fetched by the name
      // resultSetViewingService. If the bean does not implement the service interface, the cast
      // fails here with ClassCastException instead of at the first call.
      bean = (ResultSetViewingServiceInterface) ProxyHelperHttpInvokerHolder.getInstance("wip", serviceRegistryURL, null).getBean("resultSetViewingService");
    }
  }

  /**
   * Invoker mode with no bean, url or helper. This class builds its own child proxies the same way
   * and then calls setBean and setSecContext, so callers must supply a bean before using the
   * proxy.
   */
  public ResultSetViewingServiceInterfaceProxy() {
    useHttpInvokerRemoting = true;
  }

  /**
   * Read by every invoker branch. It returns whatever bean holds at call time, so a later setBean
   * redirects all following calls.
   */
  public ResultSetViewingServiceInterface getBean() {
    return bean;
  }

  public void setBean(ResultSetViewingServiceInterface bean) {
    this.bean = bean;
  }

  /**
   * Requires SOAP mode, because it writes to helper and only the registry branch of the URL
   * constructor creates it. Child proxies that share this helper see the new client as well.
   */
  public void setStsClient(SecurityTokenServiceClient stsClient) {
    this.helper.setSecurityTokenServiceClient(stsClient);
    this.stsClient = stsClient;
  }

  public void setSecContext(SecurityContext secContext) {
    this.secContext = secContext;
  }

  /**
   * In invoker mode the bean answers directly and its exceptions pass through untranslated. In
   * SOAP mode the reply is a JAXBElement holding a Boolean, unlike the other operations, which
   * return an id string.
   */
  public boolean acceptsURI(String uRI) throws com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder {
    if (useHttpInvokerRemoting) {
      // A null context leaves the holder untouched. A non-null one is set again on every call, so
      // a context supplied after construction still applies to the next call.
      if (secContext != null) {
        SecurityContextHolder.setSecurityContext(secContext);
      }

      boolean retArg = getBean().acceptsURI(uRI);
      return retArg;
    }

    // SOAP action URI that names this operation; each method here sends its own action.
    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/acceptsURI";

    Object[] inParams = new Object[1];
    String[] inParamBindings = new String[1];
    // The generated ObjectFactory wraps the argument as the URI element. Each inParamBindings
    // entry names the marshaller for the inParams entry at the same index, so both arrays must
    // keep equal length and order.
    JAXBElement<String> uRIDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createURI(uRI);
    inParams[0] = uRIDoc;
  inParamBindings[0] = "jaxbMarshaller";

    try {
      // Arguments: endpoint, action, request wrapper name, parameters with their bindings,
      // response wrapper name, two marshaller names, then the JAXB package. The slot the connect
      // methods use for the name of the return element is absent here.
      Object retDoc = this.helper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}AcceptsURIResultSetViewingServiceInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}AcceptsURIResultSetViewingServiceInterfaceResponse", "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
      JAXBElement<?> retObj = (JAXBElement<?> )retDoc;
      // When the return statement unboxes the Boolean, a null value throws NullPointerException. A
      // value of another type throws ClassCastException on this line. The RuntimeException clause
      // rethrows both.
      java.lang.Boolean retDocType = (java.lang.Boolean)retObj.getValue();
      return retDocType;
    } catch (ProxyHelperException phe ) {
      // Only a fault element named ResultSetViewingServiceException in the service namespace
      // becomes the checked holder carrying the server's ExceptionType. Any other fault, including
      // one that is not a JAXBElement, falls through to the unchecked exception below.
      if(phe.getFault() instanceof JAXBElement && (
      ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException")))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        com.ralnoro.svcs.resultsetviewing.types.ExceptionType ex = (com.ralnoro.svcs.resultsetviewing.types.ExceptionType)exDoc.getValue();
        com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder e = new com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder();
        e.setExceptionType(ex);
        throw e;
      }
      // This exception leaves the method directly, because a sibling catch clause never sees what
      // another catch block throws.
      throw new java.lang.RuntimeException("Unknown Exception thrown: "+phe.getFault());
    } catch (RuntimeException e) {
      // Failures raised in the try block, such as a bad cast, reach callers as a new
      // RuntimeException with only the original message, without its type or cause.
      throw new java.lang.RuntimeException(e.getMessage());
    }
  }

  /**
   * Returns a connection proxy in both modes. Invoker mode wraps the remote connection bean with
   * this proxy's context. SOAP mode wraps the id string from the reply together with this proxy's
   * url and helper.
   */
  public com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface connect(com.ralnoro.svcs.resultsetviewing.types.DataSourceType dataSource) throws com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder {
    if (useHttpInvokerRemoting) {
      if (secContext != null) {
        SecurityContextHolder.setSecurityContext(secContext);
      }

      com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface retBean = getBean().connect(dataSource);
      DatabaseConnectionInterfaceProxy retArg = new DatabaseConnectionInterfaceProxy();
      // The bean result is wrapped rather than returned as is, so callers always receive a
      // DatabaseConnectionInterfaceProxy whatever the transport.
      retArg.setBean(retBean);
      retArg.setSecContext(secContext);
      return retArg;
    }

    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/connect";

    // The data source is the only parameter. This call passes null where acceptsURI passes a
    // request wrapper name.
    JAXBElement<com.ralnoro.svcs.resultsetviewing.types.DataSourceType> argDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createDataSource(dataSource);
    Object[] inParams = new Object[1];
    String[] inParamBindings = new String[1];
    inParams[0] = argDoc;
  inParamBindings[0] = "jaxbMarshaller";

    try {
      // The name after the first marshaller, DatabaseConnectionInterfaceId, tells the helper which
      // element of the response holds the result, which is cast to String below.
      Object retDoc = this.helper.call(this.url, action, null, inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ConnectResultSetViewingServiceInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
      java.lang.String retDocType = (java.lang.String)retDoc;
      // The child proxy reaches the same endpoint through the same helper. The id from the reply
      // is what ties it to the connection that was just opened.
      com.ralnoro.svcs.resultsetviewing.proxy.DatabaseConnectionInterfaceProxy retArgVal = new com.ralnoro.svcs.resultsetviewing.proxy.DatabaseConnectionInterfaceProxy(this.url);
      retArgVal.setProxyHelper(this.helper);
      retArgVal.setDatabaseConnectionInterfaceId(retDocType);
      return retArgVal;
    } catch (ProxyHelperException phe ) {
      if(phe.getFault() instanceof JAXBElement && (
      ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException")))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        com.ralnoro.svcs.resultsetviewing.types.ExceptionType ex = (com.ralnoro.svcs.resultsetviewing.types.ExceptionType)exDoc.getValue();
        com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder e = new com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder();
        e.setExceptionType(ex);
        throw e;
      }
      throw new java.lang.RuntimeException("Unknown Exception thrown: "+phe.getFault());
    } catch (RuntimeException e) {
      throw new java.lang.RuntimeException(e.getMessage());
    }
  }

  /**
   * Same flow as connect, with no arguments. The request still carries a named wrapper, and the id
   * in the reply becomes a new connection proxy.
   */
  public com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface connectToDefaultDataSource() throws com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder {
    if (useHttpInvokerRemoting) {
      if (secContext != null) {
        SecurityContextHolder.setSecurityContext(secContext);
      }

      com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface retBean = getBean().connectToDefaultDataSource();
      DatabaseConnectionInterfaceProxy retArg = new DatabaseConnectionInterfaceProxy();
      retArg.setBean(retBean);
      retArg.setSecContext(secContext);
      return retArg;
    }

    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/connectToDefaultDataSource";

    // Both arrays have length 0 and are not null, which keeps the index pairing of parameter and
    // binding trivially consistent.
    Object[] inParams = new Object[0];
    String[] inParamBindings = new String[0];

    try {
      Object retDoc = this.helper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ConnectToDefaultDataSourceResultSetViewingServiceInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ConnectToDefaultDataSourceResultSetViewingServiceInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
      java.lang.String retDocType = (java.lang.String)retDoc;
      com.ralnoro.svcs.resultsetviewing.proxy.DatabaseConnectionInterfaceProxy retArgVal = new com.ralnoro.svcs.resultsetviewing.proxy.DatabaseConnectionInterfaceProxy(this.url);
      retArgVal.setProxyHelper(this.helper);
      retArgVal.setDatabaseConnectionInterfaceId(retDocType);
      return retArgVal;
    } catch (ProxyHelperException phe ) {
      if(phe.getFault() instanceof JAXBElement && (
      ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException")))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        com.ralnoro.svcs.resultsetviewing.types.ExceptionType ex = (com.ralnoro.svcs.resultsetviewing.types.ExceptionType)exDoc.getValue();
        com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder e = new com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder();
        e.setExceptionType(ex);
        throw e;
      }
      throw new java.lang.RuntimeException("Unknown Exception thrown: "+phe.getFault());
    } catch (RuntimeException e) {
      throw new java.lang.RuntimeException(e.getMessage());
    }
  }

  /**
   * Mirrors connect, but sends the data source properties element, and the request wrapper name is
   * again null.
   */
  public com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface connectToDefaultServer(com.ralnoro.svcs.resultsetviewing.types.DataSourcePropertiesType dataSourceProperties) throws com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder {
    if (useHttpInvokerRemoting) {
      if (secContext != null) {
        SecurityContextHolder.setSecurityContext(secContext);
      }

      com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface retBean = getBean().connectToDefaultServer(dataSourceProperties);
      // Created without a URL or helper. Invoker-mode child proxies rely only on the bean and the
      // copied context.
      DatabaseConnectionInterfaceProxy retArg = new DatabaseConnectionInterfaceProxy();
      retArg.setBean(retBean);
      retArg.setSecContext(secContext);
      return retArg;
    }

    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/connectToDefaultServer";

    // Built from the properties object even when it is null; the ObjectFactory decides how a null
    // value is wrapped.
    JAXBElement<com.ralnoro.svcs.resultsetviewing.types.DataSourcePropertiesType> argDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createDataSourceProperties(dataSourceProperties);
    Object[] inParams = new Object[1];
    String[] inParamBindings = new String[1];
    inParams[0] = argDoc;
  inParamBindings[0] = "jaxbMarshaller";

    try {
      Object retDoc = this.helper.call(this.url, action, null, inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ConnectToDefaultServerResultSetViewingServiceInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
      java.lang.String retDocType = (java.lang.String)retDoc;
      com.ralnoro.svcs.resultsetviewing.proxy.DatabaseConnectionInterfaceProxy retArgVal = new com.ralnoro.svcs.resultsetviewing.proxy.DatabaseConnectionInterfaceProxy(this.url);
      retArgVal.setProxyHelper(this.helper);
      retArgVal.setDatabaseConnectionInterfaceId(retDocType);
      return retArgVal;
    } catch (ProxyHelperException phe ) {
      if(phe.getFault() instanceof JAXBElement && (
      ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException")))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        com.ralnoro.svcs.resultsetviewing.types.ExceptionType ex = (com.ralnoro.svcs.resultsetviewing.types.ExceptionType)exDoc.getValue();
        com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder e = new com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder();
        e.setExceptionType(ex);
        throw e;
      }
      throw new java.lang.RuntimeException("Unknown Exception thrown: "+phe.getFault());
    } catch (RuntimeException e) {
      throw new java.lang.RuntimeException(e.getMessage());
    }
  }

  /**
   * Asks the service for a connection identified by dropBoxKey and returns it as a connection
   * proxy built in the same way as in connect.
   */
  public com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface retrieveConnection(java.lang.String dropBoxKey) throws com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder {
    if (useHttpInvokerRemoting) {
      if (secContext != null) {
        SecurityContextHolder.setSecurityContext(secContext);
      }

      com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface retBean = getBean().retrieveConnection(dropBoxKey);
      DatabaseConnectionInterfaceProxy retArg = new DatabaseConnectionInterfaceProxy();
      retArg.setBean(retBean);
      retArg.setSecContext(secContext);
      return retArg;
    }

    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/retrieveConnection";

    Object[] inParams = new Object[1];
    String[] inParamBindings = new String[1];
    // The key is wrapped as the dropBoxKey element and is the sole parameter at index 0.
    JAXBElement<String> dropBoxKeyDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createDropBoxKey(dropBoxKey);
    inParams[0] = dropBoxKeyDoc;
  inParamBindings[0] = "jaxbMarshaller";

    try {
      // Unlike connect, this operation names its request wrapper. The result element is again
      // DatabaseConnectionInterfaceId, read as a String.
      Object retDoc = this.helper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}RetrieveConnectionResultSetViewingServiceInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}RetrieveConnectionResultSetViewingServiceInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
      java.lang.String retDocType = (java.lang.String)retDoc;
      com.ralnoro.svcs.resultsetviewing.proxy.DatabaseConnectionInterfaceProxy retArgVal = new com.ralnoro.svcs.resultsetviewing.proxy.DatabaseConnectionInterfaceProxy(this.url);
      retArgVal.setProxyHelper(this.helper);
      retArgVal.setDatabaseConnectionInterfaceId(retDocType);
      return retArgVal;
    } catch (ProxyHelperException phe ) {
      if(phe.getFault() instanceof JAXBElement && (
      ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException")))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        com.ralnoro.svcs.resultsetviewing.types.ExceptionType ex = (com.ralnoro.svcs.resultsetviewing.types.ExceptionType)exDoc.getValue();
        com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder e = new com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder();
        e.setExceptionType(ex);
        throw e;
      }
      throw new java.lang.RuntimeException("Unknown Exception thrown: "+phe.getFault());
    } catch (RuntimeException e) {
      throw new java.lang.RuntimeException(e.getMessage());
    }
  }

  /**
   * Combines retrieveConnection with properties. The SOAP request sends two parameters in a fixed
   * order, key first.
   */
  public com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface retrieveConnectionWithProperties(java.lang.String dropBoxKey, com.ralnoro.svcs.resultsetviewing.types.DataSourcePropertiesType dataSourceProperties) throws com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder {
    if (useHttpInvokerRemoting) {
      if (secContext != null) {
        SecurityContextHolder.setSecurityContext(secContext);
      }

      com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface retBean = getBean().retrieveConnectionWithProperties(dropBoxKey, dataSourceProperties);
      DatabaseConnectionInterfaceProxy retArg = new DatabaseConnectionInterfaceProxy();
      retArg.setBean(retBean);
      retArg.setSecContext(secContext);
      return retArg;
    }

    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/retrieveConnectionWithProperties";

    // Sized for two entries. Index 0 pairs the dropBoxKey element with jaxbMarshaller, and index 1
    // pairs the properties element with jaxbMarshaller; swapping one array without the other would
    // mismatch the bindings.
    Object[] inParams = new Object[2];
    String[] inParamBindings = new String[2];
    JAXBElement<String> dropBoxKeyDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createDropBoxKey(dropBoxKey);
    inParams[0] = dropBoxKeyDoc;
  inParamBindings[0] = "jaxbMarshaller";
    JAXBElement<DataSourcePropertiesType> dataSourcePropertiesDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createDataSourceProperties(dataSourceProperties);
    inParams[1] = dataSourcePropertiesDoc;
  inParamBindings[1] = "jaxbMarshaller";

    try {
      // The request and response wrappers are both named. The reply id for the connection is read
      // from DatabaseConnectionInterfaceId.
      Object retDoc = this.helper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}RetrieveConnectionWithPropertiesResultSetViewingServiceInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}RetrieveConnectionWithPropertiesResultSetViewingServiceInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
      java.lang.String retDocType = (java.lang.String)retDoc;
      // The returned proxy gets this url and helper, so it shares the security policy and any
      // token client set on this proxy.
      com.ralnoro.svcs.resultsetviewing.proxy.DatabaseConnectionInterfaceProxy retArgVal = new com.ralnoro.svcs.resultsetviewing.proxy.DatabaseConnectionInterfaceProxy(this.url);
      retArgVal.setProxyHelper(this.helper);
      retArgVal.setDatabaseConnectionInterfaceId(retDocType);
      return retArgVal;
    } catch (ProxyHelperException phe ) {
      if(phe.getFault() instanceof JAXBElement && (
      ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException")))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        com.ralnoro.svcs.resultsetviewing.types.ExceptionType ex = (com.ralnoro.svcs.resultsetviewing.types.ExceptionType)exDoc.getValue();
        com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder e = new com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder();
        e.setExceptionType(ex);
        throw e;
      }
      throw new java.lang.RuntimeException("Unknown Exception thrown: "+phe.getFault());
    } catch (RuntimeException e) {
      throw new java.lang.RuntimeException(e.getMessage());
    }
  }

  /**
   * Returns a viewer proxy instead of a connection proxy. Invoker mode wraps the remote viewer
   * bean, and SOAP mode wraps the viewer id from the reply.
   */
  public com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface retrieveResultSetViewer(java.lang.String dropBoxKey) throws com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder {
    if (useHttpInvokerRemoting) {
      if (secContext != null) {
        SecurityContextHolder.setSecurityContext(secContext);
      }

      com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface retBean = getBean().retrieveResultSetViewer(dropBoxKey);
      // Created with the no-arg constructor and given the remote bean and this proxy's context,
      // which may be null.
      ResultSetViewerInterfaceProxy retArg = new ResultSetViewerInterfaceProxy();
      retArg.setBean(retBean);
      retArg.setSecContext(secContext);
      return retArg;
    }

    String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewingServiceInterface/retrieveResultSetViewer";

    Object[] inParams = new Object[1];
    String[] inParamBindings = new String[1];
    // The dropBoxKey element is the only parameter and uses the same wrapping as in
    // retrieveConnection.
    JAXBElement<String> dropBoxKeyDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory().createDropBoxKey(dropBoxKey);
    inParams[0] = dropBoxKeyDoc;
  inParamBindings[0] = "jaxbMarshaller";

    try {
      // The result element here is ResultSetViewerInterfaceId. That id, cast to String below,
      // selects the viewer on the server.
      Object retDoc = this.helper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}RetrieveResultSetViewerResultSetViewingServiceInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}RetrieveResultSetViewerResultSetViewingServiceInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
      java.lang.String retDocType = (java.lang.String)retDoc;
      // Shares this proxy's url and helper with the viewer proxy, so both send calls through the
      // same helper instance.
      com.ralnoro.svcs.resultsetviewing.proxy.ResultSetViewerInterfaceProxy retArgVal = new com.ralnoro.svcs.resultsetviewing.proxy.ResultSetViewerInterfaceProxy(this.url);
      retArgVal.setProxyHelper(this.helper);
      retArgVal.setResultSetViewerInterfaceId(retDocType);
      return retArgVal;
    } catch (ProxyHelperException phe ) {
      if(phe.getFault() instanceof JAXBElement && (
      ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException")))) {
        JAXBElement<?> exDoc = (JAXBElement<?>)phe.getFault();
        com.ralnoro.svcs.resultsetviewing.types.ExceptionType ex = (com.ralnoro.svcs.resultsetviewing.types.ExceptionType)exDoc.getValue();
        com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder e = new com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder();
        e.setExceptionType(ex);
        throw e;
      }
      throw new java.lang.RuntimeException("Unknown Exception thrown: "+phe.getFault());
    } catch (RuntimeException e) {
      throw new java.lang.RuntimeException(e.getMessage());
    }
  }
}
