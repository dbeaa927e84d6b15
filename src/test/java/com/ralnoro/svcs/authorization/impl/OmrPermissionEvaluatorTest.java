/*
 * Builds a folder and a report with their access controls directly in the metadata server, once
 * for all tests, then asks the permission evaluator bean about them as sasdemo. The
 * Authentication's principal is the key of a local session opened for sasdemo through the user and
 * session services, not a user name, so the evaluator has to find the user through that session.
 * The folder grants Read to the Report Authors group, the report denies Write to the person and
 * grants Write to the group, and the report is placed in the folder.
 */
package com.ralnoro.svcs.authorization.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.security.access.PermissionEvaluator;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.AuthorityUtils;

/**
 * The program's evaluator of metadata-server permissions: the caller is named by the key of a
 * local session; the object's access controls (and its folder's) decide, a denial before a grant.
 */
class OmrPermissionEvaluatorTest {

	static PermissionEvaluator evaluator;

	static Authentication sasdemo;

	static MdRecord folder;

	static MdRecord report;

	@BeforeAll
	static void objects() throws Exception {
		evaluator = TestServer.context().getBean("omrPermissionEvaluator", PermissionEvaluator.class);
		UserServiceInterface users = TestServer.context().getBean("userService", UserServiceInterface.class);
		SessionServiceInterface sessions = TestServer.context().getBean("localSessionService", SessionServiceInterface.class);
		String key = sessions.newSessionContext(users.getUser("sasdemo")).getEntityKey();
		sasdemo = new UsernamePasswordAuthenticationToken(key, "pw", AuthorityUtils.createAuthorityList("ROLE_USER"));

		MetadataServer server = MetadataServer.get();
		String repository = server.foundationRepositoryId();
		MdRecord authors = server.search("IdentityGroup", r -> "Report Authors".equals(r.getName())).get(0);
		MdRecord person = server.search("Person", r -> "sasdemo".equals(r.getName())).get(0);
		folder = server.create("Tree", repository, null, "security folder");
		// Read is granted only on the folder, so the report's read check can pass only through its
		// Trees link to the folder.
		server.associate(folder, "AccessControls", control(server, repository, authors, "Read", "GRANT"));
		report = server.create("Transformation", repository, null, "security report");
		server.associate(report, "Trees", folder);
		server.associate(report, "AccessControls", control(server, repository, person, "Write", "DENY"));
		server.associate(report, "AccessControls", control(server, repository, authors, "Write", "GRANT"));
	}

	static MdRecord control(MetadataServer server, String repository, MdRecord identity, String permission, String type) {
		// Each access control entry links one Permission record, whose Type attribute holds GRANT
		// or DENY, to one identity.
		MdRecord control = server.create("AccessControlEntry", repository, null, permission + " " + type);
		MdRecord p = server.create("Permission", repository, null, permission);
		p.setAttribute("Type", type);
		server.associate(control, "Permissions", p);
		server.associate(control, "Identities", identity);
		return control;
	}

	@Test
	void aGroupsGrantOnTheFolderReachesItsMembers() {
		assertTrue(evaluator.hasPermission(sasdemo, report.getId(), "Transformation", "read"));
	}

	@Test
	void aDenialOfTheUserComesBeforeTheGroupsGrant() {
		assertFalse(evaluator.hasPermission(sasdemo, report.getId(), "Transformation", "write"));
		// The folder has no Write entry at all, so write is refused there as well, with no denial
		// needed.
		assertFalse(evaluator.hasPermission(sasdemo, folder.getId(), "Tree", "write"));
	}

	@Test
	void onlyTheKeyOfAnObjectIsEvaluated() {
		// Passing the record itself, or an id with a null type, throws instead of answering false.
		assertThrows(RuntimeException.class, () -> evaluator.hasPermission(sasdemo, report, "read"));
		assertThrows(RuntimeException.class, () -> evaluator.hasPermission(sasdemo, "A0000000.B0000000", null, "read"));
	}
}
