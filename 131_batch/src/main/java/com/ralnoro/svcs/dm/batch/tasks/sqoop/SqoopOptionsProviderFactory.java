/*
 * Supplies the Spring-wired inputs that DialectDrivenFactory uses to pick an
 * ISqoopOptionsProvider. These are a named default provider, every provider bean in the context,
 * and a named String-to-String mapping map. The getters only return the injected fields, so each
 * is null until Spring injection has run.
 */
package com.ralnoro.svcs.dm.batch.tasks.sqoop;

import com.ralnoro.svcs.dm.batch.factory.DialectDrivenFactory;
import com.ralnoro.svcs.dm.batch.sqoop.ISqoopOptionsProvider;

import javax.annotation.Resource;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * A factory that manages SqoopOptionsProvider beans for various DB providers.
 *
 */
public class SqoopOptionsProviderFactory 
	extends DialectDrivenFactory<ISqoopOptionsProvider>
{
	
	//==========================================================================
	// member data
	//==========================================================================
	
	@Resource(name="dmDefaultSqoopOptionsProvider")
	private ISqoopOptionsProvider _defaultSqoopOptionsProvider;	

	/**
	 * Spring fills a Map<String, T> field with every matching bean keyed by bean name, so this
	 * includes the default provider too.
	 */
	@Autowired	
	private Map<String, ISqoopOptionsProvider> _registeredBeans;

	@Resource(name="dmSqoopOptionsProviderMappings")
	private Map<String, String> _beanMappings;
	
	@Override
	protected ISqoopOptionsProvider getDefaultInstance()
	{
		return _defaultSqoopOptionsProvider;
	}
	
	protected Map<String, ISqoopOptionsProvider> getRegisteredBeans()
	{
		return _registeredBeans;
	}
	
	protected Map<String, String> getBeanMappings()
	{
		return _beanMappings;
	}
}
