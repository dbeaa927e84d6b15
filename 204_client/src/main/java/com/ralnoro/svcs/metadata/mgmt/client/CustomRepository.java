package com.ralnoro.svcs.metadata.mgmt.client;

import java.io.Serializable;

/**
 * Represents a custom repository that is present within a metadata server
 */
public class CustomRepository extends Repository implements Serializable {

    /**
     * Kept at 1 so that streams written before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This field is declared here and not in Repository, so the flag is not shared with
     * FoundationRepository's own copy. It defaults to false.
     */
    private boolean isChangeManaged;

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
