/*
 * Turns one XML namespace element into a bean definition for ServerRemoteInvocationInterceptor,
 * whose preProcessors property lists the server-side processors. Spring calls getBeanClass for the
 * bean type and doParse for the property. doParse reads two boolean attributes through
 * getBooleanAttribute to add the optional processors. Unlike the client parser, it sets no
 * postProcessors.
 */
package com.ralnoro.svcs.springframework.config;

import com.ralnoro.svcs.authentication.impl.ServerRemoteInvocationSecurityContextConversionProcessor;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.ServerRemoteInvocationStatefulServiceURIProcessor;
import com.ralnoro.svcs.remoting.ServerRemoteInvocationApplicationProcessor;
import com.ralnoro.svcs.remoting.ServerRemoteInvocationClientIpAddressProcessor;
import com.ralnoro.svcs.remoting.ServerRemoteInvocationTargetApplicationProcessor;
import com.ralnoro.svcs.remoting.arm.ServerRemoteInvocationArmProcessor;
import com.ralnoro.svcs.remoting.aspects.ServerRemoteInvocationInterceptor;
import com.ralnoro.svcs.remoting.security.ServerRemoteInvocationSecurityProcessor;

import java.util.List;

import org.springframework.aop.config.AopNamespaceUtils;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.ManagedList;
import org.springframework.beans.factory.xml.AbstractSingleBeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class ServerContextPropagationBeanDefinitionParser extends AbstractSingleBeanDefinitionParser
{
    @Override
    protected Class<ServerRemoteInvocationInterceptor> getBeanClass(Element element)
    {
        return ServerRemoteInvocationInterceptor.class;
    }

    /**
     * An element without an id still parses, because Spring generates the bean name.
     */
    @Override
    protected boolean shouldGenerateIdAsFallback()
    {
        return true;
    }

    @Override
    protected void doParse(Element element, ParserContext parserContext, BeanDefinitionBuilder bean)
    {
        // As on the client side, this registers the AspectJ annotation auto-proxy creator only
        // when it is absent, so that annotation-based aspects are applied.
        AopNamespaceUtils.registerAspectJAnnotationAutoProxyCreatorIfNecessary(parserContext, element);
        boolean includeTarget = getBooleanAttribute(element, "include-target-processor");
        boolean includeArm = getBooleanAttribute(element, "include-arm-processor");

        // Insertion order is kept: five fixed processors, then target, then ARM when enabled.
        List<Object> preProcessors = new ManagedList<Object>();
        // A ManagedList is needed here, not a plain list, because one entry is a bean definition
        // rather than an object. The container resolves that entry into a bean with by-type
        // autowiring when it creates the interceptor, while the other entries pass through as they
        // are.
        preProcessors.add(new ServerRemoteInvocationApplicationProcessor());
        preProcessors.add(new ServerRemoteInvocationClientIpAddressProcessor());
        preProcessors.add(new ServerRemoteInvocationSecurityProcessor());
        // the caller's security context of the authentication client, by the context's converters
        preProcessors.add(BeanDefinitionBuilder.genericBeanDefinition(ServerRemoteInvocationSecurityContextConversionProcessor.class)
                .setAutowireMode(AbstractBeanDefinition.AUTOWIRE_BY_TYPE).getBeanDefinition());
        preProcessors.add(new ServerRemoteInvocationStatefulServiceURIProcessor());
        // With both flags false the list has five entries; with both true it has seven.
        if (includeTarget)
        {
            preProcessors.add(new ServerRemoteInvocationTargetApplicationProcessor());
        }
        if (includeArm)
        {
            preProcessors.add(new ServerRemoteInvocationArmProcessor());
        }
        bean.addPropertyValue("preProcessors", preProcessors);
    }

    /**
     * Only "true", ignoring case, turns a processor on; an absent attribute or any other text
     * leaves it off.
     */
    private boolean getBooleanAttribute(Element element, String attributeName)
    {
        String attribute = element.getAttribute(attributeName);
        return Boolean.parseBoolean(attribute);
    }
}
