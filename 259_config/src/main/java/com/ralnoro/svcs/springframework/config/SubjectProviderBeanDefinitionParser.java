/*
 * Defines the JAAS subject provider bean, choosing its implementation class from the application
 * server detected when the element is parsed, and always registers it under the id
 * "jaasSubjectProvider". The server-specific classes are referenced only by name, so this parser
 * needs no compile-time dependency on them.
 */
package com.ralnoro.svcs.springframework.config;

import org.springframework.beans.factory.BeanDefinitionStoreException;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.xml.AbstractSingleBeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class SubjectProviderBeanDefinitionParser extends
      AbstractSingleBeanDefinitionParser
{
   private static final String WEBLOGIC_SUBJECT_PROVIDER_CLASS_NAME = "com.ralnoro.svcs.authentication.weblogic.WeblogicSubjectProvider";
   private static final String WEBSPHERE_SUBJECT_PROVIDER_CLASS_NAME = "com.ralnoro.svcs.authentication.websphere.WebsphereSubjectProvider";
   private static final String JBOSS_SUBJECT_PROVIDER_CLASS_NAME = "com.ralnoro.svcs.authentication.jboss.JBossSubjectProvider";
   private static final String VFABRICTCSVR_SUBJECT_PROVIDER_CLASS_NAME= "com.ralnoro.svcs.authentication.vfabrictcsvr.VfabricTCSvrSubjectProvider";
   private static final String DEFAULT_SUBJECT_PROVIDER_CLASS_NAME = "com.ralnoro.svcs.authentication.sasauth.SubjectlessProvider";
   /**
    * Created once per parser instance and reused for every element it parses.
    */
   private final ApplicationServerIdentifier identifier = new ApplicationServerIdentifier();
   
   @Override
   protected String getBeanClassName(Element element)
   {
      // The checks run in a fixed order and the first match wins. When no server is detected, the
      // subjectless provider stays.
      String className = DEFAULT_SUBJECT_PROVIDER_CLASS_NAME;
      if (identifier.isJBoss())
      {
         className = JBOSS_SUBJECT_PROVIDER_CLASS_NAME;
      }
      else if (identifier.isWebSphere())
      {
         className = WEBSPHERE_SUBJECT_PROVIDER_CLASS_NAME;
      }
      else if (identifier.isWebLogic())
      {
         className = WEBLOGIC_SUBJECT_PROVIDER_CLASS_NAME;
      } 
      else if (identifier.isVfabricTCSvr())
      {
         className = VFABRICTCSVR_SUBJECT_PROVIDER_CLASS_NAME;
      }      
      return className;
   }

   @Override
   protected String resolveId(Element element,
         AbstractBeanDefinition definition, ParserContext context)
         throws BeanDefinitionStoreException
   {
      // Any id on the element is ignored, so a second such element produces a definition with the
      // same name.
      return "jaasSubjectProvider";
   }

}
