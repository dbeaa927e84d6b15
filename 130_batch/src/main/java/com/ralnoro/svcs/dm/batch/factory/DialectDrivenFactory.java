package com.ralnoro.svcs.dm.batch.factory;

import java.util.Map;

import sas.svcs.dm.common.dialect.factory.IDialectDrivenFactory;

/**
 * Lookup goes from dialect identifier to bean ID through getBeanMappings, then from bean ID to
 * instance through getRegisteredBeans.
 */
public abstract class DialectDrivenFactory<T> implements IDialectDrivenFactory<T>
{
	/**
	 * @return The default instance returned when the @see { @link #create(String) } API is called.
	 */
	protected abstract T getDefaultInstance();
	
	/**
	 * @return The Map of all registered beans, keyed by bean ID.
	 */
	protected abstract Map<String,T> getRegisteredBeans();
	
	/**
	 * @return Mapping of dialect identifiers to registered bean IDs. Ex. {@code sqlBuilderList.put( "SASWORKSPACESERVER", "sas.svcs.sql.query.bldr.SQLBuilderSAS");}
	 */
	protected abstract Map<String,String> getBeanMappings();
	
	/**
	 * Create the T instance mapped to the specified dialect.  The default instance will be returned when not found.
	 */
	@Override
	public T create(String dialectIdentifier)
	{
		return create(dialectIdentifier, true);
	}

	/**
	 * Create the T instance mapped to the specified dialect.
	 * The default instance will be returned when not found unless the "useDefaultIfIdentifierNotFound" flag is
	 * set to "false".
	 */
	public T create(String dialectIdentifier, boolean useDefaultIfIdentifierNotFound)
	{
		T tInstance = findInstanceByDialectIdentifier(dialectIdentifier);
		// When the flag is false, a dialect with no match returns null to the caller instead of
		// the default instance.
		if( null == tInstance && true == useDefaultIfIdentifierNotFound )
		{
			return getDefaultInstance();
		}

		return tInstance;
	}
	
	/**
	 * Find the instance related to the specified dialectIdentifier;
	 * @param filterDialectIdentifier
	 * @return the instance related to the specified dialectIdentifier.  NULL is returned when no match is found.
	 */
	protected T findInstanceByDialectIdentifier( String filterDialectIdentifier )
	{
		T tInstance = null;
		// A null mapping or bean map counts as no match, so create falls back to the default when
		// that is allowed.
		if( getBeanMappings() != null
			&& getRegisteredBeans() != null )
		{
			String beanID = getBeanMappings().get(filterDialectIdentifier);
			if( null != beanID )
			{
				// A mapping whose bean ID is not registered also yields null.
				tInstance = getRegisteredBeans().get(beanID);
			}
		}
		
		return tInstance;
	}
	
}
