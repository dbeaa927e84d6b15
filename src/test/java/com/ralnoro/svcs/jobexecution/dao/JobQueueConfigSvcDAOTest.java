/*
 * Reads the queue configuration bean from the shared context and checks the settings it took from
 * the configuration service. It checks the enabled flags, then one queue entry per logical server
 * found under each server context: three in all, two under SASApp and one under BatchApp. An entry
 * also comes back by its logical server name, equal to the one found in the full list.
 */
package com.ralnoro.svcs.jobexecution.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.jobexecution.client.LogicalServerEnum;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The queue configuration read at the start: the JobExecutionService settings of the configuration
 * service, each server context's logical servers found in metadata.
 */
class JobQueueConfigSvcDAOTest {

    @Test
    void eachServerContextGivesAnExecutionQueueOfItsSettings() throws Exception {
        JobQueueConfigInterface config = TestServer.context().getBean("jesJobQueueConfig", JobQueueConfigInterface.class);
        assertTrue(config.isConfigured());
        assertTrue(config.isRoleBasedSecurityEnabled());
        assertTrue(config.isJobPersistenceEnabled());

        List<JobExecQueueConfigEntry> entries = config.getJobExecQueueConfig();
        // SASApp contributes a pooled workspace and a stored process server, and BatchApp
        // contributes a single non-interactive server, making three entries.
        assertEquals(3, entries.size());
        // The interactive entry is picked by both interactivity and server type, because SASApp's
        // stored process entry could also be interactive.
        JobExecQueueConfigEntry interactive = entries.stream()
                .filter(e -> e.isInteractive() && e.getServerType() == LogicalServerEnum.POOLED_WORKSPACE.getType()).findFirst().get();
        // BatchApp's entry is the only non-interactive one, so the first match is taken.
        JobExecQueueConfigEntry batch = entries.stream().filter(e -> !e.isInteractive()).findFirst().get();
        assertEquals("SASApp", interactive.getServerContextName());
        assertEquals("Logical Pooled Workspace Server", interactive.getLogicalServerName());
        assertEquals(LogicalServerEnum.POOLED_WORKSPACE.getType(), interactive.getServerType());
        assertEquals(1, interactive.getMinThreads());
        assertEquals(4, interactive.getMaxThreads());
        // the batch context sets no minimum: the default of its kind of server applies
        assertEquals("BatchApp", batch.getServerContextName());
        // A minimum of 1 comes from the server kind's default, while the maximum of 2 is the
        // context's own setting.
        assertEquals(1, batch.getMinThreads());
        assertEquals(2, batch.getMaxThreads());
        // A lookup by logical server name returns an entry equal to the one in the list.
        assertEquals(interactive, config.getJobExecQueueConfigEntry("Logical Pooled Workspace Server"));
        // SASApp's stored process server
        JobExecQueueConfigEntry storedProcess = config.getJobExecQueueConfigEntry("Logical Stored Process Server");
        assertEquals("SASApp", storedProcess.getServerContextName());
        assertEquals(LogicalServerEnum.STORED_PROCESS.getType(), storedProcess.getServerType());
    }
}
