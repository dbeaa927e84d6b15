/*
 * Request type for updating a deployed job. It wraps one JobInfo that JAXB maps to the Job element
 * through the field.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.JobInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for UpdateDeployedJobParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateDeployedJobParameters", propOrder = {
    "job"
})
public class UpdateDeployedJobParameters implements Serializable {
  private static final long serialVersionUID = 1L;
  // Job is qualified by the model namespace instead of the package's service namespace. The
  // required flag declares it mandatory in the schema contract.
  @XmlElement(name = "Job", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
  protected JobInfo job;

  public JobInfo getJob() {
    return job;
  }

  public void setJob(JobInfo value) {
    this.job = value;
  }
}
