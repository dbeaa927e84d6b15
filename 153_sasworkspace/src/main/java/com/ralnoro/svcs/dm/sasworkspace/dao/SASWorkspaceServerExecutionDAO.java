/*
 * Runs SAS code and file and table operations against SAS workspace sessions. The file-service
 * methods open the file service of a session passed in by the caller. They return null or an empty
 * list when no file service is available, and they wrap GenericError in WsAppServerFailException.
 * Several other file methods only forward to the session. The server-taking execute methods create
 * a session through the injected factory and dispose it in a finally block, while the
 * session-taking overloads run on a session that the caller keeps.
 */
package com.ralnoro.svcs.dm.sasworkspace.dao;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SAS.InvalidFieldMask;
import com.ralnoro.iom.SASEvents._ILanguageEvents_1_1ImplBase;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.svcs.dm.sasworkspace.spi.exception.WsAppServerFailException;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceSessionFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.IWorkspaceSession;

import java.io.IOException;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.omg.CORBA.StringHolder;
import org.springframework.beans.factory.annotation.Autowired;

public class SASWorkspaceServerExecutionDAO
{
	private Logger					logger	= Logger.getLogger(SASWorkspaceServerExecutionDAO.class);
	@Autowired
	private ISASWorkspaceSessionFactory	factory;
	
	public String getParentPath(IWorkspaceSession session, String fileName) throws WsAppServerFailException
	{
		// A null file service makes the method return null instead of throwing.
		IFileService fileService = session.openFileService();
		if (null != fileService)
		{
			StringHolder shortName = new StringHolder();
			StringHolder parentName = new StringHolder();
			try
			{
				// SplitName fills both holders, and only the parent part is returned;
				// getFileNameFromPath returns the short part of the same split.
				fileService.SplitName(fileName, shortName, parentName);
			}
			catch (GenericError e)
			{
				throw new WsAppServerFailException(e);
			}
			return parentName.value;
		}
		return null;
	}
	
	public String makeDirectory(IWorkspaceSession session, String parentDirectory, String directoryName)
					throws WsAppServerFailException
	{
		IFileService fileService = session.openFileService();
		if (null != fileService)
		{
			
			try
			{
				// Returns what the file service reports for the new directory; a server
				// GenericError becomes WsAppServerFailException.
				return fileService.MakeDirectory(parentDirectory, directoryName);
			}
			catch (GenericError e)
			{
				throw new WsAppServerFailException(e);
			}
		}
		return null;
	}

	public void writeBinaryFile(IWorkspaceSession session, byte[] baData, String fileRefName, String sFullName, String sOptions) throws WsAppServerFailException
	{
		session.writeBinaryFile(baData, fileRefName, sFullName, sOptions);	
	}
	

	
	public  void deleteFile(IWorkspaceSession session, String sFullName) throws WsAppServerFailException
	{
		session.deleteFile(sFullName);		
	}
	
	public String readFile(IWorkspaceSession session, String sFullName, String sOptions, boolean deleteExtraCharacter ) throws WsAppServerFailException
	{
		return session.readFile(sFullName, sOptions, deleteExtraCharacter);
	}
	
	public void writeTextFile(IWorkspaceSession session, String content, String fileRefName, String sFullName, String sOptions) throws WsAppServerFailException
	{
		session.writeTextFile(content, fileRefName, sFullName, sOptions);
	}
	
	public String getLibraryPath(IWorkspaceSession session, String libref) throws WsAppServerFailException
	{
		return session.getLibraryPath(libref);
	}
	
	/**
	 * Doubles single quotes so the value can be used inside a quoted SQL literal.
	 */
	private static String escapeQuotes(String value)
	{
		// For example a'b becomes a''b, so a quote inside the value cannot close the literal early
		// in the doesTableExist query; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	public boolean doesTableExist(IWorkspaceSession session, String libref, String tableName, boolean caseSensitive) throws WsAppServerFailException
	{
		MVAConnection m_sqlConnection = session.openSQLConnection();
		
		// The table name is upper-cased unless caseSensitive is set, the libref is always
		// upper-cased, and both are quote-escaped before being placed in the SASHELP.VTABLE query.
		String query = "SELECT COUNT(memname) FROM SASHELP.VTABLE WHERE memname='" + escapeQuotes(caseSensitive ? tableName : tableName.toUpperCase()) + "' and libname='" + escapeQuotes(libref.toUpperCase()) + "'";
		Statement stmt = null;
		ResultSet rs = null;
		// Stays -1 when the query gives no row or a null count, so the method then returns false.
		int count = -1;
		try
		{
			// The statement is read-only and scroll-insensitive, and only the first row of the
			// result is read.
			stmt = m_sqlConnection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			
			rs = stmt.executeQuery(query);
			if (rs.next())
			{
				Object obj = rs.getObject(1);
				if (obj != null)
				{
					count = rs.getInt(1);
				}
			}
		}
		catch (SQLException ex)
		{
			throw new WsAppServerFailException(ex);
		}
		finally
		{
			// The result set is closed before its statement, and a failure while closing is also
			// rethrown as WsAppServerFailException.
			try
			{
				
				if (null != rs)
				{
					rs.close();
				}
				if (null != stmt)
				{
					stmt.close();
				}
			}
			catch (SQLException e)
			{
				throw new WsAppServerFailException(e);
			}
		}
		
		// Example: a count of 1 gives true, while 0 or the -1 default gives false.
		return count > 0;
	}
	
	public String getFileNameFromPath(IWorkspaceSession session, String fileName) throws WsAppServerFailException
	{
		IFileService fileService = session.openFileService();
		if (null != fileService)
		{
			StringHolder shortName = new StringHolder();
			StringHolder parentName = new StringHolder();
			try
			{
				// Uses the same split as getParentPath but returns the short name.
				fileService.SplitName(fileName, shortName, parentName);
			}
			catch (GenericError e)
			{
				throw new WsAppServerFailException(e);
			}
			return shortName.value;
		}
		return null;
	}
	
	public List<String> getFiles(IWorkspaceSession session, String directory) throws WsAppServerFailException
	{
		List<String> files = new ArrayList<String>();
		// A null session gives an empty list instead of an error.
		if (null == session)
		{
			return files;
		}
		
		IFileService fileService = session.openFileService();
		if (null != fileService)
		{
			// Only the first of the six fields is requested; ListFiles still takes every output
			// holder, so all of them are passed.
			boolean[] fieldMask = new boolean[6];
			fieldMask[0] = true;
			fieldMask[1] = false;
			fieldMask[2] = false;
			fieldMask[3] = false;
			fieldMask[4] = false;
			fieldMask[5] = false;
			StringHolder listedPath = new StringHolder();
			StringSeqHolder existingFiles = new StringSeqHolder();
			StringSeqHolder existingShortNames = new StringSeqHolder();
			TypeCategorySeqHolder existingTypeCategories = new TypeCategorySeqHolder();
			LongSeqHolder existingFileSizes = new LongSeqHolder();
			DateTimeSeqHolder existingLastModDates = new DateTimeSeqHolder();
			StringSeqHolder existingComments = new StringSeqHolder();
			try
			{
				fileService.ListFiles(directory, ListFilesMode.ListFilesModePath, fieldMask,
								listedPath, existingFiles, existingShortNames, existingTypeCategories,
								existingFileSizes, existingLastModDates, existingComments);
			}
			catch (InvalidFieldMask e)
			{
				// InvalidFieldMask is only logged and not rethrown, so execution continues to the
				// copy loop below.
				logger.error(e.getLocalizedMessage(), e);
			}
			catch (GenericError e)
			{
				throw new WsAppServerFailException(e);
			}
			
			// Only the full file names are copied; short names, types, sizes, dates and comments
			// are discarded.
			for (int fileIndex = 0; fileIndex < existingFiles.value.length; fileIndex++)
			{
				files.add(existingFiles.value[fileIndex]);
			}
			return files;
		}
		
		return files;
	}
	
	/**
	 * Execute sas code from classpath destination 
	 * 
	 * @param preCode
	 * @param server
	 * @param path
	 * @param parameters
	 * @throws WsAppServerFailException 
	 */
	public String executeSASCodeByPath(String preCode, ISASWorkspaceServer server, String path, Map<String, String> parameters) throws WsAppServerFailException
	{
		if (StringUtils.isEmpty(path))
		{
			return null;
		}
		IWorkspaceSession ws = null;
		String result = null;
		try
		{
			// Class.getResourceAsStream resolves a path without a leading slash relative to this
			// class's package.
			InputStream is = this.getClass().getResourceAsStream(path);
			// A missing resource throws before any session exists, so the finally block has
			// nothing to dispose.
			if (null == is) throw new WsAppServerFailException("Resource, " + path + " not found");
			String code;
			try
			{
				code = IOUtils.toString(is);
			}
			finally
			{
				is.close();
			}
			ws = factory.createWorkspaceSession(server);
			StringBuilder sb = new StringBuilder();
			if (null != parameters)
			{
				// An entry REGION=east becomes the line %let REGION = east; followed by a newline.
				// An entry with an empty key contributes only its value and a semicolon, and an
				// entry with an empty value becomes %let KEY = ; followed by a newline.
				for (Map.Entry<String, String> e : parameters.entrySet())
				{
					if (StringUtils.isNotEmpty(e.getKey()))
					{
						sb.append("%let ").append(e.getKey()).append(" = ");
					}
					if (StringUtils.isNotEmpty(e.getValue()))
					{
						sb.append(e.getValue());
					}
					sb.append(";\n");
				}
			}
			// The submitted text is ordered as parameter lines, then preCode, then the script.
			if (StringUtils.isNotEmpty(preCode)) sb.append(preCode);
			
			// An empty script means nothing is submitted, but RESULT is still looked up below.
			if (StringUtils.isNotEmpty(code))
			{
				sb.append(code);
				ws.submitSASCode(sb.toString());
			}
			// If the session holds a non-empty RESULT macro variable, it is read as a file path
			// and that file's text is returned; otherwise the result stays null.
			String resultLocation = ws.getMacroVariableValue("RESULT");
			
			String logLines = ws.getLogLines();
			if (StringUtils.isNotEmpty(resultLocation))
			{
				result = ws.readFile(resultLocation, "", true);
			}
			
			logger.debug("Log lines: " + logLines);
		}
		catch (IOException ex)
		{
			// Only the resource read throws IOException here; WsAppServerFailException from the
			// session passes through without being wrapped.
			throw new WsAppServerFailException(ex);
		}
		finally
		{
			if (null != ws) ws.dispose();
		}
		return result;
	}
	
	/**
	 * Excecutes the SAS code supplied 
	 * @param server The workspace to run against
	 * @param code The code to run
	 * @throws WsAppServerFailException
	 */
	public String executeSASCode(ISASWorkspaceServer server, String code) throws WsAppServerFailException
	{
		// Null or empty code returns null without creating a session.
		if (code != null && !code.isEmpty())
		{
			IWorkspaceSession ws = factory.createWorkspaceSession(server);
			String logLines = null;
			try
			{
				ws.submitSASCode(code);
				logLines = ws.getLogLines();
				logger.debug("Log lines: " + logLines);
			}
			finally
			{
				ws.dispose();
			}
			// Returns the session log rather than the contents of a RESULT file, unlike the
			// parameterised overloads.
			return logLines;
		}
		return null;
	}
	
	public String executeSASCode(String preCode, ISASWorkspaceServer server, String code, Map<String, String> parameters) throws WsAppServerFailException
	{
		IWorkspaceSession ws = null;
		String result = null;
		try
		{
			// Follows the same flow as executeSASCodeByPath, except that the code is passed in
			// directly and no resource is read. Parameters, preCode and code are joined, RESULT is
			// read, and the session is disposed in the finally block.
			ws = factory.createWorkspaceSession(server);
			StringBuilder sb = new StringBuilder();
			if (null != parameters)
			{
				for (Map.Entry<String, String> e : parameters.entrySet())
				{
					if (StringUtils.isNotEmpty(e.getKey()))
					{
						sb.append("%let ").append(e.getKey()).append(" = ");
					}
					if (StringUtils.isNotEmpty(e.getValue()))
					{
						sb.append(e.getValue());
					}
					sb.append(";\n");
				}
			}
			if (StringUtils.isNotEmpty(preCode)) sb.append(preCode);
			
			if (StringUtils.isNotEmpty(code))
			{
				sb.append(code);
				ws.submitSASCode(sb.toString());
			}
			String resultLocation = ws.getMacroVariableValue("RESULT");
			
			String logLines = ws.getLogLines();
			if (StringUtils.isNotEmpty(resultLocation))
			{
				result = ws.readFile(resultLocation, "", true);
			}
			
			logger.debug("Log lines: " + logLines);
		}
		finally
		{
			if (null != ws) ws.dispose();
		}
		return result;
	}
	
	/**
	 * Executes the SAS code supplied.
	 * @param ws
	 * 			The {@link IWorkspaceSession} to run against.
	 * @param code
	 * 			The code to run.
	 * @return
	 * 			A {@link IWorkspaceSession} representing the current session.
	 * @throws WsAppServerFailException
	 * 			If execution errors
	 */
	public IWorkspaceSession executeSASCode(IWorkspaceSession ws, String code) throws WsAppServerFailException
	{
		// Delegates with no log listener.
		return executeSASCode(ws, code, null);
	}
	
	/** 
	 * Executes the code supplied.
	 * 
	 * @param ws
	 * 			The {@link IWorkspaceSession} to run against.
	 * @param code
	 * 			The code to run.
	 * @param lsnr
	 * 			The listener for log events.
	 * 
	 * @return
	 * 			A {@link IWorkspaceSession} representing the current session.
	 * @throws WsAppServerFailException
	 * 			If execution errors
	 */
	public IWorkspaceSession executeSASCode(IWorkspaceSession ws, String code, _ILanguageEvents_1_1ImplBase lsnr) throws WsAppServerFailException
	{
		if (code != null && !code.isEmpty())
		{
			// A null session is replaced by one from the factory's no-argument method. Nothing is
			// disposed here, so the caller owns the returned session, including a newly created
			// one.
			if (ws == null) ws = factory.createWorkspaceSession();
			ws.submitSASCode(code, lsnr);
		}
		
		// With null or empty code, the given session, possibly null, is returned unchanged.
		return ws;
		
	}
	
}
