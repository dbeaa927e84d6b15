/*
 * Acts as the alerts service layer in front of AlertDAOInterface. It validates input for register
 * and for the single-attribute findActiveAlerts, and looks up the alert before enable, disable and
 * delete; everything else goes straight to the DAO. The class-level Transactional with REQUIRED
 * makes each public call join or start a transaction, and the finders are marked read-only.
 * getSourceUri builds a URL from the alert's application and source parameters through the
 * injected URL generator. Both collaborators come from Autowired setters and must be set before
 * any call.
 */
package com.ralnoro.svcs.alerts.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.alerts.client.Alert;
import com.ralnoro.svcs.alerts.client.AlertCondition;
import com.ralnoro.svcs.alerts.client.AlertException;
import com.ralnoro.svcs.alerts.client.AlertsServiceInterface;
import com.ralnoro.svcs.alerts.dao.AlertDAOInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of the alerts service.
 *
 */
@Transactional(propagation=Propagation.REQUIRED)
@Service
@Publishable
public class AlertsService implements AlertsServiceInterface {

    /**
     * Package-private fields are filled by the Autowired setters below; every method dereferences
     * dao without a null check.
     */
    AlertDAOInterface dao;
    UrlGeneratorInterface urlGenerator;

	@Autowired
	public void setDao(final AlertDAOInterface alertdao) {
		this.dao = alertdao;
	}

	@Autowired
	public void setUrlGenerator(UrlGeneratorInterface u) {
	    this.urlGenerator = u;
	}

    @Override
    public long register(Alert alert) {
        String name = alert.getEventName();

        // Whitespace-only names are rejected, but the name is stored exactly as given, untrimmed.
        if ((null == name) || (0 == name.trim().length())) {
            throw new RuntimeException("Alert requires a non-null event name");
        }

        List<AlertCondition> alertConditions = alert.getConditions();

        // This check guarantees that the DAO's condition-insert loop in create receives a
        // non-null, non-empty list.
        if ((null == alertConditions) || (alertConditions.isEmpty())) {
            throw new RuntimeException("Alert requires at least one condition");
        }

        return dao.create(alert);
    }


    @Override
    @Transactional(readOnly=true)
    public List<Alert> findActiveAlerts(final String event, final String attribute) {

        // This is stricter than the DAO, which only rejects a null attribute; blank events and
        // attributes are refused here.
        if ((null == event) || (0 == event.trim().length()) ||
                (null == attribute) || (0 == attribute.trim().length())) {
            throw new RuntimeException("Find active alerts requires non-nil event and attribute parameters");
        }

        return dao.findActiveAlerts(event, attribute);
    }

    @Override
    @Transactional(readOnly=true)
    public List<Alert> findActiveAlerts(final String event, final String[] attributes) {

        // There is no validation on this path; with SqlMapAlertDAO a null or empty array yields
        // null rather than a list.
        return dao.findActiveAlerts(event, attributes);
    }

    @Override
    @Transactional(readOnly=true)
    public List<Alert> findByEventName(final String eventName) {

        return dao.findByEventName(eventName);
    }

    @Override
    @Transactional(readOnly=true)
    public List<Alert> findByEventName(final String event, final List<AlertCondition> conditions) {

        return dao.findByEventName(event, conditions);
    }

    @Override
    @Transactional(readOnly=true)
    public List<Alert> findByEventName(final String event, final List<AlertCondition> conditions, final short regType) {

        return dao.findByEventName(event, conditions, regType);
    }

    @Override
    @Transactional(readOnly=true)
    public List<Alert> findByEventName(final String event, final List<AlertCondition> conditions, final short regType, final String subscriber) {

        return dao.findByEventName(event, conditions, regType, subscriber);
    }

    @Override
    @Transactional(readOnly=true)
    public List<Alert> findWithCondition(final AlertCondition condition) {

        return dao.findWithCondition(condition);
    }

    @Override
    @Transactional(readOnly=true)
    public List<Alert> findWithConditions(final List<AlertCondition> conditions) {

        return dao.findWithConditions(conditions);
    }

    @Override
    @Transactional(readOnly=true)
    public List<Alert> findWithConditions(final List<AlertCondition> conditions, final short registrationType) {

        return dao.findWithConditions(conditions, registrationType);
    }

    @Override
    @Transactional(readOnly=true)
    public List<Alert> findWithConditions(final List<AlertCondition> conditions, final short registrationType, final String subscriber) {

        return dao.findWithConditions(conditions, registrationType, subscriber);
    }

    @Override
    @Transactional(readOnly=true)
    public List<Alert> findWithConditions(final String subscriber, final AlertCondition... alertConditions) {

        return dao.findWithConditions(subscriber, alertConditions);
    }

    @Override
    @Transactional(readOnly=true)
    public Alert getById(final long id) {

        return dao.getById(id);
    }

	/**
	 * There is no read-only flag here, so exists runs in the class-level read-write transaction.
	 */
	@Override
	public boolean exists(final long id) {

		return dao.exists(id);
	}

    @Override
    public void disable(final long id) {

        // For an unknown id, SqlMapAlertDAO.getById throws its own RuntimeException, so callers
        // see that exception's message.
        if (null == getById(id)) {
            throw new RuntimeException(getUnableToFindMessage(id));
        }

        // This calls setActiveState directly instead of dao.disable, which has the same effect in
        // SqlMapAlertDAO.
        dao.setActiveState(id, false);
    }

    @Override
    public void enable(final long id) {

        if (null == getById(id)) {
            throw new RuntimeException(getUnableToFindMessage(id));
        }

        dao.setActiveState(id, true);
    }

    @Override
    public boolean delete(final long alertId) {

        // Because of this lookup, an unknown id fails through getById instead of reaching
        // dao.delete and returning false.
        if (null == getById(alertId)) {
            throw new RuntimeException("Unable to find alert for id " + alertId);
        }

        return dao.delete(alertId);
    }

    @Override
    public boolean deleteAlertsWithObjectValue(final String objectType, final String objectId) {

        // There is no lookup here; when no alert carries the object value, the result is false.
        return dao.deleteAlertsWithObjectValue(objectType, objectId);
    }

    @Override
    @Transactional(readOnly=true)
    public List<Alert> getSubscribedAlerts(final String userid) {

        return dao.findAllSubscribedAlerts(userid);
    }

    @Override
    public String getSourceUri(final long alertId) throws AlertException {

        // The same getById lookup applies here, so an unknown id fails before the URI is built.
        Alert alert = getById(alertId);
        if (null == alert) {
            throw new RuntimeException("Unable to find alert for id " + alertId);
        }

        return getSourceUri(alert);
    }

    @Override
    public String getSourceUri(final Alert alert) throws AlertException {

        // The source parameters may be null and are passed to the generator unchanged.
        String srcParams = alert.getSourceParms();

        // construct source URL, which depends upon the source parameters and the identifier of the SoftwareComponent
        String component = alert.getApplication();

        // A missing application raises the checked AlertException, unlike the RuntimeExceptions
        // used elsewhere in this class.
        if (null == component) {
            throw new AlertException("No source SoftwareComponent defined for alert; cannot source construct URI.");
        }

        // "Director" is a fixed second argument, and the component and parameters come from the
        // alert.
        return this.urlGenerator.generateUrl(component, "Director", srcParams);
    }

    /**
     * Gives enable and disable one shared message; delete and getSourceUri build the same text
     * inline.
     */
    private static String getUnableToFindMessage(long id) {

        return "Unable to find alert for id " + id;
    }
}
