package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.Scope;

/** Scope of a single package */
public interface PackageScope extends Scope 
{

}
