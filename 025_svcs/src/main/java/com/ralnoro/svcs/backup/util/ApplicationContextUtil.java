/*
 * Looks up, in the Spring context, the extractor bean for a component type, so callers get a typed
 * extractor without knowing bean names.
 */
package com.ralnoro.svcs.backup.util;

import com.ralnoro.svcs.deployment.dao.ConfigurableObjectExtractor;
import com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class ApplicationContextUtil {

    @Autowired
    ApplicationContext context;


    /**
     * The bean is fetched as a raw extractor, so T is never checked against what the bean
     * produces; callers must ask for the type it really returns.
     */
    @SuppressWarnings( { "unchecked" })
    public  <T> ConfigurableObjectExtractor<T> getExtractor(DeploymentDiscoveryDAO.ComponentType componentType) {
        // The group name wins when set: SAS_WIP_DATA_SERVER gives DataServerExtractor,
        // CONTENT_SERVER gives CONTENT_SERVERExtractor, and getBean throws when no bean has that
        // name.
        String extractorNamePrefix = componentType.groupName() != null? componentType.groupName(): componentType.name();
        // extractor beans are named "<prefix>Extractor"
        return context.getBean(extractorNamePrefix + "Extractor",  ConfigurableObjectExtractor.class);

    }

}
