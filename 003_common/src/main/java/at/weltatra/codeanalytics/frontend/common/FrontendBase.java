/*
 * Defines the shared parse pipeline for language frontends: parseUnit delegates the actual parsing
 * to the subclass's parseInternal, then passes the resulting unit to every action registered
 * through registerAfterParseAction, in registration order. configure stores the configuration
 * produced by the given builder for subclasses to read.
 */
package at.weltatra.codeanalytics.frontend.common;

import at.weltatra.codeanalytics.gastm.Comment;
import at.weltatra.codeanalytics.gastm.CompilationUnit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Base-class for frontends.
 *
 * @param <T> The type of the underlying frontend-configuration.
 */
public abstract class FrontendBase<T extends IFrontendConfiguration> implements IFrontend, IFrontendExtension {

    /**
     * Actions run in list order; an exception from one action skips the remaining actions and
     * propagates to the caller of parseUnit.
     */
    protected List<Consumer<CompilationUnit>> afterParseActions = new ArrayList<>();
    /**
     * Stays null until configure has been called.
     */
    protected T configuration;

    @Override
    public void registerAfterParseAction(Consumer<CompilationUnit> afterParseAction) {
        this.afterParseActions.add(afterParseAction);
    }

    @Override
    public CompilationUnit parseUnit(File sourceFile) throws IOException {
        var compilationUnit = this.parseInternal(sourceFile);
        for (var afterParseAction : this.afterParseActions) {
            afterParseAction.accept(compilationUnit);
        }
        return compilationUnit;
    }

    @Override
    public void configure(IFrontendConfigurationBuilder builder) {
        this.configuration = (T) builder.buildConfiguration();
    }

    @Override
    public List<Comment> getComments(CompilationUnit unit) {
        throw new UnsupportedOperationException("comments not supported by this language frontend");
    }

    protected abstract CompilationUnit parseInternal(File sourceFile) throws IOException;
}
