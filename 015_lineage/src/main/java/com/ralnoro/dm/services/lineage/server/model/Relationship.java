/*
 * Holds one relationship as a mutable bean: an id, a name, the related item, a type string and an
 * integer direction. A caller fills the fields either through the five-argument constructor or
 * through the setters one at a time, and reads them back with the getters.
 */
package com.ralnoro.dm.services.lineage.server.model;

import com.ralnoro.dm.services.lineage.spi.model.IRelationship;
import com.ralnoro.dm.services.lineage.spi.model.IRelationshipItem;

/**
 * Implements the <code>IRelationship</code> interface.
 * 
 * @see IRelationship
 */
public class Relationship implements IRelationship
{
    /**
     * Constructor.
     */
    public Relationship() 
    {
    }

    /**
     * Constructor.
     */
    public Relationship(
        String id, 
        String name, 
        IRelationshipItem relatedItem, 
        String typeOfRelationship, 
        int direction
        )
    {
        // Arguments are stored exactly as given, nulls included, with no validation.
        _id = id;
        _name = name;
        _item = relatedItem;
        _typeOfRelationship = typeOfRelationship;
        _direction = direction;
    }

    /* IRelationship interface implementation */
    public String getId() { return _id; }
    public void setId(String value) { _id = value; }
    
    public String getName() { return _name; }
    public void setName(String value) { _name = value; }
    
    /**
     * Returns the stored item reference itself, so changes made through it affect this
     * relationship.
     */
    public IRelationshipItem getItem() { return _item; }
    public void setItem(IRelationshipItem item) { _item = item; }
    
    public String getTypeOfRelationship() { return _typeOfRelationship; }
    public void setTypeOfRelationship(String value) { _typeOfRelationship = value; }

    public int getDirection() { return _direction; }
    /**
     * Accepts any int value without a range check.
     */
    public void setDirection(int direction) { _direction = direction; }

    private String _id;
    private String _name;
    private IRelationshipItem _item;
    private String _typeOfRelationship;
    private int _direction;
}
