/*
 * Serves the /servers resource: GET returns all federation servers or one server by name, and
 * POST, PUT and DELETE are refused with 405. Server records come from the data service and are
 * converted by the injected DTO into REST models at representation version 1 or 2. Which handler
 * runs for a GET depends on the media types in its produces lists, so version 1, version 2 and the
 * default are picked by the client's Accept header. Data-layer exceptions become 400 responses and
 * unacceptable media types become 406 responses, both built with ErrorResponseFactory and message
 * text from MessageHelper.
 */
package com.ralnoro.svcs.federation.rest;

import com.ralnoro.svcs.federation.data.IFederationDataService;
import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.federation.data.model.ServerDefinition;
import com.ralnoro.svcs.federation.rest.model.Constants;
import com.ralnoro.svcs.federation.rest.model.FedServerLink;
import com.ralnoro.svcs.federation.rest.model.FederationServer;
import com.ralnoro.svcs.federation.rest.model.FederationServerList;
import com.ralnoro.svcs.federation.rest.model.RepresentationCollection;
import com.ralnoro.svcs.federation.rest.util.ErrorResponseFactory;
import com.ralnoro.svcs.federation.rest.util.MessageHelper;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Federation Servers controller. Provides data for servers in the federation
 * server
 */
@Controller
@RequestMapping(value = "/servers")
public class FederationServersController {
	/**
	 * Each controller instance gets its own logger, keyed by the runtime class.
	 */
	private Logger					_log				= LoggerFactory
																.getLogger(getClass());

	/**
	 * Spring injects this; it stays null until injection, so every handler depends on the
	 * container wiring it.
	 */
	@Autowired
	private IFederationDataService	_fedDataSvc			= null;
	/**
	 * Converts data-layer ServerDefinition objects into FederationServer models; the int argument
	 * it is given selects representation version 1 or 2.
	 */
	@Autowired
	private FederationRestDTO		_fedRestDTO			= null;

	/**
	 * Static, so one helper is shared by every instance of this controller.
	 */
	private static MessageHelper	messageHelper	= new MessageHelper();

	public FederationServersController() {
		// Empty Constructor
	}

	private static boolean isCollectionTypeAccepted(String acceptHeader) {
		// This list repeats the produces list of getServers; if one changes, the other must change
		// with it or this check and the mapping will disagree.
		String[] produced = { "application/json", "application/xml",
				"application/vnd.sas.collection+json", "application/vnd.sas.collection+xml" };
		for (MediaType requested : MediaType.parseMediaTypes(acceptHeader)) {
			for (String type : produced) {
				if (requested.isCompatibleWith(MediaType.valueOf(type))) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Method which returns the Server collection. One of the JSON / XML or
	 * collection media types must be requested in the GET for this handler
	 * to respond.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @return ResponseEntity<?>
	 */
	@RequestMapping(value = { "", "/" }, method = RequestMethod.GET, produces = {
																				  "application/json",
																				  "application/xml",
																				  "application/vnd.sas.collection+json",
																				  "application/vnd.sas.collection+xml"
																				 })
	@ResponseBody
	public ResponseEntity<?> getServers(HttpServletRequest request) {
		// Null when the client sends no Accept header.
		String acceptHeader = request.getHeader("Accept");

		// The collection is created before the media-type check and records the item media types
		// it accepts, version-2 types included.
		FederationServerList returnValue = new FederationServerList(
														RepresentationCollection.accepts(new String[] {
																										 "application/vnd.sas.federation.server+json",
																										 "application/vnd.sas.federation.server+xml",
																										 "application/vnd.sas.federation.server+json;version=2",
																										 "application/vnd.sas.federation.server+xml;version=2"

																										}));

		// A missing header skips the check, so a request with no Accept header gets the
		// collection.
		if (null != acceptHeader
				&& !isCollectionTypeAccepted(acceptHeader)) {

			String errorMessage = messageHelper.getMessageMediaTypeNotAcceptable(acceptHeader);
			_log.error(errorMessage);
			return ErrorResponseFactory.newResponseEntity(HttpStatus.NOT_ACCEPTABLE, 0, errorMessage);
		}
		
		// Response
		try {
			// The "up" link points to the parent path that Constants.linkpath builds from the
			// single segment "fedsrv".
			String upString = Constants.linkpath(new String[] { "fedsrv" });
			FedServerLink up = new FedServerLink(RequestMethod.GET.toString(), "up", upString);
			returnValue.getLinks().add(up);
			
			// A failure in the data service throws FederationDataException, which is turned into a
			// 400 below.
			List<ServerDefinition> serverMetadata = _fedDataSvc.getAllServers();
	
			for (ServerDefinition cat : serverMetadata) {
				// Every item uses version 2, so the collection never contains version-1
				// representations.
				FederationServer ct = _fedRestDTO.getRestServerFromData(cat, 2);
				_log.debug("Found Server: " + ct.getName());
				returnValue.getItems().add(ct);
			}
		} catch (FederationDataException ex) {
			// Error code 0 is passed because this exception carries no numeric code; only the
			// localized message reaches the client.
			return ErrorResponseFactory.newResponseEntity(HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}
		
		return new ResponseEntity<Object>(returnValue, HttpStatus.OK);
	}
	
	// When a client requests a media type that is not supported, the Server MUST respond with code 406 (Not Acceptable).
	@RequestMapping(value = { "", "/" }, method = RequestMethod.GET, produces = {
																				 "!application/json",
																				 "!application/xml",
																				 "!application/vnd.sas.collection+json",
																				 "!application/vnd.sas.collection+xml"
																				})
	@ResponseBody
	public ResponseEntity<?> getServersWithUnsupportedMediaType(HttpServletRequest request) {
		// Mapped with negated produces types, so it handles GETs on the collection that the first
		// handler's types cannot satisfy. The header may be null and is passed into the message as
		// it is.
		String acceptHeader = request.getHeader("Accept");

		String errorMessage = messageHelper.getMessageMediaTypeNotAcceptable(acceptHeader);
		_log.error(errorMessage);
		return ErrorResponseFactory.newResponseEntity(HttpStatus.NOT_ACCEPTABLE, 0, errorMessage);
	}
	
	/**
	 * Return the specific object representation version 1 to retrieve all
	 * attributes of the server with the specified serverName.
	 * 
	 * @deprecated
	 */
	@RequestMapping(value = { "/{serverName:.+}", "/{serverName:.+}/" }, method = RequestMethod.GET, 
				    produces = { "application/vnd.sas.federation.server+json;version=1", "application/vnd.sas.federation.server+xml;version=1" })
	@ResponseBody
	@Deprecated
	public ResponseEntity<?> getServerDeprecated(@PathVariable(value = "serverName") String name) {
		FederationServer returnValue = null;
		ResponseEntity<?> entity = null;
		HttpHeaders headers = new HttpHeaders();
		
		try {
			// The same lookup is used by all three single-server handlers; only the version
			// argument differs between them.
			ServerDefinition serverData = _fedDataSvc.getServerByName(name);
			// Version 1 is requested only through the explicit ";version=1" media types.
			returnValue = _fedRestDTO.getRestServerFromData(serverData, 1);

			// A null result from the DTO becomes 404. Any failure reported by the data service
			// surfaces as a 400 from the catch block instead.
			if (null != returnValue) {
				entity = new ResponseEntity<Object>(returnValue, headers, HttpStatus.OK);
				
				return entity;
			} else {
				return new ResponseEntity<Object>(HttpStatus.NOT_FOUND);
			}
		} catch (FederationDataException ex) {
			return ErrorResponseFactory.newResponseEntity(HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}
	}
	
	/**
	 * Return the specific object representation version 2 to retrieve all
	 * attributes of the server with the specified serverName.
	 */
	@RequestMapping(value = { "/{serverName:.+}", "/{serverName:.+}/" }, method = RequestMethod.GET, 
		    		produces = { "application/vnd.sas.federation.server+json;version=2", "application/vnd.sas.federation.server+xml;version=2" })
	@ResponseBody
	public ResponseEntity<?> getServerVersionTwo(@PathVariable(value = "serverName") String name) {
		FederationServer returnValue = null;
		ResponseEntity<?> entity = null;
		HttpHeaders headers = new HttpHeaders();
		
		try {
			ServerDefinition serverData = _fedDataSvc.getServerByName(name);
			// Version 2 is the same representation that the default handler returns.
			returnValue = _fedRestDTO.getRestServerFromData(serverData, 2);

			if (null != returnValue) {
				entity = new ResponseEntity<Object>(returnValue, headers, HttpStatus.OK);
				
				return entity;
			} else {
				return new ResponseEntity<Object>(HttpStatus.NOT_FOUND);
			}
		} catch (FederationDataException ex) {
			return ErrorResponseFactory.newResponseEntity(HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}
	}
	
	/**
	 * Return the specific object to retrieve all attributes of the server with
	 * the specified serverName - always returns the latest version.
	 */
	@RequestMapping(value = { "/{serverName:.+}", "/{serverName:.+}/" }, method = RequestMethod.GET,
				    produces = { "application/json", "application/xml", "application/vnd.sas.federation.server+json", "application/vnd.sas.federation.server+xml" })
	@ResponseBody
	public ResponseEntity<?> getServerDefault(@PathVariable(value = "serverName") String name) {
		// Handles plain JSON/XML and the unversioned server media types, so requests with no
		// version parameter get version 2.
		FederationServer returnValue = null;
		ResponseEntity<?> entity = null;
		HttpHeaders headers = new HttpHeaders();
		
		try {
			ServerDefinition serverData = _fedDataSvc.getServerByName(name);
			returnValue = _fedRestDTO.getRestServerFromData(serverData, 2);

			if (null != returnValue) {
				entity = new ResponseEntity<Object>(returnValue, headers, HttpStatus.OK);
				
				return entity;
			} else {
				return new ResponseEntity<Object>(HttpStatus.NOT_FOUND);
			}
		} catch (FederationDataException ex) {
			return ErrorResponseFactory.newResponseEntity(HttpStatus.BAD_REQUEST, 0, ex.getLocalizedMessage());
		}
	}

	/**
	 * Refused outright: the path variable and request are never read, and the response is always
	 * 405.
	 */
	@RequestMapping(value = { "/{serverName:.+}", "/{serverName:.+}/" }, method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseEntity<?> deleteServer(@PathVariable String serverName, HttpServletRequest request) {
		_log.warn("Cannot delete a server. Operation not supported.");
		return ErrorResponseFactory.newResponseEntity(HttpStatus.METHOD_NOT_ALLOWED, 0,
														messageHelper.getMessageOperationNotSupported("deletion", "server"));
	}
	
	/* *******************************************************
	 * ********************* POST / PUT **********************
	 * ******************************************************* */
	/**
	 * This method is not supported; it always responds with 405 (Method Not
	 * Allowed).
	 * 
	 */
	@RequestMapping(value = { "", "/" }, method = RequestMethod.POST)
	public ResponseEntity<?> createServer(HttpServletResponse response, HttpServletRequest request) {
		// The request body is never read; any POST to the collection gets 405.
		_log.warn("Cannot create a server. Operation not supported.");
		return ErrorResponseFactory.newResponseEntity(HttpStatus.METHOD_NOT_ALLOWED, 0,
														messageHelper.getMessageOperationNotSupported("creation", "server"));
	}
	
	//Update Server
		@RequestMapping(value = {"/{serverName:.+}", "/{serverName:.+}/" }, method = RequestMethod.PUT)
		public ResponseEntity<?> updateServer(@PathVariable String serverName, HttpServletRequest request) {
			// Like deleteServer, the server name is ignored and 405 is returned without any
			// lookup.
			_log.warn("Cannot update a server. Operation not supported.");
			return ErrorResponseFactory.newResponseEntity(HttpStatus.METHOD_NOT_ALLOWED, 0,
															messageHelper.getMessageOperationNotSupported("update", "server"));
		}
}
