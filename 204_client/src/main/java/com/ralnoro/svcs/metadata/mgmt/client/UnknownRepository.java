package com.ralnoro.svcs.metadata.mgmt.client;

import java.io.Serializable;

/**
 * Holds the properties of an Unknown Repository, and extends Repository
 * 
 */
public class UnknownRepository extends Repository implements Serializable
{
	/**
	 * Adds nothing. isFoundation, isCustom and isProject all return false for it.
	 */
	private static final long	serialVersionUID	= 1L;
}
