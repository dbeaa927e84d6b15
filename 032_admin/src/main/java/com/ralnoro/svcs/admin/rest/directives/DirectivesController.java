/*
 * Serves directives as a JSON collection. A GET or HEAD request asks the injected directive
 * service for directives through a one-element filter list, wraps each returned directive in a
 * representation object, and returns them in a collection with the shared collection headers.
 */
package com.ralnoro.svcs.admin.rest.directives;

import com.ralnoro.commons.rest.util.RESTConstants;
import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.svcs.admin.rest.directives.representations.DirectiveRep;
import com.ralnoro.svcs.directives.client.AllDirectivesFilter;
import com.ralnoro.svcs.directives.client.Directive;
import com.ralnoro.svcs.directives.client.DirectiveFilterInterface;
import com.ralnoro.svcs.directives.client.DirectiveServiceInterface;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/directives")
public class DirectivesController {

	static final String DIRECTIVES_PATH = "/directives";
	
    private DirectiveServiceInterface directivesService;
    
    @Autowired
    public void setDirectiveService(DirectiveServiceInterface directivesService) {
        this.directivesService = directivesService;
    }

    @RequestMapping(method = { RequestMethod.GET, RequestMethod.HEAD }, value = DIRECTIVES_PATH, produces = {
            "application/json", "application/vnd.sas.collection+json" })
    public ResponseEntity<ResourceCollection<DirectiveRep>> getDirectives() {
        // The service call takes a list of filters, and this request passes exactly one: an
        // AllDirectivesFilter.
        List<DirectiveFilterInterface> filterList = new ArrayList<>();
        filterList.add(new AllDirectivesFilter());
        List<Directive> directives = this.directivesService.getDirectives(filterList);

        // The list is presized to the service result and gets one representation per directive, in
        // the order the service returned them. An empty result gives a collection with no items.
        List<DirectiveRep> directiveReps = new ArrayList<>(directives.size());
        for (Directive d : directives) {
            directiveReps.add(new DirectiveRep(d));
        }

        ResourceCollection<DirectiveRep> collection = new ResourceCollection<>();

        collection.setItems(directiveReps);

        // Only the items are set on the collection, with no count or name. It is sent with status
        // 200 and the shared COLLECTION_JSON_HEADER headers.
        return new ResponseEntity<>(collection, RESTConstants.COLLECTION_JSON_HEADER, HttpStatus.OK);
    }

}
