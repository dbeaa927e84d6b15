/*
 * Serves GET /validation/site as JSON: it asks the injected system validation service for the
 * current site information, copies it into a Site representation and returns it with status 200.
 */
package com.ralnoro.svcs.admin.rest.validation;

import com.ralnoro.svcs.admin.rest.validation.representations.Site;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
* ValidationController - Controls the REST calls that return site validation information
*
*/
@Controller
@RequestMapping(value = "/validation")
public class ValidationController {

    private SystemValidationServiceInterface validation;

    /**
     * Setter injection; the service must be set before any request arrives, because
     * getSiteInformation calls it without a null check.
     */
    @Autowired
    public void setSystemValidationService(SystemValidationServiceInterface validation) {
        this.validation = validation;
    }

    @RequestMapping(method = RequestMethod.GET, value = "/site", produces = "application/json")
    public ResponseEntity<Site> getSiteInformation() {
        final Site site = new Site(this.validation.getSiteInformation());
        return new ResponseEntity<Site>(site, HttpStatus.OK);
    }
}
