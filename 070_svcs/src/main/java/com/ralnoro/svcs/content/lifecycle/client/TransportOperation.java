package com.ralnoro.svcs.content.lifecycle.client;

/**
 * An export, import or copy of content objects.
 *
 * @param <T> the nodes
 */
public class TransportOperation<T extends TransportNode> extends ContentOperation<T>
{
	private static final long serialVersionUID = 1L;


	private boolean localize;

	private boolean localizeForAllLocales;

	/** @return whether the objects' localizable values are transported in the operation's locale */
	public boolean isLocalize()
	{
		return localize;
	}

	public void setLocalize(final boolean localize)
	{
		this.localize = localize;
	}

	/** @return whether the objects' localizable values are transported in all their locales */
	public boolean isLocalizeForAllLocales()
	{
		return localizeForAllLocales;
	}

	public void setLocalizeForAllLocales(final boolean localizeForAllLocales)
	{
		this.localizeForAllLocales = localizeForAllLocales;
	}
}
