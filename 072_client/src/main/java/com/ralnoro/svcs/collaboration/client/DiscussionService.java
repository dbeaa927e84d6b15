package com.ralnoro.svcs.collaboration.client;

import com.ralnoro.svcs.comments.client.Comment;

import java.util.List;

/**
 * <p>This interface defines a service for interacting
 * with discussions.</p>
 */
public interface DiscussionService
{
   /**
    * Name under which this service is identified as a bean. Being a compile-time constant, it is
    * copied into referencing classes, so those must be recompiled if it changes.
    */
   public static final String BEAN_NAME = "discussionService";
   
   /**
    * This method creates a discussion topic.
    * @param discussion the discussion data
    * @return the discussion id
    */
   long create(DiscussionTopic discussion);
   
   /**
    * This method deletes a discussion topic.   The discussion
    * topic is logically deleted, and its status set to 
    * inactive.  This will also delete any associated
    * reference or comments for the topic.
    * @param discussionId the discussion id
    */
   void deleteTopic(long discussionId);
   
   /**
    * This method returns all of the discussion topics for
    * a community.
    * @param communityId
    * @return the topics for a community
    */
   List<DiscussionTopic> getTopicsForCommunity(long communityId);
   
   /**
    * This method returns the requested topic.
    * @param topicId the topic id
    * @return the topic information
    */
   DiscussionTopic getTopic(long topicId);
   
   /**
    * This method returns the associated comments for
    * this topic.
    * @param topicId
    * @return the list of comments
    */
   List<Comment> getCommentsForTopic(long topicId);
   
   /**
    * This method adds a reference to this topic.
    * @param topicId
    * @param reference
    */
   void addReference(long topicId, DiscussionTopicReference reference);
   
   /**
    * This method adds a comment to this topic.
    * 
    * @param topicId
    * @param comment
    */
   void addComment(long topicId, Comment comment);
   
   /**
    * This method adds a decision to this topic.  If the
    * decision has already been made, it is overwritten with this new
    * decision.
    * 
    * @param topicId
    * @param decision
    * @param decisionNotes
    */
   void decide(long topicId, int decision, String decisionNotes);
   
   /**
    * This method determines if the discussion exists and is active.
    * @param topicId
    * @return topic exists
    */
   boolean topicExists(long topicId);
   
}
