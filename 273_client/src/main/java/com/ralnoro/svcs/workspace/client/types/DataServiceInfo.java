/*
 * Service info of the data service, with nothing added to ServiceInfo. The empty propOrder leaves
 * the element order unfixed.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataServiceInfo", propOrder = {})
public class DataServiceInfo extends ServiceInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
}
