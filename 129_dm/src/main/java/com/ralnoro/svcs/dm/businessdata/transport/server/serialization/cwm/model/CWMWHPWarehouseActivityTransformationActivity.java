/*
 * Wraps the "CWMWHP:WarehouseActivity.transformationActivity" element, which holds zero or more
 * "CWMTFM:TransformationActivity" children. An instance becomes one entry in a warehouse
 * activity's mixed child list.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmtfmTransformationActivity"
})
@XmlRootElement(name = "CWMWHP:WarehouseActivity.transformationActivity")
public class CWMWHPWarehouseActivityTransformationActivity {

    @XmlElement(name = "CWMTFM:TransformationActivity")
    protected List<CWMTFMTransformationActivity> cwmtfmTransformationActivity;

    // The list is created on first call and returned live, so added activities are marshalled in
    // list order. It stays empty when the element had no children.
    public List<CWMTFMTransformationActivity> getCWMTFMTransformationActivity() {
        if (cwmtfmTransformationActivity == null) {
            cwmtfmTransformationActivity = new ArrayList<CWMTFMTransformationActivity>();
        }
        return this.cwmtfmTransformationActivity;
    }
}
