/*
 * Supplies the footer row for a paged list's append state: each row inflates item_append and shows
 * its progress bar only while loading. LoadStateAdapter by default shows the row only for Loading
 * or Error, so on Error the row stays with its bar hidden.
 */
package ua.com.wl.presentation.views.helpers.recycler_view.paging

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.dlp.databinding.ItemAppendBinding

class PagingAppendAdapter : LoadStateAdapter<PagingAppendAdapter.AppendViewHolder>() {

    inner class AppendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<ItemAppendBinding>(view)!!
    }

    override fun onBindViewHolder(holder: AppendViewHolder, loadState: LoadState) {
        holder.binding.progressBar.visibility =
            if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): AppendViewHolder {
        return AppendViewHolder(parent.inflate(R.layout.item_append))
    }
}
