/*
 * Makes a bean of another web application, the one at contextPath, callable from this
 * application's context: the bean factory hands out a dynamic proxy of serviceInterface, and each
 * call on it finds the other application's root context through the servlet container and runs the
 * method on that context's bean. That bean has the same name as this factory bean. Creating the
 * proxy touches nothing of the other application, so this context can finish starting before it.
 */
package com.ralnoro.svcs.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import javax.servlet.ServletContext;

import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.web.context.ServletContextAware;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * A service of another web application of the server (the one at contextPath, which starts after
 * this one): the bean of the same name in that web application's context, looked up at each call.
 */
public class WebappBeanProxy implements FactoryBean<Object>, ServletContextAware, BeanNameAware {

    private ServletContext servletContext;
    private String beanName;
    private String contextPath;
    private Class<?> serviceInterface;

    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    public void setServiceInterface(Class<?> serviceInterface) {
        this.serviceInterface = serviceInterface;
    }

    @Override
    public void setServletContext(ServletContext servletContext) {
        this.servletContext = servletContext;
    }

    @Override
    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    @Override
    public Object getObject() {
        // The proxy implements only serviceInterface, which must be set before this runs. Every
        // call, including ones inherited from Object, looks the target up again, so a restart of
        // the other application is picked up.
        return Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class<?>[] {serviceInterface}, (proxy, method, args) -> {
            Object target = WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext.getContext(contextPath)).getBean(beanName);
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception rather than the reflection wrapper, so
                // callers catch what the service declares.
                throw e.getTargetException();
            }
        });
    }

    @Override
    public Class<?> getObjectType() {
        return serviceInterface;
    }
}
