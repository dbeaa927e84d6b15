/*
 * Runs the lifecycle services from the test server's Spring context as sasdemo, whom setUp puts in
 * place with ROLE_USER before each test and tearDown removes. The content-repository tests build
 * their own folders through newJcrFolder, which creates a JCR node, gives sasdemo an ACL on it,
 * and returns a folder created inside it. They add documents with newDocument, which writes text
 * content through the stream service. The metadata tests build records directly on the metadata
 * server with metadataFolder and metadataFolderWithALibrary, then copy, export or import them and
 * check the associations of the result. newJcrFolder and metadataFolder are public and static so
 * other test classes can reuse them.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.datareplacement.client.DataLocalizationService;
import com.ralnoro.svcs.content.datareplacement.client.DataSubstitutionService;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.document.client.DocumentService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.CopyDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportService;
import com.ralnoro.svcs.content.lifecycle.client.ImportDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportService;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.content.lifecycle.client.ResultDescriptor;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractTypeTransportManager;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportPackageService;
import com.ralnoro.svcs.content.transport.client.TransportMapping;
import com.ralnoro.svcs.content.transport.client.TransportMappingService;
import com.ralnoro.svcs.content.transport.client.mapping.TextPrompt;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptGroup;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;
import com.ralnoro.svcs.content.transport.client.mapping.Type;
import com.ralnoro.svcs.server.TestServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.jcr.Node;
import javax.jcr.Session;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The content lifecycle that the program publishes: a folder of the content repository with two
 * documents is exported into a package (the folder's and the documents' parts, the documents'
 * contents, the package summary); a document and a folder are copied into another folder (by a user
 * who may not administer them); a top folder and a report are copied into a metadata folder; a
 * metadata folder with a library in it is copied, and exported and
 * imported (also with a table of the library and a report), into another metadata folder (the
 * metadata server's transport); a transport mapping
 * is saved in a folder and read back; a library's directory path is substituted and its name
 * localized; an import takes the localizable properties of its locale with its country before
 * those of its language; an import of a
 * package that does not exist is refused with its message; a copy logs the lines of an enumeration
 * message.
 */
public class ContentLifecycleTest
{
	/**
	 * These three services are fetched by bean name in setUp before every test. The helpers
	 * newDocument and contents use them as well as the tests.
	 */
	private FolderService folders;

	private DocumentService documents;

	private StreamService streams;

	@BeforeEach
	void setUp() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-contentlifecycle-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		folders = TestServer.context().getBean("folderContentService", FolderService.class);
		documents = TestServer.context().getBean("documentContentService", DocumentService.class);
		streams = TestServer.context().getBean("contentStreamService", StreamService.class);
	}

	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	/** A folder of the content repository, under its root, whose list grants sasdemo all but administration. */
	public static Folder newJcrFolder() throws Exception
	{
		// The node is created inside a JcrTemplate callback, and the callback returns its
		// identifier for the ACL and folder calls that follow.
		final String id = TestServer.context().getBean("jcrTemplate", JcrTemplate.class).execute(new JcrCallback<String>()
		{
			@Override
			public String doInJcr(Session session) throws javax.jcr.RepositoryException
			{
				// The random UUID in the node name keeps each test's folder apart under the shared
				// root node.
				final Node node = session.getRootNode().addNode("contentlc-" + UUID.randomUUID(), "nt:folder");
				// JCR changes stay transient until save, so the node is saved before its
				// identifier is handed to services working outside this session.
				session.save();
				return node.getIdentifier();
			}
		});
		final AuthorizationPrincipal sasdemo = new AuthorizationPrincipal("sasdemo");
		final PermissionValue g = PermissionValue.GRANTED;
		// The ACL is created on the new node's identifier with type 79, the same type given to the
		// Folder built below, so the folder service and the ACL refer to the same object.
		TestServer.context().getBean("aclService", AclService.class).createAcl(new ObjectIdentity(79L, id),
			new AccessControlList(Collections.singletonList(new AccessControlEntry(sasdemo, g, g, PermissionValue.UNSET, g, g)),
				sasdemo, null, true));
		// This Folder carries only the node's id and type and is passed as the parent. Callers
		// receive the child folder named folder that createFolder makes inside it.
		final Folder root = new Folder();
		root.setId(id);
		root.setObjectType(79L);
		return TestServer.context().getBean("folderContentService", FolderService.class).createFolder(root, "folder", null);
	}

	private Document newDocument(Folder folder, String name, String text) throws Exception
	{
		final Document doc = new Document();
		doc.setName(name);
		// The document is created first to obtain its id. Its text is then stored under that id
		// with type 82 as UTF-8 plain text.
		final Document created = documents.createDocument(folder, doc);
		streams.setStreamContents(new ObjectIdentity(82L, created.getId()), "text/plain",
			new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
		return created;
	}

	private String contents(Document doc) throws Exception
	{
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Reads the whole stream into memory and decodes it as UTF-8, matching how newDocument
		// wrote it.
		streams.getStreamContents(new ObjectIdentity(82L, doc.getId()), out);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	void aFolderWithTwoDocumentsIsExportedAndImportedElsewhere() throws Exception
	{
		final Folder source = newJcrFolder();
		final Folder reports = folders.createFolder(source, "reports", "quarterly");
		newDocument(reports, "q1.txt", "first quarter");
		newDocument(reports, "q2.txt", "second quarter");

		final ExportService export = TestServer.context().getBean(ExportService.class);
		// The export model is built from the reports folder, a child of source, while the package
		// itself is written into source.
		final ExportOperation exportOperation = export.createModel(new ObjectIdentity(reports), new ExportOperation());
		final ExportDescriptor exported = export.export("reports.spk", source, exportOperation);
		assertNotNull(exported.getPackageId());

		final ExportPackage pkg = TestServer.context().getBean(ExportPackageService.class)
			.getPackageById(new ObjectIdentity(159L, exported.getPackageId()));
		assertNotNull(pkg.getContentItem("PackageSummary.xml"));
		// the documents' part: their transport metadata and their two contents
		assertEquals(3, pkg.getTypeSubpackage("ContentDocument").getContentItems().size());
		assertNotNull(pkg.getTypeSubpackage("Folder").getSubpackage("JcrFolder").getContentItem("TransportMetadata"));
		// the package's zip holds its export log as a page
		final ByteArrayOutputStream packed = new ByteArrayOutputStream();
		streams.getStreamContents(new ObjectIdentity(159L, exported.getPackageId()), packed);
		final ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(packed.toByteArray()));
		ZipEntry entry = zip.getNextEntry();
		// Walks the entries until ExportLog.html or the end of the zip. The loop leaves entry null
		// when no such page exists, and the assertion below then fails.
		while (entry != null && !"ExportLog.html".equals(entry.getName()))
		{
			entry = zip.getNextEntry();
		}
		// readAllBytes on a ZipInputStream reads only the current entry's data, so only the log
		// page is searched for the heading.
		assertTrue(null != entry && new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Export log Export</h1>"));

		final Folder target = newJcrFolder();
		final ImportService imports = TestServer.context().getBean(ImportService.class);
		final ImportOperation importOperation = new ImportOperation();
		importOperation.setPackageId(exported.getPackageId());
		// The target is fetched through the navigation service and cast to ContainerNode, the type
		// createModel takes as the import destination.
		final ContainerNode into = (ContainerNode) TestServer.context().getBean("navigationContentService", NavigationService.class)
			.getObjectById(new ObjectIdentity(target));
		final ImportDescriptor imported = imports.importObjects(imports.createModel(into, importOperation));
		assertEquals(ResultDescriptor.CompletionState.SUCCESS, imported.getCompletionState());
		// The import recreates reports under the target, so the document is found at the target's
		// path plus reports/q2.txt. Its text and content type must carry over.
		final Document q2 = documents.getDocumentByPath(target.getPath() + "/reports/q2.txt");
		assertEquals("second quarter", contents(q2));
		assertEquals("text/plain", q2.getContentType());
	}

	@Test
	void theLocalizablePropertiesOfTheLocaleWithItsCountryComeFirst() throws Exception
	{
		final Folder folder = newJcrFolder();
		final ExportPackage pkg = new ExportPackage();
		pkg.setName("Sales.spk");
		// Each file holds the same section with a Name equal to its own file name, so the Name
		// read back shows which file was chosen.
		for (String name : new String[] { "Sales_fr.locprop", "Sales_fr_CA.locprop" })
		{
			final Document file = newDocument(folder, name, "[/Sales(Library)]\nName=" + name + "\n");
			final ContentItem item = new ContentItem();
			item.setId(file.getId());
			// The item points at the stored document by its id and type 82, so the manager can
			// read its text through streams.
			item.setObjectType(82L);
			item.setName(name);
			pkg.addContentItem(item);
		}
		// For Locale.CANADA_FRENCH, that is fr_CA, the file Sales_fr_CA is expected to win over
		// Sales_fr, which matches only the language.
		assertEquals("Sales_fr_CA.locprop", new LocalizablePropertiesManager(null, null)
			.getDefaultLocalizableProperties(pkg, streams, Locale.CANADA_FRENCH, new ImportOperation())
			.getSection("/Sales(Library)").getProperty("Name"));
	}

	@Test
	void anImportOfAPackageThatDoesNotExistIsRefusedWithItsMessage()
	{
		final ImportOperation operation = new ImportOperation();
		// A fresh random UUID matches no package, so createModel is expected to throw a
		// ContentException whose message names that id.
		final String id = UUID.randomUUID().toString();
		operation.setPackageId(id);
		final ContentException refused = assertThrows(ContentException.class,
			() -> TestServer.context().getBean(ImportService.class).createModel(new ContainerNode(), operation));
		assertEquals("The package " + id + " was not found.", refused.getMessage());
	}

	@Test
	void aDocumentIsCopiedIntoAnotherFolder() throws Exception
	{
		final Folder source = newJcrFolder();
		final Document doc = newDocument(source, "plan.txt", "the plan");
		final Folder target = newJcrFolder();

		final CopyDescriptor copied = TestServer.context().getBean(LifecycleService.class).copyObject(
			new ObjectIdentity(doc), new ObjectIdentity(target), new CopyOperation());
		// Copying one document yields one copy node, and its target id must be the id of the
		// document found at target/plan.txt.
		assertEquals(1, copied.getCopyNodes().size());
		final Document copy = documents.getDocumentByPath(target.getPath() + "/plan.txt");
		assertEquals(copied.getCopyNodes().get(0).getTargetId(), copy.getId());
		assertEquals("the plan", contents(copy));
		// The source document still holds its text, showing that the copy left the original in
		// place.
		assertEquals("the plan", contents(documents.getDocumentById(new ObjectIdentity(doc))));
	}

	@Test
	void aFolderIsCopiedByAUserWhoMayNotAdministerIt() throws Exception
	{
		final Folder source = newJcrFolder();
		final Folder target = newJcrFolder();

		// The ACL from newJcrFolder gives sasdemo no administration on either folder, yet the copy
		// must still place a folder of the source's name under the target.
		TestServer.context().getBean(LifecycleService.class).copyObject(new ObjectIdentity(source), new ObjectIdentity(target),
			new CopyOperation());
		final Folder copy = folders.getFolderByPath(target.getPath() + "/" + source.getName(), 79L);
		assertEquals(source.getName(), copy.getName());
	}

	@Test
	void aCopyLogsTheLinesOfAnEnumerationMessage() throws Exception
	{
		// The empty anonymous body makes an instance of the abstract manager, which is given the
		// type SharedDimension. Two paths are then added as enumeration messages.
		final AbstractTypeTransportManager manager = new AbstractTypeTransportManager("SharedDimension") {};
		manager.addEnumerationLogMessages(Arrays.asList("/Cubes/Sales", "/Cubes/Stock"), 200);
		final CopyResult result = new CopyResult();
		// The anonymous subclass calls logMessages from its instance initializer, which reaches
		// the method from inside a subclass. The instance itself is dropped; only the result is
		// checked.
		new BaseOMRCopyDAO() {{ logMessages(new CopyOperation(), result, manager); }};
		// Both enumerated paths are expected in a single log item, joined by a newline.
		assertEquals("/Cubes/Sales\n/Cubes/Stock", result.getLogItems().get(0).getText());
	}

	@Test
	void aMetadataFolderWithALibraryIsCopiedIntoAnotherFolder() throws Exception
	{
		final MdRecord source = metadataFolderWithALibrary("content copied library");
		final MdRecord target = metadataFolder("content copy target " + UUID.randomUUID());

		// Metadata folders are addressed with type 28 and /Tree after the record id. A copied
		// folder arrives among the target's SubTrees.
		TestServer.context().getBean(LifecycleService.class).copyObject(new ObjectIdentity(28L, source.getId() + "/Tree"),
			new ObjectIdentity(28L, target.getId() + "/Tree"), new CopyOperation());
		final MdRecord copy = target.association("SubTrees").get(0);
		assertEquals(source.getName(), copy.getName());
		assertEquals("content copied library", copy.association("Members").get(0).getName());
		// The source still has its one member, so the copy did not move the library out of it.
		assertEquals(1, source.association("Members").size());
	}

	@Test
	void aTopFolderAndAReportAreCopiedIntoAnotherFolder() throws Exception
	{
		final MdRecord target = metadataFolder("content top folder target " + UUID.randomUUID());
		final LifecycleService lifecycle = TestServer.context().getBean(LifecycleService.class);
		// The folder copied here has a fixed id inside the foundation repository. The test expects
		// its copy to arrive named Shared Data.
		lifecycle.copyObject(new ObjectIdentity(28L, MetadataServer.get().foundationRepositoryId() + ".TR220001/Tree"),
			new ObjectIdentity(28L, target.getId() + "/Tree"), new CopyOperation());
		assertEquals("Shared Data", target.association("SubTrees").get(0).getName());

		final MdRecord report = MetadataServer.get().create("Transformation", MetadataServer.get().foundationRepositoryId(), null, "content report");
		report.setAttribute("PublicType", "Report");
		// The report is placed in a folder of its own through Trees and then copied with type 98
		// and /Transformation. It lands among the target's Members, whereas a copied folder lands
		// among SubTrees.
		MetadataServer.get().associate(report, "Trees", metadataFolder("content report folder " + UUID.randomUUID()));
		lifecycle.copyObject(new ObjectIdentity(98L, report.getId() + "/Transformation"), new ObjectIdentity(28L, target.getId() + "/Tree"),
			new CopyOperation());
		assertEquals("content report", target.association("Members").get(0).getName());
	}

	@Test
	void aMetadataFolderWithALibraryIsExportedAndImportedElsewhere() throws Exception
	{
		final MdRecord source = metadataFolderWithALibrary("content exported library");
		final ExportService export = TestServer.context().getBean(ExportService.class);
		// The package is written into a new content folder, while the model is built from the
		// metadata folder's Tree identity.
		final ExportDescriptor exported = export.export("metadata.spk", newJcrFolder(),
			export.createModel(new ObjectIdentity(28L, source.getId() + "/Tree"), new ExportOperation()));
		final MdRecord target = metadataFolder("content import target " + UUID.randomUUID());
		final ImportService imports = TestServer.context().getBean(ImportService.class);
		final ImportOperation importOperation = new ImportOperation();
		importOperation.setPackageId(exported.getPackageId());
		final ContainerNode into = (ContainerNode) TestServer.context().getBean("navigationContentService", NavigationService.class)
			.getObjectById(new ObjectIdentity(28L, target.getId() + "/Tree"));
		final ImportDescriptor imported = imports.importObjects(imports.createModel(into, importOperation));
		assertEquals(ResultDescriptor.CompletionState.SUCCESS, imported.getCompletionState());
		final MdRecord copy = target.association("SubTrees").get(0);
		assertEquals(source.getName(), copy.getName());
		assertEquals("content exported library", copy.association("Members").get(0).getName());

		// a library with a table of it and a report: each lands in the imported folder
		final MetadataServer server = MetadataServer.get();
		final MdRecord table = server.create("PhysicalTable", server.foundationRepositoryId(), null, "content table");
		table.setAttribute("PublicType", "Table");
		// The table is tied to the library through TablePackage and to the folder through Trees.
		// Together with the report, the folder then holds three members for the second export.
		server.associate(table, "TablePackage", source.association("Members").get(0));
		server.associate(table, "Trees", source);
		final MdRecord report = server.create("Transformation", server.foundationRepositoryId(), null, "content report");
		report.setAttribute("PublicType", "Report");
		server.associate(report, "Trees", source);
		// The same importOperation is reused with the new package id, so the second import reads
		// the mixed package into a fresh folder.
		importOperation.setPackageId(export.export("mixed.spk", newJcrFolder(),
			export.createModel(new ObjectIdentity(28L, source.getId() + "/Tree"), new ExportOperation())).getPackageId());
		final MdRecord mixed = metadataFolder("content mixed import target " + UUID.randomUUID());
		assertEquals(ResultDescriptor.CompletionState.SUCCESS, imports.importObjects(imports.createModel((ContainerNode) TestServer.context()
			.getBean("navigationContentService", NavigationService.class).getObjectById(new ObjectIdentity(28L, mixed.getId() + "/Tree")),
			importOperation)).getCompletionState());
		final MdRecord mixedCopy = mixed.association("SubTrees").get(0);
		assertEquals(3, mixedCopy.association("Members").size());
		// The source also still counts three members, so the import copied them rather than moving
		// them.
		assertEquals(3, source.association("Members").size());
		// the new table belongs to the library imported with it, which holds only it
		final MdRecord newTable = mixedCopy.association("Members").stream().filter(m -> "Table".equals(m.attribute("PublicType")))
			.findFirst().get();
		final MdRecord newLibrary = mixedCopy.association("Members").stream().filter(m -> "Library".equals(m.attribute("PublicType")))
			.findFirst().get();
		// Comparing against one-element lists checks the link in both directions and confirms that
		// neither side still refers to the source records.
		assertEquals(Collections.singletonList(newLibrary), newTable.association("TablePackage"));
		assertEquals(Collections.singletonList(newTable), newLibrary.association("Tables"));
	}

	/** A metadata folder in sasdemo's My Folder. */
	public static MdRecord metadataFolder(String name)
	{
		final MetadataServer server = MetadataServer.get();
		// Each call creates a new Tree record. Callers add a random UUID to the name so folders
		// from different tests and runs stay distinct.
		final MdRecord folder = server.create("Tree", server.foundationRepositoryId(), null, name);
		folder.setAttribute("PublicType", "Folder");
		// The parent is fetched by a fixed id within the foundation repository and joined through
		// ParentTree.
		server.associate(folder, "ParentTree", server.getObject(server.foundationRepositoryId() + ".TR050011"));
		return folder;
	}

	private static MdRecord metadataFolderWithALibrary(String library)
	{
		final MdRecord folder = metadataFolder("content folder " + UUID.randomUUID());
		final MdRecord member = MetadataServer.get().create("SASLibrary", MetadataServer.get().foundationRepositoryId(), null, library);
		member.setAttribute("PublicType", "Library");
		member.setAttribute("Engine", "BASE");
		// Joining the library to the folder through Trees is what makes it appear among the
		// folder's Members in the tests above.
		MetadataServer.get().associate(member, "Trees", folder);
		return folder;
	}

	@Test
	void aTransportMappingIsSavedAndReadBack() throws Exception
	{
		final Folder folder = newJcrFolder();
		final TransportPromptGroup group = new TransportPromptGroup();
		group.setType(Type.CONNECTION);
		group.setTypeName("Job");
		final TextPrompt prompt = new TextPrompt();
		prompt.setSourceValue("/Shared Data/Nightly load");
		group.addPrompt(prompt);
		// Each prompt is added to its group and is also given that group as its owner, so the link
		// is set from both sides.
		prompt.setOwningGroup(group);
		final TransportPromptModel model = new TransportPromptModel();
		model.addPromptGroup(group);
		// a library's group: kept only where the program knows the libraries' connection mapping
		final TransportPromptGroup libraries = new TransportPromptGroup();
		libraries.setType(Type.CONNECTION);
		libraries.setTypeName("Library");
		final TextPrompt library = new TextPrompt();
		library.setSourceValue("/Shared Data/Sales");
		libraries.addPrompt(library);
		library.setOwningGroup(libraries);
		model.addPromptGroup(libraries);
		final TransportMapping mapping = new TransportMapping();
		mapping.setName("sales.map");
		mapping.setPromptModel(model);

		final TransportMappingService mappings = TestServer.context().getBean(TransportMappingService.class);
		// The mapping is saved into the new content folder, and only the id of the returned copy
		// is used to read it back.
		final TransportMapping created = mappings.create(mapping, new ObjectIdentity(folder));

		// Reading uses type 162 with the created id. Both groups must come back in the order they
		// were added, each with its prompt's source value.
		final TransportPromptModel read = mappings.getById(new ObjectIdentity(162L, created.getId())).getPromptModel();
		assertEquals(2, read.getPromptGroups().size());
		assertEquals("Job", read.getPromptGroups().get(0).getTypeName());
		assertEquals("/Shared Data/Nightly load", read.getPromptGroups().get(0).getPrompts().get(0).getSourceValue());
		assertEquals("Library", read.getPromptGroups().get(1).getTypeName());
		assertEquals("/Shared Data/Sales", read.getPromptGroups().get(1).getPrompts().get(0).getSourceValue());
	}

	@Test
	void aLibrarysDirectoryPathIsSubstituted() throws Exception
	{
		final MetadataServer server = MetadataServer.get();
		final MdRecord library = server.create("SASLibrary", server.foundationRepositoryId(), null, "content substitution library");
		library.setAttribute("PublicType", "Library");
		final MdRecord directory = server.create("Directory", server.foundationRepositoryId(), null, "content directory");
		directory.setAttribute("DirectoryName", "/data/source");
		// The library reaches its directory through UsingPackages. That link lets the substitution
		// property DirPath at index 1 read the directory's DirectoryName.
		server.associate(library, "UsingPackages", directory);

		// The try ensures that the library and directory are deleted even when an assertion fails.
		try {
			final DataSubstitutionService substitutions = TestServer.context().getBean(DataSubstitutionService.class);
			final ObjectIdentity id = new ObjectIdentity(31L, library.getId());
			assertEquals("/data/source", substitutions.getSubstitutionProperties(id).getMap().getProperty("DirPath", 1));

			final PropertyMap target = new PropertyMap();
			// makeIndexedPropertyName builds the key for DirPath at index 1, matching the read
			// above. Setting it rewrites the directory record's DirectoryName.
			target.setProperty(PropertyMap.makeIndexedPropertyName("DirPath", 1), "/data/target");
			substitutions.setSubstitutionProperties(id, target);
			assertEquals("/data/target", directory.attribute("DirectoryName"));
		} finally {
			// a library in no folder, which the other tests' library lists would meet
			server.delete(library.getId());
			server.delete(directory.getId());
		}
	}

	@Test
	void aLibrarysNameIsLocalized() throws Exception
	{
		final MetadataServer server = MetadataServer.get();
		final MdRecord library = server.create("SASLibrary", server.foundationRepositoryId(), null, "content localized library");
		library.setAttribute("PublicType", "Library");
		try {
			final DataLocalizationService localizations = TestServer.context().getBean(DataLocalizationService.class);
			final ObjectIdentity id = new ObjectIdentity(31L, library.getId());
			// Before any localization, the Name property equals the record's own name.
			assertEquals("content localized library", localizations.getLocalizableProperties(id).getMap().getProperty("Name"));

			final PropertyMap french = new PropertyMap();
			french.setProperty("Name", "bibliotheque localisee");
			// Setting a map that holds only Locale.FRANCE leaves that locale as the only entry
			// returned afterwards, as the size check of 1 confirms.
			localizations.setAllLocalizableProperties(id, Collections.singletonMap(Locale.FRANCE, french));
			assertEquals("bibliotheque localisee",
				localizations.getAllLocalizableProperties(id).get(Locale.FRANCE).getMap().getProperty("Name"));
			assertEquals(1, localizations.getAllLocalizableProperties(id).size());
		} finally {
			// The finally block removes the library even when an assertion above fails.
			server.delete(library.getId());
		}
	}
}
