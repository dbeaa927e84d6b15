package com.ralnoro.dm.services.lineage.server.model;

import com.ralnoro.dm.services.lineage.spi.model.IRelationship;
import com.ralnoro.dm.services.lineage.spi.model.IRelationshipItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the <code>IRelationshipItem</code> interface.
 * 
 * @see IRelationshipItem
 */
public class RelationshipItem implements IRelationshipItem
{
    /**
     * Constructor.
     */
    public RelationshipItem() 
    {
    }

    /**
     * Constructor.
     */
    public RelationshipItem(
        String id,
        String name,
        long type,
        boolean isRelated
        )
    {
        _id = id;
        _name = name;
        _type = type;
        _isRelated = isRelated;

        // Both constructors start this at 0. Only setPopulatedDirections changes it afterwards.
        _populatedDirections = 0;
    }

    /* IRelationshipItem interface implementation */
    public IRelationship[] getRelated() { return _related.toArray(new IRelationship[_related.size()]); }
    /**
     * Copies the array into a new ArrayList so that addRelated can still grow the list and never
     * writes into the caller's array. A null array throws NullPointerException.
     */
    public void setRelated(IRelationship[] related) { _related = new ArrayList<IRelationship>(Arrays.asList(related)); }
    
    /**
     * Returns the live map, or null if no attribute has been set yet. Changes to it affect this
     * item.
     */
    public Map<String,String> getAttributes() { return _attributes; }
    /**
     * Keeps the given map without copying it, so later addAttribute calls write into the caller's
     * map. Passing null resets the attributes to none.
     */
    public void setAttributes(Map<String,String> value) { _attributes = value; }

    /**
     * Add the given IRelationship as a related item for this IRelationshipItem.
     * <p>
     * @param related IRelationship to add
     */
    public void addRelated(IRelationship related)
    {
        _related.add(related);
    }

    /**
     * Gets the attribute identified by <code>key</code> from the map of all
     * attributes.  The method returns <code>null</code> if:
     *  a) the given key is not found
     *  b) the given key is <code>null</code>
     */
    public String getAttribute(String key)
    {
        // The map is created lazily, so a lookup before any attribute is added must not
        // dereference it.
        if (_attributes == null)
        {
            return null;
        }

        return _attributes.get(key);
    }

    /**
     * Sets an attribute for the given key.  If the key already exists, the
     * existing value is replaced with the new value; otherwise, a new
     * attribute key/value pair is added to the map.
     * @param key attribute key; if <code>null</code>, the method does nothing.
     * @param value attribute value
     */
    public void setAttribute(String key, String value)
    {
        addAttribute(key, value);
    }

    /**
     * Add an attribute to the map of all attributes.  If the attribute corresponding
     * to the given key already exists, it will be replaced with the new value.
     * <p>
     * @param key the key of the attribute
     * @param value the value of the attribute
     */
    public void addAttribute(String key, String value)
    {
        // Null keys are dropped silently, so this path never puts a null key in the map.
        if (key == null)
        {
            return;
        }
        
        if (_attributes == null)
        {
            _attributes = new HashMap<String,String>();
        }

        _attributes.put(key, value);
    }

    public int getPopulatedDirections() { return _populatedDirections; }
    public void setPopulatedDirections(int populated) { _populatedDirections = populated; }
    
    public String getId() { return _id; }
    public void setId(String value) { _id = value; }
    
    public String getName() { return _name; }
    public void setName(String value) { _name = value; }
    
    public long getType() { return _type; }
    public void setType(long value) { _type = value; }
    
    public String getParentId() { return _parentId; }
    public void setParentId(String value) { _parentId = value; }
    
    public boolean getIsRelated() { return _isRelated; }
    public void setIsRelated(boolean value) { _isRelated = value; }

    private String _id;
    private String _name;
    private long _type;
    private String _parentId;
    private boolean _isRelated;
    private int _populatedDirections;
    private List<IRelationship> _related = new ArrayList<IRelationship>();
    /**
     * Protected so subclasses can reach it directly. They must allow for null until the first
     * attribute is added.
     */
    protected Map<String,String> _attributes;
}
