package com.ralnoro.svcs.dm.search.client;

/**
 * Enumeration that provides constants for the built-in search providers that
 * always get registered in the system. This enables compile-time type-safe
 * checking of the built-in search providers that are always available.
 * 
 */
public enum SearchProviderRegistry
{
    /**
     * Represents the BDN Search Provider
     */
    BDN ("bdnSearchProvider"),
    
    /**
     * Represents the Dummy Search Provider
     */
    DUM ("dummySearchProvider");

    /**
     * Never null, since every constant passes a literal to the constructor; fromID relies on this
     * to call equals on it.
     */
    private final String _id;
    private SearchProviderRegistry(String id)
    {
       _id = id; 
    }
    
    /**
     * Get the ID for the search provider
     * @return The search provider ID
     */
    public String getID() 
    {
        return _id;
    }
    
    /**
     * Convert the provided ID into its corresponding enum constant. Return 
     * null if the provided ID does not correspond to a constant
     * @param id The ID of the search provider
     * @return The corresponding enum constant, or null if not found
     */
    public static SearchProviderRegistry fromID(String id)
    {
        for (SearchProviderRegistry entry : SearchProviderRegistry.values()) 
        {
            // Called on the stored ID, so a null id just fails to match and ends as null instead
            // of throwing; matching is exact and case-sensitive.
            if (entry.getID().equals(id))
                return entry;
        }
        
        return null;
    }
}
