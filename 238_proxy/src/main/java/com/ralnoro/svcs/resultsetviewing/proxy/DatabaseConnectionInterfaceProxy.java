/*
 * Gives callers a DatabaseConnectionInterface that either forwards each call to a local delegate
 * or sends it as an XML request through ProxyHelperNewStateful, and the constructor used decides
 * which. The no-argument constructor sets useHttpInvokerRemoting. In that mode every method
 * installs the stored SecurityContext on SecurityContextHolder and then calls the bean. The URL
 * constructor leaves the flag false, so every method wraps databaseConnectionInterfaceId and its
 * arguments as JAXBElements and passes them, with an action URI and a request element name, to
 * proxyHelper.call. Methods that yield a result set wrap what comes back in a new
 * ResultSetViewerInterfaceProxy set up for the same mode. A bean-mode instance needs setBean, and
 * optionally setSecContext, before use; a URL-mode instance needs setProxyHelper and
 * setDatabaseConnectionInterfaceId.
 */
package com.ralnoro.svcs.resultsetviewing.proxy;

import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperException;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperNewStateful;
import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ExceptionType;
import com.ralnoro.svcs.resultsetviewing.types.IntegerListType;
import com.ralnoro.svcs.resultsetviewing.types.ObjectFactory;
import com.ralnoro.svcs.resultsetviewing.types.StringListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * Each interface method has the same two-branch shape, so a change to the remoting logic has to be
 * repeated in every method. In URL mode, service faults named ResultSetViewingServiceException
 * become ResultSetViewingServiceExceptionHolder. Other helper faults become a RuntimeException
 * with the fault text. Runtime failures are re-thrown as a new RuntimeException that carries only
 * the original message.
 */
public class DatabaseConnectionInterfaceProxy implements
		Serializable, DatabaseConnectionInterface {

	/**
	 * Version for serialization
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Endpoint address passed as the first argument to every proxyHelper.call. Only the URL
	 * constructor sets it, so it stays null in bean mode. In URL mode it is copied into each child
	 * viewer proxy.
	 */
	private String url;
	/**
	 * Mode switch read at the top of every interface method: true means call the local bean, false
	 * means go through proxyHelper. It has no setter, so only the constructor fixes it: true from
	 * the no-argument one, and false (the field default) from the URL one.
	 */
	private boolean useHttpInvokerRemoting;
	/**
	 * Delegate used only in bean mode, reached through getBean. If it is null there, the
	 * NullPointerException is not wrapped, because the bean branch has no try block.
	 */
	private DatabaseConnectionInterface bean;
	/**
	 * Performs the URL-mode requests. It is handed on to every ResultSetViewerInterfaceProxy
	 * created in that mode, so parent and children share one helper instance.
	 */
	private ProxyHelperNewStateful proxyHelper;
	/**
	 * Server-side handle for this connection. URL mode sends it as the first element of every
	 * request; if it was never set, that element carries a null value.
	 */
	private String databaseConnectionInterfaceId;
	/**
	 * Installed on SecurityContextHolder before each bean-mode call and copied to child viewer
	 * proxies in bean mode. When it is null the holder is left as it was. URL mode never reads it.
	 */
	private SecurityContext secContext;

	/**
	 * Builds a URL-mode proxy, since useHttpInvokerRemoting keeps its default false.
	 * setProxyHelper and setDatabaseConnectionInterfaceId are needed before any interface method
	 * runs.
	 */
	public DatabaseConnectionInterfaceProxy(String url)
	{
		this.url = url;
	}

	/**
	 * Builds a bean-mode proxy. url stays null and proxyHelper is never consulted, so setBean is
	 * the only setup needed.
	 */
	public DatabaseConnectionInterfaceProxy()
	{
		useHttpInvokerRemoting = true;
	}

	/**
	 * Every bean-mode branch goes through this getter rather than reading the field directly.
	 */
	public DatabaseConnectionInterface getBean()
	{
		return bean;
	}

	public void setBean(DatabaseConnectionInterface bean)
	{
		this.bean = bean;
	}

	/**
	 * Needed only in URL mode; the same instance is passed to child viewer proxies.
	 */
	public void setProxyHelper(ProxyHelperNewStateful proxyHelper)
	{
		this.proxyHelper = proxyHelper;
	}

	/**
	 * Sets the handle that URL mode wraps in a DatabaseConnectionInterfaceId element; bean mode
	 * ignores it.
	 */
	public void setDatabaseConnectionInterfaceId(String databaseConnectionInterfaceId)
	{
		this.databaseConnectionInterfaceId = databaseConnectionInterfaceId;
	}

	public String getDatabaseConnectionInterfaceId()
	{
		return this.databaseConnectionInterfaceId;
	}
	
	/**
	 * Only stores the context. It is installed at the start of each bean-mode call, not here.
	 */
	public void setSecContext(SecurityContext secContext) {
		this.secContext = secContext;
	}

	/**
	 * Returns the data source description from the bean or from the service. In URL mode only the
	 * connection id is sent, and the reply is read as a JAXBElement whose value is the
	 * DataSourceType. No service fault is mapped here, so every helper fault surfaces as a
	 * RuntimeException.
	 */
	public DataSourceType getDataSource()
	{
		if (this.useHttpInvokerRemoting) {
			// Set before each call rather than once at setup, so the holder carries this proxy's
			// context at the moment of the call even if other code changed it in between. Nothing
			// restores the earlier value afterwards.
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			DataSourceType retArg;
			// Bean mode has no try block, so any exception from the delegate reaches the caller
			// unchanged, unlike URL mode, which re-wraps runtime failures.
			retArg = this.getBean().getDataSource();

			return retArg;
		}
		else {
			DataSourceType retType;
			// Action URI that names the operation for the helper. Each method has its own,
			// differing only in the last path segment.
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getDataSource";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			// Wraps the id under the DatabaseConnectionInterfaceId name in the generated
			// namespace, with String as the declared type and a null scope. In URL mode this
			// element is the first request parameter of every method.
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			// Each parameter's binding name sits at the same index in inParamBindings, so the two
			// arrays must keep the same length and order.
			inParamBindings[0] = "jaxbMarshaller";

			try {
				Object retDoc;
				// Nine-argument call: url, action, request element name, parameters and bindings,
				// then a null slot where other methods pass a response element name, then the
				// response binding, a null eighth slot, and the package holding the JAXB types.
				// The eighth slot is null in every method that does not map
				// ResultSetViewingServiceException and is jaxbMarshaller in every method that
				// does.
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetDataSourceDatabaseConnectionInterfaceRequest", inParams, inParamBindings, null, "jaxbMarshaller", null, "com.ralnoro.svcs.resultsetviewing.types");

				@SuppressWarnings("unchecked")
				JAXBElement<DataSourceType> retDocType = (JAXBElement<DataSourceType>)retDoc;
				retType = retDocType.getValue();
			} catch(ProxyHelperException phe) {
				// A fault that is not mapped to a checked type is reported as a RuntimeException
				// whose message is the fault's string form, so callers cannot reach the fault
				// object itself.
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				// Replaces any runtime failure from the call or the casts with a new
				// RuntimeException that holds only the message, so the original type and cause are
				// not kept. A RuntimeException thrown by the ProxyHelperException handler above is
				// not caught here, since sibling catch clauses do not catch each other's throws.
				throw new RuntimeException(e.getMessage());
			}

			return retType;
		}
	}

	/**
	 * Fetches database metadata. Unlike getDataSource it declares
	 * ResultSetViewingServiceExceptionHolder, and in URL mode it turns a matching service fault
	 * into that exception.
	 */
	public DatabaseMetadataType getDatabaseMetadata() throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			DatabaseMetadataType retArg;
			// A ResultSetViewingServiceExceptionHolder from the bean passes straight through; in
			// URL mode the same type is built from the service fault instead.
			retArg = this.getBean().getDatabaseMetadata();

			return retArg;
		}
		else {
			DatabaseMetadataType retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getDatabaseMetadata";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";

			try {
				Object retDoc;
				// The eighth argument is jaxbMarshaller here, as in every method that maps the
				// service fault below.
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetDatabaseMetadataDatabaseConnectionInterfaceRequest", inParams, inParamBindings, null, "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

				@SuppressWarnings("unchecked")
				JAXBElement<DatabaseMetadataType> retDocType = (JAXBElement<DatabaseMetadataType>)retDoc;
				retType = retDocType.getValue();
			} catch(ProxyHelperException phe) {
				// A fault is mapped only if it is a JAXBElement named
				// ResultSetViewingServiceException in the resultSetViewing-9.3 namespace. That
				// namespace lacks the -generated suffix the request elements use. Any other fault
				// falls through to the generic RuntimeException.
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					// The holder carries the ExceptionType payload taken from the fault. Because
					// it is thrown inside this catch, the RuntimeException clause below never sees
					// it, and it reaches the caller unchanged.
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			return retType;
		}
	}

	/**
	 * Sends the view-by-row flag to the bean or to the service; in URL mode no reply is read.
	 */
	public void setViewByRow(boolean viewByRow)
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			// The explicit return ends the bean branch; the else after it runs only in URL mode.
			this.getBean().setViewByRow(viewByRow);
			return;
		}
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/setViewByRow";
			// Two parameters: index 0 is the connection id and index 1 is the flag.
			Object[] inParams = new Object[2];
			String[] inParamBindings = new String[2];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			// ObjectFactory supplies the element name for the flag. This class creates a new
			// factory for each parameter it wraps.
			JAXBElement<Boolean> viewByRowDoc = new ObjectFactory().createViewByRow(viewByRow);

			inParams[1] = viewByRowDoc;
			inParamBindings[1] = "jaxbMarshaller";

			try {
				// All three reply-related slots are null because nothing is read back, and the
				// return value of call is discarded.
				this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetViewByRowDatabaseConnectionInterfaceRequest", inParams, inParamBindings, null, null, null, "com.ralnoro.svcs.resultsetviewing.types");

			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

		}
	}

	/**
	 * Reads the view-by-row flag. In URL mode this call passes the response element name and reads
	 * a Boolean out of the returned JAXBElement.
	 */
	public boolean isViewByRow()
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			boolean retArg;
			retArg = this.getBean().isViewByRow();

			return retArg;
		}
		else {
			boolean retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/isViewByRow";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";

			try {
				Object retDoc;
				// Unlike getDataSource, the sixth slot names the expected IsViewByRow response
				// element. The eighth stays null, since no service fault is mapped here.
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByRowDatabaseConnectionInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByRowDatabaseConnectionInterfaceResponse", "jaxbMarshaller", null, "com.ralnoro.svcs.resultsetviewing.types");

				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				@SuppressWarnings("unchecked")
				JAXBElement<Boolean> retDocType = (JAXBElement<Boolean>)retObj;
				// Auto-unboxing: a JAXBElement with a null value throws NullPointerException here,
				// and the RuntimeException clause re-wraps it using that exception's message.
				retType = retDocType.getValue();
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			return retType;
		}
	}

	/**
	 * Sends the view-by-column flag. It is built like setViewByRow apart from the action, the
	 * element names and the ObjectFactory method.
	 */
	public void setViewByColumn(boolean viewByColumn)
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			this.getBean().setViewByColumn(viewByColumn);
			return;
		}
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/setViewByColumn";
			Object[] inParams = new Object[2];
			String[] inParamBindings = new String[2];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			JAXBElement<Boolean> viewByColumnDoc = new ObjectFactory().createViewByColumn(viewByColumn);

			inParams[1] = viewByColumnDoc;
			inParamBindings[1] = "jaxbMarshaller";

			try {
				this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetViewByColumnDatabaseConnectionInterfaceRequest", inParams, inParamBindings, null, null, null, "com.ralnoro.svcs.resultsetviewing.types");

			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

		}
	}

	/**
	 * Reads the view-by-column flag, with the same unwrapping and failure behaviour as
	 * isViewByRow.
	 */
	public boolean isViewByColumn()
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			boolean retArg;
			retArg = this.getBean().isViewByColumn();

			return retArg;
		}
		else {
			boolean retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/isViewByColumn";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";

			try {
				Object retDoc;
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByColumnDatabaseConnectionInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByColumnDatabaseConnectionInterfaceResponse", "jaxbMarshaller", null, "com.ralnoro.svcs.resultsetviewing.types");

				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				@SuppressWarnings("unchecked")
				JAXBElement<Boolean> retDocType = (JAXBElement<Boolean>)retObj;
				retType = retDocType.getValue();
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			return retType;
		}
	}

	/**
	 * Runs a query and returns a viewer for its results, in both modes as a
	 * ResultSetViewerInterfaceProxy that uses the same mode as this proxy. In bean mode the
	 * delegate's viewer is wrapped together with this proxy's security context. In URL mode the
	 * service returns only a viewer id, which becomes the handle of a new URL-mode proxy.
	 */
	public ResultSetViewerInterface createResultSetViewer(String query) throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			ResultSetViewerInterface retBean;
			ResultSetViewerInterfaceProxy retArg;
			// Whatever the bean returns, null included, is wrapped, so in bean mode the caller
			// gets a non-null proxy.
			retBean = this.getBean().createResultSetViewer(query);
			retArg = new ResultSetViewerInterfaceProxy();
			retArg.setBean(retBean);
			// Copies this proxy's context to the child so both carry the same one.
			retArg.setSecContext(this.secContext);

			return retArg;
		}
		else {
			String retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/createResultSetViewer";
			Object[] inParams = new Object[2];
			String[] inParamBindings = new String[2];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			// The query text is wrapped by ObjectFactory.createQuery and sent as the second
			// parameter.
			JAXBElement<String> queryDoc = new ObjectFactory().createQuery(query);

			inParams[1] = queryDoc;
			inParamBindings[1] = "jaxbMarshaller";

			try {
				Object retDoc;
				// Ten-argument form: after the response element name and its binding, it names the
				// ResultSetViewerInterfaceId element, followed by a second binding and the
				// package. The result is then cast straight to String rather than unwrapped from a
				// JAXBElement.
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CreateResultSetViewerDatabaseConnectionInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CreateResultSetViewerDatabaseConnectionInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

				// A result that is not a String throws ClassCastException, which the
				// RuntimeException clause below re-wraps.
				retType = (String) retDoc;
			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			// The child is built only after the call succeeds. It gets the same url and helper,
			// and the returned id becomes its handle. No security context is set on it here,
			// matching that URL mode never reads secContext.
			ResultSetViewerInterfaceProxy retArgVal = new ResultSetViewerInterfaceProxy(this.url);
			retArgVal.setProxyHelper(this.proxyHelper);
			retArgVal.setResultSetViewerInterfaceId(retType);
			return retArgVal;
		}
	}


	/**
	 * Same flow as createResultSetViewer, including how the returned viewer is wrapped, but
	 * against the createOfflineResultSetViewer operation and its own request and response
	 * elements. The query is again the second parameter.
	 */
	public ResultSetViewerInterface createOfflineResultSetViewer(String query) throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			ResultSetViewerInterface retBean;
			ResultSetViewerInterfaceProxy retArg;
			retBean = this.getBean().createOfflineResultSetViewer(query);
			retArg = new ResultSetViewerInterfaceProxy();
			retArg.setBean(retBean);
			retArg.setSecContext(this.secContext);

			return retArg;
		}
		else {
			String retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/createOfflineResultSetViewer";
			Object[] inParams = new Object[2];
			String[] inParamBindings = new String[2];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			JAXBElement<String> queryDoc = new ObjectFactory().createQuery(query);

			inParams[1] = queryDoc;
			inParamBindings[1] = "jaxbMarshaller";

			try {
				Object retDoc;
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CreateOfflineResultSetViewerDatabaseConnectionInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CreateOfflineResultSetViewerDatabaseConnectionInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

				retType = (String) retDoc;
			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			ResultSetViewerInterfaceProxy retArgVal = new ResultSetViewerInterfaceProxy(this.url);
			retArgVal.setProxyHelper(this.proxyHelper);
			retArgVal.setResultSetViewerInterfaceId(retType);
			return retArgVal;
		}
	}


	/**
	 * Returns the warning list. In URL mode no response element name is passed, the reply is
	 * unwrapped from a JAXBElement, and service faults map to
	 * ResultSetViewingServiceExceptionHolder.
	 */
	public WarningListType getWarnings() throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			WarningListType retArg;
			retArg = this.getBean().getWarnings();

			return retArg;
		}
		else {
			WarningListType retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getWarnings";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";

			try {
				Object retDoc;
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetWarningsDatabaseConnectionInterfaceRequest", inParams, inParamBindings, null, "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

				@SuppressWarnings("unchecked")
				JAXBElement<WarningListType> retDocType = (JAXBElement<WarningListType>)retDoc;
				retType = retDocType.getValue();
			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			return retType;
		}
	}


	/**
	 * Clears warnings on the bean or on the service. In URL mode the reply is ignored, but the
	 * fault binding is still passed so a service fault can be mapped.
	 */
	public void clearWarnings() throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			this.getBean().clearWarnings();
			return;
		}
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/clearWarnings";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";

			try {
				// The response element and its binding are null because nothing is read back. The
				// eighth slot is jaxbMarshaller, matching the service fault mapping below.
				this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ClearWarningsDatabaseConnectionInterfaceRequest", inParams, inParamBindings, null, null, "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

		}
	}


	/**
	 * Asks for column descriptions matching a catalog and three name patterns and returns them as
	 * a viewer, wrapped as in createResultSetViewer. In URL mode the five parameters go in a fixed
	 * order: connection id, catalog, schema pattern, table pattern, column pattern.
	 */
	public ResultSetViewerInterface getColumns(String catalogName, String schemaPattern, String tableNamePattern, String columnNamePattern) throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			ResultSetViewerInterface retBean;
			ResultSetViewerInterfaceProxy retArg;
			retBean = this.getBean().getColumns(catalogName, schemaPattern, tableNamePattern, columnNamePattern);
			retArg = new ResultSetViewerInterfaceProxy();
			retArg.setBean(retBean);
			retArg.setSecContext(this.secContext);

			return retArg;
		}
		else {
			String retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getColumns";
			// The array holds one slot for the connection id plus one per method argument, here 1
			// + 4 = 5.
			Object[] inParams = new Object[5];
			String[] inParamBindings = new String[5];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			// Each argument gets its own element name from ObjectFactory. Values are handed over
			// as given, with no null check in this class.
			JAXBElement<String> catalogNameDoc = new ObjectFactory().createCatalogName(catalogName);

			inParams[1] = catalogNameDoc;
			inParamBindings[1] = "jaxbMarshaller";
			JAXBElement<String> schemaPatternDoc = new ObjectFactory().createSchemaPattern(schemaPattern);

			inParams[2] = schemaPatternDoc;
			inParamBindings[2] = "jaxbMarshaller";
			JAXBElement<String> tableNamePatternDoc = new ObjectFactory().createTableNamePattern(tableNamePattern);

			inParams[3] = tableNamePatternDoc;
			inParamBindings[3] = "jaxbMarshaller";
			JAXBElement<String> columnNamePatternDoc = new ObjectFactory().createColumnNamePattern(columnNamePattern);

			inParams[4] = columnNamePatternDoc;
			inParamBindings[4] = "jaxbMarshaller";

			try {
				Object retDoc;
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetColumnsDatabaseConnectionInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetColumnsDatabaseConnectionInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

				retType = (String) retDoc;
			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			// As in createResultSetViewer, the returned id becomes the handle of a new URL-mode
			// child that shares this proxy's url and helper.
			ResultSetViewerInterfaceProxy retArgVal = new ResultSetViewerInterfaceProxy(this.url);
			retArgVal.setProxyHelper(this.proxyHelper);
			retArgVal.setResultSetViewerInterfaceId(retType);
			return retArgVal;
		}
	}


	/**
	 * Asks whether the data source can convert between two type codes given as BigInteger. It
	 * returns a boolean unboxed from the reply as in isViewByRow, but service faults map to
	 * ResultSetViewingServiceExceptionHolder.
	 */
	public boolean supportsConvert(BigInteger fromType, BigInteger toType) throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			boolean retArg;
			retArg = this.getBean().supportsConvert(fromType, toType);

			return retArg;
		}
		else {
			boolean retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/supportsConvert";
			Object[] inParams = new Object[3];
			String[] inParamBindings = new String[3];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			// fromType and toType travel as BigInteger elements at indexes 1 and 2; nothing here
			// checks or narrows them.
			JAXBElement<BigInteger> fromTypeDoc = new ObjectFactory().createFromType(fromType);

			inParams[1] = fromTypeDoc;
			inParamBindings[1] = "jaxbMarshaller";
			JAXBElement<BigInteger> toTypeDoc = new ObjectFactory().createToType(toType);

			inParams[2] = toTypeDoc;
			inParamBindings[2] = "jaxbMarshaller";

			try {
				Object retDoc;
				// Both the response element name and the eighth-slot binding are set here. This
				// call therefore combines the reply handling of isViewByRow with the fault mapping
				// of getWarnings.
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SupportsConvertDatabaseConnectionInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SupportsConvertDatabaseConnectionInterfaceResponse", "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				@SuppressWarnings("unchecked")
				JAXBElement<Boolean> retDocType = (JAXBElement<Boolean>)retObj;
				// A null Boolean value throws NullPointerException on unboxing and is re-wrapped
				// like any other runtime failure.
				retType = retDocType.getValue();
			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			return retType;
		}
	}


	/**
	 * Returns a viewer over best-row-identifier results for a table, wrapped as in
	 * createResultSetViewer. URL mode sends six parameters: id, catalog, schema, table, scope as
	 * BigInteger and the nullable flag as Boolean.
	 */
	public ResultSetViewerInterface getBestRowIdentifier(String catalogName, String schema, String tableName, BigInteger bestRowScope, boolean nullable) throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			ResultSetViewerInterface retBean;
			ResultSetViewerInterfaceProxy retArg;
			retBean = this.getBean().getBestRowIdentifier(catalogName, schema, tableName, bestRowScope, nullable);
			retArg = new ResultSetViewerInterfaceProxy();
			retArg.setBean(retBean);
			retArg.setSecContext(this.secContext);

			return retArg;
		}
		else {
			String retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getBestRowIdentifier";
			// One slot for the id plus five arguments gives six slots, and the binding array
			// matches.
			Object[] inParams = new Object[6];
			String[] inParamBindings = new String[6];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			JAXBElement<String> catalogNameDoc = new ObjectFactory().createCatalogName(catalogName);

			inParams[1] = catalogNameDoc;
			inParamBindings[1] = "jaxbMarshaller";
			JAXBElement<String> schemaDoc = new ObjectFactory().createSchema(schema);

			inParams[2] = schemaDoc;
			inParamBindings[2] = "jaxbMarshaller";
			JAXBElement<String> tableNameDoc = new ObjectFactory().createTableName(tableName);

			inParams[3] = tableNameDoc;
			inParamBindings[3] = "jaxbMarshaller";
			// bestRowScope is forwarded unchanged, with no range check in this class.
			JAXBElement<BigInteger> bestRowScopeDoc = new ObjectFactory().createBestRowScope(bestRowScope);

			inParams[4] = bestRowScopeDoc;
			inParamBindings[4] = "jaxbMarshaller";
			JAXBElement<Boolean> nullableDoc = new ObjectFactory().createNullable(nullable);

			inParams[5] = nullableDoc;
			inParamBindings[5] = "jaxbMarshaller";

			try {
				Object retDoc;
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetBestRowIdentifierDatabaseConnectionInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetBestRowIdentifierDatabaseConnectionInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

				retType = (String) retDoc;
			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			ResultSetViewerInterfaceProxy retArgVal = new ResultSetViewerInterfaceProxy(this.url);
			retArgVal.setProxyHelper(this.proxyHelper);
			retArgVal.setResultSetViewerInterfaceId(retType);
			return retArgVal;
		}
	}


	/**
	 * Returns a viewer over index information for one table. The layout matches
	 * getBestRowIdentifier, except that indexes 4 and 5 carry the unique and approximate flags as
	 * Boolean elements.
	 */
	public ResultSetViewerInterface getIndexInfo(String catalogName, String schema, String tableName, boolean unique, boolean approximate) throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			ResultSetViewerInterface retBean;
			ResultSetViewerInterfaceProxy retArg;
			retBean = this.getBean().getIndexInfo(catalogName, schema, tableName, unique, approximate);
			retArg = new ResultSetViewerInterfaceProxy();
			retArg.setBean(retBean);
			retArg.setSecContext(this.secContext);

			return retArg;
		}
		else {
			String retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getIndexInfo";
			Object[] inParams = new Object[6];
			String[] inParamBindings = new String[6];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			JAXBElement<String> catalogNameDoc = new ObjectFactory().createCatalogName(catalogName);

			inParams[1] = catalogNameDoc;
			inParamBindings[1] = "jaxbMarshaller";
			JAXBElement<String> schemaDoc = new ObjectFactory().createSchema(schema);

			inParams[2] = schemaDoc;
			inParamBindings[2] = "jaxbMarshaller";
			JAXBElement<String> tableNameDoc = new ObjectFactory().createTableName(tableName);

			inParams[3] = tableNameDoc;
			inParamBindings[3] = "jaxbMarshaller";
			JAXBElement<Boolean> uniqueDoc = new ObjectFactory().createUnique(unique);

			inParams[4] = uniqueDoc;
			inParamBindings[4] = "jaxbMarshaller";
			JAXBElement<Boolean> approximateDoc = new ObjectFactory().createApproximate(approximate);

			inParams[5] = approximateDoc;
			inParamBindings[5] = "jaxbMarshaller";

			try {
				Object retDoc;
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetIndexInfoDatabaseConnectionInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetIndexInfoDatabaseConnectionInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

				retType = (String) retDoc;
			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			ResultSetViewerInterfaceProxy retArgVal = new ResultSetViewerInterfaceProxy(this.url);
			retArgVal.setProxyHelper(this.proxyHelper);
			retArgVal.setResultSetViewerInterfaceId(retType);
			return retArgVal;
		}
	}


	/**
	 * Returns a viewer over a table's primary keys. URL mode sends four parameters, the id
	 * followed by catalog, schema and table name, and wraps the returned viewer id as in
	 * createResultSetViewer.
	 */
	public ResultSetViewerInterface getPrimaryKeys(String catalogName, String schema, String tableName) throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			ResultSetViewerInterface retBean;
			ResultSetViewerInterfaceProxy retArg;
			retBean = this.getBean().getPrimaryKeys(catalogName, schema, tableName);
			retArg = new ResultSetViewerInterfaceProxy();
			retArg.setBean(retBean);
			retArg.setSecContext(this.secContext);

			return retArg;
		}
		else {
			String retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getPrimaryKeys";
			Object[] inParams = new Object[4];
			String[] inParamBindings = new String[4];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			JAXBElement<String> catalogNameDoc = new ObjectFactory().createCatalogName(catalogName);

			inParams[1] = catalogNameDoc;
			inParamBindings[1] = "jaxbMarshaller";
			JAXBElement<String> schemaDoc = new ObjectFactory().createSchema(schema);

			inParams[2] = schemaDoc;
			inParamBindings[2] = "jaxbMarshaller";
			JAXBElement<String> tableNameDoc = new ObjectFactory().createTableName(tableName);

			inParams[3] = tableNameDoc;
			inParamBindings[3] = "jaxbMarshaller";

			try {
				Object retDoc;
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetPrimaryKeysDatabaseConnectionInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetPrimaryKeysDatabaseConnectionInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

				retType = (String) retDoc;
			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			ResultSetViewerInterfaceProxy retArgVal = new ResultSetViewerInterfaceProxy(this.url);
			retArgVal.setProxyHelper(this.proxyHelper);
			retArgVal.setResultSetViewerInterfaceId(retType);
			return retArgVal;
		}
	}


	/**
	 * Returns a viewer over tables matching a catalog, two name patterns and a list of table
	 * types. The StringListType is wrapped whole as one element at index 4, not split into
	 * separate parameters.
	 */
	public ResultSetViewerInterface getTables(String catalogName, String schemaPattern, String tableNamePattern, StringListType tableTypes) throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			ResultSetViewerInterface retBean;
			ResultSetViewerInterfaceProxy retArg;
			retBean = this.getBean().getTables(catalogName, schemaPattern, tableNamePattern, tableTypes);
			retArg = new ResultSetViewerInterfaceProxy();
			retArg.setBean(retBean);
			retArg.setSecContext(this.secContext);

			return retArg;
		}
		else {
			String retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getTables";
			Object[] inParams = new Object[5];
			String[] inParamBindings = new String[5];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			JAXBElement<String> catalogNameDoc = new ObjectFactory().createCatalogName(catalogName);

			inParams[1] = catalogNameDoc;
			inParamBindings[1] = "jaxbMarshaller";
			JAXBElement<String> schemaPatternDoc = new ObjectFactory().createSchemaPattern(schemaPattern);

			inParams[2] = schemaPatternDoc;
			inParamBindings[2] = "jaxbMarshaller";
			JAXBElement<String> tableNamePatternDoc = new ObjectFactory().createTableNamePattern(tableNamePattern);

			inParams[3] = tableNamePatternDoc;
			inParamBindings[3] = "jaxbMarshaller";
			JAXBElement<StringListType> tableTypesDoc = new ObjectFactory().createTableTypes(tableTypes);

			inParams[4] = tableTypesDoc;
			inParamBindings[4] = "jaxbMarshaller";

			try {
				Object retDoc;
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetTablesDatabaseConnectionInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetTablesDatabaseConnectionInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

				// The reply is reduced to the viewer id string; the wrapping that follows is the
				// same in every viewer-returning method.
				retType = (String) retDoc;
			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			ResultSetViewerInterfaceProxy retArgVal = new ResultSetViewerInterfaceProxy(this.url);
			retArgVal.setProxyHelper(this.proxyHelper);
			retArgVal.setResultSetViewerInterfaceId(retType);
			return retArgVal;
		}
	}


	/**
	 * Returns a viewer over user-defined types matching the patterns and a list of type codes. The
	 * codes travel as one IntegerListType element at index 4; otherwise the flow matches
	 * getTables.
	 */
	public ResultSetViewerInterface getUDTs(String catalogName, String schemaPattern, String typeNamePattern, IntegerListType uDTTypes) throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			ResultSetViewerInterface retBean;
			ResultSetViewerInterfaceProxy retArg;
			retBean = this.getBean().getUDTs(catalogName, schemaPattern, typeNamePattern, uDTTypes);
			retArg = new ResultSetViewerInterfaceProxy();
			retArg.setBean(retBean);
			retArg.setSecContext(this.secContext);

			return retArg;
		}
		else {
			String retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/getUDTs";
			Object[] inParams = new Object[5];
			String[] inParamBindings = new String[5];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			JAXBElement<String> catalogNameDoc = new ObjectFactory().createCatalogName(catalogName);

			inParams[1] = catalogNameDoc;
			inParamBindings[1] = "jaxbMarshaller";
			JAXBElement<String> schemaPatternDoc = new ObjectFactory().createSchemaPattern(schemaPattern);

			inParams[2] = schemaPatternDoc;
			inParamBindings[2] = "jaxbMarshaller";
			JAXBElement<String> typeNamePatternDoc = new ObjectFactory().createTypeNamePattern(typeNamePattern);

			inParams[3] = typeNamePatternDoc;
			inParamBindings[3] = "jaxbMarshaller";
			JAXBElement<IntegerListType> uDTTypesDoc = new ObjectFactory().createUDTTypes(uDTTypes);

			inParams[4] = uDTTypesDoc;
			inParamBindings[4] = "jaxbMarshaller";

			try {
				Object retDoc;
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetUDTsDatabaseConnectionInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetUDTsDatabaseConnectionInterfaceResponse", "jaxbMarshaller", "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ResultSetViewerInterfaceId", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

				retType = (String) retDoc;
			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			ResultSetViewerInterfaceProxy retArgVal = new ResultSetViewerInterfaceProxy(this.url);
			retArgVal.setProxyHelper(this.proxyHelper);
			retArgVal.setResultSetViewerInterfaceId(retType);
			return retArgVal;
		}
	}


	/**
	 * Passes a timeout in milliseconds to the bean or the service and returns the String it gets
	 * back. In URL mode the reply comes as a JAXBElement whose value is cast to String.
	 */
	public String storeConnection(BigInteger timeoutMillis) throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			String retArg;
			// The String from the bean is returned as given, without wrapping.
			retArg = this.getBean().storeConnection(timeoutMillis);

			return retArg;
		}
		else {
			String retType;
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/storeConnection";
			Object[] inParams = new Object[2];
			String[] inParamBindings = new String[2];
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			// The timeout is sent as a BigInteger element, so values beyond the range of long can
			// be expressed. Nothing here checks for zero or negative values.
			JAXBElement<BigInteger> timeoutMillisDoc = new ObjectFactory().createTimeoutMillis(timeoutMillis);

			inParams[1] = timeoutMillisDoc;
			inParamBindings[1] = "jaxbMarshaller";

			try {
				Object retDoc;
				retDoc = this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}StoreConnectionDatabaseConnectionInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}StoreConnectionDatabaseConnectionInterfaceResponse", "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				// Casts the element's value, not the element. A null value yields a null result,
				// while a non-String value gives a ClassCastException that is re-wrapped below.
				retType = (String)(retObj.getValue());
			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

			return retType;
		}
	}


	/**
	 * Closes the connection on the bean or the service. The proxy keeps its fields afterwards, so
	 * later calls still go out with the same bean or connection id.
	 */
	public void close() throws ResultSetViewingServiceExceptionHolder
	{
		if (this.useHttpInvokerRemoting) {
			if (this.secContext != null)
				SecurityContextHolder.setSecurityContext(this.secContext);
			// In bean mode close is delegated directly, and the bean reference stays set.
			this.getBean().close();
			return;
		}
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/DatabaseConnectionInterface/close";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			// Only the connection id is sent; close has no other parameters.
			JAXBElement<String> databaseConnectionInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "DatabaseConnectionInterfaceId"), String.class, null, databaseConnectionInterfaceId);

			inParams[0] = databaseConnectionInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";

			try {
				// As in clearWarnings, no reply is read, but the fault binding is passed so a
				// ResultSetViewingServiceException can surface as the holder exception.
				this.proxyHelper.call(this.url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CloseDatabaseConnectionInterfaceRequest", inParams, inParamBindings, null, null, "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");

			} catch(ProxyHelperException phe) {
				if (phe.getFault() instanceof JAXBElement && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					@SuppressWarnings("unchecked")
					JAXBElement<ExceptionType> exDoc = (JAXBElement<ExceptionType>)phe.getFault();
					ExceptionType ex = exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				}
				throw new RuntimeException("Unknown Exception thrown: "+phe.getFault());
			} catch(RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}

		}
	}


}
