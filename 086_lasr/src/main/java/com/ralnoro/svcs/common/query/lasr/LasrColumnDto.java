/*
 * Column metadata DTO that extends ColumnDto with a format, a decimal width and a precision. It
 * serializes to JSON with an "objectType" type property and to XML as a root element, and ignores
 * unknown JSON properties. Column identity rests on two things only: the name and the owning data
 * source. Both equals and hashCode use just those two, so two columns with the same name in equal
 * tables compare equal even when their format, label or precision differ.
 */
package com.ralnoro.svcs.common.query.lasr;

import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.TableDto;

import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.annotate.JsonTypeInfo.As;
import org.codehaus.jackson.annotate.JsonTypeInfo.Id;

@JsonTypeInfo(use=Id.NAME, include=As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
public class LasrColumnDto extends ColumnDto {
	
	private static final long serialVersionUID = 1L;
	
	private String format;
	private int decimalWidth;
	private int precision;
	
	public LasrColumnDto() {
	}
	
	/**
	 * Fills the inherited ColumnDto fields through their setters, then sets this class's own three
	 * fields; sasTypeText becomes the type name and tableDto becomes the data source.
	 */
	public LasrColumnDto(String name, String id, String label, String description, int displaySize, String format, int decimalWidth, int precision, int expressionType, String sasTypeText, TableDto tableDto) {
		setDataSource(tableDto);
		setName(name);
		setId(id);
		setDescription(description);
		setTypeName(sasTypeText);
		setExpressionType(expressionType);
		setLabel(label);
		setDisplaySize(displaySize);
		setFormat(format);
		setDecimalWidth(decimalWidth);
		setPrecision(precision);
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public int getDecimalWidth() {
		return decimalWidth;
	}

	public void setDecimalWidth(int decimalWidth) {
		this.decimalWidth = decimalWidth;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	@Override
	@JsonIgnore
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof LasrColumnDto))
			return false;
		LasrColumnDto o2 = (LasrColumnDto) o;
		// Compares names in a null-safe way: two null names count as equal. The data source is
		// checked only when the names already match.
		boolean isEqual = getName() == null ? o2.getName() == null
				: getName().equals(o2.getName());
		if (isEqual)
			isEqual = getDataSource() == null ? o2.getDataSource() == null
					: getDataSource().equals(o2.getDataSource());
		return isEqual;
	}
	
	@Override
	@JsonIgnore
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal columns always get equal
		// hashes. With a null name and a null data source the result is 31*(31*17+0)+0 = 16337.
		int result = 17;
		result = 31 * result + (getName() == null ? 0 : getName().hashCode());
		result = 31 * result
				+ (getDataSource() == null ? 0 : getDataSource().hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		return "LasrColumnDto[name=" + getName() + ",table=" + getDataSource()
				+ "]";
	}
	
}
