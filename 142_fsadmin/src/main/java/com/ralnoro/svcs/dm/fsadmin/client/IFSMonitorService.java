/*
 * Declares two styles of monitor query: by connection id with optional Timestamp bounds, returning
 * arrays of MonitorSqlStatementInfo, and by request and response models for details, rollups and
 * their counts. Every method declares only FedServerException, the base of the other exception
 * types, so callers cannot tell failures apart by the declared type.
 */
package com.ralnoro.svcs.dm.fsadmin.client;

import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerException;
import com.ralnoro.svcs.dm.fsadmin.client.model.BaseFedServerReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorConnectionInfoRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataByIdReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataCountReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataCountRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorHCRollupDetailsReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorRollupDataRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorSqlStatementInfoRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorSqlStatementInfo;
import java.sql.Timestamp;

/**
 * The SQL monitor: the statements a federation server logged (its SQL_LOG data service), as
 * details or rolled up by statement.
 */
public interface IFSMonitorService {

	MonitorSqlStatementInfo[] getMonitorData(String serverConnId) throws FedServerException;

	/**
	 * Its Timestamp parameter is named as a lower bound on start time; getMonitorDataByDates takes
	 * both bounds.
	 */
	MonitorSqlStatementInfo[] getMonitorDataByEndDate(String serverConnId, Timestamp minStartTime) throws FedServerException;

	MonitorSqlStatementInfo[] getMonitorDataByStartDate(String serverConnId, Timestamp maxStartDTS) throws FedServerException;

	MonitorSqlStatementInfo[] getMonitorDataByDates(String serverConnId, Timestamp minStartDTS, Timestamp maxStartDTS) throws FedServerException;

	GetMonitorConnectionInfoRsp getMonitorConnectionInfoRsp(BaseFedServerReq req) throws FedServerException;

	GetMonitorDataRsp getMonitorData(GetMonitorDataReq req) throws FedServerException;

	/**
	 * Detail and rollup counts share GetMonitorDataCountReq and GetMonitorDataCountRsp.
	 */
	GetMonitorDataCountRsp getMonitorSqlDetailsCount(GetMonitorDataCountReq req) throws FedServerException;

	/**
	 * Takes the same GetMonitorDataReq as the detail query but returns GetMonitorRollupDataRsp.
	 */
	GetMonitorRollupDataRsp getMonitorRollupData(GetMonitorDataReq req) throws FedServerException;

	GetMonitorDataCountRsp getMonitorSqlRollupCount(GetMonitorDataCountReq req) throws FedServerException;

	GetMonitorSqlStatementInfoRsp getMonitorSqlStatementInfo(GetMonitorDataByIdReq req) throws FedServerException;

	/**
	 * Takes a connection id string and returns a boolean.
	 */
	boolean closeMonitorData(String connId) throws FedServerException;

	/**
	 * Returns the detail response type GetMonitorDataRsp, not the rollup one.
	 */
	GetMonitorDataRsp getMonitorHCRollupDetails(GetMonitorHCRollupDetailsReq req) throws FedServerException;
}
