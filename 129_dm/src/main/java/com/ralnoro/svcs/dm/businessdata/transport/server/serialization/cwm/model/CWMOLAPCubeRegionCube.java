package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the CWMOLAP:CubeRegion.cube child element. Each nested CWMOLAP:Cube element becomes one
 * entry in cwmolapCube, in document order. The cubes are held here as full objects, not as id
 * references like the cube attribute of CWMOLAPCubeRegion.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
		propOrder = {
		"cwmolapCube"
	})
@XmlRootElement(name = "CWMOLAP:CubeRegion.cube")
public class CWMOLAPCubeRegionCube
{
	@XmlElement(name = "CWMOLAP:Cube")
	protected List<CWMOLAPCube> cwmolapCube;
	/**
	 * Gets the value of the cwmolapCube property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the cwmolapCube property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getCWMOLAPCube().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CWMOLAPCube }
	 * 
	 * 
	 */
	public List<CWMOLAPCube> getCWMOLAPCube() {
		if (cwmolapCube == null) {
			cwmolapCube = new ArrayList<CWMOLAPCube>();
		}
		return this.cwmolapCube;
	}
}
