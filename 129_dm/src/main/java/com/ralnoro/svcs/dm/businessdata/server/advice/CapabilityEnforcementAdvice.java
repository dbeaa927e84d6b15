/*
 * Before advice checks that the current user holds the capability named on any method annotated
 * with RequiresCapability. At order 200 it runs after auditing and system validation and before
 * security enforcement.
 */
package com.ralnoro.svcs.dm.businessdata.server.advice;

import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.RequiresCapability;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.core.annotation.Order;

@Aspect @Order(AspectOrder.CAPABILITY_ENFORCEMENT)
public class CapabilityEnforcementAdvice extends AbstractAdvice {
	
	/**
	 * The annotation is bound as the parameter, so its capability and context strings are read per
	 * call; an exception from the check stops the target method.
	 */
	@Before("@annotation(requiresCapability)")
	private void checkCapability(RequiresCapability requiresCapability) {
		Capability capability = requiresCapability.capability();
		String context = requiresCapability.context();
		capability.verifyCurrentUserHasCapability(context);
	}
}
