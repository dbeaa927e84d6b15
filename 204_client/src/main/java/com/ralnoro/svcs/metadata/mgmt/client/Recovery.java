package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * This is the class that defines Recovery, and all the properties that it
 * needs to live.
 * <br><br>
 * 
 */
public class Recovery extends Operation implements Serializable
{

	/**
	 * Changing this value makes earlier serialized Recovery objects unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String  directory;
	private boolean includeConfig;
	private String  pauseComment;
	/**
	 * Stored as given. No 0 to 100 range is enforced.
	 */
	private float   percentComplete;
	private boolean reorganizeRepositories;
	/**
	 * Null means no roll-forward date was given.
	 */
	private Date    rollForward;
	/**
	 * Defaults to 0, unlike Repository.size, which uses -1 for unknown.
	 */
	private double  size;
	private String  user;
	/**
	 * 0 until set. The setter takes any value, fractions included, with no range check.
	 */
	private double  timezoneOffset = 0;
	
	public String getDirectory() { return directory; }
	@SASScope
	public void setDirectory(String path) { directory = path; }

	public boolean isIncludeConfig() { return includeConfig; }
	@SASScope
	public void setIncludeConfig(boolean included) { includeConfig = included; }

	public String getPauseComment() { return pauseComment; }
	@SASScope
	public void setPauseComment(String pauseCommentIn) { pauseComment = pauseCommentIn; }

	public float getPercentComplete() { return percentComplete; }
	@SASScope
	public void setPercentComplete(float percentIn) { percentComplete = percentIn; }

	public boolean isReorganizeRepositories() { return reorganizeRepositories; }
	@SASScope
	public void setReorganizeRepositories(boolean reorganize) { reorganizeRepositories = reorganize; }

	public Date getRollForward() { return rollForward; }
	@SASScope
	public void setRollForward(Date dateIn) { rollForward = dateIn; }

	public double getSize() { return size; }
	@SASScope
	public void setSize(double sizeIn) { size = sizeIn; }

	public String getUser() { return user; }
	@SASScope
	public void setUser(String userIn) { user = userIn; } 
	
	/**
	 * Returns the numeric offset from the GMT timezone.
	 * 
	 * @return
	 * 			The timezone offset with respect to GMT
	 */
	public double getTimeZoneOffset() { return timezoneOffset; }
	
	/**
	 * Sets the numeric offset from the GMT timezone.
	 * 
	 * @param offset
	 * 			The timezone offset.
	 */
	@SASScope
	public void setTimeZoneOffset(double offset) { this.timezoneOffset = offset; }

	
}
