/*
 * Contract for running SAS code from a code string or a path, with or without naming the server;
 * every method may throw WsAppServerFailException.
 */
package com.ralnoro.svcs.dm.sasworkspace.spi.service;

import com.ralnoro.svcs.dm.sasworkspace.spi.exception.WsAppServerFailException;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;

import java.util.Map;

public interface ISASCodeService
{
	public void executeSASCode(String sasCode) throws WsAppServerFailException;
    
	public String executeSASCode(String sasCode, String monitor, Map<String, String> map) throws WsAppServerFailException;
	
    public void executeSASCode(ISASWorkspaceServer server, String sasCode) throws WsAppServerFailException;
    
    /**
     * The path variants, like the three-argument string overload, take a monitor and a map and
     * return a String.
     */
    public String executeSASCodeByPath(String path, String monitor, Map<String, String> map) throws WsAppServerFailException;
    
    public String executeSASCodeByPath(String path, ISASWorkspaceServer server, String monitor, Map<String, String> map) throws WsAppServerFailException;
    
}
