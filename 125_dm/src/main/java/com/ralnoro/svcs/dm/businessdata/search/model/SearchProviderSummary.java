package com.ralnoro.svcs.dm.businessdata.search.model;

/**
 * Display data for one provider's row in the results summary: description, result count, icon,
 * tooltip and link target.
 */
public class SearchProviderSummary {

	private String _summaryDescription;

	private String _searchProviderID;

	/**
	 * Defaults to zero until set; there is no range check, so any value is stored as given.
	 */
	private int _resultCount;

	private String _iconPath;

	private String _linkTitle;

	/**
	 * Stored as given; nothing here checks whether it is absolute or relative.
	 */
	private String _url;

	/**
	 * Starts true, so a summary is shown unless a caller turns it off.
	 */
	private boolean _showProvider = true;

	/**
	 * A short description summarizing the search provider's results.
	 * Example: Found 2 Data Explorer views
	 *
	 * @return The summary description.
	 */
	public String getSummaryDescription() {
		return _summaryDescription;
	}

	/**
	 * Sets the summary description.
	 *
	 * @param value The summary description.
	 */
	public void setSummaryDescription( String value ) {
		_summaryDescription = value;
	}

	/**
	 * Gets the number of results the search provider returned to the search server.
	 *
	 * @return The search result count.
	 */
	public int getResultCount() {
		return _resultCount;
	}

	/**
	 * Sets the number of results the search provider returned to the search server.
	 *
	 * @param value The search result count.
	 */
	public void setResultCount( int value ) {
		_resultCount = value;
	}

	/**
	 * Gets the application-relative path to an icon representing the provider.
	 *
	 * @return The icon path.
	 */
	public String getIconPath() {
		return _iconPath;
	}

	/**
	 * Sets the application-relative path to an icon representing the provider.
	 *
	 * @param value The icon path.
	 */
	public void setIconPath( String value ) {
		_iconPath = value;
	}

	/**
	 * Gets the string to use as the tooltip for this object.
	 *
	 * @return The string to use as the tooltip for this object.
	 */
	public String getLinkTitle() {
		return _linkTitle;
	}

	/**
	 * Sets the string to use as the tooltip for this object.
	 *
	 * @param value The string to use as the tooltip for this object.
	 */
	public void setLinkTitle( String value ) {
		_linkTitle = value;
	}

	/**
	 * Gets the URL to which the user should be redirected after clicking the
	 * summary information for this search provider.
	 *
	 * @return An absolute or relative URL.
	 */
	public String getURL() {
		return _url;
	}

	/**
	 * Sets the URL to which the user should be redirected after clicking the
	 * summary information for this search provider.
	 *
	 * @param value An absolute or relative URL.
	 */
	public void setURL( String value ) {
		_url = value;
	}

	/**
	 * Gets the server-defined search provider ID of this search provider.
	 *
	 * @return The search provider ID.
	 */
	public String getSearchProviderID() {
		return _searchProviderID;
	}

	/**
	 * Sets the server-defined search provider ID of this search provider.
	 *
	 * @param value The search provider ID.
	 */
	public void setSearchProviderID( String value ) {
		_searchProviderID = value;
	}

	/**
	 * Sets whether the search provider summary should be shown. This is initially true. Can be
	 * set to false for inactive search providers or other search providers we don't want to display.
	 *
	 * @param value Whether the provider summary should be displayed.
	 */
	public void setShowProvider( boolean value ) {
		_showProvider = value;
	}

	/**
	 * Gets whether the search provider summary should be displayed.
	 *
	 * @return Whether the search provider summary should be displayed.
	 */
	public boolean getShowProvider() {
		return _showProvider;
	}
}
