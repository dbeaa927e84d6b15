/*
 * Supplies the DialectDrivenFactory base class with what it uses to choose a Sqoop options
 * provider: a default provider, every ISqoopOptionsProvider bean Spring collects (keyed by bean
 * name), and a named string-to-string mapping map.
 */
package com.ralnoro.svcs.dm.batch.tasks.sqoop;

import com.ralnoro.svcs.dm.batch.factory.DialectDrivenFactory;
import com.ralnoro.svcs.dm.batch.sqoop.ISqoopOptionsProvider;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;

public class SqoopOptionsProviderFactory extends DialectDrivenFactory<ISqoopOptionsProvider> {

    @Resource(name="dmDefaultSqoopOptionsProvider")
    private ISqoopOptionsProvider _defaultSqoopOptionsProvider ;
    
	//Spring automatically collects beans of the given type.  Used by our base class.
    @Autowired
    private Map<String,ISqoopOptionsProvider> _registeredBeans ;

    /**
     * Injected from the bean named dmSqoopOptionsProviderMappings and handed to the base class as
     * is by getBeanMappings.
     */
    @Resource(name="dmSqoopOptionsProviderMappings")
    private Map<String,String> _beanMappings ;
    
    
    /**
     * Returns the bean named dmDefaultSqoopOptionsProvider, not a new instance.
     */
    @Override
    protected ISqoopOptionsProvider getDefaultInstance() {
    	return _defaultSqoopOptionsProvider ;
    }
    
	protected Map<String, ISqoopOptionsProvider> getRegisteredBeans() {
		return _registeredBeans ;
	}

	protected Map<String, String> getBeanMappings() {
		return _beanMappings ;
	}
  
}
