/*
 * Each test runs as "contentuser" with a freshly fetched logging service. The test creates a log
 * and writes items through ContentLoggingUtil at priorities 100, 200 and 400, then reads the log
 * as XML at two thresholds. Because the items are written in the background, readWhenWritten polls
 * until the expected count appears. A ContentLogCounter built on the same log id checks the counts
 * per priority, and deletion is confirmed when getContentLog returns null.
 */
package com.ralnoro.svcs.content.logging.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.content.logging.client.ContentLog;
import com.ralnoro.svcs.content.logging.client.ContentLogCounter;
import com.ralnoro.svcs.content.logging.client.ContentLoggingService;
import com.ralnoro.svcs.content.logging.client.util.ContentLoggingUtil;
import com.ralnoro.svcs.server.TestServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The content logs of lifecycle operations, through the logging service that the program publishes:
 * a log is made for its owner, its items are written (in the background) and read as XML at or
 * above a priority, counted, and the log is deleted.
 */
class ContentLoggingServiceTest
{
	/**
	 * This field is set again in setUp before each test.
	 */
	private ContentLoggingService logging;

	@BeforeEach
	void setUp() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken("contentuser", "content-ticket", Collections.emptyList()));
		logging = TestServer.context().getBean(ContentLoggingService.class);
	}

	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	/** @return the log read at the priority once it holds the number of items (they are written in the background) */
	private String readWhenWritten(final ContentLog log, final int priority, final int items) throws Exception
	{
		String xml = null;
		// The loop polls at most 100 times with a 50 ms pause, about five seconds in all. It then
		// returns the last XML even if it is short, so the caller's assertion reports the real
		// count.
		for (int i = 0; i < 100; i++)
		{
			xml = logging.readContentLog(log, priority);
			// Splitting on "<LogItem" yields one more piece than there are items, hence the minus
			// one; for example, two items give three pieces.
			if (xml.split("<LogItem").length - 1 >= items)
			{
				return xml;
			}
			Thread.sleep(50);
		}
		return xml;
	}

	@Test
	void aLogIsWrittenReadCountedAndDeleted() throws Exception
	{
		final ContentLog log = new ContentLog();
		log.setName("Export of Sales");
		log.setApplication("content test");
		final ContentLog made = logging.createContentLog(log);
		assertEquals("contentuser", made.getOwner());

		ContentLoggingUtil.logMessage(logging, made.getId(), "cannot read <Sales>", 100, "Report");
		// Each list entry becomes its own item, so "renamed" and "moved" add two items at 200,
		// making four in total.
		ContentLoggingUtil.logEnumerationMessages(logging, made.getId(), Arrays.asList("renamed", "moved"), 200, "Folder");
		ContentLoggingUtil.logMessage(logging, made.getId(), "exported", 400, "Report");

		// A read at 400 includes every item numbered 400 or lower, which here is all four items.
		final String all = readWhenWritten(made, 400, 4);
		assertEquals(4, all.split("<LogItem").length - 1);
		final String severe = logging.readContentLog(made, 200);
		// At 200 the items at 100 and the two at 200 remain, three in all, and the item at 400 is
		// dropped.
		assertEquals(3, severe.split("<LogItem").length - 1);
		assertFalse(severe.contains("exported"));
		assertTrue(severe.contains("Name=\"Export of Sales\"") && severe.contains("Owner=\"contentuser\""));
		// The message containing angle brackets comes back inside CDATA, so "<Sales>" appears
		// unescaped in the XML.
		assertTrue(severe.contains("<Classifier Name=\"Folder\">") && severe.contains("<![CDATA[cannot read <Sales>]]>"));

		final ContentLogCounter counter = new ContentLogCounter(logging, made.getId());
		counter.setPriority(200);
		// initialize is called after setPriority, so the counts reflect the priority that was set.
		counter.initialize();
		// The item at 100 counts as an error and the two items at 200 count as warnings; nothing
		// counts as fatal.
		assertEquals(1, counter.getErrorCount());
		assertEquals(2, counter.getWarningCount());
		assertEquals(0, counter.getFatalCount());

		logging.deleteContentLog(made.getId());
		assertNull(logging.getContentLog(made.getId()));
	}
}
