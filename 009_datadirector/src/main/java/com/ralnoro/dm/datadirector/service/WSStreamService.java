/*
 * Moves file contents to and from a workspace server through its file service. Each upload or read
 * asks the factory for a fresh workspace, then gets a file service and assigns a fileref to the
 * path. It opens a binary stream on that fileref and copies the data, and the finally blocks
 * destroy each service created. Failures are rethrown as WSFolderException with codes such as
 * "ERROR_WRITING_FILE" and the file path. The servlet context must be set before reading, since it
 * supplies the mime type.
 */
package com.ralnoro.dm.datadirector.service;

import com.ralnoro.dm.datadirector.spi.service.IStreamService;
import com.ralnoro.dm.datadirector.spi.util.StreamProcessor;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.WSFolderException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.dm.shared.util.CSVParserUtil;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.StreamBaseInterface;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.FileInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.ServletContext;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.ServletContextAware;

public class WSStreamService implements IStreamService, ServletContextAware
{

	private static final Logger logger = LoggerFactory.getLogger(WSStreamService.class);
	@Autowired
	private WorkspaceFactoryServiceInterface factory;

	@Autowired
	private IServerDataService serverDataService;

	private ServletContext servletContext;
	private CSVParserUtil parser;

	public WSStreamService()
	{
		super();
		parser = new CSVParserUtil();
	}

	public void uploadFile(String fileName, InputStream in, boolean bOverwrite)
	{
		BinaryStreamServiceInterface stream = null;
		FileServiceInterface fileService = null;
		FilerefServiceInterface fileRef = null;

		OutputStream out = null;
		WorkspaceServiceInterface workspaceService = null;
		try
		{
			workspaceService = getNewWorkspace();
			fileService = workspaceService.getFileService();

			// Existence is checked only when overwriting is not allowed; otherwise the existing
			// file is written over through the fileref.
			if (!bOverwrite && fileService.doesFileExist(fileName))
			{
				logger.debug("Cannot upload file.  File already exists: " + fileName);
				throw new WSFolderException(String.format("Cannot upload file %s.  File already exists.",
						fileName), null, "FILE_ALREADY_EXISTS",
						new String[]
				{ fileName });
			}

			AssignFileref afr = new AssignFileref();
			afr.setExternalFile(fileName);
			fileRef = fileService.assignFileref(afr);
			stream = fileRef.openBinaryStream(StreamOpenModeType.WRITE);
			out = new com.ralnoro.svcs.streaming.client.OutputStream(stream);
			IOUtils.copy(in, out);
			// Closing here flushes the write before the file info is read; nulling out keeps the
			// finally block from closing it a second time.
			out.close();
			out = null;
			// Create response object
			FileInfo fileInfo = fileRef.getFileInfo();
			ContentFileInfo res = new ContentFileInfo();

			res.setExtension(fileInfo.getExtension());
			res.setFileName(fileInfo.getPhysicalName());
			res.setModificationTime(fileInfo.getModifiedTime());

		}
		catch (WSFolderException e)
		{
			// Rethrown unchanged so the FILE_ALREADY_EXISTS code is not replaced by the generic
			// ERROR_WRITING_FILE wrapper below.
			throw e;
		}
		catch (Exception e)
		{
			logger.error("Error writing file {}",e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_WRITING_FILE",
					new String[]
					{ fileName });
		}
		finally
		{
			try
			{
				if (out != null)
				{
					out.close();
				}
			}
			catch (IOException e)
			{
				// Do Nothing.
			}
			// Cleanup runs from the fileref out to the workspace, and each helper swallows and
			// logs its own failure so the rest still run.
			destroyFileRef(fileRef);
			destroyFileService(fileService);
			destroyWorkspace(workspaceService);
		}
		
	}
	
	public void readFile(String filePath, final OutputStream out)
	{
		
		// Copies the whole file into the caller's stream; out is not closed here, so the caller
		// keeps ownership of it.
		readFile(filePath, new StreamProcessor<Object>()
		{

			@Override
			public Object processStream(InputStream in, long length, String mimeType) throws IOException
			{
				IOUtils.copy(in, out);
				return null;
			}			
		});
		
	}

	@Override
	public <T> T readFile(String filePath, StreamProcessor<T> processor)
	{
		WorkspaceServiceInterface workspaceService = null;
		FileServiceInterface fileService = null;
		FilerefServiceInterface fileRef = null;
		BinaryStreamServiceInterface binaryStream = null;
		
		try
		{
			workspaceService = getNewWorkspace();
			fileService = workspaceService.getFileService();
			
			// Create an assignFileref which points to the existing file
			AssignFileref afr = new AssignFileref();
			afr.setExternalFile(filePath);
			
			fileRef = fileService.assignFileref(afr);
			binaryStream = fileRef.openBinaryStream(StreamOpenModeType.READ);
			InputStream in = new com.ralnoro.svcs.streaming.client.InputStream(binaryStream);
			
			//Use supplied stream handler to process the loaded input stream; the stream is destroyed at end of call
			return processor.processStream(in, fileRef.getFileInfo().getStatus().getSize(), servletContext.getMimeType(filePath));
		}
		catch (Exception e)
		{
			// Any failure, including one thrown by the processor, surfaces as ERROR_READING_FILE
			// with the path.
			logger.error("Error reading file!", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_READING_FILE",
					new String[]
					{ filePath });
		}
		finally
		{
			destroyStream(binaryStream);
			destroyFileRef(fileRef);
			destroyFileService(fileService);
			destroyWorkspace(workspaceService);
		}
		
		
	}

	/**
	 * Unlike the other destroy helpers, this one catches and logs only
	 * GeneralServiceExceptionHolder.
	 */
	private void destroyFileService(FileServiceInterface fileService)
	{
		try
		{
			if (fileService != null)
			{
				fileService.destroy();
			}
		}
		catch (GeneralServiceExceptionHolder e)
		{
			logger.error("Destroying file service", e);
		}
	}

	private void destroyWorkspace(WorkspaceServiceInterface workspaceService)
	{
		try
		{
			if (workspaceService != null)
			{
				workspaceService.destroy();
			}
		}
		catch (Exception e)
		{
			logger.error("Destroying workspace service", e);
		}
	}
	
	private void destroyStream(StreamBaseInterface streamService)
	{
		try
		{
			if (streamService != null)
			{
				streamService.destroy();
			}
		}
		catch (Exception e)
		{
			logger.error("Destroying streaming service", e);
		}
	}
	
	private void destroyFileRef(FilerefServiceInterface fileRefService)
	{
		try
		{
			if (fileRefService != null)
			{
				fileRefService.destroy();
			}
		}
		catch (Exception e)
		{
			logger.error("Destroying file ref service", e);
		}	
		
	}


	/**
	 * Synchronized, so threads create workspaces one at a time; each call gives a new workspace,
	 * which the caller must destroy.
	 */
	private synchronized WorkspaceServiceInterface getNewWorkspace()
	{
		// The server lookup is outside the try block, so its failures propagate unwrapped rather
		// than as ERROR_GETTING_WORKSPACE_SERVER.
		ISASWorkspaceServer server = serverDataService.getServer(ISASWorkspaceServer.class, new ResourcePath(null, null, "SASWorkspaceServer"));
		try
		{
			return factory.newWorkspaceByLogicalName(server.getName());
		}
		catch (Exception e)
		{
			logger.error("Failed to create new Workspace Server", e);
			throw new WSFolderException(e.getMessage(), e, "ERROR_GETTING_WORKSPACE_SERVER",
					new String[]
					{ server.getName() });
		}
	}

	@Override
	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
		
	}

}
