package com.ralnoro.svcs.backup.client;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * POJO class to hold source node details
 *
 */
public class BackupSourceNode implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String nickName;
	private String hostName;
	private String configDirPath;
	private String sasHome;
	private String sasRoot;
	private String appDataFolder;
	private String platformTypesInstallDir;
	private String levUtilitiesDir;
	private String osType;
	private boolean isMidTier;
	private boolean isMetadataTier;
	private boolean isMetadataCluster;
	private boolean isPrimary;
    private Properties properties;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	
	public String getSasRoot() {
		return sasRoot;
	}

	public void setSasRoot(String sasRoot) {
		this.sasRoot = sasRoot;
	}

	public String getAppDataFolder() {
		return appDataFolder;
	}

	public void setAppDataFolder(String appDataFolder) {
		this.appDataFolder = appDataFolder;
	}

	public String getPlatformTypesInstallDir() {
		return platformTypesInstallDir;
	}

	public void setPlatformTypesInstallDir(String platformTypesInstallDir) {
		this.platformTypesInstallDir = platformTypesInstallDir;
	}

	public String getLevUtilitiesDir() {
		return levUtilitiesDir;
	}

	public void setLevUtilitiesDir(String levUtilitiesDir) {
		this.levUtilitiesDir = levUtilitiesDir;
	}

	/**
	 * @return the configDirPath
	 */
	public String getConfigDirPath() {
		return configDirPath;
	}

	/**
	 * @param configDirPath the configDirPath to set
	 */
	public void setConfigDirPath(String configDirPath) {
		this.configDirPath = configDirPath;
	}

	/**
	 * @return the sasHome
	 */
	public String getSasHome() {
		return sasHome;
	}

	/**
	 * @param installDirPath the sasHome to set
	 */
	public void setSasHome(String installDirPath) {
		this.sasHome = installDirPath;
	}
	
	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public boolean isMidTier() {
		return isMidTier;
	}

	public void setMidTier(boolean isMidTier) {
		this.isMidTier = isMidTier;
	}

	public boolean isMetadataTier() {
		return isMetadataTier;
	}

	public void setMetadataTier(boolean isMetadataTier) {
		this.isMetadataTier = isMetadataTier;
	}
	public boolean isPrimary() {
		return isPrimary;
	}

	public void setIsPrimary(boolean isPrimary) {
		this.isPrimary = isPrimary;
	}
	
	public String toString() {
		String value = null;
		// Fields that are null are left out. With neither field set, the default Object text is
		// used.
		if (hostName != null) {
			value = "Host: " + hostName;
		}
		if (configDirPath != null) {
			value = (value == null ? "" : value + " ") + "Configuration Directory: " + configDirPath;
		}

		return value == null ? super.toString() : value;
	}
	
	/**
	 * Returns true only if hostName and configDirPath are equal between the source nodes
	 * regardless of hostName formats with short or long. Source node is qualified if 
	 * and only if hostname and config dir path values are not null.
	 * 
	 */
	public boolean equals(Object obj) {

		// Callers include the lookup in OperationDetails.getBackupSourceDetails. That lookup
		// depends on this host resolution, so a name and an IP for the same machine match.
		if (!(obj instanceof BackupSourceNode))
			return false;

		BackupSourceNode sourceNode = (BackupSourceNode) obj;
		
		// A null host or config directory on either side always compares unequal, even against
		// itself.
		if (hostName == null || sourceNode.getHostName() == null || configDirPath == null || sourceNode.getConfigDirPath() == null)
			return false;

		/**
		 * Host name variations can be either FQDN or short name or even an IP address.
		 * Two hostnames are considered to be equal if and only if they are associated 
		 * with the same IP address. 
		 */
		if (this != sourceNode) {
			// Both names are resolved through DNS, so this can block. An unresolvable host throws
			// a RuntimeException instead of returning false.
			if (! isHostsEqual(hostName, sourceNode.getHostName()) || 
					! configDirPath.equalsIgnoreCase(sourceNode.getConfigDirPath()))
				return false;
		}

		return true;
	}

	/**
	 * Returns a hashcode for Source Node using hostname and configuration directory.
	 * valid only when both fields are not null and ignoring hostname variations
	 * across the formats. 
	 */
	public int hashCode() {
		int result = 17;

		/**
		 * Host name variations can be either FQDN or short name or even an IP address.
		 * Two hostnames are considered to be equal if and only if they are associated 
		 * with the same IP address. 
		 */
		if (hostName != null) {
			// Hashes the resolved address text rather than the name. This keeps "host" and
			// "host.domain" in the same bucket when they resolve alike.
			InetAddress hostAddress = convertToInetAddress(hostName);
			if (hostAddress != null && hostAddress.getHostAddress() != null) {
				result = 31 * result + hostAddress.getHostAddress().hashCode();
			}
		}
	
		if (configDirPath != null) {
			/**
			 * Two Source nodes on the same host cannot have same Configuration directory
			 */
			result = 31 * result + configDirPath.toLowerCase(Locale.ROOT).hashCode();
		}

		return result;
	}
	
	/**
	 * Returns true if two hostnames (FQDN/Short name/IP Address) are associated with same IP address
	 * 
	 * @param host1
	 * @param host2
	 * @return
	 * @throws RuntimeException if host related InetAddress is not found
	 */
	private boolean isHostsEqual(String host1, String host2) {
		boolean result = false;
		// InetAddress.getByName returns one address per name. Two names match only when those
		// first addresses have the same text.
		InetAddress hostAddress1 = convertToInetAddress(host1);
		InetAddress hostAddress2 = convertToInetAddress(host2);
		
		if (hostAddress1 != null && hostAddress1.getHostAddress() != null && 
				hostAddress2 != null && hostAddress2.getHostAddress() != null && 
				hostAddress1.getHostAddress().equals(hostAddress2.getHostAddress())) {
			result = true;
		}
		
		return result;
	}
	
	private InetAddress convertToInetAddress(String host) {
		InetAddress address = null;
		try {
			// Any lookup failure is rethrown unchecked, so equals and hashCode inherit that
			// exception.
			address = InetAddress.getByName(host);
		} catch (Exception e) {
			throw new RuntimeException("Unknown host : " + host, e);
		}
		
		return address;
	}

	
	public BackupSourceNode(){}


	/**
	 * Creates BackupSourceNode with '|' separated hostname and configdir
	 * 
	 * @param hostNConfigDir
	 */
	public BackupSourceNode(String hostNConfigDir) {
		// The pipe is quoted because a bare "|" is regex alternation. Limit 2 keeps later pipes in
		// the path: "h|/a|b" gives host "h" and directory "/a|b". With no pipe, configDirPath
		// stays null.
		String[] strArray = hostNConfigDir.split(Pattern.quote("|"), 2);
		if (strArray != null && strArray.length > 0) {
			hostName = strArray[0];
			if (strArray.length > 1) {
				configDirPath = strArray[1];
			}
		}
	}
	
	public BackupSourceNode(String hostName, String configDirPath) {
		super();
		this.hostName = hostName;
		this.configDirPath = configDirPath;
	}

	/**
	 * @return the isMetadataCluster
	 */
	public boolean isMetadataCluster() {
		return isMetadataCluster;
	}

	/**
	 * @param isMetadataCluster the isMetadataCluster to set
	 */
	public void setMetadataCluster(boolean isMetadataCluster) {
		this.isMetadataCluster = isMetadataCluster;
	}

}
