/*
 * Describes one entry point as a GASTMObject that holds a kind string and a reference to the
 * DefinitionObject it starts from.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.GASTMObject;

public interface ASProgramEntryPoint extends GASTMObject {

    String getKind();

    void setKind(String value);

    DefinitionObject getReference();

    void setReference(DefinitionObject value);
}
