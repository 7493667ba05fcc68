/*
 * Forwards each click on a view to one of two handlers, along with the ProducerScope given at
 * construction. The handler is chosen by the fixed kind value.
 */
package ua.com.wl.core.extensions.widgets;

import android.view.View;

import kotlinx.coroutines.channels.ProducerScope;

public final class ScopedClickListener implements View.OnClickListener {

    // 0 forwards clicks to the first flow, any other value to the second.
    public final int kind;
    public final ProducerScope scope;

    public ScopedClickListener(ProducerScope scope, int kind) {
        super();
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final void onClick(View view) {
        // Because kind is final, every click on one listener takes the same branch; for example,
        // kind 3 always goes to the second handler.
        switch (kind) {
            case 0 -> ViewExtKt$clickWith$first$1.onClick(scope, view);
            default -> ViewExtKt$clickWith$second$1.onClick(scope, view);
        }
    }
}
