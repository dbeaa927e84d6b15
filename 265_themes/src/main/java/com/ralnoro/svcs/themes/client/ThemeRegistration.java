/*
 * A plain serializable bean that holds two sets of address parts, one public and one internal,
 * along with the name of a network interface and a fallback flag.
 */
package com.ralnoro.svcs.themes.client;

import java.io.Serializable;

/**
 * Where a theme is served: the public protocol, host, port and context, the internal ones, and the
 * network interface. A fallback registration is one not read from the theme store.
 */
public class ThemeRegistration implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The public address parts: protocol, host, port and context, each set and read on its own.
	 */
	private String protocol;
	private String host;
	/**
	 * As primitive ints, both ports are 0 until they are set.
	 */
	private int port;
	private String context;
	/**
	 * The internal counterparts of the four public parts; nothing ties them to the public values,
	 * so each must be set separately.
	 */
	private String internalProtocol;
	private String internalHost;
	private int internalPort;
	private String internalContext;
	/**
	 * The network interface is kept only as a name string.
	 */
	private String networkInterface;
	/**
	 * This flag is false until setFallback sets it.
	 */
	private boolean fallback;

	public String getProtocol()
	{
		return protocol;
	}

	public void setProtocol(String protocol)
	{
		this.protocol = protocol;
	}

	public String getHost()
	{
		return host;
	}

	public void setHost(String host)
	{
		this.host = host;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	public String getContext()
	{
		return context;
	}

	public void setContext(String context)
	{
		this.context = context;
	}

	public String getInternalProtocol()
	{
		return internalProtocol;
	}

	public void setInternalProtocol(String internalProtocol)
	{
		this.internalProtocol = internalProtocol;
	}

	public String getInternalHost()
	{
		return internalHost;
	}

	public void setInternalHost(String internalHost)
	{
		this.internalHost = internalHost;
	}

	public int getInternalPort()
	{
		return internalPort;
	}

	public void setInternalPort(int internalPort)
	{
		this.internalPort = internalPort;
	}

	public String getInternalContext()
	{
		return internalContext;
	}

	public void setInternalContext(String internalContext)
	{
		this.internalContext = internalContext;
	}

	public String getNetworkInterface()
	{
		return networkInterface;
	}

	public void setNetworkInterface(String networkInterface)
	{
		this.networkInterface = networkInterface;
	}


	public void setFallback(boolean fallback)
	{
		this.fallback = fallback;
	}
}
