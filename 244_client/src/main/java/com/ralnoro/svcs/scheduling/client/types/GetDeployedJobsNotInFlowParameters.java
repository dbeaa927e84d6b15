/*
 * Empty JAXB-mapped type with no properties to fill before marshalling.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDeployedJobsNotInFlowParameters")
public class GetDeployedJobsNotInFlowParameters implements Serializable 
{

    /**
     * Pinned so serialization skips computing a default ID from class shape.
     */
    private final static long serialVersionUID = 1L;

}
