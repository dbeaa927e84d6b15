/*
 * Runs the intercepted method first, then looks for a CreateAccessControl annotation and, if
 * found, creates an access control list for the object the call produced or handled. The object's
 * id and type come from SpEL expressions in the annotation or, when those are empty, from the
 * first method argument that yields them; the parent comes from expressions only. The list holds
 * two entries, one for the current principal and one for the authenticated-users group, and is
 * stored through AclService only if none exists yet. Both setters must be called before use,
 * though the expression handler is touched only when some annotation attribute holds an
 * expression.
 */
package com.ralnoro.svcs.authorization.acl.client;

import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.authorization.client.ObjectIdentityUtilities;
import com.ralnoro.svcs.authorization.client.PrincipalResolver;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.Expression;
import org.springframework.expression.ExpressionParser;
import org.springframework.security.access.expression.method.MethodSecurityExpressionHandler;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.Assert;

/**
 * A method interceptor that creates an ACE for a specified object after a
 * method is executed.
 */
public class AceCreatingInterceptor implements MethodInterceptor
{
	private static final Logger LOGGER = LogManager.getLogger( AceCreatingInterceptor.class );
	/**
	 * Package-private and injected through the setters below; invoke dereferences it whenever the
	 * annotation is present.
	 */
	AclService aclService;
	MethodSecurityExpressionHandler expressionHandler;

	public void setAclService(AclService aclService) {
		this.aclService = aclService;
	}

	public void setExpressionHandler(MethodSecurityExpressionHandler expressionHandler) {
		this.expressionHandler = expressionHandler;
	}

	/**
	 * With a non-empty expression the id is its value in the given context converted to String;
	 * otherwise each argument is tried in order and the first non-null id wins. A non-empty
	 * expression relies on invoke having built context and parser, which are null when every
	 * expression is empty. Empty expression with null args gives null.
	 */
	static String resolveId(EvaluationContext context, ExpressionParser parser, String expressionStr, Object []args) {
		String id = null;
		if (!expressionStr.equals(""))	{
			Expression expression = parser.parseExpression(expressionStr);
			id = expression.getValue(context, String.class);
		} else if (args != null) {	
			for (Object arg : args) {
					if ((id = ObjectIdentityUtilities.getObjectId(arg)) != null)
						return id;
				}
			}
		return id;		
	}
	
	/**
	 * Mirrors resolveId but yields a Long type; for example, an empty objectType with an
	 * Identifiable argument returns that argument's getObjectType().
	 */
	static Long resolveObjectType(EvaluationContext context, ExpressionParser parser,
			String expressionStr, Object[] args) {
		Long objectType = null;
		if (!expressionStr.equals("")) {
			Expression expression = parser.parseExpression(expressionStr);
			objectType = expression.getValue(context, Long.class);
		} else if (args != null) {
			for (Object arg : args) {
				if ((objectType = ObjectIdentityUtilities.getObjectType(arg)) != null)
					return objectType;
			}
		}
		return objectType;
	}

	 /* (non-Javadoc)
	 * @see org.aopalliance.intercept.MethodInterceptor#invoke(org.aopalliance.intercept.MethodInvocation)
	 */
	public Object invoke(MethodInvocation invocation) throws Throwable {
		// Proceeding first means an exception from the target leaves no list behind, and the
		// result is available to the expressions below as the return object.
		final Object result = invocation.proceed();

		CreateAccessControl anno = this.getAnnotation(invocation,
		CreateAccessControl.class);

		if (anno != null) {
			SecurityContext securityContext = 
				SecurityContextHolder.getContext();
			// Assert.notNull throws IllegalArgumentException, so a call without an authenticated
			// user fails after the target method has already run.
			Assert.notNull(securityContext, "Security Context was null. Is the user logged in?");
			Authentication auth = 
				securityContext.getAuthentication();
			Assert.notNull(auth,  "Authentication object was null. Is the user logged in?");
			AuthorizationPrincipal principal = 
				PrincipalResolver.authorizationPrincipalForPrincipalObject(auth.getPrincipal());

			EvaluationContext context = null;
			ExpressionParser parser = null;
			//only initialize the context if any of the queries have a SpEL expression
			ObjectIdentity objectId = null;
			ObjectIdentity parent = null;
			// The evaluation context is built only if at least one of the four expressions is
			// non-empty, which is also the only case in which resolveId and resolveObjectType read
			// it.
			if (!anno.objectId().equals("") ||
				!anno.objectType().equals("") || 
				!anno.parentId().equals("") || 
				!anno.parentType().equals("")) {
				
				context = expressionHandler.createEvaluationContext
					(auth, invocation);
				expressionHandler.setReturnObject(result, context);
				parser = expressionHandler.getExpressionParser();			
			}

			String selfId = AceCreatingInterceptor.resolveId(context, parser, anno.objectId(), 
				invocation.getArguments());
			// The type is looked up only once an id is found; if either is null, objectId stays
			// null and the exception below is thrown.
			if (selfId != null) {
				Long selfType = AceCreatingInterceptor.resolveObjectType(context, parser,
					anno.objectType(), invocation.getArguments());
				if (selfType != null) {
					objectId = new ObjectIdentity(selfType, selfId);
				}
			}
			//the parent is only resolved from expressions, never from the method arguments
			String parentId = AceCreatingInterceptor.resolveId(context, parser, anno.parentId(), 
				null);
			// An empty parentId expression gives a null parent, which is passed on as is to the
			// list.
			if (parentId != null) {
				Long parentType = AceCreatingInterceptor.resolveObjectType(context, parser,
					anno.parentType(), null);
				if (parentType != null) {
					parent = new ObjectIdentity(parentType, parentId);
				}
			}

			// Reaching here means the target method has already completed, so its effects remain
			// even though no list is created.
			if (objectId == null) {
				throw new RuntimeException("Could not create access control entry.");
			}
			AccessControlEntry ace = new AccessControlEntry(principal, anno.read(),
				anno.write(), anno.administer(), anno.delete(), anno.create());
			// The second entry uses its own set of annotation attributes, so the built-in group
			// can get different settings from the caller.
			AccessControlEntry authenticatedUsersAce = new AccessControlEntry(new
				AuthorizationPrincipal(AuthorizationPrincipal.AUTHENTICATED_USERS_GROUP,
				AuthorizationPrincipal.PrincipalType.Group), anno.authenticatedUsersRead(),
				anno.authenticatedUsersWrite(), anno.authenticatedUsersAdminister(),
				anno.authenticatedUsersDelete(), anno.authenticatedUsersCreate());
			AccessControlList acl = new AccessControlList(Arrays.asList(new AccessControlEntry[]
			{ace, authenticatedUsersAce}), principal, parent, anno.inheritable());
			// An existing list for the object is left unchanged; only a warning is logged.
			if (!this.aclService.aclExists(objectId))
				this.aclService.createAcl(objectId, acl);
			else
				LOGGER.warn("Access control entry already exists");
		}
		else {
			LOGGER.warn("Could not find CreateAce annotation");
		}
		return result;
	}


	/**
	 * Looks first on the invoked method, then on the public method of the same name and parameter
	 * types on the target's runtime class, so an annotation on the implementation is found when
	 * the call goes through an interface. Class.getMethod throws NoSuchMethodException rather than
	 * returning null when no such public method exists.
	 */
	private <T extends Annotation> T getAnnotation( MethodInvocation invocation,
												  Class<T> annotationType )
			throws NoSuchMethodException
	{
		T anno = invocation.getMethod().getAnnotation( annotationType );
		if( anno == null )
		{
			Object joinpoint = invocation.getThis();
			Method method = invocation.getMethod();
			Method targetMethod = joinpoint.getClass().getMethod(
					method.getName(), method.getParameterTypes() );
			if( targetMethod != null )
			{
				anno = targetMethod.getAnnotation( annotationType );
			}
		}
		return anno;
	}
}
