package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.transport.client.TransportMapping;
import java.util.List;

/**
 * The import of a package's objects into a target folder.
 */
public class ImportOperation extends TargetTransportOperation<ImportNode>
{
	private static final long serialVersionUID = 1L;


	private String packageId;

	private String targetContainerPath;

	private boolean includeAcls;

	private boolean newObjectsOnly;

	private TransportMapping transportMapping;

	/** @return the id of the package that is imported */
	public String getPackageId()
	{
		return packageId;
	}

	public void setPackageId(final String packageId)
	{
		this.packageId = packageId;
	}

	public String getTargetContainerPath()
	{
		return targetContainerPath;
	}

	public void setTargetContainerPath(final String targetContainerPath)
	{
		this.targetContainerPath = targetContainerPath;
	}

	/** @return whether the objects' access controls are imported too */
	public boolean isIncludeAcls()
	{
		return includeAcls;
	}

	public void setIncludeAcls(final boolean includeAcls)
	{
		this.includeAcls = includeAcls;
	}

	/** @return whether only objects that the target does not hold are imported */
	public boolean isNewObjectsOnly()
	{
		return newObjectsOnly;
	}

	public void setNewObjectsOnly(final boolean newObjectsOnly)
	{
		this.newObjectsOnly = newObjectsOnly;
	}

	/** @return the mapping of the package's connections and substitutions to the target */
	public TransportMapping getTransportMapping()
	{
		return transportMapping;
	}

	public void setTransportMapping(final TransportMapping transportMapping)
	{
		this.transportMapping = transportMapping;
	}

	public List<ImportNode> getImportNodes()
	{
		return getOperationNodes();
	}

	public ImportNode getImportNode(final String id)
	{
		return getOperationNode(id);
	}
}
