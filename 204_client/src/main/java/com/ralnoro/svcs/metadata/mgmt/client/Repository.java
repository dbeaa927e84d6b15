package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.Date;
import java.util.EnumSet;

/**
 * This is the parent class for all metadata repositories. Each file based repository must have
 * <ul>
 * <li>Type (i.e. CUSTOM, PROJECT, FOUNDATION))
 * <li>State (i.e. NEW,READY, CORRUPT, DIRTY, etc)
 * <li>Access (ONLINE, READONLY, OFFLINE,...)
 * <li>Path
 * </ul>
 * 
 */
public abstract class Repository implements Serializable
{
	/**
	 * Shared by every subclass. Changing it breaks reading serialized repositories of any type.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Represents the different access levels of a repository.
	 */
	public enum Access {
		/**
		 * Each constant pairs a display string with a number string. Both lookups below match
		 * these exactly.
		 */
		ONLINE("OMS_FULL","0"), 		//repository is fully available
		READONLY("OMS_READONLY","1"), 	//repository is available in read-only mode
		ADMIN("OMS_ADMIN","2"), 		//repository is available to an administrator
		ADMIN_RO("OMS_ADMINRO","3"), 	//repository is available in read-only mode to an administrator
		OFFLINE("OMS_OFFLINE","4"); 	//repository is not available
		
		private String accessString;
		private String accessNumberString;

		private Access(String displayname,String accessNumber){
			this.accessString = displayname;
			this.accessNumberString = accessNumber;
		}
		
		public String getAccessString(){
			return this.accessString;
		}
		
		public String getAccessNumberString() {
			return this.accessNumberString;
		}

		/**
		 * Exact, case-sensitive match on the display string, e.g. "OMS_READONLY" gives READONLY.
		 * Any other value, null included, returns null.
		 */
		public static Access getByValue(String value){
			for(Access access : EnumSet.allOf(Access.class)){
				if(access.getAccessString().equals(value)){
					return access;
				}
			}
			return null;
		}

		/**
		 * Same rule for the number string: "4" gives OFFLINE, while "04" or null gives null.
		 */
		public static Access getByNumberValue(String number){
			for(Access access : EnumSet.allOf(Access.class)){
				if(access.getAccessNumberString().equals(number)){
					return access;
				}
			}
			return null;
		}
	}

	private String fqid;
	private String name;
	private String description;
	private String path;
	private Access access;

	/**
	 * Registered and effective access both start ONLINE. They are set independently, and nothing
	 * keeps them equal.
	 */
	private Access effectiveAccess;
	private int formatVersion;
	private String state;
	private String engine;
	private String options;
	private Date metadataCreated;
	private Date metadataUpdated;

	private boolean createReposPath = false;
	/**
	 * -1 marks an unknown size, as getSize() documents.
	 */
	private double size = -1;

	public Repository()
	{
		// Placeholder id. getShortId() needs the id to be at least 9 characters long.
		fqid = "A0000001.A0000001"; // set a default value, but this value needs
									// to be overridden with a more meaningful
									// value!
		access = Access.ONLINE;
		effectiveAccess = Access.ONLINE;
		engine = "BASE";
		// Empty rather than null, so getOptions() returns non-null until setOptions(null) is
		// called.
		options = "";
	}

	@SASScope
	public void setId(String idIn)
	{
		fqid = idIn;
	}

	public String getId()
	{
		return fqid;
	}

	public void setName(String nameIn)
	{ 
		name = nameIn; 
	}

	public String getName()
	{ 
		return name; 
	}

	public void setDescription(String descriptionIn)
	{
		description = descriptionIn;
	}

	public String getDescription()
	{ 
		return description; 
	}

	public void setPath(String pathIn)
	{ 
		path = pathIn; 
	}
	
	public String getPath()
	{ 
		return path; 
	}

	public void setRegisteredAccess(Access accessIn) {
		access = accessIn;
	}

	public Access getRegisteredAccess() {
		return access;
	}

	@SASScope
	public void setEffectiveAccess(Access accessIn)
	{ 
		effectiveAccess = accessIn; 
	}
	
	public Access getEffectiveAccess()
	{ 
		return effectiveAccess; 
	}

	@SASScope
	public void setRepositoryFormatVersion(int formatVersionIn) 
	{ 
		formatVersion = formatVersionIn; 
	}
	
	public int getRepositoryFormatVersion() 
	{ 
		return formatVersion; 
	}

	@SASScope
	public void setState(String stateIn)
	{ 
		state = stateIn; 
	}

	public String getState() 
	{ 
		return state; 
	}

	public void setEngine(String engineIn)
	{ 
		engine = engineIn; 
	}

	public String getEngine()
	{ 
		return engine; 
	}

	public void setOptions(String optionsIn) 
	{ 
		options = optionsIn; 
	}
	
	public String getOptions() 
	{ 
		return options; 
	}

	@SASScope
	public void setCreatedDate(Date createdIn)
	{
		metadataCreated = createdIn;
	}

	public Date getCreatedDate()
	{
		return metadataCreated;
	}

	@SASScope
	public void setModifiedDate(Date updatedIn)
	{
		metadataUpdated = updatedIn;
	}

	public Date getModifiedDate()
	{
		return metadataUpdated;
	}

	// the part of the id after the "A0000001." prefix
	@SASScope
	public String getShortId()
	{
		// Drops the first 9 characters, e.g. "A0000001.A0000001" becomes "A0000001". An id shorter
		// than 9 characters throws StringIndexOutOfBoundsException. The prefix itself is not
		// checked.
		return fqid.substring( 9 );
	}
		
	/**
	 * Determine if this repository is a Foundation Repository
	 * 
	 * @return true if this is a Foundation Repository
	 */
	public boolean isFoundation() 
	{ 
		// The type is decided by the runtime class, so subclasses of FoundationRepository count
		// too. UnknownRepository answers false to all three checks.
		return this instanceof FoundationRepository;
	}
	
	/**
	 * Determine if this repository is a Custom Repository
	 * 
	 * @return true if this is a Custom Repository
	 */
	public boolean isCustom() 
	{ 
		return this instanceof CustomRepository;
	}
	
	/**
	 * Determine if this repository is a Project Repository
	 * 
	 * @return true if this is a Project Repository
	 */
	public boolean isProject() 
	{ 
		return this instanceof ProjectRepository;
	}
	
	/**
	 * Determines whether or not the repository path should be created prior to creating a new repository.
	 * 
	 * @return true if the repository path should be created prior to creating a new repository
	 */
	public boolean isCreateRepositoryPath()
	{
		return createReposPath;
	}
	
	/**
	 * Set whether or not the repository path should be created prior to creating a new repository.
	 * 
	 * @param createReposPath if the repository path should be created prior to creating a new repository
	 */
	public void setCreateRepositoryPath( boolean createReposPath )
	{
		this.createReposPath = createReposPath;
	}
	
	/**
	 * Returns the size of the repository file.
	 * A -1.0 value indicates that the size is not known or not
	 * supported.
	 * 
	 * @return
	 * 			Size of the repo file.
	 */
	public double getSize()
	{ 
		return size; 
	}
	
	@SASScope
	public void setSize( double sizeIn )
	{
		size = sizeIn;
	}
}
