/*
 * Handle-based form of the HTML-set entry operations. Every method takes a leading String handle.
 * Each of the five open methods returns a String where the stateful form returns a
 * BinaryStreamServiceInterface.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.svcs.resultpackage.client.types.BodyItemsList;
import com.ralnoro.svcs.resultpackage.client.types.CompanionList;
import com.ralnoro.svcs.resultpackage.client.types.OpenIndexedItem;
import com.ralnoro.svcs.resultpackage.client.types.OpenInfoType;

public interface HTMLSetServiceInterfaceFlex extends PackageEntryBaseServiceInterfaceFlex
{
	/**
	 * The included flags stay boolean and the encodings and URLs stay String, because only results
	 * that are stateful objects in the other interface are turned into Strings here.
	 */
	public boolean getFrameIncluded(String handle) throws GeneralServiceExceptionHolder;
	public String getFrameEncoding(String handle) throws GeneralServiceExceptionHolder;
	public String getFrameURL(String handle) throws GeneralServiceExceptionHolder;
	
	public boolean getContentsIncluded(String handle) throws GeneralServiceExceptionHolder;
	public String getContentsEncoding(String handle) throws GeneralServiceExceptionHolder;
	public String getContentsURL(String handle) throws GeneralServiceExceptionHolder;
	
	public boolean getPageIncluded(String handle) throws GeneralServiceExceptionHolder;
	public String getPageEncoding(String handle) throws GeneralServiceExceptionHolder;
	public String getPageURL(String handle) throws GeneralServiceExceptionHolder;
	
	/**
	 * These keep the stateful form's exceptions, including IllegalArgumentExceptionHolder, and
	 * return only a String.
	 */
	public String openFrame(String handle, OpenInfoType info) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder;
	public String openContents(String handle, OpenInfoType info) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder;
	public String openPage(String handle, OpenInfoType info) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder;
	
	/**
	 * Returns the same BodyItemsList value type as the stateful form, since that result is a value
	 * and not a stateful object.
	 */
	public BodyItemsList listBodyItems(String handle) throws GeneralServiceExceptionHolder;
	
	public String openBodyItem(String handle, OpenIndexedItem item) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder;
	
	/**
	 * Returns nothing, as in the stateful form, so it has no String result.
	 */
	public void addCompanions(String handle, CompanionList companions) throws GeneralServiceExceptionHolder;
	
	public String openCompanion(String handle, OpenIndexedItem item) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder;
}
