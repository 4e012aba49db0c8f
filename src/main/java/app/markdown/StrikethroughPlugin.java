/*
 * Adds strikethrough support to a Markwon setup through three hooks. The commonmark parser builder
 * receives StrikethroughExtension, the spans factory maps StrikethroughNode to a new
 * StrikethroughSpan, and the visitor builder receives a handler for StrikethroughNode. Instances
 * come from create.
 */
package app.markdown;

import android.text.style.StrikethroughSpan;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import java.util.Collections;

import org.commonmark.parser.Parser;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;

public class StrikethroughPlugin extends AbstractMarkwonPlugin {
    public static StrikethroughPlugin create() {
        return new StrikethroughPlugin();
    }

    @Override
    public void configureParser(Parser.Builder builder) {
        builder.extensions(Collections.singleton(StrikethroughExtension.create()));
    }

    @Override
    public void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
        builder.setFactory(Strikethrough.class, new SpanFactory() {
            @Override
            public Object getSpans(MarkwonConfiguration configuration, RenderProps renderProps) {
                return new StrikethroughSpan();
            }
        });
    }

    @Override
    public void configureVisitor(MarkwonVisitor.Builder builder) {
        builder.on(Strikethrough.class, new MarkwonVisitor.NodeVisitor<Strikethrough>() {
            @Override
            public void visit(MarkwonVisitor markwonVisitor, Strikethrough strikethroughNode) {
                // Reads the visitor's length before visitChildren runs on the node, then passes that value to
                // setSpansForNode with the node, so v receives the position where the node started.
                int length = markwonVisitor.length();
                markwonVisitor.visitChildren(strikethroughNode);
                markwonVisitor.setSpansForNode(strikethroughNode, length);
            }
        });
    }
}
