/*
 * Serves a read-only REST tree of servers, data sources, catalogs, schemas, tables and columns,
 * plus a query endpoint, on top of an injected IFederationDataService. Each supported GET follows
 * the same path: look up the ServerConnection by name (404 if absent), derive credentials with
 * getConnectionCredentials (401 if invalid), call the data service with that username and
 * password, and pass the non-null result to the injected FederationRestDTO to build the response
 * body. A FederationDataException anywhere on that path becomes a 400 with its localized message,
 * and a null backend result becomes a 404 whose text comes from MessageHelper. Apart from POST on
 * a data source's results, which runs a query, every POST, PUT and DELETE handler, and GET on
 * results, answers 405 without calling the data service.
 */
package com.ralnoro.svcs.federation.rest;

import static org.springframework.http.HttpStatus.BAD_REQUEST;
import static org.springframework.http.HttpStatus.METHOD_NOT_ALLOWED;
import static org.springframework.http.HttpStatus.NOT_FOUND;
import static org.springframework.http.HttpStatus.OK;

import com.ralnoro.svcs.federation.data.IFederationDataService;
import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.federation.data.model.CatalogDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnMetadata;
import com.ralnoro.svcs.federation.data.model.DataSourceDefinition;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.SchemaDefinition;
import com.ralnoro.svcs.federation.data.model.ServerConnection;
import com.ralnoro.svcs.federation.data.model.TableData;
import com.ralnoro.svcs.federation.data.model.TableDefinition;
import com.ralnoro.svcs.federation.data.model.TableMetadata;
import com.ralnoro.svcs.federation.rest.model.Catalog;
import com.ralnoro.svcs.federation.rest.model.CatalogList;
import com.ralnoro.svcs.federation.rest.model.ColumnInfo;
import com.ralnoro.svcs.federation.rest.model.ColumnInfoList;
import com.ralnoro.svcs.federation.rest.model.ColumnMeta;
import com.ralnoro.svcs.federation.rest.model.Constants;
import com.ralnoro.svcs.federation.rest.model.DataSourceName;
import com.ralnoro.svcs.federation.rest.model.DataSourceNameList;
import com.ralnoro.svcs.federation.rest.model.FedServerLink;
import com.ralnoro.svcs.federation.rest.model.FedServerLinks;
import com.ralnoro.svcs.federation.rest.model.Result;
import com.ralnoro.svcs.federation.rest.model.Schema;
import com.ralnoro.svcs.federation.rest.model.SchemaList;
import com.ralnoro.svcs.federation.rest.model.Table;
import com.ralnoro.svcs.federation.rest.model.TableList;
import com.ralnoro.svcs.federation.rest.model.TableMeta;
import com.ralnoro.svcs.federation.rest.util.CredentialManager;
import com.ralnoro.svcs.federation.rest.util.ErrorResponseFactory;
import com.ralnoro.svcs.federation.rest.util.MessageHelper;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 
 * Federation REST service
 *
 */
@Controller
@RequestMapping("/")
public class FederationRestController {

	/**
	 * Logger keyed to the runtime class, so a subclass would log under its own name; in this
	 * controller it carries only trace, debug and error messages.
	 */
	private Logger _log = LoggerFactory.getLogger(this.getClass());

	/**
	 * Injected backend that resolves server connections and reads definitions, data, metadata and
	 * query results. Each handler that calls it wraps the calls in one try block, so its
	 * FederationDataException is turned into a 400 response there rather than propagating to
	 * Spring.
	 */
	@Autowired
	private IFederationDataService _fedDataSvc = null;

	/**
	 * Injected converter from data-layer definitions to the REST model objects returned as bodies.
	 * Handlers call it only after checking that the backend result is non-null, and several also
	 * check its own return value before answering 200.
	 */
	@Autowired
	private FederationRestDTO _fedRestDTO = null;

	/**
	 * Static, so a single MessageHelper builds the text for every 401, 404 and 405 response across
	 * all instances of this controller; 400 bodies instead carry the exception or backend message.
	 */
	private static MessageHelper messageHelper = new MessageHelper();

	/**
	 * Entry point listing the top-level links: a self link and a link to the servers collection,
	 * both GET. It performs no server lookup and reads no credentials, so it always answers 200.
	 * The vendor collection media types are listed first in produces, next to plain JSON and XML.
	 */
	@RequestMapping(value = { "", "/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.collection+json",
			"application/vnd.sas.collection+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> root() {

		// The links container is filled in order, self first and servers second, and serialized as
		// the response body.
		FedServerLinks links = new FedServerLinks();

		// Add SELF
		String self = Constants.linkpath(new String[] { "fedsrv" });
		// Only the self link gets a trailing slash appended to the path that Constants.linkpath
		// builds from its segments; the servers link uses the built path as returned.
		FedServerLink selfl = new FedServerLink(RequestMethod.GET.toString(), "self", self + "/");
		links.add(selfl);

		// Add SERVERS Link
		String servername = Constants.linkpath(new String[] { "fedsrv",
				"servers" });
		// The relation name servers and the GET method tell a client how to follow this link to
		// the server collection.
		FedServerLink link = new FedServerLink(RequestMethod.GET.toString(), "servers", servername);
		links.add(link);

		// Nothing here can fail on bad input, so there is no error branch.
		return new ResponseEntity<>(links, OK);
	}

	// Create servers --*** NOT SUPPORTED ***--

	@RequestMapping(value = { "/servers/{serverName:.+}",
			"/servers/{serverName:.+}/" }, method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> createServerDataSource(
			@PathVariable String serverName,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Always answers 405 with a creation-not-supported message for dataSource and a zero error
		// code. Nothing is looked up first, so even an unknown server name gets 405, not 404, and
		// no Authorization header is needed to receive it.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("creation",
						"dataSource"));
	}

	// Retrieve all dataSource names on the server
	@RequestMapping(value = { "/servers/{serverName:.+}/dataSources",
			"/servers/{serverName:.+}/dataSources/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.collection+json",
			"application/vnd.sas.collection+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> getDataSourceNames(
			@PathVariable String serverName,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Declared before the try, like serverMetadata and serverCon, because the conversion and
		// the final 404 after the catch need serverMetadata outside the try block.
		CredentialManager credMan = null;

		// Get all the datasources on the server.
		List<DataSourceDefinition> serverMetadata = null;
		ServerConnection serverCon = null;
		// Connection lookup, credential check and the data-source fetch share one try, so a
		// FederationDataException from any of them becomes a 400 carrying its localized message.
		try {
			// Retrieve connection information
			serverCon = _fedDataSvc.getServerConnection(serverName);
			// A null connection means the server name is not known; this 404 comes before
			// credentials are examined, so an unknown server answers 404 even without an
			// Authorization header.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// For None or Prompt servers the Authorization header is the credential source; for
			// the other types the stored username and password are used and the header plays no
			// part.
			credMan = getConnectionCredentials(serverCon, credentials);
			// Invalid credentials stop the request with 401 before the backend is asked for
			// anything that needs a username and password.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// The fetch uses the username and password from the credential manager; a null list is
			// handled after the catch and turns into a 404 naming this server.
			serverMetadata = _fedDataSvc
					.getAllDataSourceDefinitions(serverCon,
							credMan.getUsername(), credMan.getPassword());
		} catch (FederationDataException e) {
			return ErrorResponseFactory.newResponseEntity(BAD_REQUEST, 0,
					e.getLocalizedMessage());
		}

		// Process the returned datasources into a list.
		if (null != serverMetadata) {
			// An empty but non-null list still reaches the DTO, so a server with no data sources
			// answers 200 with whatever the DTO builds from an empty list.
			DataSourceNameList returnValue = _fedRestDTO.getDataSourceList(
					serverName, serverMetadata);

			// Success path: the DTO result is returned as is with status 200.
			return new ResponseEntity<>(returnValue, OK);
		}

		// Reached only when the backend returned null instead of a list; the message names
		// dataSources and the server that was asked.
		return ErrorResponseFactory
				.newResponseEntity(
						NOT_FOUND,
						0,
						messageHelper.getMessageObjectNotFound("dataSources",
								serverName));
	}

	// Delete data sources -- *** NOT SUPPORTED ***--
	@RequestMapping(value = { "/servers/{serverName:.+}/dataSources",
			"/servers/{serverName:.+}/dataSources/" }, method = RequestMethod.DELETE, produces = {
			"application/vnd.sas.collection+json",
			"application/vnd.sas.collection+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> deleteDataSourceNames(
			@PathVariable String serverName,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Always 405 for deleting the whole dataSources collection; the message names the plural
		// resource, while the single data source handlers use dataSource.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("deletion",
						"dataSources"));
	}

	// Create data sources -- *** NOT SUPPORTED ***--
	@RequestMapping(value = { "/servers/{serverName:.+}/dataSources",
			"/servers/{serverName:.+}/dataSources/" }, method = RequestMethod.POST, produces = {
			"application/vnd.sas.collection+json",
			"application/vnd.sas.collection+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> createDataSourceNames(
			@PathVariable String serverName,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Always 405 for creating on the dataSources collection, whatever the server name or
		// credentials.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("creation",
						"dataSources"));
	}

	// Update data sources -- *** NOT SUPPORTED ***--
	@RequestMapping(value = { "/servers/{serverName:.+}/dataSources",
			"/servers/{serverName:.+}/dataSources/" }, method = RequestMethod.PUT, produces = {
			"application/vnd.sas.collection+json",
			"application/vnd.sas.collection+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> updateDataSourceNames(
			@PathVariable String serverName,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Always 405 for replacing the dataSources collection; no backend call is made.
		return ErrorResponseFactory.newResponseEntity(METHOD_NOT_ALLOWED, 0,
				messageHelper.getMessageOperationNotSupported("update",
						"dataSources"));
	}

	// Delete data source -- *** NOT SUPPORTED ***--
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/" }, method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseEntity<?> deleteDataSourceName(
			@PathVariable String serverName,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Always 405 for deleting one data source. No produces list is declared on this mapping,
		// so it matches regardless of the Accept header.
		return ErrorResponseFactory
				.newResponseEntity(METHOD_NOT_ALLOWED, 0, messageHelper
						.getMessageOperationNotSupported("deletion",
								"dataSource"));
	}

	// Update data source -- *** NOT SUPPORTED ***--
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/" }, method = RequestMethod.PUT)
	@ResponseBody
	public ResponseEntity<?> updateDataSourceName(
			@PathVariable String serverName,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Always 405 for updating one data source; like the delete handler it declares no produces
		// list.
		return ErrorResponseFactory.newResponseEntity(METHOD_NOT_ALLOWED, 0,
				messageHelper.getMessageOperationNotSupported("update",
						"dataSource"));
	}

	/**
	 * Handles POST on a single data source and refuses it with 405; creation of data sources is
	 * not offered through this controller.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/" }, method = RequestMethod.POST)
	@ResponseBody
	public ResponseEntity<?> createDataSourceName(
			@PathVariable String serverName,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// The message names the singular dataSource, matching the other single-item handlers.
		return ErrorResponseFactory.newResponseEntity(METHOD_NOT_ALLOWED, 0,
				messageHelper.getMessageOperationNotSupported("creation",
						"dataSource"));
	}

	/**
	 * Returns one data source and adds a POST link named results that points at the query endpoint
	 * under the same data source. Accepts the vendor datasource media types as well as plain JSON
	 * and XML.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.federation.datasource+json",
			"application/vnd.sas.federation.datasource+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> getDataSource(
			@PathVariable String serverName,
			@PathVariable String dataSource,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Lookup, credential check, fetch and link building share one try; a
		// FederationDataException from any of them becomes a 400.
		try {

			// Retrieve connection information
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before any credential handling.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials come from the header or from the stored connection depending on the
			// server's authentication type.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401 before the data source is requested.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// Get the dataSource Object corresponding to the request
			DataSourceDefinition dataSourceD = _fedDataSvc
					.getDataSourceDefinition(serverCon, dataSource,
							credMan.getUsername(), credMan.getPassword());

			// Only a non-null definition is converted; a null falls through past the catch to the
			// 404 that names the requested data source.
			if (null != dataSourceD) {
				// Create the REST object from the returned data.
				DataSourceName ct = _fedRestDTO.getRestDataSourceFromData(
						serverName, dataSourceD);

				// Add link to create result to object
				String results = Constants.linkpath(new String[] { "fedsrv",
						"servers", serverName,
						"dataSources", dataSource,
						"results" });
				// The link path repeats the request's segments and appends results: for server s1
				// and data source dsA it is built from fedsrv, servers, s1, dataSources, dsA,
				// results. It is added to the list the DTO placed on the object, so that list has
				// to accept additions.
				FedServerLink resultsl = new FedServerLink(RequestMethod.POST.toString(), 
						"results", results);
				ct.getLinks().add(resultsl);

				// Logs the name as produced by the DTO, which may differ in form from the path
				// segment used for the lookup.
				_log.debug("Found DSN: " + ct.getName());

				// Status 200 with the converted data source including the added results link.
				return new ResponseEntity<>(ct, OK);
			}

		} catch (FederationDataException ex) {
			// Any backend failure along this path is reported as 400 with the exception's
			// localized text and error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// Reached when the backend found no definition for the requested data source name.
		return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
				messageHelper.getMessageObjectNotFound("dataSource",
						dataSource));
	}

	@RequestMapping(value = { "/servers/{serverName:.+}/dataSources/{dataSource:.+}/results" }, method = RequestMethod.POST, consumes = {
			MediaType.TEXT_PLAIN_VALUE,
			"text/vnd.sas.source.ds2",
			"text/vnd.sas.source.fedsql",
			"text/vnd.sas.source.sql" }, produces = {
			"application/vnd.sas.federation.result+json",
			"application/vnd.sas.federation.result+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> createDataSourceQuery(HttpServletRequest request,
			@RequestBody String queryString,
			@PathVariable String serverName,
			@PathVariable String dataSource,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Lookup, credential check and query execution share one try, so a FederationDataException
		// from any step is turned into a 400.
		try {

			// Retrieve connection information
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 and the query is not executed.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials for executing the query are chosen the same way as for the read
			// endpoints.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Without valid credentials the query is never sent, and the client gets 401.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// Execute the query against the data source
			ResultDefinition data = _fedDataSvc.executeQuery(serverCon,
					dataSource, credMan.getUsername(), credMan.getPassword(),
					queryString);

			// A null result is reported as the data source not being found rather than as a query
			// error.
			if (null == data) {
				return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
						messageHelper.getMessageObjectNotFound("dataSource",
								dataSource));
			}

			// Check for errors
			if (data.isFailure()) {
				// A failed execution answers 400 carrying the backend's own return code and error
				// message; this is the only response in the controller whose error code is not 0.
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.BAD_REQUEST, data.getReturnCode(),
						data.getErrorMessage());
			}

			// Create the REST object from the returned data.
			Result result = _fedRestDTO.getRestResultFromData(data);
			// Success returns the DTO's Result with 200.
			return new ResponseEntity<>(result, OK);

		} catch (FederationDataException ex) {
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

	}

	/**
	 * The results resource accepts only POST; DELETE, GET and PUT are refused with the
	 * query-specific not-supported message instead of the generic one.
	 */
	@RequestMapping(value = { "/servers/{serverName:.+}/dataSources/{dataSource:.+}/results" }, method = RequestMethod.DELETE, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> deleteDataSourceQuery(
			@PathVariable String serverName,
			@PathVariable String dataSource,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Fixed 405 naming deletion of results; nothing is looked up, so the server and data
		// source need not exist.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupportedOnQuery(
						"deletion", "results"));
	}

	/**
	 * GET on results is refused too, so query output is only available in the response to the POST
	 * that ran it.
	 */
	@RequestMapping(value = { "/servers/{serverName:.+}/dataSources/{dataSource:.+}/results" }, method = RequestMethod.GET, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> getDataSourceQuery(
			@PathVariable String serverName,
			@PathVariable String dataSource,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Fixed 405 naming retrieval of results; no lookup or credential check precedes it.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupportedOnQuery(
						"retrieval", "results"));
	}

	/**
	 * PUT on results is refused with 405 in the same way as GET and DELETE.
	 */
	@RequestMapping(value = { "/servers/{serverName:.+}/dataSources/{dataSource:.+}/results" }, method = RequestMethod.PUT, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> updateDataSourceQuery(
			@PathVariable String serverName,
			@PathVariable String dataSource,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Fixed 405 naming update of results.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupportedOnQuery("update",
						"results"));
	}

	/**
	 * Lists the catalogs of one data source through the shared lookup, credential and conversion
	 * path. Its final 404 uses the plural not-found message, which names only catalogs and neither
	 * the server nor the data source.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.collection+json",
			"application/vnd.sas.collection+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> getDataSourceCatalogs(
			@PathVariable String serverName,
			@PathVariable String dataSource,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// One try covers every backend call, so a FederationDataException becomes a 400 with its
		// localized message.
		try {

			// The connection is looked up by the server path segment; the data source name is only
			// used in the later backend call.
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before credentials are read.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Header or stored credentials, depending on the server's authentication type.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401 and the catalogs are not requested.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// The catalog list is requested with the resolved username and password for the named
			// data source.
			List<CatalogDefinition> catalogs = _fedDataSvc
					.getCatalogDefinitions(serverCon, dataSource,
							credMan.getUsername(), credMan.getPassword());

			// A null list falls through to the generic catalogs 404; an empty list still goes to
			// the DTO and is answered with 200.
			if (null != catalogs) {
				CatalogList catalogsRest = _fedRestDTO.getRestCatalogs(
						serverName, dataSource, catalogs);
				// Status 200 with the catalog list built by the DTO, which also receives the
				// server and data source names.
				return new ResponseEntity<CatalogList>(catalogsRest, OK);
			}

		} catch (FederationDataException ex) {
			// Backend failure becomes 400 with error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// Reached only when the backend returned null for the catalog list.
		return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
				messageHelper.getMessageObjectsNotFound("catalogs"));
	}

	/**
	 * Always 405 for creating on the catalogs collection, without any lookup.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/" }, method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> createDataSourceCatalogs(
			@PathVariable String serverName,
			@PathVariable String dataSource,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names creation of catalogs; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("creation",
						"catalogs"));
	}

	/**
	 * Always 405 for deleting the catalogs collection.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/" }, method = RequestMethod.DELETE, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> deleteDataSourceCatalogs(
			@PathVariable String serverName,
			@PathVariable String dataSource,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names deletion of catalogs; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("deletion",
						"catalogs"));
	}

	/**
	 * Always 405 for replacing the catalogs collection.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/" }, method = RequestMethod.PUT, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> updateDataSourceCatalogs(
			@PathVariable String serverName,
			@PathVariable String dataSource,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names update of catalogs; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("update",
						"catalogs"));
	}

	/**
	 * Returns one catalog of a data source; accepts the vendor catalog media types as well as
	 * plain JSON and XML.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.federation.catalog+json",
			"application/vnd.sas.federation.catalog+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> getDataSourceCatalog(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// One try covers lookup, credentials and the catalog fetch.
		try {

			// The server path segment selects the connection used for every later call in this
			// handler.
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before credentials are read.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials are resolved from the header or the stored connection.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// The catalog is requested by data source and catalog name with the resolved username
			// and password.
			CatalogDefinition catalogDef = _fedDataSvc.getCatalogDefinition(
					serverCon, dataSource, catalog, credMan.getUsername(),
					credMan.getPassword());
			// A non-null definition is converted and answered with 200; otherwise control ends at
			// the 404 after the catch, which names the catalog.
			if (null != catalogDef) {
				Catalog cat = _fedRestDTO.getRestCatalogFromData(serverName,
						dataSource, catalogDef);

				return new ResponseEntity<Catalog>(cat, OK);
			}

			ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
					messageHelper.getMessageObjectNotFound("catalog", catalog));

		} catch (FederationDataException ex) {
			// Backend failure becomes 400 with error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// Not-found response naming the requested catalog.
		return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
				messageHelper.getMessageObjectNotFound("catalog", catalog));
	}

	/**
	 * Always 405 for creating a single catalog.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/" }, method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> createDataSourceCatalog(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names creation of catalog; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("creation",
						"catalog"));
	}

	/**
	 * Always 405 for deleting a single catalog.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/" }, method = RequestMethod.DELETE, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> deleteDataSourceCatalog(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names deletion of catalog; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("deletion",
						"catalog"));
	}

	/**
	 * Always 405 for updating a single catalog.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/" }, method = RequestMethod.PUT, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> updateDataSourceCatalog(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names update of catalog; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("update",
						"catalog"));
	}

	/**
	 * Lists the schemas of one catalog through the shared lookup, credential and conversion path,
	 * answering with the collection media types or plain JSON and XML.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.collection+json",
			"application/vnd.sas.collection+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> getDataSourceCatalogSchemas(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// One try covers every backend call, so FederationDataException always becomes a 400.
		try {
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before credentials are read.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials are resolved from the header or the stored connection.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401 and no schemas are requested.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// Schemas are requested by data source and catalog name with the resolved username and
			// password.
			List<SchemaDefinition> schemaDefs = _fedDataSvc
					.getSchemaDefinitions(serverCon, dataSource, catalog,
							credMan.getUsername(), credMan.getPassword());
			// A null list falls through to the generic schemas 404; an empty list still goes to
			// the DTO and yields 200.
			if (null != schemaDefs) {
				SchemaList returnValue = _fedRestDTO.getRestSchemaList(
						serverName, dataSource, catalog, schemaDefs);

				// Status 200 with the schema list; the DTO also receives the server, data source
				// and catalog names.
				return new ResponseEntity<SchemaList>(returnValue, OK);
			}
		} catch (FederationDataException ex) {
			// Backend failure becomes 400 with error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// The plural not-found message names only schemas, not the catalog that was asked for.
		return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
				messageHelper.getMessageObjectsNotFound("schemas"));
	}

	/**
	 * Always 405 for creating on the schemas collection.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/" }, method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> createDataSourceCatalogSchemas(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names creation of schemas; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("creation",
						"schemas"));
	}

	/**
	 * Always 405 for deleting the schemas collection.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/" }, method = RequestMethod.DELETE, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> deleteDataSourceCatalogSchemas(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names deletion of schemas; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("deletion",
						"schemas"));
	}

	/**
	 * Always 405 for replacing the schemas collection.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/" }, method = RequestMethod.PUT, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> updateDataSourceCatalogSchemas(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names update of schemas; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("update",
						"schemas"));
	}

	/**
	 * Returns one schema; accepts the vendor schema media types as well as plain JSON and XML.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.federation.schema+json",
			"application/vnd.sas.federation.schema+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> getDataSourceCatalogSchema(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// One try covers lookup, credentials and the schema fetch.
		try {
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before credentials are read.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials are resolved from the header or the stored connection.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// The schema is requested by data source, catalog and schema name with the resolved
			// username and password.
			SchemaDefinition schemaDefinition = _fedDataSvc
					.getSchemaDefinition(serverCon, dataSource, catalog, schema,
							credMan.getUsername(), credMan.getPassword());
			// A non-null definition is converted and answered with 200; otherwise control ends at
			// the 404 after the catch, which names the schema.
			if (null != schemaDefinition) {
				Schema sch = _fedRestDTO.getRestSchemaFromData(serverName,
						dataSource, catalog, schemaDefinition);

				return new ResponseEntity<Schema>(sch, OK);
			}

			ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
					messageHelper.getMessageObjectNotFound("schema", schema));

		} catch (FederationDataException ex) {
			// Backend failure becomes 400 with error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// Not-found response naming only the schema, without its catalog.
		return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
				messageHelper.getMessageObjectNotFound("schema", schema));
	}

	/**
	 * Always 405 for creating a single schema.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/" }, method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> createDataSourceCatalogSchema(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names creation of schema; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("creation",
						"schema"));
	}

	/**
	 * Always 405 for deleting a single schema.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/" }, method = RequestMethod.DELETE, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> deleteDataSourceCatalogSchema(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names deletion of schema; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("deletion",
						"schema"));
	}

	/**
	 * Always 405 for updating a single schema.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/" }, method = RequestMethod.PUT, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> updateDataSourceCatalogSchema(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names update of schema; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("update",
						"schema"));
	}

	/**
	 * Lists the tables of one schema; this is the path-based counterpart of the query-parameter
	 * search under /tables.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.collection+json",
			"application/vnd.sas.collection+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> getDataSourceCatalogSchemaTables(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// One try covers lookup, credentials, fetch and conversion.
		try {
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before credentials are read.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials are resolved from the header or the stored connection.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401 and no tables are requested.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// Uses the six-argument form of getTableDefinitions with catalog and schema from the
			// path; getTables uses a longer form with a name filter.
			List<TableDefinition> tableDefs = _fedDataSvc.getTableDefinitions(
					serverCon, dataSource, catalog, schema,
					credMan.getUsername(), credMan.getPassword());
			// Unlike the catalog and schema list handlers, a null list returns 404 inside the try;
			// a null from the DTO reaches the same message after the catch.
			if (tableDefs == null) {
				return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
						messageHelper.getMessageObjectsNotFound("tables"));
			}

			// This overload of getRestTableList takes catalog and schema; getTables calls the
			// three-argument form.
			TableList tables = _fedRestDTO.getRestTableList(serverName,
					dataSource, catalog, schema, tableDefs);
			if (tables != null) {
				// Status 200 with the converted table list.
				return new ResponseEntity<TableList>(tables, OK);
			}
		} catch (FederationDataException ex) {
			// Backend failure becomes 400 with error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// Reached when the DTO produced no list; the message names only tables.
		return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
				messageHelper.getMessageObjectsNotFound("tables"));
	}

	/**
	 * Always 405 for creating on the tables collection.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/" }, method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> createDataSourceCatalogSchemaTables(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names creation of tables; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("creation",
						"tables"));
	}

	/**
	 * Always 405 for deleting the tables collection.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/" }, method = RequestMethod.DELETE, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> deleteDataSourceCatalogSchemaTables(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names deletion of tables; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("deletion",
						"tables"));
	}

	/**
	 * Always 405 for replacing the tables collection.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/" }, method = RequestMethod.PUT, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> updateDataSourceCatalogSchemaTables(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names update of tables; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("update",
						"tables"));
	}

	/**
	 * The same table URL is mapped by four GET handlers that differ only in produces: this one
	 * takes the vendor table types plus plain JSON and XML, while the meta, data and info handlers
	 * accept only their own vendor types. Spring therefore picks the handler from the Accept
	 * header; an Accept of application/json lands here.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.federation.table+json",
			"application/vnd.sas.federation.table+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> getDataSourceCatalogSchemaTable(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@RequestHeader(value = "Authorization", required = false) String credentials,
			@RequestParam(value = "limit", required = false) Integer limit) {

		// One try covers lookup, credentials, the data fetch and conversion.
		try {
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before credentials are read.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials are resolved from the header or the stored connection.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401 and no rows are read.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// Reads table data with null as the sixth argument and the optional limit converted by
			// getLimitIntValue; the data handler below makes the identical call.
			TableData tableData = _fedDataSvc.getTableData(serverCon,
					dataSource, catalog, schema, table, null,
					credMan.getUsername(), credMan.getPassword(),
					getLimitIntValue(limit));

			// The 404 names the table as catalog.schema.table, for example c1.s1.t1 for catalog
			// c1, schema s1 and table t1.
			if (null == tableData) {
				return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
						messageHelper.getMessageObjectNotFound("table", catalog
								+ "." + schema + "." + table));
			}

			// Passing false here and true in the data handler is the only difference between the
			// two conversions of the same TableData.
			Table t = _fedRestDTO.getRestTableDataFromData(serverName,
					dataSource, catalog, schema, table, tableData, false);
			if (null != t) {
				// Status 200 with the converted table.
				return new ResponseEntity<>(t, OK);
			}
		} catch (FederationDataException ex) {
			// Backend failure becomes 400 with error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// Reached when conversion returned null; same dotted table name as the earlier 404.
		return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
				messageHelper.getMessageObjectNotFound("table", catalog
						+ "." + schema + "." + table));
	}

	/**
	 * Unboxes the optional limit query parameter: an absent limit gives 0 and ?limit=25 gives 25.
	 * A non-numeric value is rejected by Spring's parameter binding before a handler runs, so null
	 * is the only case handled here; what 0 means is decided by getTableData.
	 */
	private int getLimitIntValue(Integer limit) {
		
		return (null == limit ? 0 : limit.intValue());
	}

	/**
	 * Chosen only when the Accept header names the vendor table.meta types. Reads table metadata
	 * instead of rows and adds the table's links after conversion.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.federation.table.meta+json",
			"application/vnd.sas.federation.table.meta+xml" })
	@ResponseBody
	public ResponseEntity<?> getDataSourceCatalogSchemaTableMeta(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// One try covers lookup, credentials, the metadata fetch, conversion and link building.
		try {
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before credentials are read.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials are resolved from the header or the stored connection.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// Metadata is requested by the full path of names with the resolved username and
			// password; unlike the data handlers, no limit is passed.
			TableMetadata tableMetadata = _fedDataSvc.getTableMetadata(
					serverCon, dataSource, catalog, schema, table,
					credMan.getUsername(), credMan.getPassword());

			// A null result answers 404 with the dotted catalog.schema.table name.
			if (null == tableMetadata) {
				return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
						messageHelper.getMessageObjectNotFound("table", catalog
								+ "." + schema + "." + table));
			}

			// The DTO converts only the metadata; the path names are supplied separately for the
			// links.
			TableMeta t = _fedRestDTO.getRestTableMetadataFromData(tableMetadata);
			if (null != t) {
				// Links are added to the converted object in place, and only when conversion
				// produced one, so the 200 body always carries them.
				_fedRestDTO.addLinksForTable(serverName,	dataSource, 
											 catalog, schema, table, t);
				return new ResponseEntity<>(t, OK);
			}
		
		} catch (FederationDataException ex) {
			// Backend failure becomes 400 with error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// Reached when conversion returned null.
		return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
				messageHelper.getMessageObjectNotFound("table", catalog
						+ "." + schema + "." + table));
	}

	/**
	 * Chosen only when the Accept header names the vendor table.data types; returns the same
	 * TableData as the default table handler but converted with the flag set to true.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.federation.table.data+json",
			"application/vnd.sas.federation.table.data+xml" })
	@ResponseBody
	public ResponseEntity<?> getDataSourceCatalogSchemaTableData(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@RequestHeader(value = "Authorization", required = false) String credentials,
			@RequestParam(value = "limit", required = false) Integer limit) {

		// One try covers lookup, credentials, the data fetch and conversion.
		try {
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before credentials are read.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials are resolved from the header or the stored connection.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401 and no rows are read.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// Same backend call as the default table handler, including the null sixth argument
			// and the limit mapping.
			TableData data = _fedDataSvc.getTableData(serverCon, dataSource,
					catalog, schema, table, null, credMan.getUsername(),
					credMan.getPassword(), getLimitIntValue(limit));
			// A null result answers 404 with the dotted catalog.schema.table name.
			if (null == data) {
				return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
						messageHelper.getMessageObjectNotFound("table", catalog
								+ "." + schema + "." + table));
			}

			// The true flag is what sets this response apart from the default table
			// representation.
			Table t = _fedRestDTO.getRestTableDataFromData(serverName,
					dataSource, catalog, schema, table, data, true);
			if (null != t) {
				// Status 200 with the converted table.
				return new ResponseEntity<>(t, OK);
			}

		} catch (FederationDataException ex) {
			// Backend failure becomes 400 with error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// Reached when conversion returned null.
		return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
				messageHelper.getMessageObjectNotFound("table", catalog
						+ "." + schema + "." + table));
	}

	/**
	 * Chosen only when the Accept header names the vendor table.info types; returns the table
	 * definition rather than its data or metadata.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.federation.table.info+json",
	        "application/vnd.sas.federation.table.info+xml"})
	@ResponseBody
	public ResponseEntity<?> getDataSourceCatalogSchemaTableInfo(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// One try covers lookup, credentials, the definition fetch and conversion.
		try {
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before credentials are read.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials are resolved from the header or the stored connection.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// The definition is requested with null as the sixth argument and no limit.
			TableDefinition data = _fedDataSvc.getTableDefinition(serverCon,
					dataSource, catalog, schema, table, null,
					credMan.getUsername(), credMan.getPassword());
			// A null definition answers 404 with the dotted catalog.schema.table name.
			if (null == data) {
				return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
						messageHelper.getMessageObjectNotFound("table", catalog
								+ "." + schema + "." + table));
			}

			// Unlike the data handlers, the table name is not passed to the DTO; it receives the
			// server, data source, catalog, schema and the definition.
			Table t = _fedRestDTO.getRestTableFromDataDefinition(serverName,
					dataSource, catalog, schema, data);
			if (null != t) {
				// Status 200 with the table built from its definition.
				return new ResponseEntity<>(t, OK);
			}

		} catch (FederationDataException ex) {
			// Backend failure becomes 400 with error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// Reached when conversion returned null.
		return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
				messageHelper.getMessageObjectNotFound("table", catalog
						+ "." + schema + "." + table));
	}

	/**
	 * Always 405 for creating a single table.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/" }, method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> createDataSourceCatalogSchemaTable(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names creation of table; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("creation",
						"table"));
	}

	/**
	 * Always 405 for deleting a single table.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/" }, method = RequestMethod.DELETE, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> deleteDataSourceCatalogSchemaTable(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names deletion of table; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("deletion",
						"table"));
	}

	/**
	 * Always 405 for updating a single table.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/" }, method = RequestMethod.PUT, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> updateDataSourceCatalogSchemaTable(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Message names update of table; error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("update", "table"));
	}

	/**
	 * Lists the columns of one table through the shared lookup, credential and conversion path.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.collection+json",
			"application/vnd.sas.collection+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> getDataSourceCatalogSchemaTableColumns(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// One try covers lookup, credentials, the column fetch and conversion.
		try {
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before credentials are read.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials are resolved from the header or the stored connection.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// The column list is requested by the full table path with the resolved username and
			// password.
			List<ColumnDefinition> data = _fedDataSvc.getColumnDefinitions(
					serverCon, dataSource, catalog, schema, table,
					credMan.getUsername(), credMan.getPassword());

			// A null list answers 404 naming the table as catalog.schema.table, not any column.
			if (null == data) {
				return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
						messageHelper.getMessageObjectNotFound("table", catalog
								+ "." + schema + "." + table));
			}

			// The DTO receives the path names and the column definitions.
			ColumnInfoList t = _fedRestDTO.getRestColumnsFromData(serverName,
					dataSource, catalog, schema, table, data);
			if (null != t) {
				// Status 200 with the converted column list.
				return new ResponseEntity<>(t, OK);
			}

		} catch (FederationDataException ex) {
			// Backend failure becomes 400 with error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// Reached when conversion returned null.
		return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
				messageHelper.getMessageObjectNotFound("table", catalog
						+ "." + schema + "." + table));
	}

	/**
	 * Always 405 for creating on a table's columns collection.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/" }, method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> createDataSourceCatalogSchemaTableColumns(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Fixed 405 with a creation-not-supported message and error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("creation",
						"table"));
	}

	/**
	 * Always 405 for deleting a table's columns collection.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/" }, method = RequestMethod.DELETE, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> deleteDataSourceCatalogSchemaTableColumns(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Fixed 405 with a deletion-not-supported message and error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("deletion",
						"table"));
	}

	/**
	 * Always 405 for replacing a table's columns collection.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/" }, method = RequestMethod.PUT, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> updateDataSourceCatalogSchemaTableColumns(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Fixed 405 with an update-not-supported message and error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("update", "table"));
	}

	/**
	 * Returns one column; accepts the vendor column media types as well as plain JSON and XML, and
	 * shares its URL with the column meta handler below.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/{column:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/{column:.+}/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.federation.column+json",
			"application/vnd.sas.federation.column+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> getDataSourceCatalogSchemaTableColumn(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@PathVariable String column,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// One try covers lookup, credentials, the column fetch and conversion.
		try {
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before credentials are read.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials are resolved from the header or the stored connection.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// The column is requested by the full path including the column name.
			ColumnDefinition data = _fedDataSvc.getColumnDefinition(serverCon,
					dataSource, catalog, schema, table, column,
					credMan.getUsername(), credMan.getPassword());

			// The 404 names the column with four dotted parts, for example c1.s1.t1.colA.
			if (null == data) {
				return ErrorResponseFactory.newResponseEntity(
						NOT_FOUND,
						0,
						messageHelper.getMessageObjectNotFound("column", catalog
								+ "." + schema + "." + table + "."
								+ column));
			}

			// The DTO receives every path name, including the column, together with the
			// definition.
			ColumnInfo t = _fedRestDTO.getRestColumnInfoFromData(serverName,
					dataSource, catalog, schema, table, column, data);
			if (null != t) {
				// Status 200 with the converted column.
				return new ResponseEntity<>(t, OK);
			}

		} catch (FederationDataException ex) {
			// Backend failure becomes 400 with error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// Reached when conversion returned null; same four-part name as the earlier 404.
		return ErrorResponseFactory.newResponseEntity(
				NOT_FOUND,
				0,
				messageHelper.getMessageObjectNotFound("column", catalog
						+ "." + schema + "." + table + "." + column));
	}

	/**
	 * Chosen only when the Accept header names the vendor column.meta types; follows the same path
	 * as the column handler but reads column metadata.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/{column:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/{column:.+}/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.federation.column.meta+json",
			"application/vnd.sas.federation.column.meta+xml" })
	@ResponseBody
	public ResponseEntity<?> getDataSourceCatalogSchemaTableColumnMeta(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@PathVariable String column,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// One try covers lookup, credentials, the metadata fetch and conversion.
		try {
			ServerConnection serverCon = _fedDataSvc
					.getServerConnection(serverName);
			// Unknown server answers 404 before credentials are read.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}

			// Credentials are resolved from the header or the stored connection.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// Metadata is requested by the full column path with the resolved username and
			// password.
			ColumnMetadata data = _fedDataSvc.getColumnMetadata(serverCon,
					dataSource, catalog, schema, table, column,
					credMan.getUsername(), credMan.getPassword());

			// A null result answers 404 with the four-part catalog.schema.table.column name.
			if (null == data) {
				return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
						messageHelper.getMessageObjectNotFound("column", catalog
								+ "." + schema + "." + table + "."
								+ column));
			}

			// The DTO receives every path name together with the metadata.
			ColumnMeta t = _fedRestDTO.getRestColumnMetadataFromData(serverName,
					dataSource, catalog, schema, table, column, data);
			if (null != t) {
				// Status 200 with the converted column metadata.
				return new ResponseEntity<>(t, OK);
			}

		} catch (FederationDataException ex) {
			// Backend failure becomes 400 with error code 0.
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}

		// Reached when conversion returned null.
		return ErrorResponseFactory.newResponseEntity(
				NOT_FOUND,
				0,
				messageHelper.getMessageObjectNotFound("column", catalog
						+ "." + schema + "." + table + "." + column));
	}

	/**
	 * Always 405 for creating a single column.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/{column:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/{column:.+}/" }, method = RequestMethod.POST, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> createDataSourceCatalogSchemaTableColumn(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@PathVariable String column,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Fixed 405 with a creation-not-supported message and error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("creation",
						"table"));
	}

	/**
	 * Always 405 for deleting a single column.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/{column:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/{column:.+}/" }, method = RequestMethod.DELETE, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> deleteDataSourceCatalogSchemaTableColumn(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@PathVariable String column,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Fixed 405 with a deletion-not-supported message and error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("deletion",
						"table"));
	}

	/**
	 * Always 405 for updating a single column.
	 */
	@RequestMapping(value = {
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/{column:.+}",
			"/servers/{serverName:.+}/dataSources/{dataSource:.+}/catalogs/{catalog:.+}/schemas/{schema:.+}/tables/{table:.+}/columns/{column:.+}/" }, method = RequestMethod.PUT, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> updateDataSourceCatalogSchemaTableColumn(
			@PathVariable String serverName,
			@PathVariable String dataSource, @PathVariable String catalog,
			@PathVariable String schema, @PathVariable String table,
			@PathVariable String column,
			@RequestHeader(value = "Authorization", required = false) String credentials) {

		// Fixed 405 with an update-not-supported message and error code 0.
		return ErrorResponseFactory.newResponseEntity(
				METHOD_NOT_ALLOWED,
				0,
				messageHelper.getMessageOperationNotSupported("update", "table"));
	}

	// Tables

	/**
	 * GET /tables
	 * 
	 * Request: URI /tables Headers Authorization Query Parameters server
	 * dataSource search name
	 * 
	 * Response Media-Type <vnd>.collection[json|xml]
	 * 
	 * Retrieves the list of tables of a data source on the given server.
	 * 
	 * @param credentials
	 * @param serverName
	 * @param dataSource
	 * @param searchString
	 * @param tableName
	 */
	@RequestMapping(value = { "/tables", "/tables/" }, method = RequestMethod.GET, produces = {
			"application/vnd.sas.collection+json",
			"application/vnd.sas.collection+xml", MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseBody
	public ResponseEntity<?> getTables(
			@RequestHeader(value = "Authorization", required = false) String credentials,
			@RequestParam(value = "server", required = false) String serverName,
			@RequestParam(value = "dataSource", required = false) String dataSource,
			@RequestParam(value = "search", required = false) String searchString,
			@RequestParam(value = "name", required = false) String tableName) {

		ServerConnection serverCon = null;
		List<TableDefinition> tableDefs = null;
		// server is an optional query parameter, so serverName may be null and is passed to
		// getServerConnection as is; what that call returns decides between a 404 and going on.
		try {
			// Get the connection information.
			serverCon = _fedDataSvc.getServerConnection(serverName);
			// A null connection answers 404 naming the server value that was sent.
			if (null == serverCon) {
				return ErrorResponseFactory
						.newResponseEntity(
								NOT_FOUND,
								0,
								messageHelper.getMessageObjectNotFound("server",
										serverName));
			}
			// Credentials are resolved from the header or the stored connection, as in the
			// path-based handlers.
			CredentialManager credMan = getConnectionCredentials(serverCon,
					credentials);
			// Invalid credentials answer 401 before any table search.
			if (!credMan.isValidCredentials()) {
				return ErrorResponseFactory.newResponseEntity(
						HttpStatus.UNAUTHORIZED, 0,
						messageHelper.getMessageCredentialsNotProvided());
			}

			// Retrieve the table information based on the parameters below
			tableDefs = _fedDataSvc.getTableDefinitions(serverCon, dataSource,
					null, null, null != tableName ? tableName : searchString, null,
					credMan.getUsername(),
					credMan.getPassword());
			// In the call above the name parameter takes precedence over search:
			// ?name=T1&search=T% sends T1, and with only search the search string is sent. Catalog
			// and schema are passed as null, so the search spans the whole data source, and a null
			// list is reported as the data source not being found.
			if (null == tableDefs) {
				return ErrorResponseFactory.newResponseEntity(NOT_FOUND, 0,
						messageHelper.getMessageObjectNotFound("dataSource",
								dataSource));
			}

			// Transform the result into a list
			TableList tables = _fedRestDTO.getRestTableList(serverName,
					dataSource, tableDefs);

			// Answers 200 with the converted list whatever number of tables matched.
			return new ResponseEntity<>(tables, OK);

		} catch (FederationDataException ex) {
			// Only this handler logs the backend exception before answering 400 with its localized
			// message.
			_log.error(ex.getMessage());
			return ErrorResponseFactory.newResponseEntity(
					HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}
	}
	
    /**
     * Builds the credentials used to connect to the server.
     * 
     * For the None and Prompt authentication types, the credentials from the
     * Authorization header are used. For the other types (SAS Token and
     * User/Password), the credentials stored with the server connection are
     * used.
     * 
     * @param serverCon
     * @param headerCreds
     */
    public CredentialManager getConnectionCredentials(
    		ServerConnection serverCon, String headerCreds) {
    	// Assigned on every branch below, so callers can call isValidCredentials on the result
    	// without a null check.
    	CredentialManager credMan = null;
    	// Precondition: serverCon is non-null, which each handler here checks before calling.
    	// Stored credentials are used unless the connection's type is None or Prompt.
    	if (!serverCon.isNoneAuthType() && !serverCon.isPromptAuthType()) {
    		// The token branch and the password branch build the manager the same way from the
    		// stored username and password; they differ only in the trace message.
    		if (serverCon.isSASTokenAuthType()) {
    			_log.trace("Authentication Type is set to SAS Authentication Token");
    			// toString is called on both stored values, so a null username or password on the
    			// connection throws NullPointerException here.
    			credMan = new CredentialManager(serverCon.getUsername()
    					.toString(), serverCon.getPassword().toString());
    		} else { // Password
    			_log.trace("Authentication Type is set to User/Password");
    			// Same construction as the token branch, from the connection's stored username and
    			// password.
    			credMan = new CredentialManager(serverCon.getUsername()
    					.toString(), serverCon.getPassword().toString());
    		}
    	} else { // None and Prompt authentication
    		// The raw Authorization header value is handed over as is; it is null when the header
    		// was absent, and the caller's isValidCredentials check decides whether the request
    		// goes on.
    		credMan = new CredentialManager(headerCreds);
    		_log.trace("Authentication Type is set to None or Prompt");
    	}
    	
    	// The header is consulted only for None and Prompt types; for any other type it plays no
    	// part in the result.
    	return credMan;
    	
    }

}
