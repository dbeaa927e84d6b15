package com.ralnoro.svcs.remoting.client;

import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;

import org.aopalliance.intercept.MethodInvocation;
import org.springframework.beans.factory.BeanClassLoaderAware;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.HttpInvokerRequestExecutor;

/**
 * Client side HTTP proxy.
 */
public class SASClientHttpServiceProxy extends HttpInvokerProxyFactoryBean {

    //The SASClientServiceProxy will be requested by the client to invoke some service (operation). In doing so it
    // will propagate the SecurityContext. It relies on the ServiceRegistry to locate the Service. All clients must
    // use the same registry (at the same URL) in order to find the intended service.

    private static final String SERVICE_URL_PLACEHOLDER = "placeholder";

    // service registry used to look up the service url
    private ServiceRegistryInterface registry;

    // has the proxy been initialized? Initialized means to contact the service registry and get the
    // service url. That would have been done during afterPropertiesSet, but we don't always have the
    // user's SecurityContext. During afterPropertiesSet the SecurityContextHolder is empty.
    private boolean initialized = false;

    /**
     * Protected so the stateful subclass can pass the same choice on when it builds its proxies.
     */
    protected boolean useInterfaceClassLoader = true;
    
    /**
     * Default constructor with no registry passed in.  The registry property *must* be set
     * in this case, otherwise the bean will not be in a fully instantiated state when the
     * afterPropertiesSet() method is called.
     */
    public SASClientHttpServiceProxy() {
    }

    /**
     * Constructor will create an instance of the client service proxy but without a ServiceUrl set. Not until
     * an attempt is made to use the proxy (i.e. invoke an operation) will the service be connected to.
     *
     * @param serviceRegistry           the service registry used to locate the service
     */
    public SASClientHttpServiceProxy(ServiceRegistryInterface serviceRegistry) {
        // The service interface is still unset here, and afterPropertiesSet rejects the bean until
        // it is provided.
        setServiceRegistry(serviceRegistry);
    }

    /**
     * Constructor will create an instance of the client service proxy but without a ServiceUrl set. Not until
     * an attempt is made to use the proxy (i.e. invoke an operation) will the service be connected to.
     *
     * @param serviceRegistry           the service registry used to locate the service
     */
    public SASClientHttpServiceProxy(ServiceRegistryInterface serviceRegistry, Class serviceInterface) {
        // Only interfaces are accepted, since the remote proxy is created for this type.
        if (!serviceInterface.isInterface()) {
            throw new IllegalArgumentException("Class given to SASClientHttpServiceProxy must be an interface. " + serviceInterface.getName() + "is not.");
        }
        setServiceRegistry(serviceRegistry);
        setServiceInterface(serviceInterface);
    }

    public void setServiceRegistry(ServiceRegistryInterface serviceRegistry) {
        this.registry = serviceRegistry;
    }

    /**
     * Sets whether to use the ClassLoader for the service interface as the Bean ClassLoader for
     * determining which ClassLoader should be used to deserialize the Remote Invocation Result. This
     * method is primarily intended for OSGi containers where the calling code does not have direct access
     * to the service interface but the service interface is typically available for realizing and
     * narrowing proxies.
     * <p>
     * Default is true.
     * @see org.springframework.beans.factory.BeanClassLoaderAware#setBeanClassLoader(java.lang.ClassLoader)
     * @see org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean#setBeanClassLoader(java.lang.ClassLoader)
     * @param useInterfaceClassLoader whether to use the service interface ClassLoader as the bean ClassLoader
     */
    public void setUseInterfaceClassLoader(boolean useInterfaceClassLoader) {
        this.useInterfaceClassLoader = useInterfaceClassLoader;
    }

    /**
     * call initialize() and then call super.invoke(), which will do the actual proxy invokation
     *
     * @param mi the method invocation details
     * @return   the results of the method invocation
     * @throws Throwable
     */
    public Object invoke(MethodInvocation mi) throws Throwable {
        // The URL lookup must come before the remote call, because until then the service URL is
        // only the placeholder.
        initialize(mi);
        return super.invoke(mi);
    }

    /**
     * This method's job is to determine what the ServiceUrl the proxy should use. The proxy requires a
     * ServiceUrl so that it can delegate the actual method invocation to it.
     * The url is looked up in the service registry.
     */
    private synchronized void initialize(MethodInvocation mi) {


        // If we have already intialized, don't do it again.
        if (initialized) {
            // Once a lookup succeeds, the URL is fixed for the life of this proxy and later
            // registry changes are not picked up.
            return;
        }

        // Try to get the user's SecurityContext, which should be almost any time this method is called, and we need it.
        // But, just in case it isn't we'll keep looking.
        SecurityContext security = SecurityContextHolder.getSecurityContext();

        // if still null try to get the context added as a method invocation argument
        if (null == security) {
            // The loop does not stop at a match, so with several SecurityContext arguments the
            // last one wins.
            Object[] args = mi.getArguments();
            for (int i=0; i < args.length; i++) {
                if (args[i] instanceof SecurityContext) {
                    security = (SecurityContext) args[i];
                }
            }
        }

        Class serviceInterface = getServiceInterface();
        
        // The context may still be null here if neither the holder nor any argument supplied one.
        RegisteredService registeredService = this.registry.getServiceByInterface(security, serviceInterface.getName());
        if (null == registeredService)  {
            // initialized stays false on failure, so the next invocation repeats the lookup.
            throw new IllegalStateException("Proxy was unable to find a backing service using criteria: serviceInterface=" + getServiceInterface().getName() + ", registry=" + this.registry);
        }
        setServiceUrl(registeredService.getUrl());
        initialized = true;
    }

    /**
     * Checks the required properties, then prepares class loading before the superclass builds the
     * proxy.
     */
    public void afterPropertiesSet() {
        if (null == getServiceInterface()) {
            throw new IllegalStateException("Proxy requires a serviceInterface.");
        }
        if (null == this.registry) {
            throw new IllegalStateException("Proxy does not have required property serviceRegistry.");
        }
        
        // set to placeholder, will be replaced by the registered serviceUrl at runtime during initialize()
        setServiceUrl(SERVICE_URL_PLACEHOLDER);
        if (useInterfaceClassLoader) {
            // Results are deserialized with this loader, so classes visible to the interface
            // resolve even when the caller cannot see them.
            ClassLoader interfaceClassLoader = getServiceInterface().getClassLoader();
            setBeanClassLoader(interfaceClassLoader);
           
            // The request executor deserializes results as well, so it gets the same loader when
            // it accepts one.
            HttpInvokerRequestExecutor executor = getHttpInvokerRequestExecutor();
            if (executor instanceof BeanClassLoaderAware) {
                ((BeanClassLoaderAware)executor).setBeanClassLoader(interfaceClassLoader);
            }
        }
        // The superclass requires a service URL here, hence the placeholder. The loader must be
        // set before this call, because the proxy is created here with the bean class loader.
        super.afterPropertiesSet();
    }
}
