package com.ralnoro.svcs.authentication.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.authentication.client.Delegation;
import com.ralnoro.svcs.authentication.client.DelegationService;
import com.ralnoro.svcs.authentication.client.ImpersonationService;
import com.ralnoro.svcs.server.TestServer;


import org.junit.jupiter.api.Test;
import org.springframework.security.core.context.SecurityContext;

/**
 * 049's delegation and impersonation services as the program publishes them at /remote, for callers
 * signed in with HTTP Basic at the central sign-in: the delegate impersonates the delegator (signed in
 * as the delegator with the password that ClearPass recovered when the delegation was made) until
 * the delegation is deleted; no one else can.
 */
class DelegationServicesTest {

    @Test
    void aDelegateImpersonatesTheDelegatorUntilTheDelegationIsDeleted() throws Exception {
        Delegation delegation = remote(DelegationService.class, "sasdemo").createDelegation("sasadm", null, null);
        assertEquals("sasdemo", delegation.getDelegatorName());
        assertTrue(remote(DelegationService.class, "sasadm").getDelegationsByDelegate("sasadm").contains(delegation));

        ImpersonationService impersonation = remote(ImpersonationService.class, "sasadm");
        SecurityContext impersonated = impersonation.impersonate("sasdemo");
        assertEquals("sasdemo", impersonated.getAuthentication().getName());
        assertTrue(impersonated.getAuthentication().isAuthenticated());
        assertFalse(impersonation.isImpersonated(impersonated));
        assertThrows(IllegalArgumentException.class, () -> remote(ImpersonationService.class, "svcsuser").impersonate("sasdemo"));

        remote(DelegationService.class, "sasdemo").deleteDelegationById(delegation.getId());
        assertThrows(IllegalArgumentException.class, () -> impersonation.impersonate("sasdemo"));
    }

    /** The service at /remote, called over HttpInvoker by a user who signs in with HTTP Basic. */
    static <T> T remote(Class<T> service, String user) throws Exception {
        return TestServer.remote(service, user, user + "-pw");
    }
}
