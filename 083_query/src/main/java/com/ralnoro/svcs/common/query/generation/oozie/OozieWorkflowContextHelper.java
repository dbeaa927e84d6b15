/*
 * Fills template contexts for workflow generation and exposes itself to templates as a toolbox of
 * helper methods. populateContext stores the helper, the action DTO, the code generator and the
 * wrapper under fixed keys, and templates then call back into the public methods. The XML methods
 * build a JAXB context from a colon-joined package list, marshal or unmarshal with it, and strip
 * numbered ns prefixes from marshalled output. needsChop and chop scan a command line character by
 * character, tracking word and quote state to detect quoting and to split it into arguments. No
 * fields are kept, so calls share no state.
 */
package com.ralnoro.svcs.common.query.generation.oozie;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An impl for the Hadoop code generation WorkflowGenerationDialect ContextHelper interface
 * which populates template SASContext with tool references.
 *
 */
public class OozieWorkflowContextHelper implements ContextHelperInterface
{

  /**
   * Updates the Velocity SASContext with additional obects for rendering custom templates.
   *
   * @param templateContext
   *          - the velocity context that will be modified
   * @param codeGenerator
   *          - reference to RenderingUtil or implementation of CodeGeneratorInterface
   * @param codeGenWrapper
   *          - summit dto that wraps the Communication Dto
   * @param parms
   *          - optional parameters to be passed to the populator
   */
  public void populateContext(final TemplateContextInterface templateContext, final CodeGeneratorInterface codeGenerator,
                              final ClientGenerationWrapperDto codeGenWrapper, final Object... parms) throws ServiceException
  {
    // The keys helper, actionDto, cg and wrapper are the names templates use to reach these
    // objects, so renaming one means changing the templates too.
    templateContext.put("helper", this);
    templateContext.put("actionDto", codeGenWrapper.getActionDto());
    templateContext.put("cg", codeGenerator);
    templateContext.put("wrapper", codeGenWrapper);
  }

  /**
   * Overloads Object.getClass by parameter; the no-argument call inside resolves to the runtime
   * class, whose loader then loads the named class or throws ClassNotFoundException.
   */
  public Class<?> getClass(String className) throws ClassNotFoundException {
    return getClass().getClassLoader().loadClass(className);
  }

  /**
   * Marshals a JAXB element to an unindented UTF-8 string using a context built from the given
   * packages, then removes numbered namespace prefixes.
   */
  public <T> String toXml(final JAXBElement<T> element, List<Package> packages) throws JAXBException, IOException
  {
    StringWriter stringWriter = new StringWriter();

    StringWriter packs = new StringWriter();
    String sep = "";

    // JAXB context paths list packages separated by colons, e.g. packages a.b and c.d give
    // a.b:c.d; sep stays empty until the first name is written, so no leading colon appears.
    for (Package pkg : packages)
    {
      // Null entries are reported on standard error and left out of the path.
      if (pkg == null) {
        System.err.println("ERROR: NULL in PACKAGES LIST");
      } else {
        packs.append(sep).append(pkg.getName());
        sep = ":";
      }
    }

    String packageNames = packs.toString();

    Marshaller marshaller = JAXBContext.newInstance(packageNames).createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");

    marshaller.marshal(element, stringWriter);

    return stripExtraNamespaces(stringWriter.toString(), packages);
  }

  /**
   * Same as toXml but with formatted output; indent is the literal text written per nesting level,
   * such as two spaces.
   */
  public <T> String toFormattedXml(final JAXBElement<T> element, final String indent, List<Package> packages)
    throws JAXBException, TransformerFactoryConfigurationError, ParserConfigurationException, SAXException, IOException, TransformerException
  {
    StringWriter stringWriter = new StringWriter();

    StringWriter packs = new StringWriter();
    String sep = "";

    for (Package pkg : packages)
    {
      packs.append(sep).append(pkg.getName());
      sep = ":";
    }

    String packageNames = packs.toString();

    Marshaller marshaller = JAXBContext.newInstance(packageNames).createMarshaller();
    // This property name belongs to the JAXB reference implementation and takes the indent text
    // itself, not a count.
    marshaller.setProperty("com.sun.xml.bind.indentString", indent);
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
    marshaller.marshal(element, stringWriter);

    String xml = stringWriter.toString();

    return stripExtraNamespaces(xml, packages);
  }

  /**
   * Reformats an existing XML string by parsing it into a DOM and serializing it again with
   * indentation, independent of how it was produced.
   */
  public String formatXml(final int indent, final String xml)
    throws TransformerConfigurationException, ParserConfigurationException, SAXException, IOException, TransformerException
  {
    StringWriter writer = new StringWriter();

    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Namespace awareness keeps prefixed names and xmlns declarations intact through the parse and
    // rewrite.
    dbf.setNamespaceAware(true);
    // do not resolve external entities or DTDs
    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    dbf.setExpandEntityReferences(false);

    DocumentBuilder db = dbf.newDocumentBuilder();
    Document document = db.parse(new InputSource(new StringReader(xml)));

    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    // The indent width is a count of spaces per level; concatenating with the empty string turns
    // the int into text, e.g. 2 becomes "2".
    transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "" + indent);

    transformer.transform(new DOMSource(document), new StreamResult(writer));

    // add xml preamble
    String out = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + writer.toString();

    // The transformer's own declaration is suppressed above, so the result carries exactly one
    // fixed UTF-8 declaration followed by a newline.
    return out;
  }

  /**
   * Takes a context path already joined with colons and returns whatever root object JAXB
   * unmarshals from the string.
   */
  public Object fromXML(String xml, String packages) throws JAXBException
  {
    JAXBContext context = JAXBContext.newInstance(packages);
    Unmarshaller unmarshaller = context.createUnmarshaller();

    StringReader reader = new StringReader(xml);
    Object result = unmarshaller.unmarshal(reader);

    return result;
  }

  public Object fromXML(String xml, Package...packages) throws JAXBException
  {
    StringWriter pack = new StringWriter();

    // A null array leaves the context path empty instead of failing during the join.
    if (packages != null) {
      String sep = "";
      for (Package pkg : packages)
      {
        String packageName = pkg.getName();
        pack.append(sep).append(packageName);
        sep = ":";
      }
    }

    JAXBContext context = JAXBContext.newInstance(pack.toString());
    Unmarshaller unmarshaller = context.createUnmarshaller();

    StringReader sr = new StringReader(xml);
    Object fromXML = unmarshaller.unmarshal(sr);

    return fromXML;
  }

  /**
   * True means the input contains at least one quoted word whose closing quote is reached.
   */
  public boolean needsChop(final String input)
  {
    return msg(input);
  }

  /**
   * Uses the same word and quote states as chop but keeps no text; e.g. run 'a b' gives true,
   * while an unclosed run 'a b or an apostrophe inside a word such as it's gives false.
   */
  private boolean msg(final String input) {

    char quote = ' ';
    boolean inWord = false;
    boolean inQuote = false;
    boolean needsChop = false;

    for (int j = 0; j < input.length(); j++)
    {
      char ch = input.charAt(j);

      if (inWord)
      {
        // Only the character that opened the quote closes it, so a double quote inside single
        // quotes is plain text.
        if (inQuote && ch == quote)
        {
          // terminate the quoted string.
          inQuote = false;
          inWord = false;
          needsChop = true;
          // One closed quote decides the answer, so scanning stops early.
          break;
        }
        else if (inQuote && (ch == '\\') && j < (input.length()-1) && input.charAt(j+1) == quote)
        {
          // Skips a backslash-escaped quote so it does not close the quoted word.
          j++;
        }
        else if (Character.isWhitespace(ch) && !inQuote)
        {
          inWord = false;
        }
      }
      else if (ch == '"' || ch == '\'')
      {
        quote = ch;
        inWord = true;
        inQuote = true;
      }
      else if (!Character.isWhitespace(ch))
      {
        inWord = true;
        // Outside quotes, a backslash at the start of a word hides the next character, so a
        // backslash followed by a quote does not open a quoted word.
        if ((ch == '\\') && j < input.length()-1)
        {
          j++;
        }
      }
    }

    return needsChop;
  }

  /**
   * Splits a command line into arguments on whitespace and removes the surrounding quotes; e.g.
   * run "a b" c gives run, a b and c, a pair of empty quotes gives an empty argument, and empty
   * input gives an empty list.
   */
  public List<String> chop(String input)
  {
    List<String> output = new ArrayList<String>();

    char quote = ' ';
    boolean inWord = false;
    boolean inQuote = false;
    StringBuilder sb = new StringBuilder();

    for (int j = 0; j < input.length(); j++)
    {
      char ch = input.charAt(j);

      if (inWord)
      {
        if (inQuote && ch == quote)
        {
          // terminate the quoted string.
          inQuote = false;
          inWord = false;
          // A closing quote ends the argument at once, even with no whitespace after it, so 'ab'cd
          // gives ab and cd.
          output.add(sb.toString());
          sb.setLength(0);
        }
        else if (inQuote && (ch == '\\') && j < (input.length()-1) && input.charAt(j+1) == quote)
        {
          // The escaped quote is kept as a literal character and its backslash is dropped.
          ch = input.charAt(++j);
          sb.append(ch);
        }
        else if (Character.isWhitespace(ch))
        {
          if (inQuote)
          {
            sb.append(ch);
          }
          else
          {
            inWord = false;
            output.add(sb.toString());
            sb.setLength(0);
          }
        }
        else
        {
          sb.append(ch);
        }
      }
      else if (ch == '"' || ch == '\'')
      {
        quote = ch;
        inWord = true;
        inQuote = true;
      }
      else if (!Character.isWhitespace(ch))
      {
        inWord = true;
        // A backslash starting an unquoted word is dropped and the next character taken literally;
        // later backslashes in the word are kept as written.
        if ((ch == '\\') && j < input.length()-1)
        {
          ch = input.charAt(++j);
        }
        sb.append(ch);
      }
    }

    // A word still open at the end is emitted; for an unclosed quote the opening quote is put
    // back, so x "ab gives x and "ab.
    if (inWord)
    {
      if (inQuote)
      {
        sb.insert(0, quote);
      }
      output.add(sb.toString());
    }

    return output;
  }

  /**
   * Each xmlns:nsN declaration is removed along with the whitespace after it, and start and end
   * tags using that nsN prefix lose the prefix.
   */
  public String stripExtraNamespaces(final String xml, final List<Package> packages) {

    String returned = xml;

    Pattern p = Pattern.compile("xmlns:ns[\\d]+=\"[^\"]+\"[\\s]*");
    Matcher m = p.matcher(returned);

    boolean found = m.find();

    while (found) {

      int start = m.start();
      int end = m.end();

      String what = returned.substring(start, end);

      int equals = what.indexOf("=");
      // The text xmlns:ns is eight characters long, so the digits lie between index 8 and the
      // equals sign, e.g. 2 for xmlns:ns2.
      String num = what.substring(8, equals);

      returned = m.replaceFirst("");

      // The colon after the digits keeps ns2 from matching ns21 tags; e.g. <ns2:workflow> becomes
      // <workflow>.
      returned = returned.replaceAll("<ns"+num+":" , "<");
      returned = returned.replaceAll("</ns"+num+":" , "</");

      // The string has changed, so a fresh matcher is needed; the loop ends once no declaration
      // remains.
      m = p.matcher(returned);
      found = m.find();
    }

    return returned;
  }
}
