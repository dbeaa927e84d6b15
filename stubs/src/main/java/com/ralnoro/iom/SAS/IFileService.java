/*
 * Stand-in for the IOM file service of a workspace: the files of the workspace server's machine
 * (this machine; see com.ralnoro.scheduler.api.oma.CommandUtilities.readFromRemoteFile).
 */
package com.ralnoro.iom.SAS;

public interface IFileService
{
}
