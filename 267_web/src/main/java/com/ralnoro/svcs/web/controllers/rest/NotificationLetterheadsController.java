/*
 * REST endpoints for notification letterheads: a bulk POST that creates each submitted letterhead
 * through NotificationLetterheadService, and a GET that fetches one by locale and name. Creation
 * is handled item by item. ObjectExistsException and any other exception are logged, and the
 * failing item is left out of the response, which still carries 201 Created. Both responses wrap a
 * list of NotificationLetterheadData in NotificationLetterheads.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.template.client.NotificationLetterhead;
import com.ralnoro.svcs.template.client.NotificationLetterheadService;
import com.ralnoro.svcs.web.data.templates.NotificationLetterheadData;
import com.ralnoro.svcs.web.data.templates.NotificationLetterheads;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller()
public class NotificationLetterheadsController {

    private final static Logger logger = Logger
            .getLogger(NotificationLetterheadsController.class);
	/**
	 * Set by Spring through the autowired setter below and shared by both handlers.
	 */
	private NotificationLetterheadService notificationLetterheadService;
	@Autowired
    public void setNotificationLetterheadService(NotificationLetterheadService service) {
	    notificationLetterheadService = service;
    }

	@RequestMapping(value = "/content/notificationLetterheads", method = RequestMethod.POST)
	@ResponseBody
	public ResponseEntity<NotificationLetterheads> createLetterhead(
	        @RequestBody NotificationLetterheads letterheads
    ) {
	    logger.debug("Calling create letterheads");
	    List<NotificationLetterheadData> letterheadDataList = letterheads.getNotificationLetterheadList();
	    List<NotificationLetterheadData> newLetterheadList = new ArrayList<NotificationLetterheadData>();
        // For example, if three letterheads are posted and the second already exists, the response
        // lists two and the status is still 201.
        for (NotificationLetterheadData letterheadData : letterheadDataList) {
            NotificationLetterhead l = letterheadData.toNotificationLetterhead();
            try {
                NotificationLetterhead letterhead = notificationLetterheadService.create(l);
                // The response holds data built from the object the service returned, not from the
                // posted request data.
                newLetterheadList.add(new NotificationLetterheadData(letterhead));
            } catch (ObjectExistsException e) {
                logger.info("Letterhead " + l.getName() +" already exists");
            } catch (Exception e) {
                logger.error("Error while trying to create " + l.getName() + " in locale " + l.getLocale() + e.getMessage());
            }
        }
        NotificationLetterheads l = new NotificationLetterheads(newLetterheadList);
        // The status is CREATED even when every item failed and the list is empty.
        return new ResponseEntity<NotificationLetterheads>(l, HttpStatus.CREATED);
    }

	@RequestMapping(value = "/content/notificationLetterhead/{locale}/{letterheadName}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<NotificationLetterheads> getLetterhead(@PathVariable Locale locale, @PathVariable String letterheadName) {
	    logger.debug("Getting letterhead");
	    List<NotificationLetterheadData> list = new ArrayList<NotificationLetterheadData>();
	    try {
	        NotificationLetterhead l = notificationLetterheadService.getTemplate(letterheadName, locale);
	        // A null result gives 200 with an empty list; only ObjectNotFoundException produces a
	        // 404.
	        if(l != null){
	            list.add(new NotificationLetterheadData(l));
	        }
	    } catch (ObjectNotFoundException e) {
	        logger.error("Error while trying to get '" + letterheadName + "' in locale " + locale + e.getMessage());
	        return new ResponseEntity<NotificationLetterheads>(HttpStatus.NOT_FOUND);
	    }
	    return new ResponseEntity<NotificationLetterheads>(new NotificationLetterheads(list), HttpStatus.OK);
    }

}
