/*
 * Exercises the table service bean from the test server's Spring context against records built
 * directly in the metadata server. Each test signs in a caller holding ROLE_USER before it looks
 * up the bean, and clears the security context afterward, so every service call runs as that
 * caller. Records are made with the metadata server's create, setAttribute and associate calls.
 * They are then read, created and updated through the service's Table objects and compared. Random
 * eight-character suffixes keep the names from repeated runs apart.
 */
package com.ralnoro.svcs.content.platform.di.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.common.client.Embeddable;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.content.platform.di.client.Library;
import com.ralnoro.svcs.content.platform.di.client.Table;
import com.ralnoro.svcs.content.platform.di.client.TableRole;
import com.ralnoro.svcs.content.platform.di.client.TableService;
import com.ralnoro.svcs.server.TestServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The table service that the program publishes, on the tables of the metadata server: a table in a
 * folder is read by its id with its columns and its library; a column is found by the content
 * lookup service, embedded in its table; an update with fewer roles keeps only those.
 */
class TableServiceTest
{
	/**
	 * Looked up in setUp only after the caller is signed in; each test instance gets its own
	 * reference.
	 */
	private TableService tables;

	@BeforeEach
	void setUp() throws Exception
	{
		// Authentication must be in place before the bean is fetched and called, and the authority
		// list gives the caller ROLE_USER.
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-contenttypes-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		tables = TestServer.context().getBean(TableService.class);
	}

	@AfterEach
	void tearDown()
	{
		// Clearing the thread's security context stops this caller from carrying over to a later
		// test on the same thread.
		SecurityContextHolder.clearContext();
	}

	@Test
	void aTableIsReadWithItsColumnsAndLibrary() throws Exception
	{
		MetadataServer server = MetadataServer.get();
		String repository = server.foundationRepositoryId();
		// The first eight characters of a random UUID are appended to names, so records from
		// earlier runs never share a name with these.
		String suffix = UUID.randomUUID().toString().substring(0, 8);
		MdRecord folder = server.create("Tree", repository, null, "contenttypes tables");
		folder.setAttribute("PublicType", "Folder");
		MdRecord library = server.create("SASLibrary", repository, null, "contenttypes lib " + suffix);
		library.setAttribute("PublicType", "Library");
		library.setAttribute("Libref", "SALES");
		server.associate(library, "Trees", folder);
		MdRecord table = server.create("PhysicalTable", repository, null, "Sales " + suffix);
		table.setAttribute("PublicType", "Table");
		table.setAttribute("SASTableName", "SALES");
		// Placing the table in the folder through Trees yields the path asserted below: the folder
		// name, then the table name, giving /contenttypes tables/Sales plus the suffix.
		server.associate(table, "Trees", folder);
		// TablePackage links the table to its library, which the service returns through
		// read.getLibrary().
		server.associate(table, "TablePackage", library);
		MdRecord column = server.create("Column", repository, null, "AMOUNT");
		column.setAttribute("SASColumnName", "AMOUNT");
		// The Columns association makes AMOUNT the table's only column, so the column list read
		// below has exactly one entry.
		server.associate(table, "Columns", column);

		// The identity carries the bare record id of the table.
		Table read = tables.getTableById(new ObjectIdentity(32L, table.getId()));
		assertEquals("Sales " + suffix, read.getName());
		assertEquals("/contenttypes tables/Sales " + suffix, read.getPath());
		assertEquals("SALES", read.getSasTableName());
		assertEquals(1, read.getColumns().getTargetList().size());
		assertEquals("AMOUNT", read.getColumns().getTargetList().get(0).getSasColumnName());
		assertEquals("contenttypes lib " + suffix, read.getLibrary().getTarget().getName());

		// the column, found by the content lookup service, is embedded in its table
		ContentObjectDescriptor found = TestServer.context().getBean(LookupService.class)
			.getContentObjectById(new ObjectIdentity(33L, column.getId() + "/Column"));
		// The lookup id is the column's record id followed by /Column, and the name returned is
		// the column's record name.
		assertEquals("AMOUNT", found.getContentObject().getName());
		assertTrue(found.getContentObject() instanceof Embeddable);
		ObjectIdentity parent = ((Embeddable) found.getContentObject()).getParentId();
		assertEquals(32L, parent.getObjectType());
		// The check uses startsWith rather than equals, so it accepts the bare table id or one
		// with more text after it.
		assertTrue(parent.getId().startsWith(table.getId()));
	}

	@Test
	void aTableIsCreatedInALibraryAndReadBack() throws Exception
	{
		// This finds the sample table named Cars that already exists in the metadata server;
		// get(0) needs at least one match, or the test fails with an exception.
		MdRecord sampleTable = MetadataServer.get().search("PhysicalTable", r -> "Cars".equals(r.getName())).get(0);
		Table cars = tables.getTableById(new ObjectIdentity(32L, sampleTable.getId()));
		Library sample = cars.getLibrary().getTarget();
		assertEquals("DMShared Library", sample.getName());

		Table table = new Table();
		table.setName("Trucks " + UUID.randomUUID().toString().substring(0, 8));
		table.setSasTableName("TRUCKS");
		// Giving the new table the sample's library through a Reference makes creation link it to
		// that existing library rather than to a new one.
		table.setLibrary(new Reference<Library>(sample));

		// newFolder from LibraryServiceTest supplies the folder that the table is created in.
		Table created = tables.createTable(LibraryServiceTest.newFolder("contenttypes new tables"), table);
		assertEquals("DMShared Library", created.getLibrary().getTarget().getName());
		// A fresh read by the created id shows that the SAS table name was stored.
		assertEquals("TRUCKS", tables.getTableById(new ObjectIdentity(32L, created.getId())).getSasTableName());
	}

	@Test
	void anUpdatedColumnKeepsItsSummaryRole() throws Exception
	{
		Table table = new Table();
		table.setName("Vans " + UUID.randomUUID().toString().substring(0, 8));
		table.setSasTableName("VANS");
		Table created = tables.createTable(LibraryServiceTest.newFolder("contenttypes summed tables"), table);
		MetadataServer server = MetadataServer.get();
		// The created id is split at slashes and its first part is used as the metadata record id,
		// so the LOAD column is associated with the stored record itself.
		server.associate(server.getObject(created.getId().split("/")[0]), "Columns",
			server.create("Column", server.foundationRepositoryId(), null, "LOAD"));

		ObjectIdentity id = new ObjectIdentity(32L, created.getId());
		Table read = tables.getTableById(id);
		// get(0) is LOAD, the table's only column; its summary role is changed on the local copy
		// before updateTable sends it back.
		read.getColumns().getTargetList().get(0).setSummaryRole("SUM");
		tables.updateTable(read);
		// A new read confirms that the role was stored and not just kept on the local object.
		assertEquals("SUM", tables.getTableById(id).getColumns().getTargetList().get(0).getSummaryRole());
	}

	@Test
	void aTableUpdatedWithFewerRolesKeepsOnlyThose() throws Exception
	{
		Table table = new Table();
		table.setName("Carts " + UUID.randomUUID().toString().substring(0, 8));
		table.setSasTableName("CARTS");
		Table created = tables.createTable(LibraryServiceTest.newFolder("contenttypes role tables"), table);
		ObjectIdentity id = new ObjectIdentity(32L, created.getId());

		Table read = tables.getTableById(id);
		// A mutable ArrayList is used because a later step removes an element from the list that
		// is read back.
		read.setRoles(new ArrayList<TableRole>(Arrays.asList(role("Source"), role("Target"))));
		tables.updateTable(read);
		read = tables.getTableById(id);
		assertEquals(2, read.getRoles().size());
		// This removes Target, the second role, so the next update carries Source alone.
		read.getRoles().remove(1);
		tables.updateTable(read);
		// The stored roles shrink to one, which shows that the update replaces the role list
		// rather than merging it with the old one.
		assertEquals(1, tables.getTableById(id).getRoles().size());
		assertEquals("Source", tables.getTableById(id).getRoles().get(0).getObjectRole());
	}

	/**
	 * Builds a role in the Loading context with the given object role name.
	 */
	private static TableRole role(String objectRole)
	{
		TableRole role = new TableRole();
		role.setContext("Loading");
		role.setObjectRole(objectRole);
		return role;
	}
}
