/*
 * Builds the main screen once the binding exists. A pager holds one CharacterListFragment per pack
 * name from CharacterManager, with tabs titled by looking each name up as a string resource. An
 * observer shows the clicked character in a panel that is added to contentLayout the first time
 * and found again by tag afterwards. The click methods, reached through the layout's mainFragment
 * variable, open the settings, remove-ads and pack dialogs. The settings dialog stores theme and
 * notification preferences and can open WebViewActivity.
 */
package com.meldatro.apps.simplespecialcharacters.ui.main.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding.MainBinding
import app.ui.SpecialCharacterPackView
import app.ui.SpecialCharacterView
import base.BaseFragment
import callback.DataCallback
import characters.CharacterListFragment
import characters.MainViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.meldatro.apps.simplespecialcharacters.R
import com.meldatro.apps.simplespecialcharacters.manager.BillingManager
import com.meldatro.apps.simplespecialcharacters.manager.CharacterManager
import com.meldatro.apps.simplespecialcharacters.ui.webview.WebViewActivity
import common.utils.AppUtils
import theme.ThemeHelper

/**
 * The main screen: a page per character pack, the editor panel for the character clicked, and the
 * settings, remove-ads and pack chooser buttons.
 */
class MainFragment : BaseFragment<MainViewModel, MainBinding>(R.layout.main, MainViewModel::class) {
    /**
     * Pack names in pager order. The pager adapter and the pack dialog's callback both index into
     * this list.
     */
    private var packs: List<String> = listOf()

    override fun initialize(savedInstanceState: Bundle?) {
        binding?.setMainFragment(this)
        binding?.setMainViewModel(viewModel)
        binding?.executePendingBindings()

        // A null pack list becomes empty, which leaves the pager with no pages.
        packs = CharacterManager.getCharacterPackList(context) ?: listOf()
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps loaded pages resumed and reports which page is
        // current through setUserVisibleHint.
        binding?.viewPager?.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount() = packs.size
            override fun getItem(position: Int) = CharacterListFragment.newInstance(position, packs[position])
            override fun getPageTitle(position: Int) = AppUtils.getStringResource(context, packs[position])
        }
        // The tabs take their titles from the adapter's getPageTitle.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)

        // Observing with viewLifecycleOwner stops delivery after onDestroyView. The guard below
        // covers a binding that is already null.
        viewModel.selectedCharacter.observe(viewLifecycleOwner) { character ->
            val root = binding?.contentLayout ?: return@observe
            // The tag lookup reuses one panel across selections instead of adding a new view on
            // each click.
            val panel = root.findViewWithTag<SpecialCharacterView>("specialCharacterView")
                ?: SpecialCharacterView(requireContext()).also {
                    it.tag = "specialCharacterView"
                    root.addView(it, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
            panel.settingCharacterUI(character)
        }
    }

    fun onSettingClicked(view: View) {
        // A missing preference defaults to 1, so notifications count as on until they are turned
        // off.
        val notificationOn = AppUtils.appUtilsHelper.getPreferenceInt(context, "NOTIFICATION_IS_ENABLE", 1) == 1
        val items = listOf(
            getString(R.string.setting_theme),
            getString(if (notificationOn) R.string.setting_notification_on else R.string.setting_notification_off),
            getString(R.string.setting_privacy_policy)
        )
        MaterialDialog(requireContext()).show {
            // Index 0 opens the theme chooser. Index 1 writes the opposite of the value read when
            // the dialog opened. Any other index opens the privacy policy page.
            listItems(items = items) { _, index, _ ->
                when (index) {
                    0 -> showThemeDialog()
                    1 -> AppUtils.appUtilsHelper.setPreferenceInt(context, "NOTIFICATION_IS_ENABLE", if (notificationOn) 0 else 1)
                    else -> startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra(WebViewActivity.TITLE, getString(R.string.setting_privacy_policy))
                            .putExtra(WebViewActivity.URL, getString(R.string.privacy_policy_url))
                    )
                }
            }
        }
    }

    private fun showThemeDialog() {
        // Indexed by position in R.array.theme_names, so that array must list its entries in this
        // order. An extra entry there would throw IndexOutOfBoundsException.
        val themes = listOf("default", "light", "dark")
        MaterialDialog(requireContext()).show {
            listItems(R.array.theme_names) { _, index, _ ->
                AppUtils.appUtilsHelper.setPreferenceString(context, "THEME_PREF", themes[index])
                // The choice is applied at once as well as stored.
                ThemeHelper.applyTheme(themes[index])
            }
        }
    }

    /**
     * Shows the remove-ads product from the store's cached details; nothing is bought here.
     */
    fun onRemoveAdsClicked(view: View) {
        // The product map is read right after this call. When the map is null or has no
        // "remove_ads" entry, the dialog shows the not-available message.
        BillingManager.getPlayStoreBillingInfo(context)
        val product = BillingManager.getInventoryProductMap()?.get("remove_ads")
        MaterialDialog(requireContext()).show {
            if (product == null) {
                title(R.string.remove_ads)
                message(R.string.remove_ads_not_available)
            } else {
                title(text = product.title)
                // The description and the formatted price go on separate lines.
                message(text = "${product.description}\n${product.oneTimePurchaseOfferDetails["formattedPrice"]}")
            }
            positiveButton(android.R.string.ok)
        }
    }

    fun showPackSelectionDialog(view: View) {
        val packView = SpecialCharacterPackView(requireContext())
        val dialog = MaterialDialog(requireContext()).customView(view = packView, scrollable = true)
        packView.materialDialog = dialog
        packView.dataCallbackEvent = DataCallback { data ->
            binding?.viewPager?.currentItem = packs.indexOf((data as Map<*, *>)["specialCharacterPackNo"])
            dialog.dismiss()
        }
        dialog.show()
    }
}
