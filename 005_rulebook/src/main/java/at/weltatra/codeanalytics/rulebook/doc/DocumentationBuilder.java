/*
 * Builds a rulebook document model: each add method creates an element through the RulebookFactory
 * singleton and appends it to the content of the current container rule, which the constructor or
 * load must set first. Plain-text tables are drawn as verbatim paragraphs, and the shared
 * tableLength and tableIndent govern their borders, padding and wrapping. Tabs go either into a
 * container built at once from a map or into one created on demand and reused by later addTab
 * calls. Table display settings go to a replaceable provider, and resizeFigure sizes a figure from
 * its image file.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import at.weltatra.codeanalytics.graphviz.Graph;
import at.weltatra.codeanalytics.rulebook.api.IRBDocumentationBuilder;
import at.weltatra.codeanalytics.rulebook.api.IRBVisualizationConfigurationProvider;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBNewLine;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBTab;
import at.weltatra.codeanalytics.rulebook.ast.RBTabbedContainer;
import at.weltatra.codeanalytics.rulebook.ast.RBTable;
import at.weltatra.codeanalytics.rulebook.ast.RBTableCell;
import at.weltatra.codeanalytics.rulebook.ast.RBTableRow;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.markdown.configuration.RBTableVisualizationConfiguration;
import at.weltatra.codeanalytics.rulebook.markdown.configuration.VisualizationConfigurationProvider;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class DocumentationBuilder implements IRBDocumentationBuilder {
	private final static Logger logger = Logger.getLogger(DocumentationBuilder.class.getName());

	/**
	 * Receives the settings passed to addRBTable; a provider set later only sees tables added
	 * after it is set.
	 */
	private IRBVisualizationConfigurationProvider visualizationConfigurationProvider = new VisualizationConfigurationProvider();
	private RulebookFactory factory = RulebookFactory.eINSTANCE;
	protected	RBDocument doc;
	private RBRule docContainer;
	/**
	 * Full width of a plain-text table line, indent included; with tableIndent it drives every
	 * border and padding computation in addTable.
	 */
	private int tableLength = 85;
	private int tableIndent = 5;

	private String parent;

	private String filename;

	/**
	 * Latest container from addTabbedContainer(); addTab keeps adding to it until another
	 * container is created.
	 */
	private RBTabbedContainer tabContainer;

	@Override
	public String getParent() {
		return parent;
	}
	@Override
	public void setParent(String parent) {
		this.parent = parent;
	}

	public DocumentationBuilder(RBDocument doc, RBRule docContainer) {
		this.doc = doc;
		this.docContainer = docContainer;
	}
	
	public DocumentationBuilder() {
		
	}

	@Override
	public void load(RBDocument doc, RBRule docContainer) {
		this.doc = doc;
		this.docContainer = docContainer;
	}

	@Override
	public void addSection(String heading, int level) {
		RBSection s = factory.createRBSection();				
		s.setLevel(level);
		s.setSize(level);
		s.setText(heading);
		docContainer.getContent().add(s);
	}


	@Override
	public void addParagraph(String text, boolean verbatim) {
		RBParagraph p = factory.createRBParagraph();
		docContainer.getContent().add(p);
		p.setText(text);
		p.setVerbatim(verbatim);
	}
 
	@Override
	public void addParagraph(String text) {
		addParagraph(text,false);
	}

	@Override
	public void addNewLine() {
		addNewLine(1);
	}
	
	@Override
	public void addNewLine(int lineCount) {
		RBNewLine nl = factory.createRBNewLine();
		nl.setLineCount(lineCount);
		docContainer.getContent().add(nl);
	}

	@Override
	public void addSpace() {
		addParagraph(" ", true);

	}

	@Override
	public RBFigure addFigure(String fileName) {
		RBFigure figure = factory.createRBFigure();
		figure.setFileName(fileName);
		docContainer.getContent().add(figure);
		return figure;
	}
	
	@Override
	public void addRBGraph(Graph graph) {
		
	}

	@Override
	public void addTabbedContainer(Map<String, RBElement> tabs) {
		RBTabbedContainer createRBTabbedContainer = factory.createRBTabbedContainer();
		for (Map.Entry<String, RBElement> tab : tabs.entrySet()) {
			RBTab rbTab = factory.createRBTab();
			rbTab.setDefault(true);
			rbTab.setName(tab.getKey());
			rbTab.getElements().add(tab.getValue());
			createRBTabbedContainer.getTabs().add(rbTab);
		}
		docContainer.getContent().add(createRBTabbedContainer);
	}

	@Override
	public void addTabbedContainer() {
		tabContainer = factory.createRBTabbedContainer();
		docContainer.getContent().add(tabContainer);
	}

	@Override
	public void addTab(String name, RBElement content, boolean isDefault) {
		if(tabContainer==null) {
			addTabbedContainer();
		}
		RBTab rbTab = factory.createRBTab();
		rbTab.setDefault(isDefault);
		rbTab.setName(name);
		rbTab.getElements().add(content);
		tabContainer.getTabs().add(rbTab);		
	}

	@Override
	public void addRBTable(String[] headers, List<String[]> rows) {
		addRBTable(headers, rows, null);
	}

	@Override
	public void addRBTable(String[] headers, List<String[]> rows, RBTableVisualizationConfiguration config) {
		RBTable table = RulebookFactory.eINSTANCE.createRBTable();
		RBTableRow header = RulebookFactory.eINSTANCE.createRBTableRow();
		for(String columnHeader:headers) {
			RBTableCell cell = RulebookFactory.eINSTANCE.createRBTableCell();
			RBLiteral value = RulebookFactory.eINSTANCE.createRBLiteral();
			value.setValue(columnHeader);
			cell.setValue(value);
			header.getCells().add(cell);
		}
		table.setHeader(header);

		for(String[] cellValues:rows) {
			RBTableRow row = RulebookFactory.eINSTANCE.createRBTableRow();
			for(String cellValue:cellValues) {
				RBTableCell cell = RulebookFactory.eINSTANCE.createRBTableCell();
				RBLiteral value = RulebookFactory.eINSTANCE.createRBLiteral();
				value.setValue(cellValue);
				cell.setValue(value);
				row.getCells().add(cell);
			}
			table.getBody().add(row);
		}
		docContainer.getContent().add(table);
		if(config!=null) {
			visualizationConfigurationProvider.addTableConfiguration(table, config);
		}
	}
	

	@Override
	public IRBVisualizationConfigurationProvider getVisualizationConfigurationProvider() {
		return visualizationConfigurationProvider;
	}
	

	@Override
	public void setVisualizationConfigurationProvider(
			IRBVisualizationConfigurationProvider visualizationConfigurationProvider) {
		this.visualizationConfigurationProvider = visualizationConfigurationProvider;
	}

	/**
	 * Scales the pixel size by 0.15 and writes the result in mm; if the height would pass 220,
	 * both sides shrink in proportion. Example: 1000 by 2000 pixels gives a height of 300, so both
	 * sides scale by 220/300 to 110 by 220 mm. Unreadable files and unsupported formats are logged
	 * and leave the figure unchanged.
	 */
	public void resizeFigure(RBFigure figure) {
		double factor = 0.15;
		double maxHeight = 220.0;
		try {
			BufferedImage img = ImageIO.read(new File(figure.getFileName()));
			if(img == null) {
				logger.warning(String.format("%s: %s %s",this.getClass().getSimpleName(),figure.getFileName(),"unsupported image format"));
				return;
			}
			double h = img.getHeight() * factor;
			double w = img.getWidth() * factor;

			if(h > maxHeight) {
				double factorNew = maxHeight/h;
				h = img.getHeight() * factorNew * factor;			
				w = img.getWidth() * factorNew * factor;			
			}

			figure.setSvgHeight(String.valueOf(h)+"mm");
			figure.setSvgWidth(String.valueOf(w)+"mm");
		} catch (IOException e) {
			logger.warning(String.format("%s: %s %s",this.getClass().getSimpleName(),figure.getFileName(),e.getMessage()));
		}
	}

	@Override
	public void initTable(int length, int indent) {
		tableLength = length;
		tableIndent = indent;
	}

	@Override
	public void addTable(String[] headers, Set<String[]> entries, boolean isNumbered) {
		String row = "";
		int cntNr = 1;

		addParagraph(createHorizontalLine(), true);

		row = getIndentBlanks();
		for (String h : headers) {
			row += "|" + h;
		}
		addParagraph( row + getRemainingBlanks(row.length(),tableLength) + "|", true);

		addParagraph(createHorizontalLine(), true);


		for (String[] entry : entries) {

			row = getIndentBlanks() + "|  ";

			if(isNumbered) {
				// Right-aligns row numbers below 1000 to four characters: 7 becomes three blanks
				// and 7, and 42 becomes two blanks and 42.
				if(cntNr<10) {
					row +="   ";
				}
				if(cntNr>=10 && cntNr<100) {
					row += "  ";
				}
				if(cntNr>=100 && cntNr<1000) {
					row += " ";
				}
				row += cntNr + " | ";				
			}

			// Each cell except the last is padded to the width of the next header minus two, so
			// column i lines up under headers[i+1]; a null cell becomes blanks only.
			for (int i = 0; i < entry.length-1; i++) {
				if(entry[i] == null) {
					System.out.println(" >>>>>>> no ref. table definition available");
					row += getRemainingBlanks(0,headers[i+1].length()-1)  + " | ";
				}else{
					row += entry[i] + getRemainingBlanks(entry[i].length(),headers[i+1].length()-1) + " | ";
				}
			}

			//Last Col
			String last = entry[entry.length-1];
			if(last != null) {
				int lineLength = row.length()+last.length();
				// While the last cell would reach tableLength, format fills this line with the
				// words that fit in tableLength minus the row length minus two. The rest moves to
				// a continuation line whose leading cells are blanks sized from the header widths.
				while (lineLength>=tableLength) {

					String[] lines = format(last, tableLength-row.length()-2);
					// An empty first line means even the first word was too long, so the text is
					// cut by character at the available width instead.
					if(lines[0].equals("")) {
						lines[0] = lines[1].substring(0, tableLength-row.length()-2);
						lines[1] = lines[1].substring(tableLength-row.length()-1, lines[1].length()-1);						
					}
					
					row += lines[0];
					addParagraph( row + getRemainingBlanks(row.length(),tableLength) + "|" , true);
					row = getIndentBlanks() + "| ";
					for (int i = 0; i < entry.length; i++) {
						row += getRemainingBlanks(0,headers[i].length()) + "| ";
					}
					last = lines[1];
					lineLength = row.length()+last.length();
				}
				// remaining chars to fill
				row += last;
				addParagraph( row + getRemainingBlanks(row.length(),tableLength) + "|", true);
				cntNr ++;
			}
		}
		addParagraph(createHorizontalLine(), true);
	}

	private String createHorizontalLine() {
		// Indent followed by tableLength minus tableIndent dashes, so the rule is exactly
		// tableLength wide; with the defaults that is 5 blanks and 80 dashes.
		String result = getIndentBlanks();
		for (int i = 0; i < tableLength -tableIndent; i++) {
			result +="-";
		}
		return result;
	}

	/**
	 * Yields max minus one minus length blanks, or none if that is not positive. Example: a
	 * 40-character row with max 85 gets 44 blanks, making 84 characters before the closing bar.
	 */
	private String getRemainingBlanks(int length, int max) {
		String result = "";
		for (int i = length; i < max-1; i++) {
			result +=" ";
		}
		return result;
	}

	public String getIndentBlanks() {
		String result = "";
		for (int i = 0; i < tableIndent; i++) {
			result += " ";
		}
		return result;
	}

	/**
	 * The running length also counts words already sent to the second line, so after the first
	 * overflow every later word goes there. Example with limit 11: alpha and beta fit, reaching
	 * length 11, and gamma moves to the second line. Both lines end with a blank.
	 */
	private String[] format(String text, int tryBreakAfterChars) {

		if(text==null) {
			return null;
		}

		String[] words = text.split(" ");

		String[] result = new String[2];;
		String firstLine = "";
		String secondLine = "";
		int lineLength = 0;

		for (String w : words) {

			if(lineLength+w.length() <= tryBreakAfterChars) {
				firstLine = firstLine.concat(w).concat(" ");
				lineLength += w.length()+1;
			}else {
				secondLine = secondLine.concat(w).concat(" ");		
				lineLength += w.length()+1;
			}
		}
		result[0] = firstLine;
		result[1] = secondLine;

		return result;
	}

	@Override
	public int getTableIndent() {
		return tableIndent;
	}

	@Override
	public void setTableLength(int tableLength) {
		this.tableLength = tableLength;
		
	}


	/**
	 * Puts two backslash characters before each underscore, and the result array is sized by the
	 * underscore count so it is filled exactly. Example: a_b becomes a, two backslashes,
	 * underscore, b.
	 */
	public String insertDoubleBackslashAfterUnderscore(String text) {
		//TODO: _ could be escaped and does not need to be replaced!
		int occ = getNrOfUnderScores(text);
		char[] chars = text.toCharArray();
		char[] result = new char[chars.length + occ*2]; 
		char bs = '\\';
		int j=0;

		for(int i=0; i<chars.length; i++) {
			if(chars[i] == '_') {
				result[j] = bs;
				j++;				
				result[j] = bs;
				j++;
			}
			result[j] = chars[i];
			j++;
		}

		return String.valueOf(result);


	}

	private int getNrOfUnderScores(String text) {

		int count = 0;

		for(int i=0; i<text.length(); i++) {
			if(text.charAt(i) == '_') {
				count++;
			}
		}


		return count;
	}

	@Override
	public RBDocument getDocumentation() {
		return doc;
	}

	@Override
	public RBRule getDocumentationContainer() {
		return docContainer;
	}

	@Override
	public void append(RBRule rule) {
		doc.getFragments().add(rule);
	}

	@Override
	public void setFilename(String filename) {
		this.filename = filename;
		
	}
	@Override
	public String getFilename() {
		return filename;
	}

}
