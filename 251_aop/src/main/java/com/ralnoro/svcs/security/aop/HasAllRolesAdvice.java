package com.ralnoro.svcs.security.aop;

import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.authorization.client.UserValidationInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.springframework.aop.MethodBeforeAdvice;

/**
 * Before advice that only lets a call through when the current user holds every configured role.
 * <H4>Usage</H4>
 * 
 * <pre>
 * &lt;bean id="allRolesAdvice" class="com.ralnoro.svcs.security.aop.HasAllRolesAdvice">
 *      &lt;!-- List the roles that are required for access -->
 *      &lt;property name="roles">
 *           &lt;list>
 *                &lt;value>StoredProcessClient&lt;/value>
 *                &lt;value>SystemUsers&lt;/value>
 *           &lt;/list>
 *      &lt;/property>
 *      &lt;property name="userValidation" ref="userValidation"/>
 * &lt;/bean>
 * </pre>
 * 
 */
public class HasAllRolesAdvice implements MethodBeforeAdvice
{
    // Set using setter injection
    private UserValidationInterface userValidation;

    // Set property from injected values.
    private final List roles = new ArrayList();

    /**
     * Returns the live list, not a copy, so changes made through it alter the roles checked on
     * later calls.
     */
    public List getRoles()
    {
        return roles;
    }

    /**
     * Adds to the roles already held instead of replacing them, so calling this again accumulates
     * roles.
     */
    public void setRoles(List roles)
    {
        this.roles.addAll(roles);
    }

    public void setUserValidation(final UserValidationInterface validator)
    {
        this.userValidation = validator;
    }

    public void before(Method method, Object[] args, Object target) throws Throwable
    {
        // A missing context fails the call before any validation runs.
        SecurityContext ctx = SecurityContextHolder.getSecurityContext();
        if (null == ctx) {
            throw new NullPointerException("No SecurityContext was provided, unable to make security determination.");
        }
        // The role check uses the context returned here rather than the one from the holder.
        // userValidation must be injected first.
        ctx = userValidation.recreate(ctx);

        // The user must hold every listed role; otherwise the call is blocked.
        if (!ctx.isUserInAllRoles(getRoles())) {
            throw new SecurityException("User is missing a required role.");
        }
    }
}
