package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.api.RBContributor;

/**
 * If no special contributor is defined for an entity type the DefaultRBContributor is chosen
 */
public class DefaultRBContributor extends RBContributor {
}
