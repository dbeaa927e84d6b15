package com.ralnoro.svcs.resource.platform.serverdata.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.common.client.Embeddable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The lookup of a logical server through the program's lookup service: its descriptor, embedded in
 * the application server (metadata/g13-platform.xml) that uses it.
 */
class ApplicationServerLookupTest {

	@BeforeEach
	void caller() {
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken("g13user", "g13-ticket", Collections.emptyList()));
	}

	@AfterEach
	void noCaller() {
		SecurityContextHolder.clearContext();
	}

	@Test
	void findsALogicalServerWithItsApplicationServerAsParent() throws Exception {
		ContentObjectDescriptor descriptor = TestServer.context().getBean(LookupService.class)
				.getContentObjectById(new ObjectIdentity(37L, "A0000001.LS130001/LogicalServer"));
		assertEquals("Platform Logical Workspace Server", descriptor.getContentObject().getName());
		ObjectIdentity parent = ((Embeddable) descriptor.getContentObject()).getParentId();
		assertEquals(42L, parent.getObjectType());
		assertEquals("A0000001.SX130001/ServerContext", parent.getId());
	}
}
