/*
 * Builds a flat, sorted and row-limited list of SQL statement reports from a tree of recorded
 * instrumentation. In the tree, sessions hold connections, connections hold SQL statements, and
 * each statement holds prepares, executes and cursors; cursors in turn hold fetch, bulk, scroll
 * and position children. Every node carries a linked chain of InstrumentationRow records, which is
 * searched by transaction state for its START, STOP or UPDATE rows. toSqlStatementInfoColl walks
 * the tree and fills one MonitorSqlStatementInfo per statement from those rows, summing child
 * times and row counts and converting the times to seconds. It then sorts the list, trims it to
 * the row limit and resolves host names for the rows it keeps.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorColumnSortInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorReportInfoBase;
import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorSqlStatementInfo;
import com.ralnoro.svcs.dm.fsadmin.server.dao.BaseDAO;
import com.ralnoro.svcs.dm.fsadmin.server.util.FsUtils;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.LoggerFactory;

public final class MonitorDataTransactionContainers {

	/**
	 * Root of the tree; sessionsMap and every nested map are TreeMaps, so the walk visits keys in
	 * sorted order at each level.
	 */
	public static class FsInstrumentation {
		protected static org.slf4j.Logger logger = LoggerFactory.getLogger(BaseDAO.class);
		public Map<String, FsSession> sessionsMap = new TreeMap<String, FsSession>(); 
		
		/**
		 * Emits exactly one entry per FsSQL. A statement whose chains lack a START or STOP row
		 * still yields an entry, with those fields left at their defaults. A maxRowsReturned of
		 * zero or less means no limit, and columnSortOrderColl drives the comparator.
		 */
		public SqlStatementInfoCollData toSqlStatementInfoColl(int maxRowsReturned, MonitorColumnSortInfo[] columnSortOrderColl) {		
			logger.debug("Starting FsInstrumentation.MonitorDAO.toSqlStatementInfoColl...");
			ArrayList<MonitorSqlStatementInfo> infoColl = new ArrayList<MonitorSqlStatementInfo>();
			
			{
				// CREATE INFO COLLECTION
				InstrumentationRow startSessionRow;
				InstrumentationRow startConnectionRow;
				InstrumentationRow startSqlRow;
				InstrumentationRow stopSqlRow;
				List<InstrumentationRow> updateSqlRowList;
				for (FsSession sess : sessionsMap.values()) {
					InstrumentationRow sessData = sess.data;
					for (FsDBC conn : sess.connectionsMap.values()) {
						InstrumentationRow connData = conn.data;
						for (FsSQL sql : conn.sqlStatementsMap.values()) {
							MonitorSqlStatementInfo info = new MonitorSqlStatementInfo();
							
								// SESSION START DATA
								startSessionRow = getStartRow(sessData);
							if (null != startSessionRow) {
								info.sessionId = startSessionRow.getCurrentCorrelator();
								info.rawNetworkAddressStr = startSessionRow.getIpAddress();
								info.ipAddress = info.rawNetworkAddressStr;
								info.userId = startSessionRow.getAuthorizationId();
								info.userName = startSessionRow.getAuthorizationName();
								info.loginId = startSessionRow.getLoginId();
								// Only a known address is parsed; when parsing fails, ipAddress
								// keeps the raw string and port stays unset.
								if(!"<Unknown>".equals(info.rawNetworkAddressStr)) {
									FsUtils.IomHostInfo hostInfo = new FsUtils.IomHostInfo();
									hostInfo.iomHostStr = info.rawNetworkAddressStr;
									boolean bParsed = FsUtils.tryParseIomHostString(hostInfo, false);
									if(bParsed) {
										info.ipAddress = hostInfo.ip;
										info.port = hostInfo.port;
									}
								}
							}
							startSessionRow = null;
								
								// CONNECTION START DATA
								startConnectionRow = getStartRow(connData);
							if (null != startConnectionRow) {
								info.connectionId = startConnectionRow.getCurrentCorrelator();
								info.connectionDriver = startConnectionRow.getDriver();
								info.statementDialect = startConnectionRow.getDialect();
								info.connectionString = startConnectionRow.getConnectionName();
							}
							startConnectionRow = null;
							
								// SQL START DATA
								startSqlRow = getStartRow(sql.data);						
							if(null != startSqlRow) {						
								info.rowId = startSqlRow.getRowId();
								// The flag is computed from the full text before truncation, so it
								// records whether the stored text was cut.
								info.isStatementTextClipped = InstrumentationConsts.sqlTextNeedsTruncation(startSqlRow.getStatementText());
								info.statementText = InstrumentationConsts.truncateSqlTextIf(startSqlRow.getStatementText());
								info.sqlId = startSqlRow.getCurrentCorrelator();
								info.statementId = startSqlRow.getStatementId();
								info.statementType = startSqlRow.getStatementType();
								info.statementName = startSqlRow.getStatementName();
								// Placeholder only; getStatus below overwrites it for every
								// statement.
								info.statementStatus = "ACTIVE";
								info.startTime = startSqlRow.getStartTime();
							}
							startSqlRow = null;						
								
								// SQL STOP DATA
								stopSqlRow = getStopRow(sql.data);
							if(null != stopSqlRow) {
								info.stopTime = stopSqlRow.getStopTime();
								info.memory = stopSqlRow.getMemHigh();
								info.cpu  = Math.round(stopSqlRow.getResponseUserCpu());
								info.responseTimeMs = stopSqlRow.getResponseTimeMs();
								// Without a START row, the start time is derived as stop time
								// minus responseTimeMs times 1000, e.g. stop at 10,000 ms with a
								// value of 2 gives 8,000 ms; the value is still unconverted
								// because millisecondToSecond runs later.
								if(info.startTime == null && info.stopTime != null) {
									info.startTime = new Timestamp(info.stopTime.getTime() - ((long) info.responseTimeMs * 1000L));
								}
							}
							stopSqlRow = null;						
						
							// UPDATE SQL DATA
							updateSqlRowList = getUpdateRowList(sql.data);
							if(null != updateSqlRowList) {
								ArrayList<String> cachesAccessedList = new ArrayList<String>(); 
								for (InstrumentationRow updateRow : updateSqlRowList) {
									// Only UPDATE rows that name a cache view count; each adds the
									// name toFQ builds from its catalog, schema and object.
									if(!StringUtils.isEmpty(updateRow.getCacheViewName())) {
										cachesAccessedList.add(InstrumentationConsts.toFQ(
												updateRow.getCatalogName(), updateRow.getSchemaName(), updateRow.getObjectName()));
									}
								}
								int size = cachesAccessedList.size();
								// With no qualifying rows, cachesAccessed and isCachesAccessed are
								// left untouched.
								if(size > 0) {
									info.cachesAccessed = new String[size];
									cachesAccessedList.toArray(info.cachesAccessed);
									info.isCachesAccessed = true;
								}
							}
							updateSqlRowList = null;
								
								// AGGREGATE PREPARE STATISTICS
								{
									info.statementStatus = getStatus(sql);
									
									for (FsPrepare prepare : sql.preparesMap.values()) {
										InstrumentationRow prepareData = getStopRow(prepare.data);
										if(null != prepareData) {
											// Prepare time counts toward both the prepare total
											// and the overall work total.
											info.totalPrepareTimeMs = addIf(info.totalPrepareTimeMs, prepareData.getResponseTimeMs());
											info.totalWorkTimeMs = addIf(info.totalWorkTimeMs, prepareData.getResponseTimeMs());
										}
									}
								}
								
								// AGGREGATE EXECUTE STATISTICS
								{
									// numExecutions counts every execute, including those without
									// a STOP row, whose times and counts are not summed below.
									info.numExecutions = sql.executesMap.size();
									for (FsExecute exec : sql.executesMap.values()) {
										InstrumentationRow execData = getStopRow(exec.data);
										if(null !=execData ) {
											setCommonExecuteCursorStats(info, execData);
											info.totalExecuteTimeMs = addIf(info.totalExecuteTimeMs, execData.getResponseTimeMs());
											info.totalWorkTimeMs = addIf(info.totalWorkTimeMs, execData.getResponseTimeMs());
										}
									}
								}
									
								// AGGREGATE CURSOR STATISTICS
								{
									for (FsCursor cursor : sql.cursorsMap.values()) {
										InstrumentationRow cursorData = getStopRow(cursor.data);
										if(null != cursorData) {
											setCommonExecuteCursorStats(info, cursorData);
											info.totalCursorLifetimeMs = addIf(info.totalCursorLifetimeMs, cursorData.getResponseTimeMs());
											cursorData = null;
											
											// Each child list adds its time to its own total and
											// adds its byte and row counts straight into info.
											info.totalFetchTimeMs = addIf(info.totalFetchTimeMs, calcCursorChild(cursor.fetches, info));
											info.totalBulkOpsTimeMs = addIf(info.totalBulkOpsTimeMs, calcCursorChild(cursor.bulkOps, info));
											info.totalFetchScrollTimeMs = addIf(info.totalFetchScrollTimeMs, calcCursorChild(cursor.fetchScrolls, info));
											info.totalSetPosTimeMs = addIf(info.totalSetPosTimeMs, calcCursorChild(cursor.setPosList, info));
										}
									}
									
									// Cursor time is the sum of child operation times, not
									// totalCursorLifetimeMs, so work time is prepare plus execute
									// plus child operation time.
									info.totalCursorTimeMs = addIf(info.totalCursorTimeMs, info.totalFetchTimeMs);
									info.totalCursorTimeMs = addIf(info.totalCursorTimeMs, info.totalBulkOpsTimeMs);
									info.totalCursorTimeMs = addIf(info.totalCursorTimeMs, info.totalFetchScrollTimeMs);
									info.totalCursorTimeMs = addIf(info.totalCursorTimeMs, info.totalSetPosTimeMs);
									
									info.totalWorkTimeMs = addIf(info.totalWorkTimeMs, info.totalCursorTimeMs); 
								}
							
								// Must run after all sums, because the totals are built in raw
								// milliseconds; afterwards the Ms fields hold seconds, e.g. 2500
								// becomes 2.5.
								millisecondToSecond(info);
								
							infoColl.add(info);
						}
					}
				}		
			}
			
			{
				int infocollSize = infoColl.size();
				if (infocollSize>1) {
					Comparator<MonitorReportInfoBase> cmp = MonitorSqlStatementInfo.createComparator(columnSortOrderColl);
					Collections.sort(infoColl, cmp);
				}
				
				SqlStatementInfoCollData data = new SqlStatementInfoCollData();
				data.moreDataLeft = false;
				data.infoColl = infoColl;
				// For example, 120 rows with a limit of 100 give moreDataLeft true and the first
				// 100 rows as a subList view; exactly 100 rows give false.
				if(maxRowsReturned > 0) {
					data.moreDataLeft = infocollSize > maxRowsReturned;
					if(data.moreDataLeft) {
						data.infoColl = infoColl.subList(0, maxRowsReturned);
					}
				}
				
				// Host lookup runs after trimming, so only the returned rows are resolved.
				setHostNames(data.infoColl);
				logger.debug("Ending FsInstrumentation.MonitorDAO.toSqlStatementInfoColl...");
				return data;
			}
		}
		
		/**
		 * Divides every time field by 1000 in place; the fields keep their Ms names but now hold
		 * seconds.
		 */
		private void millisecondToSecond(MonitorSqlStatementInfo info) {
			info.responseTimeMs = info.responseTimeMs / 1000.;
			info.totalBulkOpsTimeMs = info.totalBulkOpsTimeMs / 1000.;
			info.totalCursorLifetimeMs = info.totalCursorLifetimeMs / 1000.;
			info.totalCursorTimeMs = info.totalCursorTimeMs / 1000.;
			info.totalExecuteTimeMs = info.totalExecuteTimeMs / 1000.;
			info.totalFetchScrollTimeMs = info.totalFetchScrollTimeMs / 1000.;
			info.totalFetchTimeMs = info.totalFetchTimeMs / 1000.;
			info.totalPrepareTimeMs = info.totalPrepareTimeMs / 1000.;
			info.totalSetPosTimeMs = info.totalSetPosTimeMs / 1000.;
			info.totalWorkTimeMs = info.totalWorkTimeMs / 1000.;
		}

		/**
		 * Prepare status comes from the first prepare with a STOP row in key order, and a Failed
		 * prepare decides the result outright. Otherwise each execute and each cursor child with a
		 * STOP row appends one bit; a cursor's own status is not appended, and its children are
		 * appended only when the cursor has a STOP row.
		 */
		private String getStatus(FsSQL sql) {
			
			String prepareStatus = "";
			for (FsPrepare prepare : sql.preparesMap.values()) {
				InstrumentationRow prepareData = FsInstrumentation.getStopRow(prepare.data);
				if(null != prepareData) {
					prepareStatus = prepareData.getTranStatus();
					break;
				}
			}
			if (prepareStatus.trim().equalsIgnoreCase("Failed")) {
				return "FAILED";
			}
			
			// Leading 1 bit is a sentinel; each following bit is 1 for a good result, 0 otherwise
			BigInteger executeStatus = BigInteger.ONE;
			for (FsExecute exec : sql.executesMap.values()) {
				InstrumentationRow execData = FsInstrumentation.getStopRow(exec.data);
				if(null !=execData ) {
					executeStatus = appendStatus(execData.getTranStatus(),executeStatus);
				}
			}
			
			for (FsCursor cursor : sql.cursorsMap.values()) {
				InstrumentationRow cursorData = FsInstrumentation.getStopRow(cursor.data);
				if(null != cursorData) {
					executeStatus = appendStatus(cursor.fetches, executeStatus);
					executeStatus = appendStatus(cursor.bulkOps, executeStatus);				
					executeStatus = appendStatus(cursor.fetchScrolls, executeStatus);
					executeStatus = appendStatus(cursor.setPosList, executeStatus);
				}
			}
			
			// Only the sentinel bit remains when no execute or cursor child had a STOP row.
			if(executeStatus.bitLength()==1) {
				return "UNKNOWN";			
			}
			
			// Worked example: results Good, Failed, Good give 0b1101. That is 4 bits with 3 ones,
			// so 2 of 3 results are good, which gives WARNING. All good gives GOOD, none good
			// gives FAILED.
			int execSuccessNum = executeStatus.bitCount()-1;
			if (execSuccessNum == executeStatus.bitLength()-1) {
				return "GOOD";
			}
			if (execSuccessNum == 0) {
				return "FAILED";
			}
			return "WARNING";			
		}

		
		/**
		 * Only "Good", trimmed and in any case, counts as success; every other status gives 0.
		 */
		private int convert(String status) {
			if(status.trim().equalsIgnoreCase("Good")) {
				return 1;
			}			
			return 0;
		}
		/**
		 * Because BigInteger has no fixed width, any number of results can be appended without
		 * losing the sentinel.
		 */
		private BigInteger appendStatus(String status, BigInteger initialStatus) {
			return initialStatus.shiftLeft(1).add(BigInteger.valueOf(convert(status)));
		}
		/**
		 * Appends one bit per child that has a STOP row, in list order; children without one add
		 * nothing.
		 */
		private BigInteger appendStatus(List<FsCursorChild> children, BigInteger initialStatus) {
			BigInteger status = initialStatus;
			for (FsCursorChild child : children) {
				InstrumentationRow childData = FsInstrumentation.getStopRow(child.data);
				if(null != childData) {
					status = status.shiftLeft(1).add(BigInteger.valueOf(convert(childData.getTranStatus())));
				}
			}
			return status;
		}
		
		/**
		 * Rows with an empty or unknown address get "<Unknown>" as both host and address. Lookups
		 * are cached per trimmed IP within one call, so each distinct address is resolved once,
		 * and a failed lookup is cached as "<Unknown>" too.
		 */
		private static void setHostNames(Iterable<MonitorSqlStatementInfo> infoList)
		{
			Map<String, String> ipToHostMap = new TreeMap<String, String>();
			for (MonitorSqlStatementInfo info : infoList) {
				if("<Unknown>".equals(info.ipAddress) || StringUtils.isEmpty(info.ipAddress)) {
					info.host = "<Unknown>";
					info.ipAddress = info.host;
				} else {
					String ip = info.ipAddress.trim();
					info.host = ipToHostMap.get(ip);
					if(null == info.host) {
						info.host = FsUtils.tryIp2HostName(ip);
						if(StringUtils.isEmpty(info.host)) {
							info.host = "<Unknown>";
						}
						ipToHostMap.put(ip, info.host);
					}
				}
			}
		}
		
		/**
		 * Adds the insert bytes and the inserted, updated and deleted row counts from an execute
		 * or cursor STOP row; addIf skips negative values.
		 */
		private static void setCommonExecuteCursorStats(MonitorSqlStatementInfo info, InstrumentationRow row) {
			info.bytesInserted = addIf(info.bytesInserted, row.getBytesInserted());
			info.rowsDeleted = addIf(info.rowsDeleted, row.getRowsDeleted());
			info.rowsUpdated = addIf(info.rowsUpdated, row.getRowsUpdated());
			info.rowsInserted = addIf(info.rowsInserted, row.getRowsInserted());
		}
		private static long calcCursorChild(List<FsCursorChild> cursorChildren,
				MonitorSqlStatementInfo info) {
				return calcCursorChild(cursorChildren, info, 0);
		}
		/**
		 * Returns the summed response time of the children that have a STOP row, starting from
		 * defaultCalcValue, and adds their fetch, insert, update and delete counts into info along
		 * the way. A null list returns the default unchanged.
		 */
		private static long calcCursorChild(List<FsCursorChild> cursorChildren,
				MonitorSqlStatementInfo info, long defaultCalcValue) {
			long childrenTotalWorkTime = defaultCalcValue;
			if(null != cursorChildren) {
				for (FsCursorChild cursorChild : cursorChildren) {
					InstrumentationRow cursorChildData = FsInstrumentation.getStopRow(cursorChild.data);
					if(null != cursorChildData) {
						info.bytesFetched = addIf(info.bytesFetched, cursorChildData.getBytesFetched());
						info.rowsFetched = addIf(info.rowsFetched, cursorChildData.getRowsFetched());
						info.bytesInserted = addIf(info.bytesInserted, cursorChildData.getBytesInserted());
						info.rowsInserted = addIf(info.rowsInserted, cursorChildData.getRowsInserted());
						info.rowsUpdated = addIf(info.rowsUpdated, cursorChildData.getRowsUpdated());
						info.rowsDeleted = addIf(info.rowsDeleted, cursorChildData.getRowsDeleted());
						childrenTotalWorkTime = addIf(childrenTotalWorkTime, cursorChildData.getResponseTimeMs());
					}
				}
			}
			return childrenTotalWorkTime;
		}
		/**
		 * Returns the UPDATE rows of the chain in chain order, or null if there is none. The chain
		 * held by the caller is left as it is.
		 */
		private static List<InstrumentationRow> getUpdateRowList(InstrumentationRow rowList) {
			List<InstrumentationRow> updateList = null;
			for (InstrumentationRow row = rowList; null != row; row = row.getNext()) {
				if("UPDATE".equalsIgnoreCase(row.getTranState())) {
					if(null == updateList) {
						updateList = new ArrayList<InstrumentationRow>();
					}
					updateList.add(row);
				}
			}			
			return updateList;
		}
		private static InstrumentationRow getStartRow(InstrumentationRow rowList) {
			return getRowByTranState("START", rowList);
		}
		private static InstrumentationRow getStopRow(InstrumentationRow rowList) {
			return getRowByTranState("STOP", rowList);
		}
		/**
		 * Returns the first row in the chain whose state matches, ignoring case, or null when none
		 * does or the chain is null.
		 */
		private static InstrumentationRow getRowByTranState(String tranState, InstrumentationRow rowList) {
			InstrumentationRow row = rowList;
			while(row != null && !tranState.equalsIgnoreCase(row.getTranState()))
			{
				row = row.getNext();
			}
			return row;
		}
		
		/**
		 * Negative amounts are ignored as missing, and a negative target is reset to 0 before the
		 * first non-negative amount is added. E.g. addIf(-1, 5) gives 5, addIf(3, -1) gives 3, and
		 * addIf(-1, -1) stays -1.
		 */
		private static long addIf(long target, long amtToAdd) {
			if(amtToAdd >= 0) {
				if(target < 0) {
					target = 0;
				}
				target += amtToAdd;
			}
			return target;
		}
		private static double addIf(double target, long amtToAdd) {
			if(amtToAdd >= 0) {
				if(target < 0) {
					target = 0;
				}
				target += amtToAdd;
			}
			return target;
		}
		private static double addIf(double target, double amtToAdd) {
			if(amtToAdd >= 0) {
				if(target < 0) {
					target = 0;
				}
				target += amtToAdd;
			}
			return target;
		}
	}
	
	/**
	 * Result of toSqlStatementInfoColl; moreDataLeft is true only when the limit cut rows.
	 */
	public static class SqlStatementInfoCollData {
		public List<MonitorSqlStatementInfo> infoColl;
		public boolean moreDataLeft;
	}

	public static class FsSession extends FsTransaction {
		public Map<String, FsDBC> connectionsMap = new TreeMap<String, FsDBC>();
	}

	public static class FsDBC extends FsTransactionChild<FsSession> {
		public Map<String, FsDBTran> dbTransMap = new TreeMap<String, FsDBTran>();
		public Map<String, FsSQL> sqlStatementsMap = new TreeMap<String, FsSQL>();
	}
	
	public static class FsSQL extends FsTransactionChild<FsDBC> {
		public Map<String, FsPrepare> preparesMap = new TreeMap<String, FsPrepare>();
		public Map<String, FsExecute> executesMap = new TreeMap<String, FsExecute>();
		public Map<String, FsCursor> cursorsMap = new TreeMap<String, FsCursor>();
	}

	/**
	 * Collects the prepares, executes and cursor children that take part in one database
	 * transaction.
	 */
	public static class FsDBTran extends FsTransactionChild<FsDBC> {
		public ArrayList<FsPrepare> participPrepares = new ArrayList<FsPrepare>();
		public ArrayList<FsExecute> participExecutes = new ArrayList<FsExecute>();
		public ArrayList<FsCursorChild> participCursorChildren = new ArrayList<FsCursorChild>(); 
	}
	/**
	 * Each node starts with a fresh InstrumentationRow as the head of its chain, and chain
	 * searches begin at this head.
	 */
	public static class FsTransaction {
		public InstrumentationRow data;
		public FsTransaction(){
			data = new InstrumentationRow();
		}
	}
	/**
	 * parent links a node to its container, typed by level.
	 */
	public static class FsTransactionChild<TP> extends FsTransaction {
		public TP parent; 
	}
	public static class FsExecute extends FsTransactionChild<FsSQL> {
		public FsPrepare predecessor;
		public FsDBTran dbTransParent;
	}
	public static class FsPrepare extends FsTransactionChild<FsSQL> {
		public FsDBTran dbTransParent;
	}
	public static class FsCursor extends FsTransactionChild<FsSQL> {
		public FsExecute predecessor;
		public FsDBTran dbTransParent;
		public List<FsCursorChild> fetches = new ArrayList<FsCursorChild>();
		public List<FsCursorChild> fetchScrolls = new ArrayList<FsCursorChild>();
		public List<FsCursorChild> bulkOps = new ArrayList<FsCursorChild>();
		public List<FsCursorChild> posList = new ArrayList<FsCursorChild>();
		public List<FsCursorChild> setPosList = new ArrayList<FsCursorChild>();
	}
	
	public static class FsCursorChild extends FsTransactionChild<FsCursor> {
		public FsExecute predecessor;
		public FsDBTran dbTransParent;
	}
}
