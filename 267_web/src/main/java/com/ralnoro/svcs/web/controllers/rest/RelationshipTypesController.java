/*
 * Serves relationship type definitions read-only under /relsvc/types. One handler lists every type
 * from the injected RelationshipTypeService, and another looks one up by the name in the path,
 * answering 404 when the service returns null. Results are wrapped in data objects, and
 * RelationshipException is not caught.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipType;
import com.ralnoro.svcs.content.relationship.client.RelationshipTypeService;
import com.ralnoro.svcs.web.data.relationships.RelationshipTypeData;
import com.ralnoro.svcs.web.data.relationships.RelationshipTypes;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class RelationshipTypesController {

    /**
     * The autowired setter assigns this field, and both handlers read it.
     */
    RelationshipTypeService relationshipTypeService;

    @Autowired
    public void setRelationshipTypeService(RelationshipTypeService relationshipTypeService){
        this.relationshipTypeService = relationshipTypeService;
    }

    @RequestMapping(value = "/relsvc/types", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<RelationshipTypes> getRelationshipTypes()
            throws RelationshipException {
        // The list is wrapped as returned, so an empty list gives 200 with no entries rather than
        // 404.
        List<RelationshipType> lrt = relationshipTypeService.getRelationshipTypes();
        return new ResponseEntity<>(new RelationshipTypes(lrt), HttpStatus.OK);
    }

    @RequestMapping(value = "/relsvc/types/{relationshipType}", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<RelationshipTypeData> getRelationshipType(
            @PathVariable String relationshipType) throws RelationshipException {
        // The path string goes to getRelationshipInfoByType as given; unlike the resource
        // endpoints, it is not passed through getIdFromLink.
        RelationshipType rt = relationshipTypeService.getRelationshipInfoByType(relationshipType);
        if (rt != null)
            return new ResponseEntity<>(new RelationshipTypeData(rt), HttpStatus.OK);
        return new ResponseEntity<>(HttpStatus.NOT_FOUND);
    }

}
