/*
 * Supplies a dialect-driven factory of CQSFilterBuilder instances with three injected inputs: a
 * fallback builder, every CQSFilterBuilder bean in the Spring context, and a string-to-string
 * mapping bean.
 */
package com.ralnoro.svcs.dm.batch.tasks.cqs;

import com.ralnoro.svcs.dm.batch.factory.DialectDrivenFactory;

import jakarta.annotation.Resource;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * This factory implementation provides instances of {@link CQSFilterBuilder} based on the filter's dialect.
 */
public class FilterBuilderFactory extends DialectDrivenFactory<CQSFilterBuilder>{

	/**
	 * Injected by bean name, since the context holds several CQSFilterBuilder beans; returned by
	 * getDefaultInstance.
	 */
	@Resource(name = "dmDefaultCQSFilterBuilder")
	private CQSFilterBuilder defaultFilterBuilder;

	/**
	 * Spring fills this with every CQSFilterBuilder bean in the context, keyed by bean name.
	 */
	@Autowired
	private Map<String, CQSFilterBuilder> _registeredBeans; 

	@Resource(name = "dmCQSFilterFactoryMapping")
	private Map<String, String> _beanMappings;	

	@Override
	protected CQSFilterBuilder getDefaultInstance() {
		return defaultFilterBuilder;
	}

	protected Map<String, CQSFilterBuilder> getRegisteredBeans() {
		return _registeredBeans;
	}

	protected Map<String, String> getBeanMappings() {
		return _beanMappings;
	}

}
