/*
 * Stand-in for the query metadata library's stored process resource: its location (folder path).
 */
package com.ralnoro.iquery.metadata.physical.jfs;

import com.ralnoro.services.information.metadata.MetadataInterface;

public class JFSStoredProcess extends JFSResourceImpl
{
    private final String location;

    public JFSStoredProcess(MetadataInterface metadata, String label, String location)
    {
        super(metadata, label);
        this.location = location;
    }

    public String getLocation()
    {
        return location;
    }
}
