/*
 * Holds a report cache id as a cache name and an item name, written together as one
 * comma-separated full name.
 */
package com.ralnoro.svcs.content.report.dao.omr;

class ReportCacheID
{
	String _cacheName ;
	String _itemName ;
	public ReportCacheID()
	{
	}
	public void setFullName(String fullName)
	{
		// Splits at the first comma, which must sit at index 1 or later so the cache name is never
		// empty. Example: a,b,c gives cache a and item b,c, and x, gives an empty item name. No
		// comma, or a leading comma, throws IllegalArgumentException.
		int ndx = fullName.indexOf(',') ;
		if( ndx >= 1 && ndx < fullName.length() )
		{
			_cacheName = fullName.substring(0, ndx) ;
			_itemName = fullName.substring(ndx+1) ;
		}
		else throw new IllegalArgumentException( "Invalid full item name: "+fullName) ;
	}
	public String getFullName()
	{
		// Joins the two parts with a comma; a part that was never set appears as null.
		StringBuffer buf = new StringBuffer() ;
		buf.append( _cacheName ) ;
		buf.append( ',' ) ;
		buf.append( _itemName ) ;
		return buf.toString() ;
	}
	public String toString()
	{
		return getFullName() ;
	}
	/**
	 * @return Returns the cacheName.
	 */
	public String getCacheName() {
		return _cacheName;
	}
	/**
	 * @param cacheName The cacheName to set.
	 */
	public void setCacheName(String cacheName) {
		_cacheName = cacheName;
	}
	/**
	 * @return Returns the itemName.
	 */
	public String getItemName() {
		return _itemName;
	}
	/**
	 * @param itemName The itemName to set.
	 */
	public void setItemName(String itemName) {
		_itemName = itemName;
	}
	
}
