package com.ralnoro.svcs.cluster.httpinvoker;

import com.ralnoro.framework.services.config.dao.ServiceURL;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.cluster.Publisher;

import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanIsAbstractException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.DestructionAwareBeanPostProcessor;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;
import org.springframework.util.ClassUtils;

/**
 * The class writes the URL information to the service URL table for all exposed bean services.
 * <p>
 */

public class ServicePublisher extends Publisher implements DestructionAwareBeanPostProcessor, ApplicationContextAware,
        BeanFactoryPostProcessor {
    public static final String SAS_AUTO_SERVICES = "/sas/auto/services/";
    public static final String SERVICE_PREFIX = "/sas/auto/services/";
    private static final Logger LOGGER = LogManager.getLogger(ServicePublisher.class);
    private static final String URL_TOKEN = "/";
    private final String _context;
    private ServiceURLDAO serviceURLDAO;
    private ApplicationContext applicationContext;

    public ServicePublisher() {
        super();
        _context = SAS_AUTO_SERVICES;
    }

    public ServicePublisher(final String context) {
        _context = context;
    }

    public void setApplicationContext(final ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    public void setServiceURLDAO(final ServiceURLDAO serviceURLDAO) {
        this.serviceURLDAO = serviceURLDAO;
    }

    /**
     * @deprecated use setHost(String) instead
     */
    @Deprecated
    public void setLocalIpAddress(final String localIpAddress) {
        LOGGER.warn("### setLocalIpAddress is deprecated. Use setHost instead. ###");
        setHost(localIpAddress);
    }

    /**
     * @deprecated use setPort(String) instead
     */
    @Deprecated
    public void setLocalPort(final String localPort) {
        LOGGER.warn("### setLocalPort is deprecated. Use setPort instead. ###");
        setPort(localPort);
    }

    /**
     * @deprecated use setProtocol(String) instead
     */
    @Deprecated
    public void setLocalProtocol(final String localProtocol) {
        LOGGER.warn("### setLocalProtocol is deprecated. Use setProtocol instead. ###");
        setProtocol(localProtocol);
    }

    /**
     * @deprecated use setContext(String) instead
     */
    @Deprecated
    public void setServiceContext(final String serviceContext) {
        LOGGER.warn("### setServiceContext is deprecated. Use setContext instead. ###");
        setContext(serviceContext);
    }

    /*
      * Factory methods of external use; non-subclass related
      * --------------------------------------------------------------------- */
    public ServiceURL newServiceURL(final Object bean, final String beanName,
            final java.util.Date updatedDTTM) {
        return newServiceURL(getServiceInterface(bean, beanName), getServletContext(),
                getServletName(bean, beanName), updatedDTTM, getPublishContext());
    }

    /*
      * Overrides of base (BeanPostProcessor) class
      * --------------------------------------------------------------------- */

    @Override
    public void postProcessBeanFactory(final ConfigurableListableBeanFactory beanFactory)
            throws BeansException {
        // create the availability check bean
        if (!beanFactory.containsBean("/availabilityCheck")) {
            HttpInvokerServiceExporter availabilityExporter = new HttpInvokerServiceExporter();
            availabilityExporter.setServiceInterface(AvailabilityInterface.class);
            availabilityExporter.setService(new AvailabilityService());
            availabilityExporter.afterPropertiesSet();
            beanFactory.registerSingleton("/availabilityCheck", availabilityExporter);
        }

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpInvokerProxyFactoryBean availabilityProxy = new HttpInvokerProxyFactoryBean();
                availabilityProxy.setServiceInterface(AvailabilityInterface.class);
                availabilityProxy.setServiceUrl(getServletContext() + "/availabilityCheck");
                availabilityProxy.afterPropertiesSet();
                AvailabilityInterface availabilityProxyObject =
                        (AvailabilityInterface) availabilityProxy.getObject();

                // wait for our exported service to be available
                boolean isAvailable = false;
                while (!isAvailable) {
                    try {
                        isAvailable = availabilityProxyObject.check();
                    } catch (Exception e) {
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }

                publish();
            }
        });

        t.setDaemon(true);
        t.start();

    }

    @Override
    public void postProcessBeforeDestruction(final Object bean, final String beanName)
            throws BeansException {
        if (isPublishable(bean, beanName) && null != serviceURLDAO) {
            ServiceURL serviceURL = newServiceURL(bean, beanName, null);
            removeServiceURL(serviceURL);
        }
    }

    @Override
    public Object postProcessAfterInitialization(final Object bean, final String beanName)
            throws BeansException {
        return bean;
    }

    /*
      * Overrides of Publisher class
      * -------------------------------------------------------------------- */

    @Override
    public void publish() {
        String[] beanNames = applicationContext.getBeanDefinitionNames();
        for (String beanName : beanNames) {
            Object beanValue;
            try {
                beanValue = applicationContext.getBean(beanName);
            } catch (BeanIsAbstractException e) {
                // an abstract definition is only a template; there is no bean to publish
                continue;
            }
            publish(beanValue, beanName);
        }
    }

    @Override
    public void publish(final Object bean, final String beanName) {
        if (isPublishable(bean, beanName)) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Publishing service from bean, " + beanName);
            }
            if (null != serviceURLDAO) {
                ServiceURL serviceURL = newServiceURL(bean, beanName, null);
                addServiceURL(serviceURL);
            }
        }
    }

    @Override
    public Object postProcessBeforeInitialization(final Object bean, final String beanName)
            throws BeansException {

        return bean;
    }

    /*
      * Polymorphic helper methods
      * --------------------------------------------------------------------- */

    /**
     * Make a URL from a bean whose name is {@code beanName}.
     *
     * @param bean
     *            the bean object (which may be advised)
     * @param beanName
     *            the name of the bean
     */
    protected String makeUrl(final Object bean, final String beanName) {

        String servletContext = getServletContext();
        StringBuilder buf = new StringBuilder(servletContext.length() + beanName.length() + 1);
        buf.append(servletContext);

        /*
         * Build replacement URL string
         */
        if (!servletContext.endsWith(URL_TOKEN) && !beanName.startsWith(URL_TOKEN)) {
            buf.append(URL_TOKEN);
        }

        String name = getServletName(bean, beanName);
        buf.append(name);

        return buf.toString();
    }

    /**
     * Make a database row 'key' from the {@link HttpInvokerServiceExporter} instance and bean name.
     *
     *
     * @param bean
     *            the bean object which is an {@link org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter}
     * @param beanName
     *            the corresponding bean name
     */
    protected String makeKey(final Object bean, final String beanName) {
        return SERVICE_PREFIX + getServiceInterface(bean, beanName);
    }

    /**
     * @param bean
     * @param beanName
     * @return the service type as a string
     */
    protected String getServiceInterface(final Object bean, final String beanName) {
        AutoDiscoveredHttpServiceExporter exporter = (AutoDiscoveredHttpServiceExporter) bean;
        return exporter.getServiceInterfaceName();
    }

    /**
     * Detect whether we should include such a bean object in the auto-published service URL list.
     *
     * By default, we publish any object instanceof
     * {@link com.ralnoro.svcs.cluster.httpinvoker.AutoDiscoveredHttpServiceExporter}.
     * <p>
     *
     * @param bean
     *            the bean object (which may be advised)
     * @param beanName
     *            the name of the bean
     * @return {@code true} to expose this object as a service
     */
    protected boolean isPublishable(final Object bean, final String beanName) {
        return ClassUtils.isAssignable(AutoDiscoveredHttpServiceExporter.class, bean.getClass());
    }

    /*
      * Polymorphic naming helpers; subclasses may override them.
      * --------------------------------------------------------------------- */

    /**
     * Return the servlet context.
     *
     * @return the context the should be prepended with the 'service' name (usually the key for the service object)
     */
    protected String getServletContext() {
        StringBuilder buf = new StringBuilder(128).append(getProtocol()).append("://")
                .append(getHost()).append(':').append(getPort()).append(getContext());
        return buf.toString();
    }

    /**
     * Servlet name we expose over. By default, the bean name
     *
     * @param bean
     *            the bean object (which may be advised)
     * @param beanName
     *            the name of the bean
     * @return the servlet bean name the gets prepended to a URL
     */
    protected String getServletName(final Object bean, final String beanName) {
        return beanName;
    }

    /**
     * Add the information to the table.
     *
     * @param request
     *            with all the required attributes
     * @return true if added to the database otherwise false
     */
    protected boolean addServiceURL(final ServiceURL request) {
        boolean wasAdded = false;
        if (null != serviceURLDAO) {
            ServiceURL serviceURL = serviceURLDAO.getServiceURL(request);
            if (null == serviceURL) {
                ServiceURL addServiceURL = new ServiceURL();
                addServiceURL.setContext(request.getContext());
                addServiceURL.setService(request.getService());
                addServiceURL.setServlet(request.getServlet());
                addServiceURL.setServletContext(request.getServletContext());
                addServiceURL.setObjectType(request.getObjectType());
                addServiceURL.setUpdatedDTTM(new Date());
                wasAdded = serviceURLDAO.addServiceURL(addServiceURL);
                serviceURL = addServiceURL;
            } else {
                wasAdded = serviceURLDAO.updateServiceURL(serviceURL);
            }
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("Published service at: " + serviceURL.toString());
            }
        }
        return wasAdded;
    }

    /**
     * Delete the information from the table.
     *
     * @param request
     *            with all the required attributes
     * @return true if delete from the database otherwise false
     */
    protected boolean removeServiceURL(final ServiceURL request) {
        boolean wasDeleted = false;

        if (null != serviceURLDAO) {
            ServiceURL serviceURL =
                    newServiceURL(request.getService(), request.getServletContext(),
                            request.getServlet(), null, getPublishContext());

            wasDeleted = serviceURLDAO.delete(serviceURL);
            if (wasDeleted && LOGGER.isInfoEnabled()) {
                LOGGER.info("Unpublished service at: " + serviceURL.toString());
            }
        }

        return wasDeleted;
    }

    protected String getPublishContext() {
        return _context;
    }

    /**
     * Helps create a ServiceURL object
     * 
     * @param service
     *            Service name
     * @param servletContext
     *            Service context
     * @param servlet
     *            Servlet name
     * @param updatedDTTM
     *            Date of update
     * @param context
     *            Path information for this service
     * @return ServiceURL constructed object
     */
    public static ServiceURL newServiceURL(final String service, final String servletContext,
            final String servlet, final java.util.Date updatedDTTM, final String context) {
        return new ServiceURL(service, servletContext, servlet, updatedDTTM, context);
    }
}
