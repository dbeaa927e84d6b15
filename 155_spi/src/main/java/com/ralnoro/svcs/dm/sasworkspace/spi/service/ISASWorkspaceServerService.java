/*
 * Adds file and library operations to code execution; each method acts through the
 * IWorkspaceSession it is given and may throw WsAppServerFailException.
 */
package com.ralnoro.svcs.dm.sasworkspace.spi.service;

import com.ralnoro.svcs.dm.sasworkspace.spi.exception.WsAppServerFailException;

import java.util.List;

public interface ISASWorkspaceServerService extends ISASCodeService
{
	public List<String> getFiles(IWorkspaceSession session, String path) throws WsAppServerFailException;
    
    public String getFileNameFromPath(IWorkspaceSession session, String wsPath) throws WsAppServerFailException;
    
    public String getParentPath(IWorkspaceSession session, String wsPath) throws WsAppServerFailException;

    public String makeDirectory(IWorkspaceSession session, String containingFolder, String directoryName) throws WsAppServerFailException;
    
    public String readFile(IWorkspaceSession session, String filePath) throws WsAppServerFailException;
    
    /**
     * The binary and text writes take the same folder, remote name and description and differ only
     * in content: a byte array or a String.
     */
    public void writeBinaryFile(IWorkspaceSession session, byte[] fileContent, String containingFolder, String remoteFileName, String description) throws WsAppServerFailException;
    
    public void writeTextFile(IWorkspaceSession session, String fileContent, String containingFolder, String remoteFileName, String description) throws WsAppServerFailException;
    
    /**
     * Resolves a library id to its path through the given session.
     */
    public String getLibraryPath(IWorkspaceSession session, String libraryId) throws WsAppServerFailException;
    
}
