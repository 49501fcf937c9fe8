/*
 * Writes an RBTable into the builder's document as an ODF table with one header row and one row
 * per body row. The constructor registers eleven automatic styles once per fragment, and every
 * insert reuses their names. Nine are cell styles: header, body and last-row sets, each split by
 * first, middle and last column. The other two are paragraph styles. While rows are written,
 * TableStyleSelector tracks the current row and picks each cell's style by object identity against
 * that row's first and last cell.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBTable;
import at.weltatra.codeanalytics.rulebook.ast.RBTableCell;
import at.weltatra.codeanalytics.rulebook.ast.RBTableRow;

import java.util.StringTokenizer;

import org.eclipse.emf.common.util.EList;
import org.odftoolkit.odfdom.dom.element.style.StyleParagraphPropertiesElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTableCellPropertiesElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTextPropertiesElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableCellElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableColumnElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableHeaderRowsElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableRowElement;
import org.odftoolkit.odfdom.dom.style.OdfStyleFamily;
import org.odftoolkit.odfdom.incubator.doc.office.OdfOfficeAutomaticStyles;
import org.odftoolkit.odfdom.incubator.doc.style.OdfStyle;
import org.odftoolkit.odfdom.incubator.doc.text.OdfTextParagraph;

public class TableBuilderFragment extends OdfDocumentBuilderFragment {

	static class TableRowStyles {
		String first;
		String middle;
		String last;
	}

	static class TableStyles {
		final TableRowStyles header = new TableRowStyles();
		final TableRowStyles body = new TableRowStyles();
		final TableRowStyles last = new TableRowStyles();
	}

	static class Styles {
		String headerParagraph;
		String bodyParagraph;
		final TableStyles table = new TableStyles();
	}

	/**
	 * Style names filled once by fillStyles and shared by all tables this fragment inserts.
	 */
	private final Styles styles = new Styles();

	/**
	 * Counter for xml:id values, so tables from one fragment get Table0, Table1 and so on.
	 */
	private int tableId;

	public TableBuilderFragment(OdfDocumentBuilder builder) {
		super(builder);
		fillStyles();
	}

	/**
	 * Borders are passed as top, bottom, left, right. The outer frame uses the bold line and inner
	 * separators the gray one. Header cells get a bold top and bottom. Body cells pass none for
	 * the top, so each row's bottom line separates it from the next. Last-row cells use a bold
	 * bottom to close the frame. Only first-column cells get a bold left, and only last-column
	 * cells a bold right.
	 */
	void fillStyles() {
		String bold = "0.014in solid #000000";
		String gray = "0.0069in solid #999999";
		String none = "";

		styles.table.header.first = addCellStyle(bold, bold, bold, gray);
		styles.table.header.middle = addCellStyle(bold, bold, none, gray);
		styles.table.header.last = addCellStyle(bold, bold, none, bold);

		styles.table.body.first = addCellStyle(none, gray, bold, gray);
		styles.table.body.middle = addCellStyle(none, gray, none, gray);
		styles.table.body.last = addCellStyle(none, gray, none, bold);

		styles.table.last.first = addCellStyle(none, bold, bold, gray);
		styles.table.last.middle = addCellStyle(none, bold, none, gray);
		styles.table.last.last = addCellStyle(none, bold, none, bold);

		styles.headerParagraph = addParagraphStyle("Arial", "9pt", "bold", "right");
		styles.bodyParagraph = addParagraphStyle("Arial", "9pt", "normal", "right");
	}

	/**
	 * Creates an automatic table-cell style with the given borders and zero padding. It returns
	 * the style's generated name, which cells then reference through setStyleName.
	 */
	private String addCellStyle(String top, String bottom, String left, String right) {
		OdfOfficeAutomaticStyles documentStyles = getBuilder().getFileDom().getAutomaticStyles();
		OdfStyle style = documentStyles.newStyle(OdfStyleFamily.TableCell);

		StyleTableCellPropertiesElement cellProperties = new StyleTableCellPropertiesElement(getBuilder().getFileDom());
		cellProperties.setFoBorderTopAttribute(top);
		cellProperties.setFoBorderBottomAttribute(bottom);
		cellProperties.setFoBorderLeftAttribute(left);
		cellProperties.setFoBorderRightAttribute(right);

		cellProperties.setFoPaddingTopAttribute("0cm");
		cellProperties.setFoPaddingLeftAttribute("0cm");
		cellProperties.setFoPaddingBottomAttribute("0cm");
		cellProperties.setFoPaddingRightAttribute("0cm");

		style.appendChild(cellProperties);

		documentStyles.appendChild(style);
		return style.getStyleNameAttribute();
	}

	/**
	 * Same pattern for paragraph styles: font properties and alignment go into one named automatic
	 * style.
	 */
	private String addParagraphStyle(String fontName, String fontSize, String fontWeight, String textAlignment) {
		OdfOfficeAutomaticStyles documentStyles = getBuilder().getFileDom().getAutomaticStyles();
		OdfStyle style = documentStyles.newStyle(OdfStyleFamily.Paragraph);

		StyleTextPropertiesElement textProperties = new StyleTextPropertiesElement(getBuilder().getFileDom());
		textProperties.setStyleFontNameAttribute(fontName);
		textProperties.setFoFontSizeAttribute(fontSize);
		textProperties.setFoFontWeightAttribute(fontWeight);
		style.appendChild(textProperties);

		StyleParagraphPropertiesElement paragraphProperties = new StyleParagraphPropertiesElement(
				getBuilder().getFileDom());
		paragraphProperties.setFoTextAlignAttribute(textAlignment);
		style.appendChild(paragraphProperties);

		documentStyles.appendChild(style);
		return style.getStyleNameAttribute();
	}

	public void insert(RBTable table) {

		TableTableElement tableElement = new TableTableElement(getBuilder().getFileDom());
		tableElement.setXmlIdAttribute("Table" + tableId);
		tableId++;
		getDocumentEdit().appendChild(tableElement);

		// The header row fixes the column count; one column element repeated that many times
		// declares all columns.
		int columnCount = table.getHeader().getCells().size();
		TableTableColumnElement column = new TableTableColumnElement(getBuilder().getFileDom());
		column.setTableNumberColumnsRepeatedAttribute(columnCount);
		tableElement.appendChild(column);

		// table header
		TableTableHeaderRowsElement headerRows = new TableTableHeaderRowsElement(getBuilder().getFileDom());
		tableElement.appendChild(headerRows);

		TableTableRowElement headerRow = new TableTableRowElement(getBuilder().getFileDom());
		headerRows.appendChild(headerRow);

		TableStyleSelector selector = new TableStyleSelector(styles.table, table);

		// header() must run before the header cells: it sets first and last while current is still
		// null, which style() reads as the header row.
		selector.header();
		for (RBTableCell headerCell : table.getHeader().getCells()) {
			TableTableCellElement cell = new TableTableCellElement(getBuilder().getFileDom());
			cell.setStyleName(selector.style(headerCell));
			OdfTextParagraph cellText = getBuilder()
					.createOdfTextParagraph(RuleBook.toString(headerCell.getValue()));
			cellText.setStyleName(styles.headerParagraph);
			cell.appendChild(cellText);
			headerRow.appendChild(cell);
		}

		// table body
		for (RBTableRow tableRow : table.getBody()) {
			// The selector must move to this row before its cells are styled, so style() sees the
			// right first, last and last-row state.
			selector.body(tableRow);
			TableTableRowElement row = new TableTableRowElement(getBuilder().getFileDom());
			tableElement.appendChild(row);
			for (RBTableCell tableCell : tableRow.getCells()) {
				TableTableCellElement cell = new TableTableCellElement(getBuilder().getFileDom());
				cell.setStyleName(selector.style(tableCell));
				String textContent = RuleBook.toString(tableCell.getValue());
				// Splits on CR and LF so each line becomes its own paragraph. Consecutive
				// delimiters give no empty tokens, so "a\r\n\r\nb" yields paragraphs a and b. An
				// empty value leaves the cell without any paragraph.
				StringTokenizer parser = new StringTokenizer(textContent,"\r\n");
				while (parser.hasMoreTokens()) {
					String t = parser.nextToken();
					OdfTextParagraph cellText = getBuilder().createOdfTextParagraph(t);
					cellText.setStyleName(styles.bodyParagraph);
					cell.appendChild(cellText);
				}
				row.appendChild(cell);
			}
		}
	}

	private static class TableStyleSelector {

		private final TableStyles styles;
		private final RBTable table;
		/**
		 * Identity of the final body row, null for an empty body, so style() can choose the
		 * last-row border set.
		 */
		private final RBTableRow lastRow;
		/**
		 * Null until body() is first called, which is how style() recognises header mode.
		 */
		RBTableRow current;
		RBTableCell first;
		RBTableCell last;

		TableStyleSelector(TableStyles styles, RBTable table) {
			this.styles = styles;
			this.table = table;
			this.lastRow = getLast(table.getBody());
		}

		private static <E> E getFirst(EList<E> list) {
			if (list.isEmpty()) {
				return null;
			}
			return list.get(0);
		}

		private static <E> E getLast(EList<E> list) {
			if (list.isEmpty()) {
				return null;
			}
			return list.get(list.size() - 1);
		}

		public void header() {
			this.first = getFirst(table.getHeader().getCells());
			this.last = getLast(table.getHeader().getCells());
		}

		public void body(RBTableRow row) {
			this.current = row;
			this.first = getFirst(row.getCells());
			this.last = getLast(row.getCells());
		}

		public String style(RBTableCell cell) {
			if (current == null) {
				return styleForCell(styles.header, cell);
			}
			if (current == lastRow) {
				return styleForCell(styles.last, cell);
			}
			return styleForCell(styles.body, cell);
		}

		/**
		 * Compares by identity, and first is checked before last, so a row with a single cell gets
		 * the first-column style. getFirst and getLast give null for empty lists, and null matches
		 * no cell.
		 */
		private String styleForCell(TableRowStyles rowStyles, RBTableCell cell) {
			if (first == cell) {
				return rowStyles.first;
			}
			if (last == cell) {
				return rowStyles.last;
			}
			return rowStyles.middle;
		}
	}
}
