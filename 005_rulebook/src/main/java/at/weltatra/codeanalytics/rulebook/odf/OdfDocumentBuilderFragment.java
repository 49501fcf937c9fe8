/*
 * Gives converter fragments shared access to one OdfDocumentBuilder: its problem report, the
 * document being edited, and dispatch back into the builder. Subclasses pass the builder to the
 * protected constructor and use these delegates rather than keeping their own reference.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.build.RulebookBuilderProblemReporter;

//@endcond


/**
 * Base class for other converter fragments.
 * 
 */
public class OdfDocumentBuilderFragment
{
	//@cond
	
	private final OdfDocumentBuilder builder;
	
	protected OdfDocumentBuilderFragment(OdfDocumentBuilder builder)
	{
		this.builder = builder;
	}

	protected OdfDocumentBuilder getBuilder()
	{
		return builder;
	}
	
	protected RulebookBuilderProblemReporter getReport()
	{
		return builder.getReport();
	}
	
	protected OdfDocumentEdit getDocumentEdit()
	{
		return builder.getDocumentEdit();
	}
	
	/**
	 * The overloads hand nested elements, conditions or decision-table entries back to the builder
	 * and return whatever its dispatch produces.
	 */
	protected Object doSwitch(RBElement e)
	{
		return builder.doSwitch(e);
	}
	
	protected Object doSwitch(RBCondition e)
	{
		return builder.doSwitch(e);
	}
	
	protected Object doSwitch(RBDecisionTableEntry e)
	{
		return builder.doSwitch(e);
	}
	
	//@endcond
}
