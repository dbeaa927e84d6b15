package com.ralnoro.dm.datadirector.directives;

import com.ralnoro.dm.datadirector.spi.util.IDirectiveTemplateResource;
import com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirectiveInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.SmartLifecycle;
import org.springframework.core.io.Resource;

/**
 *
 * The {@link DirectiveTemplateLoadingLifecycleProcessor} persists the directive
 * template definitions registered in the spring configuration on startup,
 * unless templates are configured to be loaded from OMR.  The UIDs of the
 * directives will be what is specified in the spring configuration.
 *
 * The current Directive versions in the DB are not cached in this class.
 *
 */
public class DirectiveTemplateLoadingLifecycleProcessor implements SmartLifecycle
{

   /** class-level Logger */
   protected Logger _logger = LoggerFactory.getLogger(this.getClass());

   @Autowired
   private DirectivePersistenceService _persistenceService;

   @Autowired
   private Map<String,IDirectiveTemplateResource> _directiveTemplates;

   private boolean _running;

   @Override
   public boolean isRunning()
   {
      return _running;
   }

   @Override
   public void start()
   {
      // The property defaults to "false", so templates are saved to the DB unless it is set to
      // "true". Any other value, or none, counts as false.
      boolean _bLoadTemplatesFromOMR = Boolean.parseBoolean(System.getProperty("sas.svcs.dm.directive.templates.omr.enable", "false"));
      if(!_bLoadTemplatesFromOMR)
      {
          insertUpdatedDirectives();
      }
      // This is set even when loading is skipped, so Spring sees the bean as started either way.
      _running = true;

   }

   @Override
   public void stop()
   {
      _running = false;
   }

   @Override
   public int getPhase()
   {
      // Phase 0 puts this bean in the same start group as plain Lifecycle beans. It starts after
      // beans with negative phases.
      return 0;
   }

   @Override
   public boolean isAutoStartup()
   {
      // Returning true makes Spring call start() on context refresh without an explicit start
      // call.
      return true;
   }

   @Override
   public void stop(Runnable callback)
   {
      stop();
      // Spring waits for this callback before finishing shutdown, so it must be run even though
      // stop() does nothing else.
      callback.run();
   }


   /**
    * Persist every registered directive template resource into the DB.
    */
   private void insertUpdatedDirectives()
   {
      _logger.debug("checking DirectivePersistenceService for existing directive templates");

      //Pull down all existing directive templates.  Store in a map
      //	in order to do quick lookups
      Set<PersistedDirectiveInfo> existingTemplates = _persistenceService.getDirectiveTemplates(true);
      Map<String,PersistedDirectiveInfo> templateLookupMap = new HashMap<String,PersistedDirectiveInfo>();
      for(PersistedDirectiveInfo directiveInfo: existingTemplates)
      {
         // Null entries from the service are skipped rather than failing the whole load.
         if (directiveInfo != null)
         {
            templateLookupMap.put(directiveInfo.getId(), directiveInfo);
            _logger.trace("found existing directive template: {}", directiveInfo.getName());
         }
      }

      //Iterate through all registered directive templates
      for(Map.Entry<String,IDirectiveTemplateResource> entry: _directiveTemplates.entrySet())
      {
         boolean okToSave = false;
         // With an autowired Map, the key is the Spring bean name. That name becomes the persisted
         // id.
         String directiveId = entry.getKey();
         _logger.trace("checking current status for directive with id:{}", directiveId);
         IDirectiveTemplateResource resource = entry.getValue();
         // A null resource is skipped with no log beyond the trace above.
         if (resource == null)
         {
            continue;
         }
         else
         {
            okToSave = true;
         }

         if (okToSave)
         {
            //create a PersistedDirective object from the directive
            try
            {
               _logger.debug("Creating persistedDirective for {}", directiveId);

               PersistedDirective persisted = createPersistedDirectiveFromResource(resource);
               // The id comes from the bean name and is set after parsing. Any id in the file
               // content is never used.
               persisted.setId(directiveId);

               //Persist the directive into the DB.
               _persistenceService.saveDirective(persisted);
            }
            catch (Exception e)
            {
               // Each template is saved separately, so one unreadable or invalid file is logged
               // and the rest still load. Startup is not aborted.
               _logger.warn("Unable to persist directive template {}", directiveId, e);
            }
         }
      }
   }



   /**
    * Create a PersistedDirective object from the specified template resource.
    */
    PersistedDirective createPersistedDirectiveFromResource(Resource resource)
   {
        PersistedDirective directive = new PersistedDirective();

        //Read in the template file
        _logger.trace("Reading template file resource");
        StringWriter stringWriter = new StringWriter();
        InputStream inputStream = null;
        try
        {
           // Content is decoded as UTF-8. An IOException is rethrown unchecked and caught by the
           // per-template handler in the caller.
           inputStream = resource.getInputStream();
           IOUtils.copy(inputStream, stringWriter, "UTF-8");
        }
        catch (IOException e)
        {
           _logger.debug("Error while reading template file resource");
           throw new RuntimeException(e);
        }
        finally
        {
           IOUtils.closeQuietly(inputStream);
        }
        String directiveContents = stringWriter.toString();

        /* Perform a very basic deserialization to verify the contents are valid json
         * and to retrieve the values needed for the PersistedDirective.
         * The directive content itself is stored as the entire file contents.
         */
        _logger.trace("Attempting to do basic deserialization with contents: \n{}", directiveContents);

        ObjectMapper mapper = new ObjectMapper();
        JsonNode rootNode = null;
        try
        {
           // Content that is not valid JSON throws here. The directive is then not saved.
           rootNode = mapper.readValue(directiveContents, JsonNode.class);
        }
        catch (Exception e)
        {
           _logger.debug("Error while attempting basic deserialization of " +
                 "contents of directive template file.  Ensure the json syntax is correct.", e);
           throw new RuntimeException(e);
        }

        // Keys missing from the JSON leave these as empty strings. A key that is present but has a
        // non-text or null value gives null from getTextValue instead.
        String name = "";
        String category = "";
        String description = "";
        String iconClass = "";
        String type = "";

        // A null root leaves every field at its empty default, but the content is still stored.
        if (rootNode != null)
        {
           JsonNode nameNode = rootNode.get("name");
           if (nameNode != null)
           {
              name = nameNode.getTextValue();
              _logger.trace("found directive name {}", name);
           }
           JsonNode categoryNode = rootNode.get("category");
           if (categoryNode != null)
           {
              category = categoryNode.getTextValue();
              _logger.trace("found directive category {}", category);
           }
           JsonNode descriptionNode = rootNode.get("description");
           if (descriptionNode != null)
           {
              description = descriptionNode.getTextValue();
              _logger.trace("found directive description {}", description);
           }
           JsonNode iconClassNode = rootNode.get("iconClass");
           if (iconClassNode != null)
           {
              iconClass = iconClassNode.getTextValue();
              _logger.trace("found directive iconClass {}", iconClass);
           }
           JsonNode typeNode = rootNode.get("type");
           if (typeNode != null)
           {
              type = typeNode.getTextValue();
              _logger.trace("found directive type {}", type);
           }
        }

        //At this point, assume template file is ok.
        directive.setCategory(category);
        directive.setDescription(description);
        directive.setIconClass(iconClass);
        directive.setIsTemplate(true);
        directive.setName(name);
        directive.setType(type);
        // The whole file text is stored verbatim, not the parsed tree.
        directive.setDirectiveContent(directiveContents);

        return directive;
   }

}
