/*
 * Drives the scheduling SOAP endpoint end to end, then reads the audit store directly to check
 * what was recorded. A deployed job is created first, and its id goes into a flow creation. The
 * flow's id and name, parsed out of the raw response XML, build one flow element that a schedule,
 * a repeated schedule and an unschedule all send. The audits are then searched by the flow's id
 * and the test's start time, sorted by audit id, and compared as action and outcome pairs.
 */
package com.ralnoro.svcs.aop.auditing.scheduling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.audit.client.AuditField;
import com.ralnoro.svcs.audit.client.AuditSearchCriteria;
import com.ralnoro.svcs.audit.client.AuditSortCriteria;
import com.ralnoro.svcs.audit.dao.AuditData;
import com.ralnoro.svcs.audit.dao.SqlMapAuditDAO;
import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Scheduling a flow through the program's scheduling service (over SOAP, signed in) is audited:
 * a flow scheduled, scheduling it again (refused), and unscheduling it.
 */
class SchedulingAuditAdviceTest {

    /**
     * Namespace bound to the prefix s in every envelope, so request bodies must write service
     * elements as s:...
     */
    private static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3";
    /**
     * Namespace bound to the prefix m in every envelope, used for model elements such as m:Flow.
     */
    private static final String M = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3";

    /**
     * Wraps the body in an envelope whose header carries a WS-Security UsernameToken with a
     * plain-text password. It returns the response text without looking at its status, so the
     * refused repeat schedule still yields text to search.
     */
    private static String call(String body) throws Exception {
        HttpResponse<String> response = TestServer.post("/services/SchedulingService", "text/xml",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:s=\"" + NS + "\""
                        + " xmlns:m=\"" + M + "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                        + "<soapenv:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/"
                        + "oasis-200401-wss-wssecurity-secext-1.0.xsd\"><wsse:UsernameToken><wsse:Username>svcs</wsse:Username>"
                        + "<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-"
                        + "profile-1.0#PasswordText\">svcs</wsse:Password></wsse:UsernameToken></wsse:Security></soapenv:Header>"
                        + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>");
        return response.body();
    }

    /**
     * Matches the first element with that local name, with or without a prefix, and captures its
     * text up to the next '<'. For example, "<m:idDataBinding>A1</m:idDataBinding>" gives "A1". If
     * the element is absent, the test fails with the whole body as its message.
     */
    private static String first(String body, String element) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + element + ">([^<]*)<").matcher(body);
        assertTrue(m.find(), body);
        return m.group(1);
    }

    @Test
    void schedulingAFlowIsAudited() throws Exception {
        // the store keeps the audits of earlier runs, whose flows had the same identifiers
        Calendar start = Calendar.getInstance();
        // The job's id is the first idDataBinding in this response, and it is what links the flow
        // to the job.
        String job = call("<s:CreateDeployedJob><s:JobName>audited-load</s:JobName>"
                + "<s:ModifyNameForUniqueness>true</s:ModifyNameForUniqueness>"
                + "<m:BatchServer><idDataBinding>A0000001.SC170003</idDataBinding></m:BatchServer>"
                + "<m:SASFolder><location>/Shared/Jobs</location></m:SASFolder>"
                + "<s:AssociatedJob><idDataBinding>A0000001.JB170001</idDataBinding></s:AssociatedJob>"
                + "<s:JobArgs>-x</s:JobArgs></s:CreateDeployedJob>");
        String flow = call("<s:CreateFlow><s:FlowName>audited-flow</s:FlowName>"
                + "<s:ModifyNameForUniqueness>true</s:ModifyNameForUniqueness>"
                + "<m:SchedulerServer><idDataBinding>A0000001.SC170001</idDataBinding></m:SchedulerServer>"
                + "<m:SASFolder><location>/Shared/Flows</location></m:SASFolder>"
                + "<m:Job><idDataBinding>" + first(job, "idDataBinding") + "</idDataBinding></m:Job>"
                + "<m:TriggerEvent xsi:type=\"timeEventInfo\"><startTimeDataBinding>2030-01-01T02:00:00Z</startTimeDataBinding>"
                + "<intervalMinutesDataBinding>1440</intervalMinutesDataBinding></m:TriggerEvent></s:CreateFlow>");
        // The flow's id is both part of every later request and the key the audits are searched
        // by.
        String flowId = first(flow, "idDataBinding");
        // The name is read from the response rather than the request because the audit entries are
        // compared against it.
        String flowName = first(flow, "nameDataBinding");
        String flowElement = "<m:Flow><idDataBinding>" + flowId + "</idDataBinding><nameDataBinding>" + flowName
                + "</nameDataBinding></m:Flow>";

        // The order matters: the audits below must read as a successful submit, a failed submit,
        // then a successful remove.
        call("<s:ScheduleFlow>" + flowElement + "</s:ScheduleFlow>");
        // The second schedule of the same flow is refused, and its response carries this text.
        assertTrue(call("<s:ScheduleFlow>" + flowElement + "</s:ScheduleFlow>").contains("is scheduled already"));
        call("<s:UnscheduleFlow>" + flowElement + "</s:UnscheduleFlow>");

        AuditSearchCriteria criteria = new AuditSearchCriteria();
        criteria.setObjectId(flowId);
        criteria.setStartDate(start);
        // An ascending sort on Id returns the audits in the order the calls were made.
        List<AuditData> audits = TestServer.context().getBean(SqlMapAuditDAO.class)
                .countedSearch(criteria, AuditSortCriteria.withAsc(AuditField.Id));
        assertEquals(List.of("Submit true", "Submit false", "Remove true"), audits.stream()
                .map(a -> a.getActionType() + " " + a.isActionSucceeded()).collect(Collectors.toList()));
        for (AuditData audit : audits) {
            assertEquals("svcs", audit.getUserId());
            assertEquals("DeployedFlow", audit.getObjectType());
            // The first entry of each audit must be the flow's name under the property flowName.
            assertEquals("flowName=" + flowName, audit.getAuditEntries().get(0).getPropertyName() + "="
                    + audit.getAuditEntries().get(0).getNewValue());
        }
        // The failed submit's audit info holds the same refusal text the caller received.
        assertTrue(audits.get(1).getAuditInfo().contains("is scheduled already"), audits.get(1).getAuditInfo());
    }
}
