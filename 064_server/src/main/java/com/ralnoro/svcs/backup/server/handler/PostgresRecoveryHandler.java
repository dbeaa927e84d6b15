/*
 * Restores PostgreSQL databases from pg_restore backup files, one child process per database, for
 * a recover command. execute picks the connection URLs to use (only those whose instance name
 * appears in the "pgdatabaselist" parameter, or all when that parameter is empty), builds a
 * Properties for each with createProperties and passes it to recover. recover runs the tool, scans
 * its output with PostgresLogParser to rate each database as success, warning or error, and keeps
 * per-database status in the session under "dbsession". doPostProcess later flattens that map into
 * numbered properties stored as "result.properties". execute must run before createProperties,
 * because it sets the recoverRunEnvironment field that createProperties reads.
 */
package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.CommandPostProcessor;
import com.ralnoro.svcs.backup.server.CommandRequestContext;
import com.ralnoro.svcs.backup.server.RecoverRunEnvironment;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;
import com.ralnoro.svcs.backup.server.util.OSUtils;
import com.ralnoro.text.Message;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PostgresRecoveryHandler implements CommandHandler<RecoverRunEnvironment>, CommandPostProcessor<RecoverRunEnvironment> 
{
	/**
	 * The existence check adds ".exe" on Windows, while the command built later uses this bare
	 * name on every platform.
	 */
	private static final String PG_RESTORE = "pg_restore";
	Logger logger = LogManager.getLogger(PostgresRecoveryHandler.class);
	/**
	 * Library search variables that get the bundled libpath merged in before the tool starts.
	 */
	private static final String LD_LIB_PATH = "LD_LIBRARY_PATH";
	private static final String AIX_LD_LIB_PATH = "LIBPATH";
	
	/**
	 * Set by each execute call and read by createProperties, so the handler holds state for the
	 * call in progress.
	 */
	private RecoverRunEnvironment recoverRunEnvironment;
    /**
     * Replaced with a new instance for each database in recover.
     */
    private PostgresLogParser logParser;
	
	/**
	 * Restores every database listed for this instance by running pg_restore once per database. It
	 * records each database's status under the session key "dbsession" and returns the most severe
	 * status among the databases run. An empty list throws EMPTY_DBLIST.
	 */
	private int recover(Properties props, BackupSession session) throws BackupException 
	{
		// Starts as the internal-error code; when the list has no database for this instance, this
		// is the status recorded and returned.
		int returnCode = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGRECOVERY.getErrorCode();
		// Stays 0 until a database ends with a warning or an error; an error always overwrites it,
		// while a warning sets it only if it is still 0.
		int aggregateCode = 0;
		List<String> lstDbnames=new ArrayList<String>();
		String user = null;
		String binpath = null;
		String backupid = null;
		String pw = null;
		String host = null;
		String port = null;
		String libpath = null;
		String pgdatabaseList= null;
		String decryptPassword=null;
		String serverInstanceName=null;
		String postgres_bkup_node=null;
		
		// Keys here are the ones written by createProperties.
		postgres_bkup_node = props.getProperty("postgres_node");
		user = props.getProperty("user");
		pw = props.getProperty("pw");
		host = props.getProperty("host");
		port = props.getProperty("port");
		binpath = props.getProperty("binpath");
		backupid = props.getProperty("backupid");
		libpath = props.getProperty("libpath");
		pgdatabaseList = props.getProperty("pgdatabaselist");
		serverInstanceName = props.getProperty("serverinstancename");
		
		// A missing pg_restore binary fails the whole instance with FILE_NOT_PRESENT before any
		// password decoding or process start.
		if(OSUtils.getOS_Family().equals("Windows"))
		{
			File f = new File(binpath+File.separator+PG_RESTORE+".exe");
			if(f.exists() == false)
			{
				logger.debug(binpath+File.separator+PG_RESTORE+" File doest not exists");
				returnCode = BackupServer.ReturnCode.FILE_NOT_PRESENT.getErrorCode();
				throw new BackupException(BackupServer.ReturnCode.FILE_NOT_PRESENT.getErrorCode());
			}
		}
		else
		{
			File f = new File(binpath+File.separator+PG_RESTORE);
			if(f.exists() == false)
			{
				logger.debug(binpath+File.separator+PG_RESTORE+" File doest not exists");
				returnCode = BackupServer.ReturnCode.FILE_NOT_PRESENT.getErrorCode();
				throw new BackupException(BackupServer.ReturnCode.FILE_NOT_PRESENT.getErrorCode());
			}
		}

		try {
			// A decode failure is rethrown with the password-encoding code, so no database is
			// attempted.
			decryptPassword =  SasPasswordString.decode(pw);

		} catch (SasPasswordEncodingException e) {
			logger.debug(RB.getStringResource("PostgresBackupHandler.error.decode.txt"),e);
			throw new BackupException(e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGPASSWORDENCODING.getErrorCode());
		}
		
		
		// createProperties stores "" when the command has no list, which ends at the EMPTY_DBLIST
		// throw below.
		if (!pgdatabaseList.equals(""))
		{
			lstDbnames=sepratedb_InstanceName(pgdatabaseList,serverInstanceName);

			Iterator<String> itr=lstDbnames.iterator();
			while(itr.hasNext())
			{
				logger.debug(itr.next().toString());
			}
			
			String instanceDetails=serverInstanceName+"#"+host+"#"+port+"#"+postgres_bkup_node;
			// An existing map is reused so results from earlier instances in the same session
			// build up; keys are "dbname@instanceDetails", so equal names on different instances
			// stay apart.
			Map<String,Map<String, String>> dbnameList=session.getSessionData("dbsession", Map.class);
			if(dbnameList==null)
			{
				dbnameList=new HashMap<String, Map<String, String>>();
			}
			
			if(lstDbnames.size()>0)
			{
				instanceDetails=serverInstanceName+"#"+host+"#"+port+"#"+postgres_bkup_node;
				Iterator<String> it=lstDbnames.iterator();
				while(it.hasNext())
				{
					String dbname = it.next();
					Map<String,String> dbnameDetails=new HashMap<String, String>();
					logger.debug("Database Name :"+dbname);

					logger.debug(RB.getStringResource("PostgresRecoveryHandler.call.to.pgdump.recover.txt") + user + " Binpath " + binpath + "backupid " + backupid + " dbname" + dbname + "libpath" + libpath);
					// Used only for the debug log; the process is started from the argument list
					// built below.
					String execString = binpath + File.separator + PG_RESTORE + '"' + " -d " + dbname
							+ " -U " + user + " -v  -c " + backupid + File.separator
							+ "db" + File.separator + "Postgres_" + dbname + ".backup";

					logger.debug(Message.format(RB.getStringResource("PostgresRecoveryHandler.call.to.pgdump.exe.string.fmt"), execString));
					Process processNew = null;
					ProcessBuilder pbBuilder = null;
					try 
					{
						String tempBinPath = binpath + File.separator + PG_RESTORE;
						logger.debug("tempBinPath " + tempBinPath );
						// The backup path must resolve inside the backupid folder; for example,
						// with backupid "/b/abc" and dbname "x/../../y" the file resolves to
						// "/b/y.backup", which fails the check and is rethrown by the catch below
						// with the internal-error code.
						File backupFile = new File(backupid + File.separator + "Postgres_" + dbname + ".backup");
						if (!isInsideFolder(new File(backupid), backupFile))
						{
							throw new BackupException(BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGRECOVERY.getErrorCode());
						}
						// Each list element becomes one argument with no shell parsing, so spaces
						// in names or paths need no quoting; -c makes pg_restore drop objects
						// before recreating them.
						List<String> cmds = new ArrayList<String>();
						cmds.add(tempBinPath);
						cmds.add("-h");
						cmds.add(host);
						cmds.add("-p");
						cmds.add(port);
						cmds.add("-U");
						cmds.add(user);
						cmds.add("-d");
						cmds.add(dbname);
						cmds.add("-v");
						cmds.add("-c");
						cmds.add(backupid + File.separator + "Postgres_" + dbname + ".backup");
						logger.debug("LD_PATH " + libpath);
						pbBuilder = new ProcessBuilder(cmds);

						Map<String, String> env = pbBuilder.environment();
						// The password reaches pg_restore through the PGPASSWORD variable read by
						// libpq, not through the command line.
						env.put("PGPASSWORD", decryptPassword);

						if(!OSUtils.getOS_Family().equals("Windows"))
						{	
							// libpath goes first so bundled libraries win; with libpath "/sas/lib"
							// and an inherited "/usr/lib" the result is "/sas/lib:/usr/lib".
							StringBuffer ld_Path = new StringBuffer(props.getProperty("libpath"));
							
							/* this platform also looks up shared libraries in LIBPATH */
							if(OSUtils.getOS() == 5)
							{
								// LIBPATH is merged the other way round: an inherited "/usr/lib"
								// gives "/usr/lib:/sas/lib".
								String tempLibPath = ld_Path.toString();
								if(env.containsKey(AIX_LD_LIB_PATH))
								{
									tempLibPath = env.get(AIX_LD_LIB_PATH) + ":" + ld_Path;
								}
								env.put(AIX_LD_LIB_PATH, tempLibPath);
							}
							
							if(env.containsKey(LD_LIB_PATH))
							{
								ld_Path.append(":");
								ld_Path.append(env.get(LD_LIB_PATH));
							}
							env.put(LD_LIB_PATH, ld_Path.toString());

							for (Map.Entry<String, String> entry : env.entrySet()) {
								String key = entry.getKey();
								String value = entry.getValue();
							}
						}
						// Merging stderr into stdout lets one reader see every message, and
						// reading to the end keeps the child from stalling on a full stderr pipe.
						pbBuilder.redirectErrorStream(true);
						processNew = pbBuilder.start();

						InputStreamReader isr = new InputStreamReader(processNew.getInputStream());
						BufferedReader br = new BufferedReader(isr);

						String lineRead;
						boolean hasWarning = false, hasError = false;
						logParser = new PostgresLogParser();
						logger.info(RB.getStringResource("PostgresRecoveryHandler.recovery.pgrestore.utility.log.txt"));
						// Reads until the tool closes its output; blank lines are skipped, and one
						// line may set both flags, since both lists are checked independently.
						while ((lineRead = br.readLine()) != null) 
						{
							if(!lineRead.toString().trim().equals(""))
							{
							logger.info(lineRead);
							/* analyze logs and determine if errors or warning present */
							if (logParser.hasError(lineRead)) 
							{
							logger.error(Message.format(RB.getStringResource("PostgresRecoveryHandler.recovery.error.in.pgrestore.fmt"), lineRead));
							hasError = true;
							}
							if (logParser.hasWarning(lineRead)) {
							logger.error(Message.format(RB.getStringResource("PostgresRecoveryHandler.recovery.warning.in.pgrestore.fmt"), lineRead));
							hasWarning = true;
							}
							logger.debug("line return code : " + returnCode);
							}
						}

						// Error outranks warning: a run with one warning line and one error line
						// ends with the tool-error code.
						if(hasError)
						{
							returnCode= BackupServer.ReturnCode.COMMAND_TOOL_ERROR_PGRECOVERY.getErrorCode();
							logger.debug("ErrorCode: "+ returnCode);
						}
						else if(hasWarning)
						{
							returnCode = BackupServer.ReturnCode.COMMAND_TOOL_WARNING_PGRECOVERY.getErrorCode();
							logger.debug("warningCode: "+ returnCode);
						}
						else
						{
							returnCode=0;
							logger.debug("successCode: "+ returnCode);
						}
						logger.info("returnCode : " + returnCode);
						// For databases ending warning, error, success in that order,
						// aggregateCode becomes the warning code, then the error code, and stays
						// there.
						if(hasError)
						{
							aggregateCode = returnCode;
						}
						else if(hasWarning && aggregateCode == 0)
						{
							aggregateCode = returnCode;
						}
					}
					catch (Exception ioe) 
					{
						logger.error(Message.format(RB.getStringResource("PostgresRecoveryHandler.recovery.error.fmt"), ioe.toString()));
						returnCode = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGRECOVERY.getErrorCode();
						throw new BackupException(ioe, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGRECOVERY.getErrorCode());
					}finally {
						 try {
								dbnameDetails.put("instancedetails", String.valueOf(instanceDetails));
				      			dbnameDetails.put("status", String.valueOf(returnCode));
				      			dbnameList.put(dbname+"@"+instanceDetails,dbnameDetails);
				      			processNew.waitFor();
								processNew.getInputStream().close();
								processNew.getOutputStream().close();
								processNew.getErrorStream().close();
								Map<String, String> env = pbBuilder.environment();
					            env.put("PGPASSWORD", "");
						      } catch(Exception ioe) {
									logger.error(Message.format(RB.getStringResource("PostgresRecoveryHandler.recovery.error.fmt"), ioe.toString()));
									returnCode = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGRECOVERY.getErrorCode();
									throw new BackupException(ioe, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGRECOVERY.getErrorCode());
								}
							}
						

					}
					// The instance's result is the aggregate across its databases, not the last
					// database's code.
					returnCode = aggregateCode;
					// Replaces the session entry with the accumulated map so doPostProcess sees
					// every database run so far.
					if(session.getSessionData("dbsession", Map.class)!=null)
					{
						session.removeSessionData("dbsession");
					}
					session.putSessionData("dbsession", dbnameList);
				}
			else
			{
				// With no matching database, a single entry keyed "@instanceDetails" is recorded
				// with the initial internal-error status.
				String dbname="";
				Map<String,String> dbnameDetails=new HashMap<String, String>();
				dbnameDetails.put("instancedetails", String.valueOf(instanceDetails));
      			dbnameDetails.put("status", String.valueOf(returnCode));
      			dbnameList.put(dbname+"@"+instanceDetails,dbnameDetails);
      			
      			if(session.getSessionData("dbsession", Map.class)!=null)
				{
					session.removeSessionData("dbsession");
				}
				session.putSessionData("dbsession", dbnameList);
			}
		}
		
		else
		{
			throw new BackupException(BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGRECOVERY_EMPTY_DBLIST.getErrorCode());
		}

		return returnCode;

	}
	
	private boolean isInsideFolder(File base, File file) throws IOException
	{
		// Canonical paths resolve ".." and symbolic links before comparing.
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// The trailing separator stops "/b/abc" from matching a sibling such as
		// "/b/abcd/x.backup".
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.startsWith(prefix);
	}

	/**
	 * The input has the form "inst@db,inst@db". This returns the distinct text before each "@",
	 * cut again at "#" and compared ignoring case, in first-seen order, for example
	 * "pg1@sales,pg1@hr,pg2@crm" gives [pg1, pg2]. Empty input gives
	 * an empty list.
	 */
	private List<String>  seprate_InstanceName(String pgdatabaseList)
	{		
		List<String> instanceNames = new ArrayList<String>();
		if (!pgdatabaseList.equals(""))

		{
			String dbList = pgdatabaseList;
			StringTokenizer st = new StringTokenizer(dbList, ",", false);
			while(st.hasMoreTokens())

			{
				String temp = st.nextToken(",");
				// "pg1#a@sales" gives "pg1"; a token without "@" is cut only at "#".
				String instanceName = temp.split("@")[0].split("#")[0];
				boolean seen = false;
				for (String known : instanceNames)
				{
					seen = seen || known.equalsIgnoreCase(instanceName);
				}
				if (!seen)
				{
					instanceNames.add(instanceName);
				}

		}

			Iterator itr=instanceNames.iterator();
			while(itr.hasNext()){
				logger.debug(itr.next().toString());
				}
	
		}
		
		return instanceNames;
	}

	/**
	 * Returns the part after "@" of each token whose instance part, cut at "#", equals
	 * serverInstance ignoring case, in list order; "pg1@sales,pg2@crm,PG1@hr" with "pg1" gives
	 * [sales, hr].
	 */
	private List<String>  sepratedb_InstanceName(String pgdatabaseList, String serverInstance)
	{		
		List<String> lstDbnames = new ArrayList<String>();
		
		if(!pgdatabaseList.equals("")){
			
			String dbList = pgdatabaseList;
			StringTokenizer st = new StringTokenizer(dbList, ",", false);
			
			while(st.hasMoreTokens()){
				
				String temp = st.nextToken(",");
				if(temp!=null)
				{
					if(temp.split("@")[0].split("#")[0].equalsIgnoreCase(serverInstance))
					{	
						lstDbnames.add(temp.split("@")[1]);	
					}
				}
			}
		}
			
		return lstDbnames;
	}
	
	/**
	 * Builds the settings recover reads for one connection; the backup folder is the source path
	 * plus the SHA-1 hash of the instance name, so each instance reads from its own folder.
	 */
	private Properties createProperties(Command command, BackupSession session, ConnectionInfo connectInfo) 
	{
		Properties props = new Properties();
		CommandRequestContext requestContext = session.getRequestContext();
		String serverInstanceNameHashCode=null;
		try 
		{
			serverInstanceNameHashCode = BackupServerUtil.makeSHA1Hash(connectInfo.getName());
		} 
		catch (NoSuchAlgorithmException e)
		{
			logger.error("Algorithm SHA1 is nota valid algowith for hascode.");
			e.printStackTrace();
		}

		String backupLoc = recoverRunEnvironment.getSourcePath() + File.separator + serverInstanceNameHashCode;

		logger.info(requestContext.getUser());
		String sasHome = requestContext.getSASHome();
		
		// "postgres_node" comes from the command's "host" parameter, while "host" below comes from
		// the connection URL.
		props.setProperty("postgres_node", command.getParameter("host"));
		props.setProperty("user", connectInfo.getUserName());
		props.setProperty("pw", connectInfo.getPassword());
		props.setProperty("host", connectInfo.getHost());
		props.setProperty("port", connectInfo.getPort());
        props.setProperty("serverinstancename",connectInfo.getName());
		props.setProperty("backupid", backupLoc);
		// Both tool and library paths are derived from the request context's SAS home.
		props.setProperty("binpath", PostgresBackupHandler.pgBinPath(sasHome));
		props.setProperty("libpath",sasHome+File.separator+PostgresBackupHandler.PG_LD_LIBRARY_PATH);
		
		// An absent parameter becomes "", which makes recover throw EMPTY_DBLIST.
		String dbNamesList = "";
		if(command.getParameter("pgdatabaselist") != null) {
			dbNamesList = command.getParameter("pgdatabaselist");
		}
		props.setProperty("pgdatabaselist", dbNamesList);
		
		logger.info(props.getProperty("user")+ " "+ props.getProperty("binpath")  + " "+props.getProperty("backupid") + " " + props.getProperty("dbname") + " "+ props.getProperty("libpath")) ; 
		return props;

	}
	
	@Override
	public int execute(RecoverRunEnvironment recoverRunEnvironment, BackupSession session) throws BackupException
	{
		this.recoverRunEnvironment = recoverRunEnvironment;
		Command command = recoverRunEnvironment.getCommand();
		int rc = 0;
		final int retCodeSucc = 0;
		final int retCodeFail = BackupServer.ReturnCode.COMMAND_TOOL_ERROR_PGRECOVERY.getErrorCode();
		final int retCodeWarn = BackupServer.ReturnCode.COMMAND_TOOL_WARNING_PGRECOVERY.getErrorCode();
		final int internalError = BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGRECOVERY.getErrorCode();
		boolean consolidatedSucess = true;
		logger.debug("Staring command to run the data recover");
		// One URL per instance, parsed by ConnectionInfo; the instance name from each is matched
		// against the list.
		List<String> connectStrings = getConnectionURLS(command.getParameter("dbconnecturl"));

		String pg_databaseList=command.getParameter("pgdatabaselist");
		List<ConnectionInfo> validConnects = new ArrayList<ConnectionInfo>();
	
		// With a list, instances are visited in first-seen order and every URL whose name matches
		// one ignoring case is kept, so URLs for unlisted instances are skipped and duplicate URLs
		// are kept twice.
		if (!pg_databaseList.equals(""))
			{
			List<String> instanceNames=seprate_InstanceName(pg_databaseList);
			for(String instName:instanceNames)
			{
				for(String connectURL : connectStrings) 
		       	{
					ConnectionInfo connectInfo = new ConnectionInfo(connectURL);
					if(connectInfo.getName().equalsIgnoreCase(instName))
					{
					    validConnects.add(connectInfo);
					}
		       	}
			}
			}
		
		else
		{
			for(String connectURL : connectStrings) 
	       	{
				ConnectionInfo connectInfo = new ConnectionInfo(connectURL);
				validConnects.add(connectInfo);
	       	}
		}
		
		// Any exception stops the loop; a BackupException from recover propagates unchanged,
		// others are wrapped.
		for(ConnectionInfo connectInfo : validConnects) 
       	{
			try 
			{
				rc = recover(createProperties(command, session, connectInfo), session) ;
				// Stays true only while every instance returns success or the warning code; the
				// internal-error status from an instance with no listed database also counts as
				// failure.
				consolidatedSucess = consolidatedSucess && (rc == retCodeSucc || rc == retCodeWarn);
				if(retCodeSucc == rc)
				{
					logger.info(RB.getStringResource("PostgresRecoveryHandler.recovery.sucessful.txt"));		
				}
				else if(retCodeWarn == rc)
				{
					logger.info(RB.getStringResource("PostgresRecoveryHandler.recovery.with.warning.txt"));
				}
				else if(retCodeFail == rc || internalError == rc ) 
				{
					logger.info(RB.getStringResource("PostgresRecoveryHandler.recovery.with.errors.txt"));
				}
			} catch (BackupException e)
			{
				throw e;
			} catch (IllegalArgumentException exception) 
			{
				logger.error(exception.getMessage());
				throw new BackupException(exception, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR.getErrorCode());
			} catch (Exception e) {
				logger.error(RB.getStringResource("PostgresRecoveryHandler.recovery.ended.with.exception.txt"));
				throw new BackupException (e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_PGRECOVERY.getErrorCode());
			}
       	}

		// Failure is reported only after all instances have run; otherwise rc is the last
		// instance's code, so a warning on an earlier instance followed by a success returns 0.
		if(!consolidatedSucess)
		{
			throw new BackupException ("One of the database failed to backup see log for details", BackupServer.ReturnCode.COMMAND_TOOL_ERROR_PGRECOVERY.getErrorCode());
		}
		return rc;
	}
	
	private List<String> getConnectionURLS(String urlOption) 
	{
		// Commas split the URLs with no trimming, and the list returned is fixed-size.
		String[] urls = urlOption.split(",");
		return Arrays.asList(urls);
	}

	@Override
	public void doPostProcess(RecoverRunEnvironment env, BackupSession session) throws BackupException {
		try {
			Map<String, Map<String, String>> dbNamesMap = session.getSessionData("dbsession", Map.class);
			if(dbNamesMap!=null)
			{
				Set<String> dbNames = dbNamesMap.keySet();
			int append = 1;
			Properties properties=new Properties();
			for (String dbname : dbNames) {
				Map<String, String> dbDetials = dbNamesMap.get(dbname);
				dbname = dbname.contains("@") ? dbname.split("@")[0] : dbname;
				String dbStatusKey = "db.substatus." + append;
				String dbStatusValue = dbDetials.get("status");
				String dbInstanceDetailsKey = "db.instancedetails." + append;
				String dbInstanceDEtailaValue = dbDetials.get("instancedetails");
				String dbNamekey = "db.name." + append;
				properties.setProperty(dbNamekey, dbname);
				properties.setProperty(dbStatusKey, dbStatusValue);
				properties.setProperty(dbInstanceDetailsKey, dbInstanceDEtailaValue);
				append++;
			  }
			  
				if(properties.size()>0)
				{
					// Nothing is stored when the map is absent or empty.
					session.putSessionData("result.properties",properties);
				}
			}

		} catch (Exception exception)
		{
			// Any failure becomes POST_PROCESS_ERROR, and the original exception is not attached.
			throw new BackupException(BackupServer.ReturnCode.COMMAND_POST_PROCESS_ERROR.getErrorCode());
		}
	}

}
