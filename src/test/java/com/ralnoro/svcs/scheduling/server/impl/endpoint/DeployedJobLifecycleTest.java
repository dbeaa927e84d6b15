package com.ralnoro.svcs.scheduling.server.impl.endpoint;

import static com.ralnoro.svcs.scheduling.server.impl.endpoint.SchedulingFlowsEndpointTest.all;
import static com.ralnoro.svcs.scheduling.server.impl.endpoint.SchedulingFlowsEndpointTest.createJob;
import static com.ralnoro.svcs.scheduling.server.impl.endpoint.SchedulingFlowsEndpointTest.ok;
import static com.ralnoro.svcs.scheduling.server.impl.endpoint.SchedulingServiceInterfaceEndpointTest.callSignedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lifecycle.client.CopyDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.client.ResultDescriptor;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The content lifecycle of a deployed job (type 88): its operations and a rename by the scheduling
 * service; a copy into a folder by 247's copy handler, which hands the job to the metadata transport.
 */
class DeployedJobLifecycleTest
{
	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void aDeployedJobIsRenamedAndCopiedThroughTheLifecycle() throws Exception
	{
		final ObjectIdentity job = new ObjectIdentity(88L, all(createJob("lifecycle1"), "idDataBinding").get(0));
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-g17lifecycle-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		final LifecycleService lifecycle = TestServer.context().getBean(LifecycleService.class);
		assertEquals(List.of(OperationName.DELETE, OperationName.RENAME, OperationName.COPY), lifecycle.getSupportedOperations(88L));

		assertTrue(lifecycle.renameObject(job, "lifecycle2"));
		assertTrue(all(ok(callSignedIn("<s:GetDeployedJobs/>")), "nameDataBinding").contains("lifecycle2"));

		// into sasdemo's My Folder: 247's copy handler hands the job to the metadata server's transport
		final CopyDescriptor copied = lifecycle.copyObject(job, new ObjectIdentity(28L, "A0000001.TR050011"), new CopyOperation());
		assertEquals(ResultDescriptor.CompletionState.SUCCESS, copied.getCompletionState());
		assertEquals(0, copied.getErrorCount());
	}
}
