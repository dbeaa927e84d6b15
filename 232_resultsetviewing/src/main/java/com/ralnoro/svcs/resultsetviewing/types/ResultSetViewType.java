/*
 * Adds to a table's content the position of a view over a result set: the anchor, and flags for
 * whether the view lies before the first row or after the last, all three as XML attributes.
 */
package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A view of a result set: the rows (or columns) from the anchor row on, and where the view stands.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultSetViewType", propOrder = {})
public class ResultSetViewType extends TableType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Null when the Anchor attribute is absent.
    @XmlAttribute(name = "Anchor")
    protected BigInteger anchor;

    // These are Boolean wrappers, so an absent attribute leaves them null; isBeforeFirst and
    // isAfterLast return that null as it is, and unboxing it straight into a boolean throws
    // NullPointerException.
    @XmlAttribute(name = "BeforeFirst")
    protected Boolean beforeFirst;

    @XmlAttribute(name = "AfterLast")
    protected Boolean afterLast;

    public BigInteger getAnchor() {
        return anchor;
    }

    public void setAnchor(BigInteger value) {
        this.anchor = value;
    }

    public Boolean isBeforeFirst() {
        return beforeFirst;
    }

    public void setBeforeFirst(Boolean value) {
        this.beforeFirst = value;
    }

    public Boolean isAfterLast() {
        return afterLast;
    }

    public void setAfterLast(Boolean value) {
        this.afterLast = value;
    }
}
