package com.ralnoro.svcs.content.storedprocess.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcess;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcessService;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.HttpInvokerRequestExecutor;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The stored process service that the program publishes at /remote: a stored process made in a
 * folder of the metadata server, on the shipped application server, is listed and read back with
 * its source code.
 */
class StoredProcessServiceTest
{
	@BeforeEach
	void caller()
	{
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken("sasdemo", "g11-ticket", Collections.emptyList()));
	}

	@AfterEach
	void noCaller()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void aStoredProcessIsCreatedListedAndRead() throws Exception
	{
		StoredProcessService service = remote(StoredProcessService.class);
		MdRecord folder = MetadataServer.get().create("Tree", MetadataServer.get().foundationRepositoryId(), null,
			"g11 stored processes");
		folder.setAttribute("PublicType", "Folder");
		ServerContext context = new ServerContext();
		context.setId(MetadataServer.get().foundationRepositoryId() + ".SX050020");
		StoredProcess storedProcess = new StoredProcess();
		storedProcess.setName("g11 sales " + UUID.randomUUID().toString().substring(0, 8));
		storedProcess.setVersion(StoredProcess.Version.V2);
		storedProcess.setLogicalServerType(StoredProcess.LogicalServerType.DEFAULT);
		storedProcess.setSourceCodeLocation(StoredProcess.SourceCodeLocation.METADATA);
		storedProcess.setSourceCode("proc print data=sashelp.class; run;");
		storedProcess.getServerContext().setTarget(context);

		StoredProcess created = service.createStoredProcess(new ObjectIdentity(0L, folder.getId()), storedProcess);
		assertEquals("/g11 stored processes/" + storedProcess.getName(), created.getPath());
		assertTrue(service.getAllStoredProcesses().stream().anyMatch(s -> s.getId().equals(created.getId())));
		StoredProcess read = service.getStoredProcessById(new ObjectIdentity(52L, created.getId()));
		assertEquals("SASApp", read.getServerContext().getTarget().getName());
		assertEquals("proc print data=sashelp.class; run;", service.getSourceCode(read));
	}

	/** The service as a caller of the program's remoting reaches it, signed in as the caller. */
	static <T> T remote(Class<T> serviceInterface) throws Exception
	{
		HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
		proxy.setServiceInterface(serviceInterface);
		proxy.setServiceUrl(TestServer.url("/remote/" + serviceInterface.getName()));
		proxy.setHttpInvokerRequestExecutor(
			TestServer.context().getBean("com.ralnoro.svcs.http.executor", HttpInvokerRequestExecutor.class));
		proxy.afterPropertiesSet();
		return serviceInterface.cast(proxy.getObject());
	}
}
