/*
 * Serializes terms into CSV text: a fixed header row, then one row per non-null term, with ten
 * columns in the header's order. List-valued fields (contacts, tags, links and notes) are first
 * joined into a single string with semicolons. That string is then escaped like any other cell, so
 * each list stays in one column. Rows end with the platform line separator.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl;

import com.ralnoro.svcs.dm.businessdata.transport.client.ITermExporter;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportContact;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportLink;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportNote;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CSVTermExporter implements ITermExporter
{
	private static final String HEADER_LINE = "TERM,DESCRIPTION,REQUIREMENTS,IMPORTANCE,STATUS,PARENT,CONTACTS,TAGS,LINKS,NOTE";
	private static final String NEWLINE = System.getProperty("line.separator");
	/**
	 * Joins items inside one cell; commas separate cells, so items must not be joined with commas.
	 */
	private static final String SEPARATOR = ";";

	
	@Override
	public String exportTerms(List<ImportExportTerm> termsToExport) 
	{
		StringBuilder output = new StringBuilder();
		
		output.append(HEADER_LINE);
		output.append(NEWLINE);
		for (ImportExportTerm term : termsToExport)
		{
			// Null entries are skipped without a placeholder row, so the row count can be smaller
			// than the list size.
			if (term != null)
			{
				output.append(makeLine(term));
				output.append(NEWLINE);
			}
		}
		return output.toString();
	}
	
	/**
	 * The export type is ignored; the call is forwarded to the default exportTerms.
	 */
	@Override
	public String exportTerms(List<ImportExportTerm> termsToExport, String exportType) {
		return exportTerms(termsToExport);
	}

	private String makeLine(ImportExportTerm term)
	//TERM,DESCRIPTION,REQUIREMENTS,IMPORTANCE,STATUS,PARENT,CONTACTS,TAGS,LINKS,NOTE
	{
		// Every cell passes through escapeStr. For example, contacts owner:acct1 and steward:acct2
		// become the single cell owner:acct1;steward:acct2, which contains no comma or quote and
		// so stays unquoted.
		String output = String.format("%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", 
				escapeStr(term.getName()), 
				escapeStr(term.getDescription()),
				escapeStr(term.getRequirements()),
				escapeStr(term.getImportance()),
				escapeStr(term.getStatus()),
				escapeStr(term.getParent().getFullyQualifiedTermName()),
				escapeStr(makeContactsString(term)),
				escapeStr(makeTagsString(term)),
				escapeStr(makeLinksString(term)),
				escapeStr(makeNotesString(term))
				);
			
		return output;
	}
	
	private String escapeStr(String input)
	{
		// Line breaks become literal backslash sequences, so a row never spans lines. Quotes are
		// then doubled, and the cell is wrapped in quotes if it holds a quote or comma. For
		// example, a"b,c becomes a""b,c and then "a""b,c".
		String output = input.replace("\r", "\\r");
		output = output.replace("\n", "\\n");
		output = output.replace("\"", "\"\"");
		if (output.contains("\"") || output.contains(","))
			output = String.format("\"%s\"", output);
		return output;
	}
	
	private String makeContactsString(ImportExportTerm term)
	{
		StringBuilder output = new StringBuilder();
		Iterator<ImportExportContact> iter = Arrays.asList(term.getContacts()).iterator();
		while (iter.hasNext())
		{
			ImportExportContact c = iter.next();
			output.append(String.format("%s:%s", 
					c.getRole(),
					c.getAccountName()));
			// The separator goes only between items, so one item yields no trailing semicolon and
			// an empty array yields an empty cell.
			if (iter.hasNext())
				output.append(SEPARATOR);
		}
		return output.toString();
	}
	
	private String makeLinksString(ImportExportTerm term)
	{
		StringBuilder output = new StringBuilder();
		Iterator<ImportExportLink> iter = Arrays.asList(term.getLinks()).iterator();
		while (iter.hasNext())
		{
			ImportExportLink l = iter.next();
			output.append(String.format("%s:%s",
					l.getLabel(),
					l.getUrl()));
			if (iter.hasNext())
				output.append(SEPARATOR);
		}
		return output.toString();
	}
	
	private String makeTagsString(ImportExportTerm term)
	{
		StringBuilder output = new StringBuilder();
		Iterator<String> iter = Arrays.asList(term.getTags()).iterator();
		while (iter.hasNext())
		{
			output.append(iter.next());
			if (iter.hasNext())
				output.append(SEPARATOR);
		}
		return output.toString();
	}
	
	private String makeNotesString(ImportExportTerm term)
	{
		StringBuilder output = new StringBuilder();
		Iterator<ImportExportNote> iter = Arrays.asList(term.getNotes()).iterator();
		while (iter.hasNext())
		{
			ImportExportNote note = iter.next();
			// A null note still gets its separator, which keeps positions intact: notes [x, null,
			// z] give x;;z.
			if (note != null)
				output.append(note.getText());
			if (iter.hasNext())
				output.append(SEPARATOR);
		}
		return output.toString();
	}
	
}
