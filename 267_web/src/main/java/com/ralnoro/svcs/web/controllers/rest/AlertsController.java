/*
 * Exposes the alert service over REST in two scopes: the alert registrations of the user named in
 * the path, and the caller's alerts tied to one content object. User-scoped handlers first pass
 * the path user id to the inherited checkUser. Content-scoped handlers instead take the user name
 * from the Spring Security context. Content alerts are created and looked up with the same pair of
 * conditions, object type id and object id, built by one private helper. As a result, a GET right
 * after a POST finds what was just registered.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.svcs.alerts.client.Alert;
import com.ralnoro.svcs.alerts.client.AlertCondition;
import com.ralnoro.svcs.alerts.client.AlertsServiceInterface;
import com.ralnoro.svcs.dm.shared.rest.wip.AbstractUserController;
import com.ralnoro.svcs.web.data.alerts.AlertData;
import com.ralnoro.svcs.web.data.alerts.Alerts;
import com.ralnoro.svcs.web.data.alerts.ContentAlertData;
import com.ralnoro.svcs.web.data.alerts.ContentAlerts;

import java.sql.Types;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class AlertsController extends AbstractUserController {
    /**
     * Set once through the injected setter below. Every handler calls it, so the handlers depend
     * on injection having happened.
     */
    AlertsServiceInterface alertService;

    @Autowired
    public void setAlertService(AlertsServiceInterface alertService) {
        this.alertService = alertService;
    }

    @RequestMapping(value="/users/{userid}/alerts", method=RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<Alerts> getAlertRegistrations(@PathVariable String userid) {
        checkUser(userid);
        List<Alert> alerts = alertService.getSubscribedAlerts(userid);
        // Returns 200 with whatever list the service gives, wrapped for serialisation, including
        // an empty one.
        return new ResponseEntity(new Alerts(alerts), HttpStatus.OK);
    }

    @RequestMapping(value="/users/{userid}/alerts", method=RequestMethod.POST)
    @ResponseBody
    public ResponseEntity<String> registerAlerts(@PathVariable String userid,
            @RequestBody Alerts alerts) {
        // Each loop pass overwrites this before it is appended, so -1 never reaches the response
        // body.
        long alertid = -1;
        checkUser(userid);
        StringBuilder sb = new StringBuilder();
        
        for (AlertData alertData : alerts.getAlerts()) {
            Alert alert = alertData.getAlert();
            // The subscriber is always replaced by the path user id, overriding any subscriber
            // sent in the body.
            alert.setSubscriber(userid);
            alertid = alertService.register(alert);

            // Builds a comma-separated list of the new ids. For example, alerts given ids 7, 8 and
            // 9 yield "7, 8, 9". An empty request list yields an empty body, still with 201
            // CREATED.
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append("" + alertid);
        }

        return new ResponseEntity(sb.toString(), HttpStatus.CREATED);
    }

    @RequestMapping(value="/users/{userid}/alerts/{alertId}", method=RequestMethod.DELETE)
    @ResponseBody
    public ResponseEntity<String> deleteAlertRegistration(@PathVariable String userid,
            @PathVariable long alertId) {

        checkUser(userid);
        // An unknown id and an id that exists but is not among this user's subscriptions both
        // produce the same 404.
        if (!alertService.exists(alertId)) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
        boolean owned = false;
        // Ownership is a linear scan over all of the user's subscribed alerts, stopping at the
        // first id match.
        for (Alert alert : alertService.getSubscribedAlerts(userid)) {
            if (alert.getId() == alertId) {
                owned = true;
                break;
            }
        }
        if (!owned) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
        alertService.delete(alertId);
        return new ResponseEntity(HttpStatus.NO_CONTENT);
    }
    
    @RequestMapping(value="/content/{objectTypeId}/{objectId}/alerts", method=RequestMethod.GET)
    @ResponseBody
    public ContentAlerts getContentObjectAlertRegistrations(@PathVariable long objectTypeId,
            @PathVariable String objectId) {

        // The user comes from the authenticated principal, not from a path segment.
        String userid = getUserid();
        List<Alert> alerts = alertService.findWithConditions(userid, getContentObjectConditions(objectTypeId, objectId));
        return new ContentAlerts(alerts);
    }
    
    @RequestMapping(value="/content/{objectTypeId}/{objectId}/alerts", method=RequestMethod.POST)
    @ResponseBody
    public ResponseEntity<ContentAlerts> createContentObjectAlertRegistrations(@PathVariable long objectTypeId,
            @PathVariable String objectId,
            @RequestBody ContentAlerts alerts) {
        String userid = getUserid();
        // The conditions are built once and shared by every alert in the request. Each
        // Arrays.asList call wraps that same array in a fixed-size list.
        AlertCondition[] conditions = getContentObjectConditions(objectTypeId, objectId);
        for (ContentAlertData contentAlert : alerts.getAlerts()) {
            Alert a = new Alert();
            a.setEventName(contentAlert.getEventName());
            a.setName(contentAlert.getName());
            a.setTargetDirective(contentAlert.getDirective());
            a.setTargetParms(contentAlert.getParameters());
            a.setDeliveryTypeFlags(contentAlert.getDeliveryType());
            // Subscriber type 0 and the active flag are fixed here and are never taken from the
            // request.
            a.setSubscriberType((short) 0);
            a.setSubscriber(userid);
            a.setActive(true);
            a.setConditions(Arrays.asList(conditions));
            alertService.register(a);
        }
        
        // The ids returned by register are discarded. The body instead re-reads through the GET
        // handler, so it lists every alert of the caller on this object, including ones registered
        // earlier.
        return new ResponseEntity(getContentObjectAlertRegistrations(objectTypeId, objectId),
                HttpStatus.CREATED);        
    }

    private AlertCondition[] getContentObjectConditions(long objectTypeId, String objectId) {
        AlertCondition objectTypeIdCondition = new AlertCondition("objectTypeId", Long.valueOf(objectTypeId));
        // Only the object id condition carries an explicit java.sql.Types value (VARCHAR). The
        // type id condition is given a boxed Long and no type.
        AlertCondition objectIdCondition = new AlertCondition("objectId", objectId, Types.VARCHAR);
        return new AlertCondition[] {objectTypeIdCondition, objectIdCondition};
    }

    private String getUserid() {
        // Reads the security context bound to the current request thread.
        SecurityContext securityContext = SecurityContextHolder.getContext();
        return securityContext.getAuthentication().getName();        
    }
}
