/*
 * Stand-in for the platform's scheduling model: a batch server that runs deployed jobs.
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class BatchServerInfo extends DisplayInfo
{
    private static final long serialVersionUID = 1L;
}
