/*
 * Records events for the event tests in two ways. It registers an ApplicationEventAdapter on the
 * test server's Spring context, whose Delegate stores each message handed to it as a Received
 * entry. It also subscribes with its own JMS connection to the topic named in
 * settings/events.properties. received polls the stored entries and published drains the topic
 * into a list; both give up after about 5 seconds and return null. Build it before sending, and
 * close it with try-with-resources, which removes the listener and closes the connection.
 */
package com.ralnoro.svcs.events.client.senders;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.svcs.events.client.adapters.ApplicationEventAdapter;
import com.ralnoro.svcs.server.TestServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.event.ApplicationEventMulticaster;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.jms.connection.CachingConnectionFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * For the event tests: a listener adapter added to the program's context that records what it is
 * handed (with the receiving thread, authentication and client application), and a subscriber to
 * the program's JMS event topic.
 */
public final class EventRecorder implements AutoCloseable {

    /** One message as the delegate received it. */
    public static final class Received {
        public final Object message;
        public final Thread thread;
        public final String user;
        public final String application;

        /**
         * Runs on the thread that delivers the message, so the recorded thread, user and
         * application show the context the event was delivered with, not the sender's.
         */
        Received(Object message) {
            this.message = message;
            this.thread = Thread.currentThread();
            Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
            // The user is null when that thread has no authentication.
            this.user = null == authentication ? null : authentication.getName();
            this.application = ClientApplicationNameHolder.getName();
        }
    }

    /** The delegate of the recording adapter. */
    public final class Delegate {
        /**
         * Called by the adapter with each message it handles; it may run on any event thread.
         */
        public void handleEvent(Object message) {
            received.add(new Received(message));
        }
    }

    /**
     * A copy-on-write list, because delegates add to it from event threads while received iterates
     * over it on the test thread.
     */
    private final List<Received> received = new CopyOnWriteArrayList<Received>();
    /**
     * Only published touches this list, on the caller's thread, so it is a plain list.
     */
    private final List<Object> published = new ArrayList<Object>();
    private final ApplicationEventAdapter adapter = new ApplicationEventAdapter();
    private final Connection connection;
    private final Session session;
    private final MessageConsumer consumer;

    public EventRecorder() throws Exception {
        // The delegate is set before the adapter is registered, so the adapter has a delegate
        // before it can be handed any event.
        adapter.setDelegate(new Delegate());
        ((ConfigurableApplicationContext) TestServer.context()).addApplicationListener(adapter);
        CachingConnectionFactory factory = TestServer.context().getBean("jmsConnectionFactory", CachingConnectionFactory.class);
        // A connection of its own from the factory behind the caching factory; close shuts it.
        connection = factory.getTargetConnectionFactory().createConnection();
        // The consumer gets no messages until the connection is started.
        connection.start();
        // Non-transacted with automatic acknowledgement, so each message is acknowledged as it is
        // received.
        session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        // The topic name is read from the events.jms.destination setting on the classpath.
        String topic = PropertiesLoaderUtils.loadAllProperties("settings/events.properties").getProperty("events.jms.destination");
        // A non-durable topic consumer only gets messages published after it exists, so anything
        // sent before the recorder is built is missed.
        consumer = session.createConsumer(session.createTopic(topic));
    }

    /** Waits up to 5 seconds for a message handed to the listener adapter that fits the test. */
    public Received received(Predicate<Object> test) throws InterruptedException {
        // 50 rounds of 100 ms make the wait of about 5 seconds; the first match in order of
        // receipt is returned.
        for (int i = 0; i < 50; i++) {
            for (Received r : received) {
                if (test.test(r.message)) {
                    return r;
                }
            }
            Thread.sleep(100);
        }
        // Null means nothing matching arrived within the wait.
        return null;
    }

    /** Waits up to 5 seconds for a message on the JMS event topic that fits the test. */
    public Object published(Predicate<Object> test) throws Exception {
        // A deadline 5 seconds ahead; the loop body runs at least once even if it has already
        // passed.
        long end = System.currentTimeMillis() + 5000;
        do {
            // Bodies drained by earlier calls are checked first, so several calls can each find
            // their own message, for example the text and then the cache-clear message.
            for (Object body : published) {
                if (test.test(body)) {
                    return body;
                }
            }
            // Waits at most 100 ms and gives null when no message came.
            Message message = consumer.receive(100);
            // Object messages are stored as their object and text messages as their text; other
            // message kinds are dropped.
            if (message instanceof ObjectMessage) {
                published.add(((ObjectMessage) message).getObject());
            } else if (message instanceof TextMessage) {
                published.add(((TextMessage) message).getText());
            }
        } while (System.currentTimeMillis() < end);
        // Null means no matching body arrived before the deadline.
        return null;
    }

    @Override
    public void close() throws Exception {
        // Removes the adapter through the context's multicaster bean, so later tests do not record
        // into this instance.
        TestServer.context().getBean("applicationEventMulticaster", ApplicationEventMulticaster.class)
                .removeApplicationListener(adapter);
        // Closing the connection also closes its session and consumer, as JMS defines.
        connection.close();
    }
}
