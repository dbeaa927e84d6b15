package com.ralnoro.svcs.dm.fsadmin.server.dao.commands;

/**
 * represents a command whose request and response have the same type
 * 
 */
public abstract class SameTCommand<T> extends IomCommandWithTReq<T, T> {

    /**
     * Request and response share type T. The response stays null until a subclass calls setRsp.
     */
    public SameTCommand(String serverConnId, T tReq) {
        super(serverConnId, tReq);
    }
}
