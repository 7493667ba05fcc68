/*
 * Shows a full-screen dialog that pages through image URLs taken from its navigation arguments,
 * with a tab strip kept in step with the pager. The URLs are copied from the arguments in onCreate
 * and bound to the pager in onViewCreated. The pager starts at the argument position unless that
 * position is -1. A tap on the image area or a back press hands the selected tab position to the
 * previous back stack entry under "position", then pops the dialog.
 */
package ua.com.wl.presentation.screens.image_view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.uployal.mashket.R
import ua.com.wl.archetype.core.android.view.fragment.dialog.BaseDialogFragment
import ua.com.wl.presentation.views.adapters.RecyclerViewAdapter

class ImagesSliderDialog : BaseDialogFragment() {

	private lateinit var viewPager: ViewPager2
	private lateinit var tabLayout: TabLayout
	private lateinit var imagesUrls: List<String>

	private val navArgs by navArgs<ImagesSliderDialogArgs>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Read here so the list is ready before onViewCreated binds it; onViewCreated would throw
		// if it ran before this assignment.
		imagesUrls = navArgs.imageUrls.toList()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = inflater.inflate(R.layout.dialog_view_image_slider, container)

	override fun onStart() {
		super.onStart()
		// Set in onStart, once the dialog window exists, so the dialog fills the whole screen
		// instead of wrapping its content.
		dialog?.window?.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		viewPager = view.requireViewById(R.id.view_pager)
		tabLayout = view.requireViewById(R.id.tab_layout)

		val adapter: RecyclerViewAdapter<String, ImagesAdapter.ImageItemViewHolder> = ImagesAdapter(
			isSliderCollapsable = true
		)
		adapter.setItems(imagesUrls, hasToConsumeApply = false)

		viewPager.adapter = adapter

		// The strategy leaves each tab blank, so the tabs only mark which page is shown.
		val configureTabCallback = TabLayoutMediator.TabConfigurationStrategy { _, _ -> }
		TabLayoutMediator(tabLayout, viewPager, configureTabCallback).attach()

		// A position of -1 means no starting page was requested. Passing false jumps straight to
		// the page with no scroll animation.
		if (navArgs.position != -1) viewPager.setCurrentItem(navArgs.position, false)

		view.findViewById<FrameLayout>(R.id.images_layout)?.setOnClickListener { popBackWithPosition() }
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
		ComponentDialog(requireContext(), R.style.Theme_Dialog_SemiTransparent).apply {
			// Back press (which the dialog's window receives) goes through the same path as a tap
			// so the position is always handed back before closing; only while the dialog lives.
			onBackPressedDispatcher.addCallback(this) { popBackWithPosition() }
		}

	// Hands the selected image position back to the previous screen before closing.
	private fun popBackWithPosition() {
		// Uses the tab selection, which the mediator keeps equal to the pager page, so tabLayout
		// must already be set by onViewCreated.
		findNavController().previousBackStackEntry?.savedStateHandle?.set(
			"position",
			tabLayout.selectedTabPosition
		)
		findNavController().popBackStack()
	}
}
