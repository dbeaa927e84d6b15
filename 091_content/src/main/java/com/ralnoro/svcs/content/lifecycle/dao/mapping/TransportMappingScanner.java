package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.aop.framework.AopProxyUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.annotation.AnnotationUtils;

/**
 * This post processor looks for connection mappings and 
 * substitution mappings.  These are then kept in static maps
 * so they can be quickly accessed by callers.
 * 
 *  
 */
public class TransportMappingScanner implements BeanPostProcessor {

	/**
	 * Connection mapping bean type.
	 */
	private static final Class<ConnectionMapping> CLASS_CONNECTION_MAPPINGS = ConnectionMapping.class;

	/**
	 * Substitution mapping bean type.
	 */
	private static final Class<PromptedSubstitutionMapping> CLASS_SUBSTITUTION_MAPPINGS = PromptedSubstitutionMapping.class;

	/**
	 * Name to connection mapping map.
	 */
	private static Map<String, List<ConnectionMapping>> connectionsByType;	

	/**
	 * Substitution type to substitution mapping map.
	 */
	private static Map<String, PromptedSubstitutionMapping> substitutionMap;	

	
	/**
	 * Constructor
	 */
	public TransportMappingScanner() {
		// Each construction replaces both static maps and drops any mappings registered by an
		// earlier scanner. Callers holding the old map references keep the old contents.
		connectionsByType = new HashMap<String, List<ConnectionMapping>>();
		substitutionMap = new HashMap<String, PromptedSubstitutionMapping>();
	}
	
	/**
	 * Gets the connection mappings separated by type.
	 * 
	 * @return the connectionsByType Map containing lists of connection mappings 
	 * organized by type name.
	 */
	public static Map<String, List<ConnectionMapping>> getConnectionMappingsByType() {
		return connectionsByType;
	}
	
	/**
	 * @return the substitutionMap
	 */
	public static Map<String, PromptedSubstitutionMapping> getSubstitutionMap() {
		return substitutionMap;
	}

	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {

		// Connection mappings are checked first, so a bean that implements both interfaces is
		// registered only as a connection mapping.
		if (CLASS_CONNECTION_MAPPINGS.isInstance(bean)) {
			// The annotation is read from the target class behind any AOP proxy, because the proxy
			// class may not carry the annotation.
			Class<?> beanCls = AopProxyUtils.ultimateTargetClass(bean);
			// if the bean is a connection mapping, add the bean  to the
			// appropriate list of beans with the same type name.
			ConnectionType type = 
				AnnotationUtils.findAnnotation(beanCls, ConnectionType.class);
			// A bean without the annotation is skipped and is still returned unchanged.
			if (type != null) {
				String typeNames[] = type.typeNames();
				if (typeNames == null || typeNames.length == 0) {
					throw new IllegalStateException("Connection mappings annotated with "
							+ "'ConnectionType' must include a typeName.");
				}
				for (int i = 0 ; i < typeNames.length ; i++ ) {
					String name = typeNames[i];
					// A bean listed under several type names is added to each list. Within a list,
					// beans keep their registration order.
					List<ConnectionMapping> list = connectionsByType.get(name);
					if (list == null) {
						list = new ArrayList<ConnectionMapping>(5);
						connectionsByType.put(name, list);
					}
					list.add((ConnectionMapping)bean);
				}
			}
		} else if (CLASS_SUBSTITUTION_MAPPINGS.isInstance(bean)) {
			Class<?> beanCls = AopProxyUtils.ultimateTargetClass(bean);
			SubstitutionType type = 
				AnnotationUtils.findAnnotation(beanCls, SubstitutionType.class);
			if (type != null) {
				// record the substitution to bean lookup
				String typeName = type.type();
				if (typeName == null || typeName.length() == 0) {
					throw new IllegalStateException("Substitution mappings annotated with "
							+ "'SubstitutionType' must include a type value.");
				}
				// A later bean with the same type name replaces the earlier one.
				substitutionMap.put(typeName, (PromptedSubstitutionMapping)bean);
			}
		}
		return bean;
	}

	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName)
			throws BeansException {
		return bean;
	}

}
