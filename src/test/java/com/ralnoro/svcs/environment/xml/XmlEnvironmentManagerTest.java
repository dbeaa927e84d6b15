/*
 * Tests XmlEnvironmentManager on two inputs: the environment definitions served over HTTP by the
 * test server, and a 9.4 document held in memory. It also checks that a document the 9.2 schema
 * does not allow makes construction throw.
 */
package com.ralnoro.svcs.environment.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.svcs.environment.Environment;
import com.ralnoro.svcs.environment.EnvironmentManagerInitializationException;
import com.ralnoro.svcs.server.TestServer;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * 165's environment manager reads the environment definitions that the logon manager serves (9.2)
 * and a 9.4 document, validated by the schemas that the program ships.
 */
class XmlEnvironmentManagerTest {

    @Test
    void readsTheServedDefinitionsAndRefusesAnInvalidDocument() throws Exception {
        // The manager loads the served document at construction; its default environment is the
        // one named "default".
        Environment served = new XmlEnvironmentManager(TestServer.url("/SASLogon/sas-environment.xml")).getDefaultEnvironment();
        assertEquals("default", served.getName());
        assertEquals("Default SAS Environment", served.getDescription());
        // The registry for the Java interface type is another address on the same test server.
        assertEquals(TestServer.url("/remote/ServiceRegistry"),
                served.getRegistry(Environment.JAVA_INTERFACE_TYPE));

        // Under the 9.4 namespace, environments are keyed by their name attribute, and the desc
        // element carries an xml:lang attribute.
        Environment production = new XmlEnvironmentManager(document(
                "<environments xmlns='http://www.ralnoro.com/xml/schema/sas-environments-9.4'>"
                        + "<environment name='production' platform-version='9.4'><desc xml:lang='fr'>Production</desc>"
                        + "<service-registry interface-type='soap'>http://localhost/soap</service-registry>"
                        + "<iom-client-connection><host>localhost</host><port>8591</port></iom-client-connection>"
                        + "</environment></environments>")).getEnvironments().get("production");
        assertEquals("9.4", production.getPlatformVersion());
        // The registry is looked up by the interface-type attribute of service-registry, here
        // soap.
        assertEquals("http://localhost/soap", production.getRegistry(Environment.SOAP_INTERFACE_TYPE));
        // The port comes from the port element of iom-client-connection.
        assertEquals(8591, production.getIOMServerPort());

        // A server element directly under environments is not allowed by the 9.2 schema, so
        // construction fails with the initialization exception.
        assertThrows(EnvironmentManagerInitializationException.class, () -> new XmlEnvironmentManager(document(
                "<environments xmlns='http://www.ralnoro.com/xml/schema/sas-environments-9.2'><server/></environments>")));
    }

    /**
     * Encodes the XML text as UTF-8 bytes for the manager to read as a stream.
     */
    private static ByteArrayInputStream document(String xml) {
        return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
    }
}
