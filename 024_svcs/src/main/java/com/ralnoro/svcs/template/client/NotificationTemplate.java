package com.ralnoro.svcs.template.client;

/**
 * A notification template, with the letterheads that frame its HTML and its text renderings.
 */
public class NotificationTemplate extends NotificationContent
{
	private static final long serialVersionUID = 1L;

	private String htmlLetterheadId;
	private String txtLetterheadId;

	public String getHtmlLetterheadId()
	{
		return htmlLetterheadId;
	}

	public void setHtmlLetterheadId(String htmlLetterheadId)
	{
		this.htmlLetterheadId = htmlLetterheadId;
	}

	public String getTxtLetterheadId()
	{
		return txtLetterheadId;
	}

	public void setTxtLetterheadId(String txtLetterheadId)
	{
		this.txtLetterheadId = txtLetterheadId;
	}
}
