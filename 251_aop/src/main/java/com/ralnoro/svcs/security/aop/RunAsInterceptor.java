package com.ralnoro.svcs.security.aop;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * 
 * Used to "run-as" a different User Context. Useful, for example, to enter read-only mode.
 * 
 * <pre>
 *      &lt;bean id="readOnly" class="com.ralnoro.svcs.security.aop.RunAsInterceptor">
 *           &lt;property name="runAsContext">
 *                &lt;ref local="privSC"/>
 *           &lt;/property>
 *      &lt;/bean>
 *      
 *      &lt;bean id="privSC" class="org.springframework.security.core.context.SecurityContextImpl">
 *           &lt;property name="authentication">
 *                &lt;bean class="com.example.common.security.core.Authentication">
 *                     &lt;property name="authorities">
 *                          &lt;list>
 *                               &lt;value>CLIENT_READ_PROP&lt;/value>
 *                          &lt;/list>
 *                     &lt;/property>
 *                &lt;/bean>
 *           &lt;/property>
 *      &lt;/bean>
 *      
 *      &lt;aop:config proxy-target-class="true">
 *           &lt;aop:pointcut id="getSelectedAccountPointCut"
 *                expression="execution(public * com.example.business.service.so.PortalServiceImpl.getSelectedAccount*(..))" />
 *           &lt;aop:pointcut id="clientViewByPrimaryPointCut"
 *                expression="execution(public * com.example.business.service.so.PortalServiceImpl.getClientViewByPrimary*(..))" />
 *           &lt;aop:aspect ref="readOnly">
 *                &lt;aop:around method="invoke" pointcut-ref="getSelectedAccountPointCut" /> 
 *                &lt;aop:around method="invoke" pointcut-ref="clientViewByPrimaryPointCut" /> 
 *           &lt;/aop:aspect>
 *      &lt;/aop:config>
 * </pre>
 * 
 */
public class RunAsInterceptor implements MethodInterceptor
{
    private static final Logger logger = Logger.getLogger(RunAsInterceptor.class);
    /**
     * Defaults to false, so a caller without an authentication is rejected unless this is switched
     * on.
     */
    private boolean allowExistingNullContext = false;
    private SecurityContext runAs;

    /**
     * This single context is installed for every intercepted call, on every thread.
     */
    public void setRunAsContext(SecurityContext sc)
    {
        runAs = sc;
    }

    public void setAllowExistingNullContext(boolean allowExistingNullContext)
    {
        this.allowExistingNullContext = allowExistingNullContext;
    }

    /**
     * The caller's context is captured before the swap and put back in the finally block, whether
     * the call returns or throws.
     */
    public Object invoke(MethodInvocation mi) throws Throwable
    {
        SecurityContext enduser = null;
        try {
            enduser = SecurityContextHolder.getContext();
            // The check looks at the authentication inside the current context. A caller with no
            // authentication is refused unless allowExistingNullContext is true.
            if (null == enduser.getAuthentication() && !allowExistingNullContext) {
                logger.error("Request handled by RunAsInterceptor contains a null current SecurityContext, "
                    + "when null is not allowed. Please be sure to set the SecurityContext via SecurityContextHolder.");
                throw new IllegalStateException(
                    "RunAsInterceptor received a null current SecurityContext when null is not allowed.");
            }
            runAs.getAuthentication();
            // From here until the finally block, the target method sees the run-as identity
            // instead of the caller's.
            SecurityContextHolder.setContext(runAs);

            return mi.proceed();

        }
        finally {
            // Restore the caller's context, or clear it if the caller had none
            if (null == enduser.getAuthentication()) {
                // If the caller had no authentication, the holder is cleared rather than given
                // back the caller's empty context. This also happens when the call was rejected
                // above.
                SecurityContextHolder.clearContext();
            }
            else {
                SecurityContextHolder.setContext(enduser);
            }
        }
    }

}
