/*
 * Exercises the scheduling service's SOAP endpoint with hand-built request bodies sent through
 * callSignedIn, and reads the responses with a regular expression instead of an XML parser. ok,
 * all and createJob are shared with DeployedJobLifecycleTest. The flow test walks one job through
 * its whole life in a fixed order, and each step depends on the one before. The last test skips
 * the endpoint and calls the server classes directly with a local session.
 */
package com.ralnoro.svcs.scheduling.server.impl.endpoint;

import static com.ralnoro.svcs.scheduling.server.impl.endpoint.SchedulingServiceInterfaceEndpointTest.callSignedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.server.ServerFlowInfo;
import com.ralnoro.scheduler.server.ServerUtilities;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Deployed jobs and flows over the scheduling service's SOAP endpoint, signed in: the servers of
 * the metadata server, a deployed job, a flow of it scheduled on a scheduling server, its next run
 * times, data and removal; and, in the program, a flow whose commit fails.
 */
class SchedulingFlowsEndpointTest {

    /**
     * Namespace for the m prefix in request bodies. The envelope from
     * SchedulingServiceInterfaceEndpointTest.call binds s, xsi and xs but not m, so any body that
     * uses m: declares it itself.
     */
    static final String M = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3";

    /**
     * Fails unless the status is 200, with the body as the message so that a SOAP fault's text
     * shows in the report. Returns the body so it can be passed straight to all.
     */
    static String ok(HttpResponse<String> response) {
        assertEquals(200, response.statusCode(), response.body());
        return response.body();
    }

    /**
     * Returns the text of every element with this local name, in document order, whatever
     * namespace prefix it carries. The element must hold plain text only, because [^<]* stops at
     * any child tag. Example: for <a:id>J1</a:id><id>J2</id> and element id, the result is [J1,
     * J2].
     */
    static List<String> all(String body, String element) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + element + ">([^<]*)</(?:\\w+:)?" + element + ">").matcher(body);
        List<String> values = new ArrayList<>();
        while (m.find()) {
            values.add(m.group(1));
        }
        return values;
    }

    /**
     * Sends CreateDeployedJob and returns the raw body without checking the status, so a caller
     * can inspect a fault, as aSecondJobOfTheSameNameIsRefused does. ModifyNameForUniqueness is
     * false, and every caller uses a distinct name.
     */
    static String createJob(String name) throws Exception {
        return callSignedIn("<s:CreateDeployedJob xmlns:m=\"" + M + "\"><s:JobName>" + name + "</s:JobName>"
                + "<s:ModifyNameForUniqueness>false</s:ModifyNameForUniqueness>"
                + "<m:BatchServer><idDataBinding>A0000001.SC170003</idDataBinding></m:BatchServer>"
                + "<m:SASFolder><location>/Shared/Jobs</location></m:SASFolder>"
                + "<s:AssociatedJob><idDataBinding>A0000001.JB170001</idDataBinding></s:AssociatedJob>"
                + "<s:JobArgs>-x</s:JobArgs></s:CreateDeployedJob>").body();
    }

    @Test
    void serversOfTheMetadataServerByType() throws Exception {
        // With Type and SubType 0 the list must include the data step batch server by name; other
        // servers may also appear.
        String batch = ok(callSignedIn("<s:GetBatchServers><s:Type>0</s:Type><s:SubType>0</s:SubType></s:GetBatchServers>"));
        assertTrue(all(batch, "nameDataBinding").contains("Data Step Batch Server"), batch);
        // Type 1 must return exactly one scheduling server, while Type 0 must return two, which
        // the next call checks.
        String processManagers = ok(callSignedIn("<s:GetSchedulingServers><s:Type>1</s:Type></s:GetSchedulingServers>"));
        assertEquals(List.of("Process Manager Server"), all(processManagers, "nameDataBinding"));
        String any = ok(callSignedIn("<s:GetSchedulingServers><s:Type>0</s:Type></s:GetSchedulingServers>"));
        assertEquals(2, all(any, "nameDataBinding").size(), any);
        String template = ok(callSignedIn("<s:GetJCLTemplate xmlns:m=\"" + M + "\"><m:BatchServer><idDataBinding>"
                + "A0000001.SC170003</idDataBinding></m:BatchServer></s:GetJCLTemplate>"));
        assertTrue(template.contains("//JOB ACCT=SCHED"), template);
        String holidays = ok(callSignedIn("<s:GetHolidays><s:StartCalendar>2026-12-01T00:00:00Z</s:StartCalendar>"
                + "<s:EndCalendar>2026-12-31T00:00:00Z</s:EndCalendar></s:GetHolidays>"));
        // Exactly one Calendar element must come back for this month-long range.
        assertEquals(1, all(holidays, "Calendar").size(), holidays);
    }

    @Test
    void deployedJobInAScheduledFlow() throws Exception {
        // The job must first be listed among deployed jobs and among jobs not in a flow. After
        // CreateFlow it must be among jobs in a flow, and after DeleteFlow it must be back among
        // jobs not in a flow.
        String job = createJob("load1");
        String jobId = all(job, "idDataBinding").get(0);
        assertTrue(all(ok(callSignedIn("<s:GetDeployedJobs/>")), "nameDataBinding").contains("load1"));
        assertTrue(all(ok(callSignedIn("<s:GetDeployedJobsNotInFlow/>")), "nameDataBinding").contains("load1"));

        // The flow holds the job by id and name, and a time trigger repeating every 1440 minutes,
        // which is one day. Its first idDataBinding is taken as the flow id, so the flow's own id
        // must come before any nested one in the response.
        String flow = ok(callSignedIn("<s:CreateFlow xmlns:m=\"" + M + "\"><s:FlowName>nightly</s:FlowName>"
                + "<s:ModifyNameForUniqueness>false</s:ModifyNameForUniqueness>"
                + "<m:SchedulerServer><idDataBinding>A0000001.SC170001</idDataBinding></m:SchedulerServer>"
                + "<m:SASFolder><location>/Shared/Flows</location></m:SASFolder>"
                + "<m:Job><idDataBinding>" + jobId + "</idDataBinding><nameDataBinding>load1</nameDataBinding></m:Job>"
                + "<m:TriggerEvent xsi:type=\"timeEventInfo\"><startTimeDataBinding>2030-01-01T02:00:00Z</startTimeDataBinding>"
                + "<intervalMinutesDataBinding>1440</intervalMinutesDataBinding></m:TriggerEvent></s:CreateFlow>"));
        String flowId = all(flow, "idDataBinding").get(0);
        assertTrue(all(ok(callSignedIn("<s:GetDeployedJobsInFlow/>")), "nameDataBinding").contains("load1"));
        // The same Flow element identifies the flow in every later call.
        String flowElement = "<m:Flow><idDataBinding>" + flowId + "</idDataBinding></m:Flow>";

        String scheduled = ok(callSignedIn("<s:ScheduleFlow xmlns:m=\"" + M + "\">" + flowElement + "</s:ScheduleFlow>"));
        assertEquals(List.of("true"), all(scheduled, "scheduledDataBinding"), scheduled);
        String flows = ok(callSignedIn("<s:GetScheduledFlows/>"));
        assertTrue(all(flows, "nameDataBinding").contains("nightly"), flows);

        // Worked example: the trigger fires at 02:00 and repeats daily. Asked for 3 dates starting
        // at 12:00 of the start day, that day's run has already passed, so the answer is 02:00 on
        // each of the next three days. Count caps the result even though the window reaches
        // further.
        String dates = ok(callSignedIn("<s:GetNextScheduledDates xmlns:m=\"" + M + "\">" + flowElement
                + "<s:StartCalendar>2030-01-01T12:00:00Z</s:StartCalendar><s:EndCalendar>2030-01-10T00:00:00Z</s:EndCalendar>"
                + "<s:Count>3</s:Count></s:GetNextScheduledDates>"));
        assertEquals(List.of("2030-01-02T02:00:00Z", "2030-01-03T02:00:00Z", "2030-01-04T02:00:00Z"), all(dates, "NextDate"));

        // The first Columns value must be the header Name. The values must include the flow's
        // name, its server, scheduled true and the signed-in user svcs.
        List<String> data = all(ok(callSignedIn("<s:GetFlowData><s:FlowId>" + flowId + "</s:FlowId></s:GetFlowData>")), "Columns");
        assertEquals("Name", data.get(0));
        assertTrue(data.containsAll(List.of("nightly", "Process Manager Server", "true", "svcs")), data.toString());

        ok(callSignedIn("<s:UnscheduleFlow xmlns:m=\"" + M + "\">" + flowElement + "</s:UnscheduleFlow>"));
        assertFalse(all(ok(callSignedIn("<s:GetScheduledFlows/>")), "nameDataBinding").contains("nightly"));
        ok(callSignedIn("<s:DeleteFlow xmlns:m=\"" + M + "\">" + flowElement
                + "<s:RemoveFromScheduler>true</s:RemoveFromScheduler></s:DeleteFlow>"));
        // After deletion the flow must be gone from GetFlows, and the job must again be reported
        // as not in a flow.
        assertFalse(all(ok(callSignedIn("<s:GetFlows/>")), "nameDataBinding").contains("nightly"));
        assertTrue(all(ok(callSignedIn("<s:GetDeployedJobsNotInFlow/>")), "nameDataBinding").contains("load1"));
    }

    @Test
    void aSecondJobOfTheSameNameIsRefused() throws Exception {
        // The first call's result is ignored. Only the second call, with the same name, must carry
        // a SchedulingException fault that names the job.
        createJob("load2");
        String again = createJob("load2");
        assertTrue(again.contains("SchedulingException") && again.contains("A deployed job load2 exists."), again);
    }

    /** A flow that the repository refuses to commit (it has no scheduling server) fails its persist. */
    @Test
    void aFlowWhoseCommitFailsFailsItsPersist() throws Exception {
        // A local session is opened from a security context set just for this call and cleared in
        // finally, so the test thread keeps no authentication.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("svcs", "scheduling-persist", List.of()));
        SessionContextInterface session;
        try {
            session = TestServer.context().getBean(UserSessionFactory.class).getLocalSession(SecurityContextHolder.getContext());
        } finally {
            SecurityContextHolder.clearContext();
        }
        ServerUtilities utilities = new ServerUtilities(session, session.getUserContext());
        // The flow is created with a null server and folder and no jobs. It exists in the
        // repository after this call, which is why finally deletes it even when the assertions
        // fail.
        FlowInfo flow = utilities.createFlow("unscheduled", null, null, List.of());
        try {
            // assertThrows also accepts any subclass of RuntimeException. The message must name
            // the missing scheduling server.
            RuntimeException e = assertThrows(RuntimeException.class, () -> new ServerFlowInfo(flow, utilities, null).persist());
            assertTrue(e.getMessage().contains("has no scheduling server"), e.getMessage());
        } finally {
            utilities.deleteDeployedFlow(flow.getId());
        }
    }
}
