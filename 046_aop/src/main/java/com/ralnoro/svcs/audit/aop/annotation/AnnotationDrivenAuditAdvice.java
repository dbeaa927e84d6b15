package com.ralnoro.svcs.audit.aop.annotation;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;
import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.expression.Expression;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * This advice will allow for auditing of an entire SAS Service via its Java method annotations.
 * <p>
 * This advice can be added to the application context using the following configuration snippet:
 * 
 * <pre>
 * <code>&lt;aop:aspectj-autoproxy/&gt;
 * 
 * &lt;bean class="com.ralnoro.svcs.audit.aop.annotation.AnnotationDrivenAuditAdvice"/&gt;
 * </code>
 * </pre>
 * <p>
 * Once this advice is added to the application context, one can decorate specific Java methods with
 * the {@link Auditable} or {@link Auditables} annotations and generate audit messages for those
 * particular methods.
 * 
 */
@Aspect
public class AnnotationDrivenAuditAdvice implements ApplicationContextAware {

	private static final Logger logger = Logger.getLogger(AnnotationDrivenAuditAdvice.class);
	
	private ObjectTypeIdentifierServiceInterface objectTypes;
	private AuditRecorderInterface recorder;

	private ApplicationContext applicationContext;

	/**
	 * Sets the application context in this advice.
	 */
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

	/**
	 * Injects the implementation of an {@link AuditRecorderInterface}
	 */
	@Autowired
	public void setAuditRecorder(AuditRecorderInterface recorder) {
		this.recorder = recorder;
	}

	/**
	 * Injects the implementation of an {@link ObjectTypeIdentifierServiceInterface}
	 */
	@Autowired
	public void setObjectTypeIdentifierService(ObjectTypeIdentifierServiceInterface objectTypes) {
		this.objectTypes = objectTypes;
	}

	/**
	 * Processes multiple {@link Auditable} instances that were determined from an
	 * {@link Auditables} annotation to determine the respective audit entries.
	 * 
	 * @param jp
	 *            The {@link ProceedingJoinPoint}
	 * @param audits
	 *            The {@link Auditables} annotation
	 * @return The returned object from proceeding the join point
	 * @throws Throwable
	 *             if any exception occurred
	 */
	@Around("@annotation(audits)")
	public Object processAudits(ProceedingJoinPoint jp, Auditables audits) throws Throwable {
		Map<Auditable, AuditEntryResolver> aers = new HashMap<Auditable, AuditEntryResolver>();
		for (Auditable auditable : audits.value()) {
			AuditEntryResolver aer = createAuditEntryResolver(auditable, jp.getArgs());
			if (null != aer) {
				aers.put(auditable, aer);
			}
		}

		Object returnValue = jp.proceed();
		Set<Audit> auditRecords = new HashSet<Audit>();
		for (Auditable auditable : audits.value()) {
			List<ObjectIdentity> oid = determineObjectIdentity(auditable, returnValue, jp);
			Date now = new Date();

			for (ObjectIdentity objectIdentity : oid) {
				Audit a = new Audit();
				a.setActionSucceeded(true);
				a.setActionType(auditable.action().name());
				a.setTimestamp(now);
				SecurityContext sc = SecurityContextHolder.getContext();
				Authentication authentication = sc.getAuthentication();
				if (null != authentication) {
					a.setSessionId(String.valueOf(authentication.getCredentials()));
					a.setUserId(authentication.getName());
				}
				if (null != objectIdentity) {
					a.setObjectId(objectIdentity.getId());
					a.setObjectType(String.valueOf(objectIdentity.getObjectType()));
				}
				AuditEntryResolver aer = aers.get(auditable);
				if (null != aer) {
					a.setAuditEntries(aer.resolveEntries(jp.getArgs(), returnValue));
				}
				auditRecords.add(a);
			}
		}

		recorder.log(auditRecords);
		return returnValue;
	}

	/**
	 * Processes the provided {@link Auditable} to determine the respective {@link Audit} record.
	 * 
	 * @param jp
	 *            The current {@link ProceedingJoinPoint}
	 * @param audit
	 *            The {@link Auditable} annotation
	 * @return The returned object from proceeding in the join point
	 * @throws Throwable
	 *             if an exception is thrown
	 */
	@Around("@annotation(audit)")
	public Object audit(ProceedingJoinPoint jp, Auditable audit) throws Throwable {
		AuditEntryResolver aer = createAuditEntryResolver(audit, jp.getArgs());
		Object returnValue = jp.proceed();
		List<ObjectIdentity> oid = determineObjectIdentity(audit, returnValue, jp);
		Date now = new Date();
		Set<Audit> audits = new HashSet<Audit>();
		for (ObjectIdentity objectIdentity : oid) {
			Audit a = new Audit();
			a.setActionSucceeded(true);
			a.setActionType(audit.action().name());
			a.setTimestamp(now);
			SecurityContext sc = SecurityContextHolder.getContext();
			Authentication authentication = sc.getAuthentication();
			if (null != authentication) {
				a.setSessionId(String.valueOf(authentication.getCredentials()));
				a.setUserId(authentication.getName());
			}
			if (null != objectIdentity) {
				a.setObjectId(objectIdentity.getId());
				a.setObjectType(String.valueOf(objectIdentity.getObjectType()));
			}
			if (null != aer) {
				a.setAuditEntries(aer.resolveEntries(jp.getArgs(), returnValue));
			}
			audits.add(a);
		}
		recorder.log(audits);
		return returnValue;
	}

	/**
	 * Evaluates the passed in {@link Auditable} instance in the context of the {@link JoinPoint} to
	 * determine the {@link ObjectIdentity} from the join point. This object identification is
	 * determined using two possible ways.
	 * <ul>
	 * <li>The {@link Auditable#objectIdentity()} parameter is used to pull the objectIdentity from
	 * the join point. This can either be an instance of {@link ObjectIdentity} or
	 * {@link Identifiable}, or a collection or array of them</li>
	 * <li>The combination of {@link Auditable#objectId()} and {@link Auditable#objectType()} in
	 * that order</li>
	 * </ul>
	 * 
	 * @param audit
	 *            The audit annotation to process
	 * @param returnValue
	 *            The returned object value
	 * @param jp
	 *            The {@link JoinPoint}
	 * @return A list of {@link ObjectIdentity} instances that can be used to identify the objects in
	 *         the audit message
	 */
	private List<ObjectIdentity> determineObjectIdentity(Auditable audit, Object returnValue, JoinPoint jp) {
		List<ObjectIdentity> list = new ArrayList<ObjectIdentity>();
		
		ExpressionParser parser = new SpelExpressionParser();
		AuditEvaluationContext aec = new AuditEvaluationContext();
		aec.setReturnObject(returnValue);
		aec.setArguments(jp.getArgs());
		aec.setArgumentNames(jp.getTarget().getClass(), jp.getSignature());

		String objectIdentity = audit.objectIdentity();
		
		if (null != objectIdentity && !"".equals(objectIdentity.trim())) {
			Expression expression = parser.parseExpression(audit.objectIdentity());
			Object o = expression.getValue(aec);
			if(o instanceof Collection) {
				Collection<Object> c = (Collection<Object>)o;
				for(Object object : c) {
					list.add(createObjectIdentity(object));
				}
			}
			else if(o instanceof Object[]) {
				Object[] a = (Object[])o;
				for(Object object : a) {
					list.add(createObjectIdentity(object));
				}
			}
			else {
				list.add(createObjectIdentity(o));
			}
		}
		else {
			String objectId = audit.objectId();
			Expression expression = parser.parseExpression(audit.objectId());
			objectId = (String)expression.getValue(aec);
			
			expression = parser.parseExpression(audit.objectType());
			long objectTypeId = normalizeObjectTypeId((String)expression.getValue(aec));
			list.add(new ObjectIdentity(objectTypeId, objectId));
		}

		return list;
	}

	/**
	 * Copies the identity of an {@link Identifiable} or {@link ObjectIdentity}; returns null for
	 * any other object.
	 */
	private ObjectIdentity createObjectIdentity(Object o) {
		ObjectIdentity oid = new ObjectIdentity();
		if(o instanceof Identifiable) {
			Identifiable identifiable = (Identifiable)o;
			oid.setId(identifiable.getId());
			oid.setObjectType(identifiable.getObjectType());
			return oid;
		}
		if(o instanceof ObjectIdentity) {
			ObjectIdentity orig = (ObjectIdentity)o;
			oid.setId(orig.getId());
			oid.setObjectType(orig.getObjectType());
			return oid;
		}
		return null;
	}

	/**
	 * Determines the object type identifier using two possible ways:
	 * <ul>
	 * <li>If the value passed in is actually a number and can be parsed, it will be returned</li>
	 * <li>If objectTypes is not null, pass the string to it to retrieve the object type id</li>
	 * </ul>
	 * 
	 * @param objectTypeId
	 *            The object type id in string form
	 * @return The long value of the object type id
	 */
	private long normalizeObjectTypeId(String objectTypeId) {
		long objectType = -1;
		try {
			objectType = Long.parseLong(objectTypeId);
		}
		catch (NumberFormatException e) {
			if (null != objectTypes) {
				objectType = objectTypes.getTypeIdentifier(objectTypeId);
			}
		}
		return objectType;
	}

	/**
	 * Retrieves an {@link AuditEntryResolver} from the application context for the provided
	 * {@link Auditable} instance, or instantiates it if no such bean is defined. If this resolver
	 * is not defined in the {@link Auditable} instance, null is returned. If there is a problem
	 * determining the proper resolver it is logged and null is returned.
	 * 
	 * @param audit
	 *            The {@link Auditable} annotation to process
	 * @param args
	 *            The join point arguments used to initialize the resolver
	 * @return {@link AuditEntryResolver} instance that can be used to resolve audit entries for the
	 *         {@link Audit}.
	 */
	private AuditEntryResolver createAuditEntryResolver(Auditable audit, Object[] args) {
		Class<AuditEntryResolver> resolverClass = audit.auditEntryResolver();
		if (null == resolverClass) {
			return null;
		}

		try {
			AuditEntryResolver aer = null;
			try {
				aer = applicationContext.getBean(resolverClass);
			}
			catch(NoSuchBeanDefinitionException e) {
				// Swallow exception due to missing bean definition
			}
			if(null == aer) {
				aer = resolverClass.newInstance();
			}
			aer.initialize(args);
			return aer;
		}
		catch (Throwable t) {
			logger.error("Unable to determine the appropriate audit entry resolver due to exception. Writing audit record with unknown information...", t);
		}
		return null;
	}
}
