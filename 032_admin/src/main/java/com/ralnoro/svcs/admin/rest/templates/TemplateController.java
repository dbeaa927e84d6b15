/*
 * Serves a Spring MVC REST API under /templates for notification message templates and
 * letterheads: listing, reading, creating, saving, deleting, previewing, extracting merge
 * variables and sending a test mail. Several handlers read a contentType parameter that defaults
 * to "template" and use it to choose between the template service and the letterhead service, then
 * turn the service objects into representation classes. Stored content is one text with marked
 * sections (HTML, TXT and, for templates, SMS and SUBJECT); NotificationTemplateEditorUtils splits
 * it into sections for reads and rewrites single sections on save. Client HTML goes through an
 * OWASP allow-list policy before it is saved or previewed. Most error bodies are JSON objects
 * built by getJSONMesage.
 */
package com.ralnoro.svcs.admin.rest.templates;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.svcs.admin.rest.templates.representations.Letterhead;
import com.ralnoro.svcs.admin.rest.templates.representations.LocaleSummary;
import com.ralnoro.svcs.admin.rest.templates.representations.Template;
import com.ralnoro.svcs.admin.rest.templates.representations.TemplateSummary;
import com.ralnoro.svcs.admin.rest.templates.util.NotificationTemplateEditorUtils;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.versioning.client.VersioningException;
import com.ralnoro.svcs.identity.client.EmailAddress;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.User;
import com.ralnoro.svcs.mail.client.Mail;
import com.ralnoro.svcs.mail.client.MailAddress;
import com.ralnoro.svcs.mail.client.MailServiceInterface;
import com.ralnoro.svcs.template.client.NotificationContent;
import com.ralnoro.svcs.template.client.NotificationLetterhead;
import com.ralnoro.svcs.template.client.NotificationLetterheadService;
import com.ralnoro.svcs.template.client.NotificationTemplate;
import com.ralnoro.svcs.template.client.NotificationTemplateService;
import com.ralnoro.svcs.template.client.TemplateServiceInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import org.owasp.html.HtmlPolicyBuilder;
import org.owasp.html.PolicyFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Implementation of Notification HTML and Text template management.
 */
@Controller
@RequestMapping(value = "/templates")
public class TemplateController 
{
    /**
     * Logger
     */
    private static final Logger LOGGER = LogManager.getLogger(TemplateController.class);

    /**
     * Value of contentType that selects message templates, and the default when the parameter is
     * omitted. In most handlers any other non-null value is treated as a letterhead; getLocales
     * only accepts this value or LETTERHEAD_TYPE.
     */
    private static final String TEMPLATE_TYPE = "template";
    private static final String LETTERHEAD_TYPE = "letterhead";
    /**
     * The one template name that the PUT handler refuses to edit; a save naming it gets 409
     * CONFLICT before any repository read.
     */
    private static final String EMAIL_DIGEST = "SAS_Email_Digest.st";
    /**
     * Section keys. They pick sections out of stored content, they key the map handed to the
     * private save, and in sendNotification they become the lowercased extension given to the
     * template engine ("html", "txt") and appear in the mail subject.
     */
    private static final String HTML = "HTML";
    private static final String TEXT = "TXT";
    private static final String SMS = "SMS";
    private static final String SUBJ = "SUBJECT";
    
    /**
     * Skeleton stored in every newly created message template: four marked sections, each an empty
     * conditional block, in the order HTML, TXT, SMS, SUBJECT. This gives a new template every
     * section that convertTemplate reads and the PUT handler writes.
     */
    private static final String DEFAULT_TEMPLATE_CONTENT = "$!========================HTML======================================!$\n" +
                                           "$if(_SAS_TEMPLATE_HTML)$\n" +
                                           "$endif$\n" +
                                           "$!========================TXT======================================!$\n" +
                                           "$if(_SAS_TEMPLATE_TXT)$\n" +
                                           "$endif$\n" +
                                           "$!========================SMS======================================!$\n" +
                                           "$if(_SAS_TEMPLATE_SMS)$\n" +
                                           "$endif$\n" +
                                           "$!========================SUBJECT======================================!$\n" +
                                           "$if(_SAS_TEMPLATE_SUBJECT)$\n" +
                                           "$endif$\n";
    
    /**
     * Letterhead skeleton with only HTML and TXT sections and, unlike the template skeleton, no
     * newlines between the parts. Letterhead saves never add SMS or SUBJECT sections, because the
     * PUT handler adds those keys only for contentType "template".
     */
    private static final String DEFAULT_LETTERHEAD_CONTENT ="$!========================HTML======================================!$"+
                                           "$if(_SAS_TEMPLATE_HTML)$"+
                                           "$endif$"+
                                           "$!========================TXT======================================!$"+
                                           "$if(_SAS_TEMPLATE_TXT)$"+
                                           "$endif$";      
    /**
     * Repository service for message templates. The letterhead service below offers the same calls
     * for letterheads (getAllTemplates, getTemplate, getTemplateVersion, getTemplateById,
     * getAvailableLocales, getAllTemplateVersions, create, update, delete).
     */
    @Autowired
    private NotificationTemplateService notificationTemplateService;
    
    @Autowired
    private NotificationLetterheadService notificationLetterheadService;

    @Autowired
    private MailServiceInterface mailService;

    /**
     * Renders a stored template with merge values; only the private sendNotification uses it.
     */
    @Autowired
    private TemplateServiceInterface templateService;
    
    /**
     * Looks up the current user so the test mail can be addressed to that user's email addresses.
     */
    @Autowired
    private IdentityInformationService identityService;

    /**
     * Supplies the default sender address read in _getFromAddress.
     */
    @Autowired
    private ConfigurationServiceInterface configService;
    
    /**
     * Gets all available message templates for the locale passed in.
     * 
     * @param contentType - Determine what type of content to return.  Defaults to "template".
     * @param locale - Locale to retrieve templates. Defaults to English.
     * @return ResponseEntity<ResourceCollection<TemplateSummary>> 
     * The collection of message template summaries for the specified locale.
     * 
     * HTTP Status:
     *      200 - NON_EMPTY_COLLECTION: OK = There are message templates available for the specified locale. <br />
     *      200 - EMPTY_COLLECTION: OK = There are no message templates available for the locale passed in. <br />
     *      400 - BAD_REQUEST = The templates could not be retrieved. <br />
     */
    @RequestMapping(method = RequestMethod.GET,
                    produces = {
                            "application/json",
                            "application/vnd.sas.collection+json"
                    })
    public ResponseEntity<ResourceCollection<TemplateSummary>> getTemplates(
                @RequestParam(value = "contentType", required = false)String contentType,
                @RequestParam(value = "locale", required = false)Locale locale)
    {
        // Any non-null value other than "template" reaches the letterhead branch below, so
        // contentType=foo lists letterheads.
        contentType = (contentType!= null) ? contentType : TEMPLATE_TYPE;
        
        LOGGER.debug("Get "+ contentType +" for locale " + locale);
        
        List<TemplateSummary> templates = null;
        ResourceCollection<TemplateSummary> collection = new ResourceCollection<TemplateSummary>();
        
        // A missing locale parameter means English for the lookup; the debug line above still logs
        // null in that case.
        if (locale ==  null)
        {
            locale = Locale.ENGLISH;
        }
        try
        {
            if(contentType.equals(TEMPLATE_TYPE))
            {
                // Both kinds go through the same generic convertTemplates, because summaries only
                // need fields common to NotificationContent.
                templates = convertTemplates(notificationTemplateService.getAllTemplates(locale));
            }
        	else
        	{
        		templates = convertTemplates(notificationLetterheadService.getAllTemplates(locale));
             }            
            // A null or empty result still produces count 0 and an empty items list, so the
            // response always carries an array rather than a missing field.
            if (templates != null && templates.size() > 0)
            {
                LOGGER.debug("Templates size " + templates.size());
                
                collection.setCount(new Long(templates.size()));
                collection.setItems(templates);
            }   
            else
            {
                collection.setCount(0L);
                collection.setItems(new ArrayList<TemplateSummary>());
            }
            
        }
        catch (ObjectNotFoundException e)
        {
            // Only ObjectNotFoundException is mapped to 400; any other exception from the services
            // leaves the method unhandled.
            LOGGER.error("Error while getting a list of available templates " + e.getMessage());
            e.printStackTrace();
            return new ResponseEntity(HttpStatus.BAD_REQUEST);
        }
        
        // contentType has already been defaulted, so the collection name is the requested type
        // string, for example "template" or "letterhead".
        collection.setName(contentType != null ? contentType : TEMPLATE_TYPE);
        
        return new ResponseEntity(collection, HttpStatus.OK);
    }
    
    
    /**
     * Gets a selected message template for the specified locale and version, if provided.
     * 
     * @param name The name of the message template to get. 
     *      Example: SAS_Email_Digest.st
     * @param locale The locale of the message template to get.
     *      Example: en
     * @param version The requested version of the message template.
     *      Example: 1.0
     * @return ResponseEntity<Template>
     * The requested message template.
     * 
     * HTTP Status:
     *      200 - OK: The specified message template was found. <br />
     *      404 - NOT_FOUND: The specified message template version was not found for the locale.
     */

    @RequestMapping(method = RequestMethod.GET, value="/template", produces = "application/json")
    public ResponseEntity<Template> getTemplate(
                    @RequestParam("templateName")String name, 
                    @RequestParam(value = "locale", required = false) Locale locale,
                    @RequestParam(value = "version", required = false) String version)
    {       
        LOGGER.debug("Get template for locale " + locale);
        
        Template template = null;
        
        // Same English default as in the list handler.
        if (locale ==  null)
        {
            locale = Locale.ENGLISH;
        }
        
        try
        {
            // Without a version the service's current template is returned; with one, for example
            // version=1.0, that specific version. convertTemplate then reads the content, splits
            // the sections and also fetches the full version list, so an ObjectNotFoundException
            // from any of these steps gives 404.
            if(null == version)
            {
                template = convertTemplate(notificationTemplateService.getTemplate(name, locale));
            }
            else
            {
                template = convertTemplate(notificationTemplateService.getTemplateVersion(name, locale, version));
            }
        }
        catch (ObjectNotFoundException e)
        {            
            e.printStackTrace();
            // No body accompanies the 404; the exception is only printed.
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
            
        return new ResponseEntity(template, HttpStatus.OK);
    }
    
    /**
     * Gets a selected letterhead for the specified locale and version, if provided.
     * 
     * @param name The name of the letterhead to get. 
     * @param locale The locale of the letterhead to get.
     *      Example: en
     * @param version The requested version of the letterhead.
     *      Example: 1.0
     * @return ResponseEntity<Letterhead>
     * The requested letterhead.
     * 
     * HTTP Status:
     *      200 - OK: The specified letterhead was found. <br />
     *      404 - NOT_FOUND: The specified letterhead version was not found for the locale.
     */
    @RequestMapping(method = RequestMethod.GET, value="/letterhead", produces = "application/json")
    public ResponseEntity<Letterhead> getLetterhead(
                    @RequestParam("templateName")String name, 
                    @RequestParam(value = "locale", required = false) Locale locale,
                    @RequestParam(value = "version", required = false) String version )
    {       
        LOGGER.debug("Get letterhead for locale " + locale);
        
        Letterhead template = null;
        
        // Missing locale falls back to English, as for templates.
        if (locale ==  null)
        {
            locale = Locale.ENGLISH;
        }
        
        try
        {
            // Same version choice as getTemplate, against the letterhead service;
            // convertLetterhead also looks up all versions, and a missing object at any step gives
            // 404.
            if(null == version)
            {
                template = convertLetterhead(notificationLetterheadService.getTemplate(name, locale));
            }
            else
            {
                template = convertLetterhead(notificationLetterheadService.getTemplateVersion(name, locale, version));
            }
        }
        catch (ObjectNotFoundException e)
        {            
            e.printStackTrace();
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
            
        return new ResponseEntity(template, HttpStatus.OK);
    }
        
    /**
     * Gets a list of all supported locales for message templates or letterheads.
     * 
     * @param contentType - Determine what type of content to return.  Defaults to "template".
     * @return ResponseEntity<ResourceCollection<LocaleSummary>>
     * The collection of locale summaries, named "locales".
     * 
     * HTTP Status:
     *      200 - OK: The locales were retrieved. <br />
     *      400 - BAD_REQUEST: The locales could not be retrieved. 
     */ 
    @RequestMapping(method = RequestMethod.GET,
            value="/locales",
            produces = {
                    "application/json",
                    "application/vnd.sas.collection+json"
    })
    public ResponseEntity<ResourceCollection<LocaleSummary>> getLocales(
    		@RequestParam(value ="contentType", required = false)String contentType)
    {
    	contentType = (contentType!= null) ? contentType : TEMPLATE_TYPE;
        
        LOGGER.debug("Get supported locales for " + contentType);       
        List<Locale> locales = null;
        try
        {
        	// "template" reads template locales and "letterhead" reads letterhead locales; any
        	// other value leaves locales null, which is answered with 400 just below.
        	if(contentType == null || contentType.equals(TEMPLATE_TYPE))
        	{
                locales = notificationTemplateService.getAvailableLocales();
            }
        	else if(contentType.equals(LETTERHEAD_TYPE))
        	{
        		locales = notificationLetterheadService.getAvailableLocales();
            }            
            // A null list from a service is also treated as a failure and answered with 400
            // BAD_REQUEST.
            if (locales != null)
            {
                LOGGER.debug("Locales size " + locales.size());
            }
            else
            {
                return new ResponseEntity(HttpStatus.BAD_REQUEST);
            }
        }
        catch (ObjectNotFoundException e)
        {
            LOGGER.error("Error while getting a list of available locales " + e.getMessage());
            e.printStackTrace();
            return new ResponseEntity(HttpStatus.BAD_REQUEST);
        }

        // Count is the number of locales; items are display-name summaries built by convertLocales
        // in the same order.
        ResourceCollection<LocaleSummary> collection = new ResourceCollection<LocaleSummary>();
        collection.setCount(new Long(locales.size()));
        collection.setName("locales");
        collection.setItems(convertLocales(locales));
        
        return new ResponseEntity(collection, HttpStatus.OK);
    }
   
    /**
     * Creates a new message template or a new letterhead with default content 
     * for the specified name and locale.
     * 
     * @param contentType - Determine what type of content to create.  Defaults to "template".
     * @param locale  The locale of the message template to create.
     * @param template The new message template.
     * @return ResponseEntity <String>
     * 
     * HTTP Status:
     *      201 - CREATED: A new message template or letterhead is created; the body holds its id. <br />
     *      400 - BAD_REQUEST: The specified name is empty or contains characters that are not allowed. <br />
     *      409 - CONFLICT: The name is already used in the collection of message templates/letterheads for the locale specified. <br />
     *      500 - INTERNAL_SERVER_ERROR: A message template/letterhead could not be created.      
     *      
     * Example request body:
     * 
     * template - {"name":"MyTemplate"}
     * 
     */ 
    @RequestMapping(method = RequestMethod.POST)
    public <T extends NotificationContent> ResponseEntity<String> createTemplate(
    		@RequestParam(value = "contentType", required = false)String contentType, 
            @RequestParam("locale")Locale locale,             
            @RequestBody String template)
    {
        contentType = (contentType!= null) ? contentType : TEMPLATE_TYPE;
        
        ObjectMapper mapper = new ObjectMapper();
        
        JSONObject templateId = new JSONObject();
        try
        {
            // The body is parsed as a flat JSON object and only "name" and "description" are read,
            // for example {"name":"MyTemplate"}. A body that does not parse ends in the generic
            // catch and a 500 response.
            Map<String, String> templateParms = mapper.readValue(template, Map.class);
            
            String name = templateParms.get("name");
            String description = templateParms.get("description");
            
            LOGGER.debug("Create template '"+name+"' in locale " + locale);
            
            // Trimming turns a missing or whitespace-only name into null, which is rejected with
            // 400 and the invalid-name key.
            name = StringUtils.trimToNull(name);
            
            if (null == name)
            {
                return new ResponseEntity<String>(
                    getJSONMesage("notifications.error.invalid.name.txt"),
                    HttpStatus.BAD_REQUEST
                );
            } 

            // validateTemplateName returns "" for rejected names and otherwise ensures the ".st"
            // suffix, so "MyTemplate" becomes "MyTemplate.st" before the duplicate check in the
            // service.
            name = validateTemplateName(name);

            if("".equals(name))
            {
                return new ResponseEntity<String>(
                                getJSONMesage("notifications.error.invalid.name.chars.txt"),
                                HttpStatus.BAD_REQUEST
                            );                    
            }

            // create stores the default skeleton for the chosen kind; a non-"template" contentType
            // creates a letterhead.
            NotificationContent newTemplate = create(contentType, name, locale, description);
            
            // If create returns null the response is still 201 with the empty object "{}" as body.
            if(null != newTemplate)
            {
                templateId.put("id", newTemplate.getId());
            }
        }
        catch (ObjectExistsException e)
        {
            LOGGER.error(e);
            e.printStackTrace();
            return new ResponseEntity<String>(
                getJSONMesage("notifications.error.duplicate.template.txt"),
                HttpStatus.CONFLICT
            );
        }
        catch (Exception e)
        {
            LOGGER.error(e);
            e.printStackTrace();
            return new ResponseEntity<String>(
                getJSONMesage("notifications.error.create.failure.txt"),
                HttpStatus.INTERNAL_SERVER_ERROR
            );
        } 
        
        // The body is the new id as JSON, for example {"id":"<new id>"}.
        return new ResponseEntity<String>(templateId.toString(), HttpStatus.CREATED);
    }
    /**
     * 
     * Updates a message template or letterhead.
     * 
     * @param contentType - Determine what type of content to update.  Defaults to "template".
     * @param locale
     *            <p>The locale of the message template to update.</p>
     * @param template
     *            <p>The new message template.</p>
     * @return ResponseEntity <String>
     * 
     * HTTP Status:<p />
     *      <ul>  
     *      <li>204 - NO_CONTENT The specified message template or letterhead was updated. <br />
     *      <li>304 - NOT_MODIFIED The content has not changed. <br />
     *      <li>409 - CONFLICT The template is read only. <br />
     *      <li>500 - INTERNAL_SERVER_ERROR There was an internal server error while updating the target.
     *      </ul>
     *  JSONBody <p />
     *  <ul>
     *    <li> @template - described below
     *  </ul>
     *  
     *{"name":"SAS_Email_Digest.st","htmlTemplate":"test","textTemplate":"test phrase","smsTemplate":""}
     *          
     */
    @RequestMapping(method = RequestMethod.PUT)
    public ResponseEntity<String> save(
    		@RequestParam(value ="contentType", required = false)String contentType, 
            @RequestParam("locale")Locale locale,             
            @RequestBody String template)
    {
    	contentType = (contentType!= null) ? contentType : TEMPLATE_TYPE;

        ObjectMapper mapper = new ObjectMapper();

        try
        {
            // The body maps onto the Template representation; its embedded NotificationTemplate
            // carries name, description and letterhead ids and is used as the new object even when
            // contentType names a letterhead. A body with no embedded template or no name throws
            // here and ends in the generic catch with 500.
            Template aTemplate = mapper.readValue(template, Template.class);
            NotificationTemplate notificationTemplate = aTemplate.getNotificationTemplate();             
            String name = notificationTemplate.getName();
                      
            // Read-only protection is an exact name match, so a different letterhead or template
            // with any other name can be saved.
            if(name.equals(EMAIL_DIGEST))
            {
                LOGGER.error("Attempt to edit a read only template" + name);
                return new ResponseEntity<String>(
                    getJSONMesage("notifications.error.readonly.template.txt"),
                    HttpStatus.CONFLICT
                );
            } 
            
            Map<String, String> templates = new HashMap<String, String>();
            
            // Only the HTML section from the client is sanitized; the text, SMS and subject
            // sections are stored as sent.
            String sanitizedHTMLTemplate = sanitizeHTML(aTemplate.getHtmlTemplate());
            templates.put(HTML, sanitizedHTMLTemplate);
            templates.put(TEXT, aTemplate.getTextTemplate());
            
            // SMS and subject sections are written only for templates; letterhead saves touch the
            // HTML and TXT sections only.
            if("template".equals(contentType) )
            {
                templates.put(SMS, aTemplate.getSmsTemplate());
                templates.put(SUBJ, aTemplate.getSubjectTemplate());
            }
            for (String type: templates.keySet())
            {
            	LOGGER.debug("Type: " + type + " Template: " + templates.get(type)); 
            }
            LOGGER.debug("Saving template '"+name+"' in locale " + locale);
            
            // The private overload loads the stored object, merges the sections into it and
            // updates it, or throws VersioningException when nothing changed.
            save(contentType, name, locale, notificationTemplate, templates);
        }
        catch (VersioningException e)
        {
            LOGGER.error(e);
            e.printStackTrace();
            return new ResponseEntity<String>(
                getJSONMesage("notifications.error.no.change.txt"),
                HttpStatus.NOT_MODIFIED
            );
        }
        catch (Exception e)
        {
            LOGGER.error(e);
            e.printStackTrace();
            return new ResponseEntity<String>(
                getJSONMesage("notifications.error.save.txt"),
                HttpStatus.INTERNAL_SERVER_ERROR
            );
        }

        return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
    }
    
    /**
     * Deletes the selected collection of message templates or letterheads.
     * 
     * @param contentType - Determine what type of content to delete.  Defaults to "template".
     * @param locale  The locale of the message template/letterhead/s to delete.
     * @param templateList The list of message template/letterhead IDs to delete.
     * @return ResponseEntity <String> 
     * NO_CONTENT = The selected set of message templates/letterheads were deleted.
     *      
     * The request body must contain a JSON array of the message template IDs to be deleted.
     */ 
    @RequestMapping(method = RequestMethod.DELETE)
    public ResponseEntity<String> deleteTemplates(
    		@RequestParam(value = "contentType", required = false)String contentType, 
            @RequestParam("locale")Locale locale,             
            @RequestBody String[] templateList)
    {
    	contentType = (contentType!= null) ? contentType : TEMPLATE_TYPE;
        LOGGER.debug("Deleting " + templateList.length + contentType + " in locale " + locale);
                
        List<NotificationContent> templates = new ArrayList<NotificationContent>();
        
        // Each id becomes a stub object holding only its id and object type. The kind is chosen
        // once per request from contentType, so all ids in one call are treated as the same kind.
        for (int i=0; i < templateList.length; i++)
        {
        	NotificationContent t  = null;
            // Any value other than "template" builds letterhead stubs.
            if(contentType != null && !contentType.equals(TEMPLATE_TYPE))
            {
                 t = new NotificationLetterhead();  
                 // The letterhead and template stubs get different numeric object types; each is
                 // set next to its own class and must stay paired with it.
                 t.setObjectType(158L);
            }
            else
            {
                t = new NotificationTemplate();
                t.setObjectType(157L);
            }
            
            t.setId(templateList[i]);
            templates.add(t);
        }

        // delete logs and skips ids that are not found, so the response is 204 even when some or
        // all ids did not exist.
        delete(templates);

        return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
    }
    
    /**
     * Gets the available merge variables set for the specified message template. 
     * 
     * @param contentType - Determine what type of content this is.  Defaults to "template".
     * @param name The name of the message template to get the merge variables.
     * @param locale The locale of the message template to get.
     * @param template The new message template.
     * @return ResponseEntity <String[]> 
     * The set of available merge variables for the specified message template.
     *      
     * Example Request Body:
     * <b>The request body must contain the message template content: </b>
     *     {"name":"SAS_Email_Digest.st","htmlTemplate":"test","textTemplate":"test phrase","smsTemplate":""}
     */ 
    @RequestMapping(method = RequestMethod.POST, value="/variables")
    public ResponseEntity<String[]> getMergeVariables(
    		@RequestParam(value = "contentType", required = false)String contentType,
    		@RequestParam("templateName")String name,             
            @RequestParam("locale")Locale locale,             
            @RequestBody String template)
    {
        contentType = (contentType!= null) ? contentType : TEMPLATE_TYPE;

        ObjectMapper mapper = new ObjectMapper();
               
        try
        {            
            // Parsing the body as a Template makes a malformed body fail with 500 before any
            // variables are extracted.
            Template aTemplate = mapper.readValue(template, Template.class);
            aTemplate.getNotificationTemplate();             
             
            LOGGER.debug("Getting merge vars for " + name);
            
            // A blank templateName skips extraction and reaches the final return, which is 200
            // with no body.
            if(StringUtils.isNotBlank(name))
            {               
                // Variables are taken from the raw request body string, not from the parsed
                // Template.
                Set<String> vars = NotificationTemplateEditorUtils.getMergeVariables(template);
                
                if (vars != null)
                {
                    LOGGER.debug("Merge vars size " + vars.size() );
                }
                
                return new ResponseEntity<String[]>(vars.toArray(new String[vars.size()]), HttpStatus.OK);
            }
        }
        catch (Exception e)
        {
            LOGGER.error( e);
            e.printStackTrace();
            return new ResponseEntity<String[]>(HttpStatus.INTERNAL_SERVER_ERROR);
        }

        // Reached only when templateName is blank.
        return new ResponseEntity<String[]>(HttpStatus.OK);
    }   
    
    /**
     * 
     * Sends a test notification, as HTML and as text, to the email addresses of the current user.
     * 
     * @param name - The name of the template to send.
     * @param locale - The locale of the message template.
     *      Example: en
     * @param variables - The merge variable values to add to the notification, as a JSON object.
     * @return ResponseEntity <String> <ul>
     * <li>200 - OK: Notification was sent, or the user has no email address <br />
     * <li> 500 - INTERNAL_SERVER_ERROR <br />
     * </ul>
     */ 
    @RequestMapping(method = RequestMethod.POST, value="/sendNotification")
    public ResponseEntity<String> sendNotification(
            @RequestParam("templateName")String name,             
            @RequestParam("locale")Locale locale,             
            @RequestBody String variables)
    {
        LOGGER.debug("Preparing test notification for " + name);

        ObjectMapper mapper = new ObjectMapper();
        String emailAdd = "";
        
        try
        {            
            // The body is a JSON object mapping merge variable names to values; it is passed
            // unchanged to both renderings.
            Map mergeVars = mapper.readValue(variables, Map.class);           
                        
            // Sender comes from configuration and is null when those settings are missing.
            MailAddress from = _getFromAddress();
            
            // The recipient is the authenticated principal's name, resolved through the identity
            // service.
            String userId = 
                SecurityContextHolder.getContext().getAuthentication().getName();
            MailAddress[] to = _getEmailAddresses(userId);
            
            // A user without email addresses is not an error: the reply is 200 with the no-address
            // message key and nothing is sent.
            if (to == null || to.length == 0)
            {
                String message = getJSONMesage("notifications.error.no.email.address.txt");
                LOGGER.debug(message);
                return new ResponseEntity<String>(message, HttpStatus.OK);
            }
            
            // Two separate mails are sent to all addresses, first the HTML rendering and then the
            // text one. If the second fails after the first went out, the caller still gets 500.
            sendNotification(name, locale, HTML, mergeVars, from, to,locale);              
            sendNotification(name, locale, TEXT, mergeVars, from, to,locale);                          
            
            // Builds a comma-separated address list only for the debug log, for example two
            // addresses give "a@x, b@y".
            for (int i = 0; i < to.length; i++)
            {
                if (i > 0)
                {
                    emailAdd = emailAdd + ", ";
                }
                emailAdd = emailAdd + to[i].getAddress();
            }
            LOGGER.debug("Sent test email to " + emailAdd);
        }
        catch (Exception e)
        {
            LOGGER.error( e);
            e.printStackTrace();
            return new ResponseEntity<String>(
                        getJSONMesage("notifications.error.test.email.failure.txt"),
                        HttpStatus.INTERNAL_SERVER_ERROR
                   );
        }
        
        return new ResponseEntity<String>(
                    getJSONMesage("notifications.editor.test.notification.sent.txt"),
                    HttpStatus.OK
               );
        
    }
    /**
     * Get a preview of the selected template.
     * 
     * @param name - The name of the template.
     * @param type The type of template content that needs to be previewed (e.g. html, text).
     * @param letterheadId unique ID of the selected letterhead.
     * @param content The content of the template or letterhead.
     * 
     * @return ResponseEntity <String> <ul>
     * <li>200 - OK <br />
     * <li> 500 - INTERNAL_SERVER_ERROR <br />
     * </ul>
     * The preview content of the template, merged into the letterhead if one is given.
     */ 
    
    @RequestMapping(method = RequestMethod.POST, value="/preview")
    public ResponseEntity<String> preview(
            @RequestParam("name") String name,
            @RequestParam("type") String type,
            @RequestParam(value = "id", required = false) String letterheadId,             
            @RequestBody String content)
    {
        try
        {
            NotificationLetterhead lttr = null;
            String lttrContent = null;
            String previewContent = null;
        
            // A letterhead is used only when an id is given and type is "html" (HTML lowercased).
            // The next branch compares with the literal "text" because the TXT constant does not
            // match that spelling; it then extracts the TXT section.
            if(StringUtils.isNotBlank(letterheadId) && type.equals(HTML.toLowerCase()))
            {
                LOGGER.debug("Getting html letterhead for '"+name + "' html letterhead id: " + letterheadId);
                // get the letterhead
                lttr = notificationLetterheadService.getTemplateById(letterheadId);
                
                // If the service returns null, no letterhead is used and the preview is the body
                // alone.
                if(lttr != null)
                {               
                    // The letterhead's stored bytes are decoded with its own encoding, and only
                    // the HTML section is kept.
                    lttrContent = NotificationTemplateEditorUtils.getTemplateContent(lttr.getContentStream(),
                                                                                     lttr.getEncoding());                      
                    lttrContent = NotificationTemplateEditorUtils.getTemplateByType(lttrContent, HTML);
                                        
                    LOGGER.debug("HTML Letterhead content: " + lttrContent);
                }                    
            }
            else if(StringUtils.isNotBlank(letterheadId) && type.equals("text"))
            {
                LOGGER.debug("Getting text letterhead for '"+name + "' text letterhead id: " + letterheadId);
                
                lttr = notificationLetterheadService.getTemplateById(letterheadId);
                if(lttr != null)
                {
                    lttrContent = NotificationTemplateEditorUtils.getTemplateContent(lttr.getContentStream(),
                                                                                     lttr.getEncoding());    
                    
                    lttrContent = NotificationTemplateEditorUtils.getTemplateByType(lttrContent, TEXT);
                    LOGGER.debug("Text letterhead content: " + lttrContent);
                }
            }
            
            // merge the body with the letterhead
            if(StringUtils.isNotBlank(lttrContent))
            {
                previewContent = lttrContent.replace("$_SAS_TEMPLATE_BODY$", 
                                                    sanitizeHTML(content));
            }
            else
            {
                previewContent = sanitizeHTML(content);
            }
            LOGGER.debug("Preview content: " + previewContent);
            
            // The preview is wrapped as {"previewContent": ...}, so the client gets it
            // JSON-escaped.
            JSONObject jsonPreviewContent = new JSONObject();
            jsonPreviewContent.put("previewContent", previewContent);
            
            return new ResponseEntity<String>(
                jsonPreviewContent.toString(),
                HttpStatus.OK
            );
        }
        catch (ObjectNotFoundException e)
        {
            LOGGER.error(e);
            return new ResponseEntity<String>(
                    e.getMessage(),
                    HttpStatus.INTERNAL_SERVER_ERROR
            );
        }
        catch (JSONException e)
        {
            LOGGER.error(e);
            return new ResponseEntity<String>(
                    e.getMessage(),
                    HttpStatus.INTERNAL_SERVER_ERROR
            );
        }
        
    }

    /**
     * One summary per locale, in input order, named with Locale.getDisplayName(), which uses the
     * JVM's default display locale; for example French shows as "French" under an English default.
     * An empty list gives an empty list.
     */
    private List<LocaleSummary> convertLocales(List<Locale> localeList)
    {
        List<LocaleSummary> locales = new ArrayList<LocaleSummary>();
        
        for (Locale locale : localeList)
        {
            LocaleSummary aLocale = new LocaleSummary();
            aLocale.setName(locale.getDisplayName());
            aLocale.setLocale(locale);
            locales.add(aLocale);
        }
        
        return locales;
    }
    
    /**
     * Reads the stored content once and derives four sections and the merge variable set from it.
     * It also asks the service for every version of the same name and locale, so a lookup failure
     * there propagates as ObjectNotFoundException. Readonly is always set to false and activated
     * always to true here, whatever the stored object holds.
     */
    private Template convertTemplate (NotificationTemplate template) throws ObjectNotFoundException
    {
               
        Template aTemplate = new Template();
        
        aTemplate.setNotificationTemplate(template);
        
        String content = NotificationTemplateEditorUtils
                        .getTemplateContent(template.getContentStream(),
                                            template.getEncoding());
        
        LOGGER.debug("Content " + content);
        
        aTemplate.setHtmlTemplate(NotificationTemplateEditorUtils.getTemplateByType(content, HTML));
        aTemplate.setTextTemplate(NotificationTemplateEditorUtils.getTemplateByType(content, TEXT));
        aTemplate.setSmsTemplate(NotificationTemplateEditorUtils.getTemplateByType(content, SMS));
        aTemplate.setSubjectTemplate(NotificationTemplateEditorUtils.getTemplateByType(content, SUBJ));
        
        aTemplate.setReadonly(false);
        aTemplate.setMergeVars(NotificationTemplateEditorUtils.getMergeVariables(content));
        aTemplate.setAvailableVersions(getAvailableVersions(TEMPLATE_TYPE, template.getName(), template.getLocale()));
        aTemplate.setActiveVersion(template.getVersion());
        aTemplate.setActivated(true);
        
        return aTemplate;
    }
    
    /**
     * Same flow as convertTemplate, but only the HTML and TXT sections are extracted and no merge
     * variables are computed; versions are read from the letterhead service.
     */
    private Letterhead convertLetterhead(NotificationLetterhead template) throws ObjectNotFoundException
    {        
        Letterhead aTemplate = new Letterhead();
        
        String content = NotificationTemplateEditorUtils
                        .getTemplateContent(template.getContentStream(),
                                            template.getEncoding());
        
        LOGGER.debug("Content " + content);
        
        aTemplate.setNotificationTemplate(template);
        aTemplate.setHtmlTemplate(NotificationTemplateEditorUtils.getTemplateByType(content, HTML));
        aTemplate.setTextTemplate(NotificationTemplateEditorUtils.getTemplateByType(content, TEXT));        
        aTemplate.setActiveVersion(template.getVersion());        
        aTemplate.setReadonly(false);
        aTemplate.setAvailableVersions(getAvailableVersions(LETTERHEAD_TYPE, template.getName(), template.getLocale()));
        aTemplate.setActiveVersion(template.getVersion());
        aTemplate.setActivated(true);
    
        return aTemplate;
    }
    
    /**
     * The bound on NotificationContent lets one method summarize both templates and letterheads.
     * Each summary copies id, name, locale, creator, modifier, modified date and version; an empty
     * list gives an empty list.
     */
    private <T extends NotificationContent> List<TemplateSummary> convertTemplates (List<T> templateList)
    {
        List<TemplateSummary> templates = new ArrayList<TemplateSummary>();
        
        for (T template : templateList)
        {
            TemplateSummary aTemplate = new TemplateSummary();
            aTemplate.setId(template.getId());
            aTemplate.setName(template.getName());
            aTemplate.setLocale(template.getLocale());
            aTemplate.setCreatedBy(template.getCreatedBy());
            aTemplate.setModifiedBy(template.getModifiedBy());
            aTemplate.setLastModifiedDate(template.getModifiedDate());            
            aTemplate.setActiveVersion(template.getVersion());
            templates.add(aTemplate);
        }
        
        return templates;
    }
    
    private String validateTemplateName(String name)
    {
        LOGGER.debug("Validating name " + name);
        // Reject names that JavaScript escaping would change
        if(!name.equals((StringEscapeUtils.escapeJavaScript(name))))
        {    
            return "";        
        }
        
        if(StringUtils.containsAny(name, "?#%/:\"'/|"))
        {
            return "";
        }
        else
        {
            //check if the name does not already end with .st
            if(!name.endsWith(".st"))
            {
                name = name + ".st";
            }
        }
        
        return name;
    }
    
    /**
     * Any contentType other than "template" creates a letterhead. Both branches fill the same
     * defaults, attach the UTF-8 bytes of the matching skeleton and return what the service
     * returned, cast unchecked to T; createTemplate only reads its id. ObjectExistsException from
     * the service propagates so the caller can answer 409.
     */
    private <T extends NotificationContent>
        T create(String contentType, String name, Locale locale, String description) 
              throws ObjectExistsException, ValidationException, ObjectNotFoundException
    {

        if(contentType != null && !contentType.equals(TEMPLATE_TYPE))
        {
            NotificationLetterhead template = new NotificationLetterhead();
            
            setDefaultValues(template, name, locale, description);             
             
            template.setContentStream(NotificationTemplateEditorUtils.getTemplateContentStream(DEFAULT_LETTERHEAD_CONTENT, "UTF-8"));
                                 
            return (T) notificationLetterheadService.create(template);
        }
        else
        {
            NotificationTemplate template = new NotificationTemplate();
            
            setDefaultValues(template, name, locale, description);                   
                    
            template.setContentStream(NotificationTemplateEditorUtils.getTemplateContentStream(DEFAULT_TEMPLATE_CONTENT, "UTF-8"));                        

            return (T) notificationTemplateService.create(template);
        }                  
    }
    
    /**
     * A null or blank description is stored as "". The encoding is fixed to UTF-8 to match the
     * bytes written in create, and both kinds get content type "text/html".
     */
    private <T extends NotificationContent>  
        void setDefaultValues(T template, String name, Locale locale, String description)
    {
        template.setName(name);
        template.setLocale(locale);
        template.setDescription(StringUtils.trimToEmpty(description));
        template.setEncoding("UTF-8");
        template.setContentType("text/html");
    }
    
    /**
     * Dispatches each stub by its runtime class. A missing id is logged and the loop continues
     * with the rest; any other exception propagates and stops the loop, leaving the remaining ids
     * undeleted.
     */
    private <T extends NotificationContent> void delete(List<T> templates)
    {
        for (T t : templates)
        {
            try
            {
                if(t instanceof NotificationTemplate)
                {
                    notificationTemplateService.delete((NotificationTemplate) t);
                }
                else
                {
                    notificationLetterheadService.delete((NotificationLetterhead) t);
                }
            }
            catch (ObjectNotFoundException e)
            {
                LOGGER.error(e.getMessage());
                e.printStackTrace();            }
        }
    }
    
    /**
     * Collects the version string of every stored version, in the order the service returns them.
     * contentType here is always one of the two constants passed by the converters; anything but
     * "template" reads letterhead versions.
     */
    private <T extends NotificationContent> List<String> getAvailableVersions(String contentType, String name, Locale locale)
                    throws ObjectNotFoundException
    {
        List<String> versions = new ArrayList<String>();
        List<T> templates = null;
       
        if(contentType.equals(TEMPLATE_TYPE))
        {
            templates = (List<T>) notificationTemplateService.getAllTemplateVersions(name, locale);
        }
        else
        {
            templates = (List<T>) notificationLetterheadService.getAllTemplateVersions(name, locale);
        }
        
        for (T template : templates)
        {
            versions.add(template.getVersion());
        }
        
        return versions;
    }
    
    /**
     * Steps run in a fixed order: load the stored object, sanitize its content, apply each section
     * edit, compare with the original, check description and letterhead ids, then update or throw.
     * The new object is always the NotificationTemplate from the request body, cast to T, even
     * when the stored object is a letterhead.
     */
    private <T extends NotificationContent> void save(
    		String contentType, 
    		String name, 
    		Locale locale,
            NotificationTemplate notificationTemplate,
            Map<String, String> templates) 
        throws ObjectNotFoundException, ObjectModifiedException, VersioningException
    {
        LOGGER.debug("Saving template");
        String actualContent, sanitizedContent, newContent;
        T actualTemplate = null;
        T newTemplate = null;
        
        if (contentType.equals(TEMPLATE_TYPE))
        {
            actualTemplate = (T) notificationTemplateService.getTemplate(name, locale);
            newTemplate = (T)notificationTemplate;         
        }
        else
        {
            actualTemplate = (T) notificationLetterheadService.getTemplate(name, locale);
            newTemplate = (T)notificationTemplate;           
        }
                
        actualContent = NotificationTemplateEditorUtils
                        .getTemplateContent(actualTemplate.getContentStream(),
                                            actualTemplate.getEncoding());
        LOGGER.debug("Actual content " + actualContent);
        // The stored content is sanitized before the edits are applied. If it held markup outside
        // the policy, newContent differs from actualContent even when no section changed, and the
        // save counts as a change.
        sanitizedContent = sanitizeHTML(actualContent);
        LOGGER.debug("Sanitized content " + sanitizedContent);
        newContent = sanitizedContent;
        LOGGER.debug("New Content " + newContent);    
      
        // HashMap key order is unspecified; each call passes one section type with its new text.
        for (String type: templates.keySet())
        {     
            newContent = NotificationTemplateEditorUtils.editTemplateStr(newContent, templates.get(type), type);
        }                
       
        // New bytes use the stored object's encoding, not the client's, so the encoding set at
        // creation is kept.
        byte[] contentStream = NotificationTemplateEditorUtils.getTemplateContentStream(newContent,
                actualTemplate.getEncoding());
  
        newTemplate.setContentStream(contentStream);
        
        // A blank description from the client is compared and stored as null.
        if(StringUtils.isBlank(notificationTemplate.getDescription()))
        {
            newTemplate.setDescription(null);
        }
        
        boolean templateChanged = false; 
        
        // check the content and description changes
        if (!StringUtils.equals(actualContent, newContent)
                        || !StringUtils.equals(actualTemplate.getDescription(),
                                               newTemplate.getDescription()))
        {
            templateChanged = true;
        }
        
        // check the letterheads changes for notification templates
        if(TEMPLATE_TYPE.equals(contentType))
        {
            if (hasTemplateChanged((NotificationTemplate)actualTemplate,(NotificationTemplate) newTemplate))
            {
                templateChanged = true;
            }
        }
        
        LOGGER.debug("Template changed " +  templateChanged);
        
        // The update is applied to the stored object, which keeps its repository-managed fields,
        // rather than to the client's copy; only content, description and, for templates, the
        // letterhead ids are copied over.
        if (templateChanged)
        {
            actualTemplate.setContentStream(NotificationTemplateEditorUtils.getTemplateContentStream(
                    newContent, actualTemplate.getEncoding()));

            actualTemplate.setDescription(newTemplate.getDescription());
            LOGGER.debug("Calling update template");

            if (contentType.equals(TEMPLATE_TYPE))
            {
                // Must run after hasTemplateChanged, so ids sent as "" arrive here as null.
                updateActualTemplate((NotificationTemplate) actualTemplate, (NotificationTemplate) newTemplate);
                notificationTemplateService.update((NotificationTemplate) actualTemplate);                
            }
            else
            {
                notificationLetterheadService.update((NotificationLetterhead) actualTemplate);
            }
        }
        else
        {
            // The caller turns this into 304 NOT_MODIFIED; nothing is written.
            throw new VersioningException("Content has not changed");
        }
    }
    
    /**
     * Empty letterhead ids from the client are first turned into null on newTemplate, so a form
     * that sends "" matches a stored null. For example, stored html id null with a client "" and
     * equal text ids returns false. The change is visible to the caller, because
     * updateActualTemplate later copies these ids.
     */
    private boolean hasTemplateChanged(NotificationTemplate oldTemplate, NotificationTemplate newTemplate)
    {
        if("".equals(newTemplate.getHtmlLetterheadId()))
        {
            newTemplate.setHtmlLetterheadId(null);
        }
        
        if("".equals(newTemplate.getTxtLetterheadId()))
        {
            newTemplate.setTxtLetterheadId(null);
        }
        
        if(StringUtils.equals(oldTemplate.getHtmlLetterheadId(), newTemplate.getHtmlLetterheadId()) &&
            StringUtils.equals(oldTemplate.getTxtLetterheadId(), newTemplate.getTxtLetterheadId()))            
        {
            LOGGER.debug("Template has not changed");
            return false;
        }
        else
        {
            LOGGER.debug("Template has changed");
            return true;
        }
    }
    
    /**
     * Builds the policy afresh on every call. It is applied to the client's HTML section in the
     * PUT handler, to the whole stored content in the private save, and to the body in preview.
     */
    private String sanitizeHTML(String inputHtml)
    {    
        // Firstly create the policy to be used for sanitizing the input HTML.
        /* 
            The below policy only allows the elements of {html,head,body,p,a,img,div,span,b,i,strong,em,ul,li,ol,table,tr,td,th,hr},
            while allowing the attribute href for elements a, src for img and class, id and style for {div,span,p}.  
            It also disallows and strips all onerror attributes from img tags.
            Everything else is discarded.
         */
        PolicyFactory policy = new HtmlPolicyBuilder().allowElements("html",
                                                                         "head",
                                                                         "body", 
                                                                         "p",
                                                                         "a",
                                                                         "img", 
                                                                         "div",
                                                                         "span",
                                                                         "b",
                                                                         "i",
                                                                         "strong",
                                                                         "em",
                                                                         "ul",
                                                                         "li",
                                                                         "ol",
                                                                         "table",
                                                                         "tr",
                                                                         "td",
                                                                         "th",
                                                                         "hr")                                                             
                                                              .allowAttributes("href")
                                                                .onElements("a")
                                                              .allowAttributes("src")
                                                                .onElements("img")                                                              
                                                              .allowAttributes("class","id","style")
                                                                .onElements("div","span","p")    
                                                              .disallowAttributes("onerror")
                                                                 .onElements("img")
                                                                 .toFactory();        
        
        // Sanitize the HTML using the above policy - this means all tags that are not allowed are stripped.
        String sanitizedHtml = policy.sanitize(inputHtml);
        
        // Anything outside the policy is removed from the returned text; the input string is left
        // as it was.
        return sanitizedHtml;
          
    }
    
    /**
     * Copies the HTML and text letterhead ids of the new template
     * to the actual template that came from the repository.
     * @param oldTemplate
     * @param newTemplate
     */
    private void updateActualTemplate(NotificationTemplate oldTemplate, NotificationTemplate newTemplate)
    {
        oldTemplate.setHtmlLetterheadId(newTemplate.getHtmlLetterheadId());
        oldTemplate.setTxtLetterheadId(newTemplate.getTxtLetterheadId());
        return;
    }
        
    /**
     * Does nothing when the template name is blank or the locale is null. Otherwise it renders the
     * template from the notification folder with the lowercased extension ("html" or "txt") and
     * the merge values. The rendering goes into the HTML body for HTML and the text body for TXT;
     * any other extension would send a mail with no body.
     */
    private void sendNotification(String templateName, Locale locale, String extension, 
                Map<String, String> mergeVars, MailAddress from, 
                MailAddress[] to, Locale userLocale)
    {
        if (StringUtils.isNotBlank(templateName) && locale != null)
        {
            // Read once so the debug strings below, including the full rendered content, are only
            // built when debug logging is on.
            boolean isDebugEnabled = LOGGER.isDebugEnabled();
            
            // applies the template
            String content = templateService.applyTemplate("Templates/notification",templateName, extension.toLowerCase(),locale, mergeVars);

            if (isDebugEnabled)
            {
                LOGGER.debug("Send Template Content " + content);
            }
            
            Mail mail = new Mail();
            mail.setFromAddress(from);
            mail.setToAddresses(to);
            
            if (isDebugEnabled)
            {
                LOGGER.debug("From address: " + from);
                for (MailAddress mailAddress :to)
                {
                    LOGGER.debug("To address: " + mailAddress);
                }
            }
            
            // Subject embeds the uppercase extension, so the two test mails are told apart as
            // "Test HTML ..." and "Test TXT ...".
            String subject = new String ("Test " +  extension + " notification from SAS Notification Template Editor");             
            
            if (isDebugEnabled)
            {
                LOGGER.debug("Subject " + subject);
            }
            
            mail.setSubject(subject);                      
                                   
            if(StringUtils.equals(extension, HTML))
            {
                mail.setHtmlMessage(content);
            }
            else if(StringUtils.equals(extension, TEXT))
            {
                mail.setTextMessage(content);
            }
            
            mailService.send(mail);
            
            if (isDebugEnabled)
            {
                LOGGER.debug("Mail sent");
            }
        }
    }

    /**
     * Returns null when the settings group is absent. When the group exists but has no
     * default-from property, it returns a MailAddress holding a null address. The second
     * constructor argument is always null here.
     */
    private MailAddress _getFromAddress()
    {
        Properties settings = configService.getSettings("SAS Application Infrastructure");
        
        if (settings != null)
        {
            String from = settings.getProperty("Email.DefaultFrom");
            LOGGER.debug("From address fetched from settings " + from);
            return new MailAddress(from, null);
        }
        
        return null;
    }
    
    /**
     * Each stored email becomes a MailAddress without a second value. An unknown user, a null list
     * or an empty list all give null rather than an empty array; the caller checks for both.
     */
    private MailAddress[] _getEmailAddresses(String userId)
    {
        boolean isDebugEnabled = LOGGER.isDebugEnabled();
        
        if (isDebugEnabled)
        {
            LOGGER.debug("Getting email addresses for user " + userId);
        }
        
        User user = identityService.getUser(userId);
        // The user check guards this call; emails stay null for an unknown user.
        List<EmailAddress> emails = user != null ? user.getUserEmailAddresses() : null;
        
        if (user != null && emails != null && emails.size() > 0)
        {
            List<MailAddress> addresses = new ArrayList<MailAddress>();
            for (EmailAddress email : emails)
            {
                if (isDebugEnabled)
                {
                    LOGGER.debug("Got email address " + email.getValue());
                }
                addresses.add(new MailAddress(email.getValue(), null));
            }
            return addresses.toArray(new MailAddress[addresses.size()]);
        }
        
        return null;
    }
    
    /**
     * Wraps a message key, not display text, for example "notifications.error.save.txt" becomes
     * {"msgKey":"notifications.error.save.txt"}. If put fails, the exception is only printed and
     * "{}" is returned.
     */
    private String getJSONMesage(final String message)
    {
        JSONObject jsonMessage = new JSONObject();
        
        try
        {
            jsonMessage.put("msgKey", message);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        
        return jsonMessage.toString();
    }
}
