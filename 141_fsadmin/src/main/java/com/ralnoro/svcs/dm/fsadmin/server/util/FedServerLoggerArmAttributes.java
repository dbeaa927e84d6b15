package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggerArmAttributes;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggingLevelInfo;

/**
 * The FederationServer logger ARM attributes
 * @see com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerLoggerArmAttributes IFedServerLoggerArmAttributes
 */
public class FedServerLoggerArmAttributes implements IFedServerLoggerArmAttributes
{	private IFedServerLoggingLevelInfo _sessionLoggingLevel;
	/**
	 * Every field may be null: the default constructor leaves all eleven unset and no setter
	 * rejects null, so callers of the getters must check for null.
	 */
	private IFedServerLoggingLevelInfo _connectionLoggingLevel;
	private IFedServerLoggingLevelInfo _dbTranLoggingLevel;
	private IFedServerLoggingLevelInfo _sqlStatementLoggingLevel;
	private IFedServerLoggingLevelInfo _prepareLoggingLevel;
	private IFedServerLoggingLevelInfo _executeLoggingLevel;
	private IFedServerLoggingLevelInfo _cursorLoggingLevel;
	private IFedServerLoggingLevelInfo _fetchLoggingLevel;
	private IFedServerLoggingLevelInfo _fetchScrollLoggingLevel;
	private IFedServerLoggingLevelInfo _bulkOperationsLoggingLevel;
	private IFedServerLoggingLevelInfo _setPosLoggingLevel;

	/**
	 * The default Constructor.
	 * Sets all attributes to {@code null}.
	 */
	public FedServerLoggerArmAttributes()
	{	this(null, null, null, null, null, null, null, null, null, null, null); }

	/**
	 * The OOTB Constructor.
	 * @param sessionLoggingLevel The CORBA.FedServerLoggingLevelInfo attribute value
	 * @param connectionLoggingLevel The CORBA.FedServerLoggingLevelInfo attribute value
	 * @param dbTranLoggingLevel The CORBA.FedServerLoggingLevelInfo attribute value
	 * @param sqlStatementLoggingLevel The CORBA.FedServerLoggingLevelInfo attribute value
	 * @param prepareLoggingLevel The CORBA.FedServerLoggingLevelInfo attribute value
	 * @param executeLoggingLevel The CORBA.FedServerLoggingLevelInfo attribute value
	 * @param cursorLoggingLevel The CORBA.FedServerLoggingLevelInfo attribute value
	 * @param fetchLoggingLevel The CORBA.FedServerLoggingLevelInfo attribute value
	 * @param fetchScrollLoggingLevel The CORBA.FedServerLoggingLevelInfo attribute value
	 * @param bulkOperationsLoggingLevel The CORBA.FedServerLoggingLevelInfo attribute value
	 * @param setPosLoggingLevel The CORBA.FedServerLoggingLevelInfo attribute value
	 */
	public FedServerLoggerArmAttributes(IFedServerLoggingLevelInfo sessionLoggingLevel, IFedServerLoggingLevelInfo connectionLoggingLevel, IFedServerLoggingLevelInfo dbTranLoggingLevel, IFedServerLoggingLevelInfo sqlStatementLoggingLevel, IFedServerLoggingLevelInfo prepareLoggingLevel, IFedServerLoggingLevelInfo executeLoggingLevel, IFedServerLoggingLevelInfo cursorLoggingLevel, IFedServerLoggingLevelInfo fetchLoggingLevel, IFedServerLoggingLevelInfo fetchScrollLoggingLevel, IFedServerLoggingLevelInfo bulkOperationsLoggingLevel, IFedServerLoggingLevelInfo setPosLoggingLevel)
	{	_sessionLoggingLevel = sessionLoggingLevel;
		// All eleven parameters share one type, so each assignment must follow the parameter order
		// by hand. A swapped pair still compiles and silently files one level under another
		// attribute.
		_connectionLoggingLevel = connectionLoggingLevel;
		// References are stored, not copied. If one level object is passed for several attributes,
		// a later setLevel on it changes all of them.
		_dbTranLoggingLevel = dbTranLoggingLevel;
		_sqlStatementLoggingLevel = sqlStatementLoggingLevel;
		_prepareLoggingLevel = prepareLoggingLevel;
		_executeLoggingLevel = executeLoggingLevel;
		_cursorLoggingLevel = cursorLoggingLevel;
		_fetchLoggingLevel = fetchLoggingLevel;
		_fetchScrollLoggingLevel = fetchScrollLoggingLevel;
		_bulkOperationsLoggingLevel = bulkOperationsLoggingLevel;
		_setPosLoggingLevel = setPosLoggingLevel;
	}

	/**
	 * <p>The getSessionLoggingLevelInfo method gets the CORBA.FedServerLoggingLevelInfo attribute.</p>
	 * @return The CORBA.FedServerLoggingLevelInfo interface value
	 */
	@Override
	public IFedServerLoggingLevelInfo getSessionLoggingLevelInfo()
	{	return _sessionLoggingLevel; }

	/**
	 * Stores the reference as given, null included. The caller still shares the object, so later
	 * changes to it show up through the getter.
	 */
	public void setSessionLoggingLevelInfo(IFedServerLoggingLevelInfo val)
	{	_sessionLoggingLevel = val; }

	/**
	 * <p>The getConnectionLoggingLevelInfo method gets the CORBA.FedServerLoggingLevelInfo attribute.</p>
	 * @return The CORBA.FedServerLoggingLevelInfo interface value
	 */
	@Override
	public IFedServerLoggingLevelInfo getConnectionLoggingLevelInfo()
	{	return _connectionLoggingLevel; }

	/**
	 * Same rule as the session setter: no copy is made, and null clears the connection level.
	 */
	public void setConnectionLoggingLevelInfo(IFedServerLoggingLevelInfo val)
	{	_connectionLoggingLevel = val; }

	/**
	 * <p>The getDBTransactionLoggingLevelInfo method gets the CORBA.FedServerLoggingLevelInfo attribute.</p>
	 * @return The CORBA.FedServerLoggingLevelInfo interface value
	 */
	@Override
	public IFedServerLoggingLevelInfo getDBTransactionLoggingLevelInfo()
	{	return _dbTranLoggingLevel; }

	/**
	 * No copy is made; null clears the transaction level.
	 */
	public void setDBTransactionLoggingLevelInfo(IFedServerLoggingLevelInfo val)
	{	_dbTranLoggingLevel = val; }

	/**
	 * <p>The getSQLStatementLoggingLevelInfo method gets the CORBA.FedServerLoggingLevelInfo attribute.</p>
	 * @return The CORBA.FedServerLoggingLevelInfo interface value
	 */
	@Override
	public IFedServerLoggingLevelInfo getSQLStatementLoggingLevelInfo()
	{	return _sqlStatementLoggingLevel; }

	/**
	 * No copy is made; null clears the SQL statement level.
	 */
	public void setSQLStatementLoggingLevelInfo(IFedServerLoggingLevelInfo val)
	{	_sqlStatementLoggingLevel = val; }

	/**
	 * <p>The getPrepareLoggingLevelInfo method gets the CORBA.FedServerLoggingLevelInfo attribute.</p>
	 * @return The CORBA.FedServerLoggingLevelInfo interface value
	 */
	@Override
	public IFedServerLoggingLevelInfo getPrepareLoggingLevelInfo()
	{	return _prepareLoggingLevel; }

	/**
	 * No copy is made; null clears the prepare level.
	 */
	public void setPrepareLoggingLevelInfo(IFedServerLoggingLevelInfo val)
	{	_prepareLoggingLevel = val; }

	/**
	 * <p>The getExecuteLoggingLevelInfo method gets the CORBA.FedServerLoggingLevelInfo attribute.</p>
	 * @return The CORBA.FedServerLoggingLevelInfo interface value
	 */
	@Override
	public IFedServerLoggingLevelInfo getExecuteLoggingLevelInfo()
	{	return _executeLoggingLevel; }

	/**
	 * No copy is made; null clears the execute level.
	 */
	public void setExecuteLoggingLevelInfo(IFedServerLoggingLevelInfo val)
	{	_executeLoggingLevel = val; }

	/**
	 * <p>The getCursorLoggingLevelInfo method gets the CORBA.FedServerLoggingLevelInfo attribute.</p>
	 * @return The CORBA.FedServerLoggingLevelInfo interface value
	 */
	@Override
	public IFedServerLoggingLevelInfo getCursorLoggingLevelInfo()
	{	return _cursorLoggingLevel; }

	/**
	 * No copy is made; null clears the cursor level.
	 */
	public void setCursorLoggingLevelInfo(IFedServerLoggingLevelInfo val)
	{	_cursorLoggingLevel = val; }

	/**
	 * <p>The getFetchLoggingLevelInfo method gets the CORBA.FedServerLoggingLevelInfo attribute.</p>
	 * @return The CORBA.FedServerLoggingLevelInfo interface value
	 */
	@Override
	public IFedServerLoggingLevelInfo getFetchLoggingLevelInfo()
	{	return _fetchLoggingLevel; }

	/**
	 * No copy is made; null clears the fetch level.
	 */
	public void setFetchLoggingLevelInfo(IFedServerLoggingLevelInfo val)
	{	_fetchLoggingLevel = val; }

	/**
	 * <p>The getFetchScrollLoggingLevelInfo method gets the CORBA.FedServerLoggingLevelInfo attribute.</p>
	 * @return The CORBA.FedServerLoggingLevelInfo interface value
	 */
	@Override
	public IFedServerLoggingLevelInfo getFetchScrollLoggingLevelInfo()
	{	return _fetchScrollLoggingLevel; }

	/**
	 * No copy is made; null clears the fetch scroll level.
	 */
	public void setFetchScrollLoggingLevelInfo(IFedServerLoggingLevelInfo val)
	{	_fetchScrollLoggingLevel = val; }

	/**
	 * <p>The getBulkOperationsLoggingLevelInfo method gets the CORBA.FedServerLoggingLevelInfo attribute.</p>
	 * @return The CORBA.FedServerLoggingLevelInfo interface value
	 */
	@Override
	public IFedServerLoggingLevelInfo getBulkOperationsLoggingLevelInfo()
	{	return _bulkOperationsLoggingLevel; }

	/**
	 * No copy is made; null clears the bulk operations level.
	 */
	public void setBulkOperationsLoggingLevelInfo(IFedServerLoggingLevelInfo val)
	{	_bulkOperationsLoggingLevel = val; }

	/**
	 * <p>The getSetPosLoggingLevelInfo method gets the CORBA.FedServerLoggingLevelInfo attribute.</p>
	 * @return The CORBA.FedServerLoggingLevelInfo interface value
	 */
	@Override
	public IFedServerLoggingLevelInfo getSetPosLoggingLevelInfo()
	{	return _setPosLoggingLevel; }

	/**
	 * No copy is made; null clears the set position level.
	 */
	public void setSetPosLoggingLevelInfo(IFedServerLoggingLevelInfo val)
	{	_setPosLoggingLevel = val; }

}
