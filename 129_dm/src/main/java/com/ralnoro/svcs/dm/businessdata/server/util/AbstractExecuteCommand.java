package com.ralnoro.svcs.dm.businessdata.server.util;

/**
 * A unit of work run by LockByIdTemplate while the lock is held.
 */
public abstract class AbstractExecuteCommand {

    public abstract Object execute();
}
