/*
 * Runs one export status through a full round trip with the TransportStatusDAO bean from the test
 * server. The status is created, read back through the general getStatus, updated with a completed
 * descriptor, read again, and finally deleted. The same ExportStatus object is changed and passed
 * to updateStatus, so the request id set at the start is the key for every later call.
 */
package com.ralnoro.svcs.content.lifecycle.status.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.ExportStatus;
import com.ralnoro.svcs.content.lifecycle.client.OperationStatus;
import com.ralnoro.svcs.content.lifecycle.client.OperationStatus.ExecutionState;
import com.ralnoro.svcs.content.lifecycle.client.ResultDescriptor.CompletionState;
import com.ralnoro.svcs.server.TestServer;

import java.util.Date;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The state of lifecycle requests as the program keeps it: an export's state and outcome are
 * stored, read back as an export status, replaced and deleted.
 */
class TransportStatusSQLDAOTest
{
	@Test
	void anExportStatusIsKeptReplacedAndDeleted() throws Exception
	{
		final TransportStatusDAO dao = TestServer.context().getBean(TransportStatusDAO.class);
		final ExportStatus status = new ExportStatus();
		// A random request id keeps this row apart from rows left by other runs.
		status.setRequestId(UUID.randomUUID().toString());
		status.setRequestorIdentity("contentuser");
		status.setState(ExecutionState.RUNNING);
		status.setSubmittedDate(new Date(1000L));
		// The per-type state is set alongside the overall state before the status is first stored.
		status.setStatusForType(82L, ExecutionState.RUNNING);
		dao.createTransportStatus(status);

		final OperationStatus running = dao.getStatus(status.getRequestId());
		// getStatus is declared to return OperationStatus, and the instanceof check confirms that
		// the stored row comes back as an ExportStatus.
		assertTrue(running instanceof ExportStatus);
		assertEquals(ExecutionState.RUNNING, running.getState());
		assertEquals("contentuser", running.getRequestorIdentity());

		final ExportDescriptor descriptor = new ExportDescriptor();
		descriptor.setCompletionState(CompletionState.WARNING);
		descriptor.setPackageId("package-1");
		descriptor.setWarningCount(2);
		descriptor.setException(new ContentException("one object skipped"));
		status.setDescriptor(descriptor);
		// The overall state moves from RUNNING to COMPLETED in the same update that attaches the
		// descriptor.
		status.setState(ExecutionState.COMPLETED);
		// updateStatus replaces the stored state and descriptor under the unchanged request id.
		dao.updateStatus(status);

		final ExportDescriptor stored = ((ExportStatus)dao.getStatus(status.getRequestId())).getDescriptor();
		assertEquals(CompletionState.WARNING, stored.getCompletionState());
		assertEquals("package-1", stored.getPackageId());
		assertEquals(2, stored.getWarningCount());
		// Only the exception's message is compared after it has been stored and read back.
		assertEquals("one object skipped", stored.getException().getMessage());

		dao.deleteStatus(status.getRequestId());
		// After deleteStatus, the lookup returns null instead of throwing.
		assertNull(dao.getStatus(status.getRequestId()));
	}
}
