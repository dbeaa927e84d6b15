/*
 * Holds one tier's settings as a mutable bean: identifiers, names, home and configuration paths,
 * host, an optional inclusion flag and extra properties. For equals and hashCode only the tier
 * host and configuration path count, so two proxies with different ids or names still match when
 * those two agree.
 */
package com.ralnoro.svcs.backup.client;

import com.ralnoro.svcs.deployment.data.SASHost;

import java.util.Properties;

import javax.xml.bind.annotation.XmlTransient;

public class SASTierProxy {

	private String id;
	/**
	 * Stays null until setIncluded is called, and null means no choice was made, which isIncluded
	 * treats as included.
	 */
	private Boolean included = null;
	private String tierName;
	private String tierDisplayName;
	private String sasHome;
	private String sasConfig;
	private SASHost tierHost;
	
	private Properties properties;
	
	public String getId(){
		return this.id;
	}
	
	public void setId(String id){
		this.id = id;
	}
	
	public String getTierDisplayName() {
		return tierDisplayName;
	}

	public void setTierDisplayName(String tierDisplayName) {
		this.tierDisplayName = tierDisplayName;
	}

	public String getTierName() {
		return tierName;
	}

	public void setTierName(String tierName) {
		this.tierName = tierName;
	}

	public String getSasHome() {
		return sasHome;
	}

	public void setSasHome(String sasHome) {
		this.sasHome = sasHome;
	}

	public String getSasConfig() {
		return sasConfig;
	}

	public void setSasConfig(String sasConfig) {
		this.sasConfig = sasConfig;
	}

	public SASHost getTierHost() {
		return tierHost;
	}

	public void setTierHost(SASHost tierHost) {
		this.tierHost = tierHost;
	}

	public void setIncluded(Boolean included){
		this.included = included;
	}
	
	/**
	 * Returns true when included is null, so a tier counts as included by default and only an
	 * explicit false from setIncluded excludes it.
	 */
	public Boolean isIncluded(){
		return this.included != null ? included : true;
	}
	
	public Properties getProperties(){
		return this.properties;
	}
	
	/**
	 * JAXB's XmlTransient keeps this property out of the XML mapping, so properties are not
	 * written or read with the tier list.
	 */
	@XmlTransient
	public void setProperties(Properties properties){
		this.properties = properties;
	}
	
	/**
	 * Two proxies are equal only when both have a non-null tier host, the hosts are equal, and
	 * this proxy's sasConfig is non-null and equals the other's; id, names, sasHome, included and
	 * properties play no part.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SASTierProxy)) return false;

		SASTierProxy sasTier = (SASTierProxy)obj;

		if (sasTier.getTierHost() != null && tierHost != null) {

			if (sasTier.getTierHost().equals(tierHost) &&  
					sasConfig != null && sasConfig.equals(sasTier.getSasConfig())) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Uses the same two fields as equals: when both are set the result is 31 * 17 = 527 plus their
	 * two hash codes, otherwise it stays 17.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		if (tierHost != null && sasConfig != null) { 
			result = 31 * result + tierHost.hashCode() + sasConfig.hashCode();
		}

		return result;
	}	
	
}
