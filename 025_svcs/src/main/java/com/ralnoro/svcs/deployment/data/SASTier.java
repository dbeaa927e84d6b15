package com.ralnoro.svcs.deployment.data;

import com.ralnoro.services.information.metadata.SoftwareComponentInterface;

import java.util.List;

/**
 * A SAS Tier, identified by its host and configuration directory.
 * 
 */
public class SASTier extends ConfigurableObject {

    /**
     * The name for the SASTier.
     */
    private String tierName;

    /**
     * The installed location for the SASTier
     */
    private String sasHome;

    /**
     * The configuration for the SASTier.
     */
    private String sasConfig;

    /**
     * The host on which the SASTier belongs.
     */
    private SASHost tierHost;

    /**
     * Flag whether this tier contains any product software
     */
    private boolean productsDeployed;

    /**
     * Flag to identify whether this tier is a mid tier cluster tier (tier
     * containing WebappServer)
     */
    private boolean isMidTierClusterTier = false;

    /**
     * List of product software deployed in this tier
     */
    private List<SoftwareComponentInterface> deployedProducts;

    /**
     * True if the primary metadata server is associated with this SAS Tier.
     */
    private boolean primaryMetadataServer;

    /**
     * Gets if the Tier is a mid tier cluster tier (tier containing
     * WebappServer)
     * 
     * @return true if it is a mid tier cluster tier
     */
    public boolean isMidTierClusterTier() {
        // Set by SASTierExtractor when a dependent component has class identifier "webappsrv".
        return isMidTierClusterTier;
    }

    /**
     * Sets if the Tier is a SAS Mid tier cluster tier (tier containing
     * WebappServer)
     * 
     * @param isMidTierClusterTier
     */
    public void setMidTierClusterTier(boolean isMidTierClusterTier) {
        this.isMidTierClusterTier = isMidTierClusterTier;
    }

    /**
     * Returns true if a product software is deployed in this tier
     * 
     * @return true if there exists product software in the tier
     */
    public boolean isProductsDeployed() {
        return productsDeployed;
    }

    /**
     * Sets whether this tier has product software deployed.
     * 
     * @param productsDeployed
     */
    public void setProductsDeployed(boolean productsDeployed) {
        this.productsDeployed = productsDeployed;
    }

    /**
     * Gets the tierName.
     * 
     * @return the tierName
     */
    public String getTierName() {
        // SASTierExtractor fills this as "tier" plus a position starting at 1.
        return tierName;
    }

    /**
     * Sets the tierName.
     * 
     * @param tierName
     *            the tierName to set
     */
    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    /**
     * Gets the sasHome.
     * 
     * @return the sasHome
     */
    public String getSasHome() {
        return sasHome;
    }

    /**
     * Sets the sasHome.
     * 
     * @param sasHome
     *            the sasHome to set
     */
    public void setSasHome(String sasHome) {
        this.sasHome = sasHome;
    }

    /**
     * Gets the sasConfig.
     * 
     * @return the sasConfig
     */
    public String getSasConfig() {
        return sasConfig;
    }

    /**
     * Sets the sasConfig.
     * 
     * @param sasConfig
     *            the sasConfig to set
     */
    public void setSasConfig(String sasConfig) {
        this.sasConfig = sasConfig;
    }

    /**
     * Gets the tierHost on from which the SASTier is accessible.
     * 
     * @return the tierHost
     */
    public SASHost getTierHost() {
        return tierHost;
    }

    /**
     * Sets the tierHost.
     * 
     * @param tierHost
     *            the tierHost to set
     */
    public void setTierHost(SASHost tierHost) {
        this.tierHost = tierHost;
    }

    /**
     * Gets the hostName of the {@code tierHost}
     * 
     * @return the hostName of {code tierHost}
     */
    public String getHostName() {
        // Returns null when no host is set.
        return (tierHost != null ? tierHost.getHostName() : null);
    }

    /**
     * Gets the primaryMetadataServer flag
     * 
     * @return {@code true} if the primary metadata server is associated with
     *         this tier
     */
    public boolean isPrimaryMetadataServer() {
        return primaryMetadataServer;
    }

    /**
     * Sets the primaryMetaServer flag
     * 
     * @param primaryMetadataServer
     */

    public void setPrimaryMetadataServer(boolean primaryMetadataServer) {
        this.primaryMetadataServer = primaryMetadataServer;
    }

    /**
     * Gets the {@link SoftwareComponentInterface} deployed in this tier
     * 
     * @return a {@link List} {@link SoftwareComponentInterface} objects
     *         deployed in this tier
     */
    public List<SoftwareComponentInterface> getDeployedProducts() {
        return deployedProducts;
    }

    /**
     * Sets the {@link SoftwareComponentInterface} that are deployed in this
     * tier.
     * 
     * @param deployedProducts
     *            {@code List} of {@code SoftwareComponentInterface} deployed in
     *            this tier
     */
    public void setDeployedProducts(
            List<SoftwareComponentInterface> deployedProducts) {
        this.deployedProducts = deployedProducts;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj) {
        // The instanceof test also returns false for null.
        if (!(obj instanceof SASTier)) {
            return false;
        }
        SASTier sasTier = (SASTier) obj;

        if (this == sasTier) {
            return true;
        }

        // A tier without host or configuration directory, e.g. one built without configurable
        // properties, equals only itself.
        if (tierHost == null || sasTier.getTierHost() == null
                || sasConfig == null || sasTier.getSasConfig() == null) {
            return false;
        }

        // Hosts match by resolved address and directories ignore case, e.g. "/opt/sas/Config/Lev1"
        // matches "/opt/SAS/config/Lev1".
        if (tierHost.equals(sasTier.getTierHost())
                && sasConfig.equalsIgnoreCase(sasTier.getSasConfig())) {
            return true;
        }

        return false;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        int result = 17;

        if (tierHost != null) {
            // SASHost.hashCode resolves the host name, so hashing a tier can do a name lookup and
            // can throw for an unresolvable host outside offline recovery.
            result = 31 * result + tierHost.hashCode();
        }

        if (sasConfig != null) {
            int configHash = 0;
            for (int i = 0; i < sasConfig.length(); i++) {
                configHash = 31 * configHash
                        + Character.toLowerCase(Character.toUpperCase(sasConfig.charAt(i)));
            }
            result = 31 * result + configHash;
        }

        return result;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Used as the readable form of a tier, naming its host and configuration directory.
        return "Host: " + getHostName() + " Configuration Directory: "
                + sasConfig;
    }
}
