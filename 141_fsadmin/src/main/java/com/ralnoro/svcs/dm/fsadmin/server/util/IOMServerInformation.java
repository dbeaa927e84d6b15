/*
 * Mutable bean implementing IIOMServerInformation that holds one named, typed property with a
 * category, a description and a string value, plus flags for writability, inheritance, root status
 * and whether it is current. Every getter returns its field as stored, and every setter overwrites
 * it without checks, so null strings pass through unchanged.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IIOMServerInformation;

public class IOMServerInformation implements IIOMServerInformation {
    private String _category;
    private String _name;
    private String _type;
    private String _description;
    private String _value;
    /**
     * No initializer, so this starts as the Java default, false, until setIsWriteable is called.
     */
    private boolean _isWriteable;

    /**
     * Defaults to false, as does _isRoot, so a new instance reads as neither inherited nor root
     * until it is set.
     */
    private boolean _isInherited = false;
    private boolean _isRoot = false;

    private boolean _isInheritedValueSrcRoot = false;
    /**
     * Stays null until setInheritedValueSrc is called; nothing here keeps it consistent with
     * _isInherited.
     */
    private String _inheritedValueSrc;

    /**
     * Defaults to true, unlike the other flags, so a new instance reports itself as current unless
     * setIsCurrent(false) is called.
     */
    private boolean _isCurrent = true;

    public boolean getIsCurrent() {
        return _isCurrent;
    }

    public void setIsCurrent(boolean isCurrent) {
        this._isCurrent = isCurrent;
    }

    public String getCategory() {
        return _category;
    }

    public void setCategory(String value) {
        this._category = value;
    }

    public String getName() {
        return _name;
    }

    public void setName(String value) {
        this._name = value;
    }

    public String getType() {
        return _type;
    }

    public void setType(String value) {
        this._type = value;
    }

    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        this._value = value;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String value) {
        this._description = value;
    }

    public boolean getIsWriteable() {
        return _isWriteable;
    }

    public void setIsWriteable(boolean value) {
        this._isWriteable = value;
    }

    public boolean getIsInherited() {
        return _isInherited;
    }

    public void setIsInherited(boolean value) {
        this._isInherited = value;
    }

    public boolean getIsRoot() {
        return _isRoot;
    }

    public void setIsRoot(boolean value) {
        this._isRoot = value;
    }

    public String getInheritedValueSrc() {
        return _inheritedValueSrc;
    }

    public void setInheritedValueSrc(String value) {
        this._inheritedValueSrc = value;
    }

    public boolean getIsInheritedValueSrcRoot() {
        return _isInheritedValueSrcRoot;
    }

    public void setIsInheritedValueSrcRoot(boolean value) {
        this._isInheritedValueSrcRoot = value;
    }
}
