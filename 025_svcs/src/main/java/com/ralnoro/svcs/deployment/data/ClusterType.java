package com.ralnoro.svcs.deployment.data;

/**
 * <P>
 * Defines the type of clusters that are managed by SAS Deployment Manager
 * </P>
 */
public enum ClusterType {

    /**
     * The Metadata cluster type
     */
    METADATA,

    /**
     * The WebAppServer cluster type
     */
    WEBAPPSERVER;

}
