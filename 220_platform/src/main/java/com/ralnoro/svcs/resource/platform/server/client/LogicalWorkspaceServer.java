package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

/**
 * The timeout, balancing and cost accessors are final, while the security accessors can still be
 * overridden by a subclass.
 */
public class LogicalWorkspaceServer
    extends LogicalServer
    implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The security flag reads false and the strings read null until they are set.
     */
    protected boolean useServerAccessSecurity;
    protected String authenticationService;
    protected String securityPackage;
    protected String servicePrincipalName;
    /**
     * securityPackage and securityPackageList are independent fields, so setting one leaves the
     * other unchanged.
     */
    protected String securityPackageList;
    protected String balancingAlgorithm;
    protected long availabilityTimeout;
    protected long costPerClient;
    /**
     * A primitive long, so it reads 0 when it has never been set.
     */
    protected long gridServerConnectTimeout;

    /**
     * Gets the value of the gridServerConnectTimeout property.
     * 
     */
    public final long getGridServerConnectTimeout() {
        return gridServerConnectTimeout;
    }

    /**
     * Sets the value of the gridServerConnectTimeout property.
     * 
     */
    public final void setGridServerConnectTimeout(long gridServerConnectTimeout) {
        this.gridServerConnectTimeout = gridServerConnectTimeout;
    }

    /**
     * Gets the value of the balancingAlgorithm property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public final String getBalancingAlgorithm() {
        return balancingAlgorithm;
    }

    /**
     * Sets the value of the balancingAlgorithm property.
     * 
     * @param balancingAlgorithm
     *           allowed object is {@link String }
     * 
     */
    public final void setBalancingAlgorithm(String balancingAlgorithm) {
        this.balancingAlgorithm = balancingAlgorithm;
    }

    /**
     * Gets the value of the availabilityTimeout property.
     * 
     */
    public final long getAvailabilityTimeout() {
        return availabilityTimeout;
    }

    /**
     * Sets the value of the availabilityTimeout property.
     * 
     */
    public final void setAvailabilityTimeout(long availabilityTimeout) {
        this.availabilityTimeout = availabilityTimeout;
    }

    /**
     * Gets the value of the costPerClient property.
     * 
     */
    public final long getCostPerClient() {
        return costPerClient;
    }

    /**
     * Sets the value of the costPerClient property.
     * 
     */
    public final void setCostPerClient(long costPerClient) {
        this.costPerClient = costPerClient;
    }

    public boolean isUseServerAccessSecurity() {
        return useServerAccessSecurity;
    }

    public void setUseServerAccessSecurity(boolean value) {
        this.useServerAccessSecurity = value;
    }

    public String getAuthenticationService() {
        return authenticationService;
    }

    public void setAuthenticationService(String value) {
        this.authenticationService = value;
    }

    public String getSecurityPackage() {
        return securityPackage;
    }

    public void setSecurityPackage(String value) {
        this.securityPackage = value;
    }

    public String getServicePrincipalName() {
        return servicePrincipalName;
    }

    public void setServicePrincipalName(String value) {
        this.servicePrincipalName = value;
    }

    public String getSecurityPackageList() {
        return securityPackageList;
    }

    public void setSecurityPackageList(String value) {
        this.securityPackageList = value;
    }

}
