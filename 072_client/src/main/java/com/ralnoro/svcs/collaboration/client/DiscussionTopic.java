/*
 * Holds one discussion topic as a serializable bean: its id, the id of its community, its title,
 * its creation and update dates, a decision given as a type number and a text, and lists of
 * references and comments. The lists are stored and returned as the same objects, without copies,
 * and are null until set.
 */
package com.ralnoro.svcs.collaboration.client;

import com.ralnoro.svcs.comments.client.Comment;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A discussion topic of a community, with its references, its comments and its decision.
 */
public class DiscussionTopic implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   private long id;
   /**
    * Holds the owning community's id as a number, not a Community object.
    */
   private long communityId;
   private String title;
   private Date createdOn;
   private Date updatedOn;
   /**
    * The decision fields are only read here because the class has no setter for them, so a new
    * instance reports type 0 and null text.
    */
   private int decisionType;
   private String decisionText;
   private List<DiscussionTopicReference> references;
   private List<Comment> comments;
   
   public long getId() {
      return this.id;
   }
   
   public void setId(long val) {
      this.id = val;
   }
   
   public long getCommunityId() {
      return this.communityId;
   }
   
   public void setCommunityId(long val) {
      this.communityId = val;
   }
   
   public String getTitle() {
      return this.title;
   }
   
   public void setTitle(String val) {
      this.title = val;
   }
   
   public Date getCreatedOn() {
      return this.createdOn;
   }
   
   public void setCreatedOn(Date val) {
      this.createdOn = val;
   }
   
   public Date getUpdatedOn() {
      return this.updatedOn;
   }
   
   public void setUpdatedOn(Date val) {
      this.updatedOn = val;
   }
   
   public int getDecisionType() {
      return this.decisionType;
   }
   
   public String getDecisionText() {
      return this.decisionText;
   }
   
   public List<DiscussionTopicReference> getReferences() {
      return this.references;
   }
   
   public void setReferences(List<DiscussionTopicReference> val) {
      this.references = val;
   }
   
   public List<Comment> getComments() {
      return this.comments;
   }
   
   public void setComments(List<Comment> val) {
      this.comments = val;
   }
}
