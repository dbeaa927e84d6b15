/*
 * Holds one community as a serializable bean: its id, name, creator and creation date, and lists
 * of members and discussion topics. Both lists stay null until they are set; the members list is
 * also created by the first addMember call. The getters and setters pass the list objects through
 * without copying them.
 */
package com.ralnoro.svcs.collaboration.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A community: its members, who contribute to it, and its discussion topics.
 */
public class Community implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   private long id;
   private String name;
   private String creator;
   private Date createdOn;
   private List<CommunityMember> members;
   private List<DiscussionTopic> topics;
   
   public long getId() {
      return this.id;
   }
   
   public void setId(long val) {
      this.id = val;
   }
   
   public String getName() {
      return this.name;
   }
   
   public void setName(String val) {
      this.name = val;
   }
   
   public String getCreator() {
      return this.creator;
   }
   
   public void setCreator(String val) {
      this.creator = val;
   }
   
   public Date getCreatedOn() {
      return this.createdOn;
   }
   
   public void setCreatedOn(Date val) {
      this.createdOn = val;
   }
   
   public List<CommunityMember> getMembers() {
      return this.members;
   }
   
   public void setMembers(List<CommunityMember> val) {
      this.members = val;
   }
   
   /**
    * Creates the list on first use, so a new community accepts members without a call to
    * setMembers. After setMembers, the member is appended to the caller's own list.
    */
   public void addMember(CommunityMember member) {
      if (null == this.members) {
         this.members = new ArrayList<CommunityMember>();
      }
      this.members.add(member);
   }
   
   public List<DiscussionTopic> getTopics() {
      return this.topics;
   }
   
   public void setTopics(List<DiscussionTopic> val) {
      this.topics = val;
   }
}
