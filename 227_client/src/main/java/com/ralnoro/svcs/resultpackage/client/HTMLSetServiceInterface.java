/*
 * Declares the remote operations on an HTML-set entry of a result package. The frame, the contents
 * and the page each have the same three getters (an included flag, an encoding and a URL) and an
 * open method that returns a stateful binary stream. Body items are listed with listBodyItems and
 * opened with openBodyItem. Companions are supplied with addCompanions and opened with
 * openCompanion.
 */
package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.framework.annotation.services.StatefulObjectFactory;
import com.ralnoro.svcs.resultpackage.client.types.BodyItemsList;
import com.ralnoro.svcs.resultpackage.client.types.CompanionList;
import com.ralnoro.svcs.resultpackage.client.types.OpenIndexedItem;
import com.ralnoro.svcs.resultpackage.client.types.OpenInfoType;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;

@Publishable
@StatefulObjectFactory
@Stateful
public interface HTMLSetServiceInterface extends PackageEntryBaseServiceInterface
{
	/**
	 * These getters return plain booleans and Strings rather than stateful objects, and they
	 * declare only the general service failure.
	 */
	public boolean getFrameIncluded() throws GeneralServiceExceptionHolder;
	public String getFrameEncoding() throws GeneralServiceExceptionHolder;
	public String getFrameURL() throws GeneralServiceExceptionHolder;
	
	public boolean getContentsIncluded() throws GeneralServiceExceptionHolder;
	public String getContentsEncoding() throws GeneralServiceExceptionHolder;
	public String getContentsURL() throws GeneralServiceExceptionHolder;
	
	public boolean getPageIncluded() throws GeneralServiceExceptionHolder;
	public String getPageEncoding() throws GeneralServiceExceptionHolder;
	public String getPageURL() throws GeneralServiceExceptionHolder;
	
	/**
	 * Unlike the getters, each open method here also declares IllegalArgumentExceptionHolder, so
	 * callers must handle it as well as the general failure.
	 */
	@ReturnsStateful
	public BinaryStreamServiceInterface openFrame(OpenInfoType info) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder;
	@ReturnsStateful
	public BinaryStreamServiceInterface openContents(OpenInfoType info) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder;
	@ReturnsStateful
	public BinaryStreamServiceInterface openPage(OpenInfoType info) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder;
	
	public BodyItemsList listBodyItems() throws GeneralServiceExceptionHolder;
	
	/**
	 * openBodyItem and openCompanion both take an OpenIndexedItem rather than a bare index.
	 */
	@ReturnsStateful
	public BinaryStreamServiceInterface openBodyItem(OpenIndexedItem item) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder;
	
	/**
	 * addCompanions returns nothing and is not marked as returning a stateful object.
	 */
	public void addCompanions(CompanionList companions) throws GeneralServiceExceptionHolder;
	
	@ReturnsStateful
	public BinaryStreamServiceInterface openCompanion(OpenIndexedItem item) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder;
}
