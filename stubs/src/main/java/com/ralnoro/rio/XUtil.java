/*
 * Stand-in for the platform's remote data utilities: the remote object that an application server
 * hands a client for the data of a workspace server.
 */
package com.ralnoro.rio;

import java.rmi.Remote;

public interface XUtil extends Remote
{
}
