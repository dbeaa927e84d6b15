/*
 * Drives ServicePublisher directly, outside the web container, against the server's service URL
 * DAO. The publisher builds the URL from protocol, host, port and context plus the bean name, and
 * stores it under its prefix plus the service interface name. Publishing the same exporter twice
 * must leave exactly one row, and the destruction callback removes that row.
 */
package com.ralnoro.svcs.cluster.httpinvoker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.framework.services.config.dao.ServiceURL;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The publisher's rules for the service URL table: an exporter is recorded once under its key,
 * publishing it again only updates its row, and its destruction removes the row.
 */
class ServicePublisherTest {

    @Test
    void anExporterIsRecordedOnceAndRemovedWithIt() throws Exception {
        ServiceURLDAO dao = TestServer.context().getBean("com.ralnoro.svcs.serviceURLDAO", ServiceURLDAO.class);
        // The constructor argument is the key prefix that key below repeats.
        ServicePublisher publisher = new ServicePublisher("/server/test/services/");
        publisher.setProtocol("http");
        publisher.setHost("localhost");
        publisher.setPort("1");
        publisher.setContext("/publisher-test");
        publisher.setServiceURLDAO(dao);
        AutoDiscoveredHttpServiceExporter exporter = new AutoDiscoveredHttpServiceExporter();
        exporter.setServiceInterface(AvailabilityInterface.class);
        exporter.setService(new AvailabilityService());
        String key = "/server/test/services/" + AvailabilityInterface.class.getName();

        publisher.publish(exporter, "/" + AvailabilityInterface.class.getName());
        publisher.publish(exporter, "/" + AvailabilityInterface.class.getName());
        // A bean that is not an exporter adds no row, so the count stays at one.
        publisher.publish(new Object(), "notAnExporter");
        List<ServiceURL> urls = dao.getServiceURLsForKey(key);
        assertEquals(1, urls.size());
        assertEquals("http://localhost:1/publisher-test/" + AvailabilityInterface.class.getName(), urls.get(0).getURL());

        // The destruction callback deletes the row, so the test leaves the table as it found it.
        publisher.postProcessBeforeDestruction(exporter, "/" + AvailabilityInterface.class.getName());
        assertTrue(dao.getServiceURLsForKey(key).isEmpty());
    }
}
