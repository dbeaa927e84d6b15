/*
 * Runs one delegation through the store's whole cycle, using the bean from the shared test server:
 * the test creates it, reads it back by id, by delegator and by delegate-delegator pair, sets its
 * expiration date, then deletes it. The steps share one record and must run in this order, because
 * each check depends on the state that the call before it left.
 */
package com.ralnoro.svcs.authentication.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.authentication.client.SubjectMatter;
import com.ralnoro.svcs.server.TestServer;
import com.sun.security.auth.UserPrincipal;

import java.util.Date;
import java.util.Set;

import javax.security.auth.Subject;

import org.junit.jupiter.api.Test;

/**
 * The program's store of delegations (003, table sas_delegation): a delegation comes back with
 * its dates and the delegator's subject, by id, delegate, delegator or both; a missing end date
 * stays missing; changes and deletions of an unknown delegation fail.
 */
class JdbcDelegationDaoTest {

    @Test
    void delegationsAreKeptAndFound() throws Exception {
        DelegationDao dao = TestServer.context().getBean("delegationDao", DelegationDao.class);
        // The nanoTime suffix gives each run its own delegator name, so lookups by delegator
        // should find only this run's delegation.
        String delegator = "webapp-delegator-" + System.nanoTime();
        Subject subject = new Subject();
        subject.getPrincipals().add(new UserPrincipal(delegator));
        subject.getPublicCredentials().add("token");

        DelegationData data = new DelegationData();
        data.setDelegateName("sasdemo");
        data.setDelegatorName(delegator);
        data.setStartDate(new Date(1000L));
        data.setDelegatorSubject(new SubjectMatter(subject));
        DelegationData created = dao.createDelegation(data);

        DelegationData found = dao.getDelegationById(created.getId());
        assertEquals(created, found);
        // No expiration date was set, so the read-back must keep it null rather than fill in a
        // default.
        assertNull(found.getExpirationDate());
        assertEquals(delegator, found.getDelegatorSubject().getPrincipals().get(0).getName());
        assertEquals(Set.of(found), dao.getDelegationsByDelegator(delegator));
        assertEquals(Set.of(found), dao.getDelegationsByPair("sasdemo", delegator));
        // The same delegator with a different delegate must match nothing, which shows that the
        // pair lookup filters on both names.
        assertTrue(dao.getDelegationsByPair("sasadm", delegator).isEmpty());

        found.setExpirationDate(new Date(5000L));
        dao.updateDelegation(found);
        assertEquals(new Date(5000L), dao.getDelegationById(created.getId()).getExpirationDate());

        dao.deleteDelegationById(created.getId());
        assertTrue(dao.getDelegationsByDelegator(delegator).isEmpty());
        // Once the row is deleted, deleting or updating the same id again is expected to throw
        // IllegalArgumentException instead of quietly touching no row.
        assertThrows(IllegalArgumentException.class, () -> dao.deleteDelegationById(created.getId()));
        assertThrows(IllegalArgumentException.class, () -> dao.updateDelegation(found));
    }
}
