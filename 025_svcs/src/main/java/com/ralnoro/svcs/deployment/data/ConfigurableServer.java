package com.ralnoro.svcs.deployment.data;

import javax.xml.bind.annotation.XmlTransient;

/**
 * A configurable server entity.
 */
public class ConfigurableServer extends ConfigurableObject {

	/**
	 * The host on which the server is running.
	 */
	private String hostName;

	/**
	 * The path to the server configuration
	 */
	private String configurablePath;

	/**
	 * The SASTier owning the dataserver configuration
	 */
	private SASTier sasTier;

	/**
	 * The SASTier id of the SAS Configurable that owns the server entity and
	 * not the SAS Configuration
	 */
	private String sasTierId;

	/**
	 * Gets the configurablePath.
	 * 
	 * @return the configurablePath
	 */
	public String getConfigurablePath() {
		return configurablePath;
	}

	/**
	 * Sets the configurablePath.
	 * 
	 * @param configurablePath
	 *            the configurablePath to set
	 */
	public void setConfigurablePath(String configurablePath) {
		this.configurablePath = configurablePath;
	}

	/**
	 * Gets the hostName of host on which the server is running.
	 * 
	 * @return the hostName
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * Sets the hostName of the host on which the server is running.
	 * 
	 * @param hostName
	 *            the hostName to set
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * Gets the SASTier for the server.
	 * 
	 * @return the sasTier
	 */
	@XmlTransient
	public SASTier getSasTier() {
		return sasTier;
	}

	/**
	 * Sets the sasTier for the server.
	 * 
	 * @param sasTier
	 *            the sasTier to set
	 */
	public void setSasTier(SASTier sasTier) {
		this.sasTier = sasTier;
	}

	public String getSasTierId() {
		return sasTierId;
	}

	public void setSasTierId(String tierId) {
		this.sasTierId = tierId;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// The instanceof test also returns false for null.
		if (!(obj instanceof ConfigurableServer)) {
			return false;
		}
		ConfigurableServer server = (ConfigurableServer) obj;

		if (this == server) {
			return true;
		}

		// A server without an object name equals only itself.
		if (getObjectName() == null) {
			return false;
		}

		if (getObjectName().equals(server.getObjectName())) {

			// Tiers are compared only when both servers have one; if either is missing, matching
			// names are enough.
			if (sasTier != null && server.getSasTier() != null) {
				return sasTier.equals(server.getSasTier());
			}

			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Only the object name is hashed, so servers equal by name share a hash whatever their
		// tier; a null name gives 17.
		int result = 17;

		if (getObjectName() != null) {
			result = 31 * result + getObjectName().hashCode();
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ConfigurableServer [hostName=" + hostName
				+ ", configurablePath=" + configurablePath + ", sasTier="
				+ sasTier + ", sasTierId=" + sasTierId + "]";
	}

}
