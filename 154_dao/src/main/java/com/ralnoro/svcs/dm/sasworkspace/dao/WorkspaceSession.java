package com.ralnoro.svcs.dm.sasworkspace.dao;

import com.ralnoro.editor.LogListHolder;
import com.ralnoro.iom.SAS.IBinaryStream;
import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileService_1_3;
import com.ralnoro.iom.SAS.IFileService_1_3Helper;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.IHostSystem;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.ILanguageService_1_2;
import com.ralnoro.iom.SAS.ILanguageService_1_2Helper;
import com.ralnoro.iom.SAS.ITextStream;
import com.ralnoro.iom.SAS.IUtilities;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASEvents.ILanguageEventsHelper;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1Helper;
import com.ralnoro.iom.SASEvents.ILanguageLogEventHelper;
import com.ralnoro.iom.SASEvents._ILanguageEvents_1_1ImplBase;
import com.ralnoro.iom.SASIOMDefs.CP_ID;
import com.ralnoro.iom.SASIOMDefs.ConnectionPoint;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointContainer;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointContainerHelper;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfLongHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.iom.orb.CP_IDConverter;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.BridgeServer;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionFactoryManager;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.Credential;
import com.ralnoro.services.connection.ManualConnectionFactoryConfiguration;
import com.ralnoro.services.connection.PasswordCredential;
import com.ralnoro.services.connection.SecurityPackageCredential;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryConfiguration;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryManager;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.dm.sasworkspace.spi.exception.WsAppServerFailException;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ICredential;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.SingleSignOnCredential;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.UsernamePasswordCredential;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.IWorkspaceSession;
import com.ralnoro.svcs.information.util.LogicalServerUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

/**
 * Data Access object to access the data layer. Data layer in this case being a
 * SAS workspace server;
 * 
 */
public class WorkspaceSession implements IWorkspaceSession {

	/** A connection object for a workspace on the given computer. */
	private ISASWorkspaceServer server;

	private ICredential credential;

	private UserContextInterface userContextInterface;

	private ConnectionInterface connection;
	/** The SAS IWorkspace object */
	private IWorkspace workspace;

	/**
	 * The SAS IDataService object to use for library and data set references.
	 */
	private IDataService dataService;

	/**
	 * The SAS ILanguageService_1_2 object, needed to actually interact with the SAS
	 * server.
	 */
	private ILanguageService_1_2 langService;

	/**
	 * SQL connection to SAS. Construct this connection off the workspace
	 * DataService
	 */
	private MVAConnection sqlConnection;

	/** SAS IFileService to retrieve data from server. */
	private IFileService_1_3 fileService;

	/**
	 * Logger reference
	 */
	private Logger logger = Logger.getLogger(WorkspaceSession.class);
	/** SAS log lines, compressed to reduce memory usage in this class's holder. */
	private StringBuffer _logLines = new StringBuffer();
	/** SAS error lines, compressed to reduce memory usage in this class's holder. */
	private StringBuffer _errorLines = new StringBuffer();
	/** ID to assign to the access to allow outside lookups for disambiguation */
	private String _id = UUID.randomUUID().toString();

	/**
	 * Constructor to set the server object.
	 * 
	 * @param server - A connection object for a workspace.
	 */
	public WorkspaceSession(ISASWorkspaceServer server) {
		this(server, null, null);
	}

	/**
	 * Constructor to set the server object.
	 * 
	 * @param server - A connection object for a workspace.
	 */
	public WorkspaceSession(ISASWorkspaceServer server, ICredential credential) {
		this(server, credential, null);
	}

	public WorkspaceSession(ISASWorkspaceServer server, ICredential credential,
			UserContextInterface userContextInterface) {
		this.credential = credential;
		this.userContextInterface = userContextInterface;
		this.server = server;
	}

	public WorkspaceSession(ISASWorkspaceServer server, UserContextInterface userContextInterface) {
		this(server, null, userContextInterface);
	}

	/** Get/Set for session id */
	public String getId() {
		// A random UUID is set per instance unless setId() replaces it.
		return _id;
	}

	public void setId(String id) {
		_id = id;
	}

	@Override
	public void dispose() throws WsAppServerFailException {
		// The SQL connection is closed before the data service it was built on is released. The
		// workspace and the connection go last. Close errors from the SQL connection are ignored.
		if (sqlConnection != null) {
			try {
				sqlConnection.close();
			} catch (SQLException e) {
			}

		}
		unregisterLanguageListener();
		if (langService != null) {
			(langService)._release();
		}

		if (dataService != null) {
			(dataService)._release();
		}

		if (workspace != null) {
			workspace._release();
		}
		if (connection != null) {
			connection.close();
		}
	}

	/**
	 * Checks if the session is open.
	 * 
	 * @return boolean - a boolean indicating if the session is open.
	 */
	public boolean isOpen() {
		// The session counts as open once a workspace object has been obtained.
		return (workspace != null);
	}

	/**
	 * Checks if the SQL connection is open.
	 * 
	 * @return boolean - a boolean indicating if the SQL connection is open.
	 */
	public boolean isSqlConnectionOpen() {
		return (sqlConnection != null);
	}

	/** Checks if the language service has been obtained. */
	public boolean isSASCodeSessionOpen() {
		return (langService != null);
	}

	/** Checks if the data service has been obtained. */
	public boolean isDataServiceOpen() {
		return (dataService != null);
	}

	/** Returns the connection context used for this workspace session. */
	public ConnectionInterface getConnectionInterface() {
		// The first call opens the connection and the workspace.
		if (connection == null) {
			openWorkspace();
		}
		return connection;
	}

	@Override
	public MVAConnection openSQLConnection() throws WsAppServerFailException {
		// The JDBC connection is built on the data service, so the data service must exist first.
		// Once created, the connection is reused.
		if (!isDataServiceOpen()) {
			openDataService();
		}

		if (isSqlConnectionOpen()) {
			return sqlConnection;
		}

		Properties JDBCProperties = new Properties();

		try {
			sqlConnection = new MVAConnection(dataService, JDBCProperties);
			return sqlConnection;
		} catch (SQLException se) {
			throw new WsAppServerFailException(se);
		} catch (SystemException se) {
			throw new WsAppServerFailException(se);
		}
	}

	/** Set the server to be used for this session */
	public void setServer(ISASWorkspaceServer server) {
		this.server = server;
	}

	/** Return the server to be used for this session */
	public ISASWorkspaceServer getServer() {
		return server;
	}

	public String getHost() {
		return (server != null ? server.getHostName() : null);
	}

	public int getPort() {
		return (server != null ? server.getPort() : 0);
	}

	private Credential getConnectionCredential(BridgeServer bridgeServer) {
		Credential cred = null;
		// Create a credential for the connect operation (userID, pw)
		if ((Object) credential instanceof UsernamePasswordCredential) {
			UsernamePasswordCredential upc = (UsernamePasswordCredential) (Object) credential;
			cred = new PasswordCredential(upc.getUsername(), upc.getPassword());
		} else if ((Object) credential instanceof SingleSignOnCredential) {
			cred = SecurityPackageCredential.getInstance();
			bridgeServer.setSecurityPackage("Negotiate");
		} else {
			throw new IllegalArgumentException("Unrecognized credentials: " + credential);
		}
		return cred;
	}

	/**
	 * Connects to the workspace server, creates the workspace connection
	 * 
	 * @throws WsAppServerFailException an exception from the workspace server
	 */
	public void openConnection() throws WsAppServerFailException {
		if (connection != null) {
			return; // already open
		}

		try {
			UserContextInterface uc = this.userContextInterface;
			if (uc == null) {
				// Without a user context the session connects to the server's host and port with its credential.
				BridgeServer bridgeServer = new BridgeServer(server.getClassId(), getHost(), getPort());
				Credential cred = getConnectionCredential(bridgeServer);
				connection = ConnectionFactoryManager.getConnectionFactory(new ManualConnectionFactoryConfiguration(bridgeServer)).getConnection(cred);
				return;
			}
			// The logical server is found by the server's name through the user context.
			LogicalServerInterface logicalServer = LogicalServerUtils.findLogicalWorkspaceServer(server.getName(), uc);
			PlatformConnectionFactoryConfiguration cxfConfig = new PlatformConnectionFactoryConfiguration(
					logicalServer);
			PlatformConnectionFactoryInterface cxf = PlatformConnectionFactoryManager
					.getPlatformConnectionFactory(cxfConfig);
			connection = cxf.getConnection(uc);
		} catch (ConnectionFactoryException e) {
			throw new WsAppServerFailException(e);
		} catch (RemoteException e) {
			logger.error("Remote exception", e);
			throw new WsAppServerFailException(e);
		} catch (ServiceException e) {
			logger.error("Service exception", e);
			throw new WsAppServerFailException(e);
		}
	}

	/**
	 * If a workspace connection already exisrts, just return it, otherwise create a
	 * new one and return it.
	 * 
	 * @throws WsAppServerFailException an exception from the workspace server
	 */
	private void openWorkspace() throws WsAppServerFailException {
		if (connection == null) {
			openConnection();
		}
		if (workspace != null) {
			return; // already open
		}

		// Reached only after openConnection(), and it reuses an existing workspace.
		workspace = IWorkspaceHelper.narrow(connection.getObject());
	}

	/**
	 * Description:
	 * 
	 * establish the connection point
	 */
	private void grabConnectionPoint() {

		CP_ID cpid = null;
		ConnectionPointContainer cpContainer = null;
		if (langService == null) {
			// Call static id() method of event interface-

			String cpidString = ILanguageEventsHelper.id();

			// Parse the GUID string into the CP_ID fields by hand.
			int d1 = (int) Long.parseLong(cpidString.substring(4, 12), 16);
			// Each group is parsed with a wider type and then narrowed, so values with the top bit
			// set wrap to negative instead of failing the parse.
			short d2 = (short) Integer.parseInt(cpidString.substring(13, 17), 16);
			short d3 = (short) Integer.parseInt(cpidString.substring(18, 22), 16);
			byte[] d4 = new byte[8];
			for (int i = 0; i < 2; i++) {
				d4[i] = (byte) Short.parseShort(cpidString.substring(23 + (i * 2), 25 + (i * 2)), 16);
			}
			for (int i = 0; i < 6; i++) {
				d4[i + 2] = (byte) Short.parseShort(cpidString.substring(28 + (i * 2), 30 + (i * 2)), 16);
			}

			cpid = new CP_ID(d1, d2, d3, d4);
		} else {
			String cpidStr = ILanguageEvents_1_1Helper.id();
			cpid = CP_IDConverter.stringToCP_ID(cpidStr);
		}
		// The event connection points are looked up on the language service object itself, so
		// langService must already be set.
		cpContainer = ConnectionPointContainerHelper.narrow(langService);
		// lookup for the connection point
		ConnectionPointHolder cpHolder = new ConnectionPointHolder();
		if (cpid != null) {
			cpContainer.FindConnectionPoint(cpid, cpHolder);
			m_cpLanguage = cpHolder.value;
		}

		// extract log listener
		String cpidLogStr = ILanguageLogEventHelper.id();
		CP_ID cpidLog = CP_IDConverter.stringToCP_ID(cpidLogStr);
		ConnectionPointHolder cpLogHolder = new ConnectionPointHolder();
		if (cpidLog != null) {
			cpContainer.FindConnectionPoint(cpidLog, cpLogHolder);
			m_cpLanguageLog = cpLogHolder.value;
		}
	}

	/**
	 * Create a connection to the ILanguageService.
	 * 
	 * @param languageEvts - optional listener for language events
	 * @throws WsAppServerFailException exception from the workspace server.
	 */
	public void openSASCodeSession(_ILanguageEvents_1_1ImplBase languageEvts) throws WsAppServerFailException {
		if (!isOpen()) {
			openWorkspace();
		}
		try {
			ILanguageService svcLanguage = workspace.LanguageService();
			langService = ILanguageService_1_2Helper.narrow(svcLanguage);
			if ((null != languageEvts)) {
				unregisterLanguageListener();
				// grab connection point
				grabConnectionPoint();

				// register props change Listener
				registerLanguageListener(languageEvts);
			}
		} catch (SystemException se) {
			throw new WsAppServerFailException(se);
		}
	}

	/**
	 * Helper method: Registers a listener for language events on the language
	 * connection point.
	 * 
	 * @param lsnr - the listener for language events
	 */
	private void registerLanguageListener(_ILanguageEvents_1_1ImplBase lsnr) {
		IntHolder handleHolder = new IntHolder();
		// m_cpLanguage must have been filled by grabConnectionPoint() before this is called. The
		// returned handle is kept in m_hLanguageListener.
		m_cpLanguage.Advise(lsnr, handleHolder);
		m_hLanguageListener = handleHolder.value;
	}

	/** Removes the language listener advised on the current connection point, if any. */
	private void unregisterLanguageListener() {
		if (m_cpLanguage != null) {
			m_cpLanguage.Unadvise(m_hLanguageListener);
			m_cpLanguage = null;
		}
	}

	/**
	 * Submit SAS code without a prop change Listener coupled with the submission.
	 * 
	 * @param code - SAS code to submit to the workspace server
	 * @throws WsAppServerFailException if a workspace server exception occurs
	 */
	@Override
	public void submitSASCode(String code) throws WsAppServerFailException {
		submitSASCode(code, null);
	}

	/**
	 * Submit SAS code.
	 * 
	 * @param code - SAS code to submit to the workspace server
	 * @throws WsAppServerFailException if a workspace server exception occurs
	 */
	@Override
	public void submitSASCode(String code, _ILanguageEvents_1_1ImplBase lsnr) throws WsAppServerFailException {
		// The language service is fetched again on every submit, and a non-null listener is
		// advised again each time.
		openSASCodeSession(lsnr);
		logger.debug("Code submitted...\n" + code);

		try {
			langService.Submit(code);

			// get the log
			CarriageControlSeqHolder logCCHolder = new CarriageControlSeqHolder();
			LineTypeSeqHolder logTypeHolder = new LineTypeSeqHolder();
			StringSeqHolder logLinesHolder = new StringSeqHolder();
			LogListHolder logHolder = new LogListHolder(logLinesHolder, logCCHolder, logTypeHolder);
			// Integer.MAX_VALUE asks for every pending log line, so the log of this submission is
			// collected in one call.
			langService.FlushLogLines(Integer.MAX_VALUE, logCCHolder, logTypeHolder, logLinesHolder);
			addLogLines(logHolder);
			// Logs the whole accumulated log, not just the lines from this submission.
			logger.debug("Log from submission...\n" + getLogLines());
		} catch (GenericError e) {
			throw new WsAppServerFailException(e);
		}
	}

	/**
	 * Gets the library path for a predefined library allocated in the current SAS
	 * session.
	 */
	@Override
	public String getLibraryPath(String libref) throws WsAppServerFailException {
		IDataService m_svcData = openDataService();
		boolean[] fieldInclusionMask = new boolean[0];
		StringSeqHolder engineName = new StringSeqHolder();
		VariableArray2dOfLongHolder engineAttrs = new VariableArray2dOfLongHolder();
		LongSeqHolder libraryAttrs = new LongSeqHolder();
		StringSeqHolder physicalName = new StringSeqHolder();
		VariableArray2dOfStringHolder infoPropertyNames = new VariableArray2dOfStringHolder();
		VariableArray2dOfStringHolder infoPropertyValues = new VariableArray2dOfStringHolder();

		// Obtain the library attributes
		try {
			// Any failure, such as an unassigned libref, gives an empty string instead of an
			// exception. So does a library that reports no physical name.
			m_svcData.UseLibref(libref).LevelInfo(fieldInclusionMask, engineName, engineAttrs, libraryAttrs,
					physicalName, infoPropertyNames, infoPropertyValues);
		} catch (Exception e) {
			return "";
		}

		String libraryPath;
		if (physicalName.value.length > 0) {
			libraryPath = physicalName.value[0];
		} else {
			libraryPath = "";
		}

		return libraryPath;
	}

	/**
	 * Determines if a SAS data set exists or not.
	 * 
	 * @param libref    - the SAS library reference to identify the library location
	 *                  in the workspace server process.
	 * @param tableName - the SAS data set name
	 * @return boolean - a boolean indicating if the table exists or not.
	 * @throws WsAppServerFailException an exception from the workspace server
	 */
	public boolean doesTableExist(String libref, String tableName, boolean caseSensitive) throws WsAppServerFailException {
		List<String> tables = new ArrayList<>();
		tables.add(tableName);
		// A count of -1 is also treated as "does not exist".
		return getNumberOfTablesThatExist(libref, tables, caseSensitive) > 0;
	}
	
	/**
	 * Accepts a list of table names and returns a count of the number that currently exist
	 * in the given libname. Returns -1 on unexpected response.
	 * @param libref
	 * @param tableNames
	 * @param caseSensitive If true, do a case-sensitive comparison.
	 * @return
	 * @throws WsAppServerFailException 
	 */
	public int getNumberOfTablesThatExist(String libref, List<String> tableNames, boolean caseSensitive) throws WsAppServerFailException{
		MVAConnection connection = openSQLConnection();

		StringBuilder query = new StringBuilder(
				"SELECT COUNT(memname) FROM SASHELP.VTABLE WHERE libname='" + quoteLiteral(libref.toUpperCase()) + 
				"' and memname in (");
		boolean hasName = false;
		for (int i = 0; i < tableNames.size(); i++) {
			String name = tableNames.get(i);
			if (StringUtils.isNotEmpty(name)) {
				if (hasName) {
					query.append(",");
				}
				// upper case names unless a case-sensitive match is requested
				query.append("'" + quoteLiteral(caseSensitive ? name : name.toUpperCase()) + "'");
				hasName = true;
			}
		}
		if (!hasName) {
			return 0;
		}
		query.append(")");

		Statement stmt = null;
		ResultSet rs = null;
		// Stays -1 when the query returns no row or a null count.
		int count = -1;
		try {
			stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			rs = stmt.executeQuery(query.toString());

			if (rs.next()) {
				Object o = rs.getObject(1);
				if (o != null) {
					count = rs.getInt(1);
				}

			}
		} catch (SQLException e) {
			throw new WsAppServerFailException(e);
		} finally {
			if (null != rs) {
				try {
					rs.close();
				} catch (SQLException e) {
					// NADA quash any errors
				}
			}

			if (null != stmt) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// NADA quash any errors
				}

			}
		}
		return count;
	}

	/** Doubles single quotes so the value can sit inside a quoted SQL literal. */
	private static String quoteLiteral(String value) {
		// For example, A'B becomes A''B.
		return value.replace("'", "''");
	}

	/**
	 * Write a byte[] file to a given location on the server file system.
	 * 
	 * @param baData       - array of bytes to send to the server
	 * @param fileRefName  - the abstract name given to a file reference used to participate in
	 *                     file service calls.
	 * @param sFullName    - the full name of the file location on the remote server
	 * @param sOptions     - the fileref options
	 * @throws WsAppServerFailException if a workspace server exception occurs.
	 */
	@Override
	public void writeBinaryFile(byte[] baData, String fileRefName, String sFullName, String sOptions) throws WsAppServerFailException {
		IFileService fileService = openFileService();
		if (null != fileService) {
			try {
				IFileref fileRef = fileService.AssignFileref(fileRefName, "DISK", sFullName,
						(sOptions != null ? sOptions : ""), new StringHolder("test"));

				IBinaryStream stream = fileRef.OpenBinaryStream(StreamOpenMode.StreamOpenModeForWriting);
				try {
					final int PACKET_SIZE = 32768;
					// Data of at most 32768 bytes, including an empty array, is sent in a single
					// Write call.
					if (baData.length > PACKET_SIZE) {
						byte baBuffer[] = new byte[PACKET_SIZE];
						int i = 0;
						// The loop stops one packet short, so the final write is always 1 to 32768
						// bytes. For example, 70000 bytes go out as 32768, 32768 and then 4464,
						// and exactly 65536 bytes go out as two full packets.
						for (; i < (baData.length - PACKET_SIZE); i += PACKET_SIZE) {
							System.arraycopy(baData, i, baBuffer, 0, PACKET_SIZE);
							stream.Write(baBuffer);
						}
						baBuffer = new byte[baData.length - i];
						System.arraycopy(baData, i, baBuffer, 0, baData.length - i);
						stream.Write(baBuffer);
					} else {
						stream.Write(baData);
					}
				} finally {
					try {
						stream.Close();
					} catch (GenericError e) {
						// quash stream close error
					}
				}
			} catch (GenericError e) {
				throw new WsAppServerFailException(e);
			} finally {
				try {
					fileService.DeassignFileref(fileRefName);
				} catch (GenericError e) {
					// do nothing
				}
			}
		}
	}

	private String getOperatingSystem() throws WsAppServerFailException {
		// Get Operating System
		try {
			openConnection();
			IUtilities utilities = workspace.Utilities();
            IHostSystem hostSystem = utilities.HostSystem();
            StringSeqHolder softwareInfo = new StringSeqHolder();
            VariableArray2dOfStringHolder hardwareInfo = new VariableArray2dOfStringHolder();

            hostSystem.GetInfo(softwareInfo,hardwareInfo);

            // Get the operating system
            String sOS = softwareInfo.value[3];
			return (sOS);
		} catch (GenericError ge) {
			throw new WsAppServerFailException(ge);
		}
	}

	private int getLineLength() throws WsAppServerFailException {
		String sOS = getOperatingSystem();

		// z/OS doesn't use dynamic line sizing.
		if (sOS.equals("OS")) {
			return 0;
		} else {
			return 32767;
		}
	}
	
	/**
	 * Delete a file from the server file system
	 * 
	 * @param sFullName - full name of the file to delete on a remote server
	 * @throws WsAppServerFailException if workspace server error occurs.
	 */
	@Override
	public void deleteFile(String sFullName) throws WsAppServerFailException {
		IFileService fileService = openFileService();
		try {
			fileService.DeleteFile(sFullName);
		} catch (GenericError e) {
			throw new WsAppServerFailException(e);
		}
	}

	/**
	 * Get the contents of a file on a remote workspace server.
	 * 
	 * @param sFullName - full path name to file on the server
	 * @param sOptions  - fileref options
	 * @param deleteExtraCharacter - Used to remove an extra character appended by ITextStream.ReadLines().
	 * @return - the contents of the file as a String
	 * @throws WsAppServerFailException due to workspace server error
	 */
	@Override
	public String readFile(String sFullName, String sOptions, boolean deleteExtraCharacter) throws WsAppServerFailException {
		IFileService fileService = openFileService();
		try {
			IFileref fileRef = fileService.AssignFileref(TEMP_FILE_REF, "DISK", sFullName, sOptions, new StringHolder());
			return readFile(fileRef, sOptions, deleteExtraCharacter);
		} catch (GenericError e) {
			throw new WsAppServerFailException(e);
		} finally {
			try {
				fileService.DeassignFileref(TEMP_FILE_REF);
			} catch (GenericError e) {
			}
		}
	}

	/**
	 * Number of lines to read per server round trip
	 */
	private static int LINE_CHUNK_SIZE = 100;
	private static String TEMP_FILE_REF = "TempRef";
	public String readFile(IFileref fileRef, String sOptions, boolean deleteExtraCharacter) throws WsAppServerFailException, GenericError {
		if (fileRef == null) {
			return null;
		}
		IFileService fileService = openFileService();
		try {
			// getLineLength() asks the server for its operating system, so each open costs an
			// extra round trip.
			ITextStream textStream = fileRef.OpenTextStream(StreamOpenMode.StreamOpenModeForReading, getLineLength());
			try {
				LongSeqHolder truncatedLines = new LongSeqHolder();
				StringSeqHolder lines = new StringSeqHolder();
				StringBuffer buffer = new StringBuffer();
				do {
					textStream.ReadLines(LINE_CHUNK_SIZE, truncatedLines, lines);
					for (int iLine = 0; iLine < lines.value.length; iLine++) {
						buffer.append(lines.value[iLine]);
						buffer.append("\n");
					}
				} while (lines.value.length == LINE_CHUNK_SIZE);

				// remove the trailing \n appended after the last line
				if ((deleteExtraCharacter) && (buffer.length() > 0)) {
					buffer.deleteCharAt(buffer.length() - 1);
				}
				return buffer.toString();
			} finally {
				try {
					textStream.Close();
				} catch (GenericError e) {
					// quash any close errors
				}
			}
		} finally {
			try {
				// This always deassigns TEMP_FILE_REF, whatever fileref was passed in. Errors here
				// are ignored, because the String overload deassigns the same name again.
				fileService.DeassignFileref(TEMP_FILE_REF);
			} catch (GenericError e) {
			}
		}
	}

	/**
	 * Get a macro variable's value from SASHELP.VMACRO
	 */
	@Override
	public String getMacroVariableValue(String macroName) throws WsAppServerFailException {
		MVAConnection m_sqlConnection = openSQLConnection();

		// The name is matched case-insensitively against the upper-cased name column. Only the
		// first row is read, and its value is trimmed.
		String query = "SELECT value FROM SASHELP.VMACRO WHERE upcase(name) = '" + quoteLiteral(macroName.toUpperCase()) + "'";

		Statement stmt = null;
		ResultSet rs = null;
		String value = null;
		try {
			stmt = m_sqlConnection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			rs = stmt.executeQuery(query);

			if (rs.next()) {
				Object o = rs.getObject(1);
				if (o != null) {
					value = rs.getString(1);
				}

				if (value != null) {
					value = value.trim();
				}
			}
		} catch (SQLException e) {
			throw new WsAppServerFailException(e);
		} finally {
			try {
				if (null != rs) {
					rs.close();
				}
			} catch (SQLException e) {
				logger.error("WorkspaceSession encountered SQL exception during close of result set", e);
			}
			try {
				if (null != stmt) {
					stmt.close();
				}
			} catch (SQLException e) {
				logger.error("WorkspaceSession encountered SQL exception during close of statement", e);
			}
		}
		return value;
	}

	/**
	 * Write a text file to a given location on the server file system.
	 * 
	 * @param content      Write this to the file
	 * @param fileRefName  - the abstract name given to a file reference used to participate in
	 *                     file service calls.
	 * @param sFullName    - the full name of the file location on the remote server
	 * @param sOptions     - the fileref options
	 * @throws WsAppServerFailException if a workspace server exception occurs.
	 */
	@Override
	public void writeTextFile(String content, String fileRefName, String sFullName, String sOptions) throws WsAppServerFailException {
		IFileService fileService = openFileService();
		if (null != fileService) {
			try {
				// With null content nothing is written, but the finally block still deassigns
				// fileRefName.
				if (null != content) {
					byte[] baData = content.getBytes(StandardCharsets.UTF_8);
					// The limit is compared against the UTF-8 byte count, not the character count,
					// so multi-byte text takes the binary path sooner. That path assigns and
					// deassigns its own "DL_TEMP" fileref.
					if (baData.length > 32768)
						writeBinaryFile(baData, "DL_TEMP", sFullName, sOptions);
					else {
						IFileref fileRef = fileService.AssignFileref(fileRefName, "DISK", sFullName,
								sOptions, new StringHolder("test"));
						
						ITextStream textStream = fileRef.OpenTextStream(StreamOpenMode.StreamOpenModeForWriting,
								getLineLength());
						try {
							textStream.Write(content);
						} finally {
							try {
								if (null != textStream) {
									textStream.Close();
								}
							} catch (GenericError e) {
								// need to quash this
							}
						}
					}
				}
			} catch (GenericError e) {
				throw new WsAppServerFailException(e);
			} finally {
				try {
					fileService.DeassignFileref(fileRefName);
				} catch (GenericError e) {
					// do nothing
				}

			}
		}
	}

	/**
	 * Create a connection to the IDataService and return it.
	 * 
	 * 
	 * @return - a connection to the IDataService
	 * @throws WsAppServerFailException an exception from the workspace server
	 */
	public IDataService openDataService() throws WsAppServerFailException {
		if (!isOpen()) {
			openWorkspace();
		}

		try {
			// The DataService is fetched once and reused by later calls.
			if (dataService == null) {
				dataService = workspace.DataService();
			}
		} catch (SystemException se) {
			throw new WsAppServerFailException(se);
		}
		return dataService;
	}

	/**
	 * Create a connection to the IFileService and return it.
	 * 
	 * 
	 * @return - a connection to the IFileService
	 * @throws WsAppServerFailException an exception from the workspace server
	 */
	@Override
	public IFileService openFileService() throws WsAppServerFailException {
		if (!isOpen()) {
			openWorkspace();
		}
		try {
			// A fresh FileService is fetched and narrowed on every call. The stored field always
			// holds the latest one.
			IFileService fService = workspace.FileService();
			fileService = IFileService_1_3Helper.narrow(fService);
		} catch (SystemException se) {
			throw new WsAppServerFailException(se);
		}

		return fileService;
	}

	@Override
	public String getErrorLines() {

		Reader reader = null;
		StringWriter writer = null;
		String charset = "UTF-8";
		try {
			try {
				// Decoded the same way as getLogLines(): concatenated per-line gzip members, and
				// null while no error line has been recorded.
				ByteArrayInputStream inputStream = new ByteArrayInputStream(_errorLines.toString().getBytes("ISO-8859-1"));
				InputStream ungzippedResponse = new GZIPInputStream(inputStream);
				reader = new InputStreamReader(ungzippedResponse, charset);
				writer = new StringWriter();

				char[] buffer = new char[10240];
				for (int length = 0; (length = reader.read(buffer)) > 0;) {
					writer.write(buffer, 0, length);
				}
			} finally {
				if (writer != null)
					writer.close();
				if (reader != null)
					reader.close();
			}
		} catch (IOException e) {
			logger.debug(e.getLocalizedMessage(), e);
		}
		return (writer != null ? writer.toString() : null);
	}

	@Override
	public String getLogLines() {

		Reader reader = null;
		StringWriter writer = null;
		String charset = "UTF-8";
		try {
			try {
				// The buffer holds a run of separate gzip members, one per line, and
				// GZIPInputStream reads concatenated members one after another. When no line has
				// been added the empty input makes the GZIPInputStream constructor throw, so
				// writer is never created and this method returns null rather than an empty
				// string.
				ByteArrayInputStream inputStream = new ByteArrayInputStream(_logLines.toString().getBytes("ISO-8859-1"));
				InputStream ungzippedResponse = new GZIPInputStream(inputStream);
				reader = new InputStreamReader(ungzippedResponse, charset);
				writer = new StringWriter();

				char[] buffer = new char[10240];
				for (int length = 0; (length = reader.read(buffer)) > 0;) {
					writer.write(buffer, 0, length);
				}
			} finally {
				if (writer != null)
					writer.close();
				if (reader != null)
					reader.close();
			}
		} catch (IOException e) {
			logger.debug(e.getLocalizedMessage(), e);
		}
		return (writer != null ? writer.toString() : null);
	}

	public void clearLog() {
		// Only the log buffer is emptied; error lines collected so far are kept.
		_logLines.setLength(0);
	}

	/**
	 * Lines and types are read by the same index, so both arrays must be the same length. A line
	 * whose compression fails is dropped from both the log and the error cache. Every line gets a
	 * trailing "\n" before compression.
	 */
	public void addLogLines(LogListHolder holder) {
		String[] lines = holder.getLineArray();
		LineType[] types = holder.getLineTypes();
		for (int i = 0; i < lines.length; i++) {
			String line = compress(lines[i] + "\n");
			if (null != line) {
				_logLines.append(line);
				// record the error in the cache
				if (types[i] == LineType.LineTypeError) {
					addErrorLine(line);
				}
			}
		}
	}

	private void addErrorLine(String line) {
		_errorLines.append(line);

	}

	/**
	 * Each call gzips one line into its own complete stream and keeps the bytes as an ISO-8859-1
	 * string, which maps every byte to exactly one char, so the bytes come back unchanged in
	 * getLogLines(). For example, three log lines leave three gzip members back to back in the
	 * buffer.
	 */
	private String compress(String str) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gzip;
			gzip = new GZIPOutputStream(out);
			gzip.write(str.getBytes(StandardCharsets.UTF_8));
			gzip.close();
			return out.toString("ISO-8859-1");
		} catch (IOException e) {
			logger.debug(e.getLocalizedMessage(), e);
		}

		return null;
	}

	// connection points and listener handles for language events
	private int m_hLanguageListener;

	private ConnectionPoint m_cpLanguage;

	// extra log line listener
	private int m_hLanguageLogListener;
	private ConnectionPoint m_cpLanguageLog;

}
