package com.ralnoro.datamanagement.mapreduce;

import com.ralnoro.datamanagement.mapreduce.io.converter.ColumnType;
import com.ralnoro.datamanagement.mapreduce.io.converter.PipeField;
import com.ralnoro.datamanagement.mapreduce.util.LoggerUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <h1>Base map/reduce value/key converter.</h1>
 * <p>
 * This base class will do the heavy lifting of reading the
 * configuration and create the fields that define the
 * interactions between the map/reduce job and the PIPE interface.
 * </p>
 */
public abstract class ConvertBasePipes {

	///////////////////////////////////////////////////////////////////////////
	// Private classes
	/////////////////////////////////////////////////////////////////////////// 

	/**
	 * <h1>Implementation of a PipeField</h1>
	 * <p>
	 * Each field can have a mapped name, to invoke the jobs
	 * MAP capability. The types are converted here as well
	 * as the mapped name is 'pre-computed' in case that
	 * is needed ahead of being named.
	 * </p>
	 */
	class ConvertPipeField implements PipeField {

		///////////////////////////////////////////////////////////////////////////
		// Private symbols
		/////////////////////////////////////////////////////////////////////////// 

		private final int mIndex;
		private String mMappedName;
		private final String mName;
		private final String mType;
		private final int mTypeCode;
		private final int mLength;

		///////////////////////////////////////////////////////////////////////////
		// Constructor
		/////////////////////////////////////////////////////////////////////////// 

		/**
		 *  Constructor
		 * @param name Field name.
		 * @param mappedName Field 'mapped' name.
		 * @param type Field type.
		 * @param length Field length.
		 * @param index Field index.
		 */
		public ConvertPipeField(final String name, final String mappedName, final String type, final int length, final int index) {
			mIndex = index;
			mName = name;
			mType = type;
			// Resolve the type code once here so the per-row conversion switches on an int instead
			// of the type name.
			mTypeCode = ColumnType.valueByName(type).getTypeCode();
			mLength = length;
			mMappedName = mappedName;
			// Without a mapping the field keeps its own name, so the mapped name is null only when
			// the name itself is null.
			if (null == mappedName) {
				mMappedName = mName;
			}
		}

		///////////////////////////////////////////////////////////////////////////
		// Public API (getter's)
		/////////////////////////////////////////////////////////////////////////// 

		public int getIndex() { return mIndex; }
		public int getLength() { return mLength; }
		public String getName() { return mName; }
		public String getMappedName() { return mMappedName; }
		public String getType() { return mType; }
		public int getTypeCode() { return mTypeCode; }
	}

	///////////////////////////////////////////////////////////////////////////
	// Protected symbols
	/////////////////////////////////////////////////////////////////////////// 

	protected final Logger mLogger = LoggerFactory.getLogger(getClass().getName());
	protected final Configuration mConf;
	protected PipeField[] mJobFields = null;
	protected boolean mDumpKV = false;

	///////////////////////////////////////////////////////////////////////////
	// Constructor
	/////////////////////////////////////////////////////////////////////////// 

	/**
	 * Constructor
	 * @param conf Job configuration.
	 * @param prefix Configuration prefix.
	 */
	public ConvertBasePipes(final Configuration conf, final String prefix) {
		String[] columns, lengths, mappedFields, types;
		Map<String,String> jobFieldToIOField;

		mConf = conf;

		// Hex dumping is read per prefix, so input and output sides of a stage can be dumped
		// separately.
		mDumpKV = conf.getBoolean(prefix + DMPConfig._PIO_HEXDUMP_SUFFIX, false);
		LoggerUtil.checkLogLevel(conf, getClass().getName());

		jobFieldToIOField = null;
		// Each entry reads as jobField=ioField. For example, "id=cust_id" gives column id the
		// mapped name cust_id. A job field listed twice keeps its last mapping.
		mappedFields = conf.getTrimmedStrings(prefix + DMPConfig._PIO_MAP_SUFFIX);
		if (null != mappedFields && 0 < mappedFields.length) {
			jobFieldToIOField = new HashMap<String,String>();
			for (String mapping : mappedFields) {
				final String[] parsedMapping = mapping.split("=");
				jobFieldToIOField.put(parsedMapping[0], parsedMapping[1]);
			}
		}

		columns = conf.getTrimmedStrings(prefix + DMPConfig._PIO_COLUMNS_SUFFIX);
		lengths = conf.getTrimmedStrings(prefix + DMPConfig._PIO_LENGTHS_SUFFIX);
		types = conf.getTrimmedStrings(prefix + DMPConfig._PIO_TYPES_SUFFIX);
		// The columns list fixes the field count and order, and at least one column is required.
		if (null == columns || 0 == columns.length) {
			throw new IllegalArgumentException("No columns were defined for '" + prefix + "'.");
		}

		// A missing or short types list only warns. For example, with 3 columns and 1 type,
		// columns 2 and 3 become strings.
		if (null == types || types.length < columns.length) {
			mLogger.warn("Not all types for {} were specified, will default to strings.",
					(prefix + DMPConfig._PIO_TYPES_SUFFIX) );
		}

		// Field i sits at array slot i and carries index i, so the array order is the pipe column
		// order.
		mJobFields = new PipeField[columns.length];
		for (int i = 0; i < columns.length; i++) {
			String mappedName, type;
			int length;

			if (null != types && i < types.length) {
				type = types[i];
			} else {
				type = "string";
			}

			mappedName = null;
			if (null != jobFieldToIOField) {
				mappedName = jobFieldToIOField.get(columns[i]);
			}

			// -1 means no length limit. An absent or blank entry keeps it, and a non-numeric entry
			// throws NumberFormatException.
			length = -1;
			if (null != lengths && i < lengths.length && null != lengths[i]) {
				String str = lengths[i];
				if (null != str) {					
					str = str.trim();
					if (0 == str.length()) {
						str = null;
					}
				}
				if (null == str) {
					length = -1;
				} else {
					length = Integer.parseInt(lengths[i]);
				}
			}

			mJobFields[i] = new ConvertPipeField(columns[i], mappedName, type, length, i);
		}
	}

	public PipeField[] getJobFields() { return mJobFields; }
}
