/*
 * Sets up, in process, a content repository folder with an access list for one user, a document in
 * that folder, and the document's first contents. It then switches to the registry-backed stream
 * service. Before that service is used, the service registry is synchronized, and a sign-in client
 * holding the user's logon is put in the holder that remote calls draw on. The test checks a read
 * and a write through the route, repeated refusals of a missing document under a time limit, and a
 * plain request without credentials.
 */
package com.ralnoro.svcs.content.streaming.rest.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.document.client.DocumentService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.registry.impl.ServiceRegistrySync;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClientHolder;
import com.ralnoro.svcs.server.TestServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The content streams' route as another program reaches it: 116's registry stream client finds the
 * route in the service registry and reads and writes a document's contents through it, signed in with
 * a service ticket of the central sign-in; a caller without one is refused.
 */
class RemoteStreamControllerTest
{
	/**
	 * Both the security context and the sign-in client holder are static state set during the
	 * test. Clearing both keeps them from reaching the next test.
	 */
	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
		AuthenticationClientHolder.clear();
	}

	@Test
	void contentsAreStreamedThroughTheRouteAsTheTicketsUser() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-contenttypesstream-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		Folder folder = new Folder();
		// The folder is a JCR nt:folder node under the root with a random name. Saving the session
		// persists it before its identifier is used as the folder id.
		folder.setId(TestServer.context().getBean("jcrTemplate", JcrTemplate.class).execute(session -> {
			String id = session.getRootNode().addNode("contenttypesstreams-" + UUID.randomUUID(), "nt:folder").getIdentifier();
			session.save();
			return id;
		}));
		folder.setObjectType(79L);
		AuthorizationPrincipal sasdemo = new AuthorizationPrincipal("sasdemo");
		PermissionValue g = PermissionValue.GRANTED;
		// The entry on the new folder grants the user four permissions and leaves one unset. The
		// user is also the list's owner.
		TestServer.context().getBean("aclService", AclService.class).createAcl(new ObjectIdentity(79L, folder.getId()),
			new AccessControlList(List.of(new AccessControlEntry(sasdemo, g, g, PermissionValue.UNSET, g, g)), sasdemo, null, true));
		Document document = new Document();
		document.setName("sales.txt");
		ObjectIdentity id = new ObjectIdentity(82L, TestServer.context().getBean("documentContentService", DocumentService.class)
			.createDocument(folder, document).getId());
		// The first contents are written through the in-process stream bean, so the remote read
		// below shows data that crossed the route.
		TestServer.context().getBean("contentStreamService", StreamService.class)
			.setStreamContents(id, "text/plain", new ByteArrayInputStream("quarterly sales".getBytes(StandardCharsets.UTF_8)));

		// The registry is synchronized before the registry client is fetched, and the sign-in
		// client is placed in its holder before the first remote call.
		TestServer.context().getBean(ServiceRegistrySync.class).synchronize();
		AuthenticationClient client = new AuthenticationClient(TestServer.logonUrl(""));
		client.logon("sasdemo", "sasdemo-pw");
		AuthenticationClientHolder.set(client);
		StreamService remote = TestServer.context().getBean("registryStreamService", StreamService.class);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertEquals("text/plain", remote.getStreamContents(id, out).getContentType());
		assertEquals("quarterly sales", out.toString(StandardCharsets.UTF_8));

		// A write through the route followed by another read shows the route replaced the
		// contents. Resetting out keeps the second read from being appended to the first.
		remote.setStreamContents(id, "text/plain", new ByteArrayInputStream("yearly sales".getBytes(StandardCharsets.UTF_8)));
		out.reset();
		remote.getStreamContents(id, out);
		assertEquals("yearly sales", out.toString(StandardCharsets.UTF_8));

		// a document that is not there is refused (401, and again with a new ticket), and each refusal
		// gives its pooled connection back
		SecurityContext caller = SecurityContextHolder.getContext();
		assertTimeoutPreemptively(Duration.ofSeconds(60), () -> {
			SecurityContextHolder.setContext(caller);
			AuthenticationClientHolder.set(client);
			// Three refusals in a row under a 60-second limit: if the refused calls did not return
			// their pooled connections, a later call could block waiting for one and overrun the
			// limit.
			for (int i = 0; i < 3; i++)
				assertThrows(AccessDeniedException.class,
					() -> remote.getInputStreamContents(new ObjectIdentity(82L, UUID.randomUUID().toString())));
		});

		// A bare JDK HTTP client sends no credentials, so the route must answer 401 instead of the
		// document's contents.
		HttpResponse<String> anonymous = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
			URI.create(TestServer.url("/ContentStreamingService/ContentDocument/" + id.getId()))).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(401, anonymous.statusCode());
	}
}
