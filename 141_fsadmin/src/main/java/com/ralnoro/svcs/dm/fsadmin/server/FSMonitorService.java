/*
 * Serves monitoring queries for a federation server connection by handing each request to the
 * injected MonitorDAO and wrapping anything it throws, checked or unchecked, in a
 * FedServerException. The four array-returning methods build a date-range filter, send it through
 * getMonitorData(GetMonitorDataReq) and keep only the statement array of the response.
 * getMonitorData and getMonitorRollupData also copy the request id onto the DAO's response before
 * returning it. The DAO is injected by Spring, so an instance built without the container has a
 * null DAO, and each call then fails with a FedServerException around the NullPointerException.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import com.ralnoro.svcs.dm.fsadmin.client.IFSMonitorService;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerException;
import com.ralnoro.svcs.dm.fsadmin.client.model.BaseFedServerReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorConnectionInfoRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataByIdReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataCountReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataCountRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataFilterInfo;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorDataRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorHCRollupDetailsReq;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorRollupDataRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.GetMonitorSqlStatementInfoRsp;
import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorDataDateRange;
import com.ralnoro.svcs.dm.fsadmin.client.model.MonitorSqlStatementInfo;
import com.ralnoro.svcs.dm.fsadmin.server.dao.MonitorDAO;

import java.sql.Timestamp;

import org.springframework.beans.factory.annotation.Autowired;

public class FSMonitorService implements IFSMonitorService {
    /**
     * Sole data source for every method here; this class only reads the field.
     */
    @Autowired
    private MonitorDAO _monitorDAO;

    // ------------------ IFSMonitorService Implementation ------------------

    /** {@inheritDoc} */
    @Override
    public MonitorSqlStatementInfo[] getMonitorData( String serverConnId ) throws FedServerException {
        // The no-argument range supplies no timestamps; the request still goes through the same
        // getMonitorData path as the dated variants.
        MonitorDataDateRange dateRange = new MonitorDataDateRange();
        GetMonitorDataRsp rsp = getMonitorData( new GetMonitorDataReq( serverConnId, new GetMonitorDataFilterInfo( dateRange ) ) );
        // Only the statement array is returned; the response id and any other response fields are
        // dropped.
        return rsp.infoColl;
    }

    /** {@inheritDoc} */
    @Override
    public MonitorSqlStatementInfo[] getMonitorDataByEndDate( String serverConnId, Timestamp minStartTime ) throws FedServerException {
        // The given timestamp becomes the range's first constructor argument and null its second,
        // so only one side of the range is set.
        MonitorDataDateRange dateRange = new MonitorDataDateRange( minStartTime, null );
        GetMonitorDataRsp rsp = getMonitorData( new GetMonitorDataReq( serverConnId, new GetMonitorDataFilterInfo( dateRange ) ) );
        return rsp.infoColl;
    }

    /** {@inheritDoc} */
    @Override
    public MonitorSqlStatementInfo[] getMonitorDataByStartDate( String serverConnId, Timestamp maxStartDTS ) throws FedServerException {
        // Mirror of getMonitorDataByEndDate: null is the first constructor argument and the
        // timestamp the second.
        MonitorDataDateRange dateRange = new MonitorDataDateRange( null, maxStartDTS );
        GetMonitorDataRsp rsp = getMonitorData( new GetMonitorDataReq( serverConnId, new GetMonitorDataFilterInfo( dateRange ) ) );
        return rsp.infoColl;
    }

    /** {@inheritDoc} */
    @Override
    public MonitorSqlStatementInfo[] getMonitorDataByDates( String serverConnId, Timestamp minStartDTS, Timestamp maxStartDTS ) throws FedServerException {
        // Both timestamps pass through unchanged and in order; either may be null, which makes the
        // call match one of the single-bound variants above.
        MonitorDataDateRange dateRange = new MonitorDataDateRange( minStartDTS, maxStartDTS );
        GetMonitorDataRsp rsp = getMonitorData( new GetMonitorDataReq( serverConnId, new GetMonitorDataFilterInfo( dateRange ) ) );
        return rsp.infoColl;
    }

    /** {@inheritDoc} */
    @Override
    public GetMonitorConnectionInfoRsp getMonitorConnectionInfoRsp( BaseFedServerReq req ) throws FedServerException {
        // Catching Exception means callers only ever see FedServerException from this method,
        // whatever the DAO throws.
        try {
            return _monitorDAO.getMonitorConnectionInfoRsp( req );
        } catch (Exception e) {
            throw new FedServerException( e );
        }
    }

    /** {@inheritDoc} */
    @Override
    public GetMonitorDataRsp getMonitorData( GetMonitorDataReq req ) throws FedServerException {
        try {
            GetMonitorDataRsp rsp = _monitorDAO.getMonitorData( req );
            // Echoes the request id so the caller can pair the response with its request; if the
            // DAO returns null, this line throws a NullPointerException that the catch wraps like
            // any DAO failure.
            rsp.id = req.id;
            return rsp;
        } catch (Exception e) {
            throw new FedServerException( e );
        }
    }

    /** {@inheritDoc} */
    @Override
    public GetMonitorDataCountRsp getMonitorSqlDetailsCount( GetMonitorDataCountReq req ) throws FedServerException {
        try {
            return _monitorDAO.getMonitorSqlDetailsCount( req );
        } catch (Exception e) {
            throw new FedServerException( e );
        }
    }

    /** {@inheritDoc} */
    @Override
    public GetMonitorRollupDataRsp getMonitorRollupData( GetMonitorDataReq req ) throws FedServerException {
        try {
            GetMonitorRollupDataRsp rsp = _monitorDAO.getMonitorRollupData( req );
            // Same id echo as getMonitorData, with the same wrapping if the DAO returns null.
            rsp.id = req.id;
            return rsp;
        } catch (Exception e) {
            throw new FedServerException( e );
        }
    }

    /** {@inheritDoc} */
    @Override
    public GetMonitorDataCountRsp getMonitorSqlRollupCount( GetMonitorDataCountReq req ) throws FedServerException {
        try {
            return _monitorDAO.getMonitorSqlRollupCount( req );
        } catch (Exception e) {
            throw new FedServerException( e );
        }
    }

    /** {@inheritDoc} */
    @Override
    public GetMonitorSqlStatementInfoRsp getMonitorSqlStatementInfo( GetMonitorDataByIdReq req ) throws FedServerException {
        try {
            return _monitorDAO.getMonitorSqlStatementInfo( req );
        } catch (Exception e) {
            throw new FedServerException( e );
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean closeMonitorData( String connId ) throws FedServerException {
        // The DAO's boolean is returned unchanged; only its exceptions are wrapped.
        try {
            return _monitorDAO.closeMonitorData( connId );
        } catch (Exception e) {
            throw new FedServerException( e );
        }
    }

    /** {@inheritDoc} */
    @Override
    public GetMonitorDataRsp getMonitorHCRollupDetails( GetMonitorHCRollupDetailsReq req ) throws FedServerException {
        try {
            return _monitorDAO.getMonitorHCRollupDetails( req );
        } catch (Exception e) {
            throw new FedServerException( e );
        }
    }
}
