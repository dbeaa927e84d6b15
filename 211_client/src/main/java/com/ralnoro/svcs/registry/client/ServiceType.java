package com.ralnoro.svcs.registry.client;

/**
 * This enumeration controls the values used to define the type of service.
 */
public enum ServiceType
{
    JAVA("Java"), SOAP("SOAP"), REST("REST"), XML("XML"), JSON("JSON");
    private String labelName;

    private ServiceType(final String label)
    { 
        labelName = label;
    }
    
    public String toString()
    {
        return labelName;
    }

    /**
     * Converts the current ServiceType to a url path.
     *
     * @return url path for the current ServiceType.
     */
    public String toPath() {
        String path = toString().toLowerCase();
        // JAVA maps to "remote" and SOAP to "services". Other types use their lowercased label,
        // e.g. JSON gives "json".
        if ( path.equals("java") ) return "remote";
        if ( path.equals("soap")) return "services";
        return path;
    }
}
