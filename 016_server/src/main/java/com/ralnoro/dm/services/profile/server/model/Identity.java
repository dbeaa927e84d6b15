/*
 * Pairs an identity type name with its count through IIdentity, using plain setters and getters;
 * FieldDetail keeps a list of these for each field.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.IIdentity;

/**
 * This class provides the count for a single identity type.
 * 
 */
public class Identity implements IIdentity {

    private int count;

    private String type;
    
    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public void setCount(int value) {
        this.count = value;      
    }

    @Override
    public void setType(String type) {
        this.type = type; 
    }

}
