/*
 * Holds one pattern string with its occurrence count; the public fields are assigned directly and
 * read back through the IPattern getters.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.IPattern;

import java.io.Serializable;

/**
 * This class provides the pattern detail information.
 *
 */
public class Pattern implements Serializable, IPattern {
	private static final long serialVersionUID = 6482152895088172506L;
	
	public String pattern;
	
	public int count;
	
	public int getCount() {
		return count;
	}

	public String getPattern() {
		return pattern;
	}
}
