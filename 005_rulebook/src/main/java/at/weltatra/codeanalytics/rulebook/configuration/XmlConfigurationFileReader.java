/*
 * Reads an XML configuration file into a Properties map for the rulebook. The public read opens
 * the file, parses it with external entity, DTD and XInclude loading turned off, and picks one
 * generator element by profile. A fixed series of add methods then copies the attributes or
 * element text of one section each into keys taken from ConfigurationFileKeys. I/O, parse and
 * parser setup failures are reported to the shared ProblemList instead of being thrown, so on
 * these failures callers still get a properties object back, possibly empty, wrapped together with
 * a base directory.
 */
package at.weltatra.codeanalytics.rulebook.configuration;

import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.ConfigurationFileKeys;
import at.weltatra.codeanalytics.rulebook.PropertiesDecorator;
import at.weltatra.codeanalytics.rulebook.api.IProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The only state is the problem list given at construction, so one reader can read several files,
 * and all of them report into the same list.
 */
public class XmlConfigurationFileReader {

    /**
     * default configuration generator element name
     */
    private static final String GENERATOR_ELEM = "generator";

    /**
     * Receives every problem found while reading, each with the category Configuration.
     */
    private final ProblemList problems;

    public XmlConfigurationFileReader(ProblemList problems)
    {
        this.problems = problems;
    }

    /**
     * Opens the named file and hands the stream to the private overload; try-with-resources closes
     * the stream whether parsing succeeds or fails. The file's parent directory travels with the
     * properties in the decorator. On an IOException, such as a missing file, the message is
     * reported and an empty set is returned with the current directory as its base.
     */
    public IProperties read(String file, String profile)
    {
        try {
            File configurationFile = new File(file);
            try (FileInputStream stream = new FileInputStream(configurationFile)) {
                Properties properties = read(stream, profile);
                return new PropertiesDecorator(properties, configurationFile.getParentFile());
            }
        } catch (IOException ex) {
            reportProblem(ex.getMessage());
            return new PropertiesDecorator(new Properties(), new File("."));
        }
    }

    /**
     * Parse errors and parser setup errors are both reported, and the properties filled so far are
     * returned; since the whole document is parsed before any property is added, a malformed file
     * yields an empty set.
     */
    private Properties read(FileInputStream stream, String profile)
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Properties properties = new Properties();

        try {
            // no external entities or DTDs are resolved while parsing
            disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
            disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
            disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
            factory.setXIncludeAware(false);

            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(stream);
            // With no generator element in the document the selected node is null; addProperties
            // then adds nothing, because attribute and selectFirstNode both return null for a null
            // node.
            Node configurationNode = selectConfigurationNode(document, profile);
            addProperties(configurationNode, properties);
        } catch (SAXException |IOException e) {
            reportProblem(e.getMessage());
        } catch (ParserConfigurationException ex)
        {
            reportProblem(ex.getMessage());
        }

        return properties;
    }

    /**
     * Turns one parser feature off and silently skips features this parser implementation does not
     * know, so the remaining settings are still applied and parsing goes ahead.
     */
    private void disableFeature(DocumentBuilderFactory factory, String feature)
    {
        try {
            factory.setFeature(feature, false);
        } catch (ParserConfigurationException ex) {
            // feature not supported by this parser
        }
    }

    /**
     * Chooses in three passes: the first generator whose profile attribute equals the requested
     * profile exactly, else the first whose default attribute parses as true, else the first
     * generator of all. Example: generators with profile dev, default TRUE and no attributes,
     * asked for prod, give the second one; asked for dev they give the first. A null profile never
     * matches, so it falls through to the default.
     */
    private Node selectConfigurationNode(Document document, String profile) {
        NodeList nodes = document.getElementsByTagName(GENERATOR_ELEM);

        // profile filter
        for (int i=0; i<nodes.getLength(); i++)
        {
            Node node = nodes.item(i);
            Node profileAttrib = attribute(node, "profile");

            if (compareContent(profileAttrib, profile))
            {
                return node;
            }
        }

        for (int i=0; i<nodes.getLength(); i++)
        {
            Node node = nodes.item(i);
            Node defaultAttrib = attribute(node, "default");

            if (isTrue(defaultAttrib))
            {
                return node;
            }
        }

        // No profile match and no default: the first generator in document order wins; with no
        // generator at all the result is null.
        if (nodes.getLength() > 0)
        {
            return nodes.item(0);
        }

        return null;
    }

    /**
     * Each section reader looks up its own element; a section element that is absent leaves its
     * keys unset rather than failing.
     */
    private void addProperties(Node node, Properties properties) {
        addGenerator(node, properties);
        addLogging(node, properties);
        addParsing(node, properties);
        addFormula(node, properties);
        addSymbolTable(node, properties);
        addOpenDocument(node, properties);
        addLatex(node, properties);
        addDot(node, properties);
        addIntrinsicFunctions(node, properties);
        addRefactorings(node, properties);
        addContributor(node, properties);
        addFilters(node, properties);
    }

    /**
     * Builds one FilterConfiguration per filter element, each with its own parameter map keyed by
     * the parameter's name attribute.
     */
    private void addFilters(Node node, Properties properties) {
        Node filters = selectFirstNode(node, "filters");
        if (filters != null)
        {
            NodeList filterList = selectAllNodes(filters, "filter");
            List<FilterConfiguration> filterConfigurations = new ArrayList<>();
            for (int i=0; filterList != null && filterList.getLength() > i; i++)
            {
                Node filterNode = filterList.item(i);
                Node filterName = attribute(filterNode,  "name");
                // getElementsByTagName matches parameter elements at any depth below the filter,
                // not only its direct children.
                NodeList filterParameter = selectAllNodes(filterNode, "parameter");

                Properties filterProperties = new Properties();
                for (int j=0; filterParameter != null && filterParameter.getLength() > j; j++)
                {
                    Node paraNode = filterParameter.item(j);
                    Node paramName = attribute(paraNode, "name");
                    // Two parameters with the same name keep the text of the later one, because
                    // put overwrites.
                    filterProperties.put(paramName.getNodeValue(), paraNode.getTextContent());
                }

                FilterConfiguration filter = new FilterConfiguration(filterName.getNodeValue(), filterProperties);
                filterConfigurations.add(filter);
            }

            // The list is stored as a non-string value inside the Properties; a filters element
            // without filter children stores an empty list.
            properties.put(ConfigurationFileKeys.FILTERS.getKey(), filterConfigurations);
        }
    }

    /**
     * Only the first contributor element is read, and each of its property elements becomes one
     * flat key.
     */
    private void addContributor(Node node, Properties properties) {
        Node contributor = selectFirstNode(node, "contributor");

        if (contributor != null)
        {
            Node contributorName = attribute(contributor, "name");
            NodeList props = selectAllNodes(contributor, "property");

            for (int i=0; i<props.getLength(); i++)
            {
                Node property = props.item(i);
                Node propertyName = attribute(property, "name");

                // The key joins the contributor key prefix, the contributor name, a dot and the
                // property name; a contributor named x with a property named y gives prefix + x.y,
                // mapped to the property's text.
                properties.put(ConfigurationFileKeys.RULEBOOK_CONTRIBUTOR.getKey() + contributorName.getNodeValue() + "." + propertyName.getNodeValue(), property.getTextContent());
            }
        }
    }

    private void addRefactorings(Node node, Properties properties) {
        Node refactoring = selectFirstNode(node, "refactoring");

        if (refactoring != null)
        {
            addProperty(refactoring, properties, ConfigurationFileKeys.REFACTORING_GOTO_MAXSTATEMENTS, "gotoMax");
        }
    }

    /**
     * Joins the text of all file elements into one comma-separated string.
     */
    private void addIntrinsicFunctions(Node node, Properties properties) {
        Node intrinsicFunctions = selectFirstNode(node, "intrinsicFunctions");
        if (intrinsicFunctions != null)
        {
            NodeList files = selectAllNodes(intrinsicFunctions, "file");

            StringBuilder builder = new StringBuilder();
            for (int i=0; files != null && i<files.getLength(); i++)
            {
                Node file = files.item(i);
                builder.append(file.getTextContent());

                // The comma is added after every entry but the last: files a, b and c give a,b,c,
                // and an intrinsicFunctions element without files stores an empty string.
                if (i<files.getLength()-1)
                {
                    builder.append(",");
                }
            }

            properties.put(ConfigurationFileKeys.INTRINSIC_FUNCTIONS.getKey(), builder.toString());
        }
    }

    /**
     * The graphviz and callgraph elements are looked up under the generator node passed in, not
     * under the dot element, and only when a dot element exists.
     */
    private void addDot(Node node, Properties properties) {
        Node dotDocument = selectFirstNode(node, "dot");
        if (dotDocument != null)
        {
            // graphviz installation
            Node graphviz = selectFirstNode(node, "graphviz");
            if (graphviz != null)
            {
                addProperty(graphviz, properties, ConfigurationFileKeys.PROGRAM_GRAPHVIZ_INSTALLATION, "path");
            }

            // xdot
            Node callgraph = selectFirstNode(node, "callgraph");
            if (callgraph != null)
            {
                addProperty(callgraph, properties, ConfigurationFileKeys.PROGRAM_XDOT, "path");
            }
        }
    }

    private void addLatex(Node node, Properties properties) {
        Node latexDocument = selectFirstNode(node, "latex");
        if (latexDocument != null)
        {
            // Presence of a latex element alone switches this flag to the string true; there is no
            // attribute that turns it off.
            properties.put(ConfigurationFileKeys.PROGRAM_XLATEX.getKey(), Boolean.toString(true));

            addProperty(latexDocument, properties, ConfigurationFileKeys.RULEBOOK_EQUATION_PRINTSTRING, "sourceFormat");
        }
    }

    private void addOpenDocument(Node node, Properties properties) {
        Node opendocument = selectFirstNode(node, "opendocument");

        if (opendocument != null)
        {
            addProperty(opendocument, properties, ConfigurationFileKeys.PROGRAM_LIBREOFFICE, "libreOffice");
            addProperty(opendocument, properties, ConfigurationFileKeys.PROGRAM_SHOW, "show");
            addProperty(opendocument, properties, ConfigurationFileKeys.RULEBOOK_SYTLE_VERBATIM_FONTSIZE, "verbatimFontSize");
            addProperty(opendocument, properties, ConfigurationFileKeys.PROGRAM_NOLOCATION, "noLocation");

            // The template path, the heading styles and the placeholders are all read only when a
            // template element exists.
            Node template = selectFirstNode(opendocument, "template");

            if (template != null)
            {
                addProperty(template, properties, ConfigurationFileKeys.TEMPLATE_FILENAME, "path");

                // Style elements are collected from anywhere below opendocument, not only below
                // the template.
                NodeList styles = selectAllNodes(opendocument, "style");
                for (int i=0; styles != null && i<styles.getLength(); i++)
                {
                    Node style = styles.item(i);
                    Node name = attribute(style, "name");

                    // Names are compared exactly and case-sensitively for Heading 1 to Heading 8;
                    // other names are ignored, and a repeated name keeps the last style's text.
                    if (compareContent(name,"Heading 1"))
                    {
                        properties.put(ConfigurationFileKeys.HEADING_1.getKey(), style.getTextContent());
                    } else if (compareContent(name,"Heading 2")) {
                        properties.put(ConfigurationFileKeys.HEADING_2.getKey(), style.getTextContent());
                    } else if (compareContent(name, "Heading 3")) {
                        properties.put(ConfigurationFileKeys.HEADING_3.getKey(), style.getTextContent());
                    } else if (compareContent(name, "Heading 4")) {
                        properties.put(ConfigurationFileKeys.HEADING_4.getKey(), style.getTextContent());
                    } else if (compareContent(name, "Heading 5")) {
                        properties.put(ConfigurationFileKeys.HEADING_5.getKey(), style.getTextContent());
                    } else if (compareContent(name, "Heading 6")) {
                        properties.put(ConfigurationFileKeys.HEADING_6.getKey(), style.getTextContent());
                    } else if (compareContent(name, "Heading 7")) {
                        properties.put(ConfigurationFileKeys.HEADING_7.getKey(), style.getTextContent());
                    } else if (compareContent(name, "Heading 8")) {
                        properties.put(ConfigurationFileKeys.HEADING_8.getKey(), style.getTextContent());
                    }
                }

                NodeList vars = selectAllNodes(opendocument, "placeholder");
                for (int i=0; vars != null && i<vars.getLength(); i++)
                {
                    Node var = vars.item(i);
                    Node name = attribute(var, "name");
                    String value = var.getTextContent();

                    // A placeholder without a name attribute is skipped instead of producing a
                    // key.
                    if (name == null || value == null)
                    {
                        continue;
                    }

                    String key = name.getTextContent();
                    // The placeholder's name is appended to the placeholder key to form a separate
                    // key for each placeholder.
                    properties.put(ConfigurationFileKeys.PLACEHOLDER_VALUES.append(key), value);
                }
            }
        }
    }

    private void addSymbolTable(Node node, Properties properties) {
        Node symbolTable = selectFirstNode(node, "symbolTable");
        if (symbolTable != null)
        {
            addProperty(symbolTable, properties, ConfigurationFileKeys.PROGRAM_SYMBOLS_SHOWVARIABLES, "mode");
        }
    }

    private void addFormula(Node node, Properties properties) {
        Node formula = selectFirstNode(node, "formula");
        if (formula != null)
        {
            addProperty(formula, properties, ConfigurationFileKeys.USE_SCIENTIFIC_NOTATION_FOR_MULTIPLICATION, "scientificNotation");
            addProperty(formula, properties, ConfigurationFileKeys.RULEBOOK_FORMULA_INDEXRANGE, "indexRanges");
            addProperty(formula, properties, ConfigurationFileKeys.SIMPLIFIER_LEVEL, "simplifierLevel");
        }
    }

    private void addParsing(Node node, Properties properties) {
        Node sourceParser = selectFirstNode(node, "sourceParser");
        if (sourceParser != null)
        {
            addProperty(sourceParser, properties,  ConfigurationFileKeys.PROGRAM_VERBOSEPP, "verbosepp");
            addProperty(sourceParser, properties,  ConfigurationFileKeys.PROGRAM_STRICTMODE, "strict");
        }
    }

    private void addLogging(Node node, Properties properties) {
        Node log = selectFirstNode(node, "log");
        if (log != null)
        {
            addProperty(log, properties, ConfigurationFileKeys.PROGRAM_LOG, "path");
        }
    }

    /**
     * These attributes sit on the generator element itself, so the chosen profile and default flag
     * are copied into the result as well.
     */
    private void addGenerator(Node node,  Properties properties) {
        addProperty(node, properties, ConfigurationFileKeys.PROGRAM_PROFILE, "profile");
        addProperty(node, properties, ConfigurationFileKeys.PROGRAM_DEFAULT_PROFILE, "default");
        addProperty(node, properties, ConfigurationFileKeys.PROGRAM_VERBOSE, "verbose");
        addProperty(node, properties, ConfigurationFileKeys.PROGRAM_XPRINT, "print");
        addProperty(node, properties, ConfigurationFileKeys.PROGRAM_NORULEBOOKFILE, "noOdtDocument");
    }


    /**
     * Returns null for a null or non-element node, which is why the callers' loops check the list
     * for null before using it.
     */
    private NodeList selectAllNodes(Node parent, String name)
    {
        if (!(parent instanceof Element))
        {
            return null;
        }

        Element element = (Element)parent;
        return element.getElementsByTagName(name);
    }


    /**
     * Returns the first matching descendant in document order, at any depth, or null when the node
     * is not an element or nothing matches.
     */
    private Node selectFirstNode(Node node, String name)
    {
        if (!(node instanceof Element))
        {
            return null;
        }

        Element element = (Element)node;
        NodeList elements = element.getElementsByTagName(name);

        if (elements.getLength() <= 0)
        {
            return null;
        }

        return elements.item(0);
    }

    private void addProperty(Node node, Properties properties, ConfigurationFileKeys key, String attributeKey)
    {
        addProperty(node, properties, key.getKey(), attributeKey);
    }

    /**
     * Copies the attribute's text under the property key only when the attribute exists, so an
     * absent attribute leaves any earlier value for that key untouched.
     */
    private void addProperty(Node node, Properties properties, String propertyKey, String attributeKey)
    {
        Node attribute = attribute(node, attributeKey);

        if (attribute != null)
        {
            String content = attribute.getTextContent();
            properties.put(propertyKey,content);
        }
    }


    /**
     * Boolean.parseBoolean accepts true in any letter case and treats everything else, including a
     * missing attribute, as false.
     */
    private boolean isTrue(Node attribute)
    {
        if (attribute == null)
        {
            return false;
        }

        String attribValue = attribute.getTextContent();
        return Boolean.parseBoolean(attribValue);
    }

    /**
     * A compareTo result of zero is an exact, case-sensitive match; a null attribute or null value
     * never matches.
     */
    private boolean compareContent(Node attribute, String value)
    {
        if (attribute == null || value == null)
        {
            return false;
        }

        String attribValue = attribute.getTextContent();
        return attribValue != null && attribValue.compareTo(value) == 0;
    }

    /**
     * Returns null for a null node or a missing attribute, letting callers test presence with a
     * single null check.
     */
    private Node attribute(Node node, String name)
    {
        if (node == null)
            return null;

        return node.getAttributes().getNamedItem(name);
    }

    /**
     * Configuration problems carry no line number, since the messages come from exceptions and not
     * from a position in the file.
     */
    private void reportProblem(String message)
    {
        Problem problem = new Problem(message, Problem.NO_LINE_NUMBER);
        problem.setCategory("Configuration");
        problems.report(problem);
    }

    /**
     * The suffix test is case-sensitive: config.xml passes, while config.XML and null do not.
     */
    public static boolean validConfigExtension(String configFile)
    {
        return configFile != null && configFile.endsWith(".xml");
    }
}
