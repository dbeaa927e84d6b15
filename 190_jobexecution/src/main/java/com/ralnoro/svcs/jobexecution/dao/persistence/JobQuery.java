/*
 * Collects job query filters: a set of job execution types, a set of execution states, an optional
 * keyword set and a match-any-keyword flag. Setters copy arrays or sets into internal HashSets, so
 * duplicates collapse and later changes to the caller's collection are not seen. Getters build new
 * lists of string codes on each call.
 */
package com.ralnoro.svcs.jobexecution.dao.persistence;

import com.ralnoro.svcs.jobexecution.client.ExecutionState;
import com.ralnoro.svcs.jobexecution.client.JobExecutionType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Encapsulation of possible filters for Job queries
 *
 */
public class JobQuery {

	// getter/setter for this field actually do a test for NULL, so it is never NULL
	private final Set<JobExecutionType> _jobExecutionTypes;

	// getter/setter for this field actually do a test for NULL, so it is never NULL
	private final Set<ExecutionState> _executionStates;

	private Set<String> _keywords;
	private boolean _isMatchAnyKeyword;

	public JobQuery() {
		// Both sets are final and never null; their capacity is sized to the enum's constant
		// count, and the setters empty and refill them.
		_jobExecutionTypes = new HashSet<JobExecutionType>(JobExecutionType.values().length);
		_executionStates = new HashSet<ExecutionState>(ExecutionState.values().length);
	}

	public void setJobExecutionTypes(final JobExecutionType[] jobExecutionTypes) {
		// The set is cleared first, so a null or empty array leaves no types rather than keeping
		// the old ones.
		_jobExecutionTypes.clear();
		if (null != jobExecutionTypes) {
			for(final JobExecutionType item : jobExecutionTypes) {
				_jobExecutionTypes.add(item);
			}
		}
	}

	public void setExecutionStates(final ExecutionState[] executionStates) {
		_executionStates.clear();
		if(null != executionStates) {
			for(final ExecutionState item : executionStates) {
				_executionStates.add(item);
			}
		}
	}

	/**
	 * The list follows HashSet iteration order, not the order in which states were set.
	 */
	public List<String> getExecutionStateList() {
		final List<String> list = new ArrayList<String>(_executionStates.size());
		for (final ExecutionState executionState : _executionStates) {
			list.add(executionState.getState());
		}
		return list;
	}

	public List<String> getJobExecutionTypeList() {
		final List<String> list = new ArrayList<String>(_jobExecutionTypes.size());
		for (final JobExecutionType jobExecutionType : _jobExecutionTypes) {
			list.add(jobExecutionType.getType());
		}
		return list;
	}

	public List<String> getKeywords() {
		// _keywords is null until it is set, or after it is set to null; both cases give a new
		// empty list, never null.
		int numKeywords = (null == _keywords) ? 0 : _keywords.size();
		List<String> list = new ArrayList<String>(numKeywords);

		if (0 < numKeywords) {
		   list.addAll(_keywords);
		}
		return list;
	}

	/**
	 * A null argument keeps _keywords null, which getKeywords and getKeywordCount report as empty
	 * and zero.
	 */
	public void setKeywords(final Set<String> keywords) {
	   // 字符串集合,顺序无关紧要
		_keywords = (null == keywords) ? null : new HashSet<String>(keywords);

	}

	public boolean getMatchAnyKeyword() {
		return _isMatchAnyKeyword;
	}

	public void setMatchAnyKeyword(final boolean isMatchAnyKeyword) {
		_isMatchAnyKeyword = isMatchAnyKeyword;
	}

	public int getKeywordCount() {

		return (null == _keywords) ? 0 : _keywords.size();
	}

}
