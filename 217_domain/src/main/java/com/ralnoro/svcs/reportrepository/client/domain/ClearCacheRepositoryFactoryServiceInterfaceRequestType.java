package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request that the repository factory clear its cache
 *
 *
 * <p>Java class for ClearCacheRepositoryFactoryServiceInterfaceRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClearCacheRepositoryFactoryServiceInterfaceRequestType")
public class ClearCacheRepositoryFactoryServiceInterfaceRequestType
    implements Serializable
{

    /**
     * No fields and no propOrder: this request carries no parameters, so the element itself is the
     * whole message.
     */
    private final static long serialVersionUID = 1L;

}
