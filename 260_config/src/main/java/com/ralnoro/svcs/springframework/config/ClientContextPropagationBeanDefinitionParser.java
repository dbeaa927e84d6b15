/*
 * Turns one XML namespace element into a bean definition for ClientRemoteInvocationInterceptor,
 * with its preProcessors and postProcessors properties filled with newly created processor
 * instances. Spring calls getBeanClass for the bean type and doParse for the properties. doParse
 * reads two boolean attributes through getBooleanAttribute to decide which optional processors
 * join the list.
 */
package com.ralnoro.svcs.springframework.config;

import com.ralnoro.svcs.remoting.ClientRemoteInvocationApplicationProcessor;
import com.ralnoro.svcs.remoting.ClientRemoteInvocationClientIpAddressProcessor;
import com.ralnoro.svcs.remoting.ClientRemoteInvocationTargetApplicationProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;
import com.ralnoro.svcs.remoting.arm.ClientRemoteInvocationArmProcessor;
import com.ralnoro.svcs.remoting.aspects.ClientRemoteInvocationInterceptor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ClientRemoteInvocationStatefulServiceIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ClientRemoteInvocationStatefulServiceResultIdProcessor;
import com.ralnoro.svcs.remoting.security.ClientRemoteInvocationSecurityProcessor;

import java.util.ArrayList;
import java.util.List;

import org.springframework.aop.config.AopNamespaceUtils;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.AbstractSingleBeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

public class ClientContextPropagationBeanDefinitionParser extends AbstractSingleBeanDefinitionParser
{
    @Override
    protected Class<ClientRemoteInvocationInterceptor> getBeanClass(Element element)
    {
        return ClientRemoteInvocationInterceptor.class;
    }

    /**
     * Lets the element omit an id: Spring generates a bean name instead of failing the parse.
     */
    @Override
    protected boolean shouldGenerateIdAsFallback()
    {
        return true;
    }

    @Override
    protected void doParse(Element element, ParserContext parserContext, BeanDefinitionBuilder bean)
    {
        // Registers the AspectJ annotation auto-proxy creator only if the context has none yet, so
        // that annotation-based aspects get applied; repeated elements do not add a second one.
        AopNamespaceUtils.registerAspectJAnnotationAutoProxyCreatorIfNecessary(parserContext, element);
        boolean includeTarget = getBooleanAttribute(element, "include-target-processor");
        boolean includeArm = getBooleanAttribute(element, "include-arm-processor");

        // The order is fixed: application, client IP, security and stateful id, then target and
        // ARM when requested. With both flags false the list has four entries; with both true it
        // has six.
        List<RemoteInvocationProcessor> preProcessors = new ArrayList<RemoteInvocationProcessor>();
        preProcessors.add(new ClientRemoteInvocationApplicationProcessor());
        preProcessors.add(new ClientRemoteInvocationClientIpAddressProcessor());
        preProcessors.add(new ClientRemoteInvocationSecurityProcessor());
        preProcessors.add(new ClientRemoteInvocationStatefulServiceIdProcessor());
        if (includeTarget)
        {
            preProcessors.add(new ClientRemoteInvocationTargetApplicationProcessor());
        }
        if (includeArm)
        {
            preProcessors.add(new ClientRemoteInvocationArmProcessor());
        }

        // The result side always holds exactly one processor, the stateful result id processor,
        // whatever the flags.
        List<RemoteInvocationResultProcessor> postProcessors = new ArrayList<RemoteInvocationResultProcessor>();
        postProcessors.add(new ClientRemoteInvocationStatefulServiceResultIdProcessor());

        bean.addPropertyValue("preProcessors", preProcessors);
        bean.addPropertyValue("postProcessors", postProcessors);
    }

    /**
     * Only the text "true", in any case, gives true; a missing attribute or any other value, such
     * as "yes", gives false.
     */
    private boolean getBooleanAttribute(Element element, String attributeName)
    {
        String attribute = element.getAttribute(attributeName);
        return Boolean.parseBoolean(attribute);
    }
}
