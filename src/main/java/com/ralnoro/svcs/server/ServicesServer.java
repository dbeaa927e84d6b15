package com.ralnoro.svcs.server;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.catalina.Context;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 * The services server: an embedded Tomcat that runs the web application in the folder named by
 * the setting server.webapp (its web.xml starts the Spring application context, the Spring MVC
 * dispatcher and the Spring-WS message dispatcher), and the glossary's in the folder of the setting
 * glossary.webapp, on the port of the setting server.port.
 * Settings come from services.properties; a system property of the same name overrides one.
 */
public final class ServicesServer {

    private ServicesServer() {
    }

    public static String setting(String name) throws Exception {
        Properties settings = new Properties();
        try (InputStream in = ServicesServer.class.getResourceAsStream("/services.properties")) {
            settings.load(in);
        }
        return System.getProperty(name, settings.getProperty(name));
    }

    /**
     * Starts the server on the given port (0 for a free one) and returns it once it serves. When the
     * JVM ends (SIGTERM, as a service manager stops it) the server stops and its web application
     * closes, so the services it published are withdrawn.
     */
    public static Tomcat start(int port) throws Exception {
        // 139's directive store and 157's profile report DAO read their mode from these: the
        // metadata-server stand-in holds no directive or profile report objects, so directives,
        // templates and profile jobs are kept in the program's database alone.
        for (String name : new String[] {"sas.svcs.dm.directive.omr.enable", "sas.svcs.dm.directive.templates.omr.enable",
                "sas.svcs.dm.profile.report.omr.enable"}) {
            if (System.getProperty(name) == null) {
                System.setProperty(name, "false");
            }
        }
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(Files.createTempDirectory("services-server").toString());
        tomcat.setPort(port);
        tomcat.getConnector();
        Context context = tomcat.addWebapp("", new File(setting("server.webapp")).getAbsolutePath());
        ((StandardContext) context).setFailCtxIfServletStartFails(true);
        // its beans call those of the server's other web applications (WebappBeanProxy)
        context.setCrossContext(true);
        context.setParentClassLoader(ServicesServer.class.getClassLoader());
        ((StandardJarScanner) context.getJarScanner()).setScanManifest(false);
        tomcat.init();
        // The port the program publishes its services under (069's publisher), once bound.
        if (System.getProperty("sas.auto.publish.port") == null) {
            System.setProperty("sas.auto.publish.port", String.valueOf(tomcat.getConnector().getLocalPort()));
        }
        // The settings and registrations that name the program's own port (server.port) name the one
        // it is bound to (a free one for port 0).
        System.setProperty("server.port", String.valueOf(tomcat.getConnector().getLocalPort()));
        tomcat.start();
        if (context.getState().isAvailable()) {
            // The glossary's web application (the data management application's), whose context
            // is a child of this one's, so it starts once this one serves; its settings are its
            // META-INF/context.xml
            tomcat.getServer().setParentClassLoader(ServicesServer.class.getClassLoader());
            context = tomcat.addWebapp("/businessdata", new File(setting("glossary.webapp")).getAbsolutePath());
        }
        if (!context.getState().isAvailable()) {
            tomcat.stop();
            throw new IllegalStateException("The web application did not start; see the log.");
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                tomcat.stop();
            } catch (Exception e) {
                // the JVM ends anyway
            }
        }));
        return tomcat;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(setting("server.port"))).getServer().await();
    }
}
