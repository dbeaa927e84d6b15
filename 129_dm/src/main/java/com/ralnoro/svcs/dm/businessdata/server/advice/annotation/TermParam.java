package com.ralnoro.svcs.dm.businessdata.server.advice.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Term Parameter Annotation.  Attach this annotation to method parameters in
 * the request service to indicate parameter's that are of type Term[],
 * Term[][] or BasicTerm[][] or GlobalIDFilter[].
 * This can be used in conjunction with the {@link RequiresPermission} and {@link RequiresCapability} annotations.
 *
 * Note:  The annotation is inherited and can therefore be placed on the service
 * interface (e.g. ThesaurusService), the service implementation
 * (e.g. ThesaurusServiceImpl) or a particular method (e.g.
 * ThesaurusService.getTerms(GlobalIDFilter[])).  The effect is the same.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.METHOD})
@Inherited
@Documented
public @interface TermParam {

	/**
	 * Term parameter label(s).  If this is left empty, the method will be
	 * checked for term parameters based on the parameter's type (Term[] or BasicTerm[])
	 *
	 * @return  the annotated method's parameter label
	 */
	public String value() default "";

	/**
	 * Whether to apply the {@link GlobalIDFilter} to the term list that was
	 * passed into the service.  Filtering guarantees that the user always
	 * receives BasicTerm objects that are allowed by the the filter.  This
	 * prevents some GET-related runtime permission exceptions.
	 *
	 * @return  whether to apply the GlobalIDFilter or not
	 */
	public boolean filterable() default true;
}
