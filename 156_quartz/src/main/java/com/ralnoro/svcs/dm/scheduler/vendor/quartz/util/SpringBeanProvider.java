/*
 * Keeps one shared application context in a static singleton, so code outside Spring can fetch
 * beans by name and type. setApplicationContext must run before getBean.
 */
package com.ralnoro.svcs.dm.scheduler.vendor.quartz.util;

import org.springframework.context.ApplicationContext;

public final class SpringBeanProvider
{
    private ApplicationContext _appCtx;

    private SpringBeanProvider()
    {

    }

    public void setApplicationContext(ApplicationContext ac)
    {
        this._appCtx = ac;
    }

    public static SpringBeanProvider getInstance()
    {
        return _instance;
    }

    public < T > T getBean( String name, Class< T > requiredType )
    {
        // Called before any context is set, this throws NullPointerException.
        return _appCtx.getBean( name, requiredType );
    }

    private static SpringBeanProvider _instance = new SpringBeanProvider();
}
