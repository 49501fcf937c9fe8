/*
 * Numbers the steps of each rule in a rulebook document and turns its goto statements into
 * paragraphs. decorate resets the numeration strategy for each rule and walks that rule's content.
 * Paragraphs with text get a step-number decoration, gotos are swapped for paragraphs built by one
 * of three goto providers, and loop bodies are walked recursively. Optional newline elements are
 * queued in a map during the walk and inserted only afterwards.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.api.IRBElementDecorator;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBDocumentReference;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBGotoStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBLoopStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBNewLine;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Decorates a stream of nodes
 *
 */
public class SimpleStepNumberDecorator implements IRBElementDecorator {

	/**
	 * The with-methods replace these providers; any of the three goto providers may be set to
	 * null, and decorateGotoStatement then falls back to the bare title or an empty string.
	 */
	private FormattedNumerationTextProvider paragraphDecorationTextProvider;
	private FormattedNumerationTextProvider simpleConditionalGotoTextProvider;
	private FormattedNumerationTextProvider complexConditionalGotoTextProvider;
	private FormattedNumerationTextProvider simpleGotoTextProvider;

	protected final INumerationStrategy numerationStrategy;
	/**
	 * Defaults to false, so no newline elements are queued unless
	 * setUseNewLineBeforeParagraph(true) is called before decorate.
	 */
	private boolean useNewlineBeforeParagraph;

	/**
	 * All four default providers get this same strategy instance, so the reset in decorate
	 * restarts their shared numbering; providers set later only follow that reset if they were
	 * built with this strategy too.
	 */
	public SimpleStepNumberDecorator(INumerationStrategy numerationStrategy) {
		this.numerationStrategy = numerationStrategy;
		paragraphDecorationTextProvider = createParagraphDecorationTextProvider(numerationStrategy);
		simpleGotoTextProvider = createSimpleGotoTextProvider(numerationStrategy);
		simpleConditionalGotoTextProvider = createSimpleConditionalGotoTextProvider(numerationStrategy);
		complexConditionalGotoTextProvider = createComplexGotoTextProvider(numerationStrategy);
	}

	/**
	 * The four factories share the prefix and numerator format and differ only in the
	 * original-text format, which this one does not set.
	 */
	public static FormattedNumerationTextProvider createParagraphDecorationTextProvider(
			INumerationStrategy numerationStrategy) {
		return FormattedNumerationTextProvider.create() //
				.withPrefix("Schritt") //
				.withNumeratorFormat("%d:") //
				.withNumerationStrategy(numerationStrategy);
	}

	public static FormattedNumerationTextProvider createSimpleConditionalGotoTextProvider(INumerationStrategy numerationStrategy) {
		return FormattedNumerationTextProvider.create() //
				.withPrefix("Schritt") //
				.withNumeratorFormat("%d:") //
				.withOriginalTextFormat("weiter bei %s \u00a7") //
				.withNumerationStrategy(numerationStrategy);
	}

	/**
	 * This format has no %s, which matches decorateGotoStatement passing an empty string when the
	 * goto has no symbol target.
	 */
	public static FormattedNumerationTextProvider createSimpleGotoTextProvider(INumerationStrategy numerationStrategy) {
		return FormattedNumerationTextProvider.create() //
				.withPrefix("Schritt") //
				.withNumeratorFormat("%d:") //
				.withOriginalTextFormat("weiter bei n\u00e4chstem Abschnitt") //
				.withNumerationStrategy(numerationStrategy);
	}

	/**
	 * Used for gotos that carry a path condition; besides the %s for the target identifier, the
	 * format holds a literal $condition token that no code here replaces.
	 */
	public static FormattedNumerationTextProvider createComplexGotoTextProvider(INumerationStrategy numerationStrategy) {
		return FormattedNumerationTextProvider.create() //
				.withPrefix("Schritt") //
				.withNumeratorFormat("%d:") //
				.withOriginalTextFormat("wenn $condition weiter bei %s \u00a7") //
				.withNumerationStrategy(numerationStrategy);
	}

	/**
	 * Allows setting a customized formatted text provider for goto's with condition
	 * 
	 * @param provider The custom formatted numeration text provider.
	 * @return The current instance for continuous usage modality.
	 */
	public SimpleStepNumberDecorator withSimpleConditionalGotoTextProvider(FormattedNumerationTextProvider provider) {
		this.simpleConditionalGotoTextProvider = provider;
		return this;
	}

	/**
	 * Allows setting a customized formatted text provider for decorating paragraphs.
	 * 
	 * @param provider The custom formatted numeration text provider.
	 * @return The current instance for continuous usage modality.
	 */
	public SimpleStepNumberDecorator withParagraphDecorationTextProvider(FormattedNumerationTextProvider provider) {
		this.paragraphDecorationTextProvider = provider;
		return this;
	}

	/**
	 * Allows setting a customized formatted text provider for more complair goto's with condition.
	 * 
	 * @param provider The custom formatted numeration text provider.
	 * @return The current instance for continuous usage modality.
	 */
	public SimpleStepNumberDecorator withComplexConditionalGotoTextProvider(FormattedNumerationTextProvider provider) {
		this.complexConditionalGotoTextProvider = provider;
		return this;
	}

	/**
	 * Allows setting a customized formatted text provider for decorating goto's.
	 * 
	 * @param provider The custom formatted numeration text provider.
	 * @return The current instance for continuous usage modality.
	 */
	public SimpleStepNumberDecorator withSimpleGotoText(FormattedNumerationTextProvider provider) {
		this.simpleGotoTextProvider = provider;
		return this;
	}

	@Override
	public void decorate(RBDocument rulebook) {
		// Numbering restarts for each rule, while loop bodies inside one rule continue the same
		// count because decorateRule recurses without a reset.
		for (RBRule rule : rulebook.getFragments()) {
			this.numerationStrategy.resetNumeration();
			decorateRule(rule.getContent());
		}
	}

	private void decorateRule(EList<RBElement> elementList) {
		Map<RBElement, List<RBElement>> newLineMap = new HashMap<>();
		// Integer.MIN_VALUE marks that no paragraph with text has been seen yet; the value is only
		// passed on to decorateFunctionExpression for subclasses.
		int lastParagraphIndex = Integer.MIN_VALUE;
		for (int i = 0; i < elementList.size(); i++) {
			RBElement currentElement = elementList.get(i);

			// Sections are excluded explicitly because the RBParagraph check matches them as well.
			if (currentElement instanceof RBParagraph && !(currentElement instanceof RBSection)) {
				lastParagraphIndex = decorateParagraph(newLineMap, lastParagraphIndex, i, currentElement);
			} else if (currentElement instanceof RBFunctionExpression) {
				decorateFunctionExpression(elementList, newLineMap, lastParagraphIndex, i, currentElement);
			} else if (currentElement instanceof RBLoopStatement) {
				decorateLoopStatement(currentElement);
			} else if (currentElement instanceof RBGotoStatement) {
				// The goto is replaced at the same index, so the list size stays fixed during the
				// loop and the new paragraph is not visited again, which means it gets no step
				// number.
				decorateGotoStatement(elementList, i, currentElement);
			}
		}
		// Insertions wait until the walk ends so the indices used above stay valid; indexOf is
		// recomputed for each key, so the unordered HashMap iteration does no harm.
		for (Map.Entry<RBElement, List<RBElement>> e : newLineMap.entrySet()) {
			int index = elementList.indexOf(e.getKey());
			for (RBElement element: e.getValue()) {
				// Adding every queued element at the same index puts later ones in front: queuing
				// A and then B before key K gives B, A, K.
				elementList.add(index, element);
			}
		}
	}

	/**
	 * default behavior is to not decorate the function expression further.
	 * @param elementList The list of RB elements.
	 * @param insertions The insertions.
	 * @param lastParagraphIndex The index of the last paragraph.
	 * @param i The current index.
	 * @param currentElement The current element.
	 */
	protected void decorateFunctionExpression(EList<RBElement> elementList, Map<RBElement, List<RBElement>> insertions,
			int lastParagraphIndex, int i, RBElement currentElement) {
		//default is to not decorate
	}

	private void decorateGotoStatement(EList<RBElement> list, int i,
			RBElement e) {
		RBGotoStatement gotoStmt = (RBGotoStatement) e;
		// title stays null unless the target is a symbol reference; a null title selects the plain
		// goto text and leaves the paragraph without a document reference.
		String title = null;
		if (gotoStmt.getTarget() instanceof RBSymbolReference) {
			RBSymbolReference target = (RBSymbolReference) gotoStmt.getTarget();
			title = target.getSymbolName().getIdentifier();
		}

		String text = null;
		if (title == null) {
			text = this.simpleGotoTextProvider != null ? this.simpleGotoTextProvider.getDecoratedText("") : "";
		} else if (gotoStmt.getPathCondition() == null) {
			text = this.simpleConditionalGotoTextProvider != null
					? this.simpleConditionalGotoTextProvider.getDecoratedText(title)
					: title;
		} else {
			text = this.complexConditionalGotoTextProvider != null
					? this.complexConditionalGotoTextProvider.getDecoratedText(title)
					: title;
		}
		RBParagraph p = RulebookFactory.eINSTANCE.createRBParagraph();
		p.setText(text);
		p.setLocationInfo(e.getLocationInfo());
		if (title != null) {
			RBDocumentReference reference = RulebookFactory.eINSTANCE.createRBDocumentReference();
            // The link target is the upper-cased identifier, so a title "abc" gives the hlink
            // "ABC", and the goto's path condition goes onto the reference.
            reference.setHlink(title.toUpperCase());
            reference.setCondition(gotoStmt.getPathCondition());
			p.setReference(reference);
		}
		list.set(i, p);
	}

	private void decorateLoopStatement(RBElement e) {
		RBLoopStatement loop = (RBLoopStatement) e;
		// The body gets its own insertion map, so its queued newlines are inserted into the body
		// list rather than into the enclosing rule list.
		decorateRule(loop.getBody());
	}

	private int decorateParagraph(Map<RBElement, List<RBElement>> newLineMap, int lastParagraphIndex, int i,
			RBElement e) {
		RBParagraph p = (RBParagraph) e;
		// Paragraphs without text stay untouched and do not move lastParagraphIndex. Unlike the
		// goto providers, the paragraph provider is used without a null check, so it must be set.
		if(p.getText() != null) {
			lastParagraphIndex = i;
			String decoratedText = this.paragraphDecorationTextProvider.getDecoratedText(p.getText());
			p.setText(decoratedText);

			putNewLineIfNeeded(newLineMap, p);
		}
		return lastParagraphIndex;
	}

	/**
	 * This only queues the newline; decorateRule inserts it in front of the element once the walk
	 * has finished.
	 */
	protected void putNewLineIfNeeded(Map<RBElement, List<RBElement>> newLineMap, RBElement element) {
		if (this.useNewlineBeforeParagraph) {
			RBNewLine newLine = RulebookFactory.eINSTANCE.createRBNewLine();
			newLine.setLineCount(1);
			newLine.setLocationInfo(element.getLocationInfo());
			appendElementBefore(newLineMap, newLine, element);
		}
	}

	/**
	 * The list for each existing element is created on first use, so several insertions before the
	 * same element collect in call order.
	 */
	protected void appendElementBefore(Map<RBElement, List<RBElement>> insertions, RBElement newElement, RBElement existingElement) {
		if(!insertions.containsKey(existingElement)) {
			insertions.put(existingElement, new ArrayList<>());
		}
		insertions.get(existingElement).add(newElement);
	}

	public void setUseNewLineBeforeParagraph(boolean newValue) {
		this.useNewlineBeforeParagraph = newValue;
	}
}
