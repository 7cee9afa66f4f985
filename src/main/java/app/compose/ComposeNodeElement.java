/*
 * Node element that registers a read observer on itself under NodeKeys.OBSERVER: a PointerHandler
 * for the scope on pointer input, or a PreviewAction of kind 12 on attach reset.
 */
package app.compose;

import app.chat.preview.PreviewAction;

import app.semantics.SemanticsScope;

import app.ui.modifier.NodeElement;

import app.ui.node.LayoutNode;
import app.ui.node.NodeChain;

/**
 * Node element for Compose node hierarchy.
 */
public final class ComposeNodeElement extends NodeElement implements NodeChain {
    public PreviewAction callback;

    @Override
    public final void onPointerInput(final SemanticsScope scope) {
        LayoutNode.observeReads(this, NodeKeys.OBSERVER, new PointerHandler(scope, 0));
        // getClass dereferences callback, so a null callback throws NullPointerException, after
        // the observer has already been registered.
        this.callback.getClass();
    }

    @Override
    public final void onAttachReset() {
        LayoutNode.observeReads(this, NodeKeys.OBSERVER, new PreviewAction(12));
    }
}
