/*
 * Serves the service root: a HEAD request gets an empty 200 response so callers can check
 * availability, and a GET returns a Links collection describing four top-level collection
 * endpoints as JSON or XML. The GET builds one link per row of a fixed table.
 */
package com.ralnoro.svcs.admin.backup.rest;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * A controller for the backup and restore service root end point.
 *
 */

@Controller
public class RootController
{

    /**
     * Allow HEAD requests to determine availability.
     */
    @RequestMapping(value = { "", "/rest" }, method = RequestMethod.HEAD)
    public ResponseEntity head()
    {
        // No body is sent; only the status signals that the service is up.
        return new ResponseEntity(HttpStatus.OK);
    }

    /**
     * Gets the structural elements of the service.
     *
     * @return the structural elements of the service.
     */
    @RequestMapping(value = { "", "/rest", "/rest/" }, method = RequestMethod.GET, produces = { "application/json", "application/xml" })
    @ResponseBody
    public Links getTopLevelEntryPoints(
            HttpServletRequest request)
    {
        // Each row gives, in order, the HTTP method, link relation, path and media type; the loop
        // reads them by index, so every row needs four entries.
        String[][] roots = {
                { "GET", "sas-list-backups",  "/backups",  "application/vnd.sas.collection"},
                { "GET", "sas-list-restores",  "/restores",  "application/vnd.sas.collection"},
                { "GET", "sas-list-backup-config",  "/configurations",  "application/vnd.sas.collection"},
                { "GET", "sas-list-schedules",  "/schedules",  "application/vnd.sas.collection"}
        };
        
         Links links = new Links();
        for (String[] root : roots)
        {
            Link link = new Link(root[0], root[1], root[2]);
            // The media type is set separately because the constructor used takes only the first
            // three values.
            link.setType(root[3]);
            // Links are added in table order.
            links.add(link);
        }
        return links;
    }
       
}
