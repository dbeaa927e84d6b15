/*
 * Builds a ServerRemoteInvocationInterceptor bean definition and sets its preProcessors property
 * to a list of processor instances chosen by the element's boolean attributes. Four processors are
 * always added first, then the optional security pair, target and arm processors in that order,
 * and the list keeps that order. Parsing also makes sure AspectJ annotation auto-proxying is
 * registered in the context.
 */
package com.ralnoro.svcs.springframework.config;

import com.ralnoro.svcs.cluster.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceURIProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.ServerRemoteInvocationApplicationProcessor;
import com.ralnoro.svcs.remoting.ServerRemoteInvocationPublicUserProcessor;
import com.ralnoro.svcs.remoting.ServerRemoteInvocationTargetApplicationProcessor;
import com.ralnoro.svcs.remoting.ServerRemoteInvocationTenantProcessor;
import com.ralnoro.svcs.remoting.arm.ServerRemoteInvocationArmProcessor;
import com.ralnoro.svcs.remoting.aspects.ServerRemoteInvocationInterceptor;
import com.ralnoro.svcs.remoting.security.ServerRemoteInvocationSASSecurityProcessor;
import com.ralnoro.svcs.remoting.security.ServerRemoteInvocationSecurityProcessor;

import java.util.ArrayList;

import org.springframework.aop.config.AopNamespaceUtils;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.AbstractSingleBeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.StringUtils;
import org.w3c.dom.Element;

public class ServerContextPropagationBeanDefinitionParser extends AbstractSingleBeanDefinitionParser
{

   @Override
   protected Class<ServerRemoteInvocationInterceptor> getBeanClass(Element element)
   {
      return ServerRemoteInvocationInterceptor.class;
   }

   @Override
   protected boolean shouldGenerateIdAsFallback()
   {
      return true;
   }

   @Override
   protected void doParse(Element element, ParserContext parserContext,
         BeanDefinitionBuilder builder)
   {
      // Adds the AspectJ annotation auto-proxy creator only if the context does not already have
      // one.
      AopNamespaceUtils.registerAspectJAnnotationAutoProxyCreatorIfNecessary(parserContext, element);
      boolean includeTarget = getBooleanAttribute(element, "include-target-processor");
      boolean includeArm = getBooleanAttribute(element, "include-arm-processor");
      String includeSecStr = element.getAttribute("include-security-processor");
      // Unlike the other two flags this one defaults to true: a missing or blank attribute gives
      // true, "false" gives false, and any other text, such as "no", also gives false.
      boolean includeSecurity = StringUtils.hasText(includeSecStr) ? Boolean.parseBoolean(includeSecStr) : true; 
      
      // The processors are created here, at parse time, and stored as ready instances in the
      // definition rather than defined as separate beans.
      ArrayList<RemoteInvocationProcessor> processors = new ArrayList<RemoteInvocationProcessor>();
      processors.add(new ServerRemoteInvocationApplicationProcessor());
      processors.add(new ServerRemoteInvocationStatefulServiceURIProcessor());
      processors.add(new ServerRemoteInvocationTenantProcessor());
      processors.add(new ServerRemoteInvocationPublicUserProcessor());
      if (includeSecurity)
      {
         // Both security processors are switched on or off together by the one attribute.
         processors.add(new ServerRemoteInvocationSecurityProcessor());
         processors.add(new ServerRemoteInvocationSASSecurityProcessor());
      }
      if (includeTarget)
      {
         processors.add(new ServerRemoteInvocationTargetApplicationProcessor());
      }
      if (includeArm)
      {
         processors.add(new ServerRemoteInvocationArmProcessor());
      }
      
      builder.addPropertyValue("preProcessors", processors);
   }
   
   /**
    * A missing attribute yields an empty string and so false.
    */
   private boolean getBooleanAttribute(Element element, String name)
   {
      String value = element.getAttribute(name);
      return Boolean.parseBoolean(value);
   }
}
