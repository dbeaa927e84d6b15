/*
 * Handles POST /servers/deletions by removing each listed server's servlet context record through
 * ServiceURLDAO and reporting, per id, whether a record was deleted. Spring injects the DAO
 * through the setter.
 */
package com.ralnoro.svcs.admin.rest.servers;

import com.ralnoro.commons.rest.representations.ResourceSelection;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Controller class for /servers API.
 */
@Controller
@RequestMapping("/servers")
public class ServerController
{
    private static final Logger LOGGER = Logger.getLogger( ServerController.class );

    private ServiceURLDAO serviceUrlDao;

    @Autowired
    public void setServiceUrlDao( ServiceURLDAO serviceUrlDao ) {
        this.serviceUrlDao = serviceUrlDao;
    }

    @RequestMapping(method = RequestMethod.POST, value = "/deletions", produces = "application/json",
       consumes = "application/vnd.sas.selection+json")
    public ResponseEntity<LinkedHashMap<String,Object>> drain( @RequestBody ResourceSelection serverIds )
    {
        List<String> serverIdStrings = serverIds.getResources();
        // An empty selection is rejected with 400 and no body before any DAO call, so nothing is
        // deleted.
        if ( serverIdStrings.size() == 0 )
        {
            LOGGER.warn( "No resources provided in selection" );
            return new ResponseEntity<>( HttpStatus.BAD_REQUEST );
        }

        // LinkedHashMap keeps the response keys in request order. A repeated id keeps its first
        // position but takes the value from its last call.
        LinkedHashMap<String, Object> responseMap = new LinkedHashMap();

        for ( String server : serverIdStrings )
        {
            LOGGER.debug( "Calling deleteServletContext for: " + server );
            int ret = serviceUrlDao.deleteServletContext( server );

            // A positive count maps the id to itself, and zero maps it to the integer 404. For
            // example, ids s1 and s2 where only s1 existed give s1 to s1 and s2 to 404, while the
            // overall status stays 200.
            if ( ret > 0 )
                responseMap.put( server, server );
            else
                responseMap.put( server, HttpStatus.NOT_FOUND.value() );
        }

        return new ResponseEntity<>( responseMap, HttpStatus.OK );
    }

}
