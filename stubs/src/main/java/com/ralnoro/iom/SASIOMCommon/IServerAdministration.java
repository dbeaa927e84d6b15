/*
 * Stand-in for the IOM interface of the administration of a federation server: stopping, pausing
 * and continuing it, its clients, its cache and its performance counters (FederationServerAdmin).
 */
package com.ralnoro.iom.SASIOMCommon;

import com.ralnoro.iom.SASIOMCommon.IServerAdministrationPackage.iomServerNotPaused;
import com.ralnoro.iom.SASIOMCommon.IServerAdministrationPackage.iomServerNotRunning;
import com.ralnoro.iom.SASIOMCommon.IServerAdministrationPackage.iomServerNotStoppable;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public interface IServerAdministration extends org.omg.CORBA.Object
{
    void StopServer() throws iomServerNotStoppable;

    void DeferredStopServer() throws iomServerNotStoppable;

    void PauseServer() throws iomServerNotRunning;

    void ContinueServer() throws iomServerNotPaused;

    void CacheFlush();

    void ListClients(StringSeqHolder names, StringSeqHolder addresses, DateTimeSeqHolder connected);

    void ResetPerformanceCounters();
}
