package com.ralnoro.iquery.execution2;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.iquery.dataretrieval.ResultSetEvent;
import com.ralnoro.iquery.dataretrieval.ResultSetEventBroadcaster;
import com.ralnoro.iquery.dataretrieval.ResultSetListener;
import com.ralnoro.iquery.execution.instructions.StpNames;
import com.ralnoro.util.LocalizableString;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Base result set that holds the query, the logs, the date, per-item labels and descriptions keyed
 * by result item id, the computational locale, StpNames and close listeners.
 */
@SASScope
public abstract class AbstractResultSet implements ResultSetInterface, ResultSetUpdateInterface, ResultSetEventBroadcaster {

    /**
     * The date of this result set
     */
    private Date                    _resultSetDate = null;

    /**
     * The query which generated this result set
     */
    protected String                _query = null;

    /**
     * The log of the stored process which generated this result set
     */
    private String                  _storedProcessLog = null;

    /**
     * The sasLog for the stored process.
     */
    private String                  _sasLog = null;

    /**
     * Descriptions for items in the result set, indexed by result item ids
     */
    private Map                     _resultItemDescs = new HashMap();

    /**
     * Localizable names for items in the result set, indexed by result item ids
     */
    private Map                     _resultItemLabels = new HashMap();

    /**
     * The Computational Locale which should be used by this object
     */
    private Locale                  _computationalLocale;

    /**
     * Holds a copy of whatever was passed to setStpNames, or null.
     */
    private StpNames                _stpNames = null;

    /**
     * Listeners are notified in registration order. A listener added twice is notified twice.
     */
    private List<ResultSetListener> _listeners = new ArrayList<>();

    @Override
    public void close() throws ExecutionException {
        // This result set is passed both as the event source and as its payload.
        ResultSetEvent evt = new ResultSetEvent(this, ResultSetEvent.EventType.CLOSE, this);
        // Iterates over a snapshot, so a listener can add or remove listeners during notification
        // without a ConcurrentModificationException.
        List<ResultSetListener> listeners = new ArrayList<>(_listeners);
        // If a listener throws, the remaining listeners are not notified. Close keeps all state
        // and listeners, so a second close notifies everyone again.
        for (ResultSetListener resultSetListener : listeners)
        {
            resultSetListener.notify(evt);
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetInterface#getQuery()
     */
    public String getQuery() throws ExecutionException {
        return _query;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetInterface#getResultSetDate()
     */
    public Date getResultSetDate() throws ExecutionException {
        return _resultSetDate;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetInterface#getStoredProcessLog()
     */
    public String getStoredProcessLog() throws ExecutionException {
        return _storedProcessLog;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetInterface#getSASLog()
     */
    public String getSASLog() throws ExecutionException {
        return _sasLog;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetInterface#getLabels(java.lang.String)
     */
    public LocalizableString getLabels(String rsid) throws ExecutionException {
        // Returns null when no labels were set for this id. Only setLabels fills this map, so the
        // cast holds.
        return (LocalizableString)_resultItemLabels.get(rsid);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetInterface#getDescriptions(java.lang.String)
     */
    public LocalizableString getDescriptions(String rsid) throws ExecutionException {
        // Returns null when no descriptions were set for this id.
        return (LocalizableString)_resultItemDescs.get(rsid);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetUpdateInterface#setResultSetDate(java.util.Date)
     */
    public void setResultSetDate(Date date)
    {
        _resultSetDate = date;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetUpdateInterface#setQuery(java.lang.String)
     */
    public void setQuery(String query) throws ExecutionException { 
        _query = query;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetUpdateInterface#setStoredProcessLog(java.lang.String)
     */
    public void setStoredProcessLog(String storedProcessLog)
    {
        _storedProcessLog = storedProcessLog;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetUpdateInterface#setSASLog(java.lang.String)
     */
    public void setSASLog(String log)
    {
        _sasLog = log;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetUpdateInterface#setLabels(java.lang.String, com.ralnoro.util.LocalizableString)
     */
    public void setLabels(String rsid, LocalizableString labels) throws ExecutionException
    {
        _resultItemLabels.put(rsid, labels);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetUpdateInterface#setDescriptions(java.lang.String, com.ralnoro.util.LocalizableString)
     */
    public void setDescriptions(String rsid, LocalizableString descriptions) throws ExecutionException
    {
        _resultItemDescs.put(rsid, descriptions);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetUpdateInterface#getComputationalLocale()
     */
    public Locale getComputationalLocale()
    {
        return _computationalLocale;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetUpdateInterface#setComputationalLocale(java.util.Locale)
     */
    public void setComputationalLocale(Locale computationalLocale)
    {
        this._computationalLocale = computationalLocale;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetLocalizable#write(org.w3c.dom.Element)
     */
    public void write(Element parentElement) throws ExecutionException
    {
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetUpdateInterface#getStpNames()
     */
    public StpNames getStpNames() {
        return _stpNames;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.ResultSetUpdateInterface#setStpNames(com.ralnoro.iquery.execution.instructions.StpNames)
     */
    public void setStpNames(StpNames stpNames) {
        // The value is copied, so later changes to the caller's object do not affect this result
        // set. Passing null clears it.
        if (stpNames != null)
        {
            this._stpNames = new StpNames(stpNames);
        }
        else
        {
            this._stpNames = null;
        }
    }

    public void addResultSetListener(ResultSetListener listener)
    {
        // No duplicate check is made, so the same listener can be registered more than once.
        _listeners.add(listener);
    }

    public void removeResultSetListener(ResultSetListener listener)
    {
        // Removes only the first matching registration. Nothing happens if the listener is absent.
        _listeners.remove(listener);
    }

}
