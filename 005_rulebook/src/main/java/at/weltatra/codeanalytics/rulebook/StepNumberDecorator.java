/*
 * Rewrites function-call elements of a rulebook element list into step paragraphs that carry
 * document references. decorateFunctionExpression sorts the called name into one of three kinds:
 * an internal subprogram (a key in functionNameSet), an external program (a name wrapped in single
 * quotes), or a known external function (a key in externalFunctionNameMap). It then builds the
 * paragraph text and attaches a reference through addDocumentReference. Step numbers come from the
 * inherited numerationStrategy, and linked external programs are also recorded in the shared
 * ProgramCollection.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.commons.util.CaseInsensitiveHashMap;
import at.weltatra.codeanalytics.rulebook.ast.RBDocumentReference;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheet;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Refines the documentation document model by adding document references to the model
 *
 */
public class StepNumberDecorator extends SimpleStepNumberDecorator {

    private final DocumentStyleSheet styleSheet;
    /**
     * Names of internal subprograms; only key membership is consulted, the values are never read.
     */
    private final CaseInsensitiveHashMap<Object> functionNameSet;
    /**
     * Maps a called function name to the program name printed in bold after "aus" in its step
     * text.
     */
    private final CaseInsensitiveHashMap<String> externalFunctionNameMap;
    /**
     * Shared record of external programs referenced from this document; addDocumentReference
     * registers each linked external call here.
     */
    private final ProgramCollection calledPrograms;
    private DocumentationReferenceProvider documentationProvider;
    /**
     * False until setUseBoldFontForProgramName is called; read only by programNameString.
     */
    private boolean useBoldFontForProgram;

    public StepNumberDecorator(final DocumentStyleSheet styleSheet, final CaseInsensitiveHashMap<Object> functionNameSet,
            final CaseInsensitiveHashMap<String> externalFunctionNameMap, final DocumentationReferenceProvider provider,
            final ProgramCollection calledPrograms, final INumerationStrategy numerationStrategy) {
        super(numerationStrategy);
        this.styleSheet = styleSheet;
        this.functionNameSet = functionNameSet;
        this.externalFunctionNameMap = externalFunctionNameMap;
        this.documentationProvider = provider;
        this.calledPrograms = calledPrograms;
    }

    @Override
    protected void decorateFunctionExpression(final EList<RBElement> list, final Map<RBElement, List<RBElement>> insertions, final int lastParagraphIndex,
            final int i, final RBElement e) {
        RBFunctionExpression f = (RBFunctionExpression) e;
        // The stylesheet heading, falling back to the raw called name, is used only in the
        // new-paragraph internal-subprogram text.
        String title = styleSheet.getHeading(f.getCalledFunction());
        String prefix = "Funktionsaufruf";
        if (title == null) {
            title = f.getCalledFunction();
        }

        // When the call directly follows the last paragraph and that paragraph passes
        // allowMergeParagraphWithFunctionCall, the existing paragraph text is extended instead of
        // starting a new step, so no step number is consumed on this path.
        if ((i == lastParagraphIndex + 1) && allowMergeParagraphWithFunctionCall(list.get(lastParagraphIndex))) {
            RBParagraph p = (RBParagraph) list.get(lastParagraphIndex);
            String str = null;
            if (isInternalSubprogram(f.getCalledFunction())) {
                // subprogram, add document reference to document model
                str = String.format("%s %s §", prefix,p.getText());
                addDocumentReference(f, p);
            } else if (isExternalProgram(f.getCalledFunction())) {
                // subprogram, add document reference to document model
                str = createLinkExternalDocument(f,p);
                // if document was generated and a link exists to this generated
                // document, fix link to document
                if (this.styleSheet.generateDocumentReference(f.getCalledFunction())) {
                    addDocumentReference(f, p);
                }
            }
            // Only internal and quoted external names change the paragraph here; any other name
            // leaves it as it was.
            if (str != null) {
                p.setText(str);
            }
        } else {
            // getNextValue is called only inside a matching branch, so a call with an unrecognised
            // name consumes no step number, str stays null and the list is not changed.
            RBParagraph p = RulebookFactory.eINSTANCE.createRBParagraph();
            String str = null;
            if (isInternalSubprogram(f.getCalledFunction())) {
                // subprogram, add document reference to document model
                str = String.format("Schritt %d: %s %s §", this.numerationStrategy.getNextValue(),prefix, title);
                addDocumentReference(f, p);
            } else if (isExternalProgram(f.getCalledFunction())) {
                // subprogram, add document reference to document model
                str = createStepNumberExternalDocument(f);
                // if document was generated and a link exists to this generated
                // document, fix link to document
                if (this.styleSheet.generateDocumentReference(f.getCalledFunction())) {
                    addDocumentReference(f, p);
                }
            } else if (externalFunctionNameMap.containsKey(f.getCalledFunction())) {
                String pgmName = externalFunctionNameMap.get(f.getCalledFunction());
                // Example: an entry CALC to PGM1 with next step value 3 gives "Schritt 3:
                // Funktionsaufruf CALC aus \textbf{PGM1}".
                str = String.format("Schritt %d: %s %s aus " + "\\textbf{%s}", this.numerationStrategy.getNextValue(),prefix, f.getCalledFunction(),
                        pgmName);
            }
            if (str != null) {
                p.setText(str);
                p.setLocationInfo(f.getLocationInfo());
                // Without a precondition the paragraph replaces the call in the list; with one,
                // the call stays in place and the paragraph is queued in insertions to go before
                // it.
                if (f.getPreCondition() == null) {
                    list.set(i, p);
                    putNewLineIfNeeded(insertions,p);
                } else {
                    appendElementBefore(insertions,p,f);
                    putNewLineIfNeeded(insertions,f);
                }
            }
        }
    }

    private boolean allowMergeParagraphWithFunctionCall(RBElement rbElement) {
        String str = RuleBook.toString(rbElement);
        // Rejects paragraphs whose text contains FETCH, or contains both INCLUDE and Schritt; the
        // checks are case-sensitive.
        return ! str.contains("FETCH") && ! (str.contains("INCLUDE") && str.contains("Schritt"));
    }

    private String createLinkExternalDocument(RBFunctionExpression f, RBParagraph p) {
        String programName = createDocumentNameFromSubprogramName(f.getCalledFunction());
        // If the factory holds a stylesheet for the uppercased program name, its document title is
        // placed next to the name; otherwise only the name follows the paragraph text.
        if (this.styleSheet.getFactory().containsStyleSheet(programName)) {
            String title = this.styleSheet.getFactory().findStyleSheet(programName).getDocumentTitle();
            return String.format("%s, %s ( %s )", p.getText(),title, programNameString(programName));
        }
        return String.format("%s (Aufruf Programm  %s)", p.getText(),programName);
    }

    /**
     * Same stylesheet lookup as createLinkExternalDocument, but it starts a new numbered step;
     * both branches take exactly one step number.
     */
    private String createStepNumberExternalDocument(RBFunctionExpression f) {
        String programName = createDocumentNameFromSubprogramName(f.getCalledFunction());
        if (this.styleSheet.getFactory().containsStyleSheet(programName)) {
            String title = this.styleSheet.getFactory().findStyleSheet(programName).getDocumentTitle();
            return String.format("Schritt %d: %s ( %s )", this.numerationStrategy.getNextValue(),title, programNameString(programName));
        }
        return String.format("Schritt %d: Aufruf Programm %s", this.numerationStrategy.getNextValue(), programNameString(programName));
    }

    
    /**
     * Internal calls get a reference whose hlink is the uppercased called name. External calls get
     * an external reference only if the provider knows the called name, passed with its quotes.
     */
    private void addDocumentReference(final RBFunctionExpression f, final RBParagraph p) {
        if (isExternalProgram(f.getCalledFunction())) {
            if (documentationProvider.containsReference(f.getCalledFunction())) {
                RBDocumentReference d = RulebookFactory.eINSTANCE.createRBDocumentReference();
                String path = calledPrograms.getPath(f.getCalledFunction(),styleSheet);
                // The hyperlink is requested before the null check, so the provider also receives
                // a null path when no existing document is known.
                String hlink = documentationProvider.getPath(f.getCalledFunction(),path);
                // A null path registers the program as newly called from this document's id;
                // otherwise it is recorded as having an existing document.
                if (path == null) {
                    calledPrograms.addCalledProgram(f.getCalledFunction(),this.styleSheet.getDocumentId());
                } else {
                    calledPrograms.addCalledProgramWithExistingDocument(f.getCalledFunction());
                }
                d.setHlink(hlink);
                d.setExternal(true);
                p.setReference(d);
            }
        } else {
            RBDocumentReference d = RulebookFactory.eINSTANCE.createRBDocumentReference();
            d.setHlink(f.getCalledFunction().toUpperCase());
            p.setReference(d);
        }
    }

    /**
     * A quoted name is never internal, even if it is also a key in functionNameSet.
     */
    private boolean isInternalSubprogram(String text) {
        boolean externalSubprogram = isExternalProgram(text);
        if (externalSubprogram) {
            return false;
        }
        return functionNameSet.containsKey(text);
    }

    private String createDocumentNameFromSubprogramName(String text) {
        // Example: 'abc' (five characters including the quotes) becomes ABC; a bare abc is only
        // uppercased.
        if ((text.length() > 2) && text.startsWith("'") && text.endsWith("'")) {
            text = text.substring(1, text.length() - 1);
        }
        text = text.toUpperCase();
        return text;
    }

    private boolean isExternalProgram(String text) {
        // The name needs more than two characters, so '' on its own is not external, while 'A' is.
        boolean externalSubprogram = (text.length() > 2) && text.startsWith("'") && text.endsWith("'");
        return externalSubprogram;
    }
    
    private String programNameString(String programName) {
        if (useBoldFontForProgram) {
            return String.format("\\textbf{%s}",programName);
        }
        return programName;
    }

    public void setUseBoldFontForProgramName(boolean newValue) {
        this.useBoldFontForProgram = newValue;
    }

}
