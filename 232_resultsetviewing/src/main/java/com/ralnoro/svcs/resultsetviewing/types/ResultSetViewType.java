package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A message of the result-set viewing service (written for the workspace service's data
 * connections and data sets; the result-set viewing service itself is not in the program).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultSetViewType", propOrder = {})
public class ResultSetViewType implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** The number of the view's first row (its element of the message). */
    protected BigInteger anchor;

    public BigInteger getAnchor()
    {
        return anchor;
    }
}
