package com.ralnoro.svcs.metadata.mgmt.client;

import java.io.Serializable;

/**
 * Represents a foundation respository which contains security and system 
 * configuration metadata definitions for the entire metadata server.
 */
public class FoundationRepository extends Repository implements Serializable {

    /**
     * Kept at 1 so that streams written before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * This is a separate field from CustomRepository's flag of the same name. It defaults to
     * false.
     */
    private boolean isChangeManaged;
    /**
     * Null until set.
     */
    private String pathToUsersRootFolder;

    /**
     * Indicates the path to the root users folder.
     *
     * @return the path to the root users folder.
     */
    public String getPathtoUsersRootFolder(){
       // The accessor pair is spelled Pathto, so bean-style tooling names this property
       // pathtoUsersRootFolder. Renaming the accessors changes that name.
       return this.pathToUsersRootFolder;
    }

    /**
     * Sets the path to the root users folder.
     *
     * @param pathToUsersRootFolder the path to the users root folder.
     */
    public void setPathtoUsersRootFolder(String pathToUsersRootFolder){
        this.pathToUsersRootFolder = pathToUsersRootFolder;
    }

    /**
     * Indicates whether change management is enabled for the repository.
     * @return true if change management is enabled for the repository.
     */
    public boolean isChangeManaged() {
        return this.isChangeManaged;
    }

    /**
     * Sets the flag indicating whether change management is enabled for the
     * repository.
     * @param isChangeManaged true if change management is enabled for
     * the repository.
     */
    public void setChangeManaged(boolean isChangeManaged) {
        this.isChangeManaged = isChangeManaged;
    }


}
