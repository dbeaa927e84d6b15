package com.ralnoro.svcs.content.lifecycle.client;

import java.util.HashMap;
import java.util.Map;

/**
 * The export of content objects into a package.
 */
public class ExportOperation extends TransportOperation<ExportNode>
{
	private static final long serialVersionUID = 1L;


	private String packageId;

	private boolean includingDependencies;

	private boolean exportingEmptyFolders;

	private Map<String, Map<String, String>> typeOptions = new HashMap<String, Map<String, String>>();

	/** @return the id of the package that the objects go into */
	public String getPackageId()
	{
		return packageId;
	}

	public void setPackageId(final String packageId)
	{
		this.packageId = packageId;
	}

	/** @return whether the objects that the exported ones depend on are exported too */
	public boolean isIncludingDependencies()
	{
		return includingDependencies;
	}

	public void setIncludingDependencies(final boolean includingDependencies)
	{
		this.includingDependencies = includingDependencies;
	}

	/** @return whether the folders without objects to export are exported too */
	public boolean isExportingEmptyFolders()
	{
		return exportingEmptyFolders;
	}

	public void setExportingEmptyFolders(final boolean exportingEmptyFolders)
	{
		this.exportingEmptyFolders = exportingEmptyFolders;
	}

	/** @return the options for the objects of a type, or null */
	public Map<String, String> getTypeOptions(final String type)
	{
		return typeOptions.get(type);
	}

	public void setTypeOptions(final String type, final Map<String, String> options)
	{
		typeOptions.put(type, options);
	}
}
