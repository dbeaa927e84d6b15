/*
 * Publishes through the remote publish service and reads the result back. A channel is created in
 * a fixture folder with a content destination below a fixture directory. The workspace server's
 * result package then publishes a file from a temp directory to subscribers of that channel, and
 * the stored package is listed and read back. Channels and subscribers made here are deleted in
 * finally blocks, so reruns start without them.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.iom.SAS.FileSpecType;
import com.ralnoro.iom.SAS.ResultPackageImpl;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.resource.platform.publish.client.Channel;
import com.ralnoro.svcs.resource.platform.publish.client.ContentSubscriber;
import com.ralnoro.svcs.resource.platform.publish.client.PublishPackage;
import com.ralnoro.svcs.resource.platform.publish.client.PublishService;
import com.ralnoro.svcs.resource.platform.publish.client.ResultPackage;
import com.ralnoro.svcs.resource.platform.publish.client.TextFileEntry;
import com.ralnoro.svcs.resource.platform.resourcebase.client.ContentDestination;
import com.ralnoro.svcs.server.TestServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Publishing through the program's publish service at /remote: a channel made in the shipped
 * channels folder, delivering to an archive below the shipped archive directory, gets a package
 * that the workspace server publishes to its subscribers, and the package is read back.
 */
class PublishServiceTest
{
	/**
	 * JUnit creates and removes this directory for each test; it holds the file that goes into the
	 * package.
	 */
	@TempDir
	Path dir;

	@BeforeEach
	void caller()
	{
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken("sasdemo", "resources-ticket", Collections.emptyList()));
	}

	@AfterEach
	void noCaller()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void aPackageIsPublishedToANewChannel() throws Exception
	{
		PublishService publish = TestServer.remote(PublishService.class);
		String repository = MetadataServer.get().foundationRepositoryId();
		Folder channels = new Folder();
		// Only the folder's id is needed: the foundation repository id followed by the fixture
		// folder's suffix.
		channels.setId(repository + ".TR130102");
		Channel channel = new Channel();
		channel.setName("resources quarterly");
		channel.setDeliveryTransport(2L);
		ContentDestination destination = new ContentDestination();
		// The base path is given as a repository-qualified directory id, and "quarterly" is the
		// subpath written below it.
		destination.setBasePathDirectory(repository + ".DR130101");
		destination.setPath("quarterly");
		channel.setContentDestination(destination);
		// The returned channel replaces the local one because it carries the id used for listing
		// packages and for deletion.
		channel = publish.createChannel(channels, channel);
		try
		{
			assertTrue(publish.getChannels().stream().anyMatch(c -> c.getName().equals("resources quarterly")));

			Path sales = Files.write(dir.resolve("sales.txt"), "north 10\n".getBytes(StandardCharsets.UTF_8));
			ResultPackageImpl pkg = new ResultPackageImpl(null, "Q3 results");
			pkg.AddFileEntry("Sales table", "", FileSpecType.FileSpecTypePhysicalName, sales.toString(), true, "text/plain");
			// The last argument names the channel by the name given above, so renaming one without
			// the other breaks the publish. ARCHIVE_NAME is passed as a name/value pair.
			pkg.Publish(ResultPackageImpl.SUBSCRIBERS, new String[][] { { "ARCHIVE_NAME", "q3.spk" } }, new String[] { "resources quarterly" });

			List<PublishPackage> packages = publish.getChannelPackageList(channel);
			// The channel is new, so exactly one package is expected.
			assertEquals(1, packages.size());
			assertEquals("Q3 results", packages.get(0).getDescription());
			ResultPackage read = publish.getResultPackage(packages.get(0));
			// The first entry is cast to TextFileEntry; its body must match the file bytes,
			// trailing newline included.
			assertEquals("north 10\n", ((TextFileEntry) read.getEntries().get(0)).getBody());
		}
		finally
		{
			// Deletion takes type 43 with the channel id and runs even when an assertion above
			// fails.
			publish.deleteChannel(new ObjectIdentity(43L, channel.getId()));
		}
	}

	@Test
	void aSubscribersDavUrlTypeIsReadBack() throws Exception
	{
		PublishService publish = TestServer.remote(PublishService.class);
		Folder subscribers = new Folder();
		subscribers.setId(MetadataServer.get().foundationRepositoryId() + ".TR130103");
		ContentSubscriber subscriber = new ContentSubscriber();
		subscriber.setName("resources dav reader");
		subscriber.setPerson("sasdemo");
		subscriber.setDAVURLType("Absolute");
		// createSubscriber returns a general subscriber type, hence the cast back to
		// ContentSubscriber.
		subscriber = (ContentSubscriber) publish.createSubscriber(subscribers, subscriber);
		try
		{
			// The subscriber is read again by type 44 and id, so the DAV URL type is checked after
			// storage, not from the create result.
			ContentSubscriber read = (ContentSubscriber) publish.getSubscriberById(new ObjectIdentity(44L, subscriber.getId()));
			assertEquals("Absolute", read.getDAVURLType());
		}
		finally
		{
			publish.deleteSubscriber(new ObjectIdentity(44L, subscriber.getId()));
		}
	}
}
