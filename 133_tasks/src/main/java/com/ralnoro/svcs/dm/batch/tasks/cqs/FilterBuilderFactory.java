/*
 * Supplies the dialect-driven base factory with builders injected by Spring: a named default
 * builder, a map of every CQSFilterBuilder bean keyed by bean name, and a named string-to-string
 * mapping. The base class decides how these choose a builder.
 */
package com.ralnoro.svcs.dm.batch.tasks.cqs;

import com.ralnoro.svcs.dm.batch.factory.DialectDrivenFactory;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;

public class FilterBuilderFactory extends DialectDrivenFactory<CQSFilterBuilder> {
	
	@Resource(name="dmDefaultCQSFilterBuilder")
	private CQSFilterBuilder defaultFilterBuilder;
	
	@Autowired
	private Map<String, CQSFilterBuilder> _registeredBeans;

	@Resource(name="dmCQSFilterFactoryMapping")
	private Map<String, String> _beanMappings;
	

	public FilterBuilderFactory() {
		
	}

	@Override
	protected CQSFilterBuilder getDefaultInstance() {
		// Fallback builder, injected from the dmDefaultCQSFilterBuilder bean.
		return defaultFilterBuilder;
	}

	protected Map<String, CQSFilterBuilder> getRegisteredBeans() {
		return _registeredBeans;
	}

	protected Map<String, String> getBeanMappings() {
		return _beanMappings;
	}
	

}
