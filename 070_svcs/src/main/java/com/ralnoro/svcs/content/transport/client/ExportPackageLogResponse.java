/*
 * Carries the two results of ExportPackageService.createLog: the export package and the content
 * log made for it. Both fields are plain references, set by the two-argument constructor or by the
 * setters.
 */
package com.ralnoro.svcs.content.transport.client;

import com.ralnoro.svcs.content.logging.client.ContentLog;
import java.io.Serializable;

/**
 * An export package with a content log just made for it.
 */
public class ExportPackageLogResponse implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ExportPackage exportPackage;

	private ContentLog contentLog;

	public ExportPackage getExportPackage()
	{
		return exportPackage;
	}

	public void setExportPackage(final ExportPackage exportPackage)
	{
		this.exportPackage = exportPackage;
	}

	public ContentLog getContentLog()
	{
		return contentLog;
	}

	public void setContentLog(final ContentLog contentLog)
	{
		this.contentLog = contentLog;
	}

	/**
	 * Leaves both fields null until the setters fill them.
	 */
	public ExportPackageLogResponse()
	{
	}

	public ExportPackageLogResponse(final ExportPackage exportPackage, final ContentLog contentLog)
	{
		this.exportPackage = exportPackage;
		this.contentLog = contentLog;
	}
}
