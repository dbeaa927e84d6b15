/*
 * Runs a content-server backup over REST for backup commands. It gathers host, port, user,
 * password and protocol from command parameters, letting non-empty initial-config properties take
 * precedence, and decodes the password. It then posts a copy request whose backup query holds the
 * URL-encoded session id, running it with the connection details placed in
 * EnvironmentContextHolder. On HTTP 200 it parses the XML reply for the backup path and instance
 * id and stores them as result properties in the session. Any other outcome ends in a
 * BackupException. copyFile and listFilesAndFilesSubDirectories are standalone file helpers that
 * the flow in execute does not call.
 */
package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.client.CommandContext;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupRunEnvironment;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.InitialConfigContext;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;
import com.ralnoro.svcs.batch.rest.EnvironmentContextHolder;
import com.ralnoro.svcs.batch.rest.ServiceExecutor;
import com.ralnoro.svcs.batch.rest.model.BasicResponse;
import com.ralnoro.svcs.batch.rest.model.EnvironmentContext;
import com.ralnoro.svcs.batch.rest.model.Service;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SCSBackupHandler implements CommandHandler<BackupRunEnvironment> {
	Logger logger = LogManager.getLogger(SCSBackupHandler.class);

	@Override
	public int execute(BackupRunEnvironment backupRunEnv, BackupSession session) throws BackupException
	{
		Command command = backupRunEnv.getCommand();
		// Starts as an error code; only the two HTTP-200 branches below set it to 0, so a
		// non-backup command keeps this value.
		int rc = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_SCS.getErrorCode();

		try {
			command.getParameter("configdir");

			String host = null;
			String port = null;
			String user = null;
			String password = null;

			host = command.getParameter("host");
			InitialConfigContext intCtx = InitialConfigContext.getInitialContext();
			// Each setting follows the same rule: an initial-config property that is not empty
			// replaces the command parameter. For example, host "a" from the command and "b" from
			// the config gives "b".
			if (!BackupServerUtil.isEmpty(intCtx.getProperty("backupserver.scs.host")))
			{
				host = intCtx.getProperty("backupserver.scs.host");

			}

			port = command.getParameter("port");
			if (!BackupServerUtil.isEmpty(intCtx.getProperty("backupserver.scs.port")))
			{
				port = intCtx.getProperty("backupserver.scs.port");
			}
			logger.debug("SCS host "+host +" SCS Port "+port);
			user = command.getParameter("user");

			if (!BackupServerUtil.isEmpty(intCtx.getProperty("backupserver.scs.user")))
			{
				user = intCtx.getProperty("backupserver.scs.user");
			}
			
			password = command.getParameter("pw");
			if (!BackupServerUtil.isEmpty(intCtx.getProperty("backupserver.scs.password")))
			{
				password = intCtx.getProperty("backupserver.scs.password");
			}
			try
			{
				// The password from whichever source won is decoded here, and a decoding failure
				// is reported with the password-encoding return code.
				password = SasPasswordString.decode(password);
			} catch (SasPasswordEncodingException e) {
				logger.debug(RB.getStringResource("PostgresBackupHandler.error.decode.txt"), e);
				throw new BackupException(e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGPASSWORDENCODING.getErrorCode());
			}

			if (command.getCommandType().equals(CommandContext.CommandType.BACKUP))
			{

				String backupID = command.getParameter("sessionid");
				// Backup via REST CLIENT API
				Service service = null;
				try
				{
					// The session id is URL-encoded into the query string, so characters such as
					// spaces or '&' cannot break the request path.
					service = new Service("POST","SASContentServer/admin/copy?backup=" +URLEncoder.encode(backupID,"UTF-8"));
					service.addHeader("accept", "application/xml");

				} catch (UnsupportedEncodingException e1) {
					logger.info(RB.getStringResource("SCSCommonHandler.SCS.Error.copy.txt")
							+ e1);
				}
				// Protocol precedence runs from the default "http", to the httpprotocol parameter
				// when it is non-empty, to the config property, which wins last.
				String protocolUsed="http";
				if(!command.getParameter("httpprotocol").isEmpty())
				{
					protocolUsed=command.getParameter("httpprotocol");
				}
				if (!BackupServerUtil.isEmpty(intCtx.getProperty("backupserver.scs.protocol")))
				{
					protocolUsed = intCtx.getProperty("backupserver.scs.protocol");
				}
				logger.debug("protocol used is "+protocolUsed);
				EnvironmentContext context = new EnvironmentContext();
				context.setHost(host);
				context.setPort(port);
				context.setUser(user);
				context.setPassword(password);
				context.setProtocol(protocolUsed);
				
				// The holder is filled before the executor runs, because the service built above
				// carries only the method, path and accept header.
				EnvironmentContextHolder.set(context);

				ServiceExecutor executor = new ServiceExecutor();
				try
				{
					/**
					 * expected response
					 * <response><backup><instanceid>...</instanceid><path>...</path>
					 * </backup></response>
					 */
					BasicResponse basicResponse = executor.execute(service);
					int successCode = basicResponse.getStatusCode();
					logger.info("Success Code "+successCode);
					logger.debug("Response"+basicResponse.getRawResponse());
					logger.debug("Response header"+basicResponse.getHeaders().toString());
					Map<String,String> nodes =null;
					// The reply body is parsed, and result properties are written, only for status
					// 200; for any other status nodes stays null.
					if(successCode == 200){
						nodes = getNodeElements(basicResponse.getRawResponse().toString());
						WriteToResultProperties(session,nodes);
					}
					
					File directory = nodes != null ? new File(nodes.get("path")) : null;
					// Whether the returned path exists on this machine only chooses the debug
					// message below; both 200 cases succeed with rc 0.
					boolean dropZoneDirExists = directory != null ? directory.exists(): false;
					
					if(successCode == 200 && dropZoneDirExists)
					{
						logger.debug("SCS Back up happened on the primary node");
						rc = 0;
					}
					else if(successCode == 200 && !dropZoneDirExists)
					{
						logger.debug("SCS Back up happened on the cluster node");
						rc = 0;
					}
					else
					{
						logger.error(RB.getStringResource("SCSCommonHandler.backup.Server.isup.txt"));
						// SCS Backup failed because of Server error.
						rc = BackupServer.ReturnCode.COMMAND_TOOL_ERROR_SCS.getErrorCode();
						// This exception is rethrown unchanged by the first catch below, so its
						// tool-error code is not replaced by the generic internal-error wrapping.
						throw new BackupException(RB.getStringResource("SCSCommonHandler.backup.Server.isup.txt"), rc);
					}
				} 
				catch (BackupException exp) {
					throw exp;
				}
				catch (Exception e) {
					logger.info(RB.getStringResource("SCSCommonHandler.backup.Server.isup.txt"));
					logger.info(RB.getStringResource("SCSCommonHandler.backup.unsuccessfull.txt")+ e);
					// SCS Backup failed because of connection refused or any other reasons.
					rc = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_SCS.getErrorCode();
					throw new BackupException(RB.getStringResource("SCSCommonHandler.backup.unsuccessfull.txt"), e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_SCS.getErrorCode());
				} 

			}
			if (rc == 0 && command.getCommandType().equals(CommandContext.CommandType.BACKUP)) {
				logger.info(RB.getStringResource("SCSCommonHandler.backup.successfull.txt"));
			} else if (rc != 0 && command.getCommandType().equals(CommandContext.CommandType.BACKUP)) {
				logger.info(RB.getStringResource("SCSCommonHandler.backup.unsuccessfull.txt"));
			}
		}
		catch (BackupException exp)
		{
			throw exp;
		}
		catch (Exception e) {
			// Exceptions other than BackupException, such as a failed parameter lookup, are
			// wrapped with the internal SCS error code.
			throw new BackupException(e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_SCS.getErrorCode());
		}
		// Throws whenever rc is not OK, including for non-backup commands, which reach this point
		// with the initial error code.
		if(rc != BackupServer.ReturnCode.OK.getErrorCode())
			throw new BackupException(rc);
			
  return rc;
  }


	/**
	 * Replaces the session's result properties with the backup path and a host name taken from the
	 * instance id. The host is the text after the last underscore, so "srv_node2" gives "node2",
	 * and an id with no underscore is kept whole because lastIndexOf returns -1.
	 */
	private void WriteToResultProperties(BackupSession session, Map<String, String> nodes) throws BackupException
	{
		Properties result = new Properties();
		if (nodes != null) {
			result.setProperty("scs.Backup.Path", nodes.get("path"));
			String instanceName = nodes.get("instanceid");
			String SCSHostName = instanceName.substring(instanceName.lastIndexOf("_") + 1);
			
			result.setProperty("scs.Backup.Host", SCSHostName);
			logger.info("Setting scs proeprties : " + SCSHostName + " " + nodes.get("path"));
			session.putSessionData("result.properties", result);
		}
	}


	/**
	 * A method to read backup response XML. Backup process returns xml with path and instanceId. These nodes are being gathered below.
	 * <response><backup><instanceid>...</instanceid><path>...</path>
	 * </backup></response>
	 * @param xmlString XML String
	 * @return two node values and the content is returned as Map.
	 * @throws Exception
	 */
	public Map<String, String> getNodeElements(String xmlString) throws Exception {
		// A null or empty reply gives an empty map.
		Map<String, String> mapNodes = new HashMap<String, String>();
		logger.info("SCS Returned result : " +xmlString);
		if (xmlString != null && !xmlString.isEmpty())
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Reject DOCTYPE declarations so no external entities are resolved
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xmlString));

			Document doc = db.parse(is);
			NodeList nodes = doc.getElementsByTagName("backup");

			// Every backup element writes to the same two keys, so when there are several, the
			// values from the last one are kept.
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Element element = (Element) nodes.item(i);
				NodeList name = element.getElementsByTagName("path");
				Element line = (Element) name.item(0);
				mapNodes.put("path", getCharacterDataFromElement(line));
				NodeList title = element.getElementsByTagName("instanceid");
				line = (Element) title.item(0);
				mapNodes.put("instanceid", getCharacterDataFromElement(line));
			}
		}
		return (HashMap<String, String>) mapNodes;
	}

	/**
	 * A method to get Character content from Element.
	 * @param e Element instance
	 * @return String as inner content of element
	 */
	public static String getCharacterDataFromElement(Element e)
	{
		// Only the first child is read. For example, <path>/a</path> gives "/a", while an empty
		// element or one whose first child is another element gives "".
		Node child = e.getFirstChild();
		if (child instanceof CharacterData)
		{
			CharacterData cd = (CharacterData) child;
			return cd.getData();
		}
		return "";
	}

	/**
	 * A method to copy a File to the given destination.
	 * 
	 * @param fromFile
	 *            File with absolute path
	 * @param toFile
	 *            File with absolute path
	 * @throws BackupException
	 */
	public void copyFile(String fromFile, String toFile) throws BackupException
	{
		FileInputStream fin = null;
		FileOutputStream fout = null;
		try
		{
			File file = new File(fromFile);
			// A missing source, or one that is a directory, is logged and skipped without an
			// exception, so callers cannot tell it apart from a successful copy.
			if (!file.exists() || !file.isFile())
			{
				logger.info(RB.getStringResource("SCSCommonHandler.repository.file.not.found.txt"));
				return;
			}
			fin = new FileInputStream(file);
			// FileOutputStream creates the destination or truncates an existing one, so any
			// previous content is replaced.
			fout = new FileOutputStream(toFile);
			byte[] buffer = new byte[1024];
			int bytesRead;
			// read returns -1 at end of stream, which ends the loop; each pass writes only the
			// bytes actually read, up to 1024.
			while ((bytesRead = fin.read(buffer)) > 0)
			{
				fout.write(buffer, 0, bytesRead);
			}
		}
		catch (IOException ioe)
		{
			logger.error(RB.getStringResource("SCSCommonHandler.io.exception.txt") + ioe);
			throw new BackupException(RB.getStringResource("SCSCommonHandler.io.exception.txt"), ioe, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_SCS.getErrorCode());
		}
		finally
		{
			// Both streams are closed even after a failure, and errors while closing are ignored
			// so they do not hide the original exception.
			try
			{
				if (fin != null)
					fin.close();
				if (fout != null)
					fout.close();
			}
			catch (IOException ioe)
			{
				// Nothing to do here.
			}
		}
	}

	/**
	 * A method that logs the path of every file below the given directory, recursively.
	 * 
	 * @param directoryName
	 */
	public void listFilesAndFilesSubDirectories(String directoryName)
	{
		// Walks the tree depth-first, logging files and recursing into directories without logging
		// them. A directory that cannot be listed returns null from listFiles and is skipped.
		if (directoryName != null)
		{
			File directory = new File(directoryName);
			if (directory.exists())
			{
				File[] fList = directory.listFiles();
				if (fList != null && !BackupServerUtil.isEmpty(fList))
				{
					for (File file : fList)
					{
						if (file.isFile()) {
							logger.info("FilePath@ " + file.getAbsolutePath());

						} else if (file.isDirectory()) {
							listFilesAndFilesSubDirectories(file.getAbsolutePath());
						}
					}
				}
			}
		}
	}
}
