package com.ralnoro.svcs.dm.fsadmin.server.util;

/**
 * Instance settings read from the server. Timeouts are in seconds, and the buffer size comes as
 * descriptive text.
 */
public interface IFedServerAppAttributes {

	String getAuthServerUri();

	String getAuthServerHost();

	int getAuthServerPort();

	String getProductName();

	String getVersion();

	/**
	 * Returns the timeout in seconds for query SQL execution.
	 *
	 * @return the timeout in seconds for query SQL execution.
	 */
	int getCacheResultSetQueryTimeout();

	/**
	 * Returns the number of seconds to cache results sets.
	 */
	int getCacheResultSetTimeout();

	/**
	 * Returns the number of seconds to cache results sets for each view.
	 */
	int getCacheResultSetViewTimeout();

	/**
	 * Returns the timeout in seconds for cache SQL execution.
	 *
	 * @return the timeout in seconds for cache SQL execution.
	 */
	int getCacheTimeout();

	/**
	 * Returns the default results set buffer size.
	 *
	 * @return the descriptive form of the default results set buffer size.
	 */
	String getDefaultRowSetBufSizeDesc();
}
