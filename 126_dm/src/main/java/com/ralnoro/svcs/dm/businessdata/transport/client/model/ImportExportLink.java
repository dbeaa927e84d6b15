package com.ralnoro.svcs.dm.businessdata.transport.client.model;

/**
 * An XML helper class that represents a Term's link.
 *
 */
public class ImportExportLink
{
	private String label;
	private String url;

	public ImportExportLink(String label, String url) 
	{
		this.label = label;
		this.url = url;
	}
	
	/**
	 * A null label or URL reads as "", so equality treats null and empty alike.
	 */
	public String getLabel()
	{
		return label == null ? "" : label; 
	}
	
	public String getUrl()
	{
		return url == null ? "" : url; 
	}
	
	@Override
	public boolean equals(Object obj) 
	{
		if (obj == null)
			return false;
		
		if (this.getClass().equals(obj.getClass())) 
		{
			ImportExportLink other = (ImportExportLink) obj;
			if (other.getLabel().equals(getLabel()) &&
					other.getUrl().equals(getUrl()))
				return true;
		}
		return false;
	}
	
	/**
	 * Label and URL are concatenated for the hash, while equals still compares them separately.
	 */
	@Override
	public int hashCode()
	{		
		// Links are unique via field combinations in the tuple of Label & URL.
		return (this.getLabel() + this.getUrl()).hashCode();
	}	
}
