package com.ralnoro.svcs.content.lifecycle.client;

/**
 * An object exported into a package.
 */
public class ExportNode extends TransportNode
{
	private static final long serialVersionUID = 1L;

	/** Options of this node by object type (e.g. Table: TransportContent=true), over the operation's. */
	private java.util.Map<String, java.util.Map<String, String>> typeOptions = new java.util.HashMap<String, java.util.Map<String, String>>();

	/** @return this node's option of the type, else the given default (the operation's) */
	public String getTypeOption(final String type, final String option, final String defaultValue)
	{
		final java.util.Map<String, String> options = typeOptions.get(type);
		final String value = null == options ? null : options.get(option);
		return null == value ? defaultValue : value;
	}

	public void setTypeOption(final String type, final String option, final String value)
	{
		typeOptions.computeIfAbsent(type, t -> new java.util.HashMap<String, String>()).put(option, value);
	}
}
