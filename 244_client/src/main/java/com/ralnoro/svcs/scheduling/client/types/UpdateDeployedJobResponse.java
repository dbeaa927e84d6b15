/*
 * Empty JAXB type for the reply to an update-deployed-job call. It has no fields, so its element
 * carries no content and it needs no propOrder.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for UpdateDeployedJobResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateDeployedJobResponse")
public class UpdateDeployedJobResponse implements Serializable {
  private static final long serialVersionUID = 1L;
}
