/*
 * Offers read-only REST endpoints over the configuration service: listing application names, and
 * fetching one application's settings. The single-application handler URL-decodes the path name
 * first, then checks it against the service's name list, so getSettings is only called for names
 * the service reports.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.web.data.config.ApplicationData;
import com.ralnoro.svcs.web.data.config.Applications;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.UriUtils;

@Controller
public class ConfigurationController {

    ConfigurationServiceInterface configService;

    @Autowired
    public void setConfigurationService(ConfigurationServiceInterface configService) {
        this.configService = configService;
    }

    @RequestMapping(value = "/applications/{applicationName}", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<ApplicationData> getApplication(@PathVariable String applicationName)
            throws UnsupportedEncodingException {
        
        // Decodes the path segment as UTF-8; for example "My%20App" becomes "My App". The decoded
        // form is what gets compared and used for lookup.
        applicationName = UriUtils.decode(applicationName, "UTF-8");

        List<String> applicationNames = configService.getApplicationNames();
        // The match is exact and case-sensitive, because List.contains uses equals. Any other name
        // gives 404.
        if (!applicationNames.contains(applicationName)) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }

        Properties settings = configService.getSettings(applicationName);
        return new ResponseEntity(new ApplicationData(applicationName, settings), HttpStatus.OK);
    }

    @RequestMapping(value = "/applications", method = RequestMethod.GET)
    public @ResponseBody Applications getApplications() {
        List<String> applicationNames = configService.getApplicationNames();
        List<ApplicationData> applications = new ArrayList<ApplicationData>();
        for (String name : applicationNames) {
            // List entries carry only the name, so listing fetches no settings for any
            // application.
            applications.add(new ApplicationData(name));
        }
        return new Applications(applications);
    }

}
