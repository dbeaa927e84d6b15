/*
 * Grants method-invocation access to the one configured user id and abstains for everyone else, so
 * it never denies on its own.
 */
package com.ralnoro.svcs.authorization.impl;

import java.util.Collection;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang3.StringUtils;
import org.springframework.security.access.AccessDecisionVoter;
import org.springframework.security.access.ConfigAttribute;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public class SuperUserVoter implements AccessDecisionVoter<MethodInvocation> {

    private String userId;

    /**
     * @param userId
     *            the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean supports(ConfigAttribute attribute) {
        // Every attribute is accepted, since the vote does not read the attributes.
        return true;
    };

    public boolean supports(Class<?> clazz) {
        return clazz.isAssignableFrom(MethodInvocation.class);
    }

    @Override
    public int vote(Authentication authentication, MethodInvocation object, Collection<ConfigAttribute> attributes) {
        // The authentication argument is ignored; the name comes from the thread's security
        // context, and a null authentication there means abstain.
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        if (auth != null && StringUtils.equals(userId, auth.getName())) {
            return AccessDecisionVoter.ACCESS_GRANTED;
        }
        return AccessDecisionVoter.ACCESS_ABSTAIN;
    }
}
