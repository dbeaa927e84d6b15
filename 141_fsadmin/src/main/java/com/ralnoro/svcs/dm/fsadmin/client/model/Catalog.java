/*
 * A model of one catalog. Its name lives in the inherited name field, so getCatalogName and
 * setCatalogName read and write getName and setName. The configuration text is built up in a
 * StringBuilder through setConfiguration and appendToConfiguration, and clone copies every field
 * into a new Catalog.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

public class Catalog extends DataServiceSubObject implements ICatalog
{
    // Private Members
    private String _nativeCatalogName;
    private Boolean _metadataConnectionUsed;
    private Boolean _registered;
    
    public Catalog()
    {
        super("CATALOG");
    }
        

    @Override
    public String getCatalogName() { return getName(); }

    @Override
    public void setCatalogName(String catalogName) { setName(catalogName); }

    @Override
    public String getNativeCatalogName() { return _nativeCatalogName; }

    @Override
    public void setNativeCatalogName(String nativeCatalogName) { _nativeCatalogName = nativeCatalogName; }

    @Override
    public Boolean getRegistered() { return _registered; }

    @Override
    public void setRegistered( Boolean registered) { _registered = registered; }

    /**
     * Replaces the accumulated text instead of appending to it. null is stored as empty text, so
     * getConfiguration never returns null.
     */
    @Override
    public void setConfiguration(String val) { _configuration = new StringBuilder(val == null ? "" : val); }
    
    public String getConfiguration() { return _configuration.toString(); }

    @Override
    public Boolean getMetadataConnectionUsed() { return _metadataConnectionUsed; }

    @Override
    public void setMetadataConnectionUsed(Boolean used) { _metadataConnectionUsed = used; }

    /**
     * Created here so that appendToConfiguration and getConfiguration work before setConfiguration
     * is ever called.
     */
    private StringBuilder _configuration = new StringBuilder();    
    
    @Override
    public void appendToConfiguration(String stringToAppend)
    {
        _configuration.append(stringToAppend);
    }

    @Override
    public String getDDLKeyword()
    {
        return "CATALOG";
    }    

    @Override
    public String getFullyQualifiedName()
    {
        return FsUtils.generateFullyQualifiedName(getName());
    }
    

    
    /**
     * Builds a new instance through the setters rather than super.clone. The configuration is
     * passed as a string, so the copy gets its own builder. The data service reference is shared
     * with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        ICatalog cat = new Catalog();
        
        cat.setDataService(_dataService);
        cat.setName(_name);
        cat.setNativeCatalogName(_nativeCatalogName);
        cat.setRegistered(_registered);
        cat.setConfiguration(getConfiguration());
        cat.setMetadataConnectionUsed(_metadataConnectionUsed);        
        
        return cat;
    }


	/**
	 * Always reports the catalog as case sensitive.
	 */
	@Override
	public boolean getIsCaseSensitive() {
		return true;
	}
}
