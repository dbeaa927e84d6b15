package com.ralnoro.dm.common.rest;

import com.ralnoro.commons.rest.links.Link;

import java.lang.reflect.Method;

import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.mvc.method.annotation.MvcUriComponentsBuilder;

/**
 * Makes the links to the handler methods of one controller: a link names the relation, the
 * handler method by name and the method's arguments, which fill the method's path under the
 * dispatcher of the current request.
 */
public class LinkMapper
{
    private final Class<?> controllerType;

    public LinkMapper(Class<?> controllerType)
    {
        this.controllerType = controllerType;
    }

    public Link getLink(String rel, String methodName, Object... args)
    {
        String uri = MvcUriComponentsBuilder.fromMethodName(controllerType, methodName, args).build().toUriString();
        return new Link(httpMethod(methodName, args.length), rel, uri);
    }

    private String httpMethod(String methodName, int argumentCount)
    {
        for (Method method : controllerType.getMethods())
        {
            if (method.getName().equals(methodName) && method.getParameterCount() == argumentCount)
            {
                RequestMapping mapping = AnnotatedElementUtils.findMergedAnnotation(method, RequestMapping.class);
                if (mapping != null && mapping.method().length > 0)
                {
                    return mapping.method()[0].name();
                }
            }
        }
        return "GET";
    }
}
