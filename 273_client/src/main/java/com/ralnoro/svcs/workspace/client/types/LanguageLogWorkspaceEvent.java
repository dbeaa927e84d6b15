/*
 * Carries a batch of log lines as a language workspace event, using the line, line-type and
 * carriage-control types from the saslog client package. Its XML lists CarriageControls, LineTypes
 * and Lines in that order, which is the reverse of the order LinesResponseType uses for the same
 * three elements. All three follow the inherited Type element.
 */
package com.ralnoro.svcs.workspace.client.types;

import com.ralnoro.svcs.saslog.client.types.CarriageControlsType;
import com.ralnoro.svcs.saslog.client.types.LineTypesType;
import com.ralnoro.svcs.saslog.client.types.LinesType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Language log workspace event
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LanguageLogWorkspaceEvent", propOrder = {"carriageControls", "lineTypes", "lines"})
public class LanguageLogWorkspaceEvent
    extends LanguageWorkspaceEvent
    implements Serializable
{

    private static final long serialVersionUID = 1L;

    // The three arrays are held as separate objects. Nothing in this class checks that their
    // lengths match or that entries line up by position.
    @XmlElement(name = "CarriageControls", required = true)
    protected CarriageControlsType carriageControls;

    @XmlElement(name = "LineTypes", required = true)
    protected LineTypesType lineTypes;

    @XmlElement(name = "Lines", required = true)
    protected LinesType lines;

	public CarriageControlsType getCarriageControls() {
		return carriageControls;
	}

	public void setCarriageControls(CarriageControlsType value) {
    	this.carriageControls = value;
    }

    public LineTypesType getLineTypes() {
        return lineTypes;
    }

    public void setLineTypes(LineTypesType value) {
        this.lineTypes = value;
    }

    public LinesType getLines() {
        return lines;
    }

    // The setter stores the object it is given, so later changes to it show up in this event.
    public void setLines(LinesType lines) {
        this.lines = lines;
    }

}
