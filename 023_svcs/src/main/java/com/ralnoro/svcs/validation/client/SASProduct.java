package com.ralnoro.svcs.validation.client;

/**
 * SAS Product bean - used to pass back check product capability / verification
 * result object.
 */
public class SASProduct implements java.io.Serializable {

	/**
	 * Default Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * May stay null; warning reads and writes go through it, so products sharing one site share
	 * one warning value.
	 */
	private SASSite site = null;
	private String name = "UNKNOWN";
	private boolean licensed = false;
	/**
	 * Defaults to the moment of construction rather than null.
	 */
	private java.util.Date expireDate = new java.util.Date();
	/**
	 * Stays -1 until a constructor or setter supplies a count.
	 */
	private long daysTilExpiration = -1;
	
	/**
	 * The parameterless constructor
	 * 
	 */
	public SASProduct() {
		super();
	}

	/**
	 * @param s the site this product belongs to
	 */
	public SASProduct(SASSite s) {
		super();
		site = s;		
	}
	
	/**
	 * The prms constructor - all available
	 * 
	 * @param s SASSite
	 * @param nm String
	 * @param lis boolean
	 * @param exp java.util.Date
	 * @param daysTil long
	 */
	public SASProduct(final SASSite s, final String nm, final boolean lis, final java.util.Date exp, final long daysTil) {
		super();
		
		// Values are stored as given, with no null or range checks; the date is kept by reference,
		// not copied.
		site 		  		= s;
		name 		  		= nm;
		licensed     		= lis;
		expireDate    		= exp;
		daysTilExpiration 	= daysTil;
	}
	
	/**
	 * Get the expiration date
	 * 
	 * @return java.util.Date
	 */
	public java.util.Date getExpireDate() {
		return expireDate;
	}
	
	/**
	 * Set the expiration date
	 * 
	 * @param dt java.util.Date
	 */
	public void setExpireDate(java.util.Date dt) {
		expireDate = dt;
	}

	/**
	 * @return boolean
	 */
	public boolean isLicensed() {
		return licensed;
	}
	
	/**
	 * @param lis whether the product is licensed
	 */
	public void setLicensed(boolean lis) {
		licensed = lis;
	}

	/**
	 * @return String
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * @param nm the product name
	 */
	public void setName(String nm) {
		name = nm;
	}
	
	/**
	 * Get the number of days the site will remain
	 * in warning state prior to reaching expiration,
	 * or -1 if no site is set.
	 * 
	 * @return int
	 */
	public int getWarning() {
		if (null != site) {
			return site.getWarning();
		}
		// Without a site there is nowhere to hold the warning, so -1 is returned.
		return -1;
	}

	/**
	 * Set the number of days the site will remain in warning 
	 * state prior to reaching expiration.
	 *
	 * @param w int
	 */
	public void setWarning(int w) {
		// With no site the value is dropped silently, and a later getWarning still returns -1.
		if (null != site) {
			site.setWarning(w);
		}
	}
	
	/**
	 * @return long
	 */
	public long getDaysTilExpiration() {
		return daysTilExpiration;
	}

	/**
	 * @param days the number of days until expiration
	 */
	public void setDaysTilExpiration(long days) {
		daysTilExpiration = days;
	}
	
	/**
	 * @return String
	 */
	@Override
	public String toString() {
		final String delimiter = ",";
		StringBuilder retValue = new StringBuilder();
		retValue.append( "SASProduct" ).append( " ( " ).append( "site = " )
				.append( site ).append( delimiter ).append( "name = " )
				.append( name ).append( delimiter ).append( "licensed = " )
				.append( licensed ).append( delimiter ).append( "expireDate = " )
				.append( expireDate ).append( delimiter ).append( "daysTilExpiration = " )
				.append( daysTilExpiration ).append( " )" );
		return retValue.toString();
	}
}
