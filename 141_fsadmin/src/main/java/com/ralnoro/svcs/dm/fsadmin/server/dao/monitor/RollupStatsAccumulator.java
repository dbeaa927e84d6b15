/*
 * Holds running totals for one rollup group, with one DoubleAdder per statistic; an average is the
 * adder's sum divided by its numAdds. For example, adding 10 and 20 gives a sum of 30 over 2 adds,
 * so the average is 15. Each adder starts at sum 0 with 0 adds, so dividing an adder that was
 * never added to gives 0.0/0, which is NaN in Java.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor;

public class RollupStatsAccumulator {

	/**
	 * Starts false and is not linked to any adder in this class; the cursor adders fill
	 * independently of it.
	 */
	public boolean hasCursorStats = false;
	public DoubleAdder avgResponseTimeMs = new DoubleAdder();
	public DoubleAdder avgExecuteRowsInserted = new DoubleAdder();
	public DoubleAdder avgCursorRowsInserted = new DoubleAdder();
	public DoubleAdder avgExecuteRowsDeleted = new DoubleAdder();
	public DoubleAdder avgCursorRowsDeleted = new DoubleAdder();
	public DoubleAdder avgExecuteBytesInserted = new DoubleAdder();
	public DoubleAdder avgCursorBytesInserted = new DoubleAdder();
	public DoubleAdder avgExecuteRowsUpdated = new DoubleAdder();
	public DoubleAdder avgCursorRowsUpdated = new DoubleAdder();
	public DoubleAdder avgRowsFetched = new DoubleAdder();
	public DoubleAdder avgRowsUpdated = new DoubleAdder();	
	public DoubleAdder avgBytesFetched = new DoubleAdder();

	public DoubleAdder avgMemory = new DoubleAdder();
	public DoubleAdder avgCpu = new DoubleAdder();
	public DoubleAdder avgPrepareTimeMs = new DoubleAdder();
	public DoubleAdder avgExecuteTimeMs = new DoubleAdder();
	public DoubleAdder avgCursorLifetimeMs = new DoubleAdder();
	public DoubleAdder avgFetchTimeMs = new DoubleAdder();
	public DoubleAdder avgFetchScrollTimeMs = new DoubleAdder();
	public DoubleAdder avgBulkOpsTimeMs = new DoubleAdder();
	public DoubleAdder avgSetPosTimeMs = new DoubleAdder();
	
}
