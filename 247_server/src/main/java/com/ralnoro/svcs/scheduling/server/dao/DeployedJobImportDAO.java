/*
 * Imports deployed scheduler jobs from an export package in two phases. importContent looks up
 * each node's JFJob and its server component. It builds content items for the job's source file
 * and JCL file, adds them to the type subpackage, and groups them by server in an
 * insertion-ordered map. It then writes each server's items to the logical workspace server behind
 * that batch server. postImportProcess runs after the base post-import step and reads a per-job
 * package attribute to find a matching batch server. It either retargets the job to that server or
 * records the server class id, and then saves the job. A failure on one node or server is logged
 * with severity 100, and the loop moves on.
 */
package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.scheduler.api.oma.CommandUtilities;
import com.ralnoro.scheduler.api.oma.DeployedJob;
import com.ralnoro.scheduler.api.oma.MetaUtilities;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.WorkspaceServerUtil;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * DAO extended from BaseOMRImportDAO to handle import of DeployedJob(JFJob).
 * 
 */
@Repository
public class DeployedJobImportDAO extends BaseOMRImportDAO
{
	
	/**
	 * Injected by setWorkspaceServerUtil; used to create content items and to write them to
	 * workspace servers.
	 */
	private WorkspaceServerUtil _wkspUtil;
	private NameValidator nameValidator;

	/**
	 * Default constructor.
	 */
	public DeployedJobImportDAO()
	{
		// Registers this DAO under the object type name "DeployedJob" with the base import DAO.
		super("DeployedJob");

	}
	
	public DeployedJobImportDAO(String objectTypeName)
    {
        super(objectTypeName);

    }

	@Autowired
	public void setWorkspaceServerUtil(WorkspaceServerUtil workspaceServerUtil) {
		_wkspUtil = workspaceServerUtil;
	}
	
	/**
	 * The qualifier selects the DeployedJobNameValidator component, so job names are checked by
	 * DeployedJob.isValidName.
	 */
	@Autowired
	public void setNameValidator(
		@Qualifier("DeployedJobNameValidator") NameValidator nameValidator) {
		this.nameValidator = nameValidator;
	}

	/**
	 * Returns the validator injected through the qualified setter, or null before injection.
	 */
	protected NameValidator getNameValidator() {
		return nameValidator;
	}

	/**
	 * Performs no checks, so every node list passes validation for this type.
	 */
	public void validateContents(final List<ImportNode> nodes,final ImportOperation operation) throws ContentException
	{

	}
	
	/**
	 * Import deployed job.
	 * @param importNodes The deployed job in the export package.
	 * 
	 * @param operation The import operation against the content items.
	 * @throws  ContentException
	 */
	protected void importContent(final List<ImportNode> importNodes, final ImportOperation operation) throws ContentException
	{

		// The package is fetched by the operation's package id. The subpackage for this type
		// receives every content item created below.
		String packageid = operation.getPackageId();
		ExportPackage exportPackage = this.exportPackageService
				.getPackageById(new ObjectIdentity(159L, packageid));
		ExportTypeSubpackage typeSubpackage = this.getSubpackage(exportPackage);

		// LinkedHashMap keeps servers in first-seen node order, so the write loop below visits
		// them in that order.
		Map<ServerComponent, List<ContentItem>> contentCache = new LinkedHashMap<ServerComponent, List<ContentItem>>();
		for (ImportNode node : importNodes)
		{
			// scope node processing to ensure processing of all content nodes
			try
			{
				// get content
				String id = node.getId();
				MetadataInterface mi = this.metadataTemplate.searchMetadataObjectById(id);
				// A repository entity that is not a JFJob throws ClassCastException here; the
				// catch at the end of the loop logs it and moves to the next node.
				JFJob jfjob = (JFJob) mi.getRepositoryEntity();
				DeployedJob djob = new DeployedJob(jfjob);
				ServerComponent sc = CommandUtilities.getServerComponentForJob(jfjob);  

				// Jobs with no server component get no content items and are skipped without a
				// message.
				if (sc != null)
				{
					// Each server's list is created the first time that server appears. Later jobs
					// on the same server append to the same list.
					List<ContentItem> contentItems = contentCache.get(sc);
					if (contentItems == null)
					{
						contentItems = new ArrayList<ContentItem>();
						contentCache.put(sc,contentItems);
					}

					// add source file to the package
					File srcFile = djob.getSourceCode();
					if (srcFile != null)
					{
						// target source name is destination 
						String srcName = srcFile.getFileName();
						String srcExt = srcFile.getFileExtension();
						// The extension is appended with exactly one dot. For example, name "job"
						// with extension "txt" or ".txt" gives "job.txt". A null or empty
						// extension leaves the name unchanged.
						if (srcExt != null && srcExt.length() > 0)
						{
							if (srcExt.startsWith("."))
							{
								srcName += srcExt;
							}
							else
							{
								srcName += "." +srcExt;
							}
						}
						String directory = null;
						String srcfile = null;
						// Only the first directory is used. With no directories, directory stays
						// null when it is passed to createFullPath.
						if (srcFile.getDirectories().size() != 0)
						{
							try
							{
								directory = ((Directory) srcFile.getDirectories().get(0)).getDirectoryName();
							}
							catch (ArrayIndexOutOfBoundsException ex)
							{
								String message = RB.getStringResource("DeployedJobExportDAO.ExportError.fmt.txt", operation.getLocale());
								this.logMessage(operation, 100, Message.format(message, node.toString(), ex.getLocalizedMessage()));
							}
						}

						// The batch server's target OS code goes to createFullPath with the
						// directory and name. The resulting path is stored as the item's FileName
						// attribute.
						int os = CommandUtilities.getTargetOSForBatchServer(sc);
						srcfile = CommandUtilities.createFullPath(directory, srcName, os);
						ContentItem content = this._wkspUtil.createContentItem(srcName, node.toString(), srcName);
						content.addAttribute("FileName", srcfile);
						typeSubpackage.addContentItem(content);
						// The same ContentItem object goes into both the subpackage and this
						// server's list, so the write step works on the items that are in the
						// package.
						contentItems.add(content);
						

					}
					// add jcl if available
					File jclFile = djob.getJCL();
					// The JCL file follows the same steps as the source file: extension joining,
					// first directory, OS-specific full path and a content item in both places.
					if (jclFile != null)
					{
						
						// target jcl name is destination 
						String jclName = jclFile.getFileName();
						String jclExt = jclFile.getFileExtension();
						if (jclExt != null && jclExt.length() > 0)
						{
							if (jclExt.startsWith("."))
							{
								jclName += jclExt;
							}
							else
							{
								jclName += "." +jclExt;
							}
						}
						String directory = null;
						String jclfile = null;
						if (jclFile.getDirectories().size() != 0)
						{
							try
							{
								directory = ((Directory) jclFile.getDirectories().get(0)).getDirectoryName();
							}
							catch (ArrayIndexOutOfBoundsException ex)
							{
								String message = RB.getStringResource("DeployedJobExportDAO.ExportError.fmt.txt", operation.getLocale());
								this.logMessage(operation, 100, Message.format(message, node.toString(), ex.getLocalizedMessage()));
							}
						}

						int os = CommandUtilities.getTargetOSForBatchServer(sc);
						jclfile = CommandUtilities.createFullPath(directory, jclName, os);
						ContentItem content = this._wkspUtil.createContentItem(jclName, node.toString(), jclName);
						content.addAttribute("FileName", jclfile);
						typeSubpackage.addContentItem(content);
						contentItems.add(content);

					}

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				this.logMessage(operation, 100, Message.format(RB.getStringResource("DeployedJobImportDAO.ImportError.fmt.txt",operation.getLocale()),
						node.toString(),e.getLocalizedMessage()));
			}
		}
		// The map is empty when no node had a server component, and then nothing is written.
		if (!contentCache.isEmpty())
		{
			
			// add file(s) into package
			typeSubpackage = this.getSubpackage(exportPackage);
			List<ContentItem> pkgCI = typeSubpackage.getContentItems();
			List<ContentItem> allContent = new ArrayList<ContentItem>();
			for (ServerComponent server : contentCache.keySet())
			{
				// create list of job related file in pkg to add to workspace server
				List<ContentItem> contentItems = contentCache.get(server);
				MetadataDAO.updateContentItems(contentItems, pkgCI);
				if (contentCache != null && !contentCache.isEmpty())
				{
					String serverName = "";
					try
					{
						// from batchserver to workspaceserver
						serverName = server.getName();
						// The workspace server is derived from the batch server. The file content
						// is written to the name of the first LogicalServer that uses it.
						ServerComponent ws = CommandUtilities.getWorkspaceServerComponentFromBatchServer(server);
						// get logical workspace server name and associate file
						LogicalServer lc = (LogicalServer) ws.getUsedByComponents().get(0);
						String logicalServer = lc.getName();
						if (logicalServer != null)
						{
							_wkspUtil.writeContent(logicalServer, contentItems, this.streamService);
							allContent.addAll(contentItems);
						}
					}
					catch (Exception e)
					{
						// The stack trace is printed only in debug mode. The log message is always
						// written.
						if (MetaUtilities.isDebug())
						{
							e.printStackTrace();
						}
						this.logMessage(operation, 100, Message.format(RB.getStringResource("DeployedJobImportDAO.ImportError.fmt.txt",operation.getLocale()),
								serverName,e.getLocalizedMessage()));
					}
				}
			}
		}

	}


	@Override
	protected void postImportProcess(final List<ImportNode> nodes, final ImportOperation operation) throws ContentException
	{
		// Base post-import processing runs first. The job updates below then act on the jobs
		// already imported.
		super.postImportProcess(nodes, operation);
		
		String packageid = operation.getPackageId();
		ExportPackage exportPackage = this.exportPackageService
				.getPackageById(new ObjectIdentity(159L, packageid));
		ExportTypeSubpackage typeSubpackage = this.getSubpackage(exportPackage);
		Map<ServerComponent, List<ContentItem>> contentCache = new LinkedHashMap<ServerComponent, List<ContentItem>>();
		for (ImportNode node : nodes)
		{
			try
			{
				// get content
				String id = node.getId();
				MetadataInterface mi = this.metadataTemplate.searchMetadataObjectById(id);
				JFJob jfjob = (JFJob) mi.getRepositoryEntity();
				ServerComponent sc = CommandUtilities.getServerComponentForJob(jfjob);  
				// create the server portion to find out the server component name and new files to be added to the server component
				if (sc != null)
				{
					List<ContentItem> contentItems = contentCache.get(sc);
					if (contentItems == null)
					{
						contentItems = new ArrayList<ContentItem>();
						contentCache.put(sc,contentItems);
					}
					// key of the job's attribute in the package
					String key = id+":"+"###SCHJOB###";					
					Properties attributes = typeSubpackage.getAttributes();
					String buffer = attributes.getProperty(key);
					/*
					 * the attribute value holds a subtype character and the batch server class id,
					 * and may begin with a line break
					 */
					String batchServerClassid = null;
					ServerComponent batchServer = null;					
					// The value holds a subtype character, then the class id. If it starts with CR
					// LF (13, 10), both parts shift by two. For example, "\r\n" + "Q" + "X1\r\n"
					// gives subtype 'Q' as an int and class id "X1". A missing attribute or a
					// too-short value throws here, and the catch logs it for this node.
					if (buffer.charAt(0) == 13 && buffer.charAt(1) == 10)
					{
						int subtype = (int) buffer.charAt(2);
						batchServerClassid = MetaUtilities.replaceString(buffer.toString().substring(3), "\r\n", "");	
						batchServer = CommandUtilities.findServerComponentForJob(jfjob, batchServerClassid, subtype);
					}
					else 
					{
						int subtype = (int) buffer.charAt(0);
						batchServerClassid = MetaUtilities.replaceString(buffer.toString().substring(1), "\r\n", "");	
						batchServer = CommandUtilities.findServerComponentForJob(jfjob, batchServerClassid, subtype);
					}
					
					// When a matching batch server exists, the job's target specifications are
					// replaced, so it targets only that server.
					if(batchServer != null)
					{
						//assign job to the found batch server
						jfjob.getTargetSpecifications().clear();
						jfjob.getTargetSpecifications().add(batchServer);
					}
					else
					{
						//set the server component property
						CommandUtilities.setServerComponentPropertyForJob(jfjob,batchServerClassid);
						String batchTypeStr = BatchServerInfo.getTypeName(BatchServerInfo.getType(batchServerClassid));
						String appServer = CommandUtilities.getAppServerName(jfjob);
						if (appServer == null)
						{
							appServer = "";
						}						
						this.logMessage(operation, 100, Message.format(RB.getStringResource("DeployedJobImportDAO.NoBatchServer.fmt.txt",operation.getLocale()),
							batchTypeStr,appServer,jfjob.getName()));
					} 

					//update JFJob object to metadata server
					jfjob.updateMetadataAll();
				}					
			}
			catch (Exception e)
			{
				// Unlike in importContent, no stack trace is printed here; only the log message is
				// written.
				this.logMessage(operation, 100, Message.format(RB.getStringResource("DeployedJobImportDAO.ImportError.fmt.txt",operation.getLocale()),
						node.toString(),e.getLocalizedMessage()));
			}

		}
	}

}
