package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.ActiveJobInfoImpl;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Jackson builds an ActiveJobInfoImpl whenever this interface is the declared target type.
 */
@JsonDeserialize(as=ActiveJobInfoImpl.class)
public interface ActiveJobInfo
{
  /**
   * Returns the XML-formatted information about the job.
   * @return
   */
  String getInfoXML();
}
