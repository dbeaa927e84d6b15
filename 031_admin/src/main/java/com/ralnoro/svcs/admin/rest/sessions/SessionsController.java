/*
 * Serves GET /sessions, returning the sessions stored by the injected UserTicketDao as a named
 * collection with an item count.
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller class for /sessions
 */
@Controller
@RequestMapping("/sessions")
public class SessionsController
{

    private UserTicketDao userTicketDao;

    @Autowired
    public void setUserTicketDao( UserTicketDao userTicketDao )
    {
        this.userTicketDao = userTicketDao;
    }

    @RequestMapping(method = RequestMethod.GET, produces = "application/vnd.sas.collection+json")
    @ResponseBody public ResponseEntity<ResourceCollection<Session>> getSessions( HttpServletRequest request,
        @RequestParam(required = false) Boolean isSystemUser )
    {
        List<Session> sessionsList = new ArrayList<>();
        // With no isSystemUser parameter every session is listed. True or false selects the DAO's
        // filter on the person column, and null never reaches that overload, which would fail
        // unboxing it.
        if ( isSystemUser == null )
        {
            sessionsList = userTicketDao.getSessions();
        }
        else
        {
            sessionsList = userTicketDao.getSessions( isSystemUser );
        }

        ResourceCollection<Session> sessionResourceCollection = new ResourceCollection<>();
        sessionResourceCollection.setItems( sessionsList );
        // The count is the size of the returned list; for example, three rows give a count of 3.
        // The name and accept values tell clients that the collection holds sessions and give the
        // media type of each item.
        sessionResourceCollection.setCount( new Long( sessionsList.size() ) );
        sessionResourceCollection.setName( "sessions" );
        sessionResourceCollection.setAccept( "application/vnd.sas.session.session+json" );
        return new ResponseEntity<>( sessionResourceCollection, HttpStatus.OK );

    }

}
