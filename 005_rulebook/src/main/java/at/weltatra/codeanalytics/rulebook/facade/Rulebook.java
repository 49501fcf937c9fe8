/*
 * Wraps one RBDocument in a fluent API whose methods mostly return this so calls can be chained.
 * The query steps (filter, first, last, substitute, simplify) rewrite the document's rule
 * fragments in place, so every later call sees the narrowed or rewritten document; clone() copies
 * the document for work that should leave the original alone. evaluate, plot and createDiagram
 * append evaluate or diagram elements to a rule and then run an evaluator or data processor over
 * the whole document. saveAs picks an entry point from the compilation units and writes an ODF
 * file. Every step reports into one shared ProblemList, and createDiagram must come before plot or
 * plotVar, which read the diagram fields it sets.
 */
package at.weltatra.codeanalytics.rulebook.facade;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.analysis.callgraph.CallGraph;
import at.weltatra.codeanalytics.analysis.data.DependencyAnalysis;
import at.weltatra.codeanalytics.analysis.data.ParameterIOAnalyse;
import at.weltatra.codeanalytics.commons.reporting.IReporting;
import at.weltatra.codeanalytics.commons.reporting.InternalProblem;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.RuleBookEntryPoint;
import at.weltatra.codeanalytics.rulebook.RuleBookGeneratorConfiguration;
import at.weltatra.codeanalytics.rulebook.RuleBookProblemReporter;
import at.weltatra.codeanalytics.rulebook.api.DefaultFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaEvaluate;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotRangeParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotStringParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotValueParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.build.FormulaTable;
import at.weltatra.codeanalytics.rulebook.build.RBDocumentBuilder;
import at.weltatra.codeanalytics.rulebook.build.RulebookBuilderProblemReporter;
import at.weltatra.codeanalytics.rulebook.doc.DiagramDoc;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.EvaluateDoc;
import at.weltatra.codeanalytics.rulebook.doc.ParagraphDoc;
import at.weltatra.codeanalytics.rulebook.doc.PlotDoc;
import at.weltatra.codeanalytics.rulebook.doc.RuleDoc;
import at.weltatra.codeanalytics.rulebook.eval.RulebookEval;
import at.weltatra.codeanalytics.rulebook.odf.OdfDocumentBuilder;
import at.weltatra.codeanalytics.rulebook.process.RBDataProcessor;
import at.weltatra.codeanalytics.rulebook.process.RBDataProcessorProblemReporter;
import at.weltatra.codeanalytics.util.GastmSearch;
import at.weltatra.codeanalytics.util.adapter.NamedGastmObjectAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.TreeMap;
import java.util.function.Predicate;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class Rulebook {
	
    /**
     * One shared EMF factory that creates every new rulebook AST node in this class.
     */
    private static final RulebookFactory factory = RulebookFactory.eINSTANCE;

	/**
	 * The live document; most public methods change its fragments and elements directly rather
	 * than working on a copy.
	 */
	private RBDocument document;
	private RuleBookGeneratorConfiguration configuration;
	/**
	 * Collects problems from this facade and from the builders, evaluators and processors it
	 * creates; clone() copies the entries into the new instance's own list.
	 */
	private ProblemList problems;
	
	/**
	 * Set by createDiagram and read by plot; while it is null, plot and plotVar throw
	 * NoSuchElementException.
	 */
	private RBDiagram diagram = null;
	/**
	 * Describes the plots of the current diagram; prepareDiagram rebuilds the diagram's RBPlot
	 * list from it on every plot call.
	 */
	private DiagramDoc doc = null;
	
	/**
	 * Source ASTs used to build source locations (from the last unit) and the call graph in
	 * saveAs; it must hold at least one unit before a diagram is built, because ast.size() - 1 is
	 * indexed directly.
	 */
	private List<CompilationUnit> ast = null;
	
	/**
	 * Not public, so instances are created only from within this package or by subclasses; each
	 * instance starts with an empty problem list.
	 */
	protected Rulebook (RBDocument document, RuleBookGeneratorConfiguration configuration, List<CompilationUnit> ast){
		this.document = document;
		this.configuration = configuration;
		this.problems = new ProblemList();
		this.ast = ast;	
	}
	
	public List<Problem> getProblems(){
		// Arrays.asList gives a fixed-size list backed by the array from allProblems(), so callers
		// can read it but cannot add or remove entries.
		return Arrays.asList(this.problems.allProblems());
	}
	
	public RBDocument getDocument() {
		return this.document;
	}
	
	/**
	 * Flattens the content of every rule fragment in document order into a new list; the list is
	 * new, but its elements are the live document nodes, so changing them changes the document.
	 */
	public List<RBElement> getElements(){
		List<RBElement> resultList = new ArrayList<RBElement>();
		for (RBRule r : this.document.getFragments()) {
			for (RBElement e : r.getContent()) {
				resultList.add(e);			
			}
		}
		return resultList;
	}
	
	/**
	 * Only RBFormula elements directly in a rule's content are simplified; each right-hand side is
	 * replaced by whatever RuleBook.simplifyExpression returns.
	 */
	public Rulebook simplify() {
		List<RBElement> rulebook = this.getElements();
		for (RBElement e : rulebook) {
			if (e instanceof RBFormula) {
				RBFormula f = (RBFormula) e;
				RBExpression expr = f.getRightHandSide();
				expr = RuleBook.simplifyExpression(expr);
				f.setRightHandSide(expr);
			}
		}

		return this;
	}
		
	
	/**
	 * Builds the lookup used by substitute from every formula that passes the predicate;
	 * setOperators later finds entries by the referenced symbol's name.
	 */
	private FormulaTable getSubstitutionTable(Predicate<RBFormula> predicate) {
		FormulaTable substitutionTable = new FormulaTable();
		
		for (RBRule rule : this.document.getFragments()) {
			for (RBElement element : rule.getContent()) {
				if (element instanceof RBFormula) {
					RBFormula formula = (RBFormula) element;
					if (predicate.test(formula)) {
						substitutionTable.put(formula);
					}
				}
			}
		}
		return substitutionTable;
	}
	
	
	/**
	 * Replaces a symbol reference found in the table with a copy of its stored expression, and
	 * recurses into the operands of binary expressions; any other expression type is returned
	 * unchanged. The copy matters because an EMF object can have only one container, so inserting
	 * the stored node itself would move it out of its original place. The inserted copy is not
	 * searched again, so each pass expands only one level: with x defined as a+b, the expression
	 * x*2 becomes (a+b)*2 even if a has its own table entry.
	 */
	private RBExpression setOperators(RBExpression operand, FormulaTable substitutionTable) {
		if (operand instanceof RBSymbolReference) {
			RBSymbolReference sy = (RBSymbolReference) operand;
			String key = sy.getSymbolName().getSymbolString();
			if (substitutionTable.containsKey(key)) {
				return EcoreUtil.copy(substitutionTable.get(key));
			}
		}
		if (operand instanceof RBBinaryExpression) {
			RBBinaryExpression expr = (RBBinaryExpression) operand;
			RBExpression leftOperand = expr.getLeftOperand();
			RBExpression rightOperand = expr.getRightOperand();
			expr.setLeftOperand(setOperators(leftOperand, substitutionTable));
			expr.setRightOperand(setOperators(rightOperand, substitutionTable));
		}
		return operand;
	}
	
	/**
	 * Only binary expressions are rewritten here; a bare symbol reference passed in stays as it
	 * is, which is why handleRBFormula deals with a symbol on the right-hand side separately.
	 */
	private void handleExpression(RBExpression expression, FormulaTable substitutionTable) {
		if (expression instanceof RBBinaryExpression) {
			RBBinaryExpression e = (RBBinaryExpression) expression;
			e.setLeftOperand(setOperators(e.getLeftOperand(), substitutionTable));
			e.setRightOperand(setOperators(e.getRightOperand(), substitutionTable));			
		}
	}
	
	/**
	 * Substitutes inside one formula's right-hand side, covering decision-table entries, nested
	 * formulas (by recursion) and both parts of complex literals.
	 */
	private void handleRBFormula(RBFormula formula, FormulaTable substitutionTable) {
		RBExpression rhs = formula.getRightHandSide();		
		// A right-hand side that is just a symbol has no parent expression to rewrite it, so it is
		// replaced here and stored back on the formula.
		if (rhs instanceof RBSymbolReference) {
			rhs = setOperators(rhs, substitutionTable);
			formula.setRightHandSide(rhs);
		}
		// rhs may now be the substituted copy, so this call and the checks below act on the new
		// expression.
		handleExpression(rhs, substitutionTable);	
		if (rhs instanceof RBDecisionTableExpression) {
			RBDecisionTableExpression table = (RBDecisionTableExpression) rhs;
			for (RBDecisionTableEntry entry : table.getEntries()) {
				handleExpression(entry.getExpression(), substitutionTable);
			}
		}
		if (rhs instanceof RBFormulaExpression) {
			RBFormulaExpression expr = (RBFormulaExpression) rhs; 
			formula = expr.getFormula();
			handleRBFormula(formula, substitutionTable);
		}
		if (rhs instanceof RBComplexLiteral) {
			RBComplexLiteral complex = (RBComplexLiteral) rhs;
			handleExpression(complex.getImagPart(),substitutionTable);
			handleExpression(complex.getRealPart(), substitutionTable);
		}
	}


	/**
	 * Throws NoSuchElementException when the document has no fragments. The table is built in full
	 * before any formula is rewritten, and the rewrite then visits every formula, including the
	 * ones that supplied table entries.
	 */
	public Rulebook substitute(Predicate<RBFormula> predicate) {
		
		if (this.document.getFragments().isEmpty()) {
			throw new NoSuchElementException();
		}

		FormulaTable substitutionTable = this.getSubstitutionTable(predicate);
		
		for (RBRule rule : this.document.getFragments()) {
			for (RBElement element : rule.getContent()) {
				if (element instanceof RBFormula) {
					this.handleRBFormula((RBFormula) element, substitutionTable);
				}
			}
		}

		return this;
	}
	
	/**
	 * Cuts the document down to its first element, in place. Leading empty fragments are dropped
	 * while more than one fragment is left, then the first fragment keeps only its first element
	 * and every later fragment is removed; for example [[], [a, b], [c]] becomes [[a]]. If the one
	 * fragment left is empty, get(0) throws IndexOutOfBoundsException.
	 */
	public <T> Rulebook first() {
		if (this.document.getFragments().isEmpty()) {
			throw new NoSuchElementException();
		}
		// The size check keeps at least one fragment, so the get(0) calls below have a fragment to
		// read.
		while (this.document.getFragments().size() > 1 && this.document.getFragments().get(0).getContent().isEmpty()) {
			this.document.getFragments().remove(0);
		}
		RBElement element = this.document.getFragments().get(0).getContent().get(0);
		// The element is read before the clear, so it survives being re-added as the only content.
		this.document.getFragments().get(0).getContent().clear();
		this.document.getFragments().get(0).getContent().add(element);
		
		// Index 1 is removed again and again until only the first fragment is left.
		while (this.document.getFragments().size() > 1) {
			this.document.getFragments().get(1).getContent().clear();
			this.document.getFragments().remove(1);
		}
		return this; 
	}
	
	/**
	 * filter runs first and permanently removes non-matching elements from this document before
	 * first() trims what is left.
	 */
	public Rulebook first(Predicate<RBElement> predicate) {
		return this.filter(predicate).first();
	}
	
	/**
	 * Mirror of first(): trailing empty fragments are dropped, the last fragment keeps only its
	 * last element, and earlier fragments are removed from the front; for example [[a], [b, c],
	 * []] becomes [[c]].
	 */
	public <T> Rulebook last() {
		
		if (this.document.getFragments().isEmpty()) {
		
			throw new NoSuchElementException("Rulebook is empty");
		}
		
		while (this.document.getFragments().size() > 1 && this.document.getFragments().get(this.document.getFragments().size()-1).getContent().isEmpty()) {
			this.document.getFragments().remove(this.document.getFragments().size()-1);
		}
		
		// Sizes are read after the trailing empty fragments are removed, so ruleSize - 1 points at
		// a fragment that has content unless the only one left is empty.
		int ruleSize = this.document.getFragments().size();
		int contentSize = this.document.getFragments().get(ruleSize-1).getContent().size();
		
		RBElement element = this.document.getFragments().get(ruleSize-1).getContent().get(contentSize-1);
		
		this.document.getFragments().get(ruleSize-1).getContent().clear();
		this.document.getFragments().get(ruleSize-1).getContent().add(element);
		
		while (this.document.getFragments().size() > 1) {
			this.document.getFragments().get(0).getContent().clear();
			this.document.getFragments().remove(0);
		}	
		
		return this; 
	}
	
	/**
	 * Removes, in place, every element the predicate rejects; fragments are kept even when they
	 * become empty, and first/last later skip over those. Throws NoSuchElementException when there
	 * are no fragments.
	 */
	public Rulebook filter(Predicate<RBElement> predicate) {
		
		List<RBElement> temp = new ArrayList<RBElement>();
		
		if (this.document.getFragments().isEmpty()) {
			throw new NoSuchElementException();
		}
		
		for (int i = 0; i < this.document.getFragments().size(); i++) {
			for (int j = 0; j < this.document.getFragments().get(i).getContent().size(); j++) {
				RBElement element = this.document.getFragments().get(i).getContent().get(j);
				if (predicate.test(element) == false) {
					temp.add(element);
				}
			}

			// Removal waits until the scan of a fragment is finished, so the index j stays valid
			// during the inner loop; temp is then cleared so it holds only the current fragment's
			// rejects.
			this.document.getFragments().get(i).getContent().removeAll(temp);
			temp.clear();

		}
		
		return this; 
	}
	
	
	/**
	 * Converts an EvaluateDoc into an RBFormulaEvaluate node. The evaluation mode is stored as its
	 * enum ordinal, Double parameters become value parameters, String parameters become string
	 * parameters, and values of any other type are skipped without a report.
	 */
	private RBFormulaEvaluate prepareEvaluateFormula(EvaluateDoc doc) {


		RBFormulaEvaluate evaluate = factory.createRBFormulaEvaluate();
		evaluate.setFunctionName(doc.getFunctionName());
		evaluate.setIsVarEvaluation(doc.isVarEvaluation());
		evaluate.setEvaluationMode(doc.getEvaluationMode().ordinal());
		evaluate.setDecimals(doc.getDecimals());
		
		for (String key : doc.getParameterNames()) {
			Object value = doc.getParameterValue(key);
			if (value instanceof Double) {
				RBPlotValueParameter param = factory.createRBPlotValueParameter();
				param.setIdentifier(key);
				param.setValue((Double) value);
				evaluate.getParameters().add(param);
			} else if (value instanceof String) {
				RBPlotStringParameter param = factory.createRBPlotStringParameter();
				param.setIdentifier(key);
				param.setValue(value.toString());
				evaluate.getParameters().add(param);
			}
		}
		return evaluate;
	}
	
	/**
	 * Linear search returning the index of the first rule whose identifier equals ruleName, or -1
	 * when none matches.
	 */
	private int findRule(String ruleName) {
		int i = 0;
		for (RBRule rule : this.document.getFragments()) {
			if(rule.getIdentifier().equals(ruleName)) {
				return i;
			}
			i++;
		}
		return -1;
	}
	
	public <T> Rulebook evaluate(String [] args, String mode, String functionName) {
		// Line number -1 marks an evaluate element created through the API rather than read from a
		// source comment.
		EvaluateDoc eval = new EvaluateDoc(-1, functionName, false);
		return evaluate(args, mode, functionName, eval);
	}
	
	/**
	 * The rule is still looked up by functionName, while the EvaluateDoc names the variable and is
	 * flagged as a variable evaluation.
	 */
	public <T> Rulebook evaluateVar(String [] args, String mode, String functionName, String variableName) {
		EvaluateDoc eval = new EvaluateDoc(-1, variableName, true);
		return evaluate(args, mode, functionName, eval);
	}
	
	/**
	 * Appends one evaluate element to the named rule and then evaluates the entire document.
	 * Throws NoSuchElementException for an empty document or an unknown rule name, and
	 * IllegalArgumentException for an argument without "=".
	 */
	private <T> Rulebook evaluate (String [] args, String mode, String functionName, EvaluateDoc eval) {
		if (this.document.getFragments().isEmpty()) {
			throw new NoSuchElementException();
		}
		
		int i = this.findRule(functionName);
		
		if (i == -1) {
			throw new NoSuchElementException("function not found");
		}
		
		for (String arg : args) {
			arg = arg.trim();
			if (arg.indexOf("=") == -1) {
				throw new IllegalArgumentException("Arguments need to be in the following format: key = value");
			}
			// "x = 2.5" splits into "x " and " 2.5"; the key is trimmed and Double.parseDouble
			// accepts the surrounding spaces, giving x = 2.5. Only the text between the first and
			// second "=" is used as the value.
			String [] parts = arg.split("=");
			eval.addParam(parts[0].trim(), Double.parseDouble(parts[1]));
		}
		eval.setEvaluationMode(mode);
		// The element goes at the end of the rule's content, so repeated calls add further
		// evaluate elements instead of replacing earlier ones.
		this.document.getFragments().get(i).getContent().add(this.prepareEvaluateFormula(eval));
		
		// The evaluator receives the same problem list, so its findings show up in getProblems().
		RulebookEval e = RulebookEval.createEvaluation(this.document, this.problems);
		e.evaluate();
		
		return this;	
	}
	
	/**
	 * Splits on "=" with any surrounding whitespace, so "color = red" sets the line color to
	 * "red"; the keys color, style and width are recognised and any other key is ignored.
	 */
	private void parseStyleParameter(PlotDoc plot, String style) {
		style = style.trim();
		
		if (style.indexOf("=") == -1) {
			throw new IllegalArgumentException("Arguments need to be in the following format: key = value");
		}
		
		String[] styles = style.split("\\s*=\\s*");
			
		if (styles[0].equals("color")) {
			plot.setLineColor(styles[1]);
		} else if (styles[0].equals("style")) {
			plot.setLineStyle(styles[1]);
		} else if (styles[0].equals("width")) {
			plot.setLineWidth(styles[1]);
		}		
	}
	
	/**
	 * The start line comes from the doc object, while the file name is always the path of the last
	 * compilation unit in ast.
	 */
	private void setSourceLocationFromCompilationUnit(RBElement e, ParagraphDoc doc) {
        RBSourceLocation loc = factory.createRBSourceLocation();
        loc.setStartLine(doc.getLineNumber());
        loc.setFileName(ast.get(ast.size() - 1).getPath());
        e.setLocationInfo(loc);
	}
	
	/**
	 * Rebuilds the diagram from this.doc: the plot list is cleared and refilled, so repeated plot
	 * calls do not duplicate earlier plots. The diagram bounds start at +infinity/-infinity and
	 * widen to cover every kept plot; plots ranging 0:5 and 2:10 give a diagram from 0 to 10. If
	 * no plot has a range, the bounds stay infinite.
	 */
	private void prepareDiagram() {
		diagram.setXAxisDescription(doc.getXAxisTitle());	
		setSourceLocationFromCompilationUnit(diagram, doc);		
		double lowerBound = Double.POSITIVE_INFINITY;
		double upperBound = Double.NEGATIVE_INFINITY;
		diagram.getPlots().clear();
        for (PlotDoc plotDoc : this.doc.getPlots()) {
            RBPlot plot = factory.createRBPlot();
            plot.setVariable(plotDoc.isVarPlot());
            plot.setFunctionName(plotDoc.getFunctionName());
            plot.setLineColor(plotDoc.getLineColor());
            plot.setLineStyle(plotDoc.getLineStyle());
            plot.setLineWidth(plotDoc.getLineWidth());   
            plot.setLegend(plotDoc.getAdditionalText());
	        // Each PlotDoc parameter is mapped to the matching RBPlot parameter type; a parameter
	        // of any other subtype is dropped.
	        for (PlotDoc.Parameter p : plotDoc.getParameters()) {
				if (p instanceof PlotDoc.ValueParameter) {
		            RBPlotValueParameter valueParam = factory.createRBPlotValueParameter();
		            valueParam.setValue(((PlotDoc.ValueParameter) p).getValue());		   
		            valueParam.setIdentifier(p.getParamName());
		            plot.getParameters().add(valueParam);
		        } else if (p instanceof PlotDoc.RangeParameter) {
		            RBPlotRangeParameter range = factory.createRBPlotRangeParameter();
		            range.setLowerBound(((PlotDoc.RangeParameter) p).getLowerBound());
		            range.setUpperBound(((PlotDoc.RangeParameter) p).getUpperBound());		
		            range.setIdentifier(p.getParamName());
		            plot.getParameters().add(range);
		        } else if (p instanceof PlotDoc.StringParameter) {
		        	RBPlotStringParameter valueParam = factory.createRBPlotStringParameter();
		        	valueParam.setValue(((PlotDoc.StringParameter) p).getValue());
		        	valueParam.setIdentifier(p.getParamName());
		        	plot.getParameters().add(valueParam);
		        }	
	        }

            // Only plots with a range parameter are added to the diagram and count toward its
            // bounds; the others are reported as a problem and left out.
            if (plotDoc.hasRangeParameter()) {
                plot.setLowerBound(plotDoc.getLowerBound());
                plot.setUpperBound(plotDoc.getUpperBound());
                lowerBound = Math.min(lowerBound, plotDoc.getLowerBound());
                upperBound = Math.max(upperBound, plotDoc.getUpperBound());
                setSourceLocationFromCompilationUnit(plot, plotDoc);
                diagram.getPlots().add(plot);
            } else {
                Problem problem = new Problem("plot " + plotDoc.getFunctionName() +  "has wrong parameters", plotDoc.getLineNumber());
                this.problems.report(problem);
            }
        }
        diagram.setLowerBound(lowerBound);
        diagram.setUpperBound(upperBound);


	}
	
	/**
	 * Starts a new diagram at the end of the last fragment and makes it the target of later plot
	 * calls; an earlier diagram stays in the document but no longer receives plots. With no
	 * fragments, the index here is -1 and get(-1) throws.
	 */
	public <T> Rulebook createDiagram(String diagramName) {
		this.diagram = factory.createRBDiagram();
		this.diagram.setText(diagramName);
		
		int i = this.document.getFragments().size() - 1;
		
		// Integer.MAX_VALUE is passed as the DiagramDoc's line number, which also becomes the
		// diagram's source start line in prepareDiagram.
		this.doc = new DiagramDoc(Integer.MAX_VALUE, diagramName);	
		this.document.getFragments().get(i).getContent().add(this.diagram);
		
		
		return this;
	}
	
	/**
	 * Plots a function; plotVar plots a variable, and in that case the dependency analysis is also
	 * given every function of the ASTs.
	 */
	public <T> Rulebook plot(String [] args, String[] styling, String functionName) {
		return this.plot(args, styling, functionName, false);
	}
	
	public <T> Rulebook plotVar(String [] args, String[] styling, String variableName) {
		return this.plot(args, styling, variableName, true);
	}
	
	/**
	 * Adds one plot to the current diagram and then reprocesses the whole document. Arguments are
	 * "key = value" or "key = low:high"; "x = 0:10" becomes a range parameter x from 0 to 10, and
	 * "y=3" becomes a value parameter y of 3. A plot without a range argument is later rejected by
	 * prepareDiagram.
	 */
	private <T> Rulebook plot(String [] args, String[] styling, String functionName, boolean plotVar) {
		if (this.document.getFragments().isEmpty()) {
			throw new NoSuchElementException();
		}
		
		if(this.diagram == null) {
			throw new NoSuchElementException("createDiagramm needs to be called first");
		}
		
		PlotDoc plot = new PlotDoc(-1, functionName);
		plot.setVarPlot(plotVar);
		PlotDoc.Parameter param = null;
		for (String arg : args) {
			arg = arg.trim();			
			if (arg.indexOf("=") == -1) {
				throw new IllegalArgumentException("Arguments need to be in the following format: key = value");
			}
			String[] parts = arg.split("=");	
			if (parts[1].indexOf(":") != -1) {
				String bounds[] = parts[1].split(":");
				double lowerBound = Double.parseDouble(bounds[0]);
				double upperBound = Double.parseDouble(bounds[1]);
				param = new PlotDoc.RangeParameter(lowerBound, upperBound);
			} else {
				param = new PlotDoc.ValueParameter(Double.parseDouble(parts[1]));
			}		
			param.setParamName(parts[0].trim());
			plot.addParam(param);
		}
		
		for (String style : styling) {
			this.parseStyleParameter(plot, style);
		}
		
		// The function or variable name doubles as the plot's legend text.
		plot.setAdditionalText(functionName);
			
		this.doc.addPlot(plot);
		
		
		// A fresh parameter IO analysis, dependency analysis and processor are created for each
		// call, so no analysis state carries over between plot calls.
		ParameterIOAnalyse paramIO = new ParameterIOAnalyse();

		// Messages from the processor are printed to standard output with a "reporting> " prefix.
		IReporting reporting = new IReporting() {		
			@Override
			public void say(String userMessage) {
				// forward messages to the console
				System.out.println("reporting> " + userMessage);
			}			
		};

	    DependencyAnalysis dependencyAnalysis = new DependencyAnalysis(true, paramIO, this.problems);

	    RBDataProcessor processor = new RBDataProcessor(new RBDataProcessorProblemReporter(this.problems), paramIO, dependencyAnalysis, reporting);
	    
	    // prepare RuleBook-Doc structure
	    prepareDiagram();
			
		// Only variable plots load the functions of the ASTs into the dependency analysis.
		if (plotVar) {			
			for(CompilationUnit unit : ast) {
				dependencyAnalysis.addFunctions(unit);
			}
		}	    
	    // The processor walks the entire document, not only the diagram just built.
	    processor.doSwitch(this.document);
		
		return this;
	}
	
	/**
	 * Gets a new, empty RBDocument from a builder and fills it with deep copies of the fragments.
	 * EcoreUtil.copyAll also remaps references between the copied objects, so the copy does not
	 * point back into the original tree.
	 */
	private RBDocument cloneDocument() {
        ParameterIOAnalyse paramIO = new ParameterIOAnalyse();
        RuleBookProblemReporter report = new RuleBookProblemReporter(this.problems);
        IFormulaExtractionStrategy strategy = new DefaultFormulaExtractionStrategy();

        RBDocumentBuilder rulebookBuilder = new RBDocumentBuilder(true, paramIO, strategy, report);
		RBDocument result = rulebookBuilder.getDocument();
        result.getFragments().addAll(EcoreUtil.copyAll(this.document.getFragments()));
        return result;
	}
	
	/**
	 * The document is deep-copied and the configuration is rebuilt from the same properties
	 * decorator, but the ast list is shared between both instances. Problems are copied into a
	 * separate list, so later reports reach only one instance, though the Problem objects
	 * themselves are shared.
	 */
	@Override
	public Rulebook clone() {
		RuleBookGeneratorConfiguration configuration = new RuleBookGeneratorConfiguration(this.configuration.getPropertiesDecorator());
		Rulebook newRulebook = new Rulebook(this.cloneDocument(), configuration, this.ast);
		// Copy errors and warnings
		for (Problem p : this.problems.allProblems()) { 
			newRulebook.problems.report(p);
		}
		return newRulebook;
	}
	
	/**
	 * Wraps an exception as an internal problem whose user-facing message is the exception's own
	 * message.
	 */
	private void appendProblem(String msg, Exception e) {
        InternalProblem problem = new InternalProblem(msg, e);
        problem.setUserMessage(e.getMessage());
        this.problems.report(problem);
    }
	
	//
	// Generate Rulebook.odt
	//
    private void tryFileRuleBookProperties(RuleBookEntryPoint entryPoint, Map<File, CompilationUnit> compilationUnits, Map<File, DocTable> commentUnits) {
		Properties properties = new Properties();
		

		if (entryPoint.getFunctionName() == null) {
			return;
		}
		
		RuleDoc ruleDoc = null;
		
		// replace place holders using doc comments of the source file
		if (entryPoint.getSourceFile() != null) {
			DocTable table = commentUnits.get(entryPoint.getSourceFile());
			if (table != null) {
				ruleDoc = table.annotationOfRule(entryPoint.getFunctionName());
			}
		}
		
		// load & use Rulebook file from doc comment, if available (overwrite conflicting place holders)
		if (ruleDoc != null) {
			Map<String,String> keyValues = ruleDoc.getKeyValueMap();
			for (String key : keyValues.keySet()) {
				String value = keyValues.get(key);
				properties.put(key, value);
			}
			
			String ruleBookDocumentFileName = ruleDoc.getDocument();
			if (ruleBookDocumentFileName != null) {
				File ruleBookDocumentFile = new File(ruleBookDocumentFileName);
				entryPoint.setDocumentFile(ruleBookDocumentFile);
			}

		}

		
		entryPoint.setPlaceholderValues(properties);
	}
    
    /**
     * Resolves the output name. An explicit document file wins; a root of "." gives the absolute
     * path of the configured default name; otherwise the text after the last dot has every
     * non-identifier character replaced by '_'. For example "my-lib" (no dot) gives
     * "Rulebook_my_lib.odt".
     */
    private String fileName(RuleBookEntryPoint entryPoint, String rootDirectory) {
		if (entryPoint.getDocumentFile() != null) {
			return entryPoint.getDocumentFile().getAbsolutePath();
		}
		
		if(".".equals(rootDirectory)) {
			String defaultFileName = this.configuration.getDefaultDocumentName();
			return new File(defaultFileName).getAbsolutePath();
		}
		
		int lastDotIndex = rootDirectory.lastIndexOf(".");
		String str = rootDirectory.substring(lastDotIndex + 1);
		StringBuffer escapedFileName = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			if (Character.isJavaIdentifierPart(str.charAt(i))) {
				escapedFileName.append(str.charAt(i));
			} else {
				escapedFileName.append('_');
			}
		}
		return String.format("Rulebook_%s.odt", escapedFileName.toString());
	}
    
    /**
     * Builds the entry point from the configuration and the call graph. The entryPoint option is
     * tried as a file, and otherwise the first unit is used when an include file is configured; a
     * path that is not an existing file becomes null. The option string also serves as the initial
     * function name.
     */
    private RuleBookEntryPoint createEntryPoint(Map<File, CompilationUnit> compilationUnits, CallGraph callGraph) {
		// get entry point file/function name given by option
		File entryPointFile = null;
		if (this.configuration.getEntryPoint() != null) {
			entryPointFile = new File(this.configuration.getEntryPoint());
		} else if (this.configuration.getIncludeFile() != null && compilationUnits.size() > 0) {
			// compilationUnits is a LinkedHashMap in saveAs, so the first key is the first unit of
			// ast.
			entryPointFile = compilationUnits.keySet().iterator().next();
		}
		
		if (entryPointFile != null && !entryPointFile.isFile()) {
			entryPointFile = null;
		}
		String entryPointFunctionName = this.configuration.getEntryPoint();
		
		// prefer entry point function over entry point file, if entryPointFile is equal to the file, which includes the function
		Map<CompilationUnit, File> fileMap = new HashMap<>();
		for(File f : compilationUnits.keySet()) {
			fileMap.put(compilationUnits.get(f), f);
			// Files match by name only, not by full path; a match makes the first function
			// definition found in that unit the entry function.
			if (entryPointFile != null && f.getName().equals(entryPointFile.getName())) {
				FunctionDefinition definition = GastmSearch.findFirst(compilationUnits.get(f), FunctionDefinition.class, new Class[]{CompilationUnit.class, MemberObject.class});
				if (definition != null) {
					entryPointFunctionName = NamedGastmObjectAdapter.of(definition).getName();
					entryPointFile = f;
				}
			}
		}
		
		// correct entry point file, if it does not contain the entry point function
		if (entryPointFile == null) {
			for (File f : compilationUnits.keySet()) {
				CompilationUnit ast = compilationUnits.get(f);
				List<String> functionNames = Gastm.findFunctionDefinitionNames(ast);
				if (entryPointFunctionName != null && functionNames.contains(entryPointFunctionName)) {
					entryPointFile = f;
					break;
				}
			}
		}
		
		// entry point = null usually means that function was specified, but not
		// found in included files
		List<String> filteredFunctions = null;
		
		// get relevant functions (= reachable from entry point function)
		filteredFunctions = new ArrayList<>();
		// Either only the entry function is kept, or everything the call graph collects from it.
		if (this.configuration.useEntryPointOnly()) {
			filteredFunctions.add(entryPointFunctionName);
		} else if (entryPointFunctionName != null) {
			filteredFunctions = callGraph.collectFunctions(entryPointFunctionName);
		} 

		// find the files including the entry function and the relevant functions
		ArrayList<File> filteredFiles = new ArrayList<>();
		// Each file holding a relevant function is added once, in the order the functions are
		// listed.
		if (filteredFunctions.size() > 0) {
			for (String function : filteredFunctions) {
				CompilationUnit astFunction = callGraph.getCompilationUnitOfFunction(function);
				File file = fileMap.get(astFunction);
				if (file != null && !filteredFiles.contains(file)) {
					filteredFiles.add(file);
				}
			}
		} else if (this.configuration.getEntryPoint() != null) {
			Problem p = new Problem( "Illegal option -entryPoint " + this.configuration.getEntryPoint()
					+ " (function or file does not exist)", -1);
			this.problems.report(p);
		}

		return new RuleBookEntryPoint(entryPointFunctionName, entryPointFile, filteredFiles);		
	}

    /**
     * Only "odf" is accepted; any other type reports a problem and returns null. The entry point
     * is computed even when file generation is suppressed, so its problems are still reported. Any
     * exception raised during generation becomes an internal problem, and this is still returned.
     */
    public Rulebook saveAs(String outputType, String filepath) {
        if (!outputType.equals("odf")) {
            this.problems.report(new Problem("Outputtype not supported", Problem.NO_LINE_NUMBER));
            return null;
        }
        
        Map<File, CompilationUnit> compilationUnits = new LinkedHashMap<>();
        if (this.ast != null) {
            for (CompilationUnit unit : this.ast) {
                // Units are keyed by their own path and kept in ast order.
                compilationUnits.put(new File(unit.getPath()), unit);
            }
        }
        
        CallGraph callgraph = CallGraph.create(compilationUnits.values());
        RuleBookEntryPoint entryPoint = createEntryPoint(compilationUnits, callgraph);
        
        Map<File, DocTable> commentUnits = new TreeMap<>();
        
        try {
            if (!this.configuration.isSuppressRulebookFileGeneration()) {
				tryFileRuleBookProperties(entryPoint, compilationUnits, commentUnits);
                
				// This name is used only as the origin of a FileNotFoundException report; the
				// builder writes to filepath.
				String fileName = fileName(entryPoint, filepath);
				
                OdfDocumentBuilder odfBuilder = null;
                File templateFile = this.configuration.getDocumentTemplate();
                odfBuilder = new OdfDocumentBuilder(templateFile, this.configuration.getDefaultTemplate(), entryPoint.getPlaceholderValues(), new RulebookBuilderProblemReporter(this.problems), configuration.getProperties());

                odfBuilder.setMergerOption(this.configuration.getSymbolTableMergeOption());
                odfBuilder.setSymbolTableColumOption(this.configuration.getSymbolTableColumnsOption());
                odfBuilder.setUseSourceLocation(!this.configuration.useNoLocation());
                odfBuilder.setOptimizeOutputForLibreOffice(this.configuration.optimizeOutputForLibreOffice());
                odfBuilder.setSMTSolverPath(this.configuration.getSmtResolver());
            	
                odfBuilder.setConfigFileProperties(configuration.getProperties());
            	// The builder walks the whole document first and then runs postProcess, and both
            	// must finish before saveAs writes the file.
            	odfBuilder.doSwitch(document); // generate rb.odt
            	odfBuilder.postProcess();
                
                try {
					fileName = odfBuilder.saveAs(filepath);
				} catch (FileNotFoundException e) {
		            Problem p  = new Problem(e.getMessage(), Problem.NO_LINE_NUMBER);
		        	p.setOrigin(new File(fileName));	        			
		            problems.report(p);
				}
            }
        } catch (Exception e) {
            final String msg  = "Cannot save ODF file";
            InternalProblem problem = new InternalProblem(msg, e);
            problems.report(problem);
        }       
        
        return this;
    }
    
	/**
	 * Builds a default path in the working directory and passes it on. Unknown types report a
	 * problem and return null.
	 */
	public Rulebook saveAs(String outputType) {
		String directory = null;
		
		if (outputType.equals("odf")) {
			directory = System.getProperty("user.dir") + File.separator + "Rulebook.odt";
		} else if (outputType.equals("jupyter")) {
			directory = System.getProperty("user.dir") + File.separator + "Rulebook.ipynb";
		}
 		
		if (directory == null) {
			Problem problem = new Problem("Outputtype not supported", Problem.NO_LINE_NUMBER);
			this.problems.report(problem);
			return null;			
		}
				
		return saveAs(outputType, directory);
	}

}
