/*
 * Tests one Spring bean, looked up as serverStatusService in the shared test server context, by
 * casting it to the status, server operation and metadata server operation interfaces. Each test
 * first puts an authentication into the thread's security context, and the after-each hook clears
 * it. The first test checks that a pause, a resume, a read-only pause and a cluster resume each
 * show in the state that getStatus reports. The second checks that a caller without the
 * administration authority is refused.
 */
package com.ralnoro.svcs.server.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.server.client.DefinedServerInfo;
import com.ralnoro.svcs.server.client.MetadataServerConstants;
import com.ralnoro.svcs.server.client.MetadataServerOperationServiceInterface;
import com.ralnoro.svcs.server.client.ServerInfo;
import com.ralnoro.svcs.server.client.ServerOperationServiceInterface;
import com.ralnoro.svcs.server.client.ServerStatusServiceInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Server status and operations over the servers that the metadata server defines, through the
 * service the program creates.
 */
class ServerStatusServiceTest {

	private static final String METADATA_SERVER = "Metadata Server";

	@AfterEach
	void signOut() {
		// Clears the thread-bound security context so that the authorities set by one test are not
		// still in place for the next test on the same thread.
		SecurityContextHolder.clearContext();
	}

	private static Object service() throws Exception {
		// Looks the bean up afresh on each call, and callers cast the result to whichever service
		// interface they need.
		return TestServer.context().getBean("serverStatusService");
	}

	private static void signIn(String... authorities) {
		// A TestingAuthenticationToken built with authorities is already authenticated, so the
		// service's checks see exactly the authority strings passed here.
		SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("admin", "", authorities));
	}

	private static String state(String name) throws Exception {
		List status = ((ServerStatusServiceInterface) service()).getStatus(name);
		// Requires exactly one status entry for the name, so a server reported on several hosts
		// fails here instead of yielding one arbitrary entry's state.
		assertEquals(1, status.size());
		return ((ServerInfo) status.get(0)).getState();
	}

	@Test
	void listsPausesAndResumesTheDefinedServers() throws Exception {
		signIn("PRIV_ADMINISTER_SAS_SERVER");
		ServerStatusServiceInterface status = (ServerStatusServiceInterface) service();
		List<String> names = new ArrayList<String>();
		for (Object o : status.getDefinedServers()) {
			names.add(((DefinedServerInfo) o).getName());
		}
		assertTrue(names.contains(METADATA_SERVER) && names.contains("Object Spawner"), names.toString());

		ServerInfo info = (ServerInfo) status.getStatus(METADATA_SERVER).get(0);
		assertEquals("localhost", info.getHost());
		assertEquals("Metadata Cluster", info.getLogicalServerName());

		ServerOperationServiceInterface operations = (ServerOperationServiceInterface) service();
		operations.pause(METADATA_SERVER, "localhost");
		assertEquals("PAUSED", state(METADATA_SERVER));
		operations.resume(METADATA_SERVER, "localhost");
		assertEquals("RUNNING", state(METADATA_SERVER));
		((MetadataServerOperationServiceInterface) service()).pause(METADATA_SERVER, null,
				MetadataServerConstants.PauseOption.READONLY);
		assertEquals("READONLY", state(METADATA_SERVER));
		operations.resumeCluster("Metadata Cluster");
		assertEquals("RUNNING", state(METADATA_SERVER));
	}

	@Test
	void everyOperationNeedsTheServerAdministrationPrivilege() throws Exception {
		signIn("PRIV_OTHER");
		ServerStatusServiceInterface status = (ServerStatusServiceInterface) service();
		assertThrows(AccessDeniedException.class, () -> status.getStatus(METADATA_SERVER));
		assertThrows(AccessDeniedException.class,
				() -> ((ServerOperationServiceInterface) service()).stop(METADATA_SERVER, "localhost"));
	}
}
