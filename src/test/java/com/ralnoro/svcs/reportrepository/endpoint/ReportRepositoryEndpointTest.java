package com.ralnoro.svcs.reportrepository.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * The report repository service over SOAP, as the services server serves it under /services.
 */
class ReportRepositoryEndpointTest {

    private static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2";

    private static HttpResponse<String> call(String payload) throws Exception {
        return TestServer.post("/services/ReportRepositoryService", "text/xml;charset=UTF-8",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:rr=\"" + NS + "\">"
                        + "<soapenv:Body>" + payload + "</soapenv:Body></soapenv:Envelope>");
    }

    @Test
    void answersAnOperationByItsPayloadRoot() throws Exception {
        HttpResponse<String> response = call("<rr:pingDAVServerUtilServiceInterfaceRequest>"
                + "<rr:dirPathUrl>SBIP://METASERVER/Shared Data(Folder)</rr:dirPathUrl>"
                + "</rr:pingDAVServerUtilServiceInterfaceRequest>");

        assertEquals(200, response.statusCode(), response.body());
        assertTrue(response.body().matches("(?s).*pingDAVServerUtilServiceInterfaceResponse.*pingResult>true</.*"), response.body());
    }

    @Test
    void anExceptionHolderBecomesAFaultWithItsDetail() throws Exception {
        HttpResponse<String> response = call("<rr:pingDAVServerUtilServiceInterfaceRequest>"
                + "<rr:dirPathUrl>Shared Data</rr:dirPathUrl>"
                + "</rr:pingDAVServerUtilServiceInterfaceRequest>");

        assertEquals(500, response.statusCode());
        assertTrue(response.body().matches("(?s).*<faultstring[^>]*>SERVER ERROR</faultstring>.*"), response.body());
        assertTrue(response.body().matches("(?s).*<detail>.*ServiceException.*Message>\"Shared Data\" is not a path URL.*"),
                response.body());
    }

    @Test
    void aRepositoryCallWithoutAnAuthenticatedCallerIsAFault() throws Exception {
        HttpResponse<String> response = call("<rr:getReportRepositoriesRepositoryFactoryServiceInterfaceRequest/>");

        assertEquals(500, response.statusCode());
        assertTrue(response.body().contains("SecurityContextHolder is not populated"), response.body());
    }
}
