package com.ralnoro.svcs.dm.fsadmin.server.util;

/**
 * The miscellaneous attributes class.
 * @see IFedServerMiscAttributes
 */
public class FedServerMiscAttributes implements IFedServerMiscAttributes
{	private int _cpuCount;
	/**
	 * The four string fields may be null; the default constructor leaves them all null.
	 */
	private String _serverLaunchCommand;
	private String _dnsName;
	/**
	 * As with the CPU count, a zero from the default constructor cannot be told apart from a real
	 * zero; there is no separate unset flag.
	 */
	private long _processIdentifier;
	private String _processOwner;
	private String _extendedVersion;
	/**
	 * The default Constructor.
	 * Sets the numeric attributes to {@code 0} and the others to {@code null}.
	 */
	public FedServerMiscAttributes()
	{	this(0, null, null, 0L, null, null);
	}

	/**
	 * The OOTB Constructor.
	 * @param cpuCount The {@code CORBA.long} attribute value
	 * @param serverLaunchCommand The {@code CORBA.String} attribute value
	 * @param dnsName The {@code CORBA.String} attribute value
	 * @param processIdentifier The {@code CORBA.long} attribute value
	 * @param processOwner The {@code CORBA.String} attribute value
	 * @param extendedVersion The {@code CORBA.String} attribute value
	 */
	public FedServerMiscAttributes(int cpuCount, String serverLaunchCommand, String dnsName, long processIdentifier, String processOwner, String extendedVersion)
	{	_cpuCount = cpuCount;
		// No argument is checked: negative counts, zero identifiers and null strings are stored as
		// given.
		_serverLaunchCommand = serverLaunchCommand;
		_dnsName = dnsName;
		_processIdentifier = processIdentifier;
		_processOwner = processOwner;
		_extendedVersion = extendedVersion;
	}

	/**
	 * <p>The getCpuCount method gets the {@code CORBA.long} attribute.</p>
	 * @return The {@code CORBA.long} value
	 */
	@Override
	public int getCpuCount()
	{	return _cpuCount; }

	/**
	 * No range check; zero or negative values are kept as they are.
	 */
	public void setCpuCount(int value)
	{	_cpuCount = value; }

	/**
	 * <p>The getServerLaunchCommand method gets the {@code CORBA.String} attribute.</p>
	 * @return The {@code CORBA.String} value
	 */
	@Override
	public String getServerLaunchCommand()
	{	return _serverLaunchCommand; }

	/**
	 * Null is accepted and is returned as is by getServerLaunchCommand.
	 */
	public void setServerLaunchCommand(String value)
	{	_serverLaunchCommand = value; }

	/**
	 * <p>The getDNSName method gets the {@code CORBA.String} attribute.</p>
	 * @return The {@code CORBA.String} value
	 */
	@Override
	public String getDNSName()
	{	return _dnsName; }

	public void setDNSName(String value)
	{	_dnsName = value; }

	/**
	 * <p>The getProcessIdentifier method gets the {@code CORBA.long} attribute.</p>
	 * @return The {@code CORBA.long} value
	 */
	@Override
	public long getProcessIdentifier()
	{	return _processIdentifier; }

	/**
	 * No range check; any long, including zero or a negative value, is kept.
	 */
	public void setProcessIdentifier(long value)
	{	_processIdentifier = value; }

	/**
	 * <p>The getProcessOwner method gets the {@code CORBA.String} attribute.</p>
	 * @return The {@code CORBA.String} value
	 */
	@Override
	public String getProcessOwner()
	{	return _processOwner; }

	public void setProcessOwner(String value)
	{	_processOwner = value; }

	/**
	 * <p>The getExtendedVersion method gets the {@code CORBA.String} attribute.</p>
	 * @return The {@code CORBA.String} value
	 */
	@Override
	public String getExtendedVersion()
	{	return _extendedVersion; }

	public void setExtendedVersion(String value)
	{	_extendedVersion = value; }

}
