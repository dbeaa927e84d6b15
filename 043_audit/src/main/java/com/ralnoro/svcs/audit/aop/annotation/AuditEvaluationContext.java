package com.ralnoro.svcs.audit.aop.annotation;

import java.lang.reflect.Method;

import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.aop.support.AopUtils;
import org.springframework.core.LocalVariableTableParameterNameDiscoverer;
import org.springframework.core.ParameterNameDiscoverer;
import org.springframework.expression.spel.support.StandardEvaluationContext;

/**
 * An audit evaluation context
 * configures the context to include return object, arguments, and argument names.
 * 
 */
public class AuditEvaluationContext extends StandardEvaluationContext {
   
   /**
    * Held here and turned into variables only on first demand.
    */
   Object returnObject;
   Object[] arguments;
   String[] argumentNames;
   
   private boolean variablesAdded;
   
   /**
    * Setter method for the return object.
    * 
    * @param returnObject the return object of the method being audited
    */
   public void setReturnObject(Object returnObject) {
      
      this.returnObject = returnObject;
   }
   
   /**
    * Setter method for the list of arguments of the method being audited.
    * 
    * @param arguments the array of arguments passed to the method being audited
    */
   public void setArguments(Object[] arguments) {
      
      // Stores a copy, so later changes to the caller's array are not seen; null stays null.
      this.arguments = null;
      if(null != arguments) {
         int length = arguments.length;
         this.arguments = new Object[length];
         System.arraycopy(arguments, 0, this.arguments, 0, length);
      }
   }
   
   /**
    * Sets the argument names based on the target class and signature.
    * 
    * @param targetType the target class
    * @param signature the MethodSignature
    */
   public void setArgumentNames(Class<?> targetType, Signature signature) {
      
      // Only method join points are supported, so the annotation must sit on a method.
      if(!(signature instanceof MethodSignature)) {
         throw new IllegalArgumentException(
            "Signature must be a MethodSignature. Check the location of the Audit annotation.");
      }
      
      MethodSignature methodSig = (MethodSignature)signature;
      ParameterNameDiscoverer discoverer = new LocalVariableTableParameterNameDiscoverer();
      // Uses the method on the actual target class, so names come from its debug information;
      // without it the discoverer returns null.
      Method method = AopUtils.getMostSpecificMethod(methodSig.getMethod(), targetType);
      this.argumentNames = discoverer.getParameterNames(method);
   }

   @Override
   public Object lookupVariable(String name) {
      
      // Variables are added lazily, on the first lookup that finds nothing.
      Object variable = super.lookupVariable(name);
      if(null != variable) {
         return variable;
      }
      
      // Just in time variable addition! 
      addVariables();
      return super.lookupVariable(name);
   }

   private void addVariables() {
      
      // Runs at most once per context.
      if(!variablesAdded) {
         // A null return value leaves #returnObject undefined.
         if(null != returnObject) {
            super.setVariable("returnObject", returnObject);
         }
         
         if(null != arguments && null != argumentNames && arguments.length > 0) {
            for(int i=0;i<arguments.length;i++) {
               // argumentNames needs at least as many entries as arguments.
               super.setVariable(argumentNames[i], arguments[i]);
            }
         }
         
         this.variablesAdded = true;
      }
   }
}
