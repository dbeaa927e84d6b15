/*
 * Takes the system preferences DAO from the running server and checks that Email.HTMLFormatFlag
 * already reads "true", so application configurations were loaded at start.
 */
package com.ralnoro.svcs.prefs.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.server.TestServer;

import org.junit.jupiter.api.Test;

class SystemPreferencesDAOTest {

    @Test
    void applicationConfigurationsAreReadAtTheStart() throws Exception {
        SystemPreferencesDAOInterface dao = TestServer.context().getBean("systemPreferencesDAO", SystemPreferencesDAOInterface.class);
        assertEquals("true", dao.getSystemPreferences().getProperty("Email.HTMLFormatFlag"));
    }
}
