/*
 * Exposes community membership and discussion operations as one Spring service. The class-level
 * @Transactional runs each public call in a Spring-managed transaction. Most methods pass straight
 * to the DAO, but the reads for a single community or topic assemble nested data. getCommunity
 * loads the community, then its topics, then the comments for each topic. A community with 3
 * topics therefore takes one community lookup, one topic lookup and three comment lookups.
 */
package com.ralnoro.svcs.collaboration.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.collaboration.client.Community;
import com.ralnoro.svcs.collaboration.client.CommunityMember;
import com.ralnoro.svcs.collaboration.client.CommunityMembershipService;
import com.ralnoro.svcs.collaboration.client.DiscussionService;
import com.ralnoro.svcs.collaboration.client.DiscussionTopic;
import com.ralnoro.svcs.collaboration.client.DiscussionTopicReference;
import com.ralnoro.svcs.collaboration.dao.CollaborationDAOInterface;
import com.ralnoro.svcs.comments.client.Comment;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
@Publishable
public class CollaborationService implements CommunityMembershipService, DiscussionService {
  
  private CollaborationDAOInterface dao;
  
  /************* Spring Injected *************/
  @Autowired
  public void setDao(final CollaborationDAOInterface collaborationDao) {
    dao = collaborationDao;
  }

  /*************************************** Community Membership Service  ***************************************/
  @Override
  public void addMember(final long communityId, final CommunityMember member) {
    dao.addMember(communityId, member);
  }

  @Override
  public long create(final Community community) {
    return dao.create(community);
  }

  @Override
  public void deleteCommunity(final long communityId) {
    dao.deleteCommunity(communityId);
  }

  @Override
  public List<Community> getAllCommunities() {
    return dao.getAllCommunities();		
  }

  @Override
  public List<Community> getCommunitiesForMember(final String member) {
    return dao.findCommunitiesByMember(member);		
  }

  @Override
  public Community getCommunity(final long communityId) {
    // findCommunityById throws for unknown ids, so the topic lookup below runs only for an
    // existing community.
    Community community =  dao.findCommunityById(communityId);
    // Each topic arrives with its comments already attached by getTopicsForCommunity.
    community.setTopics(getTopicsForCommunity(communityId));
    return community;	
  }

  @Override
  public boolean removeMember(final long communityId, final String member) {
    return dao.removeMember(communityId, member);
  }

  
  /*************************************** Discussion Service  ***************************************/

  @Override
  public void addComment(final long topicId, final Comment comment) {
    dao.addComment(topicId, comment);		
  }

  @Override
  public void addReference(final long topicId, final DiscussionTopicReference ref) {
    dao.addReference(topicId, ref);		
  }

  @Override
  public long create(final DiscussionTopic topic) {
    return dao.create(topic);		
  }

  @Override
  public DiscussionTopic getTopic(final long topicId) {
    // An unknown topic throws here, before any comment lookup is made.
    DiscussionTopic topic = dao.findTopicById(topicId);
    topic.setComments(getCommentsForTopic(topicId));
    return topic;		
  }

  @Override
  public List<Comment> getCommentsForTopic(final long topicId) {
    return dao.findCommentsForTopic(topicId);		
  }

  @Override
  public List<DiscussionTopic> getTopicsForCommunity(final long communityId) {
    final List<DiscussionTopic> topics = dao.findTopicsForCommunity(communityId);
    // There is one comment lookup per topic, and an empty topic list means no comment lookups.
    for (DiscussionTopic topic : topics) {
      topic.setComments(getCommentsForTopic(topic.getId()));
    }
    return topics;
  }

  @Override
  public void deleteTopic(final long topicId) {
    dao.deleteTopic(topicId);
  }

  @Override
  public void decide(final long topicId, final int decisionType, final String decisionText) {
    dao.decideTopic(topicId, decisionType, decisionText);
  }

  @Override
  public void setMemberAsCommunityModerator(final long communityId, final String member) {
    // Type 0 is the same member type the DAO gives a community's creator.
    dao.setMemberType(communityId, member, (short) 0);
  }
  
  @Override
  public boolean communityExists(long communityId) {
    return dao.communityExists(communityId);
  }

  @Override
  public boolean topicExists(long topicId) {
    return dao.topicExists(topicId);
  }

  @Override
  public void activateMember(final long communityId, final String memberId) {
    // Activation and inactivation share the same DAO update: activate passes true and inactivate
    // passes false.
    dao.setMemberActiveState(communityId, memberId, true);		
  }

  @Override
  public void inactivateMember(final long communityId, final String memberId) {
    dao.setMemberActiveState(communityId, memberId, false);		
  }
}
