/*
 * Stand-in for the platform's SpringComponentFacade: hands out the beans of the running web
 * application's Spring context by name.
 */
package com.ralnoro.common.components;

import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;

public final class SpringComponentFacade
{
    private static final SpringComponentFacade INSTANCE = new SpringComponentFacade();

    private SpringComponentFacade()
    {
    }

    public static SpringComponentFacade getInstance()
    {
        return INSTANCE;
    }

    public Object getComponent(String name)
    {
        WebApplicationContext context = ContextLoader.getCurrentWebApplicationContext();
        if (null == context)
        {
            throw new IllegalStateException("No Spring context is running to hand out '" + name + "'");
        }
        return context.getBean(name);
    }
}
