package com.ralnoro.svcs.content.platform.secureddata.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The lifecycle of secured libraries through the program's lifecycle service at /remote: their
 * support service (found by the object type SecuredLibrary) offers deletion, and deletes one; an
 * OLAP schema's offers deletion only.
 */
class SecuredLibraryLifecycleTest
{
	@BeforeEach
	void caller()
	{
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken("sasdemo", "contenttypes-ticket", Collections.emptyList()));
	}

	@AfterEach
	void noCaller()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void aSecuredLibraryIsDeletedThroughTheLifecycleService() throws Exception
	{
		LifecycleService lifecycle = TestServer.remote(LifecycleService.class);
		MdRecord library = MetadataServer.get().create("SecuredLibrary", MetadataServer.get().foundationRepositoryId(), null,
			"contenttypes secured sales");
		library.setAttribute("PublicType", "SecuredLibrary");

		assertEquals(List.of(OperationName.DELETE), lifecycle.getSupportedOperations(168L));
		assertTrue(lifecycle.deleteObject(new ObjectIdentity(168L, library.getId())));
		assertNull(MetadataServer.get().getObject(library.getId()));
	}

	@Test
	void anOLAPSchemaIsOfferedDeletionButNoCopy() throws Exception
	{
		// the schema's support service has no copy (its copyObject refuses)
		assertEquals(List.of(OperationName.DELETE), TestServer.remote(LifecycleService.class).getSupportedOperations(142L));
	}
}
