/*
 * Tests the server, server data, machine, directory and file service beans taken from the test
 * server's Spring context. A caller is set before each test and cleared after it. Most reads look
 * up fixture objects by name and then by ObjectIdentity, pairing each service with the type number
 * it expects (41 for workspace servers, 42 for application servers, 51 for directories, 83 for
 * files). They check names, ports and linked objects the fixture defines. Tests that create files
 * or directories delete them again.
 */
package com.ralnoro.svcs.resource.platform.server.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.common.client.Embeddable;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.resource.platform.file.client.FileService;
import com.ralnoro.svcs.resource.platform.directory.client.DirectoryService;
import com.ralnoro.svcs.resource.platform.machine.client.Machine;
import com.ralnoro.svcs.resource.platform.machine.client.MachineService;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.resourcebase.client.File;
import com.ralnoro.svcs.resource.platform.server.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.server.client.SasWorkspaceServer;
import com.ralnoro.svcs.resource.platform.server.client.ServerContext;
import com.ralnoro.svcs.resource.platform.server.client.ServerService;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerDataService;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The server, server data, machine, directory and file services as the program creates them, over
 * the server definitions of metadata/resources-platform.xml.
 */
class ServerServiceTest {

	@BeforeEach
	void caller() {
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken("resourcesuser", "resources-ticket", Collections.emptyList()));
	}

	@AfterEach
	void noCaller() {
		SecurityContextHolder.clearContext();
	}

	/**
	 * Every bean comes from the same running test server context, so all tests share one metadata
	 * fixture.
	 */
	private static <T> T bean(Class<T> type) throws Exception {
		return TestServer.context().getBean(type);
	}

	@Test
	void readsLogicalServersAndTheirServers() throws Exception {
		ServerService service = bean(ServerService.class);
		// findFirst().get() throws NoSuchElementException when the fixture lacks the named server,
		// failing the test there.
		LogicalServer logical = service.getLogicalServers().stream()
				.filter(s -> "Platform Logical Workspace Server".equals(s.getName())).findFirst().get();
		assertEquals(37L, logical.getObjectType());
		SasServer server = service.getServerComponents().stream()
				.filter(s -> "Platform Workspace Server".equals(s.getName())).findFirst().get();
		assertEquals(41L, server.getObjectType());

		// The lookup by type 41 must return a SasWorkspaceServer; any other kind fails the cast.
		SasWorkspaceServer full = (SasWorkspaceServer) service.getServerById(new ObjectIdentity(41L, server.getId()));
		assertEquals("Platform Workspace Server", full.getName());
		// The first connection is cast to TCPIPConnection and must carry the fixture's port.
		assertEquals(8591L, ((com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection) full.getConnections().getTargetList().get(0)).getPort());
		assertEquals("localhost", full.getMachines().getTargetList().get(0).getName());
	}

	@Test
	void readsAnApplicationServerWithItsLogicalServersAndDataPackages() throws Exception {
		// The application server is addressed by a fixed fixture id under type 42.
		ServerContext context = (ServerContext) bean(ServerService.class).getServerById(new ObjectIdentity(42L, "A0000001.SX130001"));
		assertEquals("Platform Application Server", context.getName());
		assertEquals("Platform Logical Workspace Server", context.getLogicalServers().getTargetList().get(0).getName());
		assertEquals("Platform Data", context.getDirectories().getTargetList().get(0).getName());
		assertEquals(51L, context.getDataPackages().getTargetList().get(0).getObjectType());
	}

	@Test
	void looksUpALogicalServerWithItsApplicationServerAsParent() throws Exception {
		ContentObjectDescriptor descriptor = bean(LookupService.class)
				.getContentObjectById(new ObjectIdentity(37L, "A0000001.LS130001/LogicalServer"));
		assertEquals("Platform Logical Workspace Server", descriptor.getContentObject().getName());
		ObjectIdentity parent = ((Embeddable) descriptor.getContentObject()).getParentId();
		assertEquals(42L, parent.getObjectType());
		assertEquals("A0000001.SX130001/ServerContext", parent.getId());
	}

	@Test
	void readsTheServerDataModel() throws Exception {
		ServerDataService service = bean(ServerDataService.class);
		ServerComponent server = service.getServerComponentsFull().stream()
				.filter(s -> "Platform Workspace Server".equals(s.getName())).findFirst().get();
		assertEquals("localhost", server.getMachines().getTargetList().get(0).getName());
		assertTrue(service.getLogicalServers().stream().anyMatch(s -> "Platform Logical Workspace Server".equals(s.getName())));
		// The same server id is paired with type 93 to get a descriptor from the server data
		// service.
		assertEquals("Platform Workspace Server", service.getServerDescriptor(new ObjectIdentity(93L, server.getId())).getName());
	}

	@Test
	void createsUpdatesAndDeletesAFile() throws Exception {
		FileService service = bean(FileService.class);
		File file = new File();
		file.setName("resources-notes.txt");
		file.setFileName("notes.txt");
		File created = service.createFile(file);
		assertEquals("notes.txt", service.getFileById(new ObjectIdentity(83L, created.getId())).getFileName());

		created.setFileName("renamed.txt");
		assertEquals("renamed.txt", service.updateFile(created).getFileName());

		// After deletion, getFileById returns null, but a second delete of the same identity
		// throws ObjectNotFoundException.
		service.delete(new ObjectIdentity(83L, created.getId()));
		assertNull(service.getFileById(new ObjectIdentity(83L, created.getId())));
		assertThrows(ObjectNotFoundException.class, () -> service.delete(new ObjectIdentity(83L, created.getId())));
	}

	@Test
	void readsMachinesAndDirectories() throws Exception {
		Machine machine = bean(MachineService.class).getMachines().stream()
				.filter(m -> "localhost".equals(m.getName())).findFirst().get();
		assertNotNull(machine.getId());

		Directory directory = bean(DirectoryService.class).getDirectories().stream()
				.filter(d -> "Platform Data".equals(d.getName())).findFirst().get();
		assertEquals("/tmp/platform-data", directory.getDirectoryPath());
		Directory full = bean(DirectoryService.class).getDirectoryById(new ObjectIdentity(51L, directory.getId()));
		assertEquals("readme.txt", full.getFiles().getTargetList().get(0).getName());
		assertTrue(full.getServers().getTargetList().stream().anyMatch(s -> "Platform Workspace Server".equals(s.getName())));
	}

	@Test
	void createsADirectoryWithAFileAndKeepsItOverUpdates() throws Exception {
		DirectoryService service = bean(DirectoryService.class);
		Directory platformData = service.getDirectories().stream()
				.filter(d -> "Platform Data".equals(d.getName())).findFirst().get();
		// The file is taken from an existing directory, so the new directory references a file
		// that already belongs to another directory.
		File readme = service.getDirectoryById(new ObjectIdentity(51L, platformData.getId())).getFiles().getTargetList().get(0);
		Directory directory = new Directory();
		directory.setName("resources-new-directory");
		directory.setDirectoryPath("/tmp/resources-new");
		// ReferenceList wraps the one-element list as the directory's files.
		directory.setFiles(new ReferenceList<File>(List.of(readme)));

		Directory created = service.createDirectory(directory);
		Directory full = service.getDirectoryById(new ObjectIdentity(51L, created.getId()));
		assertEquals("readme.txt", full.getFiles().getTargetList().get(0).getName());

		full.setDirectoryPath("/tmp/resources-moved");
		// Two updates in a row check that the file reference survives repeated updates, not just
		// one.
		Directory updated = service.updateDirectory(service.updateDirectory(full));
		assertEquals("/tmp/resources-moved", updated.getDirectoryPath());
		assertEquals("readme.txt", updated.getFiles().getTargetList().get(0).getName());
		service.delete(new ObjectIdentity(51L, created.getId()));
	}

	@Test
	void theDefaultServerOfATypeHasItsConnections() throws Exception {
		// getDefault takes only a type number; here 41 yields a workspace server whose first
		// connection has the fixture port.
		SasWorkspaceServer server = (SasWorkspaceServer) bean(ServerService.class).getDefault(41L);
		assertEquals(8591L, ((com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection) server.getConnections().getTargetList().get(0)).getPort());
	}

	@Test
	void theDefaultStoredProcessServerHasThreeLoadBalancingConnections() throws Exception {
		SasServer server = (SasServer) bean(ServerService.class).getDefault(40L);
		// Index 3 is the fourth entry, so the server needs at least four connections; the variable
		// name follows the connection's name, not its position.
		com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection third =
				(com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection) server.getConnections().getTargetList().get(3);
		assertEquals("LB Conn 3", third.getName());
		assertEquals(8631L, third.getPort());
	}
}
