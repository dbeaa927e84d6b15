/*
 * Tells the dialect dispatcher whether it can render a request: only a DialectFacetsDto whose
 * nested dialect DTO is a LuaCommunicationDto qualifies.
 */
package com.ralnoro.svcs.common.query.generation.lua;

import com.ralnoro.svcs.common.query.generation.generators.RenderingDialectImpl;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.DialectFacetsDto;
import com.ralnoro.svcs.common.query.model.LuaCommunicationDto;

/**
 * A Rendering Dispatcher Dialect class for CAS Lua
 *
 */
public class LuaDialect extends RenderingDialectImpl {

	@Override
	public boolean canHandle(CommunicationDtoInterface communicationDto) {
		if (communicationDto instanceof DialectFacetsDto) {
			// The parameter is reused to hold the nested DTO; a null nested DTO fails the
			// instanceof test, so the result is false.
			communicationDto = ((DialectFacetsDto) communicationDto).getDialectCommDto();
			return (communicationDto instanceof LuaCommunicationDto);
		}

		return false;
	}
}
