package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.iom.SASIOMDefs.UUID;

/**
 * Contains information about a session.
 * @see IFedServerSessionInfo
 */
public class FedServerSessionInfo implements IFedServerSessionInfo
{	private UUID _sessionId;
	/**
	 * May be null. FsModelUtils.uuidToString turns a null session id into an empty string rather
	 * than failing.
	 */
	private String _owner;
	/**
	 * A zero from the default constructor is indistinguishable from a session inactive for zero
	 * seconds.
	 */
	private double _secondsInactive;

	/**
	 * The default Constructor.
	 * Sets the session ID and owner to {@code null} and the inactive seconds to {@code 0}.
	 */
	public FedServerSessionInfo()
	{	this(null, null, 0); }

	/**
	 * The OOTB Constructor.
	 * @param sessionId The {@code CORBA.SASIOMDefs.UUID} attribute value
	 * @param owner The {@code CORBA.String} attribute value
	 * @param secondsInactive The {@code CORBA.double} attribute value
	 */
	public FedServerSessionInfo(UUID sessionId, String owner, double secondsInactive)
	{	_sessionId = sessionId;
		_owner = owner;
		_secondsInactive = secondsInactive;
	}

	/**
	 * <p>The getSessionId method gets the {@code CORBA.SASIOMDefs.UUID} attribute.</p>
	 * @return The {@code CORBA.SASIOMDefs.UUID} value
	 */
	@Override
	public UUID getSessionId()
	{	return _sessionId; }

	public void setSessionId(UUID value)
	{	_sessionId = value; }

	/**
	 * <p>The getOwner method gets the {@code CORBA.String} attribute.</p>
	 * @return The {@code CORBA.String} value
	 */
	@Override
	public String getOwner()
	{	return _owner; }

	public void setOwner(String value)
	{	_owner = value; }

	/**
	 * <p>The getSecondsInactive method gets the {@code CORBA.double} attribute.</p>
	 * @return The {@code CORBA.double} value
	 */
	@Override
	public double getSecondsInactive()
	{	return _secondsInactive; }

	/**
	 * No range check; negative or NaN values are stored as given.
	 */
	public void setSecondsInactive(double value)
	{	_secondsInactive = value; }

}
