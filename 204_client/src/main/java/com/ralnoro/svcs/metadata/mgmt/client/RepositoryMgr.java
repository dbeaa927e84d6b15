/*
 * Adds a libref string to the shared repository properties, with a setter marked for SAS scope and
 * a plain getter.
 */
package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;

/**
 * A repository manager, a repository with a libref.
 * 
 * 
 */
public class RepositoryMgr extends Repository implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String libref;

	@SASScope
	public void setLibref(String libRefIn) { libref = libRefIn; }

	public String getLibref() { return libref; }

}
