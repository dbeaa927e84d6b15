/*
 * Answers registry lookups and registrations through a data-access object, hiding secured services
 * from callers who are not fully logged in. Each lookup asks the DAO for services, optionally
 * drops those that any caller-supplied filter rejects, and then applies a security check before
 * returning. Methods that take the registry's own SecurityContext go through processFromDao and
 * the context-taking applySecurityAndGenUrl. The context-free methods use the list-only
 * applySecurityAndGenUrl or a Spring Security @PostAuthorize check on the returned object. Both
 * paths read the current authentication from SecurityContextHolder and share isAuthenticated.
 * Registration and unregistration pass straight to the DAO after a @PreAuthorize check.
 */
package com.ralnoro.svcs.registry.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.helper.PublicUserHelper;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceFilterInterface;
import com.ralnoro.svcs.registry.client.ServiceParameters;
import com.ralnoro.svcs.registry.client.ServiceRegistrationInterface;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.registry.client.ServiceType;
import com.ralnoro.svcs.registry.client.SoapRegistryInterface;
import com.ralnoro.svcs.registry.dao.RegistryDAOInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;
import org.springframework.security.access.prepost.PostAuthorize;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.authentication.AuthenticationTrustResolver;
import org.springframework.security.authentication.AuthenticationTrustResolverImpl;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of {@link ServiceRegistryInterface} methods and {@link ServiceRegistrationInterface} methods.
 */
@ManagedResource(description = "ServiceRegistry management bean.")
@Service
@Publishable
@Transactional(readOnly=true)
public class ServiceRegistry implements ServiceRegistryInterface, SoapRegistryInterface, ServiceRegistrationInterface
{
    /**
     * The log category is named after ServiceRegistryInterface rather than this class, so logging
     * settings for that interface's name control these debug messages.
     */
    private static final Logger LOGGER = Logger.getLogger(ServiceRegistryInterface.class);

    /**
     * Single source and sink of registry entries; every lookup, registration and reload goes
     * through it.
     */
    private RegistryDAOInterface dao;

    /**
     * Defaults to Spring's standard resolver, so isAuthenticated can tell anonymous tokens apart
     * even when setTrustResolver is never called.
     */
    private AuthenticationTrustResolver trustResolver = new AuthenticationTrustResolverImpl();

    /**
     * Consulted by isAuthenticated for every authenticated, non-anonymous caller, so it must be
     * injected before any security filtering runs.
     */
    private PublicUserHelper publicUserHelper;

    @Autowired
    public void setDao(RegistryDAOInterface registryDao)
    {
        this.dao = registryDao;
    }

    @Autowired
    public void setPublicUserHelper(PublicUserHelper publicUserHelper)
    {
        this.publicUserHelper = publicUserHelper;
    }

    public void setTrustResolver(AuthenticationTrustResolver trustResolver)
    {
        this.trustResolver = trustResolver;
    }

    @Transactional
    @ManagedOperation(description="Reload configuration data.")
    public void reload()
    {
        this.dao.reload();
    }

    /**
     * {@inheritDoc}
     */
    public Map<String, RegisteredService> getSoapServices(SecurityContext context)
    {
        return applySecurityAndGenUrl(context, dao.getSoapServices());
    }

    /**
     * Keeps only the SOAP services that no filter rejects, then applies the context-based security
     * check; an empty filter list keeps every SOAP service.
     */
    public Map<String, RegisteredService> getSoapServices(SecurityContext context, List<ServiceFilterInterface> filters)
    {
        List<RegisteredService> values = new ArrayList<RegisteredService>();
        for (RegisteredService next : dao.getSoapServices())
        {
            if (!isFiltered(next, filters))
            {
                values.add(next);
            }
        }
        return applySecurityAndGenUrl(context, values);
    }

    /**
     * {@inheritDoc}
     */
    public Map<String, RegisteredService> getAllServices(SecurityContext context)
    {
        // The elapsed time measured here covers only the DAO call, not the security filtering that
        // follows.
        Date start = new Date();
        LOGGER.debug("Getting all services at " + start);

        List<RegisteredService> allServices = dao.getAll();

        Date end = new Date();
        LOGGER.debug("Finished getting all services at " + end + " after " + (end.getTime() - start.getTime()) + " milliseconds");

        return applySecurityAndGenUrl(context, allServices);
    }

    /**
     * {@inheritDoc}
     */
    public Map<String, RegisteredService> getServices(SecurityContext context, String keyword)
    {
        return applySecurityAndGenUrl(context, dao.getServices(keyword));
    }

    /**
     * Same filtering as the SOAP overload, but over every service from dao.getAll().
     */
    public Map<String, RegisteredService> getServices(SecurityContext context, List<ServiceFilterInterface> filters)
    {
        List<RegisteredService> values = new ArrayList<RegisteredService>();
        for (RegisteredService next : dao.getAll())
        {
            if (!isFiltered(next, filters))
            {
                values.add(next);
            }
        }

        return applySecurityAndGenUrl(context, values);
    }

    /**
     * {@inheritDoc}
     */
    public RegisteredService getService(SecurityContext context, String serviceName)
    {
    	//we'll check this twice... Once as a JAVA service and again as a SOAP service
        RegisteredService svc = dao.getService(new ServiceParameters(serviceName, ServiceType.JAVA));
        // A JAVA entry wins over a SOAP entry with the same name; SOAP is queried only when no
        // JAVA entry is found.
        if(null == svc){
        	svc = dao.getService(new ServiceParameters(serviceName, ServiceType.SOAP));
        }
        return processFromDao(context, svc);
    }

    public RegisteredService getSoapService(SecurityContext context, String serviceName) {
        return processFromDao(context, dao.getService(new ServiceParameters(serviceName, ServiceType.SOAP)));
    }

    /**
     * {@inheritDoc}
     */
    public RegisteredService getServiceByInterface(SecurityContext context, String className)
    {
        return processFromDao(context, dao.getService(new ServiceParameters(className)));
    }

    /**
     * Returns true as soon as any filter rejects the service, so the filters act as an OR of
     * exclusions; with an empty list nothing is filtered.
     */
    private boolean isFiltered(RegisteredService service, List<ServiceFilterInterface> filters)
    {
        for(ServiceFilterInterface filter : filters)
        {
            if(filter.isFiltered(service))
            {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the service unchanged, or null when the input is null or the service is secured and
     * the caller is not authenticated. The passed context is only checked for null; whether the
     * caller counts as authenticated comes from SecurityContextHolder through isAuthenticated.
     * Unsecured services are returned even when the context is null.
     */
    @Deprecated
    private RegisteredService processFromDao(SecurityContext securityContext, RegisteredService rs) {

        if(null == rs){ return null; }

        //If the service is secured and we're not logged in then we should return nothing
        if(rs.isSecured() && (null == securityContext || !isAuthenticated(SecurityContextHolder.getContext()))){ return null; }

        return rs;
    }

    /**
     * Builds a map keyed by service interface from the services that processFromDao lets through.
     * When two entries share an interface, the later one in list order replaces the earlier; for
     * example, JAVA and SOAP entries that both have interface a.B leave only the one that came
     * last.
     */
    @Deprecated
    private Map<String, RegisteredService> applySecurityAndGenUrl(SecurityContext securityContext, List<RegisteredService> services){

        Map<String, RegisteredService> results = new HashMap<String, RegisteredService>();

        for (RegisteredService rs : services)
        {
            rs = processFromDao(securityContext,rs);
            //Means we have permissions (we either weren't a secured service or we have a logged in user)
            if(rs != null)
            {
                results.put(rs.getServiceInterface(), rs);
            }
        }

        return results;

    }

    /**
     * Context-free variant: authentication is evaluated once before the loop, and each service is
     * kept if the caller is authenticated or the service is unsecured; keys and duplicate handling
     * match the context-based overload.
     */
    private Map<String, RegisteredService> applySecurityAndGenUrl(List<RegisteredService> services){

        Map<String, RegisteredService> results = new HashMap<String, RegisteredService>();


        org.springframework.security.core.context.SecurityContext securityContext =  SecurityContextHolder.getContext();

        final boolean isAuthenticated = isAuthenticated(securityContext);

        for (RegisteredService rs : services)
        {
            if(isAuthenticated || !rs.isSecured())
            {
                if(rs != null){
                    results.put(rs.getServiceInterface(), rs);
                }
            }
        }

        return results;

    }


    /**
     * Stamps the application name onto the passed object itself before delegating, so the caller's
     * instance is changed.
     */
    @Transactional
    @PreAuthorize("isAuthenticated() and @publicUserHelper.isCurrentUserNonPublicOrAllowed()")
    public void register(RegisteredService rs, String applicationName) {
        rs.setApplicationName(applicationName);
        this.register(rs);
    }

    @Transactional
    @PreAuthorize("isAuthenticated() and @publicUserHelper.isCurrentUserNonPublicOrAllowed()")
    public void register(SecurityContext context, RegisteredService rs, String applicationName){
        rs.setApplicationName(applicationName);
        this.register(rs);
    }

    @Transactional
    @PreAuthorize("isAuthenticated() and @publicUserHelper.isCurrentUserNonPublicOrAllowed()")
    public void unregister(RegisteredService rs, String applicationName) {
        rs.setApplicationName(applicationName);
        this.unregister(rs);
    }

    @Override
    public RegisteredService getService(SecurityContext context, ServiceParameters parameters) {
        return processFromDao(context, dao.getService(parameters));
    }

    /**
     * Copies the interface, name, keywords, version numbers and version precision into a new
     * ServiceParameters with the type forced to SOAP, so the caller's parameters stay unchanged;
     * the copy then goes through the same security check as getService.
     */
    @Override
    public RegisteredService getSoapService(SecurityContext context, ServiceParameters parameters) {
        ServiceParameters p = new ServiceParameters(parameters.getInterface());
        p.setName(parameters.getName());
        p.setKeywords(parameters.getKeywords());
        p.setMajorVersion(parameters.getMajorVersion());
        p.setMinorVersion(parameters.getMinorVersion());
        p.setMicroVersion(parameters.getMicroVersion());
        p.setVersionPrecision(parameters.getVersionPrecision());
        p.setServiceType(ServiceType.SOAP);
        return getService(context, p);
    }

    /**
     * Registration overloads that take an application name end here after setting it on the
     * service.
     */
    @Override
    @Transactional
    @PreAuthorize("isAuthenticated() and @publicUserHelper.isCurrentUserNonPublicOrAllowed()")
    public void register(RegisteredService rs) {
        dao.register(rs);
    }

    @Override
    @Transactional
    @PreAuthorize("isAuthenticated() and @publicUserHelper.isCurrentUserNonPublicOrAllowed()")
    public void unregister(RegisteredService rs) {
        dao.unregister(rs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, RegisteredService> getSoapServices() {
        // Unlike the context-taking overload, this path checks authentication once for the whole
        // list.
        return applySecurityAndGenUrl(dao.getSoapServices());
    }

    @Override
    public Map<String, RegisteredService> getSoapServices(List<ServiceFilterInterface> filters) {
        List<RegisteredService> values = new ArrayList<RegisteredService>();
        for (RegisteredService next : dao.getSoapServices())
        {
            if (!isFiltered(next, filters))
            {
                values.add(next);
            }
        }
        return applySecurityAndGenUrl(values);
    }

    /**
     * The DAO result is checked after the method returns: null or unsecured results pass, while a
     * secured result for an unauthenticated or disallowed public user makes Spring Security deny
     * access instead of returning the service.
     */
    @Override
    @PostAuthorize("returnObject == null or !returnObject.secured or (isAuthenticated() and @publicUserHelper.isCurrentUserNonPublicOrAllowed())")
    public RegisteredService getSoapService(String serviceName) {
        return dao.getService(new ServiceParameters(serviceName, ServiceType.SOAP));
    }

    /**
     * Uses the same SOAP-forcing copy as the context-taking overload, and this method's own
     * annotation checks the result.
     */
    @Override
    @PostAuthorize("returnObject == null or !returnObject.secured or (isAuthenticated() and @publicUserHelper.isCurrentUserNonPublicOrAllowed())")
    public RegisteredService getSoapService(ServiceParameters parameters) {
        ServiceParameters p = new ServiceParameters(parameters.getInterface());
        p.setName(parameters.getName());
        p.setKeywords(parameters.getKeywords());
        p.setMajorVersion(parameters.getMajorVersion());
        p.setMinorVersion(parameters.getMinorVersion());
        p.setMicroVersion(parameters.getMicroVersion());
        p.setVersionPrecision(parameters.getVersionPrecision());
        p.setServiceType(ServiceType.SOAP);
        return getService(p);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, RegisteredService> getAllServices() {
        return applySecurityAndGenUrl(dao.getAll());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, RegisteredService> getServices(String keyword) {
        return applySecurityAndGenUrl(dao.getServices(keyword));
    }

    /**
     * True only when a context and an authentication exist, the authentication is marked
     * authenticated, the trust resolver does not see it as anonymous, and the public-user helper
     * accepts it. Evaluation stops at the first failed condition, so a null context never reaches
     * the helper.
     */
    private boolean isAuthenticated(final org.springframework.security.core.context.SecurityContext securityContext)
    {
        return null != securityContext &&
               null != securityContext.getAuthentication() &&
               securityContext.getAuthentication().isAuthenticated() &&
               !this.trustResolver.isAnonymous(securityContext.getAuthentication())
               && this.publicUserHelper.isAuthenticationNonPublicOrAllowed(securityContext.getAuthentication());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, RegisteredService> getServices(List<ServiceFilterInterface> filters) {
        List<RegisteredService> values = new ArrayList<RegisteredService>();
        for (RegisteredService next : dao.getAll())
        {
            if (!isFiltered(next, filters))
            {
                values.add(next);
            }
        }

        return applySecurityAndGenUrl(values);
    }

    /**
     * {@inheritDoc}
     */
    @PostAuthorize("returnObject == null or !returnObject.secured or (isAuthenticated() and @publicUserHelper.isCurrentUserNonPublicOrAllowed())")
    public RegisteredService getService(String serviceName) {
        //we'll check this twice... Once as a JAVA service and again as a SOAP service
        RegisteredService svc = dao.getService(new ServiceParameters(serviceName, ServiceType.JAVA));
        // The JAVA lookup takes precedence; SOAP is tried only when it misses.
        if(null == svc){
            svc = dao.getService(new ServiceParameters(serviceName, ServiceType.SOAP));
        }
        return svc;
    }

    @Override
    @PostAuthorize("returnObject == null or !returnObject.secured or (isAuthenticated() and @publicUserHelper.isCurrentUserNonPublicOrAllowed())")
    public RegisteredService getService(ServiceParameters parameters) {
        return dao.getService(parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @PostAuthorize("returnObject == null or !returnObject.secured or (isAuthenticated() and @publicUserHelper.isCurrentUserNonPublicOrAllowed())")
    public RegisteredService getServiceByInterface(String className) {
        return dao.getService(new ServiceParameters(className));
    }

}
