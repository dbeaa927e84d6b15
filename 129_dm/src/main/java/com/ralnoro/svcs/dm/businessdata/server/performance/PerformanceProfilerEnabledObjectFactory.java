/*
 * Wraps four injected beans (three mappers and one DAO) in CGLIB subclass proxies so that every
 * call on them is timed by the shared PerformanceProfiler. Each public getter passes its interface
 * or class and the matching bean to createMapper, which builds a new proxy per call. A call on the
 * proxy reaches intercept, which hands it to invoke. invoke starts a timer, forwards the call by
 * reflection to the wrapped bean, and stops the timer.
 */
package com.ralnoro.svcs.dm.businessdata.server.performance;

import com.ralnoro.svcs.dm.businessdata.server.dao.RelationDAO;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IItemAttributeMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermTypeMapper;
import com.ralnoro.svcs.dm.businessdata.server.util.PerformanceProfiler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.cglib.proxy.Enhancer;
import org.springframework.cglib.proxy.MethodInterceptor;
import org.springframework.cglib.proxy.MethodProxy;

public class PerformanceProfilerEnabledObjectFactory {
	@Autowired
	@Qualifier("termMapper")
	private ITermMapper _termMapper;

	@Autowired
	@Qualifier("itemAttributeMapper")
	private IItemAttributeMapper _itemAttributeMapper;

	@Autowired
	@Qualifier("termTypeMapper")
	private ITermTypeMapper _termTypeMapper;

	@Autowired
	@Qualifier("relationDAO")
	private RelationDAO _relationDAO;

	@Autowired
	private PerformanceProfiler _performanceProfiler;
	
	/**
	 * Get an ITermMapper object wrapping the main implementation with code
	 * to do performance monitoring
	 */
	public ITermMapper getITermMapper() {
		return createMapper(ITermMapper.class, _termMapper);
	}
	
	public IItemAttributeMapper getIItemAttributeMapper() {
		return createMapper(IItemAttributeMapper.class, _itemAttributeMapper);
	}
	
	public ITermTypeMapper getITermTypeMapper() {
		return createMapper(ITermTypeMapper.class, _termTypeMapper);
	}
	
	public RelationDAO getRelationDAO() {
		return createMapper(RelationDAO.class, _relationDAO);
	}


	@SuppressWarnings("unchecked")
	private <T> T createMapper(Class<T> clazz, T mapperImpl) {
		Enhancer enhancer = new Enhancer();
		// Using the target type's loader lets the generated subclass resolve the type it extends
		// or implements.
		enhancer.setClassLoader(clazz.getClassLoader());
		enhancer.setSuperclass(clazz);
		// The callback receives every proxied method, so the proxy's own inherited code is never
		// run.
		enhancer.setCallback(new BdnMapperInvocationHandler(mapperImpl,
				clazz.getSimpleName()));
		T mapper = (T) enhancer.create();
		return mapper;
	}

	/**
	 * Handles enhancement of methods that need to be profiled
	 */
	class BdnMapperInvocationHandler implements InvocationHandler,
			MethodInterceptor {
		/**
		 * Bean that receives each forwarded call; the proxy itself holds no mapper state.
		 */
		private Object testImpl;
		private String className;

		public BdnMapperInvocationHandler(Object impl, String className) {
			this.testImpl = impl;
			this.className = className;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args)
				throws Throwable {
			// Key is the simple type name plus the method name, so overloaded methods share one
			// timing key.
			String name = className + "." + method.getName();
			_performanceProfiler.start(name);
			try {
				// Calls go to the wrapped bean by reflection, not to the proxy's superclass.
				// Target exceptions are unwrapped so callers see the original exception.
				return method.invoke(testImpl, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			} finally {
				// Stopping in finally ends the timing even when the wrapped call throws.
				_performanceProfiler.stop(name);
			}
		}

		@Override
		public Object intercept(Object obj, Method method, Object[] args,
				MethodProxy proxy) throws Throwable {
			// CGLIB entry point; the MethodProxy is ignored and the call is routed through the
			// same reflective path as invoke.
			return invoke(obj, method, args);
		}

	}

}
