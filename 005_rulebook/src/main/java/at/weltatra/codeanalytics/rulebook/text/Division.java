package at.weltatra.codeanalytics.rulebook.text;

/**
 * The COBOL division a comment belongs to. Sources without division headers are taken as Procedure throughout.
 */
public enum Division {
  Identification,
  Environment,
  Data,
  Procedure
}
