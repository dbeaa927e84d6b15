package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetArchitectServiceUnloadResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetArchitectServiceUnloadResponseType", propOrder = {
    "numberKilled",
    "numberSchedToUnload",
    "someFailed"
})
public class GetArchitectServiceUnloadResponseType {

    // All three are primitive ints, always written, and 0 when never set.
    protected int numberKilled;
    protected int numberSchedToUnload;
    // Typed as int rather than boolean, so any integer is accepted and written as is.
    protected int someFailed;

    /**
     * Gets the value of the numberKilled property.
     * 
     */
    public int getNumberKilled() {
        return numberKilled;
    }

    /**
     * Sets the value of the numberKilled property.
     * 
     */
    public void setNumberKilled(int value) {
        // Stored unchanged; the counts are not checked against each other.
        this.numberKilled = value;
    }

    /**
     * Gets the value of the numberSchedToUnload property.
     * 
     */
    public int getNumberSchedToUnload() {
        return numberSchedToUnload;
    }

    /**
     * Sets the value of the numberSchedToUnload property.
     * 
     */
    public void setNumberSchedToUnload(int value) {
        this.numberSchedToUnload = value;
    }

    /**
     * Gets the value of the someFailed property.
     * 
     */
    public int getSomeFailed() {
        return someFailed;
    }

    /**
     * Sets the value of the someFailed property.
     * 
     */
    public void setSomeFailed(int value) {
        // Stored unchanged; no value is mapped or clamped.
        this.someFailed = value;
    }

}
