package com.ralnoro.svcs.common.client;

/**
 * The URI of a metadata object by its folder path, as SBIP://<server>/<folder>/<name>(<type>)
 * (e.g. SBIP://METASERVER/Shared Data/Reports(Folder)).
 */
public class SASObjUri
{
	private final String uri;

	public SASObjUri(String uri)
	{
		if (uri == null)
		{
			throw new IllegalArgumentException("A SAS object URI is required.");
		}
		this.uri = uri;
	}

	@Override
	public String toString()
	{
		return uri;
	}
}
