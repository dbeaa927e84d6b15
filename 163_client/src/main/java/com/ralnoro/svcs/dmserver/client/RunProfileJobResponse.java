package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.RunProfileJobResponseImpl;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents information returned from a profile job execution, from {@link ProfileJobService#runProfileJob ProfileJobService.runProfileJob}.
 * 
 *
 */
@JsonDeserialize(as=RunProfileJobResponseImpl.class)
@XmlJavaTypeAdapter(RunProfileJobResponseImpl.Adapter.class)
public interface RunProfileJobResponse extends RunJobResponse
{

}
