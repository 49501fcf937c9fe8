/*
 * For each function definition in the compilation unit, builds a control flow graph and writes it
 * as Graphviz DOT text to a file named after the function in the working directory. Blocks become
 * nodes labelled with their id and shortened Fortran 90 source lines, and successor links become
 * edges. Functions whose graph is null or throws while building are left out after a printed
 * message. The AST itself is returned unchanged.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.analysis.cfg.CFGBuilder;
import at.weltatra.codeanalytics.analysis.cfg.CFGBuilderSettings;
import at.weltatra.codeanalytics.analysis.cfg.CFGCache;
import at.weltatra.codeanalytics.analysis.cfg.structure.Block;
import at.weltatra.codeanalytics.analysis.cfg.structure.BlockType;
import at.weltatra.codeanalytics.analysis.cfg.structure.ControlFlowGraph;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;
import at.weltatra.codeanalytics.rulebook.api.ICompilationUnitPostProcessor;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ControlFlowGraphPrinter implements ICompilationUnitPostProcessor {

	/**
	 * Renders each syntax object as Fortran 90 text, except switch statements, which show only a
	 * fixed word.
	 */
	class SourceCodePrinter extends GastmSwitch<String> {

		/*
		 * (non-Javadoc)
		 * 
		 * @see at.weltatra.codeanalytics.gastm.util.GastmSwitch#caseGASTMObject(at.weltatra.codeanalytics.gastm. GASTMObject)
		 */
		@Override
		public String caseGASTMObject(GASTMObject object) {
			return Gastm.toFortran90(object);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * at.weltatra.codeanalytics.gastm.util.GastmSwitch#caseSwitchStatement(at.weltatra.codeanalytics.gastm.SwitchStatement)
		 */
		@Override
		public String caseSwitchStatement(SwitchStatement object) {
			return "SWITCH";
		}
	}

	/**
	 * Index 0 is the border color and index 1 the fill color of every node in the DOT header.
	 */
	private final String[] colors = new String[] { "#984807", "#E46C0A", "#FAC090" };

	@Override
	public void cleanUp() {
	}

	@Override
	public CompilationUnit postProcess(CompilationUnit ast) {
		System.out.println("Print control flow graphs ...");
		List<FunctionDefinition> funcList = Gastm.findFunctionDefinitions(ast);
		Map<FunctionDefinition, ControlFlowGraph> cfgTable = createControlFlowGraphs(funcList);
		for (FunctionDefinition e : funcList) {
			// Functions absent from the map got no graph, so no file is written for them.
			if (cfgTable.containsKey(e)) {
				ControlFlowGraph cfg = cfgTable.get(e);
				String fileName = createFileName(e);
				String dot = createDotContent(cfg);

				try {
					PrintStream out;
					// Opening by name creates or overwrites the file; if it can't be opened, the
					// stack trace is printed and the loop moves on to the next function.
					out = new PrintStream(fileName);
					out.print(dot);
					out.flush();
					out.close();

				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
			}
		}

		return ast;
	}

	private String createDotContent(ControlFlowGraph cfg) {
		StringBuilder result = new StringBuilder();

		result.append("digraph AST {\n");
		result.append(String.format(
				"node [shape=box, labeljust=l, fontname=\"Courier New\" style=filled, color=\"%s\" fillcolor=\"%s\" fontcolor=\"white\"]\n",
				colors[0], colors[1]));

		// First pass emits one node per block with its shape and label; the second pass walks the
		// blocks again to emit the edges.
		Iterator<Block> blockIterator = cfg.iterator();
		while (blockIterator.hasNext()) {
			Block block = blockIterator.next();
			String id = "b" + block.getId();
			String code = printSourceCode(block);
			if (code.isEmpty()) {
				code = id;
			}
			String shape = getShape(block.getType());

			result.append(id);
			// The label=< > form makes Graphviz read the label as HTML-like, so the br tags break
			// lines and raw angle brackets in code must be escaped first.
			result.append(String.format("[shape=%s, label=< %s >]", shape, code));
			result.append(";\n");
		}

		blockIterator = cfg.iterator();
		while (blockIterator.hasNext()) {
			Block block = blockIterator.next();
			String from = "b" + block.getId();

			for (Block successor : block.getSuccessors()) {
				String to = "b" + successor.getId();
				result.append(from + " -> " + to);
				result.append(";\n");
			}
		}

		result.append("}\n");
		return result.toString();
	}

	private String getShape(BlockType type) {
		switch (type) {
		case IF:
			return "diamond";
		case FOR:
			return "hexagon";
		case WHILE:
			return "hexagon";
		default:
			return "box";
		}
	}

	private String printSourceCode(Block block) {
		SourceCodePrinter codePrinter = new SourceCodePrinter();
		StringBuilder result = new StringBuilder();
		result.append("<br align=\"center\"/>");
		result.append(block.getId());
		result.append("<br align=\"left\" />");

		for (GASTMSyntaxObject e : block.getObjects()) {
			String line = codePrinter.doSwitch(e);
			// Needed because the label is HTML-like; for example "i<n" becomes "i LT n".
			line = line.replace("<", " LT ");
			line = line.replace(">", " GT ");

			// Lines longer than 25 characters keep their first 24 plus "...", so a 30-character
			// line becomes 27 characters.
			if (line.length() > 25) {
				line = line.subSequence(0, 24) + "...";
			}

			if (e.getLocationInfo() != null) {
				int lineNumber = e.getLocationInfo().getStartLine();
				result.append(String.format("%2d: %s", lineNumber, line));
			} else {
				result.append(String.format("    %s", line));
			}
			result.append("<br align=\"left\" />");
		}

		return result.toString();
	}

	private String createFileName(FunctionDefinition e) {
		// Two functions with the same name map to the same file, and the later write replaces the
		// earlier one.
		return "cfg_" + e.getIdentifierName().getNameString() + ".dot";
	}

	private Map<FunctionDefinition, ControlFlowGraph> createControlFlowGraphs(
			Collection<FunctionDefinition> functionDefinitions) {
		CFGBuilderSettings settings = new CFGBuilderSettings();
		// Settings are built fresh on each call, with a new cache, merged basic blocks and dead
		// code removed.
		settings.setCache(new CFGCache());

		settings.setUseASTSwitch2(true);
		settings.setMergeBasicBlocks(true);
		settings.setRemoveDeadCode(true);

		CFGBuilder builder = new CFGBuilder(settings);

		Map<FunctionDefinition, ControlFlowGraph> map = new HashMap<FunctionDefinition, ControlFlowGraph>();
		for (FunctionDefinition functionDefinition : functionDefinitions) {
			try {
				ControlFlowGraph cfg = builder.buildControlFlowGraph(functionDefinition);
				if (cfg != null) {
					map.put(functionDefinition, cfg);
				}
			} catch (Exception e) {
				System.out.println("Internal error: " + e.getMessage());
			}
		}

		return map;
	}

}
