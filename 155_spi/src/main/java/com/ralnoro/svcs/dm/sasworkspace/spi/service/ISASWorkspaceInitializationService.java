/*
 * Seeds sample data and reports the user, sample and SAS data locations as strings.
 */
package com.ralnoro.svcs.dm.sasworkspace.spi.service;

public interface ISASWorkspaceInitializationService
{
    void populateSampleData();
    
    String getUserDataConfigurationLocation();
    
    String getSampleDataConfigurationLocation();    
    
    String getSasDataLocation();
}
