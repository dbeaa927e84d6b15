/*
 * Exposes the relationship service over REST under /relsvc. Resources are read, created, updated
 * and deleted by object type and id, and the relationships of a resource are queried, added,
 * replaced or removed. Each handler turns path and query values into a Resource or unwraps request
 * DTOs, then calls the single injected RelationshipService and wraps the result in a data object
 * with an HTTP status. Object ids in paths are first passed through
 * ContentRESTUtils.getIdFromLink, so a link or a bare id can be given. Null results and some
 * caught service exceptions become 404, while other declared exceptions leave the handler
 * uncaught.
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
public class RelationshipController {

    /**
     * Every handler reads this field; the autowired setter below assigns it.
     */
    RelationshipService service;

    @Autowired
    public void setRelationshipService(RelationshipService relationshipService){
        service = relationshipService;
    }

    @RequestMapping(value = "/relsvc/{objectTypeId}", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<Resources> getResourcesByType(
            @PathVariable long objectTypeId) throws RelationshipException {
            // The service takes an array of types, and this endpoint always sends exactly one.
            // Whatever list comes back is wrapped and sent with 200, so this endpoint has no
            // not-found case.
            List<Resource> lrt = service.getResourcesByType(new long[] {objectTypeId});
            return new ResponseEntity<>(new Resources(lrt), HttpStatus.OK);
    }

    @RequestMapping(value = "/relsvc/{objectTypeId}/{objectId}", method = RequestMethod.GET)
        public @ResponseBody ResponseEntity<ResourceData> getResource(
                @PathVariable long objectTypeId,
                @PathVariable String objectId) throws RelationshipException {

            // if objectId is a link, extract just the ID
            String id = ContentRESTUtils.getIdFromLink(objectId);
            Resource rt = service.getResource(objectTypeId, id);
            // A null lookup is the only path to 404 here; a RelationshipException from the service
            // propagates out of the handler.
            if (rt != null)
                return new ResponseEntity<>(new ResourceData(rt), HttpStatus.OK);
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);
        }

    @RequestMapping(value = "/relsvc", method = RequestMethod.POST)
    public @ResponseBody ResponseEntity<ResourceData> createResource(
                @RequestBody ResourceData resource) throws RelationshipException, ObjectExistsException {
            // The returned resource, not the request body, is echoed back with 201, so values the
            // service sets reach the caller. ObjectExistsException is not caught here.
            Resource newResource =
                    service.createResource(resource.toResource());
            return new ResponseEntity<>(new ResourceData(newResource), HttpStatus.CREATED);
        }

    @RequestMapping(value = "/relsvc/{objectTypeId}/{objectId}", method = RequestMethod.PUT)
        public @ResponseBody ResponseEntity<ResourceData> updateResource(
                @PathVariable long objectTypeId,
                @PathVariable String objectId,
                @RequestBody ResourceData resource) throws RelationshipException {

            // The body is converted first, then the type and id from the path overwrite whatever
            // the body held, so the URL decides which resource is updated.
            Resource r = resource.toResource();
            // if objectId is a link, extract just the ID
            r.setObjectType(objectTypeId);
            r.setId(ContentRESTUtils.getIdFromLink(objectId));
            // The resource to update is built from the request body, with type and id taken from
            // the path. Any RelationshipException is reported as 404.
            try {
                r = service.updateResource(r);
            } catch (RelationshipException e) {
                return new ResponseEntity<>(HttpStatus.NOT_FOUND);
            }

            return new ResponseEntity<>(new ResourceData(r), HttpStatus.OK);
        }

    @RequestMapping(value = "/relsvc/{objectTypeId}/{objectId}", method = RequestMethod.DELETE)
    public @ResponseBody ResponseEntity<String> deleteResource(
            @PathVariable long objectTypeId,
            @PathVariable String objectId) {

        // if objectId is a link, extract just the ID
        String id = ContentRESTUtils.getIdFromLink(objectId);

        // Only type and id are set, and that pair is all the delete call receives.
        Resource r = new Resource();
        r.setObjectType(objectTypeId);
        r.setId(id);

        // Both failure kinds map to 404. Success returns 204 with no body.
        try {
            service.deleteResource(r);
        } catch (RelationshipException e) {
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);
        } catch (ObjectNotFoundException e) {
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);
        }

        return new ResponseEntity<>(HttpStatus.NO_CONTENT);
    }

    @RequestMapping(value = "/relsvc/{objectTypeId}/{objectId}/relationships", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<RelationshipModels> getRelationships(@PathVariable long objectTypeId,
                                                              @PathVariable String objectId,
                                                              @RequestParam(value = "relationshipTypes", required = false) String[] relationshipTypes,
                                                              @RequestParam(value = "direction", defaultValue = "1") int direction,
                                                              @RequestParam(value = "objectTypes", required = false) Long[] objectTypes,
                                                              @RequestParam(value = "depth", defaultValue = "1") int depth) throws RelationshipException {

        // These stay null when the query parameter is absent, so the service receives null rather
        // than an empty list for an unset filter.
        List<String> rtl = null;
        List<Long> otl = null;

        // if objectId is a link, extract just the ID
        String id = ContentRESTUtils.getIdFromLink(objectId);
        Resource r = new Resource();
        r.setId(id);
        r.setObjectType(objectTypeId);

        if (relationshipTypes != null)  rtl = Arrays.asList(relationshipTypes);
        if (objectTypes != null)  otl = Arrays.asList(objectTypes);

        // For example, direction=2 gives FROM and 3 gives BOTH, while 1 (the default) or any other
        // number, such as 0 or 7, falls back to TO.
        RelationshipDirection d = RelationshipDirection.TO;

        if (direction == 2)
            d = RelationshipDirection.FROM;
        else if  (direction == 3)
            d = RelationshipDirection.BOTH;

        // Depth 1 asks for a single model, and depth 2 or more uses the depth overload that
        // returns a list. Depth 0 or a negative depth calls no service and ends in 404.
        if (depth == 1) {
            RelationshipModel rm = service.getRelationships(r, rtl, d, otl);
            if (rm != null) {
                // The single model is passed through RelationshipModelData and back to a
                // RelationshipModel before it goes into a one-element list, so both depth branches
                // answer with the same RelationshipModels shape.
                RelationshipModelData rmData = new RelationshipModelData(rm);
                List<RelationshipModel> l = new ArrayList<>();
                l.add(rmData.toRelationshipModel());
                return new ResponseEntity<>(new RelationshipModels(l), HttpStatus.OK);
            }
        } else if (depth > 1) {
            List<RelationshipModel> l = service.getRelationships(r, rtl, d, otl, depth);
            if (l != null) {
                return new ResponseEntity<>(new RelationshipModels(l), HttpStatus.OK);
            }
        }

        // Reached when the service returns null or when depth is below 1.
        return new ResponseEntity<>(HttpStatus.NOT_FOUND);
    }

    @RequestMapping(value = "/relsvc/relationships", method = RequestMethod.PUT)
    public @ResponseBody ResponseEntity<RelationshipModels> updateRelationships(@RequestBody RelationshipModels relationshipModels)
            throws RelationshipException, ObjectNotFoundException {

        // Each model replaces the stored relationships of its resource, in list order. An empty
        // list makes no service call but still answers 201.
        List<RelationshipModelData> rml = relationshipModels.getRelationshipModels();
        for (RelationshipModelData rmData : rml) {
            service.replaceRelationships(rmData.toRelationshipModel());
        }

        // The request body itself is returned, not data read back from the service.
        return new ResponseEntity<>(relationshipModels, HttpStatus.CREATED);
    }

    @RequestMapping(value = "/relsvc/relationships", method = RequestMethod.POST)
    public @ResponseBody ResponseEntity<RelationshipModels> addRelationships(@RequestBody RelationshipModels relationshipModels)
            throws RelationshipException {

        List<RelationshipModelData> rml = relationshipModels.getRelationshipModels();
        for (RelationshipModelData rmData : rml) {
            // This is the same loop as the replace endpoint, but it calls addRelationships, and
            // only RelationshipException is declared.
            service.addRelationships(rmData.toRelationshipModel());
        }

        return new ResponseEntity<>(relationshipModels, HttpStatus.CREATED);
    }

    @RequestMapping(value = "/relsvc/{objectTypeId}/{objectId}/relationships", method = RequestMethod.DELETE)
    public @ResponseBody ResponseEntity<String> removeAllRelationships(@PathVariable long objectTypeId,
                                                         @PathVariable String objectId,
                                                         @RequestParam(value = "relationshipType", required = false) String relationshipType)
            throws RelationshipException, ObjectNotFoundException {

        // if objectId is a link, extract just the ID
        String id = ContentRESTUtils.getIdFromLink(objectId);
        Resource r = new Resource();
        r.setObjectType(objectTypeId);
        r.setId(id);

        // When relationshipType is given, only that type is removed, with null passed as the third
        // argument. Without it, every relationship of the resource is removed. Either way the
        // answer is 204.
        if (relationshipType != null) {
            service.removeRelationships(r, relationshipType, null);
        } else {
            service.removeAllRelationships(r);
        }

        return new ResponseEntity<>(HttpStatus.NO_CONTENT);
    }

}
