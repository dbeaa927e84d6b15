package com.ralnoro.svcs.dm.businessdata.report.server.model;

import com.ralnoro.dm.common.pdf.PdfImage;
import com.ralnoro.dm.common.rest.client.AbstractResource;

/**
 * Represents an Object Type Resource.
 */
public class ObjectTypeResource extends AbstractResource {

	/**
	 * Plain public fields that are set directly, with no validation or defaults.
	 */
	public String version; // Opaque value representing the version of the type.
	public String id; // ID of this type.
	public String name; // Name of this type.
	public String label; // The user visible name of this object type.
	public PdfImage icon; // An icon that represents an instance of this object type.

}
