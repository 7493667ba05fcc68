/*
 * Fills a news card with an article's title and description. setVariable stores the article and
 * marks bit 1, and invalidateAll marks bit 2. executeBindings reads and clears those bits under
 * the lock, then reads both strings and writes them to their text views. The constructor maps five
 * slots once, with the thumbnail and read more views found by id, and registers this binding on
 * the root.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.mashket.R;

import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse;
import ua.com.wl.dlp.BR;

public class ItemNewsFeedBindingImpl extends ItemNewsFeedBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long mDirtyFlags = -1L;
    
    static {
        viewIdIndex.put(R.id.thumb_image_view, 3);
        viewIdIndex.put(R.id.read_more_text_view, 4);
    }
    public ItemNewsFeedBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndex));
    }

    // Receives the mapped views so they are looked up only once
    private ItemNewsFeedBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the title and slot 1 the description, so the title view is passed before the
        // description view.
        super(bindingComponent, view, (MaterialCardView) bindings[0], (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[1]);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlagsClone = 0L;
        synchronized (this) {
            mDirtyFlagsClone = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse articleItem = this.news;
        long dirtyCollected = mDirtyFlagsClone & 3L;
        // Both start null, so a null article clears both text views on the next rebind.
        String description = null;
        String title = null;
        if (dirtyCollected != 0) {
            if (articleItem != null) {
                description = articleItem.getDescription();
                title = articleItem.getTitle();
            }
        }
        // Uses the same mask as above: nothing is written unless the article changed or everything
        // was invalidated.
        if (dirtyCollected != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks a full rebind; it falls within mask 3, so executeBindings treats
            // it like a new article.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.news = (ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else {
            // Other ids leave the article untouched and return false.
            variableSet = false;
        }
        return variableSet;
    }
}
