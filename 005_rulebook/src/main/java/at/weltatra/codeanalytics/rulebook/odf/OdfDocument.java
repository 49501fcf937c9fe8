package at.weltatra.codeanalytics.rulebook.odf;

/**
 * This class stores internal definitions used for managing ODF document content.
 * 
 */
public class OdfDocument
{
	/**
	 * Prefix used to identify embedded objects and charts
	 */
	public static final String OBJECT_PREFIX = "Rulebook_";

	/**
	 * Marker text used to determine the position of embedded objects in the current ODF document.
	 */
	public static final String OBJECT_TAG = OBJECT_PREFIX + "Object ";

	/**
	 * Marker text used to determine the position of charts in the current ODF document.
	 */
	public static final String CHART_TAG = OBJECT_PREFIX + "Chart ";

	/**
	 * Style name used for titles.
	 */
	public static final String STYLE_TITLE = "Title";

	/**
	 * Style name used for headings.
	 */
	public static final String STYLE_HEADING = "Heading";

	/**
	 * Style name used for normal text.
	 */
	public static final String STYLE_NORMAL = "Normal";

	/**
	 * Style name used for small paragraphs.
	 */
	public static final String STYLE_PARAGRAPH_SMALL = "Small";

	/**
	 * Style name used for equations.
	 */
	public static final String STYLE_EQUATION = "Equation";
	
	/**
	 * Style name used for condition text.
	 */
	public static final String STYLE_CONDITION = "Condition";
	
	/**
	 * Style name used for equations in decision tables.
	 */
	public static final String STYLE_EQUATION_IN_TABLE = "EquationInTable";
	
	public static final String STYLE_LOCATION = "Location";

	/**
	 * Suffix string to indicate a page break before a paragraph
	 */
	public static final String STYLE_PAGE_BREAK_BEFORE = "_Page_Break_Before_";

	/**
	 * Name of the heading style with page break before.
	 */
	public static final String STYLE_HEADING_PAGE_BREAK_BEFORE = "HeadingPB";

	/**
	 * Key for the case marker string at the beginning on an alternative.
	 */
	public static final String KEY_CASE_MARKER_BEGIN = "KEY_CASE_MARKER_BEGIN";

	/**
	 * Key for the case marker string at the end on an alternative.
	 */
	public static final String KEY_CASE_MARKER_END = "KEY_CASE_MARKER_END";

	/**
	 * Key for the case marker string at the beginning on the default alternative.
	 */
	public static final String KEY_CASE_MARKER_DEFAULT_BEGIN = "KEY_CASE_MARKER_DEFAULT_BEGIN";

	/**
	 * Key for the case marker string at the end on the default alternative.
	 */
	public static final String KEY_CASE_MARKER_DEFAULT_END = "KEY_CASE_MARKER_DEFAULT_END";

	/**
	 * Key for the case marker string use colon flag.
	 */
	public static final String KEY_CASE_MARKER_USE_COLON = "KEY_CASE_MARKER_USE_COLON";
}
