/*
 * Builds a two-action workflow request, sends it through the code generation service bean of the
 * running test server, and checks the returned workflow XML with XPath. The workflow DTO and an
 * Oozie communication DTO go into one wrapper request. The response status must be "OK" before its
 * query code is parsed, and each assertion then reads one node of the generated document.
 */
package com.ralnoro.svcs.common.query.generation.oozie;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.common.query.generation.services.CodeGenerationServiceInterface;
import com.ralnoro.svcs.common.query.model.OozieCommunicationDto;
import com.ralnoro.svcs.common.query.model.OozieWorkflowActionDto;
import com.ralnoro.svcs.common.query.model.OozieWorkflowDto;
import com.ralnoro.svcs.common.query.model.OozieWorkflowHiveActionDto;
import com.ralnoro.svcs.common.query.model.OozieWorkflowShellActionDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.server.TestServer;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class OozieWorkflowGenerationTest {

    /**
     * A workflow of a Hive and a shell action, marshalled from the classes generated from the
     * workflow and action schemas: each action goes on to the next, then to end, and on error to kill.
     */
    @Test
    void workflowOfTwoActions() throws Exception {
        // Both the builder argument and name() get "load"; only the name attribute is checked, at
        // /workflow-app/@name.
        OozieWorkflowDto workflow = new OozieWorkflowDto.Builder("load").name("load")
                .globalJobXmls(Collections.singletonList("hive-site.xml")).build();
        // The list order sets the transitions. The first action, "hive", becomes the start target
        // and its ok goes to "notify", while the last action's ok goes to end. The explicit type
        // argument lets both action subtypes share one list.
        workflow.setActions(Arrays.<OozieWorkflowActionDto> asList(new OozieWorkflowHiveActionDto.Builder("hive", "load.q").build(),
                new OozieWorkflowShellActionDto.Builder("notify").exec("echo").build()));
        OozieCommunicationDto oozie = new OozieCommunicationDto();
        oozie.setConnectionType("Oozie");
        ClientGenerationWrapperDto request = new ClientGenerationWrapperDto();
        request.setCommunicationDto(oozie);
        request.setActionDto(workflow);

        GenServiceResponseDto response = TestServer.context().getBean("cqsCodeGenerationService", CodeGenerationServiceInterface.class)
                .generateCode(request);

        // The service's error message is the failure text, so a failed generation shows its reason
        // before any attempt to parse absent code.
        assertEquals("OK", response.getResponseStatusCode(), response.getErrorMessage());
        // A default factory is not namespace aware, so the unprefixed paths below match elements
        // by their plain names.
        Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(response.getQueryCode())));
        XPath xpath = XPathFactory.newInstance().newXPath();
        assertEquals("load", xpath.evaluate("/workflow-app/@name", xml));
        assertEquals("hive-site.xml", xpath.evaluate("/workflow-app/global/job-xml", xml));
        // start points at the first action in the list.
        assertEquals("hive", xpath.evaluate("/workflow-app/start/@to", xml));
        assertEquals("load.q", xpath.evaluate("/workflow-app/action[@name='hive']/hive/script", xml));
        assertEquals("notify", xpath.evaluate("/workflow-app/action[@name='hive']/ok/@to", xml));
        assertEquals("echo", xpath.evaluate("/workflow-app/action[@name='notify']/shell/exec", xml));
        // Only the last action's ok target is end; the one before it goes to the next action.
        assertEquals("end", xpath.evaluate("/workflow-app/action[@name='notify']/ok/@to", xml));
        assertEquals("kill", xpath.evaluate("/workflow-app/action[@name='notify']/error/@to", xml));
        assertEquals("end", xpath.evaluate("/workflow-app/end/@name", xml));
    }
}
