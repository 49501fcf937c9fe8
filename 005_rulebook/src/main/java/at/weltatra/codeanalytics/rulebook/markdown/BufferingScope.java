/*
 * Redirects an IContentBuilder into a private buffer while a scope is open, and on close copies
 * the result into the builder that was active before. The constructor swaps in the buffer. close
 * writes an optional line break, the pre text, the subclass's outputContent, the post text and
 * another optional break. It then restores the outer builder, runs the after hook and deregisters
 * the scope.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import java.util.function.BooleanSupplier;

import org.apache.commons.text.TextStringBuilder;

public abstract class BufferingScope<T extends BufferingScope> extends DocumentationScope<BufferingScope> {

    /**
     * This is the builder that was active when this scope opened, and close restores it. Nested
     * scopes must therefore close in reverse order of opening, or a stale builder is reinstated.
     */
    protected final TextStringBuilder outerBuilder;
    protected final TextStringBuilder currentBuilder = new TextStringBuilder();
    protected final IContentBuilder contentBuilder;

    /**
     * These suppliers are asked at close time, not at construction, so their answer can depend on
     * what was written inside the scope.
     */
    protected BooleanSupplier addStartingLineBreak;
    protected BooleanSupplier addFinishingLineBreak;

    protected final TextStringBuilder preCurrentContentBuilder = new TextStringBuilder();
    protected final TextStringBuilder postCurrentContentBuilder = new TextStringBuilder();

    /**
     * Only ever set to true. Null means defer to the parent, so an omission set on an outer scope
     * also covers nested scopes of the same runtime class.
     */
    private Boolean omitPreContentBuilderOutput = null;
    private Boolean omitPostContentBuilderOutput = null;

    protected BufferingScope(final IContentBuilder contentBuilder, final BooleanSupplier addStartingLineBreak, final BooleanSupplier addFinishingLineBreak) {
        super();
        this.contentBuilder = contentBuilder;
        this.addStartingLineBreak = addStartingLineBreak;
        this.addFinishingLineBreak = addFinishingLineBreak;
        this.outerBuilder = contentBuilder.getContentBuilder();
        contentBuilder.setContentBuilder(currentBuilder);
    }

    public boolean hasContent() {
        return !currentBuilder.isEmpty();
    }

    protected void setOmitPreContentBuilderOutput() {
        omitPreContentBuilderOutput = true;
    }

    protected boolean getOmitPreContentBuilderOutput() {
        if (omitPreContentBuilderOutput != null && omitPreContentBuilderOutput) {
            return omitPreContentBuilderOutput;
        }
        // Walks up through parentScope, which only links open scopes of the same runtime class.
        // With no parent, the pre text is written.
        if (typedParentScope(BufferingScope.class) != null) {
            return typedParentScope(BufferingScope.class).getOmitPreContentBuilderOutput();
        }
        return false;
    }

    protected void setOmitPostContentBuilderOutput() {
        omitPostContentBuilderOutput = true;
    }

    protected boolean getOmitPostContentBuilderOutput() {
        if (omitPostContentBuilderOutput != null && omitPostContentBuilderOutput) {
            return omitPostContentBuilderOutput;
        }
        if (typedParentScope(BufferingScope.class) != null) {
            return typedParentScope(BufferingScope.class).getOmitPostContentBuilderOutput();
        }
        return false;
    }

    @Override
    public void close() {
        onBeforeOutput();

        outputStartingLineBreak();

        if (!getOmitPreContentBuilderOutput()) {
            outerBuilder.append(preCurrentContentBuilder);
        }
        outputContent();
        if (!getOmitPostContentBuilderOutput()) {
            outerBuilder.append(postCurrentContentBuilder);
        }

        outputFinishingLineBreak();

        // The outer builder is restored only after all output, so onAfterOutput and any later
        // writes land in the outer builder, not in the finished buffer.
        contentBuilder.setContentBuilder(outerBuilder);

        onAfterOutput();
        super.close();
    }

    protected void outputStartingLineBreak() {
        if (addStartingLineBreak.getAsBoolean()) {
            outerBuilder.appendln("");
        }
    }

    protected void outputFinishingLineBreak() {
        if (addFinishingLineBreak.getAsBoolean()) {
            outerBuilder.appendln("");
        }
    }

    protected void onBeforeOutput() {

    }

    protected void onAfterOutput() {

    }

    /**
     * Nothing else in close copies currentBuilder, so implementations must write the buffered
     * content to outerBuilder here or it is dropped.
     */
    protected abstract void outputContent();
}
