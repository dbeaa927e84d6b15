/*
 * A tasklet that can also produce its code without running it, either as one string or as a map of
 * strings.
 */
package com.ralnoro.svcs.dm.batch.service;

import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;

import java.util.Map;

public interface BatchCodeGenTasklet extends BatchExecutionTasklet {
	public String generateCodeOnly() throws AbstractDataDirectorException;
	public Map<String,String> generateCodesOnly() throws AbstractDataDirectorException;
}
