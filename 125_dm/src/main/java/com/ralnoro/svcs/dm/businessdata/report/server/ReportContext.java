/*
 * Carries the mutable state of one PDF term-report request: the document, paginator, current page
 * content and bookmark, fonts, layout measurements, options and lookup caches. Locale, string
 * comparator and date formatter are fixed when the object is constructed, from the locale current
 * on the calling thread. objectTypesCache starts empty, while termTypesCache stays null until
 * something assigns it.
 */
package com.ralnoro.svcs.dm.businessdata.report.server;

import com.ralnoro.dm.common.pdf.PdfBookmark;
import com.ralnoro.dm.common.pdf.PdfDocument;
import com.ralnoro.dm.common.pdf.PdfPageContent;
import com.ralnoro.dm.common.pdf.PdfPaginator;
import com.ralnoro.dm.common.pdf.PdfSizedFont;
import com.ralnoro.nls.collator.SASCollator;
import com.ralnoro.nls.collator.SASCollatorFactory;
import com.ralnoro.nls.collator.SASStringComparator;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.report.client.model.TermReportOptions;
import com.ralnoro.svcs.dm.businessdata.report.server.model.ObjectTypeResource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.springframework.context.i18n.LocaleContextHolder;

/**
 * State that belongs only to current report generation request
 */
public class ReportContext
{
    public PdfDocument document;
    public PdfPaginator paginator;
    public PdfPageContent pageContent;
    public PdfBookmark termBookmark;	// current

    public PdfSizedFont titleFont;
    public PdfSizedFont sectionTitleFont;

    public PdfSizedFont normalFont;
    public PdfSizedFont tableTitleFont;
    public PdfSizedFont tableFont;

    public PdfSizedFont footerFont;

    public float labelOffset, labelWidth;
    public float spaceAfterLabels;
    public float spaceAfterImages;

    public float valueOffset, valueWidth;
    public float spaceBetweenItems;
    public float spaceBeforeLine;
    public float spaceAfterLine;
    public float lineWidth;
    public float lineAndSpaceHeight;

    public float tableWidth;
    public String schema;
    public TermReportOptions reportOptions;
    public Map<String, ObjectTypeResource> objectTypesCache;

    /**
     * Field initializers run in textual order, so locale must stay above stringComparator and
     * dateFormatter. Both of those read it, and they would see null if it were declared later.
     */
    public Locale locale = LocaleContextHolder.getLocale();
    public SASStringComparator stringComparator = getStringComparator();
    /**
     * Dates render with the locale's SHORT date style and MEDIUM time style.
     */
    public DateFormat dateFormatter = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.SHORT, SimpleDateFormat.MEDIUM, locale);
    public Map<Integer, TermType> termTypesCache;	// cache of term types by id


    public ReportContext()
    {
        // Only objectTypesCache is created here; termTypesCache must be assigned before use.
        objectTypesCache = new HashMap<>();
    }

    private SASStringComparator getStringComparator()
    {
        // Strength is adjusted only when the factory returns a SASCollator; any other comparator
        // is used exactly as created.
        SASStringComparator st = SASCollatorFactory.createCollator(this.locale);
        // if there is a SAS implementation then set its strength
        if( st instanceof SASCollator )
        {
            final SASCollator mySasCollator = (SASCollator)st;
            mySasCollator.setStrength(2);
        }
        return st;
    }
}
