package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.ProcessJobStatusImpl;

import java.util.Date;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents a job that has completed or is currently running on the server. 
 * 
 *
 */
@JsonDeserialize(as=ProcessJobStatusImpl.class)
@XmlJavaTypeAdapter(ProcessJobStatusImpl.Adapter.class)
@XmlRootElement
public interface ProcessJobStatus
{
  public static enum Status
  {
    /**
     * These are the server's numeric states, not ordinal() values; QUEUED is -1 and RUNNING is 0.
     */
    QUEUED(-1),
    RUNNING(0),
    COMPLETE(1),
    ERROR_UNSPECIFIED(2),
    CRASHED(3),
    USER_TERMINATED(4);
    
    private final int statusCode;
    
    private Status(int statusCode)
    {
      this.statusCode=statusCode;
    }
    
    public int getStatusCode()
    {
      return this.statusCode;
    }
    
    /**
     * Maps a numeric server code back to its constant. Any code outside -1 to 4 throws
     * IllegalArgumentException with the code as its message; for example, fromStatusCode(5) fails
     * with "5".
     */
    public static Status fromStatusCode(int statusCode)
    {
      for(Status s : Status.values())
      {
        if(s.getStatusCode()==statusCode)
        {
          return s;
        }
      }
      throw new IllegalArgumentException(Integer.toString(statusCode));
    }
  }
  
  /**
   * Gets the job status.
   * @return
   */
  Status getStatus();
  
  /**
   * Gets the path to the job definition file on the server.
   * @return
   */
  String getJobPath();
  
  /**
   * Gets the ID of the job.
   * @return
   */
  String getId();
  
  /**
   * Gets the date the job started executing. This may be null.
   * @return
   */
  Date getStartDate();
  
  /**
   * Gets the date the job completed execution. This may be null.
   * @return
   */
  Date getEndDate();
  
  /**
   * Returns true if this job has a statistics file.
   * @return
   */
  boolean isHasStatisticsFile();
  
  /**
   * Gets all metadata variables for the job.
   * @return
   */
  Map<String, String> getMetadataVariables();
  
  String getUsername();
  
  String getLogFilePath();
  
  String getStatisticsFilePath();
}
