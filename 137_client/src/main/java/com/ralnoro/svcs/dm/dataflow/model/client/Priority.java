package com.ralnoro.svcs.dm.dataflow.model.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Priority of a model's producer (written as the producer's priority attribute).
 */
@XmlType(name = "priorityType")
@XmlEnum
public enum Priority {

    NORMAL

}
