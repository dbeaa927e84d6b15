package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;

import org.springframework.stereotype.Repository;

/*
 * DAO for Job Cube Building objects
 */

@Repository
public class JobCubeCopyDAO extends BaseOMRCopyDAO
{

}
