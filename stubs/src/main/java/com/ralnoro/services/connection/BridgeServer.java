/*
 * Stand-in for the platform's description of an IOM server reached over the bridge protocol: only
 * the security package it negotiates with, which a connection made with the security package's
 * credential sets. (003's copy is left out with the rest of the platform's connection package.)
 */
package com.ralnoro.services.connection;

public class BridgeServer
{
    private String securityPackage;

    public void setSecurityPackage(String securityPackage)
    {
        this.securityPackage = securityPackage;
    }
}
