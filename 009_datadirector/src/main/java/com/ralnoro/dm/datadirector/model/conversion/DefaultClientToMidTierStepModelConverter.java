package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Returns the supplied step model unchanged.
 */
@Component("defaultStepConverter")
public class DefaultClientToMidTierStepModelConverter implements IClientToMidTierModelConverter {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object convertModel(Object model, Map<String, Object> params) {
		// No op.
		return model;
	}

}
