/*
 * Gives the DAOs in this package a common base over DataCoreDAO.
 */
package com.ralnoro.svcs.federation.data.impl.dao;

import com.ralnoro.svcs.federation.data.core.DataCoreDAO;

public class BaseDAO extends DataCoreDAO
{
}
