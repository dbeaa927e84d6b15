/*
 * Binds an XML complex type that declares no properties, so an instance carries no data beyond its
 * type when marshalled or serialized.
 */
package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java Class for GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType complex type.
 * <p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType")
public class GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType implements Serializable {
    /**
     * Java serialization checks this fixed value instead of one computed from the class shape, so
     * adding fields later does not by itself reject older streams.
     */
    private static final long serialVersionUID = 1L;

    // empty class
}
