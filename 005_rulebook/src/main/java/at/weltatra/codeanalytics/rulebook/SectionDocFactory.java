/*
 * Turns the function definitions of a GASTM compilation unit into heading sections appended to a
 * DocTable, in source order. A style sheet, which must be set through setStyleSheet before
 * createSections, can rename a heading and change its level. The first usable function is treated
 * as the main block and may be left out. heading2Count is kept across createSections calls and
 * decides whether a level-2 section for that block must be inserted ahead of a level-3 heading.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.SectionDoc;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheet;

import java.util.logging.Logger;

public class SectionDocFactory extends GastmSwitch<Object> {

    private static final Logger LOGGER = Logger.getLogger(SectionDocFactory.class.getName());

    private final DocTable doc;
    private DocumentStyleSheet styleSheet;
    private FunctionDefinition firstFunction;
    private final boolean sectionForMainBlock;
    private int heading2Count;

    public SectionDocFactory(DocTable doc, boolean sectionForMainBlock) {
        this.doc = doc;
        this.sectionForMainBlock = sectionForMainBlock;
        this.heading2Count = 0;
    }

    public void createSections(CompilationUnit ast) {
        firstFunction = null;
        for (DefinitionObject e : ast.getFragments()) {
            doSwitch(e);
        }
    }

    @Override
    public Object caseFunctionDefinition(FunctionDefinition object) {
        if (object.getIdentifierName() == null || object.getIdentifierName().getNameString() == null) {
            LOGGER.warning("Function definition is missing identifier name ");
            return super.caseFunctionDefinition(object);
        }
        if (object.getLocationInfo() == null) {
            LOGGER.warning("Function definition is missing a location info " + object.getIdentifierName());
            return super.caseFunctionDefinition(object);
        }
        // The first function with a name and location counts as the main block. When
        // sectionForMainBlock is false and its body is empty, no section is emitted for it here.
        if (firstFunction == null) {
            firstFunction = object;
            if (!sectionForMainBlock && object.getBody().isEmpty()) {
                return null;
            }
        }

        int headingLevel = SectionDoc.HEADING_LEVEL_2;
        int lineNumber = object.getLocationInfo().getStartLine();
        String textContent = object.getIdentifierName().getNameString();
        String h = styleSheet.getHeading(textContent);

        if (styleSheet.getHeadingLevel(textContent) != DocumentStyleSheet.NO_HEADING_LEVEL) {
            headingLevel = styleSheet.getHeadingLevel(textContent);
        }
        if (h != null) {
            textContent = h;
        }
        if(headingLevel == SectionDoc.HEADING_LEVEL_2) {
            heading2Count++;
        }else if(headingLevel == SectionDoc.HEADING_LEVEL_3 && heading2Count == 0) {
            SectionDoc mainProgramSection = new SectionDoc(firstFunction.getLocationInfo().getStartLine(),
                    firstFunction.getIdentifierName().getNameString(), SectionDoc.HEADING_LEVEL_2);
            doc.add(mainProgramSection);
            heading2Count++;
        }

        SectionDoc section = new SectionDoc(lineNumber, textContent, headingLevel);
        // The bookmark uses the upper-cased identifier, not the heading text from the style sheet.
        section.setBookmark(object.getIdentifierName().getNameString().toUpperCase());

        doc.add(section);

        return null;
    }

    public void setStyleSheet(DocumentStyleSheet styleSheet) {
        this.styleSheet = styleSheet;

    }
}
