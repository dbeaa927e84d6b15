package com.ralnoro.dm.datadirector.directives;

import com.ralnoro.dm.datadirector.spi.util.IDirectiveTemplateResource;

import org.springframework.core.io.ClassPathResource;

/**
 * A {@link ClassPathResource} that identifies itself as an {@link IDirectiveTemplateResource}
 *
 *
 */
public class DirectiveTemplateResource extends ClassPathResource implements IDirectiveTemplateResource
{

   /**
    * Constructs and initializes an {@link DirectiveTemplateResource}
    *
    * @param location  The location of the template resource on the classpath
    */
   public DirectiveTemplateResource(String location)
   {
      // Spring removes a leading slash, and the location is resolved from the classpath root by
      // the default class loader.
      super(location);
   }

}
