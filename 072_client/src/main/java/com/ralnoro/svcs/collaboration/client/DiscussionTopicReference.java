/*
 * Holds the link from a discussion topic to some other object: a discussion id, an object type and
 * object id, plus optional application and source fields, all reached through plain getters and
 * setters. Instances implement Serializable so they can be passed or stored as whole objects.
 */
package com.ralnoro.svcs.collaboration.client;

import java.io.Serializable;

/**
 * This object contains the discussion reference information.
 */
public class DiscussionTopicReference implements Serializable
{
   /**
    * Serialized instances are matched against this version number, so changing the fields without
    * reviewing it can break reading older serialized data.
    */
   private static final long serialVersionUID = 1L;
   
   private long discussionId;
   private long objectType;
   private String objectId;
   private String application;
   private String sourceDirective;
   private String sourceParms;
   private String sourceUrl;
   
   /**
    * Leaves both ids at 0 and every string null; callers must fill the mandatory fields through
    * the setters.
    */
   public DiscussionTopicReference() { }
   
   /**
    * This constructor creates a Discussion Reference object, where the
    * mandatory fields are specified.
    * @param discussionId
    * @param objType
    * @param objId
    */
   public DiscussionTopicReference(long discussionId, long objType, String objId) { 
      // Sets the three mandatory fields through the setters rather than directly, so any logic
      // later added to those setters also runs here.
      setDiscussionId(discussionId);
      setObjectType(objType);
      setObjectId(objId);
   }
   
   public long getDiscussionId() { 
      return this.discussionId;
   }
   
   public void setDiscussionId(long val) {
      this.discussionId = val;
   }
   
   public long getObjectType() { 
      return this.objectType;
   }
   
   public void setObjectType(long val) {
      this.objectType = val;
   }
   
   public String getObjectId() { 
      return this.objectId;
   }
   
   public void setObjectId(String val) {
      this.objectId = val;
   }
   
   public String getApplication() { 
      return this.application;
   }
   
   public void setApplication(String val) {
      this.application = val;
   }
   
   public String getSourceDirective() { 
      return this.sourceDirective;
   }
   
   public void setSourceDirective(String val) {
      this.sourceDirective = val;
   }
   
   public String getSourceParms() { 
      return this.sourceParms;
   }
   
   public void setSourceParms(String val) {
      this.sourceParms = val;
   }
   
   public String getSourceUrl() { 
      return this.sourceUrl;
   }
   
   public void setSourceUrl(String val) {
      this.sourceUrl = val;
   }
}
