package com.ralnoro.svcs.deployment.data;

/**
 * Type of the SAS Environment.
 */
public enum EnvironmentType {

    /**
     * A SAS Environment where the Foundation Services like the
     * Metadata Server is hosted in a managed cluster. 
     */
    METACLUSTER,

    /**
     * A SAS Environment where the WebApplication Server is hosted in a managed
     * cluster.
     */
    WEBAPPCLUSTER,

    /**
     * A SAS environment where both the solution reverse proxy and the content
     * proxy are present.
     */
    EXTRANALREVPROXY,
    /**
     * A SAS environment where the JBoss DB instance server has been replaced by
     * an external DB Server environment that is fronted by a Hardware Load
     * Balancer
     */
    DBCLUSTER,

    /**
     * A SAS Environment where both the Foundation Services like the Metadata
     * Server and the Middle Tier Services like the SAS Web Application Server
     * reside on different hosts.
     */
    MULTITIER;
}
