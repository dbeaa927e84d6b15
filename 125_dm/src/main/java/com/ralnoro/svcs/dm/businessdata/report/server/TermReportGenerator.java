/*
 * Builds a PDF report of business-data terms and returns it as bytes. generateTermReport creates a
 * document and a report context that holds fonts, layout sizes, caches and the paginator. It then
 * fetches the requested terms and, for each one, starts a new page, bookmarks it, and writes a
 * title, an identification block and every section the options do not exclude, before saving the
 * document to a byte array and closing it. Section data comes from the business-data service, the
 * DAOs and a resource assembler, and tables are fed by small iterators that turn model objects
 * into rows of cell values. A paginator listener keeps the context's current page content in step
 * with page changes and stamps a page number in each footer, so layout code must run only after a
 * page has started.
 */
package com.ralnoro.svcs.dm.businessdata.report.server;

import com.ralnoro.dm.common.pdf.PdfColor;
import com.ralnoro.dm.common.pdf.PdfDocument;
import com.ralnoro.dm.common.pdf.PdfDocumentInformation;
import com.ralnoro.dm.common.pdf.PdfException;
import com.ralnoro.dm.common.pdf.PdfFont;
import com.ralnoro.dm.common.pdf.PdfHAlign;
import com.ralnoro.dm.common.pdf.PdfImage;
import com.ralnoro.dm.common.pdf.PdfMeasuredTextSegment;
import com.ralnoro.dm.common.pdf.PdfPageContent;
import com.ralnoro.dm.common.pdf.PdfPaginator;
import com.ralnoro.dm.common.pdf.PdfPaginatorListener;
import com.ralnoro.dm.common.pdf.PdfRectangle;
import com.ralnoro.dm.common.pdf.PdfSizedFont;
import com.ralnoro.dm.common.pdf.PdfThickness;
import com.ralnoro.dm.common.pdf.table.CellRenderer;
import com.ralnoro.dm.common.pdf.table.Column;
import com.ralnoro.dm.common.pdf.table.ImageWithWrappedTextCellRenderer;
import com.ralnoro.dm.common.pdf.table.Table;
import com.ralnoro.dm.common.pdf.table.WrappedTextCellRenderer;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.nls.collator.SASStringComparator;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.report.client.model.TermReportOptions;
import com.ralnoro.svcs.dm.businessdata.report.server.assembler.TermResourceAssembler;
import com.ralnoro.svcs.dm.businessdata.report.server.model.AssociatedItem;
import com.ralnoro.svcs.dm.businessdata.report.server.model.Attribute;
import com.ralnoro.svcs.dm.businessdata.report.server.model.ObjectTypeResource;
import com.ralnoro.svcs.dm.businessdata.report.server.model.Reference;
import com.ralnoro.svcs.dm.businessdata.report.server.model.TermResource;
import com.ralnoro.svcs.dm.businessdata.server.dao.ContactDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.NoteDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TagDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermTypeDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.UserDAO;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.identity.client.User;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public class TermReportGenerator implements ITermReportGenerator
{
	/**
	 * Classpath folder holding the report's icons; createImageFromResource resolves the resource
	 * constants below against it through Class.getResourceAsStream.
	 */
	private static final String IMAGES_LOCATION = "/com/ralnoro/svcs/dm/businessdata/report/server/images/";
	private static final String LINK_IMAGE_RESOURCE = IMAGES_LOCATION + "url.png";
	private static final String TAG_IMAGE_RESOURCE = IMAGES_LOCATION + "detailTag.png";
	private static final String CONTACT_IMAGE_RESOURCE = IMAGES_LOCATION + "userGroup.png";
	/**
	 * The %s slot takes the status color as lowercased by getStatusImage, and the %d slot in the
	 * next format takes the integer star count from getImportanceImage, so a count of 3 gives
	 * ratingStars_3full.png.
	 */
	private static final String STATUS_IMAGE_RESOURCE_FORMAT = IMAGES_LOCATION + "choice_%s.png";
	private static final String IMPORTANCE_IMAGE_RESOURCE_FORMAT = IMAGES_LOCATION + "ratingStars_%dfull.png";
	
	/**
	 * Names given to the images created in the PDF document; the two formats take the same color
	 * and star values as the resource formats above, for example "red Status" or "3 Stars".
	 */
	private static final String LINK_IMAGE_NAME = "Link";
	private static final String TAG_IMAGE_NAME = "Tag";
	private static final String CONTACT_IMAGE_NAME = "Contacts";
	private static final String STATUS_IMAGE_NAME_FORMAT = "%s Status";
	private static final String IMPORTANCE_IMAGE_NAME_FORMAT = "%d Stars";
	
	/**
	 * Written into the document information as the producer by createDocument.
	 */
	private static final String APPLICATION_PRODUCER_NAME = "SAS Business Data Network";
	
	/**
	 * User preference keys checked first for the title (bold) font name and the normal font name
	 * in initializeFonts.
	 */
	private static final String REPORT_FONT_NORMAL_PREFERENCE_KEY = "BusinessDataNetwork.PDF.Report.Font.Normal";
	private static final String REPORT_FONT_TITLE_PREFERENCE_KEY = "BusinessDataNetwork.PDF.Report.Font.Title";
	
	/**
	 * System property keys used as the second choice when the matching preference yields no usable
	 * font.
	 */
	private static final String REPORT_FONT_NORMAL_PROPERTY_KEY = "sas.dm.businessdata.pdf.report.font.normal";
	private static final String REPORT_FONT_BOLD_PROPERTY_KEY = "sas.dm.businessdata.pdf.report.font.bold";
	
	/**
	 * Supplies terms, child terms, related terms and history, all scoped by the schema passed to
	 * generateTermReport.
	 */
	@Autowired
	private IBusinessDataService _bdService;
	
	/**
	 * Read only for the two font preference keys.
	 */
	@Autowired
	private SASPreferences _preferences;
	
	/**
	 * Looked up by object type name to give associated items a label and an icon; getObjectType
	 * caches the results per report.
	 */
	@Autowired
	private ObjectTypeUIService _types;
	
	@Autowired
	private ContactDAO _contactDAO;
	
	@Autowired
	private NoteDAO _noteDAO;
	
	@Autowired
	private TagDAO _tagDAO;
	
	@Autowired
	private TermDAO _termDAO;
	
	@Autowired
	private TermTypeDAO _termTypeDAO;
	
	@Autowired
	private UserDAO _userDAO;
	
	/**
	 * Turns a term and its type into the TermResource whose fields (name, status, attributes,
	 * references, associated items, parent id) drive the report sections.
	 */
	@Autowired
	TermResourceAssembler _termAssembler;
	
	@Log
	private Logger _logger;

	/**
	 * Resolves every visible label, section title and column header from message keys; most calls
	 * use the report's locale.
	 */
	@Autowired @Qualifier("BDNMessageSource")
	private MessageSource _messages;
	
	/**
	 * Returns the PDF bytes, or null when font setup fails in startReport or saving fails in
	 * createBytesFromReport. Null entries in the fetched term array are skipped. Any exception
	 * thrown while a term is built, such as a missing term type or parent, reaches the caller
	 * after the finally block has closed the document.
	 */
	public byte [] generateTermReport(String schema, int [] termIds, TermReportOptions reportOptions)
	{
		ReportContext report = startReport();
		if (report == null) {
			return null;
		}
		// Schema and options are stored on the context because the section methods and row
		// iterators read them from there.
		report.schema = schema;
		report.reportOptions = reportOptions;
		
		try {
			// Built once per report, so every term and every related-terms row resolves its type
			// id without another DAO call.
			report.termTypesCache = createTermTypesCache();
			
			Term[] terms = _bdService.getTerms(report.schema, termIds);
			// Each term starts on a fresh page, in the order the service returns the terms.
			for (Term term : terms) {
				if (term != null) {
					generateTermContent(report, term);
				}
			}
			
			// Saving happens before the finally block closes the document; if the order were
			// reversed there would be nothing left to save.
			return createBytesFromReport(report);
		} finally {
			closeReport(report);
		}
	}

	/**
	 * Creating the document reads the current user for the author field, and the fonts are then
	 * loaded into the new document. On a PdfException the document is closed here, because
	 * generateTermReport returns before it reaches its own finally block.
	 */
	private ReportContext startReport() {
		PdfDocument document = createDocument(_messages.getMessage("term.report.title", null, LocaleContextHolder.getLocale()));
		ReportContext report = createReportContext(document);
		
		try {
			initializeFonts(report);
			return report;
		} catch (PdfException ex) {
			_logger.error(ex.getMessage());
			report.document.close();
			return null;
		}
	}
	
	/**
	 * Maps each term type by id; if ids repeat, the later entry in the DAO's array replaces the
	 * earlier one.
	 */
	private Map<Integer, TermType> createTermTypesCache() {
		TermType[] termTypes = _termTypeDAO.getTermTypes();
		
		Map<Integer, TermType> termTypesMap = new HashMap<Integer, TermType>(termTypes.length);
		for (TermType termType : termTypes) {
			termTypesMap.put(termType.id, termType);
		}
			
		return termTypesMap;
	}
		
	/**
	 * Order matters here. startPage fires the listener that sets report.pageContent, and
	 * initializeLayoutConstants reads that content's bounds, so the layout sizes are computed per
	 * term from the page just started. The bookmark created for the term is the parent of every
	 * section bookmark that addSectionTitle adds. Sections appear in a fixed order, and each one
	 * is skipped when its exclude flag is set.
	 */
	private void generateTermContent(ReportContext report, Term term) {
		TermType type = report.termTypesCache.get(term.typeID);
		if (type == null) {
			// Thrown before any page is started, so no empty page is left behind; the whole report
			// then fails.
			throw new RuntimeException("Term type not found for term type id: " + term.typeID);
		}
		TermResource termResource = _termAssembler.toResource(type, term);

		report.paginator.startPage();
		try {
			initializeLayoutConstants(report);
			report.termBookmark = report.paginator.addPageBookmark(term.name);
			
			addTitle(report, termResource);
			addIdentification(report, type, termResource);
			
			if (!report.reportOptions.excludeAttributes) {
				addAttributes(report, termResource);
			}
			
			if (!report.reportOptions.excludeHierarchy) {
				addHierarchy(report, termResource);
			}
			
			if (!report.reportOptions.excludeRelatedTerms) {
				addRelatedTerms(report, termResource);
			}
			
			if (!report.reportOptions.excludeAssociatedItems) {
				addAssociatedItems(report, termResource);
			}
			
			if (!report.reportOptions.excludeContacts) {
				addContacts(report, termResource);
			}
			
			if (!report.reportOptions.excludeNotes) {
				addNotes(report, termResource);
			}
			
			if (!report.reportOptions.excludeHistory) {
				addHistory(report, termResource);
			}
		} finally {
			// We make a best effort to expand the bookmark here. If an exception occurred previously, we may
			// not have the correct reference to the bookmark, which means this call might do something unexpected.
			// However, it is better than leaving the bookmark collapsed, which hides the submenu items of a term in Acrobat.
			if (report.termBookmark != null) {
				report.termBookmark.expand();
			}
			
			// Runs even on failure, so the paginator's page is closed and the listener stamps its
			// footer.
			report.paginator.endPage();
		}
	}

	/**
	 * Close errors are only logged, so they never replace the result or an exception already
	 * leaving generateTermReport.
	 */
	private void closeReport(ReportContext report) {
		try {
			report.document.close();
		} catch (PdfException ex) {
			_logger.error(ex.getMessage());
		}
	}
	
	/**
	 * Draws the localized term label in the title font and wraps the term name in the width left
	 * after it. It then writes the current date in the normal font and a rule. Example: on a
	 * 540-point-wide page, a label plus one space 60 points wide makes the name start 60 points in
	 * and wrap within 480 points.
	 */
	private void addTitle(ReportContext report, TermResource term)
	{
		report.pageContent.setFont(report.titleFont);
		String termLabel = _messages.getMessage("term.report.term.label", null, report.locale);
		float termLabelWidth = report.titleFont.calculateTextWidth(termLabel) + report.titleFont.getSpaceWidth();
		PdfRectangle bounds = report.pageContent.getBounds();
		float termValueWidth = bounds.getWidth() - termLabelWidth;
		report.paginator.drawText(termLabel);
		report.paginator.addWrappedText(termLabelWidth, termValueWidth, term.name);
		
		report.pageContent.setFont(report.normalFont);
		report.paginator.addText(report.dateFormatter.format(new Date()));
		
		addHorizontalLine(report, 0);
	}
	
	/**
	 * Writes label/value rows for type, status, importance, description, requirements, links and
	 * tags. It uses the label column (labelOffset, labelWidth) and the value column (valueOffset,
	 * valueWidth) that initializeLayoutConstants computed.
	 */
	private void addIdentification(ReportContext report, TermType type, TermResource term)
	{
		_logger.debug("Adding identification section for {}", term.name);
		
		report.pageContent.setFont(report.normalFont);
		
		report.paginator.addSpace(report.spaceBetweenItems);
		String typeLabel = _messages.getMessage("term.report.type.label", null, report.locale);
		String statusLabel = _messages.getMessage("term.report.status.label", null, report.locale);
		String importanceLabel = _messages.getMessage("term.report.importance.label", null, report.locale);
		String descriptionLabel = _messages.getMessage("term.report.description.label", null, report.locale);
		String requirementsLabel = _messages.getMessage("term.report.requirements.label", null, report.locale);
		String linksLabel = _messages.getMessage("term.report.links.label", null, report.locale);
		String tagsLabel = _messages.getMessage("term.report.tags.label", null, report.locale);
		
		// Load the images up front; an image that can't be loaded is null and is not drawn
		
		PdfImage statusImage = getStatusImage(report, type, term.status);
		// Icons take the normal font's size as their height and keep their aspect ratio.
		float statusImageHeight = report.normalFont.getSize();
		float statusImageWidth = calculateScaledImageWidth(statusImage, statusImageHeight);
		
		PdfImage importanceImage = getImportanceImage(report, type, term.importance);
		float importanceImageHeight = report.normalFont.getSize();
		float importanceImageWidth = calculateScaledImageWidth(importanceImage, importanceImageHeight);
		
		generateWrappedAttribute(report, typeLabel, term.type);
		
		PdfMeasuredTextSegment[] statusLabelLines = report.normalFont.calculateWrappedTextSegments(report.labelWidth, statusLabel);
		// The row height is the number of wrapped label lines times the font leading, and that
		// much room is reserved before anything is drawn.
		float height = statusLabelLines.length * report.normalFont.getLeading();
		report.paginator.reserveSpace(height);
		report.paginator.drawTextBlock(report.labelOffset, statusLabelLines);
		
		if (statusImage != null) {
			report.paginator.drawImage(report.valueOffset, statusImageWidth, statusImageHeight, statusImage);
			// The gap is added only when an icon exists, which moves the value text past both the
			// icon and the gap; without an icon the text starts at valueOffset. Example: a
			// 10-point-wide icon and a 3-point gap start the status text 13 points into the value
			// column and wrap it in valueWidth minus 13.
			statusImageWidth += report.spaceAfterImages;
		}
		
		PdfMeasuredTextSegment[] statusValueLines = report.normalFont.calculateWrappedTextSegments(report.valueWidth - statusImageWidth, term.status);
		report.paginator.drawTextBlock(report.valueOffset + statusImageWidth, statusValueLines);
		// The label and the value were drawn starting at the same line; this advance moves past
		// the row plus the gap between items.
		report.paginator.addSpace(height + report.spaceBetweenItems);

		PdfMeasuredTextSegment[] importanceLabelLines = report.normalFont.calculateWrappedTextSegments(report.labelWidth, importanceLabel);
		height = importanceLabelLines.length * report.normalFont.getLeading();
		report.paginator.reserveSpace(height);
		report.paginator.drawTextBlock(report.labelOffset, importanceLabelLines);
		
		if (importanceImage != null) {
			report.paginator.drawImage(report.valueOffset, importanceImageWidth, importanceImageHeight, importanceImage);
			importanceImageWidth += report.spaceAfterImages;
		}
		
		PdfMeasuredTextSegment[] importanceValueLines = report.normalFont.calculateWrappedTextSegments(report.valueWidth - importanceImageWidth, term.importance);
		report.paginator.drawTextBlock(report.valueOffset + importanceImageWidth, importanceValueLines);
		report.paginator.addSpace(height + report.spaceBetweenItems);
	
		// Description and requirements could span multiple
		// pages, so we can't try to print them as one block element.
		
		generateWrappedAttribute(report, descriptionLabel, term.description);
		generateWrappedAttribute(report, requirementsLabel, term.requirements);
		
		// The links and tags rows show an icon before their label, and each row is followed by the
		// item gap.
		addLabeledTextBlock(report, LINK_IMAGE_NAME, LINK_IMAGE_RESOURCE, linksLabel, createLinksString(report, term));
		report.paginator.addSpace(report.spaceBetweenItems);
		
		addLabeledTextBlock(report, TAG_IMAGE_NAME, TAG_IMAGE_RESOURCE, tagsLabel, createTagsString(report, term.id));
	
		report.paginator.addSpace(report.spaceBetweenItems);
	}

	/**
	 * Finds the type's status value whose label matches the term's status, ignoring case, and
	 * builds its icon from that value's color. For example, color "Red" gives image name "red
	 * Status" and resource choice_red.png. Returns null when no value matches or the resource
	 * cannot be loaded.
	 */
	private PdfImage getStatusImage(ReportContext report, TermType type, String status)
	{
		TermTypeAttributeValue value = findAttributeValue(type.statusValues, status);
		if (value == null) {
			return null;
		}
			
		String color = value.color.toLowerCase();
		String imageName = String.format(STATUS_IMAGE_NAME_FORMAT, color);
		String imageResource = String.format(STATUS_IMAGE_RESOURCE_FORMAT, color);
		
		return createImageFromResource(report, imageName, imageResource);
	}
	
	/**
	 * The matched value's value string is the star count. "3" yields the "3 Stars" image from
	 * ratingStars_3full.png, a blank value yields 0 stars, and a non-numeric value makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	private PdfImage getImportanceImage(ReportContext report, TermType type, String importance)
	{
		TermTypeAttributeValue value = findAttributeValue(type.importanceValues, importance);
		if (value == null) {
			return null;
		}
			
		int stars = !StringUtils.isBlank(value.value) ? Integer.valueOf(value.value) : 0;
		String imageName = String.format(IMPORTANCE_IMAGE_NAME_FORMAT, stars);
		String imageResource = String.format(IMPORTANCE_IMAGE_RESOURCE_FORMAT, stars);
		
		return createImageFromResource(report, imageName, imageResource);
	}

	/**
	 * Linear scan that returns the first value whose label equals the given label, ignoring case;
	 * a null label matches nothing because equalsIgnoreCase(null) is false.
	 */
	private TermTypeAttributeValue findAttributeValue(TermTypeAttributeValue[] values, String label) {
		for (TermTypeAttributeValue value : values) {
			if (value.label.equalsIgnoreCase(label)) {
				return value;
			}
		}
		
		return null;
	}

	/**
	 * Builds "label (url), label (url)" from the term's references, sorted by label with the
	 * report's string comparator. The sort reorders the term's own list in place, and a null list
	 * gives an empty string.
	 */
	private String createLinksString(ReportContext report, TermResource term) {
		if (term.references == null) {
			return "";
		}

		List<Reference> references = term.references;
		if (term.references.size() > 1) {
			Collections.sort(references, new ReferenceLabelComparator(report.stringComparator));
		}

		StringBuilder builder = new StringBuilder();
		String separator = "";
		for (Reference reference : term.references) {
			builder
				.append(separator)
				.append(reference.label)
				.append(" (")
				.append(reference.url)
				.append(")");

			separator = ", ";
		}

		return builder.toString();
	}

	/**
	 * Orders references by label, comparing null labels as empty strings.
	 */
	private static class ReferenceLabelComparator implements Comparator<Reference>
	{
		private SASStringComparator _comparator;

		ReferenceLabelComparator(SASStringComparator comparator) {
			_comparator = comparator;
		}

		public int compare(Reference arg0, Reference arg1) {
			return nullSafeCompare(_comparator, arg0.label, arg1.label);
		}
	}

	/**
	 * Term ids on the resource are strings, so they are parsed to an Integer for the DAO; the tag
	 * names are then sorted and joined with commas.
	 */
	private String createTagsString(ReportContext report, String termId) {
		Tag[] tags = _tagDAO.getTagsForTerm(Integer.valueOf(termId));
		if (tags.length == 0) {
			return "";
		}
		
		List<String> tagNames = new ArrayList<String>(tags.length);
		for (Tag tag : tags) {
			 tagNames.add(tag.name);
		}
		
		return createSortedNamesString(report, tagNames);
	}
	
	/**
	 * Skips the whole section, title included, only when both the standard and the custom
	 * attribute lists are null or empty; otherwise standard attributes print before custom ones.
	 */
	private void addAttributes(ReportContext report, TermResource term)
	{
		_logger.debug("Adding attributes section for {}", term.name);
		if ((term.attributes == null || term.attributes.isEmpty()) &&
			(term.customAttributes == null || term.customAttributes.isEmpty())) {
			return;
		}
		
		addSectionTitle(report, _messages.getMessage("term.report.attributes.title", null, report.locale));
		report.pageContent.setFont(report.normalFont);
	
		List<Attribute> attributes = term.attributes;
		addAllAttributes(report, attributes);

		List<Attribute> customAttributes = term.customAttributes;
		addAllAttributes(report, customAttributes);
	}

	/**
	 * Each row wraps the label, with a colon appended, into the label column and the value into
	 * the value column. The height is that of the taller side: a 1-line label and a 3-line value
	 * at 12-point leading give 36 points, after which the position moves 36 points plus the item
	 * gap.
	 */
	private void addAllAttributes(ReportContext report, List<Attribute> attributes) {
		if (attributes != null) {
			for (Attribute attribute : attributes) {
				PdfMeasuredTextSegment[] labelLines = report.normalFont.calculateWrappedTextSegments(report.labelWidth, attribute.label + ":");
				PdfMeasuredTextSegment[] valueLines = report.normalFont.calculateWrappedTextSegments(report.valueWidth, attribute.value);
				float height = Math.max(labelLines.length * report.normalFont.getLeading(), valueLines.length * report.normalFont.getLeading());
				
				report.paginator.reserveSpace(height);
				report.paginator.drawTextBlock(report.labelOffset, labelLines);
				report.paginator.drawTextBlock(report.valueOffset, valueLines);
				report.paginator.addSpace(height + report.spaceBetweenItems);
			}
		}
	}
	
	/**
	 * Same row layout as addAllAttributes but without an appended colon, so each label prints
	 * exactly as given.
	 */
	private void generateWrappedAttributes(ReportContext report, List<Attribute> attributes)
	{
		if (attributes != null) {
			for (Attribute attribute : attributes) {
				PdfMeasuredTextSegment[] labelLines = report.normalFont.calculateWrappedTextSegments(report.labelWidth, attribute.label);
				PdfMeasuredTextSegment[] valueLines = report.normalFont.calculateWrappedTextSegments(report.valueWidth, attribute.value);
				float height = Math.max(labelLines.length * report.normalFont.getLeading(), valueLines.length * report.normalFont.getLeading());
				
				report.paginator.reserveSpace(height);
				report.paginator.drawTextBlock(report.labelOffset, labelLines);
				report.paginator.drawTextBlock(report.valueOffset, valueLines);
				report.paginator.addSpace(height + report.spaceBetweenItems);
			}
		}
	}
	
	/**
	 * Lays out one label/value row with the same height rule and spacing as addAllAttributes,
	 * using the label text unchanged.
	 */
	private void generateWrappedAttribute(ReportContext report, String attrLabel, String attrValue) {
		PdfMeasuredTextSegment[] labelLines = report.normalFont.calculateWrappedTextSegments(report.labelWidth, attrLabel);
		PdfMeasuredTextSegment[] valueLines = report.normalFont.calculateWrappedTextSegments(report.valueWidth, attrValue);
		float height = Math.max(labelLines.length * report.normalFont.getLeading(), valueLines.length * report.normalFont.getLeading());
		
		report.paginator.reserveSpace(height);
		report.paginator.drawTextBlock(report.labelOffset, labelLines);
		report.paginator.drawTextBlock(report.valueOffset, valueLines);
		report.paginator.addSpace(height + report.spaceBetweenItems);
	}
	
	/**
	 * Children are fetched first because the section appears when the term has a valid parent or
	 * at least one child. With a parent, the parent's name and its other children (the siblings,
	 * with this term excluded by id) are filled in. Once the section appears, the parent, sibling
	 * and child rows all print, even when their values are empty.
	 */
	private void addHierarchy(ReportContext report, TermResource term)
	{
		_logger.debug("Adding hierarchy section for {}", term.name);

		String childNames = createChildNamesString(report, term.id, null);
		if (!validParentId(term.parentId) && StringUtils.isEmpty(childNames)) {
			return;
		}
		
		String parentName = validParentId(term.parentId) ? getParentName(term.parentId) : "";
		String siblingNames = validParentId(term.parentId) ? createChildNamesString(report, term.parentId, term.id) : "";
	
		addSectionTitle(report, _messages.getMessage("term.report.hierarchy.title", null, report.locale));
		report.pageContent.setFont(report.normalFont);
		
		List<Attribute> hierarchyAttributes = new ArrayList<Attribute>();
		Attribute parentItem = new Attribute();
		parentItem.label = _messages.getMessage("term.report.parent.term.label", null, report.locale);;
		parentItem.value = parentName;
		hierarchyAttributes.add(parentItem);
		
		Attribute siblingItem = new Attribute();
		siblingItem.label = _messages.getMessage("term.report.sibling.terms.label", null, report.locale);
		siblingItem.value = siblingNames;
		hierarchyAttributes.add(siblingItem);
		
		Attribute childItem = new Attribute();
		childItem.label = _messages.getMessage("term.report.child.terms.label", null, report.locale);
		childItem.value = childNames;
		hierarchyAttributes.add(childItem);
		
		generateWrappedAttributes(report, hierarchyAttributes);
	}

	/**
	 * Besides null, the string "none" counts as having no parent.
	 */
	private boolean validParentId(String id) {
		return id != null && !"none".equals(id);
	}
	
	/**
	 * Lists the names of parentId's children, leaving out the child whose id string equals
	 * ignoreId; a null ignoreId leaves out nothing. Example: children 7, 8 and 9 with ignoreId "8"
	 * yield the sorted names of 7 and 9.
	 */
	private String createChildNamesString(ReportContext report, String parentId, String ignoreId)
	{
		Term[] childTerms = _bdService.getTermChildrenInfo(report.schema, Integer.valueOf(parentId));
		if (childTerms.length == 0) {
			return "";
		}
	
		List<String> names = new ArrayList<String>(childTerms.length);
		for (Term childTerm : childTerms) {
			if (!String.valueOf(childTerm.id).equals(ignoreId)) {
				names.add(childTerm.name);
			}
		}

		return createSortedNamesString(report, names);
	}
	
	/**
	 * A parent id that resolves to no term aborts the report with a RuntimeException.
	 */
	private String getParentName(String parentId) {
		Term term = _termDAO.getTerm(Integer.valueOf(parentId));
		if (term == null) {
			throw new RuntimeException("Parent term not found for parent id: " + parentId);
		}
		
		return term.name;
	}
	
	/**
	 * Rows are sorted by relationship label and shown in a three-column table whose widths (30%,
	 * 40%, 30%) add up to the full table width. Arrays.asList wraps the array, so sorting the list
	 * also reorders the service's array.
	 */
	private void addRelatedTerms(ReportContext report, TermResource term)
	{
		_logger.debug("Adding related terms section for {}", term.name);
		Term[] relatedTerms = _bdService.getRelatedTermsForTerm(report.schema, Integer.valueOf(term.id));
		if (relatedTerms.length == 0) {
			return;
		}
		
		List<Term> relatedTermsList = Arrays.asList(relatedTerms);
		Collections.sort(relatedTermsList, new RelatedTermLabelsComparator(report.stringComparator));
		
		addSectionTitle(report, _messages.getMessage("term.report.related.terms.title", null, report.locale));
		report.paginator.addSpace(report.spaceBetweenItems);
		
		Table table = createTable(report);
		createTableColumn(report, table, "term.report.relationship.column.label", 0.3f, new WrappedTextCellRenderer());
		createTableColumn(report, table, "term.report.term.column.label", 0.4f, new WrappedTextCellRenderer());
		createTableColumn(report, table, "term.report.type.column.label", 0.3f, new WrappedTextCellRenderer());
		
		RelatedTermsDataIterator iterator = new RelatedTermsDataIterator(report, relatedTermsList);
		table.addToPages(report.paginator, report.labelOffset, iterator, true, 2);
	}
	
	/**
	 * Compares terms by label, the value shown in the relationship column; null labels count as
	 * empty strings.
	 */
	private static class RelatedTermLabelsComparator implements Comparator<Term>
	{
		private SASStringComparator _comparator;
		
		RelatedTermLabelsComparator(SASStringComparator comparator) {
			_comparator = comparator;
		}
		
		public int compare(Term term1, Term term2) {
			return nullSafeCompare(_comparator, term1.label, term2.label);
		}
	}
	
	/**
	 * Feeds table rows of relationship label, term name and type name, looking up the type in the
	 * report's type cache; a type id missing from the cache shows as "unknown".
	 */
	private static class RelatedTermsDataIterator implements Iterator<Object[]> {
		private ReportContext _report;
		private Iterator<Term> _iterator;
		
		RelatedTermsDataIterator(ReportContext report, List<Term> relatedTermsList) {
			_report = report;
			_iterator = relatedTermsList.iterator();
		}
		
		public boolean hasNext() {
			return _iterator.hasNext();
		}

		public Object[] next() {
			Term relationship = _iterator.next();
			TermType type = _report.termTypesCache.get(relationship.typeID);
			String typeName = (type != null) ? type.name : "unknown";

			return new Object[] {relationship.label, relationship.name, typeName};
		}

		public void remove() {
			_iterator.remove();
		}
	}
	
	/**
	 * Groups items by type name in first-seen order and prints one table row per item, keeping all
	 * items of a type together. The first column uses an image-with-text renderer whose cell value
	 * is the {icon, name} pair built by the iterator. The other three columns share one plain
	 * wrapped-text renderer.
	 */
	private void addAssociatedItems(ReportContext report, TermResource term)
	{
		_logger.debug("Adding associated items section for {}", term.name);
		if (term.associatedItems == null || term.associatedItems.isEmpty()) {
			return;
		}
		
		addSectionTitle(report, _messages.getMessage("term.report.associated.items.title", null, report.locale));
		report.paginator.addSpace(report.spaceBetweenItems);
		
		Map<String, List<AssociatedItem>> itemsByType = collectAssociatedItemsByType(term.associatedItems);
		WrappedTextCellRenderer renderer = new WrappedTextCellRenderer();

		Table table = createTable(report);
		createTableColumn(report, table, "term.report.name.column.label", 0.2f, new ImageWithWrappedTextCellRenderer());
		createTableColumn(report, table, "term.report.type.column.label", 0.2f, renderer);
		createTableColumn(report, table, "term.report.description.column.label", 0.3f, renderer);
		createTableColumn(report, table, "term.report.note.column.label", 0.3f, renderer);
		
		AssociatedItemsDataIterator iterator = new AssociatedItemsDataIterator(report, itemsByType);
		table.addToPages(report.paginator, report.labelOffset, iterator, true, 2);
		
		report.paginator.addSpace(report.spaceBetweenItems);	
	}
	
	/**
	 * LinkedHashMap keeps types in the order they first appear, and each list keeps the items'
	 * original order. Example: items of types A, B, A produce A -> [1st, 3rd] and B -> [2nd].
	 */
	private Map<String, List<AssociatedItem>> collectAssociatedItemsByType(List<AssociatedItem> associatedItems)
	{
		Map<String, List<AssociatedItem>> associatedItemsByType = new LinkedHashMap<String, List<AssociatedItem>>();
		
		for (AssociatedItem associatedItem : associatedItems) {
			List<AssociatedItem> items = associatedItemsByType.get(associatedItem.type);
			if (items == null) {
				items = new ArrayList<AssociatedItem>();
				associatedItemsByType.put(associatedItem.type, items);
			}
			items.add(associatedItem);
		}
		
		return associatedItemsByType;
	}
	
	/**
	 * Non-static because it calls the outer getObjectType to resolve each group's label and icon.
	 * It walks the groups lazily: _items is the current group's iterator and becomes null once
	 * every group is used up.
	 */
	private class AssociatedItemsDataIterator implements Iterator<Object[]>
	{
		private ReportContext _report;
		private Iterator<Map.Entry<String, List<AssociatedItem>>> _entries;
		private Iterator<AssociatedItem> _items;
		private String _currentTypeName;
		private PdfImage _currentTypeIcon;
		
		AssociatedItemsDataIterator(ReportContext report, Map<String, List<AssociatedItem>> associatedItemsByType) {
			_report = report;
			_entries = associatedItemsByType.entrySet().iterator();
		}
		
		/**
		 * Moves to the next non-empty group only when the current one is exhausted, so repeated
		 * calls without next() leave an unfinished group in place and skip no rows.
		 */
		public boolean hasNext() {
			if (_items == null || !_items.hasNext()) {
				nextType();
			}
			
			return _items != null;
		}

		/**
		 * Returns null rather than throwing when no rows remain. The first cell nests the type
		 * icon and the item name for the image renderer, and the type name repeats on every row of
		 * its group.
		 */
		public Object[] next() {
			if (!hasNext()) {
				return null;
			}
			
			AssociatedItem item = _items.next();
			return new Object [] {new Object[]{_currentTypeIcon, item.name}, _currentTypeName, item.description, item.note};
		}

		public void remove() {
			if (hasNext()) {
				_items.remove();
			}
		}
		
		/**
		 * Empty groups are passed over without resolving their object type, so a lookup happens
		 * only for groups that actually yield rows.
		 */
		private void nextType() {
			while (_entries.hasNext()) {
				Map.Entry<String, List<AssociatedItem>> entry = _entries.next();
				_items = entry.getValue().iterator();
				if (_items.hasNext()) {
					ObjectTypeResource type = getObjectType(_report, entry.getKey());
					_currentTypeName = type.label;
					_currentTypeIcon = type.icon;
					return;
				}
			}
			_items = null;
		}
	}
	
	/**
	 * Builds and caches, per report, a label and an icon for an object type name. The label is the
	 * descriptor's localized name under the locale's string form (such as "en_US"), falling back
	 * to the raw name when there is no descriptor or no entry. The icon is created in this
	 * document from the descriptor's bytes, or is null. Later items and terms of the same type
	 * reuse the cached entry instead of creating the icon again.
	 */
	private ObjectTypeResource getObjectType(ReportContext report, String typeName)
	{
		ObjectTypeResource type = report.objectTypesCache.get(typeName);
		
		if (type == null) {
			type = new ObjectTypeResource();
			type.name = typeName;
			
			ObjectTypeUIDescriptor typeDescriptor = _types.getObjectTypeDescriptorByName(typeName); 
			if (typeDescriptor != null) {
				Properties localizedNames = typeDescriptor.getLocalizedNames();
				if (localizedNames != null) {
					type.label = (String) localizedNames.get(report.locale.toString());
				}
				
				if (type.label == null) {
					type.label = typeName;
				}
				
				byte [] bytes = typeDescriptor.getIconContents();
				type.icon = (bytes != null) ? PdfImage.createFromBytes(type.name, bytes, report.document) : null;
			} else {
				type.label = typeName;
				type.icon = null;
			}
			
			report.objectTypesCache.put(typeName, type);
		}
		
		return type;
	}
	
	/**
	 * Groups contacts by role and prints one block per role: a contact icon, the role name, and
	 * the users one per line in a column aligned after the widest role name. Example: with role
	 * widths 40 and 55, label offset 6, a 10-point icon, a 3-point image gap and a 15-point label
	 * gap, role names sit at x = 19 and user names at 19 + 55 + 15 = 89.
	 */
	private void addContacts(ReportContext report, TermResource term)
	{
		_logger.debug("Adding contacts section for {}", term.name);
		Contact[] contacts = _contactDAO.query(Integer.valueOf(term.id).intValue());
		if (contacts.length == 0) {
			return;
		}
		
		addSectionTitle(report, _messages.getMessage("term.report.contacts.title", null, report.locale));
		report.pageContent.setFont(report.normalFont);
	  
		Map<String, List<String>> usersByRole = collectUsersByRole(contacts);
		
		float maxRoleNameWidth = 0;
		for (String roleName : usersByRole.keySet()) {
			maxRoleNameWidth = Math.max(maxRoleNameWidth, report.normalFont.calculateTextWidth(roleName));
		}
		
		// Loaded once per section and reused for every role block.
		PdfImage image = createImageFromResource(report, CONTACT_IMAGE_NAME, CONTACT_IMAGE_RESOURCE);
		float imageHeight = report.normalFont.getSize();
		float imageWidth = calculateScaledImageWidth(image, imageHeight);
		
		float roleNameOffset = report.labelOffset + imageWidth + report.spaceAfterImages;
		float userNameOffset = roleNameOffset + maxRoleNameWidth + report.spaceAfterLabels;
		
		for (Map.Entry<String, List<String>> entry : usersByRole.entrySet()) {
			List<String> userNames = entry.getValue();
			
			report.paginator.addSpace(report.spaceBetweenItems);
			// Reserves room for up to five user lines to keep a role header with its first users;
			// longer lists continue line by line after that.
			report.paginator.reserveSpace(report.normalFont.getLeading() * Math.min(5, userNames.size()));
			report.paginator.drawImage(report.labelOffset, imageWidth, imageHeight, image);
			report.paginator.drawText(roleNameOffset, entry.getKey());
			
			for (String userName : userNames) {
				report.paginator.addText(userNameOffset, userName);
			}
			
			report.paginator.addSpace(report.spaceBetweenItems);
		}
	}
	
	/**
	 * Role keys carry a trailing colon, so the widths measured in addContacts include it. Roles
	 * appear in first-seen order, and users keep the contacts' order, duplicates included.
	 */
	private Map<String, List<String>> collectUsersByRole(Contact[] contacts)
	{
		Map<String, List<String>> usersByRole = new LinkedHashMap<String, List<String>>();
	
		if (ArrayUtils.isNotEmpty(contacts)) {
			for (Contact contact : contacts) {
				String roleName = contact.role.name + ":";
				List<String> users = usersByRole.get(roleName);
				if (users == null) {
					users = new ArrayList<String>();
					usersByRole.put(roleName, users);
				}
				
				users.add(contact.user.getDisplayName());
			}
		}
		
		return usersByRole;
	}
	
	/**
	 * Notes are listed in the DAO's order in a user/created/note table whose columns take 20%, 30%
	 * and 50% of the table width.
	 */
	private void addNotes(ReportContext report, TermResource term)
	{
		_logger.debug("Adding notes section for {}", term.name);
		Note[] notes = _noteDAO.query(Integer.valueOf(term.id));
		if (notes.length == 0) {
			return;
		}
		
		List<Note> notesList = Arrays.asList(notes);
	
		addSectionTitle(report, _messages.getMessage("term.report.notes.title", null, report.locale));
		report.paginator.addSpace(report.spaceAfterLine);
		
		Table table = createTable(report);
		createTableColumn(report, table, "term.report.user.column.label", 0.2f, new WrappedTextCellRenderer());
		createTableColumn(report, table, "term.report.created.column.label", 0.3f, new WrappedTextCellRenderer());
		createTableColumn(report, table, "term.report.note.column.label", 0.5f, new WrappedTextCellRenderer());

		
		NoteDataIterator iterator = new NoteDataIterator(report, notesList);
		table.addToPages(report.paginator, report.labelOffset, iterator, true, 1);
	}
	
	/**
	 * Each row is the note's user name, its creation date formatted with the report's date
	 * formatter, and its text.
	 */
	private static class NoteDataIterator implements Iterator<Object[]>
	{
		private ReportContext _report;
		private Iterator<Note> _iterator;
		
		NoteDataIterator(ReportContext report, List<Note> notesList) {
			_report = report;
			_iterator = notesList.iterator();
		}
		
		public boolean hasNext() {
			return _iterator.hasNext();
		}

		public Object[] next() {
			Note note = _iterator.next();
			return new Object[] {note.userName, _report.dateFormatter.format(note.createDate), note.text};
		}

		public void remove() {
			_iterator.remove();
		}
	}
	
	/**
	 * Entries whose version and minor version are both 0 are dropped. The rest are sorted
	 * ascending by version and then by minor version, and shown in version, modified, user and
	 * details columns (25%, 25%, 20%, 30%).
	 */
	private void addHistory(ReportContext report, TermResource term)
	{
		_logger.debug("Adding history section for {}", term.name);
		HistoryItem[] history = _bdService.getHistoryListForTerm(report.schema, Integer.valueOf(term.id));
		if (history.length == 0) {
			return;
		}
		
		ArrayList<HistoryItem> versions = new ArrayList<HistoryItem>();
		
		for (HistoryItem version : history) {
			if ((version.version != 0) || (version.minorVersion != 0)) {
				versions.add(version);
			}
		}
		Collections.sort(versions, new HistoryItemComparator());
		
		addSectionTitle(report, _messages.getMessage("term.report.history.title", null, report.locale));
		report.paginator.addSpace(report.spaceAfterLine);
		
		Table table = createTable(report);
		createTableColumn(report, table, "term.report.version.column.label", 0.25f, new WrappedTextCellRenderer());
		createTableColumn(report, table, "term.report.modified.column.label", 0.25f, new WrappedTextCellRenderer());
		createTableColumn(report, table, "term.report.user.column.label", 0.2f, new WrappedTextCellRenderer());
		createTableColumn(report, table, "term.report.details.column.label", 0.3f, new WrappedTextCellRenderer());
		
		VersionsDataIterator iterator = new VersionsDataIterator(report, _messages, versions);
		table.addToPages(report.paginator, report.labelOffset, iterator, true, 2);
	}
	
	/**
	 * Ascending by major version, then by minor version when the majors are equal; for example,
	 * 1.2, 2.0, 1.0 sorts to 1.0, 1.2, 2.0.
	 */
	private static class HistoryItemComparator implements Comparator<HistoryItem> {
		public int compare(HistoryItem one, HistoryItem two) {
			return (one.version == two.version) ? (one.minorVersion - two.minorVersion) : (one.version - two.version);
		}
	}
	
	/**
	 * Consumes its own copy of the sorted list from the front. After remove(0), the head of
	 * _versions is the entry that follows the one being rendered, and buildVersionString depends
	 * on that to mark published and draft versions.
	 */
	private static class VersionsDataIterator implements Iterator<Object[]>
	{
		private ReportContext _report;
		private MessageSource _messages;
		private List<HistoryItem> _versions;
		
		VersionsDataIterator(ReportContext report, MessageSource messages, List<HistoryItem> versions) {
			_report = report;
			_messages = messages;
			_versions = new ArrayList<HistoryItem>(versions);
		}
		
		public boolean hasNext() {
			return !_versions.isEmpty();
		}

		public Object[] next() {
			HistoryItem version = _versions.remove(0);
			// The current entry is already removed at this point, so buildVersionString sees the
			// entry that follows it; the label is converted through DAOUtil for the details
			// column.
			return new Object[] {buildVersionString(version), 
								 _report.dateFormatter.format(version.termVersionCreateDate), 
								 version.userName, 
								 DAOUtil.fromVersionLabel(version.label)};
		}
		
		/**
		 * A whole version (minor 0) gets the current-published tag when no entry follows it or the
		 * next entry is a minor version. A minor version prints as major.minor and gets the
		 * current-draft tag only when it is the last entry. Example: 1.0, 1.1, 2.0, 2.1 render as
		 * 1 with the published tag, 1.1, 2 with the published tag, and 2.1 with the draft tag; 1.0
		 * followed directly by 2.0 renders as plain 1.
		 */
		private String buildVersionString(HistoryItem version) {
			HistoryItem nextVersion = hasNext() ? _versions.get(0) : null;
			
			StringBuilder versionStringBuilder = new StringBuilder().append(version.version);
			
			if ((version.minorVersion == 0) && ((nextVersion == null) || (nextVersion.minorVersion != 0))) {
				versionStringBuilder
					.append(" (")
					.append(_messages.getMessage("term.report.history.currentPublished.label", null, _report.locale))
					.append(")");
			}
			
			if (version.minorVersion != 0) {
				versionStringBuilder.append('.').append(version.minorVersion);
				
				if (nextVersion == null) {
					versionStringBuilder
						.append(" (")
						.append(_messages.getMessage("term.report.history.currentDraft.label", null, _report.locale))
						.append(")");
				}
			}
			
			return versionStringBuilder.toString();
		}

		public void remove() {
			_versions.remove(0);
		}
	}
	
	/**
	 * Keeps the aspect ratio at the target height, and a null image yields width 0. Example: a
	 * 32x16 image scaled to height 10 is 20 wide.
	 */
	private float calculateScaledImageWidth(PdfImage image, float scaledHeight) {
		if (image == null) {
			return 0;
		}
		
		return image.getWidth() * scaledHeight / image.getHeight();
	}
	
	/**
	 * Adds half a leading, then reserves the title's leading plus the rule's full height so the
	 * title never lands on a page without its rule. It then bookmarks the section under the
	 * current term and writes the title before the rule. Example: a 12-point leading and a
	 * 7.8-point rule height reserve 19.8 points. The section title font stays set afterwards, so
	 * callers either switch back to the normal font or rely on the table fonts.
	 */
	private void addSectionTitle(ReportContext report, String title) {
		float leading = report.sectionTitleFont.getLeading();
		float halfLeading = leading / 2;
		
		report.paginator.addSpace(halfLeading);
		float height = leading + report.lineAndSpaceHeight;
		report.paginator.reserveSpace(height);
		report.paginator.addBookmark(report.termBookmark, title);
		report.pageContent.setTextColor(PdfColor.BLACK);
		report.pageContent.setFont(report.sectionTitleFont);
		
		report.paginator.addSpace(halfLeading);
		report.paginator.addText(title);
		addHorizontalLine(report, 0);
	}
	
	/**
	 * Sets the rule's color and width on every call, then places the rule between the
	 * spaceBeforeLine and spaceAfterLine gaps.
	 */
	private void addHorizontalLine(ReportContext report, float x) {
		report.paginator.addSpace(report.spaceBeforeLine);
		report.pageContent.setLineColor(new PdfColor(0x75AC6F));
		report.pageContent.setLineWidth(report.lineWidth);
		report.paginator.addHorizontalLine(x);
		report.paginator.addSpace(report.spaceAfterLine);
	}
	
	/**
	 * Reserves room for the whole wrapped value, draws the label at the label offset, then adds
	 * the value block in the value column.
	 */
	private void addLabeledTextBlock(ReportContext report, String label, String text) {
		PdfMeasuredTextSegment[] lines = report.normalFont.calculateWrappedTextSegments(report.valueWidth, text);
		report.paginator.reserveSpace(lines.length * report.normalFont.getLeading());
		
		report.paginator.drawText(report.labelOffset, label);
		report.paginator.addTextBlock(report.valueOffset, lines);
	}
	
	/**
	 * Same as the plain overload, but an icon sits at the label offset and the label moves right
	 * by the icon width plus the image gap; the wrapped value still starts at valueOffset.
	 */
	private void addLabeledTextBlock(ReportContext report, String imageName, String imageResource, String label, String text) {
		PdfMeasuredTextSegment[] lines = report.normalFont.calculateWrappedTextSegments(report.valueWidth, text);
		report.paginator.reserveSpace(lines.length * report.normalFont.getLeading());
		
		// The images are embedded as resources

		PdfImage image = createImageFromResource(report, imageName, imageResource);
		float imageHeight = report.normalFont.getSize();
		float imageWidth = calculateScaledImageWidth(image, imageHeight);
		
		report.paginator.drawImage(report.labelOffset, imageWidth, imageHeight, image);
		report.paginator.drawText(report.labelOffset + imageWidth + report.spaceAfterImages, label);
		report.paginator.addTextBlock(report.valueOffset, lines);
	}
	
	/**
	 * Every table gets a title row with its own background, left alignment and the table title
	 * font, and data cells in the table font.
	 */
	private Table createTable(ReportContext report) {
		Table table = new Table();
		table.getTitleCellConfiguration().setBackground(new PdfColor(0xdddddd));
		table.getTitleCellConfiguration().setFont(report.tableTitleFont);
		table.getTitleCellConfiguration().setHAlign(PdfHAlign.LEFT);
		table.getDataCellConfiguration().setFont(report.tableFont);    
		
		return table;
	}
	
	/**
	 * The column width is a fraction of the table width; for example, 0.3 of a 528-point table is
	 * 158.4 points.
	 */
	private Column createTableColumn(ReportContext report, Table table, String titleKey, float percentWidth) {
		return table.createColumn(_messages.getMessage(titleKey, null, report.locale), report.tableWidth * percentWidth);
	}
	
	/**
	 * The given renderer draws the new column's data cells.
	 */
	private Column createTableColumn(ReportContext report, Table table, String titleKey, float percentWidth, CellRenderer renderer) {
		Column column = createTableColumn(report, table, titleKey, percentWidth);
		column.setDataCellRenderer(renderer);
		
		return column;
	}

	/**
	 * Saves the document into memory and returns its bytes, or null when saving or flushing fails;
	 * errors are logged rather than thrown.
	 */
	private byte [] createBytesFromReport(ReportContext report)
	{
		byte [] bytes = null;
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		
		try {
			report.document.save(stream);
			stream.flush();
	
			bytes = stream.toByteArray();
		} catch (PdfException ex) {
			_logger.error(ex.getMessage());
			return bytes;
		} catch (IOException ex) {
			_logger.error(ex.getMessage());
			return bytes;
		} finally {
			try {
				stream.close();
			} catch (IOException ex) {
				_logger.error(ex.getMessage());
			} catch (PdfException ex) {
				_logger.error(ex.getMessage());
			}
		}
		
		return bytes;
	}
	
	/**
	 * Reads an image from the classpath and creates it in the report's document under the given
	 * name. Returns null after logging when the resource is missing or cannot be read, and the
	 * stream is closed whenever it was opened.
	 */
	private PdfImage createImageFromResource(ReportContext report, String imageName, String resourcePath) {
		InputStream stream = getClass().getResourceAsStream(resourcePath);
		if (stream == null) {
			_logger.error("Unable to open stream for image: " + resourcePath);
		} else {
			try {
				byte [] bytes = IOUtils.toByteArray(stream);
				return PdfImage.createFromBytes(imageName, bytes, report.document);
			} catch (IOException ex) {
				_logger.error(ex.getMessage());
			} finally {
				try {
					stream.close();
				} catch (IOException ex) {
					_logger.error(ex.getMessage());
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Empty string when the security context holds no authentication.
	 */
	private String getCurrentUserId() {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		return (null != auth) ? auth.getName() : "";
	}
	
	/**
	 * Resolves the document author's name. An empty id gives an empty string, and an unknown user
	 * or a blank display name falls back to the id itself.
	 */
	private String getUserName(String userId) {
		if (StringUtils.isEmpty(userId)) {
			return "";
		}
		
		User user = _userDAO.getUser(userId);
		if (user == null) {
			return userId;  // Fall back if name is not found
		}
		
		String userName = user.getDisplayName();
		return !StringUtils.isEmpty(userName) ? userName : userId;
	}
	
	/**
	 * Sorts the given list in place with the report's string comparator and joins it with ", "; an
	 * empty list gives an empty string.
	 */
	private String createSortedNamesString(ReportContext report, List<String> names)
	{
		Collections.sort(names, report.stringComparator);
		return StringUtils.join(names, ", ");
	}
	
	/**
	 * Null strings compare as empty strings, so null labels sort together with empty ones and
	 * never reach the comparator as null.
	 */
	private static int nullSafeCompare(SASStringComparator comparator, String str1, String str2) {
		if (str1 == null) {
			str1 = "";
		}
		if (str2 == null) {
			str2 = "";
		}
		
		return comparator.compare(str1, str2);
	}
	
	/**
	 * The listener is attached before any page starts, so the first startPage already sets
	 * report.pageContent.
	 */
	private ReportContext createReportContext(PdfDocument document) {
		ReportContext report = new ReportContext();
		
		report.document = document;
		report.paginator = new PdfPaginator(document);
		report.paginator.setMargins(new PdfThickness(36, 36, 36, 36));  // Default margins of 0.5 inches
		report.paginator.setPageEventsListener(new PaginatorListener(report));
		
		return report;
	}

	/**
	 * Fills the author, producer, creation time and title in the document information; the author
	 * is the current user's display name, or the user's id when no display name is found.
	 */
	private PdfDocument createDocument(String name)
	{
		PdfDocument document = new PdfDocument();
		PdfDocumentInformation info = document.getInformation();

		String currentUserId = getCurrentUserId();

		info.setAuthor(getUserName(currentUserId));
		info.setProducer(APPLICATION_PRODUCER_NAME);
		info.setCreationDate(Calendar.getInstance());
		info.setTitle(name);

		return document;
	}

	/**
	 * Each font comes from the preference, then the system property, then built-in Helvetica (bold
	 * for titles), and sanitizing is turned on for both. Sizes are 12 for titles, 10 for section
	 * titles, normal text and tables, and 8 for the footer.
	 */
	private void initializeFonts(ReportContext report) {
		String boldFontFileName = _preferences.getPreference(REPORT_FONT_TITLE_PREFERENCE_KEY, null);
		PdfFont boldFont = acquireFont(report, boldFontFileName);
		if (boldFont == null) {
			boldFontFileName = System.getProperty(REPORT_FONT_BOLD_PROPERTY_KEY);
			boldFont = acquireFont(report, boldFontFileName);
		}
		if (boldFont == null) {
			boldFont = new PdfFont(PdfFont.HELVETICA_BOLD);
		}
		boldFont.setSanitizeStrings( true );

		String normalFontFileName = _preferences.getPreference(REPORT_FONT_NORMAL_PREFERENCE_KEY, null);
		PdfFont normalFont = acquireFont(report, normalFontFileName);
		if (normalFont == null) {
			normalFontFileName = System.getProperty(REPORT_FONT_NORMAL_PROPERTY_KEY);
			normalFont = acquireFont(report, normalFontFileName);
		}
		if (normalFont == null) {
			normalFont = new PdfFont(PdfFont.HELVETICA);
		}
		normalFont.setSanitizeStrings( true );

		report.titleFont = new PdfSizedFont(boldFont, 12);
		report.sectionTitleFont = new PdfSizedFont(boldFont, 10);
		report.normalFont = new PdfSizedFont(normalFont, 10);
		report.tableTitleFont = new PdfSizedFont(boldFont, 10);
		report.tableFont = new PdfSizedFont(normalFont, 10);
		report.footerFont = new PdfSizedFont(normalFont, 8);
		  
	}

	/**
	 * Names starting with # select one of twelve built-in Times, Helvetica or Courier fonts; any
	 * other non-empty name is loaded into this document. Empty names and load failures return
	 * null, so initializeFonts moves on to its next choice.
	 */
	private PdfFont acquireFont(ReportContext report, String fontName) {
		if (StringUtils.isEmpty(fontName)) {
			return null;
		}
		
		_logger.debug("Acquiring font: {}", fontName);
		
		if ("#TIMES_ROMAN".equals(fontName)) {
			return PdfFont.TIMES_ROMAN;
		} else if ("#TIMES_BOLD".equals(fontName)) {
			return PdfFont.TIMES_BOLD;
		} else if ("#TIMES_ITALIC".equals(fontName)) {
			return PdfFont.TIMES_ITALIC;
		} else if ("#TIMES_BOLD_ITALIC".equals(fontName)) {
			return PdfFont.TIMES_BOLD_ITALIC;
		} else if ("#HELVETICA".equals(fontName)) {
			return PdfFont.HELVETICA;
		} else if ("#HELVETICA_BOLD".equals(fontName)) {
			return PdfFont.HELVETICA_BOLD;
		} else if ("#HELVETICA_OBLIQUE".equals(fontName)) {
			return PdfFont.HELVETICA_OBLIQUE;
		} else if ("#HELVETICA_BOLD_OBLIQUE".equals(fontName)) {
			return PdfFont.HELVETICA_BOLD_OBLIQUE;
		} else if ("#COURIER".equals(fontName)) {
			return PdfFont.COURIER;
		} else if ("#COURIER_BOLD".equals(fontName)) {
			return PdfFont.COURIER_BOLD;
		} else if ("#COURIER_OBLIQUE".equals(fontName)) {
			return PdfFont.COURIER_OBLIQUE;
		} else if ("#COURIER_BOLD_OBLIQUE".equals(fontName)) {
			return PdfFont.COURIER_BOLD_OBLIQUE;
		}
		
		try {
			return PdfFont.load(report.document, fontName);
		} catch (PdfException ex) {
			_logger.warn("Error loading font:", ex);
			return null;
		}
	}

	/**
	 * Derives the two-column layout from the page width and the normal font. Example: width 540,
	 * space width 3 and leading 12 give labelOffset 6, an image gap of 3, a label gap of 15, text
	 * width 519, labelWidth 77.85, valueOffset 98.85 and valueWidth 441.15, so the value column
	 * ends exactly at 540. The same numbers give gaps of 6 between items, 1.5 before a rule and 6
	 * after it, a rule height of 7.8 and a table width of 528.
	 */
	private void initializeLayoutConstants(ReportContext report) {
		PdfRectangle bounds = report.pageContent.getBounds();
		float spaceWidth = report.normalFont.getSpaceWidth();
		float leading = report.normalFont.getLeading();
		
		report.labelOffset = 2 * spaceWidth;
		report.spaceAfterImages = 1 * spaceWidth;
		report.spaceAfterLabels = 5 * spaceWidth;
		
		float textWidth = bounds.getWidth() - report.labelOffset - report.spaceAfterLabels; 
		report.labelWidth = textWidth * 0.15f;
		report.valueOffset = report.labelOffset + report.labelWidth + report.spaceAfterLabels;
		report.valueWidth = textWidth * 0.85f;
		
		report.spaceBetweenItems = leading / 2;
		report.spaceBeforeLine = leading / 8;
		report.spaceAfterLine = leading / 2;
		report.lineWidth = 0.3f;
		report.lineAndSpaceHeight = report.spaceBeforeLine + report.lineWidth + report.spaceAfterLine;
	
		report.tableWidth = report.pageContent.getBounds().getWidth() - (2 * report.labelOffset);
		// Keeps room at the bottom of every page for the footer line; for example, a 10-point
		// footer leading reserves 15 points.
		report.paginator.setReservedFooterHeight(report.footerFont.getLeading() * 1.5f);
	}
	
	/**
	 * Connects paginator page events to the report by tracking the current page content and
	 * drawing the page-number footer.
	 */
	private static class PaginatorListener implements PdfPaginatorListener
	{
		private ReportContext _report;
		
		PaginatorListener(ReportContext report) {
			_report = report;
		}
		
		public void pageIsStarting(PdfPaginator paginator) {}
		/**
		 * report.pageContent is set only here, so it always refers to the page most recently
		 * started.
		 */
		public void pageHasStarted(PdfPaginator paginator) {
			_report.pageContent = paginator.getPageContent();
		}
		
		/**
		 * Draws "- n -" centered along the bottom of the page bounds in the footer font and in
		 * black, then restores the font and text color that were current, so the content drawn
		 * next keeps its styling.
		 */
		public void pageIsEnding(PdfPaginator paginator) {
			String text = String.format("- %d -", paginator.getPageNumber());
			PdfPageContent content = paginator.getPageContent();
			PdfRectangle bounds = content.getBounds();
			PdfSizedFont font = content.getFont();
			PdfColor color = content.getTextColor();
			
			content.setFont(_report.footerFont);
			content.setTextColor(PdfColor.BLACK);
			
			content.drawText(bounds.getLeft(), bounds.getBottom(), bounds.getWidth(), PdfHAlign.CENTER, text);
			
			content.setFont(font);
			content.setTextColor(color);
		}
		
		public void pageHasEnded(PdfPaginator builder) {}
	}
}
