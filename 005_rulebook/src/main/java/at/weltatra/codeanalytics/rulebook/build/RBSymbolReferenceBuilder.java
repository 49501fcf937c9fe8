/*
 * Turns a GASTM object into a rulebook symbol reference that carries two strings: the identifier,
 * taken from the object's name adapter, and the symbol string, computed by symbolSwitch. The
 * IFormulaExtractionStrategy decides how names map to symbol strings and may supply a builder that
 * rewrites function names. build creates a new RBSymbolName and RBSymbolReference through
 * RulebookFactory on each call.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.PropertyDefinition;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;
import at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.api.ISymbolFromIdentifierBuilder;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.util.GastmSearch;
import at.weltatra.codeanalytics.util.adapter.NamedGastmObjectAdapter;

public class RBSymbolReferenceBuilder {
	
	private IFormulaExtractionStrategy strategy;

	public RBSymbolReferenceBuilder(IFormulaExtractionStrategy strategy) {
		this.strategy = strategy;
	}

	public RBSymbolReference build(GASTMObject object) {
		String name = getName(object);
		String symbol = getSymbol(object, name);
		RBSymbolName symbolName = RulebookFactory.eINSTANCE.createRBSymbolName();
		symbolName.setIdentifier(name);
		symbolName.setSymbolString(symbol);
		RBSymbolReference symbolReference = RulebookFactory.eINSTANCE.createRBSymbolReference();
		symbolReference.setSymbolName(symbolName);
		return symbolReference;
	}

	private String getSymbol(GASTMObject object, String defaultName) {
		return symbolSwitch.doSwitch(object);
	}

	private String getName(GASTMObject object) {
		NamedGastmObjectAdapter adapter = NamedGastmObjectAdapter.of(object);
		// An object the adapter cannot name gets a null identifier rather than an exception.
		if (adapter.isValid()) {
			return adapter.getName();
		} else {
			return null;
		}
	}

	GastmSwitch<String> symbolSwitch = new GastmSwitch<String>() {
		// Guards against a missing child, so a null name yields a null symbol string instead of a
		// dispatch on null.
		private String doSaveSwitch(GASTMObject object) {
			if (object == null) {
				return null;
			}
			return doSwitch(object);
		}

		@Override
		public String caseName(Name object) {
			return strategy.symbolOrIdent(object);
		}

		@Override
		public String caseGASTMObject(GASTMObject object) {
			// Object kinds without their own case here get no symbol string.
			return null;
		}

		@Override
		public String caseIdentifierReference(IdentifierReference object) {
			return doSaveSwitch(object.getName());
		}

		@Override
		public String caseFunctionDefinition(FunctionDefinition object) {
			String functionName = NamedGastmObjectAdapter.of(object).getName();
			PropertyDefinition definition = GastmSearch.findParent(object, PropertyDefinition.class);
			if (definition != null) {
				// A function inside a property definition is keyed by the symbol of the property's
				// identifier, for example P1 and get give P1_:get.
				String symbolOrIdent = doSwitch(definition.getIdentifierName());
				return symbolOrIdent + "_:" + functionName;
			} else {
				ISymbolFromIdentifierBuilder symbolBuilder = strategy.findSymbolIdentifierBuilder();
				// Without a symbol builder the plain function name becomes the symbol string.
				if (symbolBuilder != null) {
					functionName = symbolBuilder.createSymbolString(functionName);
				}
				return functionName;
			}
		}
	};
}
