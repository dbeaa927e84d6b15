package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.datadirector.factory.IPreferredEngineDirectiveConverterFactory;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverterFactory;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;

/**
 * Intended for delegating the conversion of a directive model to the specific directive converter.
 */
public class DelegatingClientToMidTierDirectiveModelConverter extends PreferredEnvironmentDelegatingConverter {


	@Resource(name = "dmClientModelConverterFactory")
	private IClientToMidTierModelConverterFactory _converterFactory;

	@Resource(name = "dmPreferredEngineDirectiveConverterFactory")
	private IPreferredEngineDirectiveConverterFactory _preferredEngineConverterFactory;

	@Log
	protected Logger _logger;

	/**
	 * Do the delegation by figuring out the converter needed to process the model.
	 * The convertModel method of that converter is the one that is called by this one.
	 *
	 * @param directiveModel represents the original model of the directive to be converted
	 * @param params various parameters to assist conversion
	 * @return the converted model
	 *
	 */
	@Override
	public Object convertModel(Object directiveModel, Map<String, Object> params) {
		// A null or non-IDirective model fails here, as the directive is used before any converter
		// is found.
		IDirective clientDirective = (IDirective) directiveModel;
		// a converter for the preferred execution environment takes precedence over the one defined in the directive

		String converterBeanName = clientDirective.getConverterBean();

		Map<String, String> directiveProperties = clientDirective.getProperties();

		_logger.debug("using DelegatingClientToMidTierDirectiveModelConverter to decide which directive model to use");

		// The presence of the key, not its value, decides whether an environment-specific
		// converter is looked up. The value is resolved by the inherited method.
		if ((directiveProperties != null) && (directiveProperties.containsKey("PREFERRED_EXECUTION_ENVIRONMENT"))) {

			String preferredExecutionEnvironment = determinePreferredExecutionEnvironment(clientDirective);

			_logger.debug("Preferred execution environment defined as: {}", preferredExecutionEnvironment);

			String preferredConverterBeanName = _preferredEngineConverterFactory.getBeanName(
			                preferredExecutionEnvironment, clientDirective);

			if (preferredConverterBeanName != null) {
				_logger.debug("Directive converter bean name based on preferred execution environment is {}",
				                preferredConverterBeanName);
				// The environment-specific bean replaces the directive's own converter bean.
				converterBeanName = preferredConverterBeanName;
			} else {
				// no converter for the preferred environment, so the directive's own converter bean is used
				_logger.debug("No preferred execution environment directive converter bean name found. The bean name defined in the directive will be used.");
			}
		} else {
			_logger.debug("No preferred execution environment detected, using converter bean defined in directive:{}",
			                converterBeanName);
		}

		// use directive converter bean name to get the right IClientToMidTierModelConverter for the job
		IClientToMidTierModelConverter converter = _converterFactory.getDirectiveConverter(converterBeanName);

		// do the delegation
		if (converter != null) {
			return converter.convertModel(directiveModel, params);
		} else {
			_logger.warn("unable to convert directive model because no suitable converter could be found");
			// Callers get null rather than an exception when no converter matches.
			return null;
		}
	}

}
