/*
 * Serves LASR metadata over HTTP POST. Each handler reads a LasrClientCommunicationDto from an XML
 * or JSON body and passes it to the injected service, together with the names taken from the path
 * or the query string. It wraps the service result in a 200 response. The routes nest catalog,
 * schema, table and column. Several of them also accept shorter paths where catalog and schema
 * arrive as optional query parameters. On any exception a handler logs it, sets status 500 on the
 * raw servlet response and returns null.
 */
package com.ralnoro.svcs.common.query.lasr;

import com.ralnoro.svcs.common.query.model.LasrClientCommunicationDto;
import com.ralnoro.svcs.common.query.response.MetadataServiceResponseDto;

import java.beans.ConstructorProperties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller 
public class LasrContentController{
	
	/**
	 * Each controller instance has its own logger, named after its runtime class.
	 */
	Logger logger = Logger.getLogger(getClass());
	
	/**
	 * Set once by the constructor and used by every handler; it is never reassigned here.
	 */
	protected LasrContentServiceInterface lasrContentService;
	
	/**
	 * The parameter is exposed under the name "lasrContentService", the same string as
	 * CQSLasrBeans.BEAN_CONSTRUCTOR_NAME_lasrContentService, so the argument can be matched by
	 * that name.
	 */
	@ConstructorProperties("lasrContentService")
	public LasrContentController(LasrContentServiceInterface lasrContentService) {
		this.lasrContentService = lasrContentService;
	}

	/**
	 * Maps both the plain and the trailing-slash form. The request Content-Type must be XML or
	 * JSON, and the Accept header picks which of the two the response is written in.
	 */
	@RequestMapping(
			value={"/lasr/catalogs", "/lasr/catalogs/"},
			method = RequestMethod.POST,
			consumes = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE},
			produces = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE})
	public @ResponseBody ResponseEntity<MetadataServiceResponseDto> getCatalogsMetadata(@RequestBody LasrClientCommunicationDto communicationDto, HttpServletRequest nativeRequest, HttpServletResponse response) {
		logger.debug("Getting catalogs");
		// Starts with no headers; the same empty set is passed to the ResponseEntity on success.
		HttpHeaders responseHeaders = new HttpHeaders();
		try {
			MetadataServiceResponseDto responseDto = lasrContentService.getCatalogsMetadata(communicationDto);
			ResponseEntity<MetadataServiceResponseDto> responseEntity = new ResponseEntity<MetadataServiceResponseDto>(responseDto, responseHeaders, HttpStatus.OK);
			return responseEntity;
		} catch (Exception e) {
			// No ResponseEntity is built on this path, so the 500 status goes directly onto the
			// servlet response.
			logger.error("retrieving metadata" , e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		return null;
	}

	/**
	 * The catalog name comes from the path segment, for example POST /lasr/catalogs/C gives
	 * getCatalogMetadata(dto, "C").
	 */
	@RequestMapping(
			value={"/lasr/catalogs/{catalog}","/lasr/catalogs/{catalog}/"},
			method = RequestMethod.POST,
			consumes = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE},
			produces = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE})
	public @ResponseBody ResponseEntity<MetadataServiceResponseDto> getCatalogMetadata(@PathVariable("catalog") String catalog, @RequestBody LasrClientCommunicationDto communicationDto, HttpServletRequest nativeRequest, HttpServletResponse response) {
		logger.debug("Getting catalog with name " + catalog);
		HttpHeaders responseHeaders = new HttpHeaders();
		try {
			MetadataServiceResponseDto responseDto = lasrContentService.getCatalogMetadata(communicationDto, catalog);
			ResponseEntity<MetadataServiceResponseDto> responseEntity = new ResponseEntity<MetadataServiceResponseDto>(responseDto, responseHeaders, HttpStatus.OK);
			return responseEntity;
		} catch (Exception ex) {
			logger.error("retrieving metadata" , ex);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		return null;
	}
	
	/**
	 * Four routes share this handler. The {catalog} path segment is matched but not bound, and
	 * catalog comes only from the "catalog" query parameter. So POST /lasr/catalogs/C/schemas with
	 * no query string passes null, while /lasr/schemas?catalog=C passes "C".
	 */
	@RequestMapping(
			value={"/lasr/catalogs/{catalog}/schemas","/lasr/catalogs/{catalog}/schemas/","/lasr/schemas","/lasr/schemas/"},
			method = RequestMethod.POST,
			consumes = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE},
			produces = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE})
	public @ResponseBody ResponseEntity<MetadataServiceResponseDto> getSchemasMetadata(@RequestParam(value="catalog", required=false) String catalog, @RequestBody LasrClientCommunicationDto communicationDto, HttpServletRequest nativeRequest, HttpServletResponse response) {
		logger.debug("Getting schemas for catalog with name " + catalog);
		HttpHeaders responseHeaders = new HttpHeaders();
		try {
			// Catalog may be null here; the service receives it as it is.
			MetadataServiceResponseDto responseDto = lasrContentService.getSchemasMetadata(communicationDto, catalog);
			ResponseEntity<MetadataServiceResponseDto> responseEntity = new ResponseEntity<MetadataServiceResponseDto>(responseDto, responseHeaders, HttpStatus.OK);
			return responseEntity;
		} catch (Exception ex) {
			logger.error("retrieving metadata" , ex);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		return null;
	}
	
	/**
	 * Schema is always bound from the path; catalog comes only from the query string. For example,
	 * /lasr/schemas/S?catalog=C gives getSchemaMetadata(dto, "C", "S"), and
	 * /lasr/catalogs/C/schemas/S with no query gives getSchemaMetadata(dto, null, "S").
	 */
	@RequestMapping(
			value={"/lasr/catalogs/{catalog}/schemas/{schema}","/lasr/catalogs/{catalog}/schemas/{schema}/","/lasr/schemas/{schema}","/lasr/schemas/{schema}/"},
			method = RequestMethod.POST,
			consumes = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE},
			produces = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE})
	public @ResponseBody ResponseEntity<MetadataServiceResponseDto> getSchemaMetadata(@RequestParam(value="catalog", required=false) String catalog, @PathVariable("schema") String schema, @RequestBody LasrClientCommunicationDto communicationDto, HttpServletRequest nativeRequest, HttpServletResponse response) {
		logger.debug("Getting schema " + schema + " from catalog with name " + catalog);
		HttpHeaders responseHeaders = new HttpHeaders();
		try {
			MetadataServiceResponseDto responseDto = lasrContentService.getSchemaMetadata(communicationDto, catalog, schema);
			ResponseEntity<MetadataServiceResponseDto> responseEntity = new ResponseEntity<MetadataServiceResponseDto>(responseDto, responseHeaders, HttpStatus.OK);
			return responseEntity;
		} catch (Exception ex) {
			logger.error("retrieving metadata" , ex);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		return null;
	}
	
	/**
	 * Six routes share this handler, and both catalog and schema are optional query parameters,
	 * even where the path contains them. For example, POST /lasr/tables with no query string calls
	 * getTablesMetadata(dto, null, null).
	 */
	@RequestMapping(
			value={"/lasr/catalogs/{catalog}/schemas/{schema}/tables","/lasr/catalogs/{catalog}/schemas/{schema}/tables/","/lasr/schemas/{schema}/tables","/lasr/schemas/{schema}/tables/","/lasr/tables","/lasr/tables/"},
			method = RequestMethod.POST,
			consumes = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE},
			produces = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE})
	public @ResponseBody ResponseEntity<MetadataServiceResponseDto> getTablesMetadata(@RequestParam(value="catalog", required=false) String catalog, @RequestParam(value="schema", required=false) String schema, @RequestBody LasrClientCommunicationDto communicationDto, HttpServletRequest nativeRequest, HttpServletResponse response) {
		logger.debug("Getting tables for catalog " + catalog + " and schema " + schema);
		HttpHeaders responseHeaders = new HttpHeaders();
		try {
			MetadataServiceResponseDto responseDto = lasrContentService.getTablesMetadata(communicationDto, catalog, schema);
			ResponseEntity<MetadataServiceResponseDto> responseEntity = new ResponseEntity<MetadataServiceResponseDto>(responseDto, responseHeaders, HttpStatus.OK);
			return responseEntity;
		} catch (Exception ex) {
			logger.error("retrieving metadata" , ex);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		return null;
	}
	
	/**
	 * The table name is always taken from the path, while catalog and schema are read only from
	 * the query string. So /lasr/tables/T?schema=S gives getTableMetadata(dto, null, "S", "T").
	 */
	@RequestMapping(
			value={"/lasr/catalogs/{catalog}/schemas/{schema}/tables/{table}","/lasr/catalogs/{catalog}/schemas/{schema}/tables/{table}/","/lasr/schemas/{schema}/tables/{table}","/lasr/schemas/{schema}/tables/{table}/","/lasr/tables/{table}","/lasr/tables/{table}/"},
			method = RequestMethod.POST,
			consumes = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE},
			produces = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE})
	public @ResponseBody ResponseEntity<MetadataServiceResponseDto> getTableMetadata(@RequestParam(value="catalog", required=false) String catalog, @RequestParam(value="schema", required=false) String schema, @PathVariable("table") String table, @RequestBody LasrClientCommunicationDto communicationDto, HttpServletRequest nativeRequest, HttpServletResponse response) {
		logger.debug("Getting table " + table + " from catalog " + catalog + " and schema " + schema);
		HttpHeaders responseHeaders = new HttpHeaders();
		try {
			MetadataServiceResponseDto responseDto = lasrContentService.getTableMetadata(communicationDto, catalog, schema, table);
			ResponseEntity<MetadataServiceResponseDto> responseEntity = new ResponseEntity<MetadataServiceResponseDto>(responseDto, responseHeaders, HttpStatus.OK);
			return responseEntity;
		} catch (Exception ex) {
			logger.error("retrieving metadata" , ex);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		return null;
	}
	
	/**
	 * Unlike the handlers above, this one binds catalog, schema and table from path variables.
	 * Only the full nested path and its trailing-slash form match, so all three names are always
	 * present.
	 */
	@RequestMapping(
			value={"/lasr/catalogs/{catalog}/schemas/{schema}/tables/{table}/columns","/lasr/catalogs/{catalog}/schemas/{schema}/tables/{table}/columns/"},
			method = RequestMethod.POST,
			consumes = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE},
			produces = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE})
	public @ResponseBody ResponseEntity<MetadataServiceResponseDto> getColumnsMetadata(@PathVariable("catalog") String catalog, @PathVariable("schema") String schema, @PathVariable("table") String table, @RequestBody LasrClientCommunicationDto communicationDto, HttpServletRequest nativeRequest, HttpServletResponse response) {
		logger.debug("Getting columns from table " + table + ", catalog " + catalog + ", and schema " + schema);
		HttpHeaders responseHeaders = new HttpHeaders();
		try {
			MetadataServiceResponseDto responseDto = lasrContentService.getColumnsMetadata(communicationDto, catalog, schema, table);
			ResponseEntity<MetadataServiceResponseDto> responseEntity = new ResponseEntity<MetadataServiceResponseDto>(responseDto, responseHeaders, HttpStatus.OK);
			return responseEntity;
		} catch (Exception e) {
			logger.error("retrieving metadata" , e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		return null;
	}
	
	/**
	 * All four names come from path variables, in the order catalog, schema, table, column, and
	 * that is the order in which they reach the service.
	 */
	@RequestMapping(
			value={"/lasr/catalogs/{catalog}/schemas/{schema}/tables/{table}/columns/{column}","/lasr/catalogs/{catalog}/schemas/{schema}/tables/{table}/columns/{column}/"},
			method = RequestMethod.POST,
			consumes = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE},
			produces = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE})
	public @ResponseBody ResponseEntity<MetadataServiceResponseDto> getColumnMetadata(@PathVariable("catalog") String catalog, @PathVariable("schema") String schema, @PathVariable("table") String table, @PathVariable("column") String column, @RequestBody LasrClientCommunicationDto communicationDto, HttpServletRequest nativeRequest, HttpServletResponse response) {
		logger.debug("Getting column " + column + " from table " + table + ", catalog " + catalog + ", and schema " + schema);
		HttpHeaders responseHeaders = new HttpHeaders();
		try {
			MetadataServiceResponseDto responseDto = lasrContentService.getColumnMetadata(communicationDto, catalog, schema, table, column);
			ResponseEntity<MetadataServiceResponseDto> responseEntity = new ResponseEntity<MetadataServiceResponseDto>(responseDto, responseHeaders, HttpStatus.OK);
			return responseEntity;
		} catch (Exception e) {
			// This handler records failure in an "Exception" response header carrying the
			// exception message. It also sets a 500 status code.
			logger.error("retrieving metadata" , e);
			response.setHeader("Exception", e.getMessage());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		return null;
	}
	
	/**
	 * Matches only "/lasr/", with the trailing slash. It logs the same debug message as the
	 * catalogs handler, so the two cannot be told apart in the log.
	 */
	@RequestMapping(
			value="/lasr/",
			method = RequestMethod.POST,
			consumes = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE},
			produces = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE})
	public @ResponseBody ResponseEntity<MetadataServiceResponseDto> getAllMetadata(@RequestBody LasrClientCommunicationDto communicationDto, HttpServletRequest nativeRequest, HttpServletResponse response) {
		logger.debug("Getting catalogs");
		HttpHeaders responseHeaders = new HttpHeaders();
		try {
			// Only the communication DTO is passed; no name narrows this lookup.
			MetadataServiceResponseDto responseDto = lasrContentService.getAllMetadata(communicationDto);
			ResponseEntity<MetadataServiceResponseDto> responseEntity = new ResponseEntity<MetadataServiceResponseDto>(responseDto, responseHeaders, HttpStatus.OK);
			return responseEntity;
		} catch (Exception e) {
			logger.error("retrieving metadata" , e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		return null;
	}
	
}
