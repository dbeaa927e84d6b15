/*
 * Mutable record that pairs a DisposableMonitorResultset with a connection id, a count of
 * statements to skip and a current statement id.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor;

public class ResultSetInfo
{
    public DisposableMonitorResultset disposableRs;
    public String connId;
    public int numStatementsToSkip;
    public int currStatementId;
    
    public ResultSetInfo() {
	
    }
    
    public ResultSetInfo(DisposableMonitorResultset inDisposableRs)
    {
	this(inDisposableRs,null,0,0);
    }
    /**
     * The fourth argument is stored in currStatementId. The one-argument constructor passes a null
     * id and zeros.
     */
    public ResultSetInfo(DisposableMonitorResultset inDisposableRs,String inConnId,int inNumStatementsToSkip,int inCurrLastStatementId)
    {
	disposableRs=inDisposableRs;
	connId=inConnId;
	numStatementsToSkip=inNumStatementsToSkip;
	currStatementId=inCurrLastStatementId;
    }

}
