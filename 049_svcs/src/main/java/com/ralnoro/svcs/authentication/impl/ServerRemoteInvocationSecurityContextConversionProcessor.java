package com.ralnoro.svcs.authentication.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;

import java.rmi.RemoteException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;

public class ServerRemoteInvocationSecurityContextConversionProcessor implements
RemoteInvocationProcessor {

    @Override
    public void process(RemoteInvocation ri) {

        // Each branch fills in the context that is missing on this thread. The SAS-to-Spring
        // branch runs first, and when it sets a SAS-derived Spring context, sasSC is non-null. The
        // second branch requires sasSC to be null, so it cannot convert that context back.
        SecurityContext sasSC = SecurityContextHolder.get();

        org.springframework.security.core.context.SecurityContext springSC = org.springframework.security.core.context.SecurityContextHolder
                .getContext();

        if (sasSC != null && (springSC == null || springSC.getAuthentication() == null) && _sasToSpring != null) {
            // put the SAS user context in the invoking thread into the
            // executing thread as a spring security context

            springSC = _sasToSpring.convert(sasSC);

            if (springSC != null) {
                org.springframework.security.core.context.SecurityContextHolder.setContext(springSC);
            }
        }

        // A missing converter silently skips its direction.
        if (springSC != null && springSC.getAuthentication() != null && sasSC == null && _springToSas != null) {
            // put the Spring user context in the invoking thread into the
            // executing thread as a SAS user context

            try {
                sasSC = _springToSas.convert(springSC);
                SecurityContextHolder.set(sasSC);
            } catch (ServiceException se) {
                _logger.error("Spring-to-SAS security context conversion failed.", se);
                // Conversion failures are rethrown unchecked so the remote invocation stops
                // instead of running without a SAS context.
                throw new RuntimeException(se);
            } catch (RemoteException re) {
                _logger.error("Spring-to-SAS security context conversion failed.", re);
                throw new RuntimeException(re);
            }
        }

    }

    /**
     * The caller's SAS context ends with the invocation, so that no later invocation on a pooled
     * thread has it (the Spring context is cleared by the security processor).
     */
    @Override
    public void finish(RemoteInvocation ri) {
        SecurityContextHolder.clear();
    }

    public void setSasToSpringSecurityContextConverter(SasToSpringSecurityContextConverter sasToSpring) {

        _sasToSpring = sasToSpring;
    }

    public void setSpringToSasSecurityContextConverter(SpringToSasSecurityContextConverter springToSas) {

        _springToSas = springToSas;
    }

    private static final Logger _logger = LogManager
            .getLogger(ServerRemoteInvocationSecurityContextConversionProcessor.class);

    private SasToSpringSecurityContextConverter _sasToSpring;
    private SpringToSasSecurityContextConverter _springToSas;

}
