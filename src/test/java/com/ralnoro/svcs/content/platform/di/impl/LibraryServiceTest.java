/*
 * Each test runs as "sasdemo" with ROLE_USER against the LibraryService bean on the metadata
 * server. The tests either build library records directly, using attributes and the "Trees",
 * "UsingPackages" and "DeployedComponents" associations, or make them through createLibrary. They
 * then check reads, the generated LIBNAME statement, updates and a refused rename. newFolder
 * creates a bare folder record and wraps its id in a Folder for the service calls. Random name
 * suffixes keep these records from clashing with records from earlier runs.
 */
package com.ralnoro.svcs.content.platform.di.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.platform.di.client.Library;
import com.ralnoro.svcs.content.platform.di.client.LibraryService;
import com.ralnoro.svcs.server.TestServer;

import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The library service that the program publishes, on the libraries of the metadata server: a
 * library in a folder is read by its id and its library assignment statement is made from its
 * metadata.
 */
class LibraryServiceTest
{
	private LibraryService libraries;

	@BeforeEach
	void setUp() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-contenttypes-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		libraries = TestServer.context().getBean(LibraryService.class);
	}

	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void aLibraryIsReadAndAssigned() throws Exception
	{
		MetadataServer server = MetadataServer.get();
		String repository = server.foundationRepositoryId();
		String name = "contenttypes sales " + UUID.randomUUID().toString().substring(0, 8);
		// The random part of the name keeps this library's path unique across runs.
		MdRecord record = server.create("SASLibrary", repository, null, name);
		record.setAttribute("PublicType", "Library");
		record.setAttribute("Libref", "SALES");
		record.setAttribute("Engine", "BASE");
		MdRecord folder = server.create("Tree", repository, null, "contenttypes data");
		folder.setAttribute("PublicType", "Folder");
		// The "Trees" association places the library in the folder, which yields the path checked
		// below.
		server.associate(record, "Trees", folder);
		MdRecord directory = server.create("Directory", repository, null, "sales data");
		directory.setAttribute("DirectoryName", "/data/sales");
		// The directory attached through "UsingPackages" supplies the quoted path in the
		// statement.
		server.associate(record, "UsingPackages", directory);

		Library library = libraries.getLibraryById(new ObjectIdentity(31L, record.getId()));
		assertEquals(name, library.getName());
		// The path is the folder's name followed by the library's name, for example "/contenttypes
		// data/contenttypes sales 1a2b3c4d".
		assertEquals("/contenttypes data/" + name, library.getPath());
		// The libref, engine and directory of the record form the whole statement; with these null
		// and false arguments, nothing else is added.
		assertEquals("LIBNAME SALES BASE \"/data/sales\";",
			libraries.generateLibname(library, null, null, false, false, false));
	}

	@Test
	void theLibrariesAreListedWithTheirFolders() throws Exception
	{
		// This test expects a library named "DMShared Library" in the server's data, and get()
		// throws if none is listed.
		Library sample = libraries.getLibraries().stream().filter(l -> "DMShared Library".equals(l.getName())).findFirst().get();
		assertEquals("/Shared Data/DMShared Library", sample.getPath());
	}

	@Test
	void aLibraryMadeWithoutADescriptionIsUpdated() throws Exception
	{
		Folder folder = newFolder("contenttypes new libraries");
		// No description is set, and the update below must still succeed without one.
		Library library = new Library();
		library.setName("contenttypes new " + UUID.randomUUID().toString().substring(0, 8));
		library.setLibref("NEWLIB");
		library.setEngine("BASE");

		Library created = libraries.createLibrary(folder, library);
		// Only the libref changes on the returned object before it is passed to updateLibrary.
		created.setLibref("NEWER");
		assertEquals("NEWER", libraries.updateLibrary(created).getLibref());
	}

	@Test
	void aLibraryUpdatedFromItsDescriptorKeepsItsServer() throws Exception
	{
		MetadataServer server = MetadataServer.get();
		String repository = server.foundationRepositoryId();
		MdRecord record = server.create("SASLibrary", repository, null, "contenttypes served " + UUID.randomUUID().toString().substring(0, 8));
		record.setAttribute("PublicType", "Library");
		record.setAttribute("Libref", "SERVED");
		record.setAttribute("Engine", "BASE");
		server.associate(record, "Trees", server.getObject(newFolder("contenttypes served libraries").getId()));
		server.associate(record, "DeployedComponents", server.create("ServerContext", repository, null, "contenttypes app server"));

		// the descriptor carries no server list, so the update leaves the library's server in place
		Library descriptor = libraries.getLibraryDescriptor(new ObjectIdentity(31L, record.getId()));
		descriptor.setLibref("SERVED2");
		libraries.updateLibrary(descriptor);
		// The new libref is written to the same record and read back from its attribute.
		assertEquals("SERVED2", record.attribute("Libref"));
		// The library still has exactly one server context after the update.
		assertEquals(1, record.association("DeployedComponents").size());
	}

	@Test
	void aLibraryRenamedToTheNameOfAnotherInItsFolderIsRefused() throws Exception
	{
		Folder folder = newFolder("contenttypes renamed libraries");
		Library first = new Library();
		first.setName("contenttypes first " + UUID.randomUUID().toString().substring(0, 8));
		first.setLibref("FIRST");
		first.setEngine("BASE");
		// The first library's name is the one that the rename below tries to take.
		libraries.createLibrary(folder, first);
		Library second = new Library();
		second.setName("contenttypes second " + UUID.randomUUID().toString().substring(0, 8));
		second.setLibref("SECOND");
		second.setEngine("BASE");
		Library created = libraries.createLibrary(folder, second);

		// Renaming to a name already used in the same folder throws ObjectExistsException.
		assertThrows(ObjectExistsException.class, () -> libraries.renameLibrary(created, first.getName()));
		// After the refusal, reading the library by its id shows that it still has its own name.
		assertEquals(second.getName(), libraries.getLibraryById(new ObjectIdentity(31L, created.getId())).getName());
	}

	/** A new folder of the metadata server. */
	static Folder newFolder(String name)
	{
		// The folder record is created with a null third argument, and PublicType "Folder" is set
		// on it.
		MdRecord record = MetadataServer.get().create("Tree", MetadataServer.get().foundationRepositoryId(), null, name);
		record.setAttribute("PublicType", "Folder");
		Folder folder = new Folder();
		// Only the id is copied into the Folder, and the tests find the record again through
		// server.getObject with that id.
		folder.setId(record.getId());
		return folder;
	}
}
