package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A message of the result-set viewing service (written for the workspace service's data
 * connections and data sets; the result-set viewing service itself is not in the program).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SortByColumnType", propOrder = {})
public class SortByColumnType implements Serializable
{
    private static final long serialVersionUID = 1L;
}
