/*
 * Claims a communication DTO when it is a DialectFacetsDto whose dialect name equals this
 * dialect's own name, so matching goes by name rather than by nested DTO type.
 */
package com.ralnoro.svcs.common.query.generation.sas.cas;

import com.ralnoro.svcs.common.query.generation.generators.RenderingDialectImpl;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.DialectFacetsDto;
import com.ralnoro.svcs.common.query.model.DialectSelectionInterface;

public class SASCASDialect extends RenderingDialectImpl {

	@Override
	public boolean canHandle(CommunicationDtoInterface communicationDto) {
		boolean canHandle = false;
		if (communicationDto instanceof DialectFacetsDto) {
			DialectSelectionInterface selection = (DialectSelectionInterface) communicationDto;
			// A null dialect name never matches, since String equals returns false for null.
			if (getName().equals(selection.getDialect())) {
				canHandle = true;
			}
		}
		return canHandle;
	}
}
