/*
 * Drives the report services through the test server's remote proxies, each opened with a user
 * name and password, and through raw HTTP calls to the content streaming route. Each test makes a
 * new folder record in the metadata server and creates a report in it with ReportService. It then
 * exercises what hangs off the report: its streamed contents, section, listing, caches and cache
 * items. The id returned by createReport builds the later identities and streaming paths, so
 * creation must come first.
 */
package com.ralnoro.svcs.content.report.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.report.client.Report;
import com.ralnoro.svcs.content.report.client.ReportService;
import com.ralnoro.svcs.content.search.client.IndexDataService;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.web.controllers.rest.Http;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The report service that the program publishes at /remote, called by sasdemo signed in with HTTP
 * Basic: a report made in a folder of the metadata server (an entry of the report repository), its
 * contents written and read through the content streaming route, its section found by the content
 * lookup, is listed in its folder and in the index data of reports, read back, and deleted through
 * the lifecycle service (object type Report, 98).
 */
class ReportServiceTest
{
	@Test
	void aReportIsCreatedStreamedListedReadAndDeletedThroughTheLifecycle() throws Exception
	{
		String folderName = "contenttypes reports " + UUID.randomUUID().toString().substring(0, 8);
		// A random suffix in the folder name keeps each run's folder new, so the listing below
		// finds only this report.
		MdRecord folder = MetadataServer.get().create("Tree", MetadataServer.get().foundationRepositoryId(), null, folderName);
		folder.setAttribute("PublicType", "Folder");
		ReportService service = TestServer.remote(ReportService.class, "sasdemo", "sasdemo-pw");
		Report report = new Report();
		report.setName("Sales by region");
		report.setDescription("Quarterly sales");
		report.getKeywords().add("sales");

		// The folder identity uses object type 0 and the folder's record id; the returned path
		// joins the folder name and the report name.
		Report created = service.createReport(new ObjectIdentity(0L, folder.getId()), report);
		assertEquals("/" + folderName + "/Sales by region", created.getPath());
		// The streaming path is the route, then the type name Report, then the created id.
		String contents = "/ContentStreamingService/Report/" + created.getId();
		String xml = "<Report><iqdata name=\"Leader\"/></Report>";
		// PUT stores the XML as the report's contents and the GET must return it unchanged; the
		// section found next is named Leader after this XML's iqdata element.
		assertEquals(200, Http.sendAs("sasdemo:sasdemo-pw", "PUT", contents, "text/xml", xml).statusCode());
		assertEquals(xml, Http.sendAs("sasdemo:sasdemo-pw", "GET", contents, null, null).body());
		// its section, by the lookup of report members (ReportSection, 233)
		assertEquals("Leader", TestServer.remote(LookupService.class, "sasdemo", "sasdemo-pw")
			.getContentObjectById(new ObjectIdentity(233L, created.getId() + ":Leader")).getContentObject().getName());

		NavigationService navigation = TestServer.remote(NavigationService.class, "sasdemo", "sasdemo-pw");
		// The folder is read as a navigation container with object type 28 and its children are
		// listed; the one child, of type 98, is the new report.
		List<NavigationNode> listed = navigation.getChildren((ContainerNode) navigation.getObjectById(new ObjectIdentity(28L, folder.getId())));
		assertEquals(1, listed.size());
		assertEquals(98L, listed.get(0).getObjectType());
		// The index data is read as a second user, and the new report must be among the objects of
		// type 98.
		assertTrue(TestServer.remote(IndexDataService.class, "sasadm", "sasadm-pw").getObjectsOfType(98L).stream()
			.anyMatch(o -> o.getObjectIdentity().getId().equals(created.getId())));

		// Reading the report back confirms that the description and keywords given at creation
		// were stored.
		Report read = service.getReportById(new ObjectIdentity(98L, created.getId()));
		assertEquals("Quarterly sales", read.getDescription());
		assertEquals(List.of("sales"), read.getKeywords());

		LifecycleService lifecycle = TestServer.remote(LifecycleService.class, "sasdemo", "sasdemo-pw");
		assertTrue(lifecycle.getSupportedOperations(98L).contains(OperationName.DELETE));
		// After deletion through the lifecycle service, getReportById returns null rather than
		// throwing.
		assertTrue(lifecycle.deleteObject(new ObjectIdentity(98L, created.getId())));
		assertNull(service.getReportById(new ObjectIdentity(98L, created.getId())));
	}

	@Test
	void aCacheIsMadeForAReport() throws Exception
	{
		MdRecord folder = MetadataServer.get().create("Tree", MetadataServer.get().foundationRepositoryId(), null,
			"contenttypes reports " + UUID.randomUUID().toString().substring(0, 8));
		folder.setAttribute("PublicType", "Folder");
		ReportService service = TestServer.remote(ReportService.class, "sasdemo", "sasdemo-pw");
		Report report = new Report();
		report.setName("Sales by month");
		Report created = service.createReport(new ObjectIdentity(0L, folder.getId()), report);

		// the report with its new cache
		Report cached = service.createCache(new ObjectIdentity(98L, created.getId()), "renderings");
		// createCache returns the report itself, so its id matches the one from creation.
		assertEquals(created.getId(), cached.getId());
		// existsCache with the same name confirms that the cache was made.
		assertTrue(service.existsCache(new ObjectIdentity(98L, created.getId()), "renderings"));
	}

	@Test
	void aCacheItemIsStreamedByItsIdWithOrWithoutAVersionName() throws Exception
	{
		MdRecord folder = MetadataServer.get().create("Tree", MetadataServer.get().foundationRepositoryId(), null,
			"contenttypes reports " + UUID.randomUUID().toString().substring(0, 8));
		folder.setAttribute("PublicType", "Folder");
		ReportService service = TestServer.remote(ReportService.class, "sasdemo", "sasdemo-pw");
		Report report = new Report();
		report.setName("Sales by week");
		ObjectIdentity created = new ObjectIdentity(98L, service.createReport(new ObjectIdentity(0L, folder.getId()), report).getId());
		// The cache must exist before an item can be created in it.
		service.createCache(created, "renderings");
		service.createCacheItem(created, "renderings", "page1");

		// the id of a cache item (ReportCacheItem, 163) is report:cache:item
		String item = "/ContentStreamingService/ReportCacheItem/" + created.getId() + ":renderings:page1";
		// PUT writes the item's content to the path built from report id, cache name and item
		// name.
		assertEquals(200, Http.sendAs("sasdemo:sasdemo-pw", "PUT", item, "text/xml", "<page/>").statusCode());
		assertEquals("<page/>", Http.sendAs("sasdemo:sasdemo-pw", "GET", item, null, null).body());
		// Appending /1.0 as a version name to the path reads the same content.
		assertEquals("<page/>", Http.sendAs("sasdemo:sasdemo-pw", "GET", item + "/1.0", null, null).body());
	}
}
