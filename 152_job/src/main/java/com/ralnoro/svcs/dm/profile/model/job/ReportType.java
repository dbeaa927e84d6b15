/*
 * JAXB binding for an empty reportType element: it binds no fields, so it has no attributes and no
 * child content.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The report element of a note document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reportType")
public class ReportType
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}
