package com.ralnoro.svcs.common.query.model;

import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * What a generation request asks for (a data selection, a create, a drop, a work unit...). The
 * template that renders it is chosen by the action's class name.
 */
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public interface ActionDtoInterface extends BaseDtoInterface {
}
