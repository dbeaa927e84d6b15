/*
 * Exercises the community membership and discussion services on the running test server as a
 * signed-in user named moderator. community() builds a community with one extra member and one
 * topic that references an object, and create returns its id. The tests then read, comment on,
 * decide, deactivate, remove and delete through the services. Each instance uses a unique
 * community name, and cleanup removes rows by that name through JDBC, since a test can fail before
 * reaching its own deletes.
 */
package com.ralnoro.svcs.collaboration.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.collaboration.client.Community;
import com.ralnoro.svcs.collaboration.client.CommunityMember;
import com.ralnoro.svcs.collaboration.client.CommunityMembershipService;
import com.ralnoro.svcs.collaboration.client.DiscussionService;
import com.ralnoro.svcs.collaboration.client.DiscussionTopic;
import com.ralnoro.svcs.collaboration.client.DiscussionTopicReference;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.server.TestServer;

import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

class CollaborationServiceTest {

    /**
     * The nanoTime suffix keeps runs from colliding, and the name is the only handle cleanup has
     * on this test's rows.
     */
    private final String name = "Events community " + System.nanoTime();

    private CommunityMembershipService communities() throws Exception {
        return TestServer.context().getBean(CommunityMembershipService.BEAN_NAME, CommunityMembershipService.class);
    }

    private DiscussionService discussions() throws Exception {
        return TestServer.context().getBean(DiscussionService.BEAN_NAME, DiscussionService.class);
    }

    /**
     * The creator assertions expect the user signed in here, so this must happen before create.
     */
    @BeforeEach
    void signIn() {
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken("moderator", "pw", AuthorityUtils.createAuthorityList("ROLE_USER")));
    }

    @AfterEach
    void removeTestRows() throws Exception {
        // Cleared first so the next test starts with no authentication.
        SecurityContextHolder.clearContext();
        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        // This delete must run before the community rows go, because its subquery finds topic ids
        // through the community name; the ids are cast to varchar to compare with OBJECT_ID.
        jdbc.update("delete from SAS_COMMENT where OBJECT_TYPE_ID = 97 and OBJECT_ID in "
                + "(select cast(TOPIC_ID as varchar) from DISCUSSION_TOPIC T join COMMUNITY C on C.COMMUNITY_ID = T.COMMUNITY_ID"
                + " where C.COMMUNITY_NM = ?)", name);
        jdbc.update("delete from COMMUNITY where COMMUNITY_NM = ?", name);
    }

    /**
     * Returns only the community id; the topic id has to be looked up through the services.
     */
    private long community() throws Exception {
        Community community = new Community();
        community.setName(name);
        community.addMember(new CommunityMember("member1"));
        DiscussionTopic topic = new DiscussionTopic();
        topic.setTitle("which report");
        DiscussionTopicReference reference = new DiscussionTopicReference();
        // The reference's type 5 and id report-1 are read back through getCommunity.
        reference.setObjectType(5);
        reference.setObjectId("report-1");
        topic.setReferences(Arrays.asList(reference));
        community.setTopics(Arrays.asList(topic));
        return communities().create(community);
    }

    @Test
    void aCommunityIsCreatedWithItsCreatorAsModeratorAndItsTopicsCarryCommentsAndDecisions() throws Exception {
        long id = community();

        Community community = communities().getCommunity(id);
        assertEquals("moderator", community.getCreator());
        // Two members: member1, added here, and the signed-in creator, added by create.
        assertEquals(2, community.getMembers().size());
        CommunityMember creator = community.getMembers().stream()
                .filter(m -> "moderator".equals(m.getMemberId())).findFirst().get();
        // The creator is expected with member type 0 and marked active.
        assertEquals(0, creator.getMemberType());
        assertTrue(creator.isActive());
        DiscussionTopic topic = community.getTopics().get(0);
        assertEquals("which report", topic.getTitle());
        assertEquals("report-1", topic.getReferences().get(0).getObjectId());

        Comment comment = new Comment();
        comment.setSubject("the sales report");
        comment.setText("it has the figures");
        discussions().addComment(topic.getId(), comment);
        // decide stores decision type 1 and its text, and getTopic returns both together with the
        // comment.
        discussions().decide(topic.getId(), 1, "sales report");

        DiscussionTopic read = discussions().getTopic(topic.getId());
        List<Comment> comments = read.getComments();
        assertEquals(1, comments.size());
        assertEquals("the sales report", comments.get(0).getSubject());
        assertEquals(1, read.getDecisionType());
        assertEquals("sales report", read.getDecisionText());
        // The community is found through member1's active membership.
        assertTrue(communities().getCommunitiesForMember("member1").stream().anyMatch(c -> c.getId() == id));
    }

    @Test
    void deletedCommunitiesAndTopicsAndInactiveOrRemovedMembersAreNoLongerFound() throws Exception {
        long id = community();
        long topicId = discussions().getTopicsForCommunity(id).get(0).getId();

        // Once inactivated, the member no longer finds the community, yet still counts as a
        // member, since the first removeMember returns true.
        communities().inactivateMember(id, "member1");
        assertFalse(communities().getCommunitiesForMember("member1").stream().anyMatch(c -> c.getId() == id));
        assertTrue(communities().removeMember(id, "member1"));
        // A second removal finds nothing and returns false.
        assertFalse(communities().removeMember(id, "member1"));

        discussions().deleteTopic(topicId);
        assertFalse(discussions().topicExists(topicId));
        assertEquals(0, discussions().getTopicsForCommunity(id).size());

        communities().deleteCommunity(id);
        assertFalse(communities().communityExists(id));
        // After deletion, the existence check is false and reading the community throws.
        assertThrows(RuntimeException.class, () -> communities().getCommunity(id));
    }
}
