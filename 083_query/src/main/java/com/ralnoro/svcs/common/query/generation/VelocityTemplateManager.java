/*
 * Wraps an Apache Velocity engine so the query generator can load templates by name, fall back to
 * a default template, pick a template name per action type and render templates into strings.
 * Templates and contexts leave this class inside the adapters built by the two wrap methods.
 * getSubstitutedContent and the template adapter's merge cast them back to Velocity types, so the
 * objects they receive must have a Velocity template and context underneath. The engine and the
 * action-to-template map are set at construction and only read afterwards.
 */
package com.ralnoro.svcs.common.query.generation;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateManagerInterface;
import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.beans.ConstructorProperties;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.tools.generic.DateTool;

public class VelocityTemplateManager implements TemplateManagerInterface {

    /**
     * Maps fully qualified action DTO class names to template names, and only getTemplateName
     * reads it.
     */
    private final Map<String, String> templateMapping;

    private final VelocityEngine velocityEngine;

    /**
     * The declared parameter names let a bean container inject arguments by name. The engine is
     * built from a fresh Properties holding a copy of velocityProps' entries, while
     * templateMapping keeps the caller's own map.
     */
    @ConstructorProperties({ "templateMapping", "velocityProps" })
    public VelocityTemplateManager(final Map<String, String> templateMapping, Properties velocityProps) {

        final Properties allProperties = new Properties();

        allProperties.putAll(velocityProps);

        this.templateMapping = templateMapping;

        this.velocityEngine = new VelocityEngine(allProperties);
    }

    public TemplateInterface loadTemplate(final String dialectPrefix, final String templateUrl) {

        // Prefix and URL are joined with no separator, so a prefix "oracle/" with "select.vm"
        // gives "oracle/select.vm". Any slash has to be part of one of the two values.
        final String fileName = dialectPrefix + templateUrl;
        Template t = null;
        // Velocity's getTemplate throws ResourceNotFoundException when no resource loader finds
        // the name, and the exception propagates unchanged.
        t = velocityEngine.getTemplate(fileName);

        return wrap(t);
    }

    /**
     * Returns the requested template, or the default when the requested one is absent or fails to
     * load, and a null default turns the fallback off. Example: if templateURL does not exist and
     * the default does, the default is returned; if both are missing, the error names both.
     */
    public TemplateInterface loadTemplateWithLookThrough(final String templateURL, final String defaultTemplateUrl) {
        ResourceNotFoundException save = null;
        Template t = null;

        // The existence check keeps a plainly missing template away from getTemplate, so only a
        // load that fails after the check reaches the catch.
        boolean hasTemplate = velocityEngine.resourceExists(templateURL);
        if (hasTemplate) {
            try {
                t = velocityEngine.getTemplate(templateURL);
            } catch (final ResourceNotFoundException e) {
                if (defaultTemplateUrl == null) {
                    e.printStackTrace();
                    throw new ResourceNotFoundException("could not find requested template \"" + templateURL + "\"", e);
                }
                // With a default available, the failure is kept as the cause of any later error
                // and control falls through to the default.
                save = e;
                t = null;
            }
        }

        if (defaultTemplateUrl == null) {
            if (t == null) {
                if (save != null) {
                    save.printStackTrace();
                }

                // Thrown when the requested template does not exist and no default was given.
                throw new ResourceNotFoundException("could not find requested template \"" + templateURL + "\"", save);
            }
        } else {
            if (t == null) {
                // The default is tried only when the requested template produced nothing, and if
                // it does not exist either, t stays null and the check below throws.
                boolean hasDefTemplate = velocityEngine.resourceExists(defaultTemplateUrl);
                if (hasDefTemplate) {
                    try {
                        t = velocityEngine.getTemplate(defaultTemplateUrl);
                    } catch (final ResourceNotFoundException e) {
                        e.printStackTrace();
                        throw new ResourceNotFoundException("could not find requested template \"" + templateURL + "\" or default template \"" + defaultTemplateUrl + "\"", e);
                    }
                }
            }
            if (t == null) {
                if (save != null) {
                    save.printStackTrace();
                }

                // The cause is the saved failure of the requested template, or null when that
                // template simply did not exist.
                throw new ResourceNotFoundException("could not find requested template \"" + templateURL + "\" or default template \"" + defaultTemplateUrl + "\"", save);
            }
        }

        return wrap(t);
    }

    /**
     * Picks the template by the runtime class of the request's action DTO. The lookup uses the
     * exact class name, so a subclass of a mapped type finds no entry and raises ServiceException.
     */
    public String getTemplateName(final ClientGenerationWrapperDto clientWrapperDto) throws ServiceException {
        ActionDtoInterface actionDto = clientWrapperDto.getActionDto();

        // This check runs only when the JVM has assertions enabled.
        assert actionDto != null;

        String templateName = templateMapping.get(actionDto.getClass().getName());

        if (templateName == null) {
            throw new ServiceException("unknown action type '" + actionDto.getClass().getName() + "' is not defined in the '" + "templateMapping" + "' parameter specified to the bean '" + "cqsVelocityTemplateManager" + "'");
        }

        return templateName;
    }

    public boolean resourceExists(String resourceName) {
        return velocityEngine.resourceExists(resourceName);
    }

    public TemplateContextInterface createTemplateContext() {
        // Each call yields a new, empty context, so values put for one render are absent from
        // another.
        return wrap(new VelocityContext());
    }

    /**
     * Renders the whole template into memory and returns it as one string, whereas the adapter's
     * merge writes to a writer the caller supplies.
     */
    public String getSubstitutedContent(TemplateInterface template, TemplateContextInterface templateContext) throws ServiceException {
        // Both casts throw ClassCastException unless the arguments wrap Velocity objects, as the
        // adapters from the wrap methods do.
        VelocityContext context = (VelocityContext) templateContext.getUnderlyingContext();

        org.apache.velocity.Template t = (org.apache.velocity.Template) template.getUnderlyingTemplate();

        StringWriter sw = new StringWriter();

        t.merge(context, sw);

        return sw.toString();

    }

    /**
     * The adapter holds the Velocity template itself and renders straight into the caller's
     * writer.
     */
    public TemplateInterface wrap(final Template t) {
        TemplateInterface template = new TemplateInterface() {

            public Template getUnderlyingTemplate() throws ServiceException {
                return t;
            }

            public void merge(final TemplateContextInterface templateContext, final Writer writer) throws ServiceException {
                final VelocityContext underlyingContext = (VelocityContext) (templateContext.getUnderlyingContext());

                t.merge(underlyingContext, writer);

            }
        };

        return template;
    }

    /**
     * put and get delegate to the wrapped context, so values written through the adapter are the
     * ones templates see.
     */
    public TemplateContextInterface wrap(final VelocityContext velocityContext) {
        return new TemplateContextInterface() {

            public VelocityContext getUnderlyingContext() throws ServiceException {
                return velocityContext;
            }

            // A Date is not stored as it is: templates get a DateTool under the key. Overloads are
            // chosen at compile time, so only arguments declared as Date take this path.
            public Object put(String key, Date value) {

                // date tool whose calendar is fixed to the given date, or to now when none is given
                DateTool dateTool = new DateTool() {
                    // A new Calendar is built on every call, so with a null value each call reads
                    // the current time again and two calls in one render can differ.
                    public Calendar getCalendar() {
                        Calendar c = Calendar.getInstance();
                        if (c != null) {
                            if (value == null) {
                                c.setTimeInMillis(System.currentTimeMillis());
                            } else {
                                c.setTime(value);
                            }
                        }

                        return c;
                    }
                };

                // DateTool is not a Date, so this call resolves to the Object overload and stores
                // the tool itself in the Velocity context.
                return put(key, dateTool);
            }

            public Object put(String key, Object value) {
                return velocityContext.put(key, value);
            }

            public Object get(String key) {
                return velocityContext.get(key);
            }

        };
    }
}
