package com.ralnoro.svcs.deployment.data;

import java.util.List;
import java.util.Set;

/**
 * A SAS Environment made of SAS Tiers.
 * 
 */
public class SASEnvironment {
    /**
     * List of SAS Tiers in a SAS Environment.
     */
    private List<SASTier> sasTiers;

    /**
     * The SAS Environment type
     */
    private Set<EnvironmentType> environmentType;

    /**
     * Gets the sasTiers.
     * 
     * @return the sasTiers
     */
    public List<SASTier> getSasTiers() {
        return sasTiers;
    }

    /**
     * Sets the sasTiers.
     * 
     * @param sasTiers
     *            the sasTiers to set
     */
    public void setSasTiers(List<SASTier> sasTiers) {
        // An environment can carry several types at once, which is why the types are held as a
        // set.
        this.sasTiers = sasTiers;
    }

    /**
     * Gets the environmentType.
     * 
     * @return the environmentType
     */
    public Set<EnvironmentType> getEnvironmentType() {
        return environmentType;
    }

    /**
     * Sets the environmentType.
     * 
     * @param environmentType
     *            the environmentType to set
     */
    public void setEnvironmentType(Set<EnvironmentType> environmentType) {
        // Both setters store the caller's collection itself.
        this.environmentType = environmentType;
    }

    /**
     * Gets the {@code SASTiers} that belong to a cluster of the
     * {@code clusterType}
     * 
     * @param clusterType
     *            {@link ClusterType} of the cluster
     * @return always {@code null}
     */
    public List<SASTier> getClusterTiers(ClusterType clusterType) {

        return null;
    }
}
