/*
 * Holds one value and how many times it occurs; the public fields are assigned directly, and
 * IFrequency exposes only getters.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.IFrequency;

import java.io.Serializable;

/**
 * This class provides the frequency detail.
 * 
 */

public class Frequency implements IFrequency, Serializable {
    private static final long serialVersionUID = -4899571349568067308L;

    public String value;

    public int count;

    public int getCount() {
        return count;
    }

    public String getValue() {
        return value;
    }
}
