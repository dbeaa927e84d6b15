/*
 * Checks the stored process and stored process report services through remote proxies. Every test
 * runs as one caller that the setup installs and the teardown clears. Two static helpers build the
 * fixtures. One makes a metadata folder and returns its id. The other creates a stored process in
 * that folder, bound to a fixed server context, with its source code kept in the metadata. The
 * report tests chain the helpers, creating a stored process and then a report that targets it.
 * They read both back by object identity to compare what the services stored with what was sent.
 */
package com.ralnoro.svcs.content.storedprocess.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcess;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcessService;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReport;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReportExpirationPolicy;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReportService;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The stored process and stored process report services that the program publishes at /remote: a
 * stored process made in a folder of the metadata server, on the shipped application server, is
 * listed and read back with its source code; a report of it is listed, read and refreshed.
 */
class StoredProcessServiceTest
{
	/**
	 * Runs before each test, so every call is made as this caller. The caller has no authorities,
	 * only a name and a ticket string as credentials.
	 */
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
	void aStoredProcessIsCreatedListedAndRead() throws Exception
	{
		// TestServer.remote returns a proxy over the published route, so create, list and read all
		// go through that route.
		StoredProcessService service = TestServer.remote(StoredProcessService.class);
		StoredProcess created = newStoredProcess(service, newFolder());
		// The path is the folder helper's fixed folder name followed by the new stored process
		// name.
		assertEquals("/contenttypes stored processes/" + created.getName(), created.getPath());
		assertTrue(service.getAllStoredProcesses().stream().anyMatch(s -> s.getId().equals(created.getId())));
		// Reads back by an identity of object type 52 with the id that creation returned.
		StoredProcess read = service.getStoredProcessById(new ObjectIdentity(52L, created.getId()));
		// The helper set the server context by id only. Reading back yields a named server, so the
		// stored reference resolves to that server.
		assertEquals("SASApp", read.getServerContext().getTarget().getName());
		// The source code returns unchanged because the helper chose the metadata source location.
		assertEquals("proc print data=sashelp.class; run;", service.getSourceCode(read));
	}

	@Test
	void aStoredProcessReportIsCreatedListedReadAndRefreshed() throws Exception
	{
		String folder = newFolder();
		StoredProcess storedProcess = newStoredProcess(TestServer.remote(StoredProcessService.class), folder);
		StoredProcessReportService service = TestServer.remote(StoredProcessReportService.class);
		StoredProcessReport report = new StoredProcessReport();
		report.setName("contenttypes sales report " + UUID.randomUUID().toString().substring(0, 8));
		// A maximum of one saved output is what the final size check relies on after two
		// generations.
		report.setMaximumSavedOutput(1);
		report.getExpirationPolicy().setPeriod(StoredProcessReportExpirationPolicy.Period.DAILY);
		report.getExpirationPolicy().setHourOfDay(6);
		report.getExpirationPolicy().setTimeZone("UTC");
		report.getStoredProcess().setTarget(storedProcess);

		// The parent is given as an identity of type 0 holding the folder id, the same form
		// newStoredProcess uses.
		StoredProcessReport created = service.createStoredProcessReport(new ObjectIdentity(0L, folder), report);
		assertTrue(service.getAllStoredProcessReports().stream().anyMatch(r -> r.getId().equals(created.getId())));
		StoredProcessReport read = service.getStoredProcessReportById(new ObjectIdentity(114L, created.getId()));
		assertEquals(storedProcess.getName(), read.getStoredProcess().getTarget().getName());
		assertEquals(StoredProcessReportExpirationPolicy.Period.DAILY, read.getExpirationPolicy().getPeriod());
		// Two unforced refreshes both report generation 1, so the second one does not produce a
		// new generation. Only the forced refresh (true) moves to 2.
		assertEquals(1L, service.refreshOutput(read, false).getGeneration());
		assertEquals(1L, service.refreshOutput(read, false).getGeneration());
		assertEquals(2L, service.refreshOutput(read, true).getGeneration());
		// one output is kept
		assertEquals(1, service.getStoredProcessReportById(new ObjectIdentity(114L, created.getId())).getOutput()
			.getTargetCollection().size());
	}

	@Test
	void aStoredProcessReportExpiringDailyWithoutATimeZoneIsRead() throws Exception
	{
		String folder = newFolder();
		StoredProcessReportService service = TestServer.remote(StoredProcessReportService.class);
		StoredProcessReport report = new StoredProcessReport();
		report.setName("contenttypes daily report " + UUID.randomUUID().toString().substring(0, 8));
		// Only the period is set on this report. No hour and no time zone are given.
		report.getExpirationPolicy().setPeriod(StoredProcessReportExpirationPolicy.Period.DAILY);
		report.getStoredProcess().setTarget(newStoredProcess(TestServer.remote(StoredProcessService.class), folder));

		StoredProcessReport created = service.createStoredProcessReport(new ObjectIdentity(0L, folder), report);
		StoredProcessReport read = service.getStoredProcessReportById(new ObjectIdentity(114L, created.getId()));
		assertEquals(StoredProcessReportExpirationPolicy.Period.DAILY, read.getExpirationPolicy().getPeriod());
		// Reading back keeps the daily period and gives a null time zone, rather than an error or
		// a filled-in value.
		assertNull(read.getExpirationPolicy().getTimeZone());
	}

	/**
	 * Every call creates a new Tree record with the same name in the foundation repository, so
	 * only the returned id tells these folders apart.
	 */
	static String newFolder()
	{
		MdRecord folder = MetadataServer.get().create("Tree", MetadataServer.get().foundationRepositoryId(), null,
			"contenttypes stored processes");
		folder.setAttribute("PublicType", "Folder");
		return folder.getId();
	}

	/** A stored process in the folder, on the shipped application server, its source code in the metadata. */
	static StoredProcess newStoredProcess(StoredProcessService service, String folder) throws Exception
	{
		ServerContext context = new ServerContext();
		// Only the context's id is set, built from the foundation repository id and a fixed
		// suffix. The service is left to resolve the rest.
		context.setId(MetadataServer.get().foundationRepositoryId() + ".SX050020");
		StoredProcess storedProcess = new StoredProcess();
		// Eight characters of a random UUID keep names distinct, because every test shares one
		// folder name.
		storedProcess.setName("contenttypes sales " + UUID.randomUUID().toString().substring(0, 8));
		storedProcess.setVersion(StoredProcess.Version.V2);
		storedProcess.setLogicalServerType(StoredProcess.LogicalServerType.DEFAULT);
		// The metadata location means the source code set next is stored with the stored process,
		// and getSourceCode returns it in the first test.
		storedProcess.setSourceCodeLocation(StoredProcess.SourceCodeLocation.METADATA);
		storedProcess.setSourceCode("proc print data=sashelp.class; run;");
		storedProcess.getServerContext().setTarget(context);
		return service.createStoredProcess(new ObjectIdentity(0L, folder), storedProcess);
	}
}
