/*
 * Contract for one connection to a workspace server: it submits SAS code, gathers log and error
 * output, opens file, data and SQL services, reads, writes and deletes files, reads macro
 * variables and checks tables. It exposes the server, host, port and id it is bound to, and
 * dispose ends it; most operations may throw WsAppServerFailException.
 */
package com.ralnoro.svcs.dm.sasworkspace.spi.service;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SASEvents._ILanguageEvents_1_1ImplBase;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.svcs.dm.sasworkspace.spi.exception.WsAppServerFailException;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;

import java.util.List;

public interface IWorkspaceSession
{
	public void dispose() throws WsAppServerFailException;

	public String getLogLines();

	public String getErrorLines();

	public void submitSASCode(String code) throws WsAppServerFailException;
	
    /**
     * Overload that also takes a language events listener for the submitted code.
     */
    public void submitSASCode(String code, _ILanguageEvents_1_1ImplBase listener) throws WsAppServerFailException;
	
	public void clearLog();
	
    public void openConnection() throws WsAppServerFailException;
	
	public IFileService openFileService() throws WsAppServerFailException;
	
	public void deleteFile(String remoteFile) throws WsAppServerFailException;
	
    public MVAConnection openSQLConnection() throws WsAppServerFailException;
    
    public IDataService openDataService() throws WsAppServerFailException;
	
	public ConnectionInterface getConnectionInterface();
	
	public ISASWorkspaceServer getServer();
	
	public String getHost();
	
	public int getPort();
	
	public String getId();
	
    public void writeBinaryFile(byte[] fileContent, String path, String name, String description) throws WsAppServerFailException;
    
    public void writeTextFile(String fileContent, String path, String name, String description) throws WsAppServerFailException;
    
    public String getLibraryPath(String libraryId) throws WsAppServerFailException;
    
    public String getMacroVariableValue(String macroVariableName) throws WsAppServerFailException;

    /**
     * Takes a local file name and a flag for whether to delete the temporary file after the read.
     */
    public String readFile(String filePath, String localFileName, boolean deleteTempFileAfterRead) throws WsAppServerFailException;
    
    /**
     * Answers for one table, while the method below counts how many listed names exist; both take
     * an isRetry flag.
     */
    public boolean doesTableExist(String libraryName, String tableName, boolean isRetry) throws WsAppServerFailException;
    
    public int getNumberOfTablesThatExist(String libraryName, List<String> tableNames, boolean isRetry) throws WsAppServerFailException;
	
}
