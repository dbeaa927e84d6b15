/*
 * Stand-in for the platform's metadata.remote AuthenticationDomain (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface AuthenticationDomain extends Root
{

}
