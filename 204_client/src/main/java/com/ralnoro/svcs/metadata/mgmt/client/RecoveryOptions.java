package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.Date;

/**
 * Caller-side settings for a recovery. A new instance is synchronous, excludes configuration,
 * reorganizes repositories and verifies them.
 */
public class RecoveryOptions implements Serializable
{	
	private static final long serialVersionUID = 1L;
	private boolean asynchronous;
	private String comment;
	private boolean includeConfig;
	private String pauseComment;
	/**
	 * Defaults to true, so repositories are reorganized unless this is turned off.
	 */
	private boolean reorganizeRepositories = true;
	/**
	 * Null unless set.
	 */
	private Date rollForward;
	/**
	 * Also defaults to true, so verification runs unless turned off.
	 */
	private boolean verify = true;
				
	/**
	 * Factory method for creating a new instance.
	 * 
	 * @param comment
	 *            Brief description of the recovery that is being performed
	 * 
	 * @return a new instance
	 */
	public static RecoveryOptions newOptions(String comment) 
	{
		// Only the comment is set. Every other field keeps its field default.
		RecoveryOptions options = new RecoveryOptions();
		options.setComment(comment);
		return options;
	}
	
	/**
	 * @return true if the operation will be completed asynchronously.
	 */
	public boolean isAsynchronous() 
	{
		return asynchronous;
	}

	/**
	 * Set to true if the operation should be completed asynchronously.
	 * 
	 * @param asynchronous
	 *            true if the operation will be completed asynchronously.
	 */
	public void setAsynchronous(boolean asynchronous) 
	{
		this.asynchronous = asynchronous;
	}

	/**
	 * @return a brief description of the recovery that is being performed
	 */
	public String getComment()
	{
		return comment;
	}

	/**
	 * Set a brief description of the recovery that is being performed.
	 * 
	 * @param comment
	 *            a brief description of the recovery that is being performed
	 */
	public void setComment(String comment)
	{
		this.comment = comment;
	}

	/**
	 * @return true if the configuration data should be included
	 */
	public boolean isIncludeConfig()
	{
		return includeConfig;
	}

	/**
	 * Set to true if the configuration data should be included.
	 * 
	 * @param includeConfig
	 *            true if the configuration data should be included
	 */
	public void setIncludeConfig(boolean includeConfig)
	{
		this.includeConfig = includeConfig;
	}

	/**
	 * @return the pauseComment
	 */
	public String getPauseComment()
	{
		return pauseComment;
	}

	/**
	 * @param pauseComment
	 *            the pauseComment to set
	 */
	public void setPauseComment(String pauseComment)
	{
		this.pauseComment = pauseComment;
	}

	/**
	 * @return true if the repositories will be reorganized
	 */
	public boolean isReorganizeRepositories()
	{
		return reorganizeRepositories;
	}

	/**
	 * Set to true if the repositories should be reorganized.
	 * 
	 * @param reorganizeRepositories
	 *            true if the repositories should be reorganized
	 */
	public void setReorganizeRepositories(boolean reorganizeRepositories)
	{
		this.reorganizeRepositories = reorganizeRepositories;
	}

	/**
	 * @return the rollForward
	 */
	public Date getRollForward()
	{
		return rollForward;
	}

	/**
	 * @param rollForward
	 *            the rollForward to set
	 */
	public void setRollForward(Date rollForward)
	{
		this.rollForward = rollForward;
	}

	/**
	 * @return true if the repositories will be verified
	 */
	@SASScope
	public boolean isVerify()
	{
		return verify;
	}

	/**
	 * Set to true if the repositories will be verified
	 * 
	 * @param verify 
	 * 			true if the repositories will be verified
	 */
	@SASScope
	public void setVerify(boolean verify)
	{
		this.verify = verify;
	}		
		
}
