package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.OutputTableFormatAndDelimiter;
import com.ralnoro.dm.datadirector.util.MiscUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Turns UI table options into HADOOP.PROPERTY code generation options for Hive tables.
 */
public class HiveTableOptionConverter extends BaseOptionConverter implements
		TableOptionConverterInterface {

	/**
	 * Maps a UI option name to its code generation name. Both entries map a name to itself.
	 */
	private Map<String, String> optionMap = new HashMap<String, String>();
	
	@Autowired
	private MiscUtils _miscUtils;
	
	/**
	 * Option key map
	 */
	public HiveTableOptionConverter() {
		optionMap.put("outputTableFormat",
				 "outputTableFormat");
		optionMap.put("hdfsTableLocation",
				 "hdfsTableLocation");
	}
/**
 * Whether the option is the output table format option
 * @param name option name
 * @return true for the output table format option
 */
	public boolean isOutputTableOption(String name) {
		return "outputTableFormat".equals(name);
	}
/**
 * Get file table type value
 * @param value format and delimiter option value
 * @return Hive storage format, or null
 */
	private String getOutputTableTypeValueConverted(Object value) {
		if(!(value instanceof OutputTableFormatAndDelimiter))return null;
		OutputTableFormatAndDelimiter format = (OutputTableFormatAndDelimiter)value;
		String type = format.getOutputTableFormat();
		// The hive, json and source formats and any unknown value have no storage keyword here.
		// They yield null, so no outputTableFormat option is emitted.
		if("hive".equalsIgnoreCase(type)) return null;
		if("sequence".equalsIgnoreCase(type)) return "SEQUENCEFILE";
		if("text".equalsIgnoreCase(type)) return "TEXTFILE";
		if("parquet".equalsIgnoreCase(type)) return "PARQUET";
		if("orc".equalsIgnoreCase(type)) return "ORC";
		if("avro".equalsIgnoreCase(type)) return "AVRO";
		if("json".equalsIgnoreCase(type)) return null;
		if("source".equalsIgnoreCase(type)) return null;
		return null;
	}
/**
 * Get hive delimiter value
 * @param value format and delimiter option value
 * @return Hive delimiter for text tables, or null
 */
	private String getOutputTableDelimiterValueConverted(Object value) {
		if(!(value instanceof OutputTableFormatAndDelimiter))return null;
		OutputTableFormatAndDelimiter format = (OutputTableFormatAndDelimiter)value;
		String type = format.getOutputTableFormat();
		// A delimiter is produced only for text format. Every other format ignores the delimiter
		// setting.
		if("text".equalsIgnoreCase(type)) {
			String delim = _miscUtils.getHiveDelimiterFromToken(format.getDelimiter());
			return delim;
		}
		return null;
	}

	@Override
	protected Map<String, String> getOptionNameMap() {
		return optionMap;
	}

/**
 * Get table option values
 * @param uiName option name from the UI
 * @param value option value
 * @return code generation option names and values
 */
	@Override
	public List<TableOptionKeyValue> getCodegenOptionNameAndValue(String uiName, Object value) {
		List<TableOptionKeyValue> values = new ArrayList<TableOptionKeyValue>();
		if (isOutputTableOption(uiName)) {
			String type = getOutputTableTypeValueConverted(value);
			// Both are derived from the same value and each is added only when non-null. The list
			// may therefore hold zero, one or two entries.
			String delimiter = getOutputTableDelimiterValueConverted(value);

			if (null != type) {
				values.add(new TableOptionKeyValue("HADOOP.PROPERTY",
						"outputTableFormat", type));
			}
			if (null != delimiter) {
				values.add(new TableOptionKeyValue("HADOOP.PROPERTY",
						"outputTableDelimiter", delimiter));
			}
		} else {
			List<TableOptionKeyValue> vals = getRealNameAndValue(uiName,
					value);
			if (null != vals && !vals.isEmpty())
				values.addAll(vals);
		}
		return values;
	}

	private List<TableOptionKeyValue> getRealNameAndValue(String uiName,
			Object value) {

		List<TableOptionKeyValue> values = new ArrayList<TableOptionKeyValue>();

		// A name missing from the option map, or a null value, gives an empty list, so such
		// options are dropped.
		String realName = this.getOptionNameMap().get(uiName);

		String realValue = (value != null)?value.toString():null;

		if (null != realName && null != realValue) {
			values.add(new TableOptionKeyValue("HADOOP.PROPERTY",
					realName, realValue));
		}
		return values;
	}

}
