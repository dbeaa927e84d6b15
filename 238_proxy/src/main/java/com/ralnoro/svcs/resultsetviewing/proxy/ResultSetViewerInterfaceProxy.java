/*
 * Implements ResultSetViewerInterface as a client-side forwarder that sends each call either to a
 * local delegate bean or, as an XML document exchange, through ProxyHelperNewStateful to a remote
 * endpoint. The no-argument constructor selects the delegate path. There, each method first
 * installs the stored SecurityContext into SecurityContextHolder and then calls the same method on
 * the bean. The URL constructor selects the document path. There, each method wraps the stored
 * viewer id and its own arguments in JAXBElements, calls proxyHelper.call with an action string
 * and element names, unwraps the returned JAXBElement, and maps ProxyHelperException faults to its
 * declared holder exceptions or to RuntimeException. Callers must inject the bean (and optionally
 * the security context) for the delegate path, or the proxy helper and viewer id for the document
 * path, before calling any interface method.
 */
package com.ralnoro.svcs.resultsetviewing.proxy;

import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperException;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperNewStateful;
import com.ralnoro.svcs.resultsetviewing.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ExceptionType;
import com.ralnoro.svcs.resultsetviewing.types.ObjectFactory;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.SortByColumnType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * Every interface method repeats one template: choose the path, build parameters, call, unwrap,
 * and translate faults. A change to transport or fault handling therefore has to be repeated in
 * each method. The mode flag is fixed by the constructor chosen, because no setter changes it
 * afterwards.
 */
@SuppressWarnings("unused")
public class ResultSetViewerInterfaceProxy implements Serializable, ResultSetViewerInterface {
	/**
	 * The version stays at 1L, so serialized forms of this class are treated as compatible
	 * regardless of field changes. A maintainer who changes the field set should weigh that.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Endpoint passed as the first argument of every proxyHelper.call. Only the URL constructor
	 * sets it, so on the delegate path it stays null and is never read.
	 */
	private String url;
	/**
	 * Chooses the path for every method: true routes to the bean, false to proxyHelper. It
	 * defaults to false, so only the no-argument constructor turns it on, and nothing in this
	 * class changes it later.
	 */
	private boolean useHttpInvokerRemoting;
	/**
	 * Delegate for the true path, read through getBean(). If it was never set, the first call
	 * throws NullPointerException outside any try block, so that exception reaches the caller
	 * unwrapped. It is not transient, like proxyHelper and secContext, so serializing the proxy
	 * also writes it, and that needs its runtime type to be serializable.
	 */
	private ResultSetViewerInterface bean;
	/**
	 * Transport for the false path. If it is missing, the NullPointerException is raised inside
	 * each method's try block and comes back to the caller as a plain RuntimeException carrying
	 * only its message.
	 */
	private ProxyHelperNewStateful proxyHelper;
	/**
	 * Sent as the first parameter of every document call, wrapped in a JAXBElement named
	 * ResultSetViewerInterfaceId, and ignored on the delegate path. Whatever value it holds at
	 * call time, null included, is what gets wrapped and sent.
	 */
	private String resultSetViewerInterfaceId;
	/**
	 * Installed into SecurityContextHolder before each delegate call when non-null. The document
	 * path never reads it. The proxy never resets the holder afterwards, so the context remains
	 * installed once a call returns.
	 */
	private SecurityContext secContext;
	/**
	 * Document-mode constructor: useHttpInvokerRemoting keeps its default of false, so every
	 * interface method goes through proxyHelper to this URL.
	 */
	public ResultSetViewerInterfaceProxy(String url) {
		this.url = url;
	}
	/**
	 * Delegate-mode constructor: url stays null and every interface method is forwarded to the
	 * injected bean.
	 */
	public ResultSetViewerInterfaceProxy() {
		useHttpInvokerRemoting = true;
	}
	/**
	 * Each delegate-path method reads the bean through this getter rather than the field, so the
	 * getter is the one point that supplies the delegate for all forwarding calls.
	 */
	public ResultSetViewerInterface getBean() {
		return bean;
	}
	public void setBean(ResultSetViewerInterface bean) {
		this.bean = bean;
	}
	/**
	 * Must be called before any interface method on a proxy built with a URL; otherwise each call
	 * fails inside its try block as described for the field.
	 */
	public void setProxyHelper(ProxyHelperNewStateful proxyHelper) {
		this.proxyHelper = proxyHelper;
	}
	/**
	 * Each document call reads the id afresh, so after this setter runs, later calls send the new
	 * value without the proxy being rebuilt.
	 */
	public void setResultSetViewerInterfaceId(String resultSetViewerInterfaceId) {
		this.resultSetViewerInterfaceId = resultSetViewerInterfaceId;
	}
	public String getResultSetViewerInterfaceId() {
		return resultSetViewerInterfaceId;
	}
	/**
	 * Only stores the context. It takes effect on the next delegate-path call, which copies it
	 * into SecurityContextHolder just before invoking the bean.
	 */
	public void setSecContext(SecurityContext secContext) {
		this.secContext = secContext;
	}
	/**
	 * Returns the DataSourceType of the viewer named by the stored id. On the document path the
	 * response JAXBElement's value is cast to DataSourceType. The method declares no holder
	 * exception, so every fault, whatever its name, ends as a RuntimeException.
	 */
	@SuppressWarnings({ "unchecked", "null" })
	public DataSourceType getDataSource()
	{
		DataSourceType retArg = null;
		// The same mode switch opens every method in the class; the else branch below is the
		// document path.
		if (useHttpInvokerRemoting) {
			// The context is installed before the bean call so the delegate runs with it. When
			// secContext is null, whatever the holder already contained is left untouched.
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().getDataSource();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getDataSource";
			// Both arrays are sized to the parameter count, here just the viewer id. inParams and
			// inParamBindings are index-aligned, so slot i of the bindings names the binding for
			// slot i of the parameters.
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			// The id element is built directly rather than through ObjectFactory: it has a null
			// scope, a String declared type, and the same QName that every method in the class
			// sends.
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				// After the bindings array come a response element name, a response binding, a
				// fault binding and the JAXB package name. In this class the name is given only
				// when the result is a String, BigInteger or boolean. The response binding appears
				// only when the method returns something, and the fault binding only when it
				// declares a holder. Here: no name, a response binding, no fault binding.
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetDataSourceResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, "jaxbMarshaller", (String)null, "com.ralnoro.svcs.resultsetviewing.types");
				// The helper's result is treated as a JAXBElement. Any other runtime type throws
				// ClassCastException inside the try block, and the second catch rethrows it as a
				// plain RuntimeException.
				JAXBElement<?> retDocType  = (JAXBElement<?>) retDoc;
				retArg = (DataSourceType) retDocType.getValue();
			} catch(ProxyHelperException phe) {
				// With no holder to map to, any ProxyHelperException becomes a RuntimeException
				// whose message appends the fault's string form; a null fault yields the message
				// ending in null.
				throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
			} catch (RuntimeException e) {	
				// Rebuilds the exception from its message alone, so the original class, cause and
				// stack trace are not passed on. The RuntimeException thrown by the previous catch
				// clause is not caught here, because a later catch of the same try never sees
				// exceptions thrown from an earlier catch.
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Same template as getDataSource, but the call also passes a fault binding. A server fault
	 * named ResultSetViewingServiceException becomes the declared checked holder instead of a
	 * RuntimeException.
	 */
	@SuppressWarnings({ "unchecked", "null" })
	public DatabaseMetadataType getDatabaseMetadata() throws ResultSetViewingServiceExceptionHolder
	{
		DatabaseMetadataType retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().getDatabaseMetadata();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getDatabaseMetadata";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				// Here the fault binding is set, which fits the holder exception this method
				// declares. The response element name stays null because the result is a complex
				// type.
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetDatabaseMetadataResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retDocType  = (JAXBElement<?>) retDoc;
				retArg = (DatabaseMetadataType) retDocType.getValue();
			} catch(ProxyHelperException phe) {
				// A fault maps to the holder only if it is a JAXBElement whose QName equals this
				// namespace and local name exactly. This namespace lacks the -generated suffix
				// used by the request elements, so the two cannot be swapped without breaking the
				// match.
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					// The element value is cast to ExceptionType. Another value type would throw
					// ClassCastException from inside this catch clause, and it would escape
					// unwrapped, since the sibling RuntimeException clause does not cover it.
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					// The holder is created empty and receives the ExceptionType through its
					// setter before it is thrown. Callers therefore get the fault details only
					// through that setter-filled field.
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					// Any other fault shape, whether it is not a JAXBElement or has a different
					// QName, falls through to a RuntimeException that embeds the fault's string
					// form.
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Returns the query String. Unlike the complex-type getters, the document call names the
	 * response element. The unwrapped value is cast to String, and every fault becomes
	 * RuntimeException, since no holder is declared.
	 */
	public String getQuery()
	{
		String retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().getQuery();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getQuery";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				// Response element name given, response binding set, fault binding null: the usual
				// combination for a simple-valued getter without a declared holder.
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetQueryResultSetViewerInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetQueryResultSetViewerInterfaceResponse", "jaxbMarshaller", (String)null, "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				// A non-String value throws ClassCastException, which reaches the caller as a
				// RuntimeException carrying only that exception's message.
				retArg = (String) retObj.getValue();
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Same shape as getDatabaseMetadata, differing only in the action, the request element and the
	 * cast to ResultSetMetadataType. ResultSetViewingServiceException maps to its holder.
	 */
	@SuppressWarnings({ "unchecked", "null" })
	public ResultSetMetadataType getResultSetMetadata() throws ResultSetViewingServiceExceptionHolder
	{
		ResultSetMetadataType retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().getResultSetMetadata();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getResultSetMetadata";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetResultSetMetadataResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retDocType  = (JAXBElement<?>) retDoc;
				retArg = (ResultSetMetadataType) retDocType.getValue();
			} catch(ProxyHelperException phe) {
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Sends a new cell content version for the stored id. Being void, it passes no response name
	 * or binding, and with no fault binding and no declared holder every failure becomes
	 * RuntimeException.
	 */
	public void setCellContentVersion(BigInteger cellContentVersion)
	{
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			getBean().setCellContentVersion(cellContentVersion);
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/setCellContentVersion";
			// Two slots: the id always takes index 0, and the method's own arguments follow in
			// declaration order, a layout every multi-parameter method here repeats.
			Object[] inParams = new Object[2];
			String[] inParamBindings = new String[2];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			// ObjectFactory supplies the JAXBElement with this argument's element name. A fresh
			// factory is created for each wrapped argument; none is kept on the proxy.
			JAXBElement<BigInteger> cellContentVersionDoc = (new ObjectFactory()).createCellContentVersion(cellContentVersion);
			inParams[1] = (Object) cellContentVersionDoc;
			inParamBindings[1] = "jaxbMarshaller";
			
			try {
				// Response name, response binding and fault binding are all null, and the helper's
				// return value is discarded.
				proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetCellContentVersionResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, (String)null, (String)null, "com.ralnoro.svcs.resultsetviewing.types");
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return;
	}
	/**
	 * Reads the cell content version back as a BigInteger from the named response element; faults
	 * become RuntimeException.
	 */
	public BigInteger getCellContentVersion()
	{
		BigInteger retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().getCellContentVersion();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getCellContentVersion";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetCellContentVersionResultSetViewerInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetCellContentVersionResultSetViewerInterfaceResponse", "jaxbMarshaller", (String)null, "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				retArg = (BigInteger) retObj.getValue();
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Sends a view size. The only fault it maps is the one named IllegalArgumentException, which
	 * becomes IllegalArgumentExceptionHolder; any other fault becomes RuntimeException.
	 */
	@SuppressWarnings({ "null", "unchecked" })
	public void setViewSize(BigInteger viewSize) throws IllegalArgumentExceptionHolder
	{
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			getBean().setViewSize(viewSize);
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/setViewSize";
			Object[] inParams = new Object[2];
			String[] inParamBindings = new String[2];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			// The size travels as a BigInteger created by createViewSize. The proxy itself checks
			// no range, so null, zero or negative values are forwarded unchanged on either path.
			JAXBElement<BigInteger> viewSizeDoc = (new ObjectFactory()).createViewSize(viewSize);
			inParams[1] = (Object) viewSizeDoc;
			inParamBindings[1] = "jaxbMarshaller";
			
			try {
				// No response binding, because nothing is returned, but a fault binding, because
				// this method declares a holder; beforeFirst, afterLast, clearWarnings and close
				// use the same trio.
				proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetViewSizeResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, (String)null, "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
			} catch(ProxyHelperException phe) {
				// This test matches the IllegalArgumentException local name rather than
				// ResultSetViewingServiceException, since that is the only holder setViewSize
				// declares.
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "IllegalArgumentException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					IllegalArgumentExceptionHolder e = new IllegalArgumentExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return;
	}
	/**
	 * Reads the view size back as a BigInteger; a fault of any name becomes RuntimeException
	 * because no holder is declared.
	 */
	public BigInteger getViewSize()
	{
		BigInteger retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().getViewSize();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getViewSize";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetViewSizeResultSetViewerInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetViewSizeResultSetViewerInterfaceResponse", "jaxbMarshaller", (String)null, "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				retArg = (BigInteger) retObj.getValue();
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Sends the row-orientation flag; void and without a fault binding, so any failure becomes
	 * RuntimeException.
	 */
	public void setViewByRow(boolean viewByRow)
	{
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			getBean().setViewByRow(viewByRow);
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/setViewByRow";
			Object[] inParams = new Object[2];
			String[] inParamBindings = new String[2];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			// The primitive boolean is boxed and wrapped by createViewByRow into a
			// JAXBElement<Boolean>.
			JAXBElement<Boolean> viewByRowDoc = (new ObjectFactory()).createViewByRow(viewByRow);
			inParams[1] = (Object) viewByRowDoc;
			inParamBindings[1] = "jaxbMarshaller";
			
			try {
				proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetViewByRowResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, (String)null, (String)null, "com.ralnoro.svcs.resultsetviewing.types");
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return;
	}
	/**
	 * retArg starts false, but every path either assigns it or throws, so this initial value is
	 * never what the method returns.
	 */
	public boolean isViewByRow()
	{
		boolean retArg = false;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().isViewByRow();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/isViewByRow";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByRowResultSetViewerInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByRowResultSetViewerInterfaceResponse", "jaxbMarshaller", (String)null, "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				// The Boolean is auto-unboxed into retArg. A null value throws
				// NullPointerException, which the second catch rewraps as RuntimeException, so a
				// missing value never turns into false.
				retArg = (Boolean) retObj.getValue();
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Mirrors setViewByRow for the column flag. The two flags go out in separate calls, and
	 * nothing in this proxy keeps them consistent with each other.
	 */
	public void setViewByColumn(boolean viewByColumn)
	{
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			getBean().setViewByColumn(viewByColumn);
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/setViewByColumn";
			Object[] inParams = new Object[2];
			String[] inParamBindings = new String[2];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			JAXBElement<Boolean> viewByColumnDoc = (new ObjectFactory()).createViewByColumn(viewByColumn);
			inParams[1] = (Object) viewByColumnDoc;
			inParamBindings[1] = "jaxbMarshaller";
			
			try {
				proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetViewByColumnResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, (String)null, (String)null, "com.ralnoro.svcs.resultsetviewing.types");
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return;
	}
	/**
	 * Reads the column flag; like isViewByRow, a null value throws through unboxing rather than
	 * returning false.
	 */
	public boolean isViewByColumn()
	{
		boolean retArg = false;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().isViewByColumn();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/isViewByColumn";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByColumnResultSetViewerInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByColumnResultSetViewerInterfaceResponse", "jaxbMarshaller", (String)null, "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				retArg = (Boolean) retObj.getValue();
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Returns the row count as a BigInteger. With store, it is one of the two simple-valued
	 * methods that also declare a holder, so its call sets all three trailing arguments.
	 */
	@SuppressWarnings({ "null", "unchecked" })
	public BigInteger getResultSetRowCount() throws ResultSetViewingServiceExceptionHolder
	{
		BigInteger retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().getResultSetRowCount();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getResultSetRowCount";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				// Name, response binding and fault binding are all present here, unlike the other
				// BigInteger getters, because this method declares
				// ResultSetViewingServiceExceptionHolder.
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetResultSetRowCountResultSetViewerInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetResultSetRowCountResultSetViewerInterfaceResponse", "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				retArg = (BigInteger) retObj.getValue();
			} catch(ProxyHelperException phe) {
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Sends viewAnchor and returns the ResultSetViewType that comes back. It declares both
	 * holders, so the fault clause tests two QNames in turn before giving up.
	 */
	@SuppressWarnings({ "null", "unchecked" })
	public ResultSetViewType viewAbsolute(BigInteger viewAnchor) throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder
	{
		ResultSetViewType retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().viewAbsolute(viewAnchor);
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/viewAbsolute";
			Object[] inParams = new Object[2];
			String[] inParamBindings = new String[2];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			// createViewAnchor wraps the BigInteger. As with the other numeric arguments, the
			// proxy forwards null or out-of-range anchors without checking them.
			JAXBElement<BigInteger> viewAnchorDoc = (new ObjectFactory()).createViewAnchor(viewAnchor);
			inParams[1] = (Object) viewAnchorDoc;
			inParamBindings[1] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ViewAbsoluteResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retDocType  = (JAXBElement<?>) retDoc;
				retArg = (ResultSetViewType) retDocType.getValue();
			} catch(ProxyHelperException phe) {
				// First test, for ResultSetViewingServiceException; if it matches, the second test
				// is never evaluated.
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "IllegalArgumentException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					IllegalArgumentExceptionHolder e = new IllegalArgumentExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					// A fault matching neither name, for example one with any third local name,
					// becomes RuntimeException.
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Takes no argument besides the id and returns a ResultSetViewType. Only
	 * ResultSetViewingServiceException maps to a holder.
	 */
	@SuppressWarnings({ "null", "unchecked" })
	public ResultSetViewType viewNext() throws ResultSetViewingServiceExceptionHolder
	{
		ResultSetViewType retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().viewNext();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/viewNext";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ViewNextResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retDocType  = (JAXBElement<?>) retDoc;
				retArg = (ResultSetViewType) retDocType.getValue();
			} catch(ProxyHelperException phe) {
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Same as viewNext apart from the action and request element. The proxy forwards viewNext,
	 * viewPrevious, beforeFirst and afterLast in whatever order they are called and enforces no
	 * sequence itself.
	 */
	@SuppressWarnings({ "null", "unchecked" })
	public ResultSetViewType viewPrevious() throws ResultSetViewingServiceExceptionHolder
	{
		ResultSetViewType retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().viewPrevious();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/viewPrevious";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ViewPreviousResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retDocType  = (JAXBElement<?>) retDoc;
				retArg = (ResultSetViewType) retDocType.getValue();
			} catch(ProxyHelperException phe) {
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Returns a ResultSetViewType but passes no fault binding, unlike viewNext, so any server
	 * fault here ends as RuntimeException.
	 */
	@SuppressWarnings({ "unchecked", "null" })
	public ResultSetViewType getCurrentView()
	{
		ResultSetViewType retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().getCurrentView();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getCurrentView";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetCurrentViewResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, "jaxbMarshaller", (String)null, "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retDocType  = (JAXBElement<?>) retDoc;
				retArg = (ResultSetViewType) retDocType.getValue();
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Three parameters: the id, the view to sort and the column specification, each wrapped
	 * separately. The result is the ResultSetViewType returned by the service, and only
	 * IllegalArgumentException maps to a holder.
	 */
	@SuppressWarnings({ "unchecked", "null" })
	public ResultSetViewType sortView(ResultSetViewType resultSetView, SortByColumnType sortByColumn) throws IllegalArgumentExceptionHolder
	{
		ResultSetViewType retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			// On the delegate path both arguments go to the bean as they are; this proxy neither
			// reads nor changes them.
			retArg = getBean().sortView(resultSetView, sortByColumn);
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/sortView";
			Object[] inParams = new Object[3];
			String[] inParamBindings = new String[3];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			// The whole view passed in is marshalled and sent back with the request, so a large
			// view makes a large request.
			JAXBElement<ResultSetViewType> resultSetViewDoc = (new ObjectFactory()).createResultSetView(resultSetView);
			inParams[1] = (Object) resultSetViewDoc;
			inParamBindings[1] = "jaxbMarshaller";
			// A second ObjectFactory instance wraps the sort specification; the factories are used
			// only to build these two elements.
			JAXBElement<SortByColumnType> sortByColumnDoc = (new ObjectFactory()).createSortByColumn(sortByColumn);
			inParams[2] = (Object) sortByColumnDoc;
			inParamBindings[2] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SortViewResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retDocType  = (JAXBElement<?>) retDoc;
				retArg = (ResultSetViewType) retDocType.getValue();
			} catch(ProxyHelperException phe) {
				// Only IllegalArgumentException is tested, matching the single holder sortView
				// declares; a ResultSetViewingServiceException fault would become RuntimeException
				// here.
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "IllegalArgumentException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					IllegalArgumentExceptionHolder e = new IllegalArgumentExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * A void method with a fault binding: nothing comes back, yet a
	 * ResultSetViewingServiceException fault is converted to its holder.
	 */
	@SuppressWarnings({ "unchecked", "null" })
	public void beforeFirst() throws ResultSetViewingServiceExceptionHolder
	{
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			getBean().beforeFirst();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/beforeFirst";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				// The helper's return value is ignored; success is signalled only by the absence
				// of an exception.
				proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}BeforeFirstResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, (String)null, "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
			} catch(ProxyHelperException phe) {
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return;
	}
	/**
	 * Same pattern as beforeFirst, with its own action and request element.
	 */
	@SuppressWarnings({ "null", "unchecked" })
	public void afterLast() throws ResultSetViewingServiceExceptionHolder
	{
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			getBean().afterLast();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/afterLast";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}AfterLastResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, (String)null, "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
			} catch(ProxyHelperException phe) {
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return;
	}
	/**
	 * Simple boolean read like isViewByRow, with a named response element and no fault binding; a
	 * null value fails in unboxing.
	 */
	public boolean isBeforeFirst()
	{
		boolean retArg = false;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().isBeforeFirst();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/isBeforeFirst";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsBeforeFirstResultSetViewerInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsBeforeFirstResultSetViewerInterfaceResponse", "jaxbMarshaller", (String)null, "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				retArg = (Boolean) retObj.getValue();
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Same as isBeforeFirst for the after-last state.
	 */
	public boolean isAfterLast()
	{
		boolean retArg = false;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().isAfterLast();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/isAfterLast";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsAfterLastResultSetViewerInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsAfterLastResultSetViewerInterfaceResponse", "jaxbMarshaller", (String)null, "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				retArg = (Boolean) retObj.getValue();
			} catch(ProxyHelperException phe) {
				throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Returns a WarningListType, and ResultSetViewingServiceException maps to its holder. The
	 * proxy does not cache warnings, so each call goes to the bean or the service.
	 */
	@SuppressWarnings({ "null", "unchecked" })
	public WarningListType getWarnings() throws ResultSetViewingServiceExceptionHolder
	{
		WarningListType retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().getWarnings();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/getWarnings";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetWarningsResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retDocType  = (JAXBElement<?>) retDoc;
				retArg = (WarningListType) retDocType.getValue();
			} catch(ProxyHelperException phe) {
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Void call with a fault binding, shaped like close. Any warnings the proxy has already
	 * returned are objects the caller holds, so this call does not affect them.
	 */
	@SuppressWarnings({ "unchecked", "null" })
	public void clearWarnings() throws ResultSetViewingServiceExceptionHolder
	{
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			getBean().clearWarnings();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/clearWarnings";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ClearWarningsResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, (String)null, "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
			} catch(ProxyHelperException phe) {
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return;
	}
	/**
	 * Sends timeoutMillis and returns the String from the named response element. It is one of two
	 * methods that set all three trailing call arguments.
	 */
	@SuppressWarnings({ "unchecked", "null" })
	public String store(BigInteger timeoutMillis) throws ResultSetViewingServiceExceptionHolder
	{
		String retArg = null;
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			retArg = getBean().store(timeoutMillis);
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/store";
			Object[] inParams = new Object[2];
			String[] inParamBindings = new String[2];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			// The timeout travels as a BigInteger from createTimeoutMillis. The proxy checks no
			// range, so null, zero or negative timeouts reach the service unchanged.
			JAXBElement<BigInteger> timeoutMillisDoc = (new ObjectFactory()).createTimeoutMillis(timeoutMillis);
			inParams[1] = (Object) timeoutMillisDoc;
			inParamBindings[1] = "jaxbMarshaller";
			
			try {
				Object retDoc = proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}StoreResultSetViewerInterfaceRequest", inParams, inParamBindings, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}StoreResultSetViewerInterfaceResponse", "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
				JAXBElement<?> retObj = (JAXBElement<?>) retDoc;
				// A non-String value throws ClassCastException inside the try block and is
				// rethrown as a RuntimeException carrying its message.
				retArg = (String) retObj.getValue();
			} catch(ProxyHelperException phe) {
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return retArg;
	}
	/**
	 * Forwards close. The proxy keeps url, bean, helper and id as they were, so the same instance
	 * still forwards any later call using the same viewer id.
	 */
	@SuppressWarnings({ "unchecked", "null" })
	public void close() throws ResultSetViewingServiceExceptionHolder
	{
		if (useHttpInvokerRemoting) {
			if (secContext != null) SecurityContextHolder.setSecurityContext(secContext);
			getBean().close();
		} 
		else {
			String action = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3/wsdl/ResultSetViewerInterface/close";
			Object[] inParams = new Object[1];
			String[] inParamBindings = new String[1];
			JAXBElement<String> resultSetViewerInterfaceIdDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated", "ResultSetViewerInterfaceId"), String.class, null, resultSetViewerInterfaceId);
			inParams[0] = (Object) resultSetViewerInterfaceIdDoc;
			inParamBindings[0] = "jaxbMarshaller";
			
			try {
				// As in the other void calls with a declared holder, only the fault binding is
				// set, and a ResultSetViewingServiceException fault becomes its holder while
				// others become RuntimeException.
				proxyHelper.call(url, action, "{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CloseResultSetViewerInterfaceRequest", inParams, inParamBindings, (String)null, (String)null, "jaxbMarshaller", "com.ralnoro.svcs.resultsetviewing.types");
			} catch(ProxyHelperException phe) {
				if ((phe.getFault() instanceof JAXBElement<?>) && ((JAXBElement<?>)phe.getFault()).getName().equals(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3", "ResultSetViewingServiceException"))) {
					JAXBElement<?> exDoc = (JAXBElement<?>) phe.getFault();
					ExceptionType ex  = (ExceptionType) exDoc.getValue();
					ResultSetViewingServiceExceptionHolder e = new ResultSetViewingServiceExceptionHolder();
					e.setExceptionType(ex);
					throw e;
				} else {
					throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
				}
			} catch (RuntimeException e) {	
				throw new RuntimeException(e.getMessage());
			}
		}
		return;
	}
}
