package com.ralnoro.svcs.dm.businessdata.transport.client.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * An XML helper class that represents a Term's linked item attributes
 *
 */
public class ImportExportItem
{
	private String contextType;
	private Map<String,String> attributes;
	
	public ImportExportItem()
	{
		this.attributes = new HashMap<String, String>();
	}
	
	/**
	 * The given map is stored, not copied, so setAttribute writes into it. It must be non-null for
	 * setAttribute, getAttribute, hashCode and equals.
	 */
	public ImportExportItem(String contextType, Map<String,String> attributes) 
	{
		this.contextType = contextType;
		this.attributes = attributes;
	}
	
	public String getContextType()
	{
		return (contextType == null) ? "" : contextType;
	}
	
	public void setContextType(String contextType)
	{
		this.contextType = contextType;
	}
	
	public void setAttribute(String key, String value)
	{
		this.attributes.put(key, value);
	}
	public String getAttribute(String key)
	{
		return this.attributes.get(key);
	}
	public Collection<String> getAttributes()
	{
		// This is the map's own key set, not a copy.
		return this.attributes.keySet();
	}
	

	/**
	 * Each entry contributes the hash of its key joined to its value, summed so that the result does
	 * not depend on the map's iteration order.
	 */
	@Override
	public int hashCode()
	{		
		int result = 1;
		
		for (String key : this.attributes.keySet())
			result += (key + this.attributes.get(key)).hashCode();
		
		return result;
	}
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ImportExportItem other = (ImportExportItem) obj;
		// Context types compare with null read as "".
		if (!this.getContextType().equals(other.getContextType()))
			return false;
		
		if (this.attributes.size() != other.attributes.size())
			return false;
		
		// Every key here must map to an equal, non-null value in the other item.
		for (String key : this.attributes.keySet())
		{
			String otherAttrib = other.getAttribute(key);
			
			if (otherAttrib == null || !otherAttrib.equals(this.getAttribute(key)))
				return false;
		}
		
		return true;		
	}
}
