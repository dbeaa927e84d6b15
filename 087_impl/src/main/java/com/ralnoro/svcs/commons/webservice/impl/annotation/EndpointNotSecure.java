/*
 * Marker annotation with no members, allowed only on types and retained at runtime so reflection
 * can detect it.
 */
package com.ralnoro.svcs.commons.webservice.impl.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE, })
@Retention(RetentionPolicy.RUNTIME)
public @interface EndpointNotSecure {

}
