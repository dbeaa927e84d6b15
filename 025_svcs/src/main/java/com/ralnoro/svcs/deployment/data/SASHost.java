package com.ralnoro.svcs.deployment.data;

import com.ralnoro.svcs.deployment.dao.WorkflowStateHolder;

import java.net.InetAddress;

/**
 * A host on which a SAS Tier resides.
 * 
 */

public class SASHost {

    /**
     * Type of host.
     */
    private String hostType;

    /**
     * The family of host the system is running on.
     */
    private String hostFamily;

    /**
     * The host name of the machine.
     */
    private String hostName;

    /**
     * <p>
     * Default constructor.
     * </p>
     * 
     */
    public SASHost() {
    }

    /**
     * <p>
     * Constructor with parameters.
     * </p>
     * 
     * @param hostName
     *            the host name of the machine.
     * @param hostType
     *            the type of host
     */
    public SASHost(String hostName, String hostType) {
        this.hostType = hostType;
        this.hostName = hostName;
    }

    /**
     * This method returns the type of host platform.
     * 
     * @return the hostType
     */
    public String getHostType() {
        return hostType;
    }

    /**
     * Sets the hostType for the system.
     * 
     * @param hostType
     *            the hostType to set
     */
    public void setHostType(String hostType) {
        this.hostType = hostType;
    }

    /**
     * Gets the host name of the machine.
     * 
     * @return the hostName
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * Sets the host name of the machine.
     * 
     * @param hostName
     *            the hostName to set
     */
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * Gets the hostFamily of the system.
     * 
     * @return the hostFamily
     */
    public String getHostFamily() {
        return hostFamily;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SASHost)) {
            return false;
        }

        SASHost sasHost = (SASHost) obj;

        // For distinct objects, a null host name on either side makes the hosts unequal.
        if (this.hostName != null && sasHost.getHostName() != null) {
            // Names match when they resolve to the same address, e.g. a short name and a fully
            // qualified name that both resolve to 10.0.0.5.
            return (this == sasHost || isHostsEqual(this.hostName,
                    sasHost.getHostName()));
        }

        return false;
    }

    @Override
    public int hashCode() {
        int result = 17;
        try {
            if (hostName != null) {
                // The resolved address is hashed so names that equals treats as the same host hash
                // alike; each call resolves the name again.
                InetAddress hostAddress = convertToInetAddress(this.hostName);
                if (hostAddress != null && hostAddress.getHostAddress() != null) {
                    result = 31 * result + hostAddress.getHostAddress().hashCode();
                }
            }
        } catch (RuntimeException re) {
            // The hostname may be unresolvable, so the exception is
            // ignored only if performing offline recovery.
            Object offlineWorkflowPhaseEnabled = WorkflowStateHolder.getProperty(WorkflowStateHolder.IS_OFFLINE_RECOVERY_INITIAL_PHASE_ENABLED);
            // The flag comes from the current thread's WorkflowStateHolder; without it an
            // unresolvable name makes hashCode throw, so such a host cannot go into a HashMap or
            // HashSet.
            if (offlineWorkflowPhaseEnabled != null && (Boolean) offlineWorkflowPhaseEnabled) {
                // Fall back to the hash of the host name string.
                if (hostName != null) return hostName.hashCode();
            } else {
                throw re;
            }
        }
        return result;
    }

    /**
     * Never throws; returns false when either name cannot be resolved.
     */
    public static boolean isHostsEqual(String host1, String host2) {
        boolean result = false;
        try {
            InetAddress hostAddress1 = convertToInetAddress(host1);
            InetAddress hostAddress2 = convertToInetAddress(host2);
            result = (hostAddress1 != null && hostAddress1.getHostAddress() != null && hostAddress2 != null && hostAddress2.getHostAddress() != null && hostAddress1.getHostAddress().equals(hostAddress2.getHostAddress()));
        } catch (Exception e) {
            // No op as the host is unresolvable and will return false
            // from end of method
        }
        return result;
    }

    /**
     * Lookup failures are rethrown unchecked with the host name in the message, which is what
     * hashCode catches.
     */
    private static InetAddress convertToInetAddress(String host) {
        InetAddress address = null;
        try {
            address = InetAddress.getByName(host);
        } catch (Exception e) {
            throw new RuntimeException("Unknown host : " + host, e);
        }
        return address;
    }
}
