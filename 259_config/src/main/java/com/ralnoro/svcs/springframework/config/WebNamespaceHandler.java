/*
 * Registers parsers for a namespace of web filter and servlet elements, each element name mapped
 * to bean definitions of one class given by name. Most elements use
 * SimpleBeanClassNameBeanDefinitionParser, which copies each eligible XML attribute onto a bean
 * property and treats names ending in "-ref" as references to other beans. The navigation-filter
 * element instead uses an anonymous parser that picks one of two classes from its
 * use-referer-header attribute and keeps that attribute out of the properties.
 */
package com.ralnoro.svcs.springframework.config;

import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.AbstractSimpleBeanDefinitionParser;
import org.springframework.beans.factory.xml.NamespaceHandlerSupport;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public class WebNamespaceHandler extends NamespaceHandlerSupport
{
   @Override
   public void init()
   {
      // This parser relies on the inherited attribute-to-property mapping and changes only the
      // class choice and which attributes count.
      this.registerBeanDefinitionParser("navigation-filter",
            new AbstractSimpleBeanDefinitionParser()
            {
               @Override
               protected String getBeanClassName(Element element)
               {
                  String value = element.getAttribute("use-referer-header");
                  // "true" in any letter case selects the referrer-based filter, while a missing
                  // attribute or any other text selects the plain one.
                  if (Boolean.parseBoolean(value))
                  {
                     return "com.ralnoro.svcs.webapp.servlet.filters.ReferrerNavigationFilter";
                  }

                  return "com.ralnoro.svcs.webapp.servlet.filters.NavigationFilter";
               }

               @Override
               protected boolean isEligibleAttribute(String attributeName)
               {
                  // The class selector is dropped so it never becomes a bean property, and the
                  // inherited check already drops the id attribute.
                  return (super.isEligibleAttribute(attributeName) && !"use-referer-header"
                        .equals(attributeName));
               }
            });
      
      // Each of these elements maps to a single class name and gets its properties from the
      // element's attributes.
      this.registerBeanDefinitionParser("security-filter",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.svcs.webapp.servlet.filters.SecurityFilter"));
      this.registerBeanDefinitionParser("platform-services-filter",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.svcs.webapp.servlet.filters.PlatformServicesFilter"));
      this.registerBeanDefinitionParser("authentication-filter",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.svcs.webapp.servlet.filters.AuthenticationFilter"));
      this.registerBeanDefinitionParser("theme-support-filter",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.svcs.webapp.servlet.filters.ThemeSupportFilter"));
      this.registerBeanDefinitionParser("locale-filter", new SimpleBeanClassNameBeanDefinitionParser(
            "com.ralnoro.svcs.webapp.servlet.filters.LocaleFilter"));
      this.registerBeanDefinitionParser("request-override-filter",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.svcs.webapp.servlet.filters.RequestOverrideFilter"));
      this.registerBeanDefinitionParser("local-platform-services-filter",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.svcs.webapp.servlet.filters.LocalPlatformServicesFilter"));
      this.registerBeanDefinitionParser("canonical-redirection-filter",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.svcs.webapp.servlet.filters.CanonicalRedirectionFilter"));
      this.registerBeanDefinitionParser("character-encoding-filter",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.framework.webapp.servlet.CharacterEncodingFilter"));
      this.registerBeanDefinitionParser("sanitizing-request-filter",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.framework.webapp.servlet.SanitizingRequestFilter"));
      this.registerBeanDefinitionParser("request-context-filter",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.framework.webapp.servlet.ContextFilter"));
      
      this.registerBeanDefinitionParser("director-servlet",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.svcs.webapp.servlet.http.DirectorServlet"));
      this.registerBeanDefinitionParser("return-servlet",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.svcs.webapp.servlet.http.ReturnServlet"));
      this.registerBeanDefinitionParser("logoff-servlet",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.svcs.webapp.servlet.http.LogoffServlet"));
      this.registerBeanDefinitionParser("preferences-servlet",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.svcs.webapp.servlet.http.PreferencesServlet"));
      this.registerBeanDefinitionParser("logging-change-servlet",
            new SimpleBeanClassNameBeanDefinitionParser(
                  "com.ralnoro.svcs.webapp.servlet.http.LoggingAdminServlet"));
   }

   static class SimpleBeanClassNameBeanDefinitionParser extends
         AbstractSimpleBeanDefinitionParser
   {
      /**
       * Held as a name only, so the class is loaded by the container and not by this parser.
       */
      private final String klass;

      /**
       * Construct a new {@link SimpleBeanClassNameBeanDefinitionParser} for the
       * supplied <code>beanClassName</code>.
       * 
       * @param beanClassName
       *           the name of the Class for the BeanDefinitions created by this
       *           {@link org.springframework.beans.factory.xml.BeanDefinitionParser}
       */
      public SimpleBeanClassNameBeanDefinitionParser(String beanClassName)
      {
         this.klass = beanClassName;
      }

      @Override
      protected String getBeanClassName(Element element)
      {
         // The same class is returned for every element, whatever its attributes.
         return this.klass;
      }

      @Override
      protected void doParse(Element element,
            ParserContext parserContext, BeanDefinitionBuilder builder)
      {
         // Every attribute is visited, and the values are keyed by property name, so the order in
         // which the map returns them does not change the result.
         NamedNodeMap attributes = element.getAttributes();
         for (int x = 0; x < attributes.getLength(); x++)
         {
            Attr attribute = (Attr) attributes.item(x);
            // The inherited check calls isEligibleAttribute(String), so the id attribute is
            // skipped here as well.
            if (isEligibleAttribute(attribute, parserContext))
            {
               String attrName = attribute.getLocalName();
               boolean reference = false;
               if (attrName.endsWith("-ref"))
               {
                  // Strips the four characters of "-ref": for example "user-dao-ref" becomes
                  // "user-dao", which extractPropertyName then turns into the property "userDao".
                  attrName = attrName.substring(0, (attrName.length() - 4));
                  reference = true;
               }
               String propertyName = extractPropertyName(attrName);
               // An attribute named just "-ref" leaves an empty name and makes this assertion
               // throw IllegalStateException.
               Assert.state(StringUtils.hasText(propertyName),
                     "Illegal property name returned from 'extractPropertyName(String)': cannot be null or empty.");
               if (reference)
               {
                  // The attribute value is taken as the name of another bean, which the container
                  // resolves when it builds this one.
                  builder.addPropertyReference(propertyName, attribute
                        .getValue());
               }
               else
               {
                  // Plain attributes are passed as their string text, and the container converts
                  // that text to the property's type.
                  builder.addPropertyValue(propertyName, attribute.getValue());
               }
            }
         }
         // Runs after every attribute has been copied, so subclasses can add to or adjust the
         // finished definition.
         postProcess(builder, element);
      }
   }

}
