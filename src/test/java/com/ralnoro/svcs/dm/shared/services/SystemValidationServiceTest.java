package com.ralnoro.svcs.dm.shared.services;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.validation.client.SASSite;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The site licence as the data management services read it from the workspace server: this
 * program's workspace server reports no licence, so the site is expired and nothing is licensed.
 */
class SystemValidationServiceTest {

    @Test
    void theSiteIsExpiredAndNothingIsLicensed() throws Exception {
        SystemValidationServiceInterface service = TestServer.context().getBean("dmSystemValidationService", SystemValidationServiceInterface.class);
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("svcs", "svcs", List.of()));
        try {
            SASSite site = service.getSiteInformation();
            assertTrue(site.isExpired());
            assertFalse(service.check("Data Management"));
        } finally {
            SecurityContextHolder.clearContext();
        }
    }
}
