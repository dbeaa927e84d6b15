package com.ralnoro.svcs.dm.objectdefinitions.service.local;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * A base class representing a DataBase store of SAS Metada POJOs
 *
 */
public abstract class LocalDatabaseObjectWAttributes
{
    /**
     * The database management system assigned identity of this object
     */
    private int _oid;

    /**
     * The name value of this object originating from the database
     */
    private String _name;
    private String _id;

    /**
     * The collection of resources attributes stored with this object
     */
    private List<LocalAttribute> _resAttributes;

    /**
     * Constructor initializes addtional properties
     */
    public LocalDatabaseObjectWAttributes()
    {
        _resAttributes = new ArrayList<LocalAttribute>();
        // Each instance starts with a random UUID as its id; setId replaces it.
        _id = UUID.randomUUID().toString();
    }

    /**
     * @return identifier
     */
    public int getOid()
    {
        return _oid;
    }

    /**
     * @param id
     */
    public void setOid(int id)
    {
        // Keeps every attribute's id equal to this object's oid, so attributes added before the
        // oid was known follow it.
        _oid = id;
        for (LocalAttribute attr : _resAttributes)
        {
            attr.setId(id);
        }
    }
    
	public Map<String, String> getProperties() {
		return getAttributes();
	}

	/**
	 * Replaces rather than merges: all current attributes are dropped first. A null map leaves the
	 * object with no attributes.
	 */
	public void setProperties(Map<String, String> prop) {
		_resAttributes.clear(); 
		this.addAttributes(prop);
	}
   
    /**
     * Updates any attributes provided via this map that already exist and adds
     * the others.
     *
     * @param newAttributes attributes to add.
     * @return {@code true} if any attribute was added, {@code false} otherwise.
     */
    public boolean addAttributes(Map<String, String> newAttributes)
    {
    	// Returns true only when at least one new name was appended; updating existing names alone
    	// returns false.
    	boolean returnValue = false;
		if(null==newAttributes){
			return returnValue;
		}
    	// New attributes are collected here and appended after the scan, so each key is compared
    	// only with attributes present before the call.
    	ArrayList<LocalAttribute> toAdd = new ArrayList<LocalAttribute>();
        synchronized (this)
        {
            for(String key :newAttributes.keySet()){
            	boolean found = false;
            	for (LocalAttribute attr : _resAttributes)
            	{
            		// Every attribute with this name is updated, not just the first.
            		if(attr.getName().equals(key)){
            			found=true;
            			attr.setValue(newAttributes.get(key));
            		}
            	}
            	if(!found){
            		LocalAttribute newAttr = new LocalAttribute();
            		newAttr.setId(_oid);
            		newAttr.setName(key);
            		newAttr.setValue(newAttributes.get(key));
            		toAdd.add(newAttr);
            	}

            }
             returnValue = _resAttributes.addAll(toAdd);
        }
        return returnValue;
    }

   
    /**
     * Attempts to delete the given attribute(name) 
     * @param attribute name
     * @return {@code true} if able delete
     */
    public boolean deleteAttribute(String attribute)
    {
    	boolean returnValue = false;

    	if(null==attribute){
			return returnValue;
		}
    	Properties newProp = new Properties();
    	// The value does not matter; deleteAttributes only checks that the name is present.
    	newProp.setProperty(attribute, "");
    	returnValue=this.deleteAttributes(newProp);
        return returnValue;
    }
    
	/**
	 * Removes every attribute whose name is a key in the given properties. Returns true for any
	 * non-null input, even if nothing matched.
	 */
	public boolean deleteAttributes(Properties toDeleteAttributes) {
    	boolean returnValue = false;

    	if(null==toDeleteAttributes){
			return returnValue;
		}	
        synchronized (this)
        {
        	ArrayList<LocalAttribute> newList = new ArrayList<LocalAttribute>();
        	for (LocalAttribute a : _resAttributes)
            {
        		String value=toDeleteAttributes.getProperty(a.getName());
        		if(value==null){
        			newList.add(a);
        		}
            }
           // The field gets a new list instead of being edited in place, so a list obtained
           // earlier from getAttributeMap no longer reflects this object.
           _resAttributes=newList;
        }
        return true;
	}

    /**
     * Attempts to update a single attribute. Create it if we have to
     * @param attributeName name
     * @param attributeValue value
     * @return always {@code true}
     */
	public synchronized boolean addAttribute(String attributeName, String attributeValue) {
        // A new attribute is appended only when no attribute has this name; otherwise all
        // attributes with that name get the value. Always returns true.
        boolean returnValue = updateAttribute( attributeName,  attributeValue);
        if (!returnValue)
        {	LocalAttribute a = new LocalAttribute();
        	a.setId(_oid);
        	a.setName(attributeName);
        	a.setValue(attributeValue);
        	synchronized(this){
        		_resAttributes.add(a);
        	}
        
        }
        
        return true;
	}
	
    /**
     * Attempts to update a single attribute.
     *
     * @param attributeName name
     * @param attributeValue value
     * @return true if found and i was able to set the value.
     */
    public boolean updateAttribute(String attributeName, String attributeValue)
    {
        boolean returnValue = false;

        synchronized (this)
        {
            for (LocalAttribute a : _resAttributes)
            {
                // attributeName must not be null, since equals is called on it.
                if (attributeName.equals(a.getName()))
                {
                    a.setValue(attributeValue);
                    returnValue = true;
                }
            }
        }
        return returnValue;
    }
    

    /**
     * @return a {@code Map} of all attributes keyed on their name.
     */
    public Map<String, String> getAttributes()
    {
        Map<String, String> returnValue = new HashMap<String, String>();
        if(null!=_resAttributes){
        	for(LocalAttribute attr : _resAttributes){
        		// Attributes with a null or empty name are left out; with duplicate names the
        		// later one in list order wins.
        		if(null!=attr.getName() && attr.getName().length()>0){
        			returnValue.put(attr.getName(), attr.getValue());
            	}
        	}
        	
        }
        return returnValue;
    }

    /**
     * Replaces all attributes with the provided ones
     *
     * @param newAttributes attributes to set
     * @return {@code false} if no attributes were provided, {@code true} otherwise
     */
    public boolean setAttributes(Properties newAttributes)
    {	
    	if(null==newAttributes){
			return false;
		}
        synchronized (this)
        {
            _resAttributes.clear();

            // stringPropertyNames skips non-String keys or values and includes names from the
            // defaults table.
            for(String key :newAttributes.stringPropertyNames()){
            	LocalAttribute attr= new LocalAttribute();
            	// New attributes take the current oid.
            	attr.setId(Integer.valueOf(this.getOid()));
            	attr.setName(key);
            	attr.setValue(newAttributes.getProperty(key));
            	_resAttributes.add(attr);
            }
            
        }
        return true;
    }
    
    /**
     * sets the atribute map for this object
     * @param attributes
     * @return
     */
    public boolean setAttributeMap(List<LocalAttribute> attributes){
    	if(null==attributes){
			return false;
		}
    	 synchronized (this)
         {
    		 _resAttributes.clear();
    		 if(attributes.size()>0){
    			 // The given objects are added as they are, so their ids are not reset to this
    			 // object's oid.
    			 _resAttributes.addAll(attributes);
    		 }
         }
        
    	 return true;
    }
    /**
     * Returns the attribute map for this object
     * @return
     */
    public List<LocalAttribute> getAttributeMap(){
    	// Returns the live list, not a copy; changes by the caller affect this object.
    	return _resAttributes;
    }
    
    
    public List<LocalAttribute> selectByIdentityAndType(){
    	return _resAttributes;
    }
    
	public String getId() {
		return _id;
	}

	public void setId(String id) {
		this._id = id;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		this._name = name;
	}

	/**
	 * These accessors always return null and the setters below do nothing; attribute data lives
	 * only in the attribute list.
	 */
	public String getDefault(String name) {
		return null;
	}

	public <T> T getDefault(String name, Class<T> type) {
		return null;
	}

	public Map<String, String> getDefaults() {
		return null;
	}

	public String getProperty(String name) {
		return null;
	}

	public <T> T getProperty(String name, Class<T> type) {
		return null;
	}

	public void setDefault(String name, String value) {
		
	}

	public void setDefaults(Map<String, String> defaults) {
		
	}

	public void setProperty(String name, String value) {
		
	}
	

    

}
