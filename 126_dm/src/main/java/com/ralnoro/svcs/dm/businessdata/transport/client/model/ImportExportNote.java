/*
 * Mutable note on a term, a text and a user. The getters return an empty string for null, and the
 * setters store null as empty, but the two-argument constructor stores its arguments unchanged.
 */
package com.ralnoro.svcs.dm.businessdata.transport.client.model;

/**
 * An XML helper class that represents a Term's note.
 *
 */
public class ImportExportNote 
{
		private String _text;
		private String _user;

		/**
		 * Leaves both fields null; the getters still read them as empty.
		 */
		public ImportExportNote()
		{
			
		}
		
		public ImportExportNote(String text, String user)
		{
			_text = text;
			_user = user;
		}
		
		public String getText()
		{
			return _text == null ? "" : _text;
		}

		public void setText(String text)
		{
			this._text = text == null ? "" : text;
		}

		public String getUser()
		{
			return _user == null ? "" : _user;
		}

		public void setUser(String user)
		{
			this._user = user == null ? "" : user;
		}
		
	
}
