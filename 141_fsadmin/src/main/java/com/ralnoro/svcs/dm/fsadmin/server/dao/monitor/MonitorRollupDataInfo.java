/*
 * Plain mutable holder for rollup monitor results: a list of MonitorRollupData, a set of cache
 * names, counters of started and stopped requests and of stop records per kind, and a map from a
 * string key to RollupStatsAccumulator. The counters start at zero; the list, set and map start
 * null.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor;

import com.ralnoro.svcs.dm.fsadmin.server.dao.values.MonitorRollupData;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class MonitorRollupDataInfo  { 
	public ArrayList<MonitorRollupData> rollupDataColl;
	public Set<String> fullyQualifiedCacheSet;
	public int numTotalStartedSqlRequests = 0;
	public int numTotalStoppedSqlRequests = 0;
	public int numTotalCursorDescendents = 0;
	public int numTotalPrepareStopRecs = 0;
	public int numTotalExecuteStopRecs = 0;
	public int numTotalCursorStopRecs = 0;
	public int numTotalFetchStopRecs = 0;
	public int numTotalFetchScrollStopRecs = 0;
	public int numTotalSetPosStopRecs = 0;
	public int numTotalBulkOpsStopRecs = 0;
	public Map<String,RollupStatsAccumulator> accumulators = null;
}
