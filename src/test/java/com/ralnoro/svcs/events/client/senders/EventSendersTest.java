/*
 * Checks the program's event sender beans by name. The asynchronous sender hands events to
 * listeners on another thread, still carrying the sender's authentication and client application
 * name, while the synchronous sender delivers on the calling thread. The JMS sender and the
 * cache-clearing sender publish on the event topic. Each test sets its thread state before
 * sending, and clearThread resets that state after every test.
 */
package com.ralnoro.svcs.events.client.senders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.svcs.aop.cache.CacheClearMessage;
import com.ralnoro.svcs.server.TestServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

class EventSendersTest {

    /**
     * Looks up a sender bean by name in the test server's context.
     */
    private static EventSenderInterface sender(String name) throws Exception {
        return TestServer.context().getBean(name, EventSenderInterface.class);
    }

    /**
     * Clears the thread's authentication and application name so that they do not leak into later
     * tests on the same thread.
     */
    @AfterEach
    void clearThread() {
        SecurityContextHolder.clearContext();
        ClientApplicationNameHolder.clear();
    }

    @Test
    void localEventsReachTheListenersOnTheEventThreadsWithTheSendersUserAndApplication() throws Exception {
        // Set on the test thread before sending; the asynchronous delivery is expected to carry
        // both to the event thread.
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("sender", "x"));
        ClientApplicationNameHolder.setName("Events test application");
        try (EventRecorder recorder = new EventRecorder()) {
            // The nanoTime suffixes make each message distinct from anything recorded earlier.
            sender("eventSender").send("asynchronous " + System.nanoTime());
            sender("synchronousEventSender").send("synchronous " + System.nanoTime());

            EventRecorder.Received async = recorder.received(m -> String.valueOf(m).startsWith("asynchronous "));
            assertNotNull(async);
            // The asynchronous sender delivers on a thread other than the test thread.
            assertNotEquals(Thread.currentThread(), async.thread);
            // The event thread still sees the sender's user and application name.
            assertEquals("sender", async.user);
            assertEquals("Events test application", async.application);

            EventRecorder.Received sync = recorder.received(m -> String.valueOf(m).startsWith("synchronous "));
            assertNotNull(sync);
            // The synchronous sender delivers on the calling thread itself.
            assertSame(Thread.currentThread(), sync.thread);
        }
    }

    @Test
    void jmsSendersPublishOnTheEventTopic() throws Exception {
        try (EventRecorder recorder = new EventRecorder()) {
            String text = "over JMS " + System.nanoTime();
            sender("jmsEventSender").send(text);
            // Asks the cache-clearing sender to publish a CacheClearMessage on the same topic.
            TestServer.context().getBean(CacheClearingEventSender.class).clearCache();

            // The text is matched by equality, so only this run's message can pass.
            assertEquals(text, recorder.published(text::equals));
            CacheClearMessage clear = (CacheClearMessage) recorder.published(m -> m instanceof CacheClearMessage);
            assertNotNull(clear);
            // The cache-clear message names the "svcs" cache.
            assertEquals("svcs", clear.getCacheName());
        }
    }
}
