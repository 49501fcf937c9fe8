package at.weltatra.codeanalytics.scope;

import java.util.List;

/**
 * A type name with its type parameters, e.g. {@code Map<String, List<Integer>>}.
 * The parameters are null for a type without type parameters.
 */
public class ParameterizedType {

	private String name;
	private List<ParameterizedType> parameters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ParameterizedType> getParameters() {
		return parameters;
	}

	public void setParameters(List<ParameterizedType> parameters) {
		this.parameters = parameters;
	}
}
