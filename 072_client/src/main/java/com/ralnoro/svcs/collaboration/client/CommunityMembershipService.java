package com.ralnoro.svcs.collaboration.client;

import java.util.List;

/**
 * <p>This interface defines a service for interacting
 * with community membership.</p>
 */
public interface CommunityMembershipService
{
   /**
    * Name under which this service is identified as a bean. As a constant String field of an
    * interface, it is inlined into every class that references it. Changing it therefore takes
    * effect only in code recompiled against the new value.
    */
   public static final String BEAN_NAME = "communityMembershipService";
   
   /**
    *  This method creates a community.  When a community is created,
    *  the author of the community automatically becomes both a
    *  contributor and a moderator of the community.
    *  
    *  @param community the community to be created
    *  
    *  @return the community id
    */
   long create(Community community);
   
   /**
    * This method determines if the community has been created,
    * and has not been deleted.
    * @param communityId the community id
    * @return whether the community exists
    */
   boolean communityExists(long communityId);
   
   /**
    * This method lists all the active communities.
    * @return a list of the active communities
    */
   List<Community> getAllCommunities();
   
   /**
    * This method lists the communities that the user
    * has contribution rights to.
    * @param memberId the member to search
    * @return the communities that the user has contribution rights to
    */
   List<Community> getCommunitiesForMember(String memberId);
   
   /**
    * This method retrieves the community with the given id.
    * 
    * @param communityId the community id
    * @return the community information
    */
   Community getCommunity(long communityId);
   
   
   /**
    * This method logically deletes the community (sets the status to
    * inactive).  This will also delete any associated discussions for
    * the community and their associated comments (but will leave
    * section articles that have been created associated with
    * the community intact).
    * 
    * @param communityId
    */
   void deleteCommunity(long communityId);
   
   /**
    * This method adds a member to a community.
    * @param communityId
    * @param member
    */
   void addMember(long communityId, CommunityMember member);
   
   /**
    * This method removes a member from a community.  It will additionally
    * inactivate any discussions where they are still identified as an
    * action item for the discussion.
    * 
    * Return whether the member was found and removed, and no remaining
    * discussions have this user assigned as an action item.
    * @param communityId
    * @param memberId
    */
   boolean removeMember(long communityId, String memberId);
   
   /**
    * This method sets the ability of a community member to moderate
    * a community.  The member must already be a contributor.
    * @param communityId
    * @param memberId
    */
   void setMemberAsCommunityModerator(long communityId, String memberId);
   
   /**
    * This method inactivates a community member.
    * @param communityId
    * @param memberId
    */
   void inactivateMember(long communityId, String memberId);
   
   /**
    * This method sets the 'inactive' flag for a community member
    * to 'false.'
    * @param communityId
    * @param memberId
    */
   void activateMember(long communityId, String memberId);
   
}
