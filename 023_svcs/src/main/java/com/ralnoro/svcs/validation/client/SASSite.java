package com.ralnoro.svcs.validation.client;

/**
 * SAS Site bean - used to pass back check site verification result.
 */
public class SASSite implements java.io.Serializable {

	/**
	 * Default Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	// member properties
	private String name 		  	= "UNKNOWN";
	/**
	 * The int fields start at -1, the same value SASProduct.getWarning returns when no site is
	 * attached.
	 */
	private int number			  	= -1;
	/**
	 * A default-built site counts as expired until setExpired or the full constructor says
	 * otherwise.
	 */
	private boolean expired		    = true;
	private String operatingSystem  = "UNKNOWN";
	/**
	 * Defaults to the moment of construction; the setter and getter pass the same Date object in
	 * and out.
	 */
	private java.util.Date expireDate  = new java.util.Date();
	/**
	 * SASProduct.setWarning also writes this, so every product holding this site sees the change.
	 */
	private int warning			  	= -1;
	private int grace			  	= -1;

	/**
	 * The parameterless constructor
	 * 
	 */
	public SASSite() {
		super();
	}
	
	/**
	 * The prms constructor - all available
	 * 
	 * @param nm String
	 * @param num int
	 * @param exp boolean
	 * @param os String
	 * @param expires java.util.Date
	 * @param warn int
	 * @param grace int
	 */
	public SASSite(
			final String nm, final int num, final boolean exp, 
			final String os, final java.util.Date expires, final int warn, 
			final int grace ) {
		super();
		
		name 		  		= nm;
		number 		  		= num;
		expired  	  		= exp;
		operatingSystem 	= os;
		expireDate    		= expires;
		warning       		= warn;
		// The parameter shadows the field, so the this. is required; a bare grace = grace would
		// leave the field at -1.
		this.grace       	=  grace;
	}
	
	/**
	 * @return boolean
	 */
	public boolean isExpired() {
		return expired;
	}
	
	/**
	 * @param exp whether the site has expired
	 */
	public void setExpired(boolean exp) {
		expired = exp;
	}

	/**
	 * @return String
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * @param nm the site name
	 */
	public void setName(String nm) {
		name = nm;
	}

	/**
	 * @return int
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * @param num the site number
	 */
	public void setNumber(int num) {
		number = num;
	}
	
	/**
	 * @return String
	 */
	public String getOperatingSystem() {
		return operatingSystem;
	}

	/**
	 * @param os the operating system
	 */
	public void setOperatingSystem(String os) {
		operatingSystem = os;
	}	
	
	/**
	 * @return java.util.Date
	 */
	public java.util.Date getExpireDate() {
		return expireDate;
	}

	/**
	 * @param dt the expiration date
	 */
	public void setExpireDate(java.util.Date dt) {
		expireDate = dt;
	}

	/**
	 * @return int
	 */
	public int getGrace() {
		return grace;
	}

	/**
	 * @param g the grace value
	 */
	public void setGrace(int g) {
		grace = g;
	}
	
	/**
	 * Get the number of days the site will remain in warning 
	 * state prior to reaching expiration.
	 * 
	 * @return int
	 */
	public int getWarning() {
		return warning;
	}

	/**
	 * Set the number of days the site will remain in warning 
	 * state prior to reaching expiration.
	 *
	 * @param warn int
	 */
	public void setWarning(int warn) {
		warning = warn;
	}

	/**
	 * @return String
	 */
	@Override
	public String toString() {
		final String delimiter = ",";
		StringBuilder retValue = new StringBuilder();
		// Null fields print as null, and expireDate uses Date.toString, so the text depends on the
		// default time zone.
		retValue.append( "SASSite" ).append( " ( " ).append( "name = " )
				.append( name ).append( delimiter ).append( "number = " )
				.append( number ).append( delimiter ).append( "expired = " )
				.append( expired ).append( delimiter ).append( "operatingSystem = " )
				.append( operatingSystem ).append( delimiter ).append( "expireDate = " )
				.append( expireDate ).append( delimiter ).append( "warning = " )
				.append( warning ).append( delimiter ).append( "grace = " )
				.append( grace ).append( " )" );
		return retValue.toString();
	}
}
