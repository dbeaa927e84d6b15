/*
 * Builds the bean definition for a ClientRemoteInvocationInterceptor and fills its preProcessors
 * and postProcessors lists with processor objects created during parsing. doParse first makes sure
 * an AspectJ annotation auto-proxy creator is registered. It then reads two boolean attributes
 * that decide whether two optional processors are appended after the six fixed ones. The single
 * result processor is added in every case.
 */
package com.ralnoro.svcs.springframework.config;

import com.ralnoro.svcs.cluster.httpinvoker.stateful.ClientRemoteInvocationStatefulServiceURIProcessor;
import com.ralnoro.svcs.remoting.ClientRemoteInvocationApplicationProcessor;
import com.ralnoro.svcs.remoting.ClientRemoteInvocationPublicUserProcessor;
import com.ralnoro.svcs.remoting.ClientRemoteInvocationTargetApplicationProcessor;
import com.ralnoro.svcs.remoting.ClientRemoteInvocationTenantProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;
import com.ralnoro.svcs.remoting.arm.ClientRemoteInvocationArmProcessor;
import com.ralnoro.svcs.remoting.aspects.ClientRemoteInvocationInterceptor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ClientRemoteInvocationStatefulServiceIdProcessor;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.ClientRemoteInvocationStatefulServiceResultIdProcessor;
import com.ralnoro.svcs.remoting.security.ClientRemoteInvocationSecurityProcessor;

import java.util.ArrayList;

import org.springframework.aop.config.AopNamespaceUtils;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.AbstractSingleBeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

/**
 * Spring bean definition parser for generating a client
 * {@link ClientRemoteInvocationInterceptor}. Used to install client side
 * propagation for security and scoping values (application, target application
 * and identification for application server).
 */
public class ClientContextPropagationBeanDefinitionParser extends
                AbstractSingleBeanDefinitionParser
{
    @Override
    protected Class<ClientRemoteInvocationInterceptor> getBeanClass(
                    final Element element)
    {
        return ClientRemoteInvocationInterceptor.class;
    }

    /**
     * An element without an id still produces a registered bean, because a name is generated
     * instead of parsing failing.
     */
    @Override
    protected boolean shouldGenerateIdAsFallback()
    {
        return true;
    }

    @Override
    protected void doParse(final Element element,
                    final ParserContext parserContext,
                    final BeanDefinitionBuilder builder)
    {
        // Registers the auto-proxy creator only if the registry lacks one, so parsing several of
        // these elements does not register more than one.
        AopNamespaceUtils
                        .registerAspectJAnnotationAutoProxyCreatorIfNecessary(parserContext,
                                                                              element);

        // Both flags are false when the attribute is absent or holds anything other than "true".
        boolean includeTarget = this.getBooleanAttribute(element,
                                                         "include-target-processor");
        boolean includeArm = this.getBooleanAttribute(element,
                                                      "include-arm-processor");

        // The list keeps the processors in the order they are added: six fixed entries first, then
        // the optional ones. With both flags true it holds eight, with the target processor before
        // the arm processor.
        ArrayList<RemoteInvocationProcessor> pres = new ArrayList<RemoteInvocationProcessor>();

        pres.add(new ClientRemoteInvocationApplicationProcessor());
        pres.add(new ClientRemoteInvocationSecurityProcessor());
        pres.add(new ClientRemoteInvocationStatefulServiceIdProcessor());
        pres.add(new ClientRemoteInvocationStatefulServiceURIProcessor());
        pres.add(new ClientRemoteInvocationTenantProcessor());
        pres.add(new ClientRemoteInvocationPublicUserProcessor());

        if (includeTarget) {
            pres.add(new ClientRemoteInvocationTargetApplicationProcessor());
        }

        if (includeArm) {
            pres.add(new ClientRemoteInvocationArmProcessor());
        }

        ArrayList<RemoteInvocationResultProcessor> posts = new ArrayList<RemoteInvocationResultProcessor>();

        posts.add(new ClientRemoteInvocationStatefulServiceResultIdProcessor());

        // The lists hold processor instances, not bean references. Each parsed element therefore
        // gets its own objects, created at parse time rather than by the container.
        builder.addPropertyValue("preProcessors", pres);
        builder.addPropertyValue("postProcessors", posts);

    }

    /**
     * Extracts an boolean value from the configuration or assumes false.
     */
    private boolean getBooleanAttribute(final Element element, final String name)
    {
        // A missing attribute comes back as an empty string, which parseBoolean turns into false;
        // only a case-insensitive "true" gives true.
        String string = element.getAttribute(name);
        return Boolean.parseBoolean(string);
    }
}
