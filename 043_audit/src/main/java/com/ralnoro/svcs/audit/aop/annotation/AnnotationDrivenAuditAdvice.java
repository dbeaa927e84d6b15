package com.ralnoro.svcs.audit.aop.annotation;

import com.ralnoro.framework.commons.holders.SessionHolder;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;
import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
 * Implementation of an audit advice that scans methods for the 
 * {@link Auditable} annotation, evaluates the expressions for
 * the 'object identity' and 'audit entries' and writes audit records
 * to the appropriate locations.
 *
 */
@Aspect
public class AnnotationDrivenAuditAdvice implements ApplicationContextAware {

   private static final Logger LOGGER = Logger.getLogger(
      AnnotationDrivenAuditAdvice.class);
   
   /**
    * May stay null; non-numeric object type names then normalize to -1.
    */
   private ObjectTypeIdentifierServiceInterface objectTypes;
   private AuditRecorderInterface recorder;
   /**
    * Consulted first when looking up resolver classes, so it must be set before any advice runs.
    */
   private ApplicationContext applicationContext;
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void setApplicationContext(ApplicationContext applicationContext)
         throws BeansException {
      this.applicationContext = applicationContext;
   }
   
   /**
    * Setter method for the audit recorder
    * @param recorder AuditRecorderInterface instance
    */
   @Autowired
   public void setAuditRecorder(AuditRecorderInterface recorder) {
      this.recorder = recorder;
   }
   
   /**
    * Setter method for the object type identifier service to be used.
    * @param objectTypes instance of ObjectTypeIdentifierService
    */
   @Autowired
   public void setObjectTypeIdentifierService(ObjectTypeIdentifierServiceInterface objectTypes) {
      this.objectTypes = objectTypes;
   }
   
   /**
    * Around advice for when an {@link Auditables} instance is encountered.
    * 
    * @param jp the ProceedingJoinPoint instance
    * @param audits the Auditables instance
    * @return the return value of the decorated method
    * @throws Throwable in the event an error occurs during method invocation
    */
   @Around("@annotation(audits)")
   public Object processAudits(ProceedingJoinPoint jp, Auditables audits) throws Throwable {
      
      // Resolvers are built before proceed() so they see the arguments as they were at the call;
      // an annotation whose resolver could not be created is absent and gets no audit entries.
      Map<Auditable, AuditEntryResolver> aers = 
         new HashMap<Auditable, AuditEntryResolver>();
      
      // Bootstrap AuditEntryResolvers before calling the method
      for(Auditable auditable : audits.value()) {
         AuditEntryResolver aer = createAuditEntryResolver(auditable, jp.getArgs());
         if(null != aer) {
            aers.put(auditable, aer);
         }
      }
      
      // Call proceed and store return value
      Object returnValue = jp.proceed();
      
      // Iterate over the Auditable elements and build out audit records as defined
      Set<Audit> auditRecords = new HashSet<Audit>();
      // Reached only if proceed() returned normally; a thrown exception records nothing, which is
      // why ActionSucceeded is always true.
      for(Auditable auditable : audits.value()) {
      
         // Only the elements the objectIdentity expression yields that are Identifiable or
         // ObjectIdentity are audited.
         List<ObjectIdentity> oid = determineObjectIdentity(auditable, returnValue, jp);
         // One timestamp per annotation, shared by all of its records.
         Date now = new Date();
         
         for(ObjectIdentity objectIdentity : oid) {
            
            Audit a = new Audit();
            a.setActionSucceeded(true);
            a.setActionType(auditable.action().name());
            a.setTimestamp(now);
            
            SecurityContext sc = SecurityContextHolder.getContext();
            Authentication authentication = sc.getAuthentication();
            // Session and user id are set only when an Authentication exists; otherwise both stay
            // unset, with no 'None'/'Unknown' placeholder.
            if(null != authentication) {
               a.setSessionId(SessionHolder.get());
               a.setUserId(authentication.getName());
            }
            
            a.setObjectId(objectIdentity.getId());
            a.setObjectType(String.valueOf(objectIdentity.getObjectType()));
            
            AuditEntryResolver aer = aers.get(auditable);
            if(null != aer) {
               // Entries are resolved once per identity, each time with the same arguments and
               // return value.
               a.setAuditEntries(aer.resolveEntries(jp.getArgs(), returnValue));
            }
            
            // Records that are equal under Audit's equals are kept once.
            auditRecords.add(a);
         }
      }
      
      // Log the audit records
      recorder.log(auditRecords);
      
      return returnValue;
   }

   /**
    * Around advice for when an {@link Auditable} instance is encountered.
    * 
    * @param jp the ProceedingJoinPoint instance
    * @param audit the Auditable instance
    * @return the return value of the decorated method
    * @throws Throwable in the event an error occurs during method invocation
    */
   @Around("@annotation(audit)")
   public Object audit(ProceedingJoinPoint jp, Auditable audit) throws Throwable {
      
      // Resolver is initialized with the arguments before the method is called
      AuditEntryResolver aer = createAuditEntryResolver(audit, jp.getArgs());
      
      // An exception from the method propagates with no record written.
      Object returnValue = jp.proceed();
      
      List<ObjectIdentity> oid = determineObjectIdentity(audit, returnValue, jp);
      Date now = new Date();
      
      // An empty identity list still leads to a log call, with an empty set.
      Set<Audit> audits = new HashSet<Audit>();
      for(ObjectIdentity objectIdentity : oid) {
         
         Audit a = new Audit();
         a.setActionSucceeded(true);
         a.setActionType(audit.action().name());
         a.setTimestamp(now);
         
         SecurityContext sc = SecurityContextHolder.getContext();
         
         Authentication authentication = sc.getAuthentication();
         if(null != authentication) {
            a.setSessionId(SessionHolder.get());
            a.setUserId(authentication.getName());
         }
         
         a.setObjectId(objectIdentity.getId());
         a.setObjectType(String.valueOf(objectIdentity.getObjectType()));
         
         if(null != aer) {
            a.setAuditEntries(aer.resolveEntries(jp.getArgs(), returnValue));
         }
         
         audits.add(a);
      }
      
      // Log the audit records
      recorder.log(audits);
      
      return returnValue;
   }
   
   /**
    * Determines the object identity by evaluating the expressions from the 
    * {@link Auditable} instance against the ProceedingJoinPoint and return
    * value.
    * 
    * @param audit the Auditable instance
    * @param returnValue the return value of the method
    * @param jp the ProceedingJoinPoint instance
    * @return the list of object identities
    */
   private List<ObjectIdentity> determineObjectIdentity(Auditable audit, Object returnValue, 
                                                  JoinPoint jp) {
      
      List<ObjectIdentity> list = new ArrayList<ObjectIdentity>(); 
      ExpressionParser parser = new SpelExpressionParser();
      // Create the evaluation context
      AuditEvaluationContext aec = new AuditEvaluationContext();
      aec.setReturnObject(returnValue);
      aec.setArguments(jp.getArgs());
      aec.setArgumentNames(jp.getTarget().getClass(), jp.getSignature());
      
      String objectIdentity = audit.objectIdentity();
      // A blank or whitespace-only objectIdentity falls back to the separate objectId and
      // objectType expressions.
      if(null != objectIdentity && !"".equals(objectIdentity.trim())) {
         Expression expression = parser.parseExpression(audit.objectIdentity());
         Object o = expression.getValue(aec); 
         // A Collection or array result gives one identity per element; any other value gives one
         // identity.
         if(o instanceof Collection<?>) {
            Collection<?> c = (Collection<?>)o;
            for(Object object : c) {
               list.add(createObjectIdentity(object));
            }
         } else if(o instanceof Object[]) {
            Object[] a = (Object[])o;
            for(Object object : a) {
               list.add(createObjectIdentity(object));
            }
         } else {
            list.add(createObjectIdentity(o));
         }
      } else {
         String objectId = audit.objectId();
         Expression expression = parser.parseExpression(audit.objectId());
         // The objectId and objectType expressions must evaluate to String, because of the casts.
         objectId = (String)expression.getValue(aec);
         
         expression = parser.parseExpression(audit.objectType());
         long objectTypeId = normalizeObjectTypeId((String)expression.getValue(aec));
         list.add(new ObjectIdentity(objectTypeId, objectId));
      }
      // Values that give no identity are skipped.
      list.removeAll(Collections.singleton(null));
      return list;
   }
   
   /**
    * Copies id and type into a new ObjectIdentity; any other value, including null, gives null.
    */
   private ObjectIdentity createObjectIdentity(Object o) {
      ObjectIdentity oid = new ObjectIdentity();
      if(o instanceof Identifiable) {
         Identifiable identifiable = (Identifiable)o;
         oid.setId(identifiable.getId());
         oid.setObjectType(identifiable.getObjectType());
         return oid;
      } else if(o instanceof ObjectIdentity) {
         ObjectIdentity orig = (ObjectIdentity)o;
         oid.setId(orig.getId());
         oid.setObjectType(orig.getObjectType());
         return oid;
      } else {
         return null;
      }
   }
   
   /**
    * Attempts to get the object type identifier as a Long. The expression evaluated
    * can either evaluate to a Long or the String representation of the object type.
    * If a String representation of the object type is evaluated, the object type
    * identifier service configured with this bean will be used to get the Long
    * representation of the object type.
    *  
    * @param objectTypeId the String representation of a Long or the String 
    *          representation of an object type
    * @return the Long of the object type
    */
   private long normalizeObjectTypeId(String objectTypeId) {
      
      // Numeric text is used as is, e.g. "42" gives 42; a name is looked up by the type service,
      // and -1 remains when no service is configured.
      long objectType = -1;
      try {
         objectType = Long.parseLong(objectTypeId);
      } catch(NumberFormatException e) {
         // Not numeric, look it up by name
         if(null != objectTypes) {
            objectType = objectTypes.getTypeIdentifier(objectTypeId);
         }
      }
      
      return objectType;
   }
   
   /**
    * Attempts to instantiate and initialize an AuditEntryResolver based on the 
    * entry resolver setting of the {@link Auditable} annotation.
    * 
    * @param audit the Auditable instance
    * @param args the arguments of the method
    * @return the AuditEntryResolver or null if it could not be created
    */
   private AuditEntryResolver createAuditEntryResolver(Auditable audit, Object[] args) {
      
      Class<AuditEntryResolver> resolverClass = audit.auditEntryResolver();
      if(null == resolverClass) {
         return null;
      }
      
      try {
         // First, determine if the AuditEntryResolver class is part of the application context
         // Next, if the AuditEntryResolver is not part of the application context, attempt
         // to instantiate the AuditEntryResolver using a default dinstructor. 
         
         AuditEntryResolver aer = null;
         // A bean in the application context is preferred, so the resolver can be configured
         // there; NoSuchBeanDefinitionException means fall back to the no-arg constructor.
         try {
            aer = applicationContext.getBean(resolverClass);
         } catch(NoSuchBeanDefinitionException e) {
            // Consume
         } 
         
         if(null == aer) {
            // The resolver class needs an accessible no-arg constructor.
            aer = resolverClass.newInstance();
         }
         
         aer.initialize(args);
         return aer;
      } catch(Throwable t) {
         LOGGER.error("Unable to determine the appropriate audit entry resolver " +
         		"due to exception. Writing audit record with unknown information...", t);
         return null;
      }
   }
}
