package com.ralnoro.svcs.collaboration.dao;

import com.ralnoro.svcs.collaboration.client.Community;
import com.ralnoro.svcs.collaboration.client.CommunityMember;
import com.ralnoro.svcs.collaboration.client.DiscussionTopic;
import com.ralnoro.svcs.collaboration.client.DiscussionTopicReference;
import com.ralnoro.svcs.comments.client.Comment;

import java.util.List;

/**
 * The shown implementation, SqlMapCollaborationDAO, throws a RuntimeException from findTopicById
 * and findCommunityById when no row matches, instead of returning null. It throws
 * IllegalStateException from findCommunitiesByMember when the member is null or blank. topicExists
 * and communityExists avoid those throws. Both create overloads return the new id and also store
 * what the object carries. A topic's references and comments are stored, and a community's members
 * and topics are stored. The current user is added as a member with type 0 when one is
 * authenticated. removeMember returns false when no row was deleted.
 */
public interface CollaborationDAOInterface {
  
  /***************************** Topics *****************************/
  /**
   * Create a new topic
   */
  long create(DiscussionTopic topic);
  
  /**
   * Returns a boolean indicating if a topic exists
   */
  boolean topicExists(long topicId);
  
  /**
   * Delete a topic
   * @param topicId Topic to delete
   */
  void deleteTopic(long topicId);
  
  /**
   * Get the topics for a community
   * @param communityId Community to retrieve topics for
   * @return Topics for a community
   */
  List<DiscussionTopic> findTopicsForCommunity(long communityId);
  
  /**
   * Get topic by id
   * @param topicId Unique id of the topic
   * @return Topic instance with matching id
   */
  DiscussionTopic findTopicById(long topicId);
  
  /**
   * Add a reference to a topic
   * @param topicId Topic to add reference to
   * @param ref Reference to add
   */
  void addReference(long topicId, DiscussionTopicReference ref);
  
  /**
   * Add a comment to a topic
   * @param topicId Topic to add comment to
   * @param comment Comment to add
   */
  void addComment(long topicId, Comment comment);
  
  /**
   * Get a list of comments associated with the discussion topic
   * @param topicId Unique id of the topic
   * @return Comments associated with the discussion topic
   */
  List<Comment> findCommentsForTopic(long topicId);

  /**
   * Record the decision for a topic
   * @param topicId Unique id of the topic 
   * @param decisionType Decision type
   * @param decisionText Text describing the decision
   */
  void decideTopic(long topicId, int decisionType, String decisionText);
  
  /***************************** Communities *****************************/
  /**
   * Create a new community
   */
  long create(Community community);

  /**
   * Returns a boolean indicating if a community exists
   */
  boolean communityExists(long communityId);
  
  /**
   * Retrieve a list of all communities
   * @return All communities.
   */
  List<Community> getAllCommunities();
  
  /**
   * Retrieve a list of communities for a member
   * @param member Member to retrieve community list for
   * @return Communities that a member belongs to.
   */
  List<Community> findCommunitiesByMember(String member);
  
  /**
   * Get community by id
   * @param communityId Unique id of the community
   * @return Community instance with matching id
   */
  Community findCommunityById(long communityId);
  
  /**
   * Delete a community
   * @param communityId Community to delete
   */
  void deleteCommunity(long communityId);
  
  /**
   * Add a member to a community
   * @param communityId Community to add member to
   * @param member Member to add
   */
  void addMember(long communityId, CommunityMember member);
  
  /**
   * Remove a member from a community
   * @param communityId Community to remove member from
   * @param memberId Member to remove
   */
  boolean removeMember(long communityId, String memberId);
  
  /**
   * Set the type for a community member
   * @param communityId Community to find member in.
   * @param memberId Community member id
   * @param type Type for member
   */
  void setMemberType(long communityId, String memberId, short type);

  /**
   * Set the activation state for a community member
   * @param communityId Community to find member in.
   * @param memberId Community member id
   * @param state Indicates if the member is active
   */
  void setMemberActiveState(long communityId, String memberId, boolean state);
  
}
