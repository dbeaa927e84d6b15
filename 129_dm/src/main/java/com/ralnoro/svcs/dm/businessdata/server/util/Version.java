package com.ralnoro.svcs.dm.businessdata.server.util;

/**
 * The database versions in upgrade order, and the version this code needs.
 */
public class Version {

    private String[] versions;
    private String currentVersion;

    public String[] getVersions() {
        return versions;
    }

    public void setVersions(String[] versions) {
        this.versions = versions;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }
}
