/*
 * Stand-in for the platform's metadata.remote ServiceType (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface ServiceType extends Root
{

}
