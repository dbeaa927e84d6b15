/*
 * A JAXB-mapped predicate node that holds parameters, operands and nested child predicates, plus a
 * type attribute, so predicates form a tree of any depth. Access is by field, and child elements
 * are written in the order parameters, operands, predicates. The three lists have no setters;
 * callers add to the live list that each getter returns, and the getter creates that list the
 * first time it is needed.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "predicateType", propOrder = {
    "parameters",
    "operands",
    "predicates"
})
@XmlRootElement(name = "predicate")
public class UIPredicate {

	// Each list entry is written as its own "parameter" element.
	@XmlElement(name = "parameter")
    protected List<UIParameter> parameters;
    // Has no element annotation, so its elements take the field name "operands".
    protected List<UIOperand> operands;
    // Child predicates use the same "predicate" element name as the root, which lets the tree nest
    // recursively.
    @XmlElement(name = "predicate")
    protected List<UIPredicate> predicates;
    @XmlAttribute
    protected String type;

    public List<UIParameter> getParameters() {
        // Lazy creation means the getter never returns null, and because the list is returned
        // live, changes a caller makes to it are changes to this predicate.
        if (parameters == null) {
            parameters = new ArrayList<UIParameter>();
        }
        return this.parameters;
    }

    public List<UIOperand> getOperands() {
        if (operands == null) {
            operands = new ArrayList<UIOperand>();
        }
        return this.operands;
    }

    public List<UIPredicate> getPredicates() {
        if (predicates == null) {
            predicates = new ArrayList<UIPredicate>();
        }
        return this.predicates;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setType(String value) {
        this.type = value;
    }

}
