package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.Scope;

/** Scope of a single library */
public interface LibraryScope extends Scope 
{

}
