/*
 * Adds strikethrough support to a Markwon setup through three hooks. The commonmark parser builder
 * receives StrikethroughExtension, the spans factory maps StrikethroughNode to a new
 * StrikethroughSpan, and the visitor builder receives a handler for StrikethroughNode. Instances
 * come from create.
 */
package app.markdown;

import android.text.style.StrikethroughSpan;

import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.a_2;
import io.noties.markwon.d_2;

import java.util.Collections;

import org.commonmark.parser.Parser;

import strikethrough.StrikethroughExtension;
import strikethrough.StrikethroughNode;

public class StrikethroughPlugin extends a_2 {
    public static StrikethroughPlugin create() {
        return new StrikethroughPlugin();
    }

    @Override
    public void f(Parser.b_2 builder) {
        builder.i(Collections.singleton(StrikethroughExtension.create()));
    }

    @Override
    public void a(MarkwonSpansFactory.Builder builder) {
        builder.a(StrikethroughNode.class, new SpanFactory() {
            @Override
            public Object a(d_2 configuration, RenderProps renderProps) {
                return new StrikethroughSpan();
            }
        });
    }

    @Override
    public void k(MarkwonVisitor.Builder builder) {
        builder.b(StrikethroughNode.class, new MarkwonVisitor.NodeVisitor<StrikethroughNode>() {
            @Override
            public void a(MarkwonVisitor markwonVisitor, StrikethroughNode strikethroughNode) {
                // Reads the visitor's length before f runs on the node, then passes that value to
                // v with the node, so v receives the position where the node started.
                int length = markwonVisitor.length();
                markwonVisitor.f(strikethroughNode);
                markwonVisitor.v(strikethroughNode, length);
            }
        });
    }
}
