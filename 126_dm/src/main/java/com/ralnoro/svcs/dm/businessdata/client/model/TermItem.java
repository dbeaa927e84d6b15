package com.ralnoro.svcs.dm.businessdata.client.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A collection of TermItemAttributes for this term.
 *
 * For now there will be no attributes in this list but we may enable this feature as requirements emerge.
 */
@XmlRootElement(name="termItem")
public class TermItem {
    public int contextID;
    public String contextType;
    public int id;
    public int parentID;
    /**
     * XML binding needs this no-argument constructor. It leaves every field at 0 or null, with an
     * empty attribute list.
     */
    public TermItem() {
    }
    public TermItem(int id, int parentID, String contextType) {
        this.id = id;
        this.parentID = parentID;
        this.contextType = contextType;
    }
    /**
     * For now there will be no attributes in this list but we may enable this feature as requirements emerge.
     */
    public TermItemAttribute[] getAttributes() {
        // Returns a new array on each call, so changing it does not affect this item.
        return _attributes.toArray(new TermItemAttribute[_attributes.size()]);
    }
    /**
     * Passing a null array throws NullPointerException from Arrays.asList. Pass an empty array to
     * clear the attributes.
     */
    public void setAttributes(TermItemAttribute[] value) {
        // Copy into a growable list so addAttribute keeps working afterwards
        _attributes = new ArrayList<TermItemAttribute>(Arrays.asList(value));
    }
    /**
     * Starts empty and is never null, so the getter and addAttribute work without setup.
     */
    private List<TermItemAttribute> _attributes = new ArrayList<TermItemAttribute>();
    /**
     * Internal call to add a single attribute to an attribute array in a term item.  This is
     * required for internal processing.
     */
    public void addAttribute(TermItemAttribute attribute) {
        _attributes.add(attribute);
    }
    @Override
    public String toString() {
        return Integer.toString(id) + ':' + contextType;
    }
}
