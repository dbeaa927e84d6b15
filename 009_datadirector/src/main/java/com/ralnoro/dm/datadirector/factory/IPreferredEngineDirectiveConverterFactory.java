package com.ralnoro.dm.datadirector.factory;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;

/**
 * A IPreferredEngineDirectiveConverterFactory is responsible for resolving the preferred engine and encapsulated step
 * information to a bean that can convert the step.
 */
public interface IPreferredEngineDirectiveConverterFactory {

	/**
	 * Returns the bean name of to use for steps/directives that execute on the passed in preferred engine, and
	 * encapsulate the passed in directive.
	 * 
	 * @param preferredEngineType the preferred engine type (i.e. DS2, Regular, ect.)
	 * @param directive the directive
	 * @return the name of a spring bean that can be used to process this type of step when the engine is also present
	 */
	public String getBeanName(String preferredEngineType, IDirective directive);
}
