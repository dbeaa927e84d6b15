package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import java.sql.PreparedStatement;

/**
 * Prepared Statement Factory Interface; abstraction layer for creating PreparedStatement instances.
 */
public interface IPStatementFactory
{

    /**
     * Create a new PreparedStatement instance.
     *
     * @return {@link PreparedStatement} that has been generated for future execution.
     * @throws Exception the exception
     */
    public PreparedStatement create() throws Exception;

}
