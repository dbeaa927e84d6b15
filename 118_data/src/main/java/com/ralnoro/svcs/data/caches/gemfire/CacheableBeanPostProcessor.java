/*
 * After each bean is initialized, this collects every cache name declared in Cacheable, CacheEvict
 * and CachePut annotations on the bean's types and their public methods. It then makes sure a
 * GemFire region exists for each of those names. For an AOP proxy the proxied user interfaces are
 * scanned, otherwise the bean's concrete class. Missing regions are created from a factory built
 * on the attributes of the region named by ApplicationContextProvider.getGemfireRegionName(), so
 * that region must already exist in the injected cache. The bean itself is always returned
 * unchanged.
 */
package com.ralnoro.svcs.data.caches.gemfire;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.geode.cache.Cache;
import org.apache.geode.cache.Region;
import org.apache.geode.cache.RegionExistsException;
import org.apache.geode.cache.RegionFactory;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.aop.framework.AopProxyUtils;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.CachePut;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.core.annotation.AnnotationUtils;

/**
 * Inspects each bean instance during initialization and creates a GemFire region for each cache name found in
 * {@code @Cacheable}, {@code @CacheEvict} and {@code @CachePut} annotations.
 *
 */
public class CacheableBeanPostProcessor implements BeanPostProcessor
{

	/** Class logger. */
	private static final Logger LOGGER = LogManager.getLogger(CacheableBeanPostProcessor.class);

	/** The GemFire cache. */
	private Cache cache;

	/**
	 * Setter for {@link Cache}.
	 * 
	 * @param cache
	 *            the cache to set
	 */
	@Autowired
	public void setCache(final Cache cache)
	{
		// Only postProcessAfterInitialization reads the cache, and only when it found cache names,
		// so it must be set before any annotated bean is processed.
		this.cache = cache;
	}

	/** {@inheritDoc} */
	@Override
	public Object postProcessAfterInitialization(final Object bean, final String beanName) throws BeansException
	{
		boolean debugEnabled = LOGGER.isDebugEnabled();

		if (debugEnabled)
		{
			LOGGER.debug("Searching for gemfire regions to create for the CacheManager - bean name: " + beanName);
		}

		Set<Class> classes = new HashSet<Class>();

		// A proxy's own class is the generated proxy, so the annotations are looked up on the user
		// interfaces it exposes instead; for a proxy, annotations placed only on the target class
		// are not found this way.
		if (AopUtils.isAopProxy(bean))
		{
			classes.addAll(Arrays.asList(AopProxyUtils.proxiedUserInterfaces(bean)));
		}
		else
		{
			classes.add(bean.getClass());
		}

		// A set, so a name declared on several types or methods leads to a single region check and
		// creation attempt.
		Set<String> cacheNames = new HashSet<String>();

		Cacheable ca;

		// get all cache values for this class
		for (Class type : classes)
		{
			ca = AnnotationUtils.findAnnotation(type, Cacheable.class);
			updateCacheNames(ca, cacheNames);

			if (debugEnabled)
			{
				LOGGER.debug("Checking type for Cache annotations: " + type.getName());
			}
			updateCacheNames(AnnotationUtils.findAnnotation(type, Cacheable.class), cacheNames);
			updateCacheNames(AnnotationUtils.findAnnotation(type, CacheEvict.class), cacheNames);
			updateCacheNames(AnnotationUtils.findAnnotation(type, CachePut.class), cacheNames);

			// getMethods returns only public methods, inherited ones included, so annotations on
			// non-public methods are not scanned.
			Method[] methods = type.getMethods();
			for (int i = 0; i < methods.length; i++)
			{
				if (debugEnabled)
				{
					LOGGER.debug("Checking method for Cache annotations: " + methods[i].getName());
				}
				updateCacheNames(AnnotationUtils.findAnnotation(methods[i], Cacheable.class), cacheNames);
				updateCacheNames(AnnotationUtils.findAnnotation(methods[i], CacheEvict.class), cacheNames);
				updateCacheNames(AnnotationUtils.findAnnotation(methods[i], CachePut.class), cacheNames);
			}
		}

		// create missing regions, using the attributes of the registered gemfire region
		if (!cacheNames.isEmpty())
		{
			// Reached only when a name was found, so beans without cache annotations never touch
			// the cache or the template region.
			String gemfireRegionName = ApplicationContextProvider.getGemfireRegionName();
			// The template region must exist in the cache, because its attributes are read on the
			// next line without a null check.
			Region<String, Object> region = cache.<String, Object> getRegion(gemfireRegionName);
			RegionFactory<String, Object> regionFactory = cache
					.<String, Object> createRegionFactory(region.getAttributes());

			for (String cacheName : cacheNames)
			{
				if (debugEnabled)
				{
					LOGGER.debug("CACHE: " + cacheName);
				}

				// Regions that already exist are left as they are, including ones created while
				// processing earlier beans.
				if (cache.getRegion(cacheName) == null)
				{
					if (debugEnabled)
					{
						LOGGER.debug("Adding bean for cache: " + cacheName);
					}
					if (LOGGER.isInfoEnabled())
					{
						LOGGER.info("Adding bean for cache: " + cacheName);
					}

					try
					{
						// A RegionExistsException here means the region appeared after the null
						// check above; it is treated as done and logged only at debug.
						regionFactory.create(cacheName);
					}
					catch (RegionExistsException ree)
					{
						if (debugEnabled)
						{
							LOGGER.debug("Region exists exception", ree);
						}
					}
				}
				else
				{
					if (debugEnabled)
					{
						LOGGER.debug("Region already existed for cache: " + cacheName);
					}
				}
			}
		}

		// The same instance is returned, so this processor never wraps or replaces beans; its only
		// effect is creating regions.
		return bean;
	}

	/** {@inheritDoc} */
	@Override
	public Object postProcessBeforeInitialization(final Object bean, final String beanName) throws BeansException
	{
		// Nothing is done before initialization; all work happens after it.
		return bean;
	}

	/**
	 * Update the Set containing cache names with new names from a Cacheable annotation.
	 * 
	 */
	private void updateCacheNames(final Cacheable ca, final Set<String> cacheNames)
	{
		// findAnnotation returns null when the annotation is absent, so each overload ignores
		// null.
		if (ca != null)
		{
			if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug("Found Cacheable annotation");
			}

			// An annotation whose value() array is empty adds no names.
			cacheNames.addAll(Arrays.asList(ca.value()));
		}
	}

	/**
	 * Update the Set containing cache names with new names from a CacheEvict annotation.
	 * 
	 */
	private void updateCacheNames(final CacheEvict cea, final Set<String> cacheNames)
	{
		if (cea != null)
		{
			if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug("Found CacheEvict annotation");
			}

			cacheNames.addAll(Arrays.asList(cea.value()));
		}
	}

	/**
	 * Update the Set containing cache names with new names from a CachePut annotation.
	 * 
	 */
	private void updateCacheNames(final CachePut cpa, final Set<String> cacheNames)
	{
		if (cpa != null)
		{
			if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug("Found CachePut annotation");
			}

			cacheNames.addAll(Arrays.asList(cpa.value()));
		}
	}
}
