/*
 * Tests the relationship service bean from the test server's Spring context in two groups. The
 * first group stores resources and relationships in the service's own store under fresh random
 * ids, then reads them back from either end, by depth and by filters. The second group signs in as
 * a metadata server user, builds records with the metadata server API and asks the service to
 * analyze an object identity into relationship models. Helpers make resources, turn a model into
 * sorted label:type strings for order-free comparison, and build records such as a table with its
 * library and column. setUp signs in a plain caller and tearDown clears the security context.
 */
package com.ralnoro.svcs.content.relationship.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.common.client.Embeddable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.content.relationship.client.ExternalResource;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.content.relationship.client.RelationshipFilter;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.RelationshipService;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.client.ResourceFilter;
import com.ralnoro.svcs.server.TestServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The relationship service that the program publishes, on its store: a resource's relationships to
 * the resources it depends on are added (the dependents made where missing), read from either end,
 * replaced and removed, and found by filters; a resource outside the program is kept under the id that the id mapping
 * gives its external id; a library's relationships are found in the metadata server by the
 * relationship support service of its object type and stored.
 */
class RelationshipServiceTest
{
	/**
	 * The object type of every resource made by resource(); reads by type and id use it as well.
	 */
	private static final long TYPE = 31;

	private RelationshipService relationships;

	@BeforeEach
	void setUp() throws Exception
	{
		// A caller with no authorities is enough for the store tests; the metadata tests replace
		// it through signInToMetadata.
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken("contenttypesuser", "contenttypes-ticket", Collections.emptyList()));
		relationships = TestServer.context().getBean(RelationshipService.class);
	}

	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	private static Resource resource(String label)
	{
		// A random UUID as the id makes each resource new to the store, so repeated runs never
		// meet earlier data.
		return new Resource(label, TYPE, UUID.randomUUID().toString());
	}

	/**
	 * Turns each relationship into label:type and sorts the result, so assertions do not depend on
	 * the order the service returns; a relationship to MYLIB of type Uses gives MYLIB:Uses.
	 */
	private static List<String> labels(RelationshipModel model)
	{
		List<String> labels = new ArrayList<String>();
		for (Relationship relationship : model.getRelationships())
		{
			labels.add(relationship.getResource().getLabel() + ":" + relationship.getRelationshipType());
		}
		Collections.sort(labels);
		return labels;
	}

	/** The caller becomes a user of the metadata server. */
	/** Signs in the metadata server's user; returns a suffix that makes the test's names unique. */
	private static String signInToMetadata()
	{
		// This caller holds ROLE_USER and replaces the caller signed in by setUp.
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-contenttypes-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		return UUID.randomUUID().toString().substring(0, 8);
	}

	/** A new object of the metadata server's foundation repository, of the public type where given. */
	private static MdRecord metadataObject(String type, String publicType, String name)
	{
		MetadataServer server = MetadataServer.get();
		MdRecord record = server.create(type, server.foundationRepositoryId(), null, name);
		// A null publicType leaves the attribute unset, as for the columns and the shared
		// dimension made below.
		if (publicType != null)
		{
			record.setAttribute("PublicType", publicType);
		}
		if ("SASLibrary".equals(type))
		{
			// in a folder, as the program's library lists read every library's folder
			MdRecord folder = server.create("Tree", server.foundationRepositoryId(), null, "contenttypes libraries");
			folder.setAttribute("PublicType", "Folder");
			server.associate(record, "Trees", folder);
		}
		return record;
	}

	/** A table SALES<suffix> of the library "contenttypes lib <suffix>", with a column AMOUNT. */
	private static MdRecord tableOfLibraryWithColumn(String suffix)
	{
		MetadataServer server = MetadataServer.get();
		MdRecord table = metadataObject("PhysicalTable", "Table", "SALES" + suffix);
		// The library's name carries the suffix as well, so relationship labels can be matched
		// exactly.
		server.associate(table, "TablePackage", metadataObject("SASLibrary", "Library", "contenttypes lib " + suffix));
		server.associate(table, "Columns", metadataObject("Column", null, "AMOUNT"));
		return table;
	}

	@Test
	void relationshipsAreAddedReadReplacedAndRemoved() throws Exception
	{
		Resource report = resource("Sales report");
		Resource table = resource("SALES");
		Resource library = resource("MYLIB");

		// The report is the primary resource, and both relationships point from it to what it
		// uses.
		RelationshipModel model = new RelationshipModel(report);
		Relationship usesTable = new Relationship(table, "Uses");
		// The attribute travels on the relationship and comes back on the read below.
		usesTable.setAttribute("column", "AMOUNT");
		model.addRelationship(usesTable);
		model.addRelationship(new Relationship(library, "Uses"));
		// The table and library were never stored before this call, yet they can be read
		// afterward; the returned primary resource gets a positive store id.
		RelationshipModel added = relationships.addRelationships(model);
		assertTrue(added.getResource().getResourceId() > 0);

		// The resource is read by the object type and the random id it was made with.
		Resource stored = relationships.getResource(TYPE, report.getId());
		assertEquals("Sales report", stored.getLabel());
		assertNotNull(relationships.getResource(TYPE, table.getId()));

		// With no direction given, the report's own relationships come back, MYLIB:Uses and
		// SALES:Uses once sorted.
		RelationshipModel read = relationships.getRelationships(stored);
		assertEquals(List.of("MYLIB:Uses", "SALES:Uses"), labels(read));
		for (Relationship relationship : read.getRelationships())
		{
			if ("SALES".equals(relationship.getResource().getLabel()))
			{
				assertEquals("AMOUNT", relationship.getAttributes().get("column"));
			}
		}

		// from the dependent's end, the resource that depends on it
		RelationshipModel dependents = relationships.getRelationships(relationships.getResource(TYPE, table.getId()),
			null, RelationshipDirection.FROM, null);
		// FROM on the table gives the report, the resource whose relationship ends at the table.
		assertEquals(List.of("Sales report:Uses"), labels(dependents));

		RelationshipModel replacement = new RelationshipModel(stored);
		// Marked as holding the primary resource, the replacement leaves only Reads to MYLIB, and
		// both Uses relationships are gone.
		replacement.setContainsPrimaryResource(true);
		replacement.addRelationship(new Relationship(library, "Reads"));
		relationships.replaceRelationships(replacement);
		assertEquals(List.of("MYLIB:Reads"), labels(relationships.getRelationships(stored)));

		// Relationships are removed before the resource is deleted, and the final lookup then
		// returns null.
		relationships.removeAllRelationships(stored);
		assertTrue(relationships.getRelationships(stored).getRelationships().isEmpty());
		relationships.deleteResource(stored);
		assertNull(relationships.getResource(TYPE, report.getId()));
	}

	@Test
	void theModelsToADepthListTheResourceNamedByTypeAndIdOnce() throws Exception
	{
		Resource report = resource("Depth report");
		RelationshipModel model = new RelationshipModel(report);
		model.addRelationship(new Relationship(resource("Depth table"), "Uses"));
		relationships.addRelationships(model);

		// the report and the table, whose model names the report again
		List<RelationshipModel> models = relationships.getRelationships(new Resource("Depth report", TYPE, report.getId()),
			null, RelationshipDirection.BOTH, null, 3);
		// The resource passed in is a new object with the same type and id, not the stored one;
		// the count of two shows that it matches the stored report.
		assertEquals(2, models.size());
	}

	@Test
	void resourcesAreFoundByTheirLabelAndTypeAndTheirRelationshipsByFilter() throws Exception
	{
		String prefix = "contenttypes " + UUID.randomUUID().toString().substring(0, 8);
		// The report and the library share type 31 and the table has type 32; the prefix makes the
		// labels unique to this run.
		Resource report = new Resource(prefix + " report", 31L, UUID.randomUUID().toString());
		RelationshipModel model = new RelationshipModel(report);
		model.addRelationship(new Relationship(new Resource(prefix + " lib", 31L, UUID.randomUUID().toString()), "Uses"));
		model.addRelationship(new Relationship(new Resource(prefix + " table", 32L, UUID.randomUUID().toString()), "Reads"));
		relationships.addRelationships(model);

		ResourceFilter libraries = new ResourceFilter();
		libraries.setLabel(prefix);
		libraries.setLabelMatchType(ResourceFilter.MATCH_STARTSWITH);
		// Filtering by the type name Library and the label prefix returns the two type-31
		// resources, the report among them, and leaves out the type-32 table.
		libraries.setTypes(List.of("Library"));
		List<String> found = new ArrayList<String>();
		for (Resource resource : relationships.getResources(libraries))
		{
			found.add(resource.getLabel());
		}
		Collections.sort(found);
		assertEquals(List.of(prefix + " lib", prefix + " report"), found);

		ResourceFilter reportOnly = new ResourceFilter();
		reportOnly.setLabel(prefix + " report");
		RelationshipFilter reads = new RelationshipFilter();
		reads.setRelationshipTypes(List.of("Reads"));
		// The label filter, with no match type set, selects only the report here, and the
		// relationship filter keeps only its Reads relationship.
		List<RelationshipModel> models = relationships.getRelationships(reportOnly, reads);
		assertEquals(1, models.size());
		assertEquals(List.of(prefix + " table:Reads"), labels(models.get(0)));
	}

	@Test
	void anExternalResourceIsKeptUnderTheIdThatTheIdMappingGivesIt() throws Exception
	{
		// A random file name in the URL keeps the external id new on each run.
		String url = "http://localhost/contenttypes/" + UUID.randomUUID() + ".html";
		RelationshipModel model = new RelationshipModel(resource("Sales report"));
		// 222 is the object type that the external resource is stored and read under.
		model.addRelationship(new Relationship(new ExternalResource("Sales page", 222L, url), "Uses"));
		relationships.addRelationships(model);

		// Looked up by the URL, its external id, the service returns an ExternalResource whose own
		// id is the one assigned by the mapping.
		Resource found = relationships.getResource(222L, url);
		assertTrue(found instanceof ExternalResource);
		assertEquals(url, ((ExternalResource) found).getExternalId());
		assertNotNull(found.getId());
		// A lookup by that assigned id finds the same resource, so either id reaches it.
		assertEquals(found.getId(), relationships.getResource(222L, found.getId()).getId());
	}

	@Test
	void aLibrarysRelationshipsAreAnalyzedInTheMetadataServerAndStored() throws Exception
	{
		String suffix = signInToMetadata();
		MetadataServer server = MetadataServer.get();
		MdRecord provider = metadataObject("SASLibrary", "Library", "contenttypes provider " + suffix);
		MdRecord library = metadataObject("SASLibrary", "Library", "contenttypes library " + suffix);
		// DataProviderLibrary links the library to the provider, the one relationship that the
		// analysis finds.
		server.associate(library, "DataProviderLibrary", provider);

		// analyzeAndUpdateRelationships takes the bare record id and returns the models it stores;
		// the resource id of the returned model then works with getResource.
		List<RelationshipModel> analyzed = relationships.analyzeAndUpdateRelationships(new ObjectIdentity(31L, library.getId()));
		assertEquals(1, analyzed.size());
		assertEquals(List.of("contenttypes provider " + suffix + ":A"), labels(analyzed.get(0)));

		// The resource is stored under the id the analysis gave the library, and it carries the
		// library's label.
		Resource stored = relationships.getResource(31L, analyzed.get(0).getResource().getId());
		assertEquals("contenttypes library " + suffix, stored.getLabel());
		assertEquals(List.of("contenttypes provider " + suffix + ":A"), labels(relationships.getRelationships(stored)));
	}

	@Test
	void aTablesLibraryAndColumnsAreItsRelationships() throws Exception
	{
		String suffix = signInToMetadata();
		MdRecord table = tableOfLibraryWithColumn(suffix);

		// Here the identity's id is the record id followed by /PhysicalTable, unlike the bare id
		// given to analyzeAndUpdateRelationships above.
		List<RelationshipModel> analyzed = relationships.analyzeRelationships(
			new ObjectIdentity(32L, table.getId() + "/PhysicalTable"));
		// Uppercase letters sort before lowercase ones, so AMOUNT comes ahead of contenttypes lib
		// in the sorted labels.
		assertEquals(List.of("AMOUNT:I", "contenttypes lib " + suffix + ":D"), labels(analyzed.get(0)));
	}

	@Test
	void aCubesTablesAndDimensionsAreItsRelationships() throws Exception
	{
		String suffix = signInToMetadata();
		MetadataServer server = MetadataServer.get();
		MdRecord cube = metadataObject("Cube", "Cube", "Sales cube " + suffix);
		MdRecord table = metadataObject("PhysicalTable", "Table", "SALES_DETAIL");
		server.associate(cube, "ReachThruTables", table);
		MdRecord shared = metadataObject("SharedDimension", null, "Time");
		server.associate(cube, "Dimensions", shared);

		List<RelationshipModel> analyzed = relationships.analyzeRelationships(new ObjectIdentity(129L, cube.getId() + "/Cube"));
		// Both the reach-through table and the shared dimension come back as D relationships of
		// the cube.
		assertEquals(List.of("SALES_DETAIL:D", "Time:D"), labels(analyzed.get(0)));
	}

	@Test
	void anApplicationServersLogicalServersAndDirectoriesAreItsRelationships() throws Exception
	{
		signInToMetadata();
		// The record id joins the foundation repository id and a fixed record id with a dot,
		// naming an application server that must already exist in the repository.
		String id = MetadataServer.get().foundationRepositoryId() + ".SX130001";
		List<RelationshipModel> analyzed = relationships.analyzeRelationships(new ObjectIdentity(42L, id + "/ApplicationServer"));
		// The expected labels are a directory path and a logical server name that belong to that
		// existing record.
		assertEquals(List.of("/tmp/platform-data:I", "Platform Logical Workspace Server:I"), labels(analyzed.get(0)));
	}

	@Test
	void aMessageQueuesServersAreItsRelationships() throws Exception
	{
		String suffix = signInToMetadata();
		// The queue is a Transformation record given the MessageQueue public type.
		MdRecord queue = metadataObject("Transformation", "MessageQueue", "Orders " + suffix);
		// DeployedComponents ties the queue to the server component, its only relationship.
		MetadataServer.get().associate(queue, "DeployedComponents",
			metadataObject("ServerComponent", "Server.StoredProcess", "Queue server " + suffix));
		List<RelationshipModel> analyzed = relationships.analyzeRelationships(new ObjectIdentity(46L, queue.getId() + "/Transformation"));
		assertEquals(List.of("Queue server " + suffix + ":A"), labels(analyzed.get(0)));
	}

	@Test
	void aDataItemOfAnInformationMapIsFoundInIt() throws Exception
	{
		String suffix = signInToMetadata();
		MetadataServer server = MetadataServer.get();
		MdRecord folder = metadataObject("Tree", "Folder", "contenttypes maps " + suffix);
		MdRecord map = metadataObject("ClassifierMap", "InformationMap.Relational", "Sales map");
		server.associate(map, "Trees", folder);
		// The map's definition is a TextStore linked through SourceCode, and its StoredText is
		// IMAPXML1 followed by the XML.
		MdRecord definition = server.create("TextStore", server.foundationRepositoryId(), null, "InformationMap");
		definition.setAttribute("StoredText", "IMAPXML1<InformationMap><DataItem id=\"amount\" label=\"Amount\" description=\"Sale amount\"/>"
			+ "<Filter id=\"big\" label=\"Big sales\"/></InformationMap>");
		server.associate(map, "SourceCode", definition);

		// The lookup id is the map's record id, a colon and the DataItem's id; the item's label
		// and description become the name and description checked below.
		ContentObjectDescriptor found = TestServer.context().getBean(LookupService.class)
			.getContentObjectById(new ObjectIdentity(225L, map.getId() + ":amount"));
		assertEquals("Amount", found.getContentObject().getName());
		assertEquals("Sale amount", found.getContentObject().getDescription());
	}

	@Test
	void anInformationMapsTableLibraryAndDataItemWithItsColumnAreItsRelationships() throws Exception
	{
		String suffix = signInToMetadata();
		MetadataServer server = MetadataServer.get();
		MdRecord table = tableOfLibraryWithColumn(suffix);
		// This is the single column made by tableOfLibraryWithColumn.
		MdRecord column = table.association("Columns").get(0);
		MdRecord map = metadataObject("ClassifierMap", "InformationMap.Relational", "Sales map " + suffix);
		MdRecord definition = server.create("TextStore", server.foundationRepositoryId(), null, "InformationMap");
		// The DataSource names the table by its record id and the DataItem names the column by its
		// record id, which is how the analysis reaches them.
		definition.setAttribute("StoredText", "IMAPXML1<InformationMap><DataSource id=\"sales\" table=\"" + table.getId() + "\"/>"
			+ "<DataItem id=\"amount\" label=\"Amount\" column=\"" + column.getId() + "\"/></InformationMap>");
		server.associate(map, "SourceCode", definition);

		List<RelationshipModel> analyzed = relationships.analyzeRelationships(new ObjectIdentity(137L, map.getId() + "/ClassifierMap"));
		// The first model is the map's own: the data item as I, and the table and its library as
		// D.
		assertEquals(List.of("Amount:I", "SALES" + suffix + ":D", "contenttypes lib " + suffix + ":D"), labels(analyzed.get(0)));
		// The second model belongs to the data item and points to the column AMOUNT.
		assertEquals(List.of("AMOUNT:D"), labels(analyzed.get(1)));
	}

	@Test
	void aSecuredTablesLibraryIsItsRelationshipAndADimensionsMeasureIsFoundInIt() throws Exception
	{
		String suffix = signInToMetadata();
		MetadataServer server = MetadataServer.get();
		MdRecord table = metadataObject("SecuredTable", "SecuredTable", "Secured sales " + suffix);
		// The Library association ties the secured table to its secured library.
		server.associate(table, "Library", metadataObject("SecuredLibrary", "SecuredLibrary", "Secured lib " + suffix));
		List<RelationshipModel> analyzed = relationships.analyzeRelationships(new ObjectIdentity(169L, table.getId() + "/SecuredTable"));
		assertEquals(List.of("Secured lib " + suffix + ":D"), labels(analyzed.get(0)));

		MdRecord dimension = metadataObject("Dimension", "Dimension", "Time " + suffix);
		MdRecord measure = metadataObject("Measure", "Measure", "Amount " + suffix);
		// OwningDimension places the measure in the dimension, which the lookup then reports as
		// its parent.
		server.associate(measure, "OwningDimension", dimension);
		ContentObjectDescriptor found = TestServer.context().getBean(LookupService.class)
			.getContentObjectById(new ObjectIdentity(140L, measure.getId() + "/Measure"));
		assertEquals("Amount " + suffix, found.getContentObject().getName());
		// The parent identity has object type 132 and the dimension's record id followed by
		// /Dimension.
		assertEquals(new ObjectIdentity(132L, dimension.getId() + "/Dimension"), ((Embeddable) found.getContentObject()).getParentId());
	}

	@Test
	void anObjectOfAnUnknownTypeHasNoRelationshipsToAnalyze()
	{
		// Analysis of an object type the service does not know fails with ObjectNotFoundException
		// rather than returning an empty list.
		assertThrows(ObjectNotFoundException.class,
			() -> relationships.analyzeRelationships(new ObjectIdentity(987654321L, "A5.B1")));
	}
}
