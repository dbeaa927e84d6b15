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
 * Lines response type representing three separate but correlating arrays --
 * lines, line types, and carriage control
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LinesResponseType", propOrder = {"lines", "lineTypes", "carriageControls"})
public class LinesResponseType
    implements Serializable
{

    // Elements go out as lines, line types, carriage controls. This order differs from
    // LanguageLogWorkspaceEvent.
    private static final long serialVersionUID = 1L;

    /**
     * Lines array
     */
    @XmlElement(name = "Lines", required = true)
    protected LinesType lines;

    /**
     * Line types array, corresponding one-to-one with the Lines array.
     */
    @XmlElement(name = "LineTypes", required = true)
    protected LineTypesType lineTypes;

    /**
     * Carriage control array, corresponding one-to-one with the Lines array.
     */
    @XmlElement(name = "CarriageControls", required = true)
    protected CarriageControlsType carriageControls;
    
    // Index i of lines, line types and carriage controls describes one line. The setters do not
    // check that the lengths match.
    public LinesType getLines() {
        return lines;
    }

    public void setLines(LinesType lines) {
        this.lines = lines;
    }

    public LineTypesType getLineTypes() {
        return lineTypes;
    }

    public void setLineTypes(LineTypesType lineTypes) {
        this.lineTypes = lineTypes;
    }

    public CarriageControlsType getCarriageControls() {
        return carriageControls;
    }

    public void setCarriageControls(CarriageControlsType cc) {
        this.carriageControls = cc;
    }

}
