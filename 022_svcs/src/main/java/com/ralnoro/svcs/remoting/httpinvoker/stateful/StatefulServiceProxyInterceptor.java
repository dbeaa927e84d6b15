package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.aop.scope.ScopedObject;

/**
 * Upon making an invocation handles the method call and looks up the corresponding method in the implementation class we have per this
 * service identifier.
 */
// CHK-IGNORE-START
public class StatefulServiceProxyInterceptor implements MethodInterceptor {
    public Object invoke(MethodInvocation mi) throws Throwable {
        Method m = mi.getMethod();
        // Calls to the holder's own interface methods are not forwarded to the held service.
        if (StatefulServiceHolderInterface.class.isAssignableFrom(m.getDeclaringClass())) {
            if (m.getName().equals("removeStatefulServiceFromScope")) {
                // If the holder is a ScopedObject, remove the holder itself from its scope.
                Object holder = mi.getThis();
                // A holder that is not a ScopedObject falls through to its own implementation.
                if (holder instanceof ScopedObject) {
                    ((ScopedObject) holder).removeFromScope();
                    return null;
                }
            }
            // methods of the holder itself
            return mi.proceed();
        }
        Object holder = mi.getThis();
        Object target = ((StatefulServiceHolderInterface) holder).getStatefulService(); // get the real service obj
        Object[] args = mi.getArguments();
        try {
            // The same Method object is invoked on the held service, so that service must be an
            // instance of the method's declaring class.
            return m.invoke(target, args);
        } catch (InvocationTargetException ite) {
            // Throw the exception of the invoked method, not the reflection wrapper.
            Throwable t = ite.getTargetException();
            throw t;
        }
    }
}
// CHK-IGNORE-END
