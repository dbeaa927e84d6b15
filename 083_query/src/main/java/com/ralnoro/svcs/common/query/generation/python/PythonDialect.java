/*
 * Claims a communication DTO for Python rendering when it is a DialectFacetsDto whose nested
 * dialect DTO is a PythonCommunicationDto; the check is on the nested DTO's type, not on a dialect
 * name.
 */
package com.ralnoro.svcs.common.query.generation.python;

import com.ralnoro.svcs.common.query.generation.generators.RenderingDialectImpl;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.DialectFacetsDto;
import com.ralnoro.svcs.common.query.model.PythonCommunicationDto;

public class PythonDialect extends RenderingDialectImpl {

	@Override
	public boolean canHandle(CommunicationDtoInterface communicationDto) {
		if (communicationDto instanceof DialectFacetsDto) {
			DialectFacetsDto selectionDto = (DialectFacetsDto) communicationDto;
			CommunicationDtoInterface commDto = selectionDto
					.getDialectCommDto();
			// A null nested DTO fails the instanceof test, so it is not handled.
			return commDto instanceof PythonCommunicationDto;
		}
		return false;
	}
}
