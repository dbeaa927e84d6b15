package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.ServerObjectImpl;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents a server object (such as a file or job) on the connected DMServer.
 *
 */
@JsonDeserialize(as=ServerObjectImpl.class)
@XmlJavaTypeAdapter(ServerObjectImpl.Adapter.class) 
public interface ServerObject
{
  /**
   * Enumeration of all known DMServer object types and their corresponding enumeration values.
   */
  public static enum Type
  {
    /**
     * These strings are the server's object type names, and the constant names are the client's.
     * Keep the pairs intact, since query results are keyed by these constants.
     */
    DATA_JOB("ARCHSERVICE"),
    PROCESS_JOB("ARCHITECT"),
    PROCESS_SERVICE("PROCSERVICE"),
    PROFILE_JOB("REPOSOBJECT");
    
    private final String dmServerEnumValue;
    
    private Type(String dmServerEnumValue)
    {
      this.dmServerEnumValue=dmServerEnumValue;
    }
    
    /**
     * Gets the DMServer enumeration value that corresponds with this object type.
     * @return
     */
    public String getDMServerEnumValue()
    {
      return dmServerEnumValue;
    }
  }
  
  /**
   * Gets the path to the object.
   * @return
   */
  String getPath();
  
  Type getType();
}
