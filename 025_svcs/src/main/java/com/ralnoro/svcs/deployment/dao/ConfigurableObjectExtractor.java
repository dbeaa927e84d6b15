/*
 * Contract for beans that list one component type as models of type T and convert a single
 * metadata component into that model.
 */
package com.ralnoro.svcs.deployment.dao;

import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.svcs.deployment.DiscoveryException;

import java.util.List;

public interface ConfigurableObjectExtractor<T> {

    public List<T> getConfigurableObjects(DeploymentDiscoveryDAO.ComponentType componentType) throws DiscoveryException ;

    public T convert(SoftwareComponentInterface configurable) throws DiscoveryException ;

}
