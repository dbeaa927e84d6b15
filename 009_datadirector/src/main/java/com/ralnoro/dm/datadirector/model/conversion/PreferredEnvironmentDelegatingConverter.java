package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;

public abstract class PreferredEnvironmentDelegatingConverter
	implements IClientToMidTierModelConverter
{

	/**
	 * Sentinel meaning "not looked up yet". Because of it, a null result from the configuration
	 * service is cached like any other value and the service is not queried again.
	 */
	private static final String UNSET = "__UNSET__";

	/**
	 * Conversion Utility
	 */
	@Resource
	protected ConversionUtil _conversionUtil;

	
	/**
	 * Configuration service consulted for the system-default execution environment
	 */
	@Resource
	protected IHadoopConfigurationService _hadoopConfigurationSerivce;

	
	/**
	 * store the locally overridden default (if any) of the environment
	 */
	@Value("@{sas.dm.directive.execution.environment.default:#{null}}")
	private String _executionEnvironmentProp;
	
	
	private String _executionEnvironmentFromConf = UNSET;
	
	
	/**
	 * Method to determine the preferred execution environment for the current directive.
	 * This method may be overridden by concrete implementers in order to customize behavior.
	 * @param directive
	 * @return the name of the preferred execution environment
	 */
	protected String determinePreferredExecutionEnvironment(IDirective directive) {
		final String executionEnvironmentOverride = getPreferredExecutionEnvironmentOverride();
		// This lookup only decides whether the override applies. The returned value comes from
		// either the override or the one-argument lookup below.
		final String executionEnvironmentDefinedInDirective = _conversionUtil.getPreferredExecutionEnvironment(directive, false);
		
		if (
			(null != executionEnvironmentOverride) &&
			((null == executionEnvironmentDefinedInDirective) || "DEFAULT_EXECUTION_ENVIRONMENT".equals(executionEnvironmentDefinedInDirective))
		) {
			/**
			 * An override, either the local property or the system-default, is respected
			 * only if the directive defines no environment or defines DEFAULT_EXECUTION_ENVIRONMENT.
			 */
			return executionEnvironmentOverride;
		} else {
			// Reached when there is no override, or when the directive names a specific
			// environment; the directive then wins over both the property and the system default.
			return _conversionUtil.getPreferredExecutionEnvironment(directive);
		}			
	}
	
	
	/**
	 * Returns the name of the overriding execution environment. 
	 * The locally configured property takes precedence; otherwise the
	 * system-default from the configuration service is used (looked up once).
	 * If still null then the directive / flow will be consulted when evaluated.
	 * @return the overriding execution environment, or null
	 */
	protected String getPreferredExecutionEnvironmentOverride() {
		String defaultEnvironmentOverride = _executionEnvironmentProp;
		
		if(null == defaultEnvironmentOverride) {
			// The service is consulted at most once per instance, and only while the local
			// property is null.
			if(UNSET.equals(_executionEnvironmentFromConf)) {
				_executionEnvironmentFromConf = _hadoopConfigurationSerivce.getProperty("sas.dm.directive.execution.environment.default");			
			}
			defaultEnvironmentOverride = _executionEnvironmentFromConf;
		} 
		return defaultEnvironmentOverride;
	}

	
}
