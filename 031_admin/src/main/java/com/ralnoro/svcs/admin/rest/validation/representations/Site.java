package com.ralnoro.svcs.admin.rest.validation.representations;

import com.ralnoro.svcs.validation.client.SASSite;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
* Site - Model class for Site object
*
*/
@XmlRootElement(name = "site")
public class Site implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	
	private int number;
	
	private boolean expired;
	
	private String operatingSystem;
	
	private Date expireDate;
	
	private int warning;
	
	private int grace;
	
	/**
	 * Creates a new Site object with default values
	 *
	 */
	public Site() {
		this.name = "UNKNOWN";
		this.number = -1;
		this.expired = true;
		this.operatingSystem = "UNKNOWN";
		this.expireDate = new Date();
		this.warning = -1;
		this.grace = -1;
	}
	
	/**
	 * Creates a new Site object
	 * 
	 * @param site Site object from validation API
	 */
	public Site(SASSite site) {
		this(site.getName(), 
			 site.getNumber(), 
			 site.isExpired(),
			 site.getOperatingSystem(),
			 site.getExpireDate(),
			 site.getWarning(),
			 site.getGrace());
	}
	
	/**
	 * Creates a new Site object
	 * 
	 * @param name site name
	 * @param number site number
	 * @param expired flag to say if software has expired
	 * @param operatingSystem operating system installed
	 * @param expires expired date
	 * @param warning warning days
	 * @param grace grace days
	 */
	public Site(String name, int number, 
				boolean expired,
				String operatingSystem,
				Date expires,
				int warning,
				int grace) {
		this.name = name;
		this.number = number;
		this.expired = expired;
		this.operatingSystem = operatingSystem;
		this.expireDate = expires;
		this.warning = warning;
		this.grace = grace;
	}

	@XmlElement
	public boolean isExpired() {
		return expired;
	}

	@XmlElement
	public String getName() {
		return name;
	}

	public int getNumber() {
		return number;
	}

	@XmlElement
	public String getOperatingSystem() {
		return operatingSystem;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public int getGrace() {
		return grace;
	}

	public int getWarning() {
		return warning;
	}

	@Override
	public String toString() {
		final String delimiter = ",";
		final StringBuilder retValue = new StringBuilder().append("Site ( ")
			.append("name = ").append(this.name).append(delimiter)
			.append("number = ").append(this.number).append(delimiter)
			.append("expired = ").append(this.expired).append(delimiter)
			.append("operatingSystem = ").append(this.operatingSystem).append(delimiter)
			.append("expireDate = ").append(this.expireDate).append(delimiter)
			.append("warning = ").append(this.warning).append(delimiter)
			.append("grace = ").append(this.grace).append(" )");

		return retValue.toString();
	}
	
}
