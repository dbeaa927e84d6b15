/*
 * Turns a publisher XML element into a ServicePublisher bean definition, which is returned for the
 * caller to register. Two boolean attributes can also make it register extra beans straight into
 * the registry: include-content adds a ContentServicePublisher and annotation-driven adds a
 * PublishableServiceAnnotationPostProcessor, each under a fixed name. The context attribute and
 * the optional serviceURLDAO reference are applied the same way to both publishers. Because the
 * extra beans use fixed names, a second such element in one registry registers its extra beans
 * under the same names again.
 */
package com.ralnoro.svcs.springframework.config;

import com.ralnoro.svcs.cluster.httpinvoker.ServicePublisher;
import com.ralnoro.svcs.cluster.httpinvoker.annotation.DefaultPublishableServiceScanner;
import com.ralnoro.svcs.cluster.httpinvoker.annotation.PublishableServiceAnnotationPostProcessor;
import com.ralnoro.svcs.cluster.httpinvoker.content.ContentServicePublisher;

import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.xml.AbstractBeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.StringUtils;
import org.w3c.dom.Element;

public class PublisherBeanDefinitionParser extends AbstractBeanDefinitionParser
{

   @Override
   protected AbstractBeanDefinition parseInternal(Element element,
         ParserContext context)
   {
      BeanDefinitionRegistry registry = context.getRegistry();
      // Boolean.parseBoolean is true only for "true" in any letter case, and getAttribute returns
      // an empty string for a missing attribute, so both flags default to false.
      boolean annotationDriven = Boolean.parseBoolean(element.getAttribute("annotation-driven"));
      boolean includeContent = Boolean.parseBoolean(element.getAttribute("include-content"));
      String serviceURLDAORef = element.getAttribute("serviceURLDAO-ref");
      
      
      String basePackage = element.getAttribute("base-package");
      String excludedPackage = element.getAttribute("excluded-package");
      String servletContext = element.getAttribute("context");
      String portStr = element.getAttribute("port");
      
      BeanDefinitionBuilder publisherDefinition = BeanDefinitionBuilder.rootBeanDefinition(ServicePublisher.class);
      // Set even when the attribute is absent, in which case the property receives an empty
      // string.
      publisherDefinition.addPropertyValue("context", servletContext);
      // The reference is added only when the attribute has non-whitespace text, and the named bean
      // is looked up by the container, not here.
      if (StringUtils.hasText(serviceURLDAORef))
      {
         publisherDefinition.addPropertyReference("serviceURLDAO", serviceURLDAORef);            
      }
      if (StringUtils.hasText(portStr))
      {
         // Text such as "8080" becomes 8080, while non-numeric text such as "80a" makes
         // Integer.valueOf throw NumberFormatException and stops the parse.
         publisherDefinition.addPropertyValue("port", Integer.valueOf(portStr));
      }
      
      
      if (includeContent)
      {
         //Register a ContentServicePublisher
         BeanDefinitionBuilder contentPublisherDefinition = BeanDefinitionBuilder.rootBeanDefinition(ContentServicePublisher.class);
         contentPublisherDefinition.addPropertyValue("context", servletContext);
         if (StringUtils.hasText(serviceURLDAORef))
         {
            contentPublisherDefinition.addPropertyReference("serviceURLDAO", serviceURLDAORef);            
         }
         
         // Registered here rather than returned, so its name never depends on the element's id.
         registry.registerBeanDefinition("com.ralnoro.svcs.ContentServicePublisher", contentPublisherDefinition.getBeanDefinition());
      }
      
      if (annotationDriven)
      {
         BeanDefinitionBuilder annotationProcessor = BeanDefinitionBuilder.rootBeanDefinition(PublishableServiceAnnotationPostProcessor.class);

         if (StringUtils.hasText(excludedPackage))
         {
            annotationProcessor.addPropertyValue("excludedPackage", excludedPackage);
         }
         
         if (StringUtils.hasText(basePackage))
         {
            // The scanner is a plain instance embedded in the definition, not a reference to a
            // bean.
            DefaultPublishableServiceScanner annotationScanner = new DefaultPublishableServiceScanner();
            annotationScanner.setBasePackage(basePackage);
            annotationProcessor.addPropertyValue("scanner", annotationScanner);
         }

         registry.registerBeanDefinition("com.ralnoro.svcs.PublishableAnnotationProcessor", annotationProcessor.getBeanDefinition());            
      }
      
      // The superclass registers this definition under the element's id or a generated name.
      return publisherDefinition.getBeanDefinition();
   }

   @Override
   protected boolean shouldGenerateIdAsFallback()
   {
      return true;
   }
}
