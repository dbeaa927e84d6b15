/*
 * SOAP endpoint that unpacks a GetGMLData request, calls the injected service with its fields and
 * wraps the returned string in a GetGMLDataResponse element.
 */
package com.ralnoro.svcs.gms.server.impl.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.annotation.EndpointSecureOptional;
import com.ralnoro.svcs.gms.client.GMSExceptionHolder;
import com.ralnoro.svcs.gms.client.GeoMapServiceInterface;
import com.ralnoro.svcs.gms.client.types.GetGMLDataResponseType;
import com.ralnoro.svcs.gms.client.types.GetGMLDataType;
import com.ralnoro.svcs.gms.client.types.ObjectFactory;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@EndpointSecureOptional
public class GeoMapServiceInterfaceEndpoint {
    private GeoMapServiceInterface geoMapServiceInterface;

    public void setGeoMapServiceInterface(final GeoMapServiceInterface geoMapServiceInterface) {
        this.geoMapServiceInterface = geoMapServiceInterface;
    }

    /**
     * Requests are routed here by the WS-Addressing action or by a payload root element named
     * GetGMLData in the service namespace.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3/wsdl/GeoMapServiceInterface/getGMLData")
    @PayloadRoot(localPart = "GetGMLData", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3")
    public JAXBElement<GetGMLDataResponseType> getGMLData(JAXBElement<GetGMLDataType> objElem)throws GMSExceptionHolder{
          // Fields are copied unchanged, nulls included; the executor later drops null or empty
          // optional values and rejects a null name.
          GetGMLDataType obj = objElem.getValue();
          String name = obj.getName();
          String location = obj.getLocation();
          String subset = obj.getSubset();
          String id = obj.getId();
          String projection = obj.getProjection();
          Integer xRes = obj.getXRes();
          Integer yRes = obj.getYRes();
          // A GMSExceptionHolder from the service propagates out of this method, where
          // GMSExceptionResolver turns it into a SOAP fault.
          String ret = geoMapServiceInterface.getGMLData(name,location,subset,id,projection,xRes,yRes);
          GetGMLDataResponseType retArg = new ObjectFactory().createGetGMLDataResponseType();
          retArg.setResult(ret);
          // The response type is wrapped in a JAXBElement so that it is marshalled with its
          // GetGMLDataResponse root element.
          JAXBElement<GetGMLDataResponseType> retArgElem = new ObjectFactory().createGetGMLDataResponse(retArg);
          return retArgElem;
    }
}
