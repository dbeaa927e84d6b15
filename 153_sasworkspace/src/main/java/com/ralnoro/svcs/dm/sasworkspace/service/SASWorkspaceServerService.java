package com.ralnoro.svcs.dm.sasworkspace.service;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.sasworkspace.dao.SASWorkspaceServerExecutionDAO;
import com.ralnoro.svcs.dm.sasworkspace.spi.exception.WsAppServerFailException;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceServerFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceServerService;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.IWorkspaceSession;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implementation of the SAS Workspace Server Service interface.
 * <p>
 * This is made publishable with the annotation.
 *
 */
@Publishable
public class SASWorkspaceServerService implements ISASWorkspaceServerService{
	/**
	 * Every method hands its work to this DAO; the service adds no checks or state of its own.
	 */
	@Autowired
	private SASWorkspaceServerExecutionDAO _executionDAO;
    /**
     * Used only by the overloads without a server argument, to look up the configured server.
     */
    @Autowired
    private ISASWorkspaceServerFactory sasWSFactory;

	/**
	 * Runs the SAS code against the given SAS server.
	 *
	 * @param sasServer
	 * @param code
	 *
	 * @throws WsAppServerFailException
	 */
	public void executeSASCode(ISASWorkspaceServer sasServer, String code) throws WsAppServerFailException {
		_executionDAO.executeSASCode(sasServer, code);
	}

	/**
     * Runs the SAS code against the configured SAS server.
     *
     * @param code
     *
     * @throws WsAppServerFailException
     */
    @Override
    public void executeSASCode(String code) throws WsAppServerFailException {
        // getConfiguredServer returns null when no preferred server matches, and that null goes to
        // the DAO unchanged.
        _executionDAO.executeSASCode(sasWSFactory.getConfiguredServer(), code);
    }

	/**
	 * Runs the precode and the code against the given SAS server.
	 *
	 * @param preCode used to prepare the WS
	 * @param sasServer
	 * @param code
	 * @param codeArguments
	 *
	 * @return str
	 *
	 * @throws WsAppServerFailException
	 */
	public String executeSASCodeByPath(String preCode, ISASWorkspaceServer sasServer, String code, Map<String, String> codeArguments) throws WsAppServerFailException {
		return _executionDAO.executeSASCodeByPath(preCode, sasServer, code, codeArguments);
	}


    /**
     * Runs the precode and the code against the configured SAS server.
     *
     * @param preCode used to prepare the WS
     * @param code
     * @param codeArguments
     *
     * @return str
     *
     * @throws WsAppServerFailException
     */
    @Override
    public String executeSASCodeByPath(String preCode, String code, Map<String, String> codeArguments) throws WsAppServerFailException {
        // The configured server may be null here too; it is passed on as is.
        return _executionDAO.executeSASCodeByPath(preCode, sasWSFactory.getConfiguredServer(), code, codeArguments);
    }

	/**
	 *
	 * @param session
	 * @param directory
	 * @return list of files
	 *
	 * @throws WsAppServerFailException
	 */
	public List<String> getFiles(IWorkspaceSession session, String directory) throws WsAppServerFailException {
		return _executionDAO.getFiles(session, directory);
	}
	/**
	 *
	 * @param session
	 * @param fileName
	 *
	 * @return parent path
	 *
	 * @throws WsAppServerFailException
	 */
	public String getParentPath(IWorkspaceSession session, String fileName) throws WsAppServerFailException {
		return _executionDAO.getParentPath(session, fileName);
	}
	/**
	 *
	 * @param session
	 * @param fileName
	 *
	 * @return name
	 *
	 * @throws WsAppServerFailException
	 */
	public String getFileNameFromPath(IWorkspaceSession session, String fileName) throws WsAppServerFailException{
		return _executionDAO.getFileNameFromPath(session, fileName);
	}
	/**
	 * @param session
	 * @param parentDirectory
	 * @param directoryName
	 * @return created directory
	 *
	 * @throws WsAppServerFailException
	 */
	public String makeDirectory(IWorkspaceSession session, String parentDirectory, String directoryName) throws WsAppServerFailException{
		return _executionDAO.makeDirectory(session, parentDirectory, directoryName);
	}
	/**
	 * @param session
	 * @param sFullName
	 * @return files content
	 *
	 * @throws WsAppServerFailException
	 */
	public String readFile(IWorkspaceSession session, String sFullName) throws WsAppServerFailException {
		// The DAO's two extra arguments are fixed to an empty string and true; other values need
		// the DAO directly.
		return _executionDAO.readFile(session, sFullName, "", true);
	}
	/**
	 * @param session
	 * @param content
	 * @param fileRefName
	 * @param sFullName
	 * @param sOptions
	 *
	 * @throws WsAppServerFailException
	 */
	public void writeTextFile(IWorkspaceSession session, String content, String fileRefName, String sFullName, String sOptions) throws WsAppServerFailException {
		_executionDAO.writeTextFile(session, content, fileRefName, sFullName, sOptions);

	}
	/**
	 * @param session
	 * @param baData
	 * @param fileRefName
	 * @param sFullName
	 * @param sOptions
	 *
	 * @throws WsAppServerFailException
	 */
	public void writeBinaryFile(IWorkspaceSession session, byte[] baData, String fileRefName, String sFullName, String sOptions)  throws WsAppServerFailException {
		_executionDAO.writeBinaryFile(session, baData, fileRefName, sFullName, sOptions);
	}
	/**
	 * @param session
	 * @param libref
	 *
	 * @return path
	 *
	 * @throws WsAppServerFailException
	 */
	public String getLibraryPath(IWorkspaceSession session, String libref) throws WsAppServerFailException {
		return _executionDAO.getLibraryPath(session, libref);
	}

    /**
     * Runs the precode and the code against the configured SAS Workspace.
     *
     * @param preCode		used to prepare the WS
     * @param code
     * @param codeArguments
     *
     * @return str
     *
     * @throws WsAppServerFailException
     */
    @Override
    public String executeSASCode(String preCode, String code, Map<String, String> codeArguments) throws WsAppServerFailException {
        // This overload calls the DAO's executeSASCode, not executeSASCodeByPath as the overloads
        // above do.
        return _executionDAO.executeSASCode(preCode, sasWSFactory.getConfiguredServer(),code, codeArguments);
    }
}
