/*
 * Bulk POST endpoint that creates or updates notification templates. For each submitted item it
 * looks up the named HTML and text letterheads in the template's locale and sets their ids on the
 * template before calling create. On ObjectExistsException it falls back to updateTemplate, which
 * loads the stored template and overwrites its fields. A failed letterhead lookup only logs a
 * warning, while a template whose create or update fails is left out of the response. The response
 * is 201 Created whatever the outcome.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.template.client.NotificationLetterhead;
import com.ralnoro.svcs.template.client.NotificationLetterheadService;
import com.ralnoro.svcs.template.client.NotificationTemplate;
import com.ralnoro.svcs.template.client.NotificationTemplateService;
import com.ralnoro.svcs.web.data.templates.NotificationTemplateData;
import com.ralnoro.svcs.web.data.templates.NotificationTemplates;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller()
public class NotificationTemplatesController {

    private final static Logger logger = Logger
            .getLogger(NotificationTemplates.class);
	private NotificationTemplateService notificationTemplateService;
    /**
     * Used only to turn letterhead names into ids for the templates.
     */
    private NotificationLetterheadService notificationLetterheadService;

	@Autowired
    public void setNotificationTemplateService(NotificationTemplateService notificationTemplateService) {
	    this.notificationTemplateService = notificationTemplateService;
    }

	@Autowired
	public void setNotificationLetterheadService(NotificationLetterheadService notificationLetterheadService) {
        this.notificationLetterheadService = notificationLetterheadService;
    }
	/**
	 * will create the template if dont exist or update it if exists
	 */
	@RequestMapping(value = "/content/notificationTemplates", method = RequestMethod.POST)
	@ResponseBody
	public ResponseEntity<NotificationTemplates> createTemplate(
	        @RequestBody NotificationTemplates templates
    ) {
	    logger.debug("Calling create templates");
	    List<NotificationTemplateData> templateDataList = templates.getNotificationTemplateList();
	    List<NotificationTemplateData> newTemplateList = new ArrayList<NotificationTemplateData>();
        for (NotificationTemplateData templateData : templateDataList) {
            // Both are reset for every item, so a letterhead found for one template never carries
            // over to the next.
            NotificationLetterhead htmlLetterhead = null;
            NotificationLetterhead txtLetterhead = null;
            // A null, empty or whitespace-only name skips the lookup entirely.
            if(StringUtils.isNotBlank(templateData.getHtmlLetterheadName())) {
                try {
                    // The template's locale string is converted with LocaleUtil. If the letterhead
                    // is not found, the template is still saved, without this id set here.
                    htmlLetterhead = notificationLetterheadService.getTemplate(templateData.getHtmlLetterheadName(), LocaleUtil.getLocaleFromString(templateData.getLocale()));
                } catch (ObjectNotFoundException e1) {
                    logger.warn("Unable to find html letterhead " + templateData.getHtmlLetterheadName() + " in locale " + templateData.getLocale() + " " + e1.getMessage());
                }
            }
            if(StringUtils.isNotBlank(templateData.getTxtLetterheadName())) {
                try {
                    txtLetterhead = notificationLetterheadService.getTemplate(templateData.getTxtLetterheadName(), LocaleUtil.getLocaleFromString(templateData.getLocale()));
                } catch (ObjectNotFoundException e1) {
                    logger.warn("Unable to find text letterhead " + templateData.getTxtLetterheadName() + " in locale " + templateData.getLocale() + " " + e1.getMessage());
                }
            }
            NotificationTemplate t = templateData.toNotificationTemplate();
            // An id is set only when a letterhead was found, so otherwise the value produced by
            // toNotificationTemplate stands.
            if(htmlLetterhead != null)
                t.setHtmlLetterheadId(htmlLetterhead.getId());
            if(txtLetterhead != null)
                t.setTxtLetterheadId(txtLetterhead.getId());
            NotificationTemplate template = null;
            try {
                // Create is tried first; an existing name and locale send the item down the update
                // path instead.
                template = notificationTemplateService.create(t);
            } catch (ObjectExistsException ex) {
                // updateTemplate returns null on failure, which leaves this item out of the
                // response.
                template = updateTemplate(t);
            } catch (Exception e) {
                logger.error("Error while trying to create " + t.getName() + " in locale " + t.getLocale() + e.getMessage());
            }
            // Null means the create failed with some other exception or the update failed, so only
            // saved templates are reported.
            if(template != null)
                newTemplateList.add(new NotificationTemplateData(template));
        }
        NotificationTemplates t = new NotificationTemplates(newTemplateList);
        // For example, posting two templates where one is new and one already exists returns both,
        // the second as its updated stored version.
        return new ResponseEntity<NotificationTemplates>(t, HttpStatus.CREATED);
    }

    /**
     * Loads the stored template by name and locale and copies the description, content and both
     * letterhead ids onto it, nulls included. Returns null if it is not found or on any other
     * error.
     */
    private NotificationTemplate updateTemplate(NotificationTemplate t) {
        NotificationTemplate template = null;
        try {
            // Loads the stored copy so the update keeps its identity and any fields not copied
            // below.
            template = notificationTemplateService.getTemplate(t.getName(), t.getLocale());
            template.setDescription(t.getDescription());
            template.setContentStream(t.getContentStream());
            template.setHtmlLetterheadId(t.getHtmlLetterheadId());
            template.setTxtLetterheadId(t.getTxtLetterheadId());
            logger.info("update " + t.getName() + " in " + t.getLocale());
            // The object returned by update replaces the loaded one, so the caller reports what
            // the service stored.
            template = notificationTemplateService.update(template);
        } catch (ObjectNotFoundException e) {
            // Not-found returns null without logging, unlike the other failures.
            return null;
        } catch (Exception e) {
            logger.error("Error while trying to update " + t.getName() + " in locale " + t.getLocale() + e.getMessage());
            return null;
        }
        return template;
    }

}
