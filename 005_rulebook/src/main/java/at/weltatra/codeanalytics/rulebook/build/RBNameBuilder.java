/*
 * Derives a name for a GASTM syntax object by dispatching on its type through nameSwitch.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.PropertyDefinition;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;
import at.weltatra.codeanalytics.util.GastmSearch;
import at.weltatra.codeanalytics.util.adapter.NamedGastmObjectAdapter;

public class RBNameBuilder {
	
	private String defaultName = "";

	public String getName(GASTMSyntaxObject object) {
		return nameSwitch.doSwitch(object);
	}

	/**
	 * Plain syntax objects are named through Gastm.getNameString, while a function definition
	 * inside a property definition is named property:function, for example speed and get give
	 * speed:get. A function definition with no enclosing property definition yields null.
	 */
	GastmSwitch<String> nameSwitch = new GastmSwitch<String>() {
		@Override
		public String caseGASTMObject(GASTMObject object) {
			return defaultName;
		}

		@Override
		public String caseGASTMSyntaxObject(GASTMSyntaxObject object) {
			return Gastm.getNameString(object);
		}

		@Override
		public String caseFunctionDefinition(FunctionDefinition object) {
			String functionName = NamedGastmObjectAdapter.of(object).getName();
			PropertyDefinition definition = GastmSearch.findParent(object, PropertyDefinition.class);
			if (definition != null) {
				String propertyName = NamedGastmObjectAdapter.of(definition).getName();
				return propertyName + ":" + functionName;
			}
			return null;
		}
	};

}
