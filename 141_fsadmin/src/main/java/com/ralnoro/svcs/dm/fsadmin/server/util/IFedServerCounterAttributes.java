/*
 * Read-only counters: calls, clients, idle and in-call seconds, and the number of counter resets.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

public interface IFedServerCounterAttributes {

	int getNumTimesResetPerformanceCountersCalled();

	int getNumCurrentClients();

	double getIdleTimeSeconds();

	double getTotalTimeInCallsSeconds();

	int getNumTotalCalls();

	int getNumTotalClients();

}
