/*
 * Holds the numeric ids and string names of report-related object types, paired by constant name,
 * for code that needs an object type as a number or as a name.
 */
package com.ralnoro.svcs.content.report.util;

public class ReportObjectTypeConstants {
	
	//OBJECT TYPE IDs
	public static final long TYPE_REPORT = 98;
	public static final long TYPE_REPORT_IMAGE = 99;
	public static final long TYPE_REPORT_COMPONENT = 100;
	
	/**
	 * The matching name, ReportCacheItem, is the object type that
	 * ReportCacheItemStreamSupportService declares in its Content annotation.
	 */
	public static final long TYPE_REPORT_CACHEITEM = 163;
	
	public static final long TYPE_REPORT_SECTION = 233;
	
	//OBJECT TYPE  NAMES
	public static final String TYPE_REPORT_NAME = "Report";
	/**
	 * Each id constant X has a matching string constant X_NAME.
	 */
	public static final String TYPE_REPORT_IMAGE_NAME = "Report.Image";
	public static final String TYPE_REPORT_COMPONENT_NAME = "Report.Component";
	
	public static final String TYPE_REPORT_CACHEITEM_NAME = "ReportCacheItem";

	public static final String TYPE_REPORT_SECTION_NAME = "ReportSection";
	
	/**
	 * The document type ids run consecutively from 174 to 179, one per document format, each with
	 * a matching _NAME string below.
	 */
	public static final long TYPE_DocumentCSS = 174;
	public static final long TYPE_DocumentCSV = 175;
	public static final long TYPE_DocumentMSExcel = 176;
	public static final long TYPE_DocumentPowerPoint = 177;
	public static final long TYPE_DocumentMSWord = 178;
	public static final long TYPE_DocumentPDF = 179;
	
	public static final String TYPE_DocumentCSS_NAME = "DocumentCSS";
	public static final String TYPE_DocumentCSV_NAME = "DocumentCSV";
	public static final String TYPE_DocumentMSExcel_NAME = "DocumentMSExcel";
	public static final String TYPE_DocumentPowerPoint_NAME = "DocumentPowerPoint";
	public static final String TYPE_DocumentMSWord_NAME = "DocumentMSWord";
	public static final String TYPE_DocumentPDF_NAME = "DocumentPDF";
}
