package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.datadirector.factory.IPreferredEngineStepConverterFactoryFactory;
import com.ralnoro.dm.datadirector.factory.IStepTypeConverterFactory;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverterFactory;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;

/**
 * Intended for delegating to the specific converter the model of steps for a given step type.
 */
public class DelegatingClientToMidTierStepModelConverter extends PreferredEnvironmentDelegatingConverter {

	protected static final String TRANSFORMATION_TYPE_OUTPUT_KEY = "transformId";

	@Resource(name = "dmClientModelConverterFactory")
	protected IClientToMidTierModelConverterFactory _converterFactory;

	@Resource(name = "dmPreferredEngineStepConverterFactory")
	protected IPreferredEngineStepConverterFactoryFactory _preferredEngineFactory;

	@Log
	protected Logger _logger;

	/**
	 * Do the delegation by figuring out the converter needed to process the model.
	 * The convertModel method of that converter is the one that is called by this one.
	 *
	 * @param clientModel represents the original model of the step to be converted
	 * @param params various parameters to assist conversion, including the directive
	 * @return the converted model
	 *
	 */
	@Override
	public Object convertModel(Object clientModel, Map<String, Object> params) {
		// params must be non-null and hold the directive under "directive". A missing directive
		// fails in determineStepType, which is evaluated first.
		IDirective directive = (IDirective) params.get("directive");
		IStep step = (IStep) clientModel;

		if (step != null) {
			IClientToMidTierModelConverter delegate = determineConverterForDelegation(determineStepType(step, directive),
			                determinePreferredExecutionEnvironment(directive),
			                step.getConverterBean());

			if (delegate != null) {
				return delegate.convertModel(clientModel, params);
			}
		}

		// Null is returned for a null step or when no converter could be found.
		return null;
	}

	/**
	 * Attempts to determine the type of step. This may come in the form of specifying a known output key.
	 * @param step the step to use
	 * @param directive the directive potentially holding the output type.
	 * @return the step type, or null if none is found
	 */
	protected String determineStepType(IStep step, IDirective directive) {
		String transformationOutputKey = _conversionUtil.ResolveOutputKey(step,
		                TRANSFORMATION_TYPE_OUTPUT_KEY);

		// The directive's outputs map must be non-null. A non-String value is treated as no type.
		Object transformationIdOutput = directive.getOutputs().get(transformationOutputKey);
		if ((transformationIdOutput != null) && (transformationIdOutput instanceof String)) {
			return (String) transformationIdOutput;
		}

		return null;
	}

	/**
	 * Determine the converter bean name for the step type and preferred engine, falling back to the
	 * default bean name, and get that converter from the converter factory.
	 *
	 * @param stepType the type of the step to be converted
	 * @param preferredEngine The preferred execution environment to run this step.
	 * @param defaultBeanName the converter bean name to use when no type-specific one is found
	 * @return the converter to use
	 *
	 */
	protected IClientToMidTierModelConverter determineConverterForDelegation(String stepType,
	                String preferredEngine, String defaultBeanName) {
		IStepTypeConverterFactory engineSpecificTypeConverterFactory = _preferredEngineFactory
		                .getStepConverterFactory(preferredEngine);
		String typeConverterBeanName = null;
		if (engineSpecificTypeConverterFactory != null) {
			typeConverterBeanName = engineSpecificTypeConverterFactory
			                .getBeanNameForType(stepType);
		}

		// The step's own converter bean is used when the engine has no factory or no mapping for
		// the type, including a null type.
		if (typeConverterBeanName == null) {
			typeConverterBeanName = defaultBeanName;
		}

		// This may be null, in which case convertModel returns null.
		return _converterFactory.getStepConverter(typeConverterBeanName);
	}
}
