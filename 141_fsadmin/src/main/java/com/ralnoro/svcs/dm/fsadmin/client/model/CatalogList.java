/*
 * Holds the result of a catalog listing: an array of catalogs plus two separate warning lists.
 * None of them has a default, so each getter returns null until its setter runs.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.util.List;

/**
 * Default catalog list model object
 */
public class CatalogList implements ICatalogList
{   
    // Private Members
    private ICatalog[] _catalogs;
    private List<String>    _warnings;
    private List<String>    _catalogCollisionWarnings;
    
    public void setCatalogs(ICatalog[] catalogs) { _catalogs = catalogs; }

    public ICatalog[] getCatalogs()   { return _catalogs; }
    
    public List<String> getWarnings(){ return _warnings; }
    
    public void setWarnings(List<String> values){ _warnings = values; }
    
    public List<String> getCatalogCollisionWarnings(){ return _catalogCollisionWarnings; }
    
    public void setCatalogCollisionWarnings(List<String> values){ _catalogCollisionWarnings = values; }
}
