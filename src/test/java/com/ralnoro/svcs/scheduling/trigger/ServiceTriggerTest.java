/*
 * Runs ServiceTrigger as a separate JVM on this test's class path and checks its exit status, its
 * output and the events it causes. System properties point the child at the test server's URL and
 * the logon server's port, and pass the sign-in password. Events arrive on the in-process server's
 * schedulingServiceEvents channel. One handler is subscribed for the whole class, and each test
 * empties the shared list before it launches the child.
 */
package com.ralnoro.svcs.scheduling.trigger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.scheduling.client.ServiceEvent;
import com.ralnoro.svcs.server.TestServer;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.integration.channel.PublishSubscribeChannel;
import org.springframework.messaging.MessageHandler;

/**
 * The service trigger as its README command runs it (its own process, with the configuration in
 * src/main/resources/trigger): it signs in at the logon server (security.logon.url)
 * and schedules a service event with the services server's scheduling service.
 */
class ServiceTriggerTest {

    /**
     * Shared across tests and filled from the channel's delivery thread, hence a thread-safe list.
     */
    private static final List<ServiceEvent> EVENTS = new CopyOnWriteArrayList<>();

    private static final MessageHandler HANDLER = message -> EVENTS.add((ServiceEvent) message.getPayload());

    @BeforeAll
    static void start() throws Exception {
        TestServer.context().getBean("schedulingServiceEvents", PublishSubscribeChannel.class).subscribe(HANDLER);
    }

    @AfterAll
    static void stop() throws Exception {
        TestServer.context().getBean("schedulingServiceEvents", PublishSubscribeChannel.class).unsubscribe(HANDLER);
    }

    /**
     * Builds the java command from the current JVM's java.home and class path, so the child runs
     * the same classes on the same JVM. Its stderr is merged into stdout. The method waits up to
     * 120 seconds and fails if the child is still running by then.
     */
    private static Process trigger(String password, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"),
                "-Dscheduling.trigger.services.url=" + TestServer.url(""),
                "-Dscheduling.trigger.logon.port=" + URI.create(TestServer.logonUrl("")).getPort(),
                "-Dscheduling.trigger.secure.password=" + password,
                ServiceTrigger.class.getName(), "--configDir", "src/main/resources/trigger"));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        assertTrue(process.waitFor(120, TimeUnit.SECONDS), "the trigger did not end");
        return process;
    }

    @Test
    void triggerSignsInAndSchedulesTheServiceEvent() throws Exception {
        EVENTS.clear();
        // --Empty has no value, so it must reach the event as a key mapped to null, while --Count
        // 5 arrives as the string 5.
        Process process = trigger("svcs", "--serviceBeanName", "reportService", "--serviceMethodName", "refresh",
                "--runAs", "svcs", "--Empty", "--Count", "5");
        // The child has already ended, so the whole output can be read to its end before the exit
        // status is checked.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.exitValue(), output);
        assertTrue(output.contains("Invocation was successful for reportService.refresh(...)"), output);

        assertEquals(1, EVENTS.size());
        ServiceEvent event = EVENTS.get(0);
        assertEquals("reportService", event.getServiceName());
        assertEquals("refresh", event.getServiceMethod());
        assertEquals("svcs", event.getAttributesMap().get("runAs"));
        assertEquals("5", event.getAttributesMap().get("Count"));
        assertTrue(event.getAttributesMap().containsKey("Empty"));
        assertEquals(null, event.getAttributesMap().get("Empty"));
    }

    @Test
    void aRefusedSignInEndsWithStatusOneAndNoEvent() throws Exception {
        EVENTS.clear();
        // With a wrong password the logon server refuses the sign-in. The trigger must then exit
        // with status 1, report the 401, and schedule no event.
        Process process = trigger("wrong", "--serviceBeanName", "reportService", "--serviceMethodName", "refresh");
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(1, process.exitValue(), output);
        assertTrue(output.contains("The sign-in server refused (401)."), output);
        assertTrue(EVENTS.isEmpty());
    }
}
