/*
 * Each test varies the factory's second argument, a pattern, or its last flag, and checks what the
 * validator from getObject accepts.
 */
package com.ralnoro.svcs.security.authentication.web;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apereo.cas.web.UrlValidator;
import org.junit.jupiter.api.Test;

/**
 * The logon server's URL validator (services and logout URLs): a host outside the known top-level
 * domains passes only when domain validation is skipped.
 */
class SasSimpleUrlValidatorFactoryBeanTest {

    @Test
    void skippingDomainValidationAcceptsHostsOfUnknownDomains() {
        UrlValidator checked = new SasSimpleUrlValidatorFactoryBean(false, null, true, false).getObject();
        assertTrue(checked.isValid("https://apps.example.com/reports"));
        // With the last flag false, a host whose top-level domain is unknown fails both as a URL
        // and as a domain.
        assertFalse(checked.isValid("https://apps.corp-intranet/reports"));
        assertFalse(checked.isValidDomain("apps.corp-intranet"));

        UrlValidator skipping = new SasSimpleUrlValidatorFactoryBean(false, null, true, true).getObject();
        assertTrue(skipping.isValid("https://apps.corp-intranet/reports"));
        assertTrue(skipping.isValidDomain("apps.corp-intranet"));
        // Skipping the domain check still rejects text that is not a URL and a blank domain.
        assertFalse(skipping.isValid("not a url"));
        assertFalse(skipping.isValidDomain(" "));
    }

    @Test
    void theAuthorityPatternAdmitsHostsOfItsOwn() {
        UrlValidator validator = new SasSimpleUrlValidatorFactoryBean(false, ".+\\.corp-intranet", true, false).getObject();
        assertTrue(validator.isValid("https://apps.corp-intranet/x"));
        // The pattern adds hosts of its own; hosts with known domains still pass, and others
        // outside it fail.
        assertTrue(validator.isValid("https://apps.example.com/x"));
        assertFalse(validator.isValid("https://apps.other-intranet/x"));
    }

    @Test
    void aLaterFactoryLeavesTheDomainCheckOfAnEarlierOne() {
        UrlValidator checked = new SasSimpleUrlValidatorFactoryBean(true, null, true, false).getObject();
        new SasSimpleUrlValidatorFactoryBean(true, null, true, true).getObject();
        // The second factory, which skips the check, leaves the first validator rejecting unknown
        // domains, so the setting is not shared.
        assertFalse(checked.isValid("https://apps.corp-intranet/reports"));
    }
}
