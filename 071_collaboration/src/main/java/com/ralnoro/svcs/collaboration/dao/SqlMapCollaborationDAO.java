/*
 * Stores collaboration communities, their members, discussion topics and topic references through
 * named SQL statements on the inherited session. Topic comments go to the injected comment service
 * instead, keyed by the topic id as a string. Creation cascades: creating a community inserts it,
 * then its members, then each nested topic. Creating a topic inserts it, then its references and
 * comments. Each reference or comment added refreshes the topic's updated timestamp, so the
 * private helpers at the end are shared by the public add methods and the create paths.
 */
package com.ralnoro.svcs.collaboration.dao;

import com.ralnoro.svcs.collaboration.client.Community;
import com.ralnoro.svcs.collaboration.client.CommunityMember;
import com.ralnoro.svcs.collaboration.client.DiscussionTopic;
import com.ralnoro.svcs.collaboration.client.DiscussionTopicReference;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.data.dao.mybatis.SQLSessionDAOSupport;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository
public class SqlMapCollaborationDAO extends SQLSessionDAOSupport implements CollaborationDAOInterface {
  
  public static final String KEYGEN_COMMUNITY = "sasapp/community";  
  public static final String KEYGEN_DISCUSSION = "sasapp/discussion";
  
  // Logger for class
  private Logger logger = Logger.getLogger(getClass());

  /**
   * Set by the Spring setter and used both to store and to find topic comments, so both sides must
   * use the same object type and the same string form of the topic id.
   */
  private CommentServiceInterface commentService;

  @Autowired
  public void setCommentService(final CommentServiceInterface commentService) {
    this.commentService = commentService;
  }

  /******************************* Community DAO Interface *******************************/

  @Override
  public void addComment(final long topicId, final Comment comment) {
   // Uses the same helper as topic creation, so a comment added later is tied to the topic and
   // refreshes its timestamp the same way.
   _addComment(topicId, comment);	  
  }

  @Override
  public void addMember(final long communityId, final CommunityMember member) {
    // Uses the same helper as community creation, so the member's community id, join date and
    // active flag are overwritten here.
    _addMember(communityId, member);
  }
  
  @Override
  public void addReference(final long topicId, final DiscussionTopicReference ref) {
    _addReference(topicId, ref);

  }

  @Override
  public long create(final DiscussionTopic topic) {
    // One timestamp serves both fields, so a new topic without a creation date gets equal created
    // and updated times.
    final Date now = new Date();

    if (null == topic.getCreatedOn()) {
      topic.setCreatedOn(now);
    }

    topic.setUpdatedOn(now);
    getSqlSession().insert("Collaboration.createTopic", topic);
    // The id is read back from the topic after the insert, so it depends on the insert statement
    // filling it in. References and comments below are linked to that id.
    final long topicId = topic.getId();
    
    // Add the references
    final List<DiscussionTopicReference> refs = topic.getReferences();
    // Null lists are skipped. For example, a topic with 2 references and 1 comment costs one topic
    // insert, two reference inserts, one comment-service create and three timestamp updates, one
    // per child.
    if (refs != null) {
      for (DiscussionTopicReference ref : refs) {
        _addReference(topicId, ref);
      }
    }
    
    // Add the comments
    final List<Comment> comments = topic.getComments();
    if (comments != null) {
      for (Comment comment : comments) {
        _addComment(topicId, comment);
      }
    }
    
    return topicId;
  }

  @Override
  public long create(final Community community) {
    // Create a date if we don't have one
    if (null == community.getCreatedOn()) {
      community.setCreatedOn(new Date());
    }
    
    // Set the creator
    final SecurityContext securityContext = SecurityContextHolder.getContext();
    // Without an authenticated user the community is still inserted, but with no creator and no
    // creator member.
    if (null != securityContext && null != securityContext.getAuthentication()) {
      final String userid = securityContext.getAuthentication().getName();
      community.setCreator(userid);

      // Add the creator to the list of members. Set them as a moderator
      final CommunityMember creator = new CommunityMember(userid);
      // Type 0 is the same value that the service's setMemberAsCommunityModerator passes.
      creator.setMemberType((short) 0);
      community.addMember(creator);
    }
    else {
      logger.warn("Creating community '"+community.getName()+"'; however, it has no known creator.");
    }
    
    getSqlSession().insert("Collaboration.createCommunity", community);
    
    // Read after the insert, as with topics, so the members and topics below are linked to the id
    // filled in by that insert.
    final long communityId = community.getId();
    
    // Add the members
    final List<CommunityMember> members = community.getMembers();
    if (members != null) {
      for (CommunityMember member : members) {
        _addMember(communityId, member);
      }
    }
    
    // Add the topics
    final List<DiscussionTopic> topics = community.getTopics();
    if (topics != null) {
      for (DiscussionTopic topic : topics) {
        // The parent id must be set before the topic create runs, because the topic insert carries
        // it.
        topic.setCommunityId(communityId);
        create(topic);
      }
    }
    
    return community.getId();
  }

  @Override
  public void deleteCommunity(final long communityId) {
    getSqlSession().delete("Collaboration.deleteCommunity", communityId);
  }

  @Override
  public void deleteTopic(final long topicId) {
    getSqlSession().delete("Collaboration.deleteTopic", topicId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<Community> findCommunitiesByMember(final String member) {
    // Whitespace-only ids are rejected like null or empty ones. Otherwise the trimmed value is
    // queried, so " bob " matches "bob".
    if (null != member && 0 != member.trim().length()) {
      return getSqlSession().selectList("Collaboration.findCommunitiesByMember", member.trim());
    }
    else {
      throw new IllegalStateException("A non-null, non-empty member id is required");
    }
  }

  @Override
  public Community findCommunityById(final long communityId) {
    final Community community = 
      (Community)getSqlSession().selectOne("Collaboration.findCommunity", communityId);
    
    // An unknown id raises an exception instead of returning null, so callers can use the result
    // directly.
    if (null == community) {
      throw new RuntimeException("Unable to find a community with the identifier '"+communityId+"'.");
    }
    
    return community;
  }

  @Override
  public DiscussionTopic findTopicById(final long topicId) {
    final DiscussionTopic topic = 
      (DiscussionTopic)getSqlSession().selectOne("Collaboration.findTopic", topicId);
    
    if (null == topic) {
      // Same rule as for communities: an unknown topic raises an exception instead of returning
      // null.
      throw new RuntimeException("Unable to find a topic with the identifier '"+topicId+"'.");
    }
    
    return topic;
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<DiscussionTopic> findTopicsForCommunity(final long communityId) {
    return getSqlSession().selectList("Collaboration.findTopicsForCommunity", communityId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<Comment> findCommentsForTopic(final long topicId) {
    // This must use the same object type and string id form that _addComment stores with, or
    // stored comments are not found.
    return commentService.find(97L, Long.toString(topicId));
  }

  @Override
  public void decideTopic(final long topicId, final int decisionType, final String decisionText) {
    final HashMap<String, Object> hash = new HashMap<String, Object>();
    hash.put("id", topicId);
    hash.put("decisionType", decisionType);
    hash.put("decisionText", decisionText);
    // Recording a decision also stamps the topic's updated time.
    hash.put("updated", new Date());
    getSqlSession().update("Collaboration.decide", hash);
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public List<Community> getAllCommunities() {
    return getSqlSession().selectList("Collaboration.findAllCommunities");
  }

  @Override
  public boolean removeMember(long communityId, String memberId) {
    final HashMap<String, Object> hash = new HashMap<String, Object>();
    hash.put("community", communityId);
    hash.put("member", memberId);
    final int rows = getSqlSession().delete("Collaboration.deleteMember", hash);
    
    // The result is false when no row matched, for example when the member was not in that
    // community.
    return rows > 0;
  }

  @Override
  public boolean communityExists(final long communityId) {
    final Integer count = (Integer)getSqlSession().selectOne("Collaboration.communityExists", communityId);
    // The statement returns a count, and any count above zero means the community exists.
    return count.intValue() > 0;
  }

  @Override
  public boolean topicExists(final long topicId) {
    final Integer count = (Integer)getSqlSession().selectOne("Collaboration.topicExists", topicId);
    return count.intValue() > 0;
  }

  @Override
  public void setMemberActiveState(final long communityId, final String memberId, final boolean state) {
    final HashMap<String, Object> hash = new HashMap<String, Object>();
    hash.put("community", communityId);
    hash.put("member", memberId);
    hash.put("flag", state);
    getSqlSession().update("Collaboration.setMemberActiveState", hash);
  }

  @Override
  public void setMemberType(final long communityId, final String memberId, final short type) {
    final HashMap<String, Object> hash = new HashMap<String, Object>();
    hash.put("community", communityId);
    hash.put("member", memberId);
    hash.put("type", type);
    getSqlSession().update("Collaboration.setMemberType", hash);
  }
  
  /******************************* Private Methods *******************************/
  private void _addMember(final long communityId, final CommunityMember member) {
    // These three values replace whatever the caller set, so every added member starts active with
    // the current time as the join date.
    member.setCommunityId(communityId);
    member.setJoinedOn(new Date());
    member.setActive(true);
    getSqlSession().insert("Collaboration.addMember", member);
  }

  private void _addReference(final long topicId, final DiscussionTopicReference ref) {
    ref.setDiscussionId(topicId);
    getSqlSession().insert("Collaboration.addReference", ref);
    // The topic's updated time is refreshed after each reference is stored.
    _updateTopicTimestamp(topicId);
  }

  private void _addComment(final long topicId, final Comment comment) {
    // The object id and type replace any set by the caller, which ties the comment to this topic
    // for findCommentsForTopic.
    comment.setObjectId(Long.toString(topicId));
    // Object type under which discussion topic comments are stored
    comment.setObjectType(97L);
    commentService.create(comment);
    _updateTopicTimestamp(topicId);
  }
  
  /**
   * Changes only the topic's updated time. Both the reference and the comment helpers call it
   * after storing a child.
   */
  private void _updateTopicTimestamp(final long topicId) {
    final HashMap<String, Object> hash = new HashMap<String, Object>();
    hash.put("id", topicId);
    hash.put("updated", new Date());
    getSqlSession().update("Collaboration.updateTopicTimestamp", hash);
  }
}
