/*
 * Keeps the documentation elements gathered for one source, which is a File or a String, in
 * separate lists by kind, and answers lookups by line, parameter, symbol, function or rule name.
 * Lookups by parameter or symbol also search included tables recursively through includeTable.
 * Line lookups use paramSymbols and the lineNumbers list that add keeps in step with it. A parent
 * table holds back symbols whose parameter it already documents, and docs keeps paragraphs and
 * skip markers in the order they were added.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the documentation elements found in a source, such as
 * symbols, rules, paragraphs, formulas and tables, and offers
 * lookups on them.
 */
public class DocTable implements Comparable<DocTable> {
	
	/**
	 * Either a File or a String; compareTo, toString and isLocal branch on which kind it is, and
	 * compareTo expects both tables to hold the same kind.
	 */
	private final Object source;
	private final List<SymbolDoc> paramSymbols;
	/**
	 * Line numbers of the symbols in paramSymbols, added together with them; annotationBeforeLine
	 * sorts this list in place, so afterwards its order need not match paramSymbols.
	 */
	private final List<Integer> lineNumbers;
	private final List<RuleDoc> rules;
	private final List<ParagraphDoc> paragraphs;
	private final List<EquationDoc> formulaSymbols;	
	private final List<FormulaDoc> simplifySymbols;	
	/**
	 * Included tables keyed by absolute path; getSymbols, and every lookup built on it, descends
	 * into them recursively.
	 */
	private final Map<String,DocTable> includeTable;
	/**
	 * Keyed by line number, so a later CaseDoc on the same line replaces the earlier one.
	 */
	private final Map<Integer,CaseDoc> caseTable;
	/**
	 * Only ever tested for zero: it yields 0 when the strings match and -1 otherwise, so it acts
	 * as an equality check, with or without case.
	 */
	private final Comparator<String> stringCompare ;
	private final List<TableDoc> tables;
	private final List<OverrideFilterDoc> showDocs;
	private final List<SkipDocumentationDoc> hideDocs;
	private final List<BeginSkipDocumentationDoc> hideBlockDocs;
	/**
	 * Paragraphs and all three kinds of skip marker in one list, so their relative order is
	 * preserved.
	 */
	private final List<Object> docs;
	/**
	 * Set only by the File constructor; while it is set, add(SymbolDoc) drops symbols whose
	 * parameter the parent already lists.
	 */
	private DocTable parentTable;
	

	public DocTable(Object sourceFile) {
		this(sourceFile, true);
	}

	public DocTable(Object sourceFile, boolean isCaseSensitive) {
		source = sourceFile;
		paramSymbols = new ArrayList<>();
		lineNumbers = new ArrayList<>();
		rules = new ArrayList<RuleDoc>();
		paragraphs = new ArrayList<>();
		formulaSymbols = new ArrayList<>();
		simplifySymbols = new ArrayList<>();
		includeTable = new HashMap<>();
		caseTable = new HashMap<>();
		stringCompare = initParamEquals(isCaseSensitive);
		tables = new ArrayList<TableDoc>();		
		showDocs = new ArrayList<OverrideFilterDoc>();
		hideDocs = new ArrayList<SkipDocumentationDoc>();
		hideBlockDocs = new ArrayList<BeginSkipDocumentationDoc>();
		docs = new ArrayList<Object>();
	}

	private Comparator<String> initParamEquals(boolean isCaseSensitive) {
		if(isCaseSensitive) {
			return new Comparator<String>() {
				@Override
				public int compare(String o1, String o2) {
					return o1.equals(o2)?0:-1;
				}};
		}else {
			return new Comparator<String>() {
				@Override
				public int compare(String o1, String o2) {
					return o1.equalsIgnoreCase(o2)?0:-1;
				}};			
		}
	}

	public DocTable(File file, DocTable parentTable) {
		this(file);
		this.parentTable = parentTable;
	}

	/**
	 * The symbol is skipped when the parent, including the parent's included tables, already has a
	 * symbol with an equal parameter; that test always respects case, unlike annotationOfParam.
	 * Otherwise the symbol and its line are appended together so that the two lists stay aligned.
	 */
	public void add(SymbolDoc sy) {
		if(parentTable != null) {
			for (SymbolDoc doc : parentTable.getSymbols()) {
				if(doc.getParam()!= null && doc.getParam().equals(sy.getParam())) {
					return;
				}
			}
		}
		paramSymbols.add(sy);
		lineNumbers.add(sy.getLineNumber());
	}

	public void add(RuleDoc rule) {
		rules.add(rule);
	}

	public void add(ParagraphDoc paragraph) {
		paragraphs.add(paragraph);
		docs.add(paragraph);
	}

	public void add(EquationDoc formula) {
		formulaSymbols.add(formula);
	}	

	public void addIncludeTable(String absolutePath, DocTable symbolTable) {
		includeTable.put(absolutePath, symbolTable);
	}
	
	public void add(TableDoc table) {
		tables.add(table);
	}

	public void add(OverrideFilterDoc doc) {
		showDocs.add(doc);		
	}

	public void add(SkipDocumentationDoc doc) {
		hideDocs.add(doc);
		docs.add(doc);
	}

	public void add(BeginSkipDocumentationDoc doc) {
		hideBlockDocs.add(doc);
		docs.add(doc);
	}

	public void add(EndSkipDocumentationDoc doc) {
		docs.add(doc);		
	}

	public boolean remove(EquationDoc formula) {
		return formulaSymbols.remove(formula);
	}

	public boolean remove(FormulaDoc formula) {
		return simplifySymbols.remove(formula);
	}
	
	public Object getSourceFile() {
		return source;
	}

	/**
	 * Appends each list of the other table without checking for duplicates; a null argument leaves
	 * this table unchanged.
	 */
	public void addAll(DocTable other) {
		if(other==null) {
			return;
		}
		paramSymbols.addAll(other.paramSymbols);
		lineNumbers.addAll(other.lineNumbers);
		rules.addAll(other.rules);
		paragraphs.addAll(other.paragraphs);
		formulaSymbols.addAll(other.formulaSymbols);
		simplifySymbols.addAll(other.simplifySymbols);
		includeTable.putAll(other.includeTable);
		tables.addAll(other.tables);
		showDocs.addAll(other.showDocs);
		hideDocs.addAll(other.hideDocs);
		hideBlockDocs.addAll(other.hideBlockDocs);
		docs.addAll(other.docs);
	}

	/**
	 * Takes over only symbols that have no parameter, or whose parameter is not yet known here or
	 * in the included tables; they go through add, so the parent filter applies as well.
	 */
	public void mergeSymbols(DocTable other) {
		for (SymbolDoc paramSymbol : other.paramSymbols) {
			if(paramSymbol.getParam()==null || annotationOfParam(paramSymbol.getParam())==null) {
				add(paramSymbol);				
			}
		}
	}

	@Override
	public int compareTo(DocTable o) {
		if(source instanceof File) {
			return ((File)source).compareTo((File)o.source);
		}
		return ((String)source).compareTo((String)o.source);
	}

	/**
	 * Returns only this table's own symbols that carry a parameter, in insertion order; included
	 * tables are not searched.
	 */
	public SymbolDoc[] getParamSymbols(String ruleName) {
		List<SymbolDoc> result = new ArrayList<>();
		for (SymbolDoc e : paramSymbols) {
			if(e.getParam()!=null) {
				result.add(e);
			}
		}
		SymbolDoc[] resultArray = new SymbolDoc[result.size()];
		result.toArray(resultArray);
		return resultArray;
	}

	/**
	 * Get all symbols available, including those of the included tables
	 */
	public SymbolDoc[] getSymbols() {
		// Own symbols come first, then those of each included table in map iteration order; a
		// symbol present in several tables appears more than once.
		List<SymbolDoc> symbols = new ArrayList<>();
		symbols.addAll(paramSymbols);
		for (DocTable table : includeTable.values()) {
			symbols.addAll(Arrays.asList(table.getSymbols()));
		}
		SymbolDoc[] result = new SymbolDoc[symbols.size()];
		symbols.toArray(result);
		return result;
	}

	/**
	 * Sorts a copy by the elements' natural order, so the stored list keeps its insertion order.
	 */
	public ParagraphDoc[] getParagraphs() {
		ParagraphDoc[] paragraphArray = new ParagraphDoc[paragraphs.size()];
		paragraphs.toArray(paragraphArray);
		Arrays.sort(paragraphArray);
		return paragraphArray;
	}

	public EquationDoc[] getFormulas() {
		EquationDoc[] annotations = new EquationDoc[formulaSymbols.size()];
		formulaSymbols.toArray(annotations);
		Arrays.sort(annotations);
		return annotations;
	}

	public FormulaDoc[] getFormula() {
		FormulaDoc[] annotations = new FormulaDoc[simplifySymbols.size()];
		simplifySymbols.toArray(annotations);
		Arrays.sort(annotations);
		return annotations;
	}

	/**
	 * A String source, a null path or a matching file name is served by this table. Any other path
	 * must be an exact key of includeTable, and only that one included table is asked, without
	 * searching further down.
	 */
	public SymbolDoc annotationOfLine(int lineNumber, String sourceFile) {
		if(isLocal(sourceFile)) {
			return annotationOfLine(lineNumber);
		}else if(includeTable.containsKey(sourceFile)) {
			return includeTable.get(sourceFile).annotationOfLine(lineNumber);
		}
		return null;
	}
	
	public SymbolDoc annotationOfLine(int lineNumber) {
		for (SymbolDoc annotation : paramSymbols) {
			if(annotation.getLineNumber()==lineNumber) {
				return annotation;
			}
		}
		return null;
	}
	
	public CaseDoc annotationCaseOfLine(int lineNumber) {
		if(caseTable.containsKey(lineNumber)) {
			return caseTable.get(lineNumber);
		}
		return null;
	}

	/**
	 * Uses the case rule chosen at construction; the first match in getSymbols order wins.
	 */
	public SymbolDoc annotationOfParam(String paramName) {
		for (SymbolDoc annotation : getSymbols()) {
			if(stringCompare.compare(paramName,annotation.getParam())==0) {
				return annotation;
			}
		}
		return null;
	}

	public SymbolDoc annotationOfSymbol(String symbolName) {
		for (SymbolDoc annotation : getSymbols()) {
			if(symbolName.equals(annotation.getSymbol())) {
				return annotation;
			}
		}
		return null;
	}

	public FormulaDoc annotationOfFormula(String functionName) {
		for (FormulaDoc f : simplifySymbols) {
			if(f.getFunctionName().equals(functionName)) {
				return f;
			}
		}
		return null;
	}

	/**
	 * A match on the parameter name wins; the line lookup, which respects the source file, is only
	 * a fallback.
	 */
	public SymbolDoc annotationOfVariable(String variableName, int lineNumber, String sourceFile) {
		SymbolDoc annotation = annotationOfParam(variableName);
		if(annotation==null) { 
			annotation = annotationOfLine(lineNumber, sourceFile);
		}
		return annotation;
	}

	/**
	 * Compares both names in lower case; only this table's rules are searched.
	 */
	public RuleDoc annotationOfRule(String functionName) {
		for (RuleDoc f : rules) {
			if(functionName.toLowerCase().equals(f.getVariableName().toLowerCase())) {
				return f;
			}
		}
		return null;
	}

	public EquationDoc annotationOfFormula(int lineNumber) {
		for (EquationDoc fl : formulaSymbols) {
			if(fl.getStartLine()<lineNumber && fl.getEndLineNumber()>lineNumber) {
				return fl;
			}
		}
		return null;
	}	

	public SymbolDoc annotationBeforeLine(int lineNumber) {
		Collections.sort(lineNumbers);
		for(int i=lineNumbers.size()-1; i>=0; i--) {
			int iLine = lineNumbers.get(i);
			if(iLine < lineNumber) {
				return annotationOfLine(iLine);
			}
		}
		return null;
	}

	public SymbolDoc annotationOfFunctionCall(int lineNumber) {
		if(lineNumbers.contains(lineNumber)) {
			return annotationOfLine(lineNumber);
		}
		return null;
	}

	public boolean hasPlotAnnotations() {
		for (ParagraphDoc e : paragraphs) {
			if(e instanceof DiagramDoc) {
				return true; 
			}
		}
		return false;
	}

	/**
	 * These getters return the live lists, so changes a caller makes alter this table.
	 */
	public List<TableDoc> getTables() {
		return tables;
	}

	public List<OverrideFilterDoc> getShowDocs() {
		return showDocs;
	}	
	
	public List<SkipDocumentationDoc> getHideDocs(){
		return hideDocs;
	}

	public List<BeginSkipDocumentationDoc> getHideBlockDocs(){
		return hideBlockDocs;
	}

	public List<Object> getDocs(){
		return docs;
	}
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("*** Doc Table ***\n");
		if(source instanceof File) {
			result.append("File: "+((File)source).getName()+"\n");
		}else {			
			result.append(source);
		}
		result.append("Paragraphs:\n");
		for (ParagraphDoc e : paragraphs) {
			result.append(e.toString());
			result.append("\n");
		}
		return result.toString();
	}

	/**
	 * Compares only the name part of the path, so files with the same name in different
	 * directories both count as local.
	 */
	private boolean isLocal(String sourceFile) {
		if((source instanceof String) || sourceFile==null) {
			return true;			
		}
		File file = new File(sourceFile) ;
		String filename = file.getName();
		return filename.equals(((File)source).getName());
	}

	public void add(CaseDoc doc) {
		caseTable.put(doc.getLineNumber(), doc);
	}
}
