/*
 * Maps dotted names such as p.x to the symbol documentation of fields of aggregate types, kept in
 * nested scopes. A type reference is resolved by name, through the GASTM scope of its node, to an
 * aggregate type whose variable members are passed to a callback. addSymbolsForAggregateFields
 * stores each annotated member in the innermost scope, and get searches outward from there, so
 * openScope must come before adds.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;
import at.weltatra.codeanalytics.util.GastmSearch;
import at.weltatra.codeanalytics.util.adapter.TypeDefinitionAdapter;
import at.weltatra.codeanalytics.util.scope.GastmScopeDecorator;

import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.function.Consumer;

public class AggregateSymbols {

  private final Deque<Map<String, SymbolDoc>> stack = new LinkedList<>();

  public AggregateSymbols() {
    // Read-only bottom scope, so get always has a map to search; adding before any openScope would
    // put into this map and throw UnsupportedOperationException.
    stack.push(Collections.unmodifiableMap(Collections.emptyMap()));
  }

  public void openScope() {
    stack.push(new HashMap<>());
  }

  public void closeScope() {
    stack.pop();
  }

  public void addSymbolsForAggregateFields(RBDocumentScope scope, String variableName, TypeReference typeReference) {
    Map<String, SymbolDoc> top = stack.peek();
    forAggregateFields(typeReference, field -> {
      String name = field.getIdentifierName().getNameString();
      int line = field.getLocationInfo().getStartLine();
      // Looked up by the field's own name and start line; field x under variable p is stored as
      // key p.x, and unannotated fields are skipped.
      SymbolDoc symbol = scope.annotationOfVariable(name, line);
      if (symbol != null) {
        top.put(variableName + "." + name, symbol);
      }
    });
  }

  public SymbolDoc get(String identifier) {
    // Innermost scope first, so an inner key hides the same key further out; null when no scope
    // holds it.
    Iterator<Map<String, SymbolDoc>> iter = stack.iterator();
    while (iter.hasNext()) {
      Map<String, SymbolDoc> map = iter.next();
      SymbolDoc symbol = map.get(identifier);
      if (symbol != null) return symbol;
    }
    return null;
  }

  public static void forAggregateFields(TypeReference typeReference, Consumer<VariableDefinition> field) {
    Type type = resolveType(typeReference);
    if (type instanceof AggregateType) {
      AggregateType aggregate = (AggregateType) type;
      for (MemberObject member : aggregate.getMembers()) {
        if (!(member.getMember() instanceof VariableDefinition)) continue;
        field.accept((VariableDefinition) member.getMember());
      }
    }
  }

  /**
   * Any reference that is not named, a missing scope, an unknown name or a non-aggregate inner
   * type gives null, and forAggregateFields then calls nothing.
   */
  private static Type resolveType(TypeReference typeReference) {
    if (typeReference instanceof NamedTypeReference) {
      GastmScopeDecorator scopeDecorator = GastmSearch.findScopeAndDecorate(typeReference);
      if (scopeDecorator == null) return null;

      Name typeName = ((NamedTypeReference) typeReference).getTypeName();
      DefinitionObject definition = scopeDecorator.find(typeName.getNameString());
      if (definition instanceof NamedTypeDefinition) {
        Type type = TypeDefinitionAdapter.adapt((NamedTypeDefinition) definition).getInnerType();
        if (type instanceof AggregateType) {
          return (AggregateType) type;
        }
      }
    }
    return null;
  }
}
