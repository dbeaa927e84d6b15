package com.ralnoro.svcs.resource.platform.software.client;

import com.ralnoro.svcs.content.framework.client.ContentObject;

/**
 * Descriptive data for a software resource. All fields are independent and stored as given, and
 * none is derived from another.
 */
public class SoftwareResourceBase extends ContentObject implements java.io.Serializable {

	/**
	 * Fixed at 1, so the stream identifier does not change when fields are added. Altering it
	 * breaks reading of objects serialized earlier.
	 */
	private final static long serialVersionUID = 1l;
	
	private String classIdentifier;

	private String vendor;
	
	private String vendorId;
	
	private String productName;
	
	private String productId;
	
	private String specVendor;
	
	private String specVersion;	
	
	private String historyId;

	/**
	 * A primitive boolean, so it reads false until set and can never be null, unlike the String
	 * fields.
	 */
	private boolean defaultInstance;
	
	/**
	 * Version parts are Strings, so comparing them orders by text: "10" sorts before "9". Parse
	 * them before any numeric comparison.
	 */
	private String versionMajor;
	
	private String versionMinor;
	
	/**
	 * Held separately from versionMajor and versionMinor. Setting one does not update the others,
	 * so they can disagree.
	 */
	private String softwareVersion;

	/**
	 * @return Returns the classIdentifier.
	 */
	public String getClassIdentifier() {
		return classIdentifier;
	}

	/**
	 * @param aClassIdentifier The classIdentifier to set.
	 */
	public void setClassIdentifier(String aClassIdentifier) {
		classIdentifier = aClassIdentifier;
	}

	/**
	 * @return Returns the vendor.
	 */
	public String getVendor() {
		return vendor;
	}

	/**
	 * @param v The vendor to set.
	 */
	public void setVendor(String v) {
		this.vendor = v;
	}
	
	/**
	 * @return vendorid
	 */
	public String getVendorId() {
		return vendorId;
	}
	
	/**
	 * @param v The vendorId to set.
	 */
	public void setVendorId(String v) {
		vendorId = v;
	}

	/**
	 * @return Returns the productName.
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * @param v The productName to set.
	 */
	public void setProductName(String v) {
		this.productName = v;
	}
	
	
	/**
	 * @return productId
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * @param v The productId to set.
	 */
	public void setProductId(String v) {
		this.productId = v;
	}

	/**
	 * @return Returns the specVendor.
	 */
	public String getSpecVendor() {
		return specVendor;
	}

	/**
	 * @param v The specVendor to set.
	 */
	public void setSpecVendor(String v) {
		this.specVendor = v;
	}

	/**
	 * @return Returns the specVersion.
	 */
	public String getSpecVersion() {
		return specVersion;
	}

	/**
	 * @param v The specVersion to set.
	 */
	public void setSpecVersion(String v) {
		this.specVersion = v;
	}
	
	/**
	 * @return Returns the historyId.
	 */
	public String getHistoryId() {
		return historyId;
	}
	
	/**
	 * @param id
	 *                The historyId to set.
	 */
	public void setHistoryId(String id) {
		this.historyId = id;
	}	

	/**
	 * @return Returns the defaultInstance.
	 */
	public boolean isDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * @param aDefaultInstance The defaultInstance to set.
	 */
	public void setDefaultInstance(boolean aDefaultInstance) {
		defaultInstance = aDefaultInstance;
	}	
	
	/**
	 * @return Returns the versionMajor.
	 */
	public String getVersionMajor() {
		return versionMajor;
	}
	
	/**
	 * @param versionMajor The versionMajor to set.
	 */
	public void setVersionMajor(String versionMajor) {
		this.versionMajor = versionMajor;
	}	
	
	/**
	 * @return Returns the versionMinor.
	 */
	public String getVersionMinor() {
		return versionMinor;
	}
	
	/**
	 * @param versionMinor The versionMinor to set.
	 */
	public void setVersionMinor(String versionMinor) {
		this.versionMinor = versionMinor;
	}
    
    /**
     * @param softwareVersion The softwareVersion to set.
     */
    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
    
    /**
     * @return Returns the softwareVersion.
     */
    public String getSoftwareVersion() {
        return softwareVersion;
    }

}
