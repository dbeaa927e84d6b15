/*
 * Loads template text from one of two stores and renders it with StringTemplate. Both getTemplate
 * and applyTemplate first normalise the extension and path, then route the request. A non-blank
 * path other than DEFAULT_TEMPLATE_PATH goes to the generic template service. Any other path
 * treats the name as a notification template and looks it up by full locale, then by language,
 * then in English. applyTemplate then sets a kind flag and the caller's variables on a
 * StringTemplate, escaping string values for html. For notification templates it can wrap the
 * rendered body in a letterhead, which reads that body through SAS_TEMPLATE_BODY.
 */
package com.ralnoro.svcs.template.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.template.client.GenericTemplate;
import com.ralnoro.svcs.template.client.GenericTemplateService;
import com.ralnoro.svcs.template.client.NotificationLetterhead;
import com.ralnoro.svcs.template.client.NotificationLetterheadService;
import com.ralnoro.svcs.template.client.NotificationTemplate;
import com.ralnoro.svcs.template.client.NotificationTemplateService;
import com.ralnoro.svcs.template.client.TemplateServiceInterface;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.antlr.stringtemplate.StringTemplate;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.stereotype.Service;

@Service  @Publishable
@ManagedResource
public class TemplateService implements TemplateServiceInterface
{
	/**
	 * The logger is created per instance and named after the runtime class, so a subclass logs
	 * under its own name.
	 */
	private final Logger logger = Logger.getLogger( this.getClass() );
	private ConfigurationServiceInterface configService;
	
    private GenericTemplateService genericTemplateService;
    private NotificationTemplateService notificationTemplateService;
    private NotificationLetterheadService notificationLetterheadService;
    
    private final Map<String, String> templateCache = new ConcurrentHashMap<String, String>();

    /**
     * The st extension is appended to every notification template name. The other extensions are
     * compared against the normalised extension to choose the kind flag, the letterhead and html
     * escaping.
     */
    private static final String ST_TEMPLATE_EXT = "st";
    private static final String HTML_TEMPLATE_EXT = "html";
    private static final String TXT_TEMPLATE_EXT = "txt";
    private static final String SMS_TEMPLATE_EXT = "sms";
    private static final String SUBJ_TEMPLATE_EXT = "subj";
    
    //Internal attribute keys set on every template
    private static final String SAS_TEMPLATE_HTML = "_SAS_TEMPLATE_HTML";
    private static final String SAS_TEMPLATE_TXT = "_SAS_TEMPLATE_TXT";
    private static final String SAS_TEMPLATE_SMS = "_SAS_TEMPLATE_SMS";
    private static final String SAS_TEMPLATE_SUBJ = "_SAS_TEMPLATE_SUBJECT";
    private static final String SAS_TEMPLATE_BODY = "_SAS_TEMPLATE_BODY";
    
    /**
     * This path is compared after one leading slash is removed, so "/Templates/notification" also
     * routes to the notification store, as does a blank path.
     */
    private static final String DEFAULT_TEMPLATE_PATH = "Templates/notification";
    
    /**
     * validateKey matches these words ignoring case, and a variable whose key matches is dropped
     * instead of being set on the template.
     */
    private static final String[] STRING_TEMPLATE_RESERVED_WORDS = {
		"default",
		"first",
		"group",
		"if",
		"implements",
		"interface",
		"last",
		"length",
		"optional",
		"rest",
		"strip",
		"super",
		"trunc",
		"else",
		"endif",
		"elseif"
		};

   @Autowired
   @Qualifier("genericTemplateService")
   public void setGenericTemplateService(GenericTemplateService gs) {
      this.genericTemplateService = gs;
   }

   @Autowired
   public void setNotificationTemplateService(NotificationTemplateService nts){
      this.notificationTemplateService = nts;
   }
   @Autowired
   public void setNotificationLetterheadService(NotificationLetterheadService nls){
      this.notificationLetterheadService = nls;
   }
   
   @Autowired
   public void setConfigurationService(ConfigurationServiceInterface csi){
      this.configService = csi;
   }
   
   @ManagedOperation
   public void clear(){
	   templateCache.clear();
   }

	/**
	 * Returns the raw, unrendered template text. Before lookup, the name is trimmed and its dots
	 * become underscores, so "welcome.email" is looked up as "welcome_email".
	 */
	public String getTemplate(String path, String name, String extension, Locale locale)
	{
        //Remove leading dots and slashes
        extension = validateExtension(extension);
        name = validateTemplateName(name);
        path = validatePath(path);
        
        if(locale == null){
        	//Next, look up default locale 
        	String localeStr = null;
        	// When no locale is given, the "Locale.DefaultLocale" setting from the configuration
        	// service is tried first. The JVM default is used only when that setting is absent or
        	// cannot be turned into a locale.
        	Properties settings = this.configService.getSettings("SAS Application Infrastructure");
        	
        	if(settings!=null){
        		if(settings.containsKey("Locale.DefaultLocale")){
        			localeStr = settings.getProperty("Locale.DefaultLocale");
        		}
        	}
        	
        	//If one exists use it rather than the jdk's default
        	if(localeStr!=null){
        		locale = LocaleUtil.getLocaleFromString(localeStr);
        	}
        	//Finally, if the config does not contain a default locale, use the jdk's
	        if(locale == null){
	        	locale = Locale.getDefault();
	        }
        }

        // This routing test matches the one in applyTemplate, so both methods read a given path
        // from the same store.
        if (org.apache.commons.lang.StringUtils.isNotBlank(path)
              && !path.equals(TemplateService.DEFAULT_TEMPLATE_PATH))
        {
        	return this._getGenericTemplate(path, name, extension, locale);
        }
        else
        {
           // The notification content is decoded with the encoding stored on the template. The
           // result is null when no locale in the fallback chain has the template.
           NotificationTemplate t = this._getNotificationTemplate(name, locale);

           String template = null;
           if (t != null)
           {
              template = this._getContent(t.getContentStream(), t.getEncoding());
          }
           return template;
        }
	}
	
	/**
	 * A null locale, or one whose string form is empty, is replaced by the JVM default. A
	 * not-found template is logged and gives null. The content bytes are decoded with the platform
	 * default charset, unlike notification templates.
	 */
	private String _getGenericTemplate(String path, String name, String extension, Locale theLocale)
	{
        GenericTemplate template = null;
		
		Locale locale = (null == theLocale || "".equals(theLocale.toString())) ?
		                    Locale.getDefault() : theLocale;

		try {
             template = genericTemplateService.getTemplate(path, name, extension, locale);
		} catch (ObjectNotFoundException e) {
			logger.warn("Unable to obtain generic template '" + name +
					    "' in locale '" + locale + "'" + e.getMessage());
			return null;
		}
		return new String(template.getContentStream());
	}
	
	private NotificationTemplate _getNotificationTemplate(String name, Locale theLocale)
    {
        // Notification templates are stored with the st suffix, so "welcome" is requested as
        // "welcome.st".
        name = name + "." + TemplateService.ST_TEMPLATE_EXT;
        NotificationTemplate t = null;
      
        Locale locale = (null == theLocale || "".equals(theLocale.toString())) ? Locale.getDefault()
                : theLocale;
        
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        
        // Only language and country are kept, so a locale of ar_SA gives "ar_SA", a plain "ar"
        // gives "ar", and any variant is dropped.
        String l = StringUtils.isEmpty( country )?lang:lang+"_"+country;
        
        //Try template by full locale first, ex. ar_SA
        t = _getTemplate(name, LocaleUtil.getLocaleFromString(l));
        
     // If not, then try the language alone, ex. ar
        if (t == null)
        {
           logger.debug("Unable to obtain template '" + name + "' in locale '" + locale
              + "'. Looking for template in '" + lang + "'...");
          
          // Second attempt: the language alone, so ar_SA falls back to ar.
          t = _getTemplate(name, LocaleUtil.getLocaleFromString(lang));

          // If still not, then use locale of Locale.ENGLISH
          if (t == null)
          {
             logger.debug("Unable to obtain template '" + name + "' in locale '" + locale
                + "'. Falling back to default locale '" + Locale.ENGLISH + "'...");

             // English is the last resort. If it also fails, an error is logged and null flows
             // back to the caller.
             t = _getTemplate(name, Locale.ENGLISH);
             
             // If still not, broadcast error and return null.
             if (t == null)
             {
                logger.error("Unable to obtain template '" + name + "' in " + Locale.ENGLISH);
             }
          }
       }
        return t;
    }
	
	/**
	 * A not-found exception is swallowed and turned into null, which is the signal
	 * _getNotificationTemplate uses to try the next locale.
	 */
	private NotificationTemplate _getTemplate(String name, Locale locale) {
		NotificationTemplate t = null;

		try {
			t = (NotificationTemplate) notificationTemplateService.getTemplate(name, locale);
		} catch (ObjectNotFoundException e) {
			// Not found in this locale; the caller falls back to another one
		}
		return t;
	}
	
	/**
	 * Decodes with the named charset. An unknown charset name makes it fall back to the platform
	 * default instead of failing the request.
	 */
	private String _getContent(byte[] contentStream, String encoding)
    {
        String template = null;
        try
        {
           template = new String(contentStream, encoding);
        }
        catch (UnsupportedEncodingException e)
        {
           // We will use default encoding instead
           template = new String(contentStream);
        }
        return template;
    }

   
    


	public String applyTemplate(String fullPathAndName, Map variables)
	{
		return null;
	}

	/**
	 * Renders a template with the given variables, or returns null when the template cannot be
	 * found. Unlike getTemplate, a missing locale goes straight to the JVM default without
	 * consulting configuration, and the name keeps its dots.
	 */
	public String applyTemplate(String path, String name, String extension, Locale theLocale, Map variables)
	{
        Locale locale = theLocale;
        
       if (null == locale || "".equals(locale.toString())) {
          locale = Locale.getDefault();
            
          if (logger.isDebugEnabled())
          {
             logger.debug("Using " + locale + " obtained from Locale.getDefault() since a Locale was not specified.");
          }
       }
       
   	    extension = validateExtension(extension);
        path = validatePath(path);
       
        if (org.apache.commons.lang.StringUtils.isNotBlank(path)
              && !path.equals(TemplateService.DEFAULT_TEMPLATE_PATH))
        {
   		    String content =  this._getGenericTemplate(path, name, extension, locale);
   		    // A missing or blank generic template yields null rather than an empty rendering.
   		    // Generic templates are never wrapped in a letterhead.
   		    if (StringUtils.isBlank(content)) {
   		    	return null;
   		    }
   		    StringTemplate st = new StringTemplate(content);
   		    return mapVariablesToTemplate(st, name, extension, variables);
        }

        else
        {
        	NotificationTemplate nt = _getNotificationTemplate(name, locale);

      	    if (null == nt) {
      	    	return null;
      	    }
      	    
          // The body is rendered first, with its kind flag and variables, so the letterhead later
          // receives finished text.
          String templateStr = this.mapVariablesToTemplate(new StringTemplate(_getContent(
                nt.getContentStream(), nt.getEncoding())), name, extension, variables);
          
         NotificationLetterhead nl = _getLetterhead(extension, nt);

      	    // With no letterhead for this extension, the rendered body is the whole result.
      	    if (nl == null) {
      	    	return templateStr;
      	    }
      	 
          //The letterhead accesses the templatized content through a fixed attribute, therefore we set that as well
          StringTemplate st = new StringTemplate(_getContent(nl.getContentStream(),
              nl.getEncoding()));
          // The body string is set directly and is not html-escaped again. The same variables are
          // then applied to the letterhead, so it can use them as well.
          st.setAttribute(SAS_TEMPLATE_BODY,templateStr);
          
          templateStr = this.mapVariablesToTemplate(st, name, extension, variables);
          
		    return templateStr;
       }
	}
	
	/**
	 * Sets the kind flag, then every variable whose key is not reserved, and renders. String
	 * values in html templates are escaped, so "a<b" becomes "a&lt;b". Non-string values are set
	 * unchanged so the template can walk them. A null variables map renders with the flag alone.
	 */
	private String mapVariablesToTemplate(StringTemplate strTemplate, String name, String extension, Map variables) {
	      this._setAttributes(extension, strTemplate);
	      
	      if (variables != null)
	      {
	         Set<String> keys = variables.keySet();
	         Iterator<String> it = keys.iterator();
	         while (it.hasNext())
	         {
	            String k = (String) it.next();
	            
	            if(validateKey(k, name)){
	                Object value = variables.get(k);
	               
	                if (value instanceof String)
	                {
	                   String val = (String) value;
	                   // Escaping applies only to html, so txt, sms and subj output keeps
	                   // characters such as < as they are.
	                   if (val != null && TemplateService.HTML_TEMPLATE_EXT.equals(extension))
	                   {
	                      val = StringEscapeUtils.escapeHtml(val);
	                   }
	                   strTemplate.setAttribute(k, val);
	                }
	                else
	                {
	                   strTemplate.setAttribute(k, value);
	                }
	            }
	         }
	      }
	      
	      String result = strTemplate.toString();
	      // Surrounding whitespace is trimmed from the rendered text, so blank lines at the edges
	      // of a template or letterhead do not reach the output.
	      return (result != null ? result.trim() : result);
	}


	/**
	 * At most one flag is set, chosen by exact extension match. An unknown extension such as "st"
	 * sets none, so templates can branch on which kind is being produced.
	 */
	private void _setAttributes(String extension, StringTemplate st)
	{
	    //Set our system variables
	      //Flag the kind of template being processed
	      if (extension.equals(TemplateService.HTML_TEMPLATE_EXT))
	      {
	         st.setAttribute(TemplateService.SAS_TEMPLATE_HTML, "true");
	      }
	      else if (extension.equals(TemplateService.TXT_TEMPLATE_EXT))
	      {
	         st.setAttribute(TemplateService.SAS_TEMPLATE_TXT, "true");
	      }
	      else if (extension.equals(TemplateService.SMS_TEMPLATE_EXT))
	      {
	         st.setAttribute(TemplateService.SAS_TEMPLATE_SMS, "true");
	      }
	      else if (extension.equals(TemplateService.SUBJ_TEMPLATE_EXT))
	      {
	         st.setAttribute(TemplateService.SAS_TEMPLATE_SUBJ, "true");
	      }
	}
	
	/**
	 * An html request uses the template's html letterhead id and a txt request uses its txt
	 * letterhead id. Other extensions, a null id, or a not-found letterhead give null, so the
	 * caller returns the body unwrapped.
	 */
	private NotificationLetterhead _getLetterhead(String extension, NotificationTemplate nt){
	    NotificationLetterhead nl = null;
		  try{

	          if (StringUtils.equals(extension, TemplateService.HTML_TEMPLATE_EXT) && nt.getHtmlLetterheadId() != null) {
	             nl = (NotificationLetterhead) notificationLetterheadService.getTemplateById(nt.getHtmlLetterheadId());
	          }
	          else if (StringUtils.equals(extension, TemplateService.TXT_TEMPLATE_EXT) && nt.getTxtLetterheadId() != null){
	        	  nl = (NotificationLetterhead) notificationLetterheadService.getTemplateById(nt.getTxtLetterheadId());
	          }
	          
	      } catch(ObjectNotFoundException e){
	    	  logger.warn("Unable to obtain html letterhead id " + nt.getHtmlLetterheadId() +
		    			  e.getMessage());
	      }
	    return nl;
	}



	/**
	 * Trims the name and replaces every dot with an underscore, for example " a.b.c " becomes
	 * "a_b_c".
	 */
	private String validateTemplateName(String name) {
		name = name.trim();
		if (name.contains(".")) {
			name = name.replace('.', '_');
		}
		return name;
	}
	
	/**
	 * Removes only one leading dot, so ".html" becomes "html" while "..html" stays ".html" and
	 * matches no kind flag.
	 */
	private String validateExtension(String ext) {
       ext = (ext.startsWith(".") ? ext.substring(1) : ext);
       return ext;
	}
	
	/**
	 * Removes only one leading slash, so "//x" becomes "/x".
	 */
	private String validatePath(String path) {
       path = (path.startsWith("/")) ? path.substring(1) : path;
       return path;
	}
   /**
    * 
    * @param key possible variable key
    * @param templateName name of the template, used in the warning
    * @return returns true if it is not a StringTemplate reserved word
    */
   private boolean validateKey(String key, String templateName){
	   // The comparison ignores case, so "If" or "LENGTH" is rejected just like "if".
	   for(String reserved:STRING_TEMPLATE_RESERVED_WORDS){
		   if(key.equalsIgnoreCase(reserved)){
			   logger.warn("Attempt to use reserved word '"+key+"' in template '"+templateName+"'; the value is omitted from resulting templatized string.");
			   return false;
		   }
	   }
	   return true;
   }

}
