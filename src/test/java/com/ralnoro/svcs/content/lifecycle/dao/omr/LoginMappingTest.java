/*
 * Builds a login and its authentication domain on the metadata server for a random user id, then a
 * connection point that names that login. It checks that ConnectionMappingUtil picks a
 * LoginMapping whose default mapping finds the login by user id and domain name. Changing the
 * Domain property to a name that no domain has makes that lookup return null and leaves the point
 * unmapped. A point whose id ends in a suffix with no known mapping gets UNKNOWN_MAPPING as its
 * mapping name.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMapping;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMappingUtil;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionPointFactory;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The connections of transported objects to the metadata server's logins, as the program finds
 * their mapping (by the connection type, among the mappings that the program registers at its
 * start): a login connection is mapped to the login of the same user id and authentication domain.
 */
class LoginMappingTest
{
	@BeforeEach
	void setUp() throws Exception
	{
		// The returned context is discarded; the call is made for what it sets up before the
		// mapping lookup runs.
		TestServer.context();
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken("contentuser", "content-ticket", Collections.emptyList()));
	}

	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void aLoginConnectionMapsToTheLoginOfItsUserAndDomain() throws Exception
	{
		final MetadataServer server = MetadataServer.get();
		final String repository = server.foundationRepositoryId();
		// A full random UUID in the user id keeps this login and domain from matching any others
		// in the same repository, so the lookup can find only this login.
		final String user = "u" + UUID.randomUUID();
		final MdRecord domain = server.create("AuthenticationDomain", repository, null, "Domain " + user);
		final MdRecord login = server.create("Login", repository, null, "Login of " + user);
		login.setAttribute("UserID", user);
		server.associate(login, "Domain", domain);

		final ImportNode node = new ImportNode();
		// The id ends in /Login, and the mapping name read back is Login. Passing the node links
		// the point and the node both ways, as the next two assertions check.
		final ConnectionPoint cp = ConnectionPointFactory.createConnectionPoint("A9999999.B9999999/Login", "Login of " + user,
			null, node);
		assertEquals("Login", cp.getMappingName());
		assertSame(node, cp.getAssociatedObjects().get(0));
		assertSame(cp, node.getConnectionPoints().get(0));
		cp.addProperty("UserID", user);
		cp.addProperty("Domain", "Domain " + user);

		final ConnectionMapping mapping = new ConnectionMappingUtil().getConnectionMapping(cp);
		assertTrue(mapping instanceof LoginMapping);
		final ImportOperation operation = new ImportOperation();
		// The expected answer is the login's record id with /Login appended, the same id form the
		// connection point itself uses.
		assertEquals(login.getId() + "/Login", mapping.findDefaultMapping(cp, operation));

		cp.addProperty("Domain", "another domain");
		// With the Domain now naming a domain that does not exist, no login matches, and the point
		// stays unmapped.
		assertNull(mapping.findDefaultMapping(cp, operation));
		assertFalse(cp.isMapped());

		// This overload is called without an associated object; only the id's suffix differs from
		// the point above.
		final ConnectionPoint unknown = ConnectionPointFactory.createConnectionPoint("A9999999.B9999999/Unheard", "x", null);
		assertEquals(ConnectionMappingUtil.UNKNOWN_MAPPING, unknown.getMappingName());
	}
}
