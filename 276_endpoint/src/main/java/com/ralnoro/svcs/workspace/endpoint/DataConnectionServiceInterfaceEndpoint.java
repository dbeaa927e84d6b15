/*
 * Exposes a data connection delegate as SOAP operations through Spring-WS. Each operation is
 * mapped by its WS-Addressing action and annotated with its request element, stateful id element
 * and, for most, its response element. Every method follows one order. It unwraps the JAXB request
 * values and publishes the incoming connection id on StatefulServiceIdHolder. It looks that id up
 * with SessionUtils and, when a URI string is stored there, sets it as the StickyRandomPolicy
 * selection target before calling the delegate. It then clears the id holder in a finally block.
 * Operations that create a new stateful result take its id from StatefulServiceResultIdHolder,
 * store the URI StickyRandomPolicy reports under that id in the session, and return the id as a
 * ResultSetViewerInterfaceId element, so later requests carrying it go through the same lookup.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.IntegerListType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StatementOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StringListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DataConnectionServiceInfo;
import com.ralnoro.svcs.workspace.client.types.UpdatableStatementOptionsType;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@Endpoint
public class DataConnectionServiceInterfaceEndpoint {

	/**
	 * Delegate that every operation forwards to. It is assigned only through the setter below and
	 * dereferenced without a null check, so an operation invoked before injection fails with a
	 * NullPointerException inside the try block, after the id holder has been set; the finally
	 * block still clears it.
	 */
	private DataConnectionServiceInterface dataConnectionServiceInterface;

	/**
	 * Setter injection point. The class has only the implicit no-argument constructor, so the
	 * delegate must be supplied this way before the first request is dispatched.
	 */
	public void setDataConnectionServiceInterface(
			DataConnectionServiceInterface dataConnectionServiceInterface) {
		this.dataConnectionServiceInterface = dataConnectionServiceInterface;
	}

	/**
	 * Tears down the connection named by the incoming id and returns the string the delegate hands
	 * back, wrapped by the workspace ObjectFactory as a service id element. The result comes from
	 * the delegate's return value, so StatefulServiceResultIdHolder is not consulted and no new
	 * session entry is written.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/destroy")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyDataConnectionServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyDataConnectionServiceInterfaceResponse")
	public JAXBElement<String> destroy(String databaseConnectionInterfaceId)
			throws ResultSetViewingServiceExceptionHolder {
		// The id is published before the session lookup and the delegate call, so both run while
		// the holder names the target instance. The finally block below undoes this on every exit
		// path, including a failed URI parse.
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String ret;
		try {
		// The cast assumes the session value stored under this id is a String; any other type
		// fails with a ClassCastException. A null result means no routing target was recorded, and
		// the call proceeds without setting a selection target.
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				// Parsing fails only if a malformed string was stored. The checked
				// URISyntaxException is rethrown unchecked with the offending text in the message,
				// and it passes through the finally block, so the id holder is still cleared.
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// The call sits inside the try so that an exception from the delegate still reaches the
		// finally block. A failed destroy therefore never builds a response.
		ret = dataConnectionServiceInterface.destroy();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// Runs after the finally block, so the id holder is already empty while the response
		// element is built. This line is reached only when the delegate returned normally.
		JAXBElement<String> retDoc = new com.ralnoro.svcs.workspace.client.types.ObjectFactory()
				.createServiceID(ret);
		return retDoc;
	}

	/**
	 * Returns the delegate's info object wrapped as a DataConnectionServiceInfo element by the
	 * workspace ObjectFactory. Like getDataSource and getWarnings, its annotations name no
	 * response schema element; the element comes from the factory method alone.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/getInfo")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetInfoDataConnectionServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	public JAXBElement<DataConnectionServiceInfo> getInfo(
			String databaseConnectionInterfaceId)
			throws ResultSetViewingServiceExceptionHolder {
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		// Declared outside the try so it can be read after the finally. Java's definite assignment
		// holds because the only path that skips the assignment leaves by exception.
		DataConnectionServiceInfo ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		ret = dataConnectionServiceInterface
				.getInfo();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		JAXBElement<DataConnectionServiceInfo> retElem = new com.ralnoro.svcs.workspace.client.types.ObjectFactory()
				.createDataConnectionServiceInfo(ret);
		return retElem;
	}

	/**
	 * Runs a query on the connection and returns the id of the resulting stateful object instead
	 * of row data. The delegate's return value is not used; the id is taken from
	 * StatefulServiceResultIdHolder after the call, paired with the URI StickyRandomPolicy
	 * reports, and sent back in the resultSetViewing 9.3 namespace.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/executeQuery")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ExecuteQueryDataConnectionServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ExecuteQueryDataConnectionServiceInterfaceResponse")
	public JAXBElement<String> executeQuery(String databaseConnectionInterfaceId,
			JAXBElement<String> executeSQLElem)
			throws ResultSetViewingServiceExceptionHolder {
		// The element is unwrapped before setId. A request missing this element fails with a
		// NullPointerException at a point where no holder state exists yet that would need
		// clearing.
		String executeSQL = executeSQLElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.executeQuery(executeSQL);
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// The result id is read once the delegate has returned and is cleared straight away, so
		// the next operation starts with an empty result holder.
		String retElem = StatefulServiceResultIdHolder.getId();
		StatefulServiceResultIdHolder.clear();

		// The URI is stored under the new result id. A later request naming that id finds it with
		// getObjectFromSession and gets the same selection target, exactly as the connection id
		// does above. For example, if getRandomChoice yields a URI for host A, the stored entry
		// maps the new id to A's string. If it yields null, nothing is stored and later requests
		// with that id proceed unpinned.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		// Built directly rather than through an ObjectFactory. The null scope makes this a global
		// element of type String. Its QName puts ResultSetViewerInterfaceId in the same 9.3
		// namespace as the incoming DatabaseConnectionInterfaceId.
		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	/**
	 * Runs a query with updatable statement options passed ahead of the SQL text. The result is a
	 * new stateful result id, handled with the same session bookkeeping as executeQuery. Both
	 * request elements must be present, since each is unwrapped before any holder is set.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/executeQueryWithStatementOptions")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ExecuteQueryWithStatementOptionsDataConnectionServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ExecuteQueryWithStatementOptionsDataConnectionServiceInterfaceResponse")
	public JAXBElement<String> executeQueryWithStatementOptions(
			String databaseConnectionInterfaceId,
			JAXBElement<UpdatableStatementOptionsType> statementOptionsElem,
			JAXBElement<String> executeSQLElem)
			throws ResultSetViewingServiceExceptionHolder {
		// Both elements are unwrapped up front. The delegate therefore receives the plain values,
		// and a null element fails before the id holder is touched.
		UpdatableStatementOptionsType statementOptions = statementOptionsElem
				.getValue();
		String executeSQL = executeSQLElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.executeQueryWithStatementOptions(
				statementOptions, executeSQL);
		} finally {
			// Clearing the id holder comes first. Then the result id is read and cleared inside
			// the same finally block, so the result holder is emptied even when the delegate
			// throws; the exception still propagates and no response is built.
			StatefulServiceIdHolder.clear();
			// Because retElem is assigned in the finally block, the compiler accepts its use below
			// on the normal path. On an exceptional path the value read here is discarded.
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		// The pinning URI is queried only after both holders are cleared. It reflects whichever
		// target StickyRandomPolicy chose for this request, which is the pinned one when a session
		// URI was found above.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	/**
	 * Takes no SQL text of its own; the statement options and the result set options both go
	 * straight to the delegate. The created result's id is returned and registered against the
	 * chosen URI, exactly like the query operations.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/executeWithResultSetOptions")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ExecuteWithResultSetOptionsDataConnectionServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ExecuteWithResultSetOptionsDataConnectionServiceInterfaceResponse")
	public JAXBElement<String> executeWithResultSetOptions(
			String databaseConnectionInterfaceId,
			JAXBElement<UpdatableStatementOptionsType> statementOptionsElem,
			JAXBElement<ResultSetOptionsType> resultSetOptionsElem)
			throws ResultSetViewingServiceExceptionHolder {
		UpdatableStatementOptionsType statementOptions = statementOptionsElem
				.getValue();
		// Unwrapped alongside the statement options before any holder is set. A missing element
		// therefore fails early.
		ResultSetOptionsType resultSetOptions = resultSetOptionsElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.executeWithResultSetOptions(
				statementOptions, resultSetOptions);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	/**
	 * Runs an update and returns the delegate's int result as an update result element through the
	 * workspace ObjectFactory. Unlike the query operations, no result id is collected and no
	 * session entry is written.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/executeUpdate")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ExecuteUpdateDataConnectionServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ExecuteUpdateDataConnectionServiceInterfaceResponse")
	public JAXBElement<Integer> executeUpdate(String databaseConnectionInterfaceId,
			JAXBElement<String> executeSQLElem)
			throws ResultSetViewingServiceExceptionHolder {
		String executeSQL = executeSQLElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		// A primitive int has no null state, so a successful call always yields a concrete count.
		// The value is boxed when it is handed to the factory for the JAXBElement<Integer>.
		int ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// The SQL string goes to the delegate unchanged; any parsing or validation of it happens
		// there.
		ret = dataConnectionServiceInterface.executeUpdate(executeSQL);
		} finally {
			StatefulServiceIdHolder.clear();
		}

		JAXBElement<Integer> retDoc = new com.ralnoro.svcs.workspace.client.types.ObjectFactory()
				.createUpdateResult(ret);
		return retDoc;
	}

	public JAXBElement<Integer> executeUpdateWithStatementOptions(
			String databaseConnectionInterfaceId,
			JAXBElement<UpdatableStatementOptionsType> statementOptionsElem,
			JAXBElement<String> executeSQLElem)
			throws ResultSetViewingServiceExceptionHolder {
		return null;
	}

	/**
	 * Wraps the delegate's data source description using the resultsetviewing ObjectFactory rather
	 * than the workspace one. This method declares no checked exception, so it compiles only
	 * because the delegate's getDataSource throws none either; a URI parse failure still surfaces
	 * as a RuntimeException.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/getDataSource")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetDataSourceDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	public JAXBElement<DataSourceType> getDataSource(
			String databaseConnectionInterfaceId) {
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		DataSourceType ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		ret = dataConnectionServiceInterface.getDataSource();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// The factory call comes after the finally block, so a null data source from the delegate
		// is wrapped as is rather than checked here.
		JAXBElement<DataSourceType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory()
				.createDataSource(ret);
		return retElem;
	}

	/**
	 * Returns database metadata from the delegate, wrapped through the resultsetviewing
	 * ObjectFactory. It reuses the same session routing step, so the metadata comes from the call
	 * made under the recorded target.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/getDatabaseMetadata")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetDatabaseMetadataDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	public JAXBElement<DatabaseMetadataType> getDatabaseMetadata(
			String databaseConnectionInterfaceId)
			throws ResultSetViewingServiceExceptionHolder {
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		DatabaseMetadataType ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// The delegate's metadata object is passed through without copying or inspection.
		ret = dataConnectionServiceInterface
				.getDatabaseMetadata();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		JAXBElement<DatabaseMetadataType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory()
				.createDatabaseMetadata(ret);
		return retElem;
	}

	/**
	 * Passes the unwrapped Boolean flag to the delegate and returns nothing. In Spring-WS a void
	 * endpoint method produces no response payload, so success is signalled only by the absence of
	 * a fault.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/setViewByRow")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetViewByRowDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	public void setViewByRow(String databaseConnectionInterfaceId,
			JAXBElement<Boolean> viewByRowElem) {
		// The Boolean is forwarded as a wrapper object, so a nil element value reaches the
		// delegate as null rather than being converted here.
		Boolean viewByRow = viewByRowElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.setViewByRow(viewByRow);
		} finally {
			StatefulServiceIdHolder.clear();
		}

	}

	/**
	 * Reports the delegate's row-view flag. The primitive boolean is boxed when handed to the
	 * resultsetviewing ObjectFactory's ViewByRow element, so the response always carries true or
	 * false.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/isViewByRow")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByRowDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByRowDatabaseConnectionInterfaceResponse")
	public JAXBElement<Boolean> isViewByRow(String databaseConnectionInterfaceId) {
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		boolean ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		ret = dataConnectionServiceInterface.isViewByRow();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		JAXBElement<Boolean> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory()
				.createViewByRow(ret);
		return retDoc;
	}

	/**
	 * Column counterpart of setViewByRow. The flag is unwrapped before the id holder is set and
	 * passed unchanged, and the method returns no payload.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/setViewByColumn")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SetViewByColumnDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	public void setViewByColumn(String databaseConnectionInterfaceId,
			JAXBElement<Boolean> viewByColumnElem) {
		Boolean viewByColumn = viewByColumnElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.setViewByColumn(viewByColumn);
		} finally {
			StatefulServiceIdHolder.clear();
		}

	}

	/**
	 * Column counterpart of isViewByRow. It returns the delegate's boolean as a ViewByColumn
	 * element built after the id holder has been cleared.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/isViewByColumn")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByColumnDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}IsViewByColumnDatabaseConnectionInterfaceResponse")
	public JAXBElement<Boolean> isViewByColumn(String databaseConnectionInterfaceId) {
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		boolean ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		ret = dataConnectionServiceInterface.isViewByColumn();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		JAXBElement<Boolean> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory()
				.createViewByColumn(ret);
		return retDoc;
	}

	/**
	 * Creates a result set viewer for the given query. The viewer's id is taken from the result
	 * holder rather than from the delegate's return value. The URI chosen for this call is saved
	 * under that id so that follow-up calls on the viewer get the same selection target.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/createResultSetViewer")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CreateResultSetViewerDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CreateResultSetViewerDatabaseConnectionInterfaceResponse")
	public JAXBElement<String> createResultSetViewer(
			String databaseConnectionInterfaceId, JAXBElement<String> queryElem)
			throws ResultSetViewingServiceExceptionHolder {
		// The query text is unwrapped before setId, keeping a malformed request from leaving the
		// id holder set.
		String query = queryElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.createResultSetViewer(query);
		} finally {
			StatefulServiceIdHolder.clear();
			// The result holder is read and cleared in the finally block, so a delegate failure
			// cannot leave an id behind for the next operation that reads it.
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	/**
	 * Offline variant of createResultSetViewer. Its flow is identical: the delegate creates the
	 * viewer, its id comes from the result holder, and the chosen URI is stored under that id in
	 * the session.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/createOfflineResultSetViewer")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CreateOfflineResultSetViewerDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CreateOfflineResultSetViewerDatabaseConnectionInterfaceResponse")
	public JAXBElement<String> createOfflineResultSetViewer(
			String databaseConnectionInterfaceId, JAXBElement<String> queryElem)
			throws ResultSetViewingServiceExceptionHolder {
		String query = queryElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.createOfflineResultSetViewer(query);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		// If getRandomChoice returns null the session is left untouched. The offline viewer's id
		// is still returned; later lookups for it simply find no URI.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/createResultSetViewerWithOptions")
	@PayloadRoot(localPart = "CreateResultSetViewerWithOptionsDatabaseConnectionInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}CreateResultSetViewerWithOptionsDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}CreateResultSetViewerWithOptionsDatabaseConnectionInterfaceResponse")
	public JAXBElement<String> createResultSetViewerWithOptions(
			String databaseConnectionInterfaceId,
			JAXBElement<StatementOptionsType> statementOptionsElem,
			JAXBElement<ResultSetOptionsType> resultSetOptionsElem)
			throws ResultSetViewingServiceExceptionHolder {
		// Plain StatementOptionsType here, unlike the UpdatableStatementOptionsType accepted by
		// the workspace-schema execute operations.
		StatementOptionsType statementOptions = statementOptionsElem.getValue();
		ResultSetOptionsType resultSetOptions = resultSetOptionsElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.createResultSetViewerWithOptions(
				statementOptions, resultSetOptions);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		// The 9.4 namespace here matches this operation's annotations. The other result-creating
		// operations use 9.3, so copying this block between them means changing the namespace too.
		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	/**
	 * The second 9.4 operation: it is mapped by both action and payload root, and pairs statement
	 * options with a query string. The returned viewer id is wrapped in the 9.4 namespace, and the
	 * URI for later calls on it is stored the same way as elsewhere.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/createResultSetViewerWithStatementOptions")
	@PayloadRoot(localPart = "CreateResultSetViewerWithStatementOptionsDatabaseConnectionInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}CreateResultSetViewerWithStatementOptionsDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated}CreateResultSetViewerWithStatementOptionsDatabaseConnectionInterfaceResponse")
	public JAXBElement<String> createResultSetViewerWithStatementOptions(
			String databaseConnectionInterfaceId,
			JAXBElement<StatementOptionsType> statementOptionsElem,
			JAXBElement<String> queryElem)
			throws ResultSetViewingServiceExceptionHolder {
		StatementOptionsType statementOptions = statementOptionsElem.getValue();
		String query = queryElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.createResultSetViewerWithStatementOptions(
				statementOptions, query);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		// The stored value is the URI's string form, which is what the session lookup at the start
		// of each operation parses back with new URI.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.4-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	/**
	 * Returns the delegate's warning list wrapped as a WarningList element. The list object is
	 * passed through unchanged, so an empty or null list from the delegate is returned as is.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/getWarnings")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetWarningsDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	public JAXBElement<WarningListType> getWarnings(
			String databaseConnectionInterfaceId)
			throws ResultSetViewingServiceExceptionHolder {
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		WarningListType ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		ret = dataConnectionServiceInterface.getWarnings();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		JAXBElement<WarningListType> retElem = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory()
				.createWarningList(ret);
		return retElem;
	}

	/**
	 * Clears warnings on the connection through the delegate and returns no payload. Any failure
	 * surfaces as a fault, either the declared checked exception or the RuntimeException from a
	 * bad stored URI.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/clearWarnings")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}ClearWarningsDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	public void clearWarnings(String databaseConnectionInterfaceId)
			throws ResultSetViewingServiceExceptionHolder {
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.clearWarnings();
		} finally {
			StatefulServiceIdHolder.clear();
		}

	}

	/**
	 * A metadata lookup whose answer is not returned inline. The delegate turns it into a new
	 * stateful result, and the caller receives that result's id to use on follow-up calls. The
	 * four strings go to the delegate unchanged, so any pattern or null handling happens there.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/getColumns")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetColumnsDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetColumnsDatabaseConnectionInterfaceResponse")
	public JAXBElement<String> getColumns(String databaseConnectionInterfaceId,
			JAXBElement<String> catalogNameElem,
			JAXBElement<String> schemaPatternElem,
			JAXBElement<String> tableNamePatternElem,
			JAXBElement<String> columnNamePatternElem)
			throws ResultSetViewingServiceExceptionHolder {
		// All four elements are unwrapped before setId. A single missing element therefore rejects
		// the request before any holder or session state is touched.
		String catalogName = catalogNameElem.getValue();
		String schemaPattern = schemaPatternElem.getValue();
		String tableNamePattern = tableNamePatternElem.getValue();
		String columnNamePattern = columnNamePatternElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.getColumns(catalogName, schemaPattern,
				tableNamePattern, columnNamePattern);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		// Registering the URI under the new id ties the column result to the same selection target
		// that served this request.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	/**
	 * Asks whether the connection supports converting between two type codes. Both BigInteger
	 * values go to the delegate without range checks or narrowing, and its boolean answer is boxed
	 * into a SupportsConvert element.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/supportsConvert")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SupportsConvertDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}SupportsConvertDatabaseConnectionInterfaceResponse")
	public JAXBElement<Boolean> supportsConvert(String databaseConnectionInterfaceId,
			JAXBElement<BigInteger> fromTypeElem, JAXBElement<BigInteger> toTypeElem)
			throws ResultSetViewingServiceExceptionHolder {
		// BigInteger is kept as is, so values outside the int range reach the delegate unchanged.
		BigInteger fromType = fromTypeElem.getValue();
		BigInteger toType = toTypeElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		boolean ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		ret = dataConnectionServiceInterface.supportsConvert(fromType,
				toType);
		} finally {
			StatefulServiceIdHolder.clear();
		}

		JAXBElement<Boolean> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory()
				.createSupportsConvert(ret);
		return retDoc;
	}

	/**
	 * Looks up the best row identifier for a table. The scope and nullable flag are passed as
	 * their wrapper types, and the answer comes back as a new stateful result id registered in the
	 * session like the other metadata lookups.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/getBestRowIdentifier")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetBestRowIdentifierDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetBestRowIdentifierDatabaseConnectionInterfaceResponse")
	public JAXBElement<String> getBestRowIdentifier(
			String databaseConnectionInterfaceId,
			JAXBElement<String> catalogNameElem,
			JAXBElement<String> schemaElem, JAXBElement<String> tableNameElem,
			JAXBElement<BigInteger> bestRowScopeElem, JAXBElement<Boolean> nullableElem)
			throws ResultSetViewingServiceExceptionHolder {
		String catalogName = catalogNameElem.getValue();
		String schema = schemaElem.getValue();
		String tableName = tableNameElem.getValue();
		// The scope stays a BigInteger; no conversion or validation happens in this method.
		BigInteger bestRowScope = bestRowScopeElem.getValue();
		Boolean nullable = nullableElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.getBestRowIdentifier(catalogName, schema,
				tableName, bestRowScope, nullable);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	/**
	 * Requests index information for a table with the unique and approximate flags passed as
	 * Boolean wrappers. The response is a result id, and the chosen URI is stored under it for
	 * follow-up calls.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/getIndexInfo")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetIndexInfoDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetIndexInfoDatabaseConnectionInterfaceResponse")
	public JAXBElement<String> getIndexInfo(String databaseConnectionInterfaceId,
			JAXBElement<String> catalogNameElem,
			JAXBElement<String> schemaElem, JAXBElement<String> tableNameElem,
			JAXBElement<Boolean> uniqueElem, JAXBElement<Boolean> approximateElem)
			throws ResultSetViewingServiceExceptionHolder {
		String catalogName = catalogNameElem.getValue();
		String schema = schemaElem.getValue();
		String tableName = tableNameElem.getValue();
		Boolean unique = uniqueElem.getValue();
		Boolean approximate = approximateElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.getIndexInfo(catalogName, schema,
				tableName, unique, approximate);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	/**
	 * Primary key lookup that takes catalog, schema and table name. Like the other metadata
	 * operations, it yields a stateful result id instead of the key data itself.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/getPrimaryKeys")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetPrimaryKeysDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetPrimaryKeysDatabaseConnectionInterfaceResponse")
	public JAXBElement<String> getPrimaryKeys(String databaseConnectionInterfaceId,
			JAXBElement<String> catalogNameElem,
			JAXBElement<String> schemaElem, JAXBElement<String> tableNameElem)
			throws ResultSetViewingServiceExceptionHolder {
		String catalogName = catalogNameElem.getValue();
		String schema = schemaElem.getValue();
		String tableName = tableNameElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.getPrimaryKeys(catalogName, schema,
				tableName);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	/**
	 * Table lookup in which the table type list is handed to the delegate as a whole
	 * StringListType object. Its contents, including an empty list, are interpreted there. A new
	 * result id is returned and registered with the chosen URI.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/getTables")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetTablesDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetTablesDatabaseConnectionInterfaceResponse")
	public JAXBElement<String> getTables(String databaseConnectionInterfaceId,
			JAXBElement<String> catalogNameElem,
			JAXBElement<String> schemaPatternElem,
			JAXBElement<String> tableNamePatternElem,
			JAXBElement<StringListType> tableTypesElem)
			throws ResultSetViewingServiceExceptionHolder {
		String catalogName = catalogNameElem.getValue();
		String schemaPattern = schemaPatternElem.getValue();
		String tableNamePattern = tableNamePatternElem.getValue();
		StringListType tableTypes = tableTypesElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.getTables(catalogName, schemaPattern,
				tableNamePattern, tableTypes);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	/**
	 * User-defined type lookup that takes an IntegerListType of type codes. It produces a stateful
	 * result the same way as getTables and returns its id in the 9.3 namespace.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/getUDTs")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetUDTsDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}GetUDTsDatabaseConnectionInterfaceResponse")
	public JAXBElement<String> getUDTs(String databaseConnectionInterfaceId,
			JAXBElement<String> catalogNameElem,
			JAXBElement<String> schemaPatternElem,
			JAXBElement<String> typeNamePatternElem,
			JAXBElement<IntegerListType> uDTTypesElem)
			throws ResultSetViewingServiceExceptionHolder {
		String catalogName = catalogNameElem.getValue();
		String schemaPattern = schemaPatternElem.getValue();
		String typeNamePattern = typeNamePatternElem.getValue();
		IntegerListType uDTTypes = uDTTypesElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String retElem;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		dataConnectionServiceInterface.getUDTs(catalogName, schemaPattern,
				typeNamePattern, uDTTypes);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}

		JAXBElement<String> retDoc = new JAXBElement<String>(
				new QName(
						"http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated",
						"ResultSetViewerInterfaceId"), String.class, null,
				retElem);
		return retDoc;
	}

	/**
	 * Passes the timeout as a BigInteger without conversion and returns the delegate's string,
	 * wrapped through the resultsetviewing ObjectFactory. The returned string is not registered in
	 * the session and the result holder is not read, unlike the ids produced by the
	 * result-creating operations.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/storeConnection")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}StoreConnectionDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}StoreConnectionDatabaseConnectionInterfaceResponse")
	public JAXBElement<String> storeConnection(String databaseConnectionInterfaceId,
			JAXBElement<BigInteger> timeoutMillisElem)
			throws ResultSetViewingServiceExceptionHolder {
		BigInteger timeoutMillis = timeoutMillisElem.getValue();
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		String ret;
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// The timeout value is forwarded as received, so zero, negative or very large values are
		// left to the delegate to handle.
		ret = dataConnectionServiceInterface.storeConnection(timeoutMillis);
		} finally {
			StatefulServiceIdHolder.clear();
		}

		JAXBElement<String> retDoc = new com.ralnoro.svcs.resultsetviewing.types.ObjectFactory()
				.createDropBoxKey(ret);
		return retDoc;
	}

	/**
	 * Closes the connection through the delegate and returns no payload. The stored URI is still
	 * looked up first, so the close is issued with the same selection target as earlier calls on
	 * this connection.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/DataConnectionServiceInterface/close")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}CloseDatabaseConnectionInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/resultSetViewing-9.3-generated}DatabaseConnectionInterfaceId")
	public void close(String databaseConnectionInterfaceId)
			throws ResultSetViewingServiceExceptionHolder {
		StatefulServiceIdHolder.setId(databaseConnectionInterfaceId);
		try {
		String uriStr = (String) SessionUtils
				.getObjectFromSession(databaseConnectionInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		// Called only after any stored URI has been applied. A malformed session entry prevents
		// the close from being attempted at all, and the wrapped exception is raised instead.
		dataConnectionServiceInterface.close();
		} finally {
			StatefulServiceIdHolder.clear();
		}

	}

}
