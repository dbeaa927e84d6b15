/*
 * Stores, reads and removes credentials, each a user and password for one authentication domain,
 * through the credential service and its DAO. Each test uses its own domain name, and afterwards
 * every row with that domain is deleted from both tables the tests touch. A second test shows that
 * two users in one domain make the read fail.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.svcs.authentication.client.CredentialManagementService;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.CredentialServiceException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.UserCredential;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The stored credentials (user and password per authentication domain) through the program's
 * credential service.
 */
class CredentialServiceTest {

    /**
     * The nanoTime suffix keeps this test's rows apart from any other domain's rows.
     */
    private final String domain = "DmSharedDomain" + System.nanoTime();

    private JdbcTemplate jdbc() throws Exception {
        return new JdbcTemplate(TestServer.context().getBean("dataSource", javax.sql.DataSource.class));
    }

    @AfterEach
    void removeRows() throws Exception {
        // Both tables are cleaned, because adding an identity writes a row to PWRCS as well, as
        // counted below.
        jdbc().update("delete from DM_CREDENTIAL where CRED_AUTHDOMAIN = ?", domain);
        jdbc().update("delete from PWRCS where CRED_AUTHDOMAIN = ?", domain);
    }

    @Test
    void identitiesAreStoredReadAndRemovedPerDomain() throws Exception {
        CredentialManagementService service = TestServer.context().getBean("dmCredentialService", CredentialManagementService.class);
        ICredentialServiceDAO dao = TestServer.context().getBean(ICredentialServiceDAO.class);

        // One identity is added through the service; the DAO reads it back by domain.
        service.addIdentities(List.<SimpleIdentityInterface>of(new UserCredential("ann", "secret", domain)));
        SimpleIdentityInterface stored = dao.selectByAuthDomain(domain);
        assertEquals("ann", stored.getPrincipal());
        assertEquals("secret", stored.getCredential());
        assertEquals(domain, stored.getDomain());
        // Exactly one PWRCS row holds the new domain.
        assertEquals(1, jdbc().queryForObject("select count(*) from PWRCS where CRED_AUTHDOMAIN = ?", Integer.class, domain));

        // Removing the domain clears both what the DAO reads and the PWRCS row.
        service.removeIdentitiesForDomain(domain);
        assertNull(dao.selectByAuthDomain(domain));
        assertEquals(0, jdbc().queryForObject("select count(*) from PWRCS where CRED_AUTHDOMAIN = ?", Integer.class, domain));
    }

    @Test
    void twoUsersOfOneDomainAreRefused() throws Exception {
        ICredentialServiceDAO dao = TestServer.context().getBean(ICredentialServiceDAO.class);
        // Both rows go in straight through the DAO: two different users under one domain.
        dao.insertCredential(new UserCredential("ann", "a", domain));
        dao.insertCredential(new UserCredential("bob", "b", domain));
        // Reading that domain finds two users and fails with a duplicate-user error code rather
        // than picking one.
        CredentialServiceException e = assertThrows(CredentialServiceException.class, () -> dao.selectByAuthDomain(domain));
        assertEquals(CredentialServiceException.DUPLICATE_USER_FOR_AUTH_DOMAIN, e.getErrorCode());
    }
}
