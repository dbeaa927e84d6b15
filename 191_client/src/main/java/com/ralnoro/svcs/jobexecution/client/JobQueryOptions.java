/*
 * Holds the filters for a job query: a keyword set with a flag named "ORed", an execution type, an
 * execution state and a submitted date. Each filter may be left unset. The two String setters
 * convert text to enum values through the enums' fromValue lookups, and the keyword set is copied
 * both on the way in and on the way out.
 */
package com.ralnoro.svcs.jobexecution.client;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds options for filtering jobs to be returned in a query.
 * 
 */
public class JobQueryOptions implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    /**
     * This object owns the set: it is never replaced, only cleared and refilled, and getKeywords
     * returns a copy so callers cannot change it.
     */
    private final Set<String>       _keywords = new HashSet<String>(5);
    private boolean                 _keywordsORed;
    private JobExecutionType        _executionType;
    private ExecutionState          _executionState;
    private Date				    _submittedDate;

    public void setKeywords(final Set<String> keywords)
    {
    	_keywords.clear();

    	// A null argument leaves the filter empty instead of throwing.
    	if (null != keywords)
    	{
    		_keywords.addAll(keywords);
    	}    	
    }
    public void addKeyword(final String keyword)
    {
        // Null keywords are ignored, and a duplicate keyword adds nothing because the field is a
        // set.
        if (null != keyword)
        {
        	_keywords.add(keyword);
        }
    }
    public Set<String> getKeywords()
    {
        return new HashSet<String>(_keywords);
    }    
        
    public void setKeywordsORed(final boolean keywordsORed)
    {
    	_keywordsORed = keywordsORed;
    }    
    public boolean isKeywordsORed()
    {
    	return _keywordsORed;
    }

    public void setExecutionType(final JobExecutionType executionType)
    {
    	_executionType = executionType;
    }
    public void setExecutionTypeValue(final String executionType)
    {
        // The match is exact and case-sensitive, so "Batch" throws IllegalArgumentException and
        // the current type stays unchanged.
        final JobExecutionType jobExecutionType = JobExecutionType.fromValue(executionType);
        setExecutionType(jobExecutionType);
    }
    public JobExecutionType getExecutionType()
    {
    	return _executionType;
    }

    public void setExecutionState(final ExecutionState executionState)
    {
    	_executionState = executionState;
    }    
    public void setExecutionStateValue(final String executionState)
    {
        // Unknown text, including null, throws IllegalArgumentException before the field is
        // touched.
        final ExecutionState jobExecutionState = ExecutionState.fromValue(executionState);
        setExecutionState(jobExecutionState);
    }    
    public ExecutionState getExecutionState()
    {
    	return _executionState;
    }      

    public Date getSubmittedDate()
    {
    	return _submittedDate;
    }    
    public void setSubmittedDate(final Date date)
    {
    	_submittedDate = date;
    }      
    
    @Override
    public String toString()
    {
        final int stringLength = 256;
        final StringBuilder stringBuilder = new StringBuilder(stringLength).append(super.toString());

        stringBuilder.append("[executionType=");
        // An unset filter prints as an empty value, for example "[executionType=][".
        if (null != _executionType)
        {
        	stringBuilder.append(_executionType.getType());
        }
        stringBuilder.append("][executionState=");
        if (null != _executionState)
        {
        	stringBuilder.append(_executionState.getState());
        }        
        stringBuilder.append("][keywordsORed=");
        stringBuilder.append(_keywordsORed);
        stringBuilder.append("][keywords=");
        if (!_keywords.isEmpty())
        {
	        // Each keyword is wrapped in braces, as in {a}{b}, in HashSet iteration order rather
	        // than insertion order.
	        for (String keyword : _keywords)
	        {
	        	stringBuilder.append('{'); 
	        	stringBuilder.append(keyword);
	        	stringBuilder.append('}'); 
	        }
        }         
        stringBuilder.append("][submittedDate=");
        stringBuilder.append(_submittedDate);
        stringBuilder.append(']');

        return stringBuilder.toString();
    }
}
