package com.ralnoro.dm.datadirector.factory;

/**
 * A step type converter factory for DS2 steps. It resolves no converter bean names.
 */
public class DS2StepConverterFactory implements IStepTypeConverterFactory {

	/**
	 * Always null, whatever the type.
	 */
	@Override
	public String getBeanNameForType(String type) {

		return null;
	}
}
