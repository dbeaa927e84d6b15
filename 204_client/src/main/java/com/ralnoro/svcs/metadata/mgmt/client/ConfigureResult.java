package com.ralnoro.svcs.metadata.mgmt.client;

import java.io.Serializable;

/**
 * Encapsulates the result of a metadata server configuration.
 * 
 */
public class ConfigureResult extends Operation implements Serializable {

    /**
     * Declares no fields of its own, so all of its state comes from Operation.
     */
    private static final long serialVersionUID = 1L;

}
