/*
 * Pairs an ExecutionStatus with an int count in a mutable bean; the count is zero and the status
 * null until they are set.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao.model;

import com.ralnoro.svcs.jobmonitor.model.ExecutionStatus;

public class JobExecutionsStatusStatistic
{
    private ExecutionStatus _status;
    private int _count;
    public ExecutionStatus getStatus()
    {
        return _status;
    }
    public void setStatus(ExecutionStatus status)
    {
        this._status = status;
    }
    public int getCount()
    {
        return _count;
    }
    public void setCount(int count)
    {
        this._count = count;
    }
}
