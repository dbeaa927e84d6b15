/*
 * Converts federation column metadata to its REST form. The column description is added when both
 * the source and the converted object are the subtypes that carry one.
 */
package com.ralnoro.svcs.dm.shared.services.dao;

import com.ralnoro.svcs.federation.data.model.ColumnMetadata;
import com.ralnoro.svcs.federation.rest.core.FederationRestCoreDTO;
import com.ralnoro.svcs.federation.rest.model.ColumnMeta;

/**
 * The Class DMFedRestCoreDTO.
 */
public class DMFedRestCoreDTO extends FederationRestCoreDTO {
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.federation.rest.core.FederationRestCoreDTO#getRestTableColumnMetadataFromData(com.ralnoro.svcs.federation.data.model.ColumnMetadata)
	 */
	@Override
	public ColumnMeta getRestTableColumnMetadataFromData(ColumnMetadata data) {
		// A null input returns null before the base conversion runs.
		if (null == data) {
			return null;
		}
		
		ColumnMeta rest = super.getRestTableColumnMetadataFromData(data);

		// If either object is a plain federation type, the base result is returned without a
		// description.
		if ((data instanceof com.ralnoro.svcs.dm.shared.services.dao.model.ColumnMetadata)
				&& (rest instanceof com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta)) {

			com.ralnoro.svcs.dm.shared.services.dao.model.ColumnMetadata d = (com.ralnoro.svcs.dm.shared.services.dao.model.ColumnMetadata) data;

			com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta c = (com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta) rest;

			c.setDescription(d.getDescription());
		}
		
		return rest;
	}
}
