package com.ralnoro.svcs.scheduling.client.types;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Empty request with no elements; the operation needs no arguments.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDeployedJobsInFlowParameters")
public class GetDeployedJobsInFlowParameters implements Serializable 
{

    private final static long serialVersionUID = 1L;

}
