/*
 * Declares the frontend contract: configure a frontend from a builder, parse a source file into a
 * compilation unit, and retrieve that unit's comments.
 */
package at.weltatra.codeanalytics.frontend.common;

import at.weltatra.codeanalytics.gastm.Comment;
import at.weltatra.codeanalytics.gastm.CompilationUnit;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface IFrontend {
    CompilationUnit parseUnit(File sourceFile) throws IOException;

    void configure(IFrontendConfigurationBuilder builder);

    List<Comment> getComments(CompilationUnit unit);

}
