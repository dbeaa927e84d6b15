package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *  * @generated
 * <p>Java class for anonymous complex type.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="CWMWHP:WarehouseEvent"/>
 *         &lt;element ref="CWMWHP:ScheduleEvent"/>
 *         &lt;element ref="CWMWHP:PointInTimeEvent"/>
 *         &lt;element ref="CWMWHP:CustomCalendarEvent"/>
 *         &lt;element ref="CWMWHP:RecurringPointInTimeEvent"/>
 *         &lt;element ref="CWMWHP:IntervalEvent"/>
 *         &lt;element ref="CWMWHP:ExternalEvent"/>
 *         &lt;element ref="CWMWHP:InternalEvent"/>
 *         &lt;element ref="CWMWHP:CascadeEvent"/>
 *         &lt;element ref="CWMWHP:RetryEvent"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * &lt;/pre>
 *  
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmwhpWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEvent" })
@XmlRootElement(name = "CWMWHP:WarehouseProcess.warehouseEvent")
public class CWMWHPWarehouseProcessWarehouseEvent {

    @XmlElements({ @XmlElement(name = "CWMWHP:WarehouseEvent", type = CWMWHPWarehouseEvent.class), @XmlElement(name = "CWMWHP:ScheduleEvent", type = CWMWHPScheduleEvent.class),
            @XmlElement(name = "CWMWHP:PointInTimeEvent", type = CWMWHPPointInTimeEvent.class), @XmlElement(name = "CWMWHP:CustomCalendarEvent", type = CWMWHPCustomCalendarEvent.class),
            @XmlElement(name = "CWMWHP:RecurringPointInTimeEvent", type = CWMWHPRecurringPointInTimeEvent.class), @XmlElement(name = "CWMWHP:IntervalEvent", type = CWMWHPIntervalEvent.class),
            @XmlElement(name = "CWMWHP:ExternalEvent", type = CWMWHPExternalEvent.class), @XmlElement(name = "CWMWHP:InternalEvent", type = CWMWHPInternalEvent.class),
            @XmlElement(name = "CWMWHP:CascadeEvent", type = CWMWHPCascadeEvent.class), @XmlElement(name = "CWMWHP:RetryEvent", type = CWMWHPRetryEvent.class) })
    protected List<Object> cwmwhpWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEvent;

    /**
     * Gets the value of the cwmwhpWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEvent
     * property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * cwmwhpWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEvent
     * property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEvent()
     *     .add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CWMWHPWarehouseEvent }
     * {@link CWMWHPScheduleEvent }
     * {@link CWMWHPPointInTimeEvent }
     * {@link CWMWHPCustomCalendarEvent }
     * {@link CWMWHPRecurringPointInTimeEvent }
     * {@link CWMWHPIntervalEvent }
     * {@link CWMWHPExternalEvent }
     * {@link CWMWHPInternalEvent }
     * {@link CWMWHPCascadeEvent }
     * {@link CWMWHPRetryEvent } 
     * 
     * 
     */
    public List<Object> getCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEvent() {
        if (cwmwhpWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEvent == null) {
            cwmwhpWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEvent = new ArrayList<Object>();
        }
        return this.cwmwhpWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEvent;
    }

}
