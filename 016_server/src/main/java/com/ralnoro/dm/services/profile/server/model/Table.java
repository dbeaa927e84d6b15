/*
 * Holds the profile results for one table: where it came from (data source id and name, schema,
 * catalog, optional filter), its alert and rule counts, run status, resource path and report
 * version, plus its fields and custom metric outputs. The conversion code fills it through
 * setters, and readers use the getters. A non-empty filter changes what several getters return:
 * the name and schema getters return null, and getFullName puts the filter in place of schema and
 * name. getFullName builds its dotted name on the first call and keeps it, and isRunSuccessful
 * reads the stored flag through RunSuccessFlag.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.server.util.RunSuccessFlag;
import com.ralnoro.dm.services.profile.spi.model.ICustomMetricOutput;
import com.ralnoro.dm.services.profile.spi.model.IField;
import com.ralnoro.dm.services.profile.spi.model.ITable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Table implements Serializable, ITable {

	    private static final long serialVersionUID = 4751282105532159742L;

	    private int                  _dsnId;
	    private String               _tableId;
	    private String               _tableName;
	    private String               _tableSchema;
	    private String				 _tableCatalog;
	    private String				 _tableFilter;
	    private int                  _alertTotalCnt;
	    private int                  _ruleTotalCnt;
	    private int                  _alertCnt;
	    private int                  _ruleCnt;
	    private String               _fullName;
	    private String               _dsnName;
	    private String 			     _runErrMsg;
	    private String               _runSuccessFlag;
	    private String				 _resourcePath;
	    private String               _reportId;

	    /**
	     * Both lists start empty, so their getters return a non-null list until a setter replaces
	     * it with whatever list (or null) it is given.
	     */
	    private List<IField>         _fields        = new ArrayList<IField>();
	    private List<ICustomMetricOutput>  _customMetrics = new ArrayList<ICustomMetricOutput>();

	    //Constants
	    public static final String   CONCAT_CHAR    = ".";

	    /**
	     * <p>The dsn id associated with a table.</p>
	     * @return
	     */
	    public int getDsnId() {
	        return _dsnId;
	    }

	    public void setDsnId(int dsnId_p) {
	        _dsnId = dsnId_p;
	    }

	    public String getTableId() {
	        return _tableId;
	    }

	    public void setTableId(String tableId_p) {
	        _tableId = tableId_p;
	    }

	    @Override
	    public String getTableName() {
	    	// Any non-empty filter makes this return null even when _tableName is set; an empty
	    	// string filter counts as no filter.
	    	if (_tableFilter != null && !_tableFilter.equals("")) {
	    		return null;  // if there is a filter, the name returned should be null to avoid later confusion
	    	}
	    	else {
	    		return _tableName;
	    	}
	    }

	    public void setTableName(String tableName_p) {
	        _tableName = tableName_p;
	    }
	    
	    public String getTableFilter() {
	    	return _tableFilter;
	    }
	    
	    public void setTableFilter(String tableFilter_p) {
	    	_tableFilter = tableFilter_p;
	    }

	    @Override
	    public String getTableSchema() {
	    	// Same rule as getTableName: a non-empty filter hides the stored schema.
	    	if (_tableFilter != null && !_tableFilter.equals("")) {
	    		return null;  // if there is a filter, the schema returned should be null to avoid later confusion
	    	}
	    	else {
	    		return _tableSchema;
	    	}
	    }

	    public void setTableSchema(String tableSchema_p) {
	        _tableSchema = tableSchema_p;
	    }

	    public String getTableCatalog() {
	        return _tableCatalog;
	    }

	    public void setTableCatalog(String tableCatalog_p) {
	        _tableCatalog = tableCatalog_p;
	    }

	    /**
	     * Stores the caller's list itself rather than a copy, so later changes to that list show
	     * through getFields.
	     */
	    public void setFields(List<IField> fields_p) {
	        _fields = fields_p;
	    }

		/**
		 * <p>Get the list of fields for a table.</p>
		 * @return List of IField objects.
		 */
	    public List<IField> getFields() {
	        return _fields;
	    }

	    /**
	     * <p>Get the dsn name of the dsn related to this table.</p>
	     * @return
	     */
	    public String getDsnName() {
	        return _dsnName;
	    }

	    public void setDsnName(String dsnName_p) {
	        _dsnName = dsnName_p;
	    }

	    public String getFullName() {
	        // The name is built only once and stored in _fullName; setters called afterwards do
	        // not change it, so set dsn name, filter, schema and table name before the first call.
	        // With none of them set it returns "".
	        if (_fullName == null) {
	            _fullName = _dsnName == null ? "" : _dsnName;
	            
	            // A filter takes the place of schema and table name, for example dsn "sales" with
	            // filter "f1" gives "sales.f1".
	            if (_tableFilter != null && !_tableFilter.equals("")) {
		            _fullName = _fullName.concat(CONCAT_CHAR).concat(_tableFilter);
	            }
	            
	            else if (_tableName != null) {
	                // The schema gets a leading dot only when a dsn name precedes it, so dsn
	                // "sales" with schema "dbo" gives ".dbo", while no dsn gives "dbo"; an empty
	                // schema adds nothing.
	                String tableStem = _tableSchema != null && !_tableSchema.equals("") ?  (_fullName.equals("") ? _tableSchema : CONCAT_CHAR.concat(_tableSchema)) : "";
	                _fullName = _fullName.concat(tableStem);
	                // Continuing the example, "sales.dbo" plus table "orders" gives
	                // "sales.dbo.orders"; with neither dsn nor schema the result is just "orders".
	                _fullName = _fullName.equals("") ? _tableName : _fullName.concat(CONCAT_CHAR).concat(_tableName);
	            }

	        }

	        return _fullName;
	    }

		public int getAlertTotalCnt() {
			return _alertTotalCnt;
		}


		public void setAlertTotalCnt(int alertTotalCnt) {
			_alertTotalCnt = alertTotalCnt;
		}


		public int getAlertCnt() {
			return _alertCnt;
		}


		public void setAlertCnt(int alertCnt) {
			_alertCnt = alertCnt;
		}


		public int getRuleTotalCnt() {
			return _ruleTotalCnt;
		}


		public void setRuleTotalCnt(int ruleTotalCnt) {
			_ruleTotalCnt = ruleTotalCnt;
		}


		public int getRuleCnt() {
			return _ruleCnt;
		}


		public void setRuleCnt(int ruleCnt) {
			_ruleCnt = ruleCnt;
		}

		public List<ICustomMetricOutput> getCustomMetrics() {
			return _customMetrics;
		}


		public void setCustomMetrics(List<ICustomMetricOutput> customMetrics) {
			_customMetrics = customMetrics;
		}

		@Override
		public boolean isRunSuccessful() {
			// A null flag, or one that matches no RunSuccessFlag indicator, leaves the result
			// false.
			boolean rc = false;
			if (_runSuccessFlag != null) {
				// fromIndicator compares ignoring case, so "S" or "s" yields true and "F" yields
				// false.
				RunSuccessFlag flag = RunSuccessFlag.fromIndicator(_runSuccessFlag);
				if (flag != null) {
					rc = flag.getValue();
				}
			}
			
			return rc;
		}

		public String getRunErrMsg() {
			return _runErrMsg;
		}

		public void setRunErrMsg(String runErrMsg) {
			this._runErrMsg = runErrMsg;
		}

		public String getRunSuccessFlag() {
			return _runSuccessFlag;
		}

		public void setRunSuccessFlag(String runSuccessFlag) {
			this._runSuccessFlag = runSuccessFlag;
		}

		public String getResourcePath() {
			return _resourcePath;
		}

		@Override
		public void setResourcePath(String path) {
			_resourcePath = path;
		}

		/**
		 * <p>Sets the version id of the report that this table comes from.</p>
		 * @param reportVersionId
		 */
		public void setReportVersionId(String reportVersionId) {
			// The report version id is kept in _reportId and read back unchanged by
			// getReportVersionId.
			_reportId = reportVersionId;
		}
		
		public String getReportVersionId() {
			return _reportId;
		}

}
