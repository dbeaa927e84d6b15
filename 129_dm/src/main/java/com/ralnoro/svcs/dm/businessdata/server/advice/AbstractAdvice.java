package com.ralnoro.svcs.dm.businessdata.server.advice;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.primitives.Ints;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.authorization.client.PrincipalResolver;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.TermParam;
import com.ralnoro.svcs.dm.businessdata.server.util.AclUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Base for the business data aspects. It holds the shared pointcuts and the helpers that read
 * TermParam-annotated arguments from a join point.
 */
public abstract class AbstractAdvice {

	// always have these available to the aspects
	@Autowired
	protected AclService _aclSvc;
	@Autowired
	protected IBusinessDataService _bdSvc;
	@Autowired
	protected AclUtil _aclUtil;
	@Log
	protected Logger _log;

	// pointcut definitions

	@Pointcut("execution(* com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService.*(..))")
	protected void bdSvc() {
	}
	@Pointcut("execution(* com.ralnoro.svcs.dm.businessdata.client.IBusinessDataAdminService.*(..))")
	protected void bdAdminSvc() {
	}
	@Pointcut("execution(* com.ralnoro.svcs.dm.businessdata.client.IBusinessDataRelationshipsService.*(..))")
	protected void bdRelationshipSvc() {
	}
	@Pointcut("execution(* com.ralnoro.svcs.dm.businessdata.client.IBusinessDataSecurityService.*(..))")
	protected void bdSecuritySvc() {
	}
	/**
	 * Union of the four client service interfaces. It matches execution of any method declared on
	 * any of them.
	 */
	@Pointcut("bdSvc() || bdAdminSvc() || bdRelationshipSvc() || bdSecuritySvc()")
	protected void bdAllServices() {
	}
	/**
	 * Matches any method that has at least one TermParam-annotated parameter, in any position.
	 */
	@Pointcut("execution(* *(.., @com.ralnoro.svcs.dm.businessdata.server.advice.annotation.TermParam (*), ..))")
	protected void hasTermParameter() {
	}

	// non-annotated methods

	protected String getUserId(){
		// Requires an authenticated request. With no Authentication in the context, this throws
		// NullPointerException.
		return SecurityContextHolder.getContext().getAuthentication().getName();
	}
	
	protected AuthorizationPrincipal getAuthPrincipal(){
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		// Same precondition as getUserId: an Authentication must be present.
		return PrincipalResolver.authorizationPrincipalForPrincipalObject(auth.getPrincipal());
	}
	
	protected ObjectIdentity getRootIdentity(){
		return _aclUtil.getRootIdentity();
	}
	
	protected void ensureRootAclExists() {
		_aclUtil.ensureRootAclExists();
	}

	/**
	 * Returns a map of annotated term parameters, where the key is the index of the parameter and the value is the argument passed for it
	 * @param parameterLabel If empty, all parameters are returned.  Otherwise, only returns the parameter that matches the given label.
	 * @param onlyFilterable If true, will only return parameters where {@link TermParam#filterable()} is true.  Otherwise, all annotated parameters are returned.
	 */
	protected Map<Integer, ?> getTermParameterMap(ProceedingJoinPoint pjp, String parameterLabel, boolean onlyFilterable) {
		MethodSignature sig = (MethodSignature)pjp.getSignature();
        String methodName = sig.getMethod().getName();
        Class<?>[] paramTypes = sig.getMethod().getParameterTypes();
		Method method;
		Annotation[][] paramAnnotations;
		try {
			// Parameter annotations are read from the target's concrete class rather than the
			// signature's method, which may be the interface declaration. getMethod only finds
			// public methods. A non-public target method ends up as a wrapped RuntimeException.
			method = pjp.getTarget().getClass().getMethod(methodName, paramTypes);
			paramAnnotations = method.getParameterAnnotations();
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}

		// Keyed by parameter position so callers can replace the argument at that index. The map
		// is empty when no parameter matches.
		Map<Integer, Object> securedParams = Maps.newHashMap();
		for (int i = 0; i < paramAnnotations.length; i++) {
			Annotation[] annotations = paramAnnotations[i];
			for (Annotation annotation : annotations) {
				if (annotation instanceof TermParam) {
					TermParam termParam = (TermParam)annotation;
					// An empty or null label matches every annotated parameter.
					if ((!onlyFilterable || termParam.filterable())
							&& (StringUtils.isEmpty(parameterLabel) || parameterLabel.equals(termParam.value()))) {
						// A null argument is still added under its index.
						securedParams.put(i, pjp.getArgs()[i]);
					}					
				}
			}
		}
		return securedParams;
	}

	/**
	 * Returns the values of all annotated term parameters.
	 * @param parameterLabel If empty, all parameters are returned.  Otherwise, only returns the parameter that matches the given label.
	 * @param onlyFilterable If true, will only return parameters where {@link TermParam#filterable()} is true.  Otherwise, all annotated parameters are returned.
	 */
	protected Collection<?> getTermParameters(ProceedingJoinPoint pjp, String parameterLabel, boolean onlyFilterable) {
		Map<Integer, ?> termParameterMap = getTermParameterMap(pjp, parameterLabel, onlyFilterable);
		// Values come out in HashMap order, not parameter order.
		return termParameterMap.values();
	}

	/**
	 * If the given object is a term id(s), converts the object into a set of term ids.  Otherwise, throws {@link IllegalArgumentException}.
	 */
	protected Set<Integer> convertObjectToTermIds(Object o) {
		// Duplicates collapse, so int[]{3, 3, 5} yields {3, 5}.
		Set<Integer> termIds = Sets.newHashSet();
		if (o instanceof Integer) {
			termIds.add((Integer)o);
		} else if (o instanceof int[]) {
			termIds.addAll(Ints.asList((int[])o));
		} else if (o instanceof BasicTerm) {
			termIds.add(((BasicTerm)o).id);
		} else if (o instanceof BasicTerm[]) {
			for (BasicTerm term : (BasicTerm[])o) {
				termIds.add(term.id);
			}
		} else if (o instanceof TermUpdate) {
			termIds.add(((TermUpdate)o).id);
		} else {
			// A null argument also ends up here, failing with NullPointerException from
			// o.getClass().
			throw new IllegalArgumentException("Unable to handle object type of " + o.getClass().getName());
		}
		return termIds;
	}

	/**
	 * If the given object is a term(s), converts the object into a set of terms.  Otherwise, throws {@link IllegalArgumentException}.
	 * If the term id(s) cannot be resolved, it is omitted from the final set.
	 */
	protected Set<BasicTerm> convertObjectToTerms(Object o) {
		Set<BasicTerm> terms = Sets.newHashSet();
		if (o instanceof BasicTerm) {
			terms.add((BasicTerm)o);
		} else if (o instanceof BasicTerm[]) {
			for (BasicTerm term : (BasicTerm[])o) {
				terms.add(term);
			}
		} else if (o instanceof Integer) {
			// Only the first returned term is used. A null or empty result leaves the set empty
			// rather than failing.
			Term[] arrTerms = _bdSvc.getTermInfo(new int[] {(Integer)o});
			if (ArrayUtils.isNotEmpty(arrTerms)) {
				terms.add(arrTerms[0]);
			}
		} else if (o instanceof int[]) {
			BasicTerm[] arrTerms = _bdSvc.getTermInfo((int[])o);
			for (BasicTerm term : arrTerms) {
				terms.add(term);
			}
		} else {
			throw new IllegalArgumentException("Unable to handle object type of " + o.getClass().getName());
		}
		return terms;
	}

	/**
	 * True when o is a map whose keys and values are all of the given types.
	 */
	protected static boolean instanceOfMap(Object o, Class<?> keyType, Class<?> valueType) {
		if (!(o instanceof Map)) {
			return false;
		}
		for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
			if (!keyType.isInstance(e.getKey()) || !valueType.isInstance(e.getValue())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when o is a collection whose elements are all of the given type.
	 */
	protected static boolean instanceOfCollection(Object o, Class<?> elementType) {
		if (!(o instanceof Collection)) {
			return false;
		}
		for (Object e : (Collection<?>) o) {
			if (!elementType.isInstance(e)) {
				return false;
			}
		}
		return true;
	}
}
