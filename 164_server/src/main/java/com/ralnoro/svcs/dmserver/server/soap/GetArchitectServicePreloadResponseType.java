package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetArchitectServicePreloadResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetArchitectServicePreloadResponseType", propOrder = {
    "numberStarted",
    "numberNotStarted"
})
public class GetArchitectServicePreloadResponseType {

    // Both counts are primitive ints, always written, and default to 0; nothing here checks that
    // they are non-negative.
    protected int numberStarted;
    protected int numberNotStarted;

    /**
     * Gets the value of the numberStarted property.
     * 
     */
    public int getNumberStarted() {
        return numberStarted;
    }

    /**
     * Sets the value of the numberStarted property.
     * 
     */
    public void setNumberStarted(int value) {
        // Independent of numberNotStarted; the two are not required to add up to any total.
        this.numberStarted = value;
    }

    /**
     * Gets the value of the numberNotStarted property.
     * 
     */
    public int getNumberNotStarted() {
        return numberNotStarted;
    }

    /**
     * Sets the value of the numberNotStarted property.
     * 
     */
    public void setNumberNotStarted(int value) {
        this.numberNotStarted = value;
    }

}
