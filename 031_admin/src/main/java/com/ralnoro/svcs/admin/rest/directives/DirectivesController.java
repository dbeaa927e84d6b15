/*
 * Serves the complete set of directives as a collection. Each request passes a single
 * AllDirectivesFilter to the injected directive service and converts every returned Directive into
 * a DirectiveRep. It then wraps the list in a ResourceCollection sent with the collection JSON
 * headers. The autowired setter must supply the service before any request arrives.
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

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping(DirectivesController.DIRECTIVES_PATH)
public class DirectivesController {
	private static final Logger         LOGGER                 = Logger.getLogger(DirectivesController.class);

	static final String                 DIRECTIVES_PATH        = "/directives";

	private DirectiveServiceInterface   directivesService;

	@Autowired
	public void setDirectiveService(final DirectiveServiceInterface directivesService) {
		this.directivesService = directivesService;
	}

	/**
	 * Get all directives
	 *
	 * @return - the representation of all directives
	 */
	@RequestMapping(method = { RequestMethod.GET, RequestMethod.HEAD}, value = DIRECTIVES_PATH, produces = { "application/json", "application/vnd.sas.collection+json" })
	public ResponseEntity<ResourceCollection<DirectiveRep>> getDirectives() {
		// The service takes a list of filters, so even a single filter has to be wrapped in a
		// list.
		final List<DirectiveFilterInterface> filterList = new ArrayList<DirectiveFilterInterface>();
		filterList.add(new AllDirectivesFilter());
		final List<Directive> directives = this.directivesService.getDirectives(filterList);
		// The list is presized to the result count, so a null result from the service would throw
		// a NullPointerException here.
		final List<DirectiveRep> directiveReps = new ArrayList<DirectiveRep>(directives.size());
		// Order is preserved one-to-one, and the DirectiveRep constructor trims the text fields
		// and lower-cases the type as it copies them.
		for (final Directive d : directives) {
			directiveReps.add(new DirectiveRep(d));
		}

		final ResourceCollection<DirectiveRep> collection = new ResourceCollection<DirectiveRep>();
		collection.setItems(directiveReps);
		// HEAD is mapped together with GET, so HEAD requests run the same lookup and Spring sends
		// only the headers.
		return new ResponseEntity<ResourceCollection<DirectiveRep>>(collection, RESTConstants.COLLECTION_JSON_HEADER, HttpStatus.OK);
	}
}
