/*
 * Handles a POST to /servers/deletions carrying a selection of server ids. Each id's servlet
 * context is deleted through ServiceURLDAO, and the per-id outcome goes into one JSON map. The
 * body must use the selection media type. An empty selection is rejected with 400 before any
 * deletion.
 */
package com.ralnoro.svcs.admin.rest.servers;

import com.ralnoro.commons.rest.representations.ResourceSelection;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Controller for servers management.
 * 
 */
@Controller
@RequestMapping("/servers")
public class ServerController
{

  private static final Logger LOGGER = LogManager.getLogger(ServerController.class);

  private ServiceURLDAO serviceUrlDao;

  @Autowired
  public void setServiceUrlDao(ServiceURLDAO serviceUrlDao)
  {
    this.serviceUrlDao = serviceUrlDao;
  }

  @RequestMapping(method = RequestMethod.POST, value = "/deletions", produces = "application/json", consumes = "application/vnd.sas.selection+json")
  public ResponseEntity<LinkedHashMap<String, Object>> drain(@RequestBody ResourceSelection serverIds)
  {
    List<String> serverIdStrings = serverIds.getResources();
    if (serverIdStrings.size() == 0)
    {
      LOGGER.warn("No resources provided in selection");
      return new ResponseEntity<LinkedHashMap<String, Object>>(HttpStatus.BAD_REQUEST);
    }
    // LinkedHashMap keeps ids in request order. A repeated id overwrites its earlier entry: for
    // ["a","a"], the first delete returns 1 and maps "a" to "a", then the second returns 0 and
    // replaces that with 404.
    LinkedHashMap<String, Object> responseMap = new LinkedHashMap<String, Object>();
    for (String server : serverIdStrings)
    {
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Calling deleteServletContext for: " + server);
      }
      // The return value is read as a count of removed records. Above zero maps the id to itself,
      // and zero or less maps it to the number 404.
      int ret = serviceUrlDao.deleteServletContext(server);
      if (ret > 0)
      {
        responseMap.put(server, server);
      }
      else
      {
        responseMap.put(server, HttpStatus.NOT_FOUND.value());
      }
    }
    // The status is 200 even when every id was not found, so callers must inspect each value in
    // the map.
    return new ResponseEntity<LinkedHashMap<String, Object>>(responseMap, HttpStatus.OK);
  }
}
