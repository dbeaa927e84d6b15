package com.ralnoro.svcs.userinfo.impl;

import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.server.TestServer;

/**
 * The site's application "SAS Application Infrastructure", whose settings the preferences and user
 * information services fall back to; registered in the configuration service when it is missing
 * (nothing copies it there from metadata yet).
 */
public final class InfrastructureApplication {

    private InfrastructureApplication() {
    }

    public static void ensureRegistered() throws Exception {
        ConfigurationServiceInterface config = TestServer.context().getBean("svcs.configurationService", ConfigurationServiceInterface.class);
        if (!config.isRegistered("SAS Application Infrastructure")) {
            Application app = new Application();
            app.setName("SAS Application Infrastructure");
            app.setProvider("SAS");
            ApplicationConfiguration configuration = new ApplicationConfiguration();
            configuration.setName("SAS Application Infrastructure");
            app.setConfiguration(configuration);
            app.addSetting("Locale.DefaultLocale", "en_US");
            config.createComponent(app);
        }
    }
}
