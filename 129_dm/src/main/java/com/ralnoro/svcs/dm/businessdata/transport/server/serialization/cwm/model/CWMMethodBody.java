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
 * This holds the element form of a method body inside CWMMethod's mixed list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmProcedureExpressionOrCWMQueryExpression" })
@XmlRootElement(name = "CWM:Method.body")
public class CWMMethodBody {

	// Procedure and query expressions share one list in document order, and the element name picks
	// the class. Nothing here limits the list to one entry, so it may hold zero or several.
	@XmlElements({ @XmlElement(name = "CWM:ProcedureExpression", type = CWMProcedureExpression.class), @XmlElement(name = "CWM:QueryExpression", type = CWMQueryExpression.class) })
	protected List<Object> cwmProcedureExpressionOrCWMQueryExpression;

	/**
	 * Gets the value of the cwmProcedureExpressionOrCWMQueryExpression property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the cwmProcedureExpressionOrCWMQueryExpression property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCWMProcedureExpressionOrCWMQueryExpression().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CWMProcedureExpression } {@link CWMQueryExpression }
	 * 
	 * 
	 */
	public List<Object> getCWMProcedureExpressionOrCWMQueryExpression() {
		// The list is created on the first call, even one that only reads.
		if (this.cwmProcedureExpressionOrCWMQueryExpression == null)
			this.cwmProcedureExpressionOrCWMQueryExpression = new ArrayList<Object>();
		return this.cwmProcedureExpressionOrCWMQueryExpression;
	}
}
