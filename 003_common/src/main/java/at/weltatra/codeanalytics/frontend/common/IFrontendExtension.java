/*
 * Lets callers attach actions that run on each compilation unit after parsing.
 */
package at.weltatra.codeanalytics.frontend.common;

import at.weltatra.codeanalytics.gastm.CompilationUnit;

import java.util.function.Consumer;

public interface IFrontendExtension {
    void registerAfterParseAction(Consumer<CompilationUnit> afterParseAction);
}
