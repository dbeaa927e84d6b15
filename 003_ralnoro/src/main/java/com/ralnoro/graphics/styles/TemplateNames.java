/*
 * Defines the string names of chart styles as constants, then sorts those names into arrays by the
 * kind of style they name: data markers, colour ramps, lines, text, fills and shadow. A further
 * array lists every grouped name plus some table, skin and KPI names. Interface fields are
 * implicitly public, static and final, so any class can read them through the interface name or by
 * implementing it. Callers compare the string values, not the constant names, and several values
 * differ from their names.
 */
package com.ralnoro.graphics.styles;

public interface TemplateNames {
    /**
     * This is the shared start of the numbered data names: "GraphData" followed by 7 gives
     * "GraphData7", the same as GRAPH_DATA_7, for indexes 1 through 12. A startsWith test on this
     * prefix also matches "GraphDataDefault", "GraphDataText" and the three GraphDataStyle names,
     * not only the numbered ones.
     */
    String GRAPH_DATA_PREFIX = "GraphData";
    String GRAPH_DATA_1 = "GraphData1";
    String GRAPH_DATA_2 = "GraphData2";
    String GRAPH_DATA_3 = "GraphData3";
    String GRAPH_DATA_4 = "GraphData4";
    String GRAPH_DATA_5 = "GraphData5";
    String GRAPH_DATA_6 = "GraphData6";
    String GRAPH_DATA_7 = "GraphData7";
    String GRAPH_DATA_8 = "GraphData8";
    String GRAPH_DATA_9 = "GraphData9";
    String GRAPH_DATA_10 = "GraphData10";
    String GRAPH_DATA_11 = "GraphData11";
    String GRAPH_DATA_12 = "GraphData12";
    String GRAPH_DATA_DEFAULT = "GraphDataDefault";
    String GRAPH_OUTLIER = "GraphOutlier";
    String THREE_COLOR_RAMP = "ThreeColorRamp";
    /**
     * Each alias holds the same string as the ramp it points to, so a style looked up by
     * THREE_COLOR_LOW_HIGH or THREE_COLOR_ALT_LOW_HIGH is the one named by the ramp constant. Both
     * are compile-time constants, so the two names even compare equal with ==. Only the ramp names
     * appear in the arrays below.
     */
    String THREE_COLOR_LOW_HIGH = THREE_COLOR_RAMP;
    String THREE_COLOR_ALT_RAMP = "ThreeColorAltRamp";
    String THREE_COLOR_ALT_LOW_HIGH = THREE_COLOR_ALT_RAMP;
    String TWO_COLOR_RAMP = "TwoColorRamp";
    String TWO_COLOR_ALT_RAMP = "TwoColorAltRamp";
    String GRAPH_AXIS_LINES = "GraphAxisLines";
    String GRAPH_REFERENCE = "GraphReference";
    String GRAPH_GRID_LINES = "GraphGridLines";
    String GRAPH_OUTLINES = "GraphOutlines";
    String GRAPH_BORDER_LINES = "GraphBorderLines";
    String GRAPH_TITLE_TEXT = "GraphTitleText";
    String GRAPH_FOOTNOTE_TEXT = "GraphFootnoteText";
    String GRAPH_DATA_TEXT = "GraphDataText";
    String GRAPH_LABEL_TEXT = "GraphLabelText";
    String GRAPH_LABEL2_TEXT = "GraphLabel2Text";
    String GRAPH_VALUE_TEXT = "GraphValueText";
    String GRAPH_BACKGROUND = "GraphBackground";
    String GRAPH_WALLS = "GraphWalls";
    String GRAPH_FLOOR = "GraphFloor";
    String GRAPH_LEGEND_BACKGROUND = "GraphLegendBackground";
    String GRAPH_HEADER_BACKGROUND = "GraphHeaderBackground";
    String GRAPH_FIT_LINE ="GraphFit";
    String GRAPH_FIT_LINE_2 ="GraphFit2";
    String GRAPH_PREDICTION_LINE ="GraphPrediction";
    String GRAPH_CONFIDENCE ="GraphConfidence";
    String GRAPH_CONFIDENCE_2 ="GraphConfidence2";
    String GRAPH_PREDICTION_LIMIT ="GraphPredictionLimits";
    String GRAPH_ERROR ="GraphError";
    String GRAPH_BOX_MEDIAN = "GraphBoxMedian";
    String GRAPH_BOX_MEAN = "GraphBoxMean";
    String GRAPH_BOX_WHISKER = "GraphBoxWhisker";
    String GRAPH_ANNO_LINE = "GraphAnnoLine";
    String GRAPH_ANNO_TEXT = "GraphAnnoText";
    String GRAPH_ANNO_SHAPE = "GraphAnnoShape";
    String GRAPH_SELECTION = "GraphSelection";
    String GRAPH_MISSING = "GraphMissing";
    String GRAPH_CONTROL_LIMITS = "GraphControlLimits";
    String GRAPH_RUN_TEST = "GraphRunTest";
    String GRAPH_STARS = "GraphStars";
    String GRAPH_CLIPPING = "GraphClipping";
    String GRAPH_RANGE_FILL = "GraphRangeFill";
    /**
     * The value "DropShadowStyle" does not start with "Graph", unlike most values here.
     * GRAPH_DATA_TIP_TEXT, GRAPH_DATA_TIP_FILL, GRAPH_CONTOUR and the GRAPH_TABLE names also lack
     * that start, so a test for a leading "Graph" does not find every style.
     */
    String GRAPH_DROP_SHADOW = "DropShadowStyle";
    String GRAPH_BOX = "GraphBox";
    String GRAPH_HISTOGRAM = "GraphHistogram";
    String GRAPH_BAND = "GraphBand";
    String GRAPH_ELLIPSE = "GraphEllipse";
    String GRAPH_CONNECT_LINE = "GraphConnectLine";
    /**
     * GRAPH_UNICODE_TEXT through GRAPH_CONTOUR, and also GRAPH_CUT_LINE, belong to no array below,
     * allClasses included, so code that walks those arrays never sees them.
     */
    String GRAPH_UNICODE_TEXT = "GraphUnicodeText";
    String GRAPH_UPPER_THRESHOLD = "GraphUpperThreshold";
    String GRAPH_LOWER_THRESHOLD = "GraphLowerThreshold";
    String GRAPH_OUT_OF_RANGE = "GraphOutOfRange";
    String GRAPH_DATA_STYLE_INITIAL = "GraphDataStyleInitial";
    String GRAPH_DATA_STYLE_FINAL = "GraphDataStyleFinal";
    String GRAPH_DATA_STYLE_OTHER = "GraphDataStyleOther";
    String GRAPH_ROW_COLUMN_AXIS_CELL_FILL = "GraphRowColumnAxisCellFill";
    String GRAPH_DATA_TIP_TEXT = "DataTipText";
    String GRAPH_DATA_TIP_FILL = "DataTipFill";
    String GRAPH_MILESTONE = "GraphMilestone";
    String GRAPH_WEEKEND = "GraphWeekend";
    String GRAPH_CONTOUR = "Contour";
    String GRAPH_BLOCK = "GraphBlock";
    String GRAPH_ALT_BLOCK = "GraphAltBlock";
    String GRAPH_BAR = "GraphBar";
    String GRAPH_OTHER = "GraphOther";
    String GRAPH_INITIAL = "GraphInitial";
    String GRAPH_FINAL = "GraphFinal";
    String GRAPH_UNDERFLOW = "GraphUnderflow";
    String GRAPH_OVERFLOW = "GraphOverflow";
    String GRAPH_CUT_LINE = "GraphCutLine";
    /**
     * The five table names appear in allClasses but in none of the kind arrays, as do GRAPH_SKINS,
     * KPI_UNDERFLOW, KPI_OVERFLOW and KPI_RANGE_DEFAULT.
     */
    String GRAPH_TABLE_GRIDLINES ="TableGridLines";
    String GRAPH_TABLE_HEADER_FILL = "TableHeaderFill";
    String GRAPH_TABLE_HEADER_TEXT = "TableHeaderText";
    String GRAPH_TABLE_DATA_FILL = "TableDataFill";
    String GRAPH_TABLE_DATA_TEXT = "TableDataText";
    String GRAPH_SKINS = "GraphSkins";
    String KPI_RANGE_TEXT = "KPIRangeText";
    String KPI_VALUE_TEXT = "KPIValueText";
    String KPI_UNDERFLOW = "KPIUnderflow";
    String KPI_OVERFLOW = "KPIOverflow";
    /**
     * "KPIRange" is the start of both KPI_RANGE_TEXT and KPI_RANGE_DEFAULT, so a prefix match on
     * it picks up those two as well as any name built by appending to it.
     */
    String KPI_RANGE_PREFIX = "KPIRange";
    String KPI_RANGE_DEFAULT = "KPIRangeDefault";



    // Style names grouped by kind of template.

    String[] dataClasses = {GRAPH_DATA_1, GRAPH_DATA_2, GRAPH_DATA_3,GRAPH_DATA_4, GRAPH_DATA_5, GRAPH_DATA_6,
            GRAPH_DATA_7, GRAPH_DATA_8, GRAPH_DATA_9, GRAPH_DATA_10, GRAPH_DATA_11, GRAPH_DATA_12, GRAPH_DATA_DEFAULT,
            GRAPH_OUTLIER, GRAPH_BOX_MEDIAN, GRAPH_BOX_MEAN, GRAPH_BOX_WHISKER, GRAPH_ANNO_SHAPE, GRAPH_SELECTION,
            GRAPH_MISSING, GRAPH_CONTROL_LIMITS, GRAPH_RUN_TEST, GRAPH_STARS, GRAPH_CLIPPING, GRAPH_BOX, GRAPH_HISTOGRAM,
            GRAPH_BAND, GRAPH_ELLIPSE, GRAPH_CONFIDENCE, GRAPH_CONFIDENCE_2, GRAPH_PREDICTION_LIMIT, GRAPH_ERROR,
            GRAPH_BAR, GRAPH_OTHER, GRAPH_INITIAL, GRAPH_FINAL, GRAPH_UNDERFLOW, GRAPH_OVERFLOW };

    /**
     * The group arrays, dataClasses (38 names) through shadowClasses, hold distinct names, and no
     * name sits in two groups, so each name maps to at most one kind. These are fixed literals: a
     * new constant reaches a group only when it is added to the array by hand.
     */
    String[] rampClasses = {THREE_COLOR_RAMP, THREE_COLOR_ALT_RAMP, TWO_COLOR_RAMP, TWO_COLOR_ALT_RAMP };

    /**
     * Ten line names; the table grid line and cut line names are not among them.
     */
    String[] lineClasses =
            {GRAPH_AXIS_LINES, GRAPH_REFERENCE, GRAPH_GRID_LINES, GRAPH_OUTLINES,
            GRAPH_BORDER_LINES, GRAPH_FIT_LINE ,GRAPH_FIT_LINE_2, GRAPH_PREDICTION_LINE, GRAPH_ANNO_LINE,
            GRAPH_CONNECT_LINE };

    /**
     * Nine entries, including the two KPI text names; the table header and table data text names
     * are not here.
     */
    String[] textClasses = {GRAPH_TITLE_TEXT, GRAPH_FOOTNOTE_TEXT, GRAPH_DATA_TEXT, GRAPH_LABEL_TEXT,
            GRAPH_LABEL2_TEXT, GRAPH_VALUE_TEXT, GRAPH_ANNO_TEXT, KPI_RANGE_TEXT, KPI_VALUE_TEXT };

    /**
     * Eight entries; the table fills, the data tip fill and the row/column axis cell fill are not
     * among them.
     */
    String[] fillClasses = {GRAPH_BACKGROUND, GRAPH_WALLS, GRAPH_FLOOR, GRAPH_LEGEND_BACKGROUND, GRAPH_HEADER_BACKGROUND,
            GRAPH_RANGE_FILL, GRAPH_BLOCK, GRAPH_ALT_BLOCK };

    /**
     * A single entry, whose value is "DropShadowStyle".
     */
    String[] shadowClasses = {GRAPH_DROP_SHADOW};


    /**
     * allClasses is written out in full rather than built from the group arrays, so a name added
     * to a group is not added here automatically. It holds all 70 names of the six groups, plus
     * the five table names, GRAPH_SKINS and three KPI names, for 79 entries with no repeats. The
     * aliases and the two prefixes are not in it.
     */
    String[] allClasses = {GRAPH_DATA_1, GRAPH_DATA_2, GRAPH_DATA_3,GRAPH_DATA_4, GRAPH_DATA_5, GRAPH_DATA_6,
            GRAPH_DATA_7, GRAPH_DATA_8, GRAPH_DATA_9, GRAPH_DATA_10, GRAPH_DATA_11, GRAPH_DATA_12, GRAPH_DATA_DEFAULT,
            GRAPH_OUTLIER, GRAPH_BOX_MEDIAN, GRAPH_BOX_MEAN, GRAPH_BOX_WHISKER, GRAPH_ANNO_SHAPE, GRAPH_SELECTION,
            GRAPH_MISSING, GRAPH_CONTROL_LIMITS, GRAPH_RUN_TEST, GRAPH_STARS, GRAPH_CLIPPING, GRAPH_BOX, GRAPH_HISTOGRAM,
            GRAPH_BAND, GRAPH_ELLIPSE, GRAPH_CONFIDENCE, GRAPH_CONFIDENCE_2, GRAPH_PREDICTION_LIMIT, GRAPH_ERROR,
            THREE_COLOR_RAMP, THREE_COLOR_ALT_RAMP, TWO_COLOR_RAMP, TWO_COLOR_ALT_RAMP, GRAPH_AXIS_LINES, GRAPH_REFERENCE,
            GRAPH_GRID_LINES, GRAPH_OUTLINES, GRAPH_BORDER_LINES, GRAPH_FIT_LINE ,GRAPH_FIT_LINE_2, GRAPH_PREDICTION_LINE,
            GRAPH_ANNO_LINE, GRAPH_CONNECT_LINE, GRAPH_TITLE_TEXT, GRAPH_FOOTNOTE_TEXT, GRAPH_DATA_TEXT, GRAPH_LABEL_TEXT,
            GRAPH_LABEL2_TEXT, GRAPH_VALUE_TEXT, GRAPH_ANNO_TEXT, GRAPH_BACKGROUND, GRAPH_WALLS, GRAPH_FLOOR,
            GRAPH_LEGEND_BACKGROUND, GRAPH_HEADER_BACKGROUND, GRAPH_RANGE_FILL, GRAPH_DROP_SHADOW, GRAPH_BLOCK,
            GRAPH_ALT_BLOCK, GRAPH_TABLE_GRIDLINES, GRAPH_TABLE_HEADER_FILL, GRAPH_TABLE_HEADER_TEXT, GRAPH_TABLE_DATA_FILL,
            GRAPH_TABLE_DATA_TEXT, GRAPH_BAR, GRAPH_OTHER, GRAPH_INITIAL, GRAPH_FINAL, GRAPH_UNDERFLOW, GRAPH_OVERFLOW,
            GRAPH_SKINS, KPI_RANGE_TEXT, KPI_VALUE_TEXT, KPI_UNDERFLOW, KPI_OVERFLOW, KPI_RANGE_DEFAULT };

}
