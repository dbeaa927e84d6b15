package com.ralnoro.svcs.content.olap.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService;

import org.springframework.stereotype.Service;

// Job.CubeBuild relationship
@Service
@Publishable
@Content(objectTypes = {"Job.CubeBuild"})
@ContentAliases(value = {
		@ContentAlias(objectType="omrRelationship", supportServices = RelationshipSupportService.class)
})
public class JobCubeRelationshipSupportServiceImpl
{
}
