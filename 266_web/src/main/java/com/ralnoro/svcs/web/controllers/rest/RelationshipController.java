/*
 * Exposes the relationship service over REST under /relsvc. It reads, creates, updates and deletes
 * resources identified by object type and id, and reads, replaces, adds and removes the
 * relationships between them. Handlers convert between the web data classes and service types.
 * Before building a Resource they turn the id path segment back with getIdFromLink. Each handler
 * maps some service exceptions to status codes: ObjectExistsException to 409,
 * ObjectNotFoundException and in some handlers RelationshipException to 404. A
 * RelationshipException that is not caught propagates out of the handler.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.RelationshipService;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.web.data.relationships.RelationshipModelData;
import com.ralnoro.svcs.web.data.relationships.RelationshipModels;
import com.ralnoro.svcs.web.data.relationships.ResourceData;
import com.ralnoro.svcs.web.data.relationships.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class RelationshipController 
{
	RelationshipService service;
	
	@Autowired
	public void setRelationshipService(RelationshipService svc)
	{
		service = svc;
	}
	@RequestMapping(value = {"/relsvc/{objectTypeId}"}, method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity<Resources> getResourcesByType(
			@PathVariable long objectTypeId)  throws RelationshipException
	{		
		// The service takes an array of types, so the single path type is wrapped in a one-element
		// array; the result is not null-checked before wrapping.
		List<Resource> lrt = service.getResourcesByType(new long[]{objectTypeId});	
		return new ResponseEntity<Resources>(new Resources(lrt), HttpStatus.OK);			
	}
	
	@RequestMapping(value = {"/relsvc/{objectTypeId}/{objectId}"}, method = RequestMethod.GET)
	@ResponseBody
	public ResponseEntity<ResourceData> getResource(
			@PathVariable long objectTypeId, 
			@PathVariable String objectId)  throws RelationshipException
	{
		objectId = ContentRESTUtils.getIdFromLink(objectId);
		Resource rt = service.getResource(objectTypeId, objectId);	
		// A null resource answers 404, while a RelationshipException from the lookup propagates
		// instead.
		if(rt != null)
		{
			return new ResponseEntity<ResourceData>(new ResourceData(rt), HttpStatus.OK);
		}
		return new ResponseEntity<ResourceData>(HttpStatus.NOT_FOUND);		
	}
	
	@RequestMapping(value = {"/relsvc"}, method = RequestMethod.POST)
	@ResponseBody
	public ResponseEntity<ResourceData> createResource(@RequestBody ResourceData resource) throws RelationshipException
	{
		try
		{
			// Success answers 201 with the resource as returned by the service; a resource that
			// already exists answers 409 with no body.
			Resource newResource = service.createResource(resource.toResource());
			return new ResponseEntity<ResourceData>(new ResourceData(newResource), HttpStatus.CREATED);
		}
		catch (ObjectExistsException e)
		{
			return new ResponseEntity<ResourceData>(HttpStatus.CONFLICT);
		}
	}

	@RequestMapping(value = {"/relsvc/{objectTypeId}/{objectId}"}, method = RequestMethod.PUT)
	@ResponseBody	
	public ResponseEntity<ResourceData> updateResource(
			@PathVariable long objectTypeId, 
			@PathVariable String objectId, 
			@RequestBody ResourceData resource)  throws RelationshipException
	{
		Resource r = resource.toResource();
		// The path type and id overwrite whatever the body carried, so the URL alone decides which
		// resource is updated.
		r.setObjectType(objectTypeId);
		r.setId(ContentRESTUtils.getIdFromLink(objectId));
		try
		{
			r = service.updateResource(r);
		}
		catch(RelationshipException e)
		{
			return new ResponseEntity<ResourceData>(HttpStatus.NOT_FOUND);
		}
		return new ResponseEntity<ResourceData>(new ResourceData(r), HttpStatus.OK);
	}
	
	@RequestMapping(value = {"/relsvc/{objectTypeId}/{objectId}"}, method = RequestMethod.DELETE)
	@ResponseBody	
	public ResponseEntity<String> deleteResource(
			@PathVariable long objectTypeId, 
			@PathVariable String objectId)
	{
		objectId = ContentRESTUtils.getIdFromLink(objectId);
		// Deletion needs only the identity, so a fresh Resource carries just type and id.
		Resource r = new Resource();
		r.setObjectType(objectTypeId);
		r.setId(objectId);		
		try
		{
			service.deleteResource(r);
		}
		catch (RelationshipException e)
		{
			return new ResponseEntity<String>(HttpStatus.NOT_FOUND);
		}
		catch (ObjectNotFoundException e)
		{
			return new ResponseEntity<String>(HttpStatus.NOT_FOUND);
		}				
		// Success answers 204 with no body; both exception types above give 404.
		return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
	}
	
	@RequestMapping(value = {"/relsvc/{objectTypeId}/{objectId}/relationships"}, method = RequestMethod.GET)
	@ResponseBody	
	public ResponseEntity<RelationshipModels> getRelationships(
			@PathVariable long objectTypeId, 
			@PathVariable String objectId,
			@RequestParam(value="relationshipTypes", required = false) String[] relationshipTypes,
			@RequestParam(value="direction", defaultValue = "1") int direction,
			@RequestParam(value="objectTypes", required = false) Long[] objectTypes,
			@RequestParam(value="depth", defaultValue = "1") int depth) throws RelationshipException
	{
		// These stay null when the matching query parameters are absent, and null is passed to the
		// service as is.
		List<String> rtl = null;
		List<Long> otl = null;
		objectId = ContentRESTUtils.getIdFromLink(objectId);
		Resource r = new Resource();
		r.setId(objectId);
		r.setObjectType(objectTypeId);
		if(relationshipTypes != null)
		{
			rtl = Arrays.asList(relationshipTypes);
		}
		if(objectTypes != null)
		{
			otl = Arrays.asList(objectTypes);
		}		
		// Direction codes map as 2 to FROM and 3 to BOTH; any other value, including the default
		// 1, gives TO, so direction=7 also means TO.
		RelationshipDirection d = RelationshipDirection.TO;  //default
		if(direction == 2)
			d = RelationshipDirection.FROM;
		else if (direction == 3)
			d = RelationshipDirection.BOTH;
		// Depth 1 asks for a single model and depth above 1 for a list; depth 0 or below never
		// calls the service and falls through to 404.
		if(depth == 1)
		{
			RelationshipModel rm = service.getRelationships(r, rtl, d, otl);
			if(rm !=null)
			{
			   // The single model goes through RelationshipModelData and back, then into a
			   // one-element list, so both depth branches answer with the same RelationshipModels
			   // shape.
			   RelationshipModelData rmData = new RelationshipModelData(rm);
			   List<RelationshipModel> l = new ArrayList<RelationshipModel>();
			   l.add(rmData.toRelationshipModel());
			   return new ResponseEntity<RelationshipModels>(new RelationshipModels(l), HttpStatus.OK);
			}
		}
		else if (depth > 1)
		{
			List<RelationshipModel> l = service.getRelationships(r, rtl, d, otl, depth);
			if(l != null)
			{
				return new ResponseEntity<RelationshipModels>(new RelationshipModels(l), HttpStatus.OK);
			}
		}
		// Reached when depth is below 1, or when the service returned null for the chosen depth.
		return new ResponseEntity<RelationshipModels>(HttpStatus.NOT_FOUND);
	}
	
	@RequestMapping(value = {"/relsvc/relationships"}, method = RequestMethod.PUT)
	@ResponseBody	
	public ResponseEntity<RelationshipModels> updateRelationships( @RequestBody RelationshipModels relationshipModels) throws RelationshipException
	{
		// Models are replaced one at a time in request order and the response is 201. If
		// ObjectNotFoundException is thrown partway, the models before it have already been passed
		// to the service, yet the response is a bodiless 404.
		try
		{
			List<RelationshipModel> returnList = new ArrayList<RelationshipModel>();
			List<RelationshipModelData> rml = relationshipModels.getRelationshipModels();
			for(RelationshipModelData rmData : rml)
			{
				RelationshipModel rm = service.replaceRelationships(rmData.toRelationshipModel());
				returnList.add(rm);
			}
			return new ResponseEntity<RelationshipModels>(new RelationshipModels(returnList), HttpStatus.CREATED);
		}
		catch (ObjectNotFoundException e)
		{
			return new ResponseEntity<RelationshipModels>(HttpStatus.NOT_FOUND);
		}
	}
	
	/**
	 * Adds each model's relationships in request order and answers 201 with the service's results.
	 * No exception is mapped here, so a RelationshipException propagates out of the handler.
	 */
	@RequestMapping(value = {"/relsvc/relationships"}, method = RequestMethod.POST)
	@ResponseBody	
	public ResponseEntity<RelationshipModels> addRelationships( @RequestBody RelationshipModels relationshipModels) throws RelationshipException
	{
		List<RelationshipModel> returnList = new ArrayList<RelationshipModel>();
		List<RelationshipModelData> rml = relationshipModels.getRelationshipModels();
		for(RelationshipModelData rmData : rml)
		{
			RelationshipModel rm = service.addRelationships(rmData.toRelationshipModel());
			returnList.add(rm);
		}
		return new ResponseEntity<RelationshipModels>(new RelationshipModels(returnList), HttpStatus.CREATED);
	}
	
	@RequestMapping(value = {"/relsvc/{objectTypeId}/{objectId}/relationships"}, method = RequestMethod.DELETE)
	@ResponseBody	
	public ResponseEntity<String> removeAllRelationships(
			@PathVariable long objectTypeId, 
			@PathVariable String objectId,
			@RequestParam(value="relationshipType", required = false) String relationshipType) 
			throws RelationshipException
	{
		try
		{
			objectId = ContentRESTUtils.getIdFromLink(objectId);
			Resource r = new Resource();
			r.setObjectType(objectTypeId);
			r.setId(objectId);		
			if(relationshipType != null)
			{
				// With a relationship type, only that type is removed, passing null as the target
				// list; the cast selects the overload that takes a List<Resource>.
				service.removeRelationships(r, relationshipType, (List<Resource>)null);
			}	
			else
			{
				// Without a relationship type, every relationship of the resource is removed;
				// either branch answers 204 on success.
				service.removeAllRelationships(r);
			}
			return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
		}
		catch (ObjectNotFoundException e)
		{
			return new ResponseEntity<String>(HttpStatus.NOT_FOUND);
		}
	}
}
