/*
 * Serves /sessions: a GET lists stored sessions from UserTicketDao, optionally filtered by the
 * isSystemUser query parameter, and a DELETE removes one session by its ticket id. The list is
 * wrapped in a ResourceCollection that carries its count, a collection name and the media type of
 * its items.
 */
package com.ralnoro.svcs.admin.rest.sessions;

import com.ralnoro.commons.rest.util.ResourceCollection;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller for session management.
 * 
 */
@Controller
@RequestMapping("/sessions")
public class SessionsController {
	private UserTicketDao userTicketDao;

	@Autowired
	public void setUserTicketDao(UserTicketDao userTicketDao) {
		this.userTicketDao = userTicketDao;
	}
	
	@RequestMapping(method = RequestMethod.GET, produces = "application/vnd.sas.collection+json")
	@ResponseBody
	public ResponseEntity<ResourceCollection<Session>> getSessions (
		HttpServletRequest request,
		@RequestParam(required = false) Boolean isSystemUser) {
		
		// This empty list is always replaced by one of the two DAO calls below.
		List<Session> sessionsList = new ArrayList<Session>();
		
		// An absent parameter arrives as null and selects the unfiltered query. true or false
		// picks system or non-system persons. This null test must come first, because the Boolean
		// overload unboxes its argument.
		if (isSystemUser == null) {
			sessionsList = userTicketDao.getSessions();
		} else {
			sessionsList = userTicketDao.getSessions(isSystemUser);
		}
		
		ResourceCollection<Session> sessionResourceCollection = new ResourceCollection<Session>();
		sessionResourceCollection.setItems(sessionsList);
		// The count is simply the size of this list, so three rows give count 3. No paging or
		// limit is applied.
		sessionResourceCollection.setCount(new Long(sessionsList.size()));
		sessionResourceCollection.setName("sessions");
		sessionResourceCollection.setAccept("application/vnd.sas.session.session+json");
		return new ResponseEntity<ResourceCollection<Session>>(sessionResourceCollection, HttpStatus.OK);

	}
	
	@RequestMapping(method = RequestMethod.DELETE, value = "/{ticketId}")
	@ResponseBody
	public ResponseEntity<String> deleteSession(@PathVariable String ticketId) {
		// Answers 204 whether or not a row held this ticket. Data access exceptions from the DAO
		// propagate.
		userTicketDao.deleteSession(ticketId);
		return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
	}

}
