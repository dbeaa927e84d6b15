/*
 * Holds one property's stored text together with its metadata id, description and a type code that
 * decides how the value is written back. The type code is checked on every assignment, while the
 * id and description are fixed once built. PropertyEditorAbstract compares its current text with
 * getValue and calls setValue after a successful write, so later saves skip a value that has not
 * changed.
 */
package com.ralnoro.svcs.plugins.config.editors;

/**
 * PropertyValueHolder 
 */
public class PropertyValueHolder
{
    /**
     * These three codes are the only values setType accepts; any other int throws
     * IllegalArgumentException, including through every constructor.
     */
    public static final int DEFAULT_TYPE = 0; // default NameValuePair, Properties.  
    public static final int CONNECTION_TYPE = 1; // property value is encapsulated by TCPIPConnection
    public static final int KEYWORD_TYPE = 2; // property value is a keyword associated to the software component
    
    private String value;
	private final String description;
	/**
	 * A null or blank id means no metadata record exists yet, so PropertyEditorAbstract creates a
	 * new value instead of updating one by id.
	 */
	private final String id;
    private boolean isUpdateable;
    private String delimeter; // delimeter for value
    private String parentId;
    private int type; // DEFAULT_TYPE or CONNECTION_TYPE or KEYWORD_TYPE
    protected boolean inherited;
    protected boolean locked;
    
    /**
     * The shorter constructors chain to the five-argument one, defaulting description and id to
     * null, type to DEFAULT_TYPE and updateable to true.
     */
    public PropertyValueHolder(final String value)
    {
        this(value, null, null, DEFAULT_TYPE);
    }
    
    public PropertyValueHolder(final String value, int propertyType)
    {
        this(value, null, null, propertyType);
    }
	
	public PropertyValueHolder(final String value, final String description) 
	{
		this(value, description, null, DEFAULT_TYPE);
	}

	public PropertyValueHolder(final String value, final String description, final String id)
	{
		this(value, description, id, DEFAULT_TYPE);
	}
    
	public PropertyValueHolder(final String value, final String description, final String id, int propertyType)
	{
        this(value, description, id, propertyType, true);
	}    
    
    public PropertyValueHolder(final String value, final String description,
                               final String id, int propertyType, boolean updateable)
    {
        // The type is checked first, so a bad code throws before any field is assigned.
        setType(propertyType);
        this.value = value;
		this.description = description;
		this.id = id;
        this.isUpdateable = updateable;
    }

    // whether the value of this property is inherited
    public boolean isInherited() 
    { 
    	return  inherited; 
    }
    public void setInherited(boolean inherited) { this.inherited = inherited; }

    public String getValue() { return value; }
    /**
     * Called after a write so that the next comparison sees the new text as unchanged.
     */
    public void setValue(String v) { value = v; }

    public String getId() { return id; }
    
    public boolean isUpdateable() { return isUpdateable; }
    public void setUpdateable(boolean updateable) { this.isUpdateable = updateable; }

	public String getDescription()
	{
		return description;
	}
    
    public String getDelimeter()
    {
        return delimeter;
    }
    public void setDelimeter(String delimeter)
    {
        this.delimeter = delimeter;
    }
    
    public String getParentId()
    {
        return parentId;
    }
    public void setParentId(String id)
    {
        this.parentId = id;
    }
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer("value: ");
		// Description, flags and parent id are left out; value "8080" with no id gives "value:
		// 8080  id: null  type: 0".
		sb.append(this.value).append("  id: ").append(this.id).append("  type: ").append(this.type);
		return sb.toString();
	}
    public int getType()
    {
        return type;
    }
    public void setType(int propertyType)
    {
        // The three cases fall through to one store; setType(3) throws and leaves the previous
        // type in place.
        switch(propertyType)
        {
            case DEFAULT_TYPE:
            case CONNECTION_TYPE:
            case KEYWORD_TYPE:
                type = propertyType;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

	public boolean isLocked()
	{
		return locked;
	}

	public void setLocked(boolean locked)
	{
		this.locked = locked;
	}

}
