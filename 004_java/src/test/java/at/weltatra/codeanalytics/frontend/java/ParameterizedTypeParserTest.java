/*
 * Two round trips through ParameterizedTypeParser and JavaParameterizedTypePrinter, one with
 * nested arguments and one with malformed input.
 */
package at.weltatra.codeanalytics.frontend.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import at.weltatra.codeanalytics.scope.ParameterizedType;

import org.junit.jupiter.api.Test;

/**
 * ParameterizedTypeParser reads a generic Java type name into a ParameterizedType, JavaParameterizedTypePrinter writes it back.
 */
class ParameterizedTypeParserTest {

	@Test
	void roundTripOfNestedTypeParameters() {
		ParameterizedType map = ParameterizedTypeParser.parse("Map<String, List<Integer>>");

		assertEquals("Map", map.getName());
		assertEquals("String", map.getParameters().get(0).getName());
		// A type without arguments has null parameters, not an empty list.
		assertNull(map.getParameters().get(0).getParameters());
		ParameterizedType list = map.getParameters().get(1);
		assertEquals("List", list.getName());
		assertEquals("Integer", list.getParameters().get(0).getName());
		// Printing puts a comma and a space between arguments.
		assertEquals("Map<String, List<Integer>>", JavaParameterizedTypePrinter.toType(map));
	}

	@Test
	void noTypeGivesNullAndMissingCloseIsTolerated() {
		assertNull(ParameterizedTypeParser.parse(""));
		// The missing > is added on printing.
		assertEquals("List<String>", JavaParameterizedTypePrinter.toType(ParameterizedTypeParser.parse("List<String")));
	}
}
