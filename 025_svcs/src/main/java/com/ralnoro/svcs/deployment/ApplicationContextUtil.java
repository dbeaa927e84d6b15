/*
 * Finds the extractor bean for a component type in the Spring context; the DAO and the extractors
 * use it to reach each other by component type.
 */
package com.ralnoro.svcs.deployment;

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
     * The bean is fetched as a raw extractor, so T is unchecked; the caller must request the model
     * type the bean really converts to.
     */
    @SuppressWarnings( { "unchecked" })
    public  <T> ConfigurableObjectExtractor<T> getExtractor(DeploymentDiscoveryDAO.ComponentType componentType) {
        // Example: SAS_TIER has no group name and resolves to SAS_TIERExtractor, while both data
        // server constants resolve to DataServerExtractor. getBean throws when the name is
        // missing.
        String extractorNamePrefix = componentType.groupName() != null? componentType.groupName(): componentType.name();
        // extractor beans are named "<prefix>Extractor"
        return context.getBean(extractorNamePrefix + "Extractor",  ConfigurableObjectExtractor.class);

    }

}
