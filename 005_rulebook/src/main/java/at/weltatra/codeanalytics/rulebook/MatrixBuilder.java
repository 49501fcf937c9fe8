package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBMatrix;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;

import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.List;

public class MatrixBuilder {

	/**
	 * Merges two formulas into a single one
	 */
	public RBFormula merge(RBFormula target, RBFormula source) {

		RBExpression rhs = extractTargetRightHandSide(target.getRightHandSide());
		if (rhs == null)
			return target;

		int[] targetDimensions = getArrayDimensions(target.getLeftHandSide());
		int[] sourceDimensions = getArrayDimensions(source.getLeftHandSide());

		// get the size of the bigger and wider matrix
		if (rhs instanceof RBMatrix) {
			targetDimensions[0] = ((RBMatrix) rhs).getRows() - 1;
			targetDimensions[1] = ((RBMatrix) rhs).getColumns() - 1;
		}
		int columns = Math.max(targetDimensions[1], sourceDimensions[1]) + 1;
		int rows = Math.max(targetDimensions[0], sourceDimensions[0]) + 1;

		// construct matrix to hold values in row/column format
		RBMatrix matrix = RulebookFactory.eINSTANCE.createRBMatrix();
		matrix.setColumns(columns);
		matrix.setRows(rows);

		// note: since matrix dimensions can increase, we need to use a new
		// matrix each time

		if (rhs instanceof RBMatrix) {

			mergeInto(matrix, (RBMatrix) rhs);
			insertInto(matrix, sourceDimensions[0] * columns + sourceDimensions[1], source.getRightHandSide());

		} else {

			// fill the matrix with empty values
			for (int i = 0; i < columns * rows; i++) {
				if (i == targetDimensions[0] * columns + targetDimensions[1]) {
					matrix.getData().add(rhs);
				} else if (i == sourceDimensions[0] * columns + sourceDimensions[1]) {
					matrix.getData().add(source.getRightHandSide());
				} else {
					AddEmptyPlaceholder(matrix);
				}
			}
		}

		setMatrix(target, matrix);

		return target;
	}

	/**
	 * Converts a 0-based matrix to a 1-based matrix by removing the first row
	 * and column from a 0-based matrix.
	 */
	public static RBMatrix convertToOneBasedMatrix(RBMatrix matrix) {

		// check if first row contains only emtpy data (otherwise we have a
		// 1-based matrix)
		for (int i = 0; i < matrix.getColumns(); i++) {
			if (!isEmptyPlaceHolder(matrix.getData().get(i)))
				return matrix;
		}

		// check if first column contains only emtpy data (otherwise we have a
		// 1-based matrix)
		for (int i = 0; i < matrix.getColumns() * matrix.getRows(); i++) {
			if (i % matrix.getColumns() == 0) {
				if (!isEmptyPlaceHolder(matrix.getData().get(i)))
					return matrix;
			}
		}

		// copy elements except the first row and first column into the result
		// matrix
		RBMatrix oneBased = RulebookFactory.eINSTANCE.createRBMatrix();
		oneBased.setColumns(matrix.getColumns() - 1);
		oneBased.setRows(matrix.getRows() - 1);

		for (int i = 0; i < matrix.getColumns() * matrix.getRows(); i++) {

			// omit first row and first column
			if (i >= matrix.getColumns()) {
				if (i % matrix.getColumns() != 0)
					oneBased.getData().add(matrix.getData().get(i));
			}
		}

		return oneBased;
	}

	/**
	 * Merges one matrix into another.
	 */
	private void mergeInto(RBMatrix matrix, RBMatrix sourceMatrix) {

		// init the matrix with empty elements
		for (int i = 0; i < matrix.getColumns() * matrix.getRows(); i++) {
			AddEmptyPlaceholder(matrix);
		}

		// add the source matrix entries into the target matrix
		for (int i = 0; i < sourceMatrix.getColumns() * sourceMatrix.getRows(); i++) {

			// only add non emtpy elements
			if (!isEmptyPlaceHolder(sourceMatrix.getData().get(i))) {
				int insertRow = i / sourceMatrix.getColumns();
				int insertIndex = insertRow * matrix.getColumns() + i % sourceMatrix.getColumns();
				matrix.getData().add(insertIndex, sourceMatrix.getData().get(i));
				matrix.getData().remove(insertIndex + 1);
			}
		}
	}

	/**
	 * Returns wheter the specified object is an empty expression
	 */
	private static boolean isEmptyPlaceHolder(RBExpression rbExpression) {
		if (rbExpression instanceof RBLiteral)
			return "-".equals(((RBLiteral) rbExpression).getValue());

		return false;
	}

	private void insertInto(RBMatrix matrix, int index, RBExpression rhs) {
		matrix.getData().add(index, rhs);
		matrix.getData().remove(index + 1);
	}

	private void AddEmptyPlaceholder(RBMatrix matrix) {
		RBLiteral marker = RulebookFactory.eINSTANCE.createRBLiteral();
		marker.setValue("-");
		matrix.getData().add(marker);
	}

	private void setMatrix(RBFormula target, RBMatrix matrix) {
		RBExpression rhs = target.getRightHandSide();

		if (rhs instanceof RBDecisionTableExpression) {
			RBDecisionTableExpression table = (RBDecisionTableExpression) rhs;

			// set the last entry in the table to the constant that was merged
			// with the source
			RBDecisionTableEntry entry = table.getEntries().get(table.getEntries().size() - 1);
			entry.setExpression(matrix);
		} else {
			target.setRightHandSide(matrix);
		}
	}

	private RBExpression extractTargetRightHandSide(RBExpression rhs) {
		if (rhs instanceof RBDecisionTableExpression) {
			RBDecisionTableExpression table = (RBDecisionTableExpression) rhs;

			if (table.getEntries().size() < 1)
				return null;

			RBDecisionTableEntry entry = table.getEntries().get(table.getEntries().size() - 1);
			rhs = entry.getExpression();
		}
		return rhs;
	}

	public static boolean isIndexedAccess(RBFormula formula) {
		return getArrayDimensions(formula.getLeftHandSide()).length > 0;
	}

	public static int[] getArrayDimensions(RBSymbolReference symbol) {
		String identifier = symbol.getSymbolName().getIdentifier();
		String symbolString = symbol.getSymbolName().getSymbolString();

		// TODO: Can programm actually handle multi-dimensional arrays > 2d?

		if (identifier.equals(symbolString))
			return new int[] {};

		// get substring of structural delimiters (could be: , _ (  );
		String indexPart = null;
		if (symbolString.contains(";_")) {
			// string contains variable index
			identifier = ";_";
			indexPart = symbolString.substring(symbolString.lastIndexOf(identifier) + identifier.length(),
					symbolString.length());
		} else if (symbolString.contains("^(")) {
			identifier = "^(";
			indexPart = symbolString.substring(symbolString.lastIndexOf(identifier) + identifier.length(),
					symbolString.length() - 1);
		} else if (symbolString.contains("_")) {
			identifier = "_";
			indexPart = symbolString.substring(symbolString.lastIndexOf(identifier) + identifier.length(),
					symbolString.length());
		}

		if (indexPart == null)
			return new int[] {};

		// split string to array
		String[] splits = indexPart.split(",");

		List<Integer> indices = new ArrayList<>();
		for (int i = 0; i < splits.length; i++) {
			if (!splits[i].equals(",")) {
				try {
					Integer value = Integer.parseInt(splits[i].trim());
					indices.add(value);
				} catch (NumberFormatException e) {
					continue;
				}
			}
		}

		if (indices.size() == 1)
			indices.add(0, 0);

		return Ints.toArray(indices);
	}

}
