/*
 * Holds one member's link to a community as a serializable bean, keyed by the member id given to
 * the constructor.
 */
package com.ralnoro.svcs.collaboration.client;

import java.io.Serializable;
import java.util.Date;

/**
 * A member of a community. Member type 0 is a moderator.
 */
public class CommunityMember implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   private long communityId;
   /**
    * Only the constructor sets this and there is no setter, so it stays fixed for the life of the
    * object.
    */
   private String memberId;
   /**
    * Stays 0 until setMemberType is called, just as active stays false until setActive is called.
    */
   private short memberType;
   private Date joinedOn;
   private boolean active;
   
   public CommunityMember(String memberId) {
      this.memberId = memberId;
   }
   
   public long getCommunityId() {
      return this.communityId;
   }
   
   public void setCommunityId(long val) {
      this.communityId = val;
   }
   
   public String getMemberId() {
      return this.memberId;
   }
   
   public short getMemberType() {
      return this.memberType;
   }
   
   public void setMemberType(short val) {
      this.memberType = val;
   }
   
   public Date getJoinedOn() {
      return this.joinedOn;
   }
   
   public void setJoinedOn(Date val) {
      this.joinedOn = val;
   }
   
   public boolean isActive() {
      return this.active;
   }
   
   public void setActive(boolean val) {
      this.active = val;
   }
}
