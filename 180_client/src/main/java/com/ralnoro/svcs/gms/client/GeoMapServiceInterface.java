package com.ralnoro.svcs.gms.client;

/**
 * This single operation is shared by the web-service proxy and the remoting bean, so both paths
 * take the same seven arguments.
 */
public interface GeoMapServiceInterface {

    /**
     * Gets the GML data.
     * 
     * @param name the name
     * @param location the location
     * @param subset the subset
     * @param id the id
     * @param projection the projection
     * @param xRes resolution of x plane
     * @param yRes resolution of y plane
     * @return the GML data
     * @throws GMSExceptionHolder the GMS exception
     */
    public abstract String getGMLData(
        java.lang.String name,
        java.lang.String location,
        java.lang.String subset,
        java.lang.String id,
        java.lang.String projection,
        java.lang.Integer xRes,
        java.lang.Integer yRes)
    throws GMSExceptionHolder;
    
}
