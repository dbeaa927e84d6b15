package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List of carriage controls (<code>CarriageControlEnum</code>) included in the log.
 */
@SASScope
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarriageControlsType", propOrder = {
    "carriageControl"
})
public class CarriageControlsType implements Serializable {

    /**
     *  Serial version unique identifier. 
     */
    private static final long serialVersionUID = 1L;

    // With field access, JAXB reads this field directly, so a null list writes no CarriageControl
    // elements even though the element is marked required.
    @XmlElement(name = "CarriageControl", required = true)
    private List<CarriageControlEnum> carriageControl;
    
    /**
     * Returns a <code>List&lt;CarriageControlEnum></code> of carriage controls.
     * <p>Modifying the contents of this list modifies the values as represented in the XML.
     * 
     * @return <code>List&lt;CarriageControlEnum></code>
     */
    public List<CarriageControlEnum> getCarriageControl() {
        if (carriageControl == null) {
            // The list is created on first access, so callers always get a list they can add to.
            carriageControl = new ArrayList<CarriageControlEnum>();
        }
        return this.carriageControl;
    }

    /**
     * Sets the list of carriage controls in this carriage control list object.
     * 
     * @param carriageControl the <code>List&lt;CarriageControlEnum></code> to set
     */
    public void setCarriageControl(final List<CarriageControlEnum> carriageControl) {
        // The caller's list is stored by reference, not copied; later changes to it show up here.
        this.carriageControl = carriageControl;
    }
}
