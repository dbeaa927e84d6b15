/*
 * Drives a deployed job through the content lifecycle, relationship, export and import services of
 * the running test server. Jobs are created over the SOAP endpoint, through helpers of
 * SchedulingFlowsEndpointTest, or over HttpInvoker at /remote. The lifecycle beans are taken
 * straight from the server's application context and called in process. They read the caller from
 * Spring Security's thread-local context, so each test sets an authentication before using them,
 * and tearDown clears it afterwards.
 */
package com.ralnoro.svcs.scheduling.server.impl.endpoint;

import static com.ralnoro.svcs.content.lifecycle.impl.ContentLifecycleTest.metadataFolder;
import static com.ralnoro.svcs.content.lifecycle.impl.ContentLifecycleTest.newJcrFolder;
import static com.ralnoro.svcs.scheduling.server.impl.endpoint.SchedulingFlowsEndpointTest.all;
import static com.ralnoro.svcs.scheduling.server.impl.endpoint.SchedulingFlowsEndpointTest.createJob;
import static com.ralnoro.svcs.scheduling.server.impl.endpoint.SchedulingFlowsEndpointTest.ok;
import static com.ralnoro.svcs.scheduling.server.impl.endpoint.SchedulingServiceInterfaceEndpointTest.callSignedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.DirectoryInfo;
import com.ralnoro.scheduler.model.SASFolder;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lifecycle.client.CopyDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportService;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportService;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.client.ResultDescriptor;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.RelationshipService;
import com.ralnoro.svcs.scheduling.client.SchedulingServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The content lifecycle of a deployed job (type 88): its operations and a rename by the scheduling
 * service; a copy into a folder by 247's copy handler, which hands the job to the metadata transport;
 * a data step job made over /remote, exported with its source and JCL files, read from the workspace server, and an
 * import that writes them back; the relationships of a data step job, which runs no Job.
 */
class DeployedJobLifecycleTest
{
	/**
	 * Tests set the authentication on the thread's SecurityContextHolder and none of them clears
	 * it. Without this, the last signed-in user would stay on the test thread for every later
	 * test.
	 */
	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void aDeployedJobIsRenamedAndCopiedThroughTheLifecycle() throws Exception
	{
		// createJob returns the raw SOAP response, and the first idDataBinding in it is taken as
		// the new job's id, paired with type 88. Each test needs a name of its own, because a
		// second job of the same name is refused.
		final ObjectIdentity job = new ObjectIdentity(88L, all(createJob("lifecycle1"), "idDataBinding").get(0));
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-schedulinglifecycle-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		final LifecycleService lifecycle = TestServer.context().getBean(LifecycleService.class);
		// The list is compared in order, so a change in the order the service reports its
		// operations fails here, as well as an added or dropped operation.
		assertEquals(List.of(OperationName.DELETE, OperationName.RENAME, OperationName.COPY), lifecycle.getSupportedOperations(88L));

		// The rename is also checked from outside: the SOAP job list must show the new name, not
		// only the true return value.
		assertTrue(lifecycle.renameObject(job, "lifecycle2"));
		assertTrue(all(ok(callSignedIn("<s:GetDeployedJobs/>")), "nameDataBinding").contains("lifecycle2"));

		// into sasdemo's My Folder: 247's copy handler hands the job to the metadata server's transport
		final CopyDescriptor copied = lifecycle.copyObject(job, new ObjectIdentity(28L, "A0000001.TR050011"), new CopyOperation());
		// The copy reports failure through its descriptor rather than by throwing, so both the
		// completion state and the error count are checked.
		assertEquals(ResultDescriptor.CompletionState.SUCCESS, copied.getCompletionState());
		assertEquals(0, copied.getErrorCount());
	}

	/**
	 * Creates a data step deployed job whose source file is name + ".sas" in the deployment
	 * location schedulingjobs, and returns its metadata id. It goes through the HttpInvoker proxy,
	 * whose executor sends the current authentication, so the authentication is set first. It
	 * stays set for the caller's later in-process calls.
	 */
	private static String createDataStepJob(String name) throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("sasdemo",
			"sasdemo-pw", AuthorityUtils.createAuthorityList("ROLE_USER")));
		final BatchServerInfo batchServer = new BatchServerInfo();
		batchServer.setId("A0000001.SC170003");
		final SASFolder folder = new SASFolder();
		folder.setLocation("/Shared/Jobs");
		final DirectoryInfo deployment = new DirectoryInfo();
		deployment.setLocation("schedulingjobs");
		return TestServer.remote(SchedulingServiceInterface.class)
			.createDataStepDeployedJob(name, false, batchServer, folder, name + ".sas", deployment).getId();
	}

	@Test
	void aDataStepDeployedJobsRelationshipsAreAnalyzed() throws Exception
	{
		// made from a source file, the job runs no Job of the metadata server
		final String job = createDataStepJob("related1");
		// The analysis is keyed by type 88 and the id from createDataStepJob. Only the first model
		// is checked, and its resource label must be the job's own name.
		final List<RelationshipModel> analyzed = TestServer.context().getBean(RelationshipService.class)
			.analyzeRelationships(new ObjectIdentity(88L, job));
		assertEquals("related1", analyzed.get(0).getResource().getLabel());
	}

	@Test
	void aDeployedJobIsExportedAndImportedWithItsSourceAndJclFiles() throws Exception
	{
		// the program keeps the source file as the job's SourceCode, a File in the deployment directory's Directory
		final String job = createDataStepJob("exported1");
		final MetadataServer server = MetadataServer.get();
		// A JCL File record is built by hand in the foundation repository, so that the job has
		// both a source file and a JCL file to export.
		final MdRecord jcl = server.create("File", server.foundationRepositoryId(), null, "exported1.jcl");
		jcl.setAttribute("FileName", "exported1");
		jcl.setAttribute("FileExtension", "jcl");
		// The JCL file is placed in the same Directory as the source file, reached as job, then
		// SourceCode, then Directories, taking the first entry each time. This relies on
		// createDataStepJob having given the job a SourceCode with a Directory.
		server.associate(jcl, "Directories", server.getObject(job).association("SourceCode").get(0).association("Directories").get(0));
		server.associate(server.getObject(job), "JCLFile", jcl);
		// The files go under users/sasdemo/schedulingjobs of the workspace root, which matches the
		// deployment location schedulingjobs. createDirectories accepts a folder left by an
		// earlier run.
		final Path home = Files.createDirectories(TestServer.context().getBean("workspace.server", WorkspaceServer.class).getRoot()
			.resolve("users/sasdemo/schedulingjobs"));
		Files.writeString(home.resolve("exported1.sas"), "sas of exported1");
		Files.writeString(home.resolve("exported1.jcl"), "jcl of exported1");

		final ExportService export = TestServer.context().getBean(ExportService.class);
		// createModel builds the export model from the job's identity and a default
		// ExportOperation. export then writes the package job.spk into a fresh JCR folder.
		final ExportDescriptor exported = export.export("job.spk", newJcrFolder(),
			export.createModel(new ObjectIdentity(88L, job), new ExportOperation()));
		assertEquals(ResultDescriptor.CompletionState.SUCCESS, exported.getCompletionState());
		// Deleting both files before the import gives the final assertions their meaning: their
		// contents can come back only from the exported package.
		Files.delete(home.resolve("exported1.sas"));
		Files.delete(home.resolve("exported1.jcl"));
		final ImportService imports = TestServer.context().getBean(ImportService.class);
		final ImportOperation operation = new ImportOperation();
		operation.setPackageId(exported.getPackageId());
		// Each run imports into a new metadata folder with a random name, so repeated runs do not
		// collide with earlier imports. The navigation id is the folder id with /Tree appended,
		// and the node is cast to a ContainerNode.
		final ContainerNode into = (ContainerNode) TestServer.context().getBean("navigationContentService", NavigationService.class)
			.getObjectById(new ObjectIdentity(28L, metadataFolder("scheduling import target " + UUID.randomUUID()).getId() + "/Tree"));
		assertEquals(ResultDescriptor.CompletionState.SUCCESS, imports.importObjects(imports.createModel(into, operation)).getCompletionState());
		assertEquals("sas of exported1", Files.readString(home.resolve("exported1.sas")));
		assertEquals("jcl of exported1", Files.readString(home.resolve("exported1.jcl")));
	}
}
