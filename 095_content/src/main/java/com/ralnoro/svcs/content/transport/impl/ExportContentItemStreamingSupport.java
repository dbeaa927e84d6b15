/*
 * Routes stream requests for ExportContentItem objects to the StreamSupportService registered for
 * jcrStreamingFile, so their content is read and written as JCR file nodes.
 */
package com.ralnoro.svcs.content.transport.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.streaming.spi.StreamSupportService;

import org.springframework.stereotype.Service;

/**
 * Streaming content for the ContentItem type redirects to JCR
 * 
 */
@Service@Publishable
@Content(objectTypes = "ExportContentItem")
@ContentAliases({  
		// The empty class exists only to carry these annotations.
		@ContentAlias(objectType = "jcrStreamingFile", 
				supportServices = { StreamSupportService.class })
})
public class ExportContentItemStreamingSupport {

}
