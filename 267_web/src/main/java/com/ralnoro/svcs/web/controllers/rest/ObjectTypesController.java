/*
 * Serves the REST API for object types under /types/objects: listing and fetching types, creating
 * and updating them, and reading or setting each type's localized names and icon. Reads of type
 * data go through ObjectTypeService, writes go through ObjectTypeAdminService, and reads of names
 * and icons go through ObjectTypeUIService, all three set by Spring setter injection before
 * requests arrive. Domain objects are converted to and from the web data types at the edge, and
 * service exceptions become HTTP errors: an existing type gives 409, and an unknown id gives 404.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeAdminService;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;
import com.ralnoro.svcs.web.data.types.LocalizedNames;
import com.ralnoro.svcs.web.data.types.ObjectTypeData;
import com.ralnoro.svcs.web.data.types.ObjectTypes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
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
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class ObjectTypesController {
	
	/**
	 * Used only to log the service exception before the matching error status is sent.
	 */
	private static final Logger log = Logger.getLogger(ObjectTypesController.class); 
	
    ObjectTypeService objectTypeService;
    
    ObjectTypeUIService uiService;
    
    ObjectTypeAdminService objectTypeAdminService;
    
    
    @Autowired
    public void setObjectTypeService(ObjectTypeService objectTypeService) {
        this.objectTypeService = objectTypeService;
    }
    
    @Autowired
    public void setObjectTypeAdminService( ObjectTypeAdminService objectTypeAdminService) {
		this.objectTypeAdminService = objectTypeAdminService;
	}
    
    @Autowired
    public void setObjectTypeUIService(ObjectTypeUIService uiService) {
        this.uiService = uiService;
    }
        
    /**
     * Wraps each ObjectType from the service into an ObjectTypeData in the same order; when no
     * types exist, the result holds an empty list rather than an error.
     */
    @RequestMapping(value = "/types/objects", method = RequestMethod.GET)
    @ResponseBody
    public ObjectTypes getObjectTypes() {
        List<ObjectType> objectTypes = objectTypeService.getAllTypes();
        List<ObjectTypeData> objectTypeList = new ArrayList<ObjectTypeData>();
        for(ObjectType objectType : objectTypes) {
        	objectTypeList.add(new ObjectTypeData(objectType));
        }
        return new ObjectTypes(objectTypeList);
    }

    @RequestMapping(value = "/types/objects/{objectTypeId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<ObjectTypeData> getObjectTypeById(@PathVariable long objectTypeId) {
        ObjectType objectType = objectTypeService.getTypeById(objectTypeId);
        // The service signals an unknown id by returning null, which becomes a 404 with an empty
        // body.
        if(objectType == null) {
        	return new ResponseEntity<ObjectTypeData>(HttpStatus.NOT_FOUND);
        } else {
        	return new ResponseEntity<ObjectTypeData>(new ObjectTypeData(objectType), HttpStatus.OK);
        }
    }
    
    /**
     * Responds with no body: 201 on success, or 409 carrying the exception message when the
     * service reports that the type already exists.
     */
    @RequestMapping(value = "/types/objects", method = RequestMethod.POST)
	public void createObjectType(
			@RequestBody ObjectTypeData objectTypeData,
			HttpServletResponse response) throws IOException {
		ObjectType objectType = objectTypeData.toObjectType();
		try {
			objectTypeAdminService.createObjectType(objectType);
		} catch (ObjectExistsException e) {
			log.error("Object type already exists ("+objectTypeData.getId()+") - can't be created: " + e.getMessage(), e);
			response.sendError(HttpServletResponse.SC_CONFLICT, e.getMessage());
			// Returning here keeps setStatus below from running after sendError has already
			// committed the error response.
			return;
		} 
		
		response.setStatus(HttpServletResponse.SC_CREATED);
	}
    
    @RequestMapping(value = "/types/objects/{objectTypeId}", method = RequestMethod.PUT)
	public void updateObjectType(
			@PathVariable long objectTypeId,
			@RequestBody ObjectTypeData objectTypeData,
			HttpServletResponse response) throws IOException {
		// The id in the URL overwrites any id in the request body, so PUT /types/objects/7 always
		// updates type 7 whatever the payload says.
		objectTypeData.setId(objectTypeId);
		ObjectType objectType = objectTypeData.toObjectType();
		try {
			objectTypeAdminService.updateObjectType(objectType);
		} catch (ObjectNotFoundException e) {
			log.error("Object type doesn't exist ("+objectTypeData.getId()+") - can't be updated: " + e.getMessage(), e);
			response.sendError(HttpServletResponse.SC_NOT_FOUND, e.getMessage());
			return;
		} 
		
		// 204 tells the client the update succeeded and that no body follows.
		response.setStatus(HttpServletResponse.SC_NO_CONTENT);
	}
    
    /**
     * Replaces the type's localized names with the map built from the request body and answers
     * 201; an unknown type id gives 404.
     */
    @RequestMapping(value = "/types/objects/{objectTypeId}/ui/localizedNames", method = RequestMethod.POST)
	public void setObjectTypeLocalizedNames(
			@PathVariable long objectTypeId,
			@RequestBody LocalizedNames localizedNames,
			HttpServletResponse response) throws IOException {
		try {
			objectTypeAdminService.setObjectTypeLocalizedNames(objectTypeId, localizedNames.toMap());
		} catch (ObjectNotFoundException e) {
			log.error("Object type doesn't exist ("+objectTypeId+") - can't be updated: " + e.getMessage(), e);
			response.sendError(HttpServletResponse.SC_NOT_FOUND, e.getMessage());
			return;
		} 
		
		response.setStatus(HttpServletResponse.SC_CREATED);
	}
    
    @RequestMapping(value = "/types/objects/{objectTypeId}/ui/icon", method = RequestMethod.POST, headers="Content-Type=image/*")
	public void setObjectTypeIcon(
			@PathVariable long objectTypeId,
			InputStream input,
			@RequestHeader("Content-Type") String contentType,
			HttpServletResponse response) throws IOException {
		
		// The request body is read fully into memory because the service takes the icon as a byte
		// array; an empty body yields a zero-length array.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		IOUtils.copy(input, baos);
		
		try {
			objectTypeAdminService.setObjectTypeIcon(objectTypeId, baos.toByteArray(), contentType);
		} catch (ObjectNotFoundException e) {
			log.error("Object type doesn't exist ("+objectTypeId+") - can' t be updated: " + e.getMessage(), e);
			response.sendError(HttpServletResponse.SC_NOT_FOUND, e.getMessage());
			return;
		} 
		
		response.setStatus(HttpServletResponse.SC_CREATED);
	}
    
    
    @RequestMapping(value = "/types/objects/{objectTypeId}/ui/localizedNames", method = RequestMethod.GET)
	public ResponseEntity<LocalizedNames> getLocalizedNames(
			@PathVariable long objectTypeId
			) {
		
		// A null descriptor means the type id is unknown, so the client gets 404 and no names.
		ObjectTypeUIDescriptor ui = uiService.getObjectTypeDescriptor(objectTypeId);
		
		if(ui == null) {
        	return new ResponseEntity<LocalizedNames>(HttpStatus.NOT_FOUND);
        } else {
        	return new ResponseEntity<LocalizedNames>(new LocalizedNames(ui.getLocalizedNames()), HttpStatus.OK);
        }
	}
    
    @RequestMapping(value = "/types/objects/{objectTypeId}/ui/icon", method = RequestMethod.GET)
	public void getIcon(
			@PathVariable long objectTypeId,
			HttpServletResponse response			
			) throws IOException {
		
		// Streams the stored icon bytes directly to the servlet response; an unknown type id gives
		// 404 with no body.
		ObjectTypeUIDescriptor ui = uiService.getObjectTypeDescriptor(objectTypeId);
		
		if(ui == null) {
        	response.sendError(HttpServletResponse.SC_NOT_FOUND);
        } else {
        	response.setContentType(MediaType.IMAGE_GIF.toString());
        	// The length is set before writing so the response declares its exact size, for
        	// example 1024 for a 1024-byte icon.
        	response.setContentLength(ui.getIconContents().length);
        	response.getOutputStream().write(ui.getIconContents());
        }
	}
    
}
