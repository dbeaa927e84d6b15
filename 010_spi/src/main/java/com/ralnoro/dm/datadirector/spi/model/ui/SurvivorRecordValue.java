package com.ralnoro.dm.datadirector.spi.model.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Defines the compare value of a survivor record condition.
 * 
 */
public class SurvivorRecordValue implements ISurvivorRecordValue {
	
	private String 		_type;
	private String 		_valueText;
	private String 		_valueList;
	private Date 		_valueDate;
	/**
	 * SimpleDateFormat keeps mutable state, so this per-instance formatter must not be used by
	 * several threads at once.
	 */
	private final SimpleDateFormat ISO_9601_DATETIME_TZ_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	{
		ISO_9601_DATETIME_TZ_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	
	/**
	 * The ISurvivorRecordValue type in the condition expression.
	 * 
	 * @return the value of the property
	 */
	public String getType() {
		return _type;
	}
	
	/**
	 * The ISurvivorRecordValue type in the condition expression.
	 * 
	 * @param type the value to set
	 */
	public void setType(String type) {
		_type = type;
	}
	
	/**
	 * The ISurvivorRecordValue text value in the condition expression
	 * 
	 * @return the value of the property
	 */
	public String getValueText() {
		return _valueText;
	}
	
	/**
	 * The ISurvivorRecordValue text value in the condition expression
	 * 
	 * @param value the value to set
	 */
	public void setValueText(String value) {
		_valueText = value;
	}
	
	/**
	 * The ISurvivorRecordValue text list value in the condition expression
	 * 
	 * @return the value of the property
	 */
	public String getValueList() {
		return _valueList;
	}
	
	/**
	 * The ISurvivorRecordValue text list value in the condition expression
	 * 
	 * @param value the value to set
	 */
	public void setValueList(String value) {
		_valueList = value;
	}
	
	/**
	 * The ISurvivorRecordValue date value in the condition expression
	 * 
	 * @return the value of the property
	 */
	public Date getValueDate() {
		return _valueDate;
	}
	
	/**
	 * The ISurvivorRecordValue date value in the condition expression
	 * 
	 * @param value the value to set
	 */
	public void setValueDate(Date value) {
		_valueDate = value;
	}
	
	/**
	 * returns the type ISurvivorRecordValue value
	 * @return depending on the _type one of _valueText, _valueList or _valueDate
	 */
	public Object getValue() {
		// The type is matched ignoring case. A column reference shares the text field, and a null
		// or unknown type yields null.
		if (null != this._type) {
			if ("survivorValueText".equalsIgnoreCase(this._type) || "survivorValueColumn".equalsIgnoreCase(this._type))
				return this._valueText;
			else if ("survivorValueTextList".equalsIgnoreCase(this._type))
				return this._valueList;
			else if ("survivorValueDate".equalsIgnoreCase(this._type))
				return this._valueDate;
		}
		return null;
	}

	/**
	 * Returns the string version of the ISurvivorRecordValue value. If no value specified an empty string "" is returned.
	 * @return the string for compare value
	 */
	@Override
	public String toString() {
		// Stays empty when the type is null or matches none of the branches.
		String valueString = "";
		
		if ("survivorValueText".equalsIgnoreCase(this._type) || "survivorValueColumn".equalsIgnoreCase(this._type) || "survivorValueTextList".equalsIgnoreCase(this._type)){
			// For the text, column and list types the value must not be null. Double quotes are
			// escaped with a backslash before the value is wrapped.
			String tempStr =((String)this.getValue()).replace("\"", "\\\"");
			// Any of the three types with a newline becomes a bracketed list: "a\nb" gives
			// ["a","b"]. String.split drops trailing empty items, so "a\n" gives ["a"].
			if (tempStr.contains("\n")){
				String[] listItems=tempStr.split("\n");
				String listStr = "[";
				for(int i=0; i<listItems.length; i++){
					String itemStr="\""+listItems[i]+"\"";
					if(i<(listItems.length-1))
						itemStr+=",";
					listStr+=itemStr;
				}
				listStr+="]";
				valueString=listStr;
			}else{
				// A single column reference is emitted bare, while text is wrapped in double
				// quotes.
				if("survivorValueColumn".equalsIgnoreCase(this._type)){
					valueString=(tempStr);
				}else
					valueString="\""+tempStr+"\"";
			}
		}else if ( "survivorValueDate".equalsIgnoreCase(this._type) ){
			Date date = (Date) this.getValue();
			
			String dateISOFormat = ISO_9601_DATETIME_TZ_FORMAT.format(date);
			
			if (dateISOFormat !=null)
				dateISOFormat = dateISOFormat.replace("\"", "\\\"");
			
			valueString = "\""+dateISOFormat+"\"";
		}
		
		return valueString;
	}
	
}
