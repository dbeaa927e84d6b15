package com.ralnoro.svcs.resource.platform.messagequeue.impl;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The lifecycle support service of message queues as the program creates it: a queue of the
 * metadata server is deleted through the lifecycle service at /remote (object type MessageQueue, 46).
 */
class MessageQueueContentSupportServiceTest
{
	@AfterEach
	void noCaller()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void aMessageQueueIsDeleted() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken("sasdemo", "resources-ticket", Collections.emptyList()));
		MdRecord queue = MetadataServer.get().create("Transformation", MetadataServer.get().foundationRepositoryId(), null, "Orders");
		queue.setAttribute("PublicType", "MessageQueue");

		assertTrue(TestServer.remote(LifecycleService.class).deleteObject(new ObjectIdentity(46L, queue.getId())));
		assertNull(MetadataServer.get().getObject(queue.getId()));
	}
}
