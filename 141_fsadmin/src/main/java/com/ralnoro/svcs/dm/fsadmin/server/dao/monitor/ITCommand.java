package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor;

/**
 * General interface for defining an operation that returns a value.
 * @param <T> a generic type that represents the return type.
 */
public interface ITCommand<T>
{
    /**
     * This performs the operation.
     * @return a generic type that is defined by the class implementing this interface.
     * @throws Exception
     */
    T execute() throws Exception;
}
