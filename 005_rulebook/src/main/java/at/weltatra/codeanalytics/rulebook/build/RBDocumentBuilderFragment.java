/*
 * Gives builder helpers access to one shared document builder. Switching, expression translation,
 * the formula table, line registration and problem reporting are all forwarded to it, so fragments
 * build nodes on the same state. It also holds optional configuration properties.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.rulebook.RuleBookProblemReporter;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;

import java.util.Properties;

import org.eclipse.emf.ecore.EObject;

/**
 * Base class for RBDocumentBuilder fragments.
 */
public class RBDocumentBuilderFragment {
	private final RBDocumentBuilder documentBuilder;
	/**
	 * Not set by the constructor, so it stays null until setConfigFileProperties is called.
	 */
	private Properties configFileProperties;

	public RBDocumentBuilderFragment(RBDocumentBuilder documentBuilder){
		this.documentBuilder = documentBuilder;
	}

	protected RBDocumentBuilder getDocumentBuilder() {
		return documentBuilder;
	}

	protected Object doSwitch(EObject theObject) {
		return documentBuilder.doSwitch(theObject);
	}

	protected RBExpression doSwitchAsExpression(Expression theObject) {
		return documentBuilder.doSwitchAsExpression(theObject);
	}

	protected FormulaTable getFormulaTable(){
		return documentBuilder.getFormulaTable();
	}


	protected void registerElementForLineNumber(RBElement e, int lineNumber){
		documentBuilder.registerElementForLineNumber(e, lineNumber);
	}

	protected void saveRegisterElementForStartLine(RBElement e, GASTMSyntaxObject source){
		if(source == null){
			defaultRegisterElement(e, "GASTMSyntaxObject is null");
			return;
		}
		if(source.getLocationInfo()== null){
			defaultRegisterElement(e, "getLocationInfo() is null");
			return;
		}
		if(source.getLocationInfo().getStartLine() == null){
			defaultRegisterElement(e, "getLocationInfo().getStartLine() is null");
			return;
		}
		registerElementForLineNumber(e, source.getLocationInfo().getStartLine());
	}

	protected RuleBookProblemReporter report(){
		return documentBuilder.report();
	}

	private void defaultRegisterElement(RBElement e, String msg){
		registerElementForLineNumber(e,0);
		System.out.println("WARNING (RuleBookBuilder): " + msg);
	}

	public void setConfigFileProperties(Properties configFileProperties) {
		this.configFileProperties = configFileProperties;
	}

	public Properties getConfigFileProperties() {
		return configFileProperties;
	}
}
