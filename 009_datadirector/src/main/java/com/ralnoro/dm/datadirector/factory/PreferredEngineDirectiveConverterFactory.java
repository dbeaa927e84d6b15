package com.ralnoro.dm.datadirector.factory;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;

import java.util.Map;

/**
 * A PreferredEngineDirectiveConverterFactory is responsible for resolving the name of the converter bean
 * for a directive based on its preferred engine.
 */
public class PreferredEngineDirectiveConverterFactory implements IPreferredEngineDirectiveConverterFactory {

	/**
	 * For example "DS2" becomes "DS2_SAMPLE".
	 */
	private final static String PREFERRED_ENGINE_TYPE_SAMPLE_FORMAT = "%s_SAMPLE";

	// the properties for this class
	private Map<String, String> _engineToBeanNameMap;

	/**
	 * Instantiates a new preferred engine directive converter factory.
	 */
	public PreferredEngineDirectiveConverterFactory() {
		// With no map, getBeanName always returns null.
		this((Map<String, String>)null);
	}

	/**
	 * Instantiates a new preferred engine directive converter factory.
	 *
	 * @param engineToBeanNameMap the engine to bean name map that is used to look up the
	 * name of the bean that will be contructed and used to convert the step.
	 */
	public PreferredEngineDirectiveConverterFactory(Map<String, String> engineToBeanNameMap) {
		_engineToBeanNameMap = engineToBeanNameMap;
	}

	/**
	 * Returns the bean name to use to resolve the converter for a directive that is executed
	 * using the preferred engine type, and is executed as a sample.
	 *
	 * @param preferredEngineType the preferred engine (i.e. DS2, Regular, etc).
	 * @param directive the directive that is being executed
	 * @return the name of the bean that can be used to resolve the IDirectiveConverter for the directive
	 */
	@Override
	public String getBeanName(String preferredEngineType, IDirective directive) {

        String beanName = null;
	    // The "_SAMPLE" key is tried before the plain engine key. A sample directive with no
	    // sample entry falls back to the plain entry, which is also the only lookup for non-sample
	    // directives.
	    if (_engineToBeanNameMap != null) {
            // first looking up a bean that is created from the _SAMPLE property may result in null
            if (isSampleDirective(directive)) {
                beanName = _engineToBeanNameMap.get(getPreferredEngineSampleType(preferredEngineType));
            }

            // if a result wasn't found using the _SAMPLE entry, or this is a non-sample directive then
            // look up the non sample version
            if (beanName == null) {
                beanName = _engineToBeanNameMap.get(preferredEngineType);
            }
        }

        return beanName;
	}


	/*
	 * Returns the preferred engine type that is used to look up a bean based on a non null preferred engine type.
	 *
	 * The format that is returned is %s_SAMPLE, where %s is the engine type.
	 */
	protected String getPreferredEngineSampleType(String preferredEngineType) {
		// A null engine type gives a null key rather than the string "null_SAMPLE".
		if (preferredEngineType == null) {
			return null;
		}

		// for example this might return regular_SAMPLE or DS2_SAMPLE.
		return String.format(PREFERRED_ENGINE_TYPE_SAMPLE_FORMAT, preferredEngineType);
	}

	/*
	 * This method returns true if the directive has been serialized with the isSampleDirective property set to "true".
	 */
	protected boolean isSampleDirective(IDirective directive) {
		// The directive must not be null. Missing properties or a missing flag count as not a
		// sample.
		Map<String, String> directiveProperties = directive.getProperties();

		if (directiveProperties != null) {
			String isSample = directiveProperties.get("isSampleDirective");

			if (isSample != null) {
				// Only "true", in any letter case, yields true. Any other value yields false.
				return Boolean.valueOf(isSample);
			}
		}

		return false;
	}
	
}
