/*
 * Assembles the body of an ODF text document in which each formula is a separate MathML document,
 * stored in the package as a numbered object "Rulebook_Object N" and shown through an inline draw
 * frame in a paragraph. The objectCount counter gives every stored object, index objects included,
 * its own number within this instance. Callers either hand over a finished formula Document or
 * call beginObject, fill the active MathML factory, insert it, and then clear it with endObject.
 * The paragraph style for a formula depends on blockDepth, whose indented styles are cached per
 * level, on the algorithm flag set per rule, and on the condition-style flag. Annotations and
 * tables are appended straight under the content root.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBAlgorithm;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;

import org.odftoolkit.odfdom.dom.element.dc.DcCreatorElement;
import org.odftoolkit.odfdom.dom.element.dc.DcDateElement;
import org.odftoolkit.odfdom.dom.element.draw.DrawObjectElement;
import org.odftoolkit.odfdom.dom.element.office.OfficeAnnotationElement;
import org.odftoolkit.odfdom.dom.element.office.OfficeTextElement;
import org.odftoolkit.odfdom.dom.element.style.StyleParagraphPropertiesElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableElement;
import org.odftoolkit.odfdom.dom.element.text.TextSElement;
import org.odftoolkit.odfdom.dom.element.text.TextSpanElement;
import org.odftoolkit.odfdom.dom.element.text.TextTabElement;
import org.odftoolkit.odfdom.dom.style.OdfStyleFamily;
import org.odftoolkit.odfdom.incubator.doc.draw.OdfDrawFrame;
import org.odftoolkit.odfdom.incubator.doc.office.OdfOfficeAutomaticStyles;
import org.odftoolkit.odfdom.incubator.doc.style.OdfStyle;
import org.odftoolkit.odfdom.incubator.doc.text.OdfTextParagraph;
import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.odftoolkit.odfdom.pkg.OdfPackage;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * One instance serves one output document, because its object counter and style cache are only
 * meaningful for the package and DOM it was built with.
 */
public class OdfDocumentEdit {
	
	/**
	 * Default parent for the paragraphs added by the keyword, comment, annotation and table
	 * methods.
	 */
	private final OfficeTextElement contentRoot;
	private final DocumentBuilder builder;
	private final OdfFileDom fileDom;
	private final OdfPackage filePackage;

	/**
	 * Holds the last object number used; it is incremented before each use, so the first stored
	 * object is "Rulebook_Object 1".
	 */
	private int objectCount;

	/**
	 * Set by setFormulaOrAlgorithmStyle; when true, formulas use the start-aligned or indented
	 * style instead of "Equation".
	 */
	private boolean hasAlgorithmElement;
	/**
	 * Name of the start-aligned paragraph style made in the constructor, used for formulas while
	 * blockDepth is 0.
	 */
	private String textAlignStartStyleName;
	
	private boolean useConditionStyle;
	/**
	 * activeDocument and activeMath are non-null only between beginObject and endObject;
	 * insertAndAppendElement and both insertAndAppend(paragraph, ...) use them without a check, so
	 * beginObject must come first.
	 */
	private Document activeDocument;
	private MathMLFactory activeMath;
	private int blockDepth; //the content is indented by this level if blockDepth is greater 0
	/**
	 * Maps an indent level to the name of its margin style, so each level gets only one style.
	 */
	private Map<Integer, String> blockStyle;

	public OdfDocumentEdit(OfficeTextElement contentRoot, OdfFileDom fileDom, OdfPackage filePackage, DocumentBuilder builder) {
		this.contentRoot = contentRoot;
		this.fileDom = fileDom;
		this.filePackage = filePackage;
		this.builder = builder;
		this.objectCount=0;
		// The start-aligned style is created at once, so its name is known before any formula is
		// inserted.
		OdfOfficeAutomaticStyles documentStyles = fileDom.getAutomaticStyles();
		textAlignStartStyleName = createDefaultTextStyle("start",documentStyles);
		blockStyle = new HashMap<Integer,String>();
	}

	/**
	 * Any non-zero depth, negative included, ignores the argument and returns the indented style
	 * for the current depth.
	 */
	public String getTextAlignStartStyleName(String defaultStyle) {
		if(blockDepth == 0) {
			return defaultStyle;
		}
		return createStyleForBlockDepth(fileDom.getAutomaticStyles(),blockDepth);
	}
	
	public String getTextAlignStartStyleName() {
		return getTextAlignStartStyleName(textAlignStartStyleName);
	}
	
	/**
	 * Creates a default text style with given text align property fo:text-align
	 * @param foTextAlginAttribute
	 * @param documentStyles
	 * @return the name of the created style
	 */
	private String createDefaultTextStyle(String foTextAlginAttribute, OdfOfficeAutomaticStyles documentStyles){
		OdfStyle textAlignCenterStyle = documentStyles.newStyle(OdfStyleFamily.Paragraph);
		StyleParagraphPropertiesElement pp = new StyleParagraphPropertiesElement(fileDom);
		pp.setFoTextAlignAttribute(foTextAlginAttribute);
		textAlignCenterStyle.appendChild(pp);
		//writes <style:style>
		documentStyles.appendChild(textAlignCenterStyle);
		return textAlignCenterStyle.getStyleNameAttribute();
	}
	
	/**
	 * Only the first call for a level creates a style; later calls return the cached name. The
	 * margin is 0.3937 in (one centimetre) per level, for example level 2 gives "0.7874in".
	 */
	private String createStyleForBlockDepth(OdfOfficeAutomaticStyles documentStyles, int level) {
		
		if(blockStyle.containsKey(level)) {
			return blockStyle.get(level);
		}

		double leftMargin = 0.3937 * level;
		String leftMarginString = String.valueOf(leftMargin)+"in";
		
		OdfStyle paragrahLoopStyle = documentStyles.newStyle(OdfStyleFamily.Paragraph);
		StyleParagraphPropertiesElement ps = new StyleParagraphPropertiesElement(fileDom);
		ps.setFoMarginLeftAttribute(leftMarginString);
		paragrahLoopStyle.appendChild(ps);
		
		String name = paragrahLoopStyle.getStyleNameAttribute();
		blockStyle.put(level, name);
		return name;
	}
	
	/**
	 * The flag is recomputed from scratch for every rule, so a previous rule's value never carries
	 * over; with empty content, only the RBAlgorithm type check decides it.
	 */
	public void setFormulaOrAlgorithmStyle(RBRule object) {
		hasAlgorithmElement = (object instanceof RBAlgorithm);
		for(RBElement e : object.getContent()) {
			// OR-assignment keeps the flag true once any content element counts as an algorithm
			// element.
			hasAlgorithmElement |= RuleBook.isAlgorithmElement(e);
		}

	}
	
	/**
	 * Chosen at insertion time, so changes to blockDepth or the flags affect the next formula
	 * inserted, not the ones already placed.
	 */
	private String getFormulaStyleName() {
		String formulaStyleName = null;
		if(hasAlgorithmElement || useConditionStyle) {
			formulaStyleName = getTextAlignStartStyleName();
		}else {
			formulaStyleName = "Equation";
		}
		return formulaStyleName;
	}

	/**
	 * Replaces any active document without inserting it, so unfinished content from an earlier
	 * beginObject is dropped.
	 */
	public MathMLFactory beginObject( ) {
		activeDocument = builder.newDocument();
		activeMath = MathML.newFactory(activeDocument);
		return activeMath;
	}
	
	/**
	 * Always returns null, which lets a caller clear its own factory reference in the same
	 * statement.
	 */
	public MathMLFactory endObject( ) {
		activeDocument = null;
		activeMath = null;
		return activeMath;
	}
	
	
	/**
	 * Uses its own fresh document rather than the active one, so a pending beginObject is left
	 * untouched; the result is a green italic "//keyword" formula in its own paragraph.
	 */
	public void insertAndAppendComment(String keyword) {
		
		Document whileEndDocument = builder.newDocument();
		MathMLFactory math = MathML.newFactory(whileEndDocument);
		Element endKey = math.varMathVariant("//"+keyword,"italic");
		endKey.setAttribute("color", "#00FF00");
		math.createRoot().appendChild(endKey);
		insertAndAppendFormula(whileEndDocument,contentRoot);
		math = null;
		
	}
	/**
	 * Same pattern as insertAndAppendComment, but the keyword is shown bold-italic in blue without
	 * the "//" prefix.
	 */
	public void insertAndAppendKeyword(String keyword) {
		
		Document whileEndDocument = builder.newDocument();
		MathMLFactory math = MathML.newFactory(whileEndDocument);
		Element endKey = math.varMathVariant(keyword,"bold-italic");
		endKey.setAttribute("mathcolor", "#0000FF");
		math.createRoot().appendChild(endKey);
		insertAndAppendFormula(whileEndDocument,contentRoot);
		math = null;
		
	}
	
	/**
	 * Reuses the active document if there is one, so anything already built goes into the same
	 * formula; it always ends the object afterwards.
	 */
	public void insertAndAppendKeywords(Object... keywordOrElement) {
		
		if(activeDocument == null) {
			beginObject();
		}
		
		Element row = activeMath.row();
		
		boolean useSeparator = false;
		for(Object e : keywordOrElement) {
			// A phantom goes before every item except the first, so ("if", elem, 3) gives if,
			// phantom, elem, phantom, 3; an item of any other type adds only its preceding
			// phantom.
			if(useSeparator) {
				row.appendChild(activeMath.phantom());
			}else {
				useSeparator = true;
			}
			if(e instanceof Element) {
				row.appendChild((Element) e);
			}else if(e instanceof String) {
				Element key = activeMath.varMathVariant((String) e,"bold-italic");
				key.setAttribute("mathcolor", "#0000FF");
				row.appendChild(key);
			}else if(e instanceof Integer) {
				Element key = activeMath.number((Integer) e);
				key.setAttribute("mathcolor", "#0000FF");
				row.appendChild(key);
			}
		}

		activeMath.createRoot().appendChild(row);
		insertAndAppendFormula(activeDocument,contentRoot);
		endObject();
	}
	
	/**
	 * Does not end the object, so the active document stays set after this call.
	 */
	public void insertAndAppendElement(Element element) {
		activeMath.createRoot().appendChild(element);
		insertAndAppendFormula(activeDocument,contentRoot);
	}
	
	/**
	 * Places the frame inline at the end of an existing paragraph instead of creating a new
	 * paragraph, and does not end the active object.
	 */
	public void insertAndAppend(OdfTextParagraph paragraph, Element e) {
		activeMath.createRoot().appendChild(e);

		objectCount++;
		final String mediaType = "application/vnd.oasis.opendocument.formula";
		String folderPath = "Rulebook_Object " + objectCount + "/";
		String href = "Rulebook_Object " + objectCount;
		String contentPath = folderPath + "content.xml";
		
		// The same document is registered under both the folder entry and its content.xml entry,
		// as in every insert method here.
		filePackage.insert(activeDocument, folderPath, mediaType);

		filePackage.insert(activeDocument, contentPath, mediaType);

		OdfDrawFrame drawFrame = new OdfDrawFrame(fileDom);
		drawFrame.setTextAnchorTypeAttribute("as-char");

		DrawObjectElement drawObjectElement = new DrawObjectElement(fileDom);
		drawObjectElement.setXlinkHrefAttribute(href);
		drawObjectElement.setXlinkTypeAttribute("simple");
		drawObjectElement.setXlinkShowAttribute("embed");
		drawObjectElement.setXlinkActuateAttribute("onLoad");

		drawFrame.appendChild(drawObjectElement);
		
		paragraph.appendChild(drawFrame);
	}
	
	/**
	 * Like the previous method, but the frame takes the place of a placeholder text node instead
	 * of being appended at the end.
	 */
	public void insertAndAppend(OdfTextParagraph paragraph, Element e, String placeholder) {
		activeMath.createRoot().appendChild(e);

		objectCount++;
		final String mediaType = "application/vnd.oasis.opendocument.formula";
		String folderPath = "Rulebook_Object " + objectCount + "/";
		String href = "Rulebook_Object " + objectCount;
		String contentPath = folderPath + "content.xml";
		
		filePackage.insert(activeDocument, folderPath, mediaType);

		filePackage.insert(activeDocument, contentPath, mediaType);

		OdfDrawFrame drawFrame = new OdfDrawFrame(fileDom);
		drawFrame.setTextAnchorTypeAttribute("as-char");

		DrawObjectElement drawObjectElement = new DrawObjectElement(fileDom);
		drawObjectElement.setXlinkHrefAttribute(href);
		drawObjectElement.setXlinkTypeAttribute("simple");
		drawObjectElement.setXlinkShowAttribute("embed");
		drawObjectElement.setXlinkActuateAttribute("onLoad");

		drawFrame.appendChild(drawObjectElement);
		
		// replace the last text node containing the placeholder by the formula frame
		NodeList children =paragraph.getChildNodes();
		Node placeholderNode = null;
		// Only direct Text children are searched, so a placeholder inside a span is not found; the
		// loop keeps the last match.
		for(int i =0; i<children.getLength();i++) {
			if(children.item(i) instanceof Text) {
				if(((Text) children.item(i)).getTextContent().contains(placeholder)) {
					placeholderNode = children.item(i);
				}
			}
		}
		// The frame and a text:s space are inserted before the matching node, and then the whole
		// node is removed, not just the placeholder substring.
		paragraph.insertBefore(drawFrame, placeholderNode);
		TextSElement s= new TextSElement(fileDom);
		paragraph.insertBefore(s, placeholderNode);
		paragraph.removeChild(placeholderNode);
	}
	
	public String insertAndAppendFormula(Document formulaDoc, Element parent) {
		return insertAndAppendFormula(formulaDoc, parent,getFormulaStyleName());
	}
	
	public String insertAndAppendFormula(Document formulaDoc) {
		return insertAndAppendFormula(formulaDoc, contentRoot,getFormulaStyleName());
	}
	
	/**
	 * Returns the content path of the stored formula; with objectCount at 4 on entry, the result
	 * is "Rulebook_Object 5/content.xml".
	 */
	public String insertAndAppendFormula(Document formulaDoc, Element parent, String textStyleName) {
		

		objectCount++;
		final String mediaType = "application/vnd.oasis.opendocument.formula";
		String folderPath = "Rulebook_Object " + objectCount + "/";
		String href = "Rulebook_Object " + objectCount;
		String contentPath = folderPath + "content.xml";

		// insert the formula file
		filePackage.insert(formulaDoc, folderPath, mediaType);
		filePackage.insert(formulaDoc, contentPath, mediaType);

		OdfTextParagraph paragraph = new OdfTextParagraph(fileDom);
		paragraph.setTextStyleNameAttribute(textStyleName);
		OdfDrawFrame drawFrame = new OdfDrawFrame(fileDom);
		drawFrame.setTextAnchorTypeAttribute("as-char");

		DrawObjectElement drawObjectElement = new DrawObjectElement(fileDom);
		drawObjectElement.setXlinkHrefAttribute(href);
		drawObjectElement.setXlinkTypeAttribute("simple");
		drawObjectElement.setXlinkShowAttribute("embed");
		drawObjectElement.setXlinkActuateAttribute("onLoad");

		drawFrame.appendChild(drawObjectElement);
		paragraph.appendChild(drawFrame);
		// Inside an indented block a trailing text:s space follows the frame.
		if(blockDepth > 0) {
			paragraph.appendChild(new TextSElement(fileDom));
		}
		parent.appendChild(paragraph);
		
		return contentPath;
	}
	/**
	 * Delegates to the private variant with the style computed now; it puts the index after the
	 * formula.
	 */
	public String insertAndAppendFormula(Document formulaDoc, Document indexDoc, Element parent) {
		return insertAndAppendFormula(formulaDoc, indexDoc, parent,getFormulaStyleName());
	}
	/**
	 * Same result as the method above under another name.
	 */
	public String insertAndAppend(Document formulaDoc, Document indexDoc, Element parent) {
		return insertAndAppendFormula(formulaDoc, indexDoc, parent,getFormulaStyleName());
	}
	
	/**
	 * The formula takes the next number and the index the one after it; with objectCount at 6, the
	 * formula is object 7 and the index is object 8. The index frame is placed before the formula
	 * frame.
	 */
	public String insertIndexBeforeFormula(Document formulaDoc, Document indexDoc, Element parent) {
		
		objectCount++;
		String textStyleName = getFormulaStyleName(); 
		final String mediaType = "application/vnd.oasis.opendocument.formula";
		String folderPath = "Rulebook_Object " + objectCount + "/";
		String href = "Rulebook_Object " + objectCount;
		String contentPath = folderPath + "content.xml";

		// insert the index if exists
		if(indexDoc!= null) {
			objectCount++;
			String folderPathIndex = "Rulebook_Object " + objectCount + "/";
			String contentPathIndex = folderPathIndex + "content.xml";
			filePackage.insert(indexDoc, folderPathIndex, mediaType);
			filePackage.insert(indexDoc, contentPathIndex, mediaType);

		}
		// insert the formula file
		filePackage.insert(formulaDoc, folderPath, mediaType);
		filePackage.insert(formulaDoc, contentPath, mediaType);

		OdfTextParagraph paragraph = new OdfTextParagraph(fileDom);
		paragraph.setTextStyleNameAttribute(textStyleName);

		// insert the extended index paragraph paragraph if exists
		if(indexDoc!= null) {
			OdfTextParagraph indexParagraph = paragraph;
			// Without condition style, the index frame shares the formula paragraph; with it, the
			// index gets its own "Condition" paragraph, appended to the parent ahead of the
			// formula paragraph.
			if(useConditionStyle) {
				indexParagraph = new OdfTextParagraph(fileDom);
				indexParagraph.setTextStyleNameAttribute("Condition");
			}
			// objectCount now holds the index number, because it was incremented again when the
			// index was stored.
			String hrefIndex = "Rulebook_Object " + objectCount;
			OdfDrawFrame drawFrameIndex = new OdfDrawFrame(fileDom);
			drawFrameIndex.setTextAnchorTypeAttribute("as-char");
			// The index frame is drawn at 80 percent relative size.
			drawFrameIndex.setStyleRelHeightAttribute("80%");
			drawFrameIndex.setStyleRelWidthAttribute("80%");
			DrawObjectElement drawObjectElementIndex = new DrawObjectElement(fileDom);
			drawObjectElementIndex.setXlinkHrefAttribute(hrefIndex);
			drawObjectElementIndex.setXlinkTypeAttribute("simple");
			drawObjectElementIndex.setXlinkShowAttribute("embed");
			drawObjectElementIndex.setXlinkActuateAttribute("onLoad");
			
			drawFrameIndex.appendChild(drawObjectElementIndex);
			indexParagraph.appendChild(drawFrameIndex);
			if(useConditionStyle) {
				parent.appendChild(indexParagraph);
			}
		}
		
		OdfDrawFrame drawFrame = new OdfDrawFrame(fileDom);
		drawFrame.setTextAnchorTypeAttribute("as-char");

		DrawObjectElement drawObjectElement = new DrawObjectElement(fileDom);
		drawObjectElement.setXlinkHrefAttribute(href);
		drawObjectElement.setXlinkTypeAttribute("simple");
		drawObjectElement.setXlinkShowAttribute("embed");
		drawObjectElement.setXlinkActuateAttribute("onLoad");

		drawFrame.appendChild(drawObjectElement);
		paragraph.appendChild(drawFrame);
		
		parent.appendChild(paragraph);
		return contentPath;
	}
	
	/**
	 * Here the formula is numbered and stored first, and its paragraph is appended to the parent
	 * before the index is handled, so the index appears after the formula.
	 */
	private String insertAndAppendFormula(Document formulaDoc, Document indexDoc, Element parent, String textStyleName) {
		

		objectCount++;
		final String mediaType = "application/vnd.oasis.opendocument.formula";
		String folderPath = "Rulebook_Object " + objectCount + "/";
		String href = "Rulebook_Object " + objectCount;
		String contentPath = folderPath + "content.xml";

		
		// insert the formula file
		filePackage.insert(formulaDoc, folderPath, mediaType);
		filePackage.insert(formulaDoc, contentPath, mediaType);

		// insert the index if exists
		if(indexDoc!= null) {
			objectCount++;
			String folderPathIndex = "Rulebook_Object " + objectCount + "/";
			String contentPathIndex = folderPathIndex + "content.xml";
			filePackage.insert(indexDoc, folderPathIndex, mediaType);
			filePackage.insert(indexDoc, contentPathIndex, mediaType);

		}

		OdfTextParagraph paragraph = new OdfTextParagraph(fileDom);
		paragraph.setTextStyleNameAttribute(textStyleName);
		OdfDrawFrame drawFrame = new OdfDrawFrame(fileDom);
		drawFrame.setTextAnchorTypeAttribute("as-char");

		DrawObjectElement drawObjectElement = new DrawObjectElement(fileDom);
		drawObjectElement.setXlinkHrefAttribute(href);
		drawObjectElement.setXlinkTypeAttribute("simple");
		drawObjectElement.setXlinkShowAttribute("embed");
		drawObjectElement.setXlinkActuateAttribute("onLoad");

		drawFrame.appendChild(drawObjectElement);
		paragraph.appendChild(drawFrame);

		parent.appendChild(paragraph);
		
		// insert the extended index paragraph paragraph if exists
		if(indexDoc!= null) {
			// Without condition style, the tab and index frame are appended to the formula
			// paragraph, which is already in the tree; with it, they go into a separate
			// "Condition" paragraph appended after it.
			OdfTextParagraph indexParagraph = paragraph;
			if(useConditionStyle) {
				indexParagraph = new OdfTextParagraph(fileDom);
				indexParagraph.setTextStyleNameAttribute("Condition");
			}
	        TextTabElement tab = new TextTabElement(fileDom);
	        indexParagraph.appendChild(tab);

			String hrefIndex = "Rulebook_Object " + objectCount;
			OdfDrawFrame drawFrameIndex = new OdfDrawFrame(fileDom);
			drawFrameIndex.setTextAnchorTypeAttribute("as-char");
			drawFrameIndex.setStyleRelHeightAttribute("80%");
			drawFrameIndex.setStyleRelWidthAttribute("80%");
			DrawObjectElement drawObjectElementIndex = new DrawObjectElement(fileDom);
			drawObjectElementIndex.setXlinkHrefAttribute(hrefIndex);
			drawObjectElementIndex.setXlinkTypeAttribute("simple");
			drawObjectElementIndex.setXlinkShowAttribute("embed");
			drawObjectElementIndex.setXlinkActuateAttribute("onLoad");
			
			drawFrameIndex.appendChild(drawObjectElementIndex);
			indexParagraph.appendChild(drawFrameIndex);
			if(useConditionStyle) {
				parent.appendChild(indexParagraph);
			}
		}
		
		return contentPath;
	}

	/**
	 * Depth is not range-checked here or in the increment and decrement methods; callers must keep
	 * the increments and decrements balanced.
	 */
	public void setBlockDepth(int i) {
		blockDepth = i;
	}
	
	public void incrementBlockDepth() {
		blockDepth++;
	}
	
	public void decrementBlockDepth() {
		blockDepth--;
		
	}

	/**
	 * Builds an office annotation whose creator is "RbG" and whose date is the local time as
	 * yyyy-MM-ddTHH:mm:ss. It is wrapped in a span and put in its own "Standard" paragraph under
	 * the content root.
	 */
	public void insertComment(String text) {
		TextSpanElement comment = new TextSpanElement(fileDom);
		comment.setTextStyleNameAttribute("Kommentarzeichen");
		OfficeAnnotationElement annotation = new OfficeAnnotationElement(fileDom);
		DcCreatorElement creator = new DcCreatorElement(fileDom);
		creator.setTextContent("RbG");
		// Both the date and the time parts are taken from one calendar reading, so they cannot
		// disagree across midnight.
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
		String today = dayFormat.format(calendar.getTime());
		
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		String now = timeFormat.format(calendar.getTime());
		String dateTextContent = today+"T"+now;
		
		DcDateElement date = new DcDateElement(fileDom);
		date.setTextContent(dateTextContent);

		OdfTextParagraph commentText = new OdfTextParagraph(fileDom);
		commentText.setTextStyleNameAttribute("Kommentartext");
		commentText.setTextContent(text);
		annotation.appendChild(creator);
		annotation.appendChild(date);
		annotation.appendChild(commentText);
		comment.appendChild(annotation);
		OdfTextParagraph p = new OdfTextParagraph(fileDom);
		p.setTextStyleNameAttribute("Standard");
		p.appendChild(comment);
		contentRoot.appendChild(p);
	}

	/**
	 * Tables go straight under the content root, unaffected by block depth or formula styles.
	 */
	public void appendChild(TableTableElement child) {
		contentRoot.appendChild(child);
	}

	public DocumentBuilder getBuider() {
		return builder;
	}

	/**
	 * Affects both the formula paragraph style and whether an index goes into its own "Condition"
	 * paragraph.
	 */
	public void setUseConditionStyle(boolean useConditionStyle) {
		this.useConditionStyle = useConditionStyle;
	}
}
