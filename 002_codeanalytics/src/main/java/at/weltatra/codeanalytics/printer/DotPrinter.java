/*
 * Renders a GASTM model as Graphviz DOT text by walking it recursively from a root object. print
 * writes the digraph header, dispatches the root through the switch and closes the graph.
 * caseGASTMObject emits one node line per object, then recurses into contained objects, joined by
 * solid edges, and cross-referenced objects, joined by dotted edges. The node ids, the visited set
 * and the output buffer are instance state shared by the whole walk, and toString returns
 * everything printed so far. The inner NodeBuilder, a second switch, works out each node's DOT
 * attributes.
 */
package at.weltatra.codeanalytics.printer;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.EnumLiteralDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GASTMSemanticObject;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.TypeDefinition;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class DotPrinter extends GastmSwitch<Object> {

	/**
	 * This class is used to build node information.
	 *
	 */
	class NodeBuilder extends GastmSwitch<Object> {
		/**
		 * Filled by the doSwitch call in build; keys are DOT attribute names, and a later put for
		 * the same key replaces the earlier value. HashMap iteration order decides the order of
		 * attributes in the line.
		 */
		private final Map<String, String> attributes = new HashMap<String, String>();

		/**
		 * Build the node line with its attributes.
		 *
		 * @param id
		 *            the node identifier
		 * @param o
		 *            the GASTMObject
		 * @return the node line, containing all attributes.
		 */
		public String build(final String id, final GASTMObject o) {
			StringBuilder result = new StringBuilder();
			// set attributes
			doSwitch(o);

			// Produces for example node3 [label="{Literal|value=42}" shape="record" ], with each
			// value wrapped in double quotes as it stands.
			result.append(id);
			result.append(" [");
			for (String key : attributes.keySet()) {
				result.append(key);
				result.append("=\"");
				result.append(attributes.get(key));
				result.append("\" ");
			}
			result.append("]");
			return result.toString();
		}

		/**
		 * Strips a trailing Impl from the runtime class name, so VariableDefinitionImpl yields
		 * VariableDefinition; names without that suffix are kept whole.
		 */
		private String getLabelFromClass(final Object o) {
			String label = o.getClass().getSimpleName();
			if (label.endsWith("Impl")) {
				label = label.substring(0, label.length() - 4);
			}
			return label;
		}

		/**
		 * Puts a backslash before DOT record-label metacharacters, quotes, backslashes and spaces,
		 * so a value a|b becomes a\|b and stays inside one record field.
		 */
		private String escape(final String arg) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < arg.length(); i++) {
				char c = arg.charAt(i);
				switch (c) {
				// These characters need to be escaped:
				case '[':
				case ']':
				case '<':
				case '>':
				case '{':
				case '}':
				case '"':
				case '|':
				case '\\':
				case ' ':
					builder.append("\\");
					builder.append(c);
					break;
				default:
					builder.append(c);
				}

			}
			return builder.toString();
		}

		@Override
		public Object caseGASTMObject(final GASTMObject object) {
			// Fallback label for types without a more specific case: just the bare class name in
			// the default box shape.
			String label = getLabelFromClass(object);
			attributes.put("label", label);
			return super.caseGASTMObject(object);
		}

		@Override
		public Object caseGASTMSemanticObject(final GASTMSemanticObject object) {
			attributes.put("style", "filled, rounded");
			return super.caseGASTMSemanticObject(object);
		}

		@Override
		public Object caseVariableDefinition(final VariableDefinition object) {
			// The {Class|name=...} record label draws the class and the defined identifier's name
			// as two fields. Returning the object rather than null ends the EMF switch dispatch,
			// so caseGASTMObject does not overwrite this label.
			String name = object.getIdentifierName().getNameString();
			String label = getLabelFromClass(object);
			attributes.put("label", String.format("{%s|name=%s}", label, name));
			attributes.put("shape", "record");
			return object;
		}

		@Override
		public Object caseNamedTypeDefinition(NamedTypeDefinition object) {
			String name = object.getTypeName().getNameString();
			String label = getLabelFromClass(object);
			attributes.put("label", String.format("{%s|name=%s}", label, name));
			attributes.put("shape", "record");
			return object;
		}

		@Override
		public Object caseTypeDefinition(TypeDefinition object) {
			String name = object.getTypeName().getNameString();
			String label = getLabelFromClass(object);
			attributes.put("label", String.format("{%s|name=%s}", label, name));
			attributes.put("shape", "record");
			return object;
		}

		@Override
		public Object caseIdentifierReference(IdentifierReference object) {
			String name = object.getName().getNameString();
			String label = getLabelFromClass(object);
			attributes.put("label", String.format("{%s|name=%s}", label, name));
			attributes.put("shape", "record");
			return object;
		}

		@Override
		public Object caseLiteral(Literal object) {
			String value = object.getValue_2();
			String label = getLabelFromClass(object);
			// Only the literal value is escaped, since it can hold spaces, quotes or record
			// metacharacters.
			attributes.put("label", String.format("{%s|value=%s}", label, escape(value)));
			attributes.put("shape", "record");
			return object;
		}

		@Override
		public Object caseNamedTypeReference(NamedTypeReference object) {
			String name = object.getTypeName().getNameString();
			String label = getLabelFromClass(object);
			attributes.put("label", String.format("{%s|name=%s}", label, name));
			attributes.put("shape", "record");
			return object;
		}

		@Override
		public Object caseEnumLiteralDefinition(EnumLiteralDefinition object) {
			String name = object.getIdentifierName().getNameString();
			String label = getLabelFromClass(object);
			attributes.put("label", String.format("{%s|name=%s}", label, name));
			attributes.put("shape", "record");
			return object;
		}

		@Override
		public Object caseLabelDefinition(LabelDefinition object) {
			String name = object.getLabelName().getNameString();
			String label = getLabelFromClass(object);
			// Label definitions and label accesses show label= instead of name= in the second
			// field.
			attributes.put("label", String.format("{%s|label=%s}", label, name));
			attributes.put("shape", "record");
			return object;
		}

		@Override
		public Object caseLabelAccess(LabelAccess object) {
			String name = object.getLabelName().getNameString();
			String label = getLabelFromClass(object);
			attributes.put("label", String.format("{%s|label=%s}", label, name));
			attributes.put("shape", "record");
			return object;
		}

		@Override
		public Object caseCompilationUnit(final CompilationUnit object) {
			String label = getLabelFromClass(object);
			String path = object.getPath();
			// Without a path the label is the bare class name, yet the shape is still record.
			if (path != null) {
				attributes.put("label", String.format("{%s|path=%s}", label, escape(path)));
			} else {
				attributes.put("label", label);
			}
			attributes.put("shape", "record");
			return object;
		}

	}

	/**
	 * colors[0] is the node border and edge colour, colors[1] the node fill.
	 */
	private final String[] colors = { "#984807", "#E46C0A", "#FAC090" };
	/**
	 * Simple class names whose objects get no node, no edges and no traversal of their contents.
	 */
	private final Set<String> ignore;
	private final StringBuilder result = new StringBuilder();
	/**
	 * Maps each printed object to its DOT id; ids come from the map size, so they run node0, node1
	 * and onward in first-seen order.
	 */
	private final Map<Object, String> id = new HashMap<Object, String>();
	/**
	 * Keeps an object from being printed twice when it is reached again by containment or
	 * cross-reference.
	 */
	private final Set<Object> visited = new HashSet<Object>();

	public DotPrinter() {
		super();
		ignore = new HashSet<String>();
		ignore.addAll(Arrays.asList("SourceLocationImpl", "NameImpl"));
	}

	@Override
	public String toString() {
		return result.toString();
	}

	private void println(final String text) {
		result.append(text);
		result.append("\n");
	}

	public void print(final GASTMObject object) {
		println("digraph AST {");
		println(String.format("node [shape=box, style=filled, color=\"%s\" fillcolor=\"%s\" fontcolor=\"white\"]",
				colors[0], colors[1]));
		// Dispatch reaches caseGASTMObject for the root, which recurses through everything
		// reachable from it.
		doSwitch(object);
		println("}");
	}

	@Override
	public Object caseGASTMObject(final GASTMObject object) {
		// A revisit prints nothing, so cycles through cross-references end here.
		if (visited.contains(object)) {
			return super.caseGASTMObject(object);
		}
		// Marked before the ignore check, so ignored objects are also skipped on later visits.
		visited.add(object);
		String id = findOrCreateNodeIdentifier(object);
		if (id == null) {
			return super.caseGASTMObject(object);
		}

		// A fresh builder per node keeps one node's attributes out of the next node's line.
		NodeBuilder builder = new NodeBuilder();
		String nodeText = builder.build(id, object);
		println(nodeText);

		for (EObject e : object.eContents()) {
			// Recursing first prints the child's node line before the edge; an ignored child
			// yields a null id and gets no edge.
			doSwitch(e);
			String eID = findOrCreateNodeIdentifier(e);
			if (eID != null) {
				println(String.format("%s -> %s [color=\"%s\"];", id, eID, colors[0]));
			}
		}

		for (EObject e : object.eCrossReferences()) {
			// Cross-referenced objects not yet seen are printed here as well; visited ones only
			// receive the dotted edge.
			doSwitch(e);
			String eID = findOrCreateNodeIdentifier(e);
			if (eID != null) {
				println(String.format("%s -> %s [style=dotted, color=\"%s\"];", id, eID, colors[0]));
			}
		}
		return super.caseGASTMObject(object);
	}

	private String findOrCreateNodeIdentifier(final EObject object) {
		String result;
		if (id.containsKey(object)) {
			result = id.get(object);
		} else if (ignore.contains(object.getClass().getSimpleName())) {
			result = null;
		} else {
			// With three ids already assigned, the next object becomes node3.
			result = "node" + id.size();
			id.put(object, result);
		}
		return result;
	}

}
