package com.ralnoro.dm.datadirector.spi.service;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirectoryInfo;

import java.util.List;

/**
 * Interface for managing directories in the data profile area.
 */
public interface IDirectoryManagementService {

    /**
     * Create a new directory.
     * @param newDirectoryPath Path to the new directory.
     * @param profileName is the name of the profile.
     * @return Metadata about the newly-created directory.
     */
    IDirectoryInfo createDirectory(String newDirectoryPath, String profileName);

    /**
     * Get the profile data directories for a profile
     *
     * @param profileName the profile name
     * @return list of directories
     */
    List<IDirectoryInfo> getProfileDirectories(String profileName);
}
